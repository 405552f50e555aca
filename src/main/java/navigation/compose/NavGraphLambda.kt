/*
 * Supplies the navigation graph's transition and argument builders as one single-argument lambda
 * class, where caseIndex selects the behavior. Cases 0 and 1 cast the argument to a
 * TransitionScope and return an enter or exit transition. That transition merges a base transition
 * from TransitionFactory with a slide chosen by checks on the scope. Every other case casts the
 * argument to a NavArgumentScope, sets its holder's type to the string or int entry of NavTypes,
 * and returns Unit. Each companion instance binds one index, so which builder runs is fixed when
 * an instance is picked.
 */
package navigation.compose

import app.cast.ui2.areIntsEqual
import app.compose.CachePolicies
import app.compose.CachePolicy
import app.compose.ScoreFunction
import app.compose.PolicyVariant
import app.compose.TransitionLambda
import app.navigation.NavArgumentScope
import app.navigation.NavTypes
import app.transition.DirectionalLambda
import app.transition.EnterTransition
import app.transition.ExitTransition
import app.transition.SlideDirection
import app.transition.TransitionData
import app.transition.TransitionFactory
import app.transition.TransitionScope
import app.transition.TransitionSpec
import kotlin.jvm.internal.Lambda

/**
 * Enter/exit transitions and argument builders of the navigation graph, selected by [caseIndex].
 */
