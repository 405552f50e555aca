/*
 * Keeps every argument of one StreamCards.StreamCard call so the card can be drawn again later
 * given only a Composer. Each invoke passes the stored values unchanged except changedFlags, which
 * gets bit 1 and goes through RecomposeFlags.update; defaultFlags is passed as it is.
 */
package app.gridcontent

import base.Unit
import cards.StreamCards
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda
import app.model.Stream
import runtime.Composer
import runtime.RecomposeFlags

class StreamCardRecomposer(
	val stream: Stream,
	val focused: Boolean,
	val position: Int,
	val variant: Int,
	val timestamp: Long,
	val showProgress: Boolean,
	val compact: Boolean,
	val changedFlags: Int,
	val defaultFlags: Int
) : Lambda<Any?>(2), ComposableFunction2 {

	override fun invoke(p1: Any?, p2: Any?): Any? {
		val composer = p1 as Composer
		(p2 as Number).toInt()
		val flags = RecomposeFlags.update(changedFlags or 1)
		StreamCards.StreamCard(stream, focused, position, variant, timestamp, showProgress, compact, composer, flags, defaultFlags)
		return Unit.INSTANCE
	}
}
