/*
 * First step of password recovery: the user enters a phone number, requests a code and types it
 * before moving on. The code request goes through Http.request().sendMessage. The next button is
 * enabled only when the reply carries error code "0", which also starts a 60-second countdown on
 * the request view. Pressing next copies the phone number and code into the static fields acc and
 * yzm and opens UpdataPasswordActivity, which reads them and can also finish this screen through
 * the static activity field. setsoft sets up the same keyboard-driven slide and title swap as on
 * the update screen.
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
import android.widget.ImageView;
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

public class WangjiMimaActivity extends BaseActivity {


    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.text_sjhdl)
    TextView textSjhdl;
    @BindView(R.id.account_phono_cancal)
    ImageView accountPhonoCancal;
    @BindView(R.id.account_phono)
    EditText accountPhono;
    @BindView(R.id.account_password_view)
    TextView accountPasswordView;
    @BindView(R.id.text_sjhdl1)
    TextView textSjhdl1;
    @BindView(R.id.account_password)
    EditText accountPassword;
    @BindView(R.id.lay_main)
    LinearLayout layMain;

    /**
     * Holds the last parsed reply to a code request.
     */
    RigisterModle rigister;
    // Phone number and verification code handed over to UpdataPasswordActivity
    public static String acc;
    /**
     * Within this class, acc and yzm are written only by the next button, so they hold the last
     * values entered there.
     */
    public static String yzm;
    /**
     * Holds the current instance so that UpdataPasswordActivity's zhuce button can close this
     * screen too; it is set in trySetupData and cleared in onDestroy.
     */
    public static WangjiMimaActivity activity;
    @Override
    protected void beforeAddView() {
        super.beforeAddView();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_rigester_anquanyanzhen;
    }

    @Override
    protected void trySetupData(Bundle arg0) {
        // Overwrites any earlier instance, so the most recently created screen is the one that can
        // be finished from outside.
        activity=this;
        // This handler is attached directly rather than through @OnClick; it requests a code for
        // the typed number.
        accountPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked, so any non-empty text is sent as the phone number.
                if (!accountPhono.getText().toString().equals("")){
                    Http.request().sendMessage(accountPhono.getText().toString(), "2").enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                rigister = JSON.parseObject(response.body().string(), RigisterModle.class);
                                showToast(rigister.getData().getMessage());
                                // A null error code counts as failure, as does anything other than
                                // "0". Both disable next, so it stays unusable until a request
                                // succeeds.
                                if (rigister.getData().getError() == null||!rigister.getData().getError().equals("0")){
                                    next.setEnabled(false);
                                }else {
                                    next.setEnabled(true);
                                    // 1000*60 gives 60000 ms in total with 1000 ms ticks, passed
                                    // along with the view the user taps to request a code.
                                    new MyCountDownTimer(1000*60, 1000, accountPasswordView).start();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // A malformed reply, or a null body from a non-2xx status, also
                                // lands here and disables next.
                                next.setEnabled(false);
                                showToast("获取验证码失败");
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Transport failures only show a toast and leave next in whatever
                            // state it already had.
                            showToast("获取验证码失败");
                        }
                    });
                }else {
                    showToast("请填写正确的手机号");
                }

            }
        });

        setsoft();
    }

    // Moves the form up and shrinks the title while the soft keyboard is shown, and reverses it when hidden
    private void setsoft() {

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Uses the same pixel moves as the update screen: the form goes up 180 px, and the
                // title goes up 320 px while shrinking to 67%, all over 200 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(0,0, 0, -180);
                translateAnimation.setDuration(200);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        int left = layMain.getLeft();
                        // This is the lasting move: layout puts the form 180 px higher at once,
                        // and the margin change below keeps it there on later layout passes.
                        int top = layMain.getTop()-180;
                        int width = layMain.getWidth();
                        int height = layMain.getHeight();

                        layMain.clearAnimation();

                        layMain.layout(left, top, left+width, top+height);
                        // The cast requires lay_main's parent to be a LinearLayout.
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

                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setDuration(200);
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
                        // Swaps to the small title once the shrinking copy has finished.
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

                // Reverses the show: the form goes 180 px down, and the margin change at the end
                // returns topMargin to its value before the keyboard opened.
                TranslateAnimation translateAnimation = new TranslateAnimation(0,0, 0, 180);
                translateAnimation.setDuration(200);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        int left = layMain.getLeft();
                        // No offset is added here; only the topMargin increase below carries the
                        // downward move into the next layout.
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
                // The small title drops 150 px and grows 1.5×, roughly undoing the 0.67 shrink
                // (0.67 × 1.5 ≈ 1.0).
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
                        // Blanks the large title during the animation; its text is set back at the
                        // end.
                        textSjhdl.setText("");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        textSjhdl1.setVisibility(View.INVISIBLE);
                        textSjhdl.setText("安全验证");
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

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points here, so destroying an older instance
        // doesn't wipe the reference to a newer one.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @OnClick({ R.id.back, R.id.zhuce,R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.zhuce:
                // Unlike next, this path finishes the screen, so this screen is no longer under
                // the login screen.
                startActivity(new Intent(WangjiMimaActivity.this ,  LoginMainActivity.class));
                finish();
                break;
            case R.id.next:
                // Phone number and code are only checked for being non-empty. The phone check runs
                // first, so with both fields empty the phone toast is shown.
                if (!accountPhono.getText().toString().equals("")){
                    if (!accountPassword.getText().toString().equals("")){
                        acc=accountPhono.getText().toString();

                        yzm=accountPassword.getText().toString();

                        // This screen is not finished, so it stays under UpdataPasswordActivity
                        // and pressing back there returns here.
                        startActivity(new Intent(WangjiMimaActivity.this, UpdataPasswordActivity.class));

                    }else {
                        showToast("请输入验证码");
                    }
                }else {
                    showToast("请输入手机号");
                }
                break;
        }
    }
}
