// Play Core's update info under the short name "v5.a_2": the same class as app.nav.UpdateInfo.
package v5

typealias a_2 = app.nav.UpdateInfo
