// Stand-in for WorkManager's ConstraintTracker under the renamed "app.trackers" name: the current
// state of what it tracks.
package app.trackers

class ConstraintTracker(@JvmField @Volatile var currentState: Any?)
