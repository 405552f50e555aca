/*
 * Kind picks between two lazy-container setups and a text selection outline. Kinds 0 and 1
 * register one PlaylistItemContent cell per stream, passing start as its variant and end as its
 * changedFlags. Kind 1 reads its list from a StateHolder at call time, so it sees the current
 * value. Other kinds treat source as the target path and append one paragraph's selection to it.
 */
package app.gridcontent

import base.Unit
import composable.ComposableLambda
import functions.ComposableFunction1
import geometry.Offsets
import graphics.AndroidGraphicsPath
import graphics.GraphicsPath
import kotlin.jvm.internal.Lambda
import lazygrid.GridScope
import lazylist.ListScope
import offsets.OffsetFactory
import paragraph.ParagraphInfo
import runtime.StateHolder

class TextSelectionPathLambda(val source: Any?, val start: Int, val end: Int, val kind: Int) :
	Lambda<Any?>(1), ComposableFunction1 {

	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				val scope = p1 as GridScope
				val list = source as List<*>
				val size = list.size
				val content = PlaylistItemContent(list, start, end, 0)
				scope.items(size, null, null, PlaylistItemLambda(list, 0), ComposableLambda(content, true, 699646206))
			}

			1 -> {
				val scope = p1 as ListScope
				val value = (source as StateHolder).value as List<*>
				val size = value.size
				val content = PlaylistItemContent(value, start, end, 1)
				scope.items(size, null, PlaylistItemLambda(value, 2), ComposableLambda(content, true, -632812321))
			}

			else -> {
				val info = p1 as ParagraphInfo
				val paragraph = info.paragraph
				val i = info.toLocalIndex(start)
				val i2 = info.toLocalIndex(end)
				val e = paragraph.text
				// Both offsets are first converted to paragraph-local indices. A pair such as 5
				// and 3, or an end past the paragraph's text length, throws instead of drawing.
				if (i < 0 || i > i2 || i2 > e.length) {
					val illegalArgumentException = IllegalArgumentException(
						("start(" + i + ") or end(" + i2 + ") is out of range [0.." + e.length + "], or start > end!")
							.toString()
					)
					throw illegalArgumentException
				}
				val path = android.graphics.Path()
				val textLayout = paragraph.layout
				textLayout.androidLayout.getSelectionPath(i, i2, path)
				val topPadding = textLayout.topPadding
				// The path is shifted down by the layout's top padding, but only when that padding
				// is nonzero and the path has contents.
				if (topPadding != 0 && !path.isEmpty) {
					path.offset(0.0f, topPadding.toFloat())
				}
				// The path is then moved by the paragraph's top, so it lands in the coordinates of
				// the whole text; for example, a paragraph starting 40 down is shifted 40 along y.
				val offset = OffsetFactory.of(0.0f, info.top)
				val matrix = android.graphics.Matrix()
				matrix.setTranslate(Offsets.x(offset), Offsets.y(offset))
				path.transform(matrix)
				val target = source as GraphicsPath as AndroidGraphicsPath
				target.internalPath.addPath(path, Offsets.x(0L), Offsets.y(0L))
			}
		}
		return Unit.INSTANCE
	}
}
