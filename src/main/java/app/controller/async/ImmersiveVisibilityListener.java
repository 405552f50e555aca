/*
 * Listens for system UI visibility changes. When the new visibility shares no bits with the mask
 * 4098, it reschedules the activity's i task on the activity's h handler, 500 ms later.
 */
package app.controller.async;

import android.os.Handler;
import android.view.View;

import com.ironsource.sdk.controller.ControllerActivity;

public final class ImmersiveVisibilityListener
		implements View.OnSystemUiVisibilityChangeListener {

	public final ControllerActivity activity;

	public ImmersiveVisibilityListener(ControllerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		boolean flagsLost = (visibility & 4098) == 0;

		if (flagsLost) {
			ControllerActivity a = activity;

			Handler handler = a.h;
			Runnable restoreTask = a.i;

			// Removing before posting keeps a single pending run, so repeated changes push it back
			// rather than queueing several.
			handler.removeCallbacks(restoreTask);
			handler.postDelayed(restoreTask, 500L);
		}
	}
}
