/*
 * Runnable that calls d() on each l8_2 in the b_2 object's list f, over a CopyOnWriteArrayList
 * snapshot, posted by PauseCheckTask once the resume counter is zero.
 */
package app.lifecycle2;

import com.ironsource.l8_2;
import com.ironsource.lifecycle.b_2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotifyOnResumeTask implements Runnable {
    public final b_2 lifecycle;

    public NotifyOnResumeTask(b_2 lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void run() {
        Iterator<l8_2> iterator = ((CopyOnWriteArrayList<l8_2>) this.lifecycle.f).iterator();
        while (iterator.hasNext()) {
            iterator.next().d();
        }
    }
}
