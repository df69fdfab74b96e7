/*
 * Runs the SMS check that gates the company data form: the phone field starts with
 * FragmentPersonFragment.tel, one button asks the server to text a code, and the next button sends
 * phone and code to be checked. Both requests go through Http.request() asynchronously, show a
 * loading indicator first and dismiss it on every outcome of the callback. A response counts as
 * success only when data.error is "0"; otherwise the server's message is toasted. The activity
 * keeps no state between the two requests, so the phone sent for checking is whatever the field
 * holds at that moment.
 */
package com.qualalix.ui.ruzhu.qiyeruzhu;

import android.app.Activity;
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
import com.qualalix.ui.manifragments.FragmentPersonFragment;
import com.qualalix.utils.MyCountDownTimer;
import com.scllxg.base.common.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settle-in verification: the phone (the bound one by default) gets an SMS code, and a checked
 * code opens the company data form.
 */
public class QiYeRuZhuYanzhenActivity extends BaseActivity {
    @BindView(R.id.shoujihao)
    EditText shoujihao;
    @BindView(R.id.yanzhenma)
    EditText yanzhenma;
    @BindView(R.id.huoquyanzhenma)
    TextView huoquyanzhenma;
    /**
     * Set in trySetupData so QiYeRuZhuZhiLiaoActivity can finish this screen after a successful
     * submit.
     */
    public static Activity activity;

    @Override
    protected int getLayoutResources() {
        return R.layout.activit_qiyeruzhuyanzhen;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        activity = this;
        // setText with a null tel leaves the field empty, which the empty check on both buttons
        // then catches.
        shoujihao.setText(FragmentPersonFragment.tel);
    }

    @OnClick({R.id.back, R.id.huoquyanzhenma, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.huoquyanzhenma:
                // Only the empty string is rejected; a phone of spaces or of the wrong length
                // still goes to the server.
                if (!shoujihao.getText().toString().equals("")) {
                    showLoading();
                    Http.request().sendMessage(shoujihao.getText().toString(), "3").enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // response.body() is null for a non-2xx response, so string()
                                // throws there and the catch shows the network-failure toast
                                // instead of a server message.
                                RigisterModle modle = JSON.parseObject(response.body().string(), RigisterModle.class);
                                if (modle != null) {
                                    // A null getData() or getError() also throws into the catch;
                                    // error "0" is the only success value.
                                    if (modle.getData().getError().equals("0")) {
                                        showToast("发送成功！");
                                        // The countdown starts only after a successful send, so a
                                        // rejected number leaves the button ready for another try.
                                        new MyCountDownTimer(60000, 1000, huoquyanzhenma).start();
                                    } else {
                                        showToast(modle.getData().getMessage());
                                    }
                                } else {
                                    // Reached when the body parses to null, such as an empty body.
                                    showToast("null");
                                }
                                dismissLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                                dismissLoading();
                                showToast("网络连接失败，请稍后重试");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            dismissLoading();
                            showToast("网络连接失败，请稍后重试");
                        }
                    });
                } else {
                    showToast("请输入手机号");
                }
                break;
            case R.id.next:
                // Phone is checked before code, so with both empty only the phone prompt appears.
                if (!shoujihao.getText().toString().equals("")) {
                    if (!yanzhenma.getText().toString().equals("")) {
                        showLoading();
                        // The code is checked against the phone as currently typed, which may
                        // differ from the number the code was sent to if the user edited it.
                        Http.request().checkSecurityCode(shoujihao.getText().toString(), yanzhenma.getText().toString())
                                .enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        try {
                                            RigisterModle modle = JSON.parseObject(response.body().string(), RigisterModle.class);
                                            if (modle != null) {
                                                if (modle.getData().getError().equals("0")) {
                                                    // On success this screen stays open under the data
                                                    // form; loading is dismissed after startActivity in
                                                    // the same callback.
                                                    startActivity(new Intent(QiYeRuZhuYanzhenActivity.this, QiYeRuZhuZhiLiaoActivity.class));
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
                                            showToast("网络连接失败，请稍后重试");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        dismissLoading();
                                        showToast("网络连接失败，请稍后重试");
                                    }
                                });
                    } else {
                        showToast("请输入验证码");
                    }
                } else {
                    showToast("请输入手机号");
                }
                break;
        }
    }
}
