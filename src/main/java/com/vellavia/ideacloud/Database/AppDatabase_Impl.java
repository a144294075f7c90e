/*
 * Supplies the Room plumbing behind AppDatabase for schema version 1. An open helper creates the
 * ideas table on first open, an invalidation tracker watches that table, clearAllTables empties
 * it, and ideaDao hands out one lazily made IdeaDao_Impl per database. The column list in
 * createAllTables has to keep matching Idea's fields, because those are the columns the DAO reads
 * and writes.
 */
package com.vellavia.ideacloud.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room's implementation of AppDatabase, written by hand in the generated style: Room.databaseBuilder
 * finds it by name. It creates the ideas table that IdeaDao_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile IdeaDao _ideaDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper stores the identity string passed below with a new database and compares it
    // on every later open, so changing that string without a schema change makes existing database
    // files fail to open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Booleans and other primitives are INTEGER NOT NULL, while the three strings may be null.
        // ideaid autoincrements, so an Idea inserted with id 0 gets a fresh number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ideas` (`ideaid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `description` TEXT, `isEdit` INTEGER NOT NULL, `isFinish` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `noticeType` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `title` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ideas`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeping the opened database and starting the invalidation tracker here is what lets live
        // queries on ideas notice later writes to the table.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "ideas_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ideas");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of ideas; false tells Room there are no foreign keys to switch off during
    // the clear.
    performClear(false, "ideas");
  }

  @Override
  public IdeaDao ideaDao() {
    if (_ideaDao != null) {
      return _ideaDao;
    }
    synchronized (this) {
      if (_ideaDao == null) {
        _ideaDao = new IdeaDao_Impl(this);
      }
      return _ideaDao;
    }
  }
}
