/*
 * Runnable that sends the listener two notifications in order, onOWShowFail and then
 * onOfferwallInitFail, each given the controller's b field.
 */
package app.controller.async;

import com.ironsource.da_2;
import com.ironsource.sdk.controller.m_2;

public final class OfferwallShowFailTask implements Runnable {

	public final m_2 controller;
	public final da_2 listener;

	public OfferwallShowFailTask(m_2 controller, da_2 listener) {
		this.controller = controller;
		this.listener = listener;
	}

	@Override
	public void run() {
		m_2 ctrl = controller;
		da_2 lis = listener;

		String controllerId0 = ctrl.b;
		lis.onOWShowFail(controllerId0);

		// b is read again, so a change to it during the first callback is seen here.
		String controllerId1 = ctrl.b;
		lis.onOfferwallInitFail(controllerId1);
	}
}
