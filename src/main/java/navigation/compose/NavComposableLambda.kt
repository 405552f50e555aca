/*
 * Supplies the screen content for navigation destinations as one four-argument lambda class, where
 * caseIndex picks which composable is called with the given composer. The companion holds one
 * shared instance per case, and each call passes a scope, a back-stack entry, a composer and
 * change flags.
 */
package navigation.compose

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.cast.ui.MainScreen
import app.cast.ui.SearchField
import app.cast.ui.CastScreens
import app.cast.ui.profileScreen
import app.cast.ui2.ListHelper
import app.cast.ui2.ListItemHelper
import app.player.ui2.PlayerComposables
import app.player.ui2.playlistScreen
import app.player.ui2.statusSnackbar
import app.transition.NavHostScope
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Content lambdas of the composable destinations, selected by [caseIndex].
 */
class NavComposableLambda(
    arity: Int,
    @JvmField val caseIndex: Int
) : Lambda<Unit>(arity), Function4<NavHostScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: NavHostScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Cases 0, 4 and 5 draw nothing, and only the last branch reads entry; scope and changed
        // are not passed on to any callee.
        when (caseIndex) {
            0 -> {
            }

            1 -> {
                statusSnackbar(0, composer)
            }

            2 -> {
                SearchField(0, composer)
            }

            3 -> {
                profileScreen(null, null, composer, 0)
            }

            4 -> {
            }

            5 -> {
            }

            6 -> {
                // Calls the same composable as the fallback branch, but with no code argument and
                // a final argument of 3 instead of 1.
                PlayerComposables.SearchField(null, null, composer, 0, 3)
            }

            7 -> {
                playlistScreen(null, null, null, null, composer, 0)
            }

            8 -> {
                MainScreen(null, composer, 0)
            }

            9 -> {
                CastScreens.castScreen(null, composer, 0)
            }
            10 -> {
                ListItemHelper.listItem(null, composer, 0)
            }
            11 -> {
                ListHelper.MainScreen(null, composer, 0)
            }
            else -> {
                // Fallback for case 12 and any unlisted index. It reads the "code" string from the
                // entry's arguments and uses an empty string when there are no arguments or no
                // such key, so the callee never receives null here.
                val bundle = entry.arguments
                var code: String? = null
                if (bundle != null) {
                    code = bundle.getString("code")
                }
                if (code == null) {
                    code = ""
                }
                PlayerComposables.SearchField(null, code, composer, 0, 1)
            }
        }
    }

    companion object {
        /**
         * Arity 4 matches the Function4 signature; the instances differ only in caseIndex, and
         * content12 reaches the fallback branch.
         */
        public val content0 = NavComposableLambda(4, 0)
        public val content1 = NavComposableLambda(4, 1)
        public val content2 = NavComposableLambda(4, 2)
        public val content3 = NavComposableLambda(4, 3)
        public val content4 = NavComposableLambda(4, 4)
        public val content5 = NavComposableLambda(4, 5)
        public val content6 = NavComposableLambda(4, 6)
        public val content7 = NavComposableLambda(4, 7)
        public val content8 = NavComposableLambda(4, 8)
        public val content9 = NavComposableLambda(4, 9)
        public val content10 = NavComposableLambda(4, 10)
        public val content11 = NavComposableLambda(4, 11)
        public val content12 = NavComposableLambda(4, 12)
    }
}
