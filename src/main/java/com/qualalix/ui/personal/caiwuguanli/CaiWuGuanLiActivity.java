/*
 * Loads the user's financial summary and shows it: the balance, the total income received and how
 * many bank cards are bound. It also routes taps to the withdrawal, withdrawal-history,
 * income-history and card screens. The request runs on setup and again on every restart. Its
 * parsed result is kept in caiWuGuanLiModle, which the response callback writes and the click
 * handler reads to decide whether a withdrawal may start. A server error of "10000" is treated as
 * an expired login: the login screen opens and the shared MainActivity.token is emptied. A network
 * failure dismisses the loading indicator and shows a toast, and any exception while handling the
 * response only logs it and dismisses the indicator.
 */
package com.qualalix.ui.personal.caiwuguanli;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.caiwuguanli.modle.CaiWuGuanLiModle;
import com.scllxg.base.common.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CaiWuGuanLiActivity extends BaseActivity {
    @BindView(R.id.wodeyue)
    TextView wodeyue;
    @BindView(R.id.shenqingtixian)
    TextView shenqingtixian;
    @BindView(R.id.lay_tixianjilu)
    LinearLayout layTixianjilu;
    @BindView(R.id.shouyishumu)
    TextView shouyishumu;
    @BindView(R.id.lay_shouyijilu)
    LinearLayout layShouyijilu;
    @BindView(R.id.yinghangka)
    TextView yinghangka;
    @BindView(R.id.lay_wodeyinhangka)
    LinearLayout layWodeyinhangka;

    /**
     * Last parsed summary. It stays null until a response parses, which is why the withdrawal tap
     * reloads instead of reading it.
     */
    CaiWuGuanLiModle caiWuGuanLiModle;

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_caiwuguanli;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        getdatas();

    }

    private void getdatas() {
        showLoading();
        // The request is authorised with the shared token. The callback touches views directly,
        // since Retrofit on Android delivers enqueue callbacks on the main thread.
        Http.request().mIndex(MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body is read as a string and parsed with fastjson. Anything thrown here
                    // or below, such as an absent body or absent data, lands in the catch, which
                    // logs it and dismisses the loading indicator.
                    caiWuGuanLiModle= JSON.parseObject(response.body().string(),CaiWuGuanLiModle.class);
                    if (caiWuGuanLiModle != null) {
                        if (caiWuGuanLiModle.getData().getError() != null && caiWuGuanLiModle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            startActivity(new Intent(CaiWuGuanLiActivity.this, LoginActivity.class));
                            // The token is emptied after login is started. This activity is not
                            // finished, so it stays on the back stack behind the login screen.
                            MainActivity.token="";
                            dismissLoading();
                            return;
                        }
                        // Show the last three characters of the balance in a smaller size
                        if (caiWuGuanLiModle.getData().getBalance().length()>3){
                            Spannable spann = new SpannableString(caiWuGuanLiModle.getData().getBalance());
                            // The size split is by characters. For example, "123.45" (length 6)
                            // draws "123" at 20dp and ".45" at 13dp. The true flag makes both
                            // sizes density-independent pixels.
                            spann.setSpan(new AbsoluteSizeSpan(20,true),0,spann.length()-3,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spann.setSpan(new AbsoluteSizeSpan(13,true),spann.length()-3,spann.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            wodeyue.setText(spann);
                        }else{
                            wodeyue.setText(caiWuGuanLiModle.getData().getBalance());
                        }

                        shouyishumu.setText("共获得 ¥ "+caiWuGuanLiModle.getData().getAppreciateTotal());
                        // A count of zero or less shows the unbound message instead of a number of
                        // cards.
                        if (caiWuGuanLiModle.getData().getCardNum()>0){
                            yinghangka.setText(caiWuGuanLiModle.getData().getCardNum()+"张");
                        }else{
                            yinghangka.setText("还未绑定银行卡");
                        }
                    }else{
                        showToast("null");
                    }
                    dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }


    @OnClick({R.id.back, R.id.shenqingtixian, R.id.lay_tixianjilu, R.id.lay_shouyijilu, R.id.lay_wodeyinhangka})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lay_wodeyinhangka:
                startActivity(new Intent(this,WoDeYingHangKaActivity.class));
                break;
            case R.id.shenqingtixian:
                if (caiWuGuanLiModle == null) {
                    // The overview never loaded (failed or cancelled): load it again instead of
                    // claiming that no card is bound.
                    getdatas();
                } else if (caiWuGuanLiModle.getData().getCardNum()>0){
                    Intent intent = new Intent();
                    // The balance goes to the withdrawal screen as the raw string from the
                    // response, without the size spans used for display.
                    intent.putExtra("money",caiWuGuanLiModle.getData().getBalance());
                    intent.setClass(CaiWuGuanLiActivity.this,TiXianActivity.class);
                    startActivity(intent);
                }else{
                    showToast("还未绑定银行卡，不能提现！");
                }

                break;
            case R.id.lay_tixianjilu:
                startActivity(new Intent(this,TiXianJiLuActivity.class));
                break;
            case R.id.lay_shouyijilu:
                startActivity(new Intent(this,ShouYiJiLuActivity.class));
                break;
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the stopped activity comes back, for example on return from one of
        // the screens launched above, so the summary is fetched again.
        getdatas();
    }
}
