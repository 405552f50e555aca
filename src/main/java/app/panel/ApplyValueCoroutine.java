/*
 * Plays a media item on a player controller as a coroutine body that never suspends. The
 * constructor captures the item and the controller, and create copies them onto a new instance for
 * a given completion. invoke builds that copy and runs invokeSuspend at once, and invokeSuspend
 * makes one call to PlayerController.play when the item is non-null.
 */
package app.panel;

import app.model.MediaItem;
import app.player.PlayerController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Plays the stored item on the stored player, if there is an item.
*/
public final class ApplyValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final MediaItem value;
	public final PlayerController cache;

	/** Constructor. Assigns reference to variables used by coroutine. */
    public ApplyValueCoroutine(MediaItem value, PlayerController cache, Continuation completion) {
		// Arity 2 matches the two-argument Function2 shape of scope plus completion.
		super(2, completion);
        this.value = value;
        this.cache = cache;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored, so every copy carries the same captured item and
        // controller.
        return new ApplyValueCoroutine(this.value, cache, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ApplyValueCoroutine self = (ApplyValueCoroutine) create(scope, (Continuation) completion);
		// Whatever invokeSuspend returns is discarded, and Unit is returned instead.
		self.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

	/** Source of coroutine logic. */
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows only if result holds a failure. The invoke path passes Unit, so it does not
		// throw there.
		ResultKt.throwOnFailure(result);
		if (value != null) {
			// A null item skips the call entirely. null, false and 6 are passed through unchanged.
			PlayerController.play(cache, value, null, false, 6);
		}
		return Unit.INSTANCE;
	}

}
