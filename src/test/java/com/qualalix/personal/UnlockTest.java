/*
 * Tests the profile's help-unlock screen: the unlockable courses on the first tab, the user's
 * unlock requests and recommendations on the second, the helpers popup, sharing, cancelling, and
 * the login check. open logs the account in and returns a controller so that a test can pause and
 * resume the screen. mine switches to the requests tab and returns the fragment's view once its
 * recommendations list shows. unlock and adapter read a request record from the Backend's unlocks
 * array and a list's RecyclerArrayAdapter, so that tests can check server state and row counts
 * without counting a footer.
 */
package com.qualalix.personal;

import static com.qualalix.personal.Ui.row;
import static com.qualalix.personal.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.BangwojiesuoActivity;
import com.qualalix.ui.personal.fragments.WodejiesuoFragment;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Help me unlock (帮我解锁) from the profile: the unlockable courses, my unlock requests with progress, the helpers,
 * cancelling, sharing and the recommendations. User 13800000113 has two running requests and a finished one.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    /**
     * A new Backend per test method, so a cancelled request or an added course does not reach
     * other tests.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Returns the controller rather than the activity, so the reload test can pause and resume it.
     */
    private ActivityController<? extends Activity> open() throws Exception {
        ActivityController<? extends Activity> c = Ui.open("13800000113", R.id.main_tab_lay4, R.id.person_bwjs);
        assertEquals(BangwojiesuoActivity.class, c.get().getClass());
        return c;
    }

    /** Shows the tab "我的解锁" and waits for its three requests: the fragment's view. */
    private View mine(Activity screen) throws Exception {
        // lay2 selects the requests tab.
        Ui.click(screen, R.id.lay2);
        // findFirst().get() throws when the fragment was never added, so a missing tab fails here
        // and not later.
        WodejiesuoFragment f = ((BangwojiesuoActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof WodejiesuoFragment).map(x -> (WodejiesuoFragment) x).findFirst().get();
        // The recommendations list turning visible marks the load as done; the rows are read after
        // it.
        Screens.waitUntil(() -> f.getView() != null && f.getView().findViewById(R.id.recycler_view_tj).getVisibility() == View.VISIBLE, Ui.WAIT);
        return f.getView();
    }

    /**
     * The unlocks record with this id, or null.
     */
    private JSONObject unlock(String id) {
        for (Object o : backend.server.data.getJSONArray("unlocks")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void unlockableCoursesAndMyRequestsOpenTheirCourses() throws Exception {
        Activity screen = open().get();
        // The first tab's course list.
        View courses = screen.findViewById(R.id.recyc);
        Screens.waitUntil(() -> Screens.texts(courses).contains("卫浴空间设计"), Ui.WAIT);
        // The texts include a course title, its price and an unlock count.
        assertTrue(Screens.texts(courses).containsAll(java.util.Arrays.asList("室内设计基础：空间尺度", "¥99.00", "手绘效果图入门", "1")));
        // Tapping the first course starts the course details with id 700.
        row(screen.getWindow().getDecorView(), R.id.recyc, 0).performClick();
        Intent course = Ui.started(screen);
        assertEquals(YunkeDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("700", course.getStringExtra("id"));

        View mine = mine(screen);
        // A running request with nobody helping: 0 of 3 needed, with the invite button.
        View running = row(mine, R.id.recycler_view, 0);
        assertEquals("室内设计基础：空间尺度", text(running, R.id.title));
        assertEquals("继续邀请", text(running, R.id.tab3));
        assertEquals("0", text(running, R.id.yibangzhurenshu));
        assertEquals("3", text(running, R.id.xuyaorenshu));
        View helped = row(mine, R.id.recycler_view, 1);
        assertEquals("2", text(helped, R.id.yibangzhurenshu));
        assertEquals("0", text(helped, R.id.tian));
        // The countdown shows 0 days, and the regex accepts any time from 21:50:00 to 22:00:00, so
        // the clock may tick down while the test runs.
        assertTrue(text(helped, R.id.sfm).matches("21:5\\d:\\d\\d|22:00:00"));
        View done = row(mine, R.id.recycler_view, 2);
        assertEquals("恭喜，解锁成功！", text(done, R.id.jiesuozhuangtai));
        // A finished request shows the success text and hides its cancel button tab2.
        assertEquals(View.GONE, done.findViewById(R.id.tab2).getVisibility());
        assertEquals("为你推荐", text(mine, R.id.tet1));
        // Exactly one recommendation is listed.
        assertEquals(1, adapter(mine, R.id.recycler_view_tj).getCount());
        assertEquals("卫浴空间设计", text(row(mine, R.id.recycler_view_tj, 0), R.id.title));

        // The finished row's tab3 opens its course, 701, and the recommendation opens 1101.
        done.findViewById(R.id.tab3).performClick();
        assertEquals("701", Ui.started(screen).getStringExtra("id"));
        row(mine, R.id.recycler_view_tj, 0).performClick();
        assertEquals("1101", Ui.started(screen).getStringExtra("id"));
    }

    /**
     * Cast to RecyclerArrayAdapter so that getCount leaves out any footer rows.
     */
    private static RecyclerArrayAdapter<?> adapter(View root, int id) {
        return (RecyclerArrayAdapter<?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    @Test
    public void reloadingMyUnlocksKeepsOneCopyOfTheRecommendations() throws Exception {
        ActivityController<? extends Activity> c = open();
        // The adapter is held across the reload to watch it change in place.
        RecyclerArrayAdapter<?> recommended = adapter(mine(c.get()), R.id.recycler_view_tj);
        assertEquals(1, recommended.getCount());
        // A new unlockable course added straight into server data.
        JSONObject course = new JSONObject();
        course.put("id", "1199");
        course.put("title", "新上架的解锁课");
        course.put("cover", "{base}img/course1199.png");
        course.put("price", 29);
        course.put("unlockNum", 2);
        backend.server.data.getJSONArray("courses").add(course);
        // As YunkeDetailsActivity does after a new request: the list reloads when the screen shows again.
        BangwojiesuoActivity.isfresh = true;
        // With isfresh set, resuming reloads the requests tab.
        c.pause().resume();
        // After two rows appear, the sleep and a zero-wait check give any further reload time to
        // land, so a doubled list would show more than two.
        Screens.waitUntil(() -> recommended.getCount() >= 2, Ui.WAIT);
        Thread.sleep(300);
        Screens.waitUntil(() -> true, 0);
        assertEquals(2, recommended.getCount());
    }

    @Test
    public void helpersPopupCancelAndShare() throws Exception {
        Activity screen = open().get();
        View mine = mine(screen);
        // A request with no helpers only shows a toast for tab1.
        row(mine, R.id.recycler_view, 0).findViewById(R.id.tab1).performClick();
        assertEquals("还没有帮助解锁的好友！", ShadowToast.getTextOfLatestToast());

        // The second request's helpers popup lists two accounts, and vv1 closes it.
        row(mine, R.id.recycler_view, 1).findViewById(R.id.tab1).performClick();
        PopupWindow helpers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.waitUntil(() -> Screens.texts(helpers.getContentView()).contains("普通用户小赵"), Ui.WAIT);
        assertTrue(Screens.texts(helpers.getContentView()).contains("设计师林舟"));
        helpers.getContentView().findViewById(R.id.vv1).performClick();
        assertFalse(helpers.isShowing());

        // 继续邀请 shares the request's link, or copies it.
        row(mine, R.id.recycler_view, 0).findViewById(R.id.tab3).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // weixinghaoyou ends in the success toast, with its leading space; fuzhilianjie copies a
        // link ending in request id 1100.
        share.getContentView().findViewById(R.id.weixinghaoyou).performClick();
        Ui.waitForToast(" 分享成功!");
        share.getContentView().findViewById(R.id.fuzhilianjie).performClick();
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().endsWith("share/unlock?id=1100"));

        // Cancelling the second running request marks that row, not the first one.
        row(mine, R.id.recycler_view, 1).findViewById(R.id.tab2).performClick();
        // Confirming cancels request 1101 (state 3) and leaves 1100 at state 2; only the second
        // row shows the failure text.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Ui.waitForToast("取消成功！");
        assertEquals(3, unlock("1101").getIntValue("state"));
        Screens.waitUntil(() -> "解锁失败".equals(text(row(mine, R.id.recycler_view, 1), R.id.jiesuozhuangtai)), Ui.WAIT);
        assertEquals("继续邀请", text(row(mine, R.id.recycler_view, 0), R.id.tab3));
        assertEquals(2, unlock("1100").getIntValue("state"));
        // "更多课程" on the cancelled row goes back to the unlockable courses.
        row(mine, R.id.recycler_view, 1).findViewById(R.id.tab3).performClick();
        // line1 showing marks that the courses tab is selected again.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.line1).getVisibility());
    }

    @Test
    public void myUnlocksNeedALogin() throws Exception {
        // An empty token makes the screen run as logged out; it is built directly, not through a
        // login.
        MainActivity.token = "";
        Activity screen = Robolectric.buildActivity(BangwojiesuoActivity.class).setup().get();
        View courses = screen.findViewById(R.id.recyc);
        // The course list loads even without a login.
        Screens.waitUntil(() -> Screens.texts(courses).contains("全屋定制设计要点"), Ui.WAIT);
        // The requests tab asks for a login, starts LoginActivity and finishes the screen.
        Ui.click(screen, R.id.lay2);
        assertEquals("需要登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), Ui.started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
