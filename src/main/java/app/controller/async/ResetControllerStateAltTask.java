/*
 * Runnable that calls the controller's a method with 1; it behaves the same as
 * ResetControllerStateTask.
 */
package app.controller.async;

import com.ironsource.sdk.controller.t;

public final class ResetControllerStateAltTask implements Runnable {
	public final t controller;

	public ResetControllerStateAltTask(t controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.a(1);
	}
}
