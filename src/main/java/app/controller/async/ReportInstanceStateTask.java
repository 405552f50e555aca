/*
 * Runnable that passes the instance's h() value and the controller's b field, both read when run,
 * to the listener's b method.
 */
package app.controller.async;

import com.ironsource.j3_2;
import com.ironsource.sdk.controller.m_2;
import com.ironsource.y2_2;

public final class ReportInstanceStateTask implements Runnable {

	public final m_2 controller;
	public final y2_2 listener;
	public final j3_2 instance;

	public ReportInstanceStateTask(m_2 controller, y2_2 listener, j3_2 instance) {
		this.controller = controller;
		this.listener = listener;
		this.instance = instance;
	}

	@Override
	public void run() {
		String instanceId = instance.h();
		String controllerId = controller.b;
		listener.b(instanceId, controllerId);
	}

}
