/*
 * A coroutine block that reads the item ids saved as favorites for one playlist and passes them to
 * a FavoritesViewModel. It runs a blocking Room query on the favorite table through the
 * repository's DAO and collects column 0 of each row as an Integer into an ArrayList. It then
 * launches a PlaylistItemsSync in the captured scope to hand that list on.
 */
package app.playlist;

import kotlinx.coroutines.CoroutineScope;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import storage.FavoriteDao;
import kotlin.jvm.functions.Function2;

public final class FavoriteItemsQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the CoroutineScope the block runs in; used at the end to launch the
     * follow-up block.
     */
    public Object scope;
    public final FavoritesViewModel owner;
    public final int playlistId;

    public FavoriteItemsQuery(FavoritesViewModel owner, int playlistId, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.playlistId = playlistId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        FavoriteItemsQuery query = new FavoriteItemsQuery(this.owner, this.playlistId, completion);
        query.scope = obj;
        return query;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((FavoriteItemsQuery) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        FavoritesViewModel owner = this.owner;
        FavoriteDao dao = owner.repository.dao;
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.a(1, "SELECT item FROM favorite WHERE playlist = ?");
        sqlQuery.H(1, this.playlistId);
        RoomDatabase database = (RoomDatabase) dao.database;
        // Room throws here when called from inside a suspending transaction, because the query
        // below is blocking.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(sqlQuery, null);
        ArrayList items;
        try {
            // The list is sized by the cursor's row count; an empty result gives an empty list,
            // which is still passed on.
            items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                items.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            // Closing the cursor and releasing the query happen even when reading a row throws.
            cursor.close();
            sqlQuery.release();
        }
        // hand the loaded items back on the dispatcher taken from Na.m_2
        Ia.F_2.z(coroutineScope, Na.m_2.a, 0, new PlaylistItemsSync(owner, items, null), 2);
        return Unit.INSTANCE;
    }
}
