/*
 * Builds a view model that wraps the app's data store flow in an IndexedFlow with index 0 and
 * exposes one fixed preferences key.
 */
package app.playlist;

import kotlinx.coroutines.flow.Flow;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import datastore.AppDataStore;

public final class AdTimerViewModel extends ViewModel {
    public static final S1.e_2 REMAINING_TIME_KEY = new S1.e_2("ad_remaining_time");
    public final Context context;
    public final IndexedFlow dataFlow;

    public AdTimerViewModel(Context context) {
        this.context = context;

        Flow flowData = AppDataStore.getDataStore(context).getData();
        // Index 0 makes every collector of dataFlow receive values through an IndexedCollector
        // with index 1.
        this.dataFlow = new IndexedFlow(flowData, 0);
    }
}
