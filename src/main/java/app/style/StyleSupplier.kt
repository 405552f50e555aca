package app.style

/**
 * Lazily supplies the alpha of [style] when [kind] is 0, or [style] itself otherwise.
 */
class StyleSupplier(
    val style: TextForegroundStyle,
    val kind: Int
) : () -> Any {
    /**
     * Kind 0 returns the boxed alpha Float; any other kind returns the style object.
     */
    override fun invoke(): Any = when (kind) {
        0 -> style.alpha
        else -> style
    }
}
