/*
 * Robolectric tests of the category tab in MainActivity and of the two category list screens, with
 * every expectation computed from the same Backend server through Http.request() and Session.get.
 * The first test checks row counts, which of the three lists is visible after each switch, and the
 * extras that the "more" buttons and grid cells pass on. The other tests build a list screen
 * directly with name, cid and fid extras, then select tabs, apply the filter popup and page
 * through the whole result with showsAllOf. openList stores the screen in the list field, which
 * items, shown, tabs, selectTab and filter all read, so it must be called first. The fixed screen
 * qualifiers keep row sizes, and thus scroll distances, the same on every run.
 */
package com.qualalix.home;

import static com.qualalix.home.Session.assertOpened;
import static com.qualalix.home.Session.get;
import static com.qualalix.home.Session.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.http.Http;
import com.qualalix.navigationactivity.NavigationYunkeActivity;
import com.qualalix.navigationactivity.NavigationYunkuActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.SerchActivity;
import com.qualalix.ui.manifragments.FragmentTab2Fragment;
import com.qualalix.ui.wenzhang.WenZhangListActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Call;

/** The category tab and the two category lists it (and the home grid) opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CategoryTest {
    /**
     * JUnit 4 only applies rules declared as public fields.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Returns 0 before an adapter is set, so the waits can poll before the first answer arrives.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row's "more" button, and the cell of its sub-category grid. */
    private static void tapMore(RecyclerView rows, int row) throws Exception {
        // Rows off screen have no view holder, so the test scrolls first and then waits for
        // layout.
        rows.scrollToPosition(row);
        Screens.waitUntil(() -> rows.findViewHolderForAdapterPosition(row) != null, 5000);
        tap(rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.more_btn));
    }

    private static void tapCell(RecyclerView rows, int row, int cell) throws Exception {
        rows.scrollToPosition(row);
        Screens.waitUntil(() -> rows.findViewHolderForAdapterPosition(row) != null, 5000);
        // Each row holds its own sub-category grid in recycl, and Session.tap clicks the given
        // cell of it.
        RecyclerView grid = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.recycl);
        tap(grid, cell);
    }

    @Test
    public void categoryTabOpensEachListWithItsCategory() throws Exception {
        MainActivity main = Session.main("13800000001", "123456");
        tap(main.findViewById(R.id.main_tab_lay2));
        View tab = Session.fragment(main, FragmentTab2Fragment.class).getView();
        RecyclerView classes = tab.findViewById(R.id.recycler_fl1);
        RecyclerView libraries = tab.findViewById(R.id.recycler_fl2);
        RecyclerView articles = tab.findViewById(R.id.recycler_fl3);
        // The first category of each answer ("全部") is not shown.
        JSONArray classCates = get(Http.request().getCloudClassNavCate()).getJSONArray("data");
        JSONArray libraryCates = get(Http.request().getCloudLibraryNavCate()).getJSONArray("data");
        JSONArray articleCates = get(Http.request().getArticleNavCate()).getJSONArray("data");
        // Each list shows one row fewer than its answer holds; an answer of 5 categories, for
        // example, gives 4 rows.
        Screens.waitUntil(() -> count(classes) == classCates.size() - 1 && count(libraries) == libraryCates.size() - 1
                && count(articles) == articleCates.size() - 1, 10000);
        // Only the course list shows at first.
        assertEquals(View.VISIBLE, classes.getVisibility());
        assertEquals(View.GONE, libraries.getVisibility());

        // Index 1 of the answer is row 0 of the list, because index 0 is skipped; library index 2
        // likewise matches row 1 further down.
        JSONObject cate = classCates.getJSONObject(1);
        JSONObject child = cate.getJSONArray("childMenu").getJSONObject(1);
        tapMore(classes, 0);
        // The "more" button passes the category's parameter as both cid and fid.
        assertOpened(main, NavigationYunkeActivity.class, "name", cate.getString("name"), "cid", cate.getString("parameter"), "fid", cate.getString("parameter"));
        tapCell(classes, 0, 1);
        // A cell passes the part after the comma of the child's parameter as cid, so 570,572 would
        // give 572, and keeps the parent's parameter as fid.
        assertOpened(main, NavigationYunkeActivity.class, "name", child.getString("name"),
                "cid", child.getString("parameter").split(",")[1], "fid", cate.getString("parameter"));

        // rmzy_lay switches the visible list from courses to libraries.
        tap(tab.findViewById(R.id.rmzy_lay));
        assertEquals(View.GONE, classes.getVisibility());
        assertEquals(View.VISIBLE, libraries.getVisibility());
        cate = libraryCates.getJSONObject(2);
        child = cate.getJSONArray("childMenu").getJSONObject(2);
        tapMore(libraries, 1);
        assertOpened(main, NavigationYunkuActivity.class, "name", cate.getString("name"), "cid", cate.getString("parameter"), "fid", cate.getString("parameter"));
        tapCell(libraries, 1, 2);
        assertOpened(main, NavigationYunkuActivity.class, "name", child.getString("name"),
                "cid", child.getString("parameter").split(",")[1], "fid", cate.getString("parameter"));

        tap(tab.findViewById(R.id.jpwz_lay));
        assertEquals(View.VISIBLE, articles.getVisibility());
        // For articles only the presence of a category name is checked, and their "more" button
        // passes a type instead of ids.
        assertTrue(Screens.texts(articles).contains(articleCates.getJSONObject(2).getString("name")));
        tapMore(articles, 1);
        assertOpened(main, WenZhangListActivity.class, "type", "2");

        // The search box of the tab opens the search screen.
        tap(tab.findViewById(R.id.et_serch));
        assertOpened(main, SerchActivity.class);
    }

    // ------------------------------------------------------------------ the two category lists

    private Activity list;

    /**
     * The screen is kept in list for the helper methods below.
     */
    private <T extends Activity> T openList(Class<T> screen, String name, String cid, String fid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("name", name).putExtra("cid", cid).putExtra("fid", fid);
        T shown = Robolectric.buildActivity(screen, intent).setup().get();
        list = shown;
        return shown;
    }

    private RecyclerView items() {
        return list.findViewById(R.id.recyc);
    }

    private int shown() {
        // getCount counts data rows only, so it can match the answer's total; getItemCount, used
        // for scrolling, also counts the adapter's header and footer views.
        return ((RecyclerArrayAdapter<?>) items().getAdapter()).getCount();
    }

    private TabLayout tabs() {
        return list.findViewById(R.id.tablay);
    }

    /** Waits for the first page of this answer, then scrolls down through every page. */
    private void showsAllOf(Call<okhttp3.ResponseBody> answer) throws Exception {
        // Page 1 is fetched straight from the server to learn the total and the page size the
        // screen should reach.
        JSONObject page = get(answer).getJSONObject("data");
        int total = page.getIntValue("total");
        // The first page replaces the list (where the list still shows its end, the next page follows at once);
        // until then the previous list may still show, with more rows than this one holds.
        Screens.waitUntil(() -> shown() >= Math.min(total, page.getIntValue("per_page")) && shown() <= total, 10000);
        items().scrollToPosition(0);
        // Titles are shown behind nine spaces; finding this answer's first title proves the list
        // now holds this answer and not the previous one.
        Screens.waitUntil(() -> Screens.texts(items()).contains("         " + page.getJSONArray("data").getJSONObject(0).getString("title")), 5000);
        // Scrolling to the last position makes the list ask for the next page; if no row is added
        // within 10 s the test fails.
        while (shown() < total) {
            int before = shown();
            items().scrollToPosition(items().getAdapter().getItemCount() - 1);
            Screens.waitUntil(() -> shown() > before, 10000);
        }
        assertEquals(total, shown());
        items().scrollToPosition(items().getAdapter().getItemCount() - 1);
        // After the last page the footer shows the end-of-list text.
        Screens.waitUntil(() -> Screens.texts(items()).contains("没有更多了"), 5000);
    }

    /** A user's pause: a page the list asked for before (its end shows) has arrived. */
    private static void settle() throws Exception {
        // 300 ms of real time lets an answer still on its way come back before the next action.
        Thread.sleep(300);
        Screens.waitUntil(() -> true, 0);
    }

    private void selectTab(String name) throws Exception {
        settle();
        for (int i = 0; i < tabs().getTabCount(); i++) {
            // Tabs use custom views, so a tab is found by the texts inside its view.
            if (Screens.texts(tabs().getTabAt(i).getCustomView()).contains(name)) {
                tabs().getTabAt(i).select();
                Screens.waitUntil(() -> true, 0);
                return;
            }
        }
        // Fails when no tab carries that name, rather than silently keeping the current tab.
        throw new AssertionError("no tab " + name);
    }

    private String selectedTab() {
        TabLayout.Tab tab = tabs().getTabAt(tabs().getSelectedTabPosition());
        // The tab's name is the first text of its custom view.
        return Screens.texts(tab.getCustomView()).get(0);
    }

    /** Sort and filter in the popup of 筛选 (the radio buttons' ids), then 确定. */
    private void filter(int sort, int free) throws Exception {
        settle();
        tap(list.findViewById(R.id.saixaun));
        // The filter panel is a PopupWindow, so it is taken from the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(sort).performClick();
        popup.getContentView().findViewById(free).performClick();
        tap(popup.getContentView().findViewById(R.id.sure));
        // Pressing sure has to close the popup as well as apply the choice.
        assertTrue(!popup.isShowing());
    }

    private static String firstId(Call<okhttp3.ResponseBody> answer) throws Exception {
        // The id of the first item of page 1, which a tap on row 0 should pass on.
        return get(answer).getJSONObject("data").getJSONArray("data").getJSONObject(0).getString("id");
    }

    @Test
    public void libraryListHasTheSubCategoryTabsAndPagesThroughTheCategory() throws Exception {
        // With cid and fid both 580 the whole category is listed.
        openList(NavigationYunkuActivity.class, "模型素材", "580", "580");
        assertTrue(Screens.texts(list.findViewById(R.id.title)).contains("模型素材"));
        JSONArray navs = get(Http.request().getCateNavNew("580")).getJSONArray("data");
        // Here the tab count equals the answer size, because the tabs include the one named 全部.
        Screens.waitUntil(() -> tabs().getTabCount() == navs.size(), 10000);
        assertEquals("全部", selectedTab());
        // Empty sort and filter arguments are the defaults the screen first asks for; the request
        // takes the parent category first and the sub-category second.
        showsAllOf(Http.request().getCloudLibrarygetListByCategory("580", "580", "", "", 1));

        selectTab("贴图");
        showsAllOf(Http.request().getCloudLibrarygetListByCategory("580", "582", "", "", 1));
        tap(items(), 0);
        // Tapping row 0 opens the detail screen with the id of the first item of that
        // sub-category's answer.
        assertOpened(list, YunkuDetailsActivity.class, "id", firstId(Http.request().getCloudLibrarygetListByCategory("580", "582", "", "", 1)));
    }

    @Test
    public void libraryListSortsFiltersShowsTheEmptyViewAndGoesBackToTop() throws Exception {
        // As a navigation cell opens it: the sub-category's tab is the one selected.
        openList(NavigationYunkuActivity.class, "3D模型", "581", "580");
        // A cid of 581 under fid 580 makes the screen open on that sub-category's tab instead of
        // 全部.
        Screens.waitUntil(() -> tabs().getTabCount() > 0 && selectedTab().equals("3D模型"), 10000);
        showsAllOf(Http.request().getCloudLibrarygetListByCategory("580", "581", "", "", 1));

        // 最热 and 付费: paid works only, most viewed first.
        filter(R.id.px_tab3, R.id.sx_tab3);
        // The third sort and filter buttons send 2 and 2.
        showsAllOf(Http.request().getCloudLibrarygetListByCategory("580", "581", "2", "2", 1));
        JSONArray paid = get(Http.request().getCloudLibrarygetListByCategory("580", "581", "2", "2", 1)).getJSONObject("data").getJSONArray("data");
        for (int i = 0; i < paid.size(); i++) {
            assertEquals("yes", paid.getJSONObject(i).getString("needPay"));
            // Views must never rise down the list: 120, 80, 80 passes, while 80, 120 fails.
            assertTrue(i == 0 || paid.getJSONObject(i - 1).getIntValue("view") >= paid.getJSONObject(i).getIntValue("view"));
        }

        // Back to top shows once the list is scrolled down far, and brings the first row back.
        selectTab("全部");
        // The first buttons send 0 and 0 rather than the empty defaults, so the list is reloaded.
        filter(R.id.px_tab1, R.id.sx_tab1);
        showsAllOf(Http.request().getCloudLibrarygetListByCategory("580", "580", "0", "0", 1));
        items().scrollToPosition(0);
        Screens.waitUntil(() -> true, 0);
        // The button stays hidden at the top and after 600 px, and shows after 1200 px, so its
        // threshold lies between the two on this screen size.
        assertEquals(View.GONE, list.findViewById(R.id.zhiding).getVisibility());
        items().scrollBy(0, 600);
        Screens.waitUntil(() -> true, 0);
        assertEquals(View.GONE, list.findViewById(R.id.zhiding).getVisibility());
        items().scrollBy(0, 600);
        Screens.waitUntil(() -> list.findViewById(R.id.zhiding).getVisibility() == View.VISIBLE, 5000);
        tap(list.findViewById(R.id.zhiding));
        // The tap hides the button at once and takes the list back up to row 0.
        assertEquals(View.GONE, list.findViewById(R.id.zhiding).getVisibility());
        Screens.waitUntil(() -> items().findViewHolderForAdapterPosition(0) != null, 5000);

        // A sub-category with no works shows the empty view.
        selectTab("灯光素材");
        // An empty sub-category shows nodatalay and hides the list itself.
        Screens.waitUntil(() -> list.findViewById(R.id.nodatalay).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, items().getVisibility());
        assertEquals(0, shown());
    }

    @Test
    public void courseListHasTheSubCategoryTabsPagesFiltersAndOpensCourses() throws Exception {
        openList(NavigationYunkeActivity.class, "室内设计", "570", "570");
        // Category 570 has three tabs: 全部 and two sub-categories.
        Screens.waitUntil(() -> tabs().getTabCount() == 3, 10000);
        assertEquals("全部", selectedTab());
        showsAllOf(Http.request().getListByCategory("570", "570", "", "", 1));
        // More than one page ensures that showsAllOf really loads pages as it scrolls.
        assertTrue(get(Http.request().getListByCategory("570", "570", "", "", 1)).getJSONObject("data").getIntValue("last_page") > 1);

        selectTab("工装");
        showsAllOf(Http.request().getListByCategory("570", "572", "", "", 1));

        // 最新 and 免费: free courses only, newest first.
        filter(R.id.px_tab2, R.id.sx_tab2);
        // The second sort and filter buttons send 1 and 1.
        showsAllOf(Http.request().getListByCategory("570", "572", "1", "1", 1));
        assertTrue(Screens.texts(items()).contains("免费"));
        tap(items(), 0);
        assertOpened(list, YunkeDetailsActivity.class, "id", firstId(Http.request().getListByCategory("570", "572", "1", "1", 1)));

        tap(list.findViewById(R.id.back));
        // The back button finishes the list screen.
        assertTrue(list.isFinishing());
    }
}
