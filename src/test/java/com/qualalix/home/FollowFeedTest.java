/*
 * Robolectric tests of the followed-authors feed on the home tab, run against the Backend rule,
 * whose data the tests also read directly. Each test logs in through Session, switches to the feed
 * page and reads its RecyclerView through feed and rows. It compares what the screen holds with
 * two reference sources: allRows walks getRecentNews page by page up to last_page, and followedBy
 * filters the backend's follows list. openFeed, or the guest path in the first test, must set main
 * before feed, rows or scrollToTheEnd run, since all of them read through it.
 */
package com.qualalix.home;

import static com.qualalix.home.Session.assertOpened;
import static com.qualalix.home.Session.get;
import static com.qualalix.home.Session.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.guanzhu.GuanzhuListAdapter;
import com.qualalix.ui.manifragments.FragmentGuanZhu;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** The "关注" page of the home tab: works of the authors the user follows. */
@RunWith(RobolectricTestRunner.class)
public class FollowFeedTest {
    /**
     * JUnit builds a new test instance, and so a new Backend, for each test method.
     */
    @Rule
    public Backend backend = new Backend();

    private MainActivity main;

    /**
     * Looks the view up inside the FragmentGuanZhu view on every call instead of caching it, so it
     * always sees what the fragment currently holds.
     */
    private View feed(int id) {
        return Session.fragment(main, FragmentGuanZhu.class).getView().findViewById(id);
    }

    private int rows() {
        // Counts rows through the adapter's getCount; scrollToTheEnd uses getItemCount only to
        // pick the last position to scroll to.
        return ((GuanzhuListAdapter) ((RecyclerView) feed(R.id.recyc)).getAdapter()).getCount();
    }

    /** Logs in and opens the "关注" page. */
    private void openFeed(String tel, String pwd) throws Exception {
        main = Session.main(tel, pwd);
        Session.tapText(main, "关注");
        // Returns once the first page has put at least one row on screen, polling for up to 10000
        // ms.
        Screens.waitUntil(() -> rows() > 0, 10000);
    }

    /** Scrolls to the end of the list until it has no more pages. */
    private void scrollToTheEnd() throws Exception {
        RecyclerView list = (RecyclerView) feed(R.id.recyc);
        // shown starts at -1, so the first pass always runs, and the loop ends when a scroll
        // leaves rows() unchanged: with pages of 10, 10 and 5 the counts seen are 10, 20, 25 and
        // then 25 again, which stops it.
        for (int shown = -1; shown != rows(); ) {
            shown = rows();
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // The lambda needs an effectively final copy, because the loop reassigns shown.
            int before = shown;
            // Either a new page arrived or the end-of-list footer text is shown; the second case
            // is what lets the last pass finish without the list growing.
            Screens.waitUntil(() -> rows() > before || Screens.texts(list).contains("没有更多了"), 10000);
        }
    }

    /** Every row of the feed, page by page as the backend answers it. */
    private JSONArray allRows() throws Exception {
        JSONArray all = new JSONArray();
        // Starts at page 1 and stops once page reaches last_page, so a last_page of 0 or 1 still
        // returns the first page's rows.
        for (int page = 1; ; page++) {
            // Uses the token stored at login, so the reference rows belong to the same user the
            // screen shows.
            JSONObject data = get(Http.request().getRecentNews(MainActivity.token, page)).getJSONObject("data");
            all.addAll(data.getJSONArray("data"));
            if (page >= data.getIntValue("last_page")) {
                return all;
            }
        }
    }

    private Set<String> followedBy(String uid) {
        Set<String> out = new HashSet<>();
        // Each follows entry pairs a follower uid with a target; a target listed twice appears
        // once in the set.
        for (Object f : backend.server.data.getJSONArray("follows")) {
            if (uid.equals(((JSONObject) f).getString("uid"))) {
                out.add(((JSONObject) f).getString("target"));
            }
        }
        return out;
    }

    @Test
    public void guestSeesTheLoginPromptWhichLeavesTheMainScreen() throws Exception {
        LoginActivity entry = Robolectric.buildActivity(LoginActivity.class).setup().get();
        entry.findViewById(R.id.zbdl).performClick();
        main = (MainActivity) Screens.next(entry, 5000);
        Session.tapText(main, "关注");
        assertEquals(View.VISIBLE, feed(R.id.lay_nolofin).getVisibility());
        assertEquals(View.GONE, feed(R.id.refreshLayout).getVisibility());
        tap(feed(R.id.lijidenglu));
        assertTrue(main.isFinishing());
        assertFalse(entry.isFinishing());
    }

