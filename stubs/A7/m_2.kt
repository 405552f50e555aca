// Holder for the compiled code's merged helper class "A7.m_2", with the members this build's
// callers use: w, a material icon getter; c, lazy grid's GridItemSpan(span) as its packed long.
package A7

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

object m_2 {
    /** The icon of the list layout. */
    @JvmStatic
    fun w(): ImageVector = namedIcon("Filled", "ViewList")

    /** GridItemSpan(currentLineSpan), packed (I.b_2 boxes it). */
    @JvmStatic
    fun c(currentLineSpan: Int): Long {
        require(currentLineSpan > 0) { "The span value should be higher than 0" }
        return currentLineSpan.toLong()
    }
}
