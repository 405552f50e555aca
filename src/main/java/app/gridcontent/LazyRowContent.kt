/*
 * Fills a lazy list scope with kind items, each drawn by a LazyItemContent that compares its index
 * with selectedIndex to pick its colour.
 */
package app.gridcontent

import base.Unit
import composable.ComposableLambda
import functions.ComposableFunction1
import kotlin.jvm.internal.Lambda
import lazylist.DefaultContentType
import lazylist.ListScope

class LazyRowContent : Lambda<Any?>, ComposableFunction1 {
	val kind: Int
	val selectedIndex: Int
	val selectedColor: Long
	val unselectedColor: Long
	val size: Float
	val display: Int

	constructor(kind: Int, selectedIndex: Int, selectedColor: Long, unselectedColor: Long, size: Float, display: Int) : super(1) {
		this.kind = kind
		this.selectedIndex = selectedIndex
		this.selectedColor = selectedColor
		this.unselectedColor = unselectedColor
		this.size = size
		this.display = display
	}

	override fun invoke(p1: Any?): Any? {
		val scope = p1 as ListScope
		// selectedIndex goes into LazyItemContent's kind slot. For example, kind 5 and
		// selectedIndex 2 give five indicators, and only the one at index 2 uses selectedColor.
		val content = LazyItemContent(selectedIndex, selectedColor, unselectedColor, size, display)
		val lambda = ComposableLambda(content, true, -2064991263)
		scope.items(kind, null, DefaultContentType.INSTANCE, lambda)
		return Unit.INSTANCE
	}
}
