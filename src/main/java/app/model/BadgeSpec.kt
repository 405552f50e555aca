// The app's category, missing from the tree: a panel or M3U group with its id, name, section kind
// and shuffle flag. Kotlin callers build it as BadgeSpec(id, label, contentKind, shuffle) and read
// id and name; the compiled Java jobs read categoryId and position.
package app.model

import app.placement.BannerPosition

class BadgeSpec(
    @JvmField val id: Int = 0,
    label: String = "",
    contentKind: BannerPosition = BannerPosition.NORMAL,
    @JvmField val shuffle: Shuffle = Shuffle.NO,
) {
    @JvmField
    val categoryId: Int = id

    @JvmField
    val name: String = label

    @JvmField
    val position: BannerPosition = contentKind

    /** The favourites section lists the playlist's favourites instead of a category's items. */
    fun isFavoritesOnly(): Boolean = position == BannerPosition.FAVORITES

    override fun equals(other: Any?): Boolean =
        other is BadgeSpec && other.id == id && other.name == name && other.position == position && other.shuffle == shuffle

    override fun hashCode(): Int = (id * 31 + name.hashCode()) * 31 + position.hashCode()

    override fun toString(): String = "BadgeSpec(id=$id, name=$name, position=$position, shuffle=$shuffle)"
}
