/*
 * call runs the bound statement against the DAO's database and turns every cursor row into an
 * HttpTransactionTuple. Column indexes are resolved by name once, before the loop. The cursor is
 * closed in finally whether mapping succeeds or throws. The statement itself outlives each call,
 * because the same Callable is run again.
 */
package app.debug.db;

import android.database.Cursor;

import com.chuckerteam.chucker.internal.data.entity.HttpTransactionTuple;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads the twelve summary columns of the transaction list (all rows, or the rows a search
 * selects) into HttpTransactionTuple objects. It backs a LiveData that re-runs it on every change
 * of the table, so the statement is released only when this object is collected.
 */
public class SearchTransactionsQuery implements Callable<List<HttpTransactionTuple>> {
    public final RoomSQLiteQuery statement;
    public final TransactionDatabaseDao dao;

    public SearchTransactionsQuery(TransactionDatabaseDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<HttpTransactionTuple> call() throws Exception {
        // false means the cursor is used as returned, without being copied. null means no
        // cancellation signal is passed.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the statement does not select that
            // column, so the SQL must name all twelve columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int requestDateIndex = CursorUtil.getColumnIndexOrThrow(query, "requestDate");
            int tookMsIndex = CursorUtil.getColumnIndexOrThrow(query, "tookMs");
            int protocolIndex = CursorUtil.getColumnIndexOrThrow(query, "protocol");
            int methodIndex = CursorUtil.getColumnIndexOrThrow(query, "method");
            int hostIndex = CursorUtil.getColumnIndexOrThrow(query, "host");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(query, "path");
            int schemeIndex = CursorUtil.getColumnIndexOrThrow(query, "scheme");
            int responseCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "responseCode");
            int requestPayloadSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "requestPayloadSize");
            int responsePayloadSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "responsePayloadSize");
            int errorIndex = CursorUtil.getColumnIndexOrThrow(query, "error");
            // The list is sized to the row count in advance.
            List<HttpTransactionTuple> transactions = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // id is read as a primitive long, with no null check.
                long id = query.getLong(idIndex);
                // Nullable numeric columns are checked with isNull first, because getLong on NULL
                // gives 0. A NULL requestDate therefore stays null rather than becoming 0.
                Long requestDate = query.isNull(requestDateIndex) ? null : Long.valueOf(query.getLong(requestDateIndex));
                Long tookMs = query.isNull(tookMsIndex) ? null : Long.valueOf(query.getLong(tookMsIndex));
                // Text columns are read directly, with no null check.
                String protocol = query.getString(protocolIndex);
                String method = query.getString(methodIndex);
                String host = query.getString(hostIndex);
                String path = query.getString(pathIndex);
                String scheme = query.getString(schemeIndex);
                Integer responseCode = query.isNull(responseCodeIndex) ? null : Integer.valueOf(query.getInt(responseCodeIndex));
                Long requestPayloadSize = query.isNull(requestPayloadSizeIndex) ? null : Long.valueOf(query.getLong(requestPayloadSizeIndex));
                Long responsePayloadSize = query.isNull(responsePayloadSizeIndex) ? null : Long.valueOf(query.getLong(responsePayloadSizeIndex));
                String error = query.getString(errorIndex);
                transactions.add(new HttpTransactionTuple(id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error));
            }
            return transactions;
        } finally {
            // Only the cursor is closed here. The statement stays open for later calls.
            query.close();
        }
    }

    @Override
    protected void finalize() {
        this.statement.release();
    }
}
