// A future of a value under the short name "I5.o_2" (Guava's ListenableFuture as the compiled code
// names it): java.util.concurrent.Future.
package I5

typealias o_2 = java.util.concurrent.Future<Any?>
