/*
 * Runnable that calls the listener's three-argument a method with the Interstitial type, the
 * instance's h() value and the controller's b field. RewardedVideoTask does the same with the
 * RewardedVideo type.
 */
package app.controller.async;

import com.ironsource.h6_2;
import com.ironsource.j3_2;
import com.ironsource.sdk.controller.m_2;
import com.ironsource.y2_2;

public final class InterstitialTask implements Runnable {

	public final m_2 controller;
	public final y2_2 listener;
	public final j3_2 instance;

	public InterstitialTask(m_2 controller, y2_2 listener, j3_2 instance) {
		this.controller = controller;
		this.listener = listener;
		this.instance = instance;
	}

	@Override
	public void run() {
		h6_2.e_2 type = h6_2.e_2.Interstitial;
		String instanceId = instance.h();
		String controllerId = controller.b;
		listener.a(type, instanceId, controllerId);
	}

}
