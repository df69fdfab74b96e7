/*
 * Drives search from the main screen's search bar through SerchActivity into SerchMainActivity,
 * whose four ViewPager tabs each hold a fragment with its own RecyclerView. entry logs in and taps
 * the bar; search types a key and taps the search button. Both use Yunku.tap, which sleeps a
 * second so that the app's click throttle does not drop the tap. Lists are looked up by fragment
 * class on each call, because a page's fragment or view may not exist until that page is selected.
 * The tests cover the tab counts, paging, opening details, the history, an empty query and a
 * failed request.
 */
package com.qualalix.yunku;

import static com.qualalix.yunku.Yunku.shows;
import static com.qualalix.yunku.Yunku.tap;
import static com.qualalix.yunku.Yunku.until;
import static com.qualalix.yunku.Yunku.waitFor;
import static com.qualalix.yunku.Yunku.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.SerchActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.serch.SerchMainActivity;
import com.qualalix.ui.serch.fragments.FragmentMenhu;
import com.qualalix.ui.serch.fragments.FragmentWenz;
import com.qualalix.ui.serch.fragments.FragmentYk;
import com.qualalix.ui.serch.fragments.FragmentYku;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Search: the entry (SerchActivity) from the home page, and the results (SerchMainActivity) in four tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Logs in with a fixed test account and opens the search entry from the main screen;
     * Screens.next waits up to 10000 ms for it.
     */
    private static SerchActivity entry() throws Exception {
        MainActivity main = Yunku.main("13800000002", "654321");
        tap(main.findViewById(R.id.serch_lay));
        return (SerchActivity) Screens.next(main, 10000);
    }

    private static SerchMainActivity search(SerchActivity s, String key) throws Exception {
        ((EditText) s.findViewById(R.id.serch_context)).setText(key);
        tap(s.findViewById(R.id.serch_text));
        return (SerchMainActivity) Screens.next(s, 10000);
    }

    /**
     * Returns null while no fragment of that class has a view, so callers read it only inside a
     * wait.
     */
    private static RecyclerView list(SerchMainActivity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.recyc);
            }
        }
        return null;
    }

    private static int count(SerchMainActivity a, Class<? extends Fragment> tab) {
        RecyclerView list = list(a, tab);
        // -1 marks a missing list or adapter, so a wait for a count such as 0 cannot pass before
        // the page exists.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static Intent openFirst(SerchMainActivity a, Class<? extends Fragment> tab, Class<? extends Activity> detail) throws Exception {
        // Waits for an attached row, taps the first, then reads the intent it recorded and checks
        // the screen it targets.
        until(() -> list(a, tab).getChildCount() > 0);
        list(a, tab).getChildAt(0).performClick();
        Intent next = Yunku.started(a);
        assertEquals(detail.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A drag up from the middle of the view, as a finger pulls a list's end to load more. */
    private static void pullUp(View v) {
        // All events share down time t. Ten moves of 40 px, 10 ms apart, end with an UP 400 px
        // above the start at t + 120; for a view 800 px high that is a drag from y 400 to y 0.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    @Test
    public void aQueryListsCoursesLibraryWorksArticlesAndPortalsWithTheirCounts() throws Exception {
        SerchActivity s = entry();
        waitFor(s, "效果图");
        SerchMainActivity a = search(s, "森屿");
        // The query is kept in a static field of the results screen and read from there.
        assertEquals("森屿", SerchMainActivity.key);
        TabLayout tabs = a.findViewById(R.id.tablay);
        until(() -> tabs.getTabCount() == 4);
        // The counts in the labels are the backend's totals for this key: 2, 12, 3 and 1.
        assertEquals("云课(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("云库(12)", tabs.getTabAt(1).getText().toString());
        assertEquals("文章(3)", tabs.getTabAt(2).getText().toString());
        assertEquals("门户(1)", tabs.getTabAt(3).getText().toString());

        until(() -> count(a, FragmentYk.class) == 2);
        // The first course must be 850 or 851, whichever the backend lists first.
        assertTrue(openFirst(a, FragmentYk.class, YunkeDetailsActivity.class).getStringExtra("id").matches("85[01]"));

        ViewPager pager = a.findViewById(R.id.vievpergar);
        pager.setCurrentItem(1);
        // Selecting the page creates its fragment; 10 items are the first page of the 12.
        until(() -> count(a, FragmentYku.class) == 10);
        RecyclerView works = list(a, FragmentYku.class);
        // Each poll scrolls to the last row of the first page and drags on the list's parent,
        // until the second page brings the count to 12.
        until(() -> {
            works.scrollToPosition(9);
            pullUp((View) works.getParent());
            return count(a, FragmentYku.class) == 12;
        });
        // Scrolls back so the first row is attached again before openFirst clicks it.
        works.scrollToPosition(0);
        until(() -> works.getChildCount() > 0);
        // Any id from 800 to 819 passes.
        assertTrue(openFirst(a, FragmentYku.class, YunkuDetailsActivity.class).getStringExtra("id").matches("8[01]\\d"));

        pager.setCurrentItem(2);
        until(() -> count(a, FragmentWenz.class) == 3);
        assertTrue(openFirst(a, FragmentWenz.class, WenZhangDetailsActivity.class).getStringExtra("id").matches("87[012]"));

        pager.setCurrentItem(3);
        // The portal page is awaited by a shown name rather than a count.
        until(() -> shows(a, "森屿设计师阿木"));
        Intent portal = openFirst(a, FragmentMenhu.class, MenHuDetailsnewActivity.class);
        assertEquals("81", portal.getStringExtra("id"));
        assertEquals("1", portal.getStringExtra("type"));
    }

    @Test
    public void searchesGoIntoTheHistoryUntilItIsCleared() throws Exception {
        SerchActivity s = entry();
        waitFor(s, "客厅");
        // With no searches yet, the history block starts hidden.
        assertEquals(View.GONE, s.findViewById(R.id.lay_history).getVisibility());
        SerchMainActivity a = search(s, "森屿");
        until(() -> count(a, FragmentYku.class) == 10);
        tap(a.findViewById(R.id.serch_context));
        // Tapping the search box on the results screen finishes it; the entry then gets OK for the
        // request it started, as it would on coming back.
        assertTrue(a.isFinishing());
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        until(() -> s.findViewById(R.id.lay_history).getVisibility() == View.VISIBLE);
        // After that result the history block appears and holds the query.
        assertTrue(Screens.texts(s.findViewById(R.id.fl_history)).contains("森屿"));

        tap(s.findViewById(R.id.clear_history));
        waitToast("已清空搜索历史");
        assertEquals(View.GONE, s.findViewById(R.id.lay_history).getVisibility());
        // A new entry screen also shows no history, so the clearing outlasts the screen that did
        // it.
        SerchActivity again = Yunku.open(SerchActivity.class);
        waitFor(again, "客厅");
        assertEquals(View.GONE, again.findViewById(R.id.lay_history).getVisibility());
    }

    @Test
    public void anEmptyQueryIsRefusedAndAHotWordIsSearched() throws Exception {
        SerchActivity s = entry();
        tap(s.findViewById(R.id.serch_text));
        waitToast("请输入你要搜索的内容！");
        // The empty query shows the toast and starts no screen.
        assertNull(shadowOf(s).getNextStartedActivity());

        waitFor(s, "森屿");
        ViewGroup hot = s.findViewById(R.id.fl_hot);
        // Each hot-word cell holds its word in R.id.text; only the cell reading 森屿 is clicked.
        for (int i = 0; i < hot.getChildCount(); i++) {
            TextView word = hot.getChildAt(i).findViewById(R.id.text);
            if ("森屿".equals(word.getText().toString())) {
                word.performClick();
            }
        }
        SerchMainActivity a = (SerchMainActivity) Screens.next(s, 10000);
        assertEquals("森屿", SerchMainActivity.key);
        TabLayout tabs = a.findViewById(R.id.tablay);
        until(() -> tabs.getTabCount() == 4);
        assertEquals("云库(12)", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void aServerErrorOnTheCountsIsReported() throws Exception {
        SerchActivity s = entry();
        // The API base changes only after login and the entry screen have loaded, so just the
        // later count request goes to the server's down/ path.
        System.setProperty("qualalix.api", backend.server.baseUrl() + "down/");
        search(s, "客厅");
        waitToast("加载失败");
    }
}
