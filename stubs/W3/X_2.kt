// The app bar defaults' instance under the short name "W3.X_2" (a), which the compiled bar's
// restart reads before it builds; no member of it is read.
package W3

class X_2 private constructor() {
    companion object {
        @JvmField
        val a = X_2()
    }
}
