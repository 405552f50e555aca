/*
 * Runnable that adds the view to the parent group h_2.a returns for it, and does nothing when that
 * parent is null.
 */
package app.controller.async;

import android.view.ViewGroup;

import com.ironsource.sdk.controller.h_2;

public final class ViewAddTask implements Runnable {

	public final h_2 controllerView;

	public ViewAddTask(h_2 controllerView) {
		this.controllerView = controllerView;
	}

	@Override
	public void run() {
		h_2 v = controllerView;
		ViewGroup parent = h_2.a(v);

		if (parent != null) {
			parent.addView(v);
		}
	}
}
