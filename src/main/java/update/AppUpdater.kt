// The in-app update manager under the renamed "update" name: app.dispatch4.AppUpdateManager.
package update

typealias AppUpdater = app.dispatch4.AppUpdateManager
