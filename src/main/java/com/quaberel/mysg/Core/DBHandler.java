package com.quaberel.mysg.Core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's key/value settings, kept in SQLite. Every screen has its own handler, so each one
 * closes its connection after each read or write.
 */
public class DBHandler extends SQLiteOpenHelper {
    private static final String DB_NAME = "mysg.db";
    private static final int DB_VERSION = 1;

    public DBHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE settings (name TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The value saved under name, or null when there is none.
     */
    public synchronized String getSettings(String name) {
        try (Cursor cursor = getReadableDatabase().query("settings", new String[]{"value"},
                "name = ?", new String[]{name}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            close();
        }
    }

    /**
     * Saves value under name, replacing what was there.
     */
    public synchronized void addSetting(String name, String value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        try {
            getWritableDatabase().insertWithOnConflict("settings", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            close();
        }
    }
}
