/*
 * Walks one ordinary account through the settle-in screens: choice, agreement, SMS check and
 * company form, each started by the one before and brought up with Ui.next. At each step a refused
 * input is tried and its toast checked before the valid input. After the form is sent, the
 * Backend's joins array holds the application, and the profile, paused and resumed, shows it as
 * pending.
 */
package com.qualalix.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.ruzhu.RuZhuShenQingActivity;
import com.qualalix.ui.ruzhu.qiyeruzhu.QiYeRuZhuYanzhenActivity;
import com.qualalix.ui.ruzhu.qiyeruzhu.QiYeRuZhuZhiLiaoActivity;
import com.qualalix.ui.ruzhu.qiyeruzhu.QiyeRuZhuXieYiActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Enterprise settle-in (企业入驻) from the profile of the ordinary user 13800000117: agreement, SMS check, company
 * form with industry and three pictures; the profile then shows the application as pending.
 */
@RunWith(RobolectricTestRunner.class)
public class SettleInTest {
    /**
     * Used for login, for the number the check screen shows, and for the server's code lookup.
     */
    private static final String TEL = "13800000117";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aCompanyAppliesAndTheProfileShowsItPending() throws Exception {
        // The controller is kept so that the profile can be paused and resumed at the end.
        ActivityController<MainActivity> main = Ui.main(TEL, "123456", R.id.main_tab_lay4);
        Activity home = main.get();
        // Waits until the profile has loaded the user before it checks the settle-in button.
        Ui.waitForText(home, R.id.person_name, "申请入驻小吴");
        assertEquals(View.VISIBLE, home.findViewById(R.id.person_ljrz).getVisibility());
        Ui.click(home, R.id.person_ljrz);
        Activity start = Ui.next(home).get();
        assertEquals(RuZhuShenQingActivity.class, start.getClass());
        Ui.click(start, R.id.qiyeruzhu);
        Activity agreement = Ui.next(start).get();
        assertEquals(QiyeRuZhuXieYiActivity.class, agreement.getClass());
        Ui.click(agreement, R.id.next);
        // Next is refused until goulay ticks the agreement.
        assertEquals("请阅读入驻协议", ShadowToast.getTextOfLatestToast());
        Ui.click(agreement, R.id.goulay);
        Ui.click(agreement, R.id.next);

        Activity check = Ui.next(agreement).get();
        assertEquals(QiYeRuZhuYanzhenActivity.class, check.getClass());
        // The check screen shows the logged-in number.
        assertEquals(TEL, Ui.text(check, R.id.shoujihao));
        Ui.click(check, R.id.huoquyanzhenma);
        Ui.waitForToast("发送成功！");
        // The code the server sent for this number.
        String code = backend.server.lastCode(TEL);
        // A wrong code that surely differs from the sent one: 000000, or 111111 when 000000 is the
        // real code.
        Ui.type(check.getWindow().getDecorView(), R.id.yanzhenma, code.equals("000000") ? "111111" : "000000");
        Ui.click(check, R.id.next);
        Ui.waitForToast("验证码错误");
        Ui.type(check.getWindow().getDecorView(), R.id.yanzhenma, code);
        Ui.click(check, R.id.next);

        Activity form = Ui.next(check).get();
        assertEquals(QiYeRuZhuZhiLiaoActivity.class, form.getClass());
        View root = form.getWindow().getDecorView();
        // The form shows a dialog while industries load; tapping before it closes could find the
        // list empty.
        Dialog loadingIndustries = ShadowDialog.getLatestDialog();
        Screens.waitUntil(() -> !loadingIndustries.isShowing(), Ui.WAIT);
        Ui.click(form, R.id.next);
        // An empty form is refused with an incomplete-data toast.
        assertEquals("资料不完整", ShadowToast.getTextOfLatestToast());
        Ui.type(root, R.id.mingzi, "吴晓");
        // A 14-digit ID passes the completeness check and is refused later for its format.
        Ui.type(root, R.id.shenfenzhen, "51010419900101");
        Ui.type(root, R.id.qiyemingchen, "晓木设计工作室");
        Ui.type(root, R.id.jiesao, "专注小户型与旧房改造");
        Ui.click(form, R.id.suoshuhangye);
        PopupWindow industries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView loop = industries.getContentView().findViewById(R.id.loop);
        // Position 1 of the popup's list; the application stores it as inid "2".
        loop.performItemClick(null, 1, 1);
        assertEquals("建筑设计", Ui.text(form, R.id.hangye));
        // The three picture slots in order; after the third pick its re-upload button shows.
        int[] slots = {R.id.addpic_qytb, R.id.addpic_yyzz, R.id.addpic_sfz};
        for (int i = 0; i < slots.length; i++) {
            Ui.click(form, slots[i]);
            Ui.pick(form, Ui.picture("doc" + i + ".png"));
        }
        assertEquals(View.VISIBLE, form.findViewById(R.id.chongxinshangchuan_sfz).getVisibility());
        Ui.click(form, R.id.next);
        Ui.waitForToast("身份证号格式不正确");
        Ui.type(root, R.id.shenfenzhen, "510104199001011234");
        Ui.click(form, R.id.next);
        Ui.waitForToast("申请成功");
        // Success finishes all four settle-in screens, returning to the profile.
        assertTrue(form.isFinishing() && check.isFinishing() && agreement.isFinishing() && start.isFinishing());
        JSONObject join = backend.server.data.getJSONArray("joins").getJSONObject(0);
        assertEquals("晓木设计工作室", join.getString("cname"));
        assertEquals("2", join.getString("inid"));
        // hiimg holds the third slot's picture, doc2.png.
        assertTrue(join.getString("hiimg").endsWith("doc2.png"));

        // Pausing and resuming the profile makes it reload the settle-in status.
        main.pause().resume();
        Ui.waitForText(home, R.id.shenhezhuangtai, "申请中");
        Ui.click(home, R.id.person_ljrz);
        // While the application is pending, the settle-in button only shows a toast.
        assertEquals("申请中，请耐心等待", ShadowToast.getTextOfLatestToast());
    }
}
