package ads.tasks;

import com.ironsource.d6_2;

/**
 * Runnable that evaluates the script in the WebView held by the controller's field c; the taskName
 * argument is dropped.
 */
public final class JsWebViewTask implements Runnable {
    public final d6_2 webView;
    public final String script;

    /**
     * Creates a new task to evaluate JavaScript code in the controller's WebView.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code feedController} - The {@link d6_2} instance containing the WebView</li>
     *   <li>{@code javascript} - The JavaScript code to evaluate</li>
     *   <li>{@code taskName} - Unused</li>
     * </ul>
     */
    public JsWebViewTask(d6_2 feedController, String javascript, String taskName) {
        this.webView = feedController;
        this.script = javascript;
    }

    @Override
    public void run() {
        // Any Throwable, including a null field c, is swallowed.
        try {
            // The null callback means the script's result is discarded.
            webView.c.evaluateJavascript(script, null);
        } catch (Throwable t) {
            // evaluation failures are ignored
        }
    }
}
