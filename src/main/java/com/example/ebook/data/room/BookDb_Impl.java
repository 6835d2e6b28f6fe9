/*
 * Implements BookDb for Room: it declares the schema at version 6, creates and validates
 * book_table and download_book_table, and hands out the two DAOs. createOpenHelper wires a
 * RoomOpenHelper delegate whose methods run while the file is opened: creating, migrating,
 * validating and opening. clearAllTables empties both tables, and the invalidation tracker watches
 * the same two tables so observers hear of writes. The table SQL, the column maps in
 * onValidateSchema, the two hash strings and the version number must be kept consistent with one
 * another.
 */
package com.example.ebook.data.room;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.book.dao.BookDao;
import app.book.dao.BookDaoImpl;
import app.book.dao.DownloadBookDaoImpl;
import app.book.dao.DownloadDao;


@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDb_Impl extends BookDb {

  // Volatile so the unlocked first check in bookDao sees a fully built object published by another
  // thread; the field below works the same way.
  public volatile BookDaoImpl bookDaoImpl;

  public volatile DownloadBookDaoImpl downloadBookDaoImpl;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 6 is the schema version recorded in the database file; createAllTables runs only when the
    // file is new.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags must match the maps in onValidateSchema: cover may be
        // null here but is NOT NULL in download_book_table, and the id columns lack NOT NULL,
        // which is why their maps say notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `author` TEXT NOT NULL, `cover` TEXT, `extension` TEXT NOT NULL, `size` INTEGER NOT NULL, `percentage` INTEGER NOT NULL, `fav` INTEGER NOT NULL, `later` INTEGER NOT NULL, `date` TEXT NOT NULL, `readNow` TEXT, `max` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_book_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, `author` TEXT NOT NULL, `downloadId` INTEGER NOT NULL)");
        // room_master_table keeps a single row, id 42, because INSERT OR REPLACE overwrites it;
        // its stored hash is compared with the expected one when an existing file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash string passed to RoomOpenHelper below, so a schema change
        // needs both updated together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f9a9e19ecd919ddc2c45290e975b977')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two app tables are dropped; room_master_table stays, and a later
        // createAllTables rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `book_table`");
        _db.execSQL("DROP TABLE IF EXISTS `download_book_table`");
        List<? extends RoomDatabase.Callback> _callbacks = BookDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            BookDb_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = BookDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            BookDb_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored and the invalidation tracker set up before any callback
        // runs, so a callback that queries or observes through this object finds it ready.
        BookDb_Impl.this.mDatabase = _db;
        BookDb_Impl.this.internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = BookDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            BookDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers found in the file before migrations run; this
        // schema declares no FTS tables, so the call matters only if such triggers exist.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, not-null flag, primary-key position (1 for id, 0
        // otherwise), default value and origin. TableInfo.read builds the same description from
        // the live table and equals compares the two, so key order in the HashMap is irrelevant.
        // The capacity of 13 matches the column count.
        final HashMap<String, TableInfo.Column> _columnsBookTable = new HashMap<String, TableInfo.Column>(13);
        _columnsBookTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("percentage", new TableInfo.Column("percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("fav", new TableInfo.Column("fav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("later", new TableInfo.Column("later", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("readNow", new TableInfo.Column("readNow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("max", new TableInfo.Column("max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysBookTable = new HashSet(0);
        final HashSet _indicesBookTable = new HashSet(0);
        final TableInfo _infoBookTable = new TableInfo("book_table", _columnsBookTable, _foreignKeysBookTable, _indicesBookTable);
        final TableInfo _existingBookTable = TableInfo.read(_db, "book_table");
        // A mismatch returns at once with both descriptions, so the message shows which column
        // differs, and download_book_table is then not checked.
        if (! _infoBookTable.equals(_existingBookTable)) {
          return new RoomOpenHelper.ValidationResult(false, "book_table(com.example.ebook.data.room.BookInfo).\n"
                  + " Expected:\n" + _infoBookTable + "\n"
                  + " Found:\n" + _existingBookTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadBookTable = new HashMap<String, TableInfo.Column>(6);
        _columnsDownloadBookTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBookTable.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBookTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBookTable.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBookTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBookTable.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysDownloadBookTable = new HashSet(0);
        final HashSet _indicesDownloadBookTable = new HashSet(0);
        final TableInfo _infoDownloadBookTable = new TableInfo("download_book_table", _columnsDownloadBookTable, _foreignKeysDownloadBookTable, _indicesDownloadBookTable);
        final TableInfo _existingDownloadBookTable = TableInfo.read(_db, "download_book_table");
        if (! _infoDownloadBookTable.equals(_existingDownloadBookTable)) {
          return new RoomOpenHelper.ValidationResult(false, "download_book_table(com.example.ebook.data.models.DownloadBook).\n"
                  + " Expected:\n" + _infoDownloadBookTable + "\n"
                  + " Found:\n" + _existingDownloadBookTable);
        }
        // Both tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f9a9e19ecd919ddc2c45290e975b977", "a614a78f060f3210e6b21a5c51f27fd1");
    final Context _context = config.context;
    final String _name = config.name;
    // A configuration without a context cannot open a file, so it is rejected before any helper is
    // built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory only builds the helper; the file is opened, and the delegate above run, on the
    // first getReadableDatabase or getWritableDatabase call.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since the deletes and
    // VACUUM below can take a while.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so a failure in the second rolls back the first:
      // endTransaction in finally commits only after setTransactionSuccessful was reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `book_table`");
      _db.execSQL("DELETE FROM `download_book_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint copies the write-ahead log into the main file so VACUUM can shrink it.
      // SQLite refuses VACUUM inside a transaction, so when this method runs within an outer
      // transaction, the database is still in one after endTransaction and VACUUM is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the tracker needs only the two real table names listed
    // below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "book_table","download_book_table");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a type converter, so each maps to an empty list.
    _typeConvertersMap.put(BookDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DownloadDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because this database declares no auto-migrations, matching the zero-length migration
    // list returned below.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final BookDao bookDao() {
    // Double-checked locking on the database object: one BookDaoImpl is built per database
    // instance, after which the volatile read returns it without locking; downloadBookDao follows
    // the same pattern.
    if (bookDaoImpl != null) {
      return bookDaoImpl;
    } else {
      synchronized(this) {
        if(bookDaoImpl == null) {
          bookDaoImpl = new BookDaoImpl(this);
        }
        return bookDaoImpl;
      }
    }
  }

  @Override
  public final DownloadDao downloadBookDao() {
    if (downloadBookDaoImpl != null) {
      return downloadBookDaoImpl;
    } else {
      synchronized(this) {
        if(downloadBookDaoImpl == null) {
          downloadBookDaoImpl = new DownloadBookDaoImpl(this);
        }
        return downloadBookDaoImpl;
      }
    }
  }
}
