/*
 * Stores calendars in the calendars table and reads them back as Calendar objects. The nested
 * CoverPhoto, Ranking, Permissions and CalendarSettings values are flattened into plain columns,
 * and attachments and filters go through two converter objects. Writes use insertion, deletion and
 * shared single-statement adapters that the constructor builds once, and each write runs in its
 * own transaction on the RoomDatabase passed in. Reads bind arguments into a pooled query, walk
 * the cursor, rebuild a nested object only when at least one of its columns is non-null, and set
 * the two order fields last. Both order columns use -1 as a marker that the list and search
 * queries filter out, and most reads compute is_followed from calendar_links instead of using the
 * stored column.
 */
package com.cyrivik.calendar;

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

import com.cyrivik.calendar.model.CalendarSettings;
import com.cyrivik.calendar.model.CoverPhoto;
import com.cyrivik.calendar.model.Filter;
import com.cyrivik.calendar.model.Ranking;
import com.cyrivik.calendar.model.db.Calendar;
import com.cyrivik.common.data.model.Attachment;
import com.cyrivik.common.data.model.AttachmentTypeConverters;
import com.cyrivik.events.model.db.SearchCalendarItem;
import com.cyrivik.user.model.api.Permissions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Both warning kinds are suppressed for the whole class, so a new unchecked cast or deprecated
 * call added anywhere in it will compile without a warning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarDao_Impl implements CalendarDao {
  // The single database that every adapter, shared statement, transaction and cursor in this class
  // runs against. It comes from the constructor and is captured by every anonymous adapter created
  // there.
  private final RoomDatabase __db;

  // One converter instance, reused by both insert adapters and every reader. It turns the
  // attachment list into the single attachments column on write and parses it back into a
  // List<Attachment> on read.
  private final AttachmentTypeConverters __attachmentTypeConverters = new AttachmentTypeConverters();

  // Converter for the filters column: filterArrayToJson on write and jsonToFilterArray on read.
  // The two must agree on the stored format, or a row written by one insert adapter will not read
  // back into the same filters.
  private final CalendarTypeConverters __calendarTypeConverters = new CalendarTypeConverters();

  // Used by both insert overloads. Because the statement is INSERT OR REPLACE, a row that
  // conflicts with an existing one is removed and written again, so every column takes the passed
  // Calendar's value. That includes page tokens, dates and the stored is_followed flag.
  private final EntityInsertionAdapter<Calendar> __insertionAdapterOfCalendar;

  // Used only by insertIgnore. It binds exactly like the REPLACE adapter but runs INSERT OR
  // IGNORE, so when a conflicting row already exists the stored row keeps all its values and the
  // new object is silently dropped.
  private final EntityInsertionAdapter<Calendar> __insertionAdapterOfCalendar_1;

  // Deletes by calendar_id alone. No other field of the passed Calendar is read, so a stale object
  // still removes the current row with that id.
  private final EntityDeletionOrUpdateAdapter<Calendar> __deletionAdapterOfCalendar;

  // Sets discover_order to -1 on every row. Because both public-list queries require
  // discover_order > -1, every calendar disappears from them until a new order is written.
  private final SharedSQLiteStatement __preparedStmtOfInvalidateDiscoverOrders;

  // The org counterpart: it sets org_order to -1 everywhere, hiding every row from
  // getOrganizationCalendars and searchOrganizationCalendars until new org orders arrive.
  private final SharedSQLiteStatement __preparedStmtOfInvalidateOrgOrders;

  // Plain single-row delete keyed by calendar_id. It is bound anew on each call to delete(String).
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Conditional delete whose SQL needs the same id in two places. deleteIfUnused binds it at both
  // positions.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIfUnused;

  // Changes only the rating column. The other five Ranking columns keep whatever the last insert
  // stored.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOverallRating;

  // Changes only my_rating, one of the six columns that make up the embedded Ranking.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMyRating;

  // Writes last_initial_date for one id. getLastInitialDate reads the same column back.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastInitialDate;

  // Writes past_page_token for one id, which getPastPageToken later returns.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePastPageToken;

  // Writes future_page_token for one id, paired with getFuturePageToken.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFuturePageToken;

  // Writes rsvp_max_action_date, the column that Calendar exposes as rsvpMaxDate on both write and
  // read.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRsvpMaxDate;

  // Builds every adapter and shared statement up front. Each object holds only its SQL text and,
  // where needed, its binding rules; the statement itself is compiled when first acquired, so
  // constructing the DAO does no database work.
  public CalendarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The REPLACE adapter. Its bind method maps one Calendar onto the 35 placeholders of the
    // statement below.
    this.__insertionAdapterOfCalendar = new EntityInsertionAdapter<Calendar>(__db) {
      @Override
      public String createQuery() {
        // The 35 columns appear in a fixed order, and placeholder N receives whatever bind stores
        // at index N. Adding, removing or reordering a column therefore means changing this list,
        // every later index in bind, and the copy in the IGNORE adapter.
        return "INSERT OR REPLACE INTO `calendars` (`discover_order`,`org_order`,`calendar_id`,`name`,`details`,`color`,`visibility`,`attachments`,`users_count`,`is_followed`,`is_owner`,`filters`,`last_action_type`,`action_date`,`past_page_token`,`future_page_token`,`last_initial_date`,`rsvp_max_action_date`,`chat_id`,`cropped_url`,`url`,`rank`,`activity`,`rating`,`is_recommended`,`position`,`my_rating`,`default_permission_can_add`,`default_permission_can_edit`,`default_permission_can_share`,`default_permission_can_view`,`order`,`enable_chat_push_notifications`,`enable_eta`,`enable_notices`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calendar value) {
        // The order fields are nullable Integers, and a missing value is stored as NULL. A NULL
        // order fails the > -1 test in the list queries, so such a calendar shows in neither paged
        // list until an order is assigned.
        if (value.getDiscoverOrder() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDiscoverOrder());
        }
        if (value.getOrgOrder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrgOrder());
        }
        // A null calendar_id is stored as NULL here rather than rejected. Any such row can never
        // be found or deleted by the id-based methods below, because "= NULL" matches nothing in
        // SQL.
        if (value.getCalendarId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCalendarId());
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
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getVisibility() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVisibility());
        }
        // Attachments pass through the converter before binding, and NULL is bound only when the
        // converter itself returns null. How an empty list is stored is therefore up to the
        // converter.
        final String _tmp;
        _tmp = __attachmentTypeConverters.attachmentToString(value.getAttachments());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getUsersCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUsersCount());
        }
        // isFollowed and isOwner are primitive booleans, so these two columns are never NULL from
        // this adapter: true binds 1 and false binds 0.
        final int _tmp_1;
        _tmp_1 = value.isFollowed() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOwner() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // Filters are serialized by the calendar converter. As with attachments, only a null
        // result from the converter stores NULL.
        final String _tmp_3;
        _tmp_3 = __calendarTypeConverters.filterArrayToJson(value.getFilters());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        if (value.getLastActionType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastActionType());
        }
        if (value.getActionDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActionDate());
        }
        if (value.getPastPageToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPastPageToken());
        }
        if (value.getFuturePageToken() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFuturePageToken());
        }
        if (value.getLastInitialDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLastInitialDate());
        }
        if (value.getRsvpMaxDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRsvpMaxDate());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getChatId());
        }
        // CoverPhoto is flattened into columns 20 and 21. A null CoverPhoto and one with both URLs
        // null store the same two NULLs, and every reader turns that pair back into a null
        // CoverPhoto. The distinction is lost on a round trip.
        final CoverPhoto _tmpCoverPhoto = value.getCoverPhoto();
        if (_tmpCoverPhoto != null) {
          if (_tmpCoverPhoto.getCroppedUrl() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpCoverPhoto.getCroppedUrl());
          }
          if (_tmpCoverPhoto.getUrl() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpCoverPhoto.getUrl());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // Ranking fills columns 22 to 27. rank and rating are bound as doubles, and activity and
        // position as longs.
        final Ranking _tmpRanking = value.getRanking();
        if (_tmpRanking != null) {
          if (_tmpRanking.getRank() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindDouble(22, _tmpRanking.getRank());
          }
          if (_tmpRanking.getActivity() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmpRanking.getActivity());
          }
          if (_tmpRanking.getRating() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindDouble(24, _tmpRanking.getRating());
          }
          // A nullable Boolean is mapped through an Integer so that null survives: Boolean.TRUE
          // binds 1, Boolean.FALSE binds 0, and null binds NULL. The same pattern repeats for
          // every Boolean below.
          final Integer _tmp_4;
          if (_tmpRanking.isRecommended() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpRanking.isRecommended() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_4);
          }
          if (_tmpRanking.getPosition() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpRanking.getPosition());
          }
          // myRating is a primitive int and is bound without a null check, so any non-null Ranking
          // leaves a value in my_rating. On read, that one non-null column is enough to rebuild a
          // Ranking even when the other five are NULL.
          stmt.bindLong(27, _tmpRanking.getMyRating());
        } else {
          // With no Ranking at all, all six columns, my_rating included, are stored as NULL.
          // Readers then return a null Ranking.
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // Default permissions take columns 28 to 31, each a nullable Boolean stored as 1, 0 or
        // NULL. A null Permissions object stores four NULLs.
        final Permissions _tmpDefaultPermissions = value.getDefaultPermissions();
        if (_tmpDefaultPermissions != null) {
          final Integer _tmp_5;
          if (_tmpDefaultPermissions.getCanAdd() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpDefaultPermissions.getCanAdd() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_5);
          }
          final Integer _tmp_6;
          if (_tmpDefaultPermissions.getCanEdit() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpDefaultPermissions.getCanEdit() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_6);
          }
          final Integer _tmp_7;
          if (_tmpDefaultPermissions.getCanShare() == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpDefaultPermissions.getCanShare() ? 1 : 0;
          }
          if (_tmp_7 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmp_7);
          }
          final Integer _tmp_8;
          if (_tmpDefaultPermissions.getCanView() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpDefaultPermissions.getCanView() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmp_8);
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // CalendarSettings fills columns 32 to 35. The first of these is named order, which is why
        // the SQL quotes it with backticks.
        final CalendarSettings _tmpCalendarSettings = value.getCalendarSettings();
        if (_tmpCalendarSettings != null) {
          if (_tmpCalendarSettings.getOrder() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmpCalendarSettings.getOrder());
          }
          final Integer _tmp_9;
          if (_tmpCalendarSettings.getEnableChatPushNotifications() == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _tmpCalendarSettings.getEnableChatPushNotifications() ? 1 : 0;
          }
          if (_tmp_9 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmp_9);
          }
          final Integer _tmp_10;
          if (_tmpCalendarSettings.getEnableETA() == null) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _tmpCalendarSettings.getEnableETA() ? 1 : 0;
          }
          if (_tmp_10 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmp_10);
          }
          final Integer _tmp_11;
          if (_tmpCalendarSettings.getEnableNotices() == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmpCalendarSettings.getEnableNotices() ? 1 : 0;
          }
          if (_tmp_11 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmp_11);
          }
        } else {
          // A null CalendarSettings leaves all four columns NULL. Readers treat that as no
          // settings, and the single-column getters such as getEnableETA then return null.
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    // The IGNORE adapter. Its bind body matches the REPLACE adapter line for line, so any change
    // to the column list or the bind indexes must be made in both places.
    this.__insertionAdapterOfCalendar_1 = new EntityInsertionAdapter<Calendar>(__db) {
      @Override
      public String createQuery() {
        // Same column list and placeholder count as the REPLACE statement; only the conflict
        // clause differs.
        return "INSERT OR IGNORE INTO `calendars` (`discover_order`,`org_order`,`calendar_id`,`name`,`details`,`color`,`visibility`,`attachments`,`users_count`,`is_followed`,`is_owner`,`filters`,`last_action_type`,`action_date`,`past_page_token`,`future_page_token`,`last_initial_date`,`rsvp_max_action_date`,`chat_id`,`cropped_url`,`url`,`rank`,`activity`,`rating`,`is_recommended`,`position`,`my_rating`,`default_permission_can_add`,`default_permission_can_edit`,`default_permission_can_share`,`default_permission_can_view`,`order`,`enable_chat_push_notifications`,`enable_eta`,`enable_notices`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calendar value) {
        if (value.getDiscoverOrder() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDiscoverOrder());
        }
        if (value.getOrgOrder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrgOrder());
        }
        if (value.getCalendarId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCalendarId());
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
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getVisibility() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVisibility());
        }
        final String _tmp;
        _tmp = __attachmentTypeConverters.attachmentToString(value.getAttachments());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getUsersCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUsersCount());
        }
        final int _tmp_1;
        _tmp_1 = value.isFollowed() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOwner() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final String _tmp_3;
        _tmp_3 = __calendarTypeConverters.filterArrayToJson(value.getFilters());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        if (value.getLastActionType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastActionType());
        }
        if (value.getActionDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActionDate());
        }
        if (value.getPastPageToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPastPageToken());
        }
        if (value.getFuturePageToken() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFuturePageToken());
        }
        if (value.getLastInitialDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLastInitialDate());
        }
        if (value.getRsvpMaxDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRsvpMaxDate());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getChatId());
        }
        // Same CoverPhoto flattening as the REPLACE adapter: both columns are NULL when the photo
        // is missing.
        final CoverPhoto _tmpCoverPhoto = value.getCoverPhoto();
        if (_tmpCoverPhoto != null) {
          if (_tmpCoverPhoto.getCroppedUrl() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpCoverPhoto.getCroppedUrl());
          }
          if (_tmpCoverPhoto.getUrl() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpCoverPhoto.getUrl());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        final Ranking _tmpRanking = value.getRanking();
        if (_tmpRanking != null) {
          if (_tmpRanking.getRank() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindDouble(22, _tmpRanking.getRank());
          }
          if (_tmpRanking.getActivity() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmpRanking.getActivity());
          }
          if (_tmpRanking.getRating() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindDouble(24, _tmpRanking.getRating());
          }
          final Integer _tmp_4;
          if (_tmpRanking.isRecommended() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpRanking.isRecommended() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_4);
          }
          if (_tmpRanking.getPosition() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpRanking.getPosition());
          }
          // The same unguarded primitive bind of myRating as in the REPLACE adapter, with the same
          // effect on reads.
          stmt.bindLong(27, _tmpRanking.getMyRating());
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        final Permissions _tmpDefaultPermissions = value.getDefaultPermissions();
        if (_tmpDefaultPermissions != null) {
          final Integer _tmp_5;
          if (_tmpDefaultPermissions.getCanAdd() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpDefaultPermissions.getCanAdd() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_5);
          }
          final Integer _tmp_6;
          if (_tmpDefaultPermissions.getCanEdit() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpDefaultPermissions.getCanEdit() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_6);
          }
          final Integer _tmp_7;
          if (_tmpDefaultPermissions.getCanShare() == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpDefaultPermissions.getCanShare() ? 1 : 0;
          }
          if (_tmp_7 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmp_7);
          }
          final Integer _tmp_8;
          if (_tmpDefaultPermissions.getCanView() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpDefaultPermissions.getCanView() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmp_8);
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        final CalendarSettings _tmpCalendarSettings = value.getCalendarSettings();
        if (_tmpCalendarSettings != null) {
          if (_tmpCalendarSettings.getOrder() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmpCalendarSettings.getOrder());
          }
          final Integer _tmp_9;
          if (_tmpCalendarSettings.getEnableChatPushNotifications() == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _tmpCalendarSettings.getEnableChatPushNotifications() ? 1 : 0;
          }
          if (_tmp_9 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmp_9);
          }
          final Integer _tmp_10;
          if (_tmpCalendarSettings.getEnableETA() == null) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _tmpCalendarSettings.getEnableETA() ? 1 : 0;
          }
          if (_tmp_10 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmp_10);
          }
          final Integer _tmp_11;
          if (_tmpCalendarSettings.getEnableNotices() == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmpCalendarSettings.getEnableNotices() ? 1 : 0;
          }
          if (_tmp_11 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmp_11);
          }
        } else {
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    // Deletion adapter keyed by id. Each Calendar in a batch is bound and run in turn.
    this.__deletionAdapterOfCalendar = new EntityDeletionOrUpdateAdapter<Calendar>(__db) {
      @Override
      public String createQuery() {
        // Only calendar_id is matched, so the WHERE clause needs just one placeholder.
        return "DELETE FROM `calendars` WHERE `calendar_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calendar value) {
        // A Calendar with a null id binds NULL, which matches no row, so it is skipped without
        // error.
        if (value.getCalendarId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCalendarId());
        }
      }
    };
    // Shared statement with no arguments. The same compiled statement serves every call to
    // invalidateDiscoverOrders.
    this.__preparedStmtOfInvalidateDiscoverOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so public and private rows alike receive -1. For example, rows
        // holding 0, 1 and 2 all become -1, and getNextDiscoverOrder then returns 0.
        final String _query = "UPDATE calendars SET discover_order = -1";
        return _query;
      }
    };
    this.__preparedStmtOfInvalidateOrgOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the discover version, this affects every row. After it, getOrganizationCalendars is
        // empty until org orders are rewritten.
        final String _query = "UPDATE calendars SET org_order = -1";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL argument makes the condition false for every row, so passing a null id deletes
        // nothing.
        final String _query = "DELETE FROM calendars WHERE calendar_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIfUnused = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All four conditions must hold together. The id must match, the count of calendar_links
        // rows for that same id must be above zero, is_owner must be 0, and visibility must be
        // exactly the lowercase text 'private'. Otherwise the statement changes nothing and raises
        // no error.
        final String _query = "DELETE FROM calendars\n"
                + "        WHERE calendar_id = ?\n"
                + "        AND ((SELECT COUNT(*) FROM calendar_links WHERE calendar_links.calendar_id = ?) > 0)\n"
                + "        AND is_owner = 0\n"
                + "        AND visibility = 'private'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOverallRating = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // rating is one of the Ranking columns. On a row stored with no Ranking, this update alone
        // makes the readers build a non-null Ranking whose other fields come from still-NULL
        // columns.
        final String _query = "UPDATE calendars SET rating = ? WHERE calendar_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMyRating = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // my_rating is also part of Ranking, so updating it can turn a previously null Ranking
        // into a non-null one on the next read.
        final String _query = "UPDATE calendars SET my_rating = ? WHERE calendar_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastInitialDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value comes first and the id second in this SQL, the reverse of the update method's
        // parameter order; the caller binds accordingly.
        final String _query = "UPDATE calendars SET last_initial_date = ? WHERE calendar_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePastPageToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value is bound at position 1 and the id at position 2, as with the other
        // single-column updates.
        final String _query = "UPDATE calendars SET past_page_token = ? WHERE calendar_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFuturePageToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the past-token update, writing only future_page_token.
        final String _query = "UPDATE calendars SET future_page_token = ? WHERE calendar_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRsvpMaxDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This sets rsvp_max_action_date; a NULL value clears it.
        final String _query = "UPDATE calendars SET rsvp_max_action_date = ? WHERE calendar_id = ?";
        return _query;
      }
    };
  }

  // The whole list goes in one transaction. If any element fails to bind or insert, endTransaction
  // runs without setTransactionSuccessful, and the rows already inserted from this list are rolled
  // back as well. An empty list commits an empty transaction.
  @Override
  public void insert(final List<Calendar> calendars) {
    // Checks that this blocking call is not made inside a suspending Room transaction. Every read
    // and write method starts with the same check before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements are inserted one after another in list order. With REPLACE, if the same id
      // appears twice in one list, the later element is the one that remains.
      __insertionAdapterOfCalendar.insert(calendars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs twin of the list insert, with the same all-or-nothing transaction and REPLACE
  // semantics.
  @Override
  public void insert(final Calendar... calendars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendar.insert(calendars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts with INSERT OR IGNORE. Existing conflicting rows stay as they were, and within one
  // call the first of two conflicting elements is kept while the second is dropped.
  @Override
  public void insertIgnore(final Calendar... calendars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the second adapter; the first one would overwrite existing rows instead of keeping
      // them.
      __insertionAdapterOfCalendar_1.insert(calendars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each Calendar by id inside one transaction, so a failure part-way restores the rows
  // already removed in this call.
  @Override
  public void delete(final List<Calendar> calendars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows it removed, but the count is not used here. Ids
      // with no matching row simply contribute zero.
      __deletionAdapterOfCalendar.handleMultiple(calendars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets discover_order to -1 on every row in a single transaction. The statement is acquired
  // before the transaction starts and released in finally after it ends, so the shared statement
  // is returned even when the update throws.
  @Override
  public void invalidateDiscoverOrders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInvalidateDiscoverOrders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInvalidateDiscoverOrders.release(_stmt);
    }
  }

  // Org-order counterpart, with the same acquire, transaction and release ordering.
  @Override
  public void invalidateOrgOrders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInvalidateOrgOrders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInvalidateOrgOrders.release(_stmt);
    }
  }

  // Removes at most the rows with this id. A null id binds NULL and removes nothing.
  @Override
  public void delete(final String calendarId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // Arguments are bound before beginTransaction. The compiled statement keeps its bindings until
    // release, so the order does not affect the executed SQL.
    int _argIndex = 1;
    if (calendarId == null) {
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
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Runs the four-condition delete described at its statement. The method reports nothing, so
  // callers cannot tell whether a row was removed.
  @Override
  public void deleteIfUnused(final String calendarId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIfUnused.acquire();
    int _argIndex = 1;
    if (calendarId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, calendarId);
    }
    // The second placeholder belongs to the calendar_links subquery, so the same id (or NULL) is
    // bound again there.
    _argIndex = 2;
    if (calendarId == null) {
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
      __preparedStmtOfDeleteIfUnused.release(_stmt);
    }
  }

  // Sets the overall rating of one calendar. A missing id updates zero rows without error.
  @Override
  public void updateOverallRating(final String calendarId, final float rating) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOverallRating.acquire();
    int _argIndex = 1;
    // The float is widened to double for binding, so the stored value is the exact binary float:
    // 4.2f, for example, is stored as about 4.199999809.
    _stmt.bindDouble(_argIndex, rating);
    _argIndex = 2;
    if (calendarId == null) {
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
      __preparedStmtOfUpdateOverallRating.release(_stmt);
    }
  }

  // Sets the user's own rating for one calendar. The float is widened through bindDouble exactly
  // as in updateOverallRating.
  @Override
  public void updateMyRating(final String calendarId, final float rating) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMyRating.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, rating);
    _argIndex = 2;
    if (calendarId == null) {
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
      __preparedStmtOfUpdateMyRating.release(_stmt);
    }
  }

  // Stores a date string for one calendar. Both parameters may be null: a null date clears the
  // column, and a null id matches no row.
  @Override
  public void updateLastInitialDate(final String id, final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastInitialDate.acquire();
    int _argIndex = 1;
    // Index 1 is the SET value, so the date is bound first even though it is the method's second
    // parameter.
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastInitialDate.release(_stmt);
    }
  }

  // Stores the paging token used for the past direction. Passing null clears it, so the next
  // getPastPageToken returns null, the same result as for an unknown id.
  @Override
  public void updatePastPageToken(final String id, final String token) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePastPageToken.acquire();
    int _argIndex = 1;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePastPageToken.release(_stmt);
    }
  }

  // Future-direction counterpart of updatePastPageToken, with the same null handling.
  @Override
  public void updateFuturePageToken(final String id, final String token) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFuturePageToken.acquire();
    int _argIndex = 1;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFuturePageToken.release(_stmt);
    }
  }

  // Stores the RSVP maximum date string. Its argument order mirrors updateLastInitialDate.
  @Override
  public void updateRsvpMaxDate(final String id, final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRsvpMaxDate.acquire();
    int _argIndex = 1;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRsvpMaxDate.release(_stmt);
    }
  }

  // Returns a factory for paged lists of public calendars whose discover_order is above -1, lowest
  // order first. The SQL and its pooled statement are created once per call to this method and
  // shared by every data source the factory creates.
  @Override
  public DataSource.Factory<Integer, Calendar> getPublicCalendars() {
    // is_followed is computed per row by counting calendar_links rows with the same calendar_id,
    // giving 1 when at least one link exists and 0 otherwise. The stored is_followed column is not
    // read here. Rows with NULL discover_order fail the > -1 test and are left out.
    final String _sql = "SELECT\n"
            + "        discover_order,\n"
            + "        org_order,\n"
            + "        calendar_id,\n"
            + "        name,\n"
            + "        details,\n"
            + "        color,\n"
            + "        visibility,\n"
            + "        attachments,\n"
            + "        users_count,\n"
            + "        CASE WHEN (SELECT COUNT(*) FROM calendar_links WHERE calendar_links.calendar_id = calendars.calendar_id) > 0\n"
            + "        THEN 1\n"
            + "        ELSE 0\n"
            + "        END  AS is_followed,\n"
            + "        is_owner,\n"
            + "        filters,\n"
            + "        last_action_type,\n"
            + "        action_date,\n"
            + "        past_page_token,\n"
            + "        future_page_token,\n"
            + "        last_initial_date,\n"
            + "        rsvp_max_action_date,\n"
            + "        chat_id,\n"
            + "        cropped_url,\n"
            + "        url,\n"
            + "        rank,\n"
            + "        activity,\n"
            + "        rating,\n"
            + "        is_recommended,\n"
            + "        position,\n"
            + "        my_rating,\n"
            + "        default_permission_can_add,\n"
            + "        default_permission_can_edit,\n"
            + "        default_permission_can_share,\n"
            + "        default_permission_can_view,\n"
            + "        `order`,\n"
            + "        enable_chat_push_notifications,\n"
            + "        enable_eta,\n"
            + "         enable_notices\n"
            + "        FROM calendars\n"
            + "        WHERE visibility = 'public'\n"
            + "        AND discover_order > -1\n"
            + "        ORDER BY discover_order ASC";
    // With zero arguments nothing needs binding, so data sources created later can reuse this
    // statement as it is.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Calendar>() {
      @Override
      public LimitOffsetDataSource<Calendar> create() {
        // Naming calendar_links as well as calendars means a write to either table invalidates the
        // data source. That matters because is_followed depends on links, so following a calendar
        // refreshes the list. The false flag means the count and page queries are not wrapped in
        // one transaction.
        return new LimitOffsetDataSource<Calendar>(__db, _statement, false, "calendar_links",
            "calendars") {
          @Override
          protected List<Calendar> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, not once per row. Each lookup
            // throws if the named column is absent from the cursor.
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
            final int _cursorIndexOfRsvpMaxDate = CursorUtil.getColumnIndexOrThrow(cursor, "rsvp_max_action_date");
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
            final int _cursorIndexOfEnableETA = CursorUtil.getColumnIndexOrThrow(cursor, "enable_eta");
            final int _cursorIndexOfEnableNotices = CursorUtil.getColumnIndexOrThrow(cursor, "enable_notices");
            // The list is sized to this page's cursor, which holds only the rows of the current
            // limit and offset window.
            final List<Calendar> _result = new ArrayList<Calendar>(cursor.getCount());
            while (cursor.moveToNext()) {
              // Each row becomes one Calendar. The fields are collected first, the object is
              // built, and the two order fields are set afterwards.
              final com.cyrivik.calendar.model.db.Calendar _item;
              final String _tmpCalendarId;
              if (_cursorIndexOfCalendarId == -1) {
                _tmpCalendarId = null;
              } else {
                _tmpCalendarId = cursor.getString(_cursorIndexOfCalendarId);
              }
              final String _tmpName;
              if (_cursorIndexOfName == -1) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDetails;
              if (_cursorIndexOfDetails == -1) {
                _tmpDetails = null;
              } else {
                _tmpDetails = cursor.getString(_cursorIndexOfDetails);
              }
              final String _tmpColor;
              if (_cursorIndexOfColor == -1) {
                _tmpColor = null;
              } else {
                _tmpColor = cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpVisibility;
              if (_cursorIndexOfVisibility == -1) {
                _tmpVisibility = null;
              } else {
                _tmpVisibility = cursor.getString(_cursorIndexOfVisibility);
              }
              final List<Attachment> _tmpAttachments;
              final String _tmp;
              if (_cursorIndexOfAttachments == -1) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfAttachments);
              }
              // The raw string, or null when the column is NULL, goes to the attachment converter.
              // Whatever it returns for null becomes the calendar's attachments.
              _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
              final Integer _tmpUsersCount;
              if (_cursorIndexOfUsersCount == -1) {
                _tmpUsersCount = null;
              } else {
                if (cursor.isNull(_cursorIndexOfUsersCount)) {
                  _tmpUsersCount = null;
                } else {
                  _tmpUsersCount = cursor.getInt(_cursorIndexOfUsersCount);
                }
              }
              // Any non-zero integer reads as true. The computed CASE only yields 0 or 1, so here
              // this is simply the follow state derived from links.
              final boolean _tmpIsFollowed;
              final int _tmp_1;
              if (_cursorIndexOfIsFollowed == -1) {
                _tmp_1 = 0;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsFollowed);
              }
              _tmpIsFollowed = _tmp_1 != 0;
              final boolean _tmpIsOwner;
              final int _tmp_2;
              if (_cursorIndexOfIsOwner == -1) {
                _tmp_2 = 0;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfIsOwner);
              }
              // is_owner is read as a plain int without a null check, then mapped through the same
              // non-zero rule.
              _tmpIsOwner = _tmp_2 != 0;
              final ArrayList<Filter> _tmpFilters;
              final String _tmp_3;
              if (_cursorIndexOfFilters == -1) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfFilters);
              }
              // Filters are parsed back from the stored text by the same converter that serialized
              // them on insert.
              _tmpFilters = __calendarTypeConverters.jsonToFilterArray(_tmp_3);
              final String _tmpLastActionType;
              if (_cursorIndexOfLastActionType == -1) {
                _tmpLastActionType = null;
              } else {
                _tmpLastActionType = cursor.getString(_cursorIndexOfLastActionType);
              }
              final String _tmpActionDate;
              if (_cursorIndexOfActionDate == -1) {
                _tmpActionDate = null;
              } else {
                _tmpActionDate = cursor.getString(_cursorIndexOfActionDate);
              }
              final String _tmpPastPageToken;
              if (_cursorIndexOfPastPageToken == -1) {
                _tmpPastPageToken = null;
              } else {
                _tmpPastPageToken = cursor.getString(_cursorIndexOfPastPageToken);
              }
              final String _tmpFuturePageToken;
              if (_cursorIndexOfFuturePageToken == -1) {
                _tmpFuturePageToken = null;
              } else {
                _tmpFuturePageToken = cursor.getString(_cursorIndexOfFuturePageToken);
              }
              final String _tmpLastInitialDate;
              if (_cursorIndexOfLastInitialDate == -1) {
                _tmpLastInitialDate = null;
              } else {
                _tmpLastInitialDate = cursor.getString(_cursorIndexOfLastInitialDate);
              }
              final String _tmpRsvpMaxDate;
              if (_cursorIndexOfRsvpMaxDate == -1) {
                _tmpRsvpMaxDate = null;
              } else {
                _tmpRsvpMaxDate = cursor.getString(_cursorIndexOfRsvpMaxDate);
              }
              final String _tmpChatId;
              if (_cursorIndexOfChatId == -1) {
                _tmpChatId = null;
              } else {
                _tmpChatId = cursor.getString(_cursorIndexOfChatId);
              }
              final CoverPhoto _tmpCoverPhoto;
              // A CoverPhoto is built only when at least one of its two columns is non-null. Two
              // NULLs give a null CoverPhoto, while a cropped URL alone gives a CoverPhoto with a
              // null url.
              if (((_cursorIndexOfCroppedUrl == -1) || cursor.isNull(_cursorIndexOfCroppedUrl))
                  && ((_cursorIndexOfUrl == -1) || cursor.isNull(_cursorIndexOfUrl))) {
                _tmpCoverPhoto = null;
              } else {
                final String _tmpCroppedUrl;
                if (_cursorIndexOfCroppedUrl == -1) {
                  _tmpCroppedUrl = null;
                } else {
                  _tmpCroppedUrl = cursor.getString(_cursorIndexOfCroppedUrl);
                }
                final String _tmpUrl;
                if (_cursorIndexOfUrl == -1) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                }
                _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
              }
              final Ranking _tmpRanking;
              // A Ranking is built when any of its six columns is non-null. Otherwise the calendar
              // gets a null Ranking, which is the reverse of the six NULLs the insert adapters
              // write for a missing Ranking.
              if ((((_cursorIndexOfRank == -1) || cursor.isNull(_cursorIndexOfRank)) && (
                  (_cursorIndexOfActivity == -1) || cursor.isNull(_cursorIndexOfActivity)) && (
                  (_cursorIndexOfRating == -1) || cursor.isNull(_cursorIndexOfRating)) && (
                  (_cursorIndexOfIsRecommended == -1) || cursor.isNull(_cursorIndexOfIsRecommended))
                  && ((_cursorIndexOfPosition == -1) || cursor.isNull(_cursorIndexOfPosition)) && (
                  (_cursorIndexOfMyRating == -1) || cursor.isNull(_cursorIndexOfMyRating)))) {
                _tmpRanking = null;
              } else {
                final Double _tmpRank;
                if (_cursorIndexOfRank == -1) {
                  _tmpRank = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfRank)) {
                    _tmpRank = null;
                  } else {
                    _tmpRank = cursor.getDouble(_cursorIndexOfRank);
                  }
                }
                final Integer _tmpActivity;
                if (_cursorIndexOfActivity == -1) {
                  _tmpActivity = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfActivity)) {
                    _tmpActivity = null;
                  } else {
                    _tmpActivity = cursor.getInt(_cursorIndexOfActivity);
                  }
                }
                final Float _tmpRating;
                if (_cursorIndexOfRating == -1) {
                  _tmpRating = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                  } else {
                    _tmpRating = cursor.getFloat(_cursorIndexOfRating);
                  }
                }
                final Boolean _tmpIsRecommended;
                final Integer _tmp_4;
                if (_cursorIndexOfIsRecommended == -1) {
                  _tmp_4 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfIsRecommended)) {
                    _tmp_4 = null;
                  } else {
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsRecommended);
                  }
                }
                if (_tmp_4 == null) {
                  _tmpIsRecommended = null;
                } else {
                  // A stored 1 reads as true and 0 as false; any other non-zero value, such as 2,
                  // would also read as true.
                  _tmpIsRecommended = _tmp_4 != 0;
                }
                final Integer _tmpPosition;
                if (_cursorIndexOfPosition == -1) {
                  _tmpPosition = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfPosition)) {
                    _tmpPosition = null;
                  } else {
                    _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
                  }
                }
                // myRating is primitive, so it is read with getInt without checking for NULL. Only
                // an absent column falls back to 0.
                final int _tmpMyRating;
                if (_cursorIndexOfMyRating == -1) {
                  _tmpMyRating = 0;
                } else {
                  _tmpMyRating = cursor.getInt(_cursorIndexOfMyRating);
                }
                _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
              }
              final Permissions _tmpDefaultPermissions;
              // Permissions is built when any of the four columns is non-null. For example,
              // can_view = 1 with the others NULL yields Permissions(null, null, null, true).
              if ((((_cursorIndexOfCanAdd == -1) || cursor.isNull(_cursorIndexOfCanAdd)) && ((_cursorIndexOfCanEdit == -1) || cursor.isNull(_cursorIndexOfCanEdit)) && ((_cursorIndexOfCanShare == -1) || cursor.isNull(_cursorIndexOfCanShare)) && ((_cursorIndexOfCanView == -1) || cursor.isNull(_cursorIndexOfCanView)))) {
                _tmpDefaultPermissions = null;
              } else {
                final Boolean _tmpCanAdd;
                final Integer _tmp_5;
                if (_cursorIndexOfCanAdd == -1) {
                  _tmp_5 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfCanAdd)) {
                    _tmp_5 = null;
                  } else {
                    _tmp_5 = cursor.getInt(_cursorIndexOfCanAdd);
                  }
                }
                if (_tmp_5 == null) {
                  _tmpCanAdd = null;
                } else {
                  _tmpCanAdd = _tmp_5 != 0;
                }
                final Boolean _tmpCanEdit;
                final Integer _tmp_6;
                if (_cursorIndexOfCanEdit == -1) {
                  _tmp_6 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfCanEdit)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = cursor.getInt(_cursorIndexOfCanEdit);
                  }
                }
                if (_tmp_6 == null) {
                  _tmpCanEdit = null;
                } else {
                  _tmpCanEdit = _tmp_6 != 0;
                }
                final Boolean _tmpCanShare;
                final Integer _tmp_7;
                if (_cursorIndexOfCanShare == -1) {
                  _tmp_7 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfCanShare)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = cursor.getInt(_cursorIndexOfCanShare);
                  }
                }
                if (_tmp_7 == null) {
                  _tmpCanShare = null;
                } else {
                  _tmpCanShare = _tmp_7 != 0;
                }
                final Boolean _tmpCanView;
                final Integer _tmp_8;
                if (_cursorIndexOfCanView == -1) {
                  _tmp_8 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfCanView)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = cursor.getInt(_cursorIndexOfCanView);
                  }
                }
                if (_tmp_8 == null) {
                  _tmpCanView = null;
                } else {
                  _tmpCanView = _tmp_8 != 0;
                }
                _tmpDefaultPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
              }
              final CalendarSettings _tmpCalendarSettings;
              // Settings follow the same rule: all four columns NULL gives null settings, and any
              // non-null column gives a CalendarSettings whose missing fields are null.
              if ((((_cursorIndexOfOrder == -1) || cursor.isNull(_cursorIndexOfOrder)) && ((_cursorIndexOfEnableChatPushNotifications == -1) || cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) && ((_cursorIndexOfEnableETA == -1) || cursor.isNull(_cursorIndexOfEnableETA)) && ((_cursorIndexOfEnableNotices == -1) || cursor.isNull(_cursorIndexOfEnableNotices)))) {
                _tmpCalendarSettings = null;
              } else {
                final Integer _tmpOrder;
                if (_cursorIndexOfOrder == -1) {
                  _tmpOrder = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null;
                  } else {
                    _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
                  }
                }
                final Boolean _tmpEnableChatPushNotifications;
                final Integer _tmp_9;
                if (_cursorIndexOfEnableChatPushNotifications == -1) {
                  _tmp_9 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
                  }
                }
                if (_tmp_9 == null) {
                  _tmpEnableChatPushNotifications = null;
                } else {
                  _tmpEnableChatPushNotifications = _tmp_9 != 0;
                }
                final Boolean _tmpEnableETA;
                final Integer _tmp_10;
                if (_cursorIndexOfEnableETA == -1) {
                  _tmp_10 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfEnableETA)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = cursor.getInt(_cursorIndexOfEnableETA);
                  }
                }
                if (_tmp_10 == null) {
                  _tmpEnableETA = null;
                } else {
                  _tmpEnableETA = _tmp_10 != 0;
                }
                final Boolean _tmpEnableNotices;
                final Integer _tmp_11;
                if (_cursorIndexOfEnableNotices == -1) {
                  _tmp_11 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfEnableNotices)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = cursor.getInt(_cursorIndexOfEnableNotices);
                  }
                }
                if (_tmp_11 == null) {
                  _tmpEnableNotices = null;
                } else {
                  _tmpEnableNotices = _tmp_11 != 0;
                }
                _tmpCalendarSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableETA,_tmpEnableNotices);
              }
              // The constructor takes 21 values in its own order, which differs from the column
              // order. Matching is by variable name, not by position in the SELECT.
              _item = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpDefaultPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpCalendarSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxDate,_tmpChatId);
              final Integer _tmpDiscoverOrder;
              if (_cursorIndexOfDiscoverOrder == -1) {
                _tmpDiscoverOrder = null;
              } else {
                if (cursor.isNull(_cursorIndexOfDiscoverOrder)) {
                  _tmpDiscoverOrder = null;
                } else {
                  _tmpDiscoverOrder = cursor.getInt(_cursorIndexOfDiscoverOrder);
                }
              }
              // discover_order is not a constructor argument, so it is set afterwards. It is read
              // as a nullable Integer, though rows here are already filtered to values above -1.
              _item.setDiscoverOrder(_tmpDiscoverOrder);
              final Integer _tmpOrgOrder;
              if (_cursorIndexOfOrgOrder == -1) {
                _tmpOrgOrder = null;
              } else {
                if (cursor.isNull(_cursorIndexOfOrgOrder)) {
                  _tmpOrgOrder = null;
                } else {
                  _tmpOrgOrder = cursor.getInt(_cursorIndexOfOrgOrder);
                }
              }
              // org_order is carried along even in this discover list, so callers see both orders
              // on every calendar.
              _item.setOrgOrder(_tmpOrgOrder);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns public calendars with discover_order above -1 whose name matches the caller's LIKE
  // pattern, in discover order. The argument is the whole pattern with no wildcards added: "cal"
  // matches only a name equal to "cal" (ignoring ASCII case), while "%cal%" matches any name
  // containing it.
  @Override
  public List<Calendar> searchPublicCalendars(final String query) {
    final String _sql = "SELECT\n"
            + "        discover_order,\n"
            + "        org_order,\n"
            + "        calendar_id,\n"
            + "        name,\n"
            + "        details,\n"
            + "        color,\n"
            + "        visibility,\n"
            + "        attachments,\n"
            + "        users_count,\n"
            + "        CASE WHEN (SELECT COUNT(*) FROM calendar_links WHERE calendar_links.calendar_id = calendars.calendar_id) > 0\n"
            + "        THEN 1\n"
            + "        ELSE 0\n"
            + "        END  AS is_followed,\n"
            + "        is_owner,\n"
            + "        filters,\n"
            + "        last_action_type,\n"
            + "        action_date,\n"
            + "        past_page_token,\n"
            + "        future_page_token,\n"
            + "        last_initial_date,\n"
            + "        rsvp_max_action_date,\n"
            + "        chat_id,\n"
            + "        cropped_url,\n"
            + "        url,\n"
            + "        rank,\n"
            + "        activity,\n"
            + "        rating,\n"
            + "        is_recommended,\n"
            + "        position,\n"
            + "        my_rating,\n"
            + "        default_permission_can_add,\n"
            + "        default_permission_can_edit,\n"
            + "        default_permission_can_share,\n"
            + "        default_permission_can_view,\n"
            + "        `order`,\n"
            + "        enable_chat_push_notifications,\n"
            + "        enable_eta,\n"
            + "         enable_notices\n"
            + "        FROM calendars\n"
            + "        WHERE visibility = 'public'\n"
            + "        AND name LIKE ?\n"
            + "        AND discover_order > -1\n"
            + "        ORDER BY discover_order ASC";
    // One argument, for the LIKE placeholder. The pooled query is returned in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query binds NULL, and "name LIKE NULL" is never true, so the result is an empty list
    // rather than every calendar.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the paged variant, this runs once and reads the whole result at once. There is no
    // invalidation tracking, so later writes are not reflected in the returned list.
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
      final int _cursorIndexOfRsvpMaxDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_max_action_date");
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
      final int _cursorIndexOfEnableETA = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_eta");
      final int _cursorIndexOfEnableNotices = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_notices");
      // Holds every matching row; nothing is paged here.
      final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.cyrivik.calendar.model.db.Calendar _item;
        final String _tmpCalendarId;
        if (_cursorIndexOfCalendarId == -1) {
          _tmpCalendarId = null;
        } else {
          _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        }
        final String _tmpName;
        if (_cursorIndexOfName == -1) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDetails;
        if (_cursorIndexOfDetails == -1) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmpColor;
        if (_cursorIndexOfColor == -1) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpVisibility;
        if (_cursorIndexOfVisibility == -1) {
          _tmpVisibility = null;
        } else {
          _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        }
        final List<Attachment> _tmpAttachments;
        final String _tmp;
        if (_cursorIndexOfAttachments == -1) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAttachments);
        }
        _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
        final Integer _tmpUsersCount;
        if (_cursorIndexOfUsersCount == -1) {
          _tmpUsersCount = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUsersCount)) {
            _tmpUsersCount = null;
          } else {
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
          }
        }
        final boolean _tmpIsFollowed;
        final int _tmp_1;
        if (_cursorIndexOfIsFollowed == -1) {
          _tmp_1 = 0;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowed);
        }
        // The follow flag here comes from the calendar_links count in the SELECT, exactly as in
        // the paged discover list.
        _tmpIsFollowed = _tmp_1 != 0;
        final boolean _tmpIsOwner;
        final int _tmp_2;
        if (_cursorIndexOfIsOwner == -1) {
          _tmp_2 = 0;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp_2 != 0;
        final ArrayList<Filter> _tmpFilters;
        final String _tmp_3;
        if (_cursorIndexOfFilters == -1) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFilters);
        }
        _tmpFilters = __calendarTypeConverters.jsonToFilterArray(_tmp_3);
        final String _tmpLastActionType;
        if (_cursorIndexOfLastActionType == -1) {
          _tmpLastActionType = null;
        } else {
          _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        }
        final String _tmpActionDate;
        if (_cursorIndexOfActionDate == -1) {
          _tmpActionDate = null;
        } else {
          _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        }
        final String _tmpPastPageToken;
        if (_cursorIndexOfPastPageToken == -1) {
          _tmpPastPageToken = null;
        } else {
          _tmpPastPageToken = _cursor.getString(_cursorIndexOfPastPageToken);
        }
        final String _tmpFuturePageToken;
        if (_cursorIndexOfFuturePageToken == -1) {
          _tmpFuturePageToken = null;
        } else {
          _tmpFuturePageToken = _cursor.getString(_cursorIndexOfFuturePageToken);
        }
        final String _tmpLastInitialDate;
        if (_cursorIndexOfLastInitialDate == -1) {
          _tmpLastInitialDate = null;
        } else {
          _tmpLastInitialDate = _cursor.getString(_cursorIndexOfLastInitialDate);
        }
        final String _tmpRsvpMaxDate;
        if (_cursorIndexOfRsvpMaxDate == -1) {
          _tmpRsvpMaxDate = null;
        } else {
          _tmpRsvpMaxDate = _cursor.getString(_cursorIndexOfRsvpMaxDate);
        }
        final String _tmpChatId;
        if (_cursorIndexOfChatId == -1) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final CoverPhoto _tmpCoverPhoto;
        // Same CoverPhoto rule as the paged reader: the photo exists only if either URL column is
        // non-null.
        if (((_cursorIndexOfCroppedUrl == -1) || _cursor.isNull(_cursorIndexOfCroppedUrl))
            && ((_cursorIndexOfUrl == -1) || _cursor.isNull(_cursorIndexOfUrl))) {
          _tmpCoverPhoto = null;
        } else {
          final String _tmpCroppedUrl;
          if (_cursorIndexOfCroppedUrl == -1) {
            _tmpCroppedUrl = null;
          } else {
            _tmpCroppedUrl = _cursor.getString(_cursorIndexOfCroppedUrl);
          }
          final String _tmpUrl;
          if (_cursorIndexOfUrl == -1) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
        }
        final Ranking _tmpRanking;
        // Same six-column Ranking test. A row that only ever received updateOverallRating or
        // updateMyRating still yields a Ranking.
        if ((((_cursorIndexOfRank == -1) || _cursor.isNull(_cursorIndexOfRank)) && ((_cursorIndexOfActivity == -1) || _cursor.isNull(_cursorIndexOfActivity)) && ((_cursorIndexOfRating == -1) || _cursor.isNull(_cursorIndexOfRating)) && ((_cursorIndexOfIsRecommended == -1) || _cursor.isNull(_cursorIndexOfIsRecommended)) && ((_cursorIndexOfPosition == -1) || _cursor.isNull(_cursorIndexOfPosition)) && ((_cursorIndexOfMyRating == -1) || _cursor.isNull(_cursorIndexOfMyRating)))) {
          _tmpRanking = null;
        } else {
          final Double _tmpRank;
          if (_cursorIndexOfRank == -1) {
            _tmpRank = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getDouble(_cursorIndexOfRank);
            }
          }
          final Integer _tmpActivity;
          if (_cursorIndexOfActivity == -1) {
            _tmpActivity = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfActivity)) {
              _tmpActivity = null;
            } else {
              _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
            }
          }
          final Float _tmpRating;
          if (_cursorIndexOfRating == -1) {
            _tmpRating = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            }
          }
          final Boolean _tmpIsRecommended;
          final Integer _tmp_4;
          if (_cursorIndexOfIsRecommended == -1) {
            _tmp_4 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecommended);
            }
          }
          if (_tmp_4 == null) {
            _tmpIsRecommended = null;
          } else {
            _tmpIsRecommended = _tmp_4 != 0;
          }
          final Integer _tmpPosition;
          if (_cursorIndexOfPosition == -1) {
            _tmpPosition = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
          }
          final int _tmpMyRating;
          if (_cursorIndexOfMyRating == -1) {
            _tmpMyRating = 0;
          } else {
            _tmpMyRating = _cursor.getInt(_cursorIndexOfMyRating);
          }
          _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
        }
        final Permissions _tmpDefaultPermissions;
        // Permissions come back null only when all four permission columns are NULL.
        if ((((_cursorIndexOfCanAdd == -1) || _cursor.isNull(_cursorIndexOfCanAdd)) && ((_cursorIndexOfCanEdit == -1) || _cursor.isNull(_cursorIndexOfCanEdit)) && ((_cursorIndexOfCanShare == -1) || _cursor.isNull(_cursorIndexOfCanShare)) && ((_cursorIndexOfCanView == -1) || _cursor.isNull(_cursorIndexOfCanView)))) {
          _tmpDefaultPermissions = null;
        } else {
          final Boolean _tmpCanAdd;
          final Integer _tmp_5;
          if (_cursorIndexOfCanAdd == -1) {
            _tmp_5 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanAdd)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCanAdd);
            }
          }
          if (_tmp_5 == null) {
            _tmpCanAdd = null;
          } else {
            _tmpCanAdd = _tmp_5 != 0;
          }
          final Boolean _tmpCanEdit;
          final Integer _tmp_6;
          if (_cursorIndexOfCanEdit == -1) {
            _tmp_6 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanEdit)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfCanEdit);
            }
          }
          if (_tmp_6 == null) {
            _tmpCanEdit = null;
          } else {
            _tmpCanEdit = _tmp_6 != 0;
          }
          final Boolean _tmpCanShare;
          final Integer _tmp_7;
          if (_cursorIndexOfCanShare == -1) {
            _tmp_7 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanShare)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfCanShare);
            }
          }
          if (_tmp_7 == null) {
            _tmpCanShare = null;
          } else {
            _tmpCanShare = _tmp_7 != 0;
          }
          final Boolean _tmpCanView;
          final Integer _tmp_8;
          if (_cursorIndexOfCanView == -1) {
            _tmp_8 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanView)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfCanView);
            }
          }
          if (_tmp_8 == null) {
            _tmpCanView = null;
          } else {
            _tmpCanView = _tmp_8 != 0;
          }
          _tmpDefaultPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
        }
        final CalendarSettings _tmpCalendarSettings;
        // Settings rule as elsewhere. The order column is looked up as "order" even though the SQL
        // quotes it with backticks.
        if ((((_cursorIndexOfOrder == -1) || _cursor.isNull(_cursorIndexOfOrder)) && ((_cursorIndexOfEnableChatPushNotifications == -1) || _cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) && ((_cursorIndexOfEnableETA == -1) || _cursor.isNull(_cursorIndexOfEnableETA)) && ((_cursorIndexOfEnableNotices == -1) || _cursor.isNull(_cursorIndexOfEnableNotices)))) {
          _tmpCalendarSettings = null;
        } else {
          final Integer _tmpOrder;
          if (_cursorIndexOfOrder == -1) {
            _tmpOrder = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
          }
          final Boolean _tmpEnableChatPushNotifications;
          final Integer _tmp_9;
          if (_cursorIndexOfEnableChatPushNotifications == -1) {
            _tmp_9 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
            }
          }
          if (_tmp_9 == null) {
            _tmpEnableChatPushNotifications = null;
          } else {
            _tmpEnableChatPushNotifications = _tmp_9 != 0;
          }
          final Boolean _tmpEnableETA;
          final Integer _tmp_10;
          if (_cursorIndexOfEnableETA == -1) {
            _tmp_10 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableETA)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfEnableETA);
            }
          }
          if (_tmp_10 == null) {
            _tmpEnableETA = null;
          } else {
            _tmpEnableETA = _tmp_10 != 0;
          }
          final Boolean _tmpEnableNotices;
          final Integer _tmp_11;
          if (_cursorIndexOfEnableNotices == -1) {
            _tmp_11 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableNotices)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfEnableNotices);
            }
          }
          if (_tmp_11 == null) {
            _tmpEnableNotices = null;
          } else {
            _tmpEnableNotices = _tmp_11 != 0;
          }
          _tmpCalendarSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableETA,_tmpEnableNotices);
        }
        // Constructor fields first, then the two order setters, mirroring the paged reader.
        _item = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpDefaultPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpCalendarSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxDate,_tmpChatId);
        final Integer _tmpDiscoverOrder;
        if (_cursorIndexOfDiscoverOrder == -1) {
          _tmpDiscoverOrder = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfDiscoverOrder)) {
            _tmpDiscoverOrder = null;
          } else {
            _tmpDiscoverOrder = _cursor.getInt(_cursorIndexOfDiscoverOrder);
          }
        }
        _item.setDiscoverOrder(_tmpDiscoverOrder);
        final Integer _tmpOrgOrder;
        if (_cursorIndexOfOrgOrder == -1) {
          _tmpOrgOrder = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfOrgOrder)) {
            _tmpOrgOrder = null;
          } else {
            _tmpOrgOrder = _cursor.getInt(_cursorIndexOfOrgOrder);
          }
        }
        _item.setOrgOrder(_tmpOrgOrder);
        _result.add(_item);
      }
      // Returns an empty list, never null, when nothing matches.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if row mapping throws, so
      // the query object always returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchCalendarItem> searchCalendars(final String query) {
    // The query is bound twice: once echoed back as the query column, once inside the LIKE
    // pattern, so names containing it match. Followed calendars come first.
    final String _sql = "SELECT\n"
            + "        ? AS `query`,\n"
            + "        discover_order,\n"
            + "        org_order,\n"
            + "        calendar_id,\n"
            + "        name,\n"
            + "        details,\n"
            + "        color,\n"
            + "        visibility,\n"
            + "        attachments,\n"
            + "        users_count,\n"
            + "        CASE WHEN (SELECT COUNT(*) FROM calendar_links WHERE calendar_links.calendar_id = calendars.calendar_id) > 0\n"
            + "        THEN 1\n"
            + "        ELSE 0\n"
            + "        END  AS is_followed,\n"
            + "        is_owner,\n"
            + "        filters,\n"
            + "        last_action_type,\n"
            + "        action_date,\n"
            + "        past_page_token,\n"
            + "        future_page_token,\n"
            + "        last_initial_date,\n"
            + "        rsvp_max_action_date,\n"
            + "        chat_id,\n"
            + "        cropped_url,\n"
            + "        url,\n"
            + "        rank,\n"
            + "        activity,\n"
            + "        rating,\n"
            + "        is_recommended,\n"
            + "        position,\n"
            + "        my_rating,\n"
            + "        default_permission_can_add,\n"
            + "        default_permission_can_edit,\n"
            + "        default_permission_can_share,\n"
            + "        default_permission_can_view,\n"
            + "        `order`,\n"
            + "        enable_chat_push_notifications,\n"
            + "        enable_eta,\n"
            + "         enable_notices\n"
            + "        FROM calendars\n"
            + "        WHERE name LIKE '%' || ? || '%'\n"
            + "        ORDER BY is_followed DESC, name ASC";
    // Two arguments, both holding the same query text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The second binding feeds the LIKE pattern. A null query there makes the concatenated pattern
    // NULL, so no name matches and the result is empty.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The echoed query column comes first. Each result item carries the text it matched, which
      // is the same for every row of one call.
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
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
      final int _cursorIndexOfRsvpMaxDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_max_action_date");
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
      final int _cursorIndexOfEnableETA = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_eta");
      final int _cursorIndexOfEnableNotices = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_notices");
      // Unlike searchPublicCalendars, this result is filtered by neither visibility nor either
      // order column. Private calendars and calendars with -1 orders are included.
      final List<SearchCalendarItem> _result = new ArrayList<SearchCalendarItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchCalendarItem _item;
        final String _tmpQuery;
        // The query text is read with no absent-column or null check, unlike the calendar columns
        // that follow.
        _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
        final Calendar _tmpCalendar;
        final String _tmpCalendarId;
        if (_cursorIndexOfCalendarId == -1) {
          _tmpCalendarId = null;
        } else {
          _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        }
        final String _tmpName;
        if (_cursorIndexOfName == -1) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDetails;
        if (_cursorIndexOfDetails == -1) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmpColor;
        if (_cursorIndexOfColor == -1) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpVisibility;
        if (_cursorIndexOfVisibility == -1) {
          _tmpVisibility = null;
        } else {
          _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        }
        final List<Attachment> _tmpAttachments;
        final String _tmp;
        if (_cursorIndexOfAttachments == -1) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAttachments);
        }
        _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
        final Integer _tmpUsersCount;
        if (_cursorIndexOfUsersCount == -1) {
          _tmpUsersCount = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUsersCount)) {
            _tmpUsersCount = null;
          } else {
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
          }
        }
        final boolean _tmpIsFollowed;
        final int _tmp_1;
        if (_cursorIndexOfIsFollowed == -1) {
          _tmp_1 = 0;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowed);
        }
        // Because rows are sorted on this computed flag first, followed calendars (value 1) come
        // before the rest, and each group is in name order.
        _tmpIsFollowed = _tmp_1 != 0;
        final boolean _tmpIsOwner;
        final int _tmp_2;
        if (_cursorIndexOfIsOwner == -1) {
          _tmp_2 = 0;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp_2 != 0;
        final ArrayList<Filter> _tmpFilters;
        final String _tmp_3;
        if (_cursorIndexOfFilters == -1) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFilters);
        }
        _tmpFilters = __calendarTypeConverters.jsonToFilterArray(_tmp_3);
        final String _tmpLastActionType;
        if (_cursorIndexOfLastActionType == -1) {
          _tmpLastActionType = null;
        } else {
          _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        }
        final String _tmpActionDate;
        if (_cursorIndexOfActionDate == -1) {
          _tmpActionDate = null;
        } else {
          _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        }
        final String _tmpPastPageToken;
        if (_cursorIndexOfPastPageToken == -1) {
          _tmpPastPageToken = null;
        } else {
          _tmpPastPageToken = _cursor.getString(_cursorIndexOfPastPageToken);
        }
        final String _tmpFuturePageToken;
        if (_cursorIndexOfFuturePageToken == -1) {
          _tmpFuturePageToken = null;
        } else {
          _tmpFuturePageToken = _cursor.getString(_cursorIndexOfFuturePageToken);
        }
        final String _tmpLastInitialDate;
        if (_cursorIndexOfLastInitialDate == -1) {
          _tmpLastInitialDate = null;
        } else {
          _tmpLastInitialDate = _cursor.getString(_cursorIndexOfLastInitialDate);
        }
        final String _tmpRsvpMaxDate;
        if (_cursorIndexOfRsvpMaxDate == -1) {
          _tmpRsvpMaxDate = null;
        } else {
          _tmpRsvpMaxDate = _cursor.getString(_cursorIndexOfRsvpMaxDate);
        }
        final String _tmpChatId;
        if (_cursorIndexOfChatId == -1) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final CoverPhoto _tmpCoverPhoto;
        // CoverPhoto is rebuilt under the same either-URL-present rule used by all readers.
        if (((_cursorIndexOfCroppedUrl == -1) || _cursor.isNull(_cursorIndexOfCroppedUrl))
            && ((_cursorIndexOfUrl == -1) || _cursor.isNull(_cursorIndexOfUrl))) {
          _tmpCoverPhoto = null;
        } else {
          final String _tmpCroppedUrl;
          if (_cursorIndexOfCroppedUrl == -1) {
            _tmpCroppedUrl = null;
          } else {
            _tmpCroppedUrl = _cursor.getString(_cursorIndexOfCroppedUrl);
          }
          final String _tmpUrl;
          if (_cursorIndexOfUrl == -1) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
        }
        final Ranking _tmpRanking;
        // Ranking is rebuilt when any of its six columns is non-null.
        if ((((_cursorIndexOfRank == -1) || _cursor.isNull(_cursorIndexOfRank)) && ((_cursorIndexOfActivity == -1) || _cursor.isNull(_cursorIndexOfActivity)) && ((_cursorIndexOfRating == -1) || _cursor.isNull(_cursorIndexOfRating)) && ((_cursorIndexOfIsRecommended == -1) || _cursor.isNull(_cursorIndexOfIsRecommended)) && ((_cursorIndexOfPosition == -1) || _cursor.isNull(_cursorIndexOfPosition)) && ((_cursorIndexOfMyRating == -1) || _cursor.isNull(_cursorIndexOfMyRating)))) {
          _tmpRanking = null;
        } else {
          final Double _tmpRank;
          if (_cursorIndexOfRank == -1) {
            _tmpRank = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getDouble(_cursorIndexOfRank);
            }
          }
          final Integer _tmpActivity;
          if (_cursorIndexOfActivity == -1) {
            _tmpActivity = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfActivity)) {
              _tmpActivity = null;
            } else {
              _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
            }
          }
          final Float _tmpRating;
          if (_cursorIndexOfRating == -1) {
            _tmpRating = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            }
          }
          final Boolean _tmpIsRecommended;
          final Integer _tmp_4;
          if (_cursorIndexOfIsRecommended == -1) {
            _tmp_4 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecommended);
            }
          }
          if (_tmp_4 == null) {
            _tmpIsRecommended = null;
          } else {
            _tmpIsRecommended = _tmp_4 != 0;
          }
          final Integer _tmpPosition;
          if (_cursorIndexOfPosition == -1) {
            _tmpPosition = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
          }
          final int _tmpMyRating;
          if (_cursorIndexOfMyRating == -1) {
            _tmpMyRating = 0;
          } else {
            _tmpMyRating = _cursor.getInt(_cursorIndexOfMyRating);
          }
          _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
        }
        final Permissions _tmpDefaultPermissions;
        // Permissions are rebuilt with the four-column rule.
        if ((((_cursorIndexOfCanAdd == -1) || _cursor.isNull(_cursorIndexOfCanAdd)) && ((_cursorIndexOfCanEdit == -1) || _cursor.isNull(_cursorIndexOfCanEdit)) && ((_cursorIndexOfCanShare == -1) || _cursor.isNull(_cursorIndexOfCanShare)) && ((_cursorIndexOfCanView == -1) || _cursor.isNull(_cursorIndexOfCanView)))) {
          _tmpDefaultPermissions = null;
        } else {
          final Boolean _tmpCanAdd;
          final Integer _tmp_5;
          if (_cursorIndexOfCanAdd == -1) {
            _tmp_5 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanAdd)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCanAdd);
            }
          }
          if (_tmp_5 == null) {
            _tmpCanAdd = null;
          } else {
            _tmpCanAdd = _tmp_5 != 0;
          }
          final Boolean _tmpCanEdit;
          final Integer _tmp_6;
          if (_cursorIndexOfCanEdit == -1) {
            _tmp_6 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanEdit)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfCanEdit);
            }
          }
          if (_tmp_6 == null) {
            _tmpCanEdit = null;
          } else {
            _tmpCanEdit = _tmp_6 != 0;
          }
          final Boolean _tmpCanShare;
          final Integer _tmp_7;
          if (_cursorIndexOfCanShare == -1) {
            _tmp_7 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanShare)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfCanShare);
            }
          }
          if (_tmp_7 == null) {
            _tmpCanShare = null;
          } else {
            _tmpCanShare = _tmp_7 != 0;
          }
          final Boolean _tmpCanView;
          final Integer _tmp_8;
          if (_cursorIndexOfCanView == -1) {
            _tmp_8 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanView)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfCanView);
            }
          }
          if (_tmp_8 == null) {
            _tmpCanView = null;
          } else {
            _tmpCanView = _tmp_8 != 0;
          }
          _tmpDefaultPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
        }
        final CalendarSettings _tmpCalendarSettings;
        // Settings are rebuilt with the four-column rule.
        if ((((_cursorIndexOfOrder == -1) || _cursor.isNull(_cursorIndexOfOrder)) && ((_cursorIndexOfEnableChatPushNotifications == -1) || _cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) && ((_cursorIndexOfEnableETA == -1) || _cursor.isNull(_cursorIndexOfEnableETA)) && ((_cursorIndexOfEnableNotices == -1) || _cursor.isNull(_cursorIndexOfEnableNotices)))) {
          _tmpCalendarSettings = null;
        } else {
          final Integer _tmpOrder;
          if (_cursorIndexOfOrder == -1) {
            _tmpOrder = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
          }
          final Boolean _tmpEnableChatPushNotifications;
          final Integer _tmp_9;
          if (_cursorIndexOfEnableChatPushNotifications == -1) {
            _tmp_9 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
            }
          }
          if (_tmp_9 == null) {
            _tmpEnableChatPushNotifications = null;
          } else {
            _tmpEnableChatPushNotifications = _tmp_9 != 0;
          }
          final Boolean _tmpEnableETA;
          final Integer _tmp_10;
          if (_cursorIndexOfEnableETA == -1) {
            _tmp_10 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableETA)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfEnableETA);
            }
          }
          if (_tmp_10 == null) {
            _tmpEnableETA = null;
          } else {
            _tmpEnableETA = _tmp_10 != 0;
          }
          final Boolean _tmpEnableNotices;
          final Integer _tmp_11;
          if (_cursorIndexOfEnableNotices == -1) {
            _tmp_11 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableNotices)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfEnableNotices);
            }
          }
          if (_tmp_11 == null) {
            _tmpEnableNotices = null;
          } else {
            _tmpEnableNotices = _tmp_11 != 0;
          }
          _tmpCalendarSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableETA,_tmpEnableNotices);
        }
        // The calendar is built first and its order fields set; it is then wrapped with the query
        // text into a SearchCalendarItem.
        _tmpCalendar = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpDefaultPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpCalendarSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxDate,_tmpChatId);
        final Integer _tmpDiscoverOrder;
        if (_cursorIndexOfDiscoverOrder == -1) {
          _tmpDiscoverOrder = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfDiscoverOrder)) {
            _tmpDiscoverOrder = null;
          } else {
            _tmpDiscoverOrder = _cursor.getInt(_cursorIndexOfDiscoverOrder);
          }
        }
        _tmpCalendar.setDiscoverOrder(_tmpDiscoverOrder);
        final Integer _tmpOrgOrder;
        if (_cursorIndexOfOrgOrder == -1) {
          _tmpOrgOrder = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfOrgOrder)) {
            _tmpOrgOrder = null;
          } else {
            _tmpOrgOrder = _cursor.getInt(_cursorIndexOfOrgOrder);
          }
        }
        _tmpCalendar.setOrgOrder(_tmpOrgOrder);
        // Each result pairs the echoed query with its calendar, so the list order follows the SQL
        // sort: followed first, then name.
        _item = new SearchCalendarItem(_tmpQuery,_tmpCalendar);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a factory for paged calendars with org_order above -1, lowest first. Unlike the
  // organization search below, visibility is not filtered here, so private calendars appear too.
  @Override
  public DataSource.Factory<Integer, Calendar> getOrganizationCalendars() {
    // The column list and the computed is_followed are the same as in the discover list; only the
    // WHERE and ORDER BY use org_order.
    final String _sql = "SELECT\n"
            + "        discover_order,\n"
            + "        org_order,\n"
            + "        calendar_id,\n"
            + "        name,\n"
            + "        details,\n"
            + "        color,\n"
            + "        visibility,\n"
            + "        attachments,\n"
            + "        users_count,\n"
            + "        CASE WHEN (SELECT COUNT(*) FROM calendar_links WHERE calendar_links.calendar_id = calendars.calendar_id) > 0\n"
            + "        THEN 1\n"
            + "        ELSE 0\n"
            + "        END  AS is_followed,\n"
            + "        is_owner,\n"
            + "        filters,\n"
            + "        last_action_type,\n"
            + "        action_date,\n"
            + "        past_page_token,\n"
            + "        future_page_token,\n"
            + "        last_initial_date,\n"
            + "        rsvp_max_action_date,\n"
            + "        chat_id,\n"
            + "        cropped_url,\n"
            + "        url,\n"
            + "        rank,\n"
            + "        activity,\n"
            + "        rating,\n"
            + "        is_recommended,\n"
            + "        position,\n"
            + "        my_rating,\n"
            + "        default_permission_can_add,\n"
            + "        default_permission_can_edit,\n"
            + "        default_permission_can_share,\n"
            + "        default_permission_can_view,\n"
            + "        `order`,\n"
            + "        enable_chat_push_notifications,\n"
            + "        enable_eta,\n"
            + "         enable_notices\n"
            + "        FROM calendars\n"
            + "        WHERE org_order > -1\n"
            + "        ORDER BY org_order ASC";
    // A parameterless statement shared by all data sources from this factory, as in
    // getPublicCalendars.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Calendar>() {
      @Override
      public LimitOffsetDataSource<Calendar> create() {
        // The data source watches both tables, so org pages reload when links change the follow
        // flag as well as when calendars change.
        return new LimitOffsetDataSource<Calendar>(__db, _statement, false, "calendar_links",
            "calendars") {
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
            final int _cursorIndexOfRsvpMaxDate = CursorUtil.getColumnIndexOrThrow(cursor, "rsvp_max_action_date");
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
            final int _cursorIndexOfEnableETA = CursorUtil.getColumnIndexOrThrow(cursor, "enable_eta");
            final int _cursorIndexOfEnableNotices = CursorUtil.getColumnIndexOrThrow(cursor, "enable_notices");
            // Sized to the current page's cursor rows only.
            final List<Calendar> _result = new ArrayList<Calendar>(cursor.getCount());
            while (cursor.moveToNext()) {
              final com.cyrivik.calendar.model.db.Calendar _item;
              final String _tmpCalendarId;
              if (_cursorIndexOfCalendarId == -1) {
                _tmpCalendarId = null;
              } else {
                _tmpCalendarId = cursor.getString(_cursorIndexOfCalendarId);
              }
              final String _tmpName;
              if (_cursorIndexOfName == -1) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDetails;
              if (_cursorIndexOfDetails == -1) {
                _tmpDetails = null;
              } else {
                _tmpDetails = cursor.getString(_cursorIndexOfDetails);
              }
              final String _tmpColor;
              if (_cursorIndexOfColor == -1) {
                _tmpColor = null;
              } else {
                _tmpColor = cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpVisibility;
              if (_cursorIndexOfVisibility == -1) {
                _tmpVisibility = null;
              } else {
                _tmpVisibility = cursor.getString(_cursorIndexOfVisibility);
              }
              final List<Attachment> _tmpAttachments;
              final String _tmp;
              if (_cursorIndexOfAttachments == -1) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfAttachments);
              }
              _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
              final Integer _tmpUsersCount;
              if (_cursorIndexOfUsersCount == -1) {
                _tmpUsersCount = null;
              } else {
                if (cursor.isNull(_cursorIndexOfUsersCount)) {
                  _tmpUsersCount = null;
                } else {
                  _tmpUsersCount = cursor.getInt(_cursorIndexOfUsersCount);
                }
              }
              final boolean _tmpIsFollowed;
              final int _tmp_1;
              if (_cursorIndexOfIsFollowed == -1) {
                _tmp_1 = 0;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsFollowed);
              }
              // Follow state is derived from calendar_links, not from the stored column.
              _tmpIsFollowed = _tmp_1 != 0;
              final boolean _tmpIsOwner;
              final int _tmp_2;
              if (_cursorIndexOfIsOwner == -1) {
                _tmp_2 = 0;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfIsOwner);
              }
              _tmpIsOwner = _tmp_2 != 0;
              final ArrayList<Filter> _tmpFilters;
              final String _tmp_3;
              if (_cursorIndexOfFilters == -1) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfFilters);
              }
              _tmpFilters = __calendarTypeConverters.jsonToFilterArray(_tmp_3);
              final String _tmpLastActionType;
              if (_cursorIndexOfLastActionType == -1) {
                _tmpLastActionType = null;
              } else {
                _tmpLastActionType = cursor.getString(_cursorIndexOfLastActionType);
              }
              final String _tmpActionDate;
              if (_cursorIndexOfActionDate == -1) {
                _tmpActionDate = null;
              } else {
                _tmpActionDate = cursor.getString(_cursorIndexOfActionDate);
              }
              final String _tmpPastPageToken;
              if (_cursorIndexOfPastPageToken == -1) {
                _tmpPastPageToken = null;
              } else {
                _tmpPastPageToken = cursor.getString(_cursorIndexOfPastPageToken);
              }
              final String _tmpFuturePageToken;
              if (_cursorIndexOfFuturePageToken == -1) {
                _tmpFuturePageToken = null;
              } else {
                _tmpFuturePageToken = cursor.getString(_cursorIndexOfFuturePageToken);
              }
              final String _tmpLastInitialDate;
              if (_cursorIndexOfLastInitialDate == -1) {
                _tmpLastInitialDate = null;
              } else {
                _tmpLastInitialDate = cursor.getString(_cursorIndexOfLastInitialDate);
              }
              final String _tmpRsvpMaxDate;
              if (_cursorIndexOfRsvpMaxDate == -1) {
                _tmpRsvpMaxDate = null;
              } else {
                _tmpRsvpMaxDate = cursor.getString(_cursorIndexOfRsvpMaxDate);
              }
              final String _tmpChatId;
              if (_cursorIndexOfChatId == -1) {
                _tmpChatId = null;
              } else {
                _tmpChatId = cursor.getString(_cursorIndexOfChatId);
              }
              final CoverPhoto _tmpCoverPhoto;
              // Cover photo built when either URL column holds a value.
              if (((_cursorIndexOfCroppedUrl == -1) || cursor.isNull(_cursorIndexOfCroppedUrl))
                      && ((_cursorIndexOfUrl == -1) || cursor.isNull(_cursorIndexOfUrl))) {
                _tmpCoverPhoto = null;
              } else {
                final String _tmpCroppedUrl;
                if (_cursorIndexOfCroppedUrl == -1) {
                  _tmpCroppedUrl = null;
                } else {
                  _tmpCroppedUrl = cursor.getString(_cursorIndexOfCroppedUrl);
                }
                final String _tmpUrl;
                if (_cursorIndexOfUrl == -1) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                }
                _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
              }
              final Ranking _tmpRanking;
              // Ranking built when any of the six ranking columns is non-null.
              if ((((_cursorIndexOfRank == -1) || cursor.isNull(_cursorIndexOfRank)) && ((_cursorIndexOfActivity == -1) || cursor.isNull(_cursorIndexOfActivity)) && ((_cursorIndexOfRating == -1) || cursor.isNull(_cursorIndexOfRating)) && ((_cursorIndexOfIsRecommended == -1) || cursor.isNull(_cursorIndexOfIsRecommended)) && ((_cursorIndexOfPosition == -1) || cursor.isNull(_cursorIndexOfPosition)) && ((_cursorIndexOfMyRating == -1) || cursor.isNull(_cursorIndexOfMyRating)))) {
                _tmpRanking = null;
              } else {
                final Double _tmpRank;
                if (_cursorIndexOfRank == -1) {
                  _tmpRank = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfRank)) {
                    _tmpRank = null;
                  } else {
                    _tmpRank = cursor.getDouble(_cursorIndexOfRank);
                  }
                }
                final Integer _tmpActivity;
                if (_cursorIndexOfActivity == -1) {
                  _tmpActivity = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfActivity)) {
                    _tmpActivity = null;
                  } else {
                    _tmpActivity = cursor.getInt(_cursorIndexOfActivity);
                  }
                }
                final Float _tmpRating;
                if (_cursorIndexOfRating == -1) {
                  _tmpRating = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                  } else {
                    _tmpRating = cursor.getFloat(_cursorIndexOfRating);
                  }
                }
                final Boolean _tmpIsRecommended;
                final Integer _tmp_4;
                if (_cursorIndexOfIsRecommended == -1) {
                  _tmp_4 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfIsRecommended)) {
                    _tmp_4 = null;
                  } else {
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsRecommended);
                  }
                }
                if (_tmp_4 == null) {
                  _tmpIsRecommended = null;
                } else {
                  _tmpIsRecommended = _tmp_4 != 0;
                }
                final Integer _tmpPosition;
                if (_cursorIndexOfPosition == -1) {
                  _tmpPosition = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfPosition)) {
                    _tmpPosition = null;
                  } else {
                    _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
                  }
                }
                // my_rating is read with getInt and no null check; only a missing column gives 0.
                final int _tmpMyRating;
                if (_cursorIndexOfMyRating == -1) {
                  _tmpMyRating = 0;
                } else {
                  _tmpMyRating = cursor.getInt(_cursorIndexOfMyRating);
                }
                _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
              }
              final Permissions _tmpDefaultPermissions;
              // Permissions are null only when all four columns are NULL.
              if ((((_cursorIndexOfCanAdd == -1) || cursor.isNull(_cursorIndexOfCanAdd)) && ((_cursorIndexOfCanEdit == -1) || cursor.isNull(_cursorIndexOfCanEdit)) && ((_cursorIndexOfCanShare == -1) || cursor.isNull(_cursorIndexOfCanShare)) && ((_cursorIndexOfCanView == -1) || cursor.isNull(_cursorIndexOfCanView)))) {
                _tmpDefaultPermissions = null;
              } else {
                final Boolean _tmpCanAdd;
                final Integer _tmp_5;
                if (_cursorIndexOfCanAdd == -1) {
                  _tmp_5 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfCanAdd)) {
                    _tmp_5 = null;
                  } else {
                    _tmp_5 = cursor.getInt(_cursorIndexOfCanAdd);
                  }
                }
                if (_tmp_5 == null) {
                  _tmpCanAdd = null;
                } else {
                  _tmpCanAdd = _tmp_5 != 0;
                }
                final Boolean _tmpCanEdit;
                final Integer _tmp_6;
                if (_cursorIndexOfCanEdit == -1) {
                  _tmp_6 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfCanEdit)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = cursor.getInt(_cursorIndexOfCanEdit);
                  }
                }
                if (_tmp_6 == null) {
                  _tmpCanEdit = null;
                } else {
                  _tmpCanEdit = _tmp_6 != 0;
                }
                final Boolean _tmpCanShare;
                final Integer _tmp_7;
                if (_cursorIndexOfCanShare == -1) {
                  _tmp_7 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfCanShare)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = cursor.getInt(_cursorIndexOfCanShare);
                  }
                }
                if (_tmp_7 == null) {
                  _tmpCanShare = null;
                } else {
                  _tmpCanShare = _tmp_7 != 0;
                }
                final Boolean _tmpCanView;
                final Integer _tmp_8;
                if (_cursorIndexOfCanView == -1) {
                  _tmp_8 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfCanView)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = cursor.getInt(_cursorIndexOfCanView);
                  }
                }
                if (_tmp_8 == null) {
                  _tmpCanView = null;
                } else {
                  _tmpCanView = _tmp_8 != 0;
                }
                _tmpDefaultPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
              }
              final CalendarSettings _tmpCalendarSettings;
              // Calendar settings are null only when all four settings columns are NULL.
              if ((((_cursorIndexOfOrder == -1) || cursor.isNull(_cursorIndexOfOrder)) && ((_cursorIndexOfEnableChatPushNotifications == -1) || cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) && ((_cursorIndexOfEnableETA == -1) || cursor.isNull(_cursorIndexOfEnableETA)) && ((_cursorIndexOfEnableNotices == -1) || cursor.isNull(_cursorIndexOfEnableNotices)))) {
                _tmpCalendarSettings = null;
              } else {
                final Integer _tmpOrder;
                if (_cursorIndexOfOrder == -1) {
                  _tmpOrder = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null;
                  } else {
                    _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
                  }
                }
                final Boolean _tmpEnableChatPushNotifications;
                final Integer _tmp_9;
                if (_cursorIndexOfEnableChatPushNotifications == -1) {
                  _tmp_9 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
                  }
                }
                if (_tmp_9 == null) {
                  _tmpEnableChatPushNotifications = null;
                } else {
                  _tmpEnableChatPushNotifications = _tmp_9 != 0;
                }
                final Boolean _tmpEnableETA;
                final Integer _tmp_10;
                if (_cursorIndexOfEnableETA == -1) {
                  _tmp_10 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfEnableETA)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = cursor.getInt(_cursorIndexOfEnableETA);
                  }
                }
                if (_tmp_10 == null) {
                  _tmpEnableETA = null;
                } else {
                  _tmpEnableETA = _tmp_10 != 0;
                }
                final Boolean _tmpEnableNotices;
                final Integer _tmp_11;
                if (_cursorIndexOfEnableNotices == -1) {
                  _tmp_11 = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfEnableNotices)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = cursor.getInt(_cursorIndexOfEnableNotices);
                  }
                }
                if (_tmp_11 == null) {
                  _tmpEnableNotices = null;
                } else {
                  _tmpEnableNotices = _tmp_11 != 0;
                }
                _tmpCalendarSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableETA,_tmpEnableNotices);
              }
              // Constructor values are matched by name. The order fields are set just after.
              _item = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpDefaultPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpCalendarSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxDate,_tmpChatId);
              final Integer _tmpDiscoverOrder;
              if (_cursorIndexOfDiscoverOrder == -1) {
                _tmpDiscoverOrder = null;
              } else {
                if (cursor.isNull(_cursorIndexOfDiscoverOrder)) {
                  _tmpDiscoverOrder = null;
                } else {
                  _tmpDiscoverOrder = cursor.getInt(_cursorIndexOfDiscoverOrder);
                }
              }
              _item.setDiscoverOrder(_tmpDiscoverOrder);
              final Integer _tmpOrgOrder;
              if (_cursorIndexOfOrgOrder == -1) {
                _tmpOrgOrder = null;
              } else {
                if (cursor.isNull(_cursorIndexOfOrgOrder)) {
                  _tmpOrgOrder = null;
                } else {
                  _tmpOrgOrder = cursor.getInt(_cursorIndexOfOrgOrder);
                }
              }
              // The org order that selected and sorted this row is copied onto the object.
              _item.setOrgOrder(_tmpOrgOrder);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns calendars that are public, have org_order above -1 and match the caller's LIKE
  // pattern, in org order. As with searchPublicCalendars, the argument is the full pattern with no
  // wildcards added.
  @Override
  public List<Calendar> searchOrganizationCalendars(final String query) {
    final String _sql = "SELECT\n"
        + "        discover_order,\n"
        + "        org_order,\n"
        + "        calendar_id,\n"
        + "        name,\n"
        + "        details,\n"
        + "        color,\n"
        + "        visibility,\n"
        + "        attachments,\n"
        + "        users_count,\n"
        + "        CASE WHEN (SELECT COUNT(*) FROM calendar_links WHERE calendar_links.calendar_id = calendars.calendar_id) > 0\n"
        + "        THEN 1\n"
        + "        ELSE 0\n"
        + "        END  AS is_followed,\n"
        + "        is_owner,\n"
        + "        filters,\n"
        + "        last_action_type,\n"
        + "        action_date,\n"
        + "        past_page_token,\n"
        + "        future_page_token,\n"
        + "        last_initial_date,\n"
        + "        rsvp_max_action_date,\n"
        + "        chat_id,\n"
        + "        cropped_url,\n"
        + "        url,\n"
        + "        rank,\n"
        + "        activity,\n"
        + "        rating,\n"
        + "        is_recommended,\n"
        + "        position,\n"
        + "        my_rating,\n"
        + "        default_permission_can_add,\n"
        + "        default_permission_can_edit,\n"
        + "        default_permission_can_share,\n"
        + "        default_permission_can_view,\n"
        + "        `order`,\n"
        + "        enable_chat_push_notifications,\n"
        + "        enable_eta,\n"
        + "         enable_notices\n"
        + "        FROM calendars\n"
        + "        WHERE visibility = 'public'\n"
        + "        AND name LIKE ?\n"
        + "        AND org_order > -1\n"
        + "        ORDER BY org_order ASC";
    // A single argument, bound below. A null query binds NULL and matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    // This is a one-shot read with no change tracking, and the cursor is closed in the finally
    // block.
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
      final int _cursorIndexOfRsvpMaxDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_max_action_date");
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
      final int _cursorIndexOfEnableETA = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_eta");
      final int _cursorIndexOfEnableNotices = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_notices");
      // An empty list is returned when nothing matches; null is never returned.
      final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.cyrivik.calendar.model.db.Calendar _item;
        final String _tmpCalendarId;
        if (_cursorIndexOfCalendarId == -1) {
          _tmpCalendarId = null;
        } else {
          _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        }
        final String _tmpName;
        if (_cursorIndexOfName == -1) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDetails;
        if (_cursorIndexOfDetails == -1) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmpColor;
        if (_cursorIndexOfColor == -1) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpVisibility;
        if (_cursorIndexOfVisibility == -1) {
          _tmpVisibility = null;
        } else {
          _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        }
        final List<Attachment> _tmpAttachments;
        final String _tmp;
        if (_cursorIndexOfAttachments == -1) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAttachments);
        }
        _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
        final Integer _tmpUsersCount;
        if (_cursorIndexOfUsersCount == -1) {
          _tmpUsersCount = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUsersCount)) {
            _tmpUsersCount = null;
          } else {
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
          }
        }
        final boolean _tmpIsFollowed;
        final int _tmp_1;
        if (_cursorIndexOfIsFollowed == -1) {
          _tmp_1 = 0;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowed);
        }
        // Follow state is derived from calendar_links, as in every query that selects the CASE
        // expression.
        _tmpIsFollowed = _tmp_1 != 0;
        final boolean _tmpIsOwner;
        final int _tmp_2;
        if (_cursorIndexOfIsOwner == -1) {
          _tmp_2 = 0;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp_2 != 0;
        final ArrayList<Filter> _tmpFilters;
        final String _tmp_3;
        if (_cursorIndexOfFilters == -1) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFilters);
        }
        _tmpFilters = __calendarTypeConverters.jsonToFilterArray(_tmp_3);
        final String _tmpLastActionType;
        if (_cursorIndexOfLastActionType == -1) {
          _tmpLastActionType = null;
        } else {
          _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        }
        final String _tmpActionDate;
        if (_cursorIndexOfActionDate == -1) {
          _tmpActionDate = null;
        } else {
          _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        }
        final String _tmpPastPageToken;
        if (_cursorIndexOfPastPageToken == -1) {
          _tmpPastPageToken = null;
        } else {
          _tmpPastPageToken = _cursor.getString(_cursorIndexOfPastPageToken);
        }
        final String _tmpFuturePageToken;
        if (_cursorIndexOfFuturePageToken == -1) {
          _tmpFuturePageToken = null;
        } else {
          _tmpFuturePageToken = _cursor.getString(_cursorIndexOfFuturePageToken);
        }
        final String _tmpLastInitialDate;
        if (_cursorIndexOfLastInitialDate == -1) {
          _tmpLastInitialDate = null;
        } else {
          _tmpLastInitialDate = _cursor.getString(_cursorIndexOfLastInitialDate);
        }
        final String _tmpRsvpMaxDate;
        if (_cursorIndexOfRsvpMaxDate == -1) {
          _tmpRsvpMaxDate = null;
        } else {
          _tmpRsvpMaxDate = _cursor.getString(_cursorIndexOfRsvpMaxDate);
        }
        final String _tmpChatId;
        if (_cursorIndexOfChatId == -1) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final CoverPhoto _tmpCoverPhoto;
        // CoverPhoto follows the either-URL rule.
        if (((_cursorIndexOfCroppedUrl == -1) || _cursor.isNull(_cursorIndexOfCroppedUrl))
                && ((_cursorIndexOfUrl == -1) || _cursor.isNull(_cursorIndexOfUrl))) {
          _tmpCoverPhoto = null;
        } else {
          final String _tmpCroppedUrl;
          if (_cursorIndexOfCroppedUrl == -1) {
            _tmpCroppedUrl = null;
          } else {
            _tmpCroppedUrl = _cursor.getString(_cursorIndexOfCroppedUrl);
          }
          final String _tmpUrl;
          if (_cursorIndexOfUrl == -1) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
        }
        final Ranking _tmpRanking;
        // Ranking follows the six-column rule.
        if ((((_cursorIndexOfRank == -1) || _cursor.isNull(_cursorIndexOfRank)) && ((_cursorIndexOfActivity == -1) || _cursor.isNull(_cursorIndexOfActivity)) && ((_cursorIndexOfRating == -1) || _cursor.isNull(_cursorIndexOfRating)) && ((_cursorIndexOfIsRecommended == -1) || _cursor.isNull(_cursorIndexOfIsRecommended)) && ((_cursorIndexOfPosition == -1) || _cursor.isNull(_cursorIndexOfPosition)) && ((_cursorIndexOfMyRating == -1) || _cursor.isNull(_cursorIndexOfMyRating)))) {
          _tmpRanking = null;
        } else {
          final Double _tmpRank;
          if (_cursorIndexOfRank == -1) {
            _tmpRank = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getDouble(_cursorIndexOfRank);
            }
          }
          final Integer _tmpActivity;
          if (_cursorIndexOfActivity == -1) {
            _tmpActivity = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfActivity)) {
              _tmpActivity = null;
            } else {
              _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
            }
          }
          final Float _tmpRating;
          if (_cursorIndexOfRating == -1) {
            _tmpRating = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            }
          }
          final Boolean _tmpIsRecommended;
          final Integer _tmp_4;
          if (_cursorIndexOfIsRecommended == -1) {
            _tmp_4 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecommended);
            }
          }
          if (_tmp_4 == null) {
            _tmpIsRecommended = null;
          } else {
            _tmpIsRecommended = _tmp_4 != 0;
          }
          final Integer _tmpPosition;
          if (_cursorIndexOfPosition == -1) {
            _tmpPosition = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
          }
          final int _tmpMyRating;
          if (_cursorIndexOfMyRating == -1) {
            _tmpMyRating = 0;
          } else {
            _tmpMyRating = _cursor.getInt(_cursorIndexOfMyRating);
          }
          _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
        }
        final Permissions _tmpDefaultPermissions;
        // Permissions follow the four-column rule.
        if ((((_cursorIndexOfCanAdd == -1) || _cursor.isNull(_cursorIndexOfCanAdd)) && ((_cursorIndexOfCanEdit == -1) || _cursor.isNull(_cursorIndexOfCanEdit)) && ((_cursorIndexOfCanShare == -1) || _cursor.isNull(_cursorIndexOfCanShare)) && ((_cursorIndexOfCanView == -1) || _cursor.isNull(_cursorIndexOfCanView)))) {
          _tmpDefaultPermissions = null;
        } else {
          final Boolean _tmpCanAdd;
          final Integer _tmp_5;
          if (_cursorIndexOfCanAdd == -1) {
            _tmp_5 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanAdd)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCanAdd);
            }
          }
          if (_tmp_5 == null) {
            _tmpCanAdd = null;
          } else {
            _tmpCanAdd = _tmp_5 != 0;
          }
          final Boolean _tmpCanEdit;
          final Integer _tmp_6;
          if (_cursorIndexOfCanEdit == -1) {
            _tmp_6 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanEdit)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfCanEdit);
            }
          }
          if (_tmp_6 == null) {
            _tmpCanEdit = null;
          } else {
            _tmpCanEdit = _tmp_6 != 0;
          }
          final Boolean _tmpCanShare;
          final Integer _tmp_7;
          if (_cursorIndexOfCanShare == -1) {
            _tmp_7 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanShare)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfCanShare);
            }
          }
          if (_tmp_7 == null) {
            _tmpCanShare = null;
          } else {
            _tmpCanShare = _tmp_7 != 0;
          }
          final Boolean _tmpCanView;
          final Integer _tmp_8;
          if (_cursorIndexOfCanView == -1) {
            _tmp_8 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanView)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfCanView);
            }
          }
          if (_tmp_8 == null) {
            _tmpCanView = null;
          } else {
            _tmpCanView = _tmp_8 != 0;
          }
          _tmpDefaultPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
        }
        final CalendarSettings _tmpCalendarSettings;
        // Settings follow the four-column rule.
        if ((((_cursorIndexOfOrder == -1) || _cursor.isNull(_cursorIndexOfOrder)) && ((_cursorIndexOfEnableChatPushNotifications == -1) || _cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) && ((_cursorIndexOfEnableETA == -1) || _cursor.isNull(_cursorIndexOfEnableETA)) && ((_cursorIndexOfEnableNotices == -1) || _cursor.isNull(_cursorIndexOfEnableNotices)))) {
          _tmpCalendarSettings = null;
        } else {
          final Integer _tmpOrder;
          if (_cursorIndexOfOrder == -1) {
            _tmpOrder = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
          }
          final Boolean _tmpEnableChatPushNotifications;
          final Integer _tmp_9;
          if (_cursorIndexOfEnableChatPushNotifications == -1) {
            _tmp_9 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
            }
          }
          if (_tmp_9 == null) {
            _tmpEnableChatPushNotifications = null;
          } else {
            _tmpEnableChatPushNotifications = _tmp_9 != 0;
          }
          final Boolean _tmpEnableETA;
          final Integer _tmp_10;
          if (_cursorIndexOfEnableETA == -1) {
            _tmp_10 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableETA)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfEnableETA);
            }
          }
          if (_tmp_10 == null) {
            _tmpEnableETA = null;
          } else {
            _tmpEnableETA = _tmp_10 != 0;
          }
          final Boolean _tmpEnableNotices;
          final Integer _tmp_11;
          if (_cursorIndexOfEnableNotices == -1) {
            _tmp_11 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableNotices)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfEnableNotices);
            }
          }
          if (_tmp_11 == null) {
            _tmpEnableNotices = null;
          } else {
            _tmpEnableNotices = _tmp_11 != 0;
          }
          _tmpCalendarSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableETA,_tmpEnableNotices);
        }
        // Built the same way as in every other full-row reader; the two order setters follow.
        _item = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpDefaultPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpCalendarSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxDate,_tmpChatId);
        final Integer _tmpDiscoverOrder;
        if (_cursorIndexOfDiscoverOrder == -1) {
          _tmpDiscoverOrder = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfDiscoverOrder)) {
            _tmpDiscoverOrder = null;
          } else {
            _tmpDiscoverOrder = _cursor.getInt(_cursorIndexOfDiscoverOrder);
          }
        }
        _item.setDiscoverOrder(_tmpDiscoverOrder);
        final Integer _tmpOrgOrder;
        if (_cursorIndexOfOrgOrder == -1) {
          _tmpOrgOrder = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfOrgOrder)) {
            _tmpOrgOrder = null;
          } else {
            _tmpOrgOrder = _cursor.getInt(_cursorIndexOfOrgOrder);
          }
        }
        _item.setOrgOrder(_tmpOrgOrder);
        _result.add(_item);
      }
      // The list of matching organization calendars, in ascending org order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one more than the largest discover_order. With orders 0, 3 and 5 it returns 6. After
  // invalidateDiscoverOrders every row holds -1, so the result is -1 + 1 = 0. On an empty table
  // MAX gives NULL, and the value then depends on how getInt reads a NULL.
  @Override
  public int getNextDiscoverOrder() {
    // An aggregate without GROUP BY always produces exactly one row. The else branch below covers
    // only a cursor that cannot move to its first row.
    final String _sql = "SELECT MAX(discover_order) + 1 FROM calendars";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Column 0 is the single computed value; there is no named column to look up.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Org-order counterpart: one more than the largest org_order, so orders 2 and 7 give 8, and all
  // rows at -1 give 0.
  @Override
  public int getNextOrgOrder() {
    // Same single-row aggregate form as getNextDiscoverOrder.
    final String _sql = "SELECT MAX(org_order) + 1 FROM calendars";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that re-runs the lookup whenever calendars or calendar_links changes and
  // emits null while no row has this id. The id is bound once, when this method is called, and
  // reused on every re-run.
  @Override
  public LiveData<Calendar> getCalendarObservable(final String calendarId) {
    // is_followed comes from the calendar_links count. Since calendar_links is watched too,
    // following or unfollowing emits a fresh Calendar.
    final String _sql = "SELECT\n"
            + "        discover_order,\n"
            + "        org_order,\n"
            + "        calendar_id,\n"
            + "        name,\n"
            + "        details,\n"
            + "        color,\n"
            + "        visibility,\n"
            + "        attachments,\n"
            + "        users_count,\n"
            + "        CASE WHEN (SELECT COUNT(*) FROM calendar_links WHERE calendar_links.calendar_id = calendars.calendar_id) > 0\n"
            + "        THEN 1\n"
            + "        ELSE 0\n"
            + "        END  AS is_followed,\n"
            + "        is_owner,\n"
            + "        filters,\n"
            + "        last_action_type,\n"
            + "        action_date,\n"
            + "        past_page_token,\n"
            + "        future_page_token,\n"
            + "        last_initial_date,\n"
            + "        rsvp_max_action_date,\n"
            + "        chat_id,\n"
            + "        cropped_url,\n"
            + "        url,\n"
            + "        rank,\n"
            + "        activity,\n"
            + "        rating,\n"
            + "        is_recommended,\n"
            + "        position,\n"
            + "        my_rating,\n"
            + "        default_permission_can_add,\n"
            + "        default_permission_can_edit,\n"
            + "        default_permission_can_share,\n"
            + "        default_permission_can_view,\n"
            + "        `order`,\n"
            + "        enable_chat_push_notifications,\n"
            + "        enable_eta,\n"
            + "        enable_notices\n"
            + "        FROM calendars\n"
            + "        WHERE calendar_id = ?";
    // The statement is acquired here and is not released at the end of this method. It must
    // outlive every query run by the LiveData below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    // The table names passed here decide which writes trigger a re-query. Dropping calendar_links
    // would leave the follow flag stale. The false flag runs each query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"calendar_links","calendars"}, false, new Callable<Calendar>() {
      @Override
      public Calendar call() throws Exception {
        // Each run opens and closes its own cursor. The statement, with its bound id, stays shared
        // across runs.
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
          final int _cursorIndexOfRsvpMaxDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_max_action_date");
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
          final int _cursorIndexOfEnableETA = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_eta");
          final int _cursorIndexOfEnableNotices = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_notices");
          final Calendar _result;
          // Only the first row is read. Any later rows are ignored and nothing reports them.
          if(_cursor.moveToFirst()) {
            final com.cyrivik.calendar.model.db.Calendar _item_1;
            final String _tmpCalendarId;
            if (_cursorIndexOfCalendarId == -1) {
              _tmpCalendarId = null;
            } else {
              _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDetails;
            if (_cursorIndexOfDetails == -1) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final String _tmpColor;
            if (_cursorIndexOfColor == -1) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpVisibility;
            if (_cursorIndexOfVisibility == -1) {
              _tmpVisibility = null;
            } else {
              _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
            }
            final List<Attachment> _tmpAttachments;
            final String _tmp;
            if (_cursorIndexOfAttachments == -1) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAttachments);
            }
            _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
            final Integer _tmpUsersCount;
            if (_cursorIndexOfUsersCount == -1) {
              _tmpUsersCount = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfUsersCount)) {
                _tmpUsersCount = null;
              } else {
                _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
              }
            }
            final boolean _tmpIsFollowed;
            final int _tmp_1;
            if (_cursorIndexOfIsFollowed == -1) {
              _tmp_1 = 0;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowed);
            }
            // The emitted follow state reflects the links table at the time of this run.
            _tmpIsFollowed = _tmp_1 != 0;
            final boolean _tmpIsOwner;
            final int _tmp_2;
            if (_cursorIndexOfIsOwner == -1) {
              _tmp_2 = 0;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsOwner);
            }
            _tmpIsOwner = _tmp_2 != 0;
            final ArrayList<Filter> _tmpFilters;
            final String _tmp_3;
            if (_cursorIndexOfFilters == -1) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFilters);
            }
            _tmpFilters = __calendarTypeConverters.jsonToFilterArray(_tmp_3);
            final String _tmpLastActionType;
            if (_cursorIndexOfLastActionType == -1) {
              _tmpLastActionType = null;
            } else {
              _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
            }
            final String _tmpActionDate;
            if (_cursorIndexOfActionDate == -1) {
              _tmpActionDate = null;
            } else {
              _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
            }
            final String _tmpPastPageToken;
            if (_cursorIndexOfPastPageToken == -1) {
              _tmpPastPageToken = null;
            } else {
              _tmpPastPageToken = _cursor.getString(_cursorIndexOfPastPageToken);
            }
            final String _tmpFuturePageToken;
            if (_cursorIndexOfFuturePageToken == -1) {
              _tmpFuturePageToken = null;
            } else {
              _tmpFuturePageToken = _cursor.getString(_cursorIndexOfFuturePageToken);
            }
            final String _tmpLastInitialDate;
            if (_cursorIndexOfLastInitialDate == -1) {
              _tmpLastInitialDate = null;
            } else {
              _tmpLastInitialDate = _cursor.getString(_cursorIndexOfLastInitialDate);
            }
            final String _tmpRsvpMaxDate;
            if (_cursorIndexOfRsvpMaxDate == -1) {
              _tmpRsvpMaxDate = null;
            } else {
              _tmpRsvpMaxDate = _cursor.getString(_cursorIndexOfRsvpMaxDate);
            }
            final String _tmpChatId;
            if (_cursorIndexOfChatId == -1) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final CoverPhoto _tmpCoverPhoto;
            // The cover photo is null only when both URL columns are NULL or absent.
            if (((_cursorIndexOfCroppedUrl == -1) || _cursor.isNull(_cursorIndexOfCroppedUrl))
                    && ((_cursorIndexOfUrl == -1) || _cursor.isNull(_cursorIndexOfUrl))) {
              _tmpCoverPhoto = null;
            } else {
              final String _tmpCroppedUrl;
              if (_cursorIndexOfCroppedUrl == -1) {
                _tmpCroppedUrl = null;
              } else {
                _tmpCroppedUrl = _cursor.getString(_cursorIndexOfCroppedUrl);
              }
              final String _tmpUrl;
              if (_cursorIndexOfUrl == -1) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
            }
            final Ranking _tmpRanking;
            // The Ranking is rebuilt when any one of its six columns is non-null.
            if ((((_cursorIndexOfRank == -1) || _cursor.isNull(_cursorIndexOfRank)) && ((_cursorIndexOfActivity == -1) || _cursor.isNull(_cursorIndexOfActivity)) && ((_cursorIndexOfRating == -1) || _cursor.isNull(_cursorIndexOfRating)) && ((_cursorIndexOfIsRecommended == -1) || _cursor.isNull(_cursorIndexOfIsRecommended)) && ((_cursorIndexOfPosition == -1) || _cursor.isNull(_cursorIndexOfPosition)) && ((_cursorIndexOfMyRating == -1) || _cursor.isNull(_cursorIndexOfMyRating)))) {
              _tmpRanking = null;
            } else {
              final Double _tmpRank;
              if (_cursorIndexOfRank == -1) {
                _tmpRank = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfRank)) {
                  _tmpRank = null;
                } else {
                  _tmpRank = _cursor.getDouble(_cursorIndexOfRank);
                }
              }
              final Integer _tmpActivity;
              if (_cursorIndexOfActivity == -1) {
                _tmpActivity = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfActivity)) {
                  _tmpActivity = null;
                } else {
                  _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
                }
              }
              final Float _tmpRating;
              if (_cursorIndexOfRating == -1) {
                _tmpRating = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfRating)) {
                  _tmpRating = null;
                } else {
                  _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                }
              }
              final Boolean _tmpIsRecommended;
              final Integer _tmp_4;
              if (_cursorIndexOfIsRecommended == -1) {
                _tmp_4 = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecommended);
                }
              }
              if (_tmp_4 == null) {
                _tmpIsRecommended = null;
              } else {
                _tmpIsRecommended = _tmp_4 != 0;
              }
              final Integer _tmpPosition;
              if (_cursorIndexOfPosition == -1) {
                _tmpPosition = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                  _tmpPosition = null;
                } else {
                  _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                }
              }
              final int _tmpMyRating;
              if (_cursorIndexOfMyRating == -1) {
                _tmpMyRating = 0;
              } else {
                _tmpMyRating = _cursor.getInt(_cursorIndexOfMyRating);
              }
              _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
            }
            final Permissions _tmpDefaultPermissions;
            if ((((_cursorIndexOfCanAdd == -1) || _cursor.isNull(_cursorIndexOfCanAdd)) && ((_cursorIndexOfCanEdit == -1) || _cursor.isNull(_cursorIndexOfCanEdit)) && ((_cursorIndexOfCanShare == -1) || _cursor.isNull(_cursorIndexOfCanShare)) && ((_cursorIndexOfCanView == -1) || _cursor.isNull(_cursorIndexOfCanView)))) {
              _tmpDefaultPermissions = null;
            } else {
              final Boolean _tmpCanAdd;
              final Integer _tmp_5;
              if (_cursorIndexOfCanAdd == -1) {
                _tmp_5 = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfCanAdd)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfCanAdd);
                }
              }
              // The same null-preserving int-to-Boolean mapping as the if/else blocks elsewhere,
              // written as a ternary: NULL gives null, 0 gives false, anything else gives true.
              _tmpCanAdd = _tmp_5 == null ? null : _tmp_5 != 0;
              final Boolean _tmpCanEdit;
              final Integer _tmp_6;
              if (_cursorIndexOfCanEdit == -1) {
                _tmp_6 = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfCanEdit)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfCanEdit);
                }
              }
              _tmpCanEdit = _tmp_6 == null ? null : _tmp_6 != 0;
              final Boolean _tmpCanShare;
              final Integer _tmp_7;
              if (_cursorIndexOfCanShare == -1) {
                _tmp_7 = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfCanShare)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getInt(_cursorIndexOfCanShare);
                }
              }
              _tmpCanShare = _tmp_7 == null ? null : _tmp_7 != 0;
              final Boolean _tmpCanView;
              final Integer _tmp_8;
              if (_cursorIndexOfCanView == -1) {
                _tmp_8 = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfCanView)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getInt(_cursorIndexOfCanView);
                }
              }
              _tmpCanView = _tmp_8 == null ? null : _tmp_8 != 0;
              _tmpDefaultPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
            }
            final CalendarSettings _tmpCalendarSettings;
            // Settings rule: null only when all four columns are NULL. The Boolean fields below
            // use the ternary form.
            if ((((_cursorIndexOfOrder == -1) || _cursor.isNull(_cursorIndexOfOrder)) && ((_cursorIndexOfEnableChatPushNotifications == -1) || _cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) && ((_cursorIndexOfEnableETA == -1) || _cursor.isNull(_cursorIndexOfEnableETA)) && ((_cursorIndexOfEnableNotices == -1) || _cursor.isNull(_cursorIndexOfEnableNotices)))) {
              _tmpCalendarSettings = null;
            } else {
              final Integer _tmpOrder;
              if (_cursorIndexOfOrder == -1) {
                _tmpOrder = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                  _tmpOrder = null;
                } else {
                  _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                }
              }
              final Boolean _tmpEnableChatPushNotifications;
              final Integer _tmp_9;
              if (_cursorIndexOfEnableChatPushNotifications == -1) {
                _tmp_9 = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
                }
              }
              _tmpEnableChatPushNotifications = _tmp_9 == null ? null : _tmp_9 != 0;
              final Boolean _tmpEnableETA;
              final Integer _tmp_10;
              if (_cursorIndexOfEnableETA == -1) {
                _tmp_10 = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfEnableETA)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = _cursor.getInt(_cursorIndexOfEnableETA);
                }
              }
              _tmpEnableETA = _tmp_10 == null ? null : _tmp_10 != 0;
              final Boolean _tmpEnableNotices;
              final Integer _tmp_11;
              if (_cursorIndexOfEnableNotices == -1) {
                _tmp_11 = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfEnableNotices)) {
                  _tmp_11 = null;
                } else {
                  _tmp_11 = _cursor.getInt(_cursorIndexOfEnableNotices);
                }
              }
              _tmpEnableNotices = _tmp_11 == null ? null : _tmp_11 != 0;
              _tmpCalendarSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableETA,_tmpEnableNotices);
            }
            // Constructor values come first, then the two nullable order setters.
            _item_1 = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpDefaultPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpCalendarSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxDate,_tmpChatId);
            final Integer _tmpDiscoverOrder;
            if (_cursorIndexOfDiscoverOrder == -1) {
              _tmpDiscoverOrder = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfDiscoverOrder)) {
                _tmpDiscoverOrder = null;
              } else {
                _tmpDiscoverOrder = _cursor.getInt(_cursorIndexOfDiscoverOrder);
              }
            }
            _item_1.setDiscoverOrder(_tmpDiscoverOrder);
            final Integer _tmpOrgOrder;
            if (_cursorIndexOfOrgOrder == -1) {
              _tmpOrgOrder = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfOrgOrder)) {
                _tmpOrgOrder = null;
              } else {
                _tmpOrgOrder = _cursor.getInt(_cursorIndexOfOrgOrder);
              }
            }
            _item_1.setOrgOrder(_tmpOrgOrder);
            _result = _item_1;
          } else {
            // No matching row makes this run emit null instead of throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the pooled statement is tied to finalization of this callable. It therefore
      // happens only after the LiveData and its callable become unreachable and are collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads one calendar by id, or returns null when there is none. Because the SQL is SELECT *,
  // is_followed here is the stored column written at insert time, not the calendar_links count the
  // list queries compute.
  @Override
  public Calendar getCalendar(final String calendarId) {
    // LIMIT 1 keeps at most one row, so the single moveToFirst below sees the only candidate.
    final String _sql = "SELECT * FROM calendars WHERE calendar_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    // Blocking call: the cursor is fully read and closed before returning.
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
      // Unlike the computed alias in the other queries, this index points at the table's own
      // is_followed column. The value reflects what the last insert stored.
      final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
      final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final int _cursorIndexOfPastPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "past_page_token");
      final int _cursorIndexOfFuturePageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "future_page_token");
      final int _cursorIndexOfLastInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_initial_date");
      final int _cursorIndexOfRsvpMaxDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_max_action_date");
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
      final int _cursorIndexOfEnableETA = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_eta");
      final int _cursorIndexOfEnableNotices = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_notices");
      final Calendar _result;
      // No matching row skips all mapping, and the method returns null.
      if(_cursor.moveToFirst()) {
        final com.cyrivik.calendar.model.db.Calendar _item;
        final String _tmpCalendarId;
        if (_cursorIndexOfCalendarId == -1) {
          _tmpCalendarId = null;
        } else {
          _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        }
        final String _tmpName;
        if (_cursorIndexOfName == -1) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDetails;
        if (_cursorIndexOfDetails == -1) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmpColor;
        if (_cursorIndexOfColor == -1) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpVisibility;
        if (_cursorIndexOfVisibility == -1) {
          _tmpVisibility = null;
        } else {
          _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        }
        final List<Attachment> _tmpAttachments;
        final String _tmp;
        if (_cursorIndexOfAttachments == -1) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAttachments);
        }
        _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
        final Integer _tmpUsersCount;
        if (_cursorIndexOfUsersCount == -1) {
          _tmpUsersCount = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUsersCount)) {
            _tmpUsersCount = null;
          } else {
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
          }
        }
        final boolean _tmpIsFollowed;
        final int _tmp_1;
        if (_cursorIndexOfIsFollowed == -1) {
          _tmp_1 = 0;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowed);
        }
        // Any non-zero stored value reads as followed; the insert adapters only ever write 0 or 1.
        _tmpIsFollowed = _tmp_1 != 0;
        final boolean _tmpIsOwner;
        final int _tmp_2;
        if (_cursorIndexOfIsOwner == -1) {
          _tmp_2 = 0;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp_2 != 0;
        final ArrayList<Filter> _tmpFilters;
        final String _tmp_3;
        if (_cursorIndexOfFilters == -1) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFilters);
        }
        _tmpFilters = __calendarTypeConverters.jsonToFilterArray(_tmp_3);
        final String _tmpLastActionType;
        if (_cursorIndexOfLastActionType == -1) {
          _tmpLastActionType = null;
        } else {
          _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        }
        final String _tmpActionDate;
        if (_cursorIndexOfActionDate == -1) {
          _tmpActionDate = null;
        } else {
          _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        }
        final String _tmpPastPageToken;
        if (_cursorIndexOfPastPageToken == -1) {
          _tmpPastPageToken = null;
        } else {
          _tmpPastPageToken = _cursor.getString(_cursorIndexOfPastPageToken);
        }
        final String _tmpFuturePageToken;
        if (_cursorIndexOfFuturePageToken == -1) {
          _tmpFuturePageToken = null;
        } else {
          _tmpFuturePageToken = _cursor.getString(_cursorIndexOfFuturePageToken);
        }
        final String _tmpLastInitialDate;
        if (_cursorIndexOfLastInitialDate == -1) {
          _tmpLastInitialDate = null;
        } else {
          _tmpLastInitialDate = _cursor.getString(_cursorIndexOfLastInitialDate);
        }
        final String _tmpRsvpMaxDate;
        if (_cursorIndexOfRsvpMaxDate == -1) {
          _tmpRsvpMaxDate = null;
        } else {
          _tmpRsvpMaxDate = _cursor.getString(_cursorIndexOfRsvpMaxDate);
        }
        final String _tmpChatId;
        if (_cursorIndexOfChatId == -1) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final CoverPhoto _tmpCoverPhoto;
        // Same either-URL rule for the cover photo.
        if (((_cursorIndexOfCroppedUrl == -1) || _cursor.isNull(_cursorIndexOfCroppedUrl))
                && ((_cursorIndexOfUrl == -1) || _cursor.isNull(_cursorIndexOfUrl))) {
          _tmpCoverPhoto = null;
        } else {
          final String _tmpCroppedUrl;
          if (_cursorIndexOfCroppedUrl == -1) {
            _tmpCroppedUrl = null;
          } else {
            _tmpCroppedUrl = _cursor.getString(_cursorIndexOfCroppedUrl);
          }
          final String _tmpUrl;
          if (_cursorIndexOfUrl == -1) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
        }
        final Ranking _tmpRanking;
        // Same six-column rule for Ranking.
        if ((((_cursorIndexOfRank == -1) || _cursor.isNull(_cursorIndexOfRank)) && ((_cursorIndexOfActivity == -1) || _cursor.isNull(_cursorIndexOfActivity)) && ((_cursorIndexOfRating == -1) || _cursor.isNull(_cursorIndexOfRating)) && ((_cursorIndexOfIsRecommended == -1) || _cursor.isNull(_cursorIndexOfIsRecommended)) && ((_cursorIndexOfPosition == -1) || _cursor.isNull(_cursorIndexOfPosition)) && ((_cursorIndexOfMyRating == -1) || _cursor.isNull(_cursorIndexOfMyRating)))) {
          _tmpRanking = null;
        } else {
          final Double _tmpRank;
          if (_cursorIndexOfRank == -1) {
            _tmpRank = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getDouble(_cursorIndexOfRank);
            }
          }
          final Integer _tmpActivity;
          if (_cursorIndexOfActivity == -1) {
            _tmpActivity = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfActivity)) {
              _tmpActivity = null;
            } else {
              _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
            }
          }
          final Float _tmpRating;
          if (_cursorIndexOfRating == -1) {
            _tmpRating = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            }
          }
          final Boolean _tmpIsRecommended;
          final Integer _tmp_4;
          if (_cursorIndexOfIsRecommended == -1) {
            _tmp_4 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecommended);
            }
          }
          if (_tmp_4 == null) {
            _tmpIsRecommended = null;
          } else {
            _tmpIsRecommended = _tmp_4 != 0;
          }
          final Integer _tmpPosition;
          if (_cursorIndexOfPosition == -1) {
            _tmpPosition = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
          }
          final int _tmpMyRating;
          if (_cursorIndexOfMyRating == -1) {
            _tmpMyRating = 0;
          } else {
            _tmpMyRating = _cursor.getInt(_cursorIndexOfMyRating);
          }
          _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
        }
        final Permissions _tmpDefaultPermissions;
        // Same four-column rule for Permissions.
        if ((((_cursorIndexOfCanAdd == -1) || _cursor.isNull(_cursorIndexOfCanAdd)) && ((_cursorIndexOfCanEdit == -1) || _cursor.isNull(_cursorIndexOfCanEdit)) && ((_cursorIndexOfCanShare == -1) || _cursor.isNull(_cursorIndexOfCanShare)) && ((_cursorIndexOfCanView == -1) || _cursor.isNull(_cursorIndexOfCanView)))) {
          _tmpDefaultPermissions = null;
        } else {
          final Boolean _tmpCanAdd;
          final Integer _tmp_5;
          if (_cursorIndexOfCanAdd == -1) {
            _tmp_5 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanAdd)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCanAdd);
            }
          }
          _tmpCanAdd = _tmp_5 == null ? null : _tmp_5 != 0;
          final Boolean _tmpCanEdit;
          final Integer _tmp_6;
          if (_cursorIndexOfCanEdit == -1) {
            _tmp_6 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanEdit)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfCanEdit);
            }
          }
          _tmpCanEdit = _tmp_6 == null ? null : _tmp_6 != 0;
          final Boolean _tmpCanShare;
          final Integer _tmp_7;
          if (_cursorIndexOfCanShare == -1) {
            _tmp_7 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanShare)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfCanShare);
            }
          }
          _tmpCanShare = _tmp_7 == null ? null : _tmp_7 != 0;
          final Boolean _tmpCanView;
          final Integer _tmp_8;
          if (_cursorIndexOfCanView == -1) {
            _tmp_8 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanView)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfCanView);
            }
          }
          _tmpCanView = _tmp_8 == null ? null : _tmp_8 != 0;
          _tmpDefaultPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
        }
        final CalendarSettings _tmpCalendarSettings;
        // Same four-column rule for CalendarSettings.
        if ((((_cursorIndexOfOrder == -1) || _cursor.isNull(_cursorIndexOfOrder)) && ((_cursorIndexOfEnableChatPushNotifications == -1) || _cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) && ((_cursorIndexOfEnableETA == -1) || _cursor.isNull(_cursorIndexOfEnableETA)) && ((_cursorIndexOfEnableNotices == -1) || _cursor.isNull(_cursorIndexOfEnableNotices)))) {
          _tmpCalendarSettings = null;
        } else {
          final Integer _tmpOrder;
          if (_cursorIndexOfOrder == -1) {
            _tmpOrder = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
          }
          final Boolean _tmpEnableChatPushNotifications;
          final Integer _tmp_9;
          if (_cursorIndexOfEnableChatPushNotifications == -1) {
            _tmp_9 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
            }
          }
          _tmpEnableChatPushNotifications = _tmp_9 == null ? null : _tmp_9 != 0;
          final Boolean _tmpEnableETA;
          final Integer _tmp_10;
          if (_cursorIndexOfEnableETA == -1) {
            _tmp_10 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableETA)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfEnableETA);
            }
          }
          _tmpEnableETA = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpEnableNotices;
          final Integer _tmp_11;
          if (_cursorIndexOfEnableNotices == -1) {
            _tmp_11 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableNotices)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfEnableNotices);
            }
          }
          _tmpEnableNotices = _tmp_11 == null ? null : _tmp_11 != 0;
          _tmpCalendarSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableETA,_tmpEnableNotices);
        }
        // Built from the stored row, with the order fields set next.
        _item = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpDefaultPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpCalendarSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxDate,_tmpChatId);
        final Integer _tmpDiscoverOrder;
        if (_cursorIndexOfDiscoverOrder == -1) {
          _tmpDiscoverOrder = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfDiscoverOrder)) {
            _tmpDiscoverOrder = null;
          } else {
            _tmpDiscoverOrder = _cursor.getInt(_cursorIndexOfDiscoverOrder);
          }
        }
        _item.setDiscoverOrder(_tmpDiscoverOrder);
        final Integer _tmpOrgOrder;
        if (_cursorIndexOfOrgOrder == -1) {
          _tmpOrgOrder = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfOrgOrder)) {
            _tmpOrgOrder = null;
          } else {
            _tmpOrgOrder = _cursor.getInt(_cursorIndexOfOrgOrder);
          }
        }
        _item.setOrgOrder(_tmpOrgOrder);
        _result = _item;
      } else {
        // Null result for an unknown or null id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the stored date string, or null. Null comes back both when the row is missing and when
  // the column is NULL, so callers cannot tell the two cases apart.
  @Override
  public String getLastInitialDate(final String calendarId) {
    // Selects a single column by id. With no LIMIT, only the first row is used.
    final String _sql = "SELECT last_initial_date FROM calendars WHERE calendar_id = ?";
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
      // Reading stops at the first row, so a result with several rows still yields a single value.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the settings order as a nullable Integer. The column name is quoted with backticks
  // because ORDER is an SQL keyword and would otherwise fail to parse.
  @Override
  public Integer getOrder(final String calendarId) {
    final String _sql = "SELECT `order` FROM calendars WHERE calendar_id = ?";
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
      final Integer _result;
      // A missing row and a NULL order both come back as null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns true, false or null for the chat push setting. Null means either no such calendar or
  // the setting was never stored, which happens whenever the inserted Calendar had null settings.
  @Override
  public Boolean getEnableChatPushNotifications(final String calendarId) {
    final String _sql = "SELECT enable_chat_push_notifications FROM calendars WHERE calendar_id = ?";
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
      // Stored 1 becomes true and 0 becomes false. The Integer step keeps NULL as null instead of
      // turning it into false.
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tri-state read of enable_eta, with the same null cases as getEnableChatPushNotifications.
  @Override
  public Boolean getEnableETA(final String calendarId) {
    final String _sql = "SELECT enable_eta FROM calendars WHERE calendar_id = ?";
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
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tri-state read of enable_notices. Null covers both a missing row and a missing value.
  @Override
  public Boolean getEnableNotices(final String calendarId) {
    final String _sql = "SELECT enable_notices FROM calendars WHERE calendar_id = ?";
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
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the stored past-direction token, or null. A cleared token and an unknown id look the
  // same to the caller.
  @Override
  public String getPastPageToken(final String calendarId) {
    final String _sql = "SELECT past_page_token FROM calendars WHERE calendar_id = ?";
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
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Future-direction counterpart of getPastPageToken, with the same null handling.
  @Override
  public String getFuturePageToken(final String calendarId) {
    final String _sql = "SELECT future_page_token FROM calendars WHERE calendar_id = ?";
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
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the raw visibility string, such as the 'public' or 'private' values the queries above
  // compare against, or null when the id is unknown.
  @Override
  public String getVisibility(final String calendarId) {
    final String _sql = "SELECT visibility FROM calendars WHERE calendar_id = ?";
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
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the stored owner flag as a Boolean. The insert adapters always write 0 or 1, so null
  // here in practice means the id was not found.
  @Override
  public Boolean isOwner(final String calendarId) {
    final String _sql = "SELECT is_owner FROM calendars WHERE calendar_id = ?";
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
      // A nullable Boolean lets callers tell a missing calendar (null) from a non-owner (false).
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the stored RSVP maximum date string, or null for a missing row or an unset value.
  @Override
  public String getRsvpMaxDate(final String calendarId) {
    final String _sql = "SELECT rsvp_max_action_date FROM calendars WHERE calendar_id = ?";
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
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every calendar whose id is in the list, with one placeholder per id. For three ids the
  // SQL ends "calendar_id IN (?,?,?)" and the ids are bound at positions 1, 2 and 3. The SQL has
  // no ORDER BY, so the result order is not tied to the input order.
  @Override
  public List<Calendar> selectAllWithIds(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM calendars WHERE calendar_id IN (");
    // ids must not be null, since size() is called on it before anything else. Its size fixes both
    // the placeholder count and the argument count.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size. No other placeholders exist in this SQL.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id is bound at the next position. A null element binds NULL, which matches no row, and
    // a repeated id still returns that calendar only once.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The read is blocking and the cursor is closed in finally. Because of SELECT *, is_followed
    // here is the stored column, as in getCalendar.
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
      final int _cursorIndexOfRsvpMaxDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_max_action_date");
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
      final int _cursorIndexOfEnableETA = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_eta");
      final int _cursorIndexOfEnableNotices = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_notices");
      // Sized to the number of matching rows, which can be fewer than the number of ids given.
      final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.cyrivik.calendar.model.db.Calendar _item_1;
        final String _tmpCalendarId;
        if (_cursorIndexOfCalendarId == -1) {
          _tmpCalendarId = null;
        } else {
          _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        }
        final String _tmpName;
        if (_cursorIndexOfName == -1) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDetails;
        if (_cursorIndexOfDetails == -1) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmpColor;
        if (_cursorIndexOfColor == -1) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpVisibility;
        if (_cursorIndexOfVisibility == -1) {
          _tmpVisibility = null;
        } else {
          _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        }
        final List<Attachment> _tmpAttachments;
        final String _tmp;
        if (_cursorIndexOfAttachments == -1) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAttachments);
        }
        _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
        final Integer _tmpUsersCount;
        if (_cursorIndexOfUsersCount == -1) {
          _tmpUsersCount = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUsersCount)) {
            _tmpUsersCount = null;
          } else {
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
          }
        }
        final boolean _tmpIsFollowed;
        final int _tmp_1;
        if (_cursorIndexOfIsFollowed == -1) {
          _tmp_1 = 0;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowed);
        }
        // The stored follow flag, not one computed from calendar_links.
        _tmpIsFollowed = _tmp_1 != 0;
        final boolean _tmpIsOwner;
        final int _tmp_2;
        if (_cursorIndexOfIsOwner == -1) {
          _tmp_2 = 0;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp_2 != 0;
        final ArrayList<Filter> _tmpFilters;
        final String _tmp_3;
        if (_cursorIndexOfFilters == -1) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFilters);
        }
        _tmpFilters = __calendarTypeConverters.jsonToFilterArray(_tmp_3);
        final String _tmpLastActionType;
        if (_cursorIndexOfLastActionType == -1) {
          _tmpLastActionType = null;
        } else {
          _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        }
        final String _tmpActionDate;
        if (_cursorIndexOfActionDate == -1) {
          _tmpActionDate = null;
        } else {
          _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        }
        final String _tmpPastPageToken;
        if (_cursorIndexOfPastPageToken == -1) {
          _tmpPastPageToken = null;
        } else {
          _tmpPastPageToken = _cursor.getString(_cursorIndexOfPastPageToken);
        }
        final String _tmpFuturePageToken;
        if (_cursorIndexOfFuturePageToken == -1) {
          _tmpFuturePageToken = null;
        } else {
          _tmpFuturePageToken = _cursor.getString(_cursorIndexOfFuturePageToken);
        }
        final String _tmpLastInitialDate;
        if (_cursorIndexOfLastInitialDate == -1) {
          _tmpLastInitialDate = null;
        } else {
          _tmpLastInitialDate = _cursor.getString(_cursorIndexOfLastInitialDate);
        }
        final String _tmpRsvpMaxDate;
        if (_cursorIndexOfRsvpMaxDate == -1) {
          _tmpRsvpMaxDate = null;
        } else {
          _tmpRsvpMaxDate = _cursor.getString(_cursorIndexOfRsvpMaxDate);
        }
        final String _tmpChatId;
        if (_cursorIndexOfChatId == -1) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final CoverPhoto _tmpCoverPhoto;
        // Cover photo under the either-URL rule.
        if (((_cursorIndexOfCroppedUrl == -1) || _cursor.isNull(_cursorIndexOfCroppedUrl))
                && ((_cursorIndexOfUrl == -1) || _cursor.isNull(_cursorIndexOfUrl))) {
          _tmpCoverPhoto = null;
        } else {
          final String _tmpCroppedUrl;
          if (_cursorIndexOfCroppedUrl == -1) {
            _tmpCroppedUrl = null;
          } else {
            _tmpCroppedUrl = _cursor.getString(_cursorIndexOfCroppedUrl);
          }
          final String _tmpUrl;
          if (_cursorIndexOfUrl == -1) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
        }
        final Ranking _tmpRanking;
        // Ranking under the six-column rule.
        if ((((_cursorIndexOfRank == -1) || _cursor.isNull(_cursorIndexOfRank)) && ((_cursorIndexOfActivity == -1) || _cursor.isNull(_cursorIndexOfActivity)) && ((_cursorIndexOfRating == -1) || _cursor.isNull(_cursorIndexOfRating)) && ((_cursorIndexOfIsRecommended == -1) || _cursor.isNull(_cursorIndexOfIsRecommended)) && ((_cursorIndexOfPosition == -1) || _cursor.isNull(_cursorIndexOfPosition)) && ((_cursorIndexOfMyRating == -1) || _cursor.isNull(_cursorIndexOfMyRating)))) {
          _tmpRanking = null;
        } else {
          final Double _tmpRank;
          if (_cursorIndexOfRank == -1) {
            _tmpRank = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getDouble(_cursorIndexOfRank);
            }
          }
          final Integer _tmpActivity;
          if (_cursorIndexOfActivity == -1) {
            _tmpActivity = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfActivity)) {
              _tmpActivity = null;
            } else {
              _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
            }
          }
          final Float _tmpRating;
          if (_cursorIndexOfRating == -1) {
            _tmpRating = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            }
          }
          final Boolean _tmpIsRecommended;
          final Integer _tmp_4;
          if (_cursorIndexOfIsRecommended == -1) {
            _tmp_4 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecommended);
            }
          }
          if (_tmp_4 == null) {
            _tmpIsRecommended = null;
          } else {
            _tmpIsRecommended = _tmp_4 != 0;
          }
          final Integer _tmpPosition;
          if (_cursorIndexOfPosition == -1) {
            _tmpPosition = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
          }
          final int _tmpMyRating;
          if (_cursorIndexOfMyRating == -1) {
            _tmpMyRating = 0;
          } else {
            _tmpMyRating = _cursor.getInt(_cursorIndexOfMyRating);
          }
          _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
        }
        final Permissions _tmpDefaultPermissions;
        // Permissions under the four-column rule.
        if ((((_cursorIndexOfCanAdd == -1) || _cursor.isNull(_cursorIndexOfCanAdd)) && ((_cursorIndexOfCanEdit == -1) || _cursor.isNull(_cursorIndexOfCanEdit)) && ((_cursorIndexOfCanShare == -1) || _cursor.isNull(_cursorIndexOfCanShare)) && ((_cursorIndexOfCanView == -1) || _cursor.isNull(_cursorIndexOfCanView)))) {
          _tmpDefaultPermissions = null;
        } else {
          final Boolean _tmpCanAdd;
          final Integer _tmp_5;
          if (_cursorIndexOfCanAdd == -1) {
            _tmp_5 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanAdd)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCanAdd);
            }
          }
          if (_tmp_5 == null) {
            _tmpCanAdd = null;
          } else {
            _tmpCanAdd = _tmp_5 != 0;
          }
          final Boolean _tmpCanEdit;
          final Integer _tmp_6;
          if (_cursorIndexOfCanEdit == -1) {
            _tmp_6 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanEdit)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfCanEdit);
            }
          }
          if (_tmp_6 == null) {
            _tmpCanEdit = null;
          } else {
            _tmpCanEdit = _tmp_6 != 0;
          }
          final Boolean _tmpCanShare;
          final Integer _tmp_7;
          if (_cursorIndexOfCanShare == -1) {
            _tmp_7 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanShare)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfCanShare);
            }
          }
          if (_tmp_7 == null) {
            _tmpCanShare = null;
          } else {
            _tmpCanShare = _tmp_7 != 0;
          }
          final Boolean _tmpCanView;
          final Integer _tmp_8;
          if (_cursorIndexOfCanView == -1) {
            _tmp_8 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanView)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfCanView);
            }
          }
          if (_tmp_8 == null) {
            _tmpCanView = null;
          } else {
            _tmpCanView = _tmp_8 != 0;
          }
          _tmpDefaultPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
        }
        final CalendarSettings _tmpCalendarSettings;
        // Settings under the four-column rule.
        if ((((_cursorIndexOfOrder == -1) || _cursor.isNull(_cursorIndexOfOrder)) && ((_cursorIndexOfEnableChatPushNotifications == -1) || _cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) && ((_cursorIndexOfEnableETA == -1) || _cursor.isNull(_cursorIndexOfEnableETA)) && ((_cursorIndexOfEnableNotices == -1) || _cursor.isNull(_cursorIndexOfEnableNotices)))) {
          _tmpCalendarSettings = null;
        } else {
          final Integer _tmpOrder;
          if (_cursorIndexOfOrder == -1) {
            _tmpOrder = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
          }
          final Boolean _tmpEnableChatPushNotifications;
          final Integer _tmp_9;
          if (_cursorIndexOfEnableChatPushNotifications == -1) {
            _tmp_9 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
            }
          }
          if (_tmp_9 == null) {
            _tmpEnableChatPushNotifications = null;
          } else {
            _tmpEnableChatPushNotifications = _tmp_9 != 0;
          }
          final Boolean _tmpEnableETA;
          final Integer _tmp_10;
          if (_cursorIndexOfEnableETA == -1) {
            _tmp_10 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableETA)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfEnableETA);
            }
          }
          if (_tmp_10 == null) {
            _tmpEnableETA = null;
          } else {
            _tmpEnableETA = _tmp_10 != 0;
          }
          final Boolean _tmpEnableNotices;
          final Integer _tmp_11;
          if (_cursorIndexOfEnableNotices == -1) {
            _tmp_11 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfEnableNotices)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfEnableNotices);
            }
          }
          if (_tmp_11 == null) {
            _tmpEnableNotices = null;
          } else {
            _tmpEnableNotices = _tmp_11 != 0;
          }
          _tmpCalendarSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableETA,_tmpEnableNotices);
        }
        // Each calendar is built and its two order fields are set before it is added.
        _item_1 = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpDefaultPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpCalendarSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxDate,_tmpChatId);
        final Integer _tmpDiscoverOrder;
        if (_cursorIndexOfDiscoverOrder == -1) {
          _tmpDiscoverOrder = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfDiscoverOrder)) {
            _tmpDiscoverOrder = null;
          } else {
            _tmpDiscoverOrder = _cursor.getInt(_cursorIndexOfDiscoverOrder);
          }
        }
        _item_1.setDiscoverOrder(_tmpDiscoverOrder);
        final Integer _tmpOrgOrder;
        if (_cursorIndexOfOrgOrder == -1) {
          _tmpOrgOrder = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfOrgOrder)) {
            _tmpOrgOrder = null;
          } else {
            _tmpOrgOrder = _cursor.getInt(_cursorIndexOfOrgOrder);
          }
        }
        _item_1.setOrgOrder(_tmpOrgOrder);
        _result.add(_item_1);
      }
      // Unknown ids are simply absent from the list. An empty list means none of the ids was
      // found.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
