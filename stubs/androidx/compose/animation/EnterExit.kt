// Stand-in for Compose animation's enter and exit transitions: they keep what they would do
// (fade, slide, size change, scale) and are never run, since content shows its end state at once.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

data class Fade(val alpha: Float, val animationSpec: FiniteAnimationSpec<Float>)
data class Slide(val slideOffset: (IntSize) -> IntOffset, val animationSpec: FiniteAnimationSpec<IntOffset>)
data class ChangeSize(val alignment: Alignment, val size: (IntSize) -> IntSize, val animationSpec: FiniteAnimationSpec<IntSize>, val clip: Boolean = true)

/** A scale; [transformOrigin] is the graphics TransformOrigin it scales around. */
data class Scale(val scale: Float, val transformOrigin: Any?, val animationSpec: FiniteAnimationSpec<Float>)

data class TransitionData(
    val fade: Fade? = null,
    val slide: Slide? = null,
    val changeSize: ChangeSize? = null,
    val scale: Scale? = null,
)

private fun TransitionData.plus(other: TransitionData) = TransitionData(
    other.fade ?: fade,
    other.slide ?: slide,
    other.changeSize ?: changeSize,
    other.scale ?: scale,
)

class EnterTransition internal constructor(val data: TransitionData) {
    operator fun plus(enter: EnterTransition): EnterTransition = EnterTransition(data.plus(enter.data))

    /** plus under the name the renamed code uses. */
    fun enter(enter: EnterTransition): EnterTransition = plus(enter)
    override fun equals(other: Any?) = other is EnterTransition && other.data == data
    override fun hashCode() = data.hashCode()

    companion object {
        val None: EnterTransition = EnterTransition(TransitionData())
    }
}

class ExitTransition internal constructor(val data: TransitionData) {
    operator fun plus(exit: ExitTransition): ExitTransition = ExitTransition(data.plus(exit.data))

    /** plus under the name the renamed code uses. */
    fun exit(exit: ExitTransition): ExitTransition = plus(exit)
    override fun equals(other: Any?) = other is ExitTransition && other.data == data
    override fun hashCode() = data.hashCode()

    companion object {
        val None: ExitTransition = ExitTransition(TransitionData())
    }
}

private fun IntOffset(x: Int, y: Int) = IntOffset((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))

fun fadeIn(animationSpec: FiniteAnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow), initialAlpha: Float = 0f): EnterTransition =
    EnterTransition(TransitionData(fade = Fade(initialAlpha, animationSpec)))

fun fadeOut(animationSpec: FiniteAnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow), targetAlpha: Float = 0f): ExitTransition =
    ExitTransition(TransitionData(fade = Fade(targetAlpha, animationSpec)))

fun slideInHorizontally(
    animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow),
    initialOffsetX: (fullWidth: Int) -> Int = { -it / 2 },
): EnterTransition = EnterTransition(TransitionData(slide = Slide({ IntOffset(initialOffsetX(it.width), 0) }, animationSpec)))

fun slideOutHorizontally(
    animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow),
    targetOffsetX: (fullWidth: Int) -> Int = { -it / 2 },
): ExitTransition = ExitTransition(TransitionData(slide = Slide({ IntOffset(targetOffsetX(it.width), 0) }, animationSpec)))

fun slideInVertically(
    animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow),
    initialOffsetY: (fullHeight: Int) -> Int = { -it / 2 },
): EnterTransition = EnterTransition(TransitionData(slide = Slide({ IntOffset(0, initialOffsetY(it.height)) }, animationSpec)))

fun slideOutVertically(
    animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow),
    targetOffsetY: (fullHeight: Int) -> Int = { -it / 2 },
): ExitTransition = ExitTransition(TransitionData(slide = Slide({ IntOffset(0, targetOffsetY(it.height)) }, animationSpec)))

/**
 * Alignment is always BottomCenter here and expandFrom is ignored, unlike Compose, which turns
 * expandFrom into the alignment (Top gives TopCenter, Bottom gives BottomCenter).
 */
fun expandVertically(
    animationSpec: FiniteAnimationSpec<IntSize> = spring(stiffness = Spring.StiffnessMediumLow),
    expandFrom: Alignment.Vertical = Alignment.Bottom,
    clip: Boolean = true,
    initialHeight: (fullHeight: Int) -> Int = { 0 },
): EnterTransition = EnterTransition(TransitionData(changeSize = ChangeSize(Alignment.BottomCenter, { androidx.compose.ui.unit.IntSize(it.width, initialHeight(it.height)) }, animationSpec, clip)))

/**
 * shrinkTowards is ignored and the alignment is always BottomCenter, unlike Compose, which takes
 * the alignment from shrinkTowards.
 */
fun shrinkVertically(
    animationSpec: FiniteAnimationSpec<IntSize> = spring(stiffness = Spring.StiffnessMediumLow),
    shrinkTowards: Alignment.Vertical = Alignment.Bottom,
    clip: Boolean = true,
    targetHeight: (fullHeight: Int) -> Int = { 0 },
): ExitTransition = ExitTransition(TransitionData(changeSize = ChangeSize(Alignment.BottomCenter, { androidx.compose.ui.unit.IntSize(it.width, targetHeight(it.height)) }, animationSpec, clip)))

/**
 * A left-out transformOrigin stays null here, where Compose defaults it to TransformOrigin.Center;
 * scaleOut below does the same.
 */
fun scaleIn(animationSpec: FiniteAnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow), initialScale: Float = 0f, transformOrigin: Any? = null): EnterTransition =
    EnterTransition(TransitionData(scale = Scale(initialScale, transformOrigin, animationSpec)))

fun scaleOut(animationSpec: FiniteAnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow), targetScale: Float = 0f, transformOrigin: Any? = null): ExitTransition =
    ExitTransition(TransitionData(scale = Scale(targetScale, transformOrigin, animationSpec)))

enum class EnterExitState { PreEnter, Visible, PostExit }
