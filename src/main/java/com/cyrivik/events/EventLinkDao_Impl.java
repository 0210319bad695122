/*
 * Reads and writes the links between events, calendars and users that are kept in the event_links
 * table through Room. Inserts and deletes take whole lists and run each as one transaction, with a
 * link identified by its event, calendar and user ids together. Lookups bind their arguments into
 * a pooled query and map the first matching row, or each row, into EventLink objects or calendar
 * ids. Every lookup closes its cursor and releases its query in finally. The nullable owner flag
 * is stored as the integer 1, 0 or NULL.
 */
package com.cyrivik.events;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrivik.events.model.db.EventLink;

import java.util.ArrayList;
import java.util.List;

public final class EventLinkDao_Impl implements EventLinkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventLink> __insertionAdapterOfEventLink;

  private final EntityDeletionOrUpdateAdapter<EventLink> __deletionAdapterOfEventLink;

  public EventLinkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventLink = new EntityInsertionAdapter<EventLink>(__db) {
      @Override
      public String createQuery() {
        // A link that conflicts with an existing row replaces it, so inserting the same link again
        // refreshes its owner flag, action type and action date instead of failing.
        return "INSERT OR REPLACE INTO `event_links` (`event_id`,`calendar_id`,`user_id`,`is_owner`,`last_action_type`,`action_date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventLink value) {
        // eventId is read as a public field while the other values come through getters; each
        // string is bound as NULL when it is absent.
        if (value.eventId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.eventId);
        }
        if (value.getCalendarId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCalendarId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        final Integer _tmp;
        // The Boolean owner flag has three states: true binds 1, false binds 0 and null binds
        // NULL.
        _tmp = value.isOwner() == null ? null : (value.isOwner() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getLastActionType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastActionType());
        }
        if (value.getActionDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActionDate());
        }
      }
    };
    this.__deletionAdapterOfEventLink = new EntityDeletionOrUpdateAdapter<EventLink>(__db) {
      @Override
      public String createQuery() {
        // A link is removed only when all three ids match. A null id is bound as NULL, and because
        // = NULL is never true in SQL, such a link deletes nothing.
        return "DELETE FROM `event_links` WHERE `event_id` = ? AND `calendar_id` = ? AND `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventLink value) {
        if (value.eventId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.eventId);
        }
        if (value.getCalendarId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCalendarId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
      }
    };
  }

  @Override
  public void insertLinks(final List<EventLink> links) {
    // Room checks that the call is not inside a suspending transaction before it opens this
    // blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every link in the list is written inside this one transaction, so an exception partway
      // through leaves none of them stored.
      __insertionAdapterOfEventLink.insert(links);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLinks(final List<EventLink> links) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once for each link in the list, and all the
      // deletions commit or roll back together.
      __deletionAdapterOfEventLink.handleMultiple(links);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EventLink getEventLink(final String eventId) {
    // LIMIT 1 keeps a single row even when the event is linked to several calendars or users; no
    // ORDER BY fixes which of those rows is returned.
    final String _sql = "SELECT * FROM event_links WHERE event_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (eventId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All six columns are resolved before any reading; getColumnIndexOrThrow throws if SELECT *
      // no longer returns one of them.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final EventLink _result;
      // When no row matches, the cursor is empty, moveToFirst fails and the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpCalendarId;
        if (_cursor.isNull(_cursorIndexOfCalendarId)) {
          _tmpCalendarId = null;
        } else {
          _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        // Any non-zero stored value maps to true, for example 1 or 2; 0 maps to false and NULL
        // stays null.
        _tmpIsOwner = _tmp == null ? null : _tmp != 0;
        final String _tmpLastActionType;
        if (_cursor.isNull(_cursorIndexOfLastActionType)) {
          _tmpLastActionType = null;
        } else {
          _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        }
        final String _tmpActionDate;
        if (_cursor.isNull(_cursorIndexOfActionDate)) {
          _tmpActionDate = null;
        } else {
          _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        }
        _result = new EventLink(_tmpCalendarId,_tmpUserId,_tmpIsOwner,_tmpLastActionType,_tmpActionDate);
        // event_id is not a constructor argument, so it is set on the field after the object is
        // built.
        _result.eventId = _cursor.getString(_cursorIndexOfEventId);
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
  public EventLink getEventLink(final String userId, final String calendarId,
      final String eventId) {
    // Arguments are bound in the placeholder order of this SQL, calendar then event then user, not
    // in the parameter order user, calendar, event.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM event_links\n"
            + "        WHERE calendar_id = ?\n"
            + "        AND event_id = ?\n"
            + "        AND user_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    _argIndex = 2;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final EventLink _result;
      // At most one row is mapped. If the three ids match more than one row, only the first row
      // the cursor returns is used, and no match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpCalendarId;
        if (_cursor.isNull(_cursorIndexOfCalendarId)) {
          _tmpCalendarId = null;
        } else {
          _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp == null ? null : _tmp != 0;
        final String _tmpLastActionType;
        if (_cursor.isNull(_cursorIndexOfLastActionType)) {
          _tmpLastActionType = null;
        } else {
          _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        }
        final String _tmpActionDate;
        if (_cursor.isNull(_cursorIndexOfActionDate)) {
          _tmpActionDate = null;
        } else {
          _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        }
        _result = new EventLink(_tmpCalendarId,_tmpUserId,_tmpIsOwner,_tmpLastActionType,_tmpActionDate);
        _result.eventId = _cursor.getString(_cursorIndexOfEventId);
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
  public List<String> getCalendarsLinkedToEvent(final String eventId) {
    // The inner join keeps only calendars that also have a row in calendar_links. There is no
    // DISTINCT, so a calendar appears once for each matching pair of rows and can repeat, for
    // example when the event is linked to it for several users.
    final String _sql = "SELECT event_links.calendar_id FROM event_links\n"
            + "            INNER JOIN calendar_links ON calendar_links.calendar_id = event_links.calendar_id\n"
            + "            WHERE event_links.event_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (eventId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count up front; an event with no linked calendars yields an
      // empty list, not null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so index 0 is read directly without a lookup by name.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
