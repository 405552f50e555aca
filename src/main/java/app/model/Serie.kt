/*
 * Holds one series' details and parcels them like Movie, but without url, language and quality,
 * and with releaseDate in place of release. The read order in createFromParcel mirrors
 * writeToParcel and ends with the category count followed by key/name pairs.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Serie(
    override val id: Int = 0,
    override val name: String = "",
    override val poster: String = "",
    override val backdrop: String = "",
    val releaseDate: String = "",
    val imdbId: Int = 0,
    val overview: String = "",
    val runtime: Int = 0,
    val rating: Float = 0f,
    override var categories: MutableMap<Number, String> = mutableMapOf()

) : ListSpec(), Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(name)
            writeString(poster)
            writeString(backdrop)
            writeString(releaseDate)
            writeInt(imdbId)
            writeString(overview)
            writeInt(runtime)
            writeFloat(rating)
            // Number keys are narrowed with toInt, so a key of 4.9 reads back as 4, and keys
            // sharing an int value merge into one entry.
            writeInt(categories.size)
            categories.forEach {
                writeInt(it.key.toInt())
                writeString(it.value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Serie> {

        override fun createFromParcel(parcel: Parcel) = Serie(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readFloat(),
            (0 until parcel.readInt()).associateBy({ parcel.readInt() as Number }, { parcel.readString()!! }).toMutableMap()
        )

        override fun newArray(size: Int): Array<Serie?> = arrayOfNulls(size)
    }
}
