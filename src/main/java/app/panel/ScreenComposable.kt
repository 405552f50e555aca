package app.panel

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** A dialog's text from a state: kind 4 is its title, kind 5 its message. */
class ScreenComposable(private val kind: Int, private val text: MutableState<*>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = Text(text.value as String? ?: "")
}
