// The Parcelable creator Stream names as StreamCreator(4), missing from the tree: the smallest
// version, reading a Stream in the order Stream.writeToParcel writes it. Only kind 4 (Stream) is
// known. Written by the player's developer; the data layer's version, if it has one, replaces this.
package app.model

import android.os.Parcel
import android.os.Parcelable

class StreamCreator(private val kind: Int) : Parcelable.Creator<Stream> {

    override fun createFromParcel(parcel: Parcel): Stream {
        check(kind == 4) { "StreamCreator($kind) makes no Stream" }
        val id = parcel.readInt()
        val name = parcel.readString()!!
        val url = parcel.readString()!!
        val image = parcel.readString()
        val headers = if (parcel.readInt() == 0) null else {
            val count = parcel.readInt()
            val map = LinkedHashMap<String, String>()
            repeat(count) { map[parcel.readString()!!] = parcel.readString()!! }
            map
        }
        val type = ContentKind.valueOf(parcel.readString()!!)
        val categories = ArrayList<Number>()
        repeat(parcel.readInt()) { categories.add(parcel.readInt()) }
        return Stream(
            id = id,
            name = name,
            url = url,
            image = image,
            headers = headers,
            type = type,
            categoryList = categories,
            show = parcel.readString()!!,
            nextShow = parcel.readString()!!,
            overview = parcel.readString()!!,
            tvgId = parcel.readString(),
            licenseUrl = parcel.readString(),
            supportCast = parcel.readInt() == 1,
            isFavorite = parcel.readInt() == 1,
            hits = parcel.readInt(),
        )
    }

    override fun newArray(size: Int): Array<Stream?> = arrayOfNulls(size)
}
