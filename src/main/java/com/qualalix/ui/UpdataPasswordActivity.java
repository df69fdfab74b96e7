/*
 * Second step of a password reset: the user types a new password twice, it is checked locally, and
 * then it is sent with the account and code that WangjiMimaActivity left in its static fields acc
 * and yzm. The window is full-screen with no title. setsoft hooks soft-keyboard events so that the
 * form slides up 180 px and the title swaps to a smaller copy while the keyboard is open. Taps on
 * back, zhuce and login all reach onViewClicked, which either leaves for LoginMainActivity, closes
 * the screen, or runs validation and the network call. Only a server error code of "0" moves on to
 * the login screen.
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
import com.qualalix.utils.SoftKeyBoardListener;
import com.scllxg.base.common.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdataPasswordActivity extends BaseActivity {


    @BindView(R.id.text_sjhdl1)
    TextView textSjhdl1;
    @BindView(R.id.text_sjhdl)
    TextView textSjhdl;
    @BindView(R.id.account_new_password)
    EditText accountNewPassword;
    @BindView(R.id.account_pasword_agin)
    EditText accountPaswordAgin;
    /**
     * Holds the last parsed server reply; it is written in the network callback and read straight
     * after to show its message and check its error code.
     */
    RigisterModle rigister;
    /**
     * This is the container the keyboard handlers shift; its layout params are cast to
     * LinearLayout.LayoutParams, so its parent must be a LinearLayout.
     */
    @BindView(R.id.lay_main)
    LinearLayout layMain;
    @Override
    protected void beforeAddView() {
        super.beforeAddView();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_updata_pasword;
    }

    @Override
    protected void trySetupData(Bundle arg0) {
        // Registers the keyboard listener that drives the slide and title animations below.
        setsoft();

    }

    // Moves the form up and shrinks the title while the soft keyboard is shown, and reverses it when hidden
    private void setsoft() {

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The float constructor takes absolute pixels, so -180 moves the form 180 px up
                // over 200 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(0,0, 0, -180);
                translateAnimation.setDuration(200);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A view animation only changes drawing, so the move is made real here by
                        // taking a top 180 px above the current one.
                        int left = layMain.getLeft();
                        int top = layMain.getTop()-180;
                        int width = layMain.getWidth();
                        int height = layMain.getHeight();

                        // Drops the finished animation from the view, so that only the manual
                        // layout and margin place the form afterwards.
                        layMain.clearAnimation();

                        // layout() moves the form at once; for example, a form at top 400 now
                        // starts at 220. This lasts only until the parent's next layout pass.
                        layMain.layout(left, top, left+width, top+height);
                        // The margin change is what keeps the 180 px shift after the next layout.
                        // Show and hide must stay paired, so a margin m goes to m-180 and then
                        // back to m.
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

                // AnimationSet(true) makes the translation and scale share one interpolator, and
                // the set's 200 ms duration is pushed to both children.
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setDuration(200);
                TranslateAnimation translateAnimation2 = new TranslateAnimation(0,0, 0, -320);
                translateAnimation2.setDuration(200);
                animationSet.addAnimation(translateAnimation2);

                // Shrinks the title to 67% around its own centre while it moves 320 px up; the 1.5
                // used on hide roughly undoes it (0.67 × 1.5 ≈ 1.0).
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
                        // The animated title is only visual; at the end it is hidden and
                        // textSjhdl1 is shown in its place.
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

                // Reverse move of 180 px down, so a show followed by a hide brings the margin back
                // to where it started.
                TranslateAnimation translateAnimation = new TranslateAnimation(0,0, 0, 180);
                translateAnimation.setDuration(200);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        int left = layMain.getLeft();
                        // Unlike the show handler, no offset is added here; the lasting move comes
                        // only from the topMargin increase below.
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
                // The small title drops 150 px and grows 1.5× before the swap back to the large
                // title.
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
                        // Blanks the large title while the small one animates; the end handler
                        // puts the text back and makes it visible again.
                        textSjhdl.setText("");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        textSjhdl1.setVisibility(View.INVISIBLE);
                        textSjhdl.setText("修改密码");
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

    @OnClick({R.id.back, R.id.zhuce, R.id.login})
    public void onViewClicked(View view) {
        // Every click bound by the binding class lands here and is routed by view id.
        switch (view.getId()) {
            case R.id.back:
                // WangjiMimaActivity is not finished when it starts this screen, so closing here
                // returns the user to it.
                finish();
                break;
            case R.id.zhuce:
                // This also finishes the first step through its static reference, while that screen
                // still exists (its onDestroy clears the reference).
                startActivity(new Intent(UpdataPasswordActivity.this ,  LoginMainActivity.class));
                if (WangjiMimaActivity.activity != null) {
                    WangjiMimaActivity.activity.finish();
                }
                finish();
                break;
            case R.id.login:
                // The raw text is used with no trimming, so spaces count toward the length and
                // must match.
                String password=accountNewPassword.getText().toString();
                String passwordAgin=accountPaswordAgin.getText().toString();
                // Checks run in order: empty, then length 6–20 inclusive on both fields, then
                // equality. For example, a 5-character password gets the length toast even if both
                // fields match, while 20 characters passes.
                if (password.equals("")||passwordAgin.equals("")){
                    showToast("密码不能为空");
                }else if(6>password.length()||password.length()>20||6>passwordAgin.length()||passwordAgin.length()>20){
                    showToast("密码长度为6-20位");
                }else if (!password.equals(passwordAgin)){
                    showToast("两次输入密码不一致");
                }else {
                    // Sends acc and yzm, which WangjiMimaActivity's next button set just before
                    // starting this screen, along with the new password twice. The call is
                    // asynchronous and its result arrives through the callback.
                    Http.request().passwdChange(WangjiMimaActivity.acc,password,passwordAgin,WangjiMimaActivity.yzm).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // Any exception thrown while reading or parsing the body is
                                // printed and reported to the user, who stays on this screen.
                                rigister = JSON.parseObject(response.body().string(), RigisterModle.class);
                                // The server's message is shown for success and failure alike. A
                                // null body from a non-2xx reply, or a null error code, throws and
                                // ends in the catch below.
                                showToast(rigister.getData().getMessage());
                                // Only error code "0" counts as success: the user is sent to the
                                // login screen and this screen closes. Any other code leaves the
                                // form open for another try.
                                if (rigister.getData().getError().equals("0")){
                                    startActivity(new Intent(UpdataPasswordActivity.this,LoginMainActivity.class));
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("修改密码失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Transport failures only show a toast; the form stays filled for a
                            // retry.
                            showToast("网络连接失败，请稍后重试");
                        }
                    });

                }

                break;
        }
    }
}
