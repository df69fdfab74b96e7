/*
 * Robolectric tests of the course detail screen, run against the Backend rule's server, with the
 * user u2 logged in before each test. The helper course opens the screen by id and waits for the
 * title. The helper playing reduces the video player's current URL to the file name after
 * /download/. The rest comes from the static Yunke helpers for opening screens, waiting for text
 * or toasts, tapping rows and reading server tables. The tests read those tables after actions to
 * check what was stored, and a second screen opened on the same course shows what the server kept.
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
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.biaoqian.BiaoQianActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.viewutils.FlowLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JZVideoPlayerStandard;

/** The course detail (YunkeDetailsActivity), opened with "id" as every caller does, by the ordinary user u2. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Backend and server
     * data.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() throws Exception {
        Yunke.login("13800000002", "654321");
    }

    /**
     * Opens the screen with the single extra id and waits until the title shows; it is
     * package-private, so other tests in this package can call it.
     */
    static YunkeDetailsActivity course(String id, String title) throws Exception {
        YunkeDetailsActivity a = open(YunkeDetailsActivity.class, "id", id);
        waitFor(a, title);
        return a;
    }

    private static String read(YunkeDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tab(YunkeDetailsActivity a, int index) {
        ((TabLayout) a.findViewById(R.id.tablay)).getTabAt(index).select();
    }

    /**
     * Returns empty when the player has no data source yet; otherwise it returns the URL with
     * everything up to the last /download/ removed, since the greedy .* reaches the last match, so
     * a URL ending in /download/course701-1.mp4 gives course701-1.mp4.
     */
    static String playing(YunkeDetailsActivity a) {
        JZVideoPlayerStandard player = a.findViewById(R.id.vodeoview);
        if (player.dataSourceObjects == null) {
            return "";
        }
        Object url = player.getCurrentUrl();
        return url == null ? "" : url.toString().replaceFirst(".*/download/", "");
    }

    @Test
    public void showsTheCourseWithItsTagsAndRelatedCourses() throws Exception {
        YunkeDetailsActivity a = course("700", "室内设计基础：空间尺度");
        // The related courses and the two tags load after the title, so both are waited for.
        until(() -> shows(a, "手绘效果图入门") && ((FlowLayout) a.findViewById(R.id.fl_tj)).getChildCount() == 2);
        assertEquals("99", read(a, R.id.price));
        assertTrue(shows(a, "立即购买") && shows(a, "免费解锁") && shows(a, "VIP抢购") && shows(a, "云课讲师老陈"));
        assertEquals("30", read(a, R.id.fs));
        tab(a, 1);
        // The second tab is the catalogue, whose summary reads 2章共4节.
        waitFor(a, "2章共4节");
        assertTrue(shows(a, "1    第一章 空间尺度基础") && shows(a, "1.2 常用家具尺寸"));
        assertEquals("55分钟", read(a, R.id.spsc));

        // Tapping a tag starts the tag screen with the tag and a num extra of "2".
        text(a.findViewById(R.id.fl_tj), "人体工学").performClick();
        Intent tag = started(a);
        assertEquals(BiaoQianActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("人体工学", tag.getStringExtra("tag"));
        assertEquals("2", tag.getStringExtra("num"));

        tab(a, 0);
        // Opening a related course starts a new detail screen with id 702 and finishes this one.
        tapRow(a, "软装搭配速成（限时免费）");
        Intent related = started(a);
        assertEquals(YunkeDetailsActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("702", related.getStringExtra("id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aChapterPlaysWhereTheCourseIsOpenAndIsRefusedWhereItIsNotBought() throws Exception {
        YunkeDetailsActivity multi = course("703", "CAD施工图规范");
        tab(multi, 1);
        // On course 703 the first lesson, 1-1, is loaded before any row is tapped.
        until(() -> playing(multi).equals("course703-1-1.mp4"));
        tapRow(multi, "2    第二章 出图");
        tapRow(multi, "2.1 布局与打印");
        // After the chapter row and then the lesson row are tapped, the player switches to 2-1,
        // shows that lesson's title and hides the cover image video_pic.
        until(() -> playing(multi).equals("course703-2-1.mp4"));
        assertEquals("2.1 布局与打印", ((JZVideoPlayerStandard) multi.findViewById(R.id.vodeoview)).titleTextView.getText().toString());
        assertEquals(View.GONE, multi.findViewById(R.id.video_pic).getVisibility());

        // On course 701 the unbought lesson is refused: the player stays on course701-1.mp4 with
        // its cover showing, and tapping the cover gives a second, different refusal.
        YunkeDetailsActivity paid = course("701", "手绘效果图入门");
        tab(paid, 1);
        waitFor(paid, "第3讲 上色技法");
        tapRow(paid, "第3讲 上色技法");
        waitToast("需要付费后才能观看哟~");
        assertEquals("course701-1.mp4", playing(paid));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.video_pic).getVisibility());
        paid.findViewById(R.id.video_pic).performClick();
        waitToast("购买后才能观看！");
    }

    @Test
    public void commentsPageAndTheUserCommentsAndLikesAComment() throws Exception {
        YunkeDetailsActivity a = course("700", "室内设计基础：空间尺度");
        tab(a, 2);
        RecyclerView comments = a.findViewById(R.id.recycler_ly);
        // The first page holds 10 comments; scrolling the outer NestedScrollView to its end loads
        // the other 2, making 12.
        until(() -> comments.getAdapter().getItemCount() == 10);
        assertTrue(shows(a, "课程留言12：讲得很清楚。") && shows(a, "云课讲师老陈：谢谢支持！"));
        NestedScrollView scroll = a.findViewById(R.id.scollview);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        until(() -> comments.getAdapter().getItemCount() == 12);
        waitFor(a, "课程留言1：讲得很清楚。");
        // Going back up and down again asks for another page, which the server answers with 没有数据了.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        waitToast("没有数据了");
        // Back at the top, so that the reloaded (shorter) list doesn't land on the bottom and page on.
        scroll.scrollTo(0, 0);

        a.findViewById(R.id.ly_fb).performClick();
        waitToast("请输入留言内容！");
        ((EditText) a.findViewById(R.id.ly_edit)).setText("请问有课件吗？");
        a.findViewById(R.id.ly_fb).performClick();
        waitToast("留言成功");
        // After posting, the list reloads to one page of 10 with the new comment on top, under the
        // logged-in user's name 普通用户小王.
        until(() -> comments.getAdapter().getItemCount() == 10 && shows(a, "请问有课件吗？"));
        assertEquals("请问有课件吗？", ((TextView) comments.getChildAt(0).findViewById(R.id.context)).getText().toString());
        assertEquals("普通用户小王", ((TextView) comments.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // Row 1 is read after the reload; its count must rise by exactly one, and the server then
        // holds one praises row with pid 711.
        TextView zan = comments.getChildAt(1).findViewById(R.id.zan);
        String before = zan.getText().toString();
        zan.performClick();
        waitToast("点赞成功");
        // Adds one to the old count as an int, then turns it back into text for the comparison.
        until(() -> ((TextView) comments.getChildAt(1).findViewById(R.id.zan)).getText().toString().equals(Integer.parseInt(before) + 1 + ""));
        assertEquals(1, rows(backend.server, "praises", "pid", "711").size());
        comments.getChildAt(1).findViewById(R.id.zan).performClick();
        waitToast("取消点赞");
        assertEquals(0, rows(backend.server, "praises", "pid", "711").size());
    }

    @Test
    public void theUserLikesCollectsAndUncollectsAndFollowsTheAuthor() throws Exception {
        YunkeDetailsActivity a = course("707", "小户型收纳设计");
        a.findViewById(R.id.ll1).performClick();
        waitFor(a, "已点赞");
        a.findViewById(R.id.weiguanzhu).performClick();
        until(() -> a.findViewById(R.id.yiguanzhu).getVisibility() == View.VISIBLE);

        // The first collect makes the folder 收纳灵感 through the name popup; after uncollecting,
        // collecting again lists that folder, and choosing it must not add a second folders row
        // for u2.
        a.findViewById(R.id.ll2).performClick();
        until(() -> popup() != null);
        ((EditText) popup().findViewById(R.id.name_edit)).setText("收纳灵感");
        popup().findViewById(R.id.sure).performClick();
        waitFor(a, "已收藏");
        a.findViewById(R.id.ll2).performClick();
        waitFor(a, "收藏");
        a.findViewById(R.id.ll2).performClick();
        until(() -> popup() != null && text(popup(), "收纳灵感") != null);
        tapRow(popup(), "收纳灵感");
        waitFor(a, "已收藏");
        assertEquals(1, rows(backend.server, "folders", "uid", "u2").size());

        // A new screen on course 707 shows that the like, the collect and the follow were kept,
        // with 3 likes and 31 followers.
        YunkeDetailsActivity again = course("707", "小户型收纳设计");
        until(() -> shows(again, "已点赞") && shows(again, "已收藏"));
        assertEquals("3", read(again, R.id.zan_num));
        assertEquals(View.VISIBLE, again.findViewById(R.id.yiguanzhu).getVisibility());
        assertEquals("31", read(again, R.id.fs));
        again.findViewById(R.id.yiguanzhu).performClick();
        until(() -> again.findViewById(R.id.weiguanzhu).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(backend.server, "follows", "uid", "u2").size() - 1);
    }

    @Test
    public void theCourseIsSharedOrItsLinkCopied() throws Exception {
        YunkeDetailsActivity a = course("700", "室内设计基础：空间尺度");
        a.findViewById(R.id.fenxiang).performClick();
        until(() -> popup() != null);
        popup().findViewById(R.id.fuzhilianjie).performClick();
        waitToast("复制成功");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server's base URL followed by share/cloudClass?id=700.
        assertEquals(backend.server.baseUrl() + "share/cloudClass?id=700", cm.getPrimaryClip().getItemAt(0).getText().toString());
        popup().findViewById(R.id.weixinghaoyou).performClick();
        // The expected toast has a leading space that must match exactly.
        waitToast(" 分享成功!");
    }

    @Test
    public void loggedOutOrWithAnExpiredLoginTheActionsAskForALogin() throws Exception {
        // With an empty token, liking shows 需要登录！, starts LoginActivity and finishes the screen.
        MainActivity.token = "";
        YunkeDetailsActivity a = course("700", "室内设计基础：空间尺度");
        a.findViewById(R.id.ll1).performClick();
        waitToast("需要登录！");
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        assertTrue(a.isFinishing());

        // With a token the server does not know, collecting is answered with 登录失效, LoginActivity
        // starts and the stored token is cleared to empty.
        MainActivity.token = "expired";
        YunkeDetailsActivity b = course("700", "室内设计基础：空间尺度");
        b.findViewById(R.id.ll2).performClick();
        waitToast("登录失效，请重新登录！");
        assertEquals(LoginActivity.class.getName(), started(b).getComponent().getClassName());
        assertEquals("", MainActivity.token);
        // Neither action left a praises row or a folders row for u2.
        assertEquals(0, rows(backend.server, "praises", "uid", "u2").size() + rows(backend.server, "folders", "uid", "u2").size());
    }
}
