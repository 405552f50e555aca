/*
 * A coroutine block that passes a list to the mutableFavorites holder of a FavoritesViewModel.
 * When launched by FavoriteItemsQuery, the list holds the Integer item ids read from the favorite
 * table. create copies owner and items into a new instance, and invoke runs that instance with
 * Unit.
 */
package app.playlist;

import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlaylistItemsSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavoritesViewModel owner;
    public final List items;

    public PlaylistItemsSync(FavoritesViewModel owner, ArrayList items, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The cast back to ArrayList holds because the only constructor takes an ArrayList.
        return new PlaylistItemsSync(this.owner, (ArrayList) this.items, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((PlaylistItemsSync) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i8.b_2.u(obj);
        this.owner.mutableFavorites.f(this.items);
        return Unit.INSTANCE;
    }
}
