/*
 * Builds picture-in-picture parameters and hands them to an activity to enter that mode.
 */
package pip

import android.app.Activity
import android.app.PictureInPictureParams

/** Puts an activity in picture-in-picture mode. */
object PipHelper {
    @JvmStatic
    fun paramsBuilder(): PictureInPictureParams.Builder = PictureInPictureParams.Builder()

    @JvmStatic
    fun enterPip(activity: Activity, params: PictureInPictureParams) {
        // PictureInPictureParams and this call need API 26.
        activity.enterPictureInPictureMode(params)
    }
}
