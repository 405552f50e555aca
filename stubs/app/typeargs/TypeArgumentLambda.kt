// Stand-in for the lambda that kotlinx.serialization's parametrized serializer cache hands its
// lookup to name an array's element class (app/reflect/TypeListMapper.kt builds it with kinds 1 and
// 2): the classifier of the first type argument.
package app.typeargs

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

class TypeArgumentLambda(private val types: List<KType>, private val kind: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = when (kind) {
        1, 2 -> types[0].classifier
        else -> throw IllegalStateException("no type argument lambda of kind $kind")
    }
}
