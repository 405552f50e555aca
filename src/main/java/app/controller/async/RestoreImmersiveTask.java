/*
 * Runnable that sets on the decor view the flags SDKUtils.getActivityUIFlags computes from the
 * activity's f field; OpenUrlRestoreImmersiveTask uses h instead.
 */
package app.controller.async;

import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.utils.SDKUtils;

public final class RestoreImmersiveTask implements Runnable {

	public final ControllerActivity activity;

	public RestoreImmersiveTask(ControllerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ControllerActivity a = activity;

		a.getWindow()
				.getDecorView()
				.setSystemUiVisibility(
						SDKUtils.getActivityUIFlags(a.f));
	}
}
