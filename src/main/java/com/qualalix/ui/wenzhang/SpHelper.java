/*
 * Stores a single string under one fixed key in an app-private preferences file. saveContent
 * overwrites it through apply, which writes in the background. getContent returns an empty string
 * when nothing has been saved.
 */
package com.qualalix.ui.wenzhang;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *@描述 存储
 */
public class SpHelper {
    private SharedPreferences mSp;

    private static final String SP_FILE_NAME = "edit_content_cache";
    private static final String KEY_CONTENT = "key_content";

    public SpHelper(Context context) {
        mSp = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void saveContent(String content) {
        mSp.edit().putString(KEY_CONTENT, content).apply();
    }

    public String getContent() {
        return mSp.getString(KEY_CONTENT, "");
    }
}
