// Holder for the compiled code's merged helper class "a.a_2", with the one member the bundled ad
// SDK's ApiClient calls and the view toggle's icon (C): K parses a media type strictly (as OkHttp's MediaType.get does) into the
// short-named media type of stubs/ab; a malformed one raises IllegalArgumentException.
package a

import ab.w_2
import okhttp3.MediaType.Companion.toMediaType

object a_2 {
    @JvmStatic
    fun K(mediaType: String): w_2 {
        val parsed = mediaType.toMediaType()
        val parameters = mediaType.split(';').drop(1).map { it.trim() }.filter { it.isNotEmpty() }.flatMap { parameter ->
            val name = parameter.substringBefore('=').trim()
            val value = parameter.substringAfter('=', "").trim().removeSurrounding("\"")
            listOf(name, value)
        }
        return w_2(mediaType, parsed.type, parameters.toTypedArray())
    }

    /** The icon of the list layout (what the view toggle shows while the grid is shown). */
    @JvmStatic
    fun C(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Filled", "ViewList")
}
