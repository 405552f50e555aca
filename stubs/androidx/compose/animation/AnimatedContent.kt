// Stand-in for Compose animation's AnimatedContent, AnimatedVisibility and their scopes. Nothing
// animates: AnimatedContent composes the content of its target state at once (in a group keyed
// by the content key, as each target has its own content), and AnimatedVisibility composes its
// content while visible and drops it when hidden.
package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invokeComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.inert
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

interface SizeTransform {
    val clip: Boolean
}

private class SizeTransformImpl(override val clip: Boolean, val sizeAnimationSpec: Any?) : SizeTransform

fun SizeTransform(clip: Boolean = true, sizeAnimationSpec: ((IntSize, IntSize) -> Any?)? = null): SizeTransform =
    SizeTransformImpl(clip, sizeAnimationSpec)

class ContentTransform(
    val targetContentEnter: EnterTransition,
    val initialContentExit: ExitTransition,
    targetContentZIndex: Float = 0f,
    sizeTransform: SizeTransform? = SizeTransform(),
) {
    var targetContentZIndex: Float = targetContentZIndex
        internal set
    var sizeTransform: SizeTransform? = sizeTransform
        internal set
}

infix fun EnterTransition.togetherWith(exit: ExitTransition): ContentTransform = ContentTransform(this, exit)

infix fun ContentTransform.using(sizeTransform: SizeTransform?): ContentTransform = apply { this.sizeTransform = sizeTransform }

interface AnimatedVisibilityScope {
    val transition: Transition<EnterExitState>
    fun Modifier.animateEnterExit(enter: EnterTransition = fadeIn(), exit: ExitTransition = fadeOut(), label: String = "animateEnterExit"): Modifier =
        inert("animateEnterExit", enter, exit)
}

/** The visibility scope of shown content: always settled at Visible. */
open class AnimatedVisibilityScopeImpl(override val transition: Transition<EnterExitState> = Transition(EnterExitState.Visible)) :
    AnimatedVisibilityScope {
    /** The size the content would take; nothing is measured here. */
    val targetSize: MutableState<IntSize> = mutableStateOf(IntSize(0, 0))
}

interface AnimatedContentScope : AnimatedVisibilityScope

class AnimatedContentScopeImpl(private val visibilityScope: AnimatedVisibilityScope = AnimatedVisibilityScopeImpl()) :
    AnimatedContentScope, AnimatedVisibilityScope by visibilityScope

interface AnimatedContentTransitionScope<S> {
    val initialState: S
    val targetState: S
    val contentAlignment: Alignment
    infix fun ContentTransform.using(sizeTransform: SizeTransform?): ContentTransform = apply { this.sizeTransform = sizeTransform }

    /** The direction Start and End slides are read in; layouts here run left to right. */
    val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr

    /**
     * Whether a slide towards [towards] (a SlideDirection: Left 0, Right 1, Up 2, Down 3, Start 4,
     * End 5) goes left; the renamed code calls it "changed".
     */
    fun changed(towards: Int): Boolean =
        towards == 0 || (towards == 4 && layoutDirection == LayoutDirection.Ltr) || (towards == 5 && layoutDirection == LayoutDirection.Rtl)

    /** Whether a slide towards [towards] goes right; the renamed code calls it "changedInstance". */
    fun changedInstance(towards: Int): Boolean =
        towards == 1 || (towards == 4 && layoutDirection == LayoutDirection.Rtl) || (towards == 5 && layoutDirection == LayoutDirection.Ltr)
}

class AnimatedContentTransitionScopeImpl<S>(
    override var initialState: S,
    override var targetState: S,
    override var contentAlignment: Alignment = Alignment.TopStart,
) : AnimatedContentTransitionScope<S> {
    /** Each target's content size, as its content reports it. */
    val targetSizeMap: MutableMap<S, State<IntSize>> = LinkedHashMap()
}

