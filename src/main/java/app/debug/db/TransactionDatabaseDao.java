/*
 * Holds the Room database plus one shared statement that empties the transactions table;
 * ClearTransactionsTask and TransactionListQuery read these public fields directly.
 */
package app.debug.db;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TransactionDatabaseDao implements DebugQueryable {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteStatement;

    public TransactionDatabaseDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Room reuses this compiled query across acquire and release calls, so every caller must
        // release what it acquires.
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM transactions";
            }
        };
        new AtomicBoolean(false);
    }
}
