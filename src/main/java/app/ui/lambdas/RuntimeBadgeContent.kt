/*
 * Groups several composable bodies behind one Function3, with variant choosing the body and
 * minutes as the only captured value. Variant 0 builds a modifier from the p1 list entry at index
 * minutes and passes it to h3_2.a.a. Variants 1 to 5 emit a layout holding an icon call and a text
 * call built from minutes, and any other variant returns a span value chosen by the type of p3.
 * Variants 2 to 5 run identical code; variant 1 differs in alignment, in its icon and text calls,
 * and in where tint and text style are read.
 */
package app.ui.lambdas

import G.V
import G.g0_2
import G.i_2
import N0.j_2
import W3.F0_2
import W3.G0_2
import W3.H0_2
import W3.T
import W3.c0_2
import Y.A3_2
import Y.O_2
import Y.Q_2
import Y.g3_2
import Y.h3_2
import Y.z0_2
import androidx.lifecycle.a0_2
import b0.p_2
import items.FullSpanItem
import kotlin.jvm.internal.Lambda
import o0.n_2
import o0.q_2

// Several composable bodies share this class; variant selects which one runs.
class RuntimeBadgeContent(val minutes: Int, val variant: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
  /**
   * Each branch casts p1, p2 and p3 to what it needs, so a caller must pass the matching types for
   * its variant or the cast throws ClassCastException.
   */
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    return when (variant) {
      0 -> {
        val tabPositions = p1 as List<*>
        val composer = p2 as p_2
        val indicatorDefaults = h3_2.a
        val size = tabPositions.size
        val emptyModifier = n_2.b
        val selectedIndex = minutes
        val modifier: q_2
        // The entry is used only when the list is longer than minutes: with three entries, minutes
        // 1 picks the second one, while minutes 3 fails the check and gets the plain n_2.b
        // modifier.
        if (size > selectedIndex) {
          val tabPosition = tabPositions[selectedIndex] as g3_2
          val offset = g0_2(tabPosition, 10)
          modifier = o0.l_2(offset)
        } else {
          modifier = emptyModifier
        }
        // This call runs in both cases and only the modifier differs; its color argument is field
        // b of the O_2 value that composer.l returns for Q_2.a.
        indicatorDefaults.a(32, 2, 432, (composer.l(Q_2.a) as O_2).b, composer, modifier, null)
        Unit
      }
      1 -> {
        val composer = p2 as p_2
        val intValue = (p3 as Number).toInt()
        // When p3 masked with 0x51 equals 16 and composer.F() is true, only composer.U() runs and
        // no icon or text is emitted.
        if ((intValue and 0x51) == 16 && composer.F()) {
          composer.U()
        } else {
          // Measure policy, key hash, the n() map and the materialized modifier are captured
          // before composer.e0(), so the W and q calls after it receive these values.
          val arrangement = i_2.g(4)
          val alignment = o0.b_2.k
          val modifier = n_2.b
          val measurePolicy = V.a(arrangement, alignment, composer, 54)
          val compositeKeyHash = composer.P
          val localMap = composer.n()
          val materialized = o0.a_2.d(composer, modifier)
          val factory = j_2.b
          // If the composer's field a is not a b0.e_2, b0.d_2.J() is called and a
          // NullPointerException is thrown, so nothing below runs.
          if (composer.a !is b0.e_2) {
            b0.d_2.J()
            throw NullPointerException()
          }
          composer.e0()
          // The same composer.O flag that picks m(factory) over n0() also forces the key-hash
          // update below.
          if (composer.O) {
            composer.m(factory)
          } else {
            composer.n0()
          }
          b0.d_2.W(composer, measurePolicy, j_2.f)
          b0.d_2.W(composer, localMap, j_2.e)
          val setCompositeKeyHash = j_2.g
          // The q call runs when composer.O is set or composer.P() differs from the hash captured
          // above, and is skipped when neither holds.
          if (composer.O || composer.P() != compositeKeyHash) {
            s0.i_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          b0.d_2.W(composer, materialized, j_2.d)
          // Icon and text are emitted after the W and q steps and before composer.r(true), which
          // keeps them between the e0 and r(true) calls.
          val icon = Aa.a_2.H()
          // Unlike variants 2 to 5, the tint comes from method o of what composer.l returns for
          // T.a, and the icon goes through c0_2.a.
          val tint = (composer.l(T.a) as W3.Q_2).o()
          c0_2.a(icon, "Runtime", androidx.compose.foundation.layout.c_2.m(modifier, 16), tint, composer, 432, 0)
          // The label is built by a0_2.i from minutes and " min", and its style is field k of the
          // G0_2 value read for H0_2.a.
          F0_2.b(a0_2.i(StringBuilder(), minutes, " min"), null, 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, (composer.l(H0_2.a) as G0_2).k, composer, 0, 0, 65534)
          // Pairs with composer.e0() above; every path that passes the e0 call reaches this one.
          composer.r(true)
        }
        Unit
      }
      // Alignment o0.b_2.j with flag 6, tint from field j of the O_2 value for Q_2.a, and icon and
      // text through z0_2.a and A3_2.b.
      2 -> {
        val composer = p2 as p_2
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x51) == 16 && composer.F()) {
          composer.U()
        } else {
          val arrangement = i_2.g(4)
          val modifier = n_2.b
          val measurePolicy = V.a(arrangement, o0.b_2.j, composer, 6)
          val compositeKeyHash = composer.P
          val localMap = composer.n()
          val materialized = o0.a_2.d(composer, modifier)
          val factory = j_2.b
          if (composer.a !is b0.e_2) {
            b0.d_2.J()
            throw NullPointerException()
          }
          composer.e0()
          if (composer.O) {
            composer.m(factory)
          } else {
            composer.n0()
          }
          b0.d_2.W(composer, measurePolicy, j_2.f)
          b0.d_2.W(composer, localMap, j_2.e)
          val setCompositeKeyHash = j_2.g
          if (composer.O || composer.P() != compositeKeyHash) {
            s0.i_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          b0.d_2.W(composer, materialized, j_2.d)
          val icon = Aa.a_2.H()
          val tint = (composer.l(Q_2.a) as O_2).j
          z0_2.a(icon, "Runtime", androidx.compose.foundation.layout.c_2.m(modifier, 16), tint, composer, 432, 0)
          val text = a0_2.i(StringBuilder(), minutes, " min")
          // Null fills the argument slot where variant 1 passes its style, so no style is set
          // here.
          A3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            0, 0, 131070)
          composer.r(true)
        }
        Unit
      }
      // Identical to variant 2; a change to any of variants 2 to 5 must be copied to the others to
      // keep them alike.
      3 -> {
        val composer = p2 as p_2
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x51) == 16 && composer.F()) {
          composer.U()
        } else {
          val arrangement = i_2.g(4)
          val modifier = n_2.b
          val measurePolicy = V.a(arrangement, o0.b_2.j, composer, 6)
          val compositeKeyHash = composer.P
          val localMap = composer.n()
          val materialized = o0.a_2.d(composer, modifier)
          val factory = j_2.b
          if (composer.a !is b0.e_2) {
            b0.d_2.J()
            throw NullPointerException()
          }
          composer.e0()
          if (composer.O) {
            composer.m(factory)
          } else {
            composer.n0()
          }
          b0.d_2.W(composer, measurePolicy, j_2.f)
          b0.d_2.W(composer, localMap, j_2.e)
          val setCompositeKeyHash = j_2.g
          if (composer.O || composer.P() != compositeKeyHash) {
            s0.i_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          b0.d_2.W(composer, materialized, j_2.d)
          val icon = Aa.a_2.H()
          val tint = (composer.l(Q_2.a) as O_2).j
          z0_2.a(icon, "Runtime", androidx.compose.foundation.layout.c_2.m(modifier, 16), tint, composer, 432, 0)
          val text = a0_2.i(StringBuilder(), minutes, " min")
          A3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            0, 0, 131070)
          composer.r(true)
        }
        Unit
      }
      4 -> {
        val composer = p2 as p_2
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x51) == 16 && composer.F()) {
          composer.U()
        } else {
          val arrangement = i_2.g(4)
          val modifier = n_2.b
          val measurePolicy = V.a(arrangement, o0.b_2.j, composer, 6)
          val compositeKeyHash = composer.P
          val localMap = composer.n()
          val materialized = o0.a_2.d(composer, modifier)
          val factory = j_2.b
          if (composer.a !is b0.e_2) {
            b0.d_2.J()
            throw NullPointerException()
          }
          composer.e0()
          if (composer.O) {
            composer.m(factory)
          } else {
            composer.n0()
          }
          b0.d_2.W(composer, measurePolicy, j_2.f)
          b0.d_2.W(composer, localMap, j_2.e)
          val setCompositeKeyHash = j_2.g
          if (composer.O || composer.P() != compositeKeyHash) {
            s0.i_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          b0.d_2.W(composer, materialized, j_2.d)
          val icon = Aa.a_2.H()
          val tint = (composer.l(Q_2.a) as O_2).j
          z0_2.a(icon, "Runtime", androidx.compose.foundation.layout.c_2.m(modifier, 16), tint, composer, 432, 0)
          val text = a0_2.i(StringBuilder(), minutes, " min")
          A3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            0, 0, 131070)
          composer.r(true)
        }
        Unit
      }
      5 -> {
        val composer = p2 as p_2
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x51) == 16 && composer.F()) {
          composer.U()
        } else {
          val arrangement = i_2.g(4)
          val modifier = n_2.b
          val measurePolicy = V.a(arrangement, o0.b_2.j, composer, 6)
          val compositeKeyHash = composer.P
          val localMap = composer.n()
          val materialized = o0.a_2.d(composer, modifier)
          val factory = j_2.b
          if (composer.a !is b0.e_2) {
            b0.d_2.J()
            throw NullPointerException()
          }
          composer.e0()
          if (composer.O) {
            composer.m(factory)
          } else {
            composer.n0()
          }
          b0.d_2.W(composer, measurePolicy, j_2.f)
          b0.d_2.W(composer, localMap, j_2.e)
          val setCompositeKeyHash = j_2.g
          if (composer.O || composer.P() != compositeKeyHash) {
            s0.i_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          b0.d_2.W(composer, materialized, j_2.d)
          val icon = Aa.a_2.H()
          val tint = (composer.l(Q_2.a) as O_2).j
          z0_2.a(icon, "Runtime", androidx.compose.foundation.layout.c_2.m(modifier, 16), tint, composer, 432, 0)
          val text = a0_2.i(StringBuilder(), minutes, " min")
          A3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            0, 0, 131070)
          composer.r(true)
        }
        Unit
      }
      else -> {
        // Full-span items take the whole row, everything else a single cell.
        val span = A7.m_2.c(if (p3 is FullSpanItem) minutes else 1)
        I.b_2(span)
      }
    }
  }
}
