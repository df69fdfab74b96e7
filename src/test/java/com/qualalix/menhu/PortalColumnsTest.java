/*
 * Drives a portal's column pages under Robolectric against the server of the Backend rule, and
 * checks what each column lists and what its rows open. Each test logs in with Menhu.login and
 * opens a portal with Menhu.portal. It then picks a pager page by index and waits for that page's
 * RecyclerView rows before it reads or taps them. The opened helper turns one row tap into a
 * checked Intent. The second test checks the column VIP expiry strip and its renewal intent for
 * two users, and the third checks a portal whose first tab is an about page.
 */
package com.qualalix.menhu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.vip.KaitongvipActivity;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A designer's column pages (articles, library, courses with renewal, gallery) seen by a visitor. */
@RunWith(RobolectricTestRunner.class)
public class PortalColumnsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Taps a row and checks the Intent the portal recorded: its target class and its "id" extra.
     * It returns the Intent so callers can check more extras. Robolectric's getNextStartedActivity
     * only records the Intent and removes it from a queue, so each call must follow exactly one
     * tap, or it will read an earlier tap's Intent.
     */
    private static Intent opened(MenHuDetailsnewActivity portal, View row, Class<?> screen, String id) throws Exception {
        Menhu.tap(row);
        Intent intent = shadowOf(portal).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        return intent;
    }

    @Test
    public void eachColumnListsItsWorksAndOpensThem() throws Exception {
        Menhu.login("13800000002", "654321");
        MenHuDetailsnewActivity portal = Menhu.portal("60", "1");

        RecyclerView articles = Menhu.page(portal, 0).findViewById(R.id.recycler_view);
        // Waiting for the rows comes first because the column loads after the page exists. Without
        // the wait, the count and rowWith could see an empty list.
        Menhu.waitRows(articles, 7);
        assertEquals(7, Menhu.count(articles));
        opened(portal, Menhu.rowWith(articles, "现代简约住宅设计手记"), WenZhangDetailsActivity.class, "620");

        RecyclerView library = Menhu.page(portal, 1).findViewById(R.id.recycler_view);
        Menhu.waitRows(library, 2);
        opened(portal, Menhu.rowWith(library, "现代客厅3D模型"), YunkuDetailsActivity.class, "610");

        // Page index 3 is expected to hold exactly one row, which opens course id 602 in
        // YunkeDetailsActivity, the same screen the course column on page 2 uses.
        RecyclerView loose = Menhu.page(portal, 3).findViewById(R.id.recycler_view);
        Menhu.waitRows(loose, 1);
        assertEquals(1, Menhu.count(loose));
        opened(portal, Menhu.rowWith(loose, "小户型收纳设计课"), YunkeDetailsActivity.class, "602");

        RecyclerView gallery = Menhu.page(portal, 4).findViewById(R.id.recycler_view);
        Menhu.waitRows(gallery, 4);
        // A gallery row passes more than the id. The author id and the picture's width and height
        // travel as String extras, so they are compared as "800" and "600", not as ints.
        Intent picture = opened(portal, Menhu.rowWith(gallery, "现代客厅实景"), YiXiangTuKuDetailsActivity.class, "635");
        assertEquals("u60", picture.getStringExtra("autherid"));
        assertEquals("800", picture.getStringExtra("w"));
        assertEquals("600", picture.getStringExtra("h"));
    }

    @Test
    public void aColumnVipAboutToEndOffersRenewal() throws Exception {
        Menhu.login("13800000002", "654321");
        MenHuDetailsnewActivity portal = Menhu.portal("60", "1");
        View courses = Menhu.page(portal, 2);
        RecyclerView list = courses.findViewById(R.id.recycler_view);
        Menhu.waitRows(list, 2);
        opened(portal, Menhu.rowWith(list, "现代简约客厅软装课"), YunkeDetailsActivity.class, "600");
        // Opening a course does not hide the expiry strip. It stays visible on the courses page
        // with three days left, and its renewal button is tapped next on the same page view.
        assertEquals(View.VISIBLE, courses.findViewById(R.id.viptime_lay).getVisibility());
        assertEquals("您的门户通VIP还有3天到期，", ((TextView) courses.findViewById(R.id.vip_time)).getText().toString());
        Menhu.tap(courses.findViewById(R.id.vip_xufei));
        Intent renew = shadowOf(portal).getNextStartedActivity();
        assertEquals(KaitongvipActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("column_vip", renew.getStringExtra("type"));
        // getIntExtra falls back to 0 when the extra is missing, so expecting 672 proves that the
        // renewal really sent a typeid. The portal-level renewal in PortalHomeTest sends -1 with
        // type "gate_vip" instead.
        assertEquals(672, renew.getIntExtra("typeid", 0));
        assertEquals("60", renew.getStringExtra("uid"));

        View library = Menhu.page(portal, 1);
        // The strip belongs to each page. On the library page (index 1) it stays hidden for the
        // same user.
        assertEquals(View.GONE, library.findViewById(R.id.viptime_lay).getVisibility());

        // A second account opens the same portal and waits for its two course rows. For this login
        // the courses page keeps the strip gone.
        Menhu.login("13800000001", "123456");
        View other = Menhu.page(Menhu.portal("60", "1"), 2);
        Menhu.waitRows(other.findViewById(R.id.recycler_view), 2);
        assertEquals(View.GONE, other.findViewById(R.id.viptime_lay).getVisibility());
    }

    @Test
    public void aCompanyPortalOpensOnItsAboutPage() throws Exception {
        Menhu.login("13800000002", "654321");
        MenHuDetailsnewActivity portal = Menhu.portal("u66", "1");
        // The tab titles are read from the indicator and joined with "|", so both the order and
        // the count of the five tabs are checked, with the about tab first.
        assertEquals("关于|文章|云库|云课|图库", String.join("|", Menhu.texts(portal.findViewById(R.id.magic_indicator))));
        View about = Menhu.page(portal, 0);
        // The about page fills its fields after a load, so the test waits up to 10 s for the
        // address to be non-empty before it compares the field and address texts.
        com.qualalix.Screens.waitUntil(() -> ((TextView) about.findViewById(R.id.dizhi)).getText().length() > 0, 10000);
        assertEquals("室内设计 / 软装", ((TextView) about.findViewById(R.id.lingyu)).getText().toString());
        assertEquals("杭州市西湖区文三路100号", ((TextView) about.findViewById(R.id.dizhi)).getText().toString());
        // The third job row turning visible is the sign that the job list has been applied. Only
        // then is the first job's title read.
        com.qualalix.Screens.waitUntil(() -> about.findViewById(R.id.zhaoping_lay3).getVisibility() == View.VISIBLE, 10000);
        assertEquals("室内设计师", ((TextView) about.findViewById(R.id.zhaoping_zhiwei1)).getText().toString());
        Menhu.waitRows(about.findViewById(R.id.recycler_tj), 3);
        assertEquals(3, Menhu.count(about.findViewById(R.id.recycler_tj)));

        Menhu.login("13800000001", "123456");
        View none = Menhu.page(Menhu.portal("u67", "1"), 0);
        com.qualalix.Screens.waitUntil(() -> ((TextView) none.findViewById(R.id.dizhi)).getText().length() > 0, 10000);
        // For this other portal, the first job row is visible and the second is gone.
        assertEquals(View.VISIBLE, none.findViewById(R.id.zhaoping_lay1).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.zhaoping_lay2).getVisibility());
    }
}
