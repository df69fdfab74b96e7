/*
 * Tests the account settings screen (ZhanghaoshezhiActivity), reached from the fourth main tab by
 * one test account. The helpers share one ActivityController field: open sets it, edit taps a row
 * and returns the editor that opened, and done taps the editor's button, waits for its toast and
 * returns to the settings. So open must run before edit or done. Changes are checked both on the
 * screen and in the Backend server's JSON data, through me and mailedCode. The two logout tests
 * first write saved credentials into the "userinfo" preferences, so that clearing the password can
 * be seen.
 */
package com.qualalix.personal;

import static com.qualalix.personal.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.UserModle;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.zhanhaoshezhi.ZhanghaoshezhiActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Account settings (账号设置) from the profile, as 13800000116: e-mail zhang@example.com, QQ and WeChat bound,
 * Weibo not. Each editor saves to the backend and the settings show the new value when they come back.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    private static final String TEL = "13800000116";

    @Rule
    public Backend backend = new Backend();

    /**
     * Controller of the settings screen, set by open. edit and done take the live activity from
     * it, so they fail if open has not run.
     */
    private ActivityController<? extends Activity> settings;

    /**
     * Opens the settings and waits for the user name to load. The field checks in the tests rely
     * on that first load.
     */
    private Activity open() throws Exception {
        settings = Ui.open(TEL, R.id.main_tab_lay4, R.id.person_zhsz);
        Activity screen = settings.get();
        assertEquals(ZhanghaoshezhiActivity.class, screen.getClass());
        Ui.waitForText(screen, R.id.yonhuming, "账号测试小张");
        return screen;
    }

    /** Taps a row of the settings: the editor it opens. */
    private Activity edit(int row) throws Exception {
        Ui.click(settings.get(), row);
        return Ui.next(settings.get()).get();
    }

    /** Taps the editor's button, waits for its toast and comes back to the settings (which reload). */
    private void done(Activity editor, int button, String toast) throws Exception {
        // Resets the toasts first, so that waitForToast cannot match an identical toast left from
        // an earlier editor.
        ShadowToast.reset();
        Ui.click(editor, button);
        Ui.waitForToast(toast);
        assertTrue(editor.isFinishing());
        Ui.back(settings, editor);
    }

    /**
     * The backend's record for TEL, found by a linear scan of "users". It returns null when the
     * user is missing, so callers would then fail with a NullPointerException.
     */
    private JSONObject me() {
        for (Object o : backend.server.data.getJSONArray("users")) {
            if (TEL.equals(((JSONObject) o).getString("tel"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void nameBioAndAddressAreEdited() throws Exception {
        Activity screen = open();
        assertEquals("116", text(screen, R.id.UID));
        // The number is shown with its middle four digits masked.
        assertEquals("138****0116", text(screen, R.id.shoujihao));
        assertEquals("zhang@example.com", text(screen, R.id.youxiang));
        assertEquals("北京市 北京市 海淀区", text(screen, R.id.suozaidizhi));
        assertEquals("中关村大街1号", text(screen, R.id.xiangxidizhi));
        assertEquals("小张的QQ", text(screen, R.id.QQ));
        assertEquals("未绑定", text(screen, R.id.weibo));
        // Weibo is unbound, so its row is disabled. The QQ test later shows the same rule for QQ.
        assertFalse(screen.findViewById(R.id.lay_weibo).isEnabled());

        Activity name = edit(R.id.lay_yonhuming);
        Ui.type(name.getWindow().getDecorView(), R.id.shuru, "张");
        // A single character leaves the confirm button disabled. The longer name typed next
        // enables it.
        assertFalse(name.findViewById(R.id.queding).isEnabled());
        Ui.type(name.getWindow().getDecorView(), R.id.shuru, "小张改名了");
        done(name, R.id.queding, "修改成功！");
        Ui.waitForText(screen, R.id.yonhuming, "小张改名了");

        Activity bio = edit(R.id.lay_jianjie);
        Ui.type(bio.getWindow().getDecorView(), R.id.shuru, "喜欢现代简约和原木风格");
        done(bio, R.id.queding, "修改成功！");
        Activity address = edit(R.id.lay_xiangxidizhi);
        Ui.type(address.getWindow().getDecorView(), R.id.shuru, "学院路2号");
        done(address, R.id.queding, "修改成功！");
        Ui.waitForText(screen, R.id.xiangxidizhi, "学院路2号");
        assertEquals("喜欢现代简约和原木风格", text(screen, R.id.jianjie));
    }

    @Test
    public void areaFromThePickerAndAvatarFromTheGallery() throws Exception {
        Activity screen = open();
        Ui.click(screen, R.id.lay_suozaidizhi);
        // Accepts the picker's preselected area with the positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.waitForText(screen, R.id.suozaidizhi, "四川省成都市温江区");
        // The screen shows the area with no spaces, while the backend stores it with spaces
        // between the levels.
        assertEquals("四川省 成都市 温江区", me().getString("area"));

        // Permissions are granted before the tap, so the avatar menu does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Ui.click(screen, R.id.lay_touxiang);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.btn_check_from_gallery).performClick();
        Intent pick = Ui.started(screen);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick Intent with a file picture from the Ui helpers. The screen must then
        // start a crop Intent.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(Ui.picture("me.png")))));
        Intent crop = Ui.started(screen);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result is a 300×300 bitmap in the "data" extra. Returning it is expected to
        // upload the avatar and show the success toast.
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        ShadowToast.reset();
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, cropped);
        Ui.waitForToast("修改成功！");
        // The stored photo path must lie under upload/ and end in head.jpg.
        assertTrue(me().getString("photo").contains("upload/") && me().getString("photo").endsWith("head.jpg"));
    }

    @Test
    public void passwordIsChangedWithTheSmsCode() throws Exception {
        open();
        Activity pwd = edit(R.id.lay_xiugaimima);
        assertEquals("138****0116", text(pwd, R.id.shoujihao));
        Ui.click(pwd, R.id.huoquyanzhenma);
        Ui.waitForToast("发送成功！");
        View root = pwd.getWindow().getDecorView();
        // The SMS code is read from the server's record of the last code sent to TEL.
        Ui.type(root, R.id.yanzhenma, backend.server.lastCode(TEL));
        Ui.type(root, R.id.xinmima, "newpass1");
        Ui.type(root, R.id.zaicimima, "newpass2");
        Ui.click(pwd, R.id.quedin);
        // The mismatch toast is read at once, without waiting, so the screen is expected to refuse
        // before any request.
        assertEquals("两次密码不一致！", ShadowToast.getTextOfLatestToast());
        Ui.type(root, R.id.zaicimima, "newpass1");
        Ui.click(pwd, R.id.quedin);
        Ui.waitForToast("修改成功！");
        assertTrue(pwd.isFinishing());
        UserModle login = JSON.parseObject(Http.request().login(TEL, "newpass1").execute().body().string(), UserModle.class);
        assertEquals(0, login.getData().getError());
        // Builds a change-password call without running it. Retrofit's request() gives the OkHttp
        // Request, and a null query means no parameter, password included, is put in the URL.
        assertNull(Http.request().changePwd(MainActivity.token, TEL, "123456", "newpass1", "newpass1").request().url().query());
    }

    @Test
    public void emailIsUnboundAndBoundAgainWithTheMailedCode() throws Exception {
        Activity screen = open();
        Activity unbind = edit(R.id.lay_yonxiang);
        assertEquals("zhang@example.com", text(unbind, R.id.youxiang));
        done(unbind, R.id.jiechubangding, "解绑成功！");
        // After unbinding, the e-mail field shows the bind prompt instead of an address.
        Ui.waitForText(screen, R.id.youxiang, "立即绑定");

        Activity bind = edit(R.id.lay_yonxiang);
        View root = bind.getWindow().getDecorView();
        Ui.type(root, R.id.youxiang, "not-an-address");
        Ui.click(bind, R.id.huoquyanzhenma);
        Ui.waitForToast("邮箱格式不正确");
        Ui.type(root, R.id.youxiang, "xiaozhang@example.com");
        Ui.click(bind, R.id.huoquyanzhenma);
        Ui.waitForToast("发送成功！");
        // Picks a wrong code that is sure to differ from the mailed one: "000000", unless that is
        // the mailed code, in which case "111111".
        Ui.type(root, R.id.yanzhenma, "000000".equals(mailedCode()) ? "111111" : "000000");
        Ui.click(bind, R.id.queding);
        Ui.waitForToast("验证码错误");
        Ui.type(root, R.id.yanzhenma, mailedCode());
        done(bind, R.id.queding, "绑定成功！");
        Ui.waitForText(screen, R.id.youxiang, "xiaozhang@example.com");
    }

    private String mailedCode() {
        // Takes the first mail the server recorded and checks that it went to the new address.
        JSONObject mail = backend.server.data.getJSONArray("mails").getJSONObject(0);
        assertEquals("xiaozhang@example.com", mail.getString("to"));
        return mail.getString("code");
    }

    @Test
    public void qqIsUnboundAndLogoutEndsTheSession() throws Exception {
        Activity screen = open();
        Activity qq = edit(R.id.lay_QQ);
        assertEquals("QQ", text(qq, R.id.title));
        assertEquals("小张的QQ", text(qq, R.id.zhanghao));
        done(qq, R.id.jiechubangding, "解绑成功！");
        Ui.waitForText(screen, R.id.QQ, "未绑定");
        // An unbound QQ disables its row, while the WeChat binding is untouched.
        assertFalse(screen.findViewById(R.id.lay_QQ).isEnabled());
        assertEquals("小张的微信", text(screen, R.id.weixin));

        // The credentials are saved before logout, so that the check below can see the password
        // being cleared.
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        saved.edit().putString("name", TEL).putString("pass", "123456").commit();
        // The main activity is captured before the tap, so the test can check that logout finishes
        // it too.
        Activity main = MainActivity.activity;
        Ui.click(screen, R.id.tuichudenglu);
        assertEquals(LoginActivity.class.getName(), Ui.started(screen).getComponent().getClassName());
        assertEquals("", MainActivity.token);
        assertTrue(screen.isFinishing() && main.isFinishing());
        assertEquals("", saved.getString("pass", null));
    }

    @Test
    public void logoutBeforeTheSettingsHaveLoadedStillForgetsThePassword() throws Exception {
        Activity main = Ui.main(TEL, "123456", R.id.main_tab_lay4).get();
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        saved.edit().putString("name", TEL).putString("pass", "123456").commit();
        // The settings load fails at this API path. Logout must still clear the saved password,
        // even with nothing loaded.
        System.setProperty("qualalix.api", backend.server.baseUrl() + "down/");
        Ui.click(main, R.id.person_zhsz);
        Activity screen = Ui.next(main).get();
        Ui.click(screen, R.id.tuichudenglu);
        assertEquals(LoginActivity.class.getName(), Ui.started(screen).getComponent().getClassName());
        assertEquals("", saved.getString("pass", null));
    }
}
