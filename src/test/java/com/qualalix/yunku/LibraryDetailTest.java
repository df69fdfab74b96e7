/*
 * Exercises the library work detail screen for the logged-in user u2 against the test backend:
 * showing a work, liking and following, tags and related works, collecting into folders, comments,
 * sharing and its discount, claiming, VIP rush-buy, buying, a refused order, and the route to
 * login. Each test opens a screen with detail(), which waits for the title, then taps views by id
 * and checks toasts, visible texts, clipboard contents or the next Intent. What the backend keeps
 * is checked by opening a second detail screen for the same id. Some tests edit backend data
 * mid-test so the server answers differently.
 */
package com.qualalix.yunku;

import static com.qualalix.yunku.Yunku.open;
import static com.qualalix.yunku.Yunku.popup;
import static com.qualalix.yunku.Yunku.shows;
import static com.qualalix.yunku.Yunku.until;
import static com.qualalix.yunku.Yunku.waitFor;
import static com.qualalix.yunku.Yunku.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.biaoqian.BiaoQianActivity;
import com.qualalix.ui.vip.KaitongvipActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;
import com.qualalix.viewutils.FlowLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library work detail (YunkuDetailsActivity), opened with "id" as every caller does. */
@RunWith(RobolectricTestRunner.class)
public class LibraryDetailTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() throws Exception {
        // u2 is logged in before each test; the last test logs out again first.
        Yunku.login("13800000002", "654321");
    }

    /**
     * Opens the detail with its id extra and waits until the title shows, so the work has loaded
     * before any tap.
     */
    private YunkuDetailsActivity detail(String id, String title) throws Exception {
        YunkuDetailsActivity a = open(YunkuDetailsActivity.class, "id", id);
        waitFor(a, title);
        return a;
    }

    private static String text(YunkuDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Finds a view inside a popup's content.
     */
    private static View in(View popup, int id) {
        return popup.findViewById(id);
    }

    @Test
    public void showsTheWorkAndLikesAndFollowsItsAuthor() throws Exception {
        YunkuDetailsActivity a = detail("800", "森屿风客厅效果图");
        // The related work and the 客厅 tag load after the title, so they are waited for together.
        until(() -> shows(a, "森屿风卧室软装素材") && shows(a, "客厅"));
        assertTrue(shows(a, "29.9"));
        assertTrue(shows(a, "立即购买"));
        assertTrue(shows(a, "云库素材工作室"));
        assertTrue(shows(a, "VIP抢购"));
        // The like count before the tap, compared with the reloaded screen below.
        String zan = text(a, R.id.zan_num);

        a.findViewById(R.id.ll1).performClick();
        waitFor(a, "已点赞");
        a.findViewById(R.id.weiguanzhu).performClick();
        until(() -> a.findViewById(R.id.yiguanzhu).getVisibility() == View.VISIBLE);

        YunkuDetailsActivity again = detail("800", "森屿风客厅效果图");
        assertTrue(shows(again, "已点赞"));
        // The like is stored: the reloaded count is one higher.
        assertEquals(Integer.parseInt(zan) + 1, Integer.parseInt(text(again, R.id.zan_num)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.yiguanzhu).getVisibility());
        // fs reads 13 once the follow is stored.
        assertEquals("13", text(again, R.id.fs));

        // A second tap undoes the like; the label goes back to 点赞, which shows() matches only as
        // the whole text, and a toast confirms.
        again.findViewById(R.id.ll1).performClick();
        waitFor(again, "点赞");
        waitToast("取消点赞");
    }

    @Test
    public void aTagOpensItsPageAndARelatedWorkReplacesThisOne() throws Exception {
        YunkuDetailsActivity a = detail("800", "森屿风客厅效果图");
        // The tag chips load after the work; work 800 has two of them.
        until(() -> ((FlowLayout) a.findViewById(R.id.fl_tj)).getChildCount() == 2);
        View chip = ((FlowLayout) a.findViewById(R.id.fl_tj)).getChildAt(0).findViewById(R.id.text);
        chip.performClick();
        Intent tag = Yunku.started(a);
        assertEquals(BiaoQianActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("森屿风", tag.getStringExtra("tag"));
        // The chip passes its tag name and a count of 17, both as strings.
        assertEquals("17", tag.getStringExtra("num"));

        RecyclerView related = a.findViewById(R.id.recycler_tj);
        until(() -> related.getChildCount() > 0);
        related.getChildAt(0).performClick();
        Intent next = Yunku.started(a);
        assertEquals(YunkuDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("801", next.getStringExtra("id"));
        // Opening a related work finishes this screen, so the new detail takes its place.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFreeWorkIsCollectedIntoANewFolderThenAnExistingOneAndUncollected() throws Exception {
        YunkuDetailsActivity a = detail("801", "森屿风卧室软装素材");
        // A free work has no price or buy button; its download is on the PC.
        assertEquals(View.GONE, a.findViewById(R.id.ljgm).getVisibility());
        // The download button only gives a toast.
        a.findViewById(R.id.ptzyxz).performClick();
        waitToast("请到pc端下载~");
        // With no folder yet, ll2 opens a popup for naming a new one; an empty name is refused.
        a.findViewById(R.id.ll2).performClick();
        until(() -> popup() != null);
        in(popup(), R.id.sure).performClick();
        waitToast("名字不能为空！");
        ((EditText) in(popup(), R.id.name_edit)).setText("森屿灵感");
        in(popup(), R.id.sure).performClick();
        waitToast("收藏成功！");
        assertEquals("已收藏", text(a, R.id.ll2_tet));

        // The folder made above is stored, so the second work's popup lists it as the only folder.
        YunkuDetailsActivity b = detail("805", "森屿风阳台花园素材");
        assertEquals("收藏", text(b, R.id.shouc2tt));
        b.findViewById(R.id.shouc2).performClick();
        until(() -> popup() != null && ((RecyclerView) in(popup(), R.id.recyc)).getChildCount() == 1);
        RecyclerView folders = (RecyclerView) in(popup(), R.id.recyc);
        assertEquals("森屿灵感", ((TextView) folders.getChildAt(0).findViewById(R.id.text)).getText().toString());
        folders.getChildAt(0).performClick();
        until(() -> "已收藏".equals(text(b, R.id.shouc2tt)));

        // ll2 on a collected work removes it, and a reload confirms.
        b.findViewById(R.id.ll2).performClick();
        waitToast("取消收藏");
        assertEquals("收藏", text(b, R.id.ll2_tet));
        assertFalse(shows(detail("805", "森屿风阳台花园素材"), "已收藏"));
    }

    @Test
    public void commentsArePostedLikedAndPaged() throws Exception {
        // Eleven comments are posted for work 806 through the app's own HTTP client before the
        // screen opens, one more than a page.
        for (int i = 1; i <= 11; i++) {
            Http.request().addWorksComment("0", "806", "第" + i + "条留言", MainActivity.token).execute();
        }
        YunkuDetailsActivity a = detail("806", "森屿风儿童房素材");
        ((TabLayout) a.findViewById(R.id.tablay)).getTabAt(1).select();
        RecyclerView list = a.findViewById(R.id.recycler_ly);
        // The comments tab first loads 10.
        until(() -> list.getAdapter().getItemCount() == 10);
        NestedScrollView scroll = a.findViewById(R.id.scollview);
        // Scrolls on every poll, because the content grows as rows are laid out, until the 11th
        // comment is appended.
        until(() -> {
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            return list.getAdapter().getItemCount() == 11;
        });

        // Back at the top where the comment box is; posting with no text is refused.
        scroll.scrollTo(0, 0);
        a.findViewById(R.id.ly_fb).performClick();
        waitToast("请输入留言内容！");
        ((EditText) a.findViewById(R.id.ly_edit)).setText("很实用的素材");
        a.findViewById(R.id.ly_fb).performClick();
        waitToast("留言成功");
        // After posting, the list reloads from the first page: 10 items with the new comment
        // first.
        until(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0
                && "很实用的素材".equals(((TextView) list.getChildAt(0).findViewById(R.id.context)).getText().toString()));

        TextView zan = list.getChildAt(0).findViewById(R.id.zan);
        zan.performClick();
        waitToast("点赞成功");
        // Read again from the row, as the list may rebind after the like.
        until(() -> "1".equals(((TextView) list.getChildAt(0).findViewById(R.id.zan)).getText().toString()));
    }

    @Test
    public void sharesCopiesTheLinkAndAMomentsShareEarnsTheDiscount() throws Exception {
        YunkuDetailsActivity a = detail("800", "森屿风客厅效果图");
        a.findViewById(R.id.fenxiang).performClick();
        // The share popup is read right after the tap, so it must already show.
        in(popup(), R.id.weixinghaoyou).performClick();
        waitToast(" 分享成功!");
        in(popup(), R.id.fuzhilianjie).performClick();
        waitToast("复制成功");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the work's id.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("share/library?id=800"));

        YunkuDetailsActivity b = detail("803", "森屿风餐厅效果图（分享打折）");
        // Work 803 shows the 9.5折 offer and a price of 20; once the share counts, 20 × 0.95 = 19.
        assertTrue(shows(b, "可享9.5折"));
        assertEquals("20", text(b, R.id.price));
        assertEquals(View.VISIBLE, b.findViewById(R.id.dazhelay).getVisibility());
        // The share stand-in reports success at once, before the screen marks the share as one to
        // Moments (the real SDK reports on coming back from WeChat), so here the second one counts.
        b.findViewById(R.id.ll3).performClick();
        in(popup(), R.id.weixingpengyouquan).performClick();
        waitToast(" 分享成功!");
        in(popup(), R.id.weixingpengyouquan).performClick();
        until(() -> "19".equals(text(b, R.id.price)));
        b.findViewById(R.id.ljgm).performClick();
        // The buy popup's second amount is checked with the discount applied.
        assertEquals("¥38", ((TextView) in(popup(), R.id.p_tab2)).getText().toString());
    }

    @Test
    public void aLimitedFreeWorkIsClaimed() throws Exception {
        // Claiming limited-free work 802 hides ljgm and shows ll4, and a reload keeps it that way.
        YunkuDetailsActivity a = detail("802", "森屿风书房模型（限时免费）");
        assertTrue(shows(a, "限时免费"));
        assertTrue(shows(a, "立即领取"));
        a.findViewById(R.id.ljgm).performClick();
        waitToast("领取成功");
        until(() -> a.findViewById(R.id.ll4).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ljgm).getVisibility());
        YunkuDetailsActivity again = detail("802", "森屿风书房模型（限时免费）");
        assertEquals(View.GONE, again.findViewById(R.id.ljgm).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll4).getVisibility());
    }

    @Test
    public void vipRushBuyOpensTheAuthorsColumnVipOrIsRefused() throws Exception {
        YunkuDetailsActivity a = detail("800", "森屿风客厅效果图");
        a.findViewById(R.id.vipqg).performClick();
        Intent vip = Yunku.started(a);
        assertEquals(KaitongvipActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("u80", vip.getStringExtra("uid"));
        assertEquals("yes", vip.getStringExtra("lanmu"));
        // typeid arrives as the int 1, and authertype here is 0.
        assertEquals(1, vip.getIntExtra("typeid", 0));
        assertEquals("column_vip", vip.getStringExtra("type"));
        assertEquals("80", vip.getStringExtra("wjmid"));
        assertEquals("0", vip.getStringExtra("authertype"));

        YunkuDetailsActivity b = detail("804", "森屿风玄关设计（特价）");
        assertTrue(shows(b, "59"));
        b.findViewById(R.id.vipqg).performClick();
        // Work 804's author has no VIP on offer, so the same button only gives a toast.
        waitToast("作者暂未开通vip功能");
    }

    @Test
    public void aPurchaseThroughAlipayStaysUnpaid() throws Exception {
        YunkuDetailsActivity a = detail("800", "森屿风客厅效果图");
        a.findViewById(R.id.ljgm).performClick();
        // The popup is read once and reused; it stays open across the failed attempts.
        View buy = popup();
        assertEquals("¥49.9", ((TextView) in(buy, R.id.p_tab2)).getText().toString());
        in(buy, R.id.sure).performClick();
        waitToast("选择赞赏金额！");
        ((RadioButton) in(buy, R.id.p_tab2)).setChecked(true);
        ((RadioButton) in(buy, R.id.rb_wx)).setChecked(true);
        in(buy, R.id.sure).performClick();
        waitToast("抱歉，暂时只支持支付宝功能！");
        ((RadioButton) in(buy, R.id.rb_zfb)).setChecked(true);
        in(buy, R.id.sure).performClick();
        waitToast("支付失败");
        // A failed payment leaves the login token in place.
        assertFalse(MainActivity.token.isEmpty());

        YunkuDetailsActivity again = detail("800", "森屿风客厅效果图");
        assertTrue(shows(again, "立即购买"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ljgm).getVisibility());
        // Reopened, the work is still unbought: ljgm shows and ll4 stays hidden.
        assertEquals(View.GONE, again.findViewById(R.id.ll4).getVisibility());
    }

    @Test
    public void aRefusedOrderShowsTheReasonAndKeepsTheLogin() throws Exception {
        YunkuDetailsActivity a = detail("800", "森屿风客厅效果图");
        a.findViewById(R.id.ljgm).performClick();
        View buy = popup();
        // Meanwhile the author keeps only the first price, so the third one chosen is refused.
        for (Object o : backend.server.data.getJSONArray("libraries")) {
            if ("800".equals(((JSONObject) o).getString("id"))) {
                ((JSONObject) o).put("moneyAll", "29.9");
            }
        }
        ((RadioButton) in(buy, R.id.p_tab3)).setChecked(true);
        ((RadioButton) in(buy, R.id.rb_zfb)).setChecked(true);
        in(buy, R.id.sure).performClick();
        // The server's refusal appears as a toast; the login stays and no screen is started.
        waitToast("请选择金额");
        assertFalse(MainActivity.token.isEmpty());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void withoutLoginAnActionLeadsToLogin() throws Exception {
        // Clears the login made before the test.
        Yunku.logout();
        YunkuDetailsActivity a = detail("800", "森屿风客厅效果图");
        a.findViewById(R.id.ll2).performClick();
        waitToast("需要登录！");
        assertEquals(LoginActivity.class.getName(), Yunku.started(a).getComponent().getClassName());
        // Going to login also finishes the detail screen.
        assertTrue(a.isFinishing());
    }
}
