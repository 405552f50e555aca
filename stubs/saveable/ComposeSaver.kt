// Stand-in for Compose's Saver and SaverScope (androidx.compose.runtime.saveable) under the renamed
// package "saveable", with the one call the app's saver implements.
package saveable

/** Where a saver asks whether a value can be saved; nothing here asks it anything. */
interface SaverScope

/** Turns a value into a saveable one. */
interface Saver {
    fun save(scope: SaverScope, value: Any?): Any?
}
