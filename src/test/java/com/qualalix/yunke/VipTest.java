/*
 * Covers the screen listing a user's VIP memberships and the screen that opens one. The list test
 * logs in as u1, checks which row leads to an author's portal and what each renew button passes
 * on, then builds the VIP screen from one renew Intent. The paging test grows u1's rows so that a
 * second page exists. The ordering test logs in as u2, opens the VIP screen with the same extras a
 * course detail sends, orders a column VIP and a portal pass, and checks that both orders stay
 * unpaid and no VIP row is added.
 */
package com.qualalix.yunke;

import static com.qualalix.yunke.Yunke.open;
import static com.qualalix.yunke.Yunke.popup;
import static com.qualalix.yunke.Yunke.rows;
import static com.qualalix.yunke.Yunke.shows;
import static com.qualalix.yunke.Yunke.started;
import static com.qualalix.yunke.Yunke.tapRow;
import static com.qualalix.yunke.Yunke.text;
import static com.qualalix.yunke.Yunke.until;
import static com.qualalix.yunke.Yunke.waitFor;
import static com.qualalix.yunke.Yunke.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.vip.KaitongvipActivity;
import com.qualalix.ui.vip.VipLIstActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My VIPs (VipLIstActivity, from the profile) and opening a VIP (KaitongvipActivity with its column and portal-pass tabs). */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @Rule
    public Backend backend = new Backend();

    private static View page(KaitongvipActivity a, int index) {
        // The fragment for index may not have a view yet, so callers wait for a non-null result.
        return ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vievpergar)).getAdapter()).getItem(index).getView();
    }

    private static String read(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myVipsListOpenTheAuthorsPortalAndRenew() throws Exception {
        Yunke.login("13800000001", "123456");
        VipLIstActivity list = open(VipLIstActivity.class);
        waitFor(list, "手绘素材栏目");
        assertTrue(shows(list, "门户通VIP") && shows(list, "已过期") && shows(list, "无期限") && shows(list, "栏目VIP"));
        RecyclerView rows = list.findViewById(R.id.recyc);
        // The third row shows no renew button.
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.xufei).getVisibility());

        // Tapping the row itself opens author u70's portal at column 702.
        tapRow(list, "手绘素材栏目");
        Intent portal = started(list);
        assertEquals(MenHuDetailsnewActivity.class.getName(), portal.getComponent().getClassName());
        assertEquals("u70", portal.getStringExtra("id"));
        assertEquals("1", portal.getStringExtra("type"));
        assertEquals("702", portal.getStringExtra("lanmuid"));

        rows.getChildAt(0).findViewById(R.id.xufei).performClick();
        Intent renew = started(list);
        assertEquals(KaitongvipActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("u70", renew.getStringExtra("uid"));
        assertEquals(702, renew.getIntExtra("typeid", -1));
        assertEquals("column_vip", renew.getStringExtra("type"));
        assertEquals("70", renew.getStringExtra("wjmid"));

        // The second row renews the portal pass only: lanmu is no and type is gate_vip.
        rows.getChildAt(1).findViewById(R.id.xufei).performClick();
        Intent gate = started(list);
        assertEquals("no", gate.getStringExtra("lanmu"));
        assertEquals("yes", gate.getStringExtra("menhu"));
        assertEquals("gate_vip", gate.getStringExtra("type"));
        assertEquals("0", gate.getStringExtra("authertype"));
        // Built from that Intent with lanmu no, the VIP screen has a single page, the pass.
        KaitongvipActivity onlyPass = Robolectric.buildActivity(KaitongvipActivity.class, gate).setup().get();
        until(() -> page(onlyPass, 0) != null && read(page(onlyPass, 0), R.id.jiesao).equals("门户通VIP：匠心设计学院全部课程"));
        assertEquals(1, ((ViewPager) onlyPass.findViewById(R.id.vievpergar)).getAdapter().getCount());
    }

    @Test
    public void theNextPageOfMyVipsIsAppendedOnce() throws Exception {
        Yunke.login("13800000001", "123456");
        JSONObject vip = rows(backend.server, "vips", "uid", "u1").getJSONObject(0);
        // Adds nine more references to the first of u1's rows; with 12 expected in all, u1 starts
        // with three rows, so the first page shows 10 and the next one adds 2.
        for (int i = 0; i < 9; i++) {
            backend.server.data.getJSONArray("vips").add(vip);
        }
        VipLIstActivity list = open(VipLIstActivity.class);
        RecyclerView recyc = list.findViewById(R.id.recyc);
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) recyc.getAdapter();
        until(() -> adapter.getCount() == 10);
        // Scrolling past the last row asks for the next page, and the count reaches 12.
        recyc.scrollToPosition(10);
        until(() -> adapter.getCount() == 12);
    }

    @Test
    public void aColumnVipAndThePortalPassAreOrderedButStayUnpaid() throws Exception {
        Yunke.login("13800000002", "654321");
        // Kept so the end of the test can show that unpaid orders grant no VIP.
        int vips = rows(backend.server, "vips", "uid", "u2").size();
        // typeid goes in as an int extra and the rest as strings, matching how open() treats each
        // type.
        KaitongvipActivity a = open(KaitongvipActivity.class, "uid", "u70", "lanmu", "yes", "menhu", "yes", "typeid", 701,
                "type", "column_vip", "wjmid", "70", "authertype", "1");
        until(() -> page(a, 0) != null && read(page(a, 0), R.id.name).equals("室内设计课程栏目"));
        View column = page(a, 0);
        assertTrue(shows(a, "栏目VIP") && shows(a, "门户通VIP") && shows(a, "手绘素材栏目"));
        assertEquals("¥199.00 (低至0.55元/天) 立即开通", read(column, R.id.goumai));
        ViewPager cards = column.findViewById(R.id.vp_card);
        // Card 2 is sold out, which also disables the button.
        cards.setCurrentItem(2);
        until(() -> read(column, R.id.goumai).equals("已售罄"));
        assertFalse(column.findViewById(R.id.goumai).isEnabled());
        cards.setCurrentItem(1);
        // Card 1 costs 99 for 90 days, and 99 / 90 = 1.1 a day; the same 90 is the order's
        // time_long below.
        until(() -> read(column, R.id.goumai).equals("¥99.00 (低至1.1元/天) 立即开通"));

        column.findViewById(R.id.goumai).performClick();
        until(() -> popup() != null);
        popup().findViewById(R.id.sure).performClick();
        waitToast("选择赞赏方式！");
        ((RadioButton) popup().findViewById(R.id.rb_zfb)).setChecked(true);
        popup().findViewById(R.id.sure).performClick();
        waitToast("支付失败");
        // Orders store the user as 2, while vips use u2.
        JSONObject order = rows(backend.server, "orders", "uid", "2").getJSONObject(0);
        // One joined string compares the VIP kind, column, price, days and state in a single
        // assertion.
        assertEquals("vip/701/99/90/unpaid", order.getString("vip_type") + "/" + order.getString("pid") + "/"
                + order.getString("money") + "/" + order.getString("time_long") + "/" + order.getString("state"));

        ((ViewPager) a.findViewById(R.id.vievpergar)).setCurrentItem(1);
        View pass = page(a, 1);
        until(() -> read(pass, R.id.jiesao).equals("门户通VIP：老陈的全部课程与素材") && text(pass, "专属答疑") != null);
        pass.findViewById(R.id.goumai).performClick();
        until(() -> popup() != null);
        ((RadioButton) popup().findViewById(R.id.rb_zfb)).setChecked(true);
        popup().findViewById(R.id.sure).performClick();
        // The first order's toast already reads the same failure text, so the second order's row
        // is awaited first; otherwise waitToast would pass at once.
        until(() -> rows(backend.server, "orders", "uid", "2").size() == 2);
        waitToast("支付失败");
        JSONArray orders = rows(backend.server, "orders", "vip_type", "gate");
        // The portal pass is ordered as pid 703 for 399 over 365 days.
        assertEquals("703/399/365", orders.getJSONObject(0).getString("pid") + "/" + orders.getJSONObject(0).getString("money")
                + "/" + orders.getJSONObject(0).getString("time_long"));
        assertEquals(vips, rows(backend.server, "vips", "uid", "u2").size());

        // The copied share link carries the author 70 and column 701 the screen was opened with.
        a.findViewById(R.id.fenxiang).performClick();
        until(() -> popup() != null && popup().findViewById(R.id.fuzhilianjie) != null);
        popup().findViewById(R.id.fuzhilianjie).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        until(() -> cm.getPrimaryClip() != null);
        assertEquals("http://wapdev.sharesite.example/vipBuy?uid=70&type=1&gateType=1&columnId=701",
                cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
