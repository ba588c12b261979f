/*
 * Deletes all throwables rows through the dao's shared statement in one transaction, returning
 * Unit.
 */
package app.debug.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ClearThrowablesTask implements Callable {
  public final ThrowableDatabaseDao dao;

  public ClearThrowablesTask(ThrowableDatabaseDao dao) {
    this.dao = dao;
  }

  @Override
  public Object call() throws Exception {
    SupportSQLiteStatement stmt = this.dao.deleteStatement.acquire();
    this.dao.database.beginTransaction();
    try {
      // runs the delete statement
      stmt.executeUpdateDelete();
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Runs on failure too: unless marked successful, ending the transaction rolls the delete
      // back; then the shared statement is released for reuse.
      this.dao.database.endTransaction();
      this.dao.deleteStatement.release(stmt);
    }
  }
}
