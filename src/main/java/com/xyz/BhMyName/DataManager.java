/*
 * Reads the image column of every row from one of two SQLite tables into a list of Word objects.
 * The constructor prepares the database once, and both query methods share the readable handle it
 * stores.
 */
package com.xyz.BhMyName;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DataManager {

	DataBaseHelper myDbHelper;
	SQLiteDatabase db;
	String id;
	String img;
	String strConcrate;

	public DataManager(Context context) {
		this.myDbHelper = new DataBaseHelper(context);
		this.myDbHelper.createDataBase();
		// An SQLException from opening is only printed, so construction still goes on to fetch a
		// handle.
		try {
			this.myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		// Both query methods reuse this single handle.
		this.db = this.myDbHelper.getReadableDatabase();
	}

	public List<Word> getAllCategories() {
		List<Word> item_data = null;
		Word obj;

		Cursor cur = db.rawQuery("select * from tblData", null);
		item_data = new ArrayList<Word>();
		// A table with zero rows skips the loop, so callers get an empty list rather than null.
		if (cur.getCount() != 0 && cur.moveToFirst()) {
			do {

				obj = new Word();
				obj.image = cur.getString(cur.getColumnIndex("image"));
				item_data.add(obj);
			} while (cur.moveToNext());

		}
		cur.close();
		return item_data;
	}

	public List<Word> getAllDoubleCategories() {
		List<Word> item_data = null;
		Word obj;
		// Same row-to-Word mapping as getAllCategories, applied to tblDouble.
		Cursor cur = db.rawQuery("select * from tblDouble", null);
		item_data = new ArrayList<Word>();
		if (cur.getCount() != 0 && cur.moveToFirst()) {
			do {
				obj = new Word();
				obj.image = cur.getString(cur.getColumnIndex("image"));
				item_data.add(obj);
			} while (cur.moveToNext());

		}
		cur.close();
		return item_data;
	}
}
