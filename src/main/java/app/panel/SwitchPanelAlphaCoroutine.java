package app.panel;

import app.player.Players;
import app.state.PanelMode;
import b0.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine for transition logic between panel modes.
 * Responsible for correcting volume levels.
*/
public final class SwitchPanelAlphaCoroutine extends SuspendLambda implements Function2 {

	public final MutableState mode;

	/** Constructor. Assigns reference to variables used by coroutine. */
    public SwitchPanelAlphaCoroutine(MutableState mode, Continuation completion) {
		// Arity 2 matches invoke taking a scope and a completion.
		super(2, completion);
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SwitchPanelAlphaCoroutine(mode, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation runs on a fresh copy bound to the given completion.
        SwitchPanelAlphaCoroutine self = (SwitchPanelAlphaCoroutine) create(scope, (Continuation) completion);
		self.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

	/** Source of coroutine logic. Only the player of the current mode stays audible. */
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// Any mode other than PRIMARY is handled as the secondary case.
		if ((PanelMode) mode.getValue() == PanelMode.PRIMARY) {
			// The inactive player is muted before the active one is raised, so both are never at
			// full volume together.
			boolean ready = Players.ready; Players.secondary.setVolume(0.0f);
			Players.primary.setVolume(1.0f);
		} else {
			// Mirror of the branch above with the roles of the two players swapped.
			boolean ready2 = Players.ready; Players.primary.setVolume(0.0f);
			Players.secondary.setVolume(1.0f);
		}
		return Unit.INSTANCE;
	}

}
