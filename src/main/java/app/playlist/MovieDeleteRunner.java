/*
 * Deletes stored VOD progress rows by running the dao's shared delete statement with two int
 * values and the type string "MOVIE". invokeSuspend reaches through the owner's repository to the
 * dao's database and statement, binds and runs it in a transaction, and gives the statement back
 * afterwards.
 */
package app.playlist;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.dao.DeleteProgressStatement;
import app.dao.VodProgressDaoImpl;
import app.xtream.VodProgressRepository;

public final class MovieDeleteRunner extends ra.j_2 implements ya.e_2 {
    public final int rangeStart;
    public final VodProgressViewModel owner;
    public final int rangeEnd;

    public MovieDeleteRunner(VodProgressViewModel vodProgressViewModel, int start, int end, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = vodProgressViewModel;
        this.rangeStart = start;
        this.rangeEnd = end;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        return new MovieDeleteRunner(this.owner, this.rangeStart, this.rangeEnd, continuation);
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((MovieDeleteRunner) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        VodProgressRepository repository = this.owner.vodProgressRepository;
        VodProgressDaoImpl dao = repository.dao;
        RoomDatabase database = (RoomDatabase) dao.database;
        // Room throws here if a suspending transaction is open on this thread, before any blocking
        // write is attempted.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = (DeleteProgressStatement) dao.deleteStatement;
        // Bind both ids and the "MOVIE" type, then run the statement inside a transaction.
        N3.g_2 statement = deleteStatement.acquire();
        // rangeStart goes to position 1 and rangeEnd to position 2. These positions must match the
        // placeholders in DeleteProgressStatement's query, or the two values are swapped.
        statement.H(1, this.rangeStart);
        statement.H(2, this.rangeEnd);
        statement.k(3, "MOVIE");
        try {
            database.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls the
                // delete back, and the exception still reaches the caller.
                statement.m();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // release runs on every path, including a failed execute, so the shared statement
            // acquired above is always handed back.
            deleteStatement.release(statement);
        }
        return la.z_2.a;
    }
}
