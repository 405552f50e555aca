package misc

import android.content.Context

/** The context actions beyond those ContextActionLambda names; none is known, so they do nothing. */
object ContextHelper {
    @JvmStatic
    fun execute(context: Context): Any = Unit
}
