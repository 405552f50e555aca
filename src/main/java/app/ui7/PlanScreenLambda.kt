/*
 * Builds a plan screen as a three-argument lambda with two modes chosen by kind. A nonzero kind
 * takes paddings, applies them to a modifier and hands Containers.Container a new kind-0
 * PlanScreenLambda sharing the same stage, plan and features states and view model. Kind 0 fills
 * that container: if NativeCallback.sLoaded is false it shows one demo label; otherwise it reads
 * planState first, then stageState and featuresState, to pick status views with an account button
 * or a staged header, choice or action sequence. Every branch brackets its content in composer.b0
 * and matching composer.r calls, which must stay balanced.
 */
package app.ui7

import G.P_2
import Y.A3_2
import Y.I3_2
import Y.J3_2
import Y.O_2
import Y.X0_2
import account.AccountAction
import actions.StateAction
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.playlist.AuthViewModel
import b0.Q0_2
import b0.W
import b0.p_2
import billing.NativeCallback
import billing.PendingViews
import com.rallerel.R
import com.rallerel.model.Plan
import common.Containers
import features.FeatureViews
import header.Headers
import kotlin.jvm.internal.Lambda
import o0.n_2
import outline.ComposeOutlines
import player.PlayerRouter
import subscription.ChoiceViews
import subscription.StatusViews

