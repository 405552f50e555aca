/*
 * A one-argument lambda whose kind selects grid setup, per-index key or content-type lookup, or
 * child placement over the same list. Kinds 5, 8, 17 and 26 register list.size items with a scope,
 * pairing a LazySeasonContent body with another PlaylistItemLambda. Kinds 13, 21, 23 and 28 map an
 * index to a key, kind 14 maps it to a fixed string and kind 15 places Placeables. Any other kind
 * indexes the list and returns null.
 */
package app.gridcontent

import base.Unit
import com.rallerel.model.Playlist
import composable.ComposableLambda
import functions.ComposableFunction1
import kotlin.jvm.internal.Lambda
import layout.Placeable
import layout.PlacementScope
import lazygrid.GridScope
import model.KeyedGroup
import model.KeyedItem
import model.PairedItem
import season.LazySeasonContent
import tvgrid.DefaultSpan
import tvgrid.TvGridInterval
import tvgrid.TvGridScope

class PlaylistItemLambda(val list: List<*>, val kind: Int) : Lambda<Any?>(1), ComposableFunction1 {

	override fun invoke(p1: Any?): Any? {
		return when (kind) {
			5 -> {
				val scope = p1 as GridScope
				val i = list.size
				// The inner lambda of kind 4 (7 and 16 in the other grid kinds) falls into the
				// else branch, so it returns null for every index.
				scope.items(i, null, null, PlaylistItemLambda(list, 4), ComposableLambda(LazySeasonContent(list, 0), true, 699646206))
				Unit.INSTANCE
			}

			8 -> {
				val scope = p1 as GridScope
				val i = list.size
				// Kinds 8 and 26 need list to be an ArrayList; any other List makes this cast
				// throw ClassCastException.
				val arrayList = list as ArrayList<*>
				scope.items(i, null, null, PlaylistItemLambda(arrayList, 7), ComposableLambda(LazySeasonContent(arrayList, 2), true, 699646206))
				Unit.INSTANCE
			}

			13 -> {
				val integer = (p1 as Number).toInt()
				val playlist = list[integer] as Playlist
				playlist.id
			}

			14 -> {
				val integer = (p1 as Number).toInt()
				list[integer] as Playlist
				"PlaylistItem"
			}

			15 -> {
				val scope = p1 as PlacementScope
				val j = list.size
				for (b in 0 until j) {
					PlacementScope.place(scope, list[b] as Placeable, 0, 0)
				}
				Unit.INSTANCE
			}

			17 -> {
				val scope = p1 as GridScope
				val i = list.size
				scope.items(i, null, null, PlaylistItemLambda(list, 16), ComposableLambda(LazySeasonContent(list, 3), true, 699646206))
				Unit.INSTANCE
			}

			21 -> {
				val integer = (p1 as Number).toInt()
				val item = list[integer] as KeyedItem
				item.key
			}

			23 -> {
				val integer = (p1 as Number).toInt()
				val group = list[integer] as KeyedGroup
				group.key
			}

			26 -> {
				val scope = p1 as TvGridScope
				val i = list.size
				val arrayList = list as ArrayList<*>
				val contentTypes = PlaylistItemLambda(arrayList, 25)
				val content = ComposableLambda(LazySeasonContent(arrayList, 6), true, -1358692764)
				scope.intervals.addInterval(i, TvGridInterval(DefaultSpan.INSTANCE, contentTypes, content))
				Unit.INSTANCE
			}

			28 -> {
				val integer = (p1 as Number).toInt()
				val item = list[integer] as PairedItem
				"${item.firstPart}-${item.secondPart}"
			}

			else -> {
				val integer = (p1 as Number).toInt()
				list[integer]
				null
			}
		}
	}
}
