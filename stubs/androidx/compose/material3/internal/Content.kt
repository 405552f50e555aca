// Part of the material stand-in: how the material composables call the content they are given, in
// any of the three forms (source lambdas, compiled (Composer, Int) functions, compiled
// (Scope, Composer, Int) functions), and the layout scopes they hand to it. The scopes belong to
// the foundation stand-in: its scope objects are used when it has them, else an inert scope that
// hands every layout modifier its receiver back unchanged (nothing is laid out here).
package androidx.compose.material3.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import java.lang.reflect.Proxy

/** Calls [content], handing [scope] (a layout scope, or a value such as a padding) to content that takes one. */
@Suppress("UNCHECKED_CAST")
fun invokeContent(content: Any?, composer: Composer, scope: Any? = null) {
    if (content is ComposableLambdaImpl) {
        // A holder is a function of every arity (a cast to one arity would be refused): call the
        // arity of its body.
        when (val body = content.block) {
            null -> {}
            is Function3<*, *, *, *> -> content.invoke(scope, composer, 0)
            is Function2<*, *, *> -> content.invoke(composer, 0)
            else -> invokeContent(body, composer, scope)
        }
        return
    }
    when (content) {
        null -> {}
        is Function3<*, *, *, *> -> (content as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, 0)
        is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        is Function1<*, *> -> (content as Function1<Any?, Any?>).invoke(scope)
        is Function0<*> -> (content as Function0<Any?>).invoke()
        else -> error("not a composable: $content")
    }
}

object LayoutScopes {
    val row: Any by lazy { scope("androidx.compose.foundation.layout.RowScopeInstance", "androidx.compose.foundation.layout.RowScope") }
    val column: Any by lazy { scope("androidx.compose.foundation.layout.ColumnScopeInstance", "androidx.compose.foundation.layout.ColumnScope") }
    val box: Any by lazy { scope("androidx.compose.foundation.layout.BoxScopeInstance", "androidx.compose.foundation.layout.BoxScope") }

    private fun scope(instance: String, type: String): Any {
        runCatching { return Class.forName(instance).getField("INSTANCE").get(null) }
        val iface = runCatching { Class.forName(type) }.getOrNull()
        if (iface == null || !iface.isInterface) return Any()
        return Proxy.newProxyInstance(iface.classLoader, arrayOf(iface)) { proxy, method, args ->
            when {
                method.name == "toString" -> type
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "equals" -> proxy === args?.get(0)
                args != null && args.isNotEmpty() && method.returnType.isInstance(args[0]) -> args[0]
                method.returnType == java.lang.Boolean.TYPE -> false
                method.returnType == Integer.TYPE -> 0
                method.returnType == java.lang.Float.TYPE -> 0f
                method.returnType == java.lang.Long.TYPE -> 0L
                else -> null
            }
        }
    }
}
