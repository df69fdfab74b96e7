/*
 * Exercises the portal directory screen (MenHuListActivity): its tabs, its filter popup, the cover
 * images on a card and page-by-page loading while scrolling. Most tests start the screen directly
 * with the extra type "0". The first test reaches it from MainActivity through the jpmh_more
 * button instead, so the path from the home screen is covered too. Row contents are read as one
 * "|"-joined string of every text in the list, and most checks wait on that string, because each
 * tab or filter change reloads the list after a backend call. The paging test asks the backend for
 * its total first and then scrolls until exactly that many cards are shown.
 */
package com.qualalix.menhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.menhu.MenHuListActivity;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The portal directory (MenHuListActivity): tabs, filters, paging, and what a card and its covers open. */
@RunWith(RobolectricTestRunner.class)
public class PortalDirectoryTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Logs in through Menhu.main, taps the "more" button on the home screen, and casts whatever
     * activity Screens.next reports within 10 s to the directory type.
     */
    private MenHuListActivity open() throws Exception {
        MainActivity main = Menhu.main("13800000002", "654321");
        Screens.waitUntil(() -> true, 0);
        main.findViewById(R.id.jpmh_more).performClick();
        return (MenHuListActivity) Screens.next(main, 10000);
    }

    /** The directory as the navigation grid and the home tab's "more" start it. */
    private static MenHuListActivity direct() {
        return Menhu.start(MenHuListActivity.class, "type", "0");
    }

    /**
     * Every text in the list joined with "|". Substring checks on this string work no matter where
     * a card sits or how many cards there are.
     */
    private static String listed(MenHuListActivity a) {
        return String.join("|", Menhu.texts(a.findViewById(R.id.recyclist)));
    }

    @Test
    public void fromHomeTabsSplitDesignersAndCompaniesAndACardOpensItsPortal() throws Exception {
        MenHuListActivity list = open();
        RecyclerView rv = list.findViewById(R.id.recyclist);
        Menhu.waitRows(rv, 6);
        assertTrue(listed(list), listed(list).contains("杭州栖居设计有限公司") && listed(list).contains("林晓设计"));

        ((TabLayout) list.findViewById(R.id.tablay)).getTabAt(1).select();
        // Switching tabs reloads the list, so the test waits for the content rather than for a row
        // count. Tab 1 must drop the company card and keep the other card, and tab 2 must do the
        // reverse.
        Screens.waitUntil(() -> !listed(list).contains("杭州栖居设计有限公司") && listed(list).contains("林晓设计"), 10000);
        ((TabLayout) list.findViewById(R.id.tablay)).getTabAt(2).select();
        Screens.waitUntil(() -> listed(list).contains("杭州栖居设计有限公司") && !listed(list).contains("林晓设计"), 10000);

        Menhu.rowWith(rv, "杭州栖居设计有限公司").performClick();
        Intent card = shadowOf(list).getNextStartedActivity();
        assertEquals(MenHuDetailsnewActivity.class.getName(), card.getComponent().getClassName());
        // The card passes its id without any prefix and type "1" as String extras.
        assertEquals("66", card.getStringExtra("id"));
        assertEquals("1", card.getStringExtra("type"));
        // Robolectric does not launch the recorded Intent, so the portal is started by hand with
        // the same extras to check that it shows the company's name and the qiye_lay block.
        MenHuDetailsnewActivity portal = Menhu.start(MenHuDetailsnewActivity.class, "id", "66", "type", "1");
        Screens.waitUntil(() -> Menhu.texts(portal).contains("杭州栖居设计有限公司"), 10000);
        assertEquals(View.VISIBLE, portal.findViewById(R.id.qiye_lay).getVisibility());
    }

    @Test
    public void eachCoverOpensItsWork() throws Exception {
        MenHuListActivity list = direct();
        View card = Menhu.rowWith(list.findViewById(R.id.recyclist), "林晓设计");
        String[][] covers = {{"" + R.id.image1, YunkeDetailsActivity.class.getName(), "602"},
                {"" + R.id.image2, YunkuDetailsActivity.class.getName(), "611"},
                {"" + R.id.image3, WenZhangDetailsActivity.class.getName(), "626"}};
        for (String[] cover : covers) {
            card.findViewById(Integer.parseInt(cover[0])).performClick();
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(cover[1], opened.getComponent().getClassName());
            assertEquals(cover[2], opened.getStringExtra("id"));
        }
    }

    @Test
    public void cityAndProfessionFilterTheDesigners() throws Exception {
        MenHuListActivity list = direct();
        ((TabLayout) list.findViewById(R.id.tablay)).getTabAt(1).select();
        Screens.waitUntil(() -> listed(list).contains("陈一平面"), 10000);
        list.findViewById(R.id.saixaun).performClick();
        View pop = Menhu.popup();
        Menhu.rowWith(pop.findViewById(R.id.recyc_cs), "杭州").performClick();
        Menhu.rowWith(pop.findViewById(R.id.recyc_sx), "室内设计").performClick();
        pop.findViewById(R.id.sure).performClick();
        Screens.waitUntil(() -> !listed(list).contains("陈一平面"), 10000);
        assertTrue(listed(list), listed(list).contains("林晓设计") && listed(list).contains("周六住宅"));
        assertEquals(2, Menhu.count(list.findViewById(R.id.recyclist)));
    }

    @Test
    public void scrollingToTheBottomLoadsTheNextPageUntilTheLast() throws Exception {
        // Reads the expected total straight from the backend: the list request for page 1 with
        // three empty filters, then data.total from the JSON.
        int total = JSON.parseObject(Http.request().getListByIdNew("", "", "", 1).execute().body().string())
                .getJSONObject("data").getIntValue("total");
        MenHuListActivity list = direct();
        RecyclerView rv = list.findViewById(R.id.recyclist);
        NestedScrollView scroll = list.findViewById(R.id.scollview);
        Screens.waitUntil(() -> Menhu.count(rv) == 6, 10000);
        // Each pass scrolls to the bottom of the NestedScrollView's content and waits for the next
        // page, which adds six cards at most. With a total of 14 it waits for 12, then for min(14,
        // 18) = 14, and then stops. next is declared inside the loop so that the lambda captures a
        // value that cannot change.
        for (int shown = 6; shown < total; shown = Math.min(total, shown + 6)) {
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            int next = Math.min(total, shown + 6);
            Screens.waitUntil(() -> Menhu.count(rv) == next, 10000);
        }
        // Scrolls up and down again once everything is shown. The count must then stay at total,
        // with no extra page or duplicated cards, and the zhiding view must be visible.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        Thread.sleep(300);
        Screens.waitUntil(() -> true, 0);
        assertEquals(total, Menhu.count(rv));
        assertEquals(View.VISIBLE, list.findViewById(R.id.zhiding).getVisibility());
    }
}
