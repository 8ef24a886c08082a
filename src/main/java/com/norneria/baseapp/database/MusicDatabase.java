/*
 * Stores music entries in a local SQLite table named data, where each row carries a Hash column
 * that insertData uses to avoid duplicates. Every public method gets its connection from
 * openDatabase and gives it back through closeDatabase. These two methods share a synchronized
 * open counter, so the helper and the connection are closed only when the last caller has released
 * them. insertData first calls countByHash and writes a row only when that count is empty or "0".
 * Each open must therefore be matched by exactly one close for the counter to stay balanced.
 */
package com.norneria.baseapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.norneria.baseapp.server.MusicItem;

import java.util.ArrayList;

public class MusicDatabase {

  private Context context;
  private DatabaseHelper helper;


  // number of callers currently holding the database open
  private int openCount = 0;

  public MusicDatabase(Context context) {
    this.context = context;
  }

  /**
   * Returns the count as text, for example "0" or "2". If the query throws, the exception is
   * swallowed and the empty string is returned, which insertData treats the same as "0".
   */
  public String countByHash(String hash) {
    String isCount = "";
    SQLiteDatabase db = openDatabase();
    try {
      Cursor cur = db.rawQuery("Select count(*) as cnt from data where Hash=?", new String[]{hash});
      // count(*) yields exactly one row, so the loop assigns isCount once.
      if (cur.moveToFirst()) {
        do {
          isCount = cur
              .getString(cur.getColumnIndex("cnt"));
        } while (cur.moveToNext());
      }
      cur.close();

    } catch (Exception e) {
    }
    // Placed after the try, so the open counter is decremented even when the query threw.
    closeDatabase(db);

    return isCount;
  }

  public void deleteByHash(String hash) {
    SQLiteDatabase db = openDatabase();
    try {

      // Removes every row with this hash; any failure is ignored and nothing is reported to the
      // caller.
      db.execSQL("DELETE from data where Hash=?", new Object[]{hash});

    } catch (Exception e) {
    }
    closeDatabase(db);


  }

  // inserts a row unless one with the same hash already exists
  public boolean insertData(String hash, String title, String cat, String subcat, String image,
      String date, String regdate) {

    boolean result = true;
    // Each countByHash call opens and closes the database on its own, so no connection is held
    // here before the insert.
    if ((countByHash(hash).isEmpty()) || (countByHash(hash).equals("0"))) {
      //query execution
      SQLiteDatabase db = openDatabase();
      try {
        try {

          db.beginTransaction();
          ContentValues addRowValue = new ContentValues();
          addRowValue.put("Hash", hash);
          addRowValue.put("Title", title);
          addRowValue.put("Cat", cat);
          addRowValue.put("Subcat", subcat);
          addRowValue.put("Image", image);
          addRowValue.put("date", date);
          addRowValue.put("Regdate", regdate);
          // SQLiteDatabase.insert returns -1 on failure instead of throwing, and that is mapped to
          // false.
          result = db.insert("data", null, addRowValue) != -1;

          db.setTransactionSuccessful();

        } catch (SQLiteException e) {
          result = false;
        } finally {
          // If setTransactionSuccessful was not reached, endTransaction rolls the insert back.
          db.endTransaction();
        }
      } catch (Exception e) {
        result = false;
      }
      closeDatabase(db);

    }

    // True when the row was inserted or was already stored; false when the insert failed.
    return result;
  }

  public ArrayList<MusicItem> getAllItems() {
    SQLiteDatabase db = openDatabase();
    MusicItem list;
    ArrayList<MusicItem> results = new ArrayList<>();
    // Rows come ordered by descending idx, so index 0 of the returned list holds the row with the
    // highest idx.
    Cursor cur = db.rawQuery("Select * from data order by idx DESC", null);
    if (cur.moveToFirst()) {
      do {
        list = new MusicItem();
        list.setIdx(cur.getString(cur.getColumnIndex("idx")));
        list.setHash(cur.getString(cur.getColumnIndex("Hash")));
        list.setTitle(cur.getString(cur.getColumnIndex("Title")));
        list.setCat(cur.getString(cur.getColumnIndex("Cat")));
        list.setSubcat(cur.getString(cur.getColumnIndex("Subcat")));
        list.setImage(cur.getString(cur.getColumnIndex("Image")));
        list.setDate(cur.getString(cur.getColumnIndex("Date")));
        list.setRegdate(cur.getString(cur.getColumnIndex("Regdate")));
        results.add(list);


      } while (cur.moveToNext());
    }
    cur.close();

    closeDatabase(db);

    return results;
  }

  /**
   * Example: two callers open, giving a count of 2. The first close drops it to 1 and closes
   * nothing; the second drops it to 0 and closes both helper and db. Calls must pair one-to-one
   * with openDatabase.
   */
  public synchronized void closeDatabase(SQLiteDatabase db) {
    openCount--;
    if (openCount == 0) {
      if (helper != null) {
        helper.close();
      }
      if ((db != null) && db.isOpen()) {
        db.close();
      }
    }
  }

  public synchronized SQLiteDatabase openDatabase() {
    // Each call builds a new DatabaseHelper and overwrites helper, so closeDatabase closes
    // whichever helper was created last.
    helper = new DatabaseHelper(context);
    SQLiteDatabase db = helper.getWritableDatabase();
    openCount++;
    return db;
  }
}
