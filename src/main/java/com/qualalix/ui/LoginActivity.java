/*
 * Shows a full-screen entry screen with an auto-scrolling list and routes the user to password
 * login, registration, MainActivity without credentials, or QQ/WeChat login. For a third-party
 * login, a click calls authorization, and the UMeng SDK returns the user profile to umAuthListener
 * once onActivityResult forwards the result. pandBind then sends the openid, nickname and avatar
 * to the server. The server's reply picks the next screen: ThreeloginActivity when its type is -1,
 * otherwise MainActivity with the session fields. The static activity field exposes the live
 * instance between trySetupData and onDestroy.
 */
package com.qualalix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.adpter.AutoPollAdapter;
import com.qualalix.http.Http;
import com.qualalix.modles.StateLoginModle;
import com.qualalix.viewutils.AutoPollRecyclerView;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    /**
     * Assigned in trySetupData to the latest instance; cleared in onDestroy if still this one.
     */
    public static LoginActivity activity;
    /**
     * LoginActivity_ViewBinding fills these fields by assigning them directly, so they must not be
     * private.
     */
    @BindView(R.id.recycl)
    AutoPollRecyclerView recycl;
    @BindView(R.id.dl)
    TextView dl;
    @BindView(R.id.zc)
    TextView zc;
    @BindView(R.id.zbdl)
    TextView zbdl;
    @BindView(R.id.ll1)
    LinearLayout ll1;

    @Override
    protected void beforeAddView() {
        // requestWindowFeature must run before any content view is set, or Android throws, so the
        // no-title request happens in this hook.
        super.beforeAddView();
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Publishes this instance; onDestroy clears it only if no newer instance has replaced it.
        activity = this;
        recycl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycl.setAdapter(new AutoPollAdapter(this));
        // Auto-scrolling starts here and is stopped in onDestroy.
        recycl.start();
    }

    /**
     * Sends the third-party identity to the server and routes on the reply. For type "wx" or "qq"
     * it first clears UMeng's stored authorization for that platform. Any other type skips that
     * step but still makes the request, and a null type throws here.
     */
    private void pandBind(final String type, final String openid, final String nicname, final String photo) {
        if (type.equals("wx")) {
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        } else if (type.equals("qq")) {
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
        }
        // The call is asynchronous, so both callbacks run later and each of them dismisses the
        // loading indicator.
        Http.request().getThirdPartyInfo(type, openid, nicname, photo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dismissLoading();
                    // A null body or unparseable JSON throws, lands in the catch below and shows
                    // the login-failed toast.
                    StateLoginModle stateLoginModle = JSON.parseObject(response.body().string(), StateLoginModle.class);
                    if (stateLoginModle != null) {
                        // Type -1 sends the unchanged third-party identity to ThreeloginActivity;
                        // any other type counts as a finished login and forwards the session
                        // fields from the nested data object.
                        if (stateLoginModle.getData().getType() == -1) {
                            Intent intent = new Intent();
                            intent.putExtra("openid", openid);
                            intent.putExtra("type", type);
                            intent.putExtra("nicname", nicname);
                            intent.putExtra("photo", photo);
                            intent.setClass(LoginActivity.this, ThreeloginActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("uid", stateLoginModle.getData().getData().getUid());
                            intent.putExtra("type", stateLoginModle.getData().getData().getType());
                            intent.putExtra("token", stateLoginModle.getData().getData().getToken());
                            // The account's phone number travels under the username key.
                            intent.putExtra("username", stateLoginModle.getData().getData().getTel());
                            intent.putExtra("uuid", "" + stateLoginModle.getData().getData().getUuID());
                            // Registers the server's uuid, converted to a string, as this device's
                            // JPush alias so pushes can target this account.
                            JPushInterface.setAlias(LoginActivity.this, 10011, "" + stateLoginModle.getData().getData().getUuID());
                            L.e(stateLoginModle.getData().getData().getUuID() + "");
                            intent.setClass(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                        }

                    }
                    dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("登录失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only shows a toast, and the user stays on this screen.
                dismissLoading();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * Receives the results of UMeng's getPlatformInfo calls made by authorization for the QQ and
     * WeChat buttons.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d("tag", "onStart 授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {//用户数据
            // Only openid, name and iconurl reach pandBind; the other map entries are read but at
            // most logged.
            if (share_media == SHARE_MEDIA.QQ) {
                Log.d("tag", "onComplete 授权完成");
                String uid = map.get("uid");
                String openid = map.get("openid");//openid
                String unionid = map.get("unionid");
                String access_token = map.get("access_token");
                String refresh_token = map.get("refresh_token");
                String expires_in = map.get("expires_in");
                String name = map.get("name");//名称
                String gender = map.get("gender");//性别
                String iconurl = map.get("iconurl");//头像地址
                Log.d("data:", "name=" + name + ",gender=" + gender + ",uid=" + uid + ",openid=" + openid + ",unionid=" + unionid
                        + ",expires_in=" + expires_in + ",iconurl=" + iconurl);
                // The type string passed here must match the ones pandBind checks when it clears
                // authorization.
                pandBind("qq", openid, name, iconurl);
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                Log.d("tag", "onComplete 授权完成");
                String uid = map.get("uid");
                String openid = map.get("openid");//openid
                String unionid = map.get("unionid");
                String access_token = map.get("access_token");
                String refresh_token = map.get("refresh_token");
                String expires_in = map.get("expires_in");
                String name = map.get("name");//名称
                String gender = map.get("gender");//性别
                String iconurl = map.get("iconurl");//头像地址
                Log.d("data:", "name=" + name + ",gender=" + gender + ",uid=" + uid + ",openid=" + openid + ",unionid=" + unionid
                        + ",expires_in=" + expires_in + ",iconurl=" + iconurl);
                pandBind("wx", openid, name, iconurl);
            } else if (share_media != SHARE_MEDIA.QZONE) {
                SHARE_MEDIA share_media1 = SHARE_MEDIA.WEIXIN_CIRCLE;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.d("tag", "onError 授权失败");
            // An error dismisses the loading indicator, while a cancel leaves it as it is.
            dismissLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.d("tag", "onCancel 授权取消");
        }
    };

    /**
     * Starts the SDK flow, whose result arrives on umAuthListener. This depends on
     * onActivityResult forwarding the activity result to the SDK.
     */
    private void authorization(SHARE_MEDIA share_media) {
        UMShareAPI.get(this).getPlatformInfo(this, share_media, umAuthListener);
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        recycl.stop();
        // An older instance destroyed after a newer one started must not wipe the newer reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }


    @OnClick({R.id.dl, R.id.zc, R.id.zbdl, R.id.ll1, R.id.wb, R.id.qq, R.id.wx})
    public void onViewClicked(View view) {
        // Clicks arrive through the debouncing listeners set in LoginActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.dl:
                startActivity(new Intent(this, LoginMainActivity.class));
                break;
            case R.id.zc:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.zbdl:
                // Opens MainActivity with empty uid, type and token, which are keys that pandBind
                // fills after a real login.
                Intent intent = new Intent();
                intent.putExtra("uid", "");
                intent.putExtra("type", "");
                intent.putExtra("token", "");
                intent.setClass(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.qq:
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.wx:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this result forwarded to finish a QQ or WeChat authorization and call
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
