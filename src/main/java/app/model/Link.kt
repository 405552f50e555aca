/*
 * Describes one playable link and flattens it into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree on the field order: id, url, quality, language, resolution,
 * name, server, type name, headers block, proxy, download flag. Link writes neither image nor
 * categoryList from MediaItem, so those keep their defaults after a round trip.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.net.URL
import u7.b_2

data class Link(
    override var id: Int = 0,
    @b_2("url")
    override var url: String = "",
    @b_2("quality")
    var quality: String = "",
    @b_2("language")
    var language: String = "",
    @b_2("resolution")
    var resolution: String? = "",
    @b_2("title")
    override var name: String = "",
    @b_2("server")
    val server: String = "",
    override val type: ContentKind = ContentKind.UNSPECIFIED,
    @b_2("headers")
    override val headers: Map<String, String>? = null,
    var proxy: Int = 0,
    val downloadSupported: Boolean = false
) : MediaItem() {

    /**
     * The checks run in order and the first that passes picks the icon; a language matching
     * neither falls back to ic_eng.
     */
    val languageIcon: Int
        get() = when {
            Ga.i_2.j0(language, "lat", false) -> R.drawable.ic_lat
            Ga.i_2.j0(language, "spa", false) -> R.drawable.ic_spa
            else -> R.drawable.ic_eng
        }

    /**
     * The url is parsed again on every read; one that java.net.URL rejects, for example one with
     * no protocol, yields an empty string instead of an exception.
     */
    val host: String
        get() = try {
            URL(url).host
        } catch (ex: Exception) {
            ""
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(url)
            writeString(quality)
            writeString(language)
            writeString(resolution)
            writeString(name)
            writeString(server)
            writeString(type.name)
            // The block is a 1 flag, the entry count, then key and value per entry, so {"a":"b"}
            // becomes 1, 1, "a", "b"; null headers write just a 0.
            headers?.let { headers ->
                writeInt(1)
                writeInt(headers.size)
                headers.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            } ?: run {
                writeInt(0)
            }
            writeInt(proxy)
            writeInt(if (downloadSupported) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Link> {

        override fun createFromParcel(parcel: Parcel) = Link(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            ContentKind.valueOf(parcel.readString()!!),
            // a leading 0/1 flag tells whether the headers were written
            if (parcel.readInt() == 0) null
            else (0 until parcel.readInt()).associateBy({ parcel.readString()!! }, { parcel.readString()!! }),
            parcel.readInt(),
            parcel.readInt() == 1
        )

        override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
    }
}
