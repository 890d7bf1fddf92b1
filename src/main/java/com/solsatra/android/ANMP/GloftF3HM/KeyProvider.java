/*
 * A content provider over one SQLite table, "key", with a text primary key and a text value. Every
 * operation ignores the URI path and passes the selection, arguments and values straight to
 * SQLiteDatabase, so callers address rows by an SQL selection such as "key=?". The database file
 * is opened lazily by the first query or write, not in onCreate.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The key/value store that DataSharing reads and writes at
 * content://<package>.KeyProvider/key/ (columns key and value).
 */
public class KeyProvider extends ContentProvider {
    private static final String TABLE = "key";
    private SQLiteOpenHelper dbHelper;

    @Override
    public boolean onCreate() {
        dbHelper = new SQLiteOpenHelper(getContext(), "keyprovider.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Because key is the primary key, inserting a key that already exists fails
                // instead of adding a second row.
                db.execSQL("CREATE TABLE \"key\" (key TEXT PRIMARY KEY, value TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return dbHelper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long row = dbHelper.getWritableDatabase().insert(TABLE, null, values);
        // SQLiteDatabase.insert returns -1 on failure, such as a duplicate key, and that is
        // reported as a null URI. Row 3, for example, gives the request URI with "/3" appended.
        return row < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return dbHelper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return dbHelper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + getContext().getPackageName() + ".key";
    }
}
