/*
 * Runnable that adds FLAG_KEEP_SCREEN_ON to the activity's window when run; ClearScreenOnTask
 * removes the same flag.
 */
package app.controller.async;

import android.view.WindowManager;

import com.ironsource.sdk.controller.ControllerActivity;

public final class KeepScreenOnTask implements Runnable {

	public final ControllerActivity activity;

	public KeepScreenOnTask(ControllerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.getWindow()
				.addFlags(
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
