// Stand-in for the content lambda that Compose's local-providing composables compose inside the
// provided values, under the renamed package "providers": it composes the given content with the
// composer. The changed flags passed on are 0 (nothing known), so the content compares its inputs
// itself.
package providers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable

class ProvidedContentLambda(
    @JvmField val content: Any?,
    @JvmField val flags: Int,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invokeComposable(content, composer as Composer)
        return Unit
    }
}
