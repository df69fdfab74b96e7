/*
 * Checks that each other entry point opens the portal screen with type "1" and the expected portal
 * name: a home-tab list row, a banner page, an author in the follow feed, a VIP row and a search
 * result. opened() waits until the portal started from the given activity has loaded its header,
 * then checks those two values. Fragments nested inside the main screen are located by a recursive
 * walk over child fragment managers.
 */
package com.qualalix.menhu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.manifragments.FragmentGuanZhu;
import com.qualalix.ui.manifragments.FragmentMain;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.serch.SerchMainActivity;
import com.qualalix.ui.vip.VipLIstActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The portal home opened by its other callers: the home tab, its banner, the follow feed, my VIPs, search. */
@RunWith(RobolectricTestRunner.class)
public class PortalCallersTest {
    @Rule
    public Backend backend = new Backend();

    private static MenHuDetailsnewActivity opened(Activity from, String name) throws Exception {
        MenHuDetailsnewActivity portal = Menhu.loaded((MenHuDetailsnewActivity) Screens.next(from, 5000));
        assertEquals("1", portal.getIntent().getStringExtra("type"));
        assertEquals(name, ((TextView) portal.findViewById(R.id.person_name)).getText().toString());
        return portal;
    }

    /**
     * Depth-first search over the fragments and their child managers; when a matching fragment has
     * no view yet, the walk continues and may return null.
     */
    private static View fragment(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            View v = cls.isInstance(f) ? f.getView() : fragment(f.getChildFragmentManager(), cls);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void fromTheHomeTabItsBannerAndTheFollowFeed() throws Exception {
        MainActivity main = Menhu.main("13800000001", "123456");
        View home = fragment(main.getSupportFragmentManager(), FragmentMain.class);
        // The home tab's boutique list loads on its own, so one row is awaited before searching
        // it.
        RecyclerView boutique = home.findViewById(R.id.recycler_view4);
        Menhu.waitRows(boutique, 1);
        Menhu.tap(Menhu.rowWith(boutique, "杭州栖居设计有限公司"));
        opened(main, "杭州栖居设计有限公司");

        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child is its ViewPager, and more than six pages must exist before
        // page 6 can be selected.
        Screens.waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 6, 10000);
        // The jump skips animation; after the frame runs, the visible page is the child whose left
        // edge equals the pager's scroll offset, and only that child is tapped.
        banner.setCurrentItem(6, false);
        Screens.waitUntil(() -> true, 0);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                Menhu.tap(banner.getChildAt(i));
            }
        }
        opened(main, "设计师阿杰");

        ((ViewPager) main.findViewById(R.id.vievpergar)).setCurrentItem(1, false);
        Screens.waitUntil(() -> fragment(main.getSupportFragmentManager(), FragmentGuanZhu.class) != null, 10000);
        RecyclerView feed = fragment(main.getSupportFragmentManager(), FragmentGuanZhu.class).findViewById(R.id.recyc);
        Menhu.waitRows(feed, 1);
        TextView author = Menhu.row(feed, 0).findViewById(R.id.name);
        // The author's name is read from the row before the tap, so the expected portal name
        // follows whatever the feed shows.
        String name = author.getText().toString();
        Menhu.tap(author);
        opened(main, name);
    }

    @Test
    public void fromMyVipsOnTheVipsColumnAndFromSearch() throws Exception {
        // The VIP list belongs to the logged-in account, so the session is set first.
        Menhu.login("13800000002", "654321");
        VipLIstActivity vips = Menhu.start(VipLIstActivity.class);
        RecyclerView rows = vips.findViewById(R.id.recyc);
        Menhu.waitRows(rows, 2);
        Menhu.tap(Menhu.rowWith(rows, "软装课堂"));
        MenHuDetailsnewActivity portal = opened(vips, "林晓设计");
        // A row naming a column passes that column's id as lanmuid, and the portal opens on pager
        // page 2.
        assertEquals("672", portal.getIntent().getStringExtra("lanmuid"));
        assertEquals(2, ((ViewPager) portal.findViewById(R.id.vievpergar)).getCurrentItem());

        SerchMainActivity search = Menhu.start(SerchMainActivity.class, "key", "林晓");
        // Search starts with its keyword as the "key" extra; result page 3 lists portals.
        RecyclerView found = Menhu.page(search, 3).findViewById(R.id.recyc);
        Menhu.tap(Menhu.rowWith(found, "林晓设计"));
        opened(search, "林晓设计");
    }
}
