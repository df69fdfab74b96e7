package com.qualalix.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualalix.Screens;
import com.qualalix.UserModle;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers for the home tabs' tests: a logged-in main screen, taps on list rows, the screen a tap opened. */
final class Session {
    private Session() {
    }

    /** Logs in as the password login does and opens MainActivity with the extras it passes. */
    static MainActivity main(String tel, String pwd) throws Exception {
        UserModle u = JSON.parseObject(Http.request().login(tel, pwd).execute().body().string(), UserModle.class);
        return main(u.getData().getData().getToken(), u.getData().getData().getUid(), u.getData().getData().getType(),
                u.getData().getData().getUuID() + "");
    }

    static MainActivity main(String token, String uid, int type, String uuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("uid", uid).putExtra("type", type).putExtra("token", token)
                .putExtra("uuid", uuid).putExtra("username", "");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** An answer of the backend as JSON (what the screen under test is shown). */
    static JSONObject get(retrofit2.Call<okhttp3.ResponseBody> call) throws Exception {
        return JSON.parseObject(call.execute().body().string());
    }

    /** Scrolls the row into view and taps it. */
    static void tap(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the visible text (a tab title, a label) on the activity's screen. */
    static void tapText(Activity activity, String text) throws Exception {
        View found = findText(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no " + text + " on the screen");
        }
        tap(found);
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(View view) throws Exception {
        view.performClick();
        Screens.waitUntil(() -> true, 0);
    }

    /** Lets a second pass: the home links take one tap a second (Utils.isClickAllowed, on the real clock). */
    static void aSecondLater() throws Exception {
        Thread.sleep(1010);
    }

    /** The screen the activity (or one of its fragments) started last; fails when none was started. */
    static Intent opened(Activity from) {
        Intent last = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            last = i;
        }
        if (last == null) {
            throw new AssertionError("nothing was opened");
        }
        return last;
    }

    static void assertOpened(Activity from, Class<?> screen, String... extras) {
        Intent intent = opened(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i], extras[i + 1], String.valueOf(intent.getExtras().get(extras[i])));
        }
    }

    /** The fragment of this class, wherever it is hosted in the activity. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        T found = find(activity.getSupportFragmentManager(), cls);
        if (found == null) {
            throw new AssertionError("no " + cls.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
