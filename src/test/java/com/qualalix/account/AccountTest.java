/*
 * Drives the account screens as a user would. Text goes into EditTexts by view id, and clicks go
 * through Screens.click, so the main looper runs after each one. Outcomes are read from the next
 * started activity, the latest toast, the static session fields on MainActivity, the "userinfo"
 * preferences, or a direct login call against BackendServer. SMS codes are read back from the
 * server with lastCode rather than guessed. For QQ login, qqLogin sets the system property
 * umeng.signin.qq before tapping the QQ button, and the After method clears it.
 */
package com.qualalix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.UserModle;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.LoginMainActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.RegisterActivity;
import com.qualalix.ui.ThreeloginActivity;
import com.qualalix.ui.UpdataPasswordActivity;
import com.qualalix.ui.WangjiMimaActivity;
import com.qualalix.ui.wenzhang.FaBuWenZhangActivity;
import com.qualalix.ui.yixiangtuku.AddYiXiangTuKuActivity;

import cn.jpush.android.api.JPushInterface;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account screens reached from the entry screen: login, register, forgotten password, QQ login, update, publish, exit. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Passed to Screens.waitUntil and Screens.next, which never wait less than 30 s anyway.
     */
    private static final long WAIT = 30000;

    @Rule
    public Backend backend = new Backend();

    @After
    public void noSignIn() {
        // System properties live for the whole JVM, so leaving this set would carry the QQ openid
        // into every later test.
        System.clearProperty("umeng.signin.qq");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Screens.click idles the main looper after performClick, so work the click posts runs before
     * the next step.
     */
    private static void click(Activity a, int id) {
        Screens.click(a.findViewById(id));
    }

    private static void waitForToast(String text) throws Exception {
        // Compares only against the latest toast, so a later toast with other text hides an
        // earlier match. Calling equals on the expected text lets a null latest toast simply keep
        // the wait going.
        Screens.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), WAIT);
    }

    private int loginError(String tel, String pwd) throws Exception {
        // Asks the backend directly, bypassing any screen. 0 means the password was accepted and 1
        // that it was refused, as the LoginApiTest assertions show.
        return JSON.parseObject(Http.request().login(tel, pwd).execute().body().string(), UserModle.class).getData().getError();
    }

    /**
     * Returns right after the tap without waiting. Callers then wait either for a started activity
     * or for a toast.
     */
    private Activity loginScreen(String tel, String pwd) {
        Activity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        type(login, R.id.account_phono, tel);
        type(login, R.id.account_password, pwd);
        click(login, R.id.login);
        return login;
    }

    @Test
    public void passwordLoginOpensMainWithSessionAndRemembersIt() throws Exception {
        Activity main = Screens.next(loginScreen("13800000001", "123456"), 10000);
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("u1", MainActivity.uid);
        assertEquals("1", MainActivity.uuid);
        assertFalse(MainActivity.token.isEmpty());
        // The push alias is expected to be the same value as MainActivity.uuid.
        assertEquals("1", JPushInterface.getAlias());
        // A successful login must store the typed phone and password under the keys StartTest
        // writes, which the splash reads on the next start.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        assertEquals("13800000001", prefs.getString("name", ""));
        assertEquals("123456", prefs.getString("pass", ""));
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() throws Exception {
        Activity login = loginScreen("13800000001", "bad-password");
        waitForToast("密码错误");
        // getNextStartedActivity returns null when nothing was started, so the refused login left
        // the screen in place.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void guestEntryOpensMainLoggedOutAndTheProfileTabAsksForLogin() throws Exception {
        Activity entry = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The entry screen's background list must scroll by itself: one second of looper time has
        // to move its vertical offset past the value read before.
        RecyclerView background = entry.findViewById(R.id.recycl);
        int before = background.computeVerticalScrollOffset();
        // idleFor advances Robolectric's clock by one second and runs the tasks that fall due,
        // without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(background.computeVerticalScrollOffset() > before);
        click(entry, R.id.zbdl);
        Activity main = Screens.next(entry, WAIT);
        // The session fields are static, so this also checks that guest entry clears a token an
        // earlier test may have left.
        assertEquals("", MainActivity.token);
        // Without a login, the fourth tab must toast and finish main rather than open the profile.
        click(main, R.id.main_tab_lay4);
        assertEquals("需要登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.account_phono, "13900000009");
        // On this screen account_password_view requests the code. The toast shows the backend
        // issued one before lastCode is read.
        click(reg, R.id.account_password_view);
        waitForToast("验证码已发送");
        type(reg, R.id.account_pasword, "abcdef");
        type(reg, R.id.account_pasword_agin, "abcdeg");
        type(reg, R.id.account_yzm, backend.server.lastCode("13900000009"));
        click(reg, R.id.login);
        // The mismatch is caught without a backend call, so the toast is asserted straight after
        // the click's looper run.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.account_pasword_agin, "abcdef");
        // Picks a code that surely differs from the real one: 000000, or 111111 if 000000 happens
        // to be the issued code.
        type(reg, R.id.account_yzm, "000000".equals(backend.server.lastCode("13900000009")) ? "111111" : "000000");
        click(reg, R.id.login);
        waitForToast("验证码错误");
        type(reg, R.id.account_yzm, backend.server.lastCode("13900000009"));
        click(reg, R.id.login);
        // Plain registration returns to LoginMainActivity, and the new password must then work
        // against the backend.
        assertEquals(LoginMainActivity.class, Screens.next(reg, WAIT).getClass());
        assertEquals(0, loginError("13900000009", "abcdef"));
    }

    @Test
    public void forgottenPasswordIsReplacedByTheNewOne() throws Exception {
        Activity step1 = Robolectric.buildActivity(WangjiMimaActivity.class).setup().get();
        type(step1, R.id.account_phono, "13800000002");
        click(step1, R.id.account_password_view);
        waitForToast("验证码已发送");
        // On this screen account_password takes the SMS code, not a password.
        type(step1, R.id.account_password, backend.server.lastCode("13800000002"));
        click(step1, R.id.next);
        Activity step2 = Screens.next(step1, WAIT);
        assertEquals(UpdataPasswordActivity.class, step2.getClass());
        type(step2, R.id.account_new_password, "newpass1");
        type(step2, R.id.account_pasword_agin, "newpass1");
        click(step2, R.id.login);
        assertEquals(LoginMainActivity.class, Screens.next(step2, WAIT).getClass());
        // After the reset the earlier password 654321 must be refused and the new one accepted, so
        // the password was replaced.
        assertEquals(1, loginError("13800000002", "654321"));
        assertEquals(0, loginError("13800000002", "newpass1"));
    }

    @Test
    public void unknownPhoneGetsNoResetCode() throws Exception {
        Activity step1 = Robolectric.buildActivity(WangjiMimaActivity.class).setup().get();
        type(step1, R.id.account_phono, "13999999999");
        click(step1, R.id.account_password_view);
        // For an unregistered phone the backend refuses to send a code, and next must stay
        // disabled, so step two can't be reached.
        waitForToast("该手机号未注册");
        assertFalse(step1.findViewById(R.id.next).isEnabled());
    }

    /**
     * Returns whatever the QQ button starts: ThreeloginActivity for an openid not yet bound, and
     * MainActivity once it is bound.
     */
    private Activity qqLogin() throws Exception {
        System.setProperty("umeng.signin.qq", "qq-openid-7");
        Activity entry = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(entry, R.id.qq);
        return Screens.next(entry, WAIT);
    }

    @Test
    public void qqLoginOfANewIdentityBindsAnAccountAndThenLogsStraightIn() throws Exception {
        Activity bind = qqLogin();
        assertEquals(ThreeloginActivity.class, bind.getClass());
        // bdjzh is clicked before the fields ending in 2 are filled; binding here uses the seeded
        // account's phone and password.
        click(bind, R.id.bdjzh);
        type(bind, R.id.account_phono2, "13800000001");
        type(bind, R.id.account_password2, "123456");
        click(bind, R.id.login2);
        assertEquals(MainActivity.class, Screens.next(bind, WAIT).getClass());
        assertEquals("u1", MainActivity.uid);

        // A second QQ sign-in with the same openid skips the bind screen and lands on MainActivity
        // as u1, so the binding was kept on the server.
        assertEquals(MainActivity.class, qqLogin().getClass());
        assertEquals("u1", MainActivity.uid);
    }

    @Test
    public void qqLoginCanRegisterANewAccount() throws Exception {
        // The bind screen's default form takes the same field ids as RegisterActivity.
        Activity reg = qqLogin();
        type(reg, R.id.account_phono, "13900000008");
        click(reg, R.id.account_password_view);
        waitForToast("验证码已发送");
        type(reg, R.id.account_yzm, backend.server.lastCode("13900000008"));
        type(reg, R.id.account_pasword, "qqpass1");
        type(reg, R.id.account_pasword_agin, "qqpass1");
        click(reg, R.id.login);
        // Registering through QQ opens MainActivity directly, unlike plain registration, which
        // returns to LoginMainActivity.
        assertEquals(MainActivity.class, Screens.next(reg, WAIT).getClass());
        assertEquals(0, loginError("13900000008", "qqpass1"));
    }

    private static PopupWindow latestPopup() {
        // Robolectric's record of the PopupWindow shown most recently in the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private Activity mainLoggedIn() throws Exception {
        return Screens.next(loginScreen("13800000001", "123456"), 10000);
    }

    @Test
    public void newerVersionShowsTheUpdateAndDownloadsIt() throws Exception {
        // fluentPut returns the same JSONObject, so put chains onto it. Raising the server's
        // version record above the app's should make the main screen offer the update.
        backend.server.data.getJSONObject("version").fluentPut("versionCode", 2).put("versionName", "2.0");
        // Robolectric reports permissions as denied unless they are granted, so storage is granted
        // before the download path runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = mainLoggedIn();
        // The popup only appears after the version check answers, so the test waits for it.
        Screens.waitUntil(() -> latestPopup() != null, WAIT);
        PopupWindow update = latestPopup();
        View popup = update.getContentView();
        assertTrue(Screens.texts(popup).contains("版本：2.0"));
        popup.findViewById(R.id.button_ok).performClick();
        ProgressBar progress = popup.findViewById(R.id.app_download_item_pro);
        // The popup closing marks the end of the download, after which the bar must read 100.
        Screens.waitUntil(() -> !update.isShowing(), WAIT);
        assertEquals(100, progress.getProgress());
    }

    @Test
    public void sameVersionShowsNoUpdate() throws Exception {
        Activity main = mainLoggedIn();
        // Runs the looper, sleeps half a second of real time so the network answer can arrive,
        // then runs the looper again. Both "never shown" and "no longer showing" pass.
        Screens.waitUntil(() -> true, 0);
        Thread.sleep(500);
        Screens.waitUntil(() -> true, 0);
        PopupWindow shown = latestPopup();
        assertTrue(shown == null || !shown.isShowing());
    }

    @Test
    public void publishPopupOpensTheGalleryAndArticleEditors() throws Exception {
        Activity main = mainLoggedIn();
        // add opens the publish popup. Each choice must start its editor and dismiss the popup.
        click(main, R.id.add);
        latestPopup().getContentView().findViewById(R.id.add_wenzhang).performClick();
        assertEquals(FaBuWenZhangActivity.class, Screens.next(main, WAIT).getClass());
        assertFalse(latestPopup().isShowing());
        // Opened again because the first choice dismissed it.
        click(main, R.id.add);
        latestPopup().getContentView().findViewById(R.id.add_tuku).performClick();
        assertEquals(AddYiXiangTuKuActivity.class, Screens.next(main, WAIT).getClass());
    }

    @Test
    public void backTwiceClosesTheApp() throws Exception {
        // The entry screen is built first so the test can check that leaving main finishes it too.
        Activity entry = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity main = mainLoggedIn();
        // The first back press must leave main open; only a second press right after it finishes
        // main.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.waitUntil(() -> true, 0);
        assertTrue(main.isFinishing());
        // The earlier LoginActivity must be finishing as well, so exiting closes more than main.
        assertTrue(entry.isFinishing());
    }
}
