/*
 * Creates the data table the first time music.db is opened. SQLiteOpenHelper runs onCreate only
 * when the database has no schema yet, here at version 1.
 */
package com.norneria.baseapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens music.db, the saved songs that MusicDatabase reads and writes in table "data".
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "music.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps idx values of deleted rows from being reused; every other column,
        // Date and Regdate included, is stored as TEXT.
        db.execSQL("CREATE TABLE data (idx INTEGER PRIMARY KEY AUTOINCREMENT, Hash TEXT, Title TEXT, Cat TEXT, Subcat TEXT, Image TEXT, Date TEXT, Regdate TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
