/*
 * Stores and reads ticket status rows in the SQLite table ticket_statuses through Room. The
 * constructor builds three reusable statements on the one RoomDatabase: an insert-or-replace, a
 * delete by id and a delete of every row. The write methods run these inside a transaction that
 * commits only if setTransactionSuccessful was reached before endTransaction. The reads bind one
 * LIKE argument, walk a cursor and rebuild each TicketStatus column by column. The linked
 * calendars list goes through one shared TicketStatusTypeConverters instance in both directions,
 * and the LiveData read re-runs its query whenever the table is invalidated.
 */
package com.cyrivik.events.tickets.data;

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

import com.cyrivik.events.tickets.data.entity.TicketStatus;
import com.cyrivik.events.tickets.data.entity.TicketStatusTypeConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TicketDao_Impl implements TicketDao {
  /**
   * Serializes linkedCalendars to a single string when rows are inserted and parses it back in all
   * three read paths, so fromArrayList and fromString must stay inverses or the list will not
   * survive a round trip through the database.
   */
  private final TicketStatusTypeConverters __ticketStatusTypeConverters = new TicketStatusTypeConverters();

  private final RoomDatabase __db;

  /**
   * Insert statement built once here and reused by both insertStatuses overloads; it binds one
   * entity's sixteen columns per row.
   */
  private final EntityInsertionAdapter<TicketStatus> __insertionAdapterOfTicketStatus;

  /**
   * Delete-by-id statement; handleMultiple runs it once per entity in the list passed to delete.
   */
  private final EntityDeletionOrUpdateAdapter<TicketStatus> __deletionAdapterOfTicketStatus;

  /**
   * Pooled statement for deleteAll; it is acquired and released around each use rather than
   * created on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketStatus = new EntityInsertionAdapter<TicketStatus>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a key conflict replace the existing row instead of failing.
        // nullif(?, 0) binds NULL when the id is 0, so a new TicketStatus with id 0 is inserted
        // without a key of its own for the table to fill in. A non-zero id such as 42 targets row
        // 42 and overwrites it if that row exists.
        return "INSERT OR REPLACE INTO `ticket_statuses` (`id`,`bought_ticket_text`,`calendar_id`,`event_id`,`bought`,`is_posting_live`,`no_of_tickets_for_each`,`no_of_tickets_issued`,`posting`,`ticket_amount`,`ticket_text`,`tickets_remaining`,`type`,`linked_calendars`,`url`,`color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketStatus value) {
        // The id is a primitive long with no null case; the value 0 is turned into NULL by the
        // nullif in the query.
        stmt.bindLong(1, value.getId());
        if (value.getBoughtTicketText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBoughtTicketText());
        }
        if (value.getCalendarId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCalendarId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventId());
        }
        final int _tmp;
        // Booleans are stored as integers 1 or 0; the read side treats any non-zero value as true.
        _tmp = value.getBought() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPostingLive() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // Boxed Integer counts keep null as SQL NULL, which lets the read side restore null
        // through isNull instead of getting 0.
        if (value.getNoOfTicketsForEach() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNoOfTicketsForEach());
        }
        if (value.getNoOfTicketsIssued() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getNoOfTicketsIssued());
        }
        if (value.getPosting() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPosting());
        }
        if (value.getTicketAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTicketAmount());
        }
        if (value.getTicketText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTicketText());
        }
        // ticketsRemaining is bound unconditionally because its getter returns a primitive that is
        // passed straight to bindLong.
        stmt.bindLong(12, value.getTicketsRemaining());
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        // The whole list becomes one text value; a null from the converter is stored as NULL.
        final String _tmp_2 = __ticketStatusTypeConverters.fromArrayList(value.getLinkedCalendars());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUrl());
        }
        if (value.getColor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getColor());
        }
      }
    };
    this.__deletionAdapterOfTicketStatus = new EntityDeletionOrUpdateAdapter<TicketStatus>(__db) {
      @Override
      public String createQuery() {
        // Only the id takes part in matching, so every other field of the passed entity is
        // ignored; an id with no row deletes nothing and raises no error.
        return "DELETE FROM `ticket_statuses` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketStatus value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM ticket_statuses";
        return _query;
      }
    };
  }

  @Override
  public void insertStatuses(final List<TicketStatus> statuses) {
    // Throws if called from a coroutine-style suspending transaction, where this blocking
    // transaction would run on the wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketStatus.insert(statuses);
      // Must stay the last call in the try block; anything that threw after it would still let
      // endTransaction commit.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStatuses(final TicketStatus... statuses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketStatus.insert(statuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<TicketStatus> statuses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTicketStatus.handleMultiple(statuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before the transaction starts and released in
    // the finally block, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TicketStatus> getTicketStatuses(final String linkedCalendar) {
    final String _sql = "SELECT * FROM ticket_statuses WHERE linked_calendars like ?";
    // Takes a query object with one argument slot from Room's pool; it is handed back by release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (linkedCalendar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, linkedCalendar);
    }
    // The check is placed after binding and before the query so that a misuse throws before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory ahead of time, and null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of silently reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoughtTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "bought_ticket_text");
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "bought");
      final int _cursorIndexOfIsPostingLive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_posting_live");
      final int _cursorIndexOfNoOfTicketsForEach = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_tickets_for_each");
      final int _cursorIndexOfNoOfTicketsIssued = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_tickets_issued");
      final int _cursorIndexOfPosting = CursorUtil.getColumnIndexOrThrow(_cursor, "posting");
      final int _cursorIndexOfTicketAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_amount");
      final int _cursorIndexOfTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_text");
      final int _cursorIndexOfTicketsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_remaining");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_calendars");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      // The list is sized from the cursor's row count so it does not grow while the loop adds
      // rows.
      final List<TicketStatus> _result = new ArrayList<TicketStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TicketStatus _item;
        final String _tmpBoughtTicketText;
        _tmpBoughtTicketText = _cursor.getString(_cursorIndexOfBoughtTicketText);
        final String _tmpCalendarId;
        _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final boolean _tmpBought;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBought);
        _tmpBought = _tmp != 0;
        final boolean _tmpIsPostingLive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPostingLive);
        _tmpIsPostingLive = _tmp_1 != 0;
        final Integer _tmpNoOfTicketsForEach;
        // The isNull check is needed because getInt returns 0 for a NULL value, which would make a
        // stored null look like a real count of 0.
        if (_cursor.isNull(_cursorIndexOfNoOfTicketsForEach)) {
          _tmpNoOfTicketsForEach = null;
        } else {
          _tmpNoOfTicketsForEach = _cursor.getInt(_cursorIndexOfNoOfTicketsForEach);
        }
        final Integer _tmpNoOfTicketsIssued;
        if (_cursor.isNull(_cursorIndexOfNoOfTicketsIssued)) {
          _tmpNoOfTicketsIssued = null;
        } else {
          _tmpNoOfTicketsIssued = _cursor.getInt(_cursorIndexOfNoOfTicketsIssued);
        }
        final String _tmpPosting;
        _tmpPosting = _cursor.getString(_cursorIndexOfPosting);
        final Integer _tmpTicketAmount;
        if (_cursor.isNull(_cursorIndexOfTicketAmount)) {
          _tmpTicketAmount = null;
        } else {
          _tmpTicketAmount = _cursor.getInt(_cursorIndexOfTicketAmount);
        }
        final String _tmpTicketText;
        _tmpTicketText = _cursor.getString(_cursorIndexOfTicketText);
        final int _tmpTicketsRemaining;
        // Read with getInt and no isNull check, matching the primitive int the constructor takes.
        _tmpTicketsRemaining = _cursor.getInt(_cursorIndexOfTicketsRemaining);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final ArrayList<String> _tmpLinkedCalendars;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLinkedCalendars);
        // The stored text is turned back into an ArrayList by the same converter that wrote it;
        // the raw value is passed even when it is NULL.
        _tmpLinkedCalendars = __ticketStatusTypeConverters.fromString(_tmp_2);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        // The constructor takes no id, so the id is read separately and applied with setId;
        // otherwise every loaded item would keep its default id.
        _item = new TicketStatus(_tmpBoughtTicketText,_tmpCalendarId,_tmpEventId,_tmpBought,_tmpIsPostingLive,_tmpNoOfTicketsForEach,_tmpNoOfTicketsIssued,_tmpPosting,_tmpTicketAmount,_tmpTicketText,_tmpTicketsRemaining,_tmpType,_tmpLinkedCalendars,_tmpUrl,_tmpColor);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TicketStatus>> getTicketStatusesObservable(final String linkedCalendar) {
    final String _sql = "SELECT * FROM ticket_statuses WHERE linked_calendars like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (linkedCalendar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, linkedCalendar);
    }
    // The table array names which table invalidations trigger a re-query; false means the callable
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ticket_statuses"}, false, new Callable<List<TicketStatus>>() {
      @Override
      public List<TicketStatus> call() throws Exception {
        // The same bound statement is reused on every re-run, so its argument never changes for
        // the life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBoughtTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "bought_ticket_text");
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "bought");
          final int _cursorIndexOfIsPostingLive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_posting_live");
          final int _cursorIndexOfNoOfTicketsForEach = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_tickets_for_each");
          final int _cursorIndexOfNoOfTicketsIssued = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_tickets_issued");
          final int _cursorIndexOfPosting = CursorUtil.getColumnIndexOrThrow(_cursor, "posting");
          final int _cursorIndexOfTicketAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_amount");
          final int _cursorIndexOfTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_text");
          final int _cursorIndexOfTicketsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_remaining");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_calendars");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final List<TicketStatus> _result = new ArrayList<TicketStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TicketStatus _item;
            final String _tmpBoughtTicketText;
            _tmpBoughtTicketText = _cursor.getString(_cursorIndexOfBoughtTicketText);
            final String _tmpCalendarId;
            _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final boolean _tmpBought;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBought);
            _tmpBought = _tmp != 0;
            final boolean _tmpIsPostingLive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPostingLive);
            _tmpIsPostingLive = _tmp_1 != 0;
            final Integer _tmpNoOfTicketsForEach;
            if (_cursor.isNull(_cursorIndexOfNoOfTicketsForEach)) {
              _tmpNoOfTicketsForEach = null;
            } else {
              _tmpNoOfTicketsForEach = _cursor.getInt(_cursorIndexOfNoOfTicketsForEach);
            }
            final Integer _tmpNoOfTicketsIssued;
            if (_cursor.isNull(_cursorIndexOfNoOfTicketsIssued)) {
              _tmpNoOfTicketsIssued = null;
            } else {
              _tmpNoOfTicketsIssued = _cursor.getInt(_cursorIndexOfNoOfTicketsIssued);
            }
            final String _tmpPosting;
            _tmpPosting = _cursor.getString(_cursorIndexOfPosting);
            final Integer _tmpTicketAmount;
            if (_cursor.isNull(_cursorIndexOfTicketAmount)) {
              _tmpTicketAmount = null;
            } else {
              _tmpTicketAmount = _cursor.getInt(_cursorIndexOfTicketAmount);
            }
            final String _tmpTicketText;
            _tmpTicketText = _cursor.getString(_cursorIndexOfTicketText);
            final int _tmpTicketsRemaining;
            _tmpTicketsRemaining = _cursor.getInt(_cursorIndexOfTicketsRemaining);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final ArrayList<String> _tmpLinkedCalendars;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLinkedCalendars);
            _tmpLinkedCalendars = __ticketStatusTypeConverters.fromString(_tmp_2);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _item = new TicketStatus(_tmpBoughtTicketText,_tmpCalendarId,_tmpEventId,_tmpBought,_tmpIsPostingLive,_tmpNoOfTicketsForEach,_tmpNoOfTicketsIssued,_tmpPosting,_tmpTicketAmount,_tmpTicketText,_tmpTicketsRemaining,_tmpType,_tmpLinkedCalendars,_tmpUrl,_tmpColor);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays acquired because later
          // invalidations query it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the callable itself is finalized, since no
        // single run knows it is the last.
        _statement.release();
      }
    });
  }

  @Override
  public TicketStatus getTicketStatus(final String eventId) {
    final String _sql = "SELECT * FROM ticket_statuses WHERE event_id like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    // Blocking read, so the same suspending-transaction check as the other direct queries applies.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoughtTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "bought_ticket_text");
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "bought");
      final int _cursorIndexOfIsPostingLive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_posting_live");
      final int _cursorIndexOfNoOfTicketsForEach = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_tickets_for_each");
      final int _cursorIndexOfNoOfTicketsIssued = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_tickets_issued");
      final int _cursorIndexOfPosting = CursorUtil.getColumnIndexOrThrow(_cursor, "posting");
      final int _cursorIndexOfTicketAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_amount");
      final int _cursorIndexOfTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_text");
      final int _cursorIndexOfTicketsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_remaining");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_calendars");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final TicketStatus _result;
      // moveToFirst returns false on an empty cursor, which selects the null branch; any rows
      // after the first are never read.
      if (_cursor.moveToFirst()) {
        final String _tmpBoughtTicketText;
        _tmpBoughtTicketText = _cursor.getString(_cursorIndexOfBoughtTicketText);
        final String _tmpCalendarId;
        _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final boolean _tmpBought;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBought);
        _tmpBought = _tmp != 0;
        final boolean _tmpIsPostingLive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPostingLive);
        _tmpIsPostingLive = _tmp_1 != 0;
        final Integer _tmpNoOfTicketsForEach;
        if (_cursor.isNull(_cursorIndexOfNoOfTicketsForEach)) {
          _tmpNoOfTicketsForEach = null;
        } else {
          _tmpNoOfTicketsForEach = _cursor.getInt(_cursorIndexOfNoOfTicketsForEach);
        }
        final Integer _tmpNoOfTicketsIssued;
        if (_cursor.isNull(_cursorIndexOfNoOfTicketsIssued)) {
          _tmpNoOfTicketsIssued = null;
        } else {
          _tmpNoOfTicketsIssued = _cursor.getInt(_cursorIndexOfNoOfTicketsIssued);
        }
        final String _tmpPosting;
        _tmpPosting = _cursor.getString(_cursorIndexOfPosting);
        final Integer _tmpTicketAmount;
        if (_cursor.isNull(_cursorIndexOfTicketAmount)) {
          _tmpTicketAmount = null;
        } else {
          _tmpTicketAmount = _cursor.getInt(_cursorIndexOfTicketAmount);
        }
        final String _tmpTicketText;
        _tmpTicketText = _cursor.getString(_cursorIndexOfTicketText);
        final int _tmpTicketsRemaining;
        _tmpTicketsRemaining = _cursor.getInt(_cursorIndexOfTicketsRemaining);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final ArrayList<String> _tmpLinkedCalendars;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLinkedCalendars);
        _tmpLinkedCalendars = __ticketStatusTypeConverters.fromString(_tmp_2);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result = new TicketStatus(_tmpBoughtTicketText,_tmpCalendarId,_tmpEventId,_tmpBought,_tmpIsPostingLive,_tmpNoOfTicketsForEach,_tmpNoOfTicketsIssued,_tmpPosting,_tmpTicketAmount,_tmpTicketText,_tmpTicketsRemaining,_tmpType,_tmpLinkedCalendars,_tmpUrl,_tmpColor);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // As in the list reads, the id is set after construction because the TicketStatus
        // constructor does not accept it.
        _result.setId(_tmpId);
      } else {
        // Callers must handle null here; it means no event_id matched the pattern, including when
        // eventId itself was null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the pooled query object released whether the mapping succeeded or
      // threw.
      _statement.release();
    }
  }
}
