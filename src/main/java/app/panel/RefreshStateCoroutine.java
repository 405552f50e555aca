/*
 * Refreshes the secondary player from a nullable item state. With no item, it calls
 * Players.secondary.updateProgress(). With an item, it sets the flag to false and then plays that
 * item on Players.secondary. The state and flag are the caller's own objects, so the flag write is
 * seen by every other holder. create copies both references, and invoke runs the body once without
 * suspending.
 */
package app.panel;

import app.model.MediaItem;
import app.player.PlayerController;
import app.player.Players;
import b0.MutableState;
import b0.Q0_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine for refreshing the secondary player.
 * Plays the stored item if there is one, otherwise updates the player.
*/
public final class RefreshStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final Q0_2 state;
	public final MutableState flag;

	/** Constructor. Assigns reference to variables used by coroutine. */
    public RefreshStateCoroutine(MutableState state, MutableState flag, Continuation completion) {
		super(2, completion);
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshStateCoroutine((MutableState) state, flag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RefreshStateCoroutine self = (RefreshStateCoroutine) create(scope, (Continuation) completion);
		self.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

	/** Source of coroutine logic. */
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// The state is read here and again in the play call, so a change between the two reads is
		// seen by the second.
		if ((MediaItem) state.getValue() == null) {
			Players.secondary.updateProgress();
		} else {
			// The flag is cleared before play is started, so it already reads false while play
			// runs.
			flag.setValue(false);
			PlayerController.play(Players.secondary, (MediaItem) state.getValue(), null, false, 6);
		}
		return Unit.INSTANCE;
	}

}
