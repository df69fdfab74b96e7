/*
 * Drives the library list screen under Robolectric against the Backend rule's server and checks
 * what it lists and which screens its taps start. Data arrives asynchronously, so every read sits
 * behind Yunku.until, which also runs the main looper while it polls. grid3D chains the waits: the
 * first category's list must fill and its loading dialog close, then the second tab is selected
 * and its grid must show the 3D模型 cell. Screens started by taps are mostly checked through the
 * intents Robolectric records, not brought up; the details screen in the first test is the
 * exception.
 */
package com.qualalix.yunku;

import static com.qualalix.yunku.Yunku.open;
import static com.qualalix.yunku.Yunku.popup;
import static com.qualalix.yunku.Yunku.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.navigationactivity.NavigationYunkuActivity;
import com.qualalix.ui.yunku.YunKuListActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The library list (YunKuListActivity), opened without extras as the home page's links do. */
@RunWith(RobolectricTestRunner.class)
public class LibraryListTest {
    /**
     * JUnit needs rule fields to be public; the rule serves the responses every wait below depends
     * on.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Every text in the list is trimmed, so comparisons with a title ignore padding that the
     * layout adds around it.
     */
    private static List<String> titles(YunKuListActivity a) {
        List<String> out = new ArrayList<>();
        for (String t : Screens.texts(a.findViewById(R.id.recyclist))) {
            out.add(t.trim());
        }
        return out;
    }

    /**
     * Counts adapter items rather than attached views, so it rises as soon as a page arrives, even
     * before layout.
     */
    private static int items(YunKuListActivity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclist)).getAdapter().getItemCount();
    }

    /** The cell or item of a list that shows this text, or null. */
    static View child(RecyclerView list, String text) {
        // Only attached children are scanned, so a cell not yet laid out or scrolled away is not
        // found; the first child with a matching trimmed text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String t : Screens.texts(list.getChildAt(i))) {
                if (t.trim().equals(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Selects the second category (模型素材) once the first has loaded; its grid holds 3D模型. */
    private static RecyclerView grid3D(YunKuListActivity a) throws Exception {
        // The second tab is selected only after the first category's items are in and its loading
        // dialog has closed.
        until(() -> items(a) > 0);
        Yunku.loaded();
        ((TabLayout) a.findViewById(R.id.tablay)).getTabAt(1).select();
        RecyclerView grid = a.findViewById(R.id.recycgrid);
        until(() -> child(grid, "3D模型") != null);
        // Waits for the grid's own request to finish so that the caller clicks on settled cells.
        Yunku.loaded();
        return grid;
    }

    @Test
    public void browsesBannerCategoriesAndPagesAndOpensAWork() throws Exception {
        YunKuListActivity a = open(YunKuListActivity.class);
        // Both tabs and more than ten items must be present: the first page has to be complete
        // before scrolling asks for the next one.
        until(() -> ((TabLayout) a.findViewById(R.id.tablay)).getTabCount() >= 2 && items(a) > 10);
        int first = items(a);
        NestedScrollView scroll = a.findViewById(R.id.scollview);
        // Scrolling to the content's full height reaches the bottom; the next wait passes only
        // once the item count exceeds the first page's.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        until(() -> items(a) > first);

        a.findViewById(R.id.banner).performClick();
        Intent banner = Yunku.started(a);
        assertEquals(YunkuDetailsActivity.class.getName(), banner.getComponent().getClassName());
        // The banner's target and its id of 800 come from the backend's data.
        assertEquals("800", banner.getStringExtra("id"));

        RecyclerView list = a.findViewById(R.id.recyclist);
        // The title is read before the tap so that the details screen can be checked to show the
        // same text.
        String title = titles(a).get(0);
        list.getChildAt(0).performClick();
        YunkuDetailsActivity detail = (YunkuDetailsActivity) Screens.next(a, 10000);
        Yunku.waitFor(detail, title);

        RecyclerView grid = grid3D(a);
        child(grid, "3D模型").performClick();
        Intent sub = Yunku.started(a);
        assertEquals(NavigationYunkuActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("3D模型", sub.getStringExtra("name"));
        // The sub-category starts the navigation screen with its own id as cid and its category's
        // id 580 as fid.
        assertEquals("581", sub.getStringExtra("cid"));
        assertEquals("580", sub.getStringExtra("fid"));
    }

    @Test
    public void afterASubCategoryTheFilterStillListsTheWholeCategory() throws Exception {
        YunKuListActivity a = open(YunKuListActivity.class);
        until(() -> ((TabLayout) a.findViewById(R.id.tablay)).getTabCount() >= 2);
        child(grid3D(a), "3D模型").performClick();
        // Consumes the sub-category's intent so it cannot satisfy a later wait.
        Yunku.started(a);

        a.findViewById(R.id.saixaun).performClick();
        ((RadioButton) popup().findViewById(R.id.sx_tab2)).setChecked(true);
        popup().findViewById(R.id.sure).performClick();
        // A work known to belong to the whole category must appear; then no text in the list may
        // start with ¥.
        until(() -> titles(a).contains("森屿风卧室软装素材"));
        for (String t : titles(a)) {
            assertFalse(t, t.startsWith("¥"));
        }
    }
}
