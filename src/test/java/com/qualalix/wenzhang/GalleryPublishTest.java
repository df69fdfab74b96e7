/*
 * Robolectric tests of publishing gallery images. They reach the publish screen through the main
 * screen's add popup and take each validation toast in turn, filling one missing input after
 * another. They then pick images by handing back a picker result, and check the server records and
 * the grid that follow. The server's pictures array is measured before and after publishing to see
 * what was added, and a guest opening the publish screen is turned away during setup.
 */
package com.qualalix.wenzhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.yixiangtuku.AddYiXiangTuKuActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Publish a set of images from the publish popup; it then leads the gallery grid. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPublishTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Backend and server
     * data.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void publishesImagesThatThenShowInTheGallery() throws Exception {
        User.login("13800000002", "654321");
        // Passes the session that login stored in MainActivity's static fields as extras to the
        // new main screen.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("token", MainActivity.token)
                .putExtra("uid", MainActivity.uid).putExtra("uuid", MainActivity.uuid).putExtra("type", MainActivity.type)).setup().get();
        User.click(main.findViewById(R.id.add));
        User.click(User.popup().findViewById(R.id.add_tuku));
        Activity add = Screens.next(main, 10000);
        assertEquals(AddYiXiangTuKuActivity.class, add.getClass());

        // Refused: no title, fewer than 2 tags, no image.
        View publish = add.findViewById(R.id.fabu);
        // Each tap below comes after one more input is filled in, so the toasts show the order of
        // the checks: title, then tags, then image.
        User.tap(publish, "请输入图片标题！");
        ((EditText) add.findViewById(R.id.title)).setText("奶油风客厅实拍");
        User.tap(publish, "标签至少2个！");
        ViewGroup recommended = add.findViewById(R.id.fl_tj);
        Screens.waitUntil(() -> recommended.getChildCount() == 6, 10000);
        // Tapping a recommended tag adds it to the chosen row; the last child of that row opens a
        // dialog for typing a tag.
        User.click(recommended.getChildAt(3).findViewById(R.id.text));
        ViewGroup chosen = add.findViewById(R.id.fl_add);
        User.click(chosen.getChildAt(chosen.getChildCount() - 1).findViewById(R.id.text));
        // The dialog refuses an empty tag and stays open, so the same latest dialog then gets the
        // text.
        User.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure), "标签不能为空！");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editbq)).setText("奶油风");
        User.click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        // Two chosen tags plus the trailing entry that opens the dialog make 3 children.
        assertEquals(3, chosen.getChildCount());
        User.tap(publish, "请选择上传图片！");

        // Three images from the selector, one taken out again.
        ViewGroup images = add.findViewById(R.id.fl_image);
        // The last image cell starts the picker for a result, which the shadow records so it can
        // be answered below.
        User.click(images.getChildAt(images.getChildCount() - 1).findViewById(R.id.image));
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(User.pictureFile("sofa.png"));
        paths.add(User.pictureFile("rug.png"));
        paths.add(User.pictureFile("lamp.png"));
        // Answers the picker with three file paths under the extra result, the way the image
        // picker returns them.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        // Three images plus the trailing add cell give 4; removing the first image leaves 3 cells,
        // two of them images.
        assertEquals(4, images.getChildCount());
        User.click(images.getChildAt(0).findViewById(R.id.text));
        assertEquals(3, images.getChildCount());

        // Published: uploaded, added, closed.
        int before = backend.server.data.getJSONArray("pictures").size();
        User.tap(publish, "上传成功！");
        assertTrue(add.isFinishing());
        // Two images remain, so two records are appended; the one at before + 1 is the last, and
        // its tags show that the recommended tag picked was 客厅, followed by the typed 奶油风.
        assertEquals(before + 2, backend.server.data.getJSONArray("pictures").size());
        JSONObject last = backend.server.data.getJSONArray("pictures").getJSONObject(before + 1);
        // u2 is the account logged in at the start.
        assertEquals("u2", last.getString("uid"));
        assertEquals("[\"客厅\",\"奶油风\"]", last.getJSONArray("tags").toJSONString());

        // The gallery grid shows both images first, and the search finds them by the new tag.
        Activity list = Robolectric.buildActivity(YiXiangTuKuListActivity.class, new Intent()).setup().get();
        Screens.waitUntil(() -> GalleryListTest.count(list) == 10, 10000);
        RecyclerView grid = list.findViewById(R.id.recyc);
        // Both new records share the title and are the newest, so they fill the first two cells.
        assertTrue(Screens.texts(grid.getChildAt(0)).contains("奶油风客厅实拍"));
        assertTrue(Screens.texts(grid.getChildAt(1)).contains("奶油风客厅实拍"));
        User.click(grid.getChildAt(0));
        Activity detail = Screens.next(list, 10000);
        // The detail of the first new image shows the typed tag as its second tag.
        Screens.waitUntil(() -> "奶油风".equals(((android.widget.TextView) detail.findViewById(R.id.tet2)).getText().toString()), 10000);
    }

    @Test
    public void aGuestCannotPublish() throws Exception {
        User.guest();
        // Built with no extras as a guest, the screen shows a toast and finishes during setup.
        Activity add = Robolectric.buildActivity(AddYiXiangTuKuActivity.class).setup().get();
        assertEquals("需要登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }
}
