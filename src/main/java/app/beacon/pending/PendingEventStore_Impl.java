/*
 * Stores pending events as PendingEventEntity rows, each an int id and a serialized string.
 * insertAll adds a batch of entities, getAll reads every row back with its id, and deleteByIds
 * removes the rows whose ids it is given. Each method wraps its SQL in a Callable and passes it to
 * CoroutinesRoom.execute. The boolean argument there is true for the two writes, so they run in a
 * transaction, and false for the read.
 */
package app.beacon.pending;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * PendingEventStore over BeaconDatabase, in the shape Room's annotation processor gives a DAO
 * implementation: the suspend methods run through CoroutinesRoom on Room's executors.
 */
public final class PendingEventStore_Impl implements PendingEventStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PendingEventEntity> __insertionAdapterOfPendingEventEntity;

  public PendingEventStore_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter builds its INSERT once for this database and rebinds the two arguments for each
    // entity in the array.
    this.__insertionAdapterOfPendingEventEntity = new EntityInsertionAdapter<PendingEventEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, so the column's own default takes over.
        // For example, id 0 is stored as NULL and id 7 is stored as 7. A duplicate id makes INSERT
        // OR ABORT throw.
        return "INSERT OR ABORT INTO `PendingEventEntity` (`id`,`serializedEvent`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingEventEntity value) {
        stmt.bindLong(1, value.getId());
        // A null serializedEvent is bound as SQL NULL, so bindString is never given null.
        if (value.getSerializedEvent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSerializedEvent());
        }
      }
    };
  }

  @Override
  public Object insertAll(final PendingEventEntity[] events, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole batch goes in one transaction. If any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPendingEventEntity.insert(events);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByIds(final Integer[] ids, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The IN list needs one placeholder per id, so the SQL is built on each call. For three
        // ids it reads DELETE FROM PendingEventEntity WHERE id IN (?,?,?).
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM PendingEventEntity WHERE id IN (");
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are numbered from 1 in array order. A null id binds NULL, which id IN (...)
        // never matches, so it deletes nothing.
        for (Integer _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // The count of deleted rows is dropped, so ids that have no row are passed over without
          // notice.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<PendingEventEntity>> continuation) {
    final String _sql = "SELECT * FROM PendingEventEntity";
    // The query has zero bind arguments. release in the finally block returns it only after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the running query stop when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PendingEventEntity>>() {
      @Override
      public List<PendingEventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSerializedEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "serializedEvent");
          final List<PendingEventEntity> _result = new ArrayList<PendingEventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            // isNull is checked first, so a NULL column becomes a null string.
            final String _tmpSerializedEvent = _cursor.isNull(_cursorIndexOfSerializedEvent) ? null : _cursor.getString(_cursorIndexOfSerializedEvent);
            _result.add(new PendingEventEntity(_tmpId, _tmpSerializedEvent));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The entity has no converted column types, so this list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
