package ads.tasks;

import com.ironsource.x5_2;

/**
 * Runnable that reports an interstitial click through x5_2.b, only when the controller's field b
 * is non-null.
 */
public final class InterstitialClickedTask implements Runnable {
    public final x5_2 controller;

    /**
     * Creates a new task to report an interstitial being clicked.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code controller} - The {@link x5_2} instance</li>
     * </ul>
     */
    public InterstitialClickedTask(x5_2 controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.b != null) {
            x5_2.b(controller, "onInterstitialAdClicked()");
        }
    }
}
