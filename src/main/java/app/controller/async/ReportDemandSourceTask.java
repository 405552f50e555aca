/*
 * Runnable doing the same as ReportDemandSourceJsonTask but reading from a raw Map. There a
 * missing key gives null, and a non-String value makes the cast throw ClassCastException.
 */
package app.controller.async;

import com.ironsource.sdk.controller.m_2;
import com.ironsource.x2_2;

import java.util.Map;

public final class ReportDemandSourceTask implements Runnable {

	public final m_2 controller;
	public final x2_2 listener;
	public final Map params;

	public ReportDemandSourceTask(m_2 controller, x2_2 listener, Map params) {
		this.controller = controller;
		this.listener = listener;
		this.params = params;
	}

	@Override
	public void run() {
		String sourceName = (String) params.get("demandSourceName");
		String controllerId = controller.b;
		listener.a(sourceName, controllerId);
	}

}
