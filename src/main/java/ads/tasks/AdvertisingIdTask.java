package ads.tasks;

import android.content.Context;

import com.ironsource.m3_2;
import com.ironsource.uc;

/**
 * Runnable that reads a value from the context through m3_2.a and passes it to the holder.
 */
public final class AdvertisingIdTask implements Runnable {
    public final uc idHolder;
    public final Context context;

    /**
     * Creates a new task that reads a value from the context and passes it to the holder.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code context} - The {@link Context} to read from</li>
     *   <li>{@code holder} - The {@link uc} instance that receives the value</li>
     * </ul>
     */
    public AdvertisingIdTask(Context context, uc holder) {
        this.idHolder = holder;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // An exception from either call is printed and not rethrown, so the holder is then not
            // updated.
            this.idHolder.a(m3_2.a(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
