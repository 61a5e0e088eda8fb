/*
 * Puts the shipped picture database in place and opens it read-only. createDataBase copies the
 * asset into the app's database folder once, and openDataBase then opens that file by its path, so
 * it must be called after the copy. Because the file is never built through the helper, onCreate
 * and onUpgrade stay empty.
 */
package com.xyz.BhMyName;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the picture database that ships in the assets. The file is copied into the app's database
 * folder the first time, and opened from there.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "mynamepic.db";
	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	/**
	 * Copies the database from the assets unless a copy is already in place.
	 */
	public void createDataBase() {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		// An existing file is kept as it is, even if the asset has changed since it was copied.
		if (dbFile.exists()) {
			return;
		}
		// The database folder may not exist yet on the first run.
		dbFile.getParentFile().mkdirs();
		try {
			InputStream myInput = myContext.getAssets().open(DB_NAME);
			OutputStream myOutput = new FileOutputStream(dbFile);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.close();
			myInput.close();
		} catch (IOException e) {
			// The IOException is rethrown as an unchecked Error, so callers need no catch.
			throw new Error("Error copying database", e);
		}
	}

	public void openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
