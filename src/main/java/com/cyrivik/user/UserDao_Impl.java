/*
 * Stores User objects in a local SQLite table named users through the Room persistence library,
 * and gives callers insert, upsert, delete-all and four ways to read a single user. On write, each
 * User is flattened into the 25 positional parameters of one INSERT OR REPLACE statement, and its
 * nested location, contact and privacy parts are spread over their own columns. On read, a User is
 * rebuilt from the same columns, and each group of columns that is entirely NULL becomes a null
 * nested object. All methods share the RoomDatabase given to the constructor, and the insertion
 * adapter, delete statement and emails converter are created once and reused. The two LiveData
 * reads rerun their query whenever the users table changes, while selectUser and loadFirstUser
 * query once on the calling thread.
 */
package com.cyrivik.user;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrivik.events.model.db.Location;
import com.cyrivik.user.model.User;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserDao against one RoomDatabase. The only state kept between calls is the statement
 * holders and converter built at construction, so each read builds a fresh query object or cursor
 * of its own.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Every method reads, writes and opens transactions on this database. It also supplies the
   * invalidation tracker behind the two LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and used only by insert. It binds each User into the INSERT OR
   * REPLACE statement and executes it once per user.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Turns the emails list into one string for the emails column and turns it back on read. The
   * single instance is shared by the insertion adapter and all four reads, so writes and reads use
   * the same conversion.
   */
  private final User.EmailsTypeConverters __emailsTypeConverters = new User.EmailsTypeConverters();

  /**
   * Keeps the compiled DELETE FROM users statement, so deleteAll borrows it with acquire and
   * returns it with release instead of preparing new SQL on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Both anonymous statement holders are bound to the database passed here, so all statements this
   * DAO runs go through that one database.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter positions that bind uses: position 1 is user_id and
        // position 25 is isFacebookVisible. Adding, removing or reordering a column means changing
        // this list, the placeholder count and every bind index together. OR REPLACE means that a
        // row clashing with an existing one on a primary key or unique constraint deletes the old
        // row and inserts the new one, instead of failing.
        return "INSERT OR REPLACE INTO `users` (`user_id`,`name`,`email`,`login_token`,`image_link`,`status`,`timezone`,`role`,`social_id`,`social_provider`,`temperature_scale`,`emails`,`description`,`hasUpdatedProfile`,`lat`,`lng`,`location_name`,`address`,`phoneNumber`,`facebook`,`linkedIn`,`isEmailVisible`,`isPhoneNumberVisible`,`isLinkedInVisible`,`isFacebookVisible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Every String field follows this pattern. A null field is stored as SQL NULL in its
        // column, and any other value is stored as text at its position.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getLoginToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoginToken());
        }
        if (value.getImageLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageLink());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimezone());
        }
        if (value.getRole() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRole());
        }
        if (value.getSocialId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSocialId());
        }
        if (value.getSocialProvider() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSocialProvider());
        }
        if (value.getTemperatureScale() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTemperatureScale());
        }
        // The converter is called on every insert, even when the emails list is null. Whatever
        // string it returns goes to position 12, and a null return is stored as NULL.
        final String _tmp = __emailsTypeConverters.emailsToString(value.getEmails());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        // SQLite has no boolean type, so the nullable Boolean is stored as INTEGER: true becomes
        // 1, false becomes 0 and null stays NULL. This keeps three distinct states.
        final Integer _tmp_1;
        if (value.getHasUpdatedProfile() == null) {
          _tmp_1 = null;
        } else {
          // The Boolean is unboxed only after the null check, because unboxing null would throw
          // NullPointerException.
          _tmp_1 = value.getHasUpdatedProfile() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        // The last known location is spread over four columns at positions 15 to 18. A null
        // Location and a Location whose four fields are all null write the same four NULLs, and
        // both read back as a null location.
        final Location _tmpLastKnownLocation = value.getLastKnownLocation();
        if (_tmpLastKnownLocation != null) {
          // Lat and lng are nullable Doubles. A missing coordinate is stored as NULL, not as 0.0,
          // so the reads can tell a missing value from a real zero.
          if (_tmpLastKnownLocation.getLat() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindDouble(15, _tmpLastKnownLocation.getLat());
          }
          if (_tmpLastKnownLocation.getLng() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindDouble(16, _tmpLastKnownLocation.getLng());
          }
          if (_tmpLastKnownLocation.getName() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpLastKnownLocation.getName());
          }
          if (_tmpLastKnownLocation.getAddress() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpLastKnownLocation.getAddress());
          }
        } else {
          // All four slots are bound on this path too, because the statement has 25 placeholders
          // whatever the User holds.
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Contact uses positions 19 to 21 under the same rule as the location: a null Contact and
        // a Contact with three null fields are stored identically.
        final User.Contact _tmpContact = value.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getPhoneNumber() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpContact.getPhoneNumber());
          }
          if (_tmpContact.getFacebook() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpContact.getFacebook());
          }
          if (_tmpContact.getLinkedIn() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpContact.getLinkedIn());
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // Privacy holds four nullable Booleans, stored at positions 22 to 25 in the same 1, 0 or
        // NULL form as position 14. Their order follows the four is...Visible columns in the
        // INSERT column list, not the order of the Privacy constructor arguments.
        final User.Privacy _tmpPrivacy = value.getPrivacy();
        if (_tmpPrivacy != null) {
          final Integer _tmp_2;
          if (_tmpPrivacy.getEmail() == null) {
            _tmp_2 = null;
          } else {
            // Each flag is null-checked before unboxing, for the same reason as the profile flag
            // above.
            _tmp_2 = _tmpPrivacy.getEmail() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmp_2);
          }
          final Integer _tmp_3;
          if (_tmpPrivacy.getPhoneNumber() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpPrivacy.getPhoneNumber() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmp_3);
          }
          final Integer _tmp_4;
          if (_tmpPrivacy.getLinkedIn() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpPrivacy.getLinkedIn() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmp_4);
          }
          final Integer _tmp_5;
          if (_tmpPrivacy.getFacebook() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpPrivacy.getFacebook() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_5);
          }
        } else {
          // A null Privacy stores all four visibility flags as NULL. That reads back as a null
          // Privacy, not as four false flags.
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // Statement holder for deleteAll. Its SQL is compiled when first acquired and then reused by
    // later calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of users is removed.
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  /**
   * Writes all given users in one transaction, so either every row is stored or, if any insert
   * throws, none are. An empty array opens and commits a transaction that writes nothing. If two
   * users in the array clash on a unique key, the later one replaces the earlier one because of OR
   * REPLACE.
   */
  @Override
  public void insert(final User... users) {
    // Throws if the calling thread is inside a suspending (coroutine) transaction, where this
    // blocking call may not be made.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(users);
      // Marks the work for commit and is reached only when every insert succeeded. Without this
      // call, endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws, so the transaction is always closed. It commits only if
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default upsert logic from UserDao.DefaultImpls inside one transaction,
   * passing this DAO as its receiver. Any DAO calls that logic makes on this thread join the outer
   * transaction, so they commit or roll back together. Unlike insert, there is no
   * suspending-transaction check before the transaction begins.
   */
  @Override
  public void upsert(final User... users) {
    __db.beginTransaction();
    try {
      UserDao.DefaultImpls.upsert(this, users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every user row in its own transaction and returns nothing, so callers cannot see how
   * many rows were deleted.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after the
    // transaction ends, so it is returned to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, and this value is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that emits the user whose user_id equals id, or null when no row matches.
   * It emits again after changes to the users table while it is observed. The query runs inside
   * the callable on Room's query executor, not when load returns.
   */
  @Override
  public LiveData<User> load(final String id) {
    final String _sql = "SELECT * FROM users WHERE user_id = ?";
    // Borrows a pooled query object with one argument slot. It is kept for the whole life of the
    // LiveData, because every rerun of call reuses it, and it goes back to the pool only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL, user_id = NULL is never true, so the LiveData then emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Because the LiveData watches the users table, any insert, upsert or delete through this
    // database triggers a new query. The false argument means call runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"users"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // The false argument tells DBUtil not to copy the cursor into memory, and null means there
        // is no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, not assumed, so SELECT * works whatever order
          // the table stores its columns in. A missing column throws IllegalArgumentException
          // before any row is read.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLoginToken = CursorUtil.getColumnIndexOrThrow(_cursor, "login_token");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfSocialId = CursorUtil.getColumnIndexOrThrow(_cursor, "social_id");
          final int _cursorIndexOfSocialProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "social_provider");
          final int _cursorIndexOfTemperatureScale = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_scale");
          final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHasUpdatedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdatedProfile");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfLinkedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedIn");
          final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVisible");
          final int _cursorIndexOfPhoneNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberVisible");
          final int _cursorIndexOfLinkedIn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinkedInVisible");
          final int _cursorIndexOfFacebook_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isFacebookVisible");
          final User _result;
          // moveToFirst returns false on an empty result, which gives null. Only the first row is
          // ever read.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpLoginToken;
            _tmpLoginToken = _cursor.getString(_cursorIndexOfLoginToken);
            final String _tmpImageLink;
            _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpTimezone;
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpSocialId;
            _tmpSocialId = _cursor.getString(_cursorIndexOfSocialId);
            final String _tmpSocialProvider;
            _tmpSocialProvider = _cursor.getString(_cursorIndexOfSocialProvider);
            final String _tmpTemperatureScale;
            _tmpTemperatureScale = _cursor.getString(_cursorIndexOfTemperatureScale);
            final List<User.Email> _tmpEmails;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEmails);
            // The stored string, which may be null, goes to the same converter used on write. What
            // a null string becomes is up to that converter.
            _tmpEmails = __emailsTypeConverters.stringToEmails(_tmp);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Boolean _tmpHasUpdatedProfile;
            final Integer _tmp_1;
            // isNull is checked first because getInt returns 0 for NULL, which would turn an
            // unknown flag into false. Any non-zero stored value reads as true: 1 gives true, 0
            // gives false and NULL gives null.
            if (_cursor.isNull(_cursorIndexOfHasUpdatedProfile)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdatedProfile);
            }
            if (_tmp_1 == null) {
              _tmpHasUpdatedProfile = null;
            } else {
              _tmpHasUpdatedProfile = _tmp_1 != 0;
            }
            final Location _tmpLastKnownLocation;
            // A Location is built only if at least one of its four columns is non-NULL. For
            // example, lat = 12.5 with the rest NULL gives Location(12.5, null, null, null), while
            // four NULLs give a null location.
            if (! (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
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
              // getString returns null for a NULL column, so name and address need no isNull
              // check. The Double coordinates do need one, because getDouble would give 0.0.
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              final String _tmpAddress;
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              _tmpLastKnownLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
            }  else  {
              _tmpLastKnownLocation = null;
            }
            final User.Contact _tmpContact;
            // The same all-NULL test applies to the three contact columns. One non-NULL value is
            // enough to build a Contact, with the other fields left null.
            if (! (_cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfFacebook) && _cursor.isNull(_cursorIndexOfLinkedIn))) {
              final String _tmpPhoneNumber;
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              final String _tmpFacebook;
              _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
              final String _tmpLinkedIn;
              _tmpLinkedIn = _cursor.getString(_cursorIndexOfLinkedIn);
              _tmpContact = new User.Contact(_tmpPhoneNumber,_tmpFacebook,_tmpLinkedIn);
            }  else  {
              _tmpContact = null;
            }
            final User.Privacy _tmpPrivacy;
            // The four visibility columns follow the same rule, and each keeps the 1, 0 or NULL to
            // true, false or null mapping. A row with only isEmailVisible = 0 yields
            // Privacy(false, null, null, null).
            if (! (_cursor.isNull(_cursorIndexOfEmail_1) && _cursor.isNull(_cursorIndexOfPhoneNumber_1) && _cursor.isNull(_cursorIndexOfLinkedIn_1) && _cursor.isNull(_cursorIndexOfFacebook_1))) {
              final Boolean _tmpEmail_1;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfEmail_1)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfEmail_1);
              }
              if (_tmp_2 == null) {
                _tmpEmail_1 = null;
              } else {
                _tmpEmail_1 = _tmp_2 != 0;
              }
              final Boolean _tmpPhoneNumber_1;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfPhoneNumber_1)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfPhoneNumber_1);
              }
              if (_tmp_3 == null) {
                _tmpPhoneNumber_1 = null;
              } else {
                _tmpPhoneNumber_1 = _tmp_3 != 0;
              }
              final Boolean _tmpLinkedIn_1;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfLinkedIn_1)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfLinkedIn_1);
              }
              if (_tmp_4 == null) {
                _tmpLinkedIn_1 = null;
              } else {
                _tmpLinkedIn_1 = _tmp_4 != 0;
              }
              final Boolean _tmpFacebook_1;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfFacebook_1)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfFacebook_1);
              }
              if (_tmp_5 == null) {
                _tmpFacebook_1 = null;
              } else {
                _tmpFacebook_1 = _tmp_5 != 0;
              }
              _tmpPrivacy = new User.Privacy(_tmpEmail_1,_tmpPhoneNumber_1,_tmpLinkedIn_1,_tmpFacebook_1);
            }  else  {
              _tmpPrivacy = null;
            }
            // The constructor order differs from the column order: after the emails list come
            // location and contact, then description, privacy and finally hasUpdatedProfile.
            // Swapping two String or two Boolean arguments here would still compile, but the data
            // would land in the wrong fields.
            _result = new User(_tmpUserId,_tmpName,_tmpEmail,_tmpLoginToken,_tmpImageLink,_tmpStatus,_tmpTimezone,_tmpRole,_tmpSocialId,_tmpSocialProvider,_tmpTemperatureScale,_tmpEmails,_tmpLastKnownLocation,_tmpContact,_tmpDescription,_tmpPrivacy,_tmpHasUpdatedProfile);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including when a column lookup throws. The query
          // object stays open for later runs.
          _cursor.close();
        }
      }

      // The pooled query object goes back only when the garbage collector finalizes this callable,
      // which ties the borrowed statement to the LiveData's lifetime.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of load. It runs the same query once on the calling thread and returns
   * the user or null. It also checks for a suspending transaction and releases the query object as
   * soon as it finishes.
   */
  @Override
  public User selectUser(final String id) {
    final String _sql = "SELECT * FROM users WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The check comes after binding but before the query runs, so a call from inside a suspending
    // transaction throws without touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The 25 indexes are looked up again on every call because each call gets a new cursor.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLoginToken = CursorUtil.getColumnIndexOrThrow(_cursor, "login_token");
      final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfSocialId = CursorUtil.getColumnIndexOrThrow(_cursor, "social_id");
      final int _cursorIndexOfSocialProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "social_provider");
      final int _cursorIndexOfTemperatureScale = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_scale");
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfHasUpdatedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdatedProfile");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
      final int _cursorIndexOfLinkedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedIn");
      final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVisible");
      final int _cursorIndexOfPhoneNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberVisible");
      final int _cursorIndexOfLinkedIn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinkedInVisible");
      final int _cursorIndexOfFacebook_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isFacebookVisible");
      final User _result;
      // Only the first row is read, so if user_id matched several rows, one user would still be
      // returned.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpLoginToken;
        _tmpLoginToken = _cursor.getString(_cursorIndexOfLoginToken);
        final String _tmpImageLink;
        _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpTimezone;
        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        final String _tmpRole;
        _tmpRole = _cursor.getString(_cursorIndexOfRole);
        final String _tmpSocialId;
        _tmpSocialId = _cursor.getString(_cursorIndexOfSocialId);
        final String _tmpSocialProvider;
        _tmpSocialProvider = _cursor.getString(_cursorIndexOfSocialProvider);
        final String _tmpTemperatureScale;
        _tmpTemperatureScale = _cursor.getString(_cursorIndexOfTemperatureScale);
        final List<User.Email> _tmpEmails;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEmails);
        _tmpEmails = __emailsTypeConverters.stringToEmails(_tmp);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Boolean _tmpHasUpdatedProfile;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasUpdatedProfile)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdatedProfile);
        }
        if (_tmp_1 == null) {
          _tmpHasUpdatedProfile = null;
        } else {
          _tmpHasUpdatedProfile = _tmp_1 != 0;
        }
        final Location _tmpLastKnownLocation;
        // A location with only some fields set survives a write and read unchanged, and only a
        // fully empty one comes back as null. Code that reads lastKnownLocation therefore has to
        // handle both a null location and null fields inside one.
        if (! (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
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
          _tmpLastKnownLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
        }  else  {
          _tmpLastKnownLocation = null;
        }
        final User.Contact _tmpContact;
        if (! (_cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfFacebook) && _cursor.isNull(_cursorIndexOfLinkedIn))) {
          final String _tmpPhoneNumber;
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          final String _tmpFacebook;
          _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
          final String _tmpLinkedIn;
          _tmpLinkedIn = _cursor.getString(_cursorIndexOfLinkedIn);
          _tmpContact = new User.Contact(_tmpPhoneNumber,_tmpFacebook,_tmpLinkedIn);
        }  else  {
          _tmpContact = null;
        }
        final User.Privacy _tmpPrivacy;
        if (! (_cursor.isNull(_cursorIndexOfEmail_1) && _cursor.isNull(_cursorIndexOfPhoneNumber_1) && _cursor.isNull(_cursorIndexOfLinkedIn_1) && _cursor.isNull(_cursorIndexOfFacebook_1))) {
          final Boolean _tmpEmail_1;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfEmail_1)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfEmail_1);
          }
          if (_tmp_2 == null) {
            _tmpEmail_1 = null;
          } else {
            _tmpEmail_1 = _tmp_2 != 0;
          }
          final Boolean _tmpPhoneNumber_1;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber_1)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfPhoneNumber_1);
          }
          if (_tmp_3 == null) {
            _tmpPhoneNumber_1 = null;
          } else {
            _tmpPhoneNumber_1 = _tmp_3 != 0;
          }
          final Boolean _tmpLinkedIn_1;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfLinkedIn_1)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfLinkedIn_1);
          }
          if (_tmp_4 == null) {
            _tmpLinkedIn_1 = null;
          } else {
            _tmpLinkedIn_1 = _tmp_4 != 0;
          }
          final Boolean _tmpFacebook_1;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfFacebook_1)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfFacebook_1);
          }
          if (_tmp_5 == null) {
            _tmpFacebook_1 = null;
          } else {
            _tmpFacebook_1 = _tmp_5 != 0;
          }
          _tmpPrivacy = new User.Privacy(_tmpEmail_1,_tmpPhoneNumber_1,_tmpLinkedIn_1,_tmpFacebook_1);
        }  else  {
          _tmpPrivacy = null;
        }
        // The User is built only after every column has been read and converted, so an exception
        // above leaves no partly built object.
        _result = new User(_tmpUserId,_tmpName,_tmpEmail,_tmpLoginToken,_tmpImageLink,_tmpStatus,_tmpTimezone,_tmpRole,_tmpSocialId,_tmpSocialProvider,_tmpTemperatureScale,_tmpEmails,_tmpLastKnownLocation,_tmpContact,_tmpDescription,_tmpPrivacy,_tmpHasUpdatedProfile);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released in finally, so both are returned even
      // when reading throws. After release, the query object must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData form of loadFirstUser. It emits one row of users, or null while the table is empty,
   * and emits again after the table changes. With no ORDER BY, SQLite does not promise which row
   * LIMIT 1 returns when several exist.
   */
  @Override
  public LiveData<User> observeFirstUser() {
    final String _sql = "SELECT * FROM users LIMIT 1";
    // There are no arguments to bind, so the query needs no slots. As in load, the query object is
    // held until finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because the LiveData watches the users table, deleteAll makes it emit null, and a later
    // insert makes it emit a row again.
    return __db.getInvalidationTracker().createLiveData(new String[] {"users"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLoginToken = CursorUtil.getColumnIndexOrThrow(_cursor, "login_token");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfSocialId = CursorUtil.getColumnIndexOrThrow(_cursor, "social_id");
          final int _cursorIndexOfSocialProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "social_provider");
          final int _cursorIndexOfTemperatureScale = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_scale");
          final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHasUpdatedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdatedProfile");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfLinkedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedIn");
          final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVisible");
          final int _cursorIndexOfPhoneNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberVisible");
          final int _cursorIndexOfLinkedIn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinkedInVisible");
          final int _cursorIndexOfFacebook_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isFacebookVisible");
          final User _result;
          // An empty table is the normal no-user case here and yields null rather than an error.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpLoginToken;
            _tmpLoginToken = _cursor.getString(_cursorIndexOfLoginToken);
            final String _tmpImageLink;
            _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpTimezone;
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpSocialId;
            _tmpSocialId = _cursor.getString(_cursorIndexOfSocialId);
            final String _tmpSocialProvider;
            _tmpSocialProvider = _cursor.getString(_cursorIndexOfSocialProvider);
            final String _tmpTemperatureScale;
            _tmpTemperatureScale = _cursor.getString(_cursorIndexOfTemperatureScale);
            final List<User.Email> _tmpEmails;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEmails);
            _tmpEmails = __emailsTypeConverters.stringToEmails(_tmp);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Boolean _tmpHasUpdatedProfile;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasUpdatedProfile)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdatedProfile);
            }
            if (_tmp_1 == null) {
              _tmpHasUpdatedProfile = null;
            } else {
              _tmpHasUpdatedProfile = _tmp_1 != 0;
            }
            final Location _tmpLastKnownLocation;
            if (! (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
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
              _tmpLastKnownLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
            }  else  {
              _tmpLastKnownLocation = null;
            }
            final User.Contact _tmpContact;
            if (! (_cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfFacebook) && _cursor.isNull(_cursorIndexOfLinkedIn))) {
              final String _tmpPhoneNumber;
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              final String _tmpFacebook;
              _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
              final String _tmpLinkedIn;
              _tmpLinkedIn = _cursor.getString(_cursorIndexOfLinkedIn);
              _tmpContact = new User.Contact(_tmpPhoneNumber,_tmpFacebook,_tmpLinkedIn);
            }  else  {
              _tmpContact = null;
            }
            final User.Privacy _tmpPrivacy;
            if (! (_cursor.isNull(_cursorIndexOfEmail_1) && _cursor.isNull(_cursorIndexOfPhoneNumber_1) && _cursor.isNull(_cursorIndexOfLinkedIn_1) && _cursor.isNull(_cursorIndexOfFacebook_1))) {
              final Boolean _tmpEmail_1;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfEmail_1)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfEmail_1);
              }
              if (_tmp_2 == null) {
                _tmpEmail_1 = null;
              } else {
                _tmpEmail_1 = _tmp_2 != 0;
              }
              final Boolean _tmpPhoneNumber_1;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfPhoneNumber_1)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfPhoneNumber_1);
              }
              if (_tmp_3 == null) {
                _tmpPhoneNumber_1 = null;
              } else {
                _tmpPhoneNumber_1 = _tmp_3 != 0;
              }
              final Boolean _tmpLinkedIn_1;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfLinkedIn_1)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfLinkedIn_1);
              }
              if (_tmp_4 == null) {
                _tmpLinkedIn_1 = null;
              } else {
                _tmpLinkedIn_1 = _tmp_4 != 0;
              }
              final Boolean _tmpFacebook_1;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfFacebook_1)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfFacebook_1);
              }
              if (_tmp_5 == null) {
                _tmpFacebook_1 = null;
              } else {
                _tmpFacebook_1 = _tmp_5 != 0;
              }
              _tmpPrivacy = new User.Privacy(_tmpEmail_1,_tmpPhoneNumber_1,_tmpLinkedIn_1,_tmpFacebook_1);
            }  else  {
              _tmpPrivacy = null;
            }
            _result = new User(_tmpUserId,_tmpName,_tmpEmail,_tmpLoginToken,_tmpImageLink,_tmpStatus,_tmpTimezone,_tmpRole,_tmpSocialId,_tmpSocialProvider,_tmpTemperatureScale,_tmpEmails,_tmpLastKnownLocation,_tmpContact,_tmpDescription,_tmpPrivacy,_tmpHasUpdatedProfile);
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
   * Runs a single blocking query on the calling thread for one row of users, and returns null when
   * the table is empty. Like observeFirstUser, it does not define which row is picked when several
   * exist.
   */
  @Override
  public User loadFirstUser() {
    final String _sql = "SELECT * FROM users LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor holds the result rows and the query object holds the SQL; both are released in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLoginToken = CursorUtil.getColumnIndexOrThrow(_cursor, "login_token");
      final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfSocialId = CursorUtil.getColumnIndexOrThrow(_cursor, "social_id");
      final int _cursorIndexOfSocialProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "social_provider");
      final int _cursorIndexOfTemperatureScale = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_scale");
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfHasUpdatedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdatedProfile");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
      final int _cursorIndexOfLinkedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedIn");
      final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVisible");
      final int _cursorIndexOfPhoneNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberVisible");
      final int _cursorIndexOfLinkedIn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinkedInVisible");
      final int _cursorIndexOfFacebook_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isFacebookVisible");
      final User _result;
      // The field mapping below is the same in all four read methods. Any change to how columns
      // map to User fields has to be made in all of them and in the insertion adapter's bind
      // together.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpLoginToken;
        _tmpLoginToken = _cursor.getString(_cursorIndexOfLoginToken);
        final String _tmpImageLink;
        _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpTimezone;
        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        final String _tmpRole;
        _tmpRole = _cursor.getString(_cursorIndexOfRole);
        final String _tmpSocialId;
        _tmpSocialId = _cursor.getString(_cursorIndexOfSocialId);
        final String _tmpSocialProvider;
        _tmpSocialProvider = _cursor.getString(_cursorIndexOfSocialProvider);
        final String _tmpTemperatureScale;
        _tmpTemperatureScale = _cursor.getString(_cursorIndexOfTemperatureScale);
        final List<User.Email> _tmpEmails;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEmails);
        _tmpEmails = __emailsTypeConverters.stringToEmails(_tmp);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Boolean _tmpHasUpdatedProfile;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasUpdatedProfile)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdatedProfile);
        }
        if (_tmp_1 == null) {
          _tmpHasUpdatedProfile = null;
        } else {
          _tmpHasUpdatedProfile = _tmp_1 != 0;
        }
        final Location _tmpLastKnownLocation;
        if (! (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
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
          _tmpLastKnownLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
        }  else  {
          _tmpLastKnownLocation = null;
        }
        final User.Contact _tmpContact;
        if (! (_cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfFacebook) && _cursor.isNull(_cursorIndexOfLinkedIn))) {
          final String _tmpPhoneNumber;
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          final String _tmpFacebook;
          _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
          final String _tmpLinkedIn;
          _tmpLinkedIn = _cursor.getString(_cursorIndexOfLinkedIn);
          _tmpContact = new User.Contact(_tmpPhoneNumber,_tmpFacebook,_tmpLinkedIn);
        }  else  {
          _tmpContact = null;
        }
        final User.Privacy _tmpPrivacy;
        // As in the other reads, an all-NULL set of visibility columns gives a null Privacy rather
        // than one with four null flags.
        if (! (_cursor.isNull(_cursorIndexOfEmail_1) && _cursor.isNull(_cursorIndexOfPhoneNumber_1) && _cursor.isNull(_cursorIndexOfLinkedIn_1) && _cursor.isNull(_cursorIndexOfFacebook_1))) {
          final Boolean _tmpEmail_1;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfEmail_1)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfEmail_1);
          }
          if (_tmp_2 == null) {
            _tmpEmail_1 = null;
          } else {
            _tmpEmail_1 = _tmp_2 != 0;
          }
          final Boolean _tmpPhoneNumber_1;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber_1)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfPhoneNumber_1);
          }
          if (_tmp_3 == null) {
            _tmpPhoneNumber_1 = null;
          } else {
            _tmpPhoneNumber_1 = _tmp_3 != 0;
          }
          final Boolean _tmpLinkedIn_1;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfLinkedIn_1)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfLinkedIn_1);
          }
          if (_tmp_4 == null) {
            _tmpLinkedIn_1 = null;
          } else {
            _tmpLinkedIn_1 = _tmp_4 != 0;
          }
          final Boolean _tmpFacebook_1;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfFacebook_1)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfFacebook_1);
          }
          if (_tmp_5 == null) {
            _tmpFacebook_1 = null;
          } else {
            _tmpFacebook_1 = _tmp_5 != 0;
          }
          _tmpPrivacy = new User.Privacy(_tmpEmail_1,_tmpPhoneNumber_1,_tmpLinkedIn_1,_tmpFacebook_1);
        }  else  {
          _tmpPrivacy = null;
        }
        _result = new User(_tmpUserId,_tmpName,_tmpEmail,_tmpLoginToken,_tmpImageLink,_tmpStatus,_tmpTimezone,_tmpRole,_tmpSocialId,_tmpSocialProvider,_tmpTemperatureScale,_tmpEmails,_tmpLastKnownLocation,_tmpContact,_tmpDescription,_tmpPrivacy,_tmpHasUpdatedProfile);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool right after use, unlike the LiveData reads, which
      // hold it until finalize.
      _statement.release();
    }
  }
}
