package com.example.ebook.data.room;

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

import app.util.h0_2;
import app.util.i0_2;
import app.util.m_2;
import app.util.t_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDb_Impl extends BookDb {

  public volatile BookDaoImpl bookDaoImpl;

  public volatile DownloadBookDaoImpl downloadBookDaoImpl;

  @Override
  public final t1.c_2 e(m_2 config) {
    final i0_2 _openCallback = new i0_2(config, new i0_2.a_2(6) {
      @Override
      public final void a(u1.a_2 _db) {
        // These column definitions must stay in step with the checks in g(); changing one without
        // the other makes validation fail.
        _db.C("CREATE TABLE IF NOT EXISTS `book_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `author` TEXT NOT NULL, `cover` TEXT, `extension` TEXT NOT NULL, `size` INTEGER NOT NULL, `percentage` INTEGER NOT NULL, `fav` INTEGER NOT NULL, `later` INTEGER NOT NULL, `date` TEXT NOT NULL, `readNow` TEXT, `max` INTEGER NOT NULL)");
        _db.C("CREATE TABLE IF NOT EXISTS `download_book_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, `author` TEXT NOT NULL, `downloadId` INTEGER NOT NULL)");
        _db.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash string passed to i0_2 below, so a schema change
        // needs both updated together.
        _db.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f9a9e19ecd919ddc2c45290e975b977')");
      }

      @Override
      public final void b(u1.a_2 _db) {
        // Dropping both tables loses every stored book and download row.
        _db.C("DROP TABLE IF EXISTS `book_table`");
        _db.C("DROP TABLE IF EXISTS `download_book_table`");
        List<? extends h0_2.b_2> _callbacks = BookDb_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Each registered callback is only touched with getClass(); none of its methods run
            // here.
            BookDb_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c() {
        List<? extends h0_2.b_2> _callbacks = BookDb_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            BookDb_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void d(u1.a_2 _db) {
        // The open database is stored before k and the callbacks run, so they all act on the same
        // connection.
        BookDb_Impl.this.a = _db;
        BookDb_Impl.this.k(_db);
        List<? extends h0_2.b_2> _callbacks = BookDb_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            BookDb_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(u1.a_2 _db) {
        r1.c_2.a(_db);
      }

      @Override
      public final i0_2.b_2 g(u1.a_2 _db) {
        // Capacity 13 matches the 13 columns; the boolean is true exactly for the columns declared
        // NOT NULL, so cover and readNow are false.
        final HashMap<String, r1.d_2.a_2> _columnsBookTable = new HashMap<String, r1.d_2.a_2>(13);
        _columnsBookTable.put("id", new r1.d_2.a_2(1, "id", "INTEGER", null, false, 1));
        _columnsBookTable.put("path", new r1.d_2.a_2(0, "path", "TEXT", null, true, 1));
        _columnsBookTable.put("name", new r1.d_2.a_2(0, "name", "TEXT", null, true, 1));
        _columnsBookTable.put("author", new r1.d_2.a_2(0, "author", "TEXT", null, true, 1));
        _columnsBookTable.put("cover", new r1.d_2.a_2(0, "cover", "TEXT", null, false, 1));
        _columnsBookTable.put("extension", new r1.d_2.a_2(0, "extension", "TEXT", null, true, 1));
        _columnsBookTable.put("size", new r1.d_2.a_2(0, "size", "INTEGER", null, true, 1));
        _columnsBookTable.put("percentage", new r1.d_2.a_2(0, "percentage", "INTEGER", null, true, 1));
        _columnsBookTable.put("fav", new r1.d_2.a_2(0, "fav", "INTEGER", null, true, 1));
        _columnsBookTable.put("later", new r1.d_2.a_2(0, "later", "INTEGER", null, true, 1));
        _columnsBookTable.put("date", new r1.d_2.a_2(0, "date", "TEXT", null, true, 1));
        _columnsBookTable.put("readNow", new r1.d_2.a_2(0, "readNow", "TEXT", null, false, 1));
        _columnsBookTable.put("max", new r1.d_2.a_2(0, "max", "INTEGER", null, true, 1));
        final HashSet _foreignKeysBookTable = new HashSet(0);
        final HashSet _indicesBookTable = new HashSet(0);
        final r1.d_2 _infoBookTable = new r1.d_2("book_table", _columnsBookTable, _foreignKeysBookTable, _indicesBookTable);
        final r1.d_2 _existingBookTable = r1.d_2.a(_db, "book_table");
        // Any mismatch returns a failure with the expected and found layouts. book_table is
        // checked first, so download_book_table is not checked when it fails.
        if (! _infoBookTable.equals(_existingBookTable)) {
          return new i0_2.b_2(false, "book_table(com.example.ebook.data.room.BookInfo).\n"
                  + " Expected:\n" + _infoBookTable + "\n"
                  + " Found:\n" + _existingBookTable);
        }
        // Six columns; here path is the nullable one, while cover is NOT NULL, the reverse of
        // book_table.
        final HashMap<String, r1.d_2.a_2> _columnsDownloadBookTable = new HashMap<String, r1.d_2.a_2>(6);
        _columnsDownloadBookTable.put("id", new r1.d_2.a_2(1, "id", "INTEGER", null, false, 1));
        _columnsDownloadBookTable.put("path", new r1.d_2.a_2(0, "path", "TEXT", null, false, 1));
        _columnsDownloadBookTable.put("title", new r1.d_2.a_2(0, "title", "TEXT", null, true, 1));
        _columnsDownloadBookTable.put("cover", new r1.d_2.a_2(0, "cover", "TEXT", null, true, 1));
        _columnsDownloadBookTable.put("author", new r1.d_2.a_2(0, "author", "TEXT", null, true, 1));
        _columnsDownloadBookTable.put("downloadId", new r1.d_2.a_2(0, "downloadId", "INTEGER", null, true, 1));
        final HashSet _foreignKeysDownloadBookTable = new HashSet(0);
        final HashSet _indicesDownloadBookTable = new HashSet(0);
        final r1.d_2 _infoDownloadBookTable = new r1.d_2("download_book_table", _columnsDownloadBookTable, _foreignKeysDownloadBookTable, _indicesDownloadBookTable);
        final r1.d_2 _existingDownloadBookTable = r1.d_2.a(_db, "download_book_table");
        if (! _infoDownloadBookTable.equals(_existingDownloadBookTable)) {
          return new i0_2.b_2(false, "download_book_table(com.example.ebook.data.models.DownloadBook).\n"
                  + " Expected:\n" + _infoDownloadBookTable + "\n"
                  + " Found:\n" + _existingDownloadBookTable);
        }
        // Reached only when both tables match exactly.
        return new i0_2.b_2(true, null);
      }
    }, "5f9a9e19ecd919ddc2c45290e975b977", "a614a78f060f3210e6b21a5c51f27fd1");
    final Context _context = config.b;
    final String _name = config.c;
    // A missing context is rejected before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final t1.c_2.b_2 _sqliteConfig = new t1.c_2.b_2(_context, _name, _openCallback, false);
    final t1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final t_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are listed; there are no shadow or view tables.
    return new t_2(this, _shadowTablesMap, _viewTables, "book_table","download_book_table");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO uses type converters.
    _typeConvertersMap.put(BookDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DownloadDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends q1.a_2>> g() {
    final HashSet<Class<? extends q1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends q1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<q1.b_2> f() {
    // There are no automatic migrations.
    final List<q1.b_2> _autoMigrations = Arrays.asList(new q1.b_2[0]);
    return _autoMigrations;
  }

  @Override
  public final BookDao bookDao() {
    // The DAO is created on first use. The null check is repeated inside the lock, so concurrent
    // first calls still share one instance.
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
    // Same one-instance rule as bookDao.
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
