/*
 * Three activity callbacks, each given the activity, implemented by ActivityLifecycleAdapter.
 */
package app.lifecycle2;

import android.app.Activity;

public interface ActivityLifecycleListener {
    void onActivityStarted(Activity activity);

    void onActivityPaused(Activity activity);

    void onResume(Activity activity);
}
