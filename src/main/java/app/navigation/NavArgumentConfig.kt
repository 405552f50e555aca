/*
 * Sets the type of a navigation argument from a kind number. Fourteen shared instances, ARG_0
 * through ARG_13, are handed to navArgument when routes are registered.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

/**
 * The only state is the kind, so one instance can be reused for arguments of many routes.
 */
class NavArgumentConfig(
    arity: Int,
    private val kind: Int
) : Lambda<Unit>(arity),
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        // Category names are strings; every other argument is an int.
        val type = if (kind == 10 || kind !in 0..12) NavType.StringType else NavType.IntType
        p1.type = type
    }

    companion object {
        val ARG_0 = NavArgumentConfig(1, 0)
        val ARG_1 = NavArgumentConfig(1, 1)

        val ARG_2 = NavArgumentConfig(1, 2)
        val ARG_3 = NavArgumentConfig(1, 3)
        val ARG_4 = NavArgumentConfig(1, 4)
        val ARG_5 = NavArgumentConfig(1, 5)

        val ARG_6 = NavArgumentConfig(1, 6)
        val ARG_7 = NavArgumentConfig(1, 7)

        val ARG_8 = NavArgumentConfig(1, 8)
        val ARG_9 = NavArgumentConfig(1, 9)
        val ARG_10 = NavArgumentConfig(1, 10)

        val ARG_11 = NavArgumentConfig(1, 11)
        val ARG_12 = NavArgumentConfig(1, 12)
        val ARG_13 = NavArgumentConfig(1, 13)
    }
}
