/*
 * Robolectric tests of the gallery image detail screen, run against the Backend rule's server data
 * after logging in either as a user or as a guest. The helper open starts the detail activity with
 * the extras the grid passes, then waits until the author name has text, so every assertion sees
 * loaded content rather than the empty layout. The helper picture reads the server's own record,
 * so a view count can be compared before and after opening. Steps within a test run in a set order
 * because later taps rely on state left by earlier ones, such as a folder made by one collect and
 * then chosen from the list by another.
 */
package com.qualalix.wenzhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.yixiangtuku.FangdaTuPianActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuLiuYanActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuSerchListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * A gallery image opened as the grid opens it (picture 945 by 栖居设计工作室, tags 北欧 and 客厅,
 * 2 likes, 13 comments): like, collect, follow, share, zoom and save, and its comments.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryDetailTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Backend;
     * its server.data holds the pictures array this class reads.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Linear search of the server's pictures array for the record whose id equals the given one;
     * it returns null when none matches, and a caller's getIntValue would then throw.
     */
    private JSONObject picture(String id) {
        for (Object o : backend.server.data.getJSONArray("pictures")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * Starts the detail screen with id, author id u91 and a size of 800 by 600, all as strings;
     * the wait on R.id.name having text is what lets callers read server data straight away.
     */
    private static Activity open(String id) throws Exception {
        Intent intent = new Intent().putExtra("id", id).putExtra("autherid", "u91").putExtra("w", "800").putExtra("h", "600");
        Activity detail = Robolectric.buildActivity(YiXiangTuKuDetailsActivity.class, intent).setup().get();
        Screens.waitUntil(() -> ((TextView) detail.findViewById(R.id.name)).length() > 0, 10000);
        return detail;
    }

    /**
     * Reads a view's text by id; the cast throws if the id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheImageOnceWithAuthorTagsAndRelatedImages() throws Exception {
        User.login("13800000002", "654321");
        // Read before opening, so that views + 1 below shows opening and paging the related images
        // counted exactly one view.
        int views = picture("945").getIntValue("view");
        Activity detail = open("945");
        assertEquals("栖居设计工作室", text(detail, R.id.name));
        assertEquals("2", text(detail, R.id.zan));
        assertEquals("13", text(detail, R.id.liuyan));
        // Waited for rather than asserted, since open only waited for the name; with the two tags
        // 北欧 and 客厅 the third tag view is expected to be GONE.
        Screens.waitUntil(() -> "客厅".equals(text(detail, R.id.tet2)), 10000);
        assertEquals("北欧", text(detail, R.id.tet1));
        assertEquals(View.GONE, detail.findViewById(R.id.tet3).getVisibility());

        // Related images: the first page only, and the bottom of the page asks for no more.
        RecyclerView related = detail.findViewById(R.id.recyc);
        // The related list uses the id recyc and a RecyclerArrayAdapter like the grid, so
        // GalleryListTest.count works on it; 10 is one page.
        Screens.waitUntil(() -> GalleryListTest.count(detail) == 10, 10000);
        NestedScrollView scroll = detail.findViewById(R.id.scollview);
        // Child height minus viewport height is the largest scroll offset, so this puts the view
        // at its very bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        // The pause and the zero wait give any load-more request started by the scroll a chance to
        // run; the count must still be 10 afterwards.
        Thread.sleep(300);
        Screens.waitUntil(() -> true, 0);
        assertEquals(10, GalleryListTest.count(detail));
        // Opened once: one view counted.
        assertEquals(views + 1, picture("945").getIntValue("view"));

        // A tag searches for it; a related image opens its own page.
        User.click(detail.findViewById(R.id.tet2));
        // getNextStartedActivity takes the intent off the queue, so each tap is checked right
        // after it and the next call sees only the next start.
        Intent search = shadowOf(detail).getNextStartedActivity();
        assertEquals(YiXiangTuKuSerchListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("客厅", search.getStringExtra("key"));
        User.click(related.getChildAt(0));
        Intent other = shadowOf(detail).getNextStartedActivity();
        assertEquals(YiXiangTuKuDetailsActivity.class.getName(), other.getComponent().getClassName());
        // Only checks that the id differs; any related picture other than 945 passes.
        assertTrue(!"945".equals(other.getStringExtra("id")));

        // Zoom: the picture full screen, saved to the gallery.
        User.click(detail.findViewById(R.id.pic));
        Activity zoom = Screens.next(detail, 10000);
        assertEquals(FangdaTuPianActivity.class, zoom.getClass());
        // Only the end of the URL is checked, which leaves the server's base URL out of the
        // assertion.
        assertTrue(zoom.getIntent().getStringExtra("picurl").endsWith("/img/p945.png"));
        ImageView photo = zoom.findViewById(R.id.pic);
        // Waits until the photo holds a BitmapDrawable before tapping down, so a loaded bitmap
        // exists to save.
        Screens.waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable, 10000);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The public Pictures folder may not exist before the first save, and then counts as 0
        // files; the save must add exactly one file.
        int before = pictures.exists() ? pictures.list().length : 0;
        User.click(zoom.findViewById(R.id.down));
        assertEquals(before + 1, pictures.list().length);
    }

    @Test
    public void likesCollectsFollowsAndShares() throws Exception {
        User.login("13800000002", "654321");
        Activity detail = open("945");

        // User.tap resets the toasts and waits for this exact text, so the like toast and the
        // unlike toast are each tied to their own tap.
        User.tap(detail.findViewById(R.id.ll3), "点赞成功！");
        assertEquals("已点赞", text(detail, R.id.ll1_tet));
        User.tap(detail.findViewById(R.id.ll3), "取消点赞");
        assertEquals("点赞", text(detail, R.id.ll1_tet));

        // Collect into a new folder, take it out, then collect into that folder from the list.
        User.click(detail.findViewById(R.id.ll2));
        // The wait needs both a popup and its name field; that field belongs to the new-folder
        // popup shown on a first collect.
        Screens.waitUntil(() -> User.popup() != null && User.popup().findViewById(R.id.name_edit) != null, 10000);
        ((EditText) User.popup().findViewById(R.id.name_edit)).setText("客厅灵感");
        User.tap(User.popup().findViewById(R.id.sure), "收藏成功！");
        assertEquals("已收藏", text(detail, R.id.ll2_tet));
        User.tap(detail.findViewById(R.id.ll2), "取消收藏");
        assertEquals("收藏", text(detail, R.id.ll2_tet));
        // The popup shown so far is kept, so the wait below can tell when collecting again has put
        // up a different one, the folder list.
        View before = User.popup();
        User.click(detail.findViewById(R.id.ll2));
        Screens.waitUntil(() -> User.popup() != before, 10000);
        RecyclerView folders = User.popup().findViewById(R.id.recyc);
        // Exactly one folder row is expected, the one made above, and its only text is the folder
        // name.
        Screens.waitUntil(() -> folders.getChildCount() == 1, 10000);
        assertEquals("[客厅灵感]", Screens.texts(folders.getChildAt(0)).toString());
        User.tap(folders.getChildAt(0), "收藏成功！");

        // Follow the author and unfollow.
        User.click(detail.findViewById(R.id.guanzhu));
        // Follow state shows in the button's own label, so the test waits for the label to change
        // after each tap.
        Screens.waitUntil(() -> "已关注".equals(text(detail, R.id.guanzhu)), 10000);
        User.click(detail.findViewById(R.id.guanzhu));
        Screens.waitUntil(() -> "关注".equals(text(detail, R.id.guanzhu)), 10000);

        // Share to QQ and copy the link.
        User.click(detail.findViewById(R.id.fenxiang));
        // The expected toast has a leading space; tap compares with equals, so the space must
        // match exactly.
        User.tap(User.popup().findViewById(R.id.qq), " 分享成功!");
        User.tap(User.popup().findViewById(R.id.fuzhilianjie), "复制成功");
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/wap/gallery/945"));

        // Opened again: collected, not liked.
        Activity again = open("945");
        assertEquals("已收藏", text(again, R.id.ll2_tet));
        assertEquals("点赞", text(again, R.id.ll1_tet));
    }

    @Test
    public void commentsPageLikeAndPost() throws Exception {
        User.login("13800000002", "654321");
        Activity detail = open("945");
        User.click(detail.findViewById(R.id.liuyan));
        Activity comments = Screens.next(detail, 10000);
        assertEquals(YiXiangTuKuLiuYanActivity.class, comments.getClass());
        // The first page holds 10 of the 13 comments; scrolling to position 10 loads the other 3.
        Screens.waitUntil(() -> GalleryListTest.count(comments) == 10, 10000);
        RecyclerView list = comments.findViewById(R.id.recyc);
        list.scrollToPosition(10);
        Screens.waitUntil(() -> GalleryListTest.count(comments) == 13, 10000);
        // Back to the top so that child 0 is the first row; the wait makes sure that row's like
        // view is bound before it is tapped.
        list.scrollToPosition(0);
        Screens.waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.zan) != null, 10000);

        // Like the newest comment.
        User.tap(list.getChildAt(0).findViewById(R.id.zan), "点赞成功");
        // The like count of that row is expected to read 1 once the like is applied.
        Screens.waitUntil(() -> "1".equals(((TextView) list.getChildAt(0).findViewById(R.id.zan)).getText().toString()), 10000);

        // Post: refused empty, then posted and shown first.
        User.tap(comments.findViewById(R.id.ly_fb), "请输入留言内容！");
        ((EditText) comments.findViewById(R.id.ly_edit)).setText("求同款沙发链接");
        User.tap(comments.findViewById(R.id.ly_fb), "留言成功！");
        // The posted comment must show up in the top row after the list reloads.
        Screens.waitUntil(() -> list.getChildCount() > 0 && Screens.texts(list.getChildAt(0)).contains("求同款沙发链接"), 10000);
    }

    @Test
    public void aGuestIsSentToLogIn() throws Exception {
        User.guest();
        Activity detail = open("945");
        // Liking asks the server, which answers an unknown login with 10000.
        User.tap(detail.findViewById(R.id.ll3), "登录失效，请重新登录~");
        // The expired-login answer sends the guest to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        Activity again = open("945");
        // Sharing as a guest shows a different text, 需要登录！, and besides starting LoginActivity it
        // also finishes the detail screen.
        User.tap(again.findViewById(R.id.fenxiang), "需要登录！");
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
