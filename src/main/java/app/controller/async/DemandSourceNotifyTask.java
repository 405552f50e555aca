/*
 * Runnable that reads demandSourceName from the JSON params, where optString yields an empty
 * string if the key is absent. It passes that name and the controller's b field to the listener's
 * d method.
 */
package app.controller.async;

import com.ironsource.sdk.controller.m_2;
import com.ironsource.z2_2;

import org.json.JSONObject;

public final class DemandSourceNotifyTask implements Runnable {

	public final m_2 controller;
	public final z2_2 listener;
	public final JSONObject params;

	public DemandSourceNotifyTask(m_2 controller, z2_2 listener, JSONObject params) {
		this.controller = controller;
		this.listener = listener;
		this.params = params;
	}

	@Override
	public void run() {
		String instanceId = params.optString("demandSourceName");
		String controllerId = controller.b;
		listener.d(instanceId, controllerId);
	}

}
