/*
 * Implements EventDao on a RoomDatabase, storing events and reading back events, calendars and
 * reminders by binding arguments into fixed SQL and mapping cursor columns onto model objects.
 * Writes go through an INSERT OR REPLACE adapter, a delete-by-key adapter and two shared UPDATE or
 * DELETE statements, and each write runs in its own transaction. The detailed-event readers return
 * LiveData that Room re-runs when the tables they watch change. Each of them reads its cursor
 * twice: the first pass gathers event ids, a private batched IN-query then fills a reminder list
 * for each id, and the second pass builds the results. Converter instances held as fields turn
 * tags, attachments, task status, RSVP calendar ids, ticket linked calendars and calendar filters
 * between stored text and objects.
 */
package com.cyrivik.events;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrivik.calendar.CalendarTypeConverters;
import com.cyrivik.calendar.model.CalendarSettings;
import com.cyrivik.calendar.model.CoverPhoto;
import com.cyrivik.calendar.model.Filter;
import com.cyrivik.calendar.model.Ranking;
import com.cyrivik.calendar.model.db.Calendar;
import com.cyrivik.common.data.model.Attachment;
import com.cyrivik.common.data.model.AttachmentTypeConverters;
import com.cyrivik.events.model.db.DetailedEvent;
import com.cyrivik.events.model.db.Event;
import com.cyrivik.events.model.db.Location;
import com.cyrivik.events.model.db.Reminder;
import com.cyrivik.events.model.db.TaskStatus;
import com.cyrivik.events.model.db.TaskStatusTypeConverters;
import com.cyrivik.events.model.db.join.NotificationDetailedEvent;
import com.cyrivik.events.rsvp.Rsvp;
import com.cyrivik.events.rsvp.RsvpTypeConverters;
import com.cyrivik.events.tickets.data.entity.TicketStatus;
import com.cyrivik.events.tickets.data.entity.TicketStatusTypeConverters;
import com.cyrivik.user.model.api.Permissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * One instance serves every EventDao call for the database it is built with. All statements,
 * adapters and converters are created once, either in the constructor or where the fields are
 * declared, and are reused across calls, so none of them may hold per-call state.
 */
@SuppressWarnings("unchecked")
public final class EventDao_Impl implements EventDao {
  /**
   * Database that every query and transaction in this class runs against. The constructor hands
   * this same instance to each adapter and shared statement.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Event rows with INSERT OR REPLACE. Inserting an event whose key already exists
   * therefore overwrites every column of the stored row instead of failing.
   */
  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  /**
   * Deletes events by event_id alone. The other fields of the passed Event are ignored, so an
   * outdated copy of an event still removes the current row.
   */
  private final EntityDeletionOrUpdateAdapter<Event> __deletionAdapterOfEvent;

  /**
   * Reusable UPDATE for the three RSVP counters. Each acquire must be paired with a release so
   * that the cached statement can be handed out again on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRsvpStatistics;

  /**
   * Reusable DELETE by event_id, used by deleteById. Like the RSVP statement, it is acquired for
   * each call and released in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Converts the tags list to and from the text stored in the tags column. The LIKE-based tag
   * filters in the queries match against that stored text, so changing its format changes which
   * events a given tag pattern finds.
   */
  private final EventsTypeConverters __eventsTypeConverters = new EventsTypeConverters();

  /**
   * Serialises attachment lists for both events and calendars, so the attachments column of either
   * table is written and read in the same text format.
   */
  private final AttachmentTypeConverters __attachmentTypeConverters = new AttachmentTypeConverters();

  /**
   * Maps TaskStatus to the text of the taskStatus column and back. Whatever the converter returns
   * for null or for unknown text is what readers receive.
   */
  private final TaskStatusTypeConverters __taskStatusTypeConverters = new TaskStatusTypeConverters();

  /**
   * Turns the RSVP calendar_id text into a Set of ids when the joined rsvp columns are read. This
   * class only reads RSVP rows and never writes them.
   */
  private final RsvpTypeConverters __rsvpTypeConverters = new RsvpTypeConverters();

  /**
   * Parses the ticket linked_calendars text into a list when ticket status rows are joined into
   * the detailed-event queries.
   */
  private final TicketStatusTypeConverters __ticketStatusTypeConverters = new TicketStatusTypeConverters();

  /**
   * Parses the filters column of the calendars table into Filter objects for the two calendar
   * readers.
   */
  private final CalendarTypeConverters __calendarTypeConverters = new CalendarTypeConverters();

