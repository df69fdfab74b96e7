// Stand-in for Umeng share (com.umeng.socialize.UMShareAPI), a plain stand-in, not a real service.
// getPlatformInfo signs in as the identity named by the system property
// "umeng.signin.<platform in lower case>" (umeng.signin.qq, umeng.signin.weixin): its value is the
// user's uid/openid/unionid, and the other keys derive from it. onComplete gets that map; with no
// such property the sign-in is cancelled (onCancel). deleteOauth and onActivityResult do nothing.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String id = System.getProperty("umeng.signin." + platform.name().toLowerCase(Locale.ROOT));
        if (id == null || id.isEmpty()) {
            listener.onCancel(platform, ACTION_GET_PROFILE);
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("openid", id);
        data.put("unionid", id);
        data.put("access_token", "token-" + id);
        data.put("refresh_token", "refresh-" + id);
        data.put("expires_in", "7776000");
        data.put("name", (platform == SHARE_MEDIA.QQ ? "QQ用户" : "微信用户") + id);
        data.put("gender", "男");
        data.put("iconurl", "");
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
