// A future under the renamed "futures" name (Guava's ListenableFuture): java.util.concurrent.Future.
package futures

typealias PendingResult<T> = java.util.concurrent.Future<T>
