/*
 * Stand-in for the phone's call log provider (authority call_log), which the test host does not
 * have: rows live in an in-memory SQLite table, and every change is announced on
 * CallLog.Calls.CONTENT_URI as the system does, so the wallpaper's observer rescans.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;

public class CallLogProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, type INTEGER, \"new\" INTEGER, date INTEGER)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query("calls", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = db.insert("calls", null, values);
		changed();
		return ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int rows = db.update("calls", values, selection, selectionArgs);
		changed();
		return rows;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int rows = db.delete("calls", selection, selectionArgs);
		changed();
		return rows;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	private void changed() {
		getContext().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
	}
}
