package ads.tasks;

import com.ironsource.jb_2;

/**
 * jb_2 subclass whose a() calls F on the manager.
 */
public final class ViewHandlerTask extends jb_2 {
    public final com.ironsource.p1_2 adManager;

    /**
     * Creates a new task that calls into the manager.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code context} - The {@link com.ironsource.p1_2} instance</li>
     * </ul>
     */
    public ViewHandlerTask(com.ironsource.p1_2 context) {
        this.adManager = context;
    }

    @Override
    public void a() {
        // The manager is called only when a() runs, not at construction.
        adManager.F();
    }
}
