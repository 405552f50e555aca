// Stand-in for Compose's SaverScope (androidx.compose.runtime.saveable): what a Saver's save is
// given to ask whether a value can be saved. Nothing is saved here (see RememberSaveable.kt).
package androidx.compose.runtime.saveable

fun interface SaverScope {
    fun canBeSaved(value: Any): Boolean
}
