/*
 * Shows a balance passed in by the caller, lets the user enter an amount and submits a withdrawal
 * to the selected bank card. On setup it fills the balance from the "money" extra and asks the
 * server for the default card; picking another card opens the card list and takes the chosen card
 * back in onActivityResult. bankId holds the card id and is shared by both paths, so whichever
 * sets it last wins. The submit button checks the amount and the card first, then calls tixian,
 * which closes the screen on success.
 */
package com.qualalix.ui.personal.caiwuguanli;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.personal.caiwuguanli.modle.MoRenYingHangKaModle;
import com.qualalix.utils.CashierInputFilter;
import com.scllxg.base.common.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TiXianActivity extends BaseActivity {
    @BindView(R.id.yinghangpic)
    MyCircleImageView yinghangpic;
    @BindView(R.id.yinghangmingzi)
    TextView yinghangmingzi;
    @BindView(R.id.yinghangzhanghao)
    TextView yinghangzhanghao;
    @BindView(R.id.xuanzeyinghang)
    LinearLayout xuanzeyinghang;
    @BindView(R.id.monney)
    EditText monney;
    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.shenqingtixian)
    TextView shenqingtixian;
    /**
     * Balance text from the "money" extra. It is shown as is and also parsed as the upper limit
     * for the amount on submit.
     */
    String yuer = "";
    /**
     * Id of the card to withdraw to. It is empty until the default-card response or the picker
     * result fills it, and submit is refused while it is empty.
     */
    String bankId = "";

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

        yuer = getIntent().getStringExtra("money");
        yue.setText(yuer);
        monney.setFilters(new InputFilter[]{new CashierInputFilter()});

        // The default card loads once per setup. A card picked later replaces it through
        // onActivityResult.
        getdatas();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 10002 is the request code used when the card row is tapped. The picker sets RESULT_OK
        // only when a card is tapped, so leaving it with back keeps the current card.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            if (intent==null){
                return;
            }
            // All extras arrive as strings because the picker builds each one by concatenating
            // with "".
            bankId = intent.getStringExtra("id");
            Glide.with(this).load("http://img.example/images/bankImg/" + intent.getStringExtra("type") + "_icon.png").into(yinghangpic);
            yinghangmingzi.setText(intent.getStringExtra("cname"));
            // Keeps only the last four digits, e.g. cnum "1234567890123456" is shown as "**** ****
            // **** 3456".
            yinghangzhanghao.setText("**** **** **** " + intent.getStringExtra("cnum").substring(intent.getStringExtra("cnum").length() - 4, intent.getStringExtra("cnum").length()));
        }
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_tixian;
    }

    /**
     * Last parsed default-card response, set by getdatas.
     */
    MoRenYingHangKaModle moRenYingHangKaModle;

    @OnClick({R.id.back, R.id.shenqingtixian, R.id.xuanzeyinghang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shenqingtixian:
                // The checks run in order: empty text, then text that is not a number, then an
                // amount above the balance, then no card. Each one shows a toast and stops before
                // any request is sent.
                if (monney.getText().toString().equals("")) {
                    showToast("请输入有效金额");
                } else {
                    double djine = 0.00;
                    try {
                        djine = Double.parseDouble(monney.getText().toString());
                    } catch (Exception e) {
                        showToast("请输入有效金额");
                        return;
                    }
                    // Only an amount strictly above the balance is refused. With balance "100.00",
                    // an input of "150" is rejected and "100" passes.
                    if (djine > Double.parseDouble(yuer)) {
                        showToast("请输入有效金额");
                    } else if (bankId.equals("")) {
                        showToast("请选择银行卡");
                    } else {
                        tixian();
                    }
                }
                break;
            case R.id.xuanzeyinghang:
                startActivityForResult(new Intent(this, TiXianXuanZeYingHangKaActivity.class), 10002);
                break;
        }
    }

    /**
     * Sends the amount as the typed text, not the parsed double, together with the static login
     * token and bankId.
     */
    private void tixian() {
        showLoading();
        Http.request().addWithdraw(MainActivity.token, bankId, monney.getText().toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    StateModle modle = JSON.parseObject(response.body().string(),StateModle.class);
                    // Error "0" means success and closes the screen. "10000" means the login
                    // expired, so it opens the login screen and closes this one. Any other code
                    // only shows a failure toast.
                    if (modle.getData().getError().equals("0")){
                        showToast("申请成功，请耐心等待~");
                        finish();
                    }else if (modle.getData().getError().equals("10000")){
                        showToast("登录失效，请重新登录~");
                        startActivity(new Intent(TiXianActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        showToast("申请失败");
                    }
                    dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                    showToast("申请失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * Fetches the default card and fills the card row and bankId. The loading dialog shown here is
     * dismissed on every path.
     */
    private void getdatas() {
        showLoading();
        Http.request().getDefaultBank(MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    moRenYingHangKaModle = JSON.parseObject(response.body().string(), MoRenYingHangKaModle.class);
                    if (moRenYingHangKaModle != null) {
                        Glide.with(TiXianActivity.this).load("http://img.example/images/bankImg/" + moRenYingHangKaModle.getData().getType() + "_icon.png").into(yinghangpic);
                        yinghangmingzi.setText(moRenYingHangKaModle.getData().getBankName());
                        // The numeric id becomes a String by concatenation, which matches the type
                        // of the picker's "id" extra.
                        bankId = moRenYingHangKaModle.getData().getId() + "";
                        yinghangzhanghao.setText("**** **** **** " + moRenYingHangKaModle.getData().getCardCode().substring(moRenYingHangKaModle.getData().getCardCode().length() - 4, moRenYingHangKaModle.getData().getCardCode().length()));
                    } else {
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
}
