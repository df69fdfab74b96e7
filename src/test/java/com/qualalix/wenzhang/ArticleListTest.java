package com.qualalix.wenzhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.qualalix.ui.wenzhang.WenZhangListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The article list, as the navigation grid and the home page's "more" open it. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void guest() {
        User.guest();
    }

    private static int count(Activity list) {
        RecyclerView recycler = list.findViewById(R.id.recyclist);
        return ((RecyclerArrayAdapter<?>) recycler.getAdapter()).getCount();
    }

    /** The titles shown in the grid, in order (the item text starts with an indent). */
    private static List<String> titles(Activity list) {
        List<String> out = new ArrayList<>();
        RecyclerView recycler = list.findViewById(R.id.recyclist);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            for (String t : Screens.texts(recycler.getChildAt(i))) {
                if (t.startsWith("         ")) {
                    out.add(t.trim());
                }
            }
        }
        return out;
    }

    /** The articles of a category (cid "24": all), most viewed or newest first, as the list should show them. */
    private List<JSONObject> articles(String cid, String sortKey) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : backend.server.data.getJSONArray("articles")) {
            JSONObject a = (JSONObject) o;
            if (cid.equals("24") || cid.equals(a.getString("cid"))) {
                out.add(a);
            }
        }
        out.sort((a, b) -> Long.compare(b.getLongValue(sortKey), a.getLongValue(sortKey)));
        return out;
    }

    /** Scrolls to the bottom, where the next page loads. */
    private static void scrollToBottom(Activity list) {
        NestedScrollView scroll = list.findViewById(R.id.scollview);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
    }

    @Test
    public void browsesCategoriesPagesSortsAndOpensAnArticle() throws Exception {
        Activity list = Robolectric.buildActivity(WenZhangListActivity.class, new Intent()).setup().get();
        // Every article, 10 a page, newest first; the next page comes at the bottom.
        List<JSONObject> all = articles("24", "addtime");
        Screens.waitUntil(() -> count(list) >= 10, 10000);
        assertEquals(10, count(list));
        assertEquals(all.get(0).getString("title"), titles(list).get(0));
        scrollToBottom(list);
        Screens.waitUntil(() -> count(list) > 10, 10000);
        assertEquals(Math.min(20, all.size()), count(list));
        assertEquals(all.get(10).getString("title"), titles(list).get(10));
        // Back to top appears after scrolling far, and takes the list up again.
        NestedScrollView scroll = list.findViewById(R.id.scollview);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight() - 1);
        View top = list.findViewById(R.id.zhiding);
        assertEquals(View.VISIBLE, top.getVisibility());
        User.click(top);
        assertEquals(0, scroll.getScrollY());

        // The 教程 tab (cid 373).
        List<JSONObject> tutorials = articles("373", "view");
        TabLayout tabs = list.findViewById(R.id.tablay);
        assertEquals(7, tabs.getTabCount());
        assertEquals("[教程]", Screens.texts(tabs.getTabAt(2).getCustomView()).toString());
        tabs.getTabAt(2).select();
        Screens.waitUntil(() -> count(list) == Math.min(10, tutorials.size()), 10000);
        assertTrue(titles(list).contains("SketchUp建模入门教程"));

        // Sort by recommendation (most viewed first) in the sort popup.
        User.click(list.findViewById(R.id.saixaun));
        View popup = User.popup();
        ((RadioButton) popup.findViewById(R.id.px_tab1)).setChecked(true);
        User.click(popup.findViewById(R.id.sure));
        Screens.waitUntil(() -> titles(list).get(0).equals(tutorials.get(0).getString("title")), 10000);

        // The banner and an item open the article by its id.
        User.click(list.findViewById(R.id.banner));
        Intent banner = shadowOf(list).getNextStartedActivity();
        assertEquals(WenZhangDetailsActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("903", banner.getStringExtra("id"));
        RecyclerView recycler = list.findViewById(R.id.recyclist);
        User.click(recycler.getChildAt(0));
        Activity detail = Screens.next(list, 10000);
        assertEquals(tutorials.get(0).getString("id"), detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void aCategoryOpenedFromItsRowLoadsEachPageOnce() throws Exception {
        // FragmentTab2Fragment opens the list with "type" = the category's position + 1: 1 is 案例,
        // more than one page. Page 1 comes once, and page 2 follows at the bottom.
        Activity list = Robolectric.buildActivity(WenZhangListActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        int cases = articles("372", "addtime").size();
        Screens.waitUntil(() -> count(list) >= 10, 10000);
        Thread.sleep(500);
        Screens.waitUntil(() -> true, 0);
        assertEquals(10, count(list));
        assertEquals(1, ((TabLayout) list.findViewById(R.id.tablay)).getSelectedTabPosition());

        scrollToBottom(list);
        Screens.waitUntil(() -> count(list) > 10, 10000);
        assertEquals(Math.min(20, cases), count(list));
        assertEquals(Math.min(20, cases), new HashSet<>(titles(list)).size());
    }
}
