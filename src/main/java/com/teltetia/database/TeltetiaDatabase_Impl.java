/*
 * Backs the abstract database by creating, validating and dropping three tables (sharings,
 * PostDtoToPublish and PostDtoToDelete) and by lazily building one instance of each DAO. Room
 * calls createOpenHelper when the database is first opened. The RoomOpenHelper callback then
 * creates the tables on a fresh file, checks the existing schema on open, and records the open
 * connection for change tracking. The invalidation tracker watches the same three tables, so table
 * names in the CREATE statements, in validation, in the tracker and in clearAllTables must all
 * agree.
 */
package com.teltetia.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.teltetia.ui.activity.newsfeed.model.OfflinePublicationDAO;
import com.teltetia.ui.activity.newsfeed.model.OfflinePublicationDAO_Impl;
import com.teltetia.ui.activity.sharings.SharingsDAO;
import com.teltetia.ui.activity.sharings.SharingsDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TeltetiaDatabase_Impl extends TeltetiaDatabase {
  // Lazily built DAO caches, volatile so the unlocked fast path in the getters sees a fully
  // published object.
  private volatile SharingsDAO _sharingsDAO;

  private volatile OfflinePublicationDAO _offlinePublicationDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 7 is the schema version. When it differs from the stored version and no
    // migration exists, the builder's destructive fallback runs dropAllTables and then
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must match the TableInfo built in onValidateSchema,
        // or opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sharings` (`name` TEXT NOT NULL, `type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `mediaAttachmentAvatarId` INTEGER NOT NULL, `schoolId` INTEGER NOT NULL, `keyid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PostDtoToPublish` (`createPostEntity` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PostDtoToDelete` (`deletePostEntity` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed to RoomOpenHelper below. Room compares
        // the stored value against it on open, so the two must stay identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0fb634c59871924aeb097a0ee308304a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sharings`");
        _db.execSQL("DROP TABLE IF EXISTS `PostDtoToPublish`");
        _db.execSQL("DROP TABLE IF EXISTS `PostDtoToDelete`");
        // Registered callbacks are told about the destructive reset only after all three tables
        // are dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is kept and invalidation tracking is started before user callbacks see
        // the database.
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
        // Drops Room's full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives its name, SQL type, not-null flag and primary-key position (0 for
        // none, 1 for the key), so keyid is the only key of sharings.
        final HashMap<String, TableInfo.Column> _columnsSharings = new HashMap<String, TableInfo.Column>(6);
        _columnsSharings.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharings.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharings.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharings.put("mediaAttachmentAvatarId", new TableInfo.Column("mediaAttachmentAvatarId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharings.put("schoolId", new TableInfo.Column("schoolId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharings.put("keyid", new TableInfo.Column("keyid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSharings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSharings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSharings = new TableInfo("sharings", _columnsSharings, _foreignKeysSharings, _indicesSharings);
        // Reads the table's actual layout from the open file. Any difference in columns, keys or
        // indices returns a failed result whose message shows the expected and found layouts.
        final TableInfo _existingSharings = TableInfo.read(_db, "sharings");
        if (! _infoSharings.equals(_existingSharings)) {
          return new RoomOpenHelper.ValidationResult(false, "sharings(com.teltetia.ui.activity.sharings.SharingsViewObject).\n"
                  + " Expected:\n" + _infoSharings + "\n"
                  + " Found:\n" + _existingSharings);
        }
        final HashMap<String, TableInfo.Column> _columnsPostDtoToPublish = new HashMap<String, TableInfo.Column>(2);
        _columnsPostDtoToPublish.put("createPostEntity", new TableInfo.Column("createPostEntity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDtoToPublish.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostDtoToPublish = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostDtoToPublish = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostDtoToPublish = new TableInfo("PostDtoToPublish", _columnsPostDtoToPublish, _foreignKeysPostDtoToPublish, _indicesPostDtoToPublish);
        final TableInfo _existingPostDtoToPublish = TableInfo.read(_db, "PostDtoToPublish");
        if (! _infoPostDtoToPublish.equals(_existingPostDtoToPublish)) {
          return new RoomOpenHelper.ValidationResult(false, "PostDtoToPublish(com.teltetia.ui.activity.newsfeed.model.PostDtoToPublish).\n"
                  + " Expected:\n" + _infoPostDtoToPublish + "\n"
                  + " Found:\n" + _existingPostDtoToPublish);
        }
        final HashMap<String, TableInfo.Column> _columnsPostDtoToDelete = new HashMap<String, TableInfo.Column>(2);
        _columnsPostDtoToDelete.put("deletePostEntity", new TableInfo.Column("deletePostEntity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDtoToDelete.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostDtoToDelete = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostDtoToDelete = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostDtoToDelete = new TableInfo("PostDtoToDelete", _columnsPostDtoToDelete, _foreignKeysPostDtoToDelete, _indicesPostDtoToDelete);
        final TableInfo _existingPostDtoToDelete = TableInfo.read(_db, "PostDtoToDelete");
        if (! _infoPostDtoToDelete.equals(_existingPostDtoToDelete)) {
          return new RoomOpenHelper.ValidationResult(false, "PostDtoToDelete(com.teltetia.ui.activity.newsfeed.model.PostDtoToDelete).\n"
                  + " Expected:\n" + _infoPostDtoToDelete + "\n"
                  + " Found:\n" + _existingPostDtoToDelete);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0fb634c59871924aeb097a0ee308304a", "2b1c72c5c77ac4f431f2285b300b01a6");
    // The open helper uses the configured file name and factory, with the callback above deciding
    // creation, upgrade and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only writes to these three tables notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sharings","PostDtoToPublish","PostDtoToDelete");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread. The three deletes run in one transaction, so a failure leaves
    // every table as it was.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sharings`");
      _db.execSQL("DELETE FROM `PostDtoToPublish`");
      _db.execSQL("DELETE FROM `PostDtoToDelete`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced. VACUUM then shrinks the file
      // only if no outer transaction is still open, since VACUUM cannot run inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Both DAOs report the type converters they need, so Room can check that those converters were
    // supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SharingsDAO.class, SharingsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflinePublicationDAO.class, OfflinePublicationDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so this set and the list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public SharingsDAO sharingsDAO() {
    // Fast path without locking. The synchronized block rechecks, so concurrent first calls still
    // create a single DAO bound to this database.
    if (_sharingsDAO != null) {
      return _sharingsDAO;
    } else {
      synchronized(this) {
        if(_sharingsDAO == null) {
          _sharingsDAO = new SharingsDAO_Impl(this);
        }
        return _sharingsDAO;
      }
    }
  }

  @Override
  public OfflinePublicationDAO OfflinePublicationDAO() {
    // Same double-checked creation as sharingsDAO, applied to the offline publication DAO.
    if (_offlinePublicationDAO != null) {
      return _offlinePublicationDAO;
    } else {
      synchronized(this) {
        if(_offlinePublicationDAO == null) {
          _offlinePublicationDAO = new OfflinePublicationDAO_Impl(this);
        }
        return _offlinePublicationDAO;
      }
    }
  }
}
