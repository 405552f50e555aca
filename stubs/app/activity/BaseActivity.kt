// The activity base that the in-app update manager registers its result launcher on, under the
// renamed "app.activity" name: AndroidX's ComponentActivity.
package app.activity

typealias BaseActivity = androidx.activity.ComponentActivity
