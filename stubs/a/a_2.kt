// Holder for the compiled code's merged helper class "a.a_2", with the one member the bundled ad
// SDK's ApiClient calls: K parses a media type strictly (as OkHttp's MediaType.get does) into the
// short-named media type of stubs/ab; a malformed one raises IllegalArgumentException. For the plans
// screen: L = rememberScrollState(), S = Modifier.verticalScroll(state). For the view toggle: C, the
// list layout's icon. O(kClass) is kotlinx.serialization's serializerOrNull (the class's serializer
// in the short-named shape, Sa.a_2). m(state, value) sets a state's value (a real-named state, or one
// typed b0.W / b0.MutableState as the compiled Java coroutines hold it).
package a

import ab.w_2
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializerOrNull
import okhttp3.MediaType.Companion.toMediaType
import kotlin.reflect.KClass

object a_2 {
    @JvmStatic
    fun m(state: androidx.compose.runtime.MutableState<Any?>, value: Any?) {
        state.value = value
    }

    /** The same, for a state typed under its short name (app/compose/StateUpdater). */
    @JvmStatic
    fun m(state: b0.W<Any?>, value: Any?) {
        state.value = value
    }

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

    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    fun O(kClass: KClass<*>): Sa.a_2? = kClass.serializerOrNull()?.let { Sa.a_2.wrap(it) }

    /** The icon of the list layout (what the view toggle shows while the grid is shown). */
    @JvmStatic
    fun C(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Filled", "ViewList")
}
