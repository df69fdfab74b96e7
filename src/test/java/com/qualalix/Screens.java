package com.qualalix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Drives screens as a user sees them: waits for the app's background work, follows started activities. */
public class Screens {
    /**
     * Runs the main looper until the condition holds (network answers and timers arrive meanwhile). A busy
     * machine may take longer than the caller expects, so it waits at least 30 s before it gives up.
     */
    public static void waitUntil(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + Math.max(timeoutMs, 30000);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Logs in through the app's own APIService and keeps the session where the login screen puts it. */
    public static UserModle login(String tel, String pwd) throws Exception {
        UserModle u = JSON.parseObject(Http.request().login(tel, pwd).execute().body().string(), UserModle.class);
        MainActivity.token = u.getData().getData().getToken();
        MainActivity.uid = u.getData().getData().getUid();
        MainActivity.uuid = u.getData().getData().getUuID() + "";
        MainActivity.type = u.getData().getData().getType();
        MainActivity.username = tel;
        return u;
    }

    /** Clicks the view as a user does, and lets the main looper run before the next touch. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another one, and brings that one up. */
    public static Activity next(Activity from, long timeoutMs) throws Exception {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMs);
        // The most recent start comes first, and is what shows; earlier ones lie under it.
        Intent intent = started[0];
        while (shadowOf(from).getNextStartedActivity() != null) {
            // drop the screens started under it
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts of the visible TextViews, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
