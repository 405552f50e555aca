/*
 * Base parcelable media entry whose fields subclasses such as Link override. Its own writeToParcel
 * and CREATOR use a different order from Link's: the headers block comes before the type name and
 * the category list comes last, so the two parcel formats are not interchangeable.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

open class MediaItem(
    open val id: Int = 0,
    open val name: String = "",
    open var url: String = "",
    open val image: String? = null,
    open val headers: Map<String, String>? = null,
    open val type: ContentKind = ContentKind.TV,
    open val categoryList: List<Number> = mutableListOf()

) : Parcelable {

    /**
     * Final, so no subclass can change it; 0 means the contents hold no file descriptors.
     */
    final override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(name)
            writeString(url)
            writeString(image)
            headers?.let { headers ->
                writeInt(1)
                writeInt(headers.size)
                headers.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            } ?: run { writeInt(0) }
            writeString(type.name)
            writeInt(categoryList.size)
            // Each Number is truncated to an Int, so 2.7 comes back as 2, and the reader rebuilds
            // the list as Ints.
            categoryList.map { it.toInt() }.forEach { writeInt(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {

        override fun createFromParcel(parcel: Parcel) = MediaItem(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            // a leading 0/1 flag tells whether the headers were written
            if (parcel.readInt() == 0) null
            else (0 until parcel.readInt()).associateBy({
                parcel.readString()!!
            }, {
                parcel.readString()!!
            }),
            ContentKind.valueOf(parcel.readString()!!),
            (0 until parcel.readInt()).mapTo(mutableListOf<Number>()) {
                parcel.readInt()
            }
        )

        override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
    }
}
