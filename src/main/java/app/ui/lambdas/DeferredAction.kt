/*
 * Bundles several no-argument actions in one Function0: variant picks the body at invoke time, and
 * source, target and index carry its inputs. Variant 0 hands source and a FetchSuspendLambda block
 * to F_2.z. Variant 1 and the fallback hand S_2.k(viewModel) and a refresh continuation to F_2.z.
 * Variant 2 returns a descriptor array.
 */
package app.ui.lambdas

import Ia.D_2
import Ia.F_2
import Ia.O_2
import Ua.j_2
import Ua.l_2
import Wa.x_2
import androidx.lifecycle.S_2
import kotlin.jvm.internal.Lambda
import app.model.Stream
import app.playlist.FavoritesViewModel
import app.playlist.RefreshAfterLoadContinuation
import app.playlist.RefreshAfterSaveContinuation

class DeferredAction : Lambda<Any?>, Function0<Any?> {
  /**
   * The first constructor always sets 2; the second takes the value from its caller.
   */
  val variant: Int
  val index: Int
  val source: Any?
  val target: Any?

  constructor(count: Int, name: String, descriptor: x_2) : super(0) {
    variant = 2
    index = count
    source = name
    target = descriptor
  }

  constructor(source: Any?, target: Any?, index: Int, variant: Int) : super(0) {
    this.variant = variant
    this.source = source
    this.target = target
    this.index = index
  }

  override fun invoke(): Any? {
    return when (variant) {
      0 -> {
        val position = index
        val state = target as K.e_2
        val block = FetchSuspendLambda(state, position)
        F_2.z(source as D_2, null, 0, block, 3)
        Unit
      }
      1 -> {
        val stream = source as Stream
        val isFavorite = stream.isFavorite
        val position = index
        val viewModel = target as FavoritesViewModel
        // A stream already flagged favorite gets RefreshAfterLoadContinuation and any other gets
        // RefreshAfterSaveContinuation; both receive the view model, the position and the stream
        // id.
        if (isFavorite) {
          val id = stream.id
          F_2.z(S_2.k(viewModel), O_2.b, 0, RefreshAfterLoadContinuation(viewModel, position, id, null), 2)
        } else {
          val id = stream.id
          F_2.z(S_2.k(viewModel), O_2.b, 0, RefreshAfterSaveContinuation(viewModel, position, id, null), 2)
        }
        Unit
      }
      2 -> {
        val count = index
        // Index sets the array length, so 0 yields an empty array and target.e needs at least
        // index entries; each name is source, a dot, then e[i], so "list" and "item" give
        // "list.item".
        val descriptors = arrayOfNulls<Ua.g_2>(count)
        for (i in 0 until count) {
          descriptors[i] = Aa.a_2.j((source as String) + "." + (target as x_2).e[i], l_2.j, emptyArray<Ua.g_2>(), j_2.d)
        }
        descriptors
      }
      else -> {
        val stream = source as Stream
        val isFavorite = stream.isFavorite
        val position = index
        val viewModel = target as FavoritesViewModel
        if (isFavorite) {
          val id = stream.id
          F_2.z(S_2.k(viewModel), O_2.b, 0, RefreshAfterLoadContinuation(viewModel, position, id, null), 2)
        } else {
          val id = stream.id
          F_2.z(S_2.k(viewModel), O_2.b, 0, RefreshAfterSaveContinuation(viewModel, position, id, null), 2)
        }
        Unit
      }
    }
  }
}
