/*
 * Draws one indicator per lazy item, coloured selectedColor when the item's index equals kind and
 * unselectedColor otherwise; LazyRowContent fills the kind slot with its own selectedIndex.
 */
package app.gridcontent

import androidx.compose.foundation.lazy.a_2
import base.Unit
import functions.ComposableFunction4
import indicators.Indicators
import kotlin.jvm.internal.Lambda
import runtime.Composer

class LazyItemContent : Lambda<Any?>, ComposableFunction4 {
	val kind: Int
	val selectedColor: Long
	val unselectedColor: Long
	val size: Float
	val identities: Int

	constructor(kind: Int, selectedColor: Long, unselectedColor: Long, size: Float, identities: Int) : super(4) {
		this.kind = kind
		this.selectedColor = selectedColor
		this.unselectedColor = unselectedColor
		this.size = size
		this.identities = identities
	}

	override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
		p1 as a_2
		val index = (p2 as Number).toInt()
		val home2 = p3 as Composer
		val i__0_1 = (p4 as Number).toInt()
		var p__0_12 = i__0_1
		// Only when bits 0x70 of the incoming flags are empty does it ask whether index changed,
		// adding 32 if it did and 16 if not. For example, flags 128 with an unchanged index give
		// 144, and 144 masked by 0x2d1 is still 144, so the indicator is skipped if the composer
		// allows.
		if ((i__0_1 and 0x70) == 0) {
			p__0_12 = i__0_1 or (if (home2.changedInt(index)) 32 else 16)
		}
		if ((p__0_12 and 0x2d1) == 144 && home2.canSkip()) {
			home2.skipToGroupEnd()
		} else {
			val color = if (index == kind) selectedColor else unselectedColor
			Indicators.Indicator(null, size, color, home2, (identities shr 12) and 0x70)
		}
		return Unit.INSTANCE
	}
}
