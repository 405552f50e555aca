/*
 * Runnable that routes an event by product type. For rewarded video, interstitial and banner it
 * forwards the demand source's h() value and the instance id to the object c.a(type) returns.
 * Offerwall and offerwall-credits types go to the controller's y listener as init or credits
 * failures, and any other type does nothing.
 */
package app.controller.async;

import android.text.TextUtils;

import com.ironsource.h6_2;
import com.ironsource.j3_2;
import com.ironsource.sdk.controller.t;
import com.ironsource.w2_2;

import java.util.Objects;

public final class DemandSourceEventTask implements Runnable {

	public final t controller;
	public final h6_2.e_2 eventType;
	public final j3_2 demandSourceInstance;
	public final String instanceId;

	public DemandSourceEventTask(
			t controller,
			h6_2.e_2 eventType,
			j3_2 demandSourceInstance,
			String instanceId) {
		this.controller = controller;
		this.eventType = eventType;
		this.demandSourceInstance = demandSourceInstance;
		this.instanceId = instanceId;
	}

	@Override
	public void run() {
		String id = instanceId;
		t c = controller;
		h6_2.e_2 type = eventType;

		if (h6_2.e_2.RewardedVideo == type
				|| h6_2.e_2.Interstitial == type
				|| h6_2.e_2.Banner == type) {

			j3_2 demandSource = demandSourceInstance;

			// The ad-unit path is skipped when no demand source was given or its h() value is null
			// or empty.
			if (demandSource != null
					&& !TextUtils.isEmpty(demandSource.h())) {

				w2_2 renderer = c.a(type);
				String controllerId = c.b;

				Objects.toString(type);

				// c.a(type) may return null, and then nothing is dispatched.
				if (renderer != null) {
					renderer.a(type, demandSource.h(), id);
				}
			}
		} else if (h6_2.e_2.OfferWall == type) {
			c.y.onOfferwallInitFail(id);
		} else if (h6_2.e_2.OfferWallCredits == type) {
			c.y.onGetOWCreditsFailed(id);
		}
	}

}
