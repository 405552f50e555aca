package ads.tasks;

import java.util.TimerTask;

/**
 * TimerTask that calls b on the timer instance each time it fires.
 */
public final class TimerCallbackTask extends TimerTask {
    public final com.ironsource.d_2 timer;

    /**
     * Creates a new task to execute the timer's callback.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code ironSourceTimer} - The {@link com.ironsource.d_2} instance</li>
     * </ul>
     */
    public TimerCallbackTask(com.ironsource.d_2 ironSourceTimer) {
        this.timer = ironSourceTimer;
    }

    @Override
    public void run() {
        // An exception thrown here cancels the Timer thread that runs it.
        timer.b();
    }
}
