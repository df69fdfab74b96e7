/*
 * Collects bank card details, lets the user pick a bank from a fixed list in a bottom popup,
 * requests an SMS code for the reserved phone number and submits the binding. Clicks reach
 * onViewClicked through the binding class: the bank field hides the keyboard and opens the picker,
 * whose selection is written back into kauhuyinhang; the code button starts a 60-second countdown
 * and calls bankBindSms; the confirm button runs bangding, which sends every field and
 * MainActivity.token to bankAdd. Both requests report their outcome through toasts.
 */
package com.qualalix.ui.personal.caiwuguanli;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.caiwuguanli.modle.YanZhenMa;
import com.qualalix.utils.MyCountDownTimer;
import com.scllxg.base.common.BaseActivity;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BangDingYinHangKaActivity extends BaseActivity {
    @BindView(R.id.kaihuxingming)
    EditText kaihuxingming;
    @BindView(R.id.shenfenzhenhao)
    EditText shenfenzhenhao;
    @BindView(R.id.geshicuowu)
    TextView geshicuowu;
    @BindView(R.id.kauhuyinhang)
    TextView kauhuyinhang;
    @BindView(R.id.yinhangkahao)
    EditText yinhangkahao;
    @BindView(R.id.yuliushoujihao)
    EditText yuliushoujihao;
    @BindView(R.id.yanzhenma)
    EditText yanzhenma;
    @BindView(R.id.huoquyanzhenma)
    TextView huoquyanzhenma;
    @BindView(R.id.querenbangding)
    TextView querenbangding;
    @BindView(R.id.mMainView)
    LinearLayout mMainView;

    /**
     * Replaced by a new PopupWindow on every showPop call.
     */
    PopupWindow mSetPhotoPop;

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_tianjiayinghangka;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {


    }

    /**
     * peekDecorView returns null while the window has no decor view yet, and then there is nothing
     * to hide.
     */
    public void KeyBoardCancle() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showPop() {

        // Inflated with a null parent because the popup supplies the container.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.alert_yinghang_menu_layout, null);

        LoopView loopView = (LoopView) bottomView.findViewById(R.id.loop);
        //设置原始数据
        final List<String> list = new ArrayList<>();
        list.add("中国银行");
        list.add("中国工商银行");
        list.add("中国建设银行");
        list.add("中国农业银行");
        list.add("中国邮政储蓄银行");
        list.add("华夏银行");
        list.add("招商银行");
        list.add("交通银行");
        list.add("中信银行");
        list.add("兴业银行");
        list.add("中国民生银行");
        list.add("中国光大银行");
        list.add("中国广发银行");
        list.add("深圳发展银行");
        list.add("渤海银行");
        list.add("浙商银行");
        list.add("恒丰银行");
        list.add("浦发银行");
        // Indexes passed to onItemSelected follow this list order, so index 0 maps to the first
        // name added.
        loopView.setItems(list);
        loopView.setCenterTextColor(getResources().getColor(R.color.tab_selected));
        loopView.setPadding(0, 20, 0, 20);
        loopView.setTextSize(16);
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only the displayed text is stored; bangding later reads the bank name from this
                // view.
                kauhuyinhang.setText(list.get(index));
            }
        });

        mSetPhotoPop = new PopupWindow(this);
        // A background drawable with focusable and outside-touchable set lets a tap outside the
        // popup or the back key close it.
        mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());
        mSetPhotoPop.setFocusable(true);
        mSetPhotoPop.setTouchable(true);
        mSetPhotoPop.setOutsideTouchable(true);
        mSetPhotoPop.setContentView(bottomView);
        mSetPhotoPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSetPhotoPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mSetPhotoPop.setAnimationStyle(R.style.bottomStyle);
        // Anchored to mMainView only to reach its window; Gravity.BOTTOM with zero offsets places
        // the picker along the bottom edge.
        mSetPhotoPop.showAtLocation(mMainView, Gravity.BOTTOM, 0, 0);
        mSetPhotoPop.update();
    }

    @OnClick({R.id.back, R.id.kauhuyinhang, R.id.huoquyanzhenma, R.id.querenbangding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.kauhuyinhang:
                KeyBoardCancle();
                showPop();
                break;
            case R.id.huoquyanzhenma:
                // Only emptiness is checked here; the number's format is not validated before the
                // request.
                if (!yuliushoujihao.getText().toString().equals("")) {
                    // The countdown starts before the request returns: 60000 ms in 1000 ms steps,
                    // tied to the code button.
                    MyCountDownTimer time = new MyCountDownTimer(60000, 1000, huoquyanzhenma);
                    time.start();

                    Http.request().bankBindSms(yuliushoujihao.getText().toString()).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // Retrofit gives a null body for non-2xx responses. The exception
                                // that follows is caught and handled like onFailure.
                                StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                                // On a parsed reply the server's own message is shown and the
                                // countdown keeps running.
                                showToast(modle.getData().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                time.cancel();
                                time.onFinish();
                                showToast("验证码发送失败，请重试");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // No code was sent: stop the countdown so the button can be tapped again.
                            time.cancel();
                            time.onFinish();
                            showToast("验证码发送失败，请重试");
                        }
                    });
                } else showToast("请填写正确的手机号");
                break;
            case R.id.querenbangding:
                bangding();
                break;
        }
    }

    private void bangding() {
        // Bank, card number, name, ID number and phone must all be non-empty; the SMS code is sent
        // as typed.
        if (!kauhuyinhang.getText().toString().equals("") &&
                !yinhangkahao.getText().toString().equals("") &&
                !kaihuxingming.getText().toString().equals("") &&
                !shenfenzhenhao.getText().toString().equals("") &&
                !yuliushoujihao.getText().toString().equals("")
                ) {
            // Every exit of the request, success, parse error or failure, calls dismissLoading, so
            // the loading state never stays up.
            showLoading();
            // The arguments follow bankAdd's parameter order: token, bank, card number, holder
            // name, ID number, phone, SMS code.
            Http.request().bankAdd(MainActivity.token,kauhuyinhang.getText().toString(),
                    yinhangkahao.getText().toString(),
                    kaihuxingming.getText().toString(),
                    shenfenzhenhao.getText().toString(),
                    yuliushoujihao.getText().toString(),
                    yanzhenma.getText().toString()
            ).enqueue(
                    new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                YanZhenMa state= JSON.parseObject(response.body().string(),YanZhenMa.class);
                                // The message shown comes from the server reply, whether the
                                // binding succeeded or not.
                                showToast(state.getData().getMsg());
                                dismissLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                                dismissLoading();
                                showToast("绑定失败，请重试");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            dismissLoading();
                            showToast("绑定失败，请重试");
                        }
                    }
            );
        }else showToast("请输入完整信息！");
    }


}
