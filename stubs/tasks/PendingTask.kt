// A scheduled task under the renamed package "tasks" (CategoryRequest kind 2 cancels one with its
// future).
package tasks

class PendingTask(@JvmField val runnable: Runnable? = null) {
    @Volatile
    @JvmField
    var cancelled = false
}
