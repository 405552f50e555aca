// The receiver a screen's content runs with: Compose animation's AnimatedContentScope. The
// animation stand-in is another part of the build, so it is found by name; until it is there,
// content gets a plain scope object.
package androidx.navigation.compose

private val scopeClass: Class<*>? = try {
    Class.forName("androidx.compose.animation.AnimatedContentScopeImpl")
} catch (e: ClassNotFoundException) {
    null
}

internal fun destinationScope(): Any = scopeClass?.getDeclaredConstructor()?.newInstance() ?: PlainDestinationScope

internal object PlainDestinationScope
