// A holder of a task completion source (what a timed-out Firebase task waits on), named by
// app.dispatch4.DispatchingHandler.
package app.dispatch4

import com.google.android.gms.tasks.TaskCompletionSource

class TaskCompletion(@JvmField val completion: TaskCompletionSource<Any?>)
