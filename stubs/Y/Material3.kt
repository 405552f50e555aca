// Holders for Compose material3 under the short name "Y" (the compiled code's names): each hands
// on to the real-named stand-in in androidx.compose.material3. The package also holds three of the
// app's own files (M_2, M1_2, M2_2).
package Y

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Typography
import androidx.compose.material3.decorateTextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

typealias O_2 = ColorScheme
typealias I3_2 = Typography
typealias j0_2 = DrawerState
typealias y2_2 = SheetState
typealias z2_2 = SheetValue
typealias D_2 = ButtonColors
typealias I_2 = ButtonElevation
typealias D1_2 = ModalBottomSheetProperties

/** LocalColorScheme. */
object Q_2 {
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}

/** LocalTypography. */
object J3_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = LocalTypography
}

/** Text. */
object A3_2 {
    @JvmStatic
    fun b(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

/** Icon. */
object z0_2 {
    @JvmStatic
    fun a(image: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        Icon(image, contentDescription, modifier, tint, composer, changed, default)
}

/** Badge. */
object z_2 {
    @JvmStatic
    fun a(modifier: Modifier?, containerColor: Long, contentColor: Long, content: Any?, composer: Composer, changed: Int) =
        Badge(modifier, containerColor, contentColor, content, composer, changed)
}

/** The theme's getters and the dialog, button, icon button and divider composables. */
object X0_2 {
    /** MaterialTheme.colorScheme. */
    @JvmStatic
    fun k(composer: Composer): ColorScheme = composer.consume(LocalColorScheme)

    /** MaterialTheme.typography. */
    @JvmStatic
    fun l(composer: Composer): Typography = composer.consume(LocalTypography)

    /** AlertDialog. */
    @JvmStatic
    fun a(
        onDismissRequest: Any?, confirmButton: Any?, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: Any?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = AlertDialog(
        onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
        iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1, default,
    )

    /** Button. */
    @JvmStatic
    fun b(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int, default: Int,
    ) = Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, default)

    /** OutlinedButton. */
    @JvmStatic
    fun g(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int, default: Int,
    ) = Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, default)

    /** The button itself, every parameter given (what a button's restart calls). */
    @JvmStatic
    fun h(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int,
    ) = Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, 0)

    /** HorizontalDivider. */
    @JvmStatic
    fun c(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {}

    /** HorizontalDivider, the thickness given in whole dp. */
    @JvmStatic
    fun c(modifier: Modifier?, thickness: Int, color: Long, composer: Composer, changed: Int, default: Int) {}

    /** A divider, every parameter given. */
    @JvmStatic
    fun i(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int) {}

    /** IconButton. */
    @JvmStatic
    fun d(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, default)
}

/** ModalBottomSheet and rememberModalBottomSheetState. */
object C1_2 {
    @JvmStatic
    fun a(
        onDismissRequest: Any?, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float, shape: Any?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: Any?, content: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = ModalBottomSheet(
        onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation,
        scrimColor, dragHandle, contentWindowInsets, properties, content, composer, changed, changed1, default,
    )

    /** rememberModalBottomSheetState with its parameters left to their defaults. */
    @JvmStatic
    fun f(composer: Composer, changed: Int, default: Int): SheetState =
        rememberModalBottomSheetState(false, null, composer, changed, default or 3)
}

/** DropdownMenu. */
object o_2 {
    @JvmStatic
    fun a(
        expanded: Boolean, onDismissRequest: Any?, modifier: Modifier?, offset: Long, scrollState: Any?, properties: Any?,
        shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?, content: Any?,
        composer: Composer, changed: Int, changed1: Int,
    ) = DropdownMenu(
        expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation,
        shadowElevation, border, content, composer, changed, changed1,
    )
}

/** The text field defaults: "a" is the instance whose "b" is the decoration box; "c" makes colours. */
class R1_2 private constructor() {
    fun b(
        value: String, innerTextField: Any?, enabled: Boolean, singleLine: Boolean, visualTransformation: Any?,
        interactionSource: Any?, isError: Boolean, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?,
        prefix: Any?, suffix: Any?, supportingText: Any?, colors: Any?, contentPadding: Any?, container: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = decorateTextField(value, innerTextField, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, composer)

    companion object {
        @JvmField
        val a: R1_2 = R1_2()

        /** The colours: text, container and cursor colours as packed Longs. */
        @JvmStatic
        fun c(
            focusedTextColor: Long, unfocusedTextColor: Long, focusedContainerColor: Long, unfocusedContainerColor: Long,
            cursorColor: Long, composer: Composer, default: Int,
        ): TextFieldColors = TextFieldColors(
            color(focusedTextColor), color(unfocusedTextColor), color(focusedContainerColor),
            color(unfocusedContainerColor), color(cursorColor),
        )

        private fun color(bits: Long) = androidx.compose.ui.graphics.Color(bits.toULong())
    }
}

/** A click handler that calls the action it wraps (a button's or an icon's onClick). */
class t1_2(@JvmField val kind: Int, @JvmField val action: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (action as Function0<Any?>).invoke()
        return Unit
    }
}

/** The bottom sheet's window: it keeps the latest dismiss action, properties and direction. */
class h1_2 {
    var onDismissRequest: (() -> Unit)? = null
        private set
    var properties: ModalBottomSheetProperties? = null
        private set
    var layoutDirection: Any? = null
        private set

    /** Updates the window's parameters. */
    fun d(onDismissRequest: () -> Unit, properties: ModalBottomSheetProperties, layoutDirection: Any?) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        this.layoutDirection = layoutDirection
    }
}

/** The sheet's back-gesture progress going back to none: it is only drawn, so nothing moves here. */
class i1_2(@JvmField val progress: Any?, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** Moves the sheet to its partially expanded value. */
class j1_2(@JvmField val sheetState: SheetState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.partialExpand()
}

/** Hides the sheet. */
class k1(@JvmField val sheetState: SheetState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.hide()
}

/** Scaffold. */
object o2_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = androidx.compose.material3.Scaffold(
        modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
        contentColor, contentWindowInsets, content, composer, changed, default,
    )
}

/** The text field defaults: "c" gives the colours of the scheme. */
object u3 {
    @JvmStatic
    fun c(scheme: ColorScheme, composer: Composer): TextFieldColors =
        TextFieldColors(scheme.onSurface, scheme.onSurface, scheme.surfaceVariant, scheme.surfaceVariant, scheme.primary)
}

/** OutlinedTextField. */
object x3_2 {
    @JvmStatic
    fun a(
        value: String, onValueChange: Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?,
        supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = androidx.compose.material3.OutlinedTextField(
        value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
        prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
        maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1, changed2, default,
    )
}

/**
 * A drawer action run in a coroutine of [scope]: made with the drawer first it closes the drawer
 * (the open drawer's dismiss action); made with the scope first it opens a closed drawer and
 * closes an open one (the menu button's action).
 */
class J1_2 private constructor(
    @JvmField val drawerState: DrawerState?,
    @JvmField val scope: CoroutineScope,
    private val toggle: Boolean,
) : Function0<Any?> {
    constructor(drawerState: DrawerState, scope: CoroutineScope) : this(drawerState, scope, false)
    constructor(scope: CoroutineScope, drawerState: DrawerState?) : this(drawerState, scope, true)

    override fun invoke(): Any? {
        val state = drawerState ?: return Unit
        scope.launch { if (toggle && state.isClosed) state.open() else state.close() }
        return Unit
    }
}

/** Brings a released sheet to rest: nothing is dragged here, so it stays at its value. */
class q1_2(@JvmField val sheetState: SheetState, @JvmField val velocity: Float, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** When the sheet has come to rest hidden, calls [onHidden]. */
class p1_2(@JvmField val sheetState: SheetState, @JvmField val onHidden: () -> Any?, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!sheetState.isVisible) onHidden()
    }
}

typealias g3_2 = androidx.compose.material3.TabPosition
