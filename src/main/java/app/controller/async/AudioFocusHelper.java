/*
 * Static helpers that look up the activity's AudioManager on the calling thread and hand a
 * request-focus or abandon-focus task to q5_2.a.a to be run.
 */
package app.controller.async;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.ironsource.q5_2;

public abstract class AudioFocusHelper {

	/**
	 * The AudioManager is fetched here, not inside the task, so the task never needs the Activity.
	 */
	public static void abandonAudioFocus(Activity activity) {
		AudioManager audioManager =
				(AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

		q5_2.a.a(new AbandonAudioFocusTask(audioManager));
	}

	public static void requestAudioFocus(Activity activity) {
		AudioManager audioManager =
				(AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

		q5_2.a.a(new RequestAudioFocusTask(audioManager));
	}
}
