/*
 * Drives the profile's fans and follows screens and checks both what they show and the follows
 * records in the Backend rule's server data. Each test logs in through Ui.open and reads
 * RecyclerView rows with Ui.row and Ui.text. page finds a fragment's view once it is attached,
 * follows scans the server's follows array for one uid and target pair, and followedBack reads the
 * two follow buttons of a row. A row action reaches the server before the row redraws, so the
 * tests wait on the view first and only then check the data.
 */
package com.qualalix.personal;

import static com.qualalix.personal.Ui.row;
import static com.qualalix.personal.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.wodefensi.WoDeFenSiActivity;
import com.qualalix.ui.personal.wodefensi.fragment.FragmentRuZhuFenSi;
import com.qualalix.ui.personal.wodefensi.fragment.FragmentTuTongFenSi;
import com.qualalix.ui.personal.wodeguanzhu.WoDeGuanZhuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My fans (我的粉丝) and my follows (我的关注) from the profile. Designer 13800000110 has the entered fans 青木家居
 * (followed back) and 远山设计公司, the ordinary fans 小李 and 小赵, and follows the companies 青木家居 and 筑梦装饰公司.
 */
@RunWith(RobolectricTestRunner.class)
public class FansFollowsTest {
    /**
     * A JUnit rule on an instance field, so each test method gets its own Backend; its server.data
     * is what follows reads and what the screens change.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Polls the activity's fragments until one of type cls has a view, for up to Ui.WAIT. If
     * several match, the loop keeps the last one in the manager's list. The one-slot array lets
     * the lambda hand back what it found, because a lambda can only capture effectively final
     * locals.
     */
    private static View page(Activity screen, Class<? extends Fragment> cls) throws Exception {
        Fragment[] f = new Fragment[1];
        Screens.waitUntil(() -> {
            for (Fragment one : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(one) && one.getView() != null) {
                    f[0] = one;
                }
            }
            return f[0] != null;
        }, Ui.WAIT);
        return f[0].getView();
    }

    /**
     * True when a follow record goes from uid to target; a pair stored twice still gives true. A
     * record that lacks either field never matches, because equals is called on the arguments,
     * which are never null here.
     */
    private boolean follows(String uid, String target) {
        for (Object o : backend.server.data.getJSONArray("follows")) {
            if (uid.equals(((JSONObject) o).getString("uid")) && target.equals(((JSONObject) o).getString("target"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A row counts as followed back only when the mutual label shows and the follow button is
     * gone; both visible or both hidden reads as not followed back.
     */
    private static boolean followedBack(View row) {
        return row.findViewById(R.id.xianghuguanzhu).getVisibility() == View.VISIBLE
                && row.findViewById(R.id.guanzhu).getVisibility() == View.GONE;
    }

    @Test
    public void fansAreFollowedBackOneOrAllAndOrdinaryFansAreListed() throws Exception {
        // The designer account reaches the fans screen through the profile tab's fans entry.
        Activity screen = Ui.open("13800000110", R.id.main_tab_lay4, R.id.lay_fs).get();
        assertEquals(WoDeFenSiActivity.class, screen.getClass());
        View joined = page(screen, FragmentRuZhuFenSi.class);
        // Reads start only once both entered fans are bound, so the count and row texts are not
        // read from an empty list.
        Ui.waitForRows(joined, R.id.recyc, 2);
        assertEquals("2", text(joined, R.id.namber_scj));
        assertEquals("远山设计公司", text(row(joined, R.id.recyc, 0), R.id.mingzi));
        assertEquals("深圳市 | 设计公司", text(row(joined, R.id.recyc, 0), R.id.zhiye));
        // The first row is the fan not yet followed back and the second is the mutual one, which
        // sets up both directions of the toggle below.
        assertFalse(followedBack(row(joined, R.id.recyc, 0)));
        assertTrue(followedBack(row(joined, R.id.recyc, 1)));

        // Following the first fan back must swap its buttons and add the follow from u110 to u112
        // on the server.
        row(joined, R.id.recyc, 0).findViewById(R.id.guanzhu).performClick();
        Screens.waitUntil(() -> followedBack(row(joined, R.id.recyc, 0)), Ui.WAIT);
        assertTrue(follows("u110", "u112"));
        // The mutual follow toggles off.
        row(joined, R.id.recyc, 1).findViewById(R.id.xianghuguanzhu).performClick();
        // The wait is on the view, and the record from u110 to u111 is checked only after the row
        // has redrawn.
        Screens.waitUntil(() -> !followedBack(row(joined, R.id.recyc, 1)), Ui.WAIT);
        assertFalse(follows("u110", "u111"));

        // Follow-all, confirmed in its dialog, re-creates the follow that was just removed, so the
        // second row shows mutual again after the success toast.
        Ui.click(joined.findViewById(R.id.add));
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        Ui.waitForToast("关注成功！");
        Screens.waitUntil(() -> followedBack(row(joined, R.id.recyc, 1)), Ui.WAIT);
        assertTrue(follows("u110", "u111"));

        // On the ordinary-fans page the follow-all button and each row's follow button are hidden.
        View ordinary = page(screen, FragmentTuTongFenSi.class);
        Ui.waitForRows(ordinary, R.id.recyc, 2);
        assertEquals("全部普通粉丝", text(ordinary, R.id.name_scj));
        assertEquals(View.GONE, ordinary.findViewById(R.id.add).getVisibility());
        assertEquals("普通用户小赵", text(row(ordinary, R.id.recyc, 0), R.id.mingzi));
        assertEquals(View.GONE, row(ordinary, R.id.recyc, 0).findViewById(R.id.guanzhu).getVisibility());
    }

    @Test
    public void followAllWithoutEnteredFansShowsTheRefusal() throws Exception {
        // An account without entered fans: the count must reach "0" before follow-all, so the
        // confirmed dialog answers with the refusal toast.
        Activity screen = Ui.open("13800000116", R.id.main_tab_lay4, R.id.lay_fs).get();
        View joined = page(screen, FragmentRuZhuFenSi.class);
        Screens.waitUntil(() -> "0".equals(text(joined, R.id.namber_scj)), Ui.WAIT);
        Ui.click(joined.findViewById(R.id.add));
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        Ui.waitForToast("暂无可关注的粉丝");
    }

    @Test
    public void followedCompaniesAreUnfollowedOneOrAll() throws Exception {
        // The follows entry of the profile tab opens the follows activity directly.
        Activity screen = Ui.open("13800000110", R.id.main_tab_lay4, R.id.lay_gz).get();
        assertEquals(WoDeGuanZhuActivity.class, screen.getClass());
        // An ordinary user followed meanwhile is not a company: it is neither listed nor cancelled.
        Http.request().focus("113", MainActivity.token).execute();
        // The list is looked up straight from the activity, with no fragment lookup as on the fans
        // screen.
        View list = screen.findViewById(R.id.main_content);
        Ui.waitForRows(list, R.id.recyc, 2);
        assertEquals("2", text(list, R.id.namber_scj));
        assertEquals("筑梦装饰公司", text(row(list, R.id.recyc, 0), R.id.mingzi));
        assertEquals("青木家居", text(row(list, R.id.recyc, 1), R.id.mingzi));

        // Unfollowing the first company removes the follow to u115, and the count and rows drop to
        // 1.
        row(list, R.id.recyc, 0).findViewById(R.id.quxiaoguanzhu).performClick();
        Ui.waitForToast("取消成功");
        Ui.waitForRows(list, R.id.recyc, 1);
        assertEquals("1", text(list, R.id.namber_scj));
        assertFalse(follows("u110", "u115"));

        // Unfollow-all clears the remaining company follow but keeps the follow to user 113 made
        // above, because only companies are listed.
        Ui.click(list.findViewById(R.id.add));
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        Ui.waitForToast("取消成功！");
        Ui.waitForRows(list, R.id.recyc, 0);
        assertEquals("0", text(list, R.id.namber_scj));
        assertFalse(follows("u110", "u111"));
        assertTrue(follows("u110", "u113"));
        // The latest toast is still the success text, so nothing later replaced it.
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
    }
}
