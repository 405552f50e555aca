/*
 * Packages one composable call and its arguments so it can run later as a two-argument function of
 * a Composer and an int. The kind field picks which call invoke makes. value and extra hold the
 * main arguments, cast to the types that branch expects, and index and changedFlags are passed on
 * as numbers. Every branch first sets bit 1 on one of the int fields and feeds it through
 * RecomposeFlags.update.
 */
package app.gridcontent

import base.Unit
import composable.ComposableLambda
import containers.Containers
import app.size.Dimension
import functions.ComposableFunction0
import functions.ComposableFunction2
import functions.ComposableFunction3
import kotlin.jvm.internal.Lambda
import layout.Layouts
import lazygrid.GridItemProvider
import app.lazy.ui.LazyItemProvider
import lazylist.ListItemProvider
import app.model.Stream
import pager.PagerItemProvider
import runtime.Composer
import runtime.RecomposeFlags
import screens.Screens
import sections.SectionComposables
import state.UiState
import tiles.Tiles
import tvgrid.TvGridItemProvider
import tvlist.TvListItemProvider
import ui.Modifier

class ComposableSwitch : Lambda<Any?>, ComposableFunction2 {
	val kind: Int
	val value: Any?
	val index: Int
	val extra: Any?
	val changedFlags: Int

	constructor(provider: LazyItemProvider, index: Int, extra: Any?, changedFlags: Int, kind: Int) : super(2) {
		this.kind = kind
		this.value = provider
		this.index = index
		this.extra = extra
		this.changedFlags = changedFlags
	}

	/**
	 * Always sets kind 10, which no numbered branch matches, so an instance built here renders
	 * Screens.StateScreen through the else branch. The state is kept in extra and the modifier in
	 * value.
	 */
	constructor(state: UiState, modifier: Modifier, index: Int, changedFlags: Int) : super(2) {
		this.kind = 10
		this.extra = state
		this.value = modifier
		this.index = index
		this.changedFlags = changedFlags
	}

	constructor(value: Any?, extra: Any?, index: Int, changedFlags: Int, kind: Int) : super(2) {
		this.kind = kind
		this.value = value
		this.extra = extra
		this.index = index
		this.changedFlags = changedFlags
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		val home = p1 as Composer
		(p2 as Number).toInt()
		when (kind) {
			0 -> {
				// Kinds 0, 2, 3, 4, 6, 7 and 8 update changedFlags and pass index as a positional
				// argument.
				val h = RecomposeFlags.update(changedFlags or 1)
				Tiles.StreamTile(value as Modifier, extra as Stream, index, home, h)
			}

			1 -> {
				// Kinds 1, 5, 9 and the else branch work the other way round. They put index
				// through RecomposeFlags.update and pass changedFlags as a separate trailing
				// argument, so callers must fill the two fields in that order for these kinds.
				val h = RecomposeFlags.update(index or 1)
				Dimension.ActionButtons(value as ComposableFunction0, extra as ComposableFunction0, home, h, changedFlags)
			}

			2 -> {
				val h = RecomposeFlags.update(changedFlags or 1)
				(value as ListItemProvider).Item(index, extra, home, h)
			}

			3 -> {
				val h = RecomposeFlags.update(changedFlags or 1)
				(value as GridItemProvider).Item(index, extra, home, h)
			}

			4 -> {
				val h = RecomposeFlags.update(changedFlags or 1)
				(value as PagerItemProvider).Item(index, extra, home, h)
			}

			5 -> {
				val h = RecomposeFlags.update(index or 1)
				Layouts.Layout(value as Modifier, extra as ComposableFunction2, home, h, changedFlags)
			}

			6 -> {
				val h = RecomposeFlags.update(changedFlags or 1)
				SectionComposables.TitledRow(value as String, extra as List<*>, index, home, h)
			}

			7 -> {
				val h = RecomposeFlags.update(changedFlags or 1)
				(value as TvGridItemProvider).Item(index, extra, home, h)
			}

			8 -> {
				val h = RecomposeFlags.update(changedFlags or 1)
				(value as TvListItemProvider).Item(index, extra, home, h)
			}

			9 -> {
				val h = RecomposeFlags.update(index or 1)
				val content = extra as ComposableFunction3 as ComposableLambda
				Containers.Container(value as Modifier, content, home, h, changedFlags)
			}

			else -> {
				val h = RecomposeFlags.update(index or 1)
				Screens.StateScreen(extra as UiState, value as Modifier, home, h, changedFlags)
			}
		}
		return Unit.INSTANCE
	}
}
