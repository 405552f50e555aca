/*
 * Runnable that passes a string fixed at construction to the listener's c method, together with
 * the controller's b field as read at run time.
 */
package app.controller.async;

import com.ironsource.sdk.controller.m_2;
import com.ironsource.y2_2;

public final class StringNotifyTask implements Runnable {

	public final m_2 controller;
	public final y2_2 listener;
	public final String value;

	public StringNotifyTask(m_2 controller, y2_2 listener, String value) {
		this.controller = controller;
		this.listener = listener;
		this.value = value;
	}

	@Override
	public void run() {
		String controllerId = controller.b;
		listener.c(value, controllerId);
	}
}
