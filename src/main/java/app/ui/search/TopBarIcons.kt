/*
 * Four shared icon lambdas draw the search top bar's icons through z0_2.a. Each invoke first masks
 * the changed argument with 0xb; a result of 2 together with F() leads to U() alone, and otherwise
 * the icon is drawn. Kinds 0 and 1 take their text from k.l0 with a resource id, and kinds 2 and 3
 * use fixed strings.
 */
package app.ui.search

import A.U0_2
import B0.H_2
import I5.k
import Y.z0_2
import b0.p_2
import jb.l_2
import kotlin.jvm.internal.Lambda
import v0.T
import v0.u_2

// Icon content lambdas of the search top bar; [kind] selects the icon that is drawn.
class TopBarIcons(arity: Int, @JvmField val kind: Int) : Lambda<Any>(arity), Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val unit = Unit
        when (kind) {
            0 -> {
                val composer = p1 as p_2
                // 0xb keeps bits 0, 1 and 3: a changed value of 6 masks to 2 and can take the U()
                // path, while 3 masks to 3 and always draws.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                    composer.U()
                } else {
                    z0_2.a(jb.d_2.D(), k.l0(2131820582, composer), null, 0L, composer, 0, 12)
                }
                return unit
            }
            1 -> {
                val composer = p1 as p_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                    composer.U()
                } else {
                    // The menu vector is built once and cached.
                    var menuIcon = F0.c_2.d
                    // Because of the null test on the shared field F0.c_2.d, whatever vector is
                    // already stored there is drawn unchanged; the path below runs only while that
                    // field is null.
                    if (menuIcon == null) {
                        val builder = B0.e_2("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = H_2.a
                        val fill = T(u_2.b)
                        val path = U0_2(1)
                        path.A(3.0f, 18.0f)
                        path.x(18.0f)
                        path.F(-2.0f)
                        path.y(3.0f, 16.0f)
                        path.F(2.0f)
                        path.o()
                        path.A(3.0f, 13.0f)
                        path.x(18.0f)
                        path.F(-2.0f)
                        path.y(3.0f, 11.0f)
                        path.F(2.0f)
                        path.o()
                        path.A(3.0f, 6.0f)
                        path.F(2.0f)
                        path.x(18.0f)
                        path.y(21.0f, 6.0f)
                        path.y(3.0f, 6.0f)
                        path.o()
                        // The three sub-paths, each closed by o(), are added together as path.b
                        // with the solid fill before builder.b() produces the vector.
                        B0.e_2.a(builder, path.b, 0, fill)
                        menuIcon = builder.b()
                        F0.c_2.d = menuIcon
                    }
                    z0_2.a(menuIcon, k.l0(2131820893, composer), null, 0L, composer, 0, 12)
                }
                return unit
            }
            2 -> {
                val composer = p1 as p_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                    composer.U()
                } else {
                    // Unlike the resource-labelled kinds, these pass 48 instead of 0 as the flags
                    // argument.
                    z0_2.a(l_2.K(), "Search", null, 0L, composer, 48, 12)
                }
                return unit
            }
            else -> {
                val composer = p1 as p_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                    composer.U()
                } else {
                    z0_2.a(Aa.a_2.t(), "Close Search", null, 0L, composer, 48, 12)
                }
                return unit
            }
        }
    }

    /**
     * Kinds 0 to 3 map to these constants; a kind above 3 also draws the close-search icon.
     */
    companion object {
        @JvmField
        val LABELED_ICON = TopBarIcons(2, 0)

        @JvmField
        val MENU_ICON = TopBarIcons(2, 1)

        @JvmField
        val SEARCH_ICON = TopBarIcons(2, 2)

        @JvmField
        val CLOSE_SEARCH_ICON = TopBarIcons(2, 3)
    }
}
