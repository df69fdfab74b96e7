package com.qualalix.menhu;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.UserModle;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Helpers of the portal tests: log in as the app does, start screens, tap list rows, read texts. */
class Menhu {
    /** Logs in through the app's own APIService and keeps the session where the app keeps it; "" logs out. */
    static void login(String tel, String pwd) throws Exception {
        if (tel.isEmpty()) {
            MainActivity.token = "";
            MainActivity.uid = "";
            MainActivity.uuid = "";
            MainActivity.type = 0;
            return;
        }
        com.qualalix.Screens.login(tel, pwd);
    }

    /** The main screen after a login, as LoginMainActivity starts it. */
    static MainActivity main(String tel, String pwd) throws Exception {
        UserModle u = JSON.parseObject(Http.request().login(tel, pwd).execute().body().string(), UserModle.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("uid", u.getData().getData().getUid()).putExtra("type", u.getData().getData().getType())
                .putExtra("token", u.getData().getData().getToken()).putExtra("uuid", u.getData().getData().getUuID() + "")
                .putExtra("username", tel);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A portal as its callers open it (extras id and type), once its header and columns have arrived. */
    static MenHuDetailsnewActivity portal(String id, String type) throws Exception {
        return loaded(start(MenHuDetailsnewActivity.class, "id", id, "type", type));
    }

    static MenHuDetailsnewActivity loaded(MenHuDetailsnewActivity a) throws Exception {
        ViewPager pager = a.findViewById(R.id.vievpergar);
        Screens.waitUntil(() -> pager.getAdapter() != null
                && ((TextView) a.findViewById(R.id.person_name)).getText().length() > 0, 10000);
        return a;
    }

    /** The view of a portal's column page. */
    static View page(Activity a, int index) throws Exception {
        ViewPager pager = a.findViewById(R.id.vievpergar);
        Screens.waitUntil(() -> pager.getAdapter() != null
                && ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView() != null, 10000);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    static String text(Activity a) {
        return String.join("|", texts(a));
    }

    static List<String> texts(View v) {
        return Screens.texts(v);
    }

    /** The rows of a list, without a paging footer. */
    static int count(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter<?>) adapter).getCount() : adapter.getItemCount();
    }

    /** Scrolls the list down, as a user would, until it has at least n rows. */
    static void waitRows(RecyclerView list, int n) throws Exception {
        Screens.waitUntil(() -> {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return count(list) >= n;
        }, 10000);
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView list, int position) throws Exception {
        Screens.waitUntil(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the list that shows this text (within one of its texts), scrolled into view. */
    static View rowWith(RecyclerView list, String text) throws Exception {
        final View[] found = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < count(list); i++) {
                list.scrollToPosition(i);
                Screens.waitUntil(() -> true, 0);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && Screens.texts(holder.itemView).stream().anyMatch(s -> s.contains(text))) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        }, 10000, () -> {
            StringBuilder b = new StringBuilder("no row with " + text + " in " + list.getHeight() + "px:");
            for (int i = 0; i < list.getChildCount(); i++) {
                b.append(" [").append(Screens.texts(list.getChildAt(i))).append("]");
            }
            return b.toString();
        });
        return found[0];
    }

    static void waitToast(String text) throws Exception {
        try {
            Screens.waitUntil(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000);
        } catch (AssertionError e) {
            throw new AssertionError("toast " + text + ", shown: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps a view and lets the tap's aftermath run (ButterKnife takes one tap per frame). */
    static void tap(View v) throws Exception {
        v.performClick();
        Screens.waitUntil(() -> true, 0);
    }

    static void waitUntil(java.util.concurrent.Callable<Boolean> condition, long ms, java.util.concurrent.Callable<String> why) throws Exception {
        try {
            Screens.waitUntil(condition, ms);
        } catch (AssertionError e) {
            throw new AssertionError(why.call());
        }
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Lets the app's double-tap guard (Utils.isClickAllowed, one second) pass the next tap. */
    static void pause() throws Exception {
        Thread.sleep(1050);
    }
}
