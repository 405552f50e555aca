/*
 * Zero-argument click action chosen by descriptor: 0 and 2 open Playlists, 1 opens Premium, 3
 * opens PlaylistsAdd, 4 to 7 pop the back stack, and any other value returns a new NavAction
 * instead of Unit.
 */
package app.ui3

import kotlin.jvm.internal.Lambda
import model.NavRoute
import nav.NavAction
import nav.NavController

class NavigationAction(
  @JvmField val navController: NavController?,
  @JvmField val descriptor: Int
) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    when (descriptor) {
      0 -> {
        val s: String = NavRoute.Playlists.route()
        navController!!.navigate(s)
      }

      1 -> {
        val s: String = NavRoute.Premium.route()
        navController!!.navigate(s)
      }

      2 -> {
        val s: String = NavRoute.Playlists.route()
        navController!!.navigate(s)
      }

      3 -> {
        // Only here does a null controller quietly do nothing; descriptors 0 to 2, 4 and 5 throw
        // on null through !!.
        if (navController == null) {
          return Unit
        }
        val s: String = NavRoute.PlaylistsAdd.route()
        navController.navigate(s)
      }

      4 -> navController!!.popBackStack()
      5 -> navController!!.popBackStack()
      6 -> navController?.popBackStack()
      7 -> navController?.popBackStack()
      else -> {
        return NavAction()
      }
    }

    return Unit
  }
}
