/*
 * Shows the purchasable VIP plans for one gate item as swipeable cards and runs an Alipay checkout
 * for the chosen plan. trySetupData starts the detail request and sets up the ViewPager. The
 * response builds the jiage list, fills the card adapter, the intro text and the detail rows, and
 * sets the buy button for the first plan. Page changes repeat that button logic for the selected
 * card and update money_id and time_long, which the payment request later sends along with pid.
 * The buy button opens a bottom popup, pay() hands the returned order string to PayTask on a
 * worker thread, and mHandler reports the result on the main thread.
 */
package com.qualalix.ui.vip.fragment;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.PayResult;
import com.qualalix.ui.commom.PayModle;
import com.qualalix.ui.vip.KaitongvipActivity;
import com.qualalix.ui.vip.anim.CardTransformer;
import com.qualalix.ui.vip.modle.MenhutongModle;
import com.qualalix.utils.Utils;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseFragment;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MnehuVipFragment extends BaseFragment {


    @BindView(R.id.vp_card)
    ViewPager mViewCard;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.jiesao)
    TextView jiesao;
    @BindView(R.id.xiangxijiesao)
    LinearLayout xiangxijiesao;
    @BindView(R.id.goumai)
    TextView goumai;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    /**
     * Plans in server order. Filled only in the detail response and null until then;
     * onPageSelected and the adapter both index into it by page position.
     */
    ArrayList<jiage> list;
    MenhutongModle modle;
    private PopupWindow mSePxBuy;
    /**
     * Holds the selected plan's price string (copied from jiage.price), which AliPay receives
     * together with pid and time_long.
     */
    String money_id = "";
    /**
     * The selected plan's time value; "lifetime" picks the plain button label instead of the
     * per-day one.
     */
    String time_long = "";
    /**
     * Column id from the detail response, turned into a string; stays empty until that response is
     * parsed.
     */
    String pid = "";
    /**
     * Payment choice: 0 means none, 1 the rb_zfb radio, 2 the rb_wx radio. It is recomputed on
     * every confirm tap.
     */
    int zftype = 0;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // The request is asynchronous, so the pager is configured below before any data arrives;
        // the adapter is set only in the response.
        getdata();
        // Keeps two pages alive on each side of the current one and leaves a 70 px gap between
        // pages (setPageMargin takes pixels).
        mViewCard.setOffscreenPageLimit(2);
        mViewCard.setPageMargin(70);
        // With clipping off, pages may draw outside their own bounds, so the transformer's effect
        // on neighbouring cards is not cut off.
        mViewCard.setClipChildren(false);
        // true asks the ViewPager to draw pages in reverse order while CardTransformer animates
        // them.
        mViewCard.setPageTransformer(true, new CardTransformer());
        mViewCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stock is compared as text, and only "0" counts as sold out: the button is
                // disabled and gets the grey background.
                if (list.get(position).stock.equals("0")) {
                    goumai.setText("已售罄");
                    goumai.setEnabled(false);
                    goumai.setBackgroundResource(R.drawable.shape_bg_goumai_def);
                } else {
                    goumai.setBackgroundResource(R.drawable.shape_bg_goumai);
                    if (list.get(position).time.equals("lifetime")) {
                        goumai.setText("¥" + Utils.strinttodouble(Double.parseDouble(list.get(position).price)) + " 立即开通");
                        goumai.setEnabled(true);
                    } else {
                        goumai.setEnabled(true);
                        String s = "¥" + Utils.strinttodouble(Double.parseDouble(list.get(position).price)) + " (低至" + list.get(position).least + "元/天) 立即开通";
                        Spannable span = new SpannableString(s);
                        // The price part is drawn at 15sp and the "(低至…元/天)" part at 11sp. For
                        // example, if the formatted price were "30" and least "0.5", s would be
                        // "¥30 (低至0.5元/天) 立即开通" with "低" at index 5. The first span would cover 0
                        // to 4 ("¥30 "), and the second 4 to 14 ("(低至0.5元/天)"), since "天" sits at
                        // 12.
                        span.setSpan(new AbsoluteSizeSpan(15, true), 0, s.indexOf("低") - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        span.setSpan(new AbsoluteSizeSpan(11, true), s.indexOf("低") - 1, s.indexOf("天") + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        goumai.setText(span);
                    }
                }
                // Updated even for a sold-out plan. The disabled button then keeps the popup, and
                // so the payment, from opening.
                money_id = list.get(position).price;
                time_long = list.get(position).time;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fetches the detail for KaitongvipActivity.id and fills the whole screen from it. It is
     * called once from trySetupData.
     */
    private void getdata() {
        Http.request().getGateAllDetail(KaitongvipActivity.id).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any failure below, such as a null body, bad JSON or an empty price list
                    // making list.get(0) throw, lands in the catch. Only a stack trace is printed,
                    // and whatever was not yet filled stays empty.
                    modle = JSON.parseObject(response.body().string(), MenhutongModle.class);
                    pid = modle.getData().getColumn_id() + "";
                    list = new ArrayList<>();
                    for (int i = 0; i < modle.getData().getPrice().size(); i++) {
                        jiage jiage = new jiage();
                        jiage.name = modle.getData().getPrice().get(i).getTime_cn();
                        jiage.price = modle.getData().getPrice().get(i).getPrice();
                        jiage.time = modle.getData().getPrice().get(i).getTime_long();
                        jiage.stock = modle.getData().getPrice().get(i).getStock();
                        jiage.line_price = modle.getData().getPrice().get(i).getLine_price();
                        jiage.least = modle.getData().getPrice().get(i).getLeast();
                        jiage.is_recommend = modle.getData().getPrice().get(i).getIs_recommend();
                        list.add(jiage);
                    }
                    // Repeats the onPageSelected logic for page 0, because setting an adapter does
                    // not fire onPageSelected for the first page.
                    if (list.get(0).stock.equals("0")) {
                        goumai.setText("已售罄");
                        goumai.setEnabled(false);
                        goumai.setBackgroundResource(R.drawable.shape_bg_goumai_def);
                    } else {
                        goumai.setBackgroundResource(R.drawable.shape_bg_goumai);
                        if (list.get(0).time.equals("lifetime")) {
                            goumai.setText("¥" + Utils.strinttodouble(Double.parseDouble(list.get(0).price)) + " 立即开通");
                            goumai.setEnabled(true);
                        } else {
                            goumai.setEnabled(true);
                            String s = "¥" + Utils.strinttodouble(Double.parseDouble(list.get(0).price)) + " (低至" + list.get(0).least + "元/天) 立即开通";
                            Spannable span = new SpannableString(s);
                            span.setSpan(new AbsoluteSizeSpan(15, true), 0, s.indexOf("低") - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            span.setSpan(new AbsoluteSizeSpan(11, true), s.indexOf("低") - 1, s.indexOf("天") + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            goumai.setText(span);
                        }
                    }
                    money_id = list.get(0).price;
                    time_long = list.get(0).time;
                    mViewCard.setAdapter(new ViewPagerCardAdapter(list));
                    jiesao.setText(modle.getData().getVip_profile());
                    // Also stores the profile text in the static field on KaitongvipActivity.
                    KaitongvipActivity.jianjiet2 = modle.getData().getVip_profile();
                    // Adds one inflated row per detail string. Rows are appended, so a second call
                    // would duplicate them.
                    for (int i = 0; i < modle.getData().getProfile_detail().size(); i++) {
                        View view = View.inflate(getContext(), R.layout.item_menhu_jiesao, null);
                        TextView text = view.findViewById(R.id.text);
                        text.setText(modle.getData().getProfile_detail().get(i));
                        xiangxijiesao.addView(view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure is ignored, leaving no adapter and no button text.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.goumai)
    public void onViewClicked() {
        showBuyPop();
    }


    /**
     * Builds a new popup on each call and replaces mSePxBuy, so the dismiss calls inside always
     * act on the latest popup.
     */
    public void showBuyPop() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.alert_buy2, null);
        View view1 = view.findViewById(R.id.vv);
        TextView sure = view.findViewById(R.id.sure);
        final RadioButton rb_zfb = view.findViewById(R.id.rb_zfb);
        final RadioButton rb_wx = view.findViewById(R.id.rb_wx);

        // Tapping the vv view closes the popup without paying.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSePxBuy.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Radio states are read at confirm time, so the last checked option wins.
                if (rb_zfb.isChecked()) {
                    zftype = 1;
                } else if (rb_wx.isChecked()) {
                    zftype = 2;
                } else {
                    zftype = 0;
                }
                if (zftype == 0) {
                    showToast("选择支付方式！");
                } else if (zftype == 1) {
                    mSePxBuy.dismiss();
                    showLoading();
                    L.e("pid==" + pid + ";money_id==" + money_id + ";uuid==" + MainActivity.uuid + ";time_long==" + time_long);
                    // Sends pid, the price in money_id, MainActivity.uuid, the "gate" literal and
                    // time_long. The loading indicator is cleared in both callbacks.
                    Http.request().AliPay(pid, money_id, MainActivity.uuid, "gate", time_long).enqueue(new Callback<ResponseBody>() {

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            dismissLoading();
                            try {
                                PayModle modle = JSON.parseObject(response.body().string(), PayModle.class);
                                if (modle != null) {
                                    // Only error 0 continues. The message field is used as the
                                    // order string for pay(), and any other error is dropped
                                    // silently.
                                    if (modle.getData().getError() == 0) {
                                        pay(modle.getData().getMessage());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            dismissLoading();
                        }
                    });
                } else {
                    // Reached for zftype 2. Only Alipay leads to a request.
                    showToast("抱歉，暂时只支持支付宝功能！");
                }

            }
        });

        mSePxBuy = new PopupWindow(getContext());
        // Outside touches only dismiss the popup when a background drawable is set on older
        // platform versions, hence the empty BitmapDrawable.
        mSePxBuy.setBackgroundDrawable(new BitmapDrawable());
        mSePxBuy.setFocusable(true);
        mSePxBuy.setTouchable(true);
        mSePxBuy.setOutsideTouchable(true);
        mSePxBuy.setContentView(view);
        mSePxBuy.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mSePxBuy.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Shown full width at the bottom of the window that holds layoutMain.
        mSePxBuy.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
        mSePxBuy.update();
    }

    /**
     * Created with the fragment on the main thread, so handleMessage runs there. It receives the
     * what == 1 message that pay() posts from its worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is the result map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.i("Pay", "Pay:" + payResult.getResult());

                    String resultStatus = payResult.getResultStatus();
                    Log.e("resultStatus = ", resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getActivity(), "恭喜你已经成功开通门户通VIP！", Toast.LENGTH_SHORT).show();
                        // Success toasts and closes the host activity.
                        getActivity().finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // "8000" only shows a "result being confirmed" toast and leaves the screen
                        // open.
                        Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the payment UI returns, so it must not run on the main thread;
     * the result is passed back as a Message.
     */
    private void pay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);
                // Logs the raw result map before it is handed to the handler.
                L.e("result1", result);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付接口，结果通过mHandler回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected int getLayoutResources() {
        // Layout that holds vp_card, goumai, jiesao, xiangxijiesao and layout_main.
        return R.layout.fragmen_menhuvip;
    }

    /**
     * One price plan, with every field kept as the raw string from the response. Stock "-1" means
     * unlimited and "0" sold out, line_price "-1" means no crossed-out price, and is_recommend
     * "yes" shows the recommend badge.
     */
    private class jiage {
        String name;
        String price;
        String time;
        String stock;
        String line_price;
        String least;
        String is_recommend;
    }

    /**
     * Builds one card per plan from the list passed in, which is the same instance as the
     * fragment's list.
     */
    private class ViewPagerCardAdapter extends PagerAdapter {
        ArrayList<jiage> list;

        @Override
        public int getCount() {
            return list.size();
        }

        public ViewPagerCardAdapter(ArrayList<jiage> list) {
            this.list = list;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container below. The view itself is
            // returned as the page key, matching isViewFromObject's identity check.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_task_viewcard, null);
            TextView jiesao = view.findViewById(R.id.jiesao);
            TextView jiageline = view.findViewById(R.id.jiageline);
            jiageline.getPaint().setFlags(jiageline.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // A line_price of "-1" leaves the struck-through field empty.
            if (!list.get(position).line_price.equals("-1")) {
                jiageline.setText("(" + list.get(position).line_price + ")");
            } else {
                jiageline.setText("");
            }
            TextView shengyu = view.findViewById(R.id.shengyu);
            ImageView tuijian = view.findViewById(R.id.tuijian);
            ImageView yishouqing = view.findViewById(R.id.yishouqing);
            jiesao.setText(list.get(position).name);
            TextView jiage = view.findViewById(R.id.jiage);
            jiage.setText("¥" + Utils.strinttodouble(Double.parseDouble(list.get(position).price)));
            // Unlimited stock hides both the remaining count and the sold-out badge, so only the
            // recommend badge depends on data.
            if (list.get(position).stock.equals("-1")) {
                //库存无限
                yishouqing.setVisibility(View.GONE);
                shengyu.setVisibility(View.GONE);
                if (list.get(position).is_recommend.equals("yes")) {
                    tuijian.setVisibility(View.VISIBLE);
                } else {
                    tuijian.setVisibility(View.GONE);
                }
            } else {
                shengyu.setVisibility(View.VISIBLE);
                shengyu.setText("(剩余：" + list.get(position).stock + "个)");
                // A sold-out card shows the sold-out badge and leaves the recommend badge as
                // inflated, since it is not touched on this path.
                if (list.get(position).stock.equals("0")) {
                    //已经售完
                    yishouqing.setVisibility(View.VISIBLE);
                } else {
                    yishouqing.setVisibility(View.GONE);
                    if (list.get(position).is_recommend.equals("yes")) {
                        tuijian.setVisibility(View.VISIBLE);
                    } else {
                        tuijian.setVisibility(View.GONE);
                    }
                }
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem, keeping at most the current page plus two
            // on each side attached.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
