/*
 * Shows a full-screen splash screen and, after two seconds, sends the user on. With no saved
 * credentials it goes straight to LoginActivity; otherwise it tries a login with the saved name
 * and password and opens MainActivity if that succeeds. trySetupData fills name, pass and islogin,
 * which the timer's runnable later reads on the UI thread through runOnUiThread. Every outcome
 * except success opens only LoginActivity, while success opens LoginActivity and then MainActivity
 * on top of it. Each path ends with finish, and onDestroy cancels the timer so a pending route is
 * dropped if the screen closes first.
 */
package com.qualalix.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.UserModle;
import com.qualalix.http.Http;
import com.scllxg.base.common.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomActivity extends BaseActivity {
    @BindView(R.id.image_login)
    ImageView imageLogin;

    /**
     * Credentials read from the userinfo preferences; islogin becomes true only when both are
     * non-empty.
     */
    String name, pass;
    boolean islogin = false;
    UserModle userinfo;
    private Timer timer;

    @Override
    protected void onDestroy() {
        // timer is assigned only in delayedLogin, so it may still be null here.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void beforeAddView() {
        super.beforeAddView();
        // requestWindowFeature must run before any content is added, which is why it sits in
        // beforeAddView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        SharedPreferences pf = getSharedPreferences("userinfo", MODE_PRIVATE);
        name = pf.getString("name", "");
        pass = pf.getString("pass", "");
        // A missing key yields the empty default, so a missing or blank name or password leads to
        // the login screen.
        if (!name.equals("") && !pass.equals("")) {
            islogin = true;
        }
        delayedLogin();
    }

    private void delayedLogin() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // This runs on the UI thread, so starting activities and finishing here is
                // allowed.
                if (!islogin) {
                    startActivity(new Intent(WelcomActivity.this, LoginActivity.class));
                    finish();
                } else {
                    Http.request().login(name, pass).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // body() can be null for an error status; the resulting exception
                                // is caught below and routes to login.
                                userinfo = JSON.parseObject(response.body().string(), UserModle.class);
                                // An error code of 0 means the saved login was accepted; any other
                                // code sends the user back to log in.
                                if (userinfo.getData().getError() == 0) {
                                    // The login screen lies under the main screen, as after a guest
                                    // entry: MainActivity finishes itself to reach it once logged out.
                                    startActivity(new Intent(WelcomActivity.this, LoginActivity.class));
                                    Intent intent = new Intent();
                                    intent.putExtra("uid", userinfo.getData().getData().getUid());
                                    intent.putExtra("type", userinfo.getData().getData().getType());
                                    intent.putExtra("token", userinfo.getData().getData().getToken());
                                    // The uuid is passed as a string, and the same string is
                                    // registered as the push alias below.
                                    intent.putExtra("uuid", userinfo.getData().getData().getUuID() + "");
                                    intent.putExtra("username", name);
                                    JPushInterface.setAlias(WelcomActivity.this, 10011, userinfo.getData().getData().getUuID() + "");
                                    intent.setClass(WelcomActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    startActivity(new Intent(WelcomActivity.this, LoginActivity.class));
                                    finish();
                                }

                            } catch (Exception exception) {
                                // Any failure while parsing or reading the response, including a
                                // null body or a missing data object, ends at the login screen.
                                exception.printStackTrace();
                                startActivity(new Intent(WelcomActivity.this, LoginActivity.class));
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            startActivity(new Intent(WelcomActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
                }
            }
        };
        // TimerTask runs on a background thread, so the routing is posted to the UI thread instead
        // of being run directly.
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(runnable);
            }
        }, 2000);
    }
}
