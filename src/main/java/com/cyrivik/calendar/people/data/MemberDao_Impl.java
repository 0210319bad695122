/*
 * Stores and reads calendar members in the SQLite table members through Room. Each Member is
 * flattened into fifteen columns: eight of its own fields, five nullable permission flags and two
 * role fields. The insertion adapter writes those columns by position, and each read path rebuilds
 * the same object, turning the permission and role column groups back into null objects when all
 * their columns are NULL. Writes run inside explicit transactions. Reads return a single first-row
 * match, a pageable factory sorted for display, or those given user ids already present in a
 * calendar. All methods share the one RoomDatabase passed to the constructor, and the two
 * statement helpers are built once there and reused.
 */
package com.cyrivik.calendar.people.data;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrivik.calendar.people.data.entity.Member;
import com.cyrivik.calendar.people.data.entity.MemberPermissions;
import com.cyrivik.calendar.people.data.entity.Role;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MemberDao over one RoomDatabase; every method except getMembers() does its work at
 * once on the calling thread and blocks until it finishes.
 */
public final class MemberDao_Impl implements MemberDao {
  /**
   * Database every method works against; it supplies transactions, query execution and the
   * statement pools used by the two helpers below.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; it holds the INSERT OR REPLACE statement and binds one Member
   * at a time into it, so insert() only has to hand over the array.
   */
  private final EntityInsertionAdapter<Member> __insertionAdapterOfMember;

