// Guava AbstractFuture's cancellation state under the renamed "results" name.
package results

typealias CancelledState = app.futures.CancelledState