/** Calls content given as a compiled lambda (scope, argument, composer, changed) or as source (scope receiver, argument). */
@Suppress("UNCHECKED_CAST")
internal fun invokeWithArgument(content: Any?, scope: Any?, argument: Any?, composer: Composer) {
    when (content) {
        null -> {}
        is ComposableLambda -> content.invoke(scope, argument, composer, 0)
        is Function4<*, *, *, *, *> -> (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(scope, argument, composer, 0)
        is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>).invoke(scope, argument)
        else -> error("not a content lambda: $content")
    }
}

/** Calls content given as a compiled lambda (scope, composer, changed) or as source (scope receiver). */
@Suppress("UNCHECKED_CAST")
internal fun invokeWithScope(content: Any?, scope: Any?, composer: Composer) {
    when (content) {
        null -> {}
        is ComposableLambda -> content.invoke(scope, composer, 0)
        is Function3<*, *, *, *> -> (content as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, 0)
        is Function1<*, *> -> (content as Function1<Any?, Any?>).invoke(scope)
        else -> invokeComposable(content, composer)
    }
}

fun <S> AnimatedContent(
    targetState: S,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() },
    contentAlignment: Alignment = Alignment.TopStart,
    label: String = "AnimatedContent",
    contentKey: (targetState: S) -> Any? = { it },
    content: AnimatedContentScope.(targetState: S) -> Unit,
) = animatedContent(targetState, modifier, contentKey, content, currentComposer)

/** AnimatedContent on [composer]: the target's content in a group keyed by its content key. */
fun <S> animatedContent(targetState: S, modifier: Modifier, contentKey: ((S) -> Any?)?, content: Any?, composer: Composer) {
    emitNode("animatedContent", modifier, composer, groupKey = content?.javaClass ?: "animatedContent") {
        val key = if (contentKey != null) contentKey(targetState) else targetState
        composer.startMovableGroup(-1_017_020_303, key ?: NullKey)
        val scope = composer.rememberedValue().let {
            if (it is AnimatedContentScopeImpl) it else AnimatedContentScopeImpl().also { s -> composer.updateRememberedValue(s) }
        }
        invokeWithArgument(content, scope, targetState, composer)
        composer.endMovableGroup()
    }
}

private object NullKey

fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandVertically(),
    exit: ExitTransition = shrinkVertically() + fadeOut(),
    label: String = "AnimatedVisibility",
    content: AnimatedVisibilityScope.() -> Unit,
) = animatedVisibility(visible, modifier, content, currentComposer)

/** AnimatedVisibility on [composer]: the content while [visible], in its own node. */
fun animatedVisibility(visible: Boolean, modifier: Modifier, content: Any?, composer: Composer) {
    composer.startGroup(-1_017_020_304)
    if (visible) {
        emitNode("animatedVisibility", modifier, composer, groupKey = content?.javaClass ?: "animatedVisibility") {
            val scope = composer.rememberedValue().let {
                if (it is AnimatedVisibilityScopeImpl) it else AnimatedVisibilityScopeImpl().also { s -> composer.updateRememberedValue(s) }
            }
            invokeWithScope(content, scope, composer)
        }
    }
    composer.endGroup()
}

/**
 * The compiled form of AnimatedVisibility's inner part: the content shows while [visible] holds
 * for the transition's target state.
 */
@Suppress("UNCHECKED_CAST")
fun <T> AnimatedEnterExitImpl(
    transition: Transition<T>,
    visible: (T) -> Boolean,
    modifier: Modifier,
    enter: EnterTransition,
    exit: ExitTransition,
    shouldDisposeBlock: (EnterExitState, EnterExitState) -> Boolean,
    content: Any?,
    composer: Composer,
    changed: Int,
) = animatedVisibility(visible(transition.targetState), modifier, content, composer)

fun Modifier.animateContentSize(animationSpec: Any? = null, finishedListener: ((IntSize, IntSize) -> Unit)? = null): Modifier =
    inert("animateContentSize")
