/*
 * call runs the id query and maps the first row, if there is one, into a RecordedThrowable with
 * six fields. Any further rows are ignored. Column indexes are resolved before the row check, so a
 * missing column throws even when no row matches.
 */
package app.debug.db;

import android.database.Cursor;

import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads the one throwable a "WHERE id = ?" query selects, or null when there is none. It backs a
 * LiveData that re-runs it on every change of the table, so the statement is released only when
 * this object is collected.
 */
public class ThrowableByIdQuery implements Callable<RecordedThrowable> {
    public final RoomSQLiteQuery statement;
    public final ThrowableDatabaseDao dao;

    public ThrowableByIdQuery(ThrowableDatabaseDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public RecordedThrowable call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int tagIndex = CursorUtil.getColumnIndexOrThrow(query, "tag");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(query, "date");
            int clazzIndex = CursorUtil.getColumnIndexOrThrow(query, "clazz");
            int messageIndex = CursorUtil.getColumnIndexOrThrow(query, "message");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(query, "content");
            // When the query returns no rows, the result is null rather than an exception.
            if (!query.moveToFirst()) {
                return null;
            }
            // id and date are checked with isNull, so NULL stays null instead of becoming 0.
            Long id = query.isNull(idIndex) ? null : Long.valueOf(query.getLong(idIndex));
            // Text columns are read directly, with no null check.
            String tag = query.getString(tagIndex);
            Long date = query.isNull(dateIndex) ? null : Long.valueOf(query.getLong(dateIndex));
            String clazz = query.getString(clazzIndex);
            String message = query.getString(messageIndex);
            String content = query.getString(contentIndex);
            return new RecordedThrowable(id, tag, date, clazz, message, content);
        } finally {
            // The cursor is closed on every path, including the early return of null.
            query.close();
        }
    }

    @Override
    protected void finalize() {
        this.statement.release();
    }
}
