/*
 * Stores the saved login in private preferences and turns a file or content Uri into a filesystem
 * path.
 */
package com.qualalix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The stored login (prefs "userinfo", keys "name" and "pass", read by the splash) and the file
 * path behind a content Uri.
 */
public class FileUtils {
    public static void saveToPre(Context context, String name, String pass) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit();
        editor.putString("name", name);
        editor.putString("pass", pass);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a read right afterwards sees the new values.
        editor.apply();
    }

    public static String getPath(Context context, Uri uri) {
        // A file Uri already holds the path, so no query is made.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            // An empty cursor falls back to the Uri's own path as well. The finally block closes
            // the cursor on every path, including when getString throws.
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            cursor.close();
        }
    }
}
