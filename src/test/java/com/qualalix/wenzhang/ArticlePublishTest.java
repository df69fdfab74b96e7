package com.qualalix.wenzhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.wenzhang.FaBuNextWenZhangActivity;
import com.qualalix.ui.wenzhang.FaBuWenZhangActivity;
import com.qualalix.ui.wenzhang.WenZhangListActivity;
import com.qualalix.ui.wenzhang.richeditor.RichEditor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;

/** Write an article from the publish popup, in two steps, and find it in the article list. */
@RunWith(RobolectricTestRunner.class)
public class ArticlePublishTest {
    @Rule
    public Backend backend = new Backend();

    /** Picks one picture in the image selector the screen started. */
    static void pickPicture(Activity screen, String file) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
    }

    /**
     * Opens the wheel popup and chooses the named row. The rows come from a request the screen makes when it
     * opens; until they have arrived the popup is empty, and a user closes it and opens it again.
     */
    static void choose(View opener, String name) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            User.click(opener);
            ListView wheel = User.popup().findViewById(R.id.loop);
            for (int i = 0; i < wheel.getAdapter().getCount(); i++) {
                if (name.equals(wheel.getAdapter().getItem(i))) {
                    wheel.performItemClick(null, i, i);
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + name);
            }
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
            Thread.sleep(100);
        }
    }

    @Test
    public void writesAndPublishesAnArticleThatShowsInTheList() throws Exception {
        User.login("13800000001", "123456");
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("token", MainActivity.token)
                .putExtra("uid", MainActivity.uid).putExtra("uuid", MainActivity.uuid).putExtra("type", MainActivity.type)).setup().get();
        User.click(main.findViewById(R.id.add));
        User.click(User.popup().findViewById(R.id.add_wenzhang));
        Activity write = Screens.next(main, 10000);
        assertEquals(FaBuWenZhangActivity.class, write.getClass());

        // Step 1 refuses missing input, in order.
        View next = write.findViewById(R.id.next);
        User.tap(next, "文章标题不能为空！");
        ((EditText) write.findViewById(R.id.biaoti)).setText("我的原木风小家");
        User.tap(next, "文章说明不能为空！");
        ((EditText) write.findViewById(R.id.wenzhangshuoming)).setText("六十平米的改造记录");
        User.tap(next, "文章内容不能为空！");

        // The editor page loads; the formatting bar shows while it has focus.
        RichEditor editor = write.findViewById(R.id.rich_editor);
        ShadowWebView page = shadowOf(editor);
        page.getWebViewClient().onPageFinished(editor, page.getLastLoadedUrl());
        // A tap focuses the editor. The WebView host here lays out no WebView, so nothing can take
        // focus by a tap; the focus change the tap brings is given to the editor's listener.
        editor.getOnFocusChangeListener().onFocusChange(editor, true);
        assertEquals(View.VISIBLE, write.findViewById(R.id.foot_lay).getVisibility());
        User.click(write.findViewById(R.id.text_chose));
        assertEquals(View.VISIBLE, write.findViewById(R.id.set_lay).getVisibility());
        // The user types; the page reports the body through its script bridge.
        Object bridge = page.getJavascriptInterface("AndroidRE");
        Method onTextChange = bridge.getClass().getMethod("onTextChange", String.class);
        onTextChange.setAccessible(true);
        onTextChange.invoke(bridge, "<p>客厅用了<b>原木</b>和白墙。</p>");
        Screens.waitUntil(() -> editor.getHtml() != null, 5000);
        User.click(write.findViewById(R.id.s_r1));
        assertEquals("RE.setBold();", page.getLastEvaluatedJavascript());
        User.click(write.findViewById(R.id.ts1));
        assertEquals("RE.setHeading('1');", page.getLastEvaluatedJavascript());
        assertEquals(write.getResources().getColor(R.color.dabiao_s), ((TextView) write.findViewById(R.id.ts1)).getCurrentTextColor());
        User.click(write.findViewById(R.id.c_r2));
        assertTrue(page.getLastEvaluatedJavascript().startsWith("RE.setTextColor('#"));

        // A picture from the selector is uploaded and inserted into the body.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        User.click(write.findViewById(R.id.pic_chose));
        pickPicture(write, User.pictureFile("living.png"));
        Screens.waitUntil(() -> "插入成功！".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(editor.getHtml().startsWith("<p>客厅用了<b>原木</b>和白墙。</p><img src=\"http://127.0.0.1:"));
        assertTrue(editor.getHtml().contains("/upload/"));

        User.click(next);
        Activity step2 = Screens.next(write, 10000);
        assertEquals(FaBuNextWenZhangActivity.class, step2.getClass());
        ViewGroup recommended = step2.findViewById(R.id.fl_tj);
        Screens.waitUntil(() -> recommended.getChildCount() == 8, 10000);

        // Step 2 refuses: no type, no column, fewer than 2 tags, no cover.
        View publish = step2.findViewById(R.id.next);
        User.tap(publish, "请选择类型！");
        choose(step2.findViewById(R.id.leixing_chose), "案例");
        assertEquals("案例", ((TextView) step2.findViewById(R.id.leixing_chose)).getText().toString());
        User.tap(publish, "请选择栏目！");
        choose(step2.findViewById(R.id.lanmu_chose), "案例分享");
        User.tap(publish, "标签至少2个！");
        User.click(recommended.getChildAt(0).findViewById(R.id.text));
        User.tap(recommended.getChildAt(0).findViewById(R.id.text), "不能重复添加标签~");
        ViewGroup chosen = step2.findViewById(R.id.fl_add);
        User.click(chosen.getChildAt(chosen.getChildCount() - 1).findViewById(R.id.text));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editbq)).setText("原木");
        User.click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        assertEquals(3, chosen.getChildCount());
        // At most six tags; a chosen tag's × takes it out again.
        for (int i = 1; i <= 4; i++) {
            User.click(recommended.getChildAt(i).findViewById(R.id.text));
        }
        User.tap(recommended.getChildAt(5).findViewById(R.id.text), "最多只能6个标签~");
        User.click(chosen.getChildAt(0).findViewById(R.id.delete));
        assertEquals(6, chosen.getChildCount());
        User.tap(publish, "请选择上传图片！");
        User.click(step2.findViewById(R.id.pic));
        pickPicture(step2, User.pictureFile("cover.png"));

        // Publish: the cover is uploaded, the article added; both steps close.
        User.tap(publish, "上传成功！");
        assertTrue(step2.isFinishing());
        assertTrue(write.isFinishing());

        // The article list shows it first (newest), and the detail shows the body written.
        Activity list = Robolectric.buildActivity(WenZhangListActivity.class, new Intent()).setup().get();
        RecyclerView grid = list.findViewById(R.id.recyclist);
        Screens.waitUntil(() -> ((RecyclerArrayAdapter<?>) grid.getAdapter()).getCount() > 0, 10000);
        assertTrue(Screens.texts(grid.getChildAt(0)).contains("         我的原木风小家"));
        User.click(grid.getChildAt(0));
        Activity detail = Screens.next(list, 10000);
        Screens.waitUntil(() -> shadowOf((android.webkit.WebView) detail.findViewById(R.id.content)).getLastLoadDataWithBaseURL() != null, 10000);
        String html = shadowOf((android.webkit.WebView) detail.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("客厅用了<b>原木</b>和白墙。"));
        assertTrue(html.contains("/upload/"));
        ViewGroup tags = detail.findViewById(R.id.fl_tj);
        Screens.waitUntil(() -> tags.getChildCount() == 5, 10000);
    }

    @Test
    public void aGuestCannotWrite() throws Exception {
        User.guest();
        Activity write = Robolectric.buildActivity(FaBuWenZhangActivity.class).setup().get();
        assertEquals("需要登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(write.isFinishing());
    }
}
