/*
 * Listens for system UI visibility changes. When the new visibility shares no bits with the mask
 * 4098, it reschedules the activity's i task on its g handler, 500 ms later.
 */
package app.controller.async;

import android.os.Handler;
import android.view.View;

import com.ironsource.sdk.controller.OpenUrlActivity;

public final class OpenUrlVisibilityListener
		implements View.OnSystemUiVisibilityChangeListener {

	public final OpenUrlActivity activity;

	public OpenUrlVisibilityListener(OpenUrlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		boolean flagsLost = (visibility & 4098) == 0;

		if (flagsLost) {
			OpenUrlActivity a = activity;

			Handler handler = a.g;
			Runnable restoreTask = a.i;

			// Removing first keeps only one pending run, so a burst of changes delays it instead
			// of stacking copies.
			handler.removeCallbacks(restoreTask);
			handler.postDelayed(restoreTask, 500L);
		}
	}

}
