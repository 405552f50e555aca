// The app's section kind of a category, missing from the tree (also named banner.BannerPosition,
// app.banner.BannerPosition and app.catalog.BannerPosition): how the home screen shows a panel
// category. value is the panel's "type" field of get_*_categories.
package app.placement

enum class BannerPosition(@JvmField val value: String) {
    NORMAL("normal"),
    /** Ranked section: its items are sorted and numbered. */
    TOP("top"),
    EVENTS("events"),
    PROGRESS("progress"),
    /** The playlist's favourites. */
    FAVORITES("favorites"),
    ;

    companion object {
        /** The kind of a panel's type value; a missing or unknown value is NORMAL (as MediaHelper reads it). */
        @JvmStatic
        fun findTypeByValue(value: String?): BannerPosition = entries.find { it.value == value } ?: NORMAL
    }
}
