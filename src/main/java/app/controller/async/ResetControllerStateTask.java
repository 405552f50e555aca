/*
 * Runnable that calls the controller's a method with 1; it behaves the same as
 * ResetControllerStateAltTask.
 */
package app.controller.async;

import com.ironsource.sdk.controller.t;

public final class ResetControllerStateTask implements Runnable {
	public final t controller;

	public ResetControllerStateTask(t controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.a(1);
	}
}
