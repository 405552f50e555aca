// The app's base of a grid card (a movie or a serie), missing from the tree: what the cards and
// the category filters read.
package app.model

abstract class ListSpec {
    abstract val id: Int
    abstract val name: String
    abstract val poster: String
    abstract val backdrop: String

    /** Category id to name; a panel's genre list uses the position as the id. */
    abstract var categories: MutableMap<Number, String>
}
