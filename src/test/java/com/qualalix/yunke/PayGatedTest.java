/*
 * Walks user u2, logged in before each test, through the ways into a locked course: the buy popup,
 * claiming a limited-free course, inviting friends to unlock, and VIP rush-buy. Tests drive the
 * detail screen built by course() from CourseDetailTest, then check what it shows and the rows the
 * backend stored in its orders, purchases and unlocks tables. One test writes a purchases row
 * straight into the backend data to see the course open afterwards.
 */
package com.qualalix.yunke;

import static com.qualalix.yunke.CourseDetailTest.course;
import static com.qualalix.yunke.CourseDetailTest.playing;
import static com.qualalix.yunke.Yunke.open;
import static com.qualalix.yunke.Yunke.popup;
import static com.qualalix.yunke.Yunke.rows;
import static com.qualalix.yunke.Yunke.shows;
import static com.qualalix.yunke.Yunke.started;
import static com.qualalix.yunke.Yunke.tapRow;
import static com.qualalix.yunke.Yunke.until;
import static com.qualalix.yunke.Yunke.waitFor;
import static com.qualalix.yunke.Yunke.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.ui.personal.BangwojiesuoActivity;
import com.qualalix.ui.vip.KaitongvipActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pay-gated ways into a course for the ordinary user u2: buy, claim a limited-free one, unlock by friends, VIP rush-buy. */
@RunWith(RobolectricTestRunner.class)
public class PayGatedTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() throws Exception {
        // Logs in as u2, whose rows the tests look up: under u2 in purchases and unlocks, under 2
        // in orders.
        Yunke.login("13800000002", "654321");
    }

    /**
     * Ticks a radio button in the popup shown last; callers must have waited for the popup, since
     * popup() returns null when none shows.
     */
    private static void check(int id) {
        ((RadioButton) popup().findViewById(id)).setChecked(true);
    }

    @Test
    public void buyingWithAlipayLeavesAnUnpaidOrderAndTheCourseLocked() throws Exception {
        YunkeDetailsActivity a = course("701", "手绘效果图入门");
        a.findViewById(R.id.ljgm).performClick();
        until(() -> popup() != null);
        // Course 701 offers two prices, 49 and 99; the third slot is hidden.
        assertEquals("¥49", ((TextView) popup().findViewById(R.id.p_tab1)).getText().toString());
        assertEquals("¥99", ((TextView) popup().findViewById(R.id.p_tab2)).getText().toString());
        assertEquals(View.GONE, popup().findViewById(R.id.p_tab3).getVisibility());
        assertEquals("作者：云课讲师老陈", ((TextView) popup().findViewById(R.id.auther)).getText().toString());
        // The popup checks in turn for an amount, then a method, then that the method is the
        // supported one, each with its own toast; only the last attempt creates an order, as the
        // count of 1 below shows.
        popup().findViewById(R.id.sure).performClick();
        waitToast("选择赞赏金额！");
        check(R.id.p_tab2);
        popup().findViewById(R.id.sure).performClick();
        waitToast("选择赞赏方式！");
        check(R.id.rb_wx);
        popup().findViewById(R.id.sure).performClick();
        waitToast("抱歉，暂时只支持支付宝功能！");
        check(R.id.rb_zfb);
        popup().findViewById(R.id.sure).performClick();
        waitToast("支付失败");

        // The failed payment leaves one order for 701 at the chosen 99, unpaid, with the user
        // stored as 2.
        JSONArray orders = rows(backend.server, "orders", "pid", "701");
        assertEquals(1, orders.size());
        assertEquals("99", orders.getJSONObject(0).getString("money"));
        assertEquals("unpaid", orders.getJSONObject(0).getString("state"));
        assertEquals("2", orders.getJSONObject(0).getString("uid"));
        // A fresh screen shows the course still locked: chapter 2 is refused with a toast and the
        // buy label remains.
        YunkeDetailsActivity again = course("701", "手绘效果图入门");
        ((TabLayout) again.findViewById(R.id.tablay)).getTabAt(1).select();
        tapRow(again, "第2讲 透视原理");
        waitToast("需要付费后才能观看哟~");
        assertTrue(shows(again, "立即购买"));

        // Once Alipay reports the order paid, the server keeps the course as bought and it opens.
        JSONObject paid = new JSONObject();
        paid.put("uid", "u2");
        paid.put("pid", "701");
        paid.put("how", "pay");
        // Written with how = pay, while a claimed course is stored with receive; the next screen
        // load sees this row.
        backend.server.data.getJSONArray("purchases").add(paid);
        YunkeDetailsActivity open = course("701", "手绘效果图入门");
        ((TabLayout) open.findViewById(R.id.tablay)).getTabAt(1).select();
        tapRow(open, "第2讲 透视原理");
        until(() -> playing(open).equals("course701-2.mp4"));
        // With the course owned, ll_jiage is hidden.
        assertEquals(View.GONE, open.findViewById(R.id.ll_jiage).getVisibility());
    }

    @Test
    public void aLimitedFreeCourseIsClaimedAndThenPlays() throws Exception {
        YunkeDetailsActivity a = course("702", "软装搭配速成（限时免费）");
        waitFor(a, "立即领取");
        // The limited-free marker shows and the claim label replaces a price.
        assertEquals(View.VISIBLE, a.findViewById(R.id.xianshimianfei).getVisibility());
        a.findViewById(R.id.ljgm).performClick();
        waitToast("领取成功");
        // ljgm disappears once the claim is stored and the screen has reloaded.
        until(() -> a.findViewById(R.id.ljgm).getVisibility() == View.GONE);
        // The claim reloads the chapter list twice, and each reload puts the first video back in
        // the player; both are let in before the tap.
        Thread.sleep(1000);
        until(() -> true);
        ((TabLayout) a.findViewById(R.id.tablay)).getTabAt(1).select();
        tapRow(a, "第2讲 灯具与饰品");
        until(() -> playing(a).equals("course702-2.mp4"));
        // The claim is stored as a purchase with how = receive.
        assertEquals("receive", rows(backend.server, "purchases", "uid", "u2").getJSONObject(0).getString("how"));
    }

    @Test
    public void friendsAreAskedToUnlockOneCourseAtATime() throws Exception {
        YunkeDetailsActivity a = course("700", "室内设计基础：空间尺度");
        a.findViewById(R.id.mianfei).performClick();
        // The first popup is the unlock offer; waiting for jiesuo skips any earlier popup that is
        // still the latest.
        until(() -> popup() != null && popup().findViewById(R.id.jiesuo) != null);
        assertEquals("邀请3位用户帮忙解锁", ((TextView) popup().findViewById(R.id.jiesuo)).getText().toString());
        popup().findViewById(R.id.jiesuo).performClick();
        // Tapping jiesuo swaps in the share popup, found by its copy-link button.
        until(() -> popup() != null && popup().findViewById(R.id.fuzhilianjie) != null);
        popup().findViewById(R.id.fuzhilianjie).performClick();
        waitToast("复制成功");
        JSONArray unlocks = rows(backend.server, "unlocks", "uid", "u2");
        assertEquals(1, unlocks.size());
        assertEquals("700", unlocks.getJSONObject(0).getString("pid"));
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the id of the unlocks row just made, under the backend's base
        // URL.
        assertEquals(backend.server.baseUrl() + "share/unlock?id=" + unlocks.getJSONObject(0).getString("id"),
                cm.getPrimaryClip().getItemAt(0).getText().toString());

        // The user's own unlock screen lists the course under its lay2 tab.
        BangwojiesuoActivity mine = open(BangwojiesuoActivity.class);
        mine.findViewById(R.id.lay2).performClick();
        waitFor(mine, "室内设计基础：空间尺度");

        YunkeDetailsActivity other = course("701", "手绘效果图入门");
        other.findViewById(R.id.mianfei).performClick();
        // A second unlock is refused while one is running, and no row is added.
        waitToast("您已经有正在解锁的课程！");
        assertEquals(1, rows(backend.server, "unlocks", "uid", "u2").size());
    }

    @Test
    public void vipRushBuyOpensTheColumnVipOfTheAuthor() throws Exception {
        YunkeDetailsActivity a = course("700", "室内设计基础：空间尺度");
        a.findViewById(R.id.vipqg).performClick();
        Intent vip = started(a);
        assertEquals(KaitongvipActivity.class.getName(), vip.getComponent().getClassName());
        // The extras point the VIP screen at author u70's column: typeid is the int 701 and wjmid
        // the bare 70.
        assertEquals("u70", vip.getStringExtra("uid"));
        assertEquals("yes", vip.getStringExtra("lanmu"));
        assertEquals("yes", vip.getStringExtra("menhu"));
        assertEquals(701, vip.getIntExtra("typeid", -1));
        assertEquals("column_vip", vip.getStringExtra("type"));
        assertEquals("70", vip.getStringExtra("wjmid"));
        assertEquals("1", vip.getStringExtra("authertype"));
    }
}
