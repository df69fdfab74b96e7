/*
 * Drives the course catalogue screen against the test backend and checks where its banner, rows,
 * category tabs, paging and filter lead. Each test first builds the screen through catalogue(),
 * which waits for the first page. It then taps views and either reads the Intent the screen
 * starts, without bringing that screen up, or the texts the screen shows.
 */
package com.qualalix.yunke;

import static com.qualalix.yunke.Yunke.open;
import static com.qualalix.yunke.Yunke.popup;
import static com.qualalix.yunke.Yunke.shows;
import static com.qualalix.yunke.Yunke.started;
import static com.qualalix.yunke.Yunke.until;
import static com.qualalix.yunke.Yunke.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.navigationactivity.NavigationYunkeActivity;
import com.qualalix.ui.yunke.YunKeListActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The course catalogue (YunKeListActivity), opened without extras as the home "more" and the navigation grid do. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {
    @Rule
    public Backend backend = new Backend();

    private static RecyclerView list(YunKeListActivity a) {
        return a.findViewById(R.id.recyclist);
    }

    /**
     * Opens the catalogue with no extras and waits until the adapter holds at least 10 items, one
     * page, so callers can tap rows at once.
     */
    private static YunKeListActivity catalogue() throws Exception {
        YunKeListActivity a = open(YunKeListActivity.class);
        until(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() >= 10);
        return a;
    }

    @Test
    public void bannerAndACourseOpenTheirCourse() throws Exception {
        YunKeListActivity a = catalogue();
        a.findViewById(R.id.banner).performClick();
        // started() waits for the next Intent the screen fires; the banner must lead to the detail
        // of course 700.
        Intent banner = started(a);
        assertEquals(YunkeDetailsActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("700", banner.getStringExtra("id"));

        // Rows are laid out after the adapter fills, so child 0 exists only once layout has run.
        until(() -> list(a).getChildCount() > 0);
        list(a).getChildAt(0).performClick();
        Intent item = started(a);
        assertEquals(YunkeDetailsActivity.class.getName(), item.getComponent().getClassName());
        // Whichever course sorts first, its row carries a numeric id.
        assertTrue(item.getStringExtra("id").matches("\\d+"));
    }

    @Test
    public void aCategoryTabShowsItsSubCategoriesWhichOpenTheirList() throws Exception {
        YunKeListActivity a = catalogue();
        TabLayout tabs = a.findViewById(R.id.tablay);
        // On the first tab the sub-category grid is hidden; choosing tab 1 brings it up with three
        // entries.
        assertEquals(View.GONE, a.findViewById(R.id.recycgrid).getVisibility());
        tabs.getTabAt(1).select();
        RecyclerView grid = a.findViewById(R.id.recycgrid);
        until(() -> grid.getVisibility() == View.VISIBLE && grid.getChildCount() == 3);
        // Waiting for the label makes sure the grid's rows are bound, not just counted, before the
        // third one is tapped.
        waitFor(a, "工装");
        grid.getChildAt(2).performClick();
        Intent sub = started(a);
        assertEquals(NavigationYunkeActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("工装", sub.getStringExtra("name"));
        assertEquals("572", sub.getStringExtra("cid"));
        assertEquals("570", sub.getStringExtra("fid"));
        // Builds the sub-category list from the very Intent the catalogue sent, so its cid and fid
        // decide what loads: a course of that sub-category shows, course 700 does not.
        NavigationYunkeActivity list = Robolectric.buildActivity(NavigationYunkeActivity.class, sub).setup().get();
        waitFor(list, "手绘效果图入门");
        assertTrue(shows(list, "3D建模进阶（明日秒杀）"));
        assertFalse(shows(list, "室内设计基础：空间尺度"));
    }

    @Test
    public void theFreeFilterAndScrollingToTheEndPageThroughTheList() throws Exception {
        YunKeListActivity a = catalogue();
        // The adapter counts one item beyond the ten courses of a page, so the count less one is
        // the number of courses.
        assertEquals(10, list(a).getAdapter().getItemCount() - 1);
        NestedScrollView scroll = a.findViewById(R.id.scollview);
        // The furthest the scroll view can move: content height minus the view's own height.
        int bottom = scroll.getChildAt(0).getHeight() - scroll.getHeight();
        // Reaching the end again before the next page is in asks for that page only once.
        scroll.scrollTo(0, bottom);
        scroll.scrollTo(0, bottom - 1);
        scroll.scrollTo(0, bottom);
        until(() -> list(a).getAdapter().getItemCount() - 1 == 20);
        // The pause and the always-true wait let a second request for the same page land if one
        // was sent, so the check below would see more than 20.
        Thread.sleep(1000);
        until(() -> true);
        assertEquals(20, list(a).getAdapter().getItemCount() - 1);

        // Choosing the second filter option and confirming reloads the list with a different set
        // of courses.
        a.findViewById(R.id.saixaun).performClick();
        until(() -> popup() != null);
        ((RadioButton) popup().findViewById(R.id.sx_tab2)).setChecked(true);
        popup().findViewById(R.id.sure).performClick();
        waitFor(a, "CAD施工图规范");
        assertTrue(shows(a, "庭院景观设计实例"));
        assertFalse(shows(a, "室内设计基础：空间尺度"));
    }
}
