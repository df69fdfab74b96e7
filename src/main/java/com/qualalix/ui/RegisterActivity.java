/*
 * Drives a sign-up screen. The code button requests an SMS code and, on an accepted reply, starts
 * a MyCountDownTimer of 60,000 ms with 1,000 ms steps on itself. The register button checks the
 * four inputs locally and only then posts them. Both replies are parsed into the same rigister
 * field and shown as toasts. A soft-keyboard listener slides the form 180 px up and swaps
 * textSjhdl for textSjhdl1 while the keyboard is open, then reverses both.
 */
package com.qualalix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.RigisterModle;
import com.qualalix.utils.MyCountDownTimer;
import com.qualalix.utils.SoftKeyBoardListener;
import com.scllxg.base.common.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration: phone number, SMS code (type "1"), password twice. On success it goes back to the
 * password login with the server's message as a toast.
 */
public class RegisterActivity extends BaseActivity {

    /**
     * textSjhdl and textSjhdl1 are two title views; the end of each keyboard animation leaves
     * exactly one of them visible.
     */
    @BindView(R.id.text_sjhdl)
    TextView textSjhdl;
    @BindView(R.id.text_sjhdl1)
    TextView textSjhdl1;
    @BindView(R.id.account_phono)
    EditText accountPhono;
    @BindView(R.id.account_yzm)
    EditText accountYzm;
    /**
     * Despite its name, this view acts as the send-code button: its click starts the SMS request
     * and, on success, the countdown.
     */
    @BindView(R.id.account_password_view)
    TextView accountPasswordView;
    @BindView(R.id.account_pasword)
    EditText accountPasword;
    @BindView(R.id.account_pasword_agin)
    EditText accountPaswordAgin;
    @BindView(R.id.lay_main)
    LinearLayout layMain;

    /**
     * Shared by the code request and the registration reply. Each response overwrites it, so it
     * holds only the latest parse.
     */
    RigisterModle rigister;

    @Override
    protected void beforeAddView() {
        super.beforeAddView();
        // requestWindowFeature throws if called after the content view has been set, so this hook
        // must run before the layout from getLayoutResources is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_register;
    }

