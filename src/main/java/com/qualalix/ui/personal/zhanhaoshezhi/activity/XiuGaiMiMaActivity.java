/*
 * Lets the user set a new password for the phone number that the starting Intent supplies. The
 * "tel" extra is kept in a field and sent with both requests, while the "teltext" extra is only
 * displayed. The code button asks the server to send a verification code and, once the server
 * accepts, runs a 60-second countdown on that same button. The confirm button checks the code and
 * both password fields locally, then sends them with the shared MainActivity.token. On success the
 * new password is saved through FileUtils under MainActivity.username; a "10000" error blanks the
 * token and opens LoginActivity instead.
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
import com.qualalix.modles.RigisterModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.utils.FileUtils;
import com.qualalix.utils.MyCountDownTimer;
import com.scllxg.base.common.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XiuGaiMiMaActivity extends BaseActivity {


    @BindView(R.id.shoujihao)
    TextView shoujihao;
    @BindView(R.id.yanzhenma)
    EditText yanzhenma;
    @BindView(R.id.huoquyanzhenma)
    TextView huoquyanzhenma;
    @BindView(R.id.xinmima)
    EditText xinmima;
    @BindView(R.id.zaicimima)
    EditText zaicimima;
    @BindView(R.id.quedin)
    TextView quedin;
    /**
     * tel holds the "tel" extra and is sent with both the code request and the password change;
     * getStringExtra leaves it null if the extra is absent.
     */
    String tel, teltext;

    @Override
    protected void trySetupData(Bundle state) {
        tel = getIntent().getStringExtra("tel");
        // The displayed number comes from a separate extra, so the text in shoujihao is not
        // necessarily the value that tel sends.
        shoujihao.setText(getIntent().getStringExtra("teltext"));
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_xiugaimima;
    }

    /**
     * One handler serves three views and picks the action by view id; the binding class delivers
     * these clicks through debouncing listeners.
     */
    @OnClick({R.id.back, R.id.huoquyanzhenma, R.id.quedin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.huoquyanzhenma:
                // tel and the literal "3" are passed to sendMessage unchanged, and Retrofit
                // delivers the callbacks on the main thread, so the toasts and timer below can
                // touch views directly.
                Http.request().sendMessage(tel,"3").enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // For a non-2xx reply body() is null, and getData() may also be null,
                            // so either case throws into the catch and shows the send-failure
                            // toast.
                            RigisterModle modle = JSON.parseObject(response.body().string(), RigisterModle.class);
                            if (modle != null) {
                                // Only the error value "0" counts as success; any other value
                                // shows the message the server returned.
                                if (modle.getData().getError().equals("0")) {
                                    showToast("发送成功！");
                                    // A 60000 ms total with 1000 ms ticks gives 60 ticks, driven
                                    // on the huoquyanzhenma view itself.
                                    new MyCountDownTimer(60000, 1000, huoquyanzhenma).start();
                                } else {
                                    showToast(modle.getData().getMessage());
                                }
                            } else {
                                showToast("null");
                            }
                            // dismissLoading is called on the normal path and again in the catch,
                            // so the loading state ends however parsing turns out.
                            dismissLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissLoading();
                            showToast("发送失败！");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                        showToast("发送失败！");
                    }
                });
                break;
            case R.id.quedin:
                // The checks run in a fixed order and stop at the first failure, so only one toast
                // appears: code present, both passwords present, both lengths within 6–20, then
                // the two passwords equal.
                if (!yanzhenma.getText().toString().equals("")) {
                    if (!xinmima.getText().toString().equals("") && !zaicimima.getText().toString().equals("")) {
                        // Lengths are String.length() in UTF-16 units. For example, two matching
                        // 5-character passwords fail here with the length toast, 6 and 20
                        // characters pass, and 21 fails.
                        if (6 <= xinmima.getText().toString().length() && xinmima.getText().toString().length() <= 20
                                && 6 <= zaicimima.getText().toString().length() && zaicimima.getText().toString().length() <= 20) {
                            if (xinmima.getText().toString().equals(zaicimima.getText().toString())) {
                                // Both password fields are sent, although they are already known
                                // to be equal; the token from MainActivity goes first.
                                Http.request().changePwd(MainActivity.token,tel,yanzhenma.getText().toString(),xinmima.getText().toString(),zaicimima.getText().toString())
                                        .enqueue(new Callback<ResponseBody>() {
                                            @Override
                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                try {
                                                    RigisterModle modle = JSON.parseObject(response.body().string(), RigisterModle.class);
                                                    if (modle != null) {
                                                        if (modle.getData().getError().equals("0")) {
                                                            // The new password is read from xinmima before
                                                            // finish() and stored with FileUtils.saveToPre,
                                                            // keyed by MainActivity.username.
                                                            FileUtils.saveToPre(XiuGaiMiMaActivity.this,MainActivity.username,xinmima.getText().toString());
                                                            showToast("修改成功！");
                                                            finish();
                                                        } else if (modle.getData().getError().equals("10000")) {
                                                            showToast("登录失效，请重新登录！");
                                                            finish();
                                                            startActivity(new Intent(XiuGaiMiMaActivity.this, LoginActivity.class));
                                                            MainActivity.token = "";
                                                        } else {
                                                            // Any other error shows the server's message rather
                                                            // than a fixed text.
                                                            showToast(modle.getData().getMessage());
                                                        }
                                                    } else {
                                                        showToast("null");
                                                    }
                                                    dismissLoading();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    dismissLoading();
                                                    showToast("修改失败！");
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                dismissLoading();
                                                showToast("修改失败！");
                                            }
                                        });
                            } else {
                                showToast("两次密码不一致！");
                            }
                        } else {
                            showToast("密码长度为6-20位");
                        }
                    } else {
                        showToast("请输入密码！");
                    }
                } else {
                    showToast("验证码不能为空！");
                }
                break;
        }
    }
}
