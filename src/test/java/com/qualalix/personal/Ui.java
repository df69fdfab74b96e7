package com.qualalix.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.UserModle;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Drives the personal screens as a user does: logged in, from a tab of MainActivity, then the screens it opens. */
final class Ui {
    /** How long a screen may take to answer (the machine may be busy). */
    static final long WAIT = 20000;

    private Ui() {
    }

    static void click(View v) throws Exception {
        Screens.click(v);
    }

    static void click(Activity a, int id) throws Exception {
        click(a.findViewById(id));
    }

    /** Logs in as the login screen does and opens MainActivity with its extras on tab (main_tab_lay3 / 4). */
    static ActivityController<MainActivity> main(String tel, String pwd, int tab) throws Exception {
        UserModle u = JSON.parseObject(Http.request().login(tel, pwd).execute().body().string(), UserModle.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("uid", u.getData().getData().getUid());
        intent.putExtra("type", u.getData().getData().getType());
        intent.putExtra("token", u.getData().getData().getToken());
        intent.putExtra("username", tel);
        intent.putExtra("uuid", "" + u.getData().getData().getUuID());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Activity main = controller.get();
        click(main, tab);
        int entry = tab == R.id.main_tab_lay4 ? R.id.person_zhsz : R.id.xt_lay;
        Screens.waitUntil(() -> main.findViewById(entry) != null, WAIT);
        return controller;
    }

    /** Logs in, shows the tab and taps its entry: the screen it opens. */
    static ActivityController<? extends Activity> open(String tel, int tab, int entry) throws Exception {
        Activity main = main(tel, "123456", tab).get();
        click(main, entry);
        return next(main);
    }

    /** The activity `from` started last, brought up (a controller, so that a test can come back to `from`). */
    static ActivityController<? extends Activity> next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        Screens.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, WAIT);
        Class<? extends Activity> cls = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, started[0]).setup();
    }

    /** The intent of the activity `from` started last. */
    static Intent started(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        Screens.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, WAIT);
        return started[0];
    }

    /** Leaves `child` (finished) and brings `parent` back to the front (onRestart). */
    static void back(ActivityController<? extends Activity> parent, Activity child) {
        child.finish();
        parent.pause().stop().restart().start().resume();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void waitForToast(String text) throws Exception {
        Screens.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), WAIT);
    }

    static void waitForText(Activity a, int id, String text) throws Exception {
        Screens.waitUntil(() -> text.equals(text(a, id)), WAIT);
    }

    /** Rows shown by the RecyclerView with this id (without a "more" footer). */
    static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        if (list.getAdapter() instanceof com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter) {
            return ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void waitForRows(View root, int id, int n) throws Exception {
        Screens.waitUntil(() -> rows(root, id) == n, WAIT);
    }

    /** Row `position` of a RecyclerView, laid out. */
    static View row(View root, int id, int position) throws Exception {
        RecyclerView list = root.findViewById(id);
        list.scrollToPosition(position);
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, WAIT);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A small picture on the device, as the image selector or the gallery would return it. */
    static String picture(String name) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "pics");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The image selector `screen` opened answers with these pictures. */
    static void pick(Activity screen, String... paths) throws Exception {
        Intent request = started(screen);
        Intent result = new Intent();
        ArrayList<String> list = new ArrayList<>();
        for (String path : paths) {
            list.add(path);
        }
        result.putStringArrayListExtra("result", list);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
    }
}
