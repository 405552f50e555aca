/*
 * Runnable that takes demandSourceName from the JSON params and the controller's b field, both
 * read at run time, and passes them to the listener's b method.
 */
package app.controller.async;

import com.ironsource.sdk.controller.m_2;
import com.ironsource.y2_2;

import org.json.JSONObject;

public final class InstanceJsonTask implements Runnable {

	public final m_2 controller;
	public final y2_2 listener;
	public final JSONObject params;

	public InstanceJsonTask(m_2 controller, y2_2 listener, JSONObject params) {
		this.controller = controller;
		this.listener = listener;
		this.params = params;
	}

	@Override
	public void run() {
		String instanceId = params.optString("demandSourceName");
		String controllerId = controller.b;
		listener.b(instanceId, controllerId);
	}

}
