/*
 * Writes the captured int into the model's playlistId field, then calls loadIfEmpty on the same
 * model. create copies the model and the int onto a new instance for a given completion. invoke
 * runs the body at once and returns Unit without suspending.
 */
package app.panel;

import app.playlist.SearchViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Sets the playlist id on the model and then lets the model load it.
*/
public final class SetIndexCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final SearchViewModel model;
	/**
	 * Stored as given with no range check, so a negative value is written to playlistId unchanged.
	 */
	public final int index;

	/** Constructor. Assigns reference to variables used by coroutine. */
    public SetIndexCoroutine(SearchViewModel model, int index, Continuation completion) {
		super(2, completion);
        this.model = model;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetIndexCoroutine(model, index, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetIndexCoroutine self = (SetIndexCoroutine) create(scope, (Continuation) completion);
		self.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

	/** Source of coroutine logic. */
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// Written before loadIfEmpty, so any read of playlistId inside that call sees the new
		// value rather than the previous one.
		model.playlistId = index;
		model.loadIfEmpty();
		return Unit.INSTANCE;
	}

}
