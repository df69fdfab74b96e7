/*
 * Tests the image editor reached from the owner's own portal gallery: editing the title and tags
 * with their validation toasts, deleting an image, the six-tag limit, and an expired token.
 * Robolectric only records the activity a tap starts, so the editor is built by hand from the
 * intent the gallery's edit mark asked for. Its result is then passed back to the portal with
 * receiveResult so the gallery reloads. Every outcome is checked both on screen and in the fake
 * server's data, read through picture().
 */
package com.qualalix.menhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.menhu.BianJiYiXiangTuKuActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My own portal's gallery (from 我的 → 作品): edit an image's title and tags, or delete it. */
@RunWith(RobolectricTestRunner.class)
public class GalleryEditTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Searches the server's "pictures" array by id; returns null when no entry matches, which the
     * delete test relies on.
     */
    private JSONObject picture(String id) {
        for (Object o : backend.server.data.getJSONArray("pictures")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static RecyclerView gallery(MenHuDetailsnewActivity own) throws Exception {
        // Column page 4 is the gallery; four rows is the number of images this account has in the
        // fixtures.
        RecyclerView list = Menhu.page(own, 4).findViewById(R.id.recycler_view);
        Menhu.waitRows(list, 4);
        return list;
    }

    /** Taps the edit mark of an image and brings up the editor it asks for. */
    private static Intent edit(MenHuDetailsnewActivity own, String title) throws Exception {
        // The tap goes to the edit mark inside the row, not to the row itself.
        Menhu.tap(Menhu.rowWith(gallery(own), title).findViewById(R.id.bianji));
        // Pops the intent the tap asked to start; Robolectric gives null if nothing was started.
        return shadowOf(own).getNextStartedActivity();
    }

    private static BianJiYiXiangTuKuActivity editor(Intent intent) {
        // setup() runs create, start and resume, so the editor has filled its title and tag views
        // from the intent's extras.
        return Robolectric.buildActivity(BianJiYiXiangTuKuActivity.class, intent).setup().get();
    }

    private static ViewGroup tags(Activity editor) {
        // Each tag occupies two views (its text and a × mark) and the add chip comes last, so the
        // last child is always the add button.
        return editor.findViewById(R.id.fl_add);
    }

    private static void addTyped(Activity editor, String tag) throws Exception {
        ViewGroup tags = tags(editor);
        Menhu.tap(tags.getChildAt(tags.getChildCount() - 1).findViewById(R.id.text));
        // The add chip opens a dialog, and the latest dialog is the one just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editbq)).setText(tag);
        Menhu.tap(dialog.findViewById(R.id.sure));
    }

    @Test
    public void editTitleAndTagsThenTheGalleryShowsThem() throws Exception {
        MainActivity main = Menhu.main("13800000060", "123456");
        Menhu.tap(main.findViewById(R.id.main_tab_lay4));
        Menhu.tap(main.findViewById(R.id.lay_zp));
        MenHuDetailsnewActivity own = Menhu.loaded((MenHuDetailsnewActivity) Screens.next(main, 5000));
        // Type "0" marks the portal as the viewer's own, which is where the edit marks are.
        assertEquals("0", own.getIntent().getStringExtra("type"));
        Intent request = edit(own, "现代客厅实景");
        assertEquals("635", request.getStringExtra("id"));
        BianJiYiXiangTuKuActivity editor = editor(request);
        EditText title = editor.findViewById(R.id.title);
        assertEquals("现代客厅实景", title.getText().toString());
        // Two tags give five texts: each tag followed by its ×, then the add chip.
        assertEquals("客厅|×|现代|×|+ 添加标签", String.join("|", Menhu.texts(tags(editor))));

        // Deleting the first tag leaves one, so saving must be refused with the at-least-two-tags
        // toast.
        Menhu.tap(tags(editor).getChildAt(0).findViewById(R.id.delete));
        Menhu.tap(editor.findViewById(R.id.wanchen));
        Menhu.waitToast("标签至少2个！");
        // An empty tag is refused and the dialog stays open, which is why the next step types into
        // the same latest dialog.
        addTyped(editor, "");
        Menhu.waitToast("标签不能为空！");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editbq)).setText("现代");
        Menhu.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        Menhu.waitToast("不能重复添加标签~");
        ShadowDialog.getLatestDialog().dismiss();
        addTyped(editor, "原木");
        ViewGroup recommended = editor.findViewById(R.id.fl_tj);
        // The recommended tags arrive from the server, so at least two must be present before
        // child 1 is tapped.
        Screens.waitUntil(() -> recommended.getChildCount() > 1, 10000);
        Menhu.tap(recommended.getChildAt(1).findViewById(R.id.text));
        // New tags go in front: after the delete only one tag remains, typing one gives two, and
        // tapping the recommended one puts it first, giving three tags.
        assertEquals("北欧|×|原木|×|现代|×|+ 添加标签", String.join("|", Menhu.texts(tags(editor))));
        title.setText("");
        Menhu.tap(editor.findViewById(R.id.wanchen));
        Menhu.waitToast("请输入图片标题！");

        title.setText("现代客厅一角");
        Menhu.tap(editor.findViewById(R.id.wanchen));
        Menhu.waitToast("修改成功！");
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The server stores the tags in the reverse of their on-screen order.
        assertEquals("现代客厅一角", picture("635").getString("title"));
        assertEquals("[\"现代\",\"原木\",\"北欧\"]", picture("635").getJSONArray("tags").toJSONString());

        // Hands the editor's OK result to the portal as if the editor had returned; rowWith then
        // waits until the reloaded gallery shows the new title.
        shadowOf(own).receiveResult(request, Activity.RESULT_OK, null);
        Menhu.rowWith(gallery(own), "现代客厅一角");
    }

    @Test
    public void deleteRemovesTheImage() throws Exception {
        Menhu.login("13800000060", "123456");
        // After login MainActivity.uid holds this account's id, and type "0" opens it as its own
        // portal.
        MenHuDetailsnewActivity own = Menhu.portal(MainActivity.uid, "0");
        Intent request = edit(own, "书房一角");
        BianJiYiXiangTuKuActivity editor = editor(request);
        Menhu.tap(editor.findViewById(R.id.shanchu));
        Menhu.waitToast("删除成功！");
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The deleted image is the fixture with id 638, and it must be gone from the server data.
        assertNull(picture("638"));
        shadowOf(own).receiveResult(request, Activity.RESULT_OK, null);
        RecyclerView list = Menhu.page(own, 4).findViewById(R.id.recycler_view);
        // The reloaded gallery must drop from four rows to three.
        Screens.waitUntil(() -> Menhu.count(list) == 3, 10000);
    }

    @Test
    public void atMostSixTagsAndAStaleLoginIsSentToLogIn() throws Exception {
        Menhu.login("13800000060", "123456");
        // The extras mimic what the gallery passes: the picture id, its title, its tags joined by
        // commas, and a category id.
        BianJiYiXiangTuKuActivity editor = Menhu.start(BianJiYiXiangTuKuActivity.class,
                "id", "636", "title", "北欧卧室实景", "tag", "北欧,卧室", "cate_id", "1");
        for (String tag : new String[]{"原木", "软装", "灯光", "收纳"}) {
            addTyped(editor, tag);
        }
        // Two starting tags plus four typed ones make six, and 6 × 2 views + 1 add chip = 13
        // texts.
        assertEquals(13, Menhu.texts(tags(editor)).size());
        ViewGroup tags = tags(editor);
        // A seventh tag through the add chip is refused with the six-tag limit toast.
        Menhu.tap(tags.getChildAt(tags.getChildCount() - 1).findViewById(R.id.text));
        Menhu.waitToast("最多只能6个标签~");
        ViewGroup recommended = editor.findViewById(R.id.fl_tj);
        Screens.waitUntil(() -> recommended.getChildCount() > 2, 10000);
        Menhu.tap(recommended.getChildAt(2).findViewById(R.id.text));
        // A recommended tag is refused as well, so the count stays at 13.
        assertEquals(13, Menhu.texts(tags(editor)).size());

        // The backend rejects this token, so the app must show the login-expired toast, start
        // LoginActivity and clear the stored token without changing the title.
        MainActivity.token = "stale";
        Menhu.tap(editor.findViewById(R.id.wanchen));
        Menhu.waitToast("登录失效，请重新登录！");
        assertEquals(LoginActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MainActivity.token);
        assertEquals("北欧卧室实景", picture("636").getString("title"));
    }
}
