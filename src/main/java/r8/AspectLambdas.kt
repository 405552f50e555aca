// The aspect screen's (app.support3.AspectRatioScreen) lambdas under the short name "r8", missing
// from the first commit and written from their callers. Where the first commit shows what a
// lambda does (a dialog's dismissal, the panel's back action) it does that; the dialogs' buttons,
// their texts and the controls overlay are app composables whose bodies are lost: each records an
// empty node. The two effects' bodies are lost too and do nothing.
package r8

import Y.k0
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.emitNode
import b0.W

/** kind 0: back closes the side panel; kinds 2 and 4: a dialog's dismissal hides it. */
class r_2(@JvmField val context: Context, @JvmField val state: W<Any?>, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> state.value = k0.Closed
            2, 4 -> state.value = false
            else -> throw IllegalStateException("r8.r_2 kind $kind")
        }
        return Unit
    }
}

/** The side panel's effect (keyed on false): its body is not in the first commit. */
class s_2(@JvmField val key: Boolean, @JvmField val panelState: W<Any?>, @JvmField val completion: Any?) : ya.e_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** The controls' effect (keyed on their visibility): its body is not in the first commit. */
class t(@JvmField val controlsVisible: W<Any?>, @JvmField val lastInteraction: b0.c0_2, @JvmField val completion: Any?) : ya.e_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** The confirm button of dialog [kind] (0-2): an app composable whose body is lost. */
class u_2(@JvmField val context: Context, @JvmField val state: W<Any?>, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        emitNode("r8.u_2.$kind", composer = composer) {}
    }
}

/** The dialogs' fixed texts (a, b the first dialog's; c, d the others'): bodies lost, empty nodes. */
object m_2 {
    @JvmField val a = j0.a_2(Empty("r8.m_2.a"), false, 0)
    @JvmField val b = j0.a_2(Empty("r8.m_2.b"), false, 0)
    @JvmField val c = j0.a_2(Empty("r8.m_2.c"), false, 0)
    @JvmField val d = j0.a_2(Empty("r8.m_2.d"), false, 0)

    private class Empty(private val name: String) : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            emitNode(name, composer = composer) {}
        }
    }
}

/** The controls overlay shown while the controls are visible: an app composable whose body is lost. */
class w_2(
    @JvmField val item: Any?, @JvmField val aspectRatio: String, @JvmField val e: Boolean, @JvmField val lastInteraction: Any?,
    @JvmField val dirty: Int, @JvmField val thirdDialog: W<Any?>, @JvmField val secondDialog: W<Any?>,
    @JvmField val panelState: W<Any?>, @JvmField val panelFlag: W<Any?>, @JvmField val visible: Any?, @JvmField val modifier: Any?,
    @JvmField val firstDialog: W<Any?>, @JvmField val controlsVisible: W<Any?>,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        emitNode("r8.w_2", composer = composer) {}
    }
}
