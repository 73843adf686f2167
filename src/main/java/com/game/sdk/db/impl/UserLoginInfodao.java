/*
 * Keeps the usernames and passwords saved on this device in a small SQLite table, with the newest
 * row first on reads. One instance per application context is held statically. Each public method
 * is synchronized on it and opens the database, runs one query, insert or delete, and closes it
 * again. Saving the same name twice adds a second row.
 */
package com.game.sdk.db.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.game.sdk.domain.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** 本机保存的登录帐号 (最近保存的在前) */
public class UserLoginInfodao {
	private static final String DB_NAME = "yxf_userlogin.db";
	private static final String TABLE = "userlogin";
	private static UserLoginInfodao instance;
	private final Context context;
	private final SQLiteOpenHelper helper;

	UserLoginInfodao(Context context) {
		this.context = context.getApplicationContext();
		// Schema version 1; onUpgrade does nothing, so a higher version would keep the old table
		// as it is.
		helper = new SQLiteOpenHelper(this.context, DB_NAME, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE
						+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, password TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public static synchronized UserLoginInfodao getInstance(Context context) {
		// A different application context replaces the instance and its helper.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new UserLoginInfodao(context);
		}
		return instance;
	}

	public synchronized boolean findUserLoginInfoByName(String username) {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query(TABLE, new String[] { "_id" }, "username = ?", new String[] { username }, null,
				null, null);
		try {
			// Returns true when at least one row has the name.
			return cursor.moveToFirst();
		} finally {
			cursor.close();
			db.close();
		}
	}

	public synchronized void saveUserLoginInfo(String username, String password) {
		ContentValues values = new ContentValues();
		values.put("username", username);
		values.put("password", password);
		SQLiteDatabase db = helper.getWritableDatabase();
		// Username has no unique constraint, so each call appends a row.
		db.insert(TABLE, null, values);
		db.close();
	}

	public synchronized void deleteUserLoginByName(String username) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Removes every row with that name.
		db.delete(TABLE, "username = ?", new String[] { username });
		db.close();
	}

	/** 最近保存的帐号, 没有时为 null */
	public UserInfo getUserInfoLast() {
		// Limit "1" with _id descending gives the row inserted last.
		List<UserInfo> list = query("1");
		return list.isEmpty() ? null : list.get(0);
	}

	public List<UserInfo> getUserLoginInfo() {
		return query(null);
	}

	private synchronized List<UserInfo> query(String limit) {
		List<UserInfo> list = new ArrayList<UserInfo>();
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query(TABLE, new String[] { "username", "password" }, null,
				null, null, null, "_id DESC", limit);
		try {
			while (cursor.moveToNext()) {
				UserInfo info = new UserInfo();
				info.username = cursor.getString(0);
				info.password = cursor.getString(1);
				list.add(info);
			}
		} finally {
			cursor.close();
			db.close();
		}
		return list;
	}
}
