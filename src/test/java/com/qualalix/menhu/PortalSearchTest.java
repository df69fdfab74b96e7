/*
 * Covers search inside a portal: MHSerchActivity, where the key is typed, and MHSerchMainActivity,
 * which shows results on four pager pages. The flow is always portal, then entry, then results.
 * entry taps the portal's search bar, search types a key and taps the button, and opens taps a
 * result row and checks the recorded Intent. Page indexes map to courses (0), library (1),
 * articles (2) and gallery (3). The second test runs as a portal's owner, where gallery hits carry
 * an edit button, and then checks that a key with no matches shows the empty state on every page.
 */
package com.qualalix.menhu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.menhu.BianJiYiXiangTuKuActivity;
import com.qualalix.ui.menhu.MHSerchActivity;
import com.qualalix.ui.menhu.MHSerchMainActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search inside a portal: the entry screen and the four result tabs. */
@RunWith(RobolectricTestRunner.class)
public class PortalSearchTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Taps the portal's search bar and casts the next activity that appears within 5 s to the
     * entry screen.
     */
    private static MHSerchActivity entry(MenHuDetailsnewActivity portal) throws Exception {
        Menhu.tap(portal.findViewById(R.id.serchly));
        return (MHSerchActivity) Screens.next(portal, 5000);
    }

    /**
     * The button label follows the box: it reads 取消 while the box is empty and 搜索 once it has
     * text. So the key is set before the tap, and that tap runs the search.
     */
    private static MHSerchMainActivity search(MHSerchActivity entry, String key) throws Exception {
        ((EditText) entry.findViewById(R.id.serch_context)).setText(key);
        Menhu.pause();
        Menhu.tap(entry.findViewById(R.id.serch_text));
        return (MHSerchMainActivity) Screens.next(entry, 5000);
    }

    /**
     * Taps one row on the given results page and checks the target screen and its "id" extra. Like
     * the column helper, each call must consume exactly one recorded Intent.
     */
    private static void opens(Activity results, int tab, String row, Class<?> screen, String id) throws Exception {
        RecyclerView list = Menhu.page(results, tab).findViewById(R.id.recyc);
        Menhu.tap(Menhu.rowWith(list, row));
        Intent intent = shadowOf(results).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }

    @Test
    public void aKeyFindsThePortalsWorksInEachTabAndEachOpens() throws Exception {
        Menhu.login("13800000002", "654321");
        MHSerchActivity entry = entry(Menhu.portal("60", "1"));
        TextView go = entry.findViewById(R.id.serch_text);
        EditText box = entry.findViewById(R.id.serch_context);
        assertEquals("取消", go.getText().toString());
        // A search from the keyboard with an empty box is refused with a toast, and no results
        // screen opens.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Menhu.waitToast("请输入你要搜索的内容！");
        box.setText("北欧");
        assertEquals("搜索", go.getText().toString());
        Menhu.pause();
        Menhu.tap(entry.findViewById(R.id.serch_image));
        // The clear icon empties the box, and the button label goes back to 取消.
        assertEquals("", box.getText().toString());
        assertEquals("取消", go.getText().toString());

        MHSerchMainActivity results = search(entry, "现代");
        assertEquals("现代", ((TextView) results.findViewById(R.id.serch_context)).getText().toString());
        opens(results, 0, "现代简约客厅软装课", YunkeDetailsActivity.class, "600");
        opens(results, 1, "现代客厅3D模型", YunkuDetailsActivity.class, "610");
        // The articles page is expected to hold exactly two hits for this key. The test waits for
        // them first because the page loads on its own.
        RecyclerView articles = Menhu.page(results, 2).findViewById(R.id.recyc);
        Menhu.waitRows(articles, 2);
        assertEquals(2, Menhu.count(articles));
        opens(results, 2, "小户型的现代收纳", WenZhangDetailsActivity.class, "623");
        opens(results, 3, "现代厨房实景", YiXiangTuKuDetailsActivity.class, "637");
    }

    @Test
    public void onMyOwnPortalGalleryHitsCanBeEditedAndAMissShowsNothing() throws Exception {
        Menhu.login("13800000060", "123456");
        // Owner login, with the owner's uid and type "0". Only here does the gallery hit show a
        // bianji button.
        MenHuDetailsnewActivity own = Menhu.portal(MainActivity.uid, "0");
        MHSerchMainActivity results = search(entry(own), "现代");
        View hit = Menhu.rowWith(Menhu.page(results, 3).findViewById(R.id.recyc), "现代客厅实景");
        Menhu.tap(hit.findViewById(R.id.bianji));
        Intent edit = shadowOf(results).getNextStartedActivity();
        assertEquals(BianJiYiXiangTuKuActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("635", edit.getStringExtra("id"));
        // The editor gets the picture's id and its tags as one comma-joined string.
        assertEquals("现代,客厅", edit.getStringExtra("tag"));

        MHSerchMainActivity none = search(entry(own), "没有这个词");
        // page is declared inside the loop, so each lambda captures its own page. Each of the four
        // pages gets up to 10 s to show nodatalay.
        for (int tab = 0; tab < 4; tab++) {
            View page = Menhu.page(none, tab);
            Screens.waitUntil(() -> page.findViewById(R.id.nodatalay).getVisibility() == View.VISIBLE, 10000);
        }
    }
}
