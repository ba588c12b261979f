/*
 * Runs a Room query over transaction rows and turns each row into an HttpTransaction, returning
 * them as a list in cursor order. The DAO supplies the database and the caller supplies the
 * prepared query, so that query decides which rows come back and in what order. Column positions
 * are resolved by name once, then every row is read through them. The cursor is closed and the
 * query released whether reading succeeds or throws.
 */
package app.debug.db;

import android.database.Cursor;

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class TransactionListQuery implements Callable {
    /**
     * Prepared query whose text and bound arguments pick the rows; it is released at the end of
     * call.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Source of the database the query runs against.
     */
    public final TransactionDatabaseDao dao;

    public TransactionListQuery(TransactionDatabaseDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() throws Exception {
        ArrayList transactions;
        // The false flag asks Room not to copy the cursor into memory first, and null means no
        // cancellation signal is passed.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column, so a
            // query that omits any of these names fails before a single row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int requestDateIndex = CursorUtil.getColumnIndexOrThrow(query, "requestDate");
            int responseDateIndex = CursorUtil.getColumnIndexOrThrow(query, "responseDate");
            int tookMsIndex = CursorUtil.getColumnIndexOrThrow(query, "tookMs");
            int protocolIndex = CursorUtil.getColumnIndexOrThrow(query, "protocol");
            int methodIndex = CursorUtil.getColumnIndexOrThrow(query, "method");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(query, "url");
            int hostIndex = CursorUtil.getColumnIndexOrThrow(query, "host");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(query, "path");
            int schemeIndex = CursorUtil.getColumnIndexOrThrow(query, "scheme");
            int responseTlsVersionIndex = CursorUtil.getColumnIndexOrThrow(query, "responseTlsVersion");
            int responseCipherSuiteIndex = CursorUtil.getColumnIndexOrThrow(query, "responseCipherSuite");
            int requestPayloadSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "requestPayloadSize");
            int requestContentTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "requestContentType");
            int requestHeadersIndex = CursorUtil.getColumnIndexOrThrow(query, "requestHeaders");
            int requestBodyIndex = CursorUtil.getColumnIndexOrThrow(query, "requestBody");
            int isRequestBodyPlainTextIndex = CursorUtil.getColumnIndexOrThrow(query, "isRequestBodyPlainText");
            int responseCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "responseCode");
            int responseMessageIndex = CursorUtil.getColumnIndexOrThrow(query, "responseMessage");
            int errorIndex = CursorUtil.getColumnIndexOrThrow(query, "error");
            int responsePayloadSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "responsePayloadSize");
            int responseContentTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "responseContentType");
            int responseHeadersIndex = CursorUtil.getColumnIndexOrThrow(query, "responseHeaders");
            int responseBodyIndex = CursorUtil.getColumnIndexOrThrow(query, "responseBody");
            int isResponseBodyPlainTextIndex = CursorUtil.getColumnIndexOrThrow(query, "isResponseBodyPlainText");
            int responseImageDataIndex = CursorUtil.getColumnIndexOrThrow(query, "responseImageData");
            // getCount sizes the list up front; a query with no rows yields an empty list, not
            // null.
            transactions = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long id = query.getLong(idIndex);
                // Nullable numeric columns are checked with isNull first because getLong cannot
                // report SQL NULL; a missing date therefore stays null instead of becoming a
                // number.
                Long requestDate = query.isNull(requestDateIndex) ? null : Long.valueOf(query.getLong(requestDateIndex));
                Long responseDate = query.isNull(responseDateIndex) ? null : Long.valueOf(query.getLong(responseDateIndex));
                Long tookMs = query.isNull(tookMsIndex) ? null : Long.valueOf(query.getLong(tookMsIndex));
                String protocol = query.getString(protocolIndex);
                String method = query.getString(methodIndex);
                String url = query.getString(urlIndex);
                String host = query.getString(hostIndex);
                String path = query.getString(pathIndex);
                String scheme = query.getString(schemeIndex);
                String responseTlsVersion = query.getString(responseTlsVersionIndex);
                String responseCipherSuite = query.getString(responseCipherSuiteIndex);
                Long requestPayloadSize = query.isNull(requestPayloadSizeIndex) ? null : Long.valueOf(query.getLong(requestPayloadSizeIndex));
                String requestContentType = query.getString(requestContentTypeIndex);
                String requestHeaders = query.getString(requestHeadersIndex);
                String requestBody = query.getString(requestBodyIndex);
                // Flags are stored as integers; any nonzero value reads as true, so 1 gives true
                // and 0 gives false.
                boolean isRequestBodyPlainText = query.getInt(isRequestBodyPlainTextIndex) != 0;
                // The status code is boxed the same way, so a row without a code keeps null.
                Integer responseCode = query.isNull(responseCodeIndex) ? null : Integer.valueOf(query.getInt(responseCodeIndex));
                String responseMessage = query.getString(responseMessageIndex);
                String error = query.getString(errorIndex);
                Long responsePayloadSize = query.isNull(responsePayloadSizeIndex) ? null : Long.valueOf(query.getLong(responsePayloadSizeIndex));
                String responseContentType = query.getString(responseContentTypeIndex);
                String responseHeaders = query.getString(responseHeadersIndex);
                String responseBody = query.getString(responseBodyIndex);
                boolean isResponseBodyPlainText = query.getInt(isResponseBodyPlainTextIndex) != 0;
                byte[] responseImageData = query.getBlob(responseImageDataIndex);
                // Arguments follow the HttpTransaction constructor's positional order; swapping
                // two values of the same type, such as requestHeaders and requestBody, would still
                // compile but misplace data.
                transactions.add(new HttpTransaction(id, requestDate, responseDate, tookMs, protocol, method, url, host, path, scheme, responseTlsVersion, responseCipherSuite, requestPayloadSize, requestContentType, requestHeaders, requestBody, isRequestBodyPlainText, responseCode, responseMessage, error, responsePayloadSize, responseContentType, responseHeaders, responseBody, isResponseBodyPlainText, responseImageData));
            }
            return transactions;
        } finally {
            // Closing the cursor and releasing the query run on success or exception; release
            // hands the query object back to Room's shared pool, so it must not be reused after
            // call returns.
            query.close();
            this.statement.release();
        }
    }
}
