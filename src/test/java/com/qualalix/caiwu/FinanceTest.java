/*
 * Robolectric tests that drive the finance screens against the server held by the Backend rule.
 * Each test logs in through the Profile helpers, follows each started intent with Profile.next,
 * and asserts on view text, toasts and started intents. Server answers arrive asynchronously, so
 * overview and tab poll with Screens.waitUntil until a screen is filled. Profile.back finishes the
 * child and then takes the parent controller through pause, stop, restart and resume, so a test
 * can check what the parent shows once it is in front again. The session lives in MainActivity's
 * static fields, which is why login has to run before any screen is built.
 */
package com.qualalix.caiwu;

import static com.qualalix.caiwu.Profile.click;
import static com.qualalix.caiwu.Profile.confirm;
import static com.qualalix.caiwu.Profile.row;
import static com.qualalix.caiwu.Profile.rows;
import static com.qualalix.caiwu.Profile.text;
import static com.qualalix.caiwu.Profile.type;
import static com.qualalix.caiwu.Profile.waitForText;
import static com.qualalix.caiwu.Profile.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.caiwuguanli.BangDingYinHangKaActivity;
import com.qualalix.ui.personal.caiwuguanli.CaiWuGuanLiActivity;
import com.qualalix.ui.personal.caiwuguanli.ShouYiJiLuActivity;
import com.qualalix.ui.personal.caiwuguanli.TiXianActivity;
import com.qualalix.ui.personal.caiwuguanli.TiXianJiLuActivity;
import com.qualalix.ui.personal.caiwuguanli.TiXianXuanZeYingHangKaActivity;
import com.qualalix.ui.personal.caiwuguanli.WoDeYingHangKaActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Finance from the profile tab: overview, bank cards, withdrawal, withdrawal history and income records. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {
    /**
     * JUnit 4 only applies rules declared as public fields; the tests also read its server for the
     * last sent code.
     */
    @Rule
    public Backend backend = new Backend();

    /** The finance overview of a designer, loaded (as the profile's entry starts it: no extras). */
    private static ActivityController<? extends Activity> overview(String tel, String pwd) throws Exception {
        // The overview is started without extras, so the session that Profile.login leaves in
        // MainActivity must already exist when it is built.
        Profile.login(tel, pwd);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(CaiWuGuanLiActivity.class).setup();
        // The yinghangka text is used as the load signal: it stays empty until the overview's
        // answer has been applied.
        Screens.waitUntil(() -> text(c.get(), R.id.yinghangka).length() > 0, 10000);
        return c;
    }

    @Test
    public void overviewFromTheProfileShowsBalanceEarningsAndCards() throws Exception {
        // Goes through MainActivity's profile tab and its person_cwgl entry, so the entry's wiring
        // is covered along with the screen itself.
        Activity overview = Profile.open("13800000001", "123456", R.id.person_cwgl).get();
        assertEquals(CaiWuGuanLiActivity.class, overview.getClass());
        Screens.waitUntil(() -> text(overview, R.id.yinghangka).length() > 0, 10000);
        // The figures are those of account 13800000001 on the Backend server: two cards, a balance
        // of 500.00 and earnings of 69.70.
        assertEquals("2张", text(overview, R.id.yinghangka));
        assertEquals("500.00", text(overview, R.id.wodeyue));
        assertEquals("共获得 ¥ 69.70", text(overview, R.id.shouyishumu));
    }

    @Test
    public void anExpiredLoginLeadsToTheLoginScreen() throws Exception {
        // The activity is built without logging in, so its first request carries this token and is
        // refused as an expired login.
        MainActivity.token = "expired";
        Activity overview = Robolectric.buildActivity(CaiWuGuanLiActivity.class).setup().get();
        waitForToast("登录失效，请重新登录！");
        assertEquals(LoginActivity.class, Screens.next(overview, 5000).getClass());
        // The screen clears the static token, so later screens cannot reuse it.
        assertEquals("", MainActivity.token);
    }

    @Test
    public void bankCardsAreListedUnboundAndBound() throws Exception {
        ActivityController<? extends Activity> home = overview("13800000001", "123456");
        click(home.get(), R.id.lay_wodeyinhangka);
        ActivityController<? extends Activity> cards = Profile.next(home.get());
        assertEquals(WoDeYingHangKaActivity.class, cards.get().getClass());
        // rows counts adapter items rather than laid-out views, so reaching 2 means the card list
        // answer has arrived.
        Screens.waitUntil(() -> rows(cards.get().getWindow().getDecorView(), R.id.recyc) == 2, 10000);
        View first = row(cards.get().getWindow().getDecorView(), R.id.recyc, 0);
        assertEquals("中国工商银行", ((TextView) first.findViewById(R.id.yinghangmingzi)).getText().toString());
        assertEquals("**** **** **** 7890", ((TextView) first.findViewById(R.id.yinghangzhanghao)).getText().toString());

        click(first.findViewById(R.id.jiebang));
        confirm();
        waitForToast("解绑成功！");
        // The count drops to 1 as soon as the toast shows, without reopening the screen.
        assertEquals(1, rows(cards.get().getWindow().getDecorView(), R.id.recyc));

        click(cards.get(), R.id.tianjia);
        Activity form = Profile.next(cards.get()).get();
        assertEquals(BangDingYinHangKaActivity.class, form.getClass());
        type(form, R.id.kaihuxingming, "林设计");
        type(form, R.id.shenfenzhenhao, "330106199001011234");
        // With the bank, card number, phone and code still empty, the refusal is local, so the
        // toast is checked at once without waiting.
        click(form, R.id.querenbangding);
        assertEquals("请输入完整信息！", ShadowToast.getTextOfLatestToast());
        click(form, R.id.kauhuyinhang);
        // The bank picker is a PopupWindow rather than an activity, so it is taken from the
        // application's shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView banks = pop.getContentView().findViewById(R.id.loop);
        // Position 2 selects the third entry of the list, which the form then shows in
        // kauhuyinhang.
        banks.performItemClick(null, 2, 2);
        assertEquals("中国建设银行", text(form, R.id.kauhuyinhang));
        type(form, R.id.yinhangkahao, "6217001234560001");
        type(form, R.id.yuliushoujihao, "13800000001");
        click(form, R.id.huoquyanzhenma);
        waitForToast("验证码已发送");
        String sent = backend.server.lastCode("13800000001");
        // The chosen code always differs from the one sent: if the server sent 000000 the test
        // types 111111, and otherwise it types 000000.
        type(form, R.id.yanzhenma, "000000".equals(sent) ? "111111" : "000000");
        click(form, R.id.querenbangding);
        waitForToast("验证码错误");
        type(form, R.id.yanzhenma, sent);
        click(form, R.id.querenbangding);
        waitForToast("绑定成功");
        // A second submit of the same card after success checks that a duplicate binding is
        // refused.
        click(form, R.id.querenbangding);
        waitForToast("该银行卡已绑定");

        Profile.back(cards, form);
        // One card left after the unbind plus the newly bound one gives 2 rows again once the list
        // reloads.
        Screens.waitUntil(() -> rows(cards.get().getWindow().getDecorView(), R.id.recyc) == 2, 10000);
        Profile.back(home, cards.get());
        // The overview's card count follows, so after onRestart it shows 2 again.
        waitForText(home.get(), R.id.yinghangka, "2张");
    }

    @Test
    public void withdrawalIsRefusedWithoutCardOrOverBalanceAndLowersTheBalance() throws Exception {
        // Account 13800000100 has no bound card, so the withdrawal button is refused without
        // starting any screen.
        Activity noCard = overview("13800000100", "123456").get();
        assertEquals("还未绑定银行卡", text(noCard, R.id.yinghangka));
        click(noCard, R.id.shenqingtixian);
        assertEquals("还未绑定银行卡，不能提现！", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(noCard).getNextStartedActivity() == null);

        ActivityController<? extends Activity> home = overview("13800000001", "123456");
        click(home.get(), R.id.shenqingtixian);
        Activity form = Profile.next(home.get()).get();
        assertEquals(TiXianActivity.class, form.getClass());
        assertEquals("500.00", text(form, R.id.yue));
        waitForText(form, R.id.yinghangmingzi, "中国工商银行");

        click(form, R.id.xuanzeyinghang);
        // peek leaves the intent queued for Profile.next and keeps a copy, because Robolectric
        // does not deliver the chooser's result by itself.
        Intent pick = shadowOf(form).peekNextStartedActivity();
        Activity chooser = Profile.next(form).get();
        assertEquals(TiXianXuanZeYingHangKaActivity.class, chooser.getClass());
        Screens.waitUntil(() -> rows(chooser.getWindow().getDecorView(), R.id.recyc) == 2, 10000);
        click(row(chooser.getWindow().getDecorView(), R.id.recyc, 1));
        assertTrue(chooser.isFinishing());
        // The chooser's result is handed to the form by hand, with pick standing as the request it
        // answers.
        shadowOf(form).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("招商银行", text(form, R.id.yinghangmingzi));
        assertEquals("**** **** **** 4321", text(form, R.id.yinghangzhanghao));

        // 500.01 is one cent over the 500.00 balance.
        type(form, R.id.monney, "500.01");
        click(form, R.id.shenqingtixian);
        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
        // A pasted amount with two points is refused, and a digit typed over a selected one replaces it.
        type(form, R.id.monney, "1.2.3");
        // The whole pasted value is dropped rather than trimmed, so the field ends up empty.
        assertEquals("", text(form, R.id.monney));
        type(form, R.id.monney, "720.5");
        ((EditText) form.findViewById(R.id.monney)).getText().replace(0, 1, "1");
        assertEquals("120.5", text(form, R.id.monney));
        click(form, R.id.shenqingtixian);
        waitForToast("申请成功，请耐心等待~");
        assertTrue(form.isFinishing());

        Profile.back(home, form);
        // 500.00 minus the 120.50 withdrawn leaves 379.50.
        waitForText(home.get(), R.id.wodeyue, "379.50");
        click(home.get(), R.id.lay_tixianjilu);
        Activity history = Profile.next(home.get()).get();
        View all = tab(history, 0);
        // The two records already on the server plus the new withdrawal make 3 rows, and the
        // newest comes first.
        Screens.waitUntil(() -> rows(all, R.id.recyc) == 3, 10000);
        View newest = row(all, R.id.recyc, 0);
        assertEquals("招商银行(尾号4321)", ((TextView) newest.findViewById(R.id.yinghang)).getText().toString());
        assertEquals("¥ 120.50", ((TextView) newest.findViewById(R.id.tixianjinge)).getText().toString());
        assertEquals("余额：¥ 379.50", ((TextView) newest.findViewById(R.id.yue)).getText().toString());
        assertEquals("处理中", ((TextView) newest.findViewById(R.id.chulizhuangtai)).getText().toString());
    }

    /** The view of page i of the history's pager, once shown. */
    private static View tab(Activity history, int i) throws Exception {
        // Selecting the page first lets the pager build it; the test then polls for up to 5 s
        // until the fragment from getItem(i) has a view.
        ViewPager pager = history.findViewById(R.id.vievpergar);
        pager.setCurrentItem(i);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        Screens.waitUntil(() -> f.getView() != null, 5000);
        return f.getView();
    }

    @Test
    public void historyTabsAndIncomeRecordsWithDeletes() throws Exception {
        ActivityController<? extends Activity> home = overview("13800000001", "123456");
        click(home.get(), R.id.lay_tixianjilu);
        Activity history = Profile.next(home.get()).get();
        assertEquals(TiXianJiLuActivity.class, history.getClass());
        View all = tab(history, 0);
        // The Backend rule is a field, so each test gets a fresh instance: 2 records in all, 1
        // still being processed and 1 done.
        Screens.waitUntil(() -> rows(all, R.id.recyc) == 2, 10000);
        View processing = tab(history, 1);
        Screens.waitUntil(() -> rows(processing, R.id.recyc) == 1, 10000);
        assertEquals("处理中", ((TextView) row(processing, R.id.recyc, 0).findViewById(R.id.chulizhuangtai)).getText().toString());
        View done = tab(history, 2);
        Screens.waitUntil(() -> rows(done, R.id.recyc) == 1, 10000);
        View doneRow = row(done, R.id.recyc, 0);
        // The done status is a time stamp followed by the success label in parentheses; the regex
        // checks only its form, not the time.
        assertTrue(((TextView) doneRow.findViewById(R.id.chulizhuangtai)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\(提现成功\\)"));
        assertEquals("¥ 100.00", ((TextView) doneRow.findViewById(R.id.tixianjinge)).getText().toString());
        Profile.back(home, history);

        click(home.get(), R.id.lay_shouyijilu);
        Activity incomes = Profile.next(home.get()).get();
        assertEquals(ShouYiJiLuActivity.class, incomes.getClass());
        View root = incomes.getWindow().getDecorView();
        // The record count in namber_shouyi doubles as the load signal for the list.
        waitForText(incomes, R.id.namber_shouyi, "3");
        View newest = row(root, R.id.recyc, 0);
        assertEquals("¥9.90", ((TextView) newest.findViewById(R.id.jinge)).getText().toString());
        assertEquals("住宅空间设计入门(云课)", ((TextView) newest.findViewById(R.id.laiyuan_kecheng)).getText().toString());
        assertEquals("来自：设计师小周", ((TextView) newest.findViewById(R.id.laiyuan)).getText().toString());
        // ios_icon shows on the second record but not on the newest one.
        assertEquals(View.VISIBLE, row(root, R.id.recyc, 1).findViewById(R.id.ios_icon).getVisibility());
        assertEquals(View.GONE, newest.findViewById(R.id.ios_icon).getVisibility());

        click(newest.findViewById(R.id.btnDelete));
        waitForToast("删除成功！");
        // A single delete lowers the count from 3 to 2 and removes the row as soon as the toast
        // shows.
        assertEquals("2", text(incomes, R.id.namber_shouyi));
        assertEquals(2, rows(root, R.id.recyc));

        // Without the reset, the earlier identical delete toast would satisfy the next
        // waitForToast before the bulk delete finished.
        ShadowToast.reset();
        click(incomes, R.id.quanbushanchu);
        assertEquals("确定全部删除收益记录吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        confirm();
        waitForToast("删除成功！");
        waitForText(incomes, R.id.namber_shouyi, "0");
        assertEquals(0, rows(root, R.id.recyc));

        Profile.back(home, incomes);
        // Deleting every income record leaves the overview's total earnings unchanged.
        waitForText(home.get(), R.id.shouyishumu, "共获得 ¥ 69.70");
    }
}
