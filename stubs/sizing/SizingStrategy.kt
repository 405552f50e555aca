// The continuation a compiled suspend call of Coil's size resolver takes, under the renamed
// "sizing" name.
package sizing

typealias SizingStrategy = kotlin.coroutines.Continuation<Any?>
