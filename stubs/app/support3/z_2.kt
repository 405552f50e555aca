// Kotlin's MapWithDefault under the name the compiled code gives it ("app.support3.z_2"): a map
// whose e() gives the value for a key it does not hold (getOrImplicitDefault).
package app.support3

interface z_2 : Map<Any?, Any?> {
    fun e(): Any?
}
