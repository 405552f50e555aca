/*
 * Checks the b_2 resume counter b: at zero it sets flag c, posts a task calling d() on each
 * listener and records PAUSED. Setting c lets ActivityLifecycleAdapter notify on the next first
 * resume.
 */
package app.lifecycle2;

import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.lifecycle.b_2;
import com.ironsource.m8_2;

public final class PauseCheckTask implements Runnable {
    public final b_2 lifecycle;

    public PauseCheckTask(b_2 lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void run() {
        b_2 lifecycle = this.lifecycle;
        if (lifecycle.b == 0) {
            lifecycle.c = true;
            IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(new NotifyOnResumeTask(lifecycle));
            lifecycle.e = m8_2.PAUSED;
        }
        // Runs whether or not the counter was zero.
        lifecycle.f();
    }
}
