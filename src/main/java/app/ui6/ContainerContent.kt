/*
 * Provides three-argument composable bodies whose variant selects a branch. The first argument is
 * a layout scope, the second the composer and the third an integer change mask. Variant 0
 * delegates to SharedIcons.containerContent and variant 1 draws a string aligned to the end of its
 * box. Any other variant delegates to SheetContent.content within a sheet column scope. Each
 * branch skips to the group end when its mask test shows no change and the composer is skipping.
 */
package app.ui6

import androidx.compose.foundation.layout.BoxScope
import callbacks.Callback3
import icons.SharedIcons
import kotlin.jvm.internal.Lambda
import lang.UnitValue
import layouts.SheetColumnScope
import material.TextComposables
import resources.StringResources
import runtime.UiComposer
import sheet.SheetContent
import ui.Alignments
import ui.Modifiers

class ContainerContent(arity: Int, @JvmField val variant: Int) : Lambda<Any?>(arity), Callback3 {

  override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
    when (this.variant) {
      0 -> {
        val boxScope = o as BoxScope
        val composer = o1 as UiComposer
        val intValue = (o2 as Number).toInt()
        // Worked example: a mask of 16 gives 16 and 0x51 = 16, so the group is skipped. A mask of
        // 17 gives 17, so the content is emitted.
        if ((intValue and 0x51) == 16 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          SharedIcons.containerContent(0, composer)
        }
        return UnitValue.instance
      }

      1 -> {
        val boxScope = o as BoxScope
        val composer = o1 as UiComposer
        val intValue = (o2 as Number).toInt()
        // mark the scope as changed when the caller did not say
        val changedFlags = if ((intValue and 0xe) == 0) intValue or (if (composer.changed(boxScope)) 4 else 2) else intValue
        // Worked example: a mask of 16 with an unchanged scope becomes 18, and 18 and 0x5b = 18,
        // so the group is skipped. With a changed scope the mask becomes 20, which masks to 16, so
        // the text is drawn again.
        if ((changedFlags and 0x5b) == 18 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // The modifier comes from boxScope.align applied to the base modifier, which is why this
          // branch checks the scope for changes.
          TextComposables.text(StringResources.load(2131820670, composer), boxScope.align(Modifiers.base, Alignments.boxEnd), 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
        }
        return UnitValue.instance
      }

      else -> {
        val sheetScope = o as SheetColumnScope
        val composer = o1 as UiComposer
        val intValue = (o2 as Number).toInt()
        if ((intValue and 0x51) == 16 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          SheetContent.content(0, composer)
        }
        return UnitValue.instance
      }
    }
  }

  companion object {
    @JvmField val boxContent = ContainerContent(3, 0)
    @JvmField val alignedText = ContainerContent(3, 1)
    @JvmField val sheetContent = ContainerContent(3, 2)
    // The same contents under the names ColorTokens reads.
    @JvmField val variant0 = boxContent
    @JvmField val variant1 = alignedText
    @JvmField val variant2 = sheetContent
  }
}
