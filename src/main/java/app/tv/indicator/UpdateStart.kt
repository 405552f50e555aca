// AppUpdater.startUpdate, as app.tv.indicator's callers name AppUpdateManager.startUpdateFlow.
package app.tv.indicator

import app.dispatch4.AppUpdateManager
import app.nav.UpdateInfo

/**
 * Adds nothing of its own: manager, updateInfo and i are passed through unchanged, and
 * startUpdateFlow's result is returned.
 */
fun AppUpdateManager.Companion.startUpdate(manager: AppUpdateManager, updateInfo: UpdateInfo, i: Int) =
    AppUpdateManager.startUpdateFlow(manager, updateInfo, i)
