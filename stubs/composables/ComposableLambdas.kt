// Holder for rememberComposableLambda under the renamed package "composables".
package composables

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, composer: Composer, block: Any?): j0.a_2 = j0.b_2.b(key, composer, block)
}
