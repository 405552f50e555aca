/*
 * Runnable that requests audio focus with a null listener and the arguments 3 and 2, printing and
 * swallowing any Throwable so nothing escapes run.
 */
package app.controller.async;

import android.media.AudioManager;

public final class RequestAudioFocusTask implements Runnable {

	public final AudioManager audioManager;

	public RequestAudioFocusTask(AudioManager audioManager) {
		this.audioManager = audioManager;
	}

	@Override
	public void run() {
		AudioManager am = audioManager;

		try {
			am.requestAudioFocus(null, 3, 2);
		} catch (Throwable ignored) {
			ignored.printStackTrace();
		}
	}
}
