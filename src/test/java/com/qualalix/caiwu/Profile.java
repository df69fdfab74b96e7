package com.qualalix.caiwu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reaches the screens as a user does: logged in, the profile tab, one of its entries. */
final class Profile {
    private Profile() {
    }

    /** Logs in as the login screen does and leaves the session where MainActivity keeps it. */
    static void login(String tel, String pwd) throws Exception {
        com.qualalix.Screens.login(tel, pwd);
    }

    /** Logs in as the login screen does, opens MainActivity with its extras and shows the profile tab. */
    static Activity main(String tel, String pwd) throws Exception {
        login(tel, pwd);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("uid", MainActivity.uid);
        intent.putExtra("type", MainActivity.type);
        intent.putExtra("token", MainActivity.token);
        intent.putExtra("username", tel);
        intent.putExtra("uuid", MainActivity.uuid);
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        click(main, R.id.main_tab_lay4);
        Screens.waitUntil(() -> main.findViewById(R.id.person_xzzx) != null, 5000);
        return main;
    }

    /** The screen a profile entry opens, as a controller (for coming back to it). */
    static ActivityController<? extends Activity> open(String tel, String pwd, int entry) throws Exception {
        Activity main = main(tel, pwd);
        click(main, entry);
        return next(main);
    }

    /** The activity `from` started, brought up (a controller, so that a test can come back to `from`). */
    static ActivityController<? extends Activity> next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        Screens.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, 10000);
        Class<? extends Activity> cls = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, started[0]).setup();
    }

    /** Leaves `child` (finished) and brings `parent` back to the front (onRestart). */
    static void back(ActivityController<? extends Activity> parent, Activity child) {
        child.finish();
        parent.pause().stop().restart().resume();
    }

    /** Clicks a view once the clicks before it are done (ButterKnife lets one click through per looper turn). */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lets the answers still on their way arrive (half a second of looper turns). */
    static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void waitForToast(String text) throws Exception {
        Screens.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    static void waitForText(Activity a, int id, String text) throws Exception {
        Screens.waitUntil(() -> text.equals(text(a, id)), 10000);
    }

    /** Rows shown by the RecyclerView with this id. */
    static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Row `position` of a RecyclerView, scrolled to and laid out. */
    static View row(View root, int id, int position) throws Exception {
        RecyclerView list = root.findViewById(id);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
        }
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses queding in the confirm dialog the screen just showed. */
    static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.queding));
    }
}
