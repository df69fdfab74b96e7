package com.qualalix.yunku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.qualalix.Screens;
import com.qualalix.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The few steps the library and search tests share: log in as the app does, open a screen, read it. */
final class Yunku {
    private Yunku() {
    }

    /** Logs in through the app's API and keeps the session where the app keeps it. */
    static void login(String tel, String pwd) throws Exception {
        com.qualalix.Screens.login(tel, pwd);
    }

    /** The main screen as the login starts it. */
    static MainActivity main(String tel, String pwd) throws Exception {
        login(tel, pwd);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("uid", MainActivity.uid).putExtra("type", MainActivity.type)
                .putExtra("token", MainActivity.token).putExtra("uuid", MainActivity.uuid).putExtra("username", tel);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** A tap after a pause: Utils.isClickAllowed drops a tap within a second (of the wall clock) of the last one. */
    static void tap(View v) throws InterruptedException {
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    static void logout() {
        MainActivity.token = "";
        MainActivity.uid = "";
        MainActivity.uuid = "";
    }

    /** Starts the screen as its callers do, with String extras given as name, value, ... */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Like Screens.waitUntil, letting the screen's clock run too, so that layout passes and delayed posts happen. */
    static void until(Callable<Boolean> condition) throws Exception {
        Screens.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        }, 10000);
    }

    /** Waits until the screen's "加载中..." dialog has gone: what it asked for has come. */
    static void loaded() throws Exception {
        until(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    static boolean shows(Activity a, String text) {
        return Screens.texts(a.getWindow().getDecorView()).contains(text);
    }

    static void waitFor(Activity a, String text) throws Exception {
        until(() -> shows(a, text));
    }

    static void waitToast(String text) throws Exception {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The content of the popup shown last (sort, share, folders, buy). */
    static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null || !w.isShowing() ? null : w.getContentView();
    }

    /** The next screen the activity starts, without bringing it up. */
    static Intent started(Activity a) throws Exception {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }
}
