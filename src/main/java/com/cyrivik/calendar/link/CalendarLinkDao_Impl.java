/*
 * Stores and queries the calendar_links table, which ties a calendar id to a user id along with
 * ownership, personal and permission flags, and joins it against the calendars table to answer
 * per-user calendar questions. Writes go through prepared insert, delete and shared statements,
 * each run inside its own database transaction so a batch either commits whole or rolls back
 * whole. Reads bind parameters into SQL, run it on the shared RoomDatabase, and turn each cursor
 * row into a CalendarLink or Calendar, folding groups of nullable columns into embedded objects
 * such as Permissions, CoverPhoto, Ranking and CalendarSettings. Results come back in three forms:
 * plain lists or values for blocking callers, LiveData that re-runs its query whenever calendars
 * or calendar_links change, or a paged data source factory. The two converter instances are shared
 * by all calendar-mapping paths to decode attachments and filters from stored text.
 */
package com.cyrivik.calendar.link;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrivik.calendar.CalendarTypeConverters;
import com.cyrivik.calendar.link.model.db.CalendarLink;
import com.cyrivik.calendar.model.CalendarSettings;
import com.cyrivik.calendar.model.CoverPhoto;
import com.cyrivik.calendar.model.Filter;
import com.cyrivik.calendar.model.Ranking;
import com.cyrivik.calendar.model.db.Calendar;
import com.cyrivik.common.data.model.Attachment;
import com.cyrivik.common.data.model.AttachmentTypeConverters;
import com.cyrivik.user.model.api.Permissions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every query method acquires its own pooled RoomSQLiteQuery and hands it back when it is done
 * with it, while the four write statements below are created once in the constructor and reused by
 * every call. All fields are final and set during construction, so one instance can serve every
 * caller of the DAO interface for the life of the database.
 */
public final class CalendarLinkDao_Impl implements CalendarLinkDao {
  /**
   * The database every statement runs against; it supplies the transactions used by the write
   * methods, the invalidation tracker behind the LiveData results, and the connection that
   * DBUtil.query opens cursors on.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused; writes one calendar_links row per CalendarLink using the bind order
   * below, and because the SQL says INSERT OR REPLACE, a new row that conflicts with an existing
   * one on a unique key replaces it instead of failing the batch.
   */
  private final EntityInsertionAdapter<CalendarLink> __insertionAdapterOfCalendarLink;

  /**
   * Matches rows only on calendar_id and user_id taken from each CalendarLink passed in; the
   * flags, dates and permissions of that object play no part in deciding which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<CalendarLink> __deletionAdapterOfCalendarLink;

  /**
   * A reused DELETE with no parameters that empties calendar_links; deleteAll pairs every acquire
   * with a release so the statement is free for the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * A reused DELETE that takes one parameter, the user id, and removes rows from calendars (not
   * from calendar_links) reached through that user's links.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRelatedCalendars;

  /**
   * Decodes the attachments text column into a list of Attachment for every Calendar built by the
   * read paths of this class.
   */
  private final AttachmentTypeConverters __attachmentTypeConverters = new AttachmentTypeConverters();

  /**
   * Decodes the filters text column into an ArrayList of Filter for every Calendar built by the
   * read paths of this class.
   */
  private final CalendarTypeConverters __calendarTypeConverters = new CalendarTypeConverters();

