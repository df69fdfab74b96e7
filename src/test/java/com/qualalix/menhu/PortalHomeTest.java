/*
 * Tests a portal's home screen (MenHuDetailsnewActivity) through Menhu helpers. It covers the
 * header counts, the column titles and the column grid, follow and unfollow, sharing, and the two
 * VIP buttons. Follow state is kept by the Backend rule's server, so a portal opened again within
 * the same test shows the count that the earlier tap changed. The refusal cases work by changing
 * the session before a tap: an empty login, a MainActivity.token overwritten by hand, or a login
 * as the portal's owner. The last test points the API at a failing path to check the error toast.
 */
package com.qualalix.menhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.Screens;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.vip.KaitongvipActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A portal's home (MenHuDetailsnewActivity): header, columns, follow, share and VIP. */
@RunWith(RobolectricTestRunner.class)
public class PortalHomeTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Reads a TextView's text as a String. It throws ClassCastException if the id is not a
     * TextView.
     */
    private static String text(MenHuDetailsnewActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void headerAndColumnsOfADesignerPortal() throws Exception {
        Menhu.login("13800000002", "654321");
        MenHuDetailsnewActivity portal = Menhu.portal("60", "1");
        assertEquals("林晓设计", text(portal, R.id.person_name));
        assertEquals("16", text(portal, R.id.cz));
        assertEquals("120", text(portal, R.id.fs));
        assertEquals(View.VISIBLE, portal.findViewById(R.id.geren_lay).getVisibility());
        assertEquals(View.VISIBLE, portal.findViewById(R.id.vip).getVisibility());
        assertEquals("您的门户通VIP还有5天到期,", text(portal, R.id.vip_time));
        String titles = String.join("|", Menhu.texts(portal.findViewById(R.id.magic_indicator)));
        assertEquals("设计笔记|素材库|软装课堂|云课|图库", titles);

        // The list button opens the column grid (lay_graid) over the pager. The grid then fills
        // with one entry per column, five here.
        Menhu.tap(portal.findViewById(R.id.xianshiliebiao));
        assertEquals(View.VISIBLE, portal.findViewById(R.id.lay_graid).getVisibility());
        RecyclerView grid = portal.findViewById(R.id.lanmugridrs);
        Menhu.waitRows(grid, 5);
        // The message is the row's text list, so a failure shows what the row held. More than one
        // text means the row shows something beside the column title.
        assertTrue(Menhu.texts(Menhu.rowWith(grid, "软装课堂")).toString(), Menhu.texts(Menhu.rowWith(grid, "软装课堂")).size() > 1);
        Menhu.rowWith(grid, "图库").performClick();
        Screens.waitUntil(() -> true, 0);
        assertEquals(View.GONE, portal.findViewById(R.id.lay_graid).getVisibility());
        // Picking the last grid entry closes the grid and moves the ViewPager to index 4, so grid
        // positions match pager pages.
        assertEquals(4, ((ViewPager) portal.findViewById(R.id.vievpergar)).getCurrentItem());
    }

    @Test
    public void followThenUnfollowAndTheFansFollow() throws Exception {
        Menhu.login("13800000002", "654321");
        MenHuDetailsnewActivity portal = Menhu.portal("60", "1");
        assertEquals(View.VISIBLE, portal.findViewById(R.id.wgz).getVisibility());
        Menhu.tap(portal.findViewById(R.id.wgz));
        Menhu.waitToast("已关注");
        assertEquals(View.VISIBLE, portal.findViewById(R.id.gz).getVisibility());
        assertEquals(View.GONE, portal.findViewById(R.id.wgz).getVisibility());

        // The portal is opened again, this time with id "u60". The follower count read there is
        // 121, one more than the 120 shown before following, and the followed state (gz) is shown.
        MenHuDetailsnewActivity again = Menhu.portal("u60", "1");
        assertEquals("121", text(again, R.id.fs));
        assertEquals(View.VISIBLE, again.findViewById(R.id.gz).getVisibility());
        Menhu.tap(again.findViewById(R.id.gz));
        Menhu.waitToast("取消关注");
        assertEquals(View.VISIBLE, again.findViewById(R.id.wgz).getVisibility());
        // After unfollowing, a fresh portal "60" shows 120 again, so the unfollow reached the
        // backend and is not only a local toggle.
        assertEquals("120", text(Menhu.portal("60", "1"), R.id.fs));
    }

    @Test
    public void followIsRefusedWithoutLoginWithAStaleLoginAndOnOnesOwnPortal() throws Exception {
        // An empty login stands for a guest.
        Menhu.login("", "");
        MenHuDetailsnewActivity guest = Menhu.portal("60", "1");
        Menhu.tap(guest.findViewById(R.id.wgz));
        Menhu.waitToast("需要登录！");
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // A refused guest is sent to LoginActivity and the portal finishes itself.
        assertTrue(guest.isFinishing());

        Menhu.login("13800000002", "654321");
        MenHuDetailsnewActivity stale = Menhu.portal("60", "1");
        // Overwriting the static token makes the follow request carry a token the backend rejects.
        // The app must then clear MainActivity.token to "" and open LoginActivity.
        MainActivity.token = "stale";
        Menhu.tap(stale.findViewById(R.id.wgz));
        Menhu.waitToast("登录失效，请重新登录！");
        assertEquals(LoginActivity.class.getName(), shadowOf(stale).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MainActivity.token);

        Menhu.login("13800000060", "123456");
        // Logging in as the owner fills MainActivity.uid, so this opens that user's own portal.
        MenHuDetailsnewActivity own = Menhu.portal(MainActivity.uid, "1");
        Menhu.tap(own.findViewById(R.id.wgz));
        Menhu.waitToast("自己不能关注自己！");
    }

    @Test
    public void shareToAPlatformAndCopyTheLink() throws Exception {
        Menhu.login("13800000002", "654321");
        MenHuDetailsnewActivity portal = Menhu.portal("60", "1");
        Menhu.tap(portal.findViewById(R.id.fenxiang));
        View sheet = Menhu.popup();
        Menhu.tap(sheet.findViewById(R.id.weixinghaoyou));
        // The expected toast text starts with a space, and waitToast compares the whole text, so
        // the space must match.
        Menhu.waitToast(" 分享成功!");
        Menhu.tap(sheet.findViewById(R.id.fuzhilianjie));
        Menhu.waitToast("复制成功");
        ClipboardManager clip = (ClipboardManager) portal.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is read back from the system clipboard of the portal's context.
        assertEquals("http://wapdev.sharesite.example/gateway?uid=60", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Sharing is refused for a guest in the same way as following: a toast, then the portal
        // finishes.
        Menhu.login("", "");
        MenHuDetailsnewActivity guest = Menhu.portal("60", "1");
        Menhu.tap(guest.findViewById(R.id.fenxiang));
        Menhu.waitToast("需要登录！");
        assertTrue(guest.isFinishing());
    }

    @Test
    public void vipBuyAndRenewOpenThePurchaseScreen() throws Exception {
        Menhu.login("13800000002", "654321");
        MenHuDetailsnewActivity portal = Menhu.portal("60", "1");
        Menhu.tap(portal.findViewById(R.id.vip));
        Intent buy = shadowOf(portal).getNextStartedActivity();
        assertEquals(KaitongvipActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("u60", buy.getStringExtra("uid"));
        assertEquals("60", buy.getStringExtra("wjmid"));
        assertEquals("1", buy.getStringExtra("authertype"));
        assertEquals("yes", buy.getStringExtra("menhu"));
        assertEquals("yes", buy.getStringExtra("lanmu"));

        Menhu.tap(portal.findViewById(R.id.vip_xufei));
        Intent renew = shadowOf(portal).getNextStartedActivity();
        assertEquals(KaitongvipActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("gate_vip", renew.getStringExtra("type"));
        // Portal-level renewal sends type "gate_vip" and typeid -1. Because the getIntExtra
        // default is 0, -1 shows that the extra was set.
        assertEquals(-1, renew.getIntExtra("typeid", 0));

        // Portal 61 is expected to show neither the VIP button nor the expiry strip.
        MenHuDetailsnewActivity plain = Menhu.portal("61", "1");
        assertEquals(View.GONE, plain.findViewById(R.id.vip).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.viptime_lay).getVisibility());
    }

    @Test
    public void aPortalWhoseHeaderCannotLoadSaysSo() throws Exception {
        // Points the API base at a path under the test server's base URL where the header request
        // is expected to fail. The portal is started directly, and the test waits up to 10 s for
        // the load-failure toast.
        System.setProperty("qualalix.api", backend.server.baseUrl() + "down/");
        Menhu.start(MenHuDetailsnewActivity.class, "id", "u60", "type", "1");
        Screens.waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }
}
