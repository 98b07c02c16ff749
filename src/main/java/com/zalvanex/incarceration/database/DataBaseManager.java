package com.zalvanex.incarceration.database;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalvanex.incarceration.GlobalApplication;

/**
 * The app's database of questions, articles and videos. It is created on first use from
 * assets/database.sql, whose statements each end with ";" at the end of a line.
 */
public class DataBaseManager extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "incarceration.db";
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_SCRIPT = "database.sql";

	private static DataBaseManager instance;

	private final Context context;

	/**
	 * Reaches the app through GlobalApplication.getContext(), so it must not be called before
	 * GlobalApplication.onCreate.
	 */
	public static DataBaseManager instance() {
		if (instance == null) {
			instance = new DataBaseManager(GlobalApplication.getContext());
		}
		return instance;
	}

	private DataBaseManager(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * Runs the schema and rows of the script once, inside the transaction that SQLiteOpenHelper
	 * opens for onCreate, so a failure leaves no half-filled database behind.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DATABASE_SCRIPT), "UTF-8"));
			StringBuilder statement = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				statement.append(line).append('\n');
				if (line.trim().endsWith(";")) {
					db.execSQL(statement.toString());
					statement.setLength(0);
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read " + DATABASE_SCRIPT, e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only one version exists.
	}

	/**
	 * Runs the query as given. The caller closes the cursor.
	 */
	public Cursor select(String sql) {
		return getReadableDatabase().rawQuery(sql, null);
	}
}
