// Holders for the function types of Kotlin (kotlin.jvm.functions) that the compiled composables
// and lambdas implement, under the renamed package "functions". ComposableFunction4 is
// implemented both by four-argument item contents and by a one-argument lambda, so it carries both
// calls, each failing plainly in the classes that do not implement it.
package functions

typealias Action = kotlin.Function0<Any?>
typealias Function1 = kotlin.Function1<Any?, Any?>
typealias Function2 = kotlin.Function2<Any?, Any?, Any?>
typealias Function3 = kotlin.Function3<Any?, Any?, Any?, Any?>
typealias Function4 = kotlin.Function4<Any?, Any?, Any?, Any?, Any?>
typealias Callback0 = kotlin.Function3<Any?, Any?, Any?, Any?>
typealias ComposableFunction0 = kotlin.Function0<Any?>
typealias ComposableFunction1 = kotlin.Function1<Any?, Any?>
typealias ComposableFunction2 = kotlin.Function2<Any?, Any?, Any?>
typealias ComposableFunction3 = kotlin.Function3<Any?, Any?, Any?, Any?>

interface ComposableFunction4 :
    kotlin.Function1<Any?, Any?>,
    kotlin.Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException("${javaClass.name} takes four arguments")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        throw UnsupportedOperationException("${javaClass.name} takes one argument")
}
