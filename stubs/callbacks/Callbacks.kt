// Holders for the function types the compiled composable slots implement, under the renamed
// package "callbacks".
package callbacks

typealias Callback1 = kotlin.Function1<Any?, Any?>
typealias Callback2 = kotlin.Function2<Any?, Any?, Any?>
typealias Callback3 = kotlin.Function3<Any?, Any?, Any?, Any?>
