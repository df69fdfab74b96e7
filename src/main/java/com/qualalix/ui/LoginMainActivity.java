/*
 * Runs a phone-number and password login screen plus third-party login through the Umeng social
 * SDK, and moves the form and title when the soft keyboard shows or hides. ButterKnife fills the
 * view fields and sends the tracked clicks to onViewClicked. That method either validates the form
 * and posts a Retrofit login call, or starts an authorization whose result arrives in
 * umAuthListener and continues in pandBind. A successful server reply, by either route, packs uid,
 * type, token, uuid and username into an Intent for MainActivity, sets the uuid as the JPush alias
 * and finishes this screen.
 */
package com.qualalix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.UserModle;
import com.qualalix.http.Http;
import com.qualalix.modles.StateLoginModle;
import com.qualalix.utils.FileUtils;
import com.qualalix.utils.SoftKeyBoardListener;
import com.scllxg.base.common.BaseActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginMainActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text_sjhdl)
    TextView textSjhdl;
    @BindView(R.id.text_sjhdl1)
    TextView textSjhdl1;
    @BindView(R.id.account_phono)
    EditText accountPhono;
    @BindView(R.id.account_phono_cancal)
    ImageView accountPhonoCancal;
    @BindView(R.id.account_password)
    EditText accountPassword;
    @BindView(R.id.account_password_view)
    ImageView accountPasswordView;
    @BindView(R.id.lay_main)
    LinearLayout layMain;
    int hight1;
    int hight2;
    float top1;

    @Override
    protected void beforeAddView() {
        // requestWindowFeature must run before any content view is attached or Android throws,
        // which is why the title bar is dropped in this pre-content hook rather than in
        // trySetupData; the fullscreen flag then hides the status bar.
        super.beforeAddView();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_login_editer;
    }

    @Override
    protected void trySetupData(Bundle bundle) {
        // The watcher is registered before the saved name is written into the field, so the
        // setText below already shows or hides the clear button through afterTextChanged.
        accountPhono.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon whenever the field holds at least one character; every
                // edit, including a programmatic setText, re-runs this check.
                if (!accountPhono.getText().toString().equals("")) {
                    accountPhonoCancal.setVisibility(View.VISIBLE);
                } else {
                    accountPhonoCancal.setVisibility(View.GONE);
                }
            }
        });
        // Prefills the account field from the private "userinfo" preferences; a missing key yields
        // the empty-string default, not null, so the equals below cannot throw.
        String name = getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("name", "");
        accountPhono.setText(name);
        // Hides the clear icon explicitly so it starts hidden when no name was stored.
        if (name.equals("")) {
            accountPhonoCancal.setVisibility(View.GONE);
        }
        setsoft();
    }

    /**
     * 判断输入法显示还是退出
     */
    private void setsoft() {
        // The listener reports a keyboard height on show and hide, but both callbacks ignore it
        // and use fixed pixel offsets; shows and hides must alternate, or layMain's top margin
        // drifts by 180 for each unmatched call.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // A TranslateAnimation only moves where layMain is drawn, not where it is laid
                // out, so the end listener below commits the same 180 pixel upward move to the
                // real position.
                TranslateAnimation animation = new TranslateAnimation(0, 0,
                        0, -180);// 创建 TranslateAnimation
                animation.setDuration(200);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Subtracting 180 from the top matches the animation's end point, so the
                        // form does not jump when the animation is removed.
                        int left = layMain.getLeft();
                        int top = layMain.getTop() - 180;
                        int width = layMain.getWidth();
                        int height = layMain.getHeight();
                        // Clearing the animation before moving stops its translation from being
                        // drawn on top of the new position.
                        layMain.clearAnimation();
                        // layout moves the view at once for this frame; the margin change below
                        // keeps the move through the next layout pass, which would otherwise put
                        // it back. Example: a top margin of 300 becomes 120.
                        layMain.layout(left, top, left + width, top
                                + height);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layMain.getLayoutParams();

                        params.topMargin -= 180;
                        layMain.setLayoutParams(params);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                layMain.startAnimation(animation);

                // Passing true makes the set share one interpolator, and the set's 200 ms duration
                // is pushed to both children, so the title rises 320 pixels while shrinking to
                // 0.67 of its size about its own centre.
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setDuration(200);
                TranslateAnimation animation1 = new TranslateAnimation(0, 0,
                        0, -320);// 创建 TranslateAnimation
                animation1.setDuration(200);
                animationSet.addAnimation(animation1);
                ScaleAnimation animation2 = new ScaleAnimation(1, 0.67f, 1, 0.67f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation2.setDuration(200);
                animationSet.addAnimation(animation2);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // INVISIBLE rather than GONE keeps textSjhdl's space in the layout, so
                        // swapping in textSjhdl1 does not reflow the screen.
                        textSjhdl.setVisibility(View.INVISIBLE);
                        textSjhdl1.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                textSjhdl.startAnimation(animationSet);
            }

            @Override
            public void keyBoardHide(int height) {
                // Mirrors the show path: layMain slides 180 pixels down and the end listener adds
                // 180 back to the top margin, so a margin of 120 returns to 300.
                TranslateAnimation animation = new TranslateAnimation(0, 0,
                        0, 180);// 创建 TranslateAnimation
                animation.setDuration(200);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Unlike the show path the top is not offset here; layout reapplies the
                        // current bounds and the margin change below carries the downward move
                        // into the next layout pass.
                        int left = layMain.getLeft();
                        int top = layMain.getTop();
                        int width = layMain.getWidth();
                        int height = layMain.getHeight();
                        layMain.clearAnimation();

                        layMain.layout(left, top, left + width, top
                                + height);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layMain.getLayoutParams();
                        params.topMargin += 180;
                        layMain.setLayoutParams(params);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                layMain.startAnimation(animation);

                // textSjhdl1 drops 150 pixels and grows to 1.5 times its size about its centre
                // over the shared 200 ms.
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setDuration(200);
                TranslateAnimation animation1 = new TranslateAnimation(0, 0,
                        0, 150);// 创建 TranslateAnimation
                animation1.setDuration(200);
                animationSet.addAnimation(animation1);
                ScaleAnimation animation2 = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation2.setDuration(200);
                animationSet.addAnimation(animation2);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // textSjhdl is blanked while textSjhdl1 moves; the end listener restores
                        // its text and swaps visibility back so textSjhdl is again the title
                        // shown.
                        textSjhdl.setText("");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        textSjhdl1.setVisibility(View.INVISIBLE);
                        textSjhdl.setText("手机号登陆");
                        textSjhdl.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                textSjhdl1.startAnimation(animationSet);
            }
        });
    }

    /**
     * The binder routes clicks of the nine listed ids here, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.back, R.id.zhuce, R.id.account_phono_cancal, R.id.account_password_view, R.id.login,
            R.id.wjmm, R.id.weibo, R.id.qq, R.id.weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weibo:
                break;
            case R.id.qq:
                // QQ and WEIXIN start platform authorization; the result arrives later in
                // umAuthListener, not here.
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.weixin:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.zhuce://注册
                startActivity(new Intent(LoginMainActivity.this, RegisterActivity.class));
                // Finishing after starting the next screen takes the login form off the back
                // stack.
                finish();
                break;
            case R.id.account_phono_cancal:
                // Clearing the text also fires afterTextChanged, which hides the icon too; the
                // explicit GONE keeps this result independent of that watcher.
                accountPhono.setText("");
                accountPhonoCancal.setVisibility(View.GONE);
                break;
            case R.id.account_password_view:
                pwdShow(accountPassword, accountPasswordView);
                break;
            case R.id.login:
                String username = accountPhono.getText().toString();
                String pass = accountPassword.getText().toString();
                // The account is checked before the password, so with both empty only the account
                // toast shows; nothing is trimmed, so a value of only spaces passes.
                if (username.equals("")) {
                    showToast("账号不能为空");
                } else if (pass.equals("")) {
                    showToast("密码不能为空");
                } else {
                    // Retrofit on Android delivers enqueue callbacks on the main thread, so the
                    // callbacks below update views and start activities directly.
                    showLoading();
                    Http.request().login(username, pass).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                dismissLoading();
                                // The raw body is parsed with fastjson into UserModle; a null body
                                // or malformed JSON throws and ends in the catch below with a
                                // generic failure toast.
                                userinfo = JSON.parseObject(response.body().string(), UserModle.class);
                                // An inner error code of 0 marks success; any other code shows the
                                // server's message and stays on this screen.
                                if (userinfo.getData().getError() == 0) {
                                    Intent intent = new Intent();
                                    intent.putExtra("uid", userinfo.getData().getData().getUid());
                                    intent.putExtra("type", userinfo.getData().getData().getType());
                                    intent.putExtra("token", userinfo.getData().getData().getToken());
                                    // Appending "" turns uuid into a String whatever its type, the
                                    // same form used for the JPush alias below.
                                    intent.putExtra("uuid", userinfo.getData().getData().getUuID() + "");
                                    intent.putExtra("username", username);
                                    FileUtils.saveToPre(LoginMainActivity.this, username, pass);
                                    // Sets the uuid string as this device's JPush alias for the
                                    // logged-in user.
                                    JPushInterface.setAlias(LoginMainActivity.this, 10011, userinfo.getData().getData().getUuID() + "");
                                    intent.setClass(LoginMainActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    // LoginActivity.activity is a static reference that may be
                                    // null; when set, that screen is finished too, so Back from
                                    // MainActivity returns to neither login screen.
                                    if (LoginActivity.activity != null) {
                                        LoginActivity.activity.finish();
                                    }
                                    finish();
                                } else {
                                    showToast(userinfo.getData().getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("登录失败，请稍后重试");
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Only transport failures land here; replies with an error status
                            // still reach onResponse, where a null body ends in the catch.
                            dismissLoading();
                            showToast("网络连接失败，请稍后重试");
                        }
                    });

                }
                break;
            case R.id.wjmm:
                startActivity(new Intent(LoginMainActivity.this, WangjiMimaActivity.class));
                finish();
                break;
        }
    }

    /**
     * Sends the third-party identity to the server and picks the next screen from the reply: data
     * type -1 passes openid, type, nickname and photo on to ThreeloginActivity, and any other type
     * logs in like the password path. type is "qq" or "wx" as passed from umAuthListener.
     */
    private void pandBind(String type, String openid, String nicname, String photo) {
        if (type.equals("wx")) {
            // For "wx" the stored WEIXIN authorization is deleted first, with no listener and
            // without waiting, so a later WEIXIN login authorizes afresh.
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        }
        Http.request().getThirdPartyInfo(type, openid, nicname, photo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dismissLoading();
                    StateLoginModle stateLoginModle = JSON.parseObject(response.body().string(), StateLoginModle.class);
                    Intent intent;
                    // A null parse result starts no activity; the loading indicator is dismissed
                    // and the screen stays.
                    if (stateLoginModle != null) {
                        if (stateLoginModle.getData().getType() == -1) {
                            intent = new Intent();
                            intent.putExtra("openid", openid);
                            intent.putExtra("type", type);
                            intent.putExtra("nicname", nicname);
                            intent.putExtra("photo", photo);
                            intent.setClass(LoginMainActivity.this, ThreeloginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            intent = new Intent();
                            intent.putExtra("uid", stateLoginModle.getData().getData().getUid());
                            intent.putExtra("type", stateLoginModle.getData().getData().getType());
                            intent.putExtra("token", stateLoginModle.getData().getData().getToken());
                            // The username extra comes from the server's tel field, not from user
                            // input.
                            intent.putExtra("username", stateLoginModle.getData().getData().getTel());
                            intent.putExtra("uuid", stateLoginModle.getData().getData().getUuID() + "");
                            JPushInterface.setAlias(LoginMainActivity.this, 10011, stateLoginModle.getData().getData().getUuID() + "");
                            intent.setClass(LoginMainActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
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
                dismissLoading();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * Holds the last parsed password-login reply; set only in the login callback.
     */
    UserModle userinfo;

    /**
     * getPlatformInfo both authorizes and fetches the user profile; results go to umAuthListener,
     * which fires only if onActivityResult below forwards to the SDK.
     */
    private void authorization(SHARE_MEDIA social_media) {
        UMShareAPI.get(this).getPlatformInfo(this, social_media, umAuthListener);
    }

    /**
     * Only QQ and WEIXIN completions continue to pandBind; a completion from any other platform is
     * ignored.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("tag", "onStart 授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (platform == SHARE_MEDIA.QQ) {
                Log.d("tag", "onComplete 授权完成");
                // Only openid, name and iconurl go on to pandBind; the other fields are read only
                // for the debug log.
                String uid = data.get("uid");
                String openid = data.get("openid");
                String unionid = data.get("unionid");
                String expires_in = data.get("expires_in");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                Log.d("data:", "name=" + name + ",gender=" + gender + ",uid=" + uid + ",openid=" + openid + ",unionid=" + unionid
                        + ",expires_in=" + expires_in + ",iconurl=" + iconurl);
                pandBind("qq", openid, name, iconurl);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                Log.d("tag", "onComplete 授权完成");
                String uid = data.get("uid");
                String openid = data.get("openid");
                String unionid = data.get("unionid");
                String expires_in = data.get("expires_in");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                Log.d("data:", "name=" + name + ",gender=" + gender + ",uid=" + uid + ",openid=" + openid + ",unionid=" + unionid
                        + ",expires_in=" + expires_in + ",iconurl=" + iconurl);
                pandBind("wx", openid, name, iconurl);
            }


        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // An authorization error ends the flow here with a log entry and dismissLoading; no
            // toast is shown.
            Log.d("tag", "onError 授权失败");
            dismissLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d("tag", "onCancel 授权取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the SDK finish the authorization started in authorization and
        // invoke umAuthListener; without it completions would never arrive.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Compares the exact input type: TEXT|PASSWORD (0x81) switches to TEXT|VISIBLE_PASSWORD (0x91)
     * with the selected eye icon, and any other value falls to the masked branch with the default
     * icon.
     */
    public void pwdShow(EditText edit, ImageView eye) {
        if (edit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            eye.setImageDrawable(getResources().getDrawable(R.mipmap.preview_btn_selected));
            // Puts the cursor back after the last character once the input type has changed.
            edit.setSelection(edit.getText().length());
        } else {
            edit.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eye.setImageDrawable(getResources().getDrawable(R.mipmap.preview_icon_default));
            edit.setSelection(edit.getText().length());
        }
    }
}
