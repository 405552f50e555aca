/*
 * Runs action according to kind: 0 to 24 call it and return Unit, 25 validates the File it returns
 * and passes its absolute file to i6.e_2.K, 28 calls it and returns true, and any other kind
 * returns true after calling it, or false when action is null.
 */
package app.ui2

import app.ui.list.NoOpAction
import java.io.File
import kotlin.jvm.internal.Lambda

final class ActionRunner(
    val kind: Int = 21,
    val action: Function0<Any?>? = NoOpAction.INSTANCE
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val unit = Unit
        return when (kind) {
            in 0..24 -> {
                // The !! throws NullPointerException here, and in kinds 25 and 28, when action is
                // null; the defaults give kind 21 with NoOpAction.INSTANCE.
                action!!.invoke()
                unit
            }

            25 -> {
                val file = action!!.invoke() as File
                val name = file.getName()
                val delimiter: Char = '.'
                if (!Ga.i_2.L0(delimiter, name, "").equals("preferences_pb")) {
                    val s =
                        "File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb"
                    throw IllegalStateException(s.toString())
                }
                return i6.e_2.K(file.absoluteFile)
            }

            28 -> {
                action!!.invoke()
                true
            }
            26, 27 -> {
                if (action != null) {
                    action.invoke()
                    true
                } else
                    false
            }
                else -> {
                    if (action != null) {
                        action.invoke()
                        true
                    } else
                        false
                }
        }
    }
}
