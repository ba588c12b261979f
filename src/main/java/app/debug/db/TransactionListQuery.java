package app.debug.db;

import android.database.Cursor;

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import p0.y.RoomSQLiteQuery;
import p0.y.r.DBUtil;

/**
 * Loads every row of the given query into HttpTransaction objects. The statement is released at
 * the end of call, so an instance runs only once.
 */
public class TransactionListQuery implements Callable {
    public final RoomSQLiteQuery statement;
    public final TransactionDatabaseDao dao;

    public TransactionListQuery(TransactionDatabaseDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() throws Exception {
        ArrayList transactions;
        // Opened outside the try. The finally below closes the cursor and releases the statement
        // even if reading a row throws.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop, so the column order of
            // the SELECT does not matter.
            int idIndex = p0.x.a.k(query, "id");
            int requestDateIndex = p0.x.a.k(query, "requestDate");
            int responseDateIndex = p0.x.a.k(query, "responseDate");
            int tookMsIndex = p0.x.a.k(query, "tookMs");
            int protocolIndex = p0.x.a.k(query, "protocol");
            int methodIndex = p0.x.a.k(query, "method");
            int urlIndex = p0.x.a.k(query, "url");
            int hostIndex = p0.x.a.k(query, "host");
            int pathIndex = p0.x.a.k(query, "path");
            int schemeIndex = p0.x.a.k(query, "scheme");
            int responseTlsVersionIndex = p0.x.a.k(query, "responseTlsVersion");
            int responseCipherSuiteIndex = p0.x.a.k(query, "responseCipherSuite");
            int requestPayloadSizeIndex = p0.x.a.k(query, "requestPayloadSize");
            int requestContentTypeIndex = p0.x.a.k(query, "requestContentType");
            int requestHeadersIndex = p0.x.a.k(query, "requestHeaders");
            int requestBodyIndex = p0.x.a.k(query, "requestBody");
            int isRequestBodyPlainTextIndex = p0.x.a.k(query, "isRequestBodyPlainText");
            int responseCodeIndex = p0.x.a.k(query, "responseCode");
            int responseMessageIndex = p0.x.a.k(query, "responseMessage");
            int errorIndex = p0.x.a.k(query, "error");
            int responsePayloadSizeIndex = p0.x.a.k(query, "responsePayloadSize");
            int responseContentTypeIndex = p0.x.a.k(query, "responseContentType");
            int responseHeadersIndex = p0.x.a.k(query, "responseHeaders");
            int responseBodyIndex = p0.x.a.k(query, "responseBody");
            int isResponseBodyPlainTextIndex = p0.x.a.k(query, "isResponseBodyPlainText");
            int responseImageDataIndex = p0.x.a.k(query, "responseImageData");
            // Presized to the row count so the list does not regrow.
            transactions = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // id is read without a null check. The nullable numeric columns go through isNull
                // first, because getLong and getInt return primitives and cannot report NULL.
                long id = query.getLong(idIndex);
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
                // Booleans are stored as integers, and any nonzero value is true.
                boolean isRequestBodyPlainText = query.getInt(isRequestBodyPlainTextIndex) != 0;
                Integer responseCode = query.isNull(responseCodeIndex) ? null : Integer.valueOf(query.getInt(responseCodeIndex));
                String responseMessage = query.getString(responseMessageIndex);
                String error = query.getString(errorIndex);
                Long responsePayloadSize = query.isNull(responsePayloadSizeIndex) ? null : Long.valueOf(query.getLong(responsePayloadSizeIndex));
                String responseContentType = query.getString(responseContentTypeIndex);
                String responseHeaders = query.getString(responseHeadersIndex);
                String responseBody = query.getString(responseBodyIndex);
                boolean isResponseBodyPlainText = query.getInt(isResponseBodyPlainTextIndex) != 0;
                byte[] responseImageData = query.getBlob(responseImageDataIndex);
                // Arguments follow the HttpTransaction constructor order. A change on either side
                // must keep all 26 positions aligned.
                transactions.add(new HttpTransaction(id, requestDate, responseDate, tookMs, protocol, method, url, host, path, scheme, responseTlsVersion, responseCipherSuite, requestPayloadSize, requestContentType, requestHeaders, requestBody, isRequestBodyPlainText, responseCode, responseMessage, error, responsePayloadSize, responseContentType, responseHeaders, responseBody, isResponseBodyPlainText, responseImageData));
            }
            return transactions;
        } finally {
            query.close();
            // Returns the query object to Room's shared pool, so it must not be used after this.
            this.statement.release();
        }
    }
}
