// The equality of an inline int value (AnimatedContentTransitionScope.SlideDirection's equals)
// under the name the renamed navigation code calls.
package app.cast.ui2

fun areIntsEqual(first: Int, second: Int): Boolean = first == second
