/*
 * Drives a company portal's first column page while logged in and follows its links to the company
 * detail, to the job list and job details, and to the news list and news details. Each test starts
 * from about(), which opens the portal and waits for that page's data to arrive from the Backend
 * rule's server. It then taps a link and picks up the started screen with Screens.next. Assertions
 * check the texts in the new screen's view tree and the HTML its WebView was given, so the
 * expected strings and row counts are those of the backend's fixture data.
 */
package com.qualalix.menhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.menhu.MHdongtaiDetailsActivity;
import com.qualalix.ui.menhu.MHdongtaiListActivity;
import com.qualalix.ui.menhu.MHguanyiqiyeDetailsActivity;
import com.qualalix.ui.menhu.MHzhaopingDetailsActivity;
import com.qualalix.ui.menhu.MHzhaopingListActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From a company portal's about page: the company detail, its jobs and its news. */
@RunWith(RobolectricTestRunner.class)
public class CompanyPagesTest {
    /**
     * JUnit builds a new test object for each test method, so every test gets its own Backend rule
     * instance.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Detail screens render their rich text through loadDataWithBaseURL, so the shadow's record of
     * the last such call holds the markup the assertions search.
     */
    private static String html(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
    }

    private static View about() throws Exception {
        // The session must be stored before the portal starts so that its requests carry this
        // account's token.
        Menhu.login("13800000002", "654321");
        MenHuDetailsnewActivity portal = Menhu.portal("u66", "1");
        // Column page 0 is the about page; Menhu.page waits until the pager's fragment for that
        // index has a view.
        View about = Menhu.page(portal, 0);
        // Both the address text and the visibility of the first job row are awaited because the
        // tests tap links in both sections, and each is filled only after its data arrives.
        Screens.waitUntil(() -> ((TextView) about.findViewById(R.id.dizhi)).getText().length() > 0
                && about.findViewById(R.id.zhaoping_lay1).getVisibility() == View.VISIBLE, 10000);
        return about;
    }

    @Test
    public void companyDetailShowsItsProfile() throws Exception {
        View about = about();
        // The page view's context is the portal activity, which is the activity that records the
        // screens these links start.
        MenHuDetailsnewActivity portal = (MenHuDetailsnewActivity) about.getContext();
        Menhu.tap(about.findViewById(R.id.qiye_xiangqing));
        // Robolectric records a started activity without showing it, so the portal stays live and
        // later taps on the same about view still work.
        Activity detail = Screens.next(portal, 5000);
        assertEquals(MHguanyiqiyeDetailsActivity.class, detail.getClass());
        String shown = Menhu.text(detail);
        // Menhu.text joins every text of the screen with "|", so each contains() check passes when
        // the phrase appears in any one view.
        assertTrue(shown, shown.contains("杭州栖居设计有限公司") && shown.contains("室内设计 / 软装")
                && shown.contains("杭州市西湖区文三路100号") && shown.contains("栖居设计成立于2012年，专注高端住宅与精品酒店设计。"));
        assertTrue(html(detail), html(detail).contains("团队由三十余名设计师组成") && html(detail).contains("width=\"100%\""));
    }

    @Test
    public void jobListAndJobDetail() throws Exception {
        View about = about();
        MenHuDetailsnewActivity portal = (MenHuDetailsnewActivity) about.getContext();
        // This link opens a single job detail directly, and its title is awaited because the
        // detail is fetched after the screen starts.
        Menhu.tap(about.findViewById(R.id.zhaoping_lay2));
        Activity recommended = Screens.next(portal, 5000);
        assertEquals(MHzhaopingDetailsActivity.class, recommended.getClass());
        Screens.waitUntil(() -> Menhu.texts(recommended).contains("软装设计师"), 10000);

        Menhu.tap(about.findViewById(R.id.zhaopingxingxi));
        Activity jobs = Screens.next(portal, 5000);
        assertEquals(MHzhaopingListActivity.class, jobs.getClass());
        RecyclerView list = jobs.findViewById(R.id.recycler_view);
        // waitRows only guarantees at least four rows; the equality that follows also proves no
        // further page of rows was appended.
        Menhu.waitRows(list, 4);
        assertEquals(4, Menhu.count(list));
        // rowWith matches a row when any of its texts contains the phrase, scrolling each position
        // into view first.
        Menhu.tap(Menhu.rowWith(list, "效果图实习生"));
        // The job detail is started by the list screen, so the list is the activity watched here,
        // not the portal.
        Activity job = Screens.next(jobs, 5000);
        assertEquals(MHzhaopingDetailsActivity.class, job.getClass());
        Screens.waitUntil(() -> Menhu.texts(job).contains("效果图实习生"), 10000);
        String shown = Menhu.text(job);
        assertTrue(shown, shown.contains("150元/天") && shown.contains("实习 | 在校生 | 本科")
                && shown.contains("杭州市西湖区设计大厦8楼") && shown.contains("王女士") && shown.contains("0571-88880653"));
        assertTrue(html(job), html(job).contains("岗位职责：负责效果图实习生相关工作。"));
    }

    @Test
    public void newsListAndNewsDetail() throws Exception {
        View about = about();
        MenHuDetailsnewActivity portal = (MenHuDetailsnewActivity) about.getContext();
        RecyclerView recommended = about.findViewById(R.id.recycler_tj);
        // The recommended news list on the about page loads on its own, so its three rows are
        // awaited before searching them.
        Menhu.waitRows(recommended, 3);
        Menhu.tap(Menhu.rowWith(recommended, "春季设计沙龙报名开启"));
        Activity first = Screens.next(portal, 5000);
        assertEquals(MHdongtaiDetailsActivity.class, first.getClass());
        assertTrue(Menhu.texts(first).contains("春季设计沙龙报名开启"));

        Menhu.tap(about.findViewById(R.id.qiyedongtai));
        Activity news = Screens.next(portal, 5000);
        assertEquals(MHdongtaiListActivity.class, news.getClass());
        RecyclerView list = news.findViewById(R.id.recycler_view);
        Menhu.waitRows(list, 3);
        assertEquals(3, Menhu.count(list));
        Menhu.tap(Menhu.rowWith(list, "栖居设计荣获年度住宅设计奖"));
        Activity item = Screens.next(news, 5000);
        assertEquals(MHdongtaiDetailsActivity.class, item.getClass());
        assertTrue(Menhu.texts(item).contains("栖居设计荣获年度住宅设计奖"));
        assertTrue(html(item), html(item).contains("详情请关注公司动态。"));
    }
}
