/*
 * Keeps two offline queues of posts, one waiting to be published and one waiting to be deleted, in
 * the SQLite tables PostDtoToPublish and PostDtoToDelete through Room. Each insert, update and
 * delete runs one precompiled statement inside its own transaction and blocks the calling thread
 * until it commits. The two reads are suspend functions that Room runs through CoroutinesRoom with
 * a cancellation signal, turning each cursor row back into an entity. The constructor builds every
 * adapter and shared statement once against the RoomDatabase held in __db, and every method reuses
 * them.
 */
package com.teltetia.ui.activity.newsfeed.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class OfflinePublicationDAO_Impl implements OfflinePublicationDAO {
  /**
   * Every adapter and statement below is bound to this database, and each public method begins and
   * ends its transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PostDtoToPublish> __insertionAdapterOfPostDtoToPublish;

  private final EntityInsertionAdapter<PostDtoToDelete> __insertionAdapterOfPostDtoToDelete;

  private final EntityDeletionOrUpdateAdapter<PostDtoToPublish> __updateAdapterOfPostDtoToPublish;

  /**
   * acquire hands out the compiled statement when it is free, and release marks it free again,
   * which is why every delete method releases it in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePostDtoToPublish;

  private final SharedSQLiteStatement __preparedStmtOfDeletePostDtoToDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPostDtoToPublish;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPostDtoToDelete;

  /**
   * No SQL runs here; each query string is compiled the first time its holder is acquired.
   */
  public OfflinePublicationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostDtoToPublish = new EntityInsertionAdapter<PostDtoToPublish>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL, so SQLite assigns a fresh rowid; any non-zero id is kept
        // and, with OR IGNORE, an existing row with that id is left as it is.
        return "INSERT OR IGNORE INTO `PostDtoToPublish` (`createPostEntity`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostDtoToPublish value) {
        // bindString does not accept null, so a missing entity text is written as SQL NULL.
        if (value.getCreatePostEntity() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreatePostEntity());
        }
        // An id of 0 here means "not yet stored" because of the nullif in the query; e.g. id 0
        // becomes a new row, id 7 is skipped when row 7 exists.
        stmt.bindLong(2, value.getId());
      }
    };
    this.__insertionAdapterOfPostDtoToDelete = new EntityInsertionAdapter<PostDtoToDelete>(__db) {
      @Override
      public String createQuery() {
        // Same rule as the publish table: id 0 gets a generated rowid, a non-zero id already held
        // by a row is skipped.
        return "INSERT OR IGNORE INTO `PostDtoToDelete` (`deletePostEntity`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostDtoToDelete value) {
        if (value.getDeletePostEntity() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeletePostEntity());
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.__updateAdapterOfPostDtoToPublish = new EntityDeletionOrUpdateAdapter<PostDtoToPublish>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PostDtoToPublish` SET `createPostEntity` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostDtoToPublish value) {
        if (value.getCreatePostEntity() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreatePostEntity());
        }
        // The id is bound twice, as the new value and as the WHERE key, so the row keeps its id
        // and only createPostEntity changes.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeletePostDtoToPublish = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PostDtoToPublish WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePostDtoToDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PostDtoToDelete WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPostDtoToPublish = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PostDtoToPublish ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPostDtoToDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PostDtoToDelete ";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid SQLite gave the new row, or -1 when OR IGNORE skips the insert because the
   * id is already stored. assertNotSuspendingTransaction throws if this blocking call runs inside
   * a suspending Room transaction.
   */
  @Override
  public long insertPostDtoToPublish(final PostDtoToPublish item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPostDtoToPublish.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same flow as insertPostDtoToPublish for the delete queue: an item with id 0 gets a new rowid
   * back, and an item whose id is already stored yields -1.
   */
  @Override
  public long insertPostDtoToDelete(final PostDtoToDelete item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPostDtoToDelete.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns the number of rows the UPDATE changed, so the result is 1 when a row with the
   * item's id exists and 0 when none does.
   */
  @Override
  public int updatePostDtoToPublish(final PostDtoToPublish item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPostDtoToPublish.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePostDtoToPublish(final int id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens, and the statement is released after
    // endTransaction in finally, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostDtoToPublish.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count of removed rows, 0 when no row has that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePostDtoToPublish.release(_stmt);
    }
  }

  @Override
  public int deletePostDtoToDelete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostDtoToDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePostDtoToDelete.release(_stmt);
    }
  }

  /**
   * Empties the publish queue and returns how many rows were removed, 0 for a table that is
   * already empty.
   */
  @Override
  public int deleteAllPostDtoToPublish() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPostDtoToPublish.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPostDtoToPublish.release(_stmt);
    }
  }

  /**
   * Same as deleteAllPostDtoToPublish for the delete queue.
   */
  @Override
  public int deleteAllPostDtoToDelete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPostDtoToDelete.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPostDtoToDelete.release(_stmt);
    }
  }

  /**
   * Suspends the caller and returns every queued publish row in the order SQLite yields them,
   * since the query has no ORDER BY. The false flag tells Room not to wrap the read in a
   * transaction.
   */
  @Override
  public Object getPostDtoToPublish(final Continuation<? super List<PostDtoToPublish>> continuation) {
    final String _sql = "SELECT * FROM PostDtoToPublish";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PostDtoToPublish>>() {
      @Override
      public List<PostDtoToPublish> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
          // fails at once if either column is missing.
          final int _cursorIndexOfCreatePostEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "createPostEntity");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sizing the list to the row count avoids growing it; an empty table gives an empty
          // list, not null.
          final List<PostDtoToPublish> _result = new ArrayList<PostDtoToPublish>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PostDtoToPublish _item;
            final String _tmpCreatePostEntity;
            if (_cursor.isNull(_cursorIndexOfCreatePostEntity)) {
              _tmpCreatePostEntity = null;
            } else {
              _tmpCreatePostEntity = _cursor.getString(_cursorIndexOfCreatePostEntity);
            }
            // The id is not a constructor argument, so it is set after construction from the
            // integer column.
            _item = new PostDtoToPublish(_tmpCreatePostEntity);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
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
   * Mirrors getPostDtoToPublish for the delete queue, mapping deletePostEntity and id into each
   * PostDtoToDelete.
   */
  @Override
  public Object getPostDtoToDelete(final Continuation<? super List<PostDtoToDelete>> continuation) {
    final String _sql = "SELECT * FROM PostDtoToDelete";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PostDtoToDelete>>() {
      @Override
      public List<PostDtoToDelete> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeletePostEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "deletePostEntity");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<PostDtoToDelete> _result = new ArrayList<PostDtoToDelete>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PostDtoToDelete _item;
            final String _tmpDeletePostEntity;
            if (_cursor.isNull(_cursorIndexOfDeletePostEntity)) {
              _tmpDeletePostEntity = null;
            } else {
              _tmpDeletePostEntity = _cursor.getString(_cursorIndexOfDeletePostEntity);
            }
            _item = new PostDtoToDelete(_tmpDeletePostEntity);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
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
   * Empty because every column here is a plain string or integer, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
