/*
 * Shows the email bound to the account and removes it on request. The unbind click calls
 * unbundEmail with only the shared MainActivity.token and parses the reply into StateModle. The
 * error code then decides the outcome: "0" closes the screen, "10000" sends the user to
 * LoginActivity and clears the token, and any other code shows the server's message. Parse errors
 * and network failures both end in a failure toast, and each path dismisses the loading indicator.
 */
package com.qualalix.ui.personal.zhanhaoshezhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.scllxg.base.common.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the bound email (extra "email") and unbinds it.
 */
public class NoYouXiangActivity extends BaseActivity {


    @BindView(R.id.youxiang)
    TextView youxiang;

    @Override
    protected void trySetupData(Bundle state) {
        // The extra is only displayed; the unbind request sends the token alone, not this address.
        youxiang.setText(getIntent().getStringExtra("email"));
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_noyouxiang;
    }

    @OnClick({R.id.back, R.id.jiechubangding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.jiechubangding:
                showLoading();
                // showLoading runs before the request so the indicator covers the whole round
                // trip; each callback branch below dismisses it.
                Http.request().unbundEmail(MainActivity.token).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // body() is null for non-2xx replies, and calling string() on it
                            // throws into the catch, which shows the failure toast.
                            StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                            if (modle != null) {
                                if (modle.getData().getError().equals("0")) {
                                    showToast("解绑成功！");
                                    finish();
                                } else if (modle.getData().getError().equals("10000")) {
                                    showToast("登录失效，请重新登录！");
                                    // finish does not destroy the activity at once, so
                                    // startActivity still works from this context after it.
                                    finish();
                                    startActivity(new Intent(NoYouXiangActivity.this, LoginActivity.class));
                                    MainActivity.token = "";
                                } else {
                                    showToast(modle.getData().getMessage());
                                }
                            } else {
                                // A null model shows a literal "null" toast and keeps the screen
                                // open.
                                showToast("null");
                            }
                            dismissLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissLoading();
                            showToast("解绑失败！");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                        showToast("解绑失败！");
                    }
                });
                break;
        }
    }
}
