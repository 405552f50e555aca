// The app's parcel creator of Stream (missing from the tree; kind is the merged creator's switch
// value, 4 for streams): reads the fields in the order Stream.writeToParcel writes them.
package app.model

import android.os.Parcel
import android.os.Parcelable

class StreamCreator(@JvmField val kind: Int) : Parcelable.Creator<Stream> {
    override fun createFromParcel(parcel: Parcel): Stream {
        val id = parcel.readInt()
        val name = parcel.readString()!!
        val url = parcel.readString()!!
        val image = parcel.readString()
        val headers = if (parcel.readInt() == 0) null
        else (0 until parcel.readInt()).associate { parcel.readString()!! to parcel.readString()!! }
        val type = ContentKind.valueOf(parcel.readString()!!)
        val categories = (0 until parcel.readInt()).map { parcel.readInt() as Number }
        return Stream(
            id, name, url, image, headers, type, categories,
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
