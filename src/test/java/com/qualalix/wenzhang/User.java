package com.qualalix.wenzhang;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qualalix.Screens;
import com.qualalix.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** What the tests of this area do as a user: log in, drag, look at the popup shown, pick a picture file. */
class User {
    /** Logs in as the login screen does: the session goes into MainActivity's static fields. */
    static void login(String tel, String pwd) throws Exception {
        com.qualalix.Screens.login(tel, pwd);
    }

    static void guest() {
        MainActivity.token = "";
        MainActivity.uid = "";
        MainActivity.uuid = "";
        MainActivity.type = 0;
    }

    /** A tap; the main looper then runs what it posted (a bound click takes no second tap before that). */
    static void click(View v) throws Exception {
        v.performClick();
        Screens.waitUntil(() -> true, 0);
    }

    /** A tap that the screen answers with a toast: waits for it. */
    static void tap(View v, String toast) throws Exception {
        ShadowToast.reset();
        v.performClick();
        Screens.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** A finger drag from the middle of v by dy pixels (negative: up). */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The content of the popup window shown last (null before any). */
    static View popup() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView();
    }

    /** A small PNG on the device, as the image picker returns it. */
    static String pictureFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
