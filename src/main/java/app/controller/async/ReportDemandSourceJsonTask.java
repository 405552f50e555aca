/*
 * Runnable that reads demandSourceName from the JSON params, where optString gives an empty string
 * if the key is absent. It passes that name and the controller's b field to the listener's a
 * method.
 */
package app.controller.async;

import com.ironsource.sdk.controller.m_2;
import com.ironsource.x2_2;

import org.json.JSONObject;

public final class ReportDemandSourceJsonTask implements Runnable {

	public final m_2 controller;
	public final x2_2 listener;
	public final JSONObject params;

	public ReportDemandSourceJsonTask(m_2 controller, x2_2 listener, JSONObject params) {
		this.controller = controller;
		this.listener = listener;
		this.params = params;
	}

	@Override
	public void run() {
		String sourceName = params.optString("demandSourceName");
		String controllerId = controller.b;
		listener.a(sourceName, controllerId);
	}

}
