package com.qualalix.yunke;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualalix.Screens;
import com.qualalix.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.backend.BackendServer;

/** The steps the course and VIP tests share: log in as the app does, open a screen, wait for it, read it. */
final class Yunke {
    private Yunke() {
    }

    static void login(String tel, String pwd) throws Exception {
        com.qualalix.Screens.login(tel, pwd);
        MainActivity.username = "";
    }

    /** Starts the screen as its callers do, with String extras given as name, value, ... */
    static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void until(Callable<Boolean> condition) throws Exception {
        Screens.waitUntil(condition, 10000);
    }

    /** Whether a visible text of the screen reads text (leading and trailing blanks aside). */
    static boolean shows(Activity a, String text) {
        return Screens.texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.trim().equals(text));
    }

    static void waitFor(Activity a, String text) throws Exception {
        until(() -> shows(a, text));
    }

    static void waitToast(String text) throws Exception {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The content of the popup shown last (share, folders, buy, unlock), while it shows. */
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

    /** The visible TextView reading text (blanks aside) under root, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list row (the RecyclerView item) showing text. */
    static void tapRow(Activity a, String text) throws Exception {
        tapRow(a.getWindow().getDecorView(), text);
    }

    static void tapRow(View root, String text) throws Exception {
        until(() -> text(root, text) != null);
        View v = text(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The rows of a backend table whose key has the value. */
    static JSONArray rows(BackendServer server, String table, String key, Object value) {
        JSONArray out = new JSONArray();
        JSONArray all = server.data.getJSONArray(table);
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject r = all.getJSONObject(i);
            if (String.valueOf(value).equals(r.getString(key))) {
                out.add(r);
            }
        }
        return out;
    }
}
