// Stand-in for Compose foundation's arrangements: they only keep their name and spacing, since
// nothing is laid out.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

object Arrangement {
    interface Horizontal {
        val spacing: Dp get() = Dp(0f)

        /** The spacing in dp, as the compiled code reads it. */
        fun a(): Float = spacing.value
    }

    interface Vertical {
        val spacing: Dp get() = Dp(0f)

        /** The spacing in dp, as the compiled code reads it. */
        fun a(): Float = spacing.value
    }

    interface HorizontalOrVertical : Horizontal, Vertical {
        override val spacing: Dp get() = Dp(0f)
        override fun a(): Float = spacing.value
    }

    private class Named(val name: String, override val spacing: Dp = Dp(0f)) : HorizontalOrVertical {
        override fun toString() = if (spacing.value == 0f) name else "$name($spacing)"
        override fun equals(other: Any?) = other is Named && other.name == name && other.spacing == spacing
        override fun hashCode() = name.hashCode() * 31 + spacing.hashCode()
    }

    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    val SpaceAround: HorizontalOrVertical = Named("SpaceAround")

    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy", space)
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = Named("spacedBy $alignment", space)
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = Named("spacedBy $alignment", space)

    fun aligned(alignment: Alignment.Horizontal): Horizontal = Named("aligned $alignment")
    fun aligned(alignment: Alignment.Vertical): Vertical = Named("aligned $alignment")
}
