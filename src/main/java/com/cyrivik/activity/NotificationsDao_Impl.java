/*
 * Stores notification rows in the SQLite table "notifications" and reads them back, using Room.
 * Writes go through one insert adapter that binds all 23 columns, or through fixed shared
 * statements that are acquired, bound, run inside a transaction and then released. Reads either
 * page through a status-filtered, date-ordered query via a DataSource factory, or count rows from
 * a one-row cursor. Booleans are stored as 0/1 integers, the sender and display properties pass
 * through string converters in both directions, and a payload is reduced to its single
 * requiresRsvp flag column.
 */
package com.cyrivik.activity;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrivik.activity.model.api.DisplayProperties;
import com.cyrivik.activity.model.db.DisplayPropertiesTypeConverters;
import com.cyrivik.activity.model.db.Notification;
import com.cyrivik.activity.model.db.Payload;
import com.cyrivik.activity.model.db.Sender;
import com.cyrivik.activity.model.db.SenderTypeConverters;

import java.util.ArrayList;
import java.util.List;

public final class NotificationsDao_Impl implements NotificationsDao {
    /**
     * Database shared by every statement here; each write begins and ends its own transaction on
     * it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;
    /**
     * Used by both bind and convertRows, so the string it writes must convert back to an equal
     * Sender, or a save-then-load cycle changes the data.
     */
    private final SenderTypeConverters __senderTypeConverters = new SenderTypeConverters();
    /**
     * Same round-trip rule as the sender converter, applied to the displayProperties column.
     */
    private final DisplayPropertiesTypeConverters __displayPropertiesTypeConverters = new DisplayPropertiesTypeConverters();
    /**
     * Each SharedSQLiteStatement hands out one reusable statement, so every acquire below is
     * paired with a release in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfMarkAllAsRead;
    private final SharedSQLiteStatement __preparedStmtOfSetHasBeenRead;
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;
    private final SharedSQLiteStatement __preparedStmtOfUpdateRequiresRsvp;

    /**
     * Only the SQL text and bindings are set up here; nothing touches the database until a method
     * runs.
     */
    public NotificationsDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(roomDatabase) {
            public String createQuery() {
                // The column order here fixes bind indexes 1 to 23 in bind, so adding or moving a
                // column means changing both together. On a constraint conflict, OR REPLACE
                // replaces the existing row instead of failing the insert.
                return "INSERT OR REPLACE INTO `notifications` (`notification_id`,`details`,`is_read`,`notification_type`,`created_date`,`last_action_type`,`action_date`,`receiver`,`initiator`,`sender`,`notification_action_url`,`status`,`should_show_actions`,`member`,`member_id`,`calendar_id`,`event_id`,`calendar_name`,`event_name`,`rsvp`,`rsvpId`,`displayProperties`,`requiresRsvp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable field is checked first, and SQL NULL is bound for null, because the
            // String and long bind calls take non-null values.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Notification notification) {
                if (notification.getNotificationId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, notification.getNotificationId());
                }
                if (notification.getDetails() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, notification.getDetails());
                }
                // Declared early but only filled in at the should_show_actions step further down.
                Integer shouldShowActionsValue = null;
                Boolean hasBeenRead = notification.getHasBeenRead();
                // Keeps three states: true becomes 1, false becomes 0, and null stays SQL NULL,
                // which convertRows turns back into null.
                Integer num = hasBeenRead == null ? null : Integer.valueOf(hasBeenRead.booleanValue() ? 1 : 0);
                if (num == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, (long) num.intValue());
                }
                if (notification.getNotificationType() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, notification.getNotificationType());
                }
                if (notification.getCreatedDate() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, notification.getCreatedDate());
                }
                if (notification.getLastActionType() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, notification.getLastActionType());
                }
                if (notification.getActionDate() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, notification.getActionDate());
                }
                if (notification.getReceiver() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, notification.getReceiver());
                }
                if (notification.getInitiator() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, notification.getInitiator());
                }
                // The converter's result is null-checked rather than the sender, so a converter
                // that returns null for a given input still stores NULL.
                String senderToString = NotificationsDao_Impl.this.__senderTypeConverters.senderToString(notification.getSender());
                if (senderToString == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, senderToString);
                }
                if (notification.getNotificationActionUrl() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, notification.getNotificationActionUrl());
                }
                if (notification.getStatus() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, notification.getStatus());
                }
                // Same 1/0/NULL mapping as is_read, for column 13.
                if (notification.getShouldShowActions() != null) {
                    shouldShowActionsValue = Integer.valueOf(notification.getShouldShowActions().booleanValue() ? 1 : 0);
                }
                if (shouldShowActionsValue == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, (long) shouldShowActionsValue.intValue());
                }
                if (notification.getMember() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, notification.getMember());
                }
                if (notification.getMemberId() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, notification.getMemberId());
                }
                if (notification.getCalendarId() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, notification.getCalendarId());
                }
                if (notification.getEventId() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, notification.getEventId());
                }
                if (notification.getCalendarName() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, notification.getCalendarName());
                }
                if (notification.getEventName() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, notification.getEventName());
                }
                if (notification.getRsvp() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, notification.getRsvp());
                }
                if (notification.getRsvpId() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, notification.getRsvpId());
                }
                // Serialised display properties go to column 22; a null result is stored as NULL.
                String displayPropertiesToString = NotificationsDao_Impl.this.__displayPropertiesTypeConverters.displayPropertiesToString(notification.getDisplayProperties());
                if (displayPropertiesToString == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, displayPropertiesToString);
                }
                // The payload has no column of its own. Only requiresRsvp is written, as 1/0, and
                // a null payload becomes NULL, which the read path turns back into a null Payload.
                Payload payload = notification.getPayload();
                if (payload != null) {
                    supportSQLiteStatement.bindLong(23, payload.getRequiresRsvp() ? 1 : 0);
                } else {
                    supportSQLiteStatement.bindNull(23);
                }
            }
        };
        // Removes every row; there is no WHERE clause.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM notifications";
            }
        };
        this.__preparedStmtOfMarkAllAsRead = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                // Sets is_read to 1 on every row, including rows whose is_read was NULL.
                return "UPDATE notifications SET is_read = 1";
            }
        };
        this.__preparedStmtOfSetHasBeenRead = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                // Parameter 1 is the read flag and parameter 2 the id, which is the reverse of
                // setHasBeenRead's argument order.
                return "UPDATE notifications SET is_read = ? WHERE notification_id = ?";
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                // Parameter 1 is the status and parameter 2 the id, so updateStatus binds its
                // second argument first.
                return "UPDATE notifications SET status = ? WHERE notification_id = ?";
            }
        };
        this.__preparedStmtOfUpdateRequiresRsvp = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                // Changes the flag and the status together in one statement, so the two columns
                // are never seen out of step.
                return "UPDATE notifications SET requiresRsvp = ?, status = ? WHERE notification_id = ?";
            }
        };
    }

    /**
     * The whole iterable is written in one transaction. If any row throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch.
     */
    public void insert(Iterable<Notification> iterable) {
        // Room check on the calling context before a blocking transaction is opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfNotification.insert(iterable);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Runs the interface's default body inside a transaction here. Calls from that body to this
     * DAO's own methods open nested transactions, which only commit when this outer one ends
     * successfully.
     */
    public void updateNotifications(List<Notification> list) {
        this.__db.beginTransaction();
        try {
            NotificationsDao.DefaultImpls.updateNotifications(this, list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after endTransaction in
        // the finally block, so it goes back to the pool even when the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    public void markAllAsRead() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfMarkAllAsRead.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfMarkAllAsRead.release(acquire);
        }
    }

    /**
     * str is the notification id and z the flag. For example, ("n1", true) binds 1 to is_read and
     * "n1" to notification_id. A null id binds NULL, and "notification_id = NULL" matches no rows.
     */
    public void setHasBeenRead(String str, boolean z) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfSetHasBeenRead.acquire();
        acquire.bindLong(1, z ? 1 : 0);
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfSetHasBeenRead.release(acquire);
        }
    }

    /**
     * str is the id and str2 the new status. For example, ("n1", "DONE") binds "DONE" as parameter
     * 1 and "n1" as parameter 2. A null status writes NULL into the status column, and a null id
     * updates nothing.
     */
    public void updateStatus(String str, String str2) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateStatus.acquire();
        if (str2 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str2);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateStatus.release(acquire);
        }
    }

    /**
     * Binds in query order: flag, then status (str2), then id (str). For example, ("n1", false,
     * "PENDING") binds 0, "PENDING", "n1".
     */
    public void updateRequiresRsvp(String str, boolean z, String str2) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateRequiresRsvp.acquire();
        acquire.bindLong(1, z ? 1 : 0);
        if (str2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str2);
        }
        if (str == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateRequiresRsvp.release(acquire);
        }
    }

    /**
     * The pattern is passed to LIKE unchanged, so a caller can use % or _ wildcards. A null
     * pattern makes LIKE yield NULL, so no rows match. Rows come back newest action_date first.
     */
    public DataSource.Factory<Integer, Notification> getNotificationsAsDataSource(String str) {
        // This query is acquired and bound once and captured by the factory, so every data source
        // it creates runs the same bound query.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM notifications WHERE status LIKE ? ORDER BY action_date desc", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return new DataSource.Factory<Integer, Notification>() {
            public LimitOffsetDataSource<Notification> create() {
                // The false argument means page queries are not wrapped in a transaction. Listing
                // "notifications" makes the source watch that table and invalidate when it
                // changes, after which the factory is asked for a new source.
                return new LimitOffsetDataSource<Notification>(NotificationsDao_Impl.this.__db, acquire, false, new String[]{"notifications"}) {
                    protected List<Notification> convertRows(Cursor cursor) {
                        Boolean bool;
                        Cursor cursor2 = cursor;
                        // Column positions are looked up by name once per page and reused for
                        // every row; a missing column throws instead of reading the wrong field.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor2, "notification_id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor2, "details");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor2, "is_read");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor2, "notification_type");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor2, "created_date");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor2, "last_action_type");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor2, "action_date");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor2, "receiver");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor2, "initiator");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor2, "sender");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor2, "notification_action_url");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor2, "status");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor2, "should_show_actions");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor2, "member");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor2, "member_id");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor2, "calendar_id");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor2, "event_id");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor2, "calendar_name");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor2, "event_name");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor2, "rsvp");
                        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor2, "rsvpId");
                        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor2, "displayProperties");
                        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor2, "requiresRsvp");
                        // Sized to the cursor's row count, so the list does not grow while one
                        // page is filled.
                        List<Notification> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String string = cursor2.getString(columnIndexOrThrow);
                            String string2 = cursor2.getString(columnIndexOrThrow2);
                            Boolean bool2 = null;
                            // NULL stays null, 0 becomes false, and any other integer (for example
                            // 2) becomes true.
                            Integer valueOf = cursor2.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor2.getInt(columnIndexOrThrow3));
                            if (valueOf == null) {
                                bool = null;
                            } else {
                                bool = Boolean.valueOf(valueOf.intValue() != 0);
                            }
                            String string3 = cursor2.getString(columnIndexOrThrow4);
                            String string4 = cursor2.getString(columnIndexOrThrow5);
                            String string5 = cursor2.getString(columnIndexOrThrow6);
                            String string6 = cursor2.getString(columnIndexOrThrow7);
                            String string7 = cursor2.getString(columnIndexOrThrow8);
                            String string8 = cursor2.getString(columnIndexOrThrow9);
                            // Reverse of senderToString in bind, applied to whatever text is
                            // stored in the sender column.
                            Sender stringToSender = NotificationsDao_Impl.this.__senderTypeConverters.stringToSender(cursor2.getString(columnIndexOrThrow10));
                            String string9 = cursor2.getString(columnIndexOrThrow11);
                            String string10 = cursor2.getString(columnIndexOrThrow12);
                            // Same null/zero/nonzero mapping as is_read, for should_show_actions.
                            Integer valueOf2 = cursor2.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(cursor2.getInt(columnIndexOrThrow13));
                            if (valueOf2 != null) {
                                bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                            }
                            String string11 = cursor2.getString(columnIndexOrThrow14);
                            String string12 = cursor2.getString(columnIndexOrThrow15);
                            String string13 = cursor2.getString(columnIndexOrThrow16);
                            String string14 = cursor2.getString(columnIndexOrThrow17);
                            String string15 = cursor2.getString(columnIndexOrThrow18);
                            String string16 = cursor2.getString(columnIndexOrThrow19);
                            String string17 = cursor2.getString(columnIndexOrThrow20);
                            String string18 = cursor2.getString(columnIndexOrThrow21);
                            DisplayProperties stringToDisplayProperties = NotificationsDao_Impl.this.__displayPropertiesTypeConverters.stringToDisplayProperties(cursor2.getString(columnIndexOrThrow22));
                            Payload payload;
                            // Only a non-NULL requiresRsvp recreates a Payload, which keeps the
                            // null-payload case from bind intact.
                            if (cursor2.isNull(columnIndexOrThrow23)) {
                                payload = null;
                            } else {
                                payload = new Payload(cursor2.getInt(columnIndexOrThrow23) != 0);
                            }
                            // The constructor's argument order differs from the column order:
                            // payload comes right after event_name and before rsvp, rsvpId and
                            // displayProperties, so a new field must be placed to match the
                            // constructor, not the table.
                            arrayList.add(new Notification(string, string2, bool, string3, string4, string5, string6, string7, string8, stringToSender, string9, string10, bool2, string11, string12, string13, string14, string15, string16, payload, string17, string18, stringToDisplayProperties));
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    /**
     * Returns the total number of rows. COUNT(*) always yields one row, and the 0 fallback only
     * applies if the cursor has no first row. The cursor is closed and the query released in
     * finally, even if reading throws.
     */
    public int count() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notifications", 0);
        this.__db.assertNotSuspendingTransaction();
        int i = 0;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                i = query.getInt(0);
            }
            return i;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public int getUnreadCount() {
        // "is_read = 0" is not true for NULL, so rows inserted with a null read flag are not
        // counted as unread. markAllAsRead sets them to 1 and removes that gap.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notifications WHERE is_read = 0", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Reads the single COUNT(*) value from column 0, or returns 0 if the cursor is empty.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
