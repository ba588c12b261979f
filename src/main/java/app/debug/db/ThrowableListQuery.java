/*
 * call maps each cursor row, in cursor order, to a RecordedThrowableTuple with five fields. The
 * content column that ThrowableByIdQuery reads is not needed for the list. A query that matches
 * nothing returns an empty list, not null.
 */
package app.debug.db;

import android.database.Cursor;

import com.chuckerteam.chucker.internal.data.entity.RecordedThrowableTuple;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads the summary columns of the throwables list (id, tag, date, clazz, message). It backs a
 * LiveData that re-runs it on every change of the table, so the statement is released only when
 * this object is collected.
 */
public class ThrowableListQuery implements Callable<List<RecordedThrowableTuple>> {
    public final RoomSQLiteQuery statement;
    public final ThrowableDatabaseDao dao;

    public ThrowableListQuery(ThrowableDatabaseDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<RecordedThrowableTuple> call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws if the statement does not select that column, so the SQL must
            // include all five.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int tagIndex = CursorUtil.getColumnIndexOrThrow(query, "tag");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(query, "date");
            int clazzIndex = CursorUtil.getColumnIndexOrThrow(query, "clazz");
            int messageIndex = CursorUtil.getColumnIndexOrThrow(query, "message");
            // The list is sized to the row count in advance.
            List<RecordedThrowableTuple> throwables = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // id and date are checked with isNull, because getLong on NULL gives 0. A NULL
                // date therefore stays null.
                Long id = query.isNull(idIndex) ? null : Long.valueOf(query.getLong(idIndex));
                // Text columns are read directly, with no null check.
                String tag = query.getString(tagIndex);
                Long date = query.isNull(dateIndex) ? null : Long.valueOf(query.getLong(dateIndex));
                String clazz = query.getString(clazzIndex);
                String message = query.getString(messageIndex);
                throwables.add(new RecordedThrowableTuple(id, tag, date, clazz, message));
            }
            return throwables;
        } finally {
            // Only the cursor is closed here. The statement is kept for the next run.
            query.close();
        }
    }

    @Override
    protected void finalize() {
        this.statement.release();
    }
}
