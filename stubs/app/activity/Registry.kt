// AndroidX activity's result registry under the renamed "app.activity" name.
package app.activity

typealias Registry = androidx.activity.result.ActivityResultRegistry
