// Holders for Compose's composable lambdas under the renamed package "lambdas": the lambda class
// (argument order block, tracked, key, as j0.a_2) and rememberComposableLambda under the holder
// names the compiled code uses (key, composer, block).
package lambdas

import androidx.compose.runtime.Composer

typealias ComposableLambda = j0.a_2
typealias ComposableLambdaImpl = j0.a_2

fun rememberComposableLambda(key: Int, composer: Composer, block: Any?): j0.a_2 = j0.b_2.b(key, composer, block)

object ComposableLambdaKt {
    @JvmStatic
    fun rememberComposableLambda(key: Int, composer: Composer, block: Any?): j0.a_2 = j0.b_2.b(key, composer, block)
}

object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, composer: Composer, block: Any?): j0.a_2 = j0.b_2.b(key, composer, block)

    @JvmStatic
    fun create(key: Int, composer: Composer, block: Any?): j0.a_2 = j0.b_2.b(key, composer, block)
}

object ComposableLambdaFactory {
    @JvmStatic
    fun composableLambda(key: Int, composer: Composer, block: Any?): j0.a_2 = j0.b_2.b(key, composer, block)
}
