/*
 * Runnable that releases audio focus on the captured AudioManager, passing a null listener, and
 * prints and swallows any Throwable so nothing escapes run.
 */
package app.controller.async;

import android.media.AudioManager;

public final class AbandonAudioFocusTask implements Runnable {

	public final AudioManager audioManager;

	public AbandonAudioFocusTask(AudioManager audioManager) {
		this.audioManager = audioManager;
	}

	@Override
	public void run() {
		AudioManager am = audioManager;

		try {
			am.abandonAudioFocus(null);
		} catch (Throwable ignored) {
			ignored.printStackTrace();
		}
	}
}
