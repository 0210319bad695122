/*
 * Stores, removes and searches rows of the search_hints table through a Room database. Insert and
 * delete each pass one SearchHint through a prepared adapter inside its own transaction.
 * selectSearchHints runs a LIKE query and turns every cursor row back into a SearchHint built from
 * key, hint and date.
 */
package com.cyrivik.calendar.search.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SearchHintsDao_Impl implements SearchHintsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHint> __insertionAdapterOfSearchHint;

  private final EntityDeletionOrUpdateAdapter<SearchHint> __deletionAdapterOfSearchHint;

  public SearchHintsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHint = new EntityInsertionAdapter<SearchHint>(__db) {
      @Override
      public String createQuery() {
        // A key of 0 goes through nullif and reaches SQLite as NULL, while any other key, such as
        // 7, stays 7, and INSERT OR REPLACE overwrites a row that conflicts with it.
        return "INSERT OR REPLACE INTO `search_hints` (`key`,`hint`,`date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHint value) {
        stmt.bindLong(1, value.getKey());
        if (value.getHint() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHint());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
      }
    };
    this.__deletionAdapterOfSearchHint = new EntityDeletionOrUpdateAdapter<SearchHint>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `search_hints` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHint value) {
        // Deletion matches on key alone; the hint and date of the passed object play no part.
        stmt.bindLong(1, value.getKey());
      }
    };
  }

  @Override
  public void insert(final SearchHint hint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The adapter call runs between begin and end; if it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    try {
      __insertionAdapterOfSearchHint.insert(hint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchHint hint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchHint.handle(hint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SearchHint> selectSearchHints(final String hint) {
    // The argument is used as the LIKE pattern unchanged, so callers must supply any % or _
    // wildcards. A null argument makes LIKE yield NULL, so the list comes back empty. Rows are
    // ordered by the text value of date, highest first.
    final String _sql = "SELECT * FROM search_hints WHERE hint LIKE ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (hint == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, hint);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name once, before the loop; a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<SearchHint> _result = new ArrayList<SearchHint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHint _item;
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        final String _tmpHint;
        if (_cursor.isNull(_cursorIndexOfHint)) {
          _tmpHint = null;
        } else {
          _tmpHint = _cursor.getString(_cursorIndexOfHint);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item = new SearchHint(_tmpKey,_tmpHint,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
