package ads.tasks;

/**
 * Runnable that increments the counter's field f, wrapping it back into range.
 */
public final class CounterIncrementTask implements Runnable {
    public final com.ironsource.a_2 counter;

    /**
     * Creates a new task to increment a counter.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code interstitialCounter} - The {@link com.ironsource.a_2} instance</li>
     * </ul>
     */
    public CounterIncrementTask(com.ironsource.a_2 interstitialCounter) {
        this.counter = interstitialCounter;
    }

    @Override
    public void run() {
        // wraps back to zero instead of overflowing
        counter.f = (counter.f + 1) % Integer.MAX_VALUE;
    }
}
