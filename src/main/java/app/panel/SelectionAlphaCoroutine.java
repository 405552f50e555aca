/*
 * Sets one controller's volume from a selection value. Exactly NOT_SELECTED gives 0.0, and any
 * other value, null included, gives 1.0. The constructor captures the selection and the
 * controller, and create copies them onto a new instance. invoke runs the body once; it never
 * suspends and always returns Unit.
 */
package app.panel;

import app.player.PlayerController;
import app.state.SelectionState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Mutes the player when nothing is selected, otherwise sets it to full volume.
*/
public final class SelectionAlphaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final SelectionState selection;
	public final PlayerController panel;

	/** Constructor. Assigns reference to variables used by coroutine. */
    public SelectionAlphaCoroutine(SelectionState selection, PlayerController panel, Continuation completion) {
		super(2, completion);
        this.selection = selection;
        this.panel = panel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectionAlphaCoroutine(selection, panel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SelectionAlphaCoroutine self = (SelectionAlphaCoroutine) create(scope, (Continuation) completion);
		self.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

	/** Source of coroutine logic. */
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		SelectionState notSelected = SelectionState.NOT_SELECTED;
		PlayerController panel = this.panel;
		// A reference comparison against the NOT_SELECTED constant. A null selection is not equal,
		// so it gets full volume.
		if (selection == notSelected) {
			// Example: a NOT_SELECTED selection sets 0.0f, and every other selection sets 1.0f.
			panel.setVolume(0.0f);
		} else {
			panel.setVolume(1.0f);
		}
		return Unit.INSTANCE;
	}

}
