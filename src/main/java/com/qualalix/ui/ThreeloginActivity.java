/*
 * Completes sign-in for the identity in the "openid" extra: the user either creates a phone
 * account in the ll1 panel (phone, SMS code, password twice) or links an existing phone account in
 * the ll2 panel (phone, password), and on success MainActivity is started. trySetupData reads the
 * launch extras, wires the code-request button and sets up the keyboard listener. onViewClicked
 * switches panels, validates input and sends thiParRegRegi or thiParRegBind. Both requests share
 * one success path: copy uid, type, token, tel and uuid from the response into the intent, set the
 * push alias, save the typed phone and password through FileUtils, and open MainActivity.
 */
package com.qualalix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.RigisterModle;
import com.qualalix.modles.ThreeLoginModle;
import com.qualalix.utils.FileUtils;
import com.qualalix.utils.MyCountDownTimer;
import com.qualalix.utils.SoftKeyBoardListener;
import com.scllxg.base.common.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThreeloginActivity extends BaseActivity {




    @BindView(R.id.bdxzh)
    TextView bdxzh;
    @BindView(R.id.bdjzh)
    TextView bdjzh;
    @BindView(R.id.account_phono)
    EditText accountPhono;
    @BindView(R.id.account_yzm)
    EditText accountyzm;
    @BindView(R.id.account_password_view)
    TextView accountPasswordView;
    @BindView(R.id.account_pasword)
    EditText accountPasword;
    @BindView(R.id.account_pasword_agin)
    EditText accountPaswordAgin;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.account_phono2)
    EditText accountPhono2;
    @BindView(R.id.account_password2)
    EditText accountPassword2;
    @BindView(R.id.account_password_view2)
    ImageView accountPasswordView2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.lay_main)
    RelativeLayout layMain;
    /**
     * Set once in trySetupData and sent with both the register and the bind request.
     */
    String openid;
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // getStringExtra returns null for a missing extra, and that null is passed as is to the
        // later requests.
        openid = this.getIntent().getStringExtra("openid");
        type = this.getIntent().getStringExtra("type");
        nicname = this.getIntent().getStringExtra("nicname");
        photo = this.getIntent().getStringExtra("photo");
        // accountPasswordView is the button that asks the server to send a code to the number
        // typed in accountPhono.
        accountPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, so any non-empty text, digits or not, is sent as the
                // phone number.
                if (!accountPhono.getText().toString().equals("")
                        ) {
                    Http.request().sendMessage(accountPhono.getText().toString(), "1")
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {
                                        // Any exception while reading or parsing the body, or
                                        // reading its data, falls into the catch below and shows
                                        // the generic failure toast.
                                        RigisterModle modle = JSON.parseObject(response.body().string(), RigisterModle.class);
                                        showToast(modle.getData().getMessage());
                                        // The error code is compared as the string "0" here, while
                                        // the ThreeLoginModle responses below compare it as an
                                        // int.
                                        if (modle.getData().getError().equals("0")) {//发送成功
                                            // The countdown runs 60 000 ms with 1 000 ms ticks, so
                                            // it makes 60 ticks over one minute, and it is handed
                                            // the button view.
                                            new MyCountDownTimer(60000, 1000, accountPasswordView).start();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showToast("获取验证码失败");
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    showToast("获取验证码失败");
                                }
                            });

                } else {
                    showToast("请填写正确的手机号");
                }
            }
        });
        // Registers the keyboard listener that shifts layMain so the form stays visible above the
        // keyboard.
        setsoft();

    }

    /**
     * Keyboard show slides layMain up 180 px and keyboard hide slides it back down 180 px, each
     * over 200 ms; the net offset stays zero only while show and hide events alternate.
     */
    private void setsoft() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(final int height) {
                // Moves only on the y axis, from 0 to -180 relative to the current position.
                TranslateAnimation animation = new TranslateAnimation(
                        0.0f, 0.0f, 0.0f, -180.0f);
                animation.setDuration(200);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        int left = layMain.getLeft();
                        // The animation only moves the drawing, so the real top is taken from the
                        // pre-animation position minus the same 180 px.
                        int top = layMain.getTop() - 180;
                        int width = layMain.getWidth();
                        int height = layMain.getHeight();

                        // Clearing the animation before calling layout keeps the view from jumping
                        // back and then being drawn offset a second time.
                        layMain.clearAnimation();
                        layMain.layout(left, top, left + width, top + height);
                        //想要实现位置移动，就必须在该动画结束后，调用view.layout方法，
                        // 否则view的位置是动画执行前的位置。即view在动画前位置和动画后的位置。
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layMain.getLayoutParams();
                        // Updating topMargin keeps the shift through later layout passes; for
                        // example a margin of 40 becomes -140 here and returns to 40 on hide.
                        layoutParams.topMargin = layoutParams.topMargin - 180;
                        layMain.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                layMain.startAnimation(animation);
            }

            @Override
            public void keyBoardHide(int height) {
                // Mirror of the show animation: from 0 to +180 on y over 200 ms.
                TranslateAnimation animation = new TranslateAnimation(
                        0.0f, 0.0f, 0.0f, 180f);
                animation.setDuration(200);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        int left = layMain.getLeft();
                        // Unlike the show path, top is not adjusted here; the downward move is
                        // carried by the topMargin change below and the layout pass it requests.
                        int top = layMain.getTop();
                        int width = layMain.getWidth();
                        int height = layMain.getHeight();

                        layMain.clearAnimation();
                        layMain.layout(left, top, left + width, top + height);

                        //想要实现位置移动，就必须在该动画结束后，调用view.layout方法，
                        // 否则view的位置是动画执行前的位置。即view在动画前位置和动画后的位置。
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layMain.getLayoutParams();
                        // Restores the 180 px taken off when the keyboard was shown.
                        layoutParams.topMargin = layoutParams.topMargin + 180;
                        layMain.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                layMain.startAnimation(animation);
            }
        });
    }

    @Override
    protected void beforeAddView() {
        super.beforeAddView();
        // Window features have to be requested before the content view is set, and the title bar
        // is removed and the window made fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    String nicname;
    String type;
    String photo;
    /**
     * A single handler for six views; it branches on the clicked view's id.
     */
    @OnClick({R.id.bdxzh, R.id.bdjzh, R.id.login, R.id.account_password_view2, R.id.login2
    ,R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tab switch: the chosen label becomes text_kc at 24 sp, the other becomes text3_black
            // at 18 sp, and only the matching panel stays visible.
            case R.id.bdxzh:
                bdxzh.setTextColor(getResources().getColor(R.color.text_kc));
                bdxzh.setTextSize(24);
                bdjzh.setTextColor(getResources().getColor(R.color.text3_black));
                bdjzh.setTextSize(18);
                ll2.setVisibility(View.GONE);
                ll1.setVisibility(View.VISIBLE);
                break;
            case R.id.bdjzh:
                bdxzh.setTextColor(getResources().getColor(R.color.text3_black));
                bdxzh.setTextSize(18);
                bdjzh.setTextColor(getResources().getColor(R.color.text_kc));
                bdjzh.setTextSize(24);
                ll2.setVisibility(View.VISIBLE);
                ll1.setVisibility(View.GONE);
                break;
            case R.id.login:
                // Checks run in a fixed order and only the first failure is shown: all four fields
                // filled, then both passwords 6 to 20 characters inclusive, then the two passwords
                // equal. For example "abc12" fails the length check, while "abcdef" and "abcdeg"
                // pass it but fail the match.
                if (
                        !accountPhono.getText().toString().equals("")
                                && !accountyzm.getText().toString().equals("")
                                && !accountPasword.getText().toString().equals("")
                                && !accountPaswordAgin.getText().toString().equals("")



                        ) {
                    if ((6 <= accountPasword.getText().toString().length()
                            && accountPasword.getText().toString().length() <= 20)
                            && (6 <= accountPaswordAgin.getText().toString().length()
                            && accountPaswordAgin.getText().toString().length() <= 20)) {
                        if (accountPasword.getText().toString().equals(accountPaswordAgin.getText().toString())) {
                            // Every callback path below dismisses this indicator.
                            showLoading();
                            Http.request().thiParRegRegi(openid, accountPhono.getText().toString(), accountPasword.getText().toString()
                                    , accountPaswordAgin.getText().toString(), accountyzm.getText().toString(),type
                            ).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {
                                        // Dismissed before parsing so that a parse exception does
                                        // not leave the indicator up.
                                        dismissLoading();
                                        ThreeLoginModle modle = JSON.parseObject(response.body().string(), ThreeLoginModle.class);
                                        // A null model ends the callback without any message.
                                        if (modle!=null){
                                            // An int error of 0 means success; any other value
                                            // shows the server's message.
                                            if (modle.getData().getError()==0) {//登录成功
                                                Intent intent=new Intent();
                                                intent.putExtra("uid",modle.getData().getData().getUid());
                                                intent.putExtra("type",modle.getData().getData().getType());
                                                intent.putExtra("token",modle.getData().getData().getToken());
                                                intent.putExtra("username",modle.getData().getData().getTel());
                                                // 极光推送 设置alias
                                                intent.putExtra("uuid","" + modle.getData().getData().getUuID());
                                                // The alias is the uuid as text; 10011 is passed as
                                                // the sequence argument.
                                                JPushInterface.setAlias(ThreeloginActivity.this, 10011, "" + modle.getData().getData().getUuID());
                                                // Saves the phone and password the user typed, not
                                                // the tel returned by the server.
                                                FileUtils.saveToPre(ThreeloginActivity.this,accountPhono.getText().toString(),accountPasword.getText().toString());
                                                intent.setClass(ThreeloginActivity.this, MainActivity.class);
                                                // This activity is not finished, so it stays on the
                                                // back stack beneath MainActivity.
                                                startActivity(intent);
                                            } else {//其他错误
                                                showToast( modle.getData().getMessage());
                                            }
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showToast("注册失败，请稍后重试");
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // Transport failure, as opposed to a server-side error, which
                                    // arrives in onResponse.
                                    dismissLoading();
                                    showToast("网络连接失败，请稍后重试");
                                }
                            });
                        } else {
                            showToast("两次输入密码不一致");
                        }
                    } else {
                        showToast("密码长度为6-20位");
                    }

                } else {
                    showToast("请填写完整信息");
                }
                break;
            case R.id.account_password_view2:
                // Toggles visibility of the ll2 password and its eye icon.
                pwdShow(accountPassword2, accountPasswordView2);
                break;
            case R.id.login2:
                // The linking path only checks that both fields are filled; no length or format
                // rules apply.
                if (!accountPhono2.getText().toString().equals("")
                        && !accountPassword2.getText().toString().equals("")) {
                    showLoading();

                    // Unlike registration, the link request also carries nicname and photo.
                    Http.request().thiParRegBind(openid,nicname,photo, accountPhono2.getText().toString(), accountPassword2.getText().toString()
                    ,type)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {
                                        dismissLoading();
                                        ThreeLoginModle modle = JSON.parseObject(response.body().string(), ThreeLoginModle.class);
                                        if (modle!=null){
                                            if (modle.getData().getError()==0) {//登录成功
                                                Intent intent=new Intent();
                                                intent.putExtra("uid",modle.getData().getData().getUid());
                                                intent.putExtra("type",modle.getData().getData().getType());
                                                intent.putExtra("token",modle.getData().getData().getToken());
                                                intent.putExtra("username",modle.getData().getData().getTel());
                                                // 极光推送 设置alias
                                                intent.putExtra("uuid","" + modle.getData().getData().getUuID());
                                                JPushInterface.setAlias(ThreeloginActivity.this, 10011, "" + modle.getData().getData().getUuID());
                                                // Saves the ll2 phone and password, mirroring the
                                                // registration success path.
                                                FileUtils.saveToPre(ThreeloginActivity.this,accountPhono2.getText().toString(),accountPassword2.getText().toString());
                                                intent.setClass(ThreeloginActivity.this, MainActivity.class);
                                                startActivity(intent);
                                            } else {//其他错误
                                                showToast( modle.getData().getMessage());
                                            }
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showToast("绑定失败，请稍后重试");
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    dismissLoading();
                                    showToast("网络连接失败，请稍后重试");
                                }
                            });

                } else {
                    showToast("账号密码不能为空！");
                }
                break;
            case R.id.back:
                // Closes this screen with no result.
                finish();
                break;
        }
    }

    /**
     * 显示隐藏密码
     */
    public void pwdShow(EditText et, ImageView imageView) {
        // Only the exact type TEXT|PASSWORD counts as hidden; any other type, including
        // visible-password, goes to the else branch and is hidden again, so taps alternate between
        // the two states.
        if (et.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.preview_btn_selected));
            // Puts the cursor back at the end of the text after the input type change.
            et.setSelection(et.getText().length());
        } else {
            et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.preview_icon_default));
            et.setSelection(et.getText().length());
        }

    }

    @Override
    protected int getLayoutResources() {
        // Both panels and all views bound in ThreeloginActivity_ViewBinding come from this layout.
        return R.layout.activity_rigester_bangdingzhanghao;
    }


}
