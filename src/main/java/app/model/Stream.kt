/*
 * Holds one playable entry: the shared media fields plus schedule, guide, licence and user-state
 * fields. It can be flattened into an Android Parcel to pass between components. writeToParcel
 * writes every field in a fixed order. The reader behind CREATOR has to read that same order, so
 * adding, removing or moving a field means changing both sides together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Stream(
    override var id: Int = 0,
    override var name: String = "",
    override var url: String = "",
    override var image: String? = null,
    override var headers: Map<String, String>? = null,
    override var type: ContentKind = ContentKind.TV,
    override var categoryList: List<Number> = ArrayList(),
    var show: String = "",
    var nextShow: String = "",
    val overview: String = "",
    val tvgId: String? = null,
    var licenseUrl: String? = null,
    var supportCast: Boolean = true,
    var isFavorite: Boolean = false,
    var hits: Int = 0
) : MediaItem(id, name, url, image, headers, type, categoryList) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeString(name)
            writeString(url)
            writeString(image)

            // Headers go out as a presence flag, then a count, then key/value pairs, so null and
            // empty stay distinct: null writes 0, and an empty map writes 1 then 0.
            if (headers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(headers!!.size)
                headers!!.forEach { (key, value) ->
                    writeString(key)
                    writeString(value)
                }
            }

            writeString(type.name)
            // The count comes first so the reader knows how many ints follow.
            writeInt(categoryList.size)
            categoryList.forEach {
                // Each Number is narrowed to Int, so a value such as 2.7 is written as 2.
                writeInt(it.toInt())
            }
            writeString(show)
            writeString(nextShow)
            writeString(overview)
            writeString(tvgId)
            writeString(licenseUrl)
            // Booleans are stored as 1 or 0 ints.
            writeInt(if (supportCast) 1 else 0)
            writeInt(if (isFavorite) 1 else 0)
            writeInt(hits)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stream> = StreamCreator(4)
    }
}
