/*
 * A coroutine block that saves one favorite pairing a playlist id with an item id through the
 * FavoritesViewModel repository's DAO. It builds a FavoriteEntity, runs the insert adapter inside
 * a Room transaction, and returns the row id from insertAndReturnId boxed as a Long rather than
 * Unit.
 */
package app.playlist;

import kotlinx.coroutines.CoroutineScope;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import model.FavoriteEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import storage.FavoriteDao;
import storage.FavoriteInsertAdapter;
import kotlin.jvm.functions.Function2;

public final class InsertFavoriteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavoritesViewModel owner;
    public final int playlistId;
    public final int itemId;

    public InsertFavoriteJob(FavoritesViewModel owner, int playlistId, int itemId, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.playlistId = playlistId;
        this.itemId = itemId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new InsertFavoriteJob(this.owner, this.playlistId, this.itemId, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((InsertFavoriteJob) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i8.b_2.u(obj);
        FavoriteEntity entity = new FavoriteEntity(this.playlistId, this.itemId);
        FavoriteDao dao = this.owner.repository.dao;
        RoomDatabase database = (RoomDatabase) dao.database;
        // Throws if run inside a suspending transaction, since this block opens and closes its own
        // transaction by hand.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertedId;
        try {
            insertedId = ((FavoriteInsertAdapter) dao.insertAdapter).insertAndReturnId(entity);
            // Marked successful only after the insert returns; if it throws, endTransaction runs
            // without it and the write is rolled back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Long.valueOf(insertedId);
    }
}
