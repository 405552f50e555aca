package app.tv.indicator

import android.view.View
import app.AppContextHolder
import banner.BannerContent
import banner.BannerPosition
import bannerui.BannerSlotContent
import callbacks.ComposableFunction4
import callbacks.IndicatorCallback
import checks.ArgumentErrors
import composable.BannerOption
import config.BannerConfig
import app.ui.compose.ComposeContentLambda
import core.Unit
import geometry.EdgeBounds
import keys.ItemKeyFactory
import kotlin.jvm.internal.Lambda
import layout.MeasuredItem
import layout.PlacementContext
import layout.SlotMeasurable
import layout.SubcomposeScope
import node.LayoutMeasurePolicy
import rowscope.RowContentScope
import state.MutableState
import tabs.TabRowSlot
import util.ListUtils

/**
 * Two lambdas in one class, chosen by [mode]:
 * 0 fills a row with the state's items (and a banner slot unless the banner sits on top),
 * 1 places the measured tabs with their separators and then the indicator.
 */
class IndicatorRowLambda : Lambda<Any?>, ComposableFunction4<Any?, Any?> {
    /**
     * Selects the branch of invoke: 0 is set only by the BannerConfig constructor, 1 only by the
     * tab-list constructor, and any value other than 0 takes the placement branch.
     */
    val mode: Int
    /**
     * Holds a BannerConfig in mode 0 and the measured tab list in mode 1; invoke casts it to
     * match, so the constructor decides which cast succeeds.
     */
    val source: Any?
    val container: Any?
    val state: MutableState<*>
    /**
     * In mode 0 this is handed to the item content; in mode 1 it is the gap added after each tab's
     * right edge before the next tab starts.
     */
    val spacing: Int
    /**
     * Holds the item callback in mode 0 and the separator list in mode 1, where index i is the
     * separator after tab i, so it needs at least one entry fewer than the tabs.
     */
    val auxiliary: Any?
    val slotWidth: Int
    /**
     * Holds a BannerContent in mode 0 and an IndicatorCallback in mode 1.
     */
    val indicator: Any?
    val slotHeight: Int

    /**
     * The superclass arity of 1 matches invoke, which takes the single scope or placement
     * argument.
     */
    constructor(
        config: BannerConfig,
        view: View,
        state: MutableState<*>,
        spacing: Int,
        callback: ComposableFunction4<*, *>,
        slotWidth: Int,
        content: BannerContent,
        slotHeight: Int
    ) : super(1) {
        mode = 0
        source = config
        container = view
        this.state = state
        this.spacing = spacing
        auxiliary = callback
        this.slotWidth = slotWidth
        indicator = content
        this.slotHeight = slotHeight
    }

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = o as RowContentScope
                // The list is read from the state on every call, so a new value there gives a new
                // item count.
                val items = state.value as List<*>
                val size = items.size
                val keys = ItemKeyFactory(items, 2)
                val contentTypes = ItemKeyFactory(items, 3)
                val itemContent = IndicatorItemContent(
                    items,
                    source as BannerConfig,
                    spacing,
                    auxiliary as ComposableFunction4<*, *>,
                    slotWidth
                )
                scope.items(size, keys, contentTypes, BannerOption(itemContent, true, -906771355))
                val config = source as BannerConfig
                val top = BannerPosition.TOP
                // The banner slot is added only when the banner is not on top and the view is not
                // in edit mode; otherwise only the items are emitted.
                if (config.position != top && !(container as View).isInEditMode) {
                    val bannerContent = BannerSlotContent(indicator as BannerContent, slotHeight, config, 7)
                    LayoutMeasurePolicy.item(scope, BannerOption(bannerContent, true, -224748194))
                }
                return Unit.INSTANCE
            }
            else -> {
                val placement = o as PlacementContext
                val bounds = ArrayList<EdgeBounds>()
                val tabs = source as List<*>
                val size = tabs.size
                val scope = container as SubcomposeScope
                // For two tabs of widths 100 and 120 with spacing 8, the first tab is placed at 0
                // with its separator at 100, and the second at 108; x ends at 236.
                var x = 0
                for (index in 0 until size) {
                    val tab = tabs[index] as MeasuredItem
                    PlacementContext.place(placement, tab, x, 0)
                    // Bounds are gathered in dp with top fixed at 0, and they are passed to the
                    // indicator content built after the loop.
                    val left = scope.toDp(x)
                    val right = scope.toDp(tab.width + x)
                    val topEdge = scope.toDp(0)
                    val bottom = scope.toDp(tab.height)
                    bounds.add(EdgeBounds(left, topEdge, right, bottom))
                    val end = x + tab.width
                    // no separator after the last tab
                    if (ListUtils.lastIndex(tabs) != index) {
                        PlacementContext.place(placement, (auxiliary as List<*>)[index] as MeasuredItem, end, 0)
                    }
                    x = end + spacing
                }
                val slot = TabRowSlot.Indicator
                // The bounds list is complete only here, after every tab has been placed, which is
                // why the indicator is composed last.
                val indicatorContent = ComposeContentLambda(indicator as IndicatorCallback, bounds, state, 6)
                val measurables = scope.subcompose(slot, BannerOption(indicatorContent, true, 1938511990))
                val measurableCount = measurables.size
                for (index in 0 until measurableCount) {
                    val measurable = measurables[index] as SlotMeasurable
                    val width = slotWidth
                    val height = slotHeight
                    // A negative slotWidth or slotHeight raises an argument error before any
                    // measuring.
                    if (width < 0 || height < 0) {
                        ArgumentErrors.raise("width($width) and height($height) must be >= 0")
                        throw NullPointerException()
                    }
                    // Each indicator measurable is measured with width and height each passed as
                    // both bounds, then placed at the row's origin, on top of the tabs.
                    PlacementContext.place(
                        placement,
                        measurable.measure(AppContextHolder.constraintsOf(width, width, height, height)),
                        0,
                        0
                    )
                }
                return Unit.INSTANCE
            }
        }
    }

    constructor(
        tabs: ArrayList<*>,
        scope: SubcomposeScope,
        separators: ArrayList<*>,
        spacing: Int,
        indicatorCallback: IndicatorCallback,
        state: MutableState<*>,
        width: Int,
        height: Int
    ) : super(1) {
        mode = 1
        source = tabs
        container = scope
        auxiliary = separators
        this.spacing = spacing
        indicator = indicatorCallback
        this.state = state
        slotWidth = width
        slotHeight = height
    }
}
