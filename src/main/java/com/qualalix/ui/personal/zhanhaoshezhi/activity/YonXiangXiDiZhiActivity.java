/*
 * Lets the user edit the detailed address. A TextWatcher keeps the confirm button enabled only
 * while the input is 1 to 60 characters long, and shows the tishi hint otherwise. Confirming sends
 * the text to editInfo under the key "address" with MainActivity.token. The parsed StateModle then
 * decides whether the screen closes, the user is sent to login, or a failure toast appears. The
 * loading indicator is shown before the request and dismissed in every callback path.
 */
package com.qualalix.ui.personal.zhanhaoshezhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class YonXiangXiDiZhiActivity extends BaseActivity {


    @BindView(R.id.back)
    LinearLayout back;
    /**
     * Hint made visible whenever the input length falls outside 1 to 60.
     */
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.queding)
    TextView queding;
    @BindView(R.id.shuru)
    EditText shuru;

    /**
     * Only installs the watcher; until the first edit, the button and hint keep the state set by
     * the layout.
     */
    @Override
    protected void trySetupData(Bundle state) {

        shuru.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both bounds are inclusive: 60 characters enables the button, while 61 or an
                // emptied field disables it and shows the hint. length counts UTF-16 chars, not
                // code points.
                if (shuru.getText().toString().length() >= 1 && shuru.getText().toString().length() <= 60) {
                    tishi.setVisibility(View.GONE);
                    queding.setEnabled(true);
                } else {
                    tishi.setVisibility(View.VISIBLE);
                    queding.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_xiangxidizhi;
    }

    @OnClick({R.id.back,R.id.queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.queding:
                // This empty check also covers a click made before any edit, when the watcher has
                // not run yet.
                if (!shuru.getText().toString().equals("")){
                    showLoading();
                    // The key "address" is passed with the text, which is sent exactly as typed,
                    // without trimming.
                    Http.request().editInfo(MainActivity.token,"address",shuru.getText().toString()).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                                if (modle!=null){
                                    if (modle.getData().getError().equals("0")) {
                                        showToast("修改成功！");
                                        finish();
                                    } else if (modle.getData().getError().equals("10000")) {
                                        showToast("登录失效，请重新登录！");
                                        finish();
                                        startActivity(new Intent(YonXiangXiDiZhiActivity.this, LoginActivity.class));
                                        MainActivity.token="";
                                    } else {
                                        // Unlike the unbind and email screens, any other error
                                        // code here shows a fixed failure text instead of the
                                        // server's message.
                                        showToast("修改失败！");
                                    }
                                }else {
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
                }
                else {
                    showToast("详细地址不能为空！");
                }
                break;
        }
    }
}
