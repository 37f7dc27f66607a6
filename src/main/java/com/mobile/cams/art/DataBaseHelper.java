/*
 * Stores notifications in a local SQLite database and lets callers insert them, flag them as
 * delivered, read or deleted, list them, count unread ones and remove them. The Notification table
 * is built in onCreate from the names of AppNotification.fieldConstant, and the other methods use
 * those same names, so renaming a constant changes the schema. Some methods name the table through
 * AppConstant.kNotification and others use the literal Notification, so the two must name the same
 * table for all methods to see the same rows. Write methods close their connection after use, and
 * the next getWritableDatabase or getReadableDatabase call reopens it.
 */
package com.mobile.cams.art;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mobile.cams.models.students.AppNotification;

import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {
	/**
	 * Version 1 is passed to the super constructor; raising it makes onUpgrade drop and rebuild
	 * the table, losing stored rows.
	 */
	private static String DB_NAME = "global.db";
	private SQLiteDatabase myDataBase;

	private final Context myContext;

	public DataBaseHelper(Context context) {

		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Flag columns are BOOL defaulting to 0 and the rest are VARCHAR; SQLite does not enforce
		// the lengths given.
		String CREATE_TABLE_NOTIFICATION = "CREATE TABLE Notification"
				+ " ("
				+ AppNotification.fieldConstant.not_id.name() + " VARCHAR(255),"
				+ AppNotification.fieldConstant.not_student_id.name() + " VARCHAR(200),"
				+ AppNotification.fieldConstant.not_title.name() + " VARCHAR(4000),"
				+ AppNotification.fieldConstant.not_message.name() + " VARCHAR(4000)," +
				AppNotification.fieldConstant.not_date.name() + " VARCHAR(100),"
				+ AppNotification.fieldConstant.not_type_id.name() + " VARCHAR(2),"
				+ AppNotification.fieldConstant.not_isReceived.name() + " BOOL NOT NULL DEFAULT 0,"
				+ AppNotification.fieldConstant.not_read.name() + " BOOL NOT NULL DEFAULT 0,"
				+ AppNotification.fieldConstant.not_isDeleted.name() + " BOOL NOT NULL DEFAULT 0)";

		db.execSQL(CREATE_TABLE_NOTIFICATION);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrade keeps no data: the table is dropped and recreated empty.
		db.execSQL("DROP TABLE IF EXISTS Notification");
		// Create tables again
		onCreate(db);
	}

	/**
	 * The table name is concatenated into the SQL, so it must be a known table name; the
	 * connection is closed afterwards.
	 */
	public synchronized void truncateTable(String tablename) {
		myDataBase = getWritableDatabase();
		myDataBase.execSQL("DELETE FROM " + tablename);
		myDataBase.close();

	}

	@Override
	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	public void addNotification(AppNotification notification) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues value = new ContentValues();

		value.put(AppNotification.fieldConstant.not_id.name(), notification.getNot_id());
		value.put(AppNotification.fieldConstant.not_student_id.name(), notification.getNot_student_id());
		value.put(AppNotification.fieldConstant.not_title.name(), notification.getNot_title());
		value.put(AppNotification.fieldConstant.not_message.name(), notification.getNot_message());
		value.put(AppNotification.fieldConstant.not_date.name(), notification.getNot_date());
		value.put(AppNotification.fieldConstant.not_type_id.name(),  notification.getNot_type_id());
		value.put(AppNotification.fieldConstant.not_isReceived.name(), notification.getNot_isReceived());
		value.put(AppNotification.fieldConstant.not_read.name(), notification.getNot_read());
		// New rows always start as not deleted, whatever the notification object holds.
		value.put(AppNotification.fieldConstant.not_isDeleted.name(), "0");

		db.insert("Notification", null, value);
		db.close();

	}

	/**
	 * Returns only the ids of notifications whose not_isReceived is 0, newest not_date first;
	 * other fields of each object stay unset. Dates sort as text, so the order is chronological
	 * only for formats such as yyyy-MM-dd that sort lexically.
	 */
	ArrayList<AppNotification> getAllUndeliveredNotification() {
		ArrayList<AppNotification> noti = new ArrayList<AppNotification>();
		String[] columnName = { AppNotification.fieldConstant.not_id.name() };
		String selectionCond =
				AppNotification.fieldConstant.not_isReceived.name() + " = ?";
		myDataBase = getReadableDatabase();
		String[] selectionArgs = { "0" };
		String orderBy = AppNotification.fieldConstant.not_date.name() + " DESC";
		Cursor cursor = myDataBase.query(AppConstant.kNotification.value(), columnName,
				selectionCond, selectionArgs, null, null, orderBy);
		if (cursor.getCount() > 0 && cursor.moveToFirst()) {
			while (cursor.isAfterLast() == false) {
				AppNotification obj = new AppNotification();
				obj.setNot_id(cursor.getString(0));
				noti.add(obj);
				cursor.moveToNext();
			}

		}
		cursor.close();
		return noti;
	}

	/**
	 * status is compared without case against the kDeliver, kRead and kDelete values and sets the
	 * matching flag to 1; it must match one of them, since SQLiteDatabase.update rejects an empty
	 * set of values.
	 */
	public void updateNotification(String status, String not_id) {
		ContentValues values = new ContentValues();
		String selectionCond =
				AppNotification.fieldConstant.not_id.name() + " = ?";
		myDataBase = getWritableDatabase();
		String[] selectionArgs = { not_id };

		if (AppConstant.kDeliver.value().equalsIgnoreCase(status)) {
			values.put(AppNotification.fieldConstant.not_isReceived.name(),
					"1");
		}
		else if (AppConstant.kRead.value().equalsIgnoreCase(status)) {
			values.put(AppNotification.fieldConstant.not_read.name(),
					"1");
		}
		else if (AppConstant.kDelete.value().equalsIgnoreCase(status)) {
			values.put(AppNotification.fieldConstant.not_isDeleted.name(),
					"1");
		}
		myDataBase.update(AppConstant.kNotification.value(), values,
				selectionCond, selectionArgs);
		myDataBase.close();

	}

	/**
	 * Lists id, title, message and date of each row whose not_isDeleted is 0, newest first. When
	 * studId is "global" in any case, only rows whose not_type_id equals studId as passed are
	 * kept, so "GLOBAL" matches only rows storing "GLOBAL"; any other studId returns all undeleted
	 * rows. studId must not be null.
	 */
	public ArrayList<AppNotification> getAllNotification(String studId) {
		ArrayList<AppNotification> noti = new ArrayList<AppNotification>();
		String[] columnName = { AppNotification.fieldConstant.not_id.name(),
				AppNotification.fieldConstant.not_title.name(),
				AppNotification.fieldConstant.not_message.name(),
				AppNotification.fieldConstant.not_date.name() };
		myDataBase = getReadableDatabase();
		String selectCond =
				AppNotification.fieldConstant.not_isDeleted.name() + " = ?";
		String[] selectionArgs;
		if (studId.equalsIgnoreCase("global")) {
			selectCond +=
					" AND " + AppNotification.fieldConstant.not_type_id.name() + " = ?";
			selectionArgs = new String[] { "0", studId };
		} else {
			selectionArgs = new String[] { "0" };
		}
		String orderBy = AppNotification.fieldConstant.not_date.name() + " DESC";
		Cursor cursor = myDataBase.query(AppConstant.kNotification.value(), columnName,
				selectCond, selectionArgs, null, null, orderBy);
		if (cursor.getCount() > 0 && cursor.moveToFirst()) {
			while (cursor.isAfterLast() == false) {
				AppNotification obj = new AppNotification();
				obj.setNot_id(cursor.getString(0));
				obj.setNot_title(cursor.getString(1));
				obj.setNot_message(cursor.getString(2));
				obj.setNot_date(cursor.getString(3));
				noti.add(obj);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return noti;
	}

	/**
	 * Returns id, title, message and date for rows whose not_read is 0, in whatever order SQLite
	 * returns them, since no ORDER BY is given.
	 */
	public ArrayList<AppNotification> getAllUnReadNotificationId() {
		ArrayList<AppNotification> noti = new ArrayList<AppNotification>();
		String[] columnName = { AppNotification.fieldConstant.not_id.name(),
				AppNotification.fieldConstant.not_title.name(),
				AppNotification.fieldConstant.not_message.name(),
				AppNotification.fieldConstant.not_date.name() };

		String selectCond =  AppNotification.fieldConstant.not_read.name() + " = ?";
		myDataBase = getReadableDatabase();
		String[] selectionArgs =  new String[] { "0" };

		Cursor cursor = myDataBase.query(AppConstant.kNotification.value(), columnName,
				selectCond, selectionArgs, null, null, null);
		if (cursor.getCount() > 0 && cursor.moveToFirst()) {
			while (cursor.isAfterLast() == false) {
				AppNotification obj = new AppNotification();
				obj.setNot_id(cursor.getString(0));
				obj.setNot_title(cursor.getString(1));
				obj.setNot_message(cursor.getString(2));
				obj.setNot_date(cursor.getString(3));
				noti.add(obj);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return noti;
	}

	int getNotificationCount() {
		int cnt = 0;
		// Counts by loading every unread row and reading the cursor's row count; an empty table
		// gives 0.
		String countQuery = "SELECT * FROM Notification WHERE not_read ='0'";
		Cursor cursor = this.getReadableDatabase().rawQuery(countQuery, null);
		cnt = cursor.getCount();
		cursor.close();
		return cnt;
	}

	/**
	 * Returns true when any row has this not_id, whatever its not_isDeleted flag; the ORDER BY
	 * does not affect the count.
	 */
	public boolean isDeletedNotification(String not_id) {
		String[] columnName = { AppNotification.fieldConstant.not_id.name() };
		String selectionCond =
				AppNotification.fieldConstant.not_id.name() + " = ?";
		myDataBase = getReadableDatabase();
		String[] selectionArgs = { not_id };
		String orderBy = AppNotification.fieldConstant.not_date.name() + " DESC";
		Cursor cursor = myDataBase.query(AppConstant.kNotification.value(), columnName,
				selectionCond, selectionArgs, null, null, orderBy);

		int cnt = cursor.getCount();
		cursor.close();
		return cnt > 0;
	}

	public void removeNotification(String not_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// not_id is bound as a parameter rather than concatenated, and every row with that id is
		// removed.
		db.execSQL("DELETE FROM Notification WHERE "
				+ AppNotification.fieldConstant.not_id.name() + "= ?", new Object[] { not_id });
		db.close();
	}

	public void updateAllNotificationToRead() {

		SQLiteDatabase db = this.getWritableDatabase();
		// Marks every unread row read in one statement; the column name is quoted with backticks,
		// which SQLite accepts.
		db.execSQL("UPDATE Notification set " + "`"
				+ AppNotification.fieldConstant.not_read.name() + "`" + "='"
				+ "1" + "' WHERE "
				+ AppNotification.fieldConstant.not_read.name() + "=" + " '"
				+ "0" + "'");
		db.close();

	}
}