    @Test
    public void feedPagesThroughTheFollowedAuthorsWorksAndEachRowOpensIt() throws Exception {
        openFeed("13800000001", "123456");
        // The first page holds 10 rows, and more than 20 in total means the end is at least three
        // pages away.
        assertEquals(10, rows());
        JSONArray all = allRows();
        assertTrue(all.size() > 20);
        scrollToTheEnd();
        // After scrolling, the screen holds exactly as many rows as the API returns.
        assertEquals(all.size(), rows());
        Set<String> followed = followedBy("u1");
        Set<String> types = new HashSet<>();
        for (int i = 0; i < all.size(); i++) {
            assertTrue(followed.contains(all.getJSONObject(i).getJSONObject("authorInfo").getString("uid")));
            types.add(all.getJSONObject(i).getString("type"));
        }
        // The rows mix four work types; the loop below taps the first row of each of 6, 7, 24 and
        // 273.
        assertEquals(4, types.size());

        RecyclerView list = (RecyclerView) feed(R.id.recyc);
        for (String type : new String[]{"6", "7", "24", "273"}) {
            int i = 0;
            // Index i in all is used as the adapter position, so this relies on the screen listing
            // the rows in the API's order.
            while (!all.getJSONObject(i).getString("type").equals(type)) {
                i++;
            }
            JSONObject row = all.getJSONObject(i);
            tap(list, i);
            if (type.equals("6")) {
                assertOpened(main, YunkeDetailsActivity.class, "id", row.getString("pid"));
            } else if (type.equals("7")) {
                assertOpened(main, YunkuDetailsActivity.class, "id", row.getString("pid"));
            } else if (type.equals("24")) {
                assertOpened(main, WenZhangDetailsActivity.class, "id", row.getString("pid"));
            } else {
                // Type 273 passes the row's own id instead of pid, along with the author's uuid
                // and the cover width and height as extras.
                assertOpened(main, YiXiangTuKuDetailsActivity.class, "id", row.getString("id"),
                        "autherid", row.getJSONObject("authorInfo").getString("uuid"),
                        "w", row.getString("coverWidth"), "h", row.getString("coverHeight"));
            }
            // The author's head inside the same row opens the author's page with type "1" and the
            // author's uid as id.
            tap(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.head));
            assertOpened(main, MenHuDetailsnewActivity.class, "id", row.getJSONObject("authorInfo").getString("uid"), "type", "1");
        }
    }

    @Test
    public void followingAnAuthorAddsTheirWorksOnTheNextPull() throws Exception {
        // A second account, whose feed may be shorter than one page.
        openFeed("13800000002", "654321");
        int before = allRows().size();
        // For example, 7 rows in all shows 7, while 30 shows only the first 10.
        assertEquals(Math.min(before, 10), rows());
        assertFalse(Screens.texts(feed(R.id.recyc)).contains("景观设计师老周"));

        // The focus call made again further down takes the author out again, so calling it twice
        // returns the feed to its starting rows; an error of 0 in data marks success.
        JSONObject answer = get(Http.request().focus("u53", MainActivity.token));
        assertEquals(0, answer.getJSONObject("data").getIntValue("error"));
        int after = allRows().size();
        assertTrue(after > before);
        ((SmartRefreshLayout) feed(R.id.refreshLayout)).autoRefresh();
        // The pull reloads the feed, and the wait ends once the newly followed author's name is
        // among the row texts.
        Screens.waitUntil(() -> Screens.texts(feed(R.id.recyc)).contains("景观设计师老周"), 10000);
        scrollToTheEnd();
        assertEquals(after, rows());

        // Unfollowing takes them out again.
        get(Http.request().focus("u53", MainActivity.token));
        ((SmartRefreshLayout) feed(R.id.refreshLayout)).autoRefresh();
        // After the author is taken out and the feed pulled again, the first page matches its size
        // from before the follow.
        Screens.waitUntil(() -> rows() == Math.min(before, 10) && !Screens.texts(feed(R.id.recyc)).contains("景观设计师老周"), 10000);
    }
}
