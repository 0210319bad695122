/*
 * Reads and writes the rsvp table through a RoomDatabase. Inserts replace rows that have the same
 * id; deletes go by id, by event or all at once; and one update sets a status by id. Each write
 * runs in its own transaction, which commits only if the statement finishes without throwing. The
 * calendar_id column passes through the shared RsvpTypeConverters on each write and read, and the
 * calendar queries match its stored text, not a parsed set. Reads come as one-shot lists or rows,
 * or as LiveData that reruns its query whenever the rsvp table changes.
 */
package com.cyrivik.events.rsvp;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room DAO for the rsvp table, keyed by id; calendar_id holds the RSVP's calendar ids as a JSON
 * array through RsvpTypeConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RsvpDao_Impl implements RsvpDao {
  // The database that every statement and query runs against; its invalidation tracker drives the
  // LiveData reads.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Rsvp> __insertionAdapterOfRsvp;

  // One converter instance serves the insert binding and every cursor read, so the stored
  // calendar_id text and the set read back use the same format.
  private final RsvpTypeConverters __rsvpTypeConverters = new RsvpTypeConverters();

  private final EntityDeletionOrUpdateAdapter<Rsvp> __deletionAdapterOfRsvp;

  // Compiled once and shared; each method acquires it, binds its arguments and releases it when
  // done.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForEvent;

  // Only builds the adapters and statements; nothing touches the database until a method runs.
  public RsvpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRsvp = new EntityInsertionAdapter<Rsvp>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose id is already stored is replaced whole, so inserting an
        // RSVP again overwrites its event, calendars, status, attendance and date.
        return "INSERT OR REPLACE INTO `rsvp` (`id`,`event_id`,`calendar_id`,`status`,`attendance_status`,`action_date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Rsvp value) {
        // Positions 1 to 6 follow the column list above; a null value binds SQL NULL rather than
        // being skipped.
        if (value.getRsvpId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRsvpId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        final String _tmp;
        // The set becomes one string before binding, and a null result stores NULL in calendar_id.
        _tmp = __rsvpTypeConverters.stringSetToString(value.getCalendarIds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getAttendanceStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAttendanceStatus());
        }
        if (value.getActionDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActionDate());
        }
      }
    };
    this.__deletionAdapterOfRsvp = new EntityDeletionOrUpdateAdapter<Rsvp>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a deletion matches stored rows by id whatever their other
        // fields hold.
        return "DELETE FROM `rsvp` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Rsvp value) {
        // A null id binds NULL, and since id = NULL is never true in SQL, such an item deletes
        // nothing.
        if (value.getRsvpId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRsvpId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rsvp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE rsvp SET status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteForEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rsvp WHERE event_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertRsvp(final Rsvp... items) {
    // Refuses to run inside a suspending transaction, as every blocking method here does.
    __db.assertNotSuspendingTransaction();
    // All items go in one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRsvp.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRsvp(final List<Rsvp> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRsvp.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Rsvp> statusesToDelete) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each item by its id; an item with no stored row changes nothing.
      __deletionAdapterOfRsvp.handleMultiple(statusesToDelete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is given
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is returned by the call and not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateStatus(final String rsvpId, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // Status binds to the first placeholder and the id to the second, matching their order in the
    // UPDATE; a null status clears the column.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // A null id binds NULL, which matches no row, so nothing is updated.
    if (rsvpId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rsvpId);
    }
    __db.beginTransaction();
    try {
      // An id with no stored row updates nothing and does not throw.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void deleteForEvent(final String eventId) {
    __db.assertNotSuspendingTransaction();
    // Removes every RSVP row of the event, however many there are.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForEvent.acquire();
    int _argIndex = 1;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForEvent.release(_stmt);
    }
  }

  // Returns at once; the query runs when the LiveData has an active observer, and again on each
  // change.
  @Override
  public LiveData<List<Rsvp>> getRsvpsObservable(final String calendarId) {
    // The id is wrapped in double quotes before the LIKE, so when the stored text quotes each id,
    // as in ["c1","c12"], an id of c1 matches only the quoted c1 and not c12.
    final String _sql = "SELECT * FROM rsvp WHERE calendar_id LIKE '%\"' || ? || '\"%'  ";
    // Bound once here; the LiveData reruns this same statement on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    // Watches only the rsvp table, outside a transaction; each change to it reruns call() and
    // posts the new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rsvp"}, false, new Callable<List<Rsvp>>() {
      @Override
      public List<Rsvp> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, not per row; a missing column
          // throws.
          final int _cursorIndexOfRsvpId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfCalendarIds = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_status");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
          // Sized to the row count; no rows yields an empty list, never null.
          final List<Rsvp> _result = new ArrayList<Rsvp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Rsvp _item;
            final String _tmpRsvpId;
            _tmpRsvpId = _cursor.getString(_cursorIndexOfRsvpId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final Set<String> _tmpCalendarIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCalendarIds);
            // calendar_id goes back through the converter so each Rsvp gets its set of calendar
            // ids.
            _tmpCalendarIds = __rsvpTypeConverters.stringToStringSet(_tmp);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpAttendanceStatus;
            _tmpAttendanceStatus = _cursor.getString(_cursorIndexOfAttendanceStatus);
            final String _tmpActionDate;
            _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
            _item = new Rsvp(_tmpRsvpId,_tmpEventId,_tmpCalendarIds,_tmpStatus,_tmpAttendanceStatus,_tmpActionDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement serves every rerun, so it is released only when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<Rsvp> getRsvps(final String calendarId) {
    // The same match as getRsvpsObservable, but run once, blocking the caller.
    final String _sql = "SELECT * FROM rsvp WHERE calendar_id LIKE '%\"' || ? || '\"%'  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRsvpId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfCalendarIds = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_status");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final List<Rsvp> _result = new ArrayList<Rsvp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Rsvp _item;
        final String _tmpRsvpId;
        _tmpRsvpId = _cursor.getString(_cursorIndexOfRsvpId);
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final Set<String> _tmpCalendarIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCalendarIds);
        _tmpCalendarIds = __rsvpTypeConverters.stringToStringSet(_tmp);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpAttendanceStatus;
        _tmpAttendanceStatus = _cursor.getString(_cursorIndexOfAttendanceStatus);
        final String _tmpActionDate;
        _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        _item = new Rsvp(_tmpRsvpId,_tmpEventId,_tmpCalendarIds,_tmpStatus,_tmpAttendanceStatus,_tmpActionDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the observable form, the statement is released right after this single read.
      _statement.release();
    }
  }

  @Override
  public LiveData<Rsvp> getEventRsvpObservable(final String eventId) {
    // event_id is not the key, so several rows may match; only the first row the cursor returns is
    // used.
    final String _sql = "SELECT * FROM rsvp WHERE event_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"rsvp"}, false, new Callable<Rsvp>() {
      @Override
      public Rsvp call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRsvpId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfCalendarIds = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_status");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
          final Rsvp _result;
          if(_cursor.moveToFirst()) {
            final String _tmpRsvpId;
            _tmpRsvpId = _cursor.getString(_cursorIndexOfRsvpId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final Set<String> _tmpCalendarIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCalendarIds);
            _tmpCalendarIds = __rsvpTypeConverters.stringToStringSet(_tmp);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpAttendanceStatus;
            _tmpAttendanceStatus = _cursor.getString(_cursorIndexOfAttendanceStatus);
            final String _tmpActionDate;
            _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
            _result = new Rsvp(_tmpRsvpId,_tmpEventId,_tmpCalendarIds,_tmpStatus,_tmpAttendanceStatus,_tmpActionDate);
          } else {
            // No row for the event gives null, so observers receive null rather than no update.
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

  @Override
  public String getMaxActionDate() {
    // MAX compares the stored action_date text; on an empty table the single result row holds
    // NULL, so this returns null.
    final String _sql = "SELECT MAX(action_date) FROM rsvp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Read by position 0, the only column of the aggregate.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Rsvp getRsvp(final String rsvpId) {
    // id is the key, so at most one row matches; an unknown id returns null.
    final String _sql = "SELECT * FROM rsvp WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rsvpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rsvpId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRsvpId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfCalendarIds = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_status");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final Rsvp _result;
      if(_cursor.moveToFirst()) {
        final String _tmpRsvpId;
        _tmpRsvpId = _cursor.getString(_cursorIndexOfRsvpId);
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final Set<String> _tmpCalendarIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCalendarIds);
        _tmpCalendarIds = __rsvpTypeConverters.stringToStringSet(_tmp);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpAttendanceStatus;
        _tmpAttendanceStatus = _cursor.getString(_cursorIndexOfAttendanceStatus);
        final String _tmpActionDate;
        _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        _result = new Rsvp(_tmpRsvpId,_tmpEventId,_tmpCalendarIds,_tmpStatus,_tmpAttendanceStatus,_tmpActionDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
