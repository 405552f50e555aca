// Kotlin's function types under the renamed root "fn".
package fn

typealias NoArgFunction = () -> Any?

typealias SingleArgFunction = (Any?) -> Any?
