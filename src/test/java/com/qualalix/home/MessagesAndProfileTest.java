/*
 * Robolectric tests of the messages and profile tabs, whose behaviour depends on the account type:
 * a personal designer, an ordinary user, a company account, applicants in different states, a
 * guest and an expired login. messages and openProfile log in through Session and tap a tab,
 * setting main. openProfile also stores the profile fragment's root view in profile, which text
 * reads, and waits until the name on screen matches getPersonalInfo. Refusals are checked through
 * the latest toast from ShadowToast and through the absence of any next started activity.
 */
package com.qualalix.home;

import static com.qualalix.home.Session.assertOpened;
import static com.qualalix.home.Session.get;
import static com.qualalix.home.Session.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.manifragments.FragmentPersonFragment;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.message.LiuYanActivity;
import com.qualalix.ui.message.PTLiuYanActivity;
import com.qualalix.ui.message.XiTongXiaoXiActivity;
import com.qualalix.ui.message.ZanListActivity;
import com.qualalix.ui.message.ZanptListActivity;
import com.qualalix.ui.personal.BangwojiesuoActivity;
import com.qualalix.ui.personal.caiwuguanli.CaiWuGuanLiActivity;
import com.qualalix.ui.personal.shouchang.ShouChangActivity;
import com.qualalix.ui.personal.wodecangku.WoDeCangKuActivity;
import com.qualalix.ui.personal.wodefensi.WoDeFenSiActivity;
import com.qualalix.ui.personal.wodeguanzhu.WoDeGuanZhuActivity;
import com.qualalix.ui.personal.xiazai.XiazailistNew2Activity;
import com.qualalix.ui.personal.yijianfankui.YiJianFanKuiActivity;
import com.qualalix.ui.personal.zhanhaoshezhi.ZhanghaoshezhiActivity;
import com.qualalix.ui.ruzhu.RuZhuShenQingActivity;
import com.qualalix.ui.vip.VipLIstActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The messages tab and the profile tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndProfileTest {
    /**
     * JUnit builds a new test instance, and so a new Backend, for each test method.
     */
    @Rule
    public Backend backend = new Backend();

    private MainActivity main;

    private MainActivity messages(String tel, String pwd) throws Exception {
        main = Session.main(tel, pwd);
        // main_tab_lay3 is the messages tab.
        tap(main.findViewById(R.id.main_tab_lay3));
        return main;
    }

    @Test
    public void messagesTabOpensLikesCommentsAndNoticesForAPersonalDesigner() throws Exception {
        // A personal designer gets ZanListActivity and LiuYanActivity, where an ordinary user gets
        // the Zanpt and PT screens.
        messages("13800000001", "123456");
        tap(main.findViewById(R.id.z_lay));
        assertOpened(main, ZanListActivity.class);
        tap(main.findViewById(R.id.ly_lay));
        assertOpened(main, LiuYanActivity.class);
        tap(main.findViewById(R.id.xt_lay));
        assertOpened(main, XiTongXiaoXiActivity.class);
    }

    @Test
    public void messagesTabOpensTheOrdinaryUsersScreensAndRefusesOtherUserTypes() throws Exception {
        messages("13800000002", "654321");
        tap(main.findViewById(R.id.z_lay));
        assertOpened(main, ZanptListActivity.class);
        tap(main.findViewById(R.id.ly_lay));
        assertOpened(main, PTLiuYanActivity.class);

        // Logs in again within the same test, replacing main; the company account is refused with
        // a toast for likes and comments, but system notices still open.
        messages("13800000052", "123456"); // a company account
        tap(main.findViewById(R.id.z_lay));
        assertEquals("暂不支持此类用户使用手机端~", ShadowToast.getTextOfLatestToast());
        // Clears the toast so that the next check can't pass on the previous toast.
        ShadowToast.reset();
        tap(main.findViewById(R.id.ly_lay));
        assertEquals("暂不支持此类用户使用手机端~", ShadowToast.getTextOfLatestToast());
        // Neither refused tap queued an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main.findViewById(R.id.xt_lay));
        assertOpened(main, XiTongXiaoXiActivity.class);

        // A guest can't open the messages or profile tab: the main screen closes.
        LoginActivity entry = Robolectric.buildActivity(LoginActivity.class).setup().get();
        entry.findViewById(R.id.zbdl).performClick();
        main = (MainActivity) Screens.next(entry, 5000);
        // A guest tapping the messages tab gets a toast and the main screen finishes.
        tap(main.findViewById(R.id.main_tab_lay3));
        assertEquals("需要登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    // ------------------------------------------------------------------ profile

    private View profile;

    /**
     * Reads a TextView from profile, so openProfile must have run first.
     */
    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /** Logs in, opens the profile tab and waits for the user's name. */
    private JSONObject openProfile(String tel, String pwd) throws Exception {
        main = Session.main(tel, pwd);
        // main_tab_lay4 is the profile tab.
        tap(main.findViewById(R.id.main_tab_lay4));
        profile = Session.fragment(main, FragmentPersonFragment.class).getView();
        JSONObject info = get(Http.request().getPersonalInfo(MainActivity.token)).getJSONObject("data").getJSONObject("data");
        // Polls for up to 10000 ms until the name from getPersonalInfo is on screen, which shows
        // that the info response has been applied.
        Screens.waitUntil(() -> text(R.id.person_name).equals(info.getString("name")), 10000);
        return info;
    }

    @Test
    public void profileShowsTheUserAndEachEntryOpensItsScreen() throws Exception {
        JSONObject info = openProfile("13800000001", "123456");
        // The name is fixed by the backend data for this account.
        assertEquals("设计师小林", text(R.id.person_name));
        assertEquals(info.getString("works"), text(R.id.zp));
        // The follow count is worked out from the backend's follows entries with uid u1, not taken
        // from info; for example, three such entries should show "3".
        int follows = 0;
        for (Object f : backend.server.data.getJSONArray("follows")) {
            follows += "u1".equals(((JSONObject) f).getString("uid")) ? 1 : 0;
        }
        assertEquals(String.valueOf(follows), text(R.id.gz));
        assertEquals(info.getString("fans"), text(R.id.fs));
        // A personal designer sees the finance entry, not the join entry.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.person_cwgl).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.person_ljrz).getVisibility());

        // entries and screens are parallel arrays; lay_gz and person_wdgz both open
        // WoDeGuanZhuActivity.
        int[] entries = {R.id.vipcenter, R.id.lay_gz, R.id.person_wdgz, R.id.lay_fs, R.id.person_wdsc, R.id.person_wdzs,
                R.id.person_xzzx, R.id.person_zhsz, R.id.person_cwgl, R.id.person_yjfk, R.id.person_bwjs};
        Class<?>[] screens = {VipLIstActivity.class, WoDeGuanZhuActivity.class, WoDeGuanZhuActivity.class, WoDeFenSiActivity.class,
                ShouChangActivity.class, WoDeCangKuActivity.class, XiazailistNew2Activity.class, ZhanghaoshezhiActivity.class,
                CaiWuGuanLiActivity.class, YiJianFanKuiActivity.class, BangwojiesuoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(profile.findViewById(entries[i]));
            assertOpened(main, screens[i]);
        }
        tap(profile.findViewById(R.id.lay_zp));
        // The works entry opens the user's own author page with type "0", whereas feed rows and
        // banners use "1".
        assertOpened(main, MenHuDetailsnewActivity.class, "id", "u1", "type", "0");
    }

    @Test
    public void joinEntryFollowsTheOrdinaryUsersApplicationState() throws Exception {
        // Never applied.
        openProfile("13800000002", "654321");
        // An ordinary user who has never applied sees the join entry, no finance entry and an
        // empty status.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.person_ljrz).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.person_cwgl).getVisibility());
        assertEquals("", text(R.id.shenhezhuangtai));
        tap(profile.findViewById(R.id.person_ljrz));
        assertOpened(main, RuZhuShenQingActivity.class);

        // Applied, waiting.
        openProfile("13800000054", "123456");
        // An application under review shows its status, and tapping the join entry only shows a
        // toast.
        assertEquals("申请中", text(R.id.shenhezhuangtai));
        tap(profile.findViewById(R.id.person_ljrz));
        assertEquals("申请中，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Refused: may apply again.
        openProfile("13800000055", "123456");
        // A refused application shows its status, and the join entry opens the application screen
        // again.
        assertEquals("申请失败", text(R.id.shenhezhuangtai));
        tap(profile.findViewById(R.id.person_ljrz));
        assertOpened(main, RuZhuShenQingActivity.class);
    }

    @Test
    public void anExpiredLoginOnTheProfileTabLeadsToTheLoginScreen() throws Exception {
        // Opens the main screen with a token that the backend answers as an expired login.
        main = Session.main("no-longer-valid", "u1", 1, "1");
        tap(main.findViewById(R.id.main_tab_lay4));
        // The wait ends once the app has cleared MainActivity.token to an empty string after the
        // expired answer.
        Screens.waitUntil(() -> MainActivity.token.equals(""), 10000);
        assertEquals("登录失效，请重新登录！", ShadowToast.getTextOfLatestToast());
        assertOpened(main, LoginActivity.class);
        // No profile came: the join entry does nothing.
        tap(main.findViewById(R.id.person_ljrz));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
