/*
 * Binds an email address to the account in two steps. The huoquyanzhenma click sends the typed
 * address to sendEmail and, on success, starts a MyCountDownTimer on that same view. The queding
 * click sends the address and the typed code to bindEmail. Both requests carry MainActivity.token
 * and parse the reply into StateModle: "0" is success, "10000" sends the user to LoginActivity and
 * clears the token, and other codes show the server's message. Input is checked only for
 * emptiness, and the two steps share nothing but the text fields.
 */
package com.qualalix.ui.personal.zhanhaoshezhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.utils.MyCountDownTimer;
import com.scllxg.base.common.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绑定邮箱: a code is sent to the typed address, and the address is bound with that code.
 */
public class YouXiangActivity extends BaseActivity {


    /**
     * Read fresh by both handlers; bindEmail receives whatever the field holds at the moment
     * queding is clicked.
     */
    @BindView(R.id.youxiang)
    EditText youxiang;
    @BindView(R.id.yanzhenma)
    EditText yanzhenma;
    /**
     * Both the trigger for sending a code and the view handed to the countdown timer.
     */
    @BindView(R.id.huoquyanzhenma)
    TextView huoquyanzhenma;

    /**
     * Nothing is read from the intent; the fields are only read when a button is clicked.
     */
    @Override
    protected void trySetupData(Bundle state) {
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_youxiang;
    }

    @OnClick({R.id.back, R.id.huoquyanzhenma, R.id.queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.huoquyanzhenma:
                // Only emptiness is checked; the address format is not checked here.
                if (!youxiang.getText().toString().equals("")) {
                    showLoading();
                    Http.request().sendEmail(MainActivity.token, youxiang.getText().toString()).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                                if (modle != null) {
                                    if (modle.getData().getError().equals("0")) {
                                        showToast("发送成功！");
                                        // The timer is started only on success, so a failed send
                                        // starts no countdown.
                                        new MyCountDownTimer(60000, 1000, huoquyanzhenma).start();
                                    } else if (modle.getData().getError().equals("10000")) {
                                        showToast("登录失效，请重新登录！");
                                        finish();
                                        startActivity(new Intent(YouXiangActivity.this, LoginActivity.class));
                                        MainActivity.token = "";
                                    } else {
                                        showToast(modle.getData().getMessage());
                                    }
                                } else {
                                    showToast("null");
                                }
                                dismissLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                                dismissLoading();
                                // Parse failures and network failures show different texts: this
                                // one for an unreadable reply, the one in onFailure for no reply
                                // at all.
                                showToast("发送失败，请稍后重试！");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            dismissLoading();
                            showToast("网络连接失败，请稍后重试");
                        }
                    });
                } else {
                    showToast("请输入邮箱！");
                }
                break;
            case R.id.queding:
                // The address is checked before the code, so when both are empty only the email
                // prompt appears.
                if (!youxiang.getText().toString().equals("")) {
                    if (!yanzhenma.getText().toString().equals("")) {
                        showLoading();
                        // Address and code are sent together in one request, and the reply's error
                        // code alone decides the outcome.
                        Http.request().bindEmail(MainActivity.token, youxiang.getText().toString(), yanzhenma.getText().toString())
                                .enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        try {
                                            StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                                            if (modle != null) {
                                                if (modle.getData().getError().equals("0")) {
                                                    showToast("绑定成功！");
                                                    // On success the screen closes without calling
                                                    // setResult, so the caller receives no result value.
                                                    finish();
                                                } else if (modle.getData().getError().equals("10000")) {
                                                    showToast("登录失效，请重新登录！");
                                                    finish();
                                                    startActivity(new Intent(YouXiangActivity.this, LoginActivity.class));
                                                    MainActivity.token = "";
                                                } else {
                                                    showToast(modle.getData().getMessage());
                                                }
                                            } else {
                                                showToast("null");
                                            }
                                            dismissLoading();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            dismissLoading();
                                            showToast("绑定失败，请稍后重试！");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        // Shows the same network text as the send step.
                                        dismissLoading();
                                        showToast("网络连接失败，请稍后重试");
                                    }
                                });
                    } else {
                        showToast("验证码不能为空！");
                    }
                } else {
                    showToast("请输入邮箱！");
                }
                break;
        }
    }
}
