/*
 * Reaches the tag page by tapping the first tag on the details screen of library work 801, then
 * checks the page's header and its three ViewPager pages of courses, library works and articles.
 * list finds a page's RecyclerView by fragment class on each call, since a page's view exists only
 * after its fragment is created. opened waits for a row, taps the first one and returns the id
 * extra of the intent it recorded, without bringing up the details screen. Every check sits behind
 * Yunku.until, because each page loads asynchronously.
 */
package com.qualalix.yunku;

import static com.qualalix.yunku.Yunku.open;
import static com.qualalix.yunku.Yunku.shows;
import static com.qualalix.yunku.Yunku.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.biaoqian.BiaoQianActivity;
import com.qualalix.ui.biaoqian.fragment.BiaoqianWenZhangFragment;
import com.qualalix.ui.biaoqian.fragment.BiaoqianYunKeFragment;
import com.qualalix.ui.biaoqian.fragment.BiaoqianYunKuFragment;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;
import com.qualalix.viewutils.FlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tag page (BiaoQianActivity), reached from a tag of a library work. */
@RunWith(RobolectricTestRunner.class)
public class TagPageTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Null while no fragment of that class has a view.
     */
    private static RecyclerView list(BiaoQianActivity a, Class<? extends Fragment> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** The items a page lists (the adapter's rows less a "more" footer), once it has them. */
    private static int rows(BiaoQianActivity a, Class<? extends Fragment> page) {
        RecyclerView list = list(a, page);
        // -1 while the page's list is missing, so a wait for at least 10 cannot pass early.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String opened(BiaoQianActivity a, Class<? extends Fragment> page, Class<? extends Activity> detail) throws Exception {
        // The first child is clicked only after layout has attached one.
        until(() -> list(a, page).getChildCount() > 0);
        list(a, page).getChildAt(0).performClick();
        Intent next = Yunku.started(a);
        assertEquals(detail.getName(), next.getComponent().getClassName());
        return next.getStringExtra("id");
    }

    @Test
    public void itsThreePagesListCoursesLibraryWorksAndArticlesWithTheTag() throws Exception {
        YunkuDetailsActivity detail = open(YunkuDetailsActivity.class, "id", "801");
        FlowLayout tags = detail.findViewById(R.id.fl_tj);
        // The work's two tags are in the flow layout; the first tag's text view is what takes the
        // click.
        until(() -> tags.getChildCount() == 2);
        tags.getChildAt(0).findViewById(R.id.text).performClick();
        BiaoQianActivity a = (BiaoQianActivity) Screens.next(detail, 10000);
        assertEquals("森屿风", ((TextView) a.findViewById(R.id.title)).getText().toString());
        // The header shows the tag's name and the count of 17 the backend gives it.
        assertEquals("17", ((TextView) a.findViewById(R.id.zys_nun)).getText().toString());
        assertTrue(shows(a, "云课") && shows(a, "云库") && shows(a, "文章"));

        until(() -> shows(a, "森屿风软装搭配课") && shows(a, "森屿风配色入门"));
        // The first course's id must be 850 or 851.
        assertTrue(opened(a, BiaoqianYunKeFragment.class, YunkeDetailsActivity.class).matches("85[01]"));

        ViewPager pager = a.findViewById(R.id.vievpergar);
        pager.setCurrentItem(1);
        // The library page must list at least ten rows before paging is tried.
        until(() -> rows(a, BiaoqianYunKuFragment.class) >= 10);
        RecyclerView works = list(a, BiaoqianYunKuFragment.class);
        // Each poll scrolls to the current last row, which makes the page ask for more, until it
        // holds 13 rows.
        until(() -> {
            works.scrollToPosition(works.getAdapter().getItemCount() - 1);
            return rows(a, BiaoqianYunKuFragment.class) == 13;
        });
        works.scrollToPosition(0);
        // Waits until the first row is attached and visible again before it is clicked.
        until(() -> works.getChildCount() > 0 && works.getChildAt(0).getVisibility() == View.VISIBLE);
        assertTrue(opened(a, BiaoqianYunKuFragment.class, YunkuDetailsActivity.class).matches("8[01]\\d"));

        pager.setCurrentItem(2);
        until(() -> shows(a, "森屿风的五个要点") && shows(a, "森屿风灯具怎么选"));
        // The first article's id must be 870, 871 or 872.
        assertTrue(opened(a, BiaoqianWenZhangFragment.class, WenZhangDetailsActivity.class).matches("87[012]"));
    }
}
