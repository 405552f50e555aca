package ads.tasks;

import com.ironsource.x5_2;

/**
 * Runnable that reports an interstitial close through x5_2.b, only when the controller's field b
 * is non-null.
 */
public final class InterstitialClosedNotifyTask implements Runnable {
    public final x5_2 controller;

    /**
     * Creates a new task to report an interstitial being closed.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code controller} - The {@link x5_2} instance</li>
     * </ul>
     */
    public InterstitialClosedNotifyTask(x5_2 controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.b != null) {
            x5_2.b(controller, "onInterstitialAdClosed()");
        }
    }
}
