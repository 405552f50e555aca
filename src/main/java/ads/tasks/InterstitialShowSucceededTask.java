package ads.tasks;

import com.ironsource.x5_2;

/**
 * Runnable that reports an interstitial show success through x5_2.b, only when the controller's
 * field b is non-null.
 */
public final class InterstitialShowSucceededTask implements Runnable {
    public final x5_2 controller;

    /**
     * Creates a new task to report a successful interstitial show.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code controller} - The {@link x5_2} instance</li>
     * </ul>
     */
    public InterstitialShowSucceededTask(x5_2 controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.b != null) {
            x5_2.b(controller, "onInterstitialAdShowSucceeded()");
        }
    }
}
