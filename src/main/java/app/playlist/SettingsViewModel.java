/*
 * Exposes five settings kept in one data store as MappedFlow readers, and sends changes through
 * SettingsWrites. The constructor gets the store once, then wraps a separate getData() result for
 * each setting in a MappedFlow, with a selector number that picks its key. The writer jobs read
 * the S1.e_2 key fields below, so changing a key string makes both reads and writes use a
 * different stored entry.
 */
package app.playlist;

import android.content.Context;
import app.ui5.MagmaDataStore;

import java.util.List;

public final class SettingsViewModel extends androidx.lifecycle.ViewModel {
    public final MappedFlow noticeCountFlow;
    public final MappedFlow noticeHideFlow;

    public final MappedFlow landscapeFlow;
    public final MappedFlow gridFlow;
    public final MappedFlow themeFlow;
    public final List<String> themeOptions = ma.n_2.v(new String[]{"Sistema", "Claro", "Oscuro"});
    /**
     * The string in each key is the stored entry's name. Keeping these names unchanged keeps
     * values saved earlier readable.
     */
    public final S1.e_2 gridKey = new S1.e_2("streams_view_grid");
    public final S1.e_2 landscapeKey = new S1.e_2("player_landscape");
    public final S1.e_2 landscapeNoticeHideKey = new S1.e_2("player_land_notice_hide");
    public final S1.e_2 landscapeNoticeCountKey = new S1.e_2("player_land_notice_count");
    public final S1.e_2 themeKey = new S1.e_2("theme");

    public final O1.k dataStore;

    public SettingsViewModel(Context context) {
        // This single store backs every flow built below.
        O1.k dataStore = MagmaDataStore.getDataStore2(context);
        this.dataStore = dataStore;
        La.i_2 data = dataStore.getData();

        // Selector numbers 0 to 4 pick which key each MappedFlow reads (PreferenceFlowMapper: 0 grid,
        // 1 notice hide, 2 notice count, 3 theme, 4 landscape).
        this.gridFlow = new MappedFlow(data, this, 0);

        La.i_2 data2 = dataStore.getData();

        // The selector numbers are not in field order: landscape uses 4, although it is built
        // second.
        this.landscapeFlow = new MappedFlow(data2, this, 4);

        La.i_2 data3 = dataStore.getData();

        this.noticeHideFlow = new MappedFlow(data3, this, 1);

        La.i_2 data4 = dataStore.getData();

        this.noticeCountFlow = new MappedFlow(data4, this, 2);

        La.i_2 data5 = dataStore.getData();

        this.themeFlow = new MappedFlow(data5, this, 3);
    }

    // The setters: each writes its key through the matching job (SettingsWrites), off the main thread.
    public final void hideNotice() { SettingsWrites.hideNotice(this); }

    public final void setNoticeCount(int count) { SettingsWrites.setNoticeCount(this, count); }

    public final void setTheme(int theme) { SettingsWrites.setTheme(this, theme); }

    public final void setLandscape(boolean landscape) { SettingsWrites.setLandscape(this, landscape); }

    /**
     * The mode is passed on whole, and SettingsWrites decides how it is stored.
     */
    public final void setViewMode(app.banner.Preferences mode) { SettingsWrites.setViewMode(this, mode); }
}
