/*
 * Stores Organisation rows in the organisations table and reads them back, either once or as
 * LiveData that re-queries whenever the table changes. Each write runs inside its own transaction.
 * syncOrgs wraps the interface's default syncOrgs in one transaction, so everything it does
 * through this DAO commits or rolls back as one. Two reusable UPDATE statements set the selected
 * flag, one for a single organisation and one for all rows. Booleans are stored as 1 or 0;
 * selected and should_prompt_info may also be NULL, while should_hide_explore always gets a value.
 */
package com.cyrivik.organisations;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Boolean;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Iterable;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the organisations table, keyed by organisation_id; selected marks the user's chosen
 * organisation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganisationDao_Impl implements OrganisationDao {
  // The database that every statement, transaction and invalidation tracker below runs against.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement, one execution per Organisation.
  private final EntityInsertionAdapter<Organisation> __insertionAdapterOfOrganisation;

  // A reusable UPDATE for one organisation's selected flag. It is acquired and released around
  // each call, so it is not recompiled while it is free.
  private final SharedSQLiteStatement __preparedStmtOfSelectOrg;

  // A reusable UPDATE that clears selected on every row.
  private final SharedSQLiteStatement __preparedStmtOfDeselectAllOrgs;

  public OrganisationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrganisation = new EntityInsertionAdapter<Organisation>(__db) {
      @Override
      public String createQuery() {
        // With REPLACE, inserting an existing organisation_id overwrites every column with the
        // incoming values. For example, an item whose selected is null leaves that row's selected
        // NULL, and the selected = 1 queries below stop finding it.
        return "INSERT OR REPLACE INTO `organisations` (`organisation_id`,`name`,`visibility`,`short_name`,`logo_url`,`selected`,`should_prompt_info`,`should_hide_explore`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organisation value) {
        // Placeholders are 1-based and follow the column list above. A null string binds NULL,
        // because bindString does not accept null.
        if (value.getOrganisationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrganisationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getVisibility() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVisibility());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortName());
        }
        if (value.getLogoURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogoURL());
        }
        final Integer _tmp;
        // A nullable Boolean maps to NULL, 1 or 0. For example, selected = true stores 1, which is
        // the value the selected = 1 queries match.
        _tmp = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getShouldPromptInfo() == null ? null : (value.getShouldPromptInfo() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final int _tmp_2;
        // hideExplore is a plain boolean, so column 8 always receives 0 or 1.
        _tmp_2 = value.getHideExplore() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
      }
    };
    this.__preparedStmtOfSelectOrg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE organisations SET selected = ? WHERE organisation_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeselectAllOrgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE organisations SET selected = 0";
        return _query;
      }
    };
  }

  // Writes all items in one transaction.
  @Override
  public void insertOrganisation(final Iterable<Organisation> items) {
    // Throws IllegalStateException when called inside a suspending Room transaction, which this
    // blocking path cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // the rows already written.
      __insertionAdapterOfOrganisation.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default syncOrgs inside one transaction.
  @Override
  public void syncOrgs(final Iterable<Organisation> items) {
    __db.beginTransaction();
    try {
      // The default receives this instance, so any calls it makes to this DAO's other methods join
      // the transaction opened above.
      OrganisationDao.DefaultImpls.syncOrgs(OrganisationDao_Impl.this, items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the selected flag of the row whose organisation_id equals orgId.
  @Override
  public void selectOrg(final String orgId, final boolean isSelected) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the finally block below, so
    // it is handed back even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSelectOrg.acquire();
    int _argIndex = 1;
    final int _tmp;
    // For example, isSelected = true writes selected = 1, and false writes 0.
    _tmp = isSelected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null orgId binds NULL, and organisation_id = NULL matches no row in SQL, so nothing
    // changes.
    if (orgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orgId);
    }
    __db.beginTransaction();
    try {
      // Matching zero rows is not an error, and the returned count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSelectOrg.release(_stmt);
    }
  }

  // Sets selected to 0 on every row, including rows where it was NULL.
  @Override
  public void deselectAllOrgs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeselectAllOrgs.acquire();
    __db.beginTransaction();
    try {
      // A following selectOrg(id, true) then leaves only that organisation selected, provided its
      // id is present.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeselectAllOrgs.release(_stmt);
    }
  }

  // Returns all organisations as LiveData, re-queried whenever the organisations table changes.
  @Override
  public LiveData<List<Organisation>> getOrganisationList() {
    // The query is built once per call and shared by every re-run of the Callable below.
    final String _sql = "SELECT * FROM organisations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each write to the organisations table re-runs call() while the LiveData is observed. The
    // false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"organisations"}, false, new Callable<List<Organisation>>() {
      @Override
      public List<Organisation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so SELECT * works regardless of column order; a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfLogoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfShouldPromptInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "should_prompt_info");
          final int _cursorIndexOfHideExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "should_hide_explore");
          // Sized from the row count; an empty table gives an empty list, not null.
          final List<Organisation> _result = new ArrayList<Organisation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Organisation _item;
            final String _tmpOrganisationId;
            _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpVisibility;
            _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
            final String _tmpShortName;
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            final String _tmpLogoURL;
            _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL);
            final Boolean _tmpSelected;
            final Integer _tmp;
            // Checked before getInt so that a NULL column stays null instead of being read as a
            // number.
            if (_cursor.isNull(_cursorIndexOfSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSelected);
            }
            _tmpSelected = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpShouldPromptInfo;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShouldPromptInfo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShouldPromptInfo);
            }
            _tmpShouldPromptInfo = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHideExplore;
            final int _tmp_2;
            // Read as a plain int, matching the non-null boolean that bind writes.
            _tmp_2 = _cursor.getInt(_cursorIndexOfHideExplore);
            _tmpHideExplore = _tmp_2 != 0;
            _item = new Organisation(_tmpOrganisationId,_tmpName,_tmpVisibility,_tmpShortName,_tmpLogoURL,_tmpSelected,_tmpShouldPromptInfo,_tmpHideExplore);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is released only when this Callable is garbage-collected, because every
      // refresh reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking one-time read of the selected organisation, or null when none is selected.
  @Override
  public Organisation getSelectedOrganisation() {
    // Rows whose selected is 0 or NULL are excluded.
    final String _sql = "SELECT * FROM organisations WHERE selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfLogoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfShouldPromptInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "should_prompt_info");
      final int _cursorIndexOfHideExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "should_hide_explore");
      final Organisation _result;
      // Only the first matching row is read. If several rows had selected = 1, the one returned
      // depends on row order, and with no match the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpOrganisationId;
        _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        final String _tmpLogoURL;
        _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpShouldPromptInfo;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfShouldPromptInfo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfShouldPromptInfo);
        }
        _tmpShouldPromptInfo = _tmp_1 == null ? null : _tmp_1 != 0;
        final boolean _tmpHideExplore;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHideExplore);
        _tmpHideExplore = _tmp_2 != 0;
        _result = new Organisation(_tmpOrganisationId,_tmpName,_tmpVisibility,_tmpShortName,_tmpLogoURL,_tmpSelected,_tmpShouldPromptInfo,_tmpHideExplore);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this one-time read releases its statement as soon as it is
      // done.
      _statement.release();
    }
  }

  // The same query as getSelectedOrganisation, re-run on every change to the table; it emits null
  // while no row is selected.
  @Override
  public LiveData<Organisation> getSelectedOrganisationObservable() {
    final String _sql = "SELECT * FROM organisations WHERE selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"organisations"}, false, new Callable<Organisation>() {
      @Override
      public Organisation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfLogoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfShouldPromptInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "should_prompt_info");
          final int _cursorIndexOfHideExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "should_hide_explore");
          final Organisation _result;
          if(_cursor.moveToFirst()) {
            final String _tmpOrganisationId;
            _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpVisibility;
            _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
            final String _tmpShortName;
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            final String _tmpLogoURL;
            _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL);
            final Boolean _tmpSelected;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSelected);
            }
            _tmpSelected = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpShouldPromptInfo;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShouldPromptInfo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShouldPromptInfo);
            }
            _tmpShouldPromptInfo = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHideExplore;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHideExplore);
            _tmpHideExplore = _tmp_2 != 0;
            _result = new Organisation(_tmpOrganisationId,_tmpName,_tmpVisibility,_tmpShortName,_tmpLogoURL,_tmpSelected,_tmpShouldPromptInfo,_tmpHideExplore);
          } else {
            _result = null;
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

  // Deletes every row whose organisation_id is not in itemIds, keeping only the listed ones. For
  // example, three ids give NOT IN (?,?,?). An empty list gives NOT IN (), which SQLite treats as
  // true for every row, so all rows are deleted. A null id makes NOT IN never true, so no row is
  // deleted.
  @Override
  public void deleteOrganisations(final List<String> itemIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM organisations WHERE organisation_id NOT IN (");
    final int _inputSize = itemIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call, because the number of placeholders depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : itemIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All the deletions commit together or not at all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