class NavGraphLambda(
    arity: Int,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * If the argument has the wrong type for the selected case, the cast throws
     * ClassCastException. Transition cases return early, while argument cases fall through to the
     * final Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = p1 as TransitionScope
                // The base policy is built from 300, 0, the standard variant and 2; the slide
                // policy below uses the same 300, 0 and 2 but takes ScoreFunction.enterFunction
                // instead of the variant.
                val baseTransition = TransitionFactory.enterTransition(
                    CachePolicies
                        .createPolicy(300, 0, PolicyVariant.standard, 2),
                    2)
                val cachePolicy: CachePolicy = CachePolicies
                    .createPolicy(300, 0, ScoreFunction.enterFunction, 2)
                val direction = SlideDirection.Start
                var enterTransition: EnterTransition
                // The checks run in order and the first true one decides the slide: changed(4),
                // then changedInstance(4), then areIntsEqual(4, 2), then areIntsEqual(4, 3). Every
                // matching branch builds the same TransitionSpec shape with cachePolicy. The
                // branches differ only in the DirectionalLambda case (0 to 3) and the
                // TransitionLambda id (19 for the first two, 20 for the last two).
                if (scope.changed(4)) {
                    val directionalLambda = DirectionalLambda(direction, scope, 0)
                    val transitionLambda = TransitionLambda(19, directionalLambda)
                    val spec = TransitionSpec(
                        transitionLambda, cachePolicy
                       )
                    enterTransition = EnterTransition(
                        TransitionData(null, spec,
                            null, null, false, null, 61))
                } else if (scope.changedInstance(4)) {
                    val directionalLambda = DirectionalLambda(direction, scope, 1)
                    val transitionLambda = TransitionLambda(19, directionalLambda)
                    val spec = TransitionSpec(
                        transitionLambda, cachePolicy
                       )
                    enterTransition = EnterTransition(
                        TransitionData(null, spec,
                            null, null, false, null, 61))
                } else if (areIntsEqual(4, 2)) {
                    val directionalLambda = DirectionalLambda(direction, scope, 2)
                    val transitionLambda = TransitionLambda(20, directionalLambda)
                    val spec = TransitionSpec(
                        transitionLambda, cachePolicy
                       )
                    enterTransition = EnterTransition(
                        TransitionData(null, spec,
                            null, null, false, null, 61))
                } else if (areIntsEqual(4, 3)) {
                    val directionalLambda = DirectionalLambda(direction, scope, 3)
                    val transitionLambda = TransitionLambda(20, directionalLambda)
                    val spec = TransitionSpec(
                        transitionLambda, cachePolicy
                       )
                    enterTransition = EnterTransition(
                        TransitionData(null, spec,
                            null, null, false, null, 61))
                } else {
                    // No check matched, so enter is given EnterTransition.None instead of a slide
                    // toward Start.
                    enterTransition = EnterTransition.None
                }
                return baseTransition.enter(enterTransition)
            }
            1 -> {
                val scope = p1 as TransitionScope
                // Mirrors case 0 for leaving a destination: an exitTransition base, an
                // ScoreFunction.exitFunction slide policy, direction End, and TransitionLambda ids
                // 21 and 22.
                val baseTransition = TransitionFactory.exitTransition(
                    CachePolicies
                        .createPolicy(300, 0, PolicyVariant.standard, 2),
                    2)
                val cachePolicy: CachePolicy = CachePolicies
                    .createPolicy(300, 0, ScoreFunction.exitFunction, 2)
                val direction = SlideDirection.End
                var exitTransition: ExitTransition
                // The first-match order is the same as in case 0, with 5 in place of 4. Here
                // DirectionalLambda receives scope before direction and uses cases 4 to 7.
                if (scope.changed(5)) {
                    val directionalLambda = DirectionalLambda(scope, direction, 4)
                    val transitionLambda = TransitionLambda(21, directionalLambda)
                    val spec = TransitionSpec(
                        transitionLambda, cachePolicy
                       )
                    exitTransition = ExitTransition(
                        TransitionData(null, spec,
                            null, null, false, null, 61))
                } else if (scope.changedInstance(5)) {
                    val directionalLambda = DirectionalLambda(scope, direction, 5)
                    val transitionLambda = TransitionLambda(21, directionalLambda)
                    val spec = TransitionSpec(
                        transitionLambda, cachePolicy
                       )
                    exitTransition = ExitTransition(
                        TransitionData(null, spec,
                            null, null, false, null, 61))
                } else if (areIntsEqual(5, 2)) {
                    val directionalLambda = DirectionalLambda(scope, direction, 6)
                    val transitionLambda = TransitionLambda(22, directionalLambda)
                    val spec = TransitionSpec(
                        transitionLambda, cachePolicy
                       )
                    exitTransition = ExitTransition(
                        TransitionData(null, spec,
                            null, null, false, null, 61))
                } else if (areIntsEqual(5, 3)) {
                    val directionalLambda = DirectionalLambda(scope, direction, 7)
                    val transitionLambda = TransitionLambda(22, directionalLambda)
                    val spec = TransitionSpec(
                        transitionLambda, cachePolicy
                       )
                    exitTransition = ExitTransition(
                        TransitionData(null, spec,
                            null, null, false, null, 61))
                } else {
                    // No check matched, so exit is given ExitTransition.None.
                    exitTransition = ExitTransition.None
                }
                return baseTransition.exit(exitTransition)
            }
            2 -> {
                // Argument builders start here. Cases 2, 3, 5 to 8, 10 and 11 give the holder
                // stringType, while case 4, case 9 and the fallback give it intType.
                val scope = p1 as NavArgumentScope
                val navType = NavTypes.stringType
                val holder = scope.holder
                holder.javaClass
                holder.type = navType
            }
            3 -> {
                val scope = p1 as NavArgumentScope
                val navType = NavTypes.stringType
                val holder = scope.holder
                holder.javaClass
                holder.type = navType
            }
            4 -> {
                val scope = p1 as NavArgumentScope
                // One of the three int-typed arguments, together with case 9 and the fallback.
                val navType = NavTypes.intType
                val holder = scope.holder
                holder.javaClass
                holder.type = navType
            }
            5 -> {
                val scope = p1 as NavArgumentScope
                val navType = NavTypes.stringType
                val holder = scope.holder
                holder.javaClass
                holder.type = navType
            }
            6 -> {
                val scope = p1 as NavArgumentScope
                val navType = NavTypes.stringType
                val holder = scope.holder
                holder.javaClass
                holder.type = navType
            }
            7 -> {
                val scope = p1 as NavArgumentScope
                val navType = NavTypes.stringType
                val holder = scope.holder
                holder.javaClass
                holder.type = navType
            }
            8 -> {
                val scope = p1 as NavArgumentScope
                val navType = NavTypes.stringType
                val holder = scope.holder
                holder.javaClass
                holder.type = navType
            }
            9 -> {
                val scope = p1 as NavArgumentScope
                val navType = NavTypes.intType
                val holder = scope.holder
                holder.javaClass
                holder.type = navType
            }
            10 -> {
                val scope = p1 as NavArgumentScope
                val navType = NavTypes.stringType
                val holder = scope.holder
                holder.javaClass
                holder.type = navType
            }
            11 -> {
                val scope = p1 as NavArgumentScope
                val navType = NavTypes.stringType
                val holder = scope.holder
                holder.javaClass
                holder.type = navType
            }
            else -> {
                val scope = p1 as NavArgumentScope
                // Fallback reached by graph12 and by any index outside 0 to 11; it types the
                // argument as int.
                val navType = NavTypes.intType
                val holder = scope.holder
                holder.javaClass
                holder.type = navType
            }
        }
        return Unit
    }

    companion object {
        /**
         * Arity 1 matches Function1. graph0 and graph1 are the transitions, and graph2 to graph12
         * are the argument builders.
         */
        public val graph0 = NavGraphLambda(1, 0)
        public val graph1 = NavGraphLambda(1, 1)
        public val graph2 = NavGraphLambda(1, 2)
        public val graph3 = NavGraphLambda(1, 3)
        public val graph4 = NavGraphLambda(1, 4)
        public val graph5 = NavGraphLambda(1, 5)
        public val graph6 = NavGraphLambda(1, 6)
        public val graph7 = NavGraphLambda(1, 7)
        public val graph8 = NavGraphLambda(1, 8)
        public val graph9 = NavGraphLambda(1, 9)
        public val graph10 = NavGraphLambda(1, 10)
        public val graph11 = NavGraphLambda(1, 11)
        public val graph12 = NavGraphLambda(1, 12)
    }
}
