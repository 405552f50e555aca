package ads.tasks;

import com.ironsource.a6_2;

/**
 * Runnable that removes the presenting view of field a, forwards both strings to it, then clears
 * a.
 */
public final class ViewRemovalTask implements Runnable {
    public final a6_2 adView;
    public final String name;
    public final String data;

    /**
     * Creates a new task to remove the current ad view.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code bannerController} - The {@link a6_2} instance</li>
     *   <li>{@code methodName} - The first string argument</li>
     *   <li>{@code rawData} - The second string argument, used as-is</li>
     * </ul>
     */
    public ViewRemovalTask(a6_2 bannerController, String methodName, String rawData) {
        this.adView = bannerController;
        this.name = methodName;
        this.data = rawData;
    }

    @Override
    public void run() {
        // Field a must be non-null here; once a run has cleared it, running again throws
        // NullPointerException.
        adView.removeView(adView.a.getPresentingView());
        adView.a.a(name, data);
        // Cleared last, because the two calls above still need the reference.
        adView.a = null;
    }
}
