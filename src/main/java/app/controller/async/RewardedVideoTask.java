/*
 * Runnable that calls the z2_2 listener's three-argument a method with the RewardedVideo type, the
 * instance's h() value and the controller's b field; InterstitialTask mirrors it for Interstitial.
 */
package app.controller.async;

import com.ironsource.h6_2;
import com.ironsource.j3_2;
import com.ironsource.sdk.controller.m_2;
import com.ironsource.z2_2;

public final class RewardedVideoTask implements Runnable {

	public final m_2 controller;
	public final z2_2 listener;
	public final j3_2 instance;

	public RewardedVideoTask(m_2 controller, z2_2 listener, j3_2 instance) {
		this.controller = controller;
		this.listener = listener;
		this.instance = instance;
	}

	@Override
	public void run() {
		h6_2.e_2 type = h6_2.e_2.RewardedVideo;
		String instanceId = instance.h();
		String controllerId = controller.b;
		listener.a(type, instanceId, controllerId);
	}
}