    @Override
    protected void trySetupData(Bundle arg0) {
        accountPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here. Any non-empty text, even a short or non-numeric
                // one, is sent, and the server's message is shown either way.
                if (!accountPhono.getText().toString().equals("")) {
                    // The reply is read into the same RigisterModle shape as the registration
                    // reply, so its status is a string.
                    Http.request().sendMessage(accountPhono.getText().toString(), "1").enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // A null body makes response.body().string() throw. catch(Exception)
                            // turns that into the failure toast, as it does for unparsable text.
                            try {
                                rigister = JSON.parseObject(response.body().string(), RigisterModle.class);
                                showToast(rigister.getData().getMessage());
                                if (rigister.getData().getError().equals("0")) {//发送成功
                                    // 60,000 ms in 1,000 ms steps gives 60 ticks; the timer is
                                    // handed the very view that was tapped.
                                    new MyCountDownTimer(1000 * 60, 1000, accountPasswordView).start();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("获取验证码失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A network failure gets the same toast as a bad reply. No countdown
                            // starts, so the code can be requested again.
                            showToast("获取验证码失败");
                        }
                    });
                } else {
                    showToast("请填写正确的手机号");
                }
            }
        });

        // Registered once per setup; each show or hide event builds fresh animation objects.
        setsoft();
    }

    // Moves the form up and shrinks the title while the soft keyboard is shown, and reverses it when hidden
    private void setsoft() {

        // The margin stays balanced only while show and hide alternate. Each show subtracts 180
        // and each hide adds 180, so a topMargin of 40 goes to -140 and back to 40.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Only the vertical delta is non-zero: the form is drawn from its place to 180 px
                // higher over 200 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(0,0, 0, -180);
                translateAnimation.setDuration(200);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The -180 matches the form's translation distance, so the moved bounds
                        // line up with where the animation ended.
                        int left = layMain.getLeft();
                        int top = layMain.getTop()-180;
                        int width = layMain.getWidth();
                        int height = layMain.getHeight();

                        // Without clearing the animation and moving the real bounds, the form
                        // would snap back when the non-persistent translation finishes.
                        layMain.clearAnimation();

                        // layout() moves the view at once, so there is no visible jump between the
                        // animation's end and the next layout pass.
                        layMain.layout(left, top, left+width, top+height);
                        // The cast requires layMain's parent to be a LinearLayout; any other
                        // parent type would throw ClassCastException here.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layMain.getLayoutParams();
                        //获取当前控件的布局对象
                        params.topMargin -= 180;//设置当前控件布局的上边距
                        layMain.setLayoutParams(params);//将设置好的布局参数应用到控件中
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                layMain.startAnimation(translateAnimation);

                // true makes the translate and the scale share one interpolator, and setDuration
                // on the set also gives both children 200 ms.
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setDuration(200);
                // The title moves 320 up and shrinks to 0.67 about its centre, then is replaced by
                // textSjhdl1.
                TranslateAnimation translateAnimation2 = new TranslateAnimation(0,0, 0, -320);
                translateAnimation2.setDuration(200);
                animationSet.addAnimation(translateAnimation2);

                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.67f, 1.0f, 0.67f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(200);
                animationSet.addAnimation(scaleAnimation);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // INVISIBLE rather than GONE keeps the title's space in the layout, so
                        // nothing below it shifts when the two views swap.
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

                // Draws the form 180 px down, undoing the lift from keyBoardShow.
                TranslateAnimation translateAnimation = new TranslateAnimation(0,0, 0, 180);
                translateAnimation.setDuration(200);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        int left = layMain.getLeft();
                        // The top is left as is. The form moves down when the restored margin
                        // takes effect on the layout pass requested by setLayoutParams.
                        int top = layMain.getTop();
                        int width = layMain.getWidth();
                        int height = layMain.getHeight();

                        layMain.clearAnimation();

                        layMain.layout(left, top, left+width, top+height);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layMain.getLayoutParams();
                        //获取当前控件的布局对象
                        params.topMargin += 180;//设置当前控件布局的上边距
                        layMain.setLayoutParams(params);//将设置好的布局参数应用到控件中
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                layMain.startAnimation(translateAnimation);


                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setDuration(200);
                // The 1.5 scale roughly reverses the 0.67 shrink (0.67 × 1.5 ≈ 1.0).
                TranslateAnimation translateAnimation2 = new TranslateAnimation(0,0, 0, 150);
                translateAnimation2.setDuration(200);
                animationSet.addAnimation(translateAnimation2);

                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(200);
                animationSet.addAnimation(scaleAnimation);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The title is blank during the animation and refilled when it ends.
                        textSjhdl.setText("");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Reverses the swap made on show: textSjhdl1 hides and textSjhdl returns
                        // with its text restored.
                        textSjhdl1.setVisibility(View.INVISIBLE);
                        textSjhdl.setText("注册");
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
     * back and zhuce both finish this screen, but zhuce first opens LoginMainActivity, so that
     * screen takes this one's place in the back stack.
     */
    @OnClick({R.id.back, R.id.zhuce, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.zhuce:
                // Already registered: straight to the password login.
                startActivity(new Intent(RegisterActivity.this, LoginMainActivity.class));
                finish();
                break;
            case R.id.login:
                String tel = accountPhono.getText().toString();
                String code = accountYzm.getText().toString();
                String pwd = accountPasword.getText().toString();
                String pwdAgin = accountPaswordAgin.getText().toString();
                // Checks run in order: phone, code, empty passwords, length, then match. The code
                // itself is checked by the server.
                if (tel.equals("")) {
                    showToast("请输入手机号");
                } else if (code.equals("")) {
                    showToast("请输入验证码");
                } else if (pwd.equals("") || pwdAgin.equals("")) {
                    showToast("密码不能为空");
                } else if (6 > pwd.length() || pwd.length() > 20 || 6 > pwdAgin.length() || pwdAgin.length() > 20) {
                    showToast("密码长度为6-20位");
                } else if (!pwd.equals(pwdAgin)) {
                    showToast("两次输入密码不一致");
                } else {
                    // The dialog stays up until a callback arrives; both onResponse and onFailure
                    // dismiss it.
                    showLoading();
                    // The confirmation pwdAgin is sent along with pwd, so the server receives both
                    // copies.
                    Http.request().Register(tel, pwd, pwdAgin, code).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // Dismissed before parsing, so a parse that throws still closes
                                // the dialog before the failure toast.
                                dismissLoading();
                                // A null body throws here and lands in the catch, which shows the
                                // registration failure toast.
                                rigister = JSON.parseObject(response.body().string(), RigisterModle.class);
                                showToast(rigister.getData().getMessage());
                                // Only "0" is a finished registration; a wrong code or a taken
                                // number leaves the form as it is, with the server's message.
                                if (rigister.getData().getError().equals("0")) {
                                    // Finishing after starting the login means Back from the login
                                    // screen does not return to the filled-in form.
                                    startActivity(new Intent(RegisterActivity.this, LoginMainActivity.class));
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("注册失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            dismissLoading();
                            // onFailure covers transport errors only. An HTTP error status still
                            // arrives in onResponse, where the body is null.
                            showToast("网络连接失败，请稍后重试");
                        }
                    });
                }
                break;
        }
    }
}
