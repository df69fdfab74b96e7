/*
 * Checks the limited-free and flash-sale screens, each a ViewPager of two fragment lists with
 * today's works at index 0 and tomorrow's at 1. Helpers reach into a page's view, wait for a named
 * work, and tap either its row or the msq button inside that row; the Intent the screen starts is
 * then compared with the expected detail screen and id. Tomorrow's works take reminders, stored in
 * the backend's reminds table. Two more tests cover a list loading after its screen closed and a
 * sale with no stock left.
 */
package com.qualalix.yunke;

import static com.qualalix.yunke.Yunke.open;
import static com.qualalix.yunke.Yunke.started;
import static com.qualalix.yunke.Yunke.tapRow;
import static com.qualalix.yunke.Yunke.text;
import static com.qualalix.yunke.Yunke.until;
import static com.qualalix.yunke.Yunke.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.xianshimianfei.XianshimianfeiActivity;
import com.qualalix.ui.xianshimiaosha.XianshimiaoshaActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;
import com.scllxg.base.common.BaseFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Limited-time free (XianshimianfeiActivity) and flash sales (XianshimiaoshaActivity), today's and tomorrow's tabs. */
@RunWith(RobolectricTestRunner.class)
public class TimeLimitTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() throws Exception {
        Yunke.login("13800000002", "654321");
    }

    /** The list of tab index, once it shows the work named name. */
    private static View tab(Activity a, int index, String name) throws Exception {
        // A page's view is null until its fragment has been created, so both the view and the
        // named text are waited for.
        until(() -> page(a, index) != null && text(page(a, index), name) != null);
        return page(a, index);
    }

    private static View page(Activity a, int index) {
        // Asks the pager's adapter for the fragment at index and returns its view, which can be
        // null before that fragment is laid out.
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vievpergar)).getAdapter()).getItem(index).getView();
    }

    /** Taps the "msq" button of the row showing name. */
    private static void button(View list, String name) {
        View v = text(list, name);
        // Climbs from the matching text to the first ancestor that holds an msq view, so the tap
        // lands on the button of that same row and not another row's.
        while (v.findViewById(R.id.msq) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(R.id.msq).performClick();
    }

    /** The title of a library work (seeded by the library area). */
    private static String title(Backend backend, String id) {
        // Library titles are read from the backend rows, so the test follows the seeded data
        // instead of repeating a title.
        return Yunke.rows(backend.server, "libraries", "id", id).getJSONObject(0).getString("title");
    }

    private static void opens(Activity a, Class<?> screen, String id) throws Exception {
        Intent next = started(a);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    @Test
    public void todaysFreeWorksOpenTheirCourseOrLibraryWorkAndTomorrowsAreReminded() throws Exception {
        XianshimianfeiActivity a = open(XianshimianfeiActivity.class);
        View today = tab(a, 0, "软装搭配速成（限时免费）");
        assertNotNull(text(today, "云库"));
        tapRow(today, "软装搭配速成（限时免费）");
        opens(a, YunkeDetailsActivity.class, "702");
        // In today's list, library work 802 opens its own detail screen through its msq button.
        button(today, title(backend, "802"));
        opens(a, YunkuDetailsActivity.class, "802");

        View tomorrow = tab(a, 1, "照明设计原理（明日免费）");
        button(tomorrow, "照明设计原理（明日免费）");
        // The first tap stores a reminder; the second is recognised as a repeat and gets a
        // different toast.
        waitToast("添加提醒成功！");
        button(tomorrow, "照明设计原理（明日免费）");
        waitToast("您已添加提醒！");
        // The stored reminder carries the phone number used to log in.
        assertEquals("13800000002", Yunke.rows(backend.server, "reminds", "uid", "u2").getJSONObject(0).getString("tel"));
        tapRow(tomorrow, "照明设计原理（明日免费）");
        opens(a, YunkeDetailsActivity.class, "705");
    }

    @Test
    public void flashSalesShowWhatIsLeftAndOpenTheWorkAndTomorrowsAskALoginToRemind() throws Exception {
        XianshimiaoshaActivity a = open(XianshimiaoshaActivity.class);
        View today = tab(a, 0, "景观植物配置（秒杀）");
        assertNotNull(text(today, "仅剩12件"));
        button(today, "景观植物配置（秒杀）");
        opens(a, YunkeDetailsActivity.class, "704");
        tapRow(today, title(backend, "804"));
        opens(a, YunkuDetailsActivity.class, "804");

        View tomorrow = tab(a, 1, "3D建模进阶（明日秒杀）");
        // An empty token makes the screen treat the user as logged out, so the reminder asks for a
        // login first.
        MainActivity.token = "";
        button(tomorrow, "3D建模进阶（明日秒杀）");
        waitToast("请先登录！");
        Yunke.login("13800000002", "654321");
        button(tomorrow, "3D建模进阶（明日秒杀）");
        waitToast("添加提醒成功！");
    }

    @Test
    public void aListThatLoadsAfterItsScreenClosedShowsNoDialog() throws Exception {
        XianshimianfeiActivity a = open(XianshimianfeiActivity.class);
        tab(a, 0, "软装搭配速成（限时免费）");
        tab(a, 1, "照明设计原理（明日免费）");
        // Fragment 0 is made to show loading after finish(); no dialog may come up on the closing
        // screen.
        a.finish();
        ((BaseFragment) ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vievpergar)).getAdapter()).getItem(0)).showLoading();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSaleWithNoStockLeftStillShows() throws Exception {
        // fluentPut returns the row, so both stock fields become 0 before the screen loads.
        Yunke.rows(backend.server, "activities", "pid", "704").getJSONObject(0).fluentPut("stock", 0).put("stock_remain", 0);
        XianshimiaoshaActivity a = open(XianshimiaoshaActivity.class);
        // A sale with nothing left is still listed, reading 0 left.
        assertNotNull(text(tab(a, 0, "景观植物配置（秒杀）"), "仅剩0件"));
    }
}