  /**
   * Reusable DELETE shared by every delete() call; acquire() and release() must be paired, as
   * delete() does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only wires the helpers to the given database; no query runs here, and createQuery() is called
   * by the helpers when they need a statement.
   */
  public MemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMember = new EntityInsertionAdapter<Member>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides on a unique key, such as an existing primary key,
        // get deleted and rewritten, so inserting the same Member twice leaves one row with the
        // latest values. The fifteen placeholders follow this column list, which bind() must match
        // position for position.
        return "INSERT OR REPLACE INTO `members` (`member_id`,`calendar_id`,`user_id`,`name`,`email`,`image_link`,`is_confirmed`,`created_date`,`permissions_can_add`,`permissions_can_edit`,`permissions_can_share`,`permissions_can_view`,`permissions_is_owner`,`role_role_id`,`role_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 15 in the column order above; every position gets either a value
      // or an explicit NULL, so no placeholder is left unbound.
      @Override
      public void bind(SupportSQLiteStatement stmt, Member value) {
        // Strings go in as text and nulls as SQL NULL; the same pattern repeats for each text
        // column up to created_date.
        if (value.getMemberId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberId());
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getImageLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageLink());
        }
        // is_confirmed comes from a primitive boolean, so it is always written, as 1 for true and
        // 0 for false, never as NULL.
        final int _tmp = value.isConfirmed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getCreateDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateDate());
        }
        // The permissions object is spread over columns 9 to 13, the ones with the permissions_
        // prefix.
        final MemberPermissions _tmpPermissions = value.getPermissions();
        if (_tmpPermissions != null) {
          // Each flag is a nullable Boolean with three stored states: NULL when unset, 1 for true,
          // 0 for false, so a reader can tell unset apart from false.
          if (_tmpPermissions.getCanAdd() == null) {
            stmt.bindNull(9);
          } else {
            final int _tmp_1 = _tmpPermissions.getCanAdd() ? 1 : 0;
            stmt.bindLong(9, _tmp_1);
          }
          if (_tmpPermissions.getCanEdit() == null) {
            stmt.bindNull(10);
          } else {
            final int _tmp_2 = _tmpPermissions.getCanEdit() ? 1 : 0;
            stmt.bindLong(10, _tmp_2);
          }
          if (_tmpPermissions.getCanShare() == null) {
            stmt.bindNull(11);
          } else {
            final int _tmp_3 = _tmpPermissions.getCanShare() ? 1 : 0;
            stmt.bindLong(11, _tmp_3);
          }
          if (_tmpPermissions.getCanView() == null) {
            stmt.bindNull(12);
          } else {
            final int _tmp_4 = _tmpPermissions.getCanView() ? 1 : 0;
            stmt.bindLong(12, _tmp_4);
          }
          if (_tmpPermissions.isOwner() == null) {
            stmt.bindNull(13);
          } else {
            final int _tmp_5 = _tmpPermissions.isOwner() ? 1 : 0;
            stmt.bindLong(13, _tmp_5);
          }
        } else {
          // A missing permissions object is written as five NULLs. Readers turn five NULLs back
          // into a null object, so a MemberPermissions whose flags are all null also reads back as
          // null, not as an empty object.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // The role fills columns 14 and 15; the value of its getMemberId() is stored in
        // role_role_id.
        final Role _tmpRole = value.getRole();
        if (_tmpRole != null) {
          if (_tmpRole.getMemberId() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpRole.getMemberId());
          }
          if (_tmpRole.getName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpRole.getName());
          }
        } else {
          // Same rule as for permissions: a null role and a role with both fields null both store
          // two NULLs and read back as a null role.
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // Statement pooled by Room and reused across delete() calls; calendarId is its only parameter.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM members WHERE calendar_id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes all given members as one unit: each is bound and executed through the adapter, and the
   * transaction is marked successful only if every insert returns. If any insert throws,
   * endTransaction() in the finally block rolls back the earlier rows of the same call too. An
   * empty array opens and commits a transaction that writes nothing.
   */
  @Override
  public void insert(final Member... members) {
    // Room's guard that fails this blocking call when it is made inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Opened around the whole batch so all rows share one commit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMember.insert(members);
      // Must come after the inserts and before endTransaction(); without it the finally block
      // discards the work.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default upsert body for this DAO inside one transaction. Any DAO calls
   * that body makes which open their own transaction nest within this one, so the whole body
   * commits together only when it returns normally; a throw reaches endTransaction() without
   * setTransactionSuccessful() and rolls everything back.
   */
  @Override
  public void upsert(final String calendarId, final Member... members) {
    __db.beginTransaction();
    try {
      // Passing this DAO instance lets the default body call back into these same methods.
      MemberDao.DefaultImpls.upsert(MemberDao_Impl.this, calendarId, members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every member row of one calendar and reports nothing; the row count from
   * executeUpdateDelete() is dropped. A null calendarId binds NULL, and because calendar_id = NULL
   * is never true in SQL, that call deletes no rows.
   */
  @Override
  public void delete(final String calendarId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement from the pool; it is bound before the transaction opens and must
    // be given back afterwards.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (calendarId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, calendarId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction() and inside finally returns the statement to the pool even
      // when the delete throws, so later delete() calls can reuse it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Looks up one member by member_id and returns null when no row matches. Only the first row is
   * read, so if several rows share the id the rest are ignored.
   */
  @Override
  public Member getMember(final String memberId) {
    final String _sql = "SELECT *  FROM members WHERE member_id = ?";
    // Borrows a pooled query with room for one argument; release() in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query right away on the calling thread; false skips copying the cursor and no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before reading, so the column order of SELECT *
      // does not matter; a missing column throws an IllegalArgumentException here.
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
      final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirmed");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfPermissionsCanAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_can_add");
      final int _cursorIndexOfPermissionsCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_can_edit");
      final int _cursorIndexOfPermissionsCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_can_share");
      final int _cursorIndexOfPermissionsCanView = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_can_view");
      final int _cursorIndexOfPermissionsIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_is_owner");
      final int _cursorIndexOfRoleMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_role_id");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "role_name");
      final Member _result;
      // moveToFirst() is false on an empty result, which is how the method ends up returning null.
      if(_cursor.moveToFirst()) {
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        final String _tmpCalendarId;
        _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpImageLink;
        _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
        final boolean _tmpIsConfirmed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
        // Any non-zero stored value reads as true, so 1 becomes true and 0 becomes false.
        _tmpIsConfirmed = _tmp != 0;
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        final MemberPermissions _tmpPermissions;
        // The permissions object is rebuilt only when at least one of its five columns holds a
        // value. For example, can_add = 1 with the other four NULL gives MemberPermissions(true,
        // null, null, null, null), while five NULLs give a null permissions object.
        if (! (_cursor.isNull(_cursorIndexOfPermissionsCanAdd) && _cursor.isNull(_cursorIndexOfPermissionsCanEdit) && _cursor.isNull(_cursorIndexOfPermissionsCanShare) && _cursor.isNull(_cursorIndexOfPermissionsCanView) && _cursor.isNull(_cursorIndexOfPermissionsIsOwner))) {
          final Boolean _tmpCanAdd;
          final Integer _tmp_1;
          // NULL is checked before getInt() so an unset flag stays null instead of becoming false.
          if (_cursor.isNull(_cursorIndexOfPermissionsCanAdd)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPermissionsCanAdd);
          }
          if (_tmp_1 == null) {
            _tmpCanAdd = null;
          } else {
            _tmpCanAdd = _tmp_1 != 0;
          }
          final Boolean _tmpCanEdit;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPermissionsCanEdit)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfPermissionsCanEdit);
          }
          if (_tmp_2 == null) {
            _tmpCanEdit = null;
          } else {
            _tmpCanEdit = _tmp_2 != 0;
          }
          final Boolean _tmpCanShare;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfPermissionsCanShare)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfPermissionsCanShare);
          }
          if (_tmp_3 == null) {
            _tmpCanShare = null;
          } else {
            _tmpCanShare = _tmp_3 != 0;
          }
          final Boolean _tmpCanView;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfPermissionsCanView)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfPermissionsCanView);
          }
          if (_tmp_4 == null) {
            _tmpCanView = null;
          } else {
            _tmpCanView = _tmp_4 != 0;
          }
          final Boolean _tmpIsOwner;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfPermissionsIsOwner)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfPermissionsIsOwner);
          }
          if (_tmp_5 == null) {
            _tmpIsOwner = null;
          } else {
            _tmpIsOwner = _tmp_5 != 0;
          }
          _tmpPermissions = new MemberPermissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView,_tmpIsOwner);
        }  else  {
          _tmpPermissions = null;
        }
        final Role _tmpRole;
        // Same all-NULL test for the two role columns: one non-null column is enough to build a
        // Role, and the other field may then be null.
        if (! (_cursor.isNull(_cursorIndexOfRoleMemberId) && _cursor.isNull(_cursorIndexOfRoleName))) {
          final String _tmpMemberId_1;
          _tmpMemberId_1 = _cursor.getString(_cursorIndexOfRoleMemberId);
          final String _tmpName_1;
          _tmpName_1 = _cursor.getString(_cursorIndexOfRoleName);
          _tmpRole = new Role(_tmpMemberId_1,_tmpName_1);
        }  else  {
          _tmpRole = null;
        }
        // Arguments follow the Member constructor's order, which differs from the column order:
        // permissions and role come before is_confirmed and created_date.
        _result = new Member(_tmpMemberId,_tmpCalendarId,_tmpUserId,_tmpName,_tmpEmail,_tmpImageLink,_tmpPermissions,_tmpRole,_tmpIsConfirmed,_tmpCreateDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen whether the mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a calendar's member by user id, filtering on both columns. It returns the first matching
   * row or null; the query has no ORDER BY, so if more than one row matches, which one comes first
   * is left to SQLite. A null in either argument binds NULL and so matches no row.
   */
  @Override
  public Member getMemberByUserId(final String calendarId, final String userId) {
    final String _sql = "SELECT *  FROM members WHERE calendar_id = ? and user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    // Placeholders are numbered from 1 in the order they appear, so calendarId is 1 and userId is
    // 2.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
      final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirmed");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfPermissionsCanAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_can_add");
      final int _cursorIndexOfPermissionsCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_can_edit");
      final int _cursorIndexOfPermissionsCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_can_share");
      final int _cursorIndexOfPermissionsCanView = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_can_view");
      final int _cursorIndexOfPermissionsIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_is_owner");
      final int _cursorIndexOfRoleMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_role_id");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "role_name");
      final Member _result;
      // Row mapping from here on is the same as in getMember(), including the null rules for
      // permissions and role.
      if(_cursor.moveToFirst()) {
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        final String _tmpCalendarId;
        _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpImageLink;
        _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
        final boolean _tmpIsConfirmed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
        _tmpIsConfirmed = _tmp != 0;
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        final MemberPermissions _tmpPermissions;
        if (! (_cursor.isNull(_cursorIndexOfPermissionsCanAdd) && _cursor.isNull(_cursorIndexOfPermissionsCanEdit) && _cursor.isNull(_cursorIndexOfPermissionsCanShare) && _cursor.isNull(_cursorIndexOfPermissionsCanView) && _cursor.isNull(_cursorIndexOfPermissionsIsOwner))) {
          final Boolean _tmpCanAdd;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPermissionsCanAdd)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPermissionsCanAdd);
          }
          if (_tmp_1 == null) {
            _tmpCanAdd = null;
          } else {
            _tmpCanAdd = _tmp_1 != 0;
          }
          final Boolean _tmpCanEdit;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPermissionsCanEdit)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfPermissionsCanEdit);
          }
          if (_tmp_2 == null) {
            _tmpCanEdit = null;
          } else {
            _tmpCanEdit = _tmp_2 != 0;
          }
          final Boolean _tmpCanShare;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfPermissionsCanShare)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfPermissionsCanShare);
          }
          if (_tmp_3 == null) {
            _tmpCanShare = null;
          } else {
            _tmpCanShare = _tmp_3 != 0;
          }
          final Boolean _tmpCanView;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfPermissionsCanView)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfPermissionsCanView);
          }
          if (_tmp_4 == null) {
            _tmpCanView = null;
          } else {
            _tmpCanView = _tmp_4 != 0;
          }
          final Boolean _tmpIsOwner;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfPermissionsIsOwner)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfPermissionsIsOwner);
          }
          if (_tmp_5 == null) {
            _tmpIsOwner = null;
          } else {
            _tmpIsOwner = _tmp_5 != 0;
          }
          _tmpPermissions = new MemberPermissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView,_tmpIsOwner);
        }  else  {
          _tmpPermissions = null;
        }
        final Role _tmpRole;
        if (! (_cursor.isNull(_cursorIndexOfRoleMemberId) && _cursor.isNull(_cursorIndexOfRoleName))) {
          final String _tmpMemberId_1;
          _tmpMemberId_1 = _cursor.getString(_cursorIndexOfRoleMemberId);
          final String _tmpName_1;
          _tmpName_1 = _cursor.getString(_cursorIndexOfRoleName);
          _tmpRole = new Role(_tmpMemberId_1,_tmpName_1);
        }  else  {
          _tmpRole = null;
        }
        _result = new Member(_tmpMemberId,_tmpCalendarId,_tmpUserId,_tmpName,_tmpEmail,_tmpImageLink,_tmpPermissions,_tmpRole,_tmpIsConfirmed,_tmpCreateDate);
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
   * Returns a factory, not rows: no query runs until a DataSource is created and a page is loaded.
   * The statement is bound once here and every DataSource the factory creates reuses it, so all of
   * them page through the same calendar and filter. Rows come with owners first, then confirmed
   * members, then by created_date from smallest; in SQLite DESC puts 1 before 0 and NULLs last,
   * and created_date, stored as text, compares as a string.
   */
  @Override
  public DataSource.Factory<Integer, Member> getMembers(final String calendarId, final String filter) {
    // name LIKE '%'||?||'%' matches names that contain the filter anywhere; for example the filter
    // 'an' builds '%an%' and matches Dana. SQLite LIKE ignores case for ASCII letters, and a % or
    // _ inside the filter acts as a wildcard. A null filter makes the whole pattern NULL, so no
    // row matches, and rows with a NULL name never match.
    final String _sql = "SELECT *\n"
            + "                   FROM members\n"
            + "                   WHERE calendar_id = ?\n"
            + "                   AND name LIKE '%'||?||'%'\n"
            + "                   ORDER BY permissions_is_owner DESC, is_confirmed DESC, created_date ASC\n"
            + "                   ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    return new DataSource.Factory<Integer, Member>() {
      @Override
      public LimitOffsetDataSource<Member> create() {
        // LimitOffsetDataSource pages by wrapping this query with LIMIT and OFFSET, and the
        // members table name makes it invalidate itself when that table changes, so the paging
        // layer asks the factory for a fresh source. false means the page queries are not wrapped
        // in a transaction.
        return new LimitOffsetDataSource<Member>(__db, _statement, false, "members") {
          @Override
          protected List<Member> convertRows(Cursor cursor) {
            // Called for each loaded page; column positions are looked up again by name for every
            // page.
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(cursor, "member_id");
            final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(cursor, "calendar_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(cursor, "image_link");
            final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(cursor, "is_confirmed");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            final int _cursorIndexOfPermissionsCanAdd = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_can_add");
            final int _cursorIndexOfPermissionsCanEdit = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_can_edit");
            final int _cursorIndexOfPermissionsCanShare = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_can_share");
            final int _cursorIndexOfPermissionsCanView = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_can_view");
            final int _cursorIndexOfPermissionsIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_is_owner");
            final int _cursorIndexOfRoleMemberId = CursorUtil.getColumnIndexOrThrow(cursor, "role_role_id");
            final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(cursor, "role_name");
            // The list is presized to the page's row count, and moveToNext() starts from before
            // the first row, so an empty page yields an empty list.
            final List<Member> _result = new ArrayList<Member>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Member _item;
              final String _tmpMemberId;
              _tmpMemberId = cursor.getString(_cursorIndexOfMemberId);
              final String _tmpCalendarId;
              _tmpCalendarId = cursor.getString(_cursorIndexOfCalendarId);
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final String _tmpEmail;
              _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              final String _tmpImageLink;
              _tmpImageLink = cursor.getString(_cursorIndexOfImageLink);
              final boolean _tmpIsConfirmed;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsConfirmed);
              _tmpIsConfirmed = _tmp != 0;
              final String _tmpCreateDate;
              _tmpCreateDate = cursor.getString(_cursorIndexOfCreateDate);
              final MemberPermissions _tmpPermissions;
              // Permissions and role follow the same all-NULL rules as in the single-row lookups.
              if (! (cursor.isNull(_cursorIndexOfPermissionsCanAdd) && cursor.isNull(_cursorIndexOfPermissionsCanEdit) && cursor.isNull(_cursorIndexOfPermissionsCanShare) && cursor.isNull(_cursorIndexOfPermissionsCanView) && cursor.isNull(_cursorIndexOfPermissionsIsOwner))) {
                final Boolean _tmpCanAdd;
                final Integer _tmp_1;
                if (cursor.isNull(_cursorIndexOfPermissionsCanAdd)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = cursor.getInt(_cursorIndexOfPermissionsCanAdd);
                }
                if (_tmp_1 == null) {
                  _tmpCanAdd = null;
                } else {
                  _tmpCanAdd = _tmp_1 != 0;
                }
                final Boolean _tmpCanEdit;
                final Integer _tmp_2;
                if (cursor.isNull(_cursorIndexOfPermissionsCanEdit)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = cursor.getInt(_cursorIndexOfPermissionsCanEdit);
                }
                if (_tmp_2 == null) {
                  _tmpCanEdit = null;
                } else {
                  _tmpCanEdit = _tmp_2 != 0;
                }
                final Boolean _tmpCanShare;
                final Integer _tmp_3;
                if (cursor.isNull(_cursorIndexOfPermissionsCanShare)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = cursor.getInt(_cursorIndexOfPermissionsCanShare);
                }
                if (_tmp_3 == null) {
                  _tmpCanShare = null;
                } else {
                  _tmpCanShare = _tmp_3 != 0;
                }
                final Boolean _tmpCanView;
                final Integer _tmp_4;
                if (cursor.isNull(_cursorIndexOfPermissionsCanView)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = cursor.getInt(_cursorIndexOfPermissionsCanView);
                }
                if (_tmp_4 == null) {
                  _tmpCanView = null;
                } else {
                  _tmpCanView = _tmp_4 != 0;
                }
                final Boolean _tmpIsOwner;
                final Integer _tmp_5;
                if (cursor.isNull(_cursorIndexOfPermissionsIsOwner)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = cursor.getInt(_cursorIndexOfPermissionsIsOwner);
                }
                if (_tmp_5 == null) {
                  _tmpIsOwner = null;
                } else {
                  _tmpIsOwner = _tmp_5 != 0;
                }
                _tmpPermissions = new MemberPermissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView,_tmpIsOwner);
              }  else  {
                _tmpPermissions = null;
              }
              final Role _tmpRole;
              if (! (cursor.isNull(_cursorIndexOfRoleMemberId) && cursor.isNull(_cursorIndexOfRoleName))) {
                final String _tmpMemberId_1;
                _tmpMemberId_1 = cursor.getString(_cursorIndexOfRoleMemberId);
                final String _tmpName_1;
                _tmpName_1 = cursor.getString(_cursorIndexOfRoleName);
                _tmpRole = new Role(_tmpMemberId_1,_tmpName_1);
              }  else  {
                _tmpRole = null;
              }
              _item = new Member(_tmpMemberId,_tmpCalendarId,_tmpUserId,_tmpName,_tmpEmail,_tmpImageLink,_tmpPermissions,_tmpRole,_tmpIsConfirmed,_tmpCreateDate);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns which of the given user ids already have a row in the given calendar, as a list of
   * user_id values. userIds must not be null, because its size() is read before anything else. The
   * result order is whatever SQLite returns, since there is no ORDER BY, and a duplicate id in the
   * input does not repeat a row.
   */
  @Override
  public List<String> selectInvitedMembers(final String calendarId, final List<String> userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT user_id FROM members where user_id IN (");
    final int _inputSize = userIds.size();
    // One ? per list element is appended, so the SQL text depends on the list size. With three ids
    // it reads SELECT user_id FROM members where user_id IN (?,?,?) AND calendar_id = ?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND calendar_id = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Total placeholders are the ids plus one for calendarId; three ids give 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound to positions 1 to n in list order; a null id binds NULL, which never equals a
    // user_id, so it adds no match.
    for (String _item : userIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // calendarId takes the last position, n + 1, matching the trailing ? appended above; with
    // three ids that is position 4.
    _argIndex = 1 + _inputSize;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        // The query selects a single column, so index 0 is user_id.
        _item_1 = _cursor.getString(0);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
