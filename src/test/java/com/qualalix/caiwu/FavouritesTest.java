/*
 * Walks the favourites screen reached from the profile tab. It uses Profile's helpers to log in
 * and open it, count and fetch RecyclerView rows, confirm dialogs, and wait for toasts. Pages 0 to
 * 2 of its ViewPager list folders of one kind each, with a count in namber_scj; page 3 groups
 * gallery pictures by month. The tests add, rename and delete folders through the name dialog,
 * open folder item lists and the detail screens they start, and check that uncollecting updates
 * the counts and groups.
 */
package com.qualalix.caiwu;

import static com.qualalix.caiwu.Profile.click;
import static com.qualalix.caiwu.Profile.confirm;
import static com.qualalix.caiwu.Profile.row;
import static com.qualalix.caiwu.Profile.rows;
import static com.qualalix.caiwu.Profile.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.personal.shouchang.ShouChangActivity;
import com.qualalix.ui.personal.shouchang.ShouDetailslistActivity;
import com.qualalix.ui.personal.shouchang.TukuDetailsGridActivity;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** My favourites from the profile tab: folders per kind, the items of a folder, the gallery by time. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    @Rule
    public Backend backend = new Backend();

    /** Page i of the favourites pager, selected, with its first answer shown. */
    private static View page(Activity favourites, int i) throws Exception {
        ViewPager pager = favourites.findViewById(R.id.vievpergar);
        pager.setCurrentItem(i);
        // getItem(i) is expected to return the fragment the pager shows, so its view exists once
        // the page is selected.
        View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        // Only pages 0 to 2 have the namber_scj count. Page 3, the gallery, is returned without
        // waiting, and its callers wait for rows themselves.
        if (i < 3) {
            // A non-empty count means the page's first answer has been shown.
            Screens.waitUntil(() -> ((TextView) v.findViewById(R.id.namber_scj)).getText().length() > 0, 10000);
        }
        return v;
    }

    /** The titles of the folder rows a page shows. */
    private static List<String> folders(View page) throws Exception {
        List<String> names = new ArrayList<>();
        // Titles are collected in row order, so indexOf in folder gives the row's position.
        for (int i = 0; i < rows(page, R.id.recyc); i++) {
            names.add(((TextView) row(page, R.id.recyc, i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    private static View folder(View page, String name) throws Exception {
        // An unknown name gives indexOf -1, which is passed on to row as is.
        return row(page, R.id.recyc, folders(page).indexOf(name));
    }

    /** Types a name into the folder dialog the screen just showed and confirms it. */
    private static void name(String text) {
        // Takes the most recently shown dialog, so this must come right after the click that
        // opened it.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.name)).setText(text);
        click(d.findViewById(R.id.queding));
    }

    @Test
    public void courseFoldersAreListedOnceAddedRenamedAndDeleted() throws Exception {
        // Opens favourites through Profile.open with the seeded account and the person_wdsc entry;
        // get() yields the screen that was started.
        Activity favourites = Profile.open("13800000001", "123456", R.id.person_wdsc).get();
        assertEquals(ShouChangActivity.class, favourites.getClass());
        View courses = page(favourites, 0);
        Profile.settle();
        // The header count becomes the baseline n. It must equal the row count, and the seeded
        // folder 装修课程 must hold 2 items.
        int n = Integer.parseInt(((TextView) courses.findViewById(R.id.namber_scj)).getText().toString());
        assertEquals(n, rows(courses, R.id.recyc));
        assertEquals("2", ((TextView) folder(courses, "装修课程").findViewById(R.id.namber)).getText().toString());

        click(courses.findViewById(R.id.add));
        // The add dialog states the category of the current page in its fenlei line.
        assertEquals("收藏夹所属分类：云课", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.fenlei)).getText().toString());
        // An empty name is submitted first. After settling, the row count must still be n, so no
        // folder was added.
        name("");
        Profile.settle();
        assertEquals(n, rows(courses, R.id.recyc));
        click(courses.findViewById(R.id.add));
        name("配色课程");
        waitForToast("添加成功！");
        // After the success toast the list reloads, so the test waits for n + 1 rows before
        // checking the header. For example, with 3 folders the header must move from "3" to "4".
        Screens.waitUntil(() -> rows(courses, R.id.recyc) == n + 1, 10000);
        assertEquals("" + (n + 1), ((TextView) courses.findViewById(R.id.namber_scj)).getText().toString());

        click(folder(courses, "配色课程").findViewById(R.id.bianji));
        // The edit dialog comes prefilled with the folder's current name.
        assertEquals("配色课程", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name)).getText().toString());
        name("色彩课程");
        waitForToast("编辑成功！");
        Screens.waitUntil(() -> folders(courses).contains("色彩课程"), 5000);

        // Deleting goes through the row's delete control and the confirm dialog. Both counts must
        // return to n, with the renamed folder gone.
        click(folder(courses, "色彩课程").findViewById(R.id.delete));
        confirm();
        waitForToast("删除成功！");
        assertEquals("" + n, ((TextView) courses.findViewById(R.id.namber_scj)).getText().toString());
        assertEquals(n, rows(courses, R.id.recyc));
        assertTrue(!folders(courses).contains("色彩课程"));
    }

    @Test
    public void aFullFirstPageOfFoldersShowsOnce() throws Exception {
        // A second seeded account with a full first page of article folders. The count and the
        // rows must both be exactly 10.
        Activity favourites = Profile.open("13800000100", "123456", R.id.person_wdsc).get();
        View articles = page(favourites, 2);
        // Waits for at least 10 rows, then settles, so a duplicate load would push the rows past
        // 10 before the exact checks.
        Screens.waitUntil(() -> rows(articles, R.id.recyc) >= 10, 10000);
        Profile.settle();
        assertEquals("10", ((TextView) articles.findViewById(R.id.namber_scj)).getText().toString());
        assertEquals(10, rows(articles, R.id.recyc));
    }

    /** Opens the folder row `name` of page i and returns the folder's item list. */
    private static Activity openFolder(Activity favourites, int i, String name) throws Exception {
        View page = page(favourites, i);
        // The count wait in page() says nothing about rows, so the wanted title is waited for
        // separately.
        Screens.waitUntil(() -> folders(page).contains(name), 10000);
        click(folder(page, name));
        // Profile.next gives the screen favourites started. It must be the folder's item list,
        // titled with the folder's name.
        Activity items = Profile.next(favourites).get();
        assertEquals(ShouDetailslistActivity.class, items.getClass());
        Screens.waitUntil(() -> rows(items.getWindow().getDecorView(), R.id.recyc) > 0, 10000);
        assertEquals(name, Profile.text(items, R.id.title));
        return items;
    }

    /** Taps row `position` of a folder's items and returns the screen it asks for. */
    private static Intent openItem(Activity items, int position) throws Exception {
        click(row(items.getWindow().getDecorView(), R.id.recyc, position));
        // Only the intent is returned and the detail screen is never built, so callers check its
        // class name and the id extra.
        return shadowOf(items).getNextStartedActivity();
    }

    @Test
    public void folderItemsOpenTheirDetailScreenAndCanBeRemoved() throws Exception {
        Activity favourites = Profile.open("13800000001", "123456", R.id.person_wdsc).get();
        Activity courses = openFolder(favourites, 0, "装修课程");
        // The course folder holds two items: a free one first, then one whose price shows with two
        // decimals.
        assertEquals(2, rows(courses.getWindow().getDecorView(), R.id.recyc));
        View free = row(courses.getWindow().getDecorView(), R.id.recyc, 0);
        assertEquals("儿童房色彩搭配", ((TextView) free.findViewById(R.id.title)).getText().toString());
        assertEquals("免费", ((TextView) free.findViewById(R.id.price)).getText().toString());
        assertEquals("¥30.00", ((TextView) row(courses.getWindow().getDecorView(), R.id.recyc, 1).findViewById(R.id.price)).getText().toString());
        Intent detail = openItem(courses, 1);
        // Tapping row 1 asks for the course detail screen, passing the item's id as a String
        // extra.
        assertEquals(YunkeDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", detail.getStringExtra("id"));

        // After the confirm dialog and the toast, one row remains.
        click(free.findViewById(R.id.delete));
        confirm();
        waitForToast("取消成功！");
        assertEquals(1, rows(courses.getWindow().getDecorView(), R.id.recyc));
        courses.finish();

        // Page 1 folders lead to library details and page 2 folders to article details, each with
        // its own id.
        Intent library = openItem(openFolder(favourites, 1, "模型素材"), 0);
        assertEquals(YunkuDetailsActivity.class.getName(), library.getComponent().getClassName());
        assertEquals("525", library.getStringExtra("id"));
        Intent article = openItem(openFolder(favourites, 2, "好文收藏"), 0);
        assertEquals(WenZhangDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("544", article.getStringExtra("id"));

        // Opened again after leaving on the article tab, the screen shows courses, and so do their folders.
        favourites.finish();
        Activity again = Robolectric.buildActivity(ShouChangActivity.class).setup().get();
        Intent course = openItem(openFolder(again, 0, "装修课程"), 0);
        assertEquals(YunkeDetailsActivity.class.getName(), course.getComponent().getClassName());
    }

    /** The nested grid of time group `position` of the gallery page. */
    private static RecyclerView group(View gallery, int position) throws Exception {
        // Each gallery row holds its own RecyclerView, also with id recyc, which is found inside
        // that row.
        return row(gallery, R.id.recyc, position).findViewById(R.id.recyc);
    }

    private static View cell(RecyclerView grid, int position) throws Exception {
        // A RecyclerView only has holders for laid-out positions, so the wait lasts until the cell
        // at that position exists.
        Screens.waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null, 5000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void galleryIsGroupedByTimeAndItsFolderOpensFromTheNinthPicture() throws Exception {
        Activity favourites = Profile.open("13800000001", "123456", R.id.person_wdsc).get();
        View gallery = page(favourites, 3);
        // Two time groups are seeded, newest first: April, then March.
        Screens.waitUntil(() -> rows(gallery, R.id.recyc) == 2, 10000);
        View april = row(gallery, R.id.recyc, 0);
        assertEquals("2024.04.01-2024.04.30", ((TextView) april.findViewById(R.id.time)).getText().toString());
        assertEquals("2024.03.01-2024.03.31", ((TextView) row(gallery, R.id.recyc, 1).findViewById(R.id.time)).getText().toString());
        RecyclerView aprilGrid = group(gallery, 0);
        // The April grid shows 9 cells. The ninth cell (position 8) carries the toplay overlay
        // with "+" and the count beyond 8: 10 April pictures give "+2".
        assertEquals(9, aprilGrid.getAdapter().getItemCount());
        View ninth = cell(aprilGrid, 8);
        assertEquals(View.VISIBLE, ninth.findViewById(R.id.toplay).getVisibility());
        assertEquals("+2", ((TextView) ninth.findViewById(R.id.next)).getText().toString());
        // Checked again after the reload, so a rebuilt group must not gain a second decoration.
        assertEquals(1, aprilGrid.getItemDecorationCount());

        click(cell(aprilGrid, 0));
        // The start is read from favourites because the grid lives in its pager. A plain cell
        // opens that picture's detail by id.
        Intent picture = shadowOf(favourites).getNextStartedActivity();
        assertEquals(YiXiangTuKuDetailsActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("945", picture.getStringExtra("id"));

        // The ninth cell opens the whole April group as a folder screen titled with the group's
        // date range.
        click(ninth);
        Activity folder = Profile.next(favourites).get();
        assertEquals(TukuDetailsGridActivity.class, folder.getClass());
        assertEquals("2024.04.01-2024.04.30", Profile.text(folder, R.id.fioldername));
        // The folder starts at 10 pictures; uncollecting its first cell must bring the count to 9
        // right after the toast.
        Profile.waitForText(folder, R.id.tp_num, "10");
        click(cell(folder.findViewById(R.id.recyc), 0).findViewById(R.id.shouchan));
        waitForToast("取消收藏！");
        assertEquals("9", Profile.text(folder, R.id.tp_num));
        folder.finish();

        // Uncollecting in the time list reloads the groups: the March group loses one of its two pictures.
        click(cell(group(gallery, 1), 0).findViewById(R.id.shouchan));
        waitForToast("取消收藏！");
        // March drops from 2 pictures to 1. April's ninth cell now reads "+1", since 9 pictures
        // minus 8 plain cells leaves 1.
        Screens.waitUntil(() -> group(gallery, 1).getAdapter().getItemCount() == 1, 10000);
        assertEquals("+1", ((TextView) cell(group(gallery, 0), 8).findViewById(R.id.next)).getText().toString());
        assertEquals(1, group(gallery, 0).getItemDecorationCount());
        assertEquals(1, group(gallery, 1).getItemDecorationCount());
    }
}
