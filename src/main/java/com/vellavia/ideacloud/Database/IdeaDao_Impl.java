/*
 * Implements the Idea data-access interface on a Room database, mapping Idea objects to rows of
 * the ideas table and back. Writes go through three statement adapters built once in the
 * constructor: insert-or-replace, delete by key and full-row update. Each write runs inside its
 * own transaction, so a failure leaves the table unchanged. Reads bind their arguments to a pooled
 * RoomSQLiteQuery, then turn each cursor row into an Idea through column indexes found by name.
 * The single lookup is wrapped in an RxJava Single, and the list queries in LiveData that run
 * again when the table changes. Flags are stored as 1 or 0 and read back with a non-zero test.
 */
package com.vellavia.ideacloud.Database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IdeaDao_Impl implements IdeaDao {
  // Database shared by every adapter and query; all writes open their transactions on it and all
  // reads run their cursors through it.
  private final RoomDatabase __db;

  // Writes a whole Idea with INSERT OR REPLACE, so a row whose key already exists is replaced
  // instead of raising a conflict error; used by insert and insetAll.
  private final EntityInsertionAdapter<Idea> __insertionAdapterOfIdea;

  // Removes a row by ideaid only; the other fields of the passed Idea play no part.
  private final EntityDeletionOrUpdateAdapter<Idea> __deletionAdapterOfIdea;

  // Overwrites all ten columns of the row whose ideaid matches the Idea's id.
  private final EntityDeletionOrUpdateAdapter<Idea> __updateAdapterOfIdea;

  // Builds the three write adapters up front; each pairs SQL from createQuery with a bind method
  // that fills its placeholders from an Idea, so bind positions must follow the column order
  // written in that SQL.
  public IdeaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIdea = new EntityInsertionAdapter<Idea>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an Idea whose id is still 0 is inserted with
        // a NULL key instead of the literal 0; a non-zero id goes through as given, and with OR
        // REPLACE it overwrites any row that already holds that key.
        return "INSERT OR REPLACE INTO `ideas` (`ideaid`,`content`,`description`,`isEdit`,`isFinish`,`isDelete`,`noticeType`,`updateTime`,`createTime`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Idea value) {
        // Position 1 is the key; the nine bindings after it keep the INSERT column order: content,
        // description, the three flags, noticeType, the two times, then title.
        stmt.bindLong(1, value.getId());
        // Nullable strings are bound as SQL NULL explicitly because bindString takes only non-null
        // values; description and title follow the same pattern.
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final int _tmp;
        // Flags are stored as integers, true as 1 and false as 0, which the read paths below turn
        // back with a non-zero test.
        _tmp = value.isEdit() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFinish() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDelete() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // noticeType and both timestamps are bound as plain integers with no conversion, so the
        // times keep their full long range.
        stmt.bindLong(7, value.getNoticeType());
        stmt.bindLong(8, value.getUpdateTime());
        stmt.bindLong(9, value.getCreateTime());
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
      }
    };
    this.__deletionAdapterOfIdea = new EntityDeletionOrUpdateAdapter<Idea>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used; if no row has that ideaid the statement changes nothing and raises
        // no error.
        return "DELETE FROM `ideas` WHERE `ideaid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Idea value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfIdea = new EntityDeletionOrUpdateAdapter<Idea>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and throw, and the caller's
        // transaction then rolls back. Position 1 sets ideaid to the same id used in the WHERE at
        // position 11, so the key itself never changes through this path.
        return "UPDATE OR ABORT `ideas` SET `ideaid` = ?,`content` = ?,`description` = ?,`isEdit` = ?,`isFinish` = ?,`isDelete` = ?,`noticeType` = ?,`updateTime` = ?,`createTime` = ?,`title` = ? WHERE `ideaid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Idea value) {
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final int _tmp;
        _tmp = value.isEdit() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFinish() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDelete() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getNoticeType());
        stmt.bindLong(8, value.getUpdateTime());
        stmt.bindLong(9, value.getCreateTime());
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        // The WHERE key is bound last, after the ten SET values; an Idea whose id matches no row
        // updates nothing, so id 42 with no row 42 leaves the table as it was.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  // Inserts every Idea of the list inside one transaction, so if any row fails none of the list is
  // kept; an empty list commits without writing anything.
  @Override
  public void insetAll(List<Idea> ideas) {
    // Checks that no suspending transaction is active before this blocking transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIdea.insert(ideas);
      // Success is marked only after the insert returns, so an exception skips this line and
      // endTransaction in finally rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing when marked successful and rolling back otherwise, so the
      // transaction is never left open.
      __db.endTransaction();
    }
  }

  // Single-row form of insetAll with the same replace-on-conflict and rollback rules; the adapter
  // only reads the Idea, so a key chosen by the database is not written back into it.
  @Override
  public void insert(Idea idea) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIdea.insert(idea);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Idea idea) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; the row count it returns is dropped, so deleting
      // an idea that is not stored passes silently.
      __deletionAdapterOfIdea.handle(idea);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Idea idea) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the changed-row count is discarded, so updating an idea that has no row is
      // not reported.
      __updateAdapterOfIdea.handle(idea);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one idea by key, deferring the query until the returned Single is subscribed; with no
  // matching row the Single fails with EmptyResultSetException instead of emitting a value.
  @Override
  public Single<Idea> getIdeaById(int uid) {
    final String _sql = "SELECT * FROM Ideas WHERE ideaid= ?";
    // Borrows a pooled statement sized for one argument; it is bound once here and reused by every
    // subscription until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // createSingle wraps the Callable, so the query runs on the thread or scheduler the subscriber
    // uses, once per subscription.
    return RxRoom.createSingle(new Callable<Idea>() {
      @Override
      public Idea call() throws Exception {
        // false asks for the cursor without copying it and null gives no cancellation signal; the
        // cursor must be closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a result lacking any of these ten names throws before a
          // row is read; the indexes are then reused for each field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ideaid");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdit");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinish");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final Idea _result;
          // Only the first row is read; any further rows the cursor holds are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            // The title goes in through the constructor and the other nine fields through setters,
            // each read from its own column.
            _result = new Idea(_tmpTitle);
            final int _tmpId;
            // ideaid is read as an int, matching the int parameter of getIdeaById, while the two
            // timestamps below are read with getLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _result.setContent(_tmpContent);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final boolean _tmpIsEdit;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEdit);
            // Any non-zero stored value reads as true, so 1 and also a value such as 2 become
            // true; only 0 is false.
            _tmpIsEdit = _tmp != 0;
            _result.setEdit(_tmpIsEdit);
            final boolean _tmpIsFinish;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFinish);
            _tmpIsFinish = _tmp_1 != 0;
            _result.setFinish(_tmpIsFinish);
            final boolean _tmpIsDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpIsDelete = _tmp_2 != 0;
            _result.setDelete(_tmpIsDelete);
            final int _tmpNoticeType;
            _tmpNoticeType = _cursor.getInt(_cursorIndexOfNoticeType);
            _result.setNoticeType(_tmpNoticeType);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdateTime(_tmpUpdateTime);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
          } else {
            _result = null;
          }
          // A missing row becomes an error for the Single rather than a null item, which RxJava
          // does not accept as a value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws, including the
          // EmptyResultSetException case.
          _cursor.close();
        }
      }

      // The pooled statement is handed back only when this Callable is garbage-collected, so it
      // stays usable across repeated subscriptions of the same Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the ideas that are neither deleted nor finished as LiveData; the list is built again
  // by rerunning the query when the table changes, and is empty rather than null when nothing
  // matches.
  @Override
  public LiveData<List<Idea>> getAllIdeas() {
    // SQLite table names ignore case, so Ideas here reads the same table that the write statements
    // call `ideas`.
    final String _sql = "SELECT * from Ideas WHERE isDelete = 0 AND isFinish = 0 ORDER BY isFinish ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches table Ideas and reruns the Callable after writes to it while the
    // LiveData has active observers; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Ideas"}, false, new Callable<List<Idea>>() {
      @Override
      public List<Idea> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ideaid");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdit");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinish");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // getCount presizes the list so adding each row needs no regrowth; with zero rows the
          // loop is skipped and an empty list is returned.
          final List<Idea> _result = new ArrayList<Idea>(_cursor.getCount());
          // The cursor starts before its first row, so moveToNext visits every row exactly once in
          // cursor order.
          while(_cursor.moveToNext()) {
            final Idea _item;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item = new Idea(_tmpTitle);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpIsEdit;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEdit);
            _tmpIsEdit = _tmp != 0;
            _item.setEdit(_tmpIsEdit);
            final boolean _tmpIsFinish;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFinish);
            _tmpIsFinish = _tmp_1 != 0;
            _item.setFinish(_tmpIsFinish);
            final boolean _tmpIsDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpIsDelete = _tmp_2 != 0;
            _item.setDelete(_tmpIsDelete);
            final int _tmpNoticeType;
            _tmpNoticeType = _cursor.getInt(_cursorIndexOfNoticeType);
            _item.setNoticeType(_tmpNoticeType);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          // A new list is returned on each run, so observers receive a fresh object after every
          // table change.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement once the Callable is collected, which can happen only after
      // the LiveData holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observed like getAllIdeas, but the noticeType is fixed for the life of the returned LiveData;
  // watching another type needs a new call.
  @Override
  public LiveData<List<Idea>> getTypeIdeas(int noticeType) {
    // Same filter as getAllIdeas, narrowed to one noticeType.
    final String _sql = "SELECT * from Ideas WHERE isDelete = 0 AND isFinish = 0 AND noticeType = ? ORDER BY isFinish ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once before the Callable is built, so every refresh reruns the query
    // with this same noticeType.
    _statement.bindLong(_argIndex, noticeType);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Ideas"}, false, new Callable<List<Idea>>() {
      @Override
      public List<Idea> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ideaid");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdit");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinish");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<Idea> _result = new ArrayList<Idea>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Idea _item;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item = new Idea(_tmpTitle);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpIsEdit;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEdit);
            _tmpIsEdit = _tmp != 0;
            _item.setEdit(_tmpIsEdit);
            final boolean _tmpIsFinish;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFinish);
            _tmpIsFinish = _tmp_1 != 0;
            _item.setFinish(_tmpIsFinish);
            final boolean _tmpIsDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpIsDelete = _tmp_2 != 0;
            _item.setDelete(_tmpIsDelete);
            final int _tmpNoticeType;
            _tmpNoticeType = _cursor.getInt(_cursorIndexOfNoticeType);
            _item.setNoticeType(_tmpNoticeType);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the ideas marked deleted, finished or not, rebuilt on each change to the table like the
  // other list queries.
  @Override
  public LiveData<List<Idea>> getTrashIdeas() {
    // The filter tests for exactly 1, the value the write adapters store for a true flag.
    final String _sql = "SELECT * from Ideas WHERE isDelete = 1  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Ideas"}, false, new Callable<List<Idea>>() {
      @Override
      public List<Idea> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ideaid");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdit");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinish");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<Idea> _result = new ArrayList<Idea>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Idea _item;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item = new Idea(_tmpTitle);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpIsEdit;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEdit);
            _tmpIsEdit = _tmp != 0;
            _item.setEdit(_tmpIsEdit);
            final boolean _tmpIsFinish;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFinish);
            _tmpIsFinish = _tmp_1 != 0;
            _item.setFinish(_tmpIsFinish);
            final boolean _tmpIsDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpIsDelete = _tmp_2 != 0;
            _item.setDelete(_tmpIsDelete);
            final int _tmpNoticeType;
            _tmpNoticeType = _cursor.getInt(_cursorIndexOfNoticeType);
            _item.setNoticeType(_tmpNoticeType);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists finished ideas that are not deleted, so an idea both finished and deleted appears only
  // in getTrashIdeas and never in getAllIdeas.
  @Override
  public LiveData<List<Idea>> getHistoryIdeas() {
    // No ORDER BY is given, so rows come back in whatever order SQLite reads them.
    final String _sql = "SELECT * from Ideas WHERE isFinish = 1 AND isDelete = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same table as the other list queries, so marking an idea finished through update
    // moves it out of getAllIdeas and into this list on the next refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Ideas"}, false, new Callable<List<Idea>>() {
      @Override
      public List<Idea> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ideaid");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdit");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinish");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<Idea> _result = new ArrayList<Idea>(_cursor.getCount());
          // Same row-to-Idea mapping as every other reader in this class; a change to the columns
          // must be made in all of them and in the two write adapters.
          while(_cursor.moveToNext()) {
            final Idea _item;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item = new Idea(_tmpTitle);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpIsEdit;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEdit);
            _tmpIsEdit = _tmp != 0;
            _item.setEdit(_tmpIsEdit);
            final boolean _tmpIsFinish;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFinish);
            _tmpIsFinish = _tmp_1 != 0;
            _item.setFinish(_tmpIsFinish);
            final boolean _tmpIsDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpIsDelete = _tmp_2 != 0;
            _item.setDelete(_tmpIsDelete);
            final int _tmpNoticeType;
            _tmpNoticeType = _cursor.getInt(_cursorIndexOfNoticeType);
            _item.setNoticeType(_tmpNoticeType);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement when the Callable is collected, as in the other queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
