package app.debug.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The throwables counterpart of TransactionDatabaseDao: the database the queries run on and the
 * shared statement that empties the throwables table.
 */
public final class ThrowableDatabaseDao implements DebugQueryable {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteStatement;

    public ThrowableDatabaseDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Compiled once and shared. Callers acquire it and must release it after use.
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM throwables";
            }
        };
    }
}
