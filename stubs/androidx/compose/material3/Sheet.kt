// Stand-in for Compose material3's modal bottom sheet: the sheet state moves between hidden,
// partially expanded and expanded when told to; the sheet composes its content while it is
// composed and not hidden again after being shown.
package androidx.compose.material3

import androidx.compose.material3.internal.AnchoredState
import androidx.compose.material3.internal.LayoutScopes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

class SheetState(
    val skipPartiallyExpanded: Boolean,
    initialValue: SheetValue = SheetValue.Hidden,
    confirmValueChange: (SheetValue) -> Boolean = { true },
    val skipHiddenState: Boolean = false,
) {
    /** The sheet's resting value; "c" in the compiled code. */
    @JvmField
    val c: AnchoredState<SheetValue> = AnchoredState(initialValue, anchorsFor(skipPartiallyExpanded, skipHiddenState), confirmValueChange)

    /** Whether the sheet was ever shown: a sheet hidden after that shows nothing. */
    internal var shown = initialValue != SheetValue.Hidden

    val currentValue: SheetValue get() = c.currentValue
    val targetValue: SheetValue get() = c.targetValue
    val isVisible: Boolean get() = currentValue != SheetValue.Hidden
    val hasExpandedState: Boolean get() = c.anchors.hasAnchorFor(SheetValue.Expanded)
    val hasPartiallyExpandedState: Boolean get() = c.anchors.hasAnchorFor(SheetValue.PartiallyExpanded)

    fun requireOffset(): Float = c.requireOffset()

    suspend fun expand() { moveTo(SheetValue.Expanded) }

    suspend fun partialExpand() {
        check(!skipPartiallyExpanded) { "Attempted to animate to partial expanded when skipPartiallyExpanded was enabled." }
        moveTo(SheetValue.PartiallyExpanded)
    }

    suspend fun show() { moveTo(if (hasPartiallyExpandedState) SheetValue.PartiallyExpanded else SheetValue.Expanded) }

    suspend fun hide() {
        check(!skipHiddenState) { "Attempted to animate to hidden when skipHiddenState was enabled." }
        moveTo(SheetValue.Hidden)
    }

    suspend fun snapTo(targetValue: SheetValue) { moveTo(targetValue) }

    internal fun moveTo(value: SheetValue) {
        if (c.moveTo(value) && value != SheetValue.Hidden) shown = true
    }

    private companion object {
        fun anchorsFor(skipPartially: Boolean, skipHidden: Boolean): Map<SheetValue, Float> {
            val anchors = LinkedHashMap<SheetValue, Float>()
            if (!skipHidden) anchors[SheetValue.Hidden] = 1f
            if (!skipPartially) anchors[SheetValue.PartiallyExpanded] = 0.5f
            anchors[SheetValue.Expanded] = 0f
            return anchors
        }
    }
}

@Composable
fun rememberModalBottomSheetState(
    skipPartiallyExpanded: Boolean = false,
    confirmValueChange: (SheetValue) -> Boolean = { true },
): SheetState = remember { SheetState(skipPartiallyExpanded, SheetValue.Hidden, confirmValueChange) }

/** The compiled form: skipPartiallyExpanded, confirmValueChange, the composer and the masks. */
@Suppress("UNCHECKED_CAST")
fun rememberModalBottomSheetState(
    skipPartiallyExpanded: Boolean,
    confirmValueChange: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
): SheetState = composer.cache(false) {
    val confirm = if (default and 2 != 0 || confirmValueChange == null) { _: SheetValue -> true }
    else { value: SheetValue -> (confirmValueChange as Function1<Any?, Any?>).invoke(value) as Boolean }
    SheetState(default and 1 == 0 && skipPartiallyExpanded, SheetValue.Hidden, confirm)
}

@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    sheetMaxWidth: Dp = Dp(640f),
    shape: Shape? = null,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.contentColorFor(containerColor),
    tonalElevation: Dp = Dp(0f),
    scrimColor: Color = Color.Unspecified,
    dragHandle: (@Composable () -> Unit)? = null,
    contentWindowInsets: Any? = null,
    properties: Any? = null,
    content: @Composable () -> Unit,
) = showSheet(modifier, sheetState, contentColor, dragHandle, content, currentComposer)

/**
 * The compiled form: onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor,
 * contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content
 * (a (ColumnScope, Composer, Int) function), the composer, two changed words and the defaults mask.
 */
fun ModalBottomSheet(
    onDismissRequest: Any?,
    modifier: Modifier?,
    sheetState: SheetState?,
    sheetMaxWidth: Float,
    shape: Any?,
    containerColor: Long,
    contentColor: Long,
    tonalElevation: Float,
    scrimColor: Long,
    dragHandle: Any?,
    contentWindowInsets: Any?,
    properties: Any?,
    content: Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    val state = if (default and 4 != 0 || sheetState == null) rememberModalBottomSheetState(false, null, composer, 0, 3) else sheetState
    val scheme = composer.consume(LocalColorScheme)
    val container = if (default and 32 != 0) scheme.surface else colorOf(containerColor)
    val onContainer = if (default and 64 != 0) scheme.contentColorFor(container) else colorOf(contentColor)
    showSheet(if (default and 2 != 0) null else modifier, state, onContainer, if (default and 512 != 0) null else dragHandle, content, composer)
}

/** Records the sheet with its content; a hidden sheet is shown when it is first composed. */
fun showSheet(modifier: Modifier?, sheetState: SheetState, contentColor: Color, dragHandle: Any?, content: Any?, composer: Composer) {
    if (!sheetState.shown) {
        composer.recordSideEffect { if (!sheetState.shown) sheetState.moveTo(if (sheetState.hasPartiallyExpandedState) SheetValue.PartiallyExpanded else SheetValue.Expanded) }
    } else if (!sheetState.isVisible) {
        return
    }
    showContainer("sheet", null, true, modifier, contentColor, {
        androidx.compose.material3.internal.invokeContent(dragHandle, composer)
        androidx.compose.material3.internal.invokeContent(content, composer, LayoutScopes.column)
    }, composer, null)
}

/** What the sheet's window does: the secure flag and whether back dismisses it. */
class ModalBottomSheetProperties(val securePolicy: Any? = null, val shouldDismissOnBackPress: Boolean = true)
