// Holder for the compiled code's merged helper class "a.a_2", with the one member the bundled ad
// SDK's ApiClient calls: K parses a media type strictly (as OkHttp's MediaType.get does) into the
// short-named media type of stubs/ab; a malformed one raises IllegalArgumentException. For the plans
// screen: L = rememberScrollState(), S = Modifier.verticalScroll(state). For the view toggle: C, the
// list layout's icon.
package a

import ab.w_2
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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

    @JvmStatic
    fun L(composer: Composer): ScrollState = rememberScrollState()

    @JvmStatic
    fun S(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** The icon of the list layout (what the view toggle shows while the grid is shown). */
    @JvmStatic
    fun C(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Filled", "ViewList")
}
