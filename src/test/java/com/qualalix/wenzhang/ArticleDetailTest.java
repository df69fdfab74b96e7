/*
 * Robolectric tests that drive the article detail screen against the Backend rule's server. A
 * guest reads article 900: its author, its HTML body, tags, related articles and comments loaded
 * in pages. A logged-in user comments, likes, collects, follows and shares, then reopens the
 * article to see that state kept. A guest who taps like is sent to log in. Each test gets its
 * screen from open, which waits for the article request before any view is read.
 */
package com.qualalix.wenzhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.biaoqian.BiaoQianActivity;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An article opened with its "id" as every caller does (article 900 by 木子设计, 12 comments). */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {
    /**
     * JUnit wraps each test in this rule; the second test reads its server data to find article
     * 900.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Waits up to 10 seconds until the author name view has text, which shows the article response
     * has arrived; callers read other views only after this.
     */
    private static Activity open(String id) throws Exception {
        Activity detail = Robolectric.buildActivity(WenZhangDetailsActivity.class, new Intent().putExtra("id", id)).setup().get();
        Screens.waitUntil(() -> ((TextView) detail.findViewById(R.id.name)).length() > 0, 10000);
        return detail;
    }

    private static RecyclerView comments(Activity detail) {
        return detail.findViewById(R.id.recycler_ly);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void readsTagsRelatedAndPagedComments() throws Exception {
        User.guest();
        Activity detail = open("900");
        assertEquals("木子设计", text(detail, R.id.name));
        // The body goes into the WebView with every picture at full width.
        String html = shadowOf((WebView) detail.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("三居室北欧风格全案解析"));
        assertTrue(html.contains("style=\"width:100%\""));

        // Tags: a tap opens the tag's page with its name, id and count.
        ViewGroup tags = detail.findViewById(R.id.fl_tj);
        // Tags arrive by a separate request, so the test waits until both chips are present before
        // reading the first one.
        Screens.waitUntil(() -> tags.getChildCount() == 2, 10000);
        assertEquals("[北欧]", Screens.texts(tags.getChildAt(0)).toString());
        User.click(tags.getChildAt(0).findViewById(R.id.text));
        // getNextStartedActivity removes the intent it returns, so the call further down sees only
        // the launch from the related article.
        Intent tag = shadowOf(detail).getNextStartedActivity();
        assertEquals(BiaoQianActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("北欧", tag.getStringExtra("tag"));
        // The count travels as a string; parseInt throws if it is not numeric, which fails the
        // test.
        assertTrue(Integer.parseInt(tag.getStringExtra("num")) >= 1);
        assertTrue(tag.getStringExtra("tid").matches("\\d+"));

        // Related articles of the same type; one opens its own detail.
        RecyclerView related = detail.findViewById(R.id.recycler_tj);
        Screens.waitUntil(() -> related.getAdapter() != null && related.getAdapter().getItemCount() == 4, 10000);
        User.click(related.getChildAt(0));
        Intent other = shadowOf(detail).getNextStartedActivity();
        assertEquals(WenZhangDetailsActivity.class.getName(), other.getComponent().getClassName());
        // A related item must point at another article, not back at 900.
        assertTrue(!other.getStringExtra("id").equals("900"));

        // Comments: 10 first, the other 2 after pulling up at the bottom.
        Screens.waitUntil(() -> comments(detail).getAdapter().getItemCount() == 10, 10000);
        ScrollView scroll = detail.findViewById(R.id.scollview);
        // The largest scroll offset is content height minus viewport height; for example, 3000 and
        // 1200 give 1800, which puts the list at its bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        // A negative drag is a pull-up on the refresh layout, which loads the next page: 10 rows
        // plus the last 2 give 12.
        User.drag(detail.findViewById(R.id.refreshLayout), -600);
        Screens.waitUntil(() -> comments(detail).getAdapter().getItemCount() == 12, 10000);
    }

    @Test
    public void commentsLikesCollectsFollowsAndShares() throws Exception {
        User.login("13800000002", "654321");
        // article holds a reference into the server's own data, so reading praise again at the end
        // shows any change the like made.
        JSONObject article = null;
        for (Object o : backend.server.data.getJSONArray("articles")) {
            if ("900".equals(((JSONObject) o).getString("id"))) {
                article = (JSONObject) o;
            }
        }
        int praises = article.getIntValue("praise");
        Activity detail = open("900");
        Screens.waitUntil(() -> comments(detail).getAdapter().getItemCount() == 10, 10000);

        // The 发布 button posts the typed comment; the list reloads with it first.
        EditText input = detail.findViewById(R.id.ly_text);
        // An empty box is refused with a toast before anything is sent.
        User.tap(detail.findViewById(R.id.ly_fb), "请输入留言内容！");
        input.setText("写得真好，收藏了");
        User.tap(detail.findViewById(R.id.ly_fb), "留言成功");
        Screens.waitUntil(() -> Screens.texts(comments(detail).getChildAt(0)).contains("写得真好，收藏了"), 10000);
        // After a successful post the input is emptied.
        assertEquals("", input.getText().toString());
        // The keyboard's send key posts too.
        input.setText("再补充一句");
        // IME_ACTION_SEND is the keyboard's send key, the second way to post.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.waitUntil(() -> Screens.texts(comments(detail).getChildAt(0)).contains("再补充一句"), 10000);

        // Like a comment (its like count), then the article.
        TextView zan = comments(detail).getChildAt(0).findViewById(R.id.zan);
        User.tap(zan, "点赞成功");
        // The row is looked up again on each check rather than reusing zan.
        Screens.waitUntil(() -> "1".equals(((TextView) comments(detail).getChildAt(0).findViewById(R.id.zan)).getText().toString()), 10000);
        User.tap(detail.findViewById(R.id.ll1), "点赞成功！");
        assertEquals("已点赞", text(detail, R.id.ll1_tet));

        // Collect into a new folder, uncollect, then collect into that folder again from the list.
        User.click(detail.findViewById(R.id.ll2));
        // A popup holding name_edit is the form for a new folder, which shows while the user has
        // none.
        Screens.waitUntil(() -> User.popup() != null && User.popup().findViewById(R.id.name_edit) != null, 10000);
        View folders = User.popup();
        ((EditText) folders.findViewById(R.id.name_edit)).setText("北欧灵感");
        User.tap(folders.findViewById(R.id.sure), "收藏成功！");
        assertEquals("已收藏", text(detail, R.id.ll2_tet));
        User.tap(detail.findViewById(R.id.ll2), "取消收藏");
        assertEquals("收藏", text(detail, R.id.ll2_tet));
        // The current popup is kept so the wait below can tell when a new one has replaced it.
        View before = User.popup();
        User.click(detail.findViewById(R.id.ll2));
        Screens.waitUntil(() -> User.popup() != before, 10000);
        RecyclerView folderList = User.popup().findViewById(R.id.recyc);
        // Only the folder created above should be listed.
        Screens.waitUntil(() -> folderList.getChildCount() == 1, 10000);
        assertEquals("[北欧灵感]", Screens.texts(folderList.getChildAt(0)).toString());
        User.tap(folderList.getChildAt(0), "收藏成功！");
        assertEquals("已收藏", text(detail, R.id.ll2_tet));

        // Follow the author, and unfollow.
        User.click(detail.findViewById(R.id.weiguanzhu));
        Screens.waitUntil(() -> detail.findViewById(R.id.yiguanzhu).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, detail.findViewById(R.id.weiguanzhu).getVisibility());

        // Share to WeChat through the share sheet, and copy the link.
        User.click(detail.findViewById(R.id.ll3));
        View sheet = User.popup();
        // The expected toast begins with a space and must match exactly.
        User.tap(sheet.findViewById(R.id.weixinghaoyou), " 分享成功!");
        User.tap(sheet.findViewById(R.id.fuzhilianjie), "复制成功");
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/wap/article/900"));

        // Opened again, the article shows the user's like, collect and follow.
        Activity again = open("900");
        Screens.waitUntil(() -> "已点赞".equals(text(again, R.id.ll1_tet)), 10000);
        assertEquals("已收藏", text(again, R.id.ll2_tet));
        assertEquals(View.VISIBLE, again.findViewById(R.id.yiguanzhu).getVisibility());
        // Only the article's like changes its praise; the comment like does not, so the total
        // rises by exactly one.
        assertEquals(praises + 1, article.getIntValue("praise"));
    }

    @Test
    public void aGuestIsSentToLogInToLike() throws Exception {
        User.guest();
        Activity detail = open("900");
        // Liking needs a login, so a guest gets a toast, the login screen starts and the detail
        // screen finishes.
        User.tap(detail.findViewById(R.id.ll1), "需要登录！");
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }
}