  /**
   * Builds the adapters and shared statements up front; each one only supplies SQL and binding
   * code here and is compiled and run when a DAO method first uses it.
   */
  public CalendarLinkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalendarLink = new EntityInsertionAdapter<CalendarLink>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders are filled by position in bind below, so this column list and those
        // index numbers must stay in step. For example can_view is the tenth column named here and
        // is bound at index 10; adding a column means adding a placeholder and shifting nothing
        // else only if it is appended at the end.
        return "INSERT OR REPLACE INTO `calendar_links` (`calendar_id`,`user_id`,`is_owner`,`is_personal`,`last_action_type`,`action_date`,`can_add`,`can_edit`,`can_share`,`can_view`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarLink value) {
        // A null id is bound as SQL NULL through bindNull, since bindString is only called with a
        // non-null value; the same pattern guards every string column below.
        if (value.getCalendarId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCalendarId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // Nullable Boolean flags are stored as integers with three outcomes: true becomes 1, false
        // becomes 0, and null stays NULL. The readers further down reverse this exactly, so a link
        // written with isOwner null reads back with isOwner null rather than false.
        final Integer _tmp;
        if (value.isOwner() == null) {
          _tmp = null;
        } else {
          _tmp = value.isOwner() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.isPersonal() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPersonal() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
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
        // Permissions is flattened into four columns. When the object is present each flag follows
        // the same true/1, false/0, null/NULL rule; for example Permissions(true, null, false,
        // null) binds 1, NULL, 0 and NULL at indexes 7 to 10.
        final Permissions _tmpPermissions = value.getPermissions();
        if (_tmpPermissions != null) {
          final Integer _tmp_2;
          if (_tmpPermissions.getCanAdd() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpPermissions.getCanAdd() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_2);
          }
          final Integer _tmp_3;
          if (_tmpPermissions.getCanEdit() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpPermissions.getCanEdit() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_3);
          }
          final Integer _tmp_4;
          if (_tmpPermissions.getCanShare() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpPermissions.getCanShare() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_4);
          }
          final Integer _tmp_5;
          if (_tmpPermissions.getCanView() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpPermissions.getCanView() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmp_5);
          }
        } else {
          // A missing Permissions object writes NULL into all four columns. Reading such a row
          // back yields a null Permissions rather than one holding four null flags, because the
          // readers only build the object when at least one of the four columns is non-null; a
          // Permissions with four null flags therefore also reads back as null.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    this.__deletionAdapterOfCalendarLink = new EntityDeletionOrUpdateAdapter<CalendarLink>(__db) {
      @Override
      public String createQuery() {
        // The delete key is the pair calendar_id and user_id, so removing one user's link to a
        // calendar leaves other users' links to the same calendar in place.
        return "DELETE FROM `calendar_links` WHERE `calendar_id` = ? AND `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarLink value) {
        // A null id binds NULL, and since a comparison with NULL is never true in SQL, a
        // CalendarLink with a null calendar id or null user id deletes nothing.
        if (value.getCalendarId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCalendarId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every link row for all users at once; rows in the calendars table are left
        // untouched.
        final String _query = "DELETE FROM calendar_links";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelatedCalendars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes calendars, not links: the subquery collects every calendar id linked to the
        // bound user, and those calendars go even if other users link to them too. The links
        // themselves remain, and because the subquery reads calendar_links, calling this after
        // that user's links have been deleted matches nothing and removes no calendars.
        final String _query = "DELETE\n"
                + "                    FROM calendars\n"
                + "                    WHERE calendar_id IN (\n"
                + "                                        SELECT calendar_id\n"
                + "                                        FROM calendar_links\n"
                + "                                        WHERE calendar_links.user_id = ?)";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces a batch of links as one unit: if any row fails, the exception skips
   * setTransactionSuccessful and endTransaction rolls back every row already written during this
   * call.
   */
  @Override
  public void insert(List<CalendarLink> calendarLinks) {
    // Throws when called from inside a suspending, coroutine-based transaction, where a blocking
    // call like this one is not allowed; the same guard precedes the other blocking methods of
    // this class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its compiled INSERT once per list element; an empty list
      // executes nothing and the transaction commits with no change.
      __insertionAdapterOfCalendarLink.insert(calendarLinks);
      // Marking success must be the last step inside try; endTransaction commits only if this line
      // ran and otherwise rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether insert succeeded or threw, so the transaction opened above is closed on every
      // path out of the method.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed link by its calendar_id and user_id pair inside one transaction, so a
   * failure part way leaves none of the listed rows removed.
   */
  @Override
  public void delete(List<CalendarLink> calendarLinks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the prepared DELETE once per element, reusing one
      // compiled statement for the whole list; an empty list executes nothing.
      __deletionAdapterOfCalendarLink.handleMultiple(calendarLinks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs form of the list delete with the same transaction rules; calling it with no arguments
   * passes an empty array and deletes nothing.
   */
  @Override
  public void delete(CalendarLink... calendarLinks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCalendarLink.handleMultiple(calendarLinks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the body declared on CalendarLinkDao in one transaction, so every statement it issues
   * for this user id commits together or rolls back together when an exception escapes.
   */
  @Override
  public void invalidateMyCalendars(String userId) {
    __db.beginTransaction();
    try {
      // The body receives this instance, so any table access it performs goes back through the
      // methods of this class and therefore through the same database and transaction.
      CalendarLinkDao.DefaultImpls.invalidateMyCalendars(this, userId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the upsert body declared on CalendarLinkDao inside one transaction. Write methods of this
   * class called from within it begin nested transactions, and with Android SQLite those nested
   * ones only commit when this outer transaction does; a failure in any of them rolls back the
   * whole upsert.
   */
  @Override
  public void upsert(Iterable<CalendarLink> calendarLinks) {
    __db.beginTransaction();
    try {
      CalendarLinkDao.DefaultImpls.upsert(this, calendarLinks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties calendar_links inside a transaction using the reused statement held in the field
   * above.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and returned only in the finally
    // block after the transaction ends, so it is handed back for reuse even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows; this method does not pass it on,
      // so callers cannot tell an empty table from a cleared one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes the calendars reached through one user's links; a null user id binds NULL and, since
   * user_id = NULL is never true, deletes nothing.
   */
  @Override
  public void deleteRelatedCalendars(String userId) {
    __db.assertNotSuspendingTransaction();
    // The user id is bound on the acquired statement before the transaction begins, and the
    // statement is held until the finally block releases it after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelatedCalendars.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRelatedCalendars.release(_stmt);
    }
  }

  /**
   * Watches the followed calendars of one user. The returned LiveData runs the query when it
   * becomes active and again whenever calendars or calendar_links is invalidated, delivering a
   * newly built list each time instead of editing the previous one.
   */
  @Override
  public LiveData<List<Calendar>> getAllFollowedCalendarsLiveData(final String userId) {
    // Keeps calendars the user links to whose last_action_type is create or update, so calendars
    // carrying any other value, such as delete, are left out. The query adds a constant column
    // is_followed with value 1 to each row, and rows with a NULL order sort first because SQLite
    // places NULL below every other value in ascending order.
    final String _sql = "\n"
            + "        SELECT * , 1\n"
            + "        AS is_followed\n"
            + "        FROM calendars\n"
            + "        WHERE calendars.calendar_id IN (\n"
            + "            SELECT calendar_id\n"
            + "            FROM calendar_links\n"
            + "            WHERE calendar_links.user_id = ?)\n"
            + "             AND (calendars.last_action_type == \"create\" OR calendars.last_action_type == \"update\")\n"
            + "        ORDER BY `order` ASC\n"
            + "        ";
    // The 1 is the number of bind slots; this pooled query object stays alive until finalize below
    // because the LiveData may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The table list decides when the query re-runs: any change to either table triggers a fresh
    // query, even one that does not touch this user's rows. The false argument means each run is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"calendars","calendar_links"}, false, new Callable<List<Calendar>>() {
      @Override
      public List<Calendar> call() throws Exception {
        // Each run opens a new cursor on the same bound statement; false asks for no copy of the
        // cursor and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop; if a name is
          // missing from the cursor, getColumnIndexOrThrow throws instead of letting a later read
          // use a wrong position.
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
          final int _cursorIndexOfRsvpMaxActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_max_action_date");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
          final int _cursorIndexOfCroppedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_url");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommended");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfMyRating = CursorUtil.getColumnIndexOrThrow(_cursor, "my_rating");
          // The embedded permission columns of calendars carry a default_permission_ prefix,
          // unlike the plain can_add, can_edit, can_share and can_view columns of calendar_links,
          // so the two tables' permission values never share a column name.
          final int _cursorIndexOfCanAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_add");
          final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_edit");
          final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_share");
          final int _cursorIndexOfCanView = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_view");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfEnableChatPushNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_chat_push_notifications");
          final int _cursorIndexOfEnableEta = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_eta");
          final int _cursorIndexOfEnableNotices = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_notices");
          final int _cursorIndexOfIsFollowed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
          // Sized from the row count so the list need not grow while rows are added; an empty
          // cursor gives an empty list, never null.
          final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpCalendarId;
            _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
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
            // The stored text goes to the converter as read, including null when the column is
            // NULL; the Calendar receives whatever the converter returns for it.
            _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
            final Integer _tmpUsersCount;
            // users_count stays nullable: SQL NULL becomes a null Integer rather than 0, so an
            // unknown count and a count of zero remain distinct for the caller.
            if (_cursor.isNull(_cursorIndexOfUsersCount)) {
              _tmpUsersCount = null;
            } else {
              _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
            }
            // is_followed and is_owner become plain booleans: any non-zero integer reads as true
            // and zero as false, so 1 gives true, 0 gives false, and there is no null state for
            // these two fields.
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
            // Filters come back as an ArrayList built by the calendar converter from the stored
            // text of the filters column.
            _tmpFilters = __calendarTypeConverters.jsonToFilterArray(_tmp_3);
            final String _tmpLastActionType;
            _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
            final String _tmpActionDate;
            _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
            final String _tmpPastPageToken;
            _tmpPastPageToken = _cursor.getString(_cursorIndexOfPastPageToken);
            final String _tmpFuturePageToken;
            _tmpFuturePageToken = _cursor.getString(_cursorIndexOfFuturePageToken);
            final String _tmpLastInitialDate;
            _tmpLastInitialDate = _cursor.getString(_cursorIndexOfLastInitialDate);
            final String _tmpRsvpMaxActionDate;
            _tmpRsvpMaxActionDate = _cursor.getString(_cursorIndexOfRsvpMaxActionDate);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final int _tmpIsFollowed_1;
            _tmpIsFollowed_1 = _cursor.getInt(_cursorIndexOfIsFollowed_1);
            final CoverPhoto _tmpCoverPhoto;
            // CoverPhoto is built when at least one of its two URL columns is non-null. For
            // example cropped_url NULL with url set gives a CoverPhoto whose cropped URL is null,
            // while both NULL gives the Calendar a null cover photo.
            if (!(_cursor.isNull(_cursorIndexOfCroppedUrl) && _cursor.isNull(_cursorIndexOfUrl))) {
              final String _tmpCroppedUrl;
              _tmpCroppedUrl = _cursor.getString(_cursorIndexOfCroppedUrl);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
            }  else  {
              _tmpCoverPhoto = null;
            }
            final Ranking _tmpRanking;
            // Ranking is built only when at least one of its six columns is non-null; if all six
            // are NULL the Calendar gets a null Ranking instead of an object full of empty values.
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
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecommended);
              }
              // is_recommended keeps three states: NULL becomes null, 0 becomes false, and any
              // other integer becomes true, so a stored 2 also reads as true.
              _tmpIsRecommended = _tmp_4 == null ? null : _tmp_4 != 0;
              final Integer _tmpPosition;
              if (_cursor.isNull(_cursorIndexOfPosition)) {
                _tmpPosition = null;
              } else {
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              }
              final int _tmpMyRating;
              // my_rating is read with getInt and no isNull check, so unlike the other Ranking
              // fields it is a primitive int and cannot carry null into the Ranking.
              _tmpMyRating = _cursor.getInt(_cursorIndexOfMyRating);
              _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
            }  else  {
              _tmpRanking = null;
            }
            final Permissions _tmpPermissions;
            // Permissions follows the same all-NULL rule: with default_permission_can_add 1 and
            // the other three NULL the result is Permissions(true, null, null, null); with all
            // four NULL it is null.
            if (!(_cursor.isNull(_cursorIndexOfCanAdd) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanView))) {
              final Boolean _tmpCanAdd;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfCanAdd)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfCanAdd);
              }
              _tmpCanAdd = _tmp_5 == null ? null : _tmp_5 != 0;
              final Boolean _tmpCanEdit;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfCanEdit)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfCanEdit);
              }
              _tmpCanEdit = _tmp_6 == null ? null : _tmp_6 != 0;
              final Boolean _tmpCanShare;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfCanShare)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfCanShare);
              }
              _tmpCanShare = _tmp_7 == null ? null : _tmp_7 != 0;
              final Boolean _tmpCanView;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfCanView)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfCanView);
              }
              _tmpCanView = _tmp_8 == null ? null : _tmp_8 != 0;
              _tmpPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
            }  else  {
              _tmpPermissions = null;
            }
            final CalendarSettings _tmpSettings;
            // CalendarSettings groups order and three notification switches; a row with order 5
            // and the three switches NULL yields CalendarSettings(5, null, null, null), and all
            // four NULL gives null settings.
            if (!(_cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfEnableChatPushNotifications) && _cursor.isNull(_cursorIndexOfEnableEta) && _cursor.isNull(_cursorIndexOfEnableNotices))) {
              final Integer _tmpOrder;
              if (_cursor.isNull(_cursorIndexOfOrder)) {
                _tmpOrder = null;
              } else {
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              }
              final Boolean _tmpEnableChatPushNotifications;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
              }
              _tmpEnableChatPushNotifications = _tmp_9 == null ? null : _tmp_9 != 0;
              final Boolean _tmpEnableEta;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfEnableEta)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfEnableEta);
              }
              _tmpEnableEta = _tmp_10 == null ? null : _tmp_10 != 0;
              final Boolean _tmpEnableNotices;
              final Integer _tmp_11;
              if (_cursor.isNull(_cursorIndexOfEnableNotices)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfEnableNotices);
              }
              _tmpEnableNotices = _tmp_11 == null ? null : _tmp_11 != 0;
              _tmpSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableEta,_tmpEnableNotices);
            }  else  {
              _tmpSettings = null;
            }
            // The constructor receives the embedded objects already assembled, and its argument
            // order differs from the cursor's column order, so each value is passed through the
            // variable that holds it rather than by position in the row.
            final Calendar _item = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxActionDate,_tmpChatId);
            final Integer _tmpDiscoverOrder;
            if (_cursor.isNull(_cursorIndexOfDiscoverOrder)) {
              _tmpDiscoverOrder = null;
            } else {
              _tmpDiscoverOrder = _cursor.getInt(_cursorIndexOfDiscoverOrder);
            }
            // discover_order and org_order are not constructor parameters; they are set afterwards
            // through setters, and a NULL column leaves the field null.
            _item.setDiscoverOrder(_tmpDiscoverOrder);
            final Integer _tmpOrgOrder;
            if (_cursor.isNull(_cursorIndexOfOrgOrder)) {
              _tmpOrgOrder = null;
            } else {
              _tmpOrgOrder = _cursor.getInt(_cursorIndexOfOrgOrder);
            }
            _item.setOrgOrder(_tmpOrgOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement itself must survive for later
          // re-runs of the same LiveData.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once this callable is garbage collected, which can only
        // happen after the LiveData holding it is no longer referenced.
        _statement.release();
      }
    });
  }

  /**
   * Watches calendars the user may add to: only links with can_add = 1 count, so an owner link
   * whose can_add is 0 or NULL leaves its calendar out. Unlike the followed queries there is no
   * last_action_type filter and no constant is_followed column.
   */
  @Override
  public LiveData<List<Calendar>> loadAllLinkableCalendars(final String userId) {
    // can_add = 1 excludes NULL as well as 0, since comparing NULL with 1 is not true; the result
    // is ordered by order ascending with NULL orders first.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM calendars\n"
            + "        WHERE calendars.calendar_id IN (\n"
            + "            SELECT calendar_id\n"
            + "            FROM calendar_links\n"
            + "            WHERE calendar_links.user_id = ?\n"
            + "            AND calendar_links.can_add = 1)\n"
            + "        ORDER BY `order` ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Re-runs on changes to either joined table, exactly as the followed-calendars LiveData does.
    return __db.getInvalidationTracker().createLiveData(new String[]{"calendars","calendar_links"}, false, new Callable<List<Calendar>>() {
      @Override
      public List<Calendar> call() throws Exception {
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
          // Here is_followed can only come from the calendars table itself, because this SELECT
          // adds no constant column; the value is whatever that row stores, not a fixed 1.
          final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
          final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
          final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
          final int _cursorIndexOfPastPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "past_page_token");
          final int _cursorIndexOfFuturePageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "future_page_token");
          final int _cursorIndexOfLastInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_initial_date");
          final int _cursorIndexOfRsvpMaxActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_max_action_date");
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
          final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpCalendarId;
            _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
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
            final String _tmpPastPageToken;
            _tmpPastPageToken = _cursor.getString(_cursorIndexOfPastPageToken);
            final String _tmpFuturePageToken;
            _tmpFuturePageToken = _cursor.getString(_cursorIndexOfFuturePageToken);
            final String _tmpLastInitialDate;
            _tmpLastInitialDate = _cursor.getString(_cursorIndexOfLastInitialDate);
            final String _tmpRsvpMaxActionDate;
            _tmpRsvpMaxActionDate = _cursor.getString(_cursorIndexOfRsvpMaxActionDate);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final CoverPhoto _tmpCoverPhoto;
            // Each embedded object below uses the same rule as the followed query: it is built
            // from its columns only when they are not all NULL, and otherwise left null.
            if (!(_cursor.isNull(_cursorIndexOfCroppedUrl) && _cursor.isNull(_cursorIndexOfUrl))) {
              final String _tmpCroppedUrl;
              _tmpCroppedUrl = _cursor.getString(_cursorIndexOfCroppedUrl);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
            }  else  {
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
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecommended);
              }
              _tmpIsRecommended = _tmp_4 == null ? null : _tmp_4 != 0;
              final Integer _tmpPosition;
              if (_cursor.isNull(_cursorIndexOfPosition)) {
                _tmpPosition = null;
              } else {
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              }
              final int _tmpMyRating;
              _tmpMyRating = _cursor.getInt(_cursorIndexOfMyRating);
              _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
            }  else  {
              _tmpRanking = null;
            }
            final Permissions _tmpPermissions;
            if (!(_cursor.isNull(_cursorIndexOfCanAdd) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanView))) {
              final Boolean _tmpCanAdd;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfCanAdd)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfCanAdd);
              }
              _tmpCanAdd = _tmp_5 == null ? null : _tmp_5 != 0;
              final Boolean _tmpCanEdit;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfCanEdit)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfCanEdit);
              }
              _tmpCanEdit = _tmp_6 == null ? null : _tmp_6 != 0;
              final Boolean _tmpCanShare;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfCanShare)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfCanShare);
              }
              _tmpCanShare = _tmp_7 == null ? null : _tmp_7 != 0;
              final Boolean _tmpCanView;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfCanView)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfCanView);
              }
              _tmpCanView = _tmp_8 == null ? null : _tmp_8 != 0;
              _tmpPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
            }  else  {
              _tmpPermissions = null;
            }
            final CalendarSettings _tmpSettings;
            if (!(_cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfEnableChatPushNotifications) && _cursor.isNull(_cursorIndexOfEnableEta) && _cursor.isNull(_cursorIndexOfEnableNotices))) {
              final Integer _tmpOrder;
              if (_cursor.isNull(_cursorIndexOfOrder)) {
                _tmpOrder = null;
              } else {
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              }
              final Boolean _tmpEnableChatPushNotifications;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
              }
              _tmpEnableChatPushNotifications = _tmp_9 == null ? null : _tmp_9 != 0;
              final Boolean _tmpEnableEta;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfEnableEta)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfEnableEta);
              }
              _tmpEnableEta = _tmp_10 == null ? null : _tmp_10 != 0;
              final Boolean _tmpEnableNotices;
              final Integer _tmp_11;
              if (_cursor.isNull(_cursorIndexOfEnableNotices)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfEnableNotices);
              }
              _tmpEnableNotices = _tmp_11 == null ? null : _tmp_11 != 0;
              _tmpSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableEta,_tmpEnableNotices);
            }  else  {
              _tmpSettings = null;
            }
            final Calendar _item = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxActionDate,_tmpChatId);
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
            _item.setOrgOrder(_tmpOrgOrder);
            _result.add(_item);
          }
          // An empty result reaches observers as an empty list, never as null.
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

  /**
   * Returns a factory rather than data: each create call makes a LimitOffsetDataSource that pages
   * through the followed-calendars query. The user id is bound once here, so every data source the
   * factory creates shares that one statement and that user id.
   */
  @Override
  public DataSource.Factory<Integer, Calendar> getAllFollowedCalendarsDataSource(
      final String userId) {
    // Same selection and order as getAllFollowedCalendarsLiveData, so the paged and LiveData views
    // list the same calendars in the same sequence.
    final String _sql = "\n"
            + "        SELECT * , 1\n"
            + "        AS is_followed\n"
            + "        FROM calendars\n"
            + "        WHERE calendars.calendar_id IN (\n"
            + "            SELECT calendar_id\n"
            + "            FROM calendar_links\n"
            + "            WHERE calendar_links.user_id = ?)\n"
            + "        AND (calendars.last_action_type == \"create\" OR calendars.last_action_type == \"update\")\n"
            + "        ORDER BY `order` ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, Calendar>() {
      @Override
      public LimitOffsetDataSource<Calendar> create() {
        // The data source wraps the query with a row count and LIMIT/OFFSET windows and watches
        // both tables; a change invalidates it, and the paging library then asks this factory for
        // a new one.
        return new LimitOffsetDataSource<Calendar>(__db, _statement, false, new String[]{"calendars","calendar_links"}) {
          @Override
          protected List<Calendar> convertRows(Cursor cursor) {
            final int _cursorIndexOfDiscoverOrder = CursorUtil.getColumnIndexOrThrow(cursor, "discover_order");
            final int _cursorIndexOfOrgOrder = CursorUtil.getColumnIndexOrThrow(cursor, "org_order");
            final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(cursor, "calendar_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(cursor, "details");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
            final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(cursor, "users_count");
            final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(cursor, "is_followed");
            final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "is_owner");
            final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(cursor, "filters");
            final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(cursor, "last_action_type");
            final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(cursor, "action_date");
            final int _cursorIndexOfPastPageToken = CursorUtil.getColumnIndexOrThrow(cursor, "past_page_token");
            final int _cursorIndexOfFuturePageToken = CursorUtil.getColumnIndexOrThrow(cursor, "future_page_token");
            final int _cursorIndexOfLastInitialDate = CursorUtil.getColumnIndexOrThrow(cursor, "last_initial_date");
            final int _cursorIndexOfRsvpMaxActionDate = CursorUtil.getColumnIndexOrThrow(cursor, "rsvp_max_action_date");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
            final int _cursorIndexOfCroppedUrl = CursorUtil.getColumnIndexOrThrow(cursor, "cropped_url");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(cursor, "is_recommended");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            final int _cursorIndexOfMyRating = CursorUtil.getColumnIndexOrThrow(cursor, "my_rating");
            final int _cursorIndexOfCanAdd = CursorUtil.getColumnIndexOrThrow(cursor, "default_permission_can_add");
            final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(cursor, "default_permission_can_edit");
            final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(cursor, "default_permission_can_share");
            final int _cursorIndexOfCanView = CursorUtil.getColumnIndexOrThrow(cursor, "default_permission_can_view");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            final int _cursorIndexOfEnableChatPushNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "enable_chat_push_notifications");
            final int _cursorIndexOfEnableEta = CursorUtil.getColumnIndexOrThrow(cursor, "enable_eta");
            final int _cursorIndexOfEnableNotices = CursorUtil.getColumnIndexOrThrow(cursor, "enable_notices");
            final int _cursorIndexOfIsFollowed_1 = CursorUtil.getColumnIndexOrThrow(cursor, "is_followed");
            // A window with no rows gives an empty list.
            final List<Calendar> _result = new ArrayList<Calendar>(cursor.getCount());
            while(cursor.moveToNext()) {
              final String _tmpCalendarId;
              _tmpCalendarId = cursor.getString(_cursorIndexOfCalendarId);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final String _tmpDetails;
              _tmpDetails = cursor.getString(_cursorIndexOfDetails);
              final String _tmpColor;
              _tmpColor = cursor.getString(_cursorIndexOfColor);
              final String _tmpVisibility;
              _tmpVisibility = cursor.getString(_cursorIndexOfVisibility);
              final List<Attachment> _tmpAttachments;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfAttachments);
              _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
              final Integer _tmpUsersCount;
              if (cursor.isNull(_cursorIndexOfUsersCount)) {
                _tmpUsersCount = null;
              } else {
                _tmpUsersCount = cursor.getInt(_cursorIndexOfUsersCount);
              }
              final boolean _tmpIsFollowed;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsFollowed);
              _tmpIsFollowed = _tmp_1 != 0;
              final boolean _tmpIsOwner;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsOwner);
              _tmpIsOwner = _tmp_2 != 0;
              final ArrayList<Filter> _tmpFilters;
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfFilters);
              _tmpFilters = __calendarTypeConverters.jsonToFilterArray(_tmp_3);
              final String _tmpLastActionType;
              _tmpLastActionType = cursor.getString(_cursorIndexOfLastActionType);
              final String _tmpActionDate;
              _tmpActionDate = cursor.getString(_cursorIndexOfActionDate);
              final String _tmpPastPageToken;
              _tmpPastPageToken = cursor.getString(_cursorIndexOfPastPageToken);
              final String _tmpFuturePageToken;
              _tmpFuturePageToken = cursor.getString(_cursorIndexOfFuturePageToken);
              final String _tmpLastInitialDate;
              _tmpLastInitialDate = cursor.getString(_cursorIndexOfLastInitialDate);
              final String _tmpRsvpMaxActionDate;
              _tmpRsvpMaxActionDate = cursor.getString(_cursorIndexOfRsvpMaxActionDate);
              final String _tmpChatId;
              _tmpChatId = cursor.getString(_cursorIndexOfChatId);
              final int _tmpIsFollowed_1;
              _tmpIsFollowed_1 = cursor.getInt(_cursorIndexOfIsFollowed_1);
              final CoverPhoto _tmpCoverPhoto;
              if (!(cursor.isNull(_cursorIndexOfCroppedUrl) && cursor.isNull(_cursorIndexOfUrl))) {
                final String _tmpCroppedUrl;
                _tmpCroppedUrl = cursor.getString(_cursorIndexOfCroppedUrl);
                final String _tmpUrl;
                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
              }  else  {
                _tmpCoverPhoto = null;
              }
              final Ranking _tmpRanking;
              if (!(cursor.isNull(_cursorIndexOfRank) && cursor.isNull(_cursorIndexOfActivity) && cursor.isNull(_cursorIndexOfRating) && cursor.isNull(_cursorIndexOfIsRecommended) && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(_cursorIndexOfMyRating))) {
                final Double _tmpRank;
                if (cursor.isNull(_cursorIndexOfRank)) {
                  _tmpRank = null;
                } else {
                  _tmpRank = cursor.getDouble(_cursorIndexOfRank);
                }
                final Integer _tmpActivity;
                if (cursor.isNull(_cursorIndexOfActivity)) {
                  _tmpActivity = null;
                } else {
                  _tmpActivity = cursor.getInt(_cursorIndexOfActivity);
                }
                final Float _tmpRating;
                if (cursor.isNull(_cursorIndexOfRating)) {
                  _tmpRating = null;
                } else {
                  _tmpRating = cursor.getFloat(_cursorIndexOfRating);
                }
                final Boolean _tmpIsRecommended;
                final Integer _tmp_4;
                if (cursor.isNull(_cursorIndexOfIsRecommended)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = cursor.getInt(_cursorIndexOfIsRecommended);
                }
                _tmpIsRecommended = _tmp_4 == null ? null : _tmp_4 != 0;
                final Integer _tmpPosition;
                if (cursor.isNull(_cursorIndexOfPosition)) {
                  _tmpPosition = null;
                } else {
                  _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
                }
                final int _tmpMyRating;
                _tmpMyRating = cursor.getInt(_cursorIndexOfMyRating);
                _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
              }  else  {
                _tmpRanking = null;
              }
              final Permissions _tmpPermissions;
              if (!(cursor.isNull(_cursorIndexOfCanAdd) && cursor.isNull(_cursorIndexOfCanEdit) && cursor.isNull(_cursorIndexOfCanShare) && cursor.isNull(_cursorIndexOfCanView))) {
                final Boolean _tmpCanAdd;
                final Integer _tmp_5;
                if (cursor.isNull(_cursorIndexOfCanAdd)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = cursor.getInt(_cursorIndexOfCanAdd);
                }
                _tmpCanAdd = _tmp_5 == null ? null : _tmp_5 != 0;
                final Boolean _tmpCanEdit;
                final Integer _tmp_6;
                if (cursor.isNull(_cursorIndexOfCanEdit)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = cursor.getInt(_cursorIndexOfCanEdit);
                }
                _tmpCanEdit = _tmp_6 == null ? null : _tmp_6 != 0;
                final Boolean _tmpCanShare;
                final Integer _tmp_7;
                if (cursor.isNull(_cursorIndexOfCanShare)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = cursor.getInt(_cursorIndexOfCanShare);
                }
                _tmpCanShare = _tmp_7 == null ? null : _tmp_7 != 0;
                final Boolean _tmpCanView;
                final Integer _tmp_8;
                if (cursor.isNull(_cursorIndexOfCanView)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = cursor.getInt(_cursorIndexOfCanView);
                }
                _tmpCanView = _tmp_8 == null ? null : _tmp_8 != 0;
                _tmpPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
              }  else  {
                _tmpPermissions = null;
              }
              final CalendarSettings _tmpSettings;
              if (!(cursor.isNull(_cursorIndexOfOrder) && cursor.isNull(_cursorIndexOfEnableChatPushNotifications) && cursor.isNull(_cursorIndexOfEnableEta) && cursor.isNull(_cursorIndexOfEnableNotices))) {
                final Integer _tmpOrder;
                if (cursor.isNull(_cursorIndexOfOrder)) {
                  _tmpOrder = null;
                } else {
                  _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
                }
                final Boolean _tmpEnableChatPushNotifications;
                final Integer _tmp_9;
                if (cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
                }
                _tmpEnableChatPushNotifications = _tmp_9 == null ? null : _tmp_9 != 0;
                final Boolean _tmpEnableEta;
                final Integer _tmp_10;
                if (cursor.isNull(_cursorIndexOfEnableEta)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = cursor.getInt(_cursorIndexOfEnableEta);
                }
                _tmpEnableEta = _tmp_10 == null ? null : _tmp_10 != 0;
                final Boolean _tmpEnableNotices;
                final Integer _tmp_11;
                if (cursor.isNull(_cursorIndexOfEnableNotices)) {
                  _tmp_11 = null;
                } else {
                  _tmp_11 = cursor.getInt(_cursorIndexOfEnableNotices);
                }
                _tmpEnableNotices = _tmp_11 == null ? null : _tmp_11 != 0;
                _tmpSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableEta,_tmpEnableNotices);
              }  else  {
                _tmpSettings = null;
              }
              final Calendar _item = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxActionDate,_tmpChatId);
              final Integer _tmpDiscoverOrder;
              if (cursor.isNull(_cursorIndexOfDiscoverOrder)) {
                _tmpDiscoverOrder = null;
              } else {
                _tmpDiscoverOrder = cursor.getInt(_cursorIndexOfDiscoverOrder);
              }
              _item.setDiscoverOrder(_tmpDiscoverOrder);
              final Integer _tmpOrgOrder;
              if (cursor.isNull(_cursorIndexOfOrgOrder)) {
                _tmpOrgOrder = null;
              } else {
                _tmpOrgOrder = cursor.getInt(_cursorIndexOfOrgOrder);
              }
              _item.setOrgOrder(_tmpOrgOrder);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Blocking search over the user's followed calendars by name; it runs on the caller's thread and
   * returns the complete list at once, with no change tracking.
   */
  @Override
  public List<Calendar> getAllFollowedCalendarsList(final String userId, final String pattern) {
    // LIKE matches the bound pattern as given, so callers supply the wildcards: a pattern of
    // %team% matches any name containing team, while team alone matches only that whole name, with
    // ASCII letters compared without regard to case.
    final String _sql = "\n"
            + "        SELECT * , 1\n"
            + "        AS is_followed\n"
            + "        FROM calendars\n"
            + "        WHERE calendars.name LIKE ? AND calendars.calendar_id IN (\n"
            + "            SELECT calendar_id\n"
            + "            FROM calendar_links\n"
            + "            WHERE calendar_links.user_id = ?)\n"
            + "            AND (calendars.last_action_type == \"create\" OR calendars.last_action_type == \"update\")\n"
            + "        ORDER BY `order` ASC\n"
            + "        ";
    // Two bind slots: the pattern appears first in the SQL text, so it takes index 1 and the user
    // id takes index 2, the reverse of the method's parameter order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null pattern binds NULL, and name LIKE NULL is never true, so the result is then an empty
    // list.
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Checked before the query runs, so a call from inside a suspending transaction fails without
    // touching the database.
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
      final int _cursorIndexOfRsvpMaxActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_max_action_date");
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
      final int _cursorIndexOfIsFollowed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
      final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpCalendarId;
        _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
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
        final String _tmpPastPageToken;
        _tmpPastPageToken = _cursor.getString(_cursorIndexOfPastPageToken);
        final String _tmpFuturePageToken;
        _tmpFuturePageToken = _cursor.getString(_cursorIndexOfFuturePageToken);
        final String _tmpLastInitialDate;
        _tmpLastInitialDate = _cursor.getString(_cursorIndexOfLastInitialDate);
        final String _tmpRsvpMaxActionDate;
        _tmpRsvpMaxActionDate = _cursor.getString(_cursorIndexOfRsvpMaxActionDate);
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final int _tmpIsFollowed_1;
        _tmpIsFollowed_1 = _cursor.getInt(_cursorIndexOfIsFollowed_1);
        final CoverPhoto _tmpCoverPhoto;
        if (!(_cursor.isNull(_cursorIndexOfCroppedUrl) && _cursor.isNull(_cursorIndexOfUrl))) {
          final String _tmpCroppedUrl;
          _tmpCroppedUrl = _cursor.getString(_cursorIndexOfCroppedUrl);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
        }  else  {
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
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecommended);
          }
          _tmpIsRecommended = _tmp_4 == null ? null : _tmp_4 != 0;
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          final int _tmpMyRating;
          _tmpMyRating = _cursor.getInt(_cursorIndexOfMyRating);
          _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
        }  else  {
          _tmpRanking = null;
        }
        final Permissions _tmpPermissions;
        if (!(_cursor.isNull(_cursorIndexOfCanAdd) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanView))) {
          final Boolean _tmpCanAdd;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCanAdd)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfCanAdd);
          }
          _tmpCanAdd = _tmp_5 == null ? null : _tmp_5 != 0;
          final Boolean _tmpCanEdit;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCanEdit)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfCanEdit);
          }
          _tmpCanEdit = _tmp_6 == null ? null : _tmp_6 != 0;
          final Boolean _tmpCanShare;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCanShare)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanShare);
          }
          _tmpCanShare = _tmp_7 == null ? null : _tmp_7 != 0;
          final Boolean _tmpCanView;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfCanView)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfCanView);
          }
          _tmpCanView = _tmp_8 == null ? null : _tmp_8 != 0;
          _tmpPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
        }  else  {
          _tmpPermissions = null;
        }
        final CalendarSettings _tmpSettings;
        if (!(_cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfEnableChatPushNotifications) && _cursor.isNull(_cursorIndexOfEnableEta) && _cursor.isNull(_cursorIndexOfEnableNotices))) {
          final Integer _tmpOrder;
          if (_cursor.isNull(_cursorIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          }
          final Boolean _tmpEnableChatPushNotifications;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
          }
          _tmpEnableChatPushNotifications = _tmp_9 == null ? null : _tmp_9 != 0;
          final Boolean _tmpEnableEta;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfEnableEta)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfEnableEta);
          }
          _tmpEnableEta = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpEnableNotices;
          final Integer _tmp_11;
          if (_cursor.isNull(_cursorIndexOfEnableNotices)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfEnableNotices);
          }
          _tmpEnableNotices = _tmp_11 == null ? null : _tmp_11 != 0;
          _tmpSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableEta,_tmpEnableNotices);
        }  else  {
          _tmpSettings = null;
        }
        final Calendar _item = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxActionDate,_tmpChatId);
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
        _item.setOrgOrder(_tmpOrgOrder);
        _result.add(_item);
      }
      // An empty cursor returns an empty list.
      return _result;
    } finally {
      // Both the cursor and the pooled query are released here because nothing outlives this call,
      // unlike the LiveData paths, which keep their query until finalize.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists non-public calendars the user can add to, either because the link has can_add = 1 or
   * because the link marks the user as owner, in order ascending.
   */
  @Override
  public List<Calendar> getMyCalendarsWithAddPermissions(final String userId) {
    // Also requires create or update as last action and a visibility other than public. A calendar
    // whose visibility is NULL is excluded here and by the public variant below as well, since
    // both != and == against NULL are not true.
    final String _sql = "\n"
            + "        SELECT * , 1\n"
            + "        AS is_followed\n"
            + "        FROM calendars\n"
            + "        WHERE calendars.calendar_id IN (\n"
            + "            SELECT calendar_id\n"
            + "            FROM calendar_links\n"
            + "            WHERE calendar_links.user_id = ?\n"
            + "            AND (calendar_links.can_add = 1 OR calendar_links.is_owner = 1)\n"
            + "        )\n"
            + "             AND (calendars.last_action_type == \"create\" OR calendars.last_action_type == \"update\")\n"
            + "             AND (calendars.visibility != \"public\" )\n"
            + "        ORDER BY `order` ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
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
      final int _cursorIndexOfRsvpMaxActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_max_action_date");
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
      final int _cursorIndexOfIsFollowed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
      final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpCalendarId;
        _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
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
        final String _tmpPastPageToken;
        _tmpPastPageToken = _cursor.getString(_cursorIndexOfPastPageToken);
        final String _tmpFuturePageToken;
        _tmpFuturePageToken = _cursor.getString(_cursorIndexOfFuturePageToken);
        final String _tmpLastInitialDate;
        _tmpLastInitialDate = _cursor.getString(_cursorIndexOfLastInitialDate);
        final String _tmpRsvpMaxActionDate;
        _tmpRsvpMaxActionDate = _cursor.getString(_cursorIndexOfRsvpMaxActionDate);
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final int _tmpIsFollowed_1;
        _tmpIsFollowed_1 = _cursor.getInt(_cursorIndexOfIsFollowed_1);
        final CoverPhoto _tmpCoverPhoto;
        if (!(_cursor.isNull(_cursorIndexOfCroppedUrl) && _cursor.isNull(_cursorIndexOfUrl))) {
          final String _tmpCroppedUrl;
          _tmpCroppedUrl = _cursor.getString(_cursorIndexOfCroppedUrl);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
        }  else  {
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
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecommended);
          }
          _tmpIsRecommended = _tmp_4 == null ? null : _tmp_4 != 0;
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          final int _tmpMyRating;
          _tmpMyRating = _cursor.getInt(_cursorIndexOfMyRating);
          _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
        }  else  {
          _tmpRanking = null;
        }
        final Permissions _tmpPermissions;
        if (!(_cursor.isNull(_cursorIndexOfCanAdd) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanView))) {
          final Boolean _tmpCanAdd;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCanAdd)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfCanAdd);
          }
          _tmpCanAdd = _tmp_5 == null ? null : _tmp_5 != 0;
          final Boolean _tmpCanEdit;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCanEdit)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfCanEdit);
          }
          _tmpCanEdit = _tmp_6 == null ? null : _tmp_6 != 0;
          final Boolean _tmpCanShare;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCanShare)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanShare);
          }
          _tmpCanShare = _tmp_7 == null ? null : _tmp_7 != 0;
          final Boolean _tmpCanView;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfCanView)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfCanView);
          }
          _tmpCanView = _tmp_8 == null ? null : _tmp_8 != 0;
          _tmpPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
        }  else  {
          _tmpPermissions = null;
        }
        final CalendarSettings _tmpSettings;
        if (!(_cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfEnableChatPushNotifications) && _cursor.isNull(_cursorIndexOfEnableEta) && _cursor.isNull(_cursorIndexOfEnableNotices))) {
          final Integer _tmpOrder;
          if (_cursor.isNull(_cursorIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          }
          final Boolean _tmpEnableChatPushNotifications;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
          }
          _tmpEnableChatPushNotifications = _tmp_9 == null ? null : _tmp_9 != 0;
          final Boolean _tmpEnableEta;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfEnableEta)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfEnableEta);
          }
          _tmpEnableEta = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpEnableNotices;
          final Integer _tmp_11;
          if (_cursor.isNull(_cursorIndexOfEnableNotices)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfEnableNotices);
          }
          _tmpEnableNotices = _tmp_11 == null ? null : _tmp_11 != 0;
          _tmpSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableEta,_tmpEnableNotices);
        }  else  {
          _tmpSettings = null;
        }
        // The is_owner value on each returned Calendar comes from the calendars row, not from the
        // link's is_owner that the subquery tested, because only calendars columns are selected.
        final Calendar _item = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxActionDate,_tmpChatId);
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
        _item.setOrgOrder(_tmpOrgOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counterpart of getMyCalendarsWithAddPermissions limited to public calendars; the two results
   * never share a calendar, because one requires visibility equal to public and the other requires
   * it to differ.
   */
  @Override
  public List<Calendar> getPublicCalendarsWithAddPermissions(final String userId) {
    // Only the visibility test differs from the previous query; the link conditions and the
    // create-or-update rule are the same.
    final String _sql = "\n"
            + "        SELECT * , 1\n"
            + "        AS is_followed\n"
            + "        FROM calendars\n"
            + "        WHERE calendars.calendar_id IN (\n"
            + "            SELECT calendar_id\n"
            + "            FROM calendar_links\n"
            + "            WHERE calendar_links.user_id = ?\n"
            + "            AND (calendar_links.can_add = 1 OR calendar_links.is_owner = 1)\n"
            + "        )\n"
            + "             AND (calendars.last_action_type == \"create\" OR calendars.last_action_type == \"update\")\n"
            + "             AND (calendars.visibility == \"public\" )\n"
            + "        ORDER BY `order` ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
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
      final int _cursorIndexOfRsvpMaxActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_max_action_date");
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
      final int _cursorIndexOfIsFollowed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
      final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpCalendarId;
        _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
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
        final String _tmpPastPageToken;
        _tmpPastPageToken = _cursor.getString(_cursorIndexOfPastPageToken);
        final String _tmpFuturePageToken;
        _tmpFuturePageToken = _cursor.getString(_cursorIndexOfFuturePageToken);
        final String _tmpLastInitialDate;
        _tmpLastInitialDate = _cursor.getString(_cursorIndexOfLastInitialDate);
        final String _tmpRsvpMaxActionDate;
        _tmpRsvpMaxActionDate = _cursor.getString(_cursorIndexOfRsvpMaxActionDate);
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final int _tmpIsFollowed_1;
        _tmpIsFollowed_1 = _cursor.getInt(_cursorIndexOfIsFollowed_1);
        final CoverPhoto _tmpCoverPhoto;
        if (!(_cursor.isNull(_cursorIndexOfCroppedUrl) && _cursor.isNull(_cursorIndexOfUrl))) {
          final String _tmpCroppedUrl;
          _tmpCroppedUrl = _cursor.getString(_cursorIndexOfCroppedUrl);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
        }  else  {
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
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecommended);
          }
          _tmpIsRecommended = _tmp_4 == null ? null : _tmp_4 != 0;
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          final int _tmpMyRating;
          _tmpMyRating = _cursor.getInt(_cursorIndexOfMyRating);
          _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
        }  else  {
          _tmpRanking = null;
        }
        final Permissions _tmpPermissions;
        if (!(_cursor.isNull(_cursorIndexOfCanAdd) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanView))) {
          final Boolean _tmpCanAdd;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCanAdd)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfCanAdd);
          }
          _tmpCanAdd = _tmp_5 == null ? null : _tmp_5 != 0;
          final Boolean _tmpCanEdit;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCanEdit)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfCanEdit);
          }
          _tmpCanEdit = _tmp_6 == null ? null : _tmp_6 != 0;
          final Boolean _tmpCanShare;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCanShare)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanShare);
          }
          _tmpCanShare = _tmp_7 == null ? null : _tmp_7 != 0;
          final Boolean _tmpCanView;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfCanView)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfCanView);
          }
          _tmpCanView = _tmp_8 == null ? null : _tmp_8 != 0;
          _tmpPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
        }  else  {
          _tmpPermissions = null;
        }
        final CalendarSettings _tmpSettings;
        if (!(_cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfEnableChatPushNotifications) && _cursor.isNull(_cursorIndexOfEnableEta) && _cursor.isNull(_cursorIndexOfEnableNotices))) {
          final Integer _tmpOrder;
          if (_cursor.isNull(_cursorIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          }
          final Boolean _tmpEnableChatPushNotifications;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
          }
          _tmpEnableChatPushNotifications = _tmp_9 == null ? null : _tmp_9 != 0;
          final Boolean _tmpEnableEta;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfEnableEta)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfEnableEta);
          }
          _tmpEnableEta = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpEnableNotices;
          final Integer _tmp_11;
          if (_cursor.isNull(_cursorIndexOfEnableNotices)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfEnableNotices);
          }
          _tmpEnableNotices = _tmp_11 == null ? null : _tmp_11 != 0;
          _tmpSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableEta,_tmpEnableNotices);
        }  else  {
          _tmpSettings = null;
        }
        final Calendar _item = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxActionDate,_tmpChatId);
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
        _item.setOrgOrder(_tmpOrgOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Watches a single link by calendar id, ignoring rows whose last_action_type is delete. Only
   * calendar_id is matched, so if several users' links share that id, the first row the cursor
   * yields is the one delivered.
   */
  @Override
  public LiveData<CalendarLink> getCalendarLinkLive(final String calendarId) {
    // Rows with a NULL last_action_type are also left out, because NULL compared with != is not
    // true.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "            FROM calendar_links\n"
            + "            WHERE last_action_type != \"delete\"\n"
            + "            AND calendar_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    // Only calendar_links is watched, so changes to the calendars table alone do not re-run this
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"calendar_links"}, false, new Callable<CalendarLink>() {
      @Override
      public CalendarLink call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
          final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_personal");
          final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
          final int _cursorIndexOfCanAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "can_add");
          final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "can_edit");
          final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "can_share");
          final int _cursorIndexOfCanView = CursorUtil.getColumnIndexOrThrow(_cursor, "can_view");
          final CalendarLink _result;
          // With no matching row the LiveData delivers null rather than throwing.
          if(_cursor.moveToFirst()) {
            final String _tmpCalendarId;
            _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final Boolean _tmpIsOwner;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsOwner)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
            }
            // is_owner and is_personal keep their null state here, unlike the Calendar readers,
            // which read is_owner as a plain boolean.
            _tmpIsOwner = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsPersonal;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPersonal)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPersonal);
            }
            _tmpIsPersonal = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpLastActionType;
            _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
            final String _tmpActionDate;
            _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
            final Permissions _tmpPermissions;
            // Link permissions use the unprefixed can_ columns; all four NULL gives a null
            // Permissions, which is exactly what the insert adapter writes for a link without one.
            if (!(_cursor.isNull(_cursorIndexOfCanAdd) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanView))) {
              final Boolean _tmpCanAdd;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCanAdd)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanAdd);
              }
              _tmpCanAdd = _tmp_2 == null ? null : _tmp_2 != 0;
              final Boolean _tmpCanEdit;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCanEdit)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfCanEdit);
              }
              _tmpCanEdit = _tmp_3 == null ? null : _tmp_3 != 0;
              final Boolean _tmpCanShare;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCanShare)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfCanShare);
              }
              _tmpCanShare = _tmp_4 == null ? null : _tmp_4 != 0;
              final Boolean _tmpCanView;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfCanView)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfCanView);
              }
              _tmpCanView = _tmp_5 == null ? null : _tmp_5 != 0;
              _tmpPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
            }  else  {
              _tmpPermissions = null;
            }
            // The permission columns arrive already folded into one Permissions object, so the
            // link is built from seven values.
            _result = new CalendarLink(_tmpCalendarId,_tmpUserId,_tmpIsOwner,_tmpIsPersonal,_tmpLastActionType,_tmpActionDate,_tmpPermissions);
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

  /**
   * Watches the latest action date across the user's active calendars and active links, delivering
   * one string or null.
   */
  @Override
  public LiveData<String> loadLastActionDate(final String userId) {
    // The union gathers calendars.action_date for linked calendars marked create or update and
    // calendar_links.action_date for the user's links not marked delete; MAX then returns the
    // greatest of them. ?1 names the first parameter again, so one bound user id serves both
    // halves. The dates are compared as stored text, so the greatest string is the one returned.
    final String _sql = "SELECT MAX(AD.act_date)\n"
            + "                    FROM (SELECT calendars.action_date AS act_date\n"
            + "                            FROM calendars\n"
            + "                            WHERE calendars.calendar_id IN (SELECT calendar_id\n"
            + "                                                            FROM calendar_links\n"
            + "                                                            WHERE calendar_links.user_id = ?)\n"
            + "                            AND (calendars.last_action_type == \"create\" OR calendars.last_action_type == \"update\")\n"
            + "                          UNION ALL\n"
            + "                          SELECT calendar_links.action_date AS act_date\n"
            + "                            FROM calendar_links\n"
            + "                            WHERE calendar_links.user_id = ?1\n"
            + "                            AND calendar_links.last_action_type != \"delete\")\n"
            + "                            AS AD";
    // One bind slot even though the SQL names the parameter twice, because ? and ?1 both refer to
    // slot 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Both tables are watched because the maximum draws values from each of them.
    return __db.getInvalidationTracker().createLiveData(new String[]{"calendars","calendar_links"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // An aggregate query yields one row even when nothing matches, so moveToFirst succeeds;
          // column 0 is then NULL and getString returns null.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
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

  /**
   * Blocking form of loadLastActionDate with the same SQL, parameter sharing and null result, run
   * on the caller's thread.
   */
  @Override
  public String loadLastActionDateSync(final String userId) {
    final String _sql = "SELECT MAX(AD.act_date)\n"
            + "                    FROM (SELECT calendars.action_date AS act_date\n"
            + "                            FROM calendars\n"
            + "                             WHERE calendars.calendar_id IN (SELECT calendar_id\n"
            + "                                                             FROM calendar_links\n"
            + "                                                             WHERE calendar_links.user_id = ?)\n"
            + "                            AND (calendars.last_action_type == \"create\" OR calendars.last_action_type == \"update\")\n"
            + "                          UNION ALL\n"
            + "                          SELECT calendar_links.action_date AS act_date\n"
            + "                            FROM calendar_links\n"
            + "                            WHERE calendar_links.user_id = ?1\n"
            + "                            AND calendar_links.last_action_type != \"delete\") AS AD";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally so the pooled query returns to the pool even when reading the cursor
      // throws.
      _statement.release();
    }
  }

  /**
   * Finds the personal calendar of the user stored in the users table; no user id is passed in, so
   * the result depends only on what that table holds.
   */
  @Override
  public String getPersonalCalendarId() {
    // The subquery takes one users row with LIMIT 1 and no ORDER BY, so which user is chosen is
    // not fixed when the table holds several. An empty users table makes the subquery NULL, no
    // link matches, and the method returns null.
    final String _sql = "\n"
            + "        SELECT calendar_id\n"
            + "            FROM calendar_links\n"
            + "            WHERE calendar_links.user_id = (SELECT user_id FROM users LIMIT 1)\n"
            + "            AND is_personal = 1";
    // Zero bind slots: the user comes from the subquery rather than from a parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // When that user has more than one personal link, only the first row returned is used.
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
   * Blocking single-link lookup with the same filter as getCalendarLinkLive; it returns null when
   * no link with that calendar id remains outside the delete state.
   */
  @Override
  public CalendarLink getCalendarLink(final String calendarId) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "            FROM calendar_links\n"
            + "            WHERE last_action_type != \"delete\"\n"
            + "            AND calendar_id = ?";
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
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_personal");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final int _cursorIndexOfCanAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "can_add");
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "can_edit");
      final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "can_share");
      final int _cursorIndexOfCanView = CursorUtil.getColumnIndexOrThrow(_cursor, "can_view");
      final CalendarLink _result;
      // The row is mapped with the same null-preserving rules as the LiveData version, so both
      // paths return equal links for the same row.
      if(_cursor.moveToFirst()) {
        final String _tmpCalendarId;
        _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final Boolean _tmpIsOwner;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsPersonal;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsPersonal)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPersonal);
        }
        _tmpIsPersonal = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpLastActionType;
        _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        final String _tmpActionDate;
        _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        final Permissions _tmpPermissions;
        if (!(_cursor.isNull(_cursorIndexOfCanAdd) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanView))) {
          final Boolean _tmpCanAdd;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCanAdd)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanAdd);
          }
          _tmpCanAdd = _tmp_2 == null ? null : _tmp_2 != 0;
          final Boolean _tmpCanEdit;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCanEdit)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanEdit);
          }
          _tmpCanEdit = _tmp_3 == null ? null : _tmp_3 != 0;
          final Boolean _tmpCanShare;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfCanShare)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanShare);
          }
          _tmpCanShare = _tmp_4 == null ? null : _tmp_4 != 0;
          final Boolean _tmpCanView;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCanView)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfCanView);
          }
          _tmpCanView = _tmp_5 == null ? null : _tmp_5 != 0;
          _tmpPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
        }  else  {
          _tmpPermissions = null;
        }
        _result = new CalendarLink(_tmpCalendarId,_tmpUserId,_tmpIsOwner,_tmpIsPersonal,_tmpLastActionType,_tmpActionDate,_tmpPermissions);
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
   * Returns every link not marked delete, for all users; rows whose last_action_type is NULL are
   * left out too, since NULL != delete is not true.
   */
  @Override
  public List<CalendarLink> getAllCalendarLinks() {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "            FROM calendar_links\n"
            + "            WHERE last_action_type != \"delete\"\n"
            + "            ";
    // No bind slots, so the pooled query carries no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_personal");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final int _cursorIndexOfCanAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "can_add");
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "can_edit");
      final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "can_share");
      final int _cursorIndexOfCanView = CursorUtil.getColumnIndexOrThrow(_cursor, "can_view");
      // An empty table, or one holding only deleted links, yields an empty list.
      final List<CalendarLink> _result = new ArrayList<CalendarLink>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalendarLink _item;
        final String _tmpCalendarId;
        _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final Boolean _tmpIsOwner;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsPersonal;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsPersonal)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPersonal);
        }
        _tmpIsPersonal = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpLastActionType;
        _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        final String _tmpActionDate;
        _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        final Permissions _tmpPermissions;
        if (!(_cursor.isNull(_cursorIndexOfCanAdd) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanView))) {
          final Boolean _tmpCanAdd;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCanAdd)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanAdd);
          }
          _tmpCanAdd = _tmp_2 == null ? null : _tmp_2 != 0;
          final Boolean _tmpCanEdit;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCanEdit)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanEdit);
          }
          _tmpCanEdit = _tmp_3 == null ? null : _tmp_3 != 0;
          final Boolean _tmpCanShare;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfCanShare)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanShare);
          }
          _tmpCanShare = _tmp_4 == null ? null : _tmp_4 != 0;
          final Boolean _tmpCanView;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCanView)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfCanView);
          }
          _tmpCanView = _tmp_5 == null ? null : _tmp_5 != 0;
          _tmpPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
        }  else  {
          _tmpPermissions = null;
        }
        _item = new CalendarLink(_tmpCalendarId,_tmpUserId,_tmpIsOwner,_tmpIsPersonal,_tmpLastActionType,_tmpActionDate,_tmpPermissions);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches links for a list of calendar ids, for every user and whatever their last_action_type,
   * so links marked delete are returned as well.
   */
  @Override
  public List<CalendarLink> selectAllWithIds(final List<String> ids) {
    // The SQL text is built on each call because the number of placeholders depends on the size of
    // the id list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM calendar_links where calendar_id IN (");
    // ids must not be null, since size is called on it directly.
    final int _inputSize = ids.size();
    // appendPlaceholders writes one ? per id, separated by commas, so three ids produce IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The slot count equals the id count, so the acquired query has exactly as many slots as the
    // loop below binds.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1. A null id binds NULL and matches nothing,
    // and a repeated id does not repeat rows, because IN only tests membership.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_personal");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final int _cursorIndexOfCanAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "can_add");
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "can_edit");
      final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "can_share");
      final int _cursorIndexOfCanView = CursorUtil.getColumnIndexOrThrow(_cursor, "can_view");
      // Rows come back in whatever order the database yields them, not in the order of the id
      // list.
      final List<CalendarLink> _result = new ArrayList<CalendarLink>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalendarLink _item_1;
        final String _tmpCalendarId;
        _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final Boolean _tmpIsOwner;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsPersonal;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsPersonal)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPersonal);
        }
        _tmpIsPersonal = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpLastActionType;
        _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        final String _tmpActionDate;
        _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        final Permissions _tmpPermissions;
        if (!(_cursor.isNull(_cursorIndexOfCanAdd) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanView))) {
          final Boolean _tmpCanAdd;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCanAdd)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanAdd);
          }
          _tmpCanAdd = _tmp_2 == null ? null : _tmp_2 != 0;
          final Boolean _tmpCanEdit;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCanEdit)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanEdit);
          }
          _tmpCanEdit = _tmp_3 == null ? null : _tmp_3 != 0;
          final Boolean _tmpCanShare;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfCanShare)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanShare);
          }
          _tmpCanShare = _tmp_4 == null ? null : _tmp_4 != 0;
          final Boolean _tmpCanView;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCanView)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfCanView);
          }
          _tmpCanView = _tmp_5 == null ? null : _tmp_5 != 0;
          _tmpPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
        }  else  {
          _tmpPermissions = null;
        }
        // Each link is built with the same null-preserving flag and permission rules used by the
        // other link readers.
        _item_1 = new CalendarLink(_tmpCalendarId,_tmpUserId,_tmpIsOwner,_tmpIsPersonal,_tmpLastActionType,_tmpActionDate,_tmpPermissions);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
