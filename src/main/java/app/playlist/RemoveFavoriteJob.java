/*
 * A coroutine block that deletes one favorite identified by a playlist id and an item id. It
 * acquires the DAO's shared delete statement, and the outer finally always gives it back to the
 * pool, even when the transaction or the statement call throws.
 */
package app.playlist;

import kotlinx.coroutines.CoroutineScope;
import N3.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import storage.FavoriteDao;
import storage.FavoriteStatementPool;
import kotlin.jvm.functions.Function2;

public final class RemoveFavoriteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavoritesViewModel owner;
    public final int playlistId;
    public final int itemId;

    public RemoveFavoriteJob(FavoritesViewModel owner, int playlistId, int itemId, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.playlistId = playlistId;
        this.itemId = itemId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RemoveFavoriteJob(this.owner, this.playlistId, this.itemId, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((RemoveFavoriteJob) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i8.b_2.u(obj);
        FavoriteDao dao = owner.repository.dao;
        RoomDatabase database = (RoomDatabase) dao.database;
        // Throws if called inside a suspending transaction, because the blocking begin and end
        // calls below would run within it.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = (FavoriteStatementPool) dao.deleteStatement;
        // The statement is shared through the pool, so this acquire must always be paired with the
        // release in the outer finally.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // bind playlist and item, then run the statement inside a transaction
        statement.H(1, this.playlistId);
        statement.H(2, this.itemId);
        try {
            database.beginTransaction();
            try {
                statement.m();
                // Reached only when the statement call returns; on a throw, endTransaction runs
                // without success and the delete is rolled back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
