package app.debug.db;

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

/**
 * Reads the one transaction a "WHERE id = ?" query selects, or null when there is none. It backs a
 * LiveData that re-runs it on every change of the table, so the statement is released only when
 * this object is collected.
 */
public class TransactionByIdQuery implements Callable<HttpTransaction> {
    public final RoomSQLiteQuery statement;
    public final TransactionDatabaseDao dao;

    public TransactionByIdQuery(TransactionDatabaseDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public HttpTransaction call() throws Exception {
        // TransactionListQuery reads the rows and then releases the statement it is given, so it
        // gets a copy of this one on each run.
        RoomSQLiteQuery copy = RoomSQLiteQuery.acquire(this.statement.getSql(), this.statement.getArgCount());
        copy.copyArgumentsFrom(this.statement);
        List<HttpTransaction> rows = (List<HttpTransaction>) new TransactionListQuery(this.dao, copy).call();
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    protected void finalize() {
        this.statement.release();
    }
}
