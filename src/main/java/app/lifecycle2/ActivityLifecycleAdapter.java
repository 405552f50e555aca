/*
 * Keeps counters and flags on a shared b_2 object and, on the first start or first resume, posts
 * listener notifications to the mediation background thread. Pause callbacks do nothing. Each
 * handler pre-increments its counter and acts only when the new value is 1. Start also needs flag
 * d. Resume branches on flag c, clearing it and recording state e after posting, so a second
 * callback cannot notify again until the flag is set elsewhere.
 */
package app.lifecycle2;

import android.app.Activity;

import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.lifecycle.b_2;
import com.ironsource.m8_2;

public final class ActivityLifecycleAdapter implements ActivityLifecycleListener {
    public final b_2 lifecycle;

    public ActivityLifecycleAdapter(b_2 lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        b_2 lifecycle = this.lifecycle;
        // Pre-increment means the test sees the updated count, so a first start takes a from 0 to
        // 1 and passes when d is set.
        int startedCount = ++lifecycle.a;
        if (startedCount != 1 || !lifecycle.d) {
            return;
        }
        IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(new NotifyOnForegroundTask(lifecycle));
        lifecycle.d = false;
        lifecycle.e = m8_2.STARTED;
    }

    @Override
    public final void onResume(Activity activity) {
        b_2 lifecycle = this.lifecycle;
        int resumedCount = ++lifecycle.b;
        if (resumedCount != 1) {
            return;
        }
        if (lifecycle.c) {
            IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(new NotifyOnBackgroundTask(lifecycle));
            lifecycle.c = false;
            lifecycle.e = m8_2.RESUMED;
        } else {
            // Without flag c nothing is notified; the task held in g is taken off the UI thread
            // queue instead.
            IronSourceThreadManager.INSTANCE.removeUiThreadTask(lifecycle.g);
        }
    }
}
