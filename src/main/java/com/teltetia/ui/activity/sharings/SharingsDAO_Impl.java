/*
 * Implements SharingsDAO on a Room database for the `sharings` table. It inserts, updates, deletes
 * by id, deletes all rows, and reads every row back as SharingsViewObject instances. The
 * constructor builds insert and update adapters and two reusable delete statements, all bound to
 * the same database. Each write method wraps its statement in a transaction that commits only if
 * the statement returns normally. getItems maps cursor columns by name. Every method first asserts
 * it is not inside a suspending transaction, so callers must use these methods from blocking code.
 */
package com.teltetia.ui.activity.sharings;

import android.database.Cursor;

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

/**
 * Suppresses unchecked and deprecation warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SharingsDAO_Impl implements SharingsDAO {
    // Shared by every adapter and statement below; all transactions in this class begin and end on
    // it.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SharingsViewObject> __insertionAdapterOfSharingsViewObject;

    private final EntityDeletionOrUpdateAdapter<SharingsViewObject> __updateAdapterOfSharingsViewObject;

    private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllItem;

    public SharingsDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSharingsViewObject = new EntityInsertionAdapter<SharingsViewObject>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that conflicts with an existing key instead of throwing,
                // and nullif(?, 0) stores a keyid of 0 as NULL rather than 0.
                return "INSERT OR IGNORE INTO `sharings` (`name`,`type`,`id`,`mediaAttachmentAvatarId`,`schoolId`,`keyid`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SharingsViewObject value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                stmt.bindLong(2, value.getType());
                stmt.bindLong(3, value.getId());
                stmt.bindLong(4, value.getMediaAttachmentAvatarId());
                stmt.bindLong(5, value.getSchoolId());
                stmt.bindLong(6, value.getKeyid());
            }
        };
        this.__updateAdapterOfSharingsViewObject = new EntityDeletionOrUpdateAdapter<SharingsViewObject>(__db) {
            @Override
            public String createQuery() {
                // The target row is matched by keyid, so an item whose keyid matches no row
                // changes nothing. OR ABORT makes a constraint conflict throw and roll back this
                // statement.
                return "UPDATE OR ABORT `sharings` SET `name` = ?,`type` = ?,`id` = ?,`mediaAttachmentAvatarId` = ?,`schoolId` = ?,`keyid` = ? WHERE `keyid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SharingsViewObject value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                stmt.bindLong(2, value.getType());
                stmt.bindLong(3, value.getId());
                stmt.bindLong(4, value.getMediaAttachmentAvatarId());
                stmt.bindLong(5, value.getSchoolId());
                stmt.bindLong(6, value.getKeyid());
                // The seventh placeholder is the WHERE keyid, so the row's key is both written and
                // used to find it.
                stmt.bindLong(7, value.getKeyid());
            }
        };
        this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on the id column, not on keyid, so every row sharing that id is removed.
                final String _query = "DELETE FROM sharings WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllItem = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM sharings ";
                return _query;
            }
        };
    }

    @Override
    public long insertItem(final SharingsViewObject item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped the insert because of a
            // conflict.
            long _result = __insertionAdapterOfSharingsViewObject.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateItem(final SharingsViewObject item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handle returns the number of rows changed: 0 when no row has the item's keyid,
            // otherwise 1.
            _total += __updateAdapterOfSharingsViewObject.handle(item);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteItem(final int id) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is reused between calls, so it must be released in the finally
        // block even when the delete throws. Otherwise later calls would have to build a fresh
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // Returns how many rows were removed; 0 when no row had that id.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteItem.release(_stmt);
        }
    }

    @Override
    public int deleteAllItem() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItem.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllItem.release(_stmt);
        }
    }

    @Override
    public List<SharingsViewObject> getItems() {
        final String _sql = "SELECT * FROM sharings";
        // The query has no placeholders, so it is acquired with an argument count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once by name before the loop; a missing column throws
            // instead of yielding wrong values.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMediaAttachmentAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaAttachmentAvatarId");
            final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
            final int _cursorIndexOfKeyid = CursorUtil.getColumnIndexOrThrow(_cursor, "keyid");
            // Presized to the cursor's row count, so one entry is added per row.
            final List<SharingsViewObject> _result = new ArrayList<SharingsViewObject>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SharingsViewObject _item;
                final String _tmpName;
                // name is the only column read with a null check; it stays null in the built
                // object when the stored value is NULL.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpMediaAttachmentAvatarId;
                _tmpMediaAttachmentAvatarId = _cursor.getInt(_cursorIndexOfMediaAttachmentAvatarId);
                final int _tmpSchoolId;
                _tmpSchoolId = _cursor.getInt(_cursorIndexOfSchoolId);
                final int _tmpKeyid;
                _tmpKeyid = _cursor.getInt(_cursorIndexOfKeyid);
                _item = new SharingsViewObject(_tmpName,_tmpType,_tmpId,_tmpMediaAttachmentAvatarId,_tmpSchoolId,_tmpKeyid);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Reports that this DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