// kind 0: plan screen body inside the container; otherwise: scaffold content applying the paddings.
class PlanScreenLambda(
    stageState: W<Any?>,
    planState: W<Any?>,
    viewModel: AuthViewModel,
    featuresState: W<Any?>,
    kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the mode in invoke: 0 for the body, any other value for the padded wrapper.
     */
    @JvmField
    val kind: Int = kind
    @JvmField
    val stageState: W<Any?> = stageState
    /**
     * Held as Q0_2 for reading; the wrapper branch casts it back to W when building the inner
     * kind-0 lambda.
     */
    @JvmField
    val planState: Q0_2<Any?> = planState
    @JvmField
    val viewModel: AuthViewModel = viewModel
    @JvmField
    val featuresState: Q0_2<Any?> = featuresState

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.layout.b_2
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                // If bits 0xe of the flags are clear, 4 or 2 is ORed in depending on
                // composer.g(scope); the result masked with 0x5b must equal 18, with composer.F()
                // true, to take the U() branch. Example: flags 0 with g false give 2, and 2 masked
                // with 0x5b is 2, so content is emitted.
                if (((if ((changed and 0xe) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed) and 0x5b) == 18 && composer.F()) {
                    composer.U()
                } else {
                    // The loaded flag chooses between the full plan column and a lone demo label.
                    val showPlans = NativeCallback.sLoaded
                    val modifier = n_2.b
                    if (showPlans) {
                        composer.b0(547688797)
                        // The base modifier gets 16 padding and c_2.c, then a.a_2.S combines it
                        // with a.a_2.L(composer); the result is materialized into the node below.
                        val scrollModifier = a.a_2.S(
                            androidx.compose.foundation.layout.a_2.k(modifier, 16f)
                                .h(androidx.compose.foundation.layout.c_2.c),
                            a.a_2.L(composer)
                        )
                        val measurePolicy = G.t.a(G.i_2.c, o0.b_2.m, composer, 0)
                        // Key hash, local map and materialized modifier are all read before e0()
                        // opens the node.
                        val keyHash = composer.P
                        val localMap = composer.n()
                        val materialized = o0.a_2.d(composer, scrollModifier)
                        val factory = N0.j_2.b
                        if (composer.a !is b0.e_2) {
                            b0.d_2.J()
                        }
                        composer.e0()
                        // While composer.O is true a node is created from factory via m();
                        // otherwise n0() is called instead.
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.n0()
                        }
                        b0.d_2.W(composer, measurePolicy, N0.j_2.f)
                        b0.d_2.W(composer, localMap, N0.j_2.e)
                        val setHash = N0.j_2.g
                        // The hash setter runs when composer.O is true or P() returns something
                        // other than the keyHash captured earlier.
                        if (composer.O || composer.P() != keyHash) {
                            s0.i_2.q(keyHash, composer, keyHash, setHash)
                        }
                        b0.d_2.W(composer, materialized, N0.j_2.d)
                        val planState = this.planState
                        // A non-null plan takes priority over the stage flow; status 1 shows
                        // PlanDetails, 2 shows Pending and any other value DefaultStatus, each
                        // inside its own group.
                        if (planState.value as Plan? != null) {
                            composer.b0(201023102)
                            val plan = planState.value as Plan?
                            val status = plan!!.status
                            if (status != 1) {
                                if (status != 2) {
                                    composer.b0(201023281)
                                    StatusViews.DefaultStatus(0, composer)
                                    composer.r(false)
                                } else {
                                    composer.b0(201023233)
                                    PendingViews.Pending(0, composer)
                                    composer.r(false)
                                }
                            } else {
                                composer.b0(201023184)
                                val current = planState.value as Plan?
                                PlayerRouter.PlanDetails(current!!, composer, Plan.`$stable`)
                                composer.r(false)
                            }
                            G.c_2.a(composer, A1.d_2.D(modifier))
                            val alignment = o0.b_2.o
                            val element = HorizontalAlignElement(alignment)
                            // The account button receives AccountAction(viewModel, 1), is aligned
                            // through HorizontalAlignElement with o0.b_2.o, and uses the shared
                            // PlanSingletons.buttonContent.
                            X0_2.b(AccountAction(viewModel, 1), element, false, null, null, null, null, null, null, PlanSingletons.buttonContent, composer, 805306368, 508)
                            composer.r(false)
                        } else {
                            composer.b0(201023747)
                            val stageState = this.stageState
                            // With no plan, the stage ordinal picks the content: 0 shows header,
                            // title, optional features and action button; 1 shows Choice; 2 and
                            // any higher ordinal emit only an empty group.
                            val ordinal = (stageState.value as PlanStage).ordinal
                            val empty = b0.l_2.a
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        composer.b0(201025085)
                                        composer.r(false)
                                    } else {
                                        composer.b0(201025027)
                                        composer.r(false)
                                    }
                                } else {
                                    composer.b0(201024704)
                                    // Each StateAction is kept in the composer slot and reused
                                    // unless composer.g(stageState) returns true or P() yields
                                    // b0.l_2.a, so the callback is not rebuilt on every pass;
                                    // kinds 12 and 13 become the two Choice callbacks.
                                    val firstChanged = composer.g(stageState)
                                    var firstCached = composer.P()
                                    if (firstChanged || firstCached == empty) {
                                        firstCached = StateAction(12, stageState)
                                        composer.k0(firstCached)
                                    }
                                    val firstAction = firstCached as Function0<Unit>
                                    val secondChanged = composer.g(stageState)
                                    var secondCached = composer.P()
                                    if (secondChanged || secondCached == empty) {
                                        secondCached = StateAction(13, stageState)
                                        composer.k0(secondCached)
                                    }
                                    ChoiceViews.Choice(firstAction, secondCached as Function0<Unit>, composer, 0)
                                    composer.r(false)
                                }
                            } else {
                                composer.b0(201023834)
                                Headers.PlanHeader(0, composer)
                                val spacing = 24f
                                // spacedString receives the modifier, the 24 spacing, the composer
                                // and a numeric constant; its result goes to A3_2.b with field j
                                // read through Y.Q_2.a and style field g read through J3_2.a.
                                val title = ComposeOutlines.spacedString(modifier, spacing, composer, 2131820894, composer)
                                val titleStyle = (composer.l(J3_2.a) as I3_2).g
                                A3_2.b(title, null, (composer.l(Y.Q_2.a) as O_2).j, 0L, null, null, null, 0L, null, null, 0L,
                                    0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
                                // Features appear only when featuresState holds a list, preceded
                                // by an 8 spacer; the 24 spacer and action button follow either
                                // way.
                                composer.b0(201024282)
                                val featuresState = featuresState
                                if (featuresState.value as List<*>? != null) {
                                    G.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, 8f))
                                    val features = featuresState.value as List<*>?
                                    FeatureViews.ItemList(features!!, composer, 8)
                                }
                                composer.r(false)
                                G.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
                                val actionChanged = composer.g(stageState)
                                var actionCached = composer.P()
                                // StateAction kind 11 is cached the same way as the Choice
                                // callbacks and handed to NativeCallback.ActionButton.
                                if (actionChanged || actionCached == empty) {
                                    actionCached = StateAction(11, stageState)
                                    composer.k0(actionCached)
                                }
                                NativeCallback.ActionButton(actionCached as Function0<Unit>, composer, 0)
                                composer.r(false)
                            }
                            composer.r(false)
                        }
                        // r(true) pairs with e0() above and the next r(false) with b0(547688797),
                        // closing in reverse order of opening.
                        composer.r(true)
                        composer.r(false)
                    } else {
                        // Without loaded plans only a demo label is shown, placed through scope.a
                        // with alignment o0.b_2.e.
                        composer.b0(547691097)
                        val labelText: String = I5.k.l0(R.string.label_demo_feature, composer)
                        val labelStyle = (composer.l(J3_2.a) as I3_2).g
                        A3_2.b(labelText, scope.a(modifier, o0.b_2.e), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, labelStyle, composer, 0, 0, 65532)
                        composer.r(false)
                    }
                }
            }
            else -> {
                val paddings = p1 as P_2
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if (composer.g(paddings)) 4 else 2) else changed) and 0x5b) == 18 && composer.F()) {
                    composer.U()
                } else {
                    // The received paddings become the container modifier, so the kind-0 body lays
                    // out inside them.
                    val modifier = androidx.compose.foundation.layout.a_2.j(n_2.b, paddings)
                    val planState = this.planState as W<Any?>
                    val featuresState = this.featuresState as W<Any?>
                    // A fresh kind-0 lambda is created on each pass with the same state objects
                    // and view model and passed through j0.b_2.b with a fixed key, so both modes
                    // read and write identical state.
                    Containers.Container(modifier, j0.b_2.b(1535286948, composer, PlanScreenLambda(this.stageState, planState, viewModel, featuresState, 0)), composer, 48, 0)
                }
            }
        }
        return Unit
    }
}
