/*
 * Runnable that calls the listener's onGetOWCreditsFailed, passing the controller's b field as
 * read when the task runs, not when it is built.
 */
package app.controller.async;

import com.ironsource.da_2;
import com.ironsource.sdk.controller.m_2;

public final class CreditsFailedTask implements Runnable {

	public final m_2 controller;
	public final da_2 listener;

	public CreditsFailedTask(m_2 controller, da_2 listener) {
		this.controller = controller;
		this.listener = listener;
	}

	@Override
	public void run() {
		String controllerId = controller.b;
		listener.onGetOWCreditsFailed(controllerId);
	}
}
