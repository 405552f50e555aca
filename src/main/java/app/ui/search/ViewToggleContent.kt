/*
 * Draws one of two icon pairs chosen by a captured layout flag. CenteredTopBarContent builds kind
 * 0 with its `$showOverflow` value and hands it to j0.b_2.b, so that flag decides whether the grid
 * vector or A7.m_2.w() is shown. Each invoke makes the same changed-mask check as TopBarIcons
 * before drawing anything. Only the kind 0 grid branch builds and stores a vector.
 */
package app.ui.search

import A.U0_2
import Y.z0_2
import b0.p_2
import jb.l_2
import kotlin.jvm.internal.Lambda
import v0.T
import v0.u_2

// Toggle icon lambdas; [kind] 0 draws the layout toggle, any other kind the second icon pair.
class ViewToggleContent(@JvmField val `$listLayout`: Boolean, @JvmField val kind: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val currentComposer = p1 as p_2
                // With 0xb as the mask, a changed value of 2 or 6 leads to U() alone when F() is
                // true, while 3 always draws.
                if (((p2 as Number).toInt() and 0xb) == 2 && currentComposer.F()) {
                    currentComposer.U()
                } else {
                    var icon: B0.f_2?
                    if (`$listLayout`) {
                        // The grid vector is built once and cached.
                        icon = l_2.c
                        // The stored vector lives in the shared field l_2.c and is consulted only
                        // when `$listLayout` is true; once it is set, later calls skip the path
                        // below.
                        if (icon == null) {
                            val builder = B0.e_2("Filled.GridView", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = T(u_2.b)
                            val path = U0_2(1)
                            // Eight sub-paths follow, each opened by A and closed by o(), and all
                            // are added as path.b in one call after the last.
                            path.A(3.0f, 3.0f)
                            path.F(8.0f)
                            path.x(8.0f)
                            path.y(11.0f, 3.0f)
                            path.y(3.0f, 3.0f)
                            path.o()
                            path.A(9.0f, 9.0f)
                            path.y(5.0f, 9.0f)
                            path.y(5.0f, 5.0f)
                            path.x(4.0f)
                            path.F(4.0f)
                            path.o()
                            path.A(3.0f, 13.0f)
                            path.F(8.0f)
                            path.x(8.0f)
                            path.F(-8.0f)
                            path.y(3.0f, 13.0f)
                            path.o()
                            path.A(9.0f, 19.0f)
                            path.y(5.0f, 19.0f)
                            path.F(-4.0f)
                            path.x(4.0f)
                            path.F(4.0f)
                            path.o()
                            path.A(13.0f, 3.0f)
                            path.F(8.0f)
                            path.x(8.0f)
                            path.y(21.0f, 3.0f)
                            path.x(-8.0f)
                            path.o()
                            path.A(19.0f, 9.0f)
                            path.x(-4.0f)
                            path.y(15.0f, 5.0f)
                            path.x(4.0f)
                            path.F(4.0f)
                            path.o()
                            path.A(13.0f, 13.0f)
                            path.F(8.0f)
                            path.x(8.0f)
                            path.F(-8.0f)
                            path.x(-8.0f)
                            path.o()
                            path.A(19.0f, 19.0f)
                            path.x(-4.0f)
                            path.F(-4.0f)
                            path.x(4.0f)
                            path.F(4.0f)
                            path.o()
                            // The third argument is 1 here, while the menu vector in TopBarIcons
                            // passes 0.
                            B0.e_2.a(builder, path.b, 1, fill)
                            icon = builder.b()
                            l_2.c = icon
                        }
                    } else {
                        // The list-off branch draws A7.m_2.w() directly and stores nothing.
                        icon = A7.m_2.w()
                    }
                    z0_2.a(icon, "ToggleView", null, 0L, currentComposer, 48, 12)
                }
                return Unit
            }
            else -> {
                val currentComposer = p1 as p_2
                if (((p2 as Number).toInt() and 0xb) == 2 && currentComposer.F()) {
                    currentComposer.U()
                } else {
                    // The second pair swaps on the same flag, using rb.b_2.y() when `$listLayout`
                    // is true and a.a_2.C() otherwise, with a fixed description.
                    z0_2.a(if (`$listLayout`) rb.b_2.y() else a.a_2.C(), "Localized description", null, 0L, currentComposer, 48, 12)
                }
                return Unit
            }
        }
    }
}
