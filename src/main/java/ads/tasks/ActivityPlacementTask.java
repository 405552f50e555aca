package ads.tasks;

import android.app.Activity;

import com.ironsource.jb_2;
import com.ironsource.mediationsdk.model.Placement;

/**
 * jb_2 subclass whose a() passes the activity and placement to P on the manager.
 */
public final class ActivityPlacementTask extends jb_2 {
    public final com.ironsource.o1_2 placementManager;
    public final Activity activity;
    public final Placement placement;

    /**
     * Creates a new task that passes an activity and a placement to the manager.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code context} - The {@link com.ironsource.o1_2} instance</li>
     *   <li>{@code activity} - The {@link Activity} instance</li>
     *   <li>{@code placementToRegister} - The {@link Placement} instance</li>
     * </ul>
     */
    public ActivityPlacementTask(com.ironsource.o1_2 context, Activity activity, Placement placementToRegister) {
        // Both the activity and the placement are kept as given until a() runs.
        this.placementManager = context;
        this.activity = activity;
        this.placement = placementToRegister;
    }

    @Override
    public void a() {
        // The activity reference is held until a() runs.
        placementManager.P(activity, placement);
    }
}
