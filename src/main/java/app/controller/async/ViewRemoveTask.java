/*
 * Runnable that removes the view from the parent group h_2.a returns for it, and does nothing when
 * that parent is null.
 */
package app.controller.async;

import android.view.ViewGroup;

import com.ironsource.sdk.controller.h_2;

public final class ViewRemoveTask implements Runnable {

	public final h_2 controllerView;

	public ViewRemoveTask(h_2 controllerView) {
		this.controllerView = controllerView;
	}

	@Override
	public void run() {
		h_2 v = controllerView;
		ViewGroup parent = h_2.a(v);
		if (parent != null) {
			parent.removeView(v);
		}
	}
}
