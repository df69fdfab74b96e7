/*
 * Robolectric tests of the home page fragment FragmentMain: its four section lists, the banner,
 * the "more" links, the two-page navigation grid and the campaign web page a banner opens.
 * openHome sets main and waits until all four lists have items and the banner pager has an
 * adapter. home, count and tapBanner all read through main, so each test calls openHome first.
 * Expected values come from the same Http requests the app makes, read through Session.get, or
 * from the Backend rule's data, which a test can change before a pull-to-refresh. Opened screens
 * are checked with Session.assertOpened against the activity class and its intent extras.
 */
package com.qualalix.home;

import static com.qualalix.home.Session.assertOpened;
import static com.qualalix.home.Session.get;
import static com.qualalix.home.Session.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.http.Http;
import com.qualalix.navigationactivity.NavigationYunkeActivity;
import com.qualalix.navigationactivity.NavigationYunkuActivity;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.SerchActivity;
import com.qualalix.ui.action.ActionActivity;
import com.qualalix.ui.manifragments.FragmentMain;
import com.qualalix.ui.manifragments.FragmentNavigation;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.menhu.MenHuListActivity;
import com.qualalix.ui.personal.BangwojiesuoActivity;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.qualalix.ui.wenzhang.WenZhangListActivity;
import com.qualalix.ui.xianshimianfei.XianshimianfeiActivity;
import com.qualalix.ui.xianshimiaosha.XianshimiaoshaActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuListActivity;
import com.qualalix.ui.yunke.YunKeListActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunKuListActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home page: its sections, banner, links and navigation grid, and the campaign page a banner opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * JUnit builds a new test instance, and so a new Backend, for each test method.
     */
    @Rule
    public Backend backend = new Backend();

    private MainActivity main;

    private View home(int id) {
        return Session.fragment(main, FragmentMain.class).getView().findViewById(id);
    }

    /**
     * A list whose adapter isn't set yet counts as 0, so openHome can poll before the first
     * response arrives.
     */
    private int count(int listId) {
        RecyclerView view = (RecyclerView) home(listId);
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    private MainActivity openHome() throws Exception {
        return openHome(Session.main("13800000001", "123456"));
    }

    private MainActivity openHome(MainActivity shown) throws Exception {
        main = shown;
        // The banner's pager is the banner view's first child; the home page counts as loaded only
        // once that pager has an adapter as well.
        Screens.waitUntil(() -> count(R.id.recycler_view1) > 0 && count(R.id.recycler_view2) > 0
                && count(R.id.recycler_view3) > 0 && count(R.id.recycler_view4) > 0
                && ((ViewPager) ((ViewGroup) home(R.id.banner)).getChildAt(0)).getAdapter() != null, 10000);
        return main;
    }

    /** Swipes the banner to this picture and taps it. */
    private void tapBanner(int position) throws Exception {
        ViewPager pager = (ViewPager) ((ViewGroup) home(R.id.banner)).getChildAt(0);
        // Passing false jumps straight to the page without a scroll animation.
        pager.setCurrentItem(position, false);
        Screens.waitUntil(() -> true, 0);
        // The page shown is the child whose left edge equals the pager's scroll offset; for
        // example, a child at left 2160 is the one shown when scrollX is 2160.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        // No child lined up with the scroll offset, so a tap would have hit nothing.
        throw new AssertionError("banner picture " + position + " not shown");
    }

    private static String id(JSONArray list, int i) {
        return list.getJSONObject(i).getString("id");
    }

    @Test
    public void homeShowsItsSectionsAndPullToRefreshReloadsThem() throws Exception {
        // As a guest, from the entry screen.
        LoginActivity entry = Robolectric.buildActivity(LoginActivity.class).setup().get();
        entry.findViewById(R.id.zbdl).performClick();
        openHome((MainActivity) Screens.next(entry, 5000));
        // The reference list comes from the same request the course grid uses.
        JSONArray courses = get(Http.request().getOriginalCourse()).getJSONObject("data").getJSONArray("data");
        assertTrue(courses.size() > 6);
        // The course grid stops at 6 items even though the backend has more, while the other three
        // sections show every item returned.
        assertEquals(6, count(R.id.recycler_view1));
        assertEquals(get(Http.request().getCarefulSelectResource()).getJSONObject("data").getJSONArray("data").size(), count(R.id.recycler_view2));
        assertEquals(get(Http.request().getBoutiqueArticle()).getJSONObject("data").getJSONArray("data").size(), count(R.id.recycler_view3));
        assertEquals(get(Http.request().getBoutiqueGateway()).getJSONObject("data").getJSONArray("contentList").size(), count(R.id.recycler_view4));
        ViewPager banner = (ViewPager) ((ViewGroup) home(R.id.banner)).getChildAt(0);
        assertEquals(get(Http.request().getBanner()).getJSONArray("data").size(), banner.getAdapter().getCount());
        List<String> texts = Screens.texts(main.getWindow().getDecorView());
        // The course title appears on screen after nine leading spaces, and the match is exact.
        assertTrue(texts.contains("         " + courses.getJSONObject(0).getString("title")));

        // A new course, then a pull: the grid shows it first.
        JSONObject added = JSONObject.parseObject("{\"id\":\"599\",\"uid\":\"u50\",\"title\":\"刚发布的新课\","
                + "\"cover\":\"{base}img/course599.png\",\"price\":0,\"needPay\":\"no\",\"view\":0,\"praise\":0,"
                + "\"addtime\":4102444800,\"fid\":\"570\",\"cid\":\"571\",\"tags\":[]}");
        // The new course goes straight into the backend's courses array; the app learns of it only
        // through the refresh below.
        backend.server.data.getJSONArray("courses").add(added);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) home(R.id.refreshLayout);
        refresh.autoRefresh();
        // The wait ends when the new title shows in the course grid; because the count is still 6
        // afterwards, one earlier course has left the grid.
        Screens.waitUntil(() -> Screens.texts(home(R.id.recycler_view1)).contains("         刚发布的新课"), 10000);
        assertEquals(6, count(R.id.recycler_view1));
        // Also waits for the refresh to finish, so the test doesn't end while a refresh is still
        // running.
        Screens.waitUntil(() -> !refresh.isRefreshing(), 5000);
    }

    @Test
    public void bannerOpensWhatEachPictureStandsFor() throws Exception {
        openHome();
        JSONArray banners = get(Http.request().getBanner()).getJSONArray("data");
        for (int i = 0; i < banners.size(); i++) {
            JSONObject b = banners.getJSONObject(i);
            tapBanner(i);
            // Each banner type opens one screen; any type not listed opens the author page with
            // type "1", using the banner's id as the author id.
            switch (b.getString("type")) {
                case "cloudClass":
                    assertOpened(main, YunkeDetailsActivity.class, "id", b.getString("id"));
                    break;
                case "cloudLibrary":
                    assertOpened(main, YunkuDetailsActivity.class, "id", b.getString("id"));
                    break;
                case "article":
                    assertOpened(main, WenZhangDetailsActivity.class, "id", b.getString("id"));
                    break;
                case "gallery":
                    // A gallery opened from the banner carries empty author and cover-size extras,
                    // unlike the same screen opened from a feed row.
                    assertOpened(main, YiXiangTuKuDetailsActivity.class, "id", b.getString("id"), "autherid", "", "w", "", "h", "");
                    break;
                case "activity":
                    assertOpened(main, ActionActivity.class, "url", b.getString("url"));
                    break;
                case "helpUnlock":
                    assertOpened(main, BangwojiesuoActivity.class);
                    break;
                default:
                    assertOpened(main, MenHuDetailsnewActivity.class, "id", b.getString("id"), "type", "1");
            }
        }
    }

    @Test
    public void sectionItemsAndMoreLinksOpenTheirScreens() throws Exception {
        openHome();
        // Taps positions 1, 0, 2 and 0 of the four lists and expects the id at the same position
        // in each API response, so every list must keep its response order.
        tap((RecyclerView) home(R.id.recycler_view1), 1);
        assertOpened(main, YunkeDetailsActivity.class, "id", id(get(Http.request().getOriginalCourse()).getJSONObject("data").getJSONArray("data"), 1));
        tap((RecyclerView) home(R.id.recycler_view2), 0);
        assertOpened(main, YunkuDetailsActivity.class, "id", id(get(Http.request().getCarefulSelectResource()).getJSONObject("data").getJSONArray("data"), 0));
        tap((RecyclerView) home(R.id.recycler_view3), 2);
        assertOpened(main, WenZhangDetailsActivity.class, "id", id(get(Http.request().getBoutiqueArticle()).getJSONObject("data").getJSONArray("data"), 2));
        tap((RecyclerView) home(R.id.recycler_view4), 0);
        // The author section is matched on user_id from contentList, not on id.
        assertOpened(main, MenHuDetailsnewActivity.class, "type", "1", "id",
                get(Http.request().getBoutiqueGateway()).getJSONObject("data").getJSONArray("contentList").getJSONObject(0).getString("user_id"));

        // links and screens are parallel arrays: tapping links[i] opens screens[i].
        int[] links = {R.id.serch_lay, R.id.yckc_more, R.id.jxzy_more, R.id.jpwz_more, R.id.jpmh_more};
        Class<?>[] screens = {SerchActivity.class, YunKeListActivity.class, YunKuListActivity.class, WenZhangListActivity.class, MenHuListActivity.class};
        for (int i = 0; i < links.length; i++) {
            // Moves past the one-second window in which a repeated tap is dropped, so each link
            // here opens its screen.
            Session.aSecondLater();
            tap(home(links[i]));
            assertOpened(main, screens[i]);
        }
        // A second tap within the second is dropped.
        tap(home(R.id.yckc_more));
        // No new activity was started, because this tap came within a second of the last link.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void navigationGridOpensEachCellsScreenOnBothPages() throws Exception {
        openHome();
        FragmentMain home = Session.fragment(main, FragmentMain.class);
        ViewPager pages = (ViewPager) home(R.id.myviewpager);
        // The grid data holds one array of cells per page, and the test covers the first two.
        JSONArray grid = get(Http.request().getmobileIndex()).getJSONObject("data").getJSONArray("data");
        for (int page = 0; page < 2; page++) {
            pages.setCurrentItem(page);
            Screens.waitUntil(() -> true, 0);
            // The dot of the page shown is the long one.
            assertEquals(page == 0 ? 24 : 10, home(R.id.tab1tt).getLayoutParams().width);
            assertEquals(page == 0 ? 10 : 24, home(R.id.tab2tt).getLayoutParams().width);
            // Takes the child fragment at index page as that page's grid, which relies on the
            // fragment manager listing them in page order.
            FragmentNavigation nav = (FragmentNavigation) home.getChildFragmentManager().getFragments().get(page);
            RecyclerView cells = nav.getView().findViewById(R.id.resyclerview);
            JSONArray row = grid.getJSONArray(page);
            // Waits until the page's cell count matches its array from the API.
            Screens.waitUntil(() -> cells.getAdapter() != null && cells.getAdapter().getItemCount() == row.size(), 10000);
            for (int i = 0; i < row.size(); i++) {
                JSONObject cell = row.getJSONObject(i);
                tap(cells, i);
                // On the first page, cells 0, 1, 2 and 4 open fixed list screens whatever their
                // data says; cell 3 of that page and every cell of the second page go by their
                // type field.
                if (page == 0 && i == 0) {
                    assertOpened(main, YunKeListActivity.class);
                } else if (page == 0 && i == 1) {
                    assertOpened(main, YunKuListActivity.class);
                } else if (page == 0 && i == 2) {
                    assertOpened(main, WenZhangListActivity.class);
                } else if (page == 0 && i == 4) {
                    assertOpened(main, MenHuListActivity.class, "type", "0");
                } else if (cell.getString("type").equals("cloudClass")) {
                    assertOpened(main, NavigationYunkeActivity.class, "name", cell.getString("name"), "cid", cell.getString("cid"), "fid", cell.getString("fid"));
                } else if (cell.getString("type").equals("cloudLibrary")) {
                    assertOpened(main, NavigationYunkuActivity.class, "name", cell.getString("name"), "cid", cell.getString("cid"), "fid", cell.getString("fid"));
                } else {
                    // gallery, helpUnlock and limitFree each map to one screen, and any other type
                    // opens XianshimiaoshaActivity.
                    Class<?> screen = cell.getString("type").equals("gallery") ? YiXiangTuKuListActivity.class
                            : cell.getString("type").equals("helpUnlock") ? BangwojiesuoActivity.class
                            : cell.getString("type").equals("limitFree") ? XianshimianfeiActivity.class : XianshimiaoshaActivity.class;
                    assertOpened(main, screen);
                }
            }
        }
    }

    @Test
    public void campaignBannerOpensItsPageInTheWebView() throws Exception {
        openHome();
        JSONArray banners = get(Http.request().getBanner()).getJSONArray("data");
        int campaign = 0;
        // Finds the first banner of type activity, relying on the banner data to hold one.
        while (!banners.getJSONObject(campaign).getString("type").equals("activity")) {
            campaign++;
        }
        tapBanner(campaign);
        // The tap only records the started intent, so the test builds the ActionActivity itself
        // from that intent.
        Intent intent = Session.opened(main);
        ActionActivity page = Robolectric.buildActivity(ActionActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web_action);
        // The page loads exactly the banner's url, with JavaScript enabled.
        assertEquals(banners.getJSONObject(campaign).getString("url"), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertFalse(page.isFinishing());
        // The back button finishes the page.
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }
}
