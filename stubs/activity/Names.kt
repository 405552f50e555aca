// Holders for AndroidX activity's classes under the renamed root "activity": the component
// activity (under three names) and its back dispatcher.
package activity

typealias ComponentActivityBase = androidx.activity.ComponentActivity
typealias BaseActivity = androidx.activity.ComponentActivity
typealias HostActivity = androidx.activity.ComponentActivity
typealias BackDispatcher = androidx.activity.OnBackPressedDispatcher
