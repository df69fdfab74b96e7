/*
 * Robolectric tests of the gallery grid, its tag row, its search box and the search list it opens,
 * run against the Backend rule's server. Expected counts come from pictures, which filters and
 * orders the server's own records, so the assertions follow the seed data rather than fixed
 * totals. The count helper reads the adapter size of any screen whose list has the id recyc, and
 * the other gallery tests call it too. Guests can browse the grid, but trying to open or publish
 * leads to a login prompt, and a failed refresh must leave the grid as it was.
 */
package com.qualalix.wenzhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.yixiangtuku.AddYiXiangTuKuActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuListActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuSerchListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The gallery grid (a navigation item of type "gallery" opens it), its tags and its search. */
@RunWith(RobolectricTestRunner.class)
public class GalleryListTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Backend and server
     * data.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Counts adapter items, not attached child views, so rows scrolled off screen count too; it
     * throws ClassCastException when the adapter is not a RecyclerArrayAdapter.
     */
    static int count(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.recyc);
        return ((RecyclerArrayAdapter<?>) grid.getAdapter()).getCount();
    }

    /** The pictures matching a search key (all for ""), newest first. */
    private List<JSONObject> pictures(String key) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : backend.server.data.getJSONArray("pictures")) {
            JSONObject p = (JSONObject) o;
            // A picture matches when the key is empty, when its title contains the key, or when
            // its tags array holds the key exactly; String.valueOf turns a missing title into the
            // text null instead of throwing.
            if (key.isEmpty() || String.valueOf(p.getString("title")).contains(key)
                    || (p.getJSONArray("tags") != null && p.getJSONArray("tags").contains(key))) {
                out.add(p);
            }
        }
        // Sorts by addtime in descending order; List.sort is stable, so equal times keep the
        // server's order, and rooms.get(0) below is the newest match.
        out.sort((a, b) -> Long.compare(b.getLongValue("addtime"), a.getLongValue("addtime")));
        return out;
    }

    @Test
    public void pagesTheGridSearchesByTagOrKeyAndOpensAnImage() throws Exception {
        User.login("13800000002", "654321");
        Activity list = Robolectric.buildActivity(YiXiangTuKuListActivity.class, new Intent()).setup().get();
        List<JSONObject> all = pictures("");
        // The first load shows one page of 10.
        Screens.waitUntil(() -> count(list) == 10, 10000);
        // The grid's end shows the "more" footer, which loads the next page.
        RecyclerView grid = list.findViewById(R.id.recyc);
        // Position 10 reaches the footer; the second page makes 20, or all pictures when the
        // server holds fewer than 20.
        grid.scrollToPosition(10);
        Screens.waitUntil(() -> count(list) == Math.min(20, all.size()), 10000);

        // Recommended tags lead to the search list for the tag.
        ViewGroup tags = list.findViewById(R.id.hlay);
        // The tag row fills after loading, so its size of 6 is waited for before child 1 is read.
        Screens.waitUntil(() -> tags.getChildCount() == 6, 10000);
        assertEquals("北欧", ((TextView) tags.getChildAt(1)).getText().toString());
        User.click(tags.getChildAt(1));
        Activity byTag = Screens.next(list, 10000);
        assertEquals(YiXiangTuKuSerchListActivity.class, byTag.getClass());
        assertEquals("北欧", ((TextView) byTag.findViewById(R.id.serch_context)).getText().toString());
        int tagged = pictures("北欧").size();
        // The search list shows at most one page of 10 of the pictures tagged 北欧.
        Screens.waitUntil(() -> count(byTag) == Math.min(10, tagged), 10000);

        // Typing a key turns 取消 into 搜索, which searches; the keyboard's search key does too.
        EditText box = list.findViewById(R.id.serch_context);
        box.setText("客厅");
        // Setting the text alone switches the label, with no tap.
        assertEquals("搜索", ((TextView) list.findViewById(R.id.serch_text)).getText().toString());
        User.click(list.findViewById(R.id.serch_text));
        Activity byKey = Screens.next(list, 10000);
        assertEquals("客厅", byKey.getIntent().getStringExtra("key"));
        List<JSONObject> rooms = pictures("客厅");
        Screens.waitUntil(() -> count(byKey) == Math.min(10, rooms.size()), 10000);
        // IME_ACTION_SEARCH starts another search with the same key; the intent is only read from
        // the queue, not opened.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("客厅", shadowOf(list).getNextStartedActivity().getStringExtra("key"));

        // An item opens the image with its id, author and size.
        RecyclerView found = byKey.findViewById(R.id.recyc);
        User.click(found.getChildAt(0));
        Intent open = shadowOf(byKey).getNextStartedActivity();
        assertEquals(YiXiangTuKuDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(rooms.get(0).getString("id"), open.getStringExtra("id"));
        assertEquals(rooms.get(0).getString("uid"), open.getStringExtra("autherid"));
        // Only checks that w and h are digit strings; their values are not compared with the
        // record.
        assertTrue(open.getStringExtra("w").matches("\\d+") && open.getStringExtra("h").matches("\\d+"));

        // Publishing is open to the logged-in user; an emptied box's 取消 closes the list.
        User.click(list.findViewById(R.id.fabu));
        assertEquals(AddYiXiangTuKuActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Tapping serch_image returns the label to 取消, and a tap on 取消 then finishes the grid.
        User.click(list.findViewById(R.id.serch_image));
        assertEquals("取消", ((TextView) list.findViewById(R.id.serch_text)).getText().toString());
        User.click(list.findViewById(R.id.serch_text));
        assertTrue(list.isFinishing());
    }

    @Test
    public void aGuestMayBrowseButIsSentToLogInToOpenOrPublish() throws Exception {
        User.guest();
        Activity list = Robolectric.buildActivity(YiXiangTuKuListActivity.class, new Intent()).setup().get();
        Screens.waitUntil(() -> count(list) == 10, 10000);
        User.tap(list.findViewById(R.id.fabu), "登陆后才能发布！");
        RecyclerView grid = list.findViewById(R.id.recyc);
        // As a guest, opening an item both starts LoginActivity and finishes the grid.
        User.tap(grid.getChildAt(0), "需要登录！");
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void aRefreshThatFailsKeepsTheGridAndStopsTheSpinner() throws Exception {
        User.guest();
        Activity list = Robolectric.buildActivity(YiXiangTuKuListActivity.class, new Intent()).setup().get();
        Screens.waitUntil(() -> count(list) == 10, 10000);
        // Sets the qualalix.api property to a down/ path on the same server; the test then expects
        // the refresh to end with the toast 加载失败.
        System.setProperty("qualalix.api", backend.server.baseUrl() + "down/");
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        Screens.waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // After the failure the spinner has stopped, and the 10 items from the first load remain.
        assertFalse(refresh.isRefreshing());
        assertEquals(10, count(list));
    }
}
