/*
 * Holds one movie's details and parcels them field by field. createFromParcel must read in exactly
 * the order writeToParcel writes, ending with the category count and its key/name pairs. Every
 * String is read back with !!, which holds because every String field here is non-null.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Movie(
    override val id: Int,
    override val name: String,
    override val poster: String,
    override val backdrop: String = "",
    val url: String = "",
    val language: String = "",
    val quality: String = "",
    val release: String,
    val imdbId: Int,
    val overview: String = "",
    val runtime: Int = 0,
    val rating: Float = 0f,
    override var categories: MutableMap<Number, String> = mutableMapOf()

) : ListSpec(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(name)
            writeString(poster)
            writeString(backdrop)
            writeString(url)
            writeString(language)
            writeString(quality)
            writeString(release)
            writeInt(imdbId)
            writeString(overview)
            writeInt(runtime)
            writeFloat(rating)
            // Keys are written as ints, so after reading they are Int; keys of different Number
            // types with the same int value, such as 3 and 3L, end up as one entry holding the
            // later name.
            writeInt(categories.size)
            categories.forEach {
                writeInt(it.key.toInt())
                writeString(it.value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Movie> {

        override fun createFromParcel(parcel: Parcel) = Movie(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readFloat(),
            (0 until parcel.readInt()).associateBy({
                // For each index associateBy reads the key before the value, matching the write
                // order.
                parcel.readInt() as Number
            }, {
                parcel.readString()!!
            }).toMutableMap()
        )

        override fun newArray(size: Int): Array<Movie?> = arrayOfNulls(size)
    }
}