  /**
   * Builds the adapters and shared statements once. Their SQL is fixed here, so whenever the
   * events table gains or loses a column, the column list in createQuery and the bind positions in
   * bind must be changed together.
   */
  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds an Event to the 29 placeholders in column order. Each nullable value becomes SQL NULL
    // rather than a string, so a null name is stored as NULL and read back as null.
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a clash on the primary key or on any unique column deletes the old row
        // and writes this one in full. Values the caller left null overwrite the stored values
        // with NULL instead of keeping them.
        return "INSERT OR REPLACE INTO `events` (`event_id`,`originating_calendar_id`,`parent_id`,`name`,`details`,`startTimezone`,`endTimezone`,`start_date`,`end_date`,`action_date`,`last_action_type`,`is_all_day`,`kind`,`tags`,`going`,`declined`,`pending`,`color_type`,`color`,`attachments`,`numberOfLinkedCalendars`,`shouldHideDate`,`shouldHideLocation`,`owner_id`,`taskStatus`,`lat`,`lng`,`location_name`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        // Position 1 is event_id. The delete adapter and both shared statements find rows by this
        // same column, so a row written with a null id can never be matched by them afterwards.
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        if (value.getOriginatingCalendarId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginatingCalendarId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetails());
        }
        if (value.getStartTimezone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartTimezone());
        }
        if (value.getEndTimezone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndTimezone());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndDate());
        }
        if (value.getActionDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActionDate());
        }
        if (value.getLastActionType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastActionType());
        }
        // is_all_day is a primitive boolean stored as 1 or 0. Readers turn any non-zero integer
        // back into true.
        final int _tmp = value.isAllDay() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getKind() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getKind());
        }
        // Tags pass through the converter first. When it returns null the column gets NULL, and
        // the tag filters match NULL only when the bound pattern is exactly '%'.
        final String _tmp_1 = __eventsTypeConverters.fromArrayList(value.getTags());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        // The three RSVP counters are nullable Integers. A null value stays NULL in the table
        // instead of becoming 0, and updateRsvpStatistics later rewrites all three by event_id.
        if (value.getGoing() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getGoing());
        }
        if (value.getDeclined() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDeclined());
        }
        if (value.getPending() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPending());
        }
        if (value.getColorType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getColorType());
        }
        if (value.getColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getColor());
        }
        // Attachments are stored as one converted string. A null result from the converter leaves
        // the column NULL.
        final String _tmp_2 = __attachmentTypeConverters.attachmentToString(value.getAttachments());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        // numberOfLinkedCalendars is a primitive int, so it is always written as a number and
        // never as NULL.
        stmt.bindLong(21, value.getNumberOfLinkedCalendars());
        // A nullable Boolean has three states: null stays NULL, true becomes 1 and false becomes
        // 0. Readers restore the same three states, so an unset flag is never mistaken for false.
        final Integer _tmp_3;
        if (value.getShouldHideDate() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getShouldHideDate() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getShouldHideLocation() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getShouldHideLocation() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_4);
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOwnerId());
        }
        // Task status is converted to text before binding, and a null result writes NULL.
        final String _tmp_5 = __taskStatusTypeConverters.toString(value.getTaskStatus());
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_5);
        }
        // Location is flattened into lat, lng, location_name and address at positions 26 to 29. A
        // Location whose four values are all null is stored the same way as no Location at all,
        // and readers rebuild it as null.
        final Location _tmplocation = value.getLocation();
        if (_tmplocation != null) {
          if (_tmplocation.getLat() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindDouble(26, _tmplocation.getLat());
          }
          if (_tmplocation.getLng() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindDouble(27, _tmplocation.getLng());
          }
          if (_tmplocation.getName() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmplocation.getName());
          }
          if (_tmplocation.getAddress() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmplocation.getAddress());
          }
        } else {
          // With no Location all four location columns are set to NULL, so a replaced row keeps no
          // place from its earlier version.
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
    // Deletes by key alone. handleMultiple runs this statement once for each event in the list.
    this.__deletionAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // Deleting an id that is not stored removes nothing and raises no error.
        return "DELETE FROM `events` WHERE `event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        // A null event id binds NULL. Because event_id = NULL is never true in SQL, such an event
        // deletes no row.
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
      }
    };
    // The three counters come first and event_id last, matching the placeholder order in the SQL
    // below. updateRsvpStatistics binds positions 1 to 4 in that order.
    this.__preparedStmtOfUpdateRsvpStatistics = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the three counters change and every other column of the row stays as stored.
        // Insert, by contrast, rewrites every column.
        final String _query = "UPDATE events SET going = ?, declined = ?, pending = ? WHERE event_id = ?";
        return _query;
      }
    };
    // Delete by key alone, for callers that hold only an id and have no Event object.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows whose event_id equals the bound value. An unknown id matches nothing.
        final String _query = "DELETE FROM events WHERE event_id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. Either every event is stored or none is: if any bind
   * or insert throws, setTransactionSuccessful is never reached and endTransaction rolls back.
   */
  @Override
  public void insert(final List<Event> events) {
    // Room checks the calling context before the transaction opens, so a call it rejects fails
    // before anything is written.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the first insert makes the batch atomic, and SQLite commits
    // it once rather than once per row.
    __db.beginTransaction();
    try {
      // Each event is bound and executed in turn on the one cached insert statement.
      __insertionAdapterOfEvent.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally. It commits after success and rolls back after an
      // exception, and it runs on every path, so this method never leaves its transaction open.
      __db.endTransaction();
    }
  }

  /**
   * Varargs form of the list overload with the same behaviour. An empty array opens and commits a
   * transaction that writes nothing.
   */
  @Override
  public void insert(final Event... events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same insert adapter over the array elements, in order.
      __insertionAdapterOfEvent.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each event by its event_id inside one transaction, so a failure part-way through
   * leaves every row in place.
   */
  @Override
  public void delete(final List<Event> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handleMultiple is discarded, so callers cannot tell
      // how many of the ids were actually stored.
      __deletionAdapterOfEvent.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default validateAndUpdate body with this DAO as the receiver, inside one
   * transaction. Whatever reads and writes that body makes through this DAO therefore commit or
   * roll back together.
   */
  @Override
  public void validateAndUpdate(final List<Event> events) {
    // The transactions opened by the DAO calls inside the default body nest within this one.
    // SQLite on Android commits the work only when the outermost transaction ends successfully.
    __db.beginTransaction();
    try {
      // DefaultImpls holds the body of the interface's default method. Passing EventDao_Impl.this
      // sends every DAO call it makes back into the methods of this class.
      EventDao.DefaultImpls.validateAndUpdate(EventDao_Impl.this, events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the going, declined and pending counts of one event and leaves its other columns
   * alone. A null argument sets that counter to NULL. Example: going 3, declined null and pending
   * 1 store 3, NULL and 1.
   */
  @Override
  public void updateRsvpStatistics(final String eventId, final Integer going, final Integer declined,
      final Integer pending) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be released in the finally block
    // below so the cached copy is free for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRsvpStatistics.acquire();
    // Bind positions follow the SQL text, not the parameter list. The three counters take
    // positions 1 to 3, and eventId takes position 4 although it comes first in the signature.
    int _argIndex = 1;
    if (going == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, going);
    }
    _argIndex = 2;
    if (declined == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, declined);
    }
    _argIndex = 3;
    if (pending == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, pending);
    }
    // A null eventId binds NULL, so WHERE event_id = NULL matches no row and the update changes
    // nothing.
    _argIndex = 4;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    // The update runs in its own transaction, so if the execute throws the counters stay as they
    // were.
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so updating an event that is not stored gives no
      // signal.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction in finally, so the statement goes back to the pool
      // even when the update throws.
      __preparedStmtOfUpdateRsvpStatistics.release(_stmt);
    }
  }

  /**
   * Deletes the event row with this id in its own transaction and then releases the shared
   * statement.
   */
  @Override
  public void deleteById(final String eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which makes the WHERE clause match nothing, so no row is deleted.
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
      // Releasing in finally keeps the shared statement available even after a failed delete.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Observes the events linked to one calendar around a reference date. The result holds the most
   * recent past events, capped by limit, plus every event that has not yet ended. Each event is
   * joined with its RSVP, ticket status and reminders, and the list is sorted by start date.
   */
  @Override
  public LiveData<List<DetailedEvent>> getDetailedEvents(final String calendarId, final String tag,
      final String date, final int limit) {
    // The inner SELECT sorts past events (start_date before date) by end_date descending and keeps
    // the first limit of them, so with limit 20 and 50 past events only the 20 that ended latest
    // survive. The UNION ALL half adds every event with end_date at or after date, with no cap. An
    // event that started before date and ends after it satisfies both halves, and GROUP BY
    // event_id folds the duplicate into one row.
    final String _sql = "\n"
            + "        SELECT filtered_events.*,\n"
            + "        \n"
            + "        rsvp.id  as rsvp_id,\n"
            + "        rsvp.event_id as rsvp_event_id,\n"
            + "        rsvp.calendar_id as rsvp_calendar_id,\n"
            + "        rsvp.status as rsvp_status,\n"
            + "        rsvp.attendance_status as rsvp_attendance_status,\n"
            + "        rsvp.action_date as rsvp_action_date,\n"
            + "        \n"
            + "        ticket_statuses.id  as ticket_id,\n"
            + "        ticket_statuses.bought_ticket_text  as ticket_bought_ticket_text,\n"
            + "        ticket_statuses.calendar_id  as ticket_calendar_id,\n"
            + "        ticket_statuses.event_id  as ticket_event_id,\n"
            + "        ticket_statuses.bought as ticket_bought,\n"
            + "        ticket_statuses.is_posting_live as ticket_is_posting_live,\n"
            + "        ticket_statuses.no_of_tickets_for_each  as ticket_no_of_tickets_for_each,\n"
            + "        ticket_statuses.no_of_tickets_issued  as ticket_no_of_tickets_issued,\n"
            + "        ticket_statuses.posting as ticket_posting,\n"
            + "        ticket_statuses.ticket_amount as ticket_ticket_amount,\n"
            + "        ticket_statuses.ticket_text  as ticket_ticket_text,\n"
            + "        ticket_statuses.tickets_remaining  as ticket_tickets_remaining,\n"
            + "        ticket_statuses.type as ticket_type,\n"
            + "        ticket_statuses.linked_calendars as ticket_linked_calendars,\n"
            + "        ticket_statuses.url as ticket_url\n"
            + "        FROM (  \n"
            + "        SELECT *\n"
            + "        FROM (\n"
            + "                SELECT *\n"
            + "                FROM events\n"
            + "                WHERE  event_id IN (\n"
            + "                                       SELECT event_id\n"
            + "                                       FROM event_links\n"
            + "                                       WHERE calendar_id = ?\n"
            + "                                       )\n"
            + "                AND  (tags like ? OR (tags IS NULL AND ? = '%'))\n"
            + "                AND (start_date < ?)\n"
            + "                ORDER BY end_date DESC\n"
            + "                LIMIT ?\n"
            + "        )\n"
            + "        UNION ALL\n"
            + "        SELECT *\n"
            + "        FROM events\n"
            + "        WHERE  event_id IN (\n"
            + "           SELECT event_id\n"
            + "           FROM event_links\n"
            + "           WHERE calendar_id = ?\n"
            + "        )\n"
            + "        AND  (tags like ? OR (tags IS NULL AND ? = '%'))\n"
            + "        AND (end_date >= ?) ) filtered_events\n"
            + "        LEFT JOIN  rsvp\n"
            + "        ON filtered_events.event_id = rsvp.event_id\n"
            + "        LEFT JOIN ticket_statuses\n"
            + "        ON filtered_events.event_id = ticket_statuses.event_id\n"
            + "        GROUP BY filtered_events.event_id\n"
            + "        ORDER BY start_date ASC";
    // Nine placeholders in text order: 1 calendarId, 2 and 3 tag, 4 date, 5 limit. Positions 6 to
    // 9 repeat calendarId, tag, tag and date for the UNION ALL half. Every bind below must keep
    // this order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    // calendarId selects events through event_links rather than through originating_calendar_id,
    // so an event that is linked into this calendar from another one is included.
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    // The tag clause 'tags like ? OR (tags IS NULL AND ? = '%')' takes the tag twice. With '%'
    // every event matches, including events with NULL tags. With '%work%' only events whose stored
    // tags text contains work match, and NULL-tag events drop out. A null tag matches nothing,
    // because LIKE NULL and NULL = '%' are both NULL.
    _argIndex = 2;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // The same tag is bound again for the '? = '%'' test, which admits NULL-tag events only for
    // the match-all pattern.
    _argIndex = 3;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // date is compared as text against start_date and end_date. The split into past and current
    // events is therefore correct only if both columns and this argument use a format that sorts
    // correctly as plain strings.
    _argIndex = 4;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // limit caps only the past half. SQLite treats a negative LIMIT as no cap, and LIMIT 0 drops
    // all past events, while current and future events are always returned in full.
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    // Positions 6 to 9 serve the second SELECT of the UNION ALL and reuse the values bound at
    // positions 1 to 4.
    _argIndex = 6;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    _argIndex = 7;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    _argIndex = 8;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    _argIndex = 9;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Room re-runs the callable whenever one of these tables changes while the LiveData is
    // observed. The reminders table is listed because each result carries its event's reminders,
    // which come from a separate query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"reminders","events","event_links","rsvp","ticket_statuses"}, false, new Callable<List<DetailedEvent>>() {
      @Override
      public List<DetailedEvent> call() throws Exception {
        // The cursor is walked twice, once to gather event ids and once to build results. It is
        // rewound between the passes instead of running the query again.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column indexes are looked up by name once, before the loops. getColumnIndexOrThrow
          // fails fast if the SQL text and this mapping disagree about a column.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfOriginatingCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "originating_calendar_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfStartTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimezone");
          final int _cursorIndexOfEndTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimezone");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
          final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
          final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "going");
          final int _cursorIndexOfDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "declined");
          final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfNumberOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfLinkedCalendars");
          final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
          final int _cursorIndexOfShouldHideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideLocation");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          // The rsvp_ and ticket_ aliases in the SELECT stop joined columns such as event_id,
          // calendar_id and id from colliding with the event's own columns. Each alias used here
          // must match one in the SQL text.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_id");
          final int _cursorIndexOfEventId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_event_id");
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_calendar_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_status");
          final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_attendance_status");
          final int _cursorIndexOfActionDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_action_date");
          // ticket_id is looked up like the other aliases but is applied to the ticket status
          // through a setter, not through its constructor.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
          final int _cursorIndexOfBoughtTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_bought_ticket_text");
          final int _cursorIndexOfCalendarId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_calendar_id");
          final int _cursorIndexOfEventId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_event_id");
          final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_bought");
          final int _cursorIndexOfIsPostingLive = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_is_posting_live");
          final int _cursorIndexOfNoOfTicketsForEach = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_no_of_tickets_for_each");
          final int _cursorIndexOfNoOfTicketsIssued = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_no_of_tickets_issued");
          final int _cursorIndexOfPosting = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_posting");
          final int _cursorIndexOfTicketAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_ticket_amount");
          final int _cursorIndexOfTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_ticket_text");
          final int _cursorIndexOfTicketsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_tickets_remaining");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
          final int _cursorIndexOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_linked_calendars");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_url");
          // Holds one empty reminder list per distinct event id. The relation fetch fills these
          // lists in place, and the second pass reads them back by the same key.
          final ArrayMap<String, ArrayList<Reminder>> _collectionremindersAscomCyrivikEventsModelDbReminder = new ArrayMap<String, ArrayList<Reminder>>();
          // First pass: register each row's event id. GROUP BY already leaves one row per event,
          // and the check before put also keeps a repeated id from replacing a list that is
          // already there.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfEventId);
            ArrayList<Reminder> _tmpRelation = _collectionremindersAscomCyrivikEventsModelDbReminder.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<Reminder>();
              _collectionremindersAscomCyrivikEventsModelDbReminder.put(_tmpKey, _tmpRelation);
            }
          }
          // Rewinds to before the first row, so the second loop's moveToNext starts again at the
          // first row.
          _cursor.moveToPosition(-1);
          // Fills every list in the map with that event's reminders before any DetailedEvent is
          // built, so each item receives its complete list.
          __fetchRelationshipremindersAscomCyrivikEventsModelDbReminder(_collectionremindersAscomCyrivikEventsModelDbReminder);
          // Capacity is the row count, which after GROUP BY equals the number of distinct events
          // returned.
          final List<DetailedEvent> _result = new ArrayList<DetailedEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Event _tmpEvent;
            // An Event is built when at least one event column is non-null. Only a row with all 29
            // event columns NULL gives a DetailedEvent with a null Event.
            if (!(_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfOriginatingCalendarId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDetails) && _cursor.isNull(_cursorIndexOfStartTimezone) && _cursor.isNull(_cursorIndexOfEndTimezone) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfActionDate) && _cursor.isNull(_cursorIndexOfLastActionType) && _cursor.isNull(_cursorIndexOfIsAllDay) && _cursor.isNull(_cursorIndexOfKind) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfGoing) && _cursor.isNull(_cursorIndexOfDeclined) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfColorType) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfNumberOfLinkedCalendars) && _cursor.isNull(_cursorIndexOfShouldHideDate) && _cursor.isNull(_cursorIndexOfShouldHideLocation) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfTaskStatus) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
              final String _tmpEventId;
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              final String _tmpOriginatingCalendarId;
              _tmpOriginatingCalendarId = _cursor.getString(_cursorIndexOfOriginatingCalendarId);
              final String _tmpParentId;
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDetails;
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
              final String _tmpStartTimezone;
              _tmpStartTimezone = _cursor.getString(_cursorIndexOfStartTimezone);
              final String _tmpEndTimezone;
              _tmpEndTimezone = _cursor.getString(_cursorIndexOfEndTimezone);
              final String _tmpStartDate;
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              final String _tmpEndDate;
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              final String _tmpActionDate;
              _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
              final String _tmpLastActionType;
              _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
              final boolean _tmpIsAllDay;
              final int _tmp;
              // is_all_day is read as an int and any non-zero value counts as true, mirroring the
              // 1 or 0 that the insert adapter writes.
              _tmp = _cursor.getInt(_cursorIndexOfIsAllDay);
              _tmpIsAllDay = _tmp != 0;
              final String _tmpKind;
              _tmpKind = _cursor.getString(_cursorIndexOfKind);
              final ArrayList<String> _tmpTags;
              final String _tmp_1;
              // Tags come back as raw text and are parsed by the same converter that produced that
              // text on insert.
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
              _tmpTags = __eventsTypeConverters.fromString(_tmp_1);
              // Each counter is checked with isNull first, so a stored NULL stays null instead of
              // turning into 0.
              final Integer _tmpGoing;
              if (_cursor.isNull(_cursorIndexOfGoing)) {
                _tmpGoing = null;
              } else {
                _tmpGoing = _cursor.getInt(_cursorIndexOfGoing);
              }
              final Integer _tmpDeclined;
              if (_cursor.isNull(_cursorIndexOfDeclined)) {
                _tmpDeclined = null;
              } else {
                _tmpDeclined = _cursor.getInt(_cursorIndexOfDeclined);
              }
              final Integer _tmpPending;
              if (_cursor.isNull(_cursorIndexOfPending)) {
                _tmpPending = null;
              } else {
                _tmpPending = _cursor.getInt(_cursorIndexOfPending);
              }
              final String _tmpColorType;
              _tmpColorType = _cursor.getString(_cursorIndexOfColorType);
              final String _tmpColor;
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
              // Attachments use the shared attachment converter, the same one the calendar readers
              // use for their own attachments column.
              final List<Attachment> _tmpAttachments;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp_2);
              // numberOfLinkedCalendars is read straight into an int with no isNull check,
              // matching its primitive type on Event.
              final int _tmpNumberOfLinkedCalendars;
              _tmpNumberOfLinkedCalendars = _cursor.getInt(_cursorIndexOfNumberOfLinkedCalendars);
              // A nullable flag goes from int to Integer to Boolean: NULL stays null, 0 becomes
              // false and any other value becomes true.
              final Boolean _tmpShouldHideDate;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfShouldHideDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfShouldHideDate);
              }
              if (_tmp_3 == null) {
                _tmpShouldHideDate = null;
              } else {
                _tmpShouldHideDate = _tmp_3 != 0;
              }
              final Boolean _tmpShouldHideLocation;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfShouldHideLocation)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfShouldHideLocation);
              }
              if (_tmp_4 == null) {
                _tmpShouldHideLocation = null;
              } else {
                _tmpShouldHideLocation = _tmp_4 != 0;
              }
              final String _tmpOwnerId;
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              final TaskStatus _tmpTaskStatus;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfTaskStatus);
              // The task status text is handed to its converter, which decides what NULL or
              // unrecognised text becomes.
              _tmpTaskStatus = __taskStatusTypeConverters.fromString(_tmp_5);
              final Location _tmpLocation;
              // The Location is rebuilt only when at least one of lat, lng, location_name and
              // address is non-null. All four NULL yields a null Location, matching how the insert
              // adapter stores a missing one.
              if (!(_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                  _tmpLat = null;
                } else {
                  _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                  _tmpLng = null;
                } else {
                  _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _tmpLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
              } else {
                _tmpLocation = null;
              }
              // Location is the thirteenth constructor argument although its columns come last in
              // the table, so constructor order and column order differ here.
              _tmpEvent = new Event(_tmpEventId,_tmpOriginatingCalendarId,_tmpParentId,_tmpName,_tmpDetails,_tmpStartTimezone,_tmpEndTimezone,_tmpStartDate,_tmpEndDate,_tmpActionDate,_tmpLastActionType,_tmpIsAllDay,_tmpLocation,_tmpKind,_tmpTags,_tmpGoing,_tmpDeclined,_tmpPending,_tmpColorType,_tmpColor,_tmpAttachments,_tmpNumberOfLinkedCalendars,_tmpShouldHideDate,_tmpShouldHideLocation,_tmpOwnerId,_tmpTaskStatus);
            } else  {
              _tmpEvent = null;
            }
            final Rsvp _tmpRsvp;
            // When no rsvp row matches, the LEFT JOIN fills all six rsvp columns with NULL, and
            // this check leaves the RSVP null instead of building an empty one.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEventId_1) && _cursor.isNull(_cursorIndexOfCalendarId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAttendanceStatus) && _cursor.isNull(_cursorIndexOfActionDate_1))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpEventId_1;
              _tmpEventId_1 = _cursor.getString(_cursorIndexOfEventId_1);
              final Set<String> _tmpCalendarId;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfCalendarId);
              // The rsvp calendar_id column holds several ids as one text value. The converter
              // turns it into a Set, so duplicate ids collapse into one.
              _tmpCalendarId = __rsvpTypeConverters.stringToStringSet(_tmp_6);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpAttendanceStatus;
              _tmpAttendanceStatus = _cursor.getString(_cursorIndexOfAttendanceStatus);
              final String _tmpActionDate_1;
              _tmpActionDate_1 = _cursor.getString(_cursorIndexOfActionDate_1);
              _tmpRsvp = new Rsvp(_tmpId,_tmpEventId_1,_tmpCalendarId,_tmpStatus,_tmpAttendanceStatus,_tmpActionDate_1);
            } else  {
              _tmpRsvp = null;
            }
            final TicketStatus _tmpTicketStatus;
            // A ticket status is built only when the LEFT JOIN found a ticket_statuses row, that
            // is, when at least one of its fifteen aliased columns is non-null.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfBoughtTicketText) && _cursor.isNull(_cursorIndexOfCalendarId_1) && _cursor.isNull(_cursorIndexOfEventId_2) && _cursor.isNull(_cursorIndexOfBought) && _cursor.isNull(_cursorIndexOfIsPostingLive) && _cursor.isNull(_cursorIndexOfNoOfTicketsForEach) && _cursor.isNull(_cursorIndexOfNoOfTicketsIssued) && _cursor.isNull(_cursorIndexOfPosting) && _cursor.isNull(_cursorIndexOfTicketAmount) && _cursor.isNull(_cursorIndexOfTicketText) && _cursor.isNull(_cursorIndexOfTicketsRemaining) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfLinkedCalendars) && _cursor.isNull(_cursorIndexOfUrl))) {
              final String _tmpBoughtTicketText;
              _tmpBoughtTicketText = _cursor.getString(_cursorIndexOfBoughtTicketText);
              final String _tmpCalendarId_1;
              _tmpCalendarId_1 = _cursor.getString(_cursorIndexOfCalendarId_1);
              final String _tmpEventId_2;
              _tmpEventId_2 = _cursor.getString(_cursorIndexOfEventId_2);
              final boolean _tmpBought;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfBought);
              _tmpBought = _tmp_7 != 0;
              final boolean _tmpIsPostingLive;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsPostingLive);
              _tmpIsPostingLive = _tmp_8 != 0;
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
              // tickets_remaining is read into a primitive int without an isNull check, unlike the
              // nullable ticket counts above it.
              final int _tmpTicketsRemaining;
              _tmpTicketsRemaining = _cursor.getInt(_cursorIndexOfTicketsRemaining);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final ArrayList<String> _tmpLinkedCalendars;
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfLinkedCalendars);
              // The ticket's linked calendars are parsed from text by the ticket converter.
              _tmpLinkedCalendars = __ticketStatusTypeConverters.fromString(_tmp_9);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              // The id is not a constructor argument. The last argument is passed as null, and the
              // id is applied through setId right after construction.
              _tmpTicketStatus = new TicketStatus(_tmpBoughtTicketText,_tmpCalendarId_1,_tmpEventId_2,_tmpBought,_tmpIsPostingLive,_tmpNoOfTicketsForEach,_tmpNoOfTicketsIssued,_tmpPosting,_tmpTicketAmount,_tmpTicketText,_tmpTicketsRemaining,_tmpType,_tmpLinkedCalendars,_tmpUrl,null);
              // ticket_id is read as a long, so the ticket status key is numeric, unlike the text
              // keys of events and RSVPs.
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              _tmpTicketStatus.setId(_tmpId_1);
            } else  {
              _tmpTicketStatus = null;
            }
            // Reminders are looked up by this row's event id, the same key used in the first pass.
            ArrayList<Reminder> _tmpRemindersAscomCyrivikEventsModelDbReminder = null;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfEventId);
            _tmpRemindersAscomCyrivikEventsModelDbReminder = _collectionremindersAscomCyrivikEventsModelDbReminder.get(_tmpKey_1);
            // An id missing from the map gets an empty list here, so every item carries a non-null
            // reminder list.
            if (_tmpRemindersAscomCyrivikEventsModelDbReminder == null) {
              _tmpRemindersAscomCyrivikEventsModelDbReminder = new ArrayList<Reminder>();
            }
            // Each row yields one DetailedEvent. Reminders are set after construction because they
            // do not come from the joined row.
            final DetailedEvent _item = new DetailedEvent(_tmpEvent,_tmpRsvp,_tmpTicketStatus);
            _item.setReminders(_tmpRemindersAscomCyrivikEventsModelDbReminder);
            _result.add(_item);
          }
          // An empty cursor returns an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object stays acquired for the whole life of the LiveData, because every
      // invalidation runs it again. It is released only when the garbage collector finalizes the
      // callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same shape as getDetailedEvents, but covers every calendar listed in calendar_links instead of
   * one calendar id, so it takes seven bound arguments instead of nine.
   */
  @Override
  public LiveData<List<DetailedEvent>> getAllDetailedEvents(final String tag, final String date,
      final int limit) {
    // Both halves select events linked through event_links to any calendar present in
    // calendar_links. An event linked to several such calendars still appears once, because IN
    // only tests membership and GROUP BY folds any repeat.
    final String _sql = "\n"
            + "        SELECT filtered_events.*,\n"
            + "        \n"
            + "        rsvp.id  as rsvp_id,\n"
            + "        rsvp.event_id as rsvp_event_id,\n"
            + "        rsvp.calendar_id as rsvp_calendar_id,\n"
            + "        rsvp.status as rsvp_status,\n"
            + "        rsvp.attendance_status as rsvp_attendance_status,\n"
            + "        rsvp.action_date as rsvp_action_date,\n"
            + "        \n"
            + "        ticket_statuses.id  as ticket_id,\n"
            + "        ticket_statuses.bought_ticket_text  as ticket_bought_ticket_text,\n"
            + "        ticket_statuses.calendar_id  as ticket_calendar_id,\n"
            + "        ticket_statuses.event_id  as ticket_event_id,\n"
            + "        ticket_statuses.bought as ticket_bought,\n"
            + "        ticket_statuses.is_posting_live as ticket_is_posting_live,\n"
            + "        ticket_statuses.no_of_tickets_for_each  as ticket_no_of_tickets_for_each,\n"
            + "        ticket_statuses.no_of_tickets_issued  as ticket_no_of_tickets_issued,\n"
            + "        ticket_statuses.posting as ticket_posting,\n"
            + "        ticket_statuses.ticket_amount as ticket_ticket_amount,\n"
            + "        ticket_statuses.ticket_text  as ticket_ticket_text,\n"
            + "        ticket_statuses.tickets_remaining  as ticket_tickets_remaining,\n"
            + "        ticket_statuses.type as ticket_type,\n"
            + "        ticket_statuses.linked_calendars as ticket_linked_calendars,\n"
            + "        ticket_statuses.url as ticket_url\n"
            + "        FROM (  \n"
            + "        SELECT *\n"
            + "        FROM (\n"
            + "                SELECT *\n"
            + "                FROM events\n"
            + "                WHERE  event_id IN (\n"
            + "                                       SELECT event_id\n"
            + "                                       FROM event_links\n"
            + "                                       WHERE calendar_id IN (SELECT calendar_id from calendar_links)\n"
            + "                                       )\n"
            + "                AND  (tags like ? OR (tags IS NULL AND ? = '%'))\n"
            + "                AND (start_date < ?)\n"
            + "                ORDER BY end_date DESC\n"
            + "                LIMIT ?\n"
            + "        )\n"
            + "        UNION ALL\n"
            + "        SELECT *\n"
            + "        FROM events\n"
            + "        WHERE  event_id IN (\n"
            + "           SELECT event_id\n"
            + "           FROM event_links\n"
            + "           WHERE calendar_id IN (SELECT calendar_id from calendar_links)\n"
            + "        )\n"
            + "        AND  (tags like ? OR (tags IS NULL AND ? = '%'))\n"
            + "        AND (end_date >= ?) ) filtered_events\n"
            + "        LEFT JOIN  rsvp\n"
            + "        ON filtered_events.event_id = rsvp.event_id\n"
            + "        LEFT JOIN ticket_statuses\n"
            + "        ON filtered_events.event_id = ticket_statuses.event_id\n"
            + "        GROUP BY filtered_events.event_id\n"
            + "        ORDER BY start_date ASC";
    // Seven placeholders: 1 and 2 tag, 3 date, 4 limit, then 5 and 6 tag and 7 date for the UNION
    // ALL half.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    // With no calendar argument, position 1 takes the tag for the first LIKE.
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    _argIndex = 2;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    // limit again caps only past events. With limit 10, at most ten past events are returned, plus
    // all current and future ones.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    _argIndex = 6;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    _argIndex = 7;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // calendar_links is watched here, unlike in getDetailedEvents, because the set of calendars it
    // holds decides which events appear.
    return __db.getInvalidationTracker().createLiveData(new String[] {"reminders","events","event_links","calendar_links","rsvp","ticket_statuses"}, false, new Callable<List<DetailedEvent>>() {
      @Override
      public List<DetailedEvent> call() throws Exception {
        // The cursor is handled as in getDetailedEvents: read twice, rewound in between, and
        // closed in finally on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfOriginatingCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "originating_calendar_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfStartTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimezone");
          final int _cursorIndexOfEndTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimezone");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
          final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
          final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "going");
          final int _cursorIndexOfDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "declined");
          final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfNumberOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfLinkedCalendars");
          final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
          final int _cursorIndexOfShouldHideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideLocation");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_id");
          final int _cursorIndexOfEventId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_event_id");
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_calendar_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_status");
          final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_attendance_status");
          final int _cursorIndexOfActionDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_action_date");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
          final int _cursorIndexOfBoughtTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_bought_ticket_text");
          final int _cursorIndexOfCalendarId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_calendar_id");
          final int _cursorIndexOfEventId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_event_id");
          final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_bought");
          final int _cursorIndexOfIsPostingLive = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_is_posting_live");
          final int _cursorIndexOfNoOfTicketsForEach = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_no_of_tickets_for_each");
          final int _cursorIndexOfNoOfTicketsIssued = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_no_of_tickets_issued");
          final int _cursorIndexOfPosting = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_posting");
          final int _cursorIndexOfTicketAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_ticket_amount");
          final int _cursorIndexOfTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_ticket_text");
          final int _cursorIndexOfTicketsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_tickets_remaining");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
          final int _cursorIndexOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_linked_calendars");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_url");
          // Maps each event id to its reminder list. The shared relation helper fills the lists
          // between the two cursor passes.
          final ArrayMap<String, ArrayList<Reminder>> _collectionremindersAscomCyrivikEventsModelDbReminder = new ArrayMap<String, ArrayList<Reminder>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfEventId);
            ArrayList<Reminder> _tmpRelation = _collectionremindersAscomCyrivikEventsModelDbReminder.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<Reminder>();
              _collectionremindersAscomCyrivikEventsModelDbReminder.put(_tmpKey, _tmpRelation);
            }
          }
          // Without this rewind the second loop would start after the last row and return an empty
          // list.
          _cursor.moveToPosition(-1);
          // The helper splits the id set into batches when it exceeds the bind-parameter limit, so
          // large result sets still get their reminders.
          __fetchRelationshipremindersAscomCyrivikEventsModelDbReminder(_collectionremindersAscomCyrivikEventsModelDbReminder);
          final List<DetailedEvent> _result = new ArrayList<DetailedEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Event _tmpEvent;
            // The same all-null rule as in the single-calendar query decides whether an Event is
            // built for the row.
            if (!(_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfOriginatingCalendarId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDetails) && _cursor.isNull(_cursorIndexOfStartTimezone) && _cursor.isNull(_cursorIndexOfEndTimezone) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfActionDate) && _cursor.isNull(_cursorIndexOfLastActionType) && _cursor.isNull(_cursorIndexOfIsAllDay) && _cursor.isNull(_cursorIndexOfKind) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfGoing) && _cursor.isNull(_cursorIndexOfDeclined) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfColorType) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfNumberOfLinkedCalendars) && _cursor.isNull(_cursorIndexOfShouldHideDate) && _cursor.isNull(_cursorIndexOfShouldHideLocation) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfTaskStatus) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
              final String _tmpEventId;
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              final String _tmpOriginatingCalendarId;
              _tmpOriginatingCalendarId = _cursor.getString(_cursorIndexOfOriginatingCalendarId);
              final String _tmpParentId;
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDetails;
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
              final String _tmpStartTimezone;
              _tmpStartTimezone = _cursor.getString(_cursorIndexOfStartTimezone);
              final String _tmpEndTimezone;
              _tmpEndTimezone = _cursor.getString(_cursorIndexOfEndTimezone);
              final String _tmpStartDate;
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              final String _tmpEndDate;
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              final String _tmpActionDate;
              _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
              final String _tmpLastActionType;
              _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
              final boolean _tmpIsAllDay;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsAllDay);
              _tmpIsAllDay = _tmp != 0;
              final String _tmpKind;
              _tmpKind = _cursor.getString(_cursorIndexOfKind);
              final ArrayList<String> _tmpTags;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
              _tmpTags = __eventsTypeConverters.fromString(_tmp_1);
              final Integer _tmpGoing;
              if (_cursor.isNull(_cursorIndexOfGoing)) {
                _tmpGoing = null;
              } else {
                _tmpGoing = _cursor.getInt(_cursorIndexOfGoing);
              }
              final Integer _tmpDeclined;
              if (_cursor.isNull(_cursorIndexOfDeclined)) {
                _tmpDeclined = null;
              } else {
                _tmpDeclined = _cursor.getInt(_cursorIndexOfDeclined);
              }
              final Integer _tmpPending;
              if (_cursor.isNull(_cursorIndexOfPending)) {
                _tmpPending = null;
              } else {
                _tmpPending = _cursor.getInt(_cursorIndexOfPending);
              }
              final String _tmpColorType;
              _tmpColorType = _cursor.getString(_cursorIndexOfColorType);
              final String _tmpColor;
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
              final List<Attachment> _tmpAttachments;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp_2);
              final int _tmpNumberOfLinkedCalendars;
              _tmpNumberOfLinkedCalendars = _cursor.getInt(_cursorIndexOfNumberOfLinkedCalendars);
              final Boolean _tmpShouldHideDate;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfShouldHideDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfShouldHideDate);
              }
              if (_tmp_3 == null) {
                _tmpShouldHideDate = null;
              } else {
                _tmpShouldHideDate = _tmp_3 != 0;
              }
              final Boolean _tmpShouldHideLocation;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfShouldHideLocation)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfShouldHideLocation);
              }
              if (_tmp_4 == null) {
                _tmpShouldHideLocation = null;
              } else {
                _tmpShouldHideLocation = _tmp_4 != 0;
              }
              final String _tmpOwnerId;
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              final TaskStatus _tmpTaskStatus;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfTaskStatus);
              _tmpTaskStatus = __taskStatusTypeConverters.fromString(_tmp_5);
              final Location _tmpLocation;
              if (!(_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                  _tmpLat = null;
                } else {
                  _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                  _tmpLng = null;
                } else {
                  _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _tmpLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
              } else {
                _tmpLocation = null;
              }
              _tmpEvent = new Event(_tmpEventId,_tmpOriginatingCalendarId,_tmpParentId,_tmpName,_tmpDetails,_tmpStartTimezone,_tmpEndTimezone,_tmpStartDate,_tmpEndDate,_tmpActionDate,_tmpLastActionType,_tmpIsAllDay,_tmpLocation,_tmpKind,_tmpTags,_tmpGoing,_tmpDeclined,_tmpPending,_tmpColorType,_tmpColor,_tmpAttachments,_tmpNumberOfLinkedCalendars,_tmpShouldHideDate,_tmpShouldHideLocation,_tmpOwnerId,_tmpTaskStatus);
            } else  {
              _tmpEvent = null;
            }
            final Rsvp _tmpRsvp;
            // All rsvp columns NULL means the LEFT JOIN found no RSVP for this event, so the RSVP
            // stays null.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEventId_1) && _cursor.isNull(_cursorIndexOfCalendarId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAttendanceStatus) && _cursor.isNull(_cursorIndexOfActionDate_1))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpEventId_1;
              _tmpEventId_1 = _cursor.getString(_cursorIndexOfEventId_1);
              final Set<String> _tmpCalendarId;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfCalendarId);
              _tmpCalendarId = __rsvpTypeConverters.stringToStringSet(_tmp_6);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpAttendanceStatus;
              _tmpAttendanceStatus = _cursor.getString(_cursorIndexOfAttendanceStatus);
              final String _tmpActionDate_1;
              _tmpActionDate_1 = _cursor.getString(_cursorIndexOfActionDate_1);
              _tmpRsvp = new Rsvp(_tmpId,_tmpEventId_1,_tmpCalendarId,_tmpStatus,_tmpAttendanceStatus,_tmpActionDate_1);
            } else  {
              _tmpRsvp = null;
            }
            final TicketStatus _tmpTicketStatus;
            // A ticket status exists for the row only if at least one ticket_ column is non-null.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfBoughtTicketText) && _cursor.isNull(_cursorIndexOfCalendarId_1) && _cursor.isNull(_cursorIndexOfEventId_2) && _cursor.isNull(_cursorIndexOfBought) && _cursor.isNull(_cursorIndexOfIsPostingLive) && _cursor.isNull(_cursorIndexOfNoOfTicketsForEach) && _cursor.isNull(_cursorIndexOfNoOfTicketsIssued) && _cursor.isNull(_cursorIndexOfPosting) && _cursor.isNull(_cursorIndexOfTicketAmount) && _cursor.isNull(_cursorIndexOfTicketText) && _cursor.isNull(_cursorIndexOfTicketsRemaining) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfLinkedCalendars) && _cursor.isNull(_cursorIndexOfUrl))) {
              final String _tmpBoughtTicketText;
              _tmpBoughtTicketText = _cursor.getString(_cursorIndexOfBoughtTicketText);
              final String _tmpCalendarId_1;
              _tmpCalendarId_1 = _cursor.getString(_cursorIndexOfCalendarId_1);
              final String _tmpEventId_2;
              _tmpEventId_2 = _cursor.getString(_cursorIndexOfEventId_2);
              final boolean _tmpBought;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfBought);
              _tmpBought = _tmp_7 != 0;
              final boolean _tmpIsPostingLive;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsPostingLive);
              _tmpIsPostingLive = _tmp_8 != 0;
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
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfLinkedCalendars);
              _tmpLinkedCalendars = __ticketStatusTypeConverters.fromString(_tmp_9);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              _tmpTicketStatus = new TicketStatus(_tmpBoughtTicketText,_tmpCalendarId_1,_tmpEventId_2,_tmpBought,_tmpIsPostingLive,_tmpNoOfTicketsForEach,_tmpNoOfTicketsIssued,_tmpPosting,_tmpTicketAmount,_tmpTicketText,_tmpTicketsRemaining,_tmpType,_tmpLinkedCalendars,_tmpUrl,null);
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              _tmpTicketStatus.setId(_tmpId_1);
            } else  {
              _tmpTicketStatus = null;
            }
            // Reminder lists are keyed by event id. Since GROUP BY leaves one row per event, each
            // list is attached to exactly one DetailedEvent.
            ArrayList<Reminder> _tmpRemindersAscomCyrivikEventsModelDbReminder = null;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfEventId);
            _tmpRemindersAscomCyrivikEventsModelDbReminder = _collectionremindersAscomCyrivikEventsModelDbReminder.get(_tmpKey_1);
            if (_tmpRemindersAscomCyrivikEventsModelDbReminder == null) {
              _tmpRemindersAscomCyrivikEventsModelDbReminder = new ArrayList<Reminder>();
            }
            // The RSVP and ticket status come from the single row left for the group. When several
            // rsvp or ticket rows match one event, SQLite's GROUP BY keeps the values of only one
            // of them.
            final DetailedEvent _item = new DetailedEvent(_tmpEvent,_tmpRsvp,_tmpTicketStatus);
            _item.setReminders(_tmpRemindersAscomCyrivikEventsModelDbReminder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query only when the callable is collected, since the LiveData may run it
      // again after any table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the ids of calendars in the calendars table that are linked to the event. Ids that
   * appear only in event_links, with no calendars row, are left out.
   */
  @Override
  public LiveData<List<String>> getMyCalendarIdsForEventId(final String eventId) {
    // Because the filter is IN over event_links, a calendar linked to the event twice is still
    // listed once: each calendars row is tested once.
    final String _sql = "\n"
            + "        SELECT calendar_id\n"
            + "        FROM calendars\n"
            + "        WHERE calendar_id IN (\n"
            + "            SELECT calendar_id\n"
            + "            FROM event_links\n"
            + "            WHERE event_id = ?\n"
            + "        )\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    // Re-runs when calendars or event_links change, the two tables this query reads.
    return __db.getInvalidationTracker().createLiveData(new String[] {"calendars","event_links"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // A single forward pass is enough here, since there is no relation fetch.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the row count. An event linked to no stored calendar yields an
          // empty list, not null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // calendar_id is the only selected column, so it is read by position 0.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the other observable queries, the statement outlives each run and is released on
      // finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns, without observing, the calendars that originated the tag-matching events linked to
   * calendarId. Example: three linked events originating from calendars A, A and B give calendars
   * A and B, each once.
   */
  @Override
  public List<Calendar> getOriginatingCalendarsForAllEventsInCalendar(final String calendarId,
      final String tag) {
    // The outer IN turns the list of originating ids into a membership test, so each calendar row
    // appears at most once however many events it originated. Tag filtering follows the same '%'
    // rule as the event queries.
    final String _sql = "\n"
            + "        Select * from calendars\n"
            + "        where calendar_id in (\n"
            + "                            Select originating_calendar_id from events\n"
            + "                            where event_id in (\n"
            + "                                                select event_id from event_links\n"
            + "                                                where calendar_id = ?\n"
            + "                                                )\n"
            + "                            AND  (tags like ? OR (tags IS NULL AND ? = '%'))\n"
            + "                            )";
    // Three placeholders: calendarId, then the tag twice, once for the LIKE and once for the '%'
    // match-all test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    _argIndex = 2;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    _argIndex = 3;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // The context check runs after binding and before the query, so a rejected call fails before
    // anything is read.
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread. The cursor is closed and the statement released in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // discover_order and org_order are looked up here but applied after construction through
      // setters, since they are not constructor arguments.
      final int _cursorIndexOfDiscoverOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "discover_order");
      final int _cursorIndexOfOrgOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "org_order");
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "users_count");
      final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
      final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final int _cursorIndexOfPastPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "past_page_token");
      final int _cursorIndexOfFuturePageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "future_page_token");
      final int _cursorIndexOfLastInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_initial_date");
      // The rsvp_max_action_date column fills the Calendar's max action date. The two names
      // differ, so the lookup must use the column name.
      final int _cursorIndexOfMaxActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_max_action_date");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfCroppedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_url");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommended");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfMyRating = CursorUtil.getColumnIndexOrThrow(_cursor, "my_rating");
      final int _cursorIndexOfCanAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_add");
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_edit");
      final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_share");
      final int _cursorIndexOfCanView = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_view");
      // The column named order is a reserved word in SQL. Here it is only looked up by name in the
      // result, which needs no quoting.
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfEnableChatPushNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_chat_push_notifications");
      final int _cursorIndexOfEnableEta = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_eta");
      final int _cursorIndexOfEnableNotices = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_notices");
      // One Calendar per returned row. An empty result gives an empty list.
      final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Calendar _item;
        final String _tmpId;
        // The Calendar's id comes from the calendar_id column.
        _tmpId = _cursor.getString(_cursorIndexOfCalendarId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        final List<Attachment> _tmpAttachments;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttachments);
        // Calendar attachments use the same converter as event attachments, so both tables store
        // them in one format.
        _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
        final Integer _tmpUsersCount;
        if (_cursor.isNull(_cursorIndexOfUsersCount)) {
          _tmpUsersCount = null;
        } else {
          _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
        }
        // is_followed and is_owner are primitive booleans. Each is read as an int, with no isNull
        // check, and non-zero means true.
        final boolean _tmpIsFollowed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowed);
        _tmpIsFollowed = _tmp_1 != 0;
        final boolean _tmpIsOwner;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOwner);
        _tmpIsOwner = _tmp_2 != 0;
        final ArrayList<Filter> _tmpFilters;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfFilters);
        // Filters are stored as text and parsed into an ArrayList by the calendar converter.
        _tmpFilters = __calendarTypeConverters.jsonToFilterArray(_tmp_3);
        final String _tmpLastActionType;
        _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        final String _tmpActionDate;
        _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        final CalendarSettings _tmpSettings;
        // CalendarSettings is built only if at least one of order and the three enable flags is
        // non-null. All four NULL gives null settings instead of an object full of nulls.
        if (!(_cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfEnableChatPushNotifications) && _cursor.isNull(_cursorIndexOfEnableEta) && _cursor.isNull(_cursorIndexOfEnableNotices))) {
          final Integer _tmpOrder;
          if (_cursor.isNull(_cursorIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          }
          final Boolean _tmpEnableChatPushNotifications;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
          }
          if (_tmp_4 == null) {
            _tmpEnableChatPushNotifications = null;
          } else {
            _tmpEnableChatPushNotifications = _tmp_4 != 0;
          }
          final Boolean _tmpEnableEta;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfEnableEta)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfEnableEta);
          }
          if (_tmp_5 == null) {
            _tmpEnableEta = null;
          } else {
            _tmpEnableEta = _tmp_5 != 0;
          }
          final Boolean _tmpEnableNotices;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfEnableNotices)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfEnableNotices);
          }
          if (_tmp_6 == null) {
            _tmpEnableNotices = null;
          } else {
            _tmpEnableNotices = _tmp_6 != 0;
          }
          _tmpSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableEta,_tmpEnableNotices);
        } else  {
          _tmpSettings = null;
        }
        final String _tmpPastPageToken;
        _tmpPastPageToken = _cursor.getString(_cursorIndexOfPastPageToken);
        final String _tmpFuturePageToken;
        _tmpFuturePageToken = _cursor.getString(_cursorIndexOfFuturePageToken);
        final String _tmpLastInitialDate;
        _tmpLastInitialDate = _cursor.getString(_cursorIndexOfLastInitialDate);
        final String _tmpMaxActionDate;
        _tmpMaxActionDate = _cursor.getString(_cursorIndexOfMaxActionDate);
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final CoverPhoto _tmpCoverPhoto;
        // A CoverPhoto exists when cropped_url or url is non-null. Both NULL means no cover photo.
        if (!(_cursor.isNull(_cursorIndexOfCroppedUrl) && _cursor.isNull(_cursorIndexOfUrl))) {
          final String _tmpCroppedUrl;
          _tmpCroppedUrl = _cursor.getString(_cursorIndexOfCroppedUrl);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
        } else  {
          _tmpCoverPhoto = null;
        }
        final Ranking _tmpRanking;
        // Ranking is built when any of its six columns is non-null. my_rating is then read as a
        // primitive int, while rank, activity, rating and position stay nullable.
        if (!(_cursor.isNull(_cursorIndexOfRank) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfIsRecommended) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfMyRating))) {
          final Double _tmpRank;
          if (_cursor.isNull(_cursorIndexOfRank)) {
            _tmpRank = null;
          } else {
            _tmpRank = _cursor.getDouble(_cursorIndexOfRank);
          }
          final Integer _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
          }
          final Float _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
          }
          final Boolean _tmpIsRecommended;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsRecommended);
          }
          if (_tmp_7 == null) {
            _tmpIsRecommended = null;
          } else {
            _tmpIsRecommended = _tmp_7 != 0;
          }
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          // my_rating has no isNull check, unlike the other ranking fields.
          final int _tmpMyRating;
          _tmpMyRating = _cursor.getInt(_cursorIndexOfMyRating);
          _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
        } else  {
          _tmpRanking = null;
        }
        final Permissions _tmpDefaultEventPermissions;
        // Default event permissions are built from the four default_permission_ columns when any
        // of them is non-null. Each flag stays a nullable Boolean, so unset remains distinct from
        // false.
        if (!(_cursor.isNull(_cursorIndexOfCanAdd) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanView))) {
          final Boolean _tmpCanAdd;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfCanAdd)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfCanAdd);
          }
          if (_tmp_8 == null) {
            _tmpCanAdd = null;
          } else {
            _tmpCanAdd = _tmp_8 != 0;
          }
          final Boolean _tmpCanEdit;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfCanEdit)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfCanEdit);
          }
          if (_tmp_9 == null) {
            _tmpCanEdit = null;
          } else {
            _tmpCanEdit = _tmp_9 != 0;
          }
          final Boolean _tmpCanShare;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfCanShare)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfCanShare);
          }
          if (_tmp_10 == null) {
            _tmpCanShare = null;
          } else {
            _tmpCanShare = _tmp_10 != 0;
          }
          final Boolean _tmpCanView;
          final Integer _tmp_11;
          if (_cursor.isNull(_cursorIndexOfCanView)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfCanView);
          }
          if (_tmp_11 == null) {
            _tmpCanView = null;
          } else {
            _tmpCanView = _tmp_11 != 0;
          }
          _tmpDefaultEventPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
        } else  {
          _tmpDefaultEventPermissions = null;
        }
        // Constructor order differs from column order: cover photo, ranking and permissions come
        // before the follow and owner flags.
        _item = new Calendar(_tmpId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpDefaultEventPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpMaxActionDate,_tmpChatId);
        // discover_order is nullable and is set after construction.
        final Integer _tmpDiscoverOrder;
        if (_cursor.isNull(_cursorIndexOfDiscoverOrder)) {
          _tmpDiscoverOrder = null;
        } else {
          _tmpDiscoverOrder = _cursor.getInt(_cursorIndexOfDiscoverOrder);
        }
        _item.setDiscoverOrder(_tmpDiscoverOrder);
        final Integer _tmpOrgOrder;
        if (_cursor.isNull(_cursorIndexOfOrgOrder)) {
          _tmpOrgOrder = null;
        } else {
          _tmpOrgOrder = _cursor.getInt(_cursorIndexOfOrgOrder);
        }
        // Both orders are applied before the item is added, so every returned Calendar carries
        // them.
        _item.setOrgOrder(_tmpOrgOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Readers that do not observe release their statement right after use. The LiveData readers
      // instead keep theirs until finalization.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the calendar that originated one event. The result is null when the event is missing,
   * when its tags fail the pattern, or when no calendars row has its originating_calendar_id.
   */
  @Override
  public Calendar getOriginatingCalendarForEvent(final String eventId, final String tag) {
    // The tag clause works as in the list queries: '%' accepts the event even when its tags are
    // NULL, and a null tag rejects it.
    final String _sql = "\n"
            + "        Select * from calendars\n"
            + "        where calendar_id in (\n"
            + "                            Select originating_calendar_id from events\n"
            + "                            where event_id = ?\n"
            + "                            AND  (tags like ? OR (tags IS NULL AND ? = '%'))\n"
            + "                            )";
    // Bind order: eventId, then tag for the LIKE, then tag again for the '%' test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex = 2;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    _argIndex = 3;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // Same context check as the other blocking readers, made just before the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDiscoverOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "discover_order");
      final int _cursorIndexOfOrgOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "org_order");
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "users_count");
      final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
      final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final int _cursorIndexOfPastPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "past_page_token");
      final int _cursorIndexOfFuturePageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "future_page_token");
      final int _cursorIndexOfLastInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_initial_date");
      final int _cursorIndexOfMaxActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_max_action_date");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfCroppedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_url");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommended");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfMyRating = CursorUtil.getColumnIndexOrThrow(_cursor, "my_rating");
      final int _cursorIndexOfCanAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_add");
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_edit");
      final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_share");
      final int _cursorIndexOfCanView = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_view");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfEnableChatPushNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_chat_push_notifications");
      final int _cursorIndexOfEnableEta = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_eta");
      final int _cursorIndexOfEnableNotices = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_notices");
      final Calendar _result;
      // Only the first row is mapped, and an empty cursor returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfCalendarId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        final List<Attachment> _tmpAttachments;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttachments);
        _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
        final Integer _tmpUsersCount;
        if (_cursor.isNull(_cursorIndexOfUsersCount)) {
          _tmpUsersCount = null;
        } else {
          _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
        }
        final boolean _tmpIsFollowed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowed);
        _tmpIsFollowed = _tmp_1 != 0;
        final boolean _tmpIsOwner;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOwner);
        _tmpIsOwner = _tmp_2 != 0;
        final ArrayList<Filter> _tmpFilters;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfFilters);
        _tmpFilters = __calendarTypeConverters.jsonToFilterArray(_tmp_3);
        final String _tmpLastActionType;
        _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        final String _tmpActionDate;
        _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        final CalendarSettings _tmpSettings;
        // Settings follow the same all-null rule as in the list reader.
        if (!(_cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfEnableChatPushNotifications) && _cursor.isNull(_cursorIndexOfEnableEta) && _cursor.isNull(_cursorIndexOfEnableNotices))) {
          final Integer _tmpOrder;
          if (_cursor.isNull(_cursorIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          }
          final Boolean _tmpEnableChatPushNotifications;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
          }
          if (_tmp_4 == null) {
            _tmpEnableChatPushNotifications = null;
          } else {
            _tmpEnableChatPushNotifications = _tmp_4 != 0;
          }
          final Boolean _tmpEnableEta;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfEnableEta)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfEnableEta);
          }
          if (_tmp_5 == null) {
            _tmpEnableEta = null;
          } else {
            _tmpEnableEta = _tmp_5 != 0;
          }
          final Boolean _tmpEnableNotices;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfEnableNotices)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfEnableNotices);
          }
          if (_tmp_6 == null) {
            _tmpEnableNotices = null;
          } else {
            _tmpEnableNotices = _tmp_6 != 0;
          }
          _tmpSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableEta,_tmpEnableNotices);
        } else  {
          _tmpSettings = null;
        }
        final String _tmpPastPageToken;
        _tmpPastPageToken = _cursor.getString(_cursorIndexOfPastPageToken);
        final String _tmpFuturePageToken;
        _tmpFuturePageToken = _cursor.getString(_cursorIndexOfFuturePageToken);
        final String _tmpLastInitialDate;
        _tmpLastInitialDate = _cursor.getString(_cursorIndexOfLastInitialDate);
        final String _tmpMaxActionDate;
        _tmpMaxActionDate = _cursor.getString(_cursorIndexOfMaxActionDate);
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final CoverPhoto _tmpCoverPhoto;
        if (!(_cursor.isNull(_cursorIndexOfCroppedUrl) && _cursor.isNull(_cursorIndexOfUrl))) {
          final String _tmpCroppedUrl;
          _tmpCroppedUrl = _cursor.getString(_cursorIndexOfCroppedUrl);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
        } else  {
          _tmpCoverPhoto = null;
        }
        final Ranking _tmpRanking;
        if (!(_cursor.isNull(_cursorIndexOfRank) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfIsRecommended) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfMyRating))) {
          final Double _tmpRank;
          if (_cursor.isNull(_cursorIndexOfRank)) {
            _tmpRank = null;
          } else {
            _tmpRank = _cursor.getDouble(_cursorIndexOfRank);
          }
          final Integer _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
          }
          final Float _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
          }
          final Boolean _tmpIsRecommended;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsRecommended);
          }
          if (_tmp_7 == null) {
            _tmpIsRecommended = null;
          } else {
            _tmpIsRecommended = _tmp_7 != 0;
          }
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          final int _tmpMyRating;
          _tmpMyRating = _cursor.getInt(_cursorIndexOfMyRating);
          _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
        } else  {
          _tmpRanking = null;
        }
        final Permissions _tmpDefaultEventPermissions;
        if (!(_cursor.isNull(_cursorIndexOfCanAdd) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanView))) {
          final Boolean _tmpCanAdd;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfCanAdd)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfCanAdd);
          }
          if (_tmp_8 == null) {
            _tmpCanAdd = null;
          } else {
            _tmpCanAdd = _tmp_8 != 0;
          }
          final Boolean _tmpCanEdit;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfCanEdit)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfCanEdit);
          }
          if (_tmp_9 == null) {
            _tmpCanEdit = null;
          } else {
            _tmpCanEdit = _tmp_9 != 0;
          }
          final Boolean _tmpCanShare;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfCanShare)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfCanShare);
          }
          if (_tmp_10 == null) {
            _tmpCanShare = null;
          } else {
            _tmpCanShare = _tmp_10 != 0;
          }
          final Boolean _tmpCanView;
          final Integer _tmp_11;
          if (_cursor.isNull(_cursorIndexOfCanView)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfCanView);
          }
          if (_tmp_11 == null) {
            _tmpCanView = null;
          } else {
            _tmpCanView = _tmp_11 != 0;
          }
          _tmpDefaultEventPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
        } else  {
          _tmpDefaultEventPermissions = null;
        }
        // The single Calendar is built with the same argument order as in the list reader.
        _result = new Calendar(_tmpId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpDefaultEventPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpMaxActionDate,_tmpChatId);
        final Integer _tmpDiscoverOrder;
        if (_cursor.isNull(_cursorIndexOfDiscoverOrder)) {
          _tmpDiscoverOrder = null;
        } else {
          _tmpDiscoverOrder = _cursor.getInt(_cursorIndexOfDiscoverOrder);
        }
        _result.setDiscoverOrder(_tmpDiscoverOrder);
        final Integer _tmpOrgOrder;
        if (_cursor.isNull(_cursorIndexOfOrgOrder)) {
          _tmpOrgOrder = null;
        } else {
          _tmpOrgOrder = _cursor.getInt(_cursorIndexOfOrgOrder);
        }
        _result.setOrgOrder(_tmpOrgOrder);
      } else {
        // When no originating calendar is found the result is null, so callers must handle a
        // missing value.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds events whose name matches a LIKE pattern supplied by the caller, so any wildcards must
   * be in the argument. 'Party' matches only names equal to it, ignoring ASCII case, while
   * '%Party%' matches any name that contains it.
   */
  @Override
  public List<Event> selectEventsWithName(final String name) {
    // SQLite's LIKE ignores case for ASCII letters by default, so 'party' also matches 'Party'.
    final String _sql = "select * from events where name like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name LIKE NULL is never true, so the result is empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 29 event columns are required in this plain select. A missing column throws before any
      // row is read.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfOriginatingCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "originating_calendar_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfStartTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimezone");
      final int _cursorIndexOfEndTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimezone");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "going");
      final int _cursorIndexOfDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "declined");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfNumberOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfLinkedCalendars");
      final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
      final int _cursorIndexOfShouldHideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideLocation");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      // Rows are returned in whatever order SQLite produces, because the query has no ORDER BY.
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Event _item;
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final String _tmpOriginatingCalendarId;
        _tmpOriginatingCalendarId = _cursor.getString(_cursorIndexOfOriginatingCalendarId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        final String _tmpStartTimezone;
        _tmpStartTimezone = _cursor.getString(_cursorIndexOfStartTimezone);
        final String _tmpEndTimezone;
        _tmpEndTimezone = _cursor.getString(_cursorIndexOfEndTimezone);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpActionDate;
        _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        final String _tmpLastActionType;
        _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        final boolean _tmpIsAllDay;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAllDay);
        // These are bare events with no joins, and any non-zero is_all_day reads as true.
        _tmpIsAllDay = _tmp != 0;
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final ArrayList<String> _tmpTags;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        _tmpTags = __eventsTypeConverters.fromString(_tmp_1);
        final Integer _tmpGoing;
        if (_cursor.isNull(_cursorIndexOfGoing)) {
          _tmpGoing = null;
        } else {
          _tmpGoing = _cursor.getInt(_cursorIndexOfGoing);
        }
        final Integer _tmpDeclined;
        if (_cursor.isNull(_cursorIndexOfDeclined)) {
          _tmpDeclined = null;
        } else {
          _tmpDeclined = _cursor.getInt(_cursorIndexOfDeclined);
        }
        final Integer _tmpPending;
        if (_cursor.isNull(_cursorIndexOfPending)) {
          _tmpPending = null;
        } else {
          _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        }
        final String _tmpColorType;
        _tmpColorType = _cursor.getString(_cursorIndexOfColorType);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final List<Attachment> _tmpAttachments;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
        _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp_2);
        final int _tmpNumberOfLinkedCalendars;
        _tmpNumberOfLinkedCalendars = _cursor.getInt(_cursorIndexOfNumberOfLinkedCalendars);
        final Boolean _tmpShouldHideDate;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfShouldHideDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfShouldHideDate);
        }
        if (_tmp_3 == null) {
          _tmpShouldHideDate = null;
        } else {
          _tmpShouldHideDate = _tmp_3 != 0;
        }
        final Boolean _tmpShouldHideLocation;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfShouldHideLocation)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfShouldHideLocation);
        }
        if (_tmp_4 == null) {
          _tmpShouldHideLocation = null;
        } else {
          _tmpShouldHideLocation = _tmp_4 != 0;
        }
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        final TaskStatus _tmpTaskStatus;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfTaskStatus);
        _tmpTaskStatus = __taskStatusTypeConverters.fromString(_tmp_5);
        final Location _tmpLocation;
        // As elsewhere, a Location is rebuilt only if at least one of its four columns holds a
        // value.
        if (!(_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          final String _tmpName_1;
          _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
          final String _tmpAddress;
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          _tmpLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
        } else  {
          _tmpLocation = null;
        }
        // Builds plain Event rows without RSVP, ticket status or reminders. Callers who need those
        // use the detailed readers.
        _item = new Event(_tmpEventId,_tmpOriginatingCalendarId,_tmpParentId,_tmpName,_tmpDetails,_tmpStartTimezone,_tmpEndTimezone,_tmpStartDate,_tmpEndDate,_tmpActionDate,_tmpLastActionType,_tmpIsAllDay,_tmpLocation,_tmpKind,_tmpTags,_tmpGoing,_tmpDeclined,_tmpPending,_tmpColorType,_tmpColor,_tmpAttachments,_tmpNumberOfLinkedCalendars,_tmpShouldHideDate,_tmpShouldHideLocation,_tmpOwnerId,_tmpTaskStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and statement are both freed in finally, even when mapping throws.
      _statement.release();
    }
  }

  /**
   * Returns the greatest action_date among events linked to the calendar, compared as text, or
   * null when no event is linked.
   */
  @Override
  public String getMaxActionDate(final String calendarId) {
    // MAX over text picks the value that sorts last as a string. That is the latest date only when
    // all stored values share a format that sorts that way.
    final String _sql = "SELECT MAX(action_date) FROM events WHERE event_id IN (SELECT event_id FROM event_links WHERE calendar_id = ?)";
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
      final String _result;
      // An aggregate without GROUP BY always returns exactly one row, holding NULL when no event
      // matched, and getString then gives null.
      if(_cursor.moveToFirst()) {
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

  /**
   * Loads one event by id, without any joined data, and returns null when no row matches.
   */
  @Override
  public Event getEvent(final String eventId) {
    // If several rows matched, only the first would be mapped. A null id matches none and returns
    // null.
    final String _sql = "SELECT * FROM events WHERE event_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Requires the same 29 event columns as selectEventsWithName.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfOriginatingCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "originating_calendar_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfStartTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimezone");
      final int _cursorIndexOfEndTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimezone");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "going");
      final int _cursorIndexOfDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "declined");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfNumberOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfLinkedCalendars");
      final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
      final int _cursorIndexOfShouldHideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideLocation");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final Event _result;
      // moveToFirst returning false means there is no such event, so the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final String _tmpOriginatingCalendarId;
        _tmpOriginatingCalendarId = _cursor.getString(_cursorIndexOfOriginatingCalendarId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        final String _tmpStartTimezone;
        _tmpStartTimezone = _cursor.getString(_cursorIndexOfStartTimezone);
        final String _tmpEndTimezone;
        _tmpEndTimezone = _cursor.getString(_cursorIndexOfEndTimezone);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpActionDate;
        _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        final String _tmpLastActionType;
        _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        final boolean _tmpIsAllDay;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAllDay);
        _tmpIsAllDay = _tmp != 0;
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final ArrayList<String> _tmpTags;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        _tmpTags = __eventsTypeConverters.fromString(_tmp_1);
        final Integer _tmpGoing;
        if (_cursor.isNull(_cursorIndexOfGoing)) {
          _tmpGoing = null;
        } else {
          _tmpGoing = _cursor.getInt(_cursorIndexOfGoing);
        }
        final Integer _tmpDeclined;
        if (_cursor.isNull(_cursorIndexOfDeclined)) {
          _tmpDeclined = null;
        } else {
          _tmpDeclined = _cursor.getInt(_cursorIndexOfDeclined);
        }
        final Integer _tmpPending;
        if (_cursor.isNull(_cursorIndexOfPending)) {
          _tmpPending = null;
        } else {
          _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        }
        final String _tmpColorType;
        _tmpColorType = _cursor.getString(_cursorIndexOfColorType);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final List<Attachment> _tmpAttachments;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
        _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp_2);
        final int _tmpNumberOfLinkedCalendars;
        _tmpNumberOfLinkedCalendars = _cursor.getInt(_cursorIndexOfNumberOfLinkedCalendars);
        final Boolean _tmpShouldHideDate;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfShouldHideDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfShouldHideDate);
        }
        if (_tmp_3 == null) {
          _tmpShouldHideDate = null;
        } else {
          _tmpShouldHideDate = _tmp_3 != 0;
        }
        final Boolean _tmpShouldHideLocation;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfShouldHideLocation)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfShouldHideLocation);
        }
        if (_tmp_4 == null) {
          _tmpShouldHideLocation = null;
        } else {
          _tmpShouldHideLocation = _tmp_4 != 0;
        }
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        final TaskStatus _tmpTaskStatus;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfTaskStatus);
        _tmpTaskStatus = __taskStatusTypeConverters.fromString(_tmp_5);
        final Location _tmpLocation;
        if (!(_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          final String _tmpName_1;
          _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
          final String _tmpAddress;
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          _tmpLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
        } else  {
          _tmpLocation = null;
        }
        _result = new Event(_tmpEventId,_tmpOriginatingCalendarId,_tmpParentId,_tmpName,_tmpDetails,_tmpStartTimezone,_tmpEndTimezone,_tmpStartDate,_tmpEndDate,_tmpActionDate,_tmpLastActionType,_tmpIsAllDay,_tmpLocation,_tmpKind,_tmpTags,_tmpGoing,_tmpDeclined,_tmpPending,_tmpColorType,_tmpColor,_tmpAttachments,_tmpNumberOfLinkedCalendars,_tmpShouldHideDate,_tmpShouldHideLocation,_tmpOwnerId,_tmpTaskStatus);
      } else {
        // A null result tells the caller the event is not stored.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes a single event together with its RSVP, ticket status and reminders. It emits null
   * while no such event is stored.
   */
  @Override
  public LiveData<DetailedEvent> getDetailedEventObservable(final String eventId) {
    // The derived table narrows events to one id before the LEFT JOINs, so GROUP BY event_id
    // leaves at most one row. The ORDER BY therefore has at most one row to sort.
    final String _sql = "SELECT filtered_events.*,\n"
            + "        \n"
            + "        rsvp.id  as rsvp_id,\n"
            + "        rsvp.event_id as rsvp_event_id,\n"
            + "        rsvp.calendar_id as rsvp_calendar_id,\n"
            + "        rsvp.status as rsvp_status,\n"
            + "        rsvp.attendance_status as rsvp_attendance_status,\n"
            + "        rsvp.action_date as rsvp_action_date,\n"
            + "        \n"
            + "        ticket_statuses.id  as ticket_id,\n"
            + "        ticket_statuses.bought_ticket_text  as ticket_bought_ticket_text,\n"
            + "        ticket_statuses.calendar_id  as ticket_calendar_id,\n"
            + "        ticket_statuses.event_id  as ticket_event_id,\n"
            + "        ticket_statuses.bought as ticket_bought,\n"
            + "        ticket_statuses.is_posting_live as ticket_is_posting_live,\n"
            + "        ticket_statuses.no_of_tickets_for_each  as ticket_no_of_tickets_for_each,\n"
            + "        ticket_statuses.no_of_tickets_issued  as ticket_no_of_tickets_issued,\n"
            + "        ticket_statuses.posting as ticket_posting,\n"
            + "        ticket_statuses.ticket_amount as ticket_ticket_amount,\n"
            + "        ticket_statuses.ticket_text  as ticket_ticket_text,\n"
            + "        ticket_statuses.tickets_remaining  as ticket_tickets_remaining,\n"
            + "        ticket_statuses.type as ticket_type,\n"
            + "        ticket_statuses.linked_calendars as ticket_linked_calendars,\n"
            + "        ticket_statuses.url as ticket_url\n"
            + "        FROM ( SELECT * FROM events WHERE event_id = ? ) filtered_events\n"
            + "        LEFT JOIN  rsvp\n"
            + "        ON filtered_events.event_id = rsvp.event_id\n"
            + "        LEFT JOIN ticket_statuses\n"
            + "        ON filtered_events.event_id = ticket_statuses.event_id\n"
            + "        GROUP BY filtered_events.event_id\n"
            + "        ORDER BY start_date ASC\n"
            + "        ";
    // One placeholder, the event id inside the derived table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    // event_links is not watched here, unlike in the list readers, because this query does not
    // read it. Changes to reminders still trigger a re-run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"reminders","events","rsvp","ticket_statuses"}, false, new Callable<DetailedEvent>() {
      @Override
      public DetailedEvent call() throws Exception {
        // The cursor holds at most one row, but it is still read in two passes so that reminders
        // can be fetched between them.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfOriginatingCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "originating_calendar_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfStartTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimezone");
          final int _cursorIndexOfEndTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimezone");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
          final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
          final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "going");
          final int _cursorIndexOfDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "declined");
          final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfNumberOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfLinkedCalendars");
          final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
          final int _cursorIndexOfShouldHideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideLocation");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_id");
          final int _cursorIndexOfEventId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_event_id");
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_calendar_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_status");
          final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_attendance_status");
          final int _cursorIndexOfActionDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_action_date");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
          final int _cursorIndexOfBoughtTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_bought_ticket_text");
          final int _cursorIndexOfCalendarId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_calendar_id");
          final int _cursorIndexOfEventId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_event_id");
          final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_bought");
          final int _cursorIndexOfIsPostingLive = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_is_posting_live");
          final int _cursorIndexOfNoOfTicketsForEach = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_no_of_tickets_for_each");
          final int _cursorIndexOfNoOfTicketsIssued = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_no_of_tickets_issued");
          final int _cursorIndexOfPosting = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_posting");
          final int _cursorIndexOfTicketAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_ticket_amount");
          final int _cursorIndexOfTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_ticket_text");
          final int _cursorIndexOfTicketsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_tickets_remaining");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
          final int _cursorIndexOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_linked_calendars");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_url");
          // The map receives at most one key here: the requested id, if the event exists.
          final ArrayMap<String, ArrayList<Reminder>> _collectionremindersAscomCyrivikEventsModelDbReminder = new ArrayMap<String, ArrayList<Reminder>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfEventId);
            ArrayList<Reminder> _tmpRelation = _collectionremindersAscomCyrivikEventsModelDbReminder.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<Reminder>();
              _collectionremindersAscomCyrivikEventsModelDbReminder.put(_tmpKey, _tmpRelation);
            }
          }
          _cursor.moveToPosition(-1);
          // Reminders for the single event are fetched through the same batched helper, so its map
          // entry is filled before the result is built.
          __fetchRelationshipremindersAscomCyrivikEventsModelDbReminder(_collectionremindersAscomCyrivikEventsModelDbReminder);
          final DetailedEvent _result;
          // moveToFirst returning false means the event is absent, and the LiveData delivers null.
          if(_cursor.moveToFirst()) {
            final Event _tmpEvent;
            // The Event is built under the same rule as in the list readers: it is null only when
            // all 29 event columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfOriginatingCalendarId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDetails) && _cursor.isNull(_cursorIndexOfStartTimezone) && _cursor.isNull(_cursorIndexOfEndTimezone) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfActionDate) && _cursor.isNull(_cursorIndexOfLastActionType) && _cursor.isNull(_cursorIndexOfIsAllDay) && _cursor.isNull(_cursorIndexOfKind) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfGoing) && _cursor.isNull(_cursorIndexOfDeclined) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfColorType) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfNumberOfLinkedCalendars) && _cursor.isNull(_cursorIndexOfShouldHideDate) && _cursor.isNull(_cursorIndexOfShouldHideLocation) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfTaskStatus) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
              final String _tmpEventId;
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              final String _tmpOriginatingCalendarId;
              _tmpOriginatingCalendarId = _cursor.getString(_cursorIndexOfOriginatingCalendarId);
              final String _tmpParentId;
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDetails;
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
              final String _tmpStartTimezone;
              _tmpStartTimezone = _cursor.getString(_cursorIndexOfStartTimezone);
              final String _tmpEndTimezone;
              _tmpEndTimezone = _cursor.getString(_cursorIndexOfEndTimezone);
              final String _tmpStartDate;
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              final String _tmpEndDate;
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              final String _tmpActionDate;
              _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
              final String _tmpLastActionType;
              _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
              final boolean _tmpIsAllDay;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsAllDay);
              _tmpIsAllDay = _tmp != 0;
              final String _tmpKind;
              _tmpKind = _cursor.getString(_cursorIndexOfKind);
              final ArrayList<String> _tmpTags;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
              _tmpTags = __eventsTypeConverters.fromString(_tmp_1);
              final Integer _tmpGoing;
              if (_cursor.isNull(_cursorIndexOfGoing)) {
                _tmpGoing = null;
              } else {
                _tmpGoing = _cursor.getInt(_cursorIndexOfGoing);
              }
              final Integer _tmpDeclined;
              if (_cursor.isNull(_cursorIndexOfDeclined)) {
                _tmpDeclined = null;
              } else {
                _tmpDeclined = _cursor.getInt(_cursorIndexOfDeclined);
              }
              final Integer _tmpPending;
              if (_cursor.isNull(_cursorIndexOfPending)) {
                _tmpPending = null;
              } else {
                _tmpPending = _cursor.getInt(_cursorIndexOfPending);
              }
              final String _tmpColorType;
              _tmpColorType = _cursor.getString(_cursorIndexOfColorType);
              final String _tmpColor;
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
              final List<Attachment> _tmpAttachments;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp_2);
              final int _tmpNumberOfLinkedCalendars;
              _tmpNumberOfLinkedCalendars = _cursor.getInt(_cursorIndexOfNumberOfLinkedCalendars);
              final Boolean _tmpShouldHideDate;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfShouldHideDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfShouldHideDate);
              }
              if (_tmp_3 == null) {
                _tmpShouldHideDate = null;
              } else {
                _tmpShouldHideDate = _tmp_3 != 0;
              }
              final Boolean _tmpShouldHideLocation;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfShouldHideLocation)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfShouldHideLocation);
              }
              if (_tmp_4 == null) {
                _tmpShouldHideLocation = null;
              } else {
                _tmpShouldHideLocation = _tmp_4 != 0;
              }
              final String _tmpOwnerId;
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              final TaskStatus _tmpTaskStatus;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfTaskStatus);
              _tmpTaskStatus = __taskStatusTypeConverters.fromString(_tmp_5);
              final Location _tmpLocation;
              if (!(_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                  _tmpLat = null;
                } else {
                  _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                  _tmpLng = null;
                } else {
                  _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _tmpLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
              } else  {
                _tmpLocation = null;
              }
              _tmpEvent = new Event(_tmpEventId,_tmpOriginatingCalendarId,_tmpParentId,_tmpName,_tmpDetails,_tmpStartTimezone,_tmpEndTimezone,_tmpStartDate,_tmpEndDate,_tmpActionDate,_tmpLastActionType,_tmpIsAllDay,_tmpLocation,_tmpKind,_tmpTags,_tmpGoing,_tmpDeclined,_tmpPending,_tmpColorType,_tmpColor,_tmpAttachments,_tmpNumberOfLinkedCalendars,_tmpShouldHideDate,_tmpShouldHideLocation,_tmpOwnerId,_tmpTaskStatus);
            } else  {
              _tmpEvent = null;
            }
            final Rsvp _tmpRsvp;
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEventId_1) && _cursor.isNull(_cursorIndexOfCalendarId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAttendanceStatus) && _cursor.isNull(_cursorIndexOfActionDate_1))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpEventId_1;
              _tmpEventId_1 = _cursor.getString(_cursorIndexOfEventId_1);
              final Set<String> _tmpCalendarId;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfCalendarId);
              _tmpCalendarId = __rsvpTypeConverters.stringToStringSet(_tmp_6);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpAttendanceStatus;
              _tmpAttendanceStatus = _cursor.getString(_cursorIndexOfAttendanceStatus);
              final String _tmpActionDate_1;
              _tmpActionDate_1 = _cursor.getString(_cursorIndexOfActionDate_1);
              _tmpRsvp = new Rsvp(_tmpId,_tmpEventId_1,_tmpCalendarId,_tmpStatus,_tmpAttendanceStatus,_tmpActionDate_1);
            } else  {
              _tmpRsvp = null;
            }
            final TicketStatus _tmpTicketStatus;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfBoughtTicketText) && _cursor.isNull(_cursorIndexOfCalendarId_1) && _cursor.isNull(_cursorIndexOfEventId_2) && _cursor.isNull(_cursorIndexOfBought) && _cursor.isNull(_cursorIndexOfIsPostingLive) && _cursor.isNull(_cursorIndexOfNoOfTicketsForEach) && _cursor.isNull(_cursorIndexOfNoOfTicketsIssued) && _cursor.isNull(_cursorIndexOfPosting) && _cursor.isNull(_cursorIndexOfTicketAmount) && _cursor.isNull(_cursorIndexOfTicketText) && _cursor.isNull(_cursorIndexOfTicketsRemaining) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfLinkedCalendars) && _cursor.isNull(_cursorIndexOfUrl))) {
              final String _tmpBoughtTicketText;
              _tmpBoughtTicketText = _cursor.getString(_cursorIndexOfBoughtTicketText);
              final String _tmpCalendarId_1;
              _tmpCalendarId_1 = _cursor.getString(_cursorIndexOfCalendarId_1);
              final String _tmpEventId_2;
              _tmpEventId_2 = _cursor.getString(_cursorIndexOfEventId_2);
              final boolean _tmpBought;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfBought);
              _tmpBought = _tmp_7 != 0;
              final boolean _tmpIsPostingLive;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsPostingLive);
              _tmpIsPostingLive = _tmp_8 != 0;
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
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfLinkedCalendars);
              _tmpLinkedCalendars = __ticketStatusTypeConverters.fromString(_tmp_9);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              _tmpTicketStatus = new TicketStatus(_tmpBoughtTicketText,_tmpCalendarId_1,_tmpEventId_2,_tmpBought,_tmpIsPostingLive,_tmpNoOfTicketsForEach,_tmpNoOfTicketsIssued,_tmpPosting,_tmpTicketAmount,_tmpTicketText,_tmpTicketsRemaining,_tmpType,_tmpLinkedCalendars,_tmpUrl,null);
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              _tmpTicketStatus.setId(_tmpId_1);
            } else  {
              _tmpTicketStatus = null;
            }
            // The key is the row's event_id, which equals the id the caller passed, so the list
            // found holds that event's reminders.
            ArrayList<Reminder> _tmpRemindersAscomCyrivikEventsModelDbReminder = null;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfEventId);
            _tmpRemindersAscomCyrivikEventsModelDbReminder = _collectionremindersAscomCyrivikEventsModelDbReminder.get(_tmpKey_1);
            if (_tmpRemindersAscomCyrivikEventsModelDbReminder == null) {
              _tmpRemindersAscomCyrivikEventsModelDbReminder = new ArrayList<Reminder>();
            }
            // The event, RSVP and ticket status all come from the single row, and reminders are
            // attached right after.
            _result = new DetailedEvent(_tmpEvent,_tmpRsvp,_tmpTicketStatus);
            _result.setReminders(_tmpRemindersAscomCyrivikEventsModelDbReminder);
          } else {
            // The result is null when the event row does not exist.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept for re-runs and released only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads one event for notification use, paired with the id of a calendar in calendar_links that
   * links to it. The result is null when the event is absent or is linked to no calendar in
   * calendar_links.
   */
  @Override
  public NotificationDetailedEvent getNotificationDetailedEvent(final String eventId) {
    // The INNER JOINs drop the event unless some link reaches a calendar in calendar_links. GROUP
    // BY calendar_links.calendar_id leaves one row per such calendar, and only the first of those
    // rows is used below.
    final String _sql = "SELECT events.*,\n"
            + "                            calendar_links.calendar_id\n"
            + "                    FROM events\n"
            + "                    INNER JOIN event_links ON event_links.event_id = events.event_id\n"
            + "                    INNER JOIN calendar_links ON calendar_links.calendar_id = event_links.calendar_id\n"
            + "                    WHERE events.event_id = ?\n"
            + "                    GROUP BY calendar_links.calendar_id\n"
            + "                ";
    // One placeholder, the event id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking read. The cursor is walked once to collect ids and a second time to build the
    // result.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // events.* supplies the 29 event columns, and the extra calendar_id comes from
      // calendar_links.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfOriginatingCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "originating_calendar_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfStartTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimezone");
      final int _cursorIndexOfEndTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimezone");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "going");
      final int _cursorIndexOfDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "declined");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfNumberOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfLinkedCalendars");
      final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
      final int _cursorIndexOfShouldHideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideLocation");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      // Reminder map keyed by event id, filled by the relation helper before the result is built.
      final ArrayMap<String, ArrayList<Reminder>> _collectionremindersAscomCyrivikEventsModelDbReminder = new ArrayMap<String, ArrayList<Reminder>>();
      while (_cursor.moveToNext()) {
        // Null event ids are skipped, so no reminder fetch is made for a NULL key, and the second
        // pass gives such a row an empty list.
        if (!_cursor.isNull(_cursorIndexOfEventId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfEventId);
          ArrayList<Reminder> _tmpRelation = _collectionremindersAscomCyrivikEventsModelDbReminder.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<Reminder>();
            _collectionremindersAscomCyrivikEventsModelDbReminder.put(_tmpKey, _tmpRelation);
          }
        }
      }
      // Rewinds before the second pass. Every row of this query carries the same event, differing
      // only in calendar_id.
      _cursor.moveToPosition(-1);
      __fetchRelationshipremindersAscomCyrivikEventsModelDbReminder(_collectionremindersAscomCyrivikEventsModelDbReminder);
      final NotificationDetailedEvent _result;
      // Only the first row is mapped. When the event is linked to several calendars in
      // calendar_links, the calendar id is whichever of those rows SQLite returns first.
      if(_cursor.moveToFirst()) {
        final String _tmpCalendarId;
        // calendar_id is the unaliased column from calendar_links. The events table has no column
        // of that name, so this lookup finds the joined column.
        _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        final Event _tmpEvent;
        if (!(_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfOriginatingCalendarId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDetails) && _cursor.isNull(_cursorIndexOfStartTimezone) && _cursor.isNull(_cursorIndexOfEndTimezone) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfActionDate) && _cursor.isNull(_cursorIndexOfLastActionType) && _cursor.isNull(_cursorIndexOfIsAllDay) && _cursor.isNull(_cursorIndexOfKind) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfGoing) && _cursor.isNull(_cursorIndexOfDeclined) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfColorType) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfNumberOfLinkedCalendars) && _cursor.isNull(_cursorIndexOfShouldHideDate) && _cursor.isNull(_cursorIndexOfShouldHideLocation) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfTaskStatus) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
          final String _tmpEventId;
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          final String _tmpOriginatingCalendarId;
          _tmpOriginatingCalendarId = _cursor.getString(_cursorIndexOfOriginatingCalendarId);
          final String _tmpParentId;
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpDetails;
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
          final String _tmpStartTimezone;
          _tmpStartTimezone = _cursor.getString(_cursorIndexOfStartTimezone);
          final String _tmpEndTimezone;
          _tmpEndTimezone = _cursor.getString(_cursorIndexOfEndTimezone);
          final String _tmpStartDate;
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          final String _tmpEndDate;
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
          final String _tmpActionDate;
          _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
          final String _tmpLastActionType;
          _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
          final boolean _tmpIsAllDay;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAllDay);
          _tmpIsAllDay = _tmp != 0;
          final String _tmpKind;
          _tmpKind = _cursor.getString(_cursorIndexOfKind);
          final ArrayList<String> _tmpTags;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
          _tmpTags = __eventsTypeConverters.fromString(_tmp_1);
          final Integer _tmpGoing;
          if (_cursor.isNull(_cursorIndexOfGoing)) {
            _tmpGoing = null;
          } else {
            _tmpGoing = _cursor.getInt(_cursorIndexOfGoing);
          }
          final Integer _tmpDeclined;
          if (_cursor.isNull(_cursorIndexOfDeclined)) {
            _tmpDeclined = null;
          } else {
            _tmpDeclined = _cursor.getInt(_cursorIndexOfDeclined);
          }
          final Integer _tmpPending;
          if (_cursor.isNull(_cursorIndexOfPending)) {
            _tmpPending = null;
          } else {
            _tmpPending = _cursor.getInt(_cursorIndexOfPending);
          }
          final String _tmpColorType;
          _tmpColorType = _cursor.getString(_cursorIndexOfColorType);
          final String _tmpColor;
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
          final List<Attachment> _tmpAttachments;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
          _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp_2);
          final int _tmpNumberOfLinkedCalendars;
          _tmpNumberOfLinkedCalendars = _cursor.getInt(_cursorIndexOfNumberOfLinkedCalendars);
          final Boolean _tmpShouldHideDate;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfShouldHideDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfShouldHideDate);
          }
          if (_tmp_3 == null) {
            _tmpShouldHideDate = null;
          } else {
            _tmpShouldHideDate = _tmp_3 != 0;
          }
          final Boolean _tmpShouldHideLocation;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfShouldHideLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfShouldHideLocation);
          }
          if (_tmp_4 == null) {
            _tmpShouldHideLocation = null;
          } else {
            _tmpShouldHideLocation = _tmp_4 != 0;
          }
          final String _tmpOwnerId;
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
          final TaskStatus _tmpTaskStatus;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfTaskStatus);
          _tmpTaskStatus = __taskStatusTypeConverters.fromString(_tmp_5);
          final Location _tmpLocation;
          if (!(_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _tmpLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
          } else  {
            _tmpLocation = null;
          }
          _tmpEvent = new Event(_tmpEventId,_tmpOriginatingCalendarId,_tmpParentId,_tmpName,_tmpDetails,_tmpStartTimezone,_tmpEndTimezone,_tmpStartDate,_tmpEndDate,_tmpActionDate,_tmpLastActionType,_tmpIsAllDay,_tmpLocation,_tmpKind,_tmpTags,_tmpGoing,_tmpDeclined,_tmpPending,_tmpColorType,_tmpColor,_tmpAttachments,_tmpNumberOfLinkedCalendars,_tmpShouldHideDate,_tmpShouldHideLocation,_tmpOwnerId,_tmpTaskStatus);
        } else  {
          _tmpEvent = null;
        }
        // The reminder lookup uses the same null check as the first pass, and a missing list
        // becomes an empty one.
        ArrayList<Reminder> _tmpRemindersAscomCyrivikEventsModelDbReminder = null;
        if (!_cursor.isNull(_cursorIndexOfEventId)) {
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEventId);
          _tmpRemindersAscomCyrivikEventsModelDbReminder = _collectionremindersAscomCyrivikEventsModelDbReminder.get(_tmpKey_1);
        }
        if (_tmpRemindersAscomCyrivikEventsModelDbReminder == null) {
          _tmpRemindersAscomCyrivikEventsModelDbReminder = new ArrayList<Reminder>();
        }
        // The calendar id and the event go into the constructor, and reminders are set afterwards.
        _result = new NotificationDetailedEvent(_tmpCalendarId,_tmpEvent);
        _result.setReminders(_tmpRemindersAscomCyrivikEventsModelDbReminder);
      } else {
        // No joined row: either the event is missing or it is linked to no calendar in
        // calendar_links.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every non-personal reminder due at the earliest fire date strictly after fireDate.
   * Example: non-personal reminders at T1, T1 and T2, with fireDate before T1, give both T1
   * reminders. Personal reminders are ignored even when they fall earlier, and with nothing after
   * fireDate the result is empty.
   */
  @Override
  public List<Reminder> getNextNonPersonalReminders(final String fireDate) {
    // The subquery picks the next fire date among non-personal reminders only.
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM reminders\n"
            + "            WHERE fire_date IN (\n"
            + "                SELECT fire_date\n"
            + "                FROM reminders\n"
            + "                WHERE fire_date > ? AND is_personal = 0\n"
            + "                ORDER BY fire_date ASC\n"
            + "                LIMIT 1\n"
            + "            ) AND is_personal = 0\n"
            + "        ";
    // One placeholder, compared as text against fire_date with a strict greater-than, so a
    // reminder due exactly at fireDate is not returned again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fireDate makes fire_date > NULL unknown for every row, so the result is empty.
    if (fireDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fireDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, and the mapping throws if the result lacks any of the
      // five reminder columns.
      final int _cursorIndexOfFireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fire_date");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_id");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_personal");
      final int _cursorIndexOfFireInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "fire_interval");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      // Reminders tied at the next fire date all come back, in an order the query does not define.
      final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Reminder _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsPersonal;
        final int _tmp;
        // is_personal reads non-zero as true, though the WHERE clause already limits rows to
        // is_personal = 0.
        _tmp = _cursor.getInt(_cursorIndexOfIsPersonal);
        _tmpIsPersonal = _tmp != 0;
        final int _tmpFireInterval;
        _tmpFireInterval = _cursor.getInt(_cursorIndexOfFireInterval);
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        // The constructor takes id, personal flag, interval and event id, and the fire date is
        // assigned afterwards.
        _item = new Reminder(_tmpId,_tmpIsPersonal,_tmpFireInterval,_tmpEventId);
        final String _tmpFireDate;
        _tmpFireDate = _cursor.getString(_cursorIndexOfFireDate);
        // fireDate is set directly on the field because it is not a constructor argument.
        _item.fireDate = _tmpFireDate;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills each list in the map with the reminders whose event_id equals its key, running one IN
   * query per batch of keys. The lists are changed in place, so callers read the results through
   * the same map they passed in.
   */
  private void __fetchRelationshipremindersAscomCyrivikEventsModelDbReminder(
      final ArrayMap<String, ArrayList<Reminder>> _map) {
    // The key set supplies the ids to bind and, through _map.get below, decides which cursor rows
    // are kept.
    final Set<String> __mapKeySet = _map.keySet();
    // With no events there are no reminders to fetch, and no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When the map has more keys than one statement may bind, it is split into batches of at most
    // RoomDatabase.MAX_BIND_PARAMETER_CNT keys and each batch is handled by a recursive call. With
    // a limit of 999, 2100 ids run as batches of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches share the outer map's list objects, so reminders added while handling a batch also
      // appear in the caller's map.
      ArrayMap<String, ArrayList<Reminder>> _tmpInnerMap = new ArrayMap<String, ArrayList<Reminder>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt and valueAt walk the ArrayMap by index and copy the key and the list reference,
        // not the list contents.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is flushed and a fresh map started, so every recursive call stays within
        // the limit and takes the direct query path below.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipremindersAscomCyrivikEventsModelDbReminder(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Reminder>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last, partial batch. When the key count is an exact multiple of the limit
      // nothing is left over, so no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipremindersAscomCyrivikEventsModelDbReminder(_tmpInnerMap);
      }
      // All batches are done, so the direct query below is skipped for the oversized map.
      return;
    }
    // Builds 'SELECT ... WHERE event_id IN (?,?,...)' with one placeholder per key; for three keys
    // the list is (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `fire_date`,`reminder_id`,`is_personal`,`fire_interval`,`event_id` FROM `reminders` WHERE `event_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // The placeholder count and the argCount passed to acquire both come from _inputSize, so they
    // match the number of keys bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the number of keys, since the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the key set's iteration order, one position each, starting at 1.
    for (String _item : __mapKeySet) {
      // A null key binds NULL, and event_id IN (NULL) matches no reminder, so that key's list
      // stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cursor is read once, forward, and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. Without an event_id column no row can be
      // matched to a key, so the method returns with every list still empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "event_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The other columns are also looked up without throwing. Any missing column gets a default
      // value in the mapping below instead of causing an exception.
      final int _cursorIndexOfFireDate = CursorUtil.getColumnIndex(_cursor, "fire_date");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "reminder_id");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndex(_cursor, "is_personal");
      final int _cursorIndexOfFireInterval = CursorUtil.getColumnIndex(_cursor, "fire_interval");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "event_id");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Each reminder row is routed to the list for its event id.
        ArrayList<Reminder> _tmpRelation = _map.get(_tmpKey);
        // The lookup doubles as a filter: only rows whose event_id is a key of the map are added.
        if (_tmpRelation != null) {
          final Reminder _item_1;
          final String _tmpId;
          // If the reminder_id column is missing, the id is null.
          if (_cursorIndexOfId == -1) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final boolean _tmpIsPersonal;
          final int _tmp;
          // If the is_personal column is missing, the flag defaults to false.
          if (_cursorIndexOfIsPersonal != -1) {
            _tmp = _cursor.getInt(_cursorIndexOfIsPersonal);
            _tmpIsPersonal = _tmp != 0;
          } else {
            _tmpIsPersonal = false;
          }
          final int _tmpFireInterval;
          // If the fire_interval column is missing, the interval defaults to 0.
          if (_cursorIndexOfFireInterval == -1) {
            _tmpFireInterval = 0;
          } else {
            _tmpFireInterval = _cursor.getInt(_cursorIndexOfFireInterval);
          }
          final String _tmpEventId;
          if (_cursorIndexOfEventId == -1) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          }
          // The reminder is built from the four constructor fields, and its fire date is assigned
          // separately below.
          _item_1 = new Reminder(_tmpId,_tmpIsPersonal,_tmpFireInterval,_tmpEventId);
          final String _tmpFireDate;
          // fire_date is set only when the column exists. Otherwise the field keeps whatever value
          // the Reminder constructor gave it.
          if (_cursorIndexOfFireDate != -1) {
            _tmpFireDate = _cursor.getString(_cursorIndexOfFireDate);
            _item_1.fireDate = _tmpFireDate;
          }
          // Reminders are added in cursor order. The query has no ORDER BY, so the order within a
          // list is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return above and any exception
      // during mapping.
      _cursor.close();
    }
  }
}
