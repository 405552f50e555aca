/*
 * Runnable that takes the flags SDKUtils.getActivityUIFlags returns for the activity's h field and
 * sets them as the system UI visibility of the window's decor view.
 */
package app.controller.async;

import com.ironsource.sdk.controller.OpenUrlActivity;
import com.ironsource.sdk.utils.SDKUtils;

public final class OpenUrlRestoreImmersiveTask implements Runnable {

	public final OpenUrlActivity activity;

	public OpenUrlRestoreImmersiveTask(OpenUrlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		OpenUrlActivity a = activity;

		a.getWindow()
				.getDecorView()
				.setSystemUiVisibility(
						SDKUtils.getActivityUIFlags(a.h));
	}

}
