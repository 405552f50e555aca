// Stand-in for the image loader's size resolution strategy under the renamed package "sizing".
package sizing

enum class SizingStrategy { EXACT, INEXACT, AUTOMATIC }
