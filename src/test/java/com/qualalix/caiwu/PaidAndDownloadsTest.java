/*
 * Robolectric tests for the paid-content screen and the download list reached from the profile
 * tab. The first test reads each pager page of the paid screen and checks that tapping a row
 * starts the matching detail screen with the item's id. The second binds FileDownloader's service,
 * runs one real download from the Backend server, and stores download records through
 * DataBaseTool. It then opens the download list and deletes both entries, checking the rows, the
 * file, the database and the downloader's status after each delete. A completion listener writes
 * the finished state into the record, and a polling loop drives the main looper until that write
 * has happened.
 */
package com.qualalix.caiwu;

import static com.qualalix.caiwu.Profile.click;
import static com.qualalix.caiwu.Profile.row;
import static com.qualalix.caiwu.Profile.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.qualalix.Backend;
import com.qualalix.GateApplication;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.dabe.XiaZaiData;
import com.qualalix.greendao.DataBaseTool;
import com.qualalix.ui.personal.wodecangku.WoDeCangKuActivity;
import com.qualalix.ui.personal.xiazai.XiazailistNew2Activity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** My paid courses and library works, and the download records, from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class PaidAndDownloadsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * The page's view is read right after selection, so getItem(i) must already have one, or rows
     * fails with a null view; the wait covers only the list answer, at least one row.
     */
    private static View tab(Activity a, int i) throws Exception {
        ViewPager pager = a.findViewById(R.id.vievpergar);
        pager.setCurrentItem(i);
        View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        Screens.waitUntil(() -> rows(v, R.id.recyc) > 0, 10000);
        return v;
    }

    /**
     * Reads text from a row view, whereas Profile.text reads it from an activity.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void paidCoursesAndLibraryWorksOpenTheirDetailScreens() throws Exception {
        Activity paid = Profile.open("13800000001", "123456", R.id.person_wdzs).get();
        assertEquals(WoDeCangKuActivity.class, paid.getClass());
        View courses = tab(paid, 0);
        assertEquals(2, rows(courses, R.id.recyc));
        View course = row(courses, R.id.recyc, 0);
        assertEquals("日式原木卧室改造", text(course, R.id.title));
        assertEquals("课程简介：日式原木卧室改造", text(course, R.id.content));
        assertEquals("￥30.00", text(course, R.id.price));
        // Only the prefix of the time is checked, so the day of the month is left free.
        assertTrue(text(course, R.id.time).startsWith("2024-04-0"));
        // The play marker bofang shows on course rows but is gone on library works.
        assertEquals(View.VISIBLE, course.findViewById(R.id.bofang).getVisibility());
        click(course);
        // getNextStartedActivity removes the intent it returns, so the intent read after the
        // second click belongs to that click.
        Intent detail = shadowOf(paid).getNextStartedActivity();
        assertEquals(YunkeDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", detail.getStringExtra("id"));

        View works = tab(paid, 1);
        assertEquals(2, rows(works, R.id.recyc));
        View work = row(works, R.id.recyc, 0);
        assertEquals("灯具模型包", text(work, R.id.title));
        assertEquals(View.GONE, work.findViewById(R.id.bofang).getVisibility());
        click(work);
        detail = shadowOf(paid).getNextStartedActivity();
        assertEquals(YunkuDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("522", detail.getStringExtra("id"));
    }

    /** Binds FileDownloader's download service as the device would (Robolectric creates no bound service by itself). */
    private static void downloadService() {
        // Robolectric's bindService only connects intents registered this way, so a service is
        // built, created and asked for its binder for exactly this intent.
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
    }

    /** A download record of the user, as a download of a course file keeps it. */
    private static XiaZaiData record(int taskId, String url, String path, String name, int size) {
        // The record id is the downloader's task id, so Searchdatafordownid(task.getId()) finds it
        // again; uid 1 is the user that getAllTasksbid(1) reads back.
        XiaZaiData d = new XiaZaiData();
        d.setId(taskId);
        d.setUid(1);
        d.setUrl(url);
        d.setPath(path);
        d.setName(name);
        d.setJiesao("课程资料：" + name);
        d.setBeiyon1(url);
        d.setTotal(size);
        d.setSoray(0);
        // biaoji starts at 3; the completion listener sets it to 1, and the loop below waits for
        // that value.
        d.setBiaoji(3);
        DataBaseTool.insertdata(d);
        return d;
    }

    @Test
    public void downloadRecordsShowTheirProgressAndAreDeleted() throws Exception {
        downloadService();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "xiazai");
        String url = backend.server.baseUrl() + "img/course502_material.png";
        String path = new File(dir, "course502_material.png").getPath();
        // The task is created with its path so its id is fixed before the record is written.
        BaseDownloadTask task = FileDownloader.getImpl().create(url).setPath(path);
        XiaZaiData done = record(task.getId(), url, path, "日式原木卧室改造", 0);
        task.setListener(new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask t) {
                // Size and progress are both taken from the finished file, so the list later shows
                // the same byte count on both sides.
                done.setTotal((int) new File(path).length());
                done.setSoray(done.getTotal());
                done.setBiaoji(1);
                DataBaseTool.insertdata(done);
            }
        }).start();
        // Each turn re-reads the record from the database; 500 turns of about 20 ms bound the wait
        // at roughly 10 s.
        for (int i = 0; i < 500 && DataBaseTool.Searchdatafordownid(task.getId()).get(0).getBiaoji() != 1; i++) {
            // FileDownloader hands its callbacks to the main thread in batches, 10 ms apart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // idleFor only moves the looper's clock, so a real sleep gives the download thread
            // time to work.
            Thread.sleep(10);
        }
        assertEquals(FileDownloadStatus.completed, FileDownloader.getImpl().getStatus(task.getId(), path));
        int size = (int) new File(path).length();
        assertTrue(size > 0);
        String laterUrl = backend.server.baseUrl() + "img/course504_material.png";
        String laterPath = new File(dir, "course504_material.png").getPath();
        // This task is only created for its id and never started, so its record stays at 0 bytes
        // out of 2048, which the list shows as 2.00KB.
        record(FileDownloader.getImpl().create(laterUrl).setPath(laterPath).getId(), laterUrl, laterPath, "厨房收纳动线设计", 2048);

        Activity downloads = Profile.open("13800000001", "123456", R.id.person_xzzx).get();
        assertEquals(XiazailistNew2Activity.class, downloads.getClass());
        ViewGroup list = downloads.findViewById(R.id.viewlay);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("日式原木卧室改造", text(first, R.id.title));
        assertEquals("课程资料：日式原木卧室改造", text(first, R.id.jiesao));
        assertEquals("已完成", text(first, R.id.sudu));
        // With soray equal to total, progress text reads the file size twice, e.g. 512B/512B for a
        // 512-byte file.
        assertEquals(size + "B/" + size + "B", text(first, R.id.jindu));
        ProgressBar bar = first.findViewById(R.id.jindu_loading);
        assertEquals(bar.getMax(), bar.getProgress());
        View second = list.getChildAt(1);
        assertEquals("已暂停", text(second, R.id.sudu));
        assertEquals("0B/2.00KB", text(second, R.id.jindu));

        ShadowToast.reset();
        // The delete takes effect at once: the row, the downloaded file, the record and the
        // downloader's status, which reads 0, are all gone.
        click(first.findViewById(R.id.shanchu));
        assertEquals(1, list.getChildCount());
        assertEquals("厨房收纳动线设计", text(list.getChildAt(0), R.id.title));
        assertFalse(new File(path).exists());
        assertTrue(DataBaseTool.Searchdatafordownid(task.getId()).isEmpty());
        assertEquals(0, FileDownloader.getImpl().getStatus(task.getId(), path));

        click(list.getChildAt(0).findViewById(R.id.shanchu));
        assertEquals(0, list.getChildCount());
        // After the second delete no record of uid 1 remains.
        assertTrue(GateApplication.dbController.getAllTasksbid(1).isEmpty());
    }
}
