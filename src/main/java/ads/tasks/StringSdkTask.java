package ads.tasks;

import com.ironsource.u7_2;

/**
 * Runnable that forwards the string and the controller itself to the controller's field a.
 */
public final class StringSdkTask implements Runnable {
    public final u7_2 controller;
    public final String name;

    /**
     * Creates a new task to call the controller.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code controller} - The {@link u7_2} instance</li>
     *   <li>{@code name} - The string argument</li>
     * </ul>
     */
    public StringSdkTask(u7_2 controller, String name) {
        this.controller = controller;
        this.name = name;
    }

    @Override
    public void run() {
        // The string is passed as stored, with no null check.
        controller.a.a(name, controller);
    }
}
