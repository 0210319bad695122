/*
 * Keeps the reminders table in step with events. Lists of reminders are inserted or deleted in one
 * transaction each. Reminders can be removed for a single event, or for every event whose only
 * link points at a given calendar. An event's reminders are read back sorted by interval. The two
 * bulk deletes reuse compiled statements held in SharedSQLiteStatement fields, acquired before the
 * transaction and released after it ends, and rows read back become Reminder objects whose
 * fire_date is assigned after construction.
 */
package com.cyrivik.events;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrivik.events.model.db.Reminder;

import java.util.ArrayList;
import java.util.List;

public final class ReminderDao_Impl implements ReminderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  private final EntityDeletionOrUpdateAdapter<Reminder> __deletionAdapterOfReminder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEventReminders;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRemindersForCalendar;

  public ReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // The personal flag is stored as 1 or 0 and fire_interval as an integer; a reminder that
        // conflicts with an existing row replaces it.
        return "INSERT OR REPLACE INTO `reminders` (`fire_date`,`reminder_id`,`is_personal`,`fire_interval`,`event_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        if (value.fireDate == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.fireDate);
        }
        if (value.getReminderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReminderId());
        }
        final int _tmp;
        // isPersonal is a primitive, so unlike the string columns it can never bind NULL; true
        // stores 1 and false stores 0.
        _tmp = value.isPersonal() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getFireInterval());
        if (value.getEventId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventId());
        }
      }
    };
    this.__deletionAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on reminder_id alone. A null id binds NULL, and = NULL never matches,
        // so nothing is removed for that reminder.
        return "DELETE FROM `reminders` WHERE `reminder_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        if (value.getReminderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReminderId());
        }
      }
    };
    this.__preparedStmtOfDeleteEventReminders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM reminders\n"
                + "        WHERE event_id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRemindersForCalendar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The inner query groups event_links by event and keeps groups with exactly one row,
        // because a group always has at least one row and COUNT(*) < 2 then leaves only a count of
        // 1; that single row's calendar_id is compared with the argument. Example: an event linked
        // only to calendar A loses its reminders when A is passed, while an event linked to both A
        // and B keeps them.
        final String _query = "\n"
                + "        DELETE FROM reminders\n"
                + "        WHERE event_id IN (\n"
                + "\t\t    SELECT event_id\n"
                + "            FROM (\n"
                + "                SELECT event_id, calendar_id, COUNT(*)\n"
                + "                FROM event_links\n"
                + "                GROUP BY event_id\n"
                + "                HAVING COUNT(*) < 2)\n"
                + "\t\t    WHERE calendar_id = ?\n"
                + "        )\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Reminder> reminders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All reminders in the list are inserted in one transaction, so a failure leaves none of
      // them written.
      __insertionAdapterOfReminder.insert(reminders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Reminder> reminders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReminder.handleMultiple(reminders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEventReminders(final String eventId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens, and it is released
    // in finally only after endTransaction, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventReminders.acquire();
    int _argIndex = 1;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method discards; an
      // event with no reminders simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEventReminders.release(_stmt);
    }
  }

  @Override
  public void deleteRemindersForCalendar(final String calendarId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemindersForCalendar.acquire();
    int _argIndex = 1;
    if (calendarId == null) {
      // A null calendarId makes calendar_id = NULL false for every row, so no reminders are
      // deleted.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, calendarId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRemindersForCalendar.release(_stmt);
    }
  }

  @Override
  public List<Reminder> getEventReminders(final String eventId) {
    // Rows come back by fire_interval in ascending order, so intervals stored as 30, 5 and 60 are
    // returned as 5, 30, 60.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM reminders\n"
            + "        WHERE event_id = ?\n"
            + "        ORDER BY fire_interval\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (eventId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fire_date");
      final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_id");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_personal");
      final int _cursorIndexOfFireInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "fire_interval");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Reminder _item;
        final String _tmpReminderId;
        if (_cursor.isNull(_cursorIndexOfReminderId)) {
          _tmpReminderId = null;
        } else {
          _tmpReminderId = _cursor.getString(_cursorIndexOfReminderId);
        }
        final boolean _tmpIsPersonal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPersonal);
        // is_personal is read as an int, and any non-zero value becomes true.
        _tmpIsPersonal = _tmp != 0;
        final int _tmpFireInterval;
        _tmpFireInterval = _cursor.getInt(_cursorIndexOfFireInterval);
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        _item = new Reminder(_tmpReminderId,_tmpIsPersonal,_tmpFireInterval,_tmpEventId);
        // fire_date is not a constructor argument, so the field is set after the Reminder is built
        // and is read without a null check.
        _item.fireDate = _cursor.getString(_cursorIndexOfFireDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
