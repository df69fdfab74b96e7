/*
 * Tests the messages tab for likes, comments on works, the user's own comments and system notices,
 * against the Backend rule's server data. tokenOf logs another account in over Http so that it can
 * like or comment before the screens open. comment finds a comment record by id so that pinning
 * and deleting can be checked on the server. Which activity an entry starts depends on the
 * account: for the designer the likes and comments entries open ZanListActivity and
 * LiuYanActivity, for the ordinary user ZanptListActivity and PTLiuYanActivity, and a company
 * account is refused.
 */
package com.qualalix.personal;

import static com.qualalix.personal.Ui.row;
import static com.qualalix.personal.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.UserModle;
import com.qualalix.http.Http;
import com.qualalix.ui.message.LiuYanActivity;
import com.qualalix.ui.message.LiuYanDetailsActivity;
import com.qualalix.ui.message.PTLiuYanActivity;
import com.qualalix.ui.message.XiTongXiaoXiActivity;
import com.qualalix.ui.message.ZanListActivity;
import com.qualalix.ui.message.ZanptListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Messages (消息) from the messages tab: likes, comments on my works (reply, pin, delete), my comments and system
 * messages. The designer 13800000001 wrote the articles 905 and 910; 13800000114 is an ordinary user who commented.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * A new Backend for each test method, so changes made by one test do not reach the next.
     */
    @Rule
    public Backend backend = new Backend();

    /** What another user does in the other areas (like, comment), with that user's own session. */
    private static String tokenOf(String tel, String pwd) throws Exception {
        // The login reply is parsed into UserModle, where the token sits two data levels deep.
        UserModle u = JSON.parseObject(Http.request().login(tel, pwd).execute().body().string(), UserModle.class);
        return u.getData().getData().getToken();
    }

    /**
     * Returns the first comment with this commentId, or null when none is left; the delete check
     * relies on null.
     */
    private JSONObject comment(String id) {
        for (Object o : backend.server.data.getJSONArray("comments")) {
            if (id.equals(((JSONObject) o).getString("commentId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void likesOfMyWorksAndMyComments() throws Exception {
        // A like from another account on article 910, made before the screen opens, so that it
        // shows as the first row.
        Http.request().praise("910", tokenOf("13800000002", "654321")).execute();
        Activity likes = Ui.open("13800000001", R.id.main_tab_lay3, R.id.z_lay).get();
        assertEquals(ZanListActivity.class, likes.getClass());
        View root = likes.getWindow().getDecorView();
        // Three rows: the new like on an article, a like on a comment, and a like on another
        // article.
        Ui.waitForRows(root, R.id.recyc, 3);
        View work = row(root, R.id.recyc, 0);
        assertEquals("普通用户小王", text(work, R.id.name2));
        assertEquals("赞了你的文章", text(work, R.id.text_zanshenme2));
        assertEquals("预算控制的实战经验", text(work, R.id.title2));
        View comment = row(root, R.id.recyc, 1);
        // The comment-like row shows its type_pl marker and the liker's status label.
        assertEquals(View.VISIBLE, comment.findViewById(R.id.type_pl).getVisibility());
        assertEquals("青木家居", text(comment, R.id.name));
        assertEquals("入驻", text(comment, R.id.zt));
        assertEquals("loft公寓的层高利用", text(row(root, R.id.recyc, 2), R.id.title2));
        // With rows present, the no-data layout stays hidden.
        assertEquals(View.GONE, likes.findViewById(R.id.nodatalay).getVisibility());

        // The same entry opens a different activity for the ordinary user; its row shows the liked
        // comment's text and its author.
        Activity mine = Ui.open("13800000114", R.id.main_tab_lay3, R.id.z_lay).get();
        assertEquals(ZanptListActivity.class, mine.getClass());
        View liked = row(mine.getWindow().getDecorView(), R.id.recyc, 0);
        assertEquals("预算表能分享吗？", text(liked, R.id.details));
        assertEquals("设计师林舟", text(liked, R.id.name));
    }

    @Test
    public void commentsOnMyWorksAreRepliedPinnedAndDeleted() throws Exception {
        // A new comment from another account on 905 makes that article's row show four new
        // comments.
        Http.request().addWorksComment("0", "905", "期待下一篇", tokenOf("13800000002", "654321")).execute();
        Activity works = Ui.open("13800000001", R.id.main_tab_lay3, R.id.ly_lay).get();
        assertEquals(LiuYanActivity.class, works.getClass());
        View root = works.getWindow().getDecorView();
        Ui.waitForRows(root, R.id.recyc, 2);
        assertEquals("loft公寓的层高利用", text(row(root, R.id.recyc, 0), R.id.mingzi));
        assertEquals("4条新留言", text(row(root, R.id.recyc, 0), R.id.liuyan));
        assertEquals("1条新留言", text(row(root, R.id.recyc, 1), R.id.liuyan));
        // Tapping a work opens its thread and passes the article id as the pid extra.
        row(root, R.id.recyc, 0).performClick();
        Activity thread = Ui.next(works).get();
        assertEquals(LiuYanDetailsActivity.class, thread.getClass());
        assertEquals("905", thread.getIntent().getStringExtra("pid"));
        View list = thread.getWindow().getDecorView();
        // Four comments, with the one just added first.
        Ui.waitForRows(list, R.id.recyc, 4);
        assertEquals("期待下一篇", text(row(list, R.id.recyc, 0), R.id.context));

        View asked = row(list, R.id.recyc, 2);
        assertEquals("请问层高多少合适？", text(asked, R.id.context));
        // The reply box opens inside the same row; the row is fetched again after the click so the
        // checks read it as it is shown now.
        asked.findViewById(R.id.huifu).performClick();
        View box = row(list, R.id.recyc, 2);
        assertEquals(View.VISIBLE, box.findViewById(R.id.huifu_lay).getVisibility());
        Ui.type(box, R.id.edit_huifu, "2.8米左右即可");
        box.findViewById(R.id.fasong).performClick();
        Ui.waitForToast("回复成功！");
        // The reply appears under the comment, and the server holds a child of 1101 written by u1.
        Screens.waitUntil(() -> Screens.texts(row(list, R.id.recyc, 2)).contains("2.8米左右即可"), Ui.WAIT);
        assertTrue(backend.server.data.getJSONArray("comments").stream()
                .anyMatch(o -> "1101".equals(((JSONObject) o).getString("parent")) && "u1".equals(((JSONObject) o).getString("uid"))));

        // Pinning the last comment moves it to the top, its button turns to cancel-pin, and its
        // record gets sort 1.
        row(list, R.id.recyc, 3).findViewById(R.id.zhiding).performClick();
        Screens.waitUntil(() -> "讲得很清楚，收藏了。".equals(text(row(list, R.id.recyc, 0), R.id.context)), Ui.WAIT);
        assertEquals("取消置顶", text(row(list, R.id.recyc, 0), R.id.zhiding));
        assertEquals(1, comment("1100").getIntValue("sort"));
        // Pinning the row that is already on top only shows a toast.
        row(list, R.id.recyc, 0).findViewById(R.id.zhiding).performClick();
        assertEquals("我已经在最上面啦~~~~~~", ShadowToast.getTextOfLatestToast());

        // Deleting the second row leaves three rows and removes record 1102.
        row(list, R.id.recyc, 1).findViewById(R.id.delete).performClick();
        Ui.waitForToast("删除成功！");
        Ui.waitForRows(list, R.id.recyc, 3);
        assertNull(comment("1102"));

        // Read now: the list of my works no longer counts them as new.
        Activity again = Robolectric.buildActivity(LiuYanActivity.class).setup().get();
        // Reopened after the thread was read, the work shows the latest commenter and text in
        // place of a new-comment count.
        Ui.waitForRows(again.getWindow().getDecorView(), R.id.recyc, 2);
        assertEquals("普通用户小王：期待下一篇", text(row(again.getWindow().getDecorView(), R.id.recyc, 0), R.id.liuyan));
    }

    @Test
    public void myCommentsWithRepliesAndSystemMessages() throws Exception {
        // The ordinary user's own comments, each with its reply joined to it as "name 回复：text".
        Activity mine = Ui.open("13800000114", R.id.main_tab_lay3, R.id.ly_lay).get();
        assertEquals(PTLiuYanActivity.class, mine.getClass());
        View root = mine.getWindow().getDecorView();
        Ui.waitForRows(root, R.id.recyc, 2);
        assertEquals("预算表能分享吗？", text(row(root, R.id.recyc, 0), R.id.details));
        assertEquals("设计师小林 回复：已经放在文末了。", text(row(root, R.id.recyc, 0), R.id.context));
        assertEquals("loft公寓的层高利用", text(row(root, R.id.recyc, 1), R.id.title));

        // System notices for the same user, from the third entry of the messages tab.
        Activity notices = Ui.open("13800000114", R.id.main_tab_lay3, R.id.xt_lay).get();
        assertEquals(XiTongXiaoXiActivity.class, notices.getClass());
        View list = notices.getWindow().getDecorView();
        Ui.waitForRows(list, R.id.recyc, 2);
        assertEquals("您的留言收到了新的回复", text(row(list, R.id.recyc, 0), R.id.context));
        assertEquals("系统通知", text(row(list, R.id.recyc, 1), R.id.name));
    }

    @Test
    public void companyAccountsAreNotServedLikesAndComments() throws Exception {
        // A company account tapping the likes entry gets a refusal toast, nothing is started, and
        // the main screen stays open.
        Activity main = Ui.main("13800000111", "123456", R.id.main_tab_lay3).get();
        Ui.click(main, R.id.z_lay);
        assertEquals("暂不支持此类用户使用手机端~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }
}
