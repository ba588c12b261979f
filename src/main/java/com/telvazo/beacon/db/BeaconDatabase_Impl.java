/*
 * Builds the Room open helper for a schema with one table, PendingEventEntity, holding an
 * autoincrement id and a serialized event text. The delegate creates the tables, writes and checks
 * the identity hash, validates the columns on open, and passes lifecycle events on to the
 * registered callbacks. The invalidation tracker watches the same table. clearAllTables deletes
 * its rows and compacts the file. eventDao builds one PendingEventStore_Impl per database on first
 * use.
 */
package com.telvazo.beacon.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.beacon.pending.PendingEventStore;
import app.beacon.pending.PendingEventStore_Impl;

/**
 * The implementation Room's databaseBuilder looks up for BeaconDatabase (its name plus "_Impl"), in
 * the shape Room's annotation processor gives it: one table, PendingEventEntity.
 */
public final class BeaconDatabase_Impl extends BeaconDatabase {
  private volatile PendingEventStore _pendingEventStore;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The hash is passed as both the identity hash and the legacy hash, and Room
    // compares it with the row stored in room_master_table when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PendingEventEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serializedEvent` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records the schema's identity hash for that check on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce00ac278302d8ee716a2827dbee8afb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration: drops the table, then tells each callback.
        _db.execSQL("DROP TABLE IF EXISTS `PendingEventEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a fresh database and tells each registered callback.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database and the invalidation tracking are set up before the callbacks run, so
        // callbacks see a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers before a migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: id is INTEGER, not null, primary key position 1; serializedEvent is
        // TEXT, not null, outside the key (0).
        final HashMap<String, TableInfo.Column> _columnsPendingEventEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsPendingEventEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingEventEntity.put("serializedEvent", new TableInfo.Column("serializedEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingEventEntity = new TableInfo("PendingEventEntity", _columnsPendingEventEntity, _foreignKeysPendingEventEntity, _indicesPendingEventEntity);
        final TableInfo _existingPendingEventEntity = TableInfo.read(_db, "PendingEventEntity");
        // Any difference in columns, foreign keys or indices fails the check, with a message that
        // shows both the expected and the found table.
        if (! _infoPendingEventEntity.equals(_existingPendingEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PendingEventEntity(app.beacon.pending.PendingEventEntity).\n"
                  + " Expected:\n" + _infoPendingEventEntity + "\n"
                  + " Found:\n" + _existingPendingEventEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ce00ac278302d8ee716a2827dbee8afb", "ce00ac278302d8ee716a2827dbee8afb");
    // The helper uses the configured name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observes PendingEventEntity only, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PendingEventEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PendingEventEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends. VACUUM cannot run inside a transaction, so
      // it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters the DAO needs, so that Room can check they were supplied.
    _typeConvertersMap.put(PendingEventStore.class, PendingEventStore_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations, so there is nothing to build from the given specs.
    return Arrays.asList();
  }

  @Override
  public PendingEventStore eventDao() {
    // Double-checked lazy creation: the volatile field lets threads see a fully built store
    // without locking, and the check inside the lock keeps it to one instance.
    if (_pendingEventStore != null) {
      return _pendingEventStore;
    } else {
      synchronized(this) {
        if(_pendingEventStore == null) {
          _pendingEventStore = new PendingEventStore_Impl(this);
        }
        return _pendingEventStore;
      }
    }
  }
}
