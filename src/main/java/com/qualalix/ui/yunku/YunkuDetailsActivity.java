/*
 * Shows one cloud-library work, chosen by the "id" intent extra, and handles every action a user
 * can take on it: like, collect, follow, comment, share, claim, VIP purchase and paid purchase.
 * trySetupData sets up listeners and tabs, starts four independent requests (detail, tags, related
 * works, first comment page) and prepares the folder adapter. Each Retrofit callback parses the
 * raw body with fastjson and updates views. Most write actions first check that MainActivity.token
 * is non-empty, and they send the user to LoginActivity when the server answers error 10000.
 * Fields such as yunKuDetailsModle, isxm, issc, isfx/isfxto and the comment paging values pageNo,
 * pageSize and ismore carry state from the detail and list responses to later clicks. A paid
 * purchase runs through a popup, a server order request and the payment SDK on a worker thread,
 * and its result comes back through mHandler.
 */
package com.qualalix.ui.yunku;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.RigisterModle;
import com.qualalix.modles.StateModle;
import com.qualalix.myloader.MyImageLoader;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.PayResult;
import com.qualalix.ui.biaoqian.BiaoQianActivity;
import com.qualalix.ui.commom.PayModle;
import com.qualalix.ui.vip.KaitongvipActivity;
import com.qualalix.ui.vip.modle.IsvipModle;
import com.qualalix.ui.yunke.adapter.ShouChangListAdapter;
import com.qualalix.ui.yunke.adapter.YunKeLiuYanAdapter;
import com.qualalix.ui.yunke.adapter.YunKeTuiJianAdapter;
import com.qualalix.ui.yunke.modle.BiaoQianModle;
import com.qualalix.ui.yunke.modle.GzModle;
import com.qualalix.ui.yunke.modle.ShouChangListModle;
import com.qualalix.ui.yunke.modle.YunKeDetailsDzModel;
import com.qualalix.ui.yunke.modle.YunKeLiuYanModle;
import com.qualalix.ui.yunke.modle.YunKeTuiJianModel;
import com.qualalix.ui.yunku.modle.YunKuDetailsModle;
import com.qualalix.viewutils.FlowLayout;
import com.qualalix.viewutils.RoundedImageView;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YunkuDetailsActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.watch_num)
    TextView watchNum;
    @BindView(R.id.zan_num)
    TextView zanNum;
    @BindView(R.id.down_num)
    TextView downNum;
    @BindView(R.id.fl_tj)
    FlowLayout fltj;
    @BindView(R.id.recycler_ly)
    RecyclerView recyclerly;
    @BindView(R.id.recycler_tj)
    RecyclerView recyclertj;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.foot_lay)
    LinearLayout footLay;
    @BindView(R.id.tjkc_more)
    LinearLayout tjkcmore;
    @BindView(R.id.ll1_pic)
    ImageView ll1Pic;
    @BindView(R.id.ll1_tet)
    TextView ll1Tet;
    @BindView(R.id.ll2_pic)
    ImageView ll2Pic;
    @BindView(R.id.ll2_tet)
    TextView ll2Tet;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ly_edit)
    EditText lyedit;
    @BindView(R.id.head_pic)
    RoundedImageView headPic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.yiguanzhu)
    TextView yiguanzhu;
    @BindView(R.id.weiguanzhu)
    TextView weiguanzhu;
    @BindView(R.id.fs)
    TextView fs;
    @BindView(R.id.zp)
    TextView zp;
    @BindView(R.id.shouc2)
    LinearLayout shouc2;
    @BindView(R.id.foot_ly)
    LinearLayout footly;
    @BindView(R.id.title)
    TextView titleview;
    @BindView(R.id.kc_jj)
    TextView kcjj;
    @BindView(R.id.vipqg)
    LinearLayout vipqg;
    @BindView(R.id.xianshimianfei)
    TextView xianshimianfei;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    @BindView(R.id.titlelay)
    RelativeLayout titlelay;
    @BindView(R.id.context)
    FrameLayout context;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay3)
    LinearLayout lay3;
    @BindView(R.id.zhekou)
    TextView zhekou;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_line)
    TextView price_line;
    @BindView(R.id.pricezt)
    TextView pricezt;

    @BindView(R.id.dazhelay)
    RelativeLayout dazhelay;
    @BindView(R.id.shouc2tt)
    TextView shouc2tt;
    @BindView(R.id.ptzyxz)
    LinearLayout ptzyxz;
    @BindView(R.id.ivd_lay)
    RelativeLayout ivdLay;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.scollview)
    NestedScrollView scollview;
    @BindView(R.id.ljgm)
    LinearLayout ljgm;
    @BindView(R.id.ly_fb)
    TextView lyfb;
    @BindView(R.id.ll_jiage)
    LinearLayout ll_jiage;
    @BindView(R.id.ll3_pic)
    ImageView ll3Pic;
    @BindView(R.id.ll3_tet)
    TextView ll3Tet;
    /**
     * Share sheet popup. showfxPop builds a new one on every call, and the dismiss listeners
     * inside it act on whichever instance this field holds at the time of the tap.
     */
    private PopupWindow mSefx;
    /**
     * Purchase popup. showBuyPop rebuilds it on every call.
     */
    private PopupWindow mSePxBuy;

    /**
     * Set in initflatj before its request is queued, so the tag callback can inflate chips with
     * it.
     */
    private LayoutInflater mInflater;
    @BindView(R.id.tablay)
    TabLayout tablay;
    YunKeTuiJianAdapter yunKeTuiJianAdapter;
    YunKeLiuYanAdapter liuYanAdapter;
    YunKeTuiJianModel yunKeTuiJianModel;
    YunKuDetailsModle yunKuDetailsModle;
    /**
     * Index of the visible tab, written only by chageui. The scroll listener loads more comments
     * only when it is 1.
     */
    int type;
    /**
     * Last parsed responses of setDz (dzModel) and setSc (scModel). Each toggle call replaces
     * them.
     */
    YunKeDetailsDzModel dzModel, scModel;
    /**
     * Mirrors is_zan from the most recent getData response.
     */
    boolean dz = false;
    boolean sc = false;
    /**
     * Tab titles. The array index becomes each tab's tag and is passed to chageui, so the first
     * entry's tab shows lay1 and the second shows lay3. Changing the order changes which pane each
     * tab opens.
     */
    String[] title = new String[]{
            "详情", "留言"
    };
    /**
     * Work id from the intent. Detail, tag, related, comment, like, collect, share and purchase
     * requests all send it, so trySetupData reads it before any of them starts.
     */
    String id = "";
    /**
     * Comment rows. liuYanAdapter holds this same list through setDatas, so clear and addAll in
     * getliuyandatas change what the adapter shows. A comment like callback also edits rows here
     * by position.
     */
    ArrayList<YunKeLiuYanModle.DataBeanX.DataBean> datas;
    YunKeLiuYanModle liuYanModle;
    GzModle gzModle;

    /**
     * Set by getData from is_buy, money, can_down and activity_type. The last block that runs for
     * a given response decides its final value.
     */
    boolean candwon = false;
    /**
     * Set to true only in getData, when activity_type is "1" and can_down is 0. While true, a tap
     * on ljgm claims the work through receive instead of opening the purchase popup.
     */
    boolean isxm = false;

    /**
     * Last response from fbLy.
     */
    StateModle stateModle;

    /**
     * isfx is raised by getData only when activity_type is "3" and the discount string is exactly
     * "9.5". isfxto is raised by the WEIXIN_CIRCLE share button only while isfx holds, and a later
     * successful share calls refrash only when isfxto is set.
     */
    boolean isfx = false;
    boolean isfxto = false;
    /**
     * Collected state, taken from is_collection and updated by setSc and tjSc. A collect tap uses
     * it to choose between the folder popup (not collected) and the setSc toggle (collected).
     */
    boolean issc = false;

    /**
     * Inflates a fresh share sheet and shows it at the bottom of layoutMain. Each platform row
     * hands its SHARE_MEDIA constant to fenxiang, and the copy row puts the share URL on the
     * clipboard. Both paths read yunKuDetailsModle, so they need a successful getData first.
     */
    public void showfxPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.alert_fenxiang, null);
        View view1 = view.findViewById(R.id.view1);
        LinearLayout quxiao = (LinearLayout) view.findViewById(R.id.quxiao);
        LinearLayout weixinghaoyou = (LinearLayout) view.findViewById(R.id.weixinghaoyou);
        LinearLayout weixingpengyouquan = (LinearLayout) view.findViewById(R.id.weixingpengyouquan);
        LinearLayout xiaochengxu = (LinearLayout) view.findViewById(R.id.xiaochengxu);
        LinearLayout xinlangweibo = (LinearLayout) view.findViewById(R.id.xinlangweibo);
        LinearLayout qq = (LinearLayout) view.findViewById(R.id.qq);
        LinearLayout qqkongjian = (LinearLayout) view.findViewById(R.id.qqkongjian);
        LinearLayout fuzhilianjie = (LinearLayout) view.findViewById(R.id.fuzhilianjie);

        // view1 and the cancel row both just dismiss the sheet; neither starts a share.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSefx.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSefx.dismiss();
            }
        });
        weixinghaoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.WEIXIN);
            }
        });
        // Besides sharing, this is the only place that raises isfxto. It does so only when isfx
        // marks the "9.5" discount case, which makes this single platform the only one whose
        // successful share reports back through refrash.
        weixingpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.WEIXIN_CIRCLE);

                if (isfx) {
                    isfxto = true;
                }
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.QQ);
            }
        });
        qqkongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.QZONE);
            }
        });
        fuzhilianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the same getShare() URL that fenxiang uses as the web target of a share.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", yunKuDetailsModle.getData().getShare()));
                Toast.makeText(YunkuDetailsActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });

        // Popup settings are the same for all three popups. With a background drawable set,
        // focusable and outside-touchable together let a tap outside the content or the back key
        // dismiss the window. MATCH_PARENT width and WRAP_CONTENT height combined with
        // Gravity.BOTTOM make it a bottom sheet over layoutMain.
        mSefx = new PopupWindow(this);
        mSefx.setBackgroundDrawable(new BitmapDrawable());
        mSefx.setFocusable(true);
        mSefx.setTouchable(true);
        mSefx.setOutsideTouchable(true);
        mSefx.setContentView(view);
        mSefx.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mSefx.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mSefx.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
        mSefx.update();
    }

    /**
     * Builds a web share card from the loaded detail: the getShare URL as target, the work title
     * and description, and the launcher icon as thumbnail. It then hands the card to the share SDK
     * for the chosen platform. The outcome arrives at umShareListener, which trySetupData assigns
     * before any button can call this.
     */
    void fenxiang(SHARE_MEDIA share_media) {
        UMImage umImage = new UMImage(this, R.drawable.ic_launcher);//资源文件
        // The launcher image is set as its own thumbnail and then used as the card thumbnail
        // below.
        umImage.setThumb(umImage);
        UMWeb web = new UMWeb(yunKuDetailsModle.getData().getShare());
        web.setTitle(yunKuDetailsModle.getData().getTitle());

        web.setThumb(umImage);  //缩略图
        web.setDescription(yunKuDetailsModle.getData().getDescription());
        new ShareAction(YunkuDetailsActivity.this)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(umShareListener).share();
    }

    /**
     * Assigned once in trySetupData. Every share started by fenxiang reports start, success, error
     * and cancel to it.
     */
    UMShareListener umShareListener;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // The "more related" entry is hidden from the start and nothing below shows it again.
        tjkcmore.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        setTabs(tablay, LayoutInflater.from(this), title);

        // Only onResult can lead to refrash, and only when isfxto is set. onError and onCancel
        // clear isfxto, so a failed or cancelled share to WEIXIN_CIRCLE does not leave the flag
        // set for a later share to another platform. isfx itself stays true in all cases.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(YunkuDetailsActivity.this, " 分享成功!", Toast.LENGTH_SHORT).show();
                if (isfxto) {
                    refrash();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(YunkuDetailsActivity.this, " 分享失败!", Toast.LENGTH_SHORT).show();
                isfxto = false;
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(YunkuDetailsActivity.this, " 分享取消!", Toast.LENGTH_SHORT).show();
                isfxto = false;
            }
        };

        // Infinite scroll for the comments tab. The outer NestedScrollView holds the list, so
        // reaching its bottom stands in for the list's own end. Example: a child 3000 px tall in a
        // 1800 px viewport gives maxScrollY 1200, and a scrollY of 1200 triggers a load. The exact
        // equality means only a scroll that lands on the last pixel counts.
        scollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (type == 1) {
                    int maxScrollY = scollview.getChildAt(0).getHeight() - scollview.getHeight();
                    if (maxScrollY == scollview.getScrollY()) {

                        // lyloading stops a second request while one page is still loading. When
                        // ismore is false the toast shows again every time the bottom is reached.
                        if (ismore) {
                            if (!lyloading) {
                                getliuyandatas();
                            }
                        } else {
                            showToast("没有数据了");
                        }
                    }
                }

            }

        });


        // setTabs adds the listener only after it has added the tabs, so the automatic selection
        // of the first tab never reaches it. This call sets the first pane and type = 0 directly.
        chageui(0);

        // These four requests are queued one after another and complete in any order. Only getData
        // fills yunKuDetailsModle, which share, purchase, follow, VIP and folder actions read
        // later.
        getData();
        initflatj();
        inittj();
        initly();
        // initsc only creates the folder adapter with a placeholder listener; no request is made
        // until showPop.
        initsc();


    }

    /**
     * Reports a completed share for the discounted work through shareDiscount. Both share flags
     * are cleared first, so any later share cannot report again unless getData raises isfx and the
     * user shares to WEIXIN_CIRCLE once more. On error "0" it calls getData so the page shows the
     * server's updated state; on "10000" the user goes to LoginActivity.
     */
    private void refrash() {
        isfx = false;
        isfxto = false;
        Http.request().shareDiscount(MainActivity.token, id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // response.body() and getData() are used without null checks; any exception
                    // here is caught below and only printed, so the page stays as it was.
                    StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                    if (modle != null) {
                        if (modle.getData().getError().equals("0")) {
                            getData();
                        } else if (modle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录~");

                            startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                            finish();
                        }

                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the work's tags and adds one chip per tag to the FlowLayout fltj. Each chip opens
     * BiaoQianActivity with the tag text and its tid and num converted to strings. Chips are only
     * ever added, so a second call would append a second set.
     */
    private void initflatj() {

        mInflater = LayoutInflater.from(this);

        Http.request().getWorkTages(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    BiaoQianModle m = JSON.parseObject(response.body().string(), BiaoQianModle.class);
                    if (m != null) {

                        for (int i = 0; i < m.getData().size(); i++) {
                            // Inflating with fltj as parent but attachToRoot false gives the chip
                            // fltj's layout params without adding it yet; addView below attaches
                            // it once its listener is set.
                            LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout.tab_text_wenzhang, fltj, false);
                            final TextView textView = (TextView) linearLayout.findViewById(R.id.text);
                            // Copied into final locals so each chip's click listener keeps its own
                            // tag's values rather than the loop index.
                            final int tid = m.getData().get(i).getId();
                            final int num = m.getData().get(i).getNum();
                            textView.setText(m.getData().get(i).getName());
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.putExtra("tag", textView.getText().toString());
                                    intent.putExtra("tid", tid + "");
                                    intent.putExtra("num", num + "");
                                    intent.setClass(YunkuDetailsActivity.this, BiaoQianActivity.class);
                                    startActivity(intent);
                                }
                            });


                            fltj.addView(linearLayout);
                        }
                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Fire-and-forget hit counter; both callbacks ignore the outcome. It runs on every successful
     * getData, including the reloads after a share report, a claim or a payment.
     */
    private void hitInc(String id) {
        Http.request().hitInc(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the detail with the current token into yunKuDetailsModle, then sets the price and
     * purchase area, the follow, like and collect states, author info, counters and the preview
     * banner. Later actions read yunKuDetailsModle, so if this fails or throws they work on null
     * or stale data. The loading indicator is cleared on success, on a null parse, on exceptions
     * and on network failure.
     */
    private void getData() {
        showLoading();
        Http.request().getCloudLibraryDetail(id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String s = response.body().string();
                    yunKuDetailsModle = JSON.parseObject(s, YunKuDetailsModle.class);
                    if (yunKuDetailsModle != null) {

                        // Records an analytics event keyed "YUNKUID" with the work's getWorksId
                        // value.
                        MobclickAgent.onEvent(YunkuDetailsActivity.this, "YUNKUID", yunKuDetailsModle.getData().getWorksId());

                        hitInc(id);
                        // This block sets the same flag and the same three views as the can_down
                        // block below. Because that block runs next, its result replaces this
                        // one. The activity_type "1" branch further down can change them again.
                        if (yunKuDetailsModle.getData().getIs_buy().equals("1") || yunKuDetailsModle.getData().getMoney().equals("") || yunKuDetailsModle.getData().getMoney().equals("0")) {
//               已购买 或者 免费
                            candwon = true;
                            ll4.setVisibility(View.VISIBLE);
                            ll_jiage.setVisibility(View.GONE);
                            ljgm.setVisibility(View.GONE);

                        } else {
//              未购买
                            candwon = false;
                            ll4.setVisibility(View.GONE);
                            ll_jiage.setVisibility(View.VISIBLE);
                            ljgm.setVisibility(View.VISIBLE);
                        }
                        // can_down above 0 shows the download row ll4 and hides the price row and
                        // buy button; 0 or less does the reverse.
                        if (yunKuDetailsModle.getData().getCan_down() > 0) {
//                            下载大于0
                            candwon = true;
                            ll4.setVisibility(View.VISIBLE);
                            ll_jiage.setVisibility(View.GONE);
                            ljgm.setVisibility(View.GONE);
                        } else {
                            candwon = false;
                            ll4.setVisibility(View.GONE);
                            ll_jiage.setVisibility(View.VISIBLE);
                            ljgm.setVisibility(View.VISIBLE);
                        }

                        // The VIP rush-buy entry vipqg is shown only when is_rush_buy is exactly
                        // "yes". The activity_type "1" branch below hides it again.
                        if (yunKuDetailsModle.getData().getVip_rush_buy().getIs_rush_buy().equals("yes")) {

                            vipqg.setVisibility(View.VISIBLE);
                        } else {
                            vipqg.setVisibility(View.GONE);

                        }
                        // is_buy "1" hides the price. Any other value shows price with getMoney()
                        // as its text; pricezt gets a different label in each case.
                        if (yunKuDetailsModle.getData().getIs_buy().equals("1")) {

                            price.setVisibility(View.GONE);
                            pricezt.setText("已购买");

                        } else {
                            price.setVisibility(View.VISIBLE);

                            pricezt.setText("立即购买");
                            price.setText(yunKuDetailsModle.getData().getMoney() + "");
                        }

                        // Limited-free case, which overrides the visibility set above. Example:
                        // activity_type "1", can_down 0 and is_buy "0" leave ll4 hidden, the price
                        // row and ljgm visible with the claim label, and isxm true, so the next
                        // ljgm tap calls receive. With can_down above 0, download shows and the
                        // buy button hides.
                        if (yunKuDetailsModle.getData().getActivity_type().equals("1")) {
                            // ORing STRIKE_THRU_TEXT_FLAG into the existing paint flags keeps the
                            // other flags intact; setting the bit again on a later getData has no
                            // further effect.
                            price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            price.setVisibility(View.VISIBLE);
                            price.setText(yunKuDetailsModle.getData().getMoney() + "");
                            if (yunKuDetailsModle.getData().getCan_down() == 0) {
//                                限时免费
                                isxm = true;
                                candwon = false;
                                vipqg.setVisibility(View.GONE);
                                ll4.setVisibility(View.GONE);
                                ll_jiage.setVisibility(View.VISIBLE);
                                xianshimianfei.setVisibility(View.VISIBLE);
                                ljgm.setVisibility(View.VISIBLE);

                                pricezt.setText("立即领取");
                            } else {
                                candwon = true;
                                vipqg.setVisibility(View.GONE);
                                ll4.setVisibility(View.VISIBLE);
                                ll_jiage.setVisibility(View.VISIBLE);
                                xianshimianfei.setVisibility(View.VISIBLE);
                                ljgm.setVisibility(View.GONE);

                            }
                        } else if (yunKuDetailsModle.getData().getActivity_type().equals("2")) {
                            // For activity_type "2", the original price from getActivity_org_price
                            // is shown struck through in price_line next to the current price.
                            price_line.getPaint().setFlags(price_line.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            price_line.setVisibility(View.VISIBLE);
                            price_line.setText(yunKuDetailsModle.getData().getActivity_org_price());
                        } else if (yunKuDetailsModle.getData().getActivity_type().equals("3")) {

                            zhekou.setVisibility(View.VISIBLE);

                            if (yunKuDetailsModle.getData().getDiscount().equals("9.5")) {
                                dazhelay.setVisibility(View.VISIBLE);

                                isfx = true;
                            }
                            zhekou.setText("可享" + yunKuDetailsModle.getData().getDiscount() + "折");
                        }


                        // Each of the three states below is "1" or anything else. The like state
                        // is shown in ll1, and the collect state in both ll2 and shouc2tt with
                        // issc kept in step.
                        if (yunKuDetailsModle.getData().getIs_focus().equals("1")) {
                            yiguanzhu.setVisibility(View.VISIBLE);
                            weiguanzhu.setVisibility(View.GONE);

                        } else {
                            yiguanzhu.setVisibility(View.GONE);
                            weiguanzhu.setVisibility(View.VISIBLE);

                        }
                        if (yunKuDetailsModle.getData().getIs_zan().equals("1")) {
                            ll1Pic.setBackgroundResource(R.mipmap.praise_btn_selected);
                            ll1Tet.setText("已点赞");
                            dz = true;
                        } else {
                            ll1Pic.setBackgroundResource(R.mipmap.praise_icon_defaullt);
                            ll1Tet.setText("点赞");
                            dz = false;
                        }
                        if (yunKuDetailsModle.getData().getIs_collection().equals("1")) {
                            ll2Pic.setBackgroundResource(R.mipmap.collection_btn_selected);
                            ll2Tet.setText("已收藏");
                            shouc2tt.setText("已收藏");
                            issc = true;
                        } else {
                            ll2Pic.setBackgroundResource(R.mipmap.collection_btn_default);
                            ll2Tet.setText("收藏");
                            shouc2tt.setText("收藏");
                            issc = false;
                        }

                        // context here is the bound FrameLayout field, not an android Context, so
                        // this uses Glide's View overload.
                        Glide.with(context)
                                .load(yunKuDetailsModle.getData().getAvatar())
                                .into(headPic);
                        name.setText(yunKuDetailsModle.getData().getUsername());
                        // The + "" turns the numeric counts into text. Passing an int to setText
                        // would be read as a string resource id.
                        fs.setText(yunKuDetailsModle.getData().getFans() + "");
                        zp.setText(yunKuDetailsModle.getData().getWorks() + "");
                        titleview.setText(yunKuDetailsModle.getData().getTitle() + "");
                        kcjj.setText(yunKuDetailsModle.getData().getIntroduce() + "");

                        watchNum.setText(yunKuDetailsModle.getData().getView() + "");
                        zanNum.setText(yunKuDetailsModle.getData().getZan() + "");
                        downNum.setText(yunKuDetailsModle.getData().getDown() + "");
                        // Restarts the banner with the preview image list, autoplay off and
                        // MyImageLoader loading each image. The indicator gravity value is passed
                        // as given.
                        banner.setIndicatorGravity(7)
                                .isAutoPlay(false)
                                .setImages(yunKuDetailsModle.getData().getPreview())

                                .setImageLoader(new MyImageLoader())
                                .start();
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
                showToast("加载失败");
            }
        });
    }

    /**
     * Loads related works into a horizontal list. Tapping one starts a new YunkuDetailsActivity
     * with that work's id and finishes this one, so moving between related works does not grow the
     * back stack.
     */
    private void inittj() {

        Http.request().getCloudLibraryDetailRelatedInfo(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    yunKeTuiJianModel = JSON.parseObject(response.body().string(), YunKeTuiJianModel.class);
                    if (yunKeTuiJianModel != null) {
                        yunKeTuiJianAdapter = new YunKeTuiJianAdapter(YunkuDetailsActivity.this);
                        yunKeTuiJianAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<YunKeTuiJianModel.DataBean>() {
                            @Override
                            public void onItemClick(int position, YunKeTuiJianModel.DataBean data) {
                                Intent intent = new Intent();
                                intent.putExtra("id", data.getId());
                                intent.setClass(YunkuDetailsActivity.this, YunkuDetailsActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        // The cast holds when fastjson builds the list as an ArrayList. A
                        // ClassCastException would go to the catch below and leave the related
                        // list without an adapter.
                        yunKeTuiJianAdapter.setDatas((ArrayList<YunKeTuiJianModel.DataBean>) yunKeTuiJianModel.getData());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(YunkuDetailsActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclertj.setLayoutManager(layoutManager);
                        recyclertj.setAdapter(yunKeTuiJianAdapter);
                        // Uses the view type of the first item and raises the recycled-view pool
                        // for that type from the default of 5 to 10, so the horizontal list can
                        // keep more rows for reuse.
                        recyclertj.getRecycledViewPool().setMaxRecycledViews(yunKeTuiJianAdapter.getItemViewType(0), 10);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    /**
     * Sets up the comment list and its paging, then loads page 1. A load-more gesture fetches the
     * next page only while ismore is true and no load is running. Otherwise the footer is closed
     * at once so it does not keep spinning. Pull-to-refresh resets pageNo to 1, which makes the
     * response handler clear datas before adding rows.
     */
    private void initly() {


        datas = new ArrayList<>();


        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                if (ismore) {
                    if (!lyloading) {
                        getliuyandatas();
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                pageNo = 1;
                getliuyandatas();
            }
        });


        liuYanAdapter = new YunKeLiuYanAdapter(this);
        liuYanAdapter.setDatas(datas);
        // With nested scrolling off, the list moves with the outer NestedScrollView. Paging then
        // comes only from that scroll listener and from refreshLayout.
        recyclerly.setNestedScrollingEnabled(false);
        recyclerly.setFocusableInTouchMode(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerly.setLayoutManager(layoutManager);
        recyclerly.setAdapter(liuYanAdapter);
        // Comment like toggle. On error 0, state 1 sets is_zan 1 and zan to data's count plus one;
        // any other state sets is_zan 0 and the count minus one. Example: a row bound with zan 5
        // becomes 6 on like and 4 on unlike. Only that row is redrawn. No login means
        // LoginActivity and this page closes.
        liuYanAdapter.setonitemlisner(new YunKeLiuYanAdapter.onitemlisner() {
            @Override
            public void dz(final int position, final YunKeLiuYanModle.DataBeanX.DataBean data) {
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    showLoading();
                    Http.request().commentPraise(data.getCommentId() + "", id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {

                                gzModle = JSON.parseObject(response.body().string(), GzModle.class);
                                if (gzModle != null) {
                                    if (gzModle.getData().getError() == 0) {
                                        // state 为 1 时点赞成功，否则为取消点赞
                                        if (gzModle.getData().getState() == 1) {

                                            showToast("点赞成功");
                                            datas.get(position).setIs_zan(1);
                                            datas.get(position).setZan(data.getZan() + 1);
                                        } else {
                                            showToast("取消点赞");
                                            datas.get(position).setIs_zan(0);
                                            datas.get(position).setZan(data.getZan() - 1);
                                        }

                                    } else if (gzModle.getData().getError() == 10000) {
                                        showToast("登录失效，请重新登录~");
                                        startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                                        finish();
                                    }
                                    // Redraws the row whenever a response parsed, even for error
                                    // codes that changed nothing.
                                    liuYanAdapter.notifyItemChanged(position);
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
                        }
                    });
                }
            }


        });
        // First page. pageNo is not set in this file before this call; it is only reset to 1 by
        // refresh and after posting a comment.
        getliuyandatas();
    }

    /**
     * Fetches comment page pageNo. lyloading is set before the request and cleared first thing in
     * both callbacks, which lets the scroll and load-more triggers skip while a page is in flight.
     */
    private void getliuyandatas() {

        lyloading = true;
        Http.request().getCommentList(id, pageNo, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                lyloading = false;
                try {
                    // datas is cleared before the body is parsed, so on page 1 a failed parse
                    // leaves the list empty until the next load.
                    if (pageNo == 1) {
                        datas.clear();
                    }
                    liuYanModle = JSON.parseObject(response.body().string(), YunKeLiuYanModle.class);

                    if (liuYanModle != null) {
                        // Whether more pages exist is decided by counting rows against pageSize;
                        // last_page is only stored.
                        totalPage = liuYanModle.getData().getLast_page();
                        pageSize = liuYanModle.getData().getPer_page();
                        datas.addAll(liuYanModle.getData().getData());
                        liuYanAdapter.notifyDataSetChanged();
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // Example with per_page 10: page 1 with 10 rows gives 10 >= 10, so pageNo
                        // becomes 2 and ismore true. Page 2 with 4 rows gives 14 < 20 and ismore
                        // false. If exactly 20 rows exist, page 3 is requested, returns none, and
                        // 20 < 30 stops paging.
                        if (datas.size() >= pageNo * pageSize) {
                            pageNo++;
                            ismore = true;
                        } else {
                            ismore = false;
                        }
                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On network failure pageNo is left unchanged, so the next trigger asks for the
                // same page again.
                lyloading = false;
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                showToast("加载失败");
            }
        });
    }


    /**
     * Starts false, so until the first full page arrives the scroll listener shows the no-more
     * toast instead of loading.
     */
    boolean ismore;
    boolean lyloading = false;

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_yunku_details;
    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }


    /**
     * Single click dispatcher. Most cases first check MainActivity.token. An empty token shows a
     * toast, opens LoginActivity and finishes this page, so the action is not queued for after
     * login. The fenxiang and ll3 ids both open the share sheet; ll2 and shouc2 run the same
     * collect logic.
     */
    @OnClick({R.id.fenxiang, R.id.ll2, R.id.ll1, R.id.ly_fb, R.id.weiguanzhu, R.id.yiguanzhu, R.id.ll3, R.id.vipqg, R.id.ptzyxz, R.id.ljgm, R.id.dazhelay, R.id.shouc2})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.fenxiang:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    showfxPop();
                }
                break;
            case R.id.ll1:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    setDz();
                }
                break;
            // Not collected opens the folder picker so the user can choose or create a folder;
            // already collected calls setSc, whose toggle then reports the new state.
            case R.id.ll2:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    if (!issc) {
                        showPop();
                    } else {
                        setSc();
                    }
                }

                break;
            case R.id.ly_fb:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    // Only an exactly empty text is rejected; whitespace alone is posted.
                    if (!lyedit.getText().toString().equals("")) {
                        fbLy();
                    } else {
                        showToast("请输入留言内容！");
                    }
                }
                break;
            // Both follow views call the same toggle; setgz shows the right one from the state the
            // server returns.
            case R.id.weiguanzhu:

                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                    finish();

                } else {
                    setgz();
                }
                break;
            case R.id.yiguanzhu:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                    finish();

                } else {
                    setgz();
                }
                break;
            case R.id.ll3:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    showfxPop();
                }
                break;
            // VIP rush buy. The author's VIP flags are fetched by user id. If both
            // author_has_column_vip and author_is_gateAll are "no", only a toast is shown.
            // Otherwise KaitongvipActivity opens with the author's id, the two flags, the column
            // id as an int, type "column_vip", the author uid and authertype.
            case R.id.vipqg:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    showLoading();
                    Http.request().getisOpenVip(yunKuDetailsModle.getData().getUser_id()).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            try {
                                dismissLoading();
                                String s = response.body().string();
                                IsvipModle modle = JSON.parseObject(s, IsvipModle.class);
                                Intent intent = new Intent();
                                intent.putExtra("uid", yunKuDetailsModle.getData().getUser_id() + "");
                                intent.putExtra("lanmu", modle.getData().getAuthor_has_column_vip());
                                if (modle.getData().getAuthor_has_column_vip().equals("no") && modle.getData().getAuthor_is_gateAll().equals("no")) {
                                    showToast("作者暂未开通vip功能");
                                } else {
                                    intent.putExtra("menhu", modle.getData().getAuthor_is_gateAll());
                                    // Integer.parseInt throws on a non-numeric column id; the
                                    // catch below swallows it and no screen opens.
                                    intent.putExtra("typeid", Integer.parseInt(yunKuDetailsModle.getData().getVip_rush_buy().getColumn_id()));
                                    L.e(yunKuDetailsModle.getData().getVip_rush_buy().getColumn_id());
                                    intent.putExtra("type", "column_vip");
                                    intent.putExtra("wjmid", yunKuDetailsModle.getData().getAuthorInfo().getUid_uncrypt());
                                    // authertype is "1" when the author type is exactly "personal"
                                    // and "0" for any other type.
                                    if (yunKuDetailsModle.getData().getAuthorInfo().getType().equals("personal")) {
                                        intent.putExtra("authertype", "1");
                                    } else {
                                        intent.putExtra("authertype", "0");
                                    }
                                    intent.setClass(YunkuDetailsActivity.this, KaitongvipActivity.class);
                                    startActivity(intent);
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
                }
                break;
            // This button only shows a toast; it starts no request or download.
            case R.id.ptzyxz:
                showToast("请到pc端下载~");

                break;
            // Purchase button. While isxm is set it claims the work through receive, then reloads
            // the detail on error "0" so the buttons switch to download. Other errors show the
            // server message, and "10000" sends the user to LoginActivity. Without isxm it opens
            // the price and payment popup.
            case R.id.ljgm:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    if (isxm) {
                        showLoading();
                        Http.request().receive(MainActivity.token, id).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    dismissLoading();

                                    String s = response.body().string();
                                    RigisterModle modle = JSON.parseObject(s, RigisterModle.class);
                                    if (modle.getData().getError().equals("0")) {
                                        showToast("领取成功");
                                        getData();

                                    } else if (modle.getData().getError().equals("10000")) {
                                        showToast("登录失效，请重新登录~");

                                        startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                                        finish();
                                    } else {
                                        showToast(modle.getData().getMessage());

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
                        showBuyPop();
                    }
                }
                break;
            // Hides the discount banner; isfx stays as getData set it.
            case R.id.dazhelay:
                dazhelay.setVisibility(View.GONE);
                break;
            case R.id.shouc2:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    if (!issc) {
                        showPop();
                    } else {
                        setSc();
                    }
                }
                break;
        }
    }


    /**
     * Toggles following the work's author (user id from yunKuDetailsModle) and lets the returned
     * state pick the view. State 1 shows yiguanzhu; any other state shows weiguanzhu. Error 10000
     * sends the user to login and closes this page.
     */
    private void setgz() {
        showLoading();
        Http.request().focus(yunKuDetailsModle.getData().getUser_id(), MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    gzModle = JSON.parseObject(response.body().string(), GzModle.class);
                    if (gzModle != null) {
                        if (gzModle.getData().getError() == 0) {
                            if (gzModle.getData().getState() == 1) {
                                weiguanzhu.setVisibility(View.GONE);
                                yiguanzhu.setVisibility(View.VISIBLE);
                            } else {
                                weiguanzhu.setVisibility(View.VISIBLE);
                                yiguanzhu.setVisibility(View.GONE);
                            }
                        } else if (gzModle.getData().getError() == 10000) {
                            showToast("登录失效，请重新登录~");
                            startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                            finish();
                        }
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
            }
        });
    }

    /**
     * Adds one custom tab per title, tagged with its index, and then a selection listener. That
     * listener reads the tag back as the position, calls chageui and switches the footers. Tab 0
     * shows footLay and hides ptzyxz and footly; tab 1 hides footLay and shows footly. Any other
     * position only reaches chageui.
     */
    void setTabs(TabLayout tabLayout, LayoutInflater inflater, String[] titles) {

        for (int i = 0; i < titles.length; i++) {

            TabLayout.Tab tab = tabLayout.newTab();
            View view = inflater.inflate(R.layout.item_tab, null);
            tab.setCustomView(view);
            TextView textView = (TextView) view.findViewById(R.id.text);
            textView.setText(titles[i]);
            tab.setTag(i);
            tabLayout.addTab(tab);

        }


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag was stored as an Integer; the cast unboxes it to the index.
                int position = (int) tab.getTag();
                chageui(position);
                switch (position) {
                    case 0:
                        footLay.setVisibility(View.VISIBLE);
                        ptzyxz.setVisibility(View.GONE);
                        footly.setVisibility(View.GONE);
                        break;
                    case 1:
                        footLay.setVisibility(View.GONE);
                        footly.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Stores the position in type for the scroll listener and toggles the detail pane lay1 and
     * comment pane lay3. Positions other than 0 and 1 change type but no visibility.
     */
    private void chageui(int position) {
        type = position;
        switch (position) {
            case 0:
                lay1.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.GONE);
                break;
            case 1:
                lay1.setVisibility(View.GONE);
                lay3.setVisibility(View.VISIBLE);

                break;
        }
    }

    //点赞
    private void setDz() {
        // Toggles the like on the work and updates only the ll1 icon and label from the returned
        // state. zanNum keeps the count from the last getData until the page reloads.
        showLoading();
        Http.request().praise(id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dzModel = JSON.parseObject(response.body().string(), YunKeDetailsDzModel.class);
                    if (dzModel != null) {

                        if (dzModel.getData().getError() == 0) {
                            if (dzModel.getData().getState() == 1) {
                                ll1Pic.setBackgroundResource(R.mipmap.praise_btn_selected);
                                ll1Tet.setText("已点赞");
                                showToast("点赞成功！");

                            } else {
                                ll1Pic.setBackgroundResource(R.mipmap.praise_icon_defaullt);
                                ll1Tet.setText("点赞");
                                showToast("取消点赞");

                            }
                        } else if (dzModel.getData().getError() == 10000) {
                            showToast("登录失效，请重新登录~");
                            startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                            finish();
                        }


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
            }
        });
    }

    /**
     * Toggles collection without choosing a folder. It is reached only when issc is true, and it
     * updates ll2, shouc2tt and issc from the returned state, 1 meaning collected.
     */
    private void setSc() {
        showLoading();
        Http.request().collection(id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    scModel = JSON.parseObject(response.body().string(), YunKeDetailsDzModel.class);
                    if (scModel != null) {

                        if (scModel.getData().getError() == 0) {
                            if (scModel.getData().getState() == 1) {
                                ll2Pic.setBackgroundResource(R.mipmap.collection_btn_selected);
                                ll2Tet.setText("已收藏");
                                shouc2tt.setText("已收藏");
                                issc = true;
                                showToast("收藏成功！");

                            } else {
                                ll2Pic.setBackgroundResource(R.mipmap.collection_btn_default);
                                ll2Tet.setText("收藏");
                                shouc2tt.setText("收藏");
                                issc = false;
                                showToast("取消收藏");

                            }
                        }
                        else if (scModel.getData().getError() == 10000) {
                            showToast("登录失效，请重新登录~");
                            startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                            finish();
                        }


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
            }
        });
    }

    /**
     * Posts the text in lyedit as a new comment on this work. On error "0" the edit box is cleared
     * and the list restarts at page 1, which clears datas and reloads it so the new comment
     * appears.
     */
    private void fbLy() {
        showLoading();
        Http.request().addWorksComment("0", id, lyedit.getText().toString(), MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    stateModle = JSON.parseObject(response.body().string(), StateModle.class);
                    if (stateModle != null) {
                        if (stateModle.getData().getError().equals("0")) {
                            showToast(stateModle.getData().getMessage());
                            lyedit.setText("");
                            pageNo = 1;
                            getliuyandatas();
                        } else if (stateModle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录~");
                            startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                            finish();
                        }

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
            }
        });
    }


    /**
     * Folder picker popup. showPop builds a new one on every opening, and its dismiss and
     * selection handlers act on whichever instance this field holds.
     */
    private PopupWindow mSePxFree;
    ShouChangListModle listModle;
    ShouChangListAdapter shouchangAdapter;

    /**
     * Creates the folder adapter once with a no-op click listener. showPop sets the real listener
     * on every opening.
     */
    private void initsc() {

        shouchangAdapter = new ShouChangListAdapter(this);
        shouchangAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShouChangListModle.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int position, ShouChangListModle.DataBeanX.DataBean data) {
            }
        });
    }

    /**
     * Fetches the user's folders using type "7", the same value tjSc sends to doCollect, then
     * shows a bottom popup. Tapping a folder collects into it; typing a name and confirming
     * creates a new folder and collects there. Error "10000" clears the token, opens login,
     * finishes this page and returns early, after its own dismissLoading call.
     */
    public void showPop() {
        showLoading();
        Http.request().getFolderList(MainActivity.token, "7").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    listModle = JSON.parseObject(response.body().string(), ShouChangListModle.class);
                    if (listModle != null) {
                        // Unlike the other handlers, this one checks getError() for null before
                        // comparing, so a folder response without an error field goes straight to
                        // showing the picker.
                        if (listModle.getData().getError() != null && listModle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");

                            dismissLoading();
                            finish();
                            startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                            MainActivity.token = "";
                            return;
                        } else {


                            // shouchangAdapter is created once in initsc and reused. Each opening
                            // replaces its data and its item listener.
                            shouchangAdapter.setDatas((ArrayList<ShouChangListModle.DataBeanX.DataBean>) listModle.getData().getData());


                            View view = LayoutInflater.from(YunkuDetailsActivity.this).inflate(R.layout.alert_shouchan_menu_layout, null);
                            TextView sure = (TextView) view.findViewById(R.id.sure);
                            TextView name = (TextView) view.findViewById(R.id.name);
                            View vv = view.findViewById(R.id.vv);
                            ImageView dele = (ImageView) view.findViewById(R.id.dele);


                            vv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mSePxFree.dismiss();
                                }
                            });
                            dele.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mSePxFree.dismiss();
                                }
                            });
                            final EditText nameet = (EditText) view.findViewById(R.id.name_edit);
                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Exactly one of folder and name is filled: confirming a
                                    // non-empty name sends an empty folder id with that name, and
                                    // a folder tap sends the folder id with an empty name.
                                    if (!nameet.getText().toString().equals("")) {
                                        tjSc("", id, nameet.getText().toString());
                                        mSePxFree.dismiss();

                                    } else {
                                        showToast("名字不能为空！");
                                    }
                                }
                            });

                            name.setText(yunKuDetailsModle.getData().getTitle());

                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyc);
                            recyclerView.setLayoutManager(new LinearLayoutManager(YunkuDetailsActivity.this));
                            shouchangAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShouChangListModle.DataBeanX.DataBean>() {
                                @Override
                                public void onItemClick(int position, ShouChangListModle.DataBeanX.DataBean data) {

                                    tjSc(data.getId() + "", id, "");
                                    L.e(data.getId() + "");
                                    mSePxFree.dismiss();
                                }
                            });
                            name.setText(yunKuDetailsModle.getData().getTitle());
                            recyclerView.setAdapter(shouchangAdapter);


                            mSePxFree = new PopupWindow(YunkuDetailsActivity.this);
                            mSePxFree.setBackgroundDrawable(new BitmapDrawable());
                            mSePxFree.setFocusable(true);
                            mSePxFree.setTouchable(true);
                            mSePxFree.setOutsideTouchable(true);
                            mSePxFree.setContentView(view);
                            mSePxFree.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                            mSePxFree.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                            mSePxFree.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
                            mSePxFree.update();


                        }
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
            }
        });


    }

    /**
     * Collects the work into a folder through doCollect. On error "0" it marks the work collected
     * locally, without reloading the detail. On "10000" it clears the token and opens login, but
     * unlike most handlers it does not finish this page.
     */
    private void tjSc(String folder, String id, String name) {
        showLoading();
        Http.request().doCollect(folder, id, name, "7", MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    StateModle m = JSON.parseObject(response.body().string(), StateModle.class);
                    if (m != null) {
                        if (m.getData().getError().equals("0")) {
                            ll2Pic.setBackgroundResource(R.mipmap.collection_btn_selected);
                            ll2Tet.setText("已收藏");
                            shouc2tt.setText("已收藏");
                            issc = true;
                            showToast("收藏成功！");

                        } else if (m.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            MainActivity.token = "";
                            startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                        }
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
            }
        });
    }

    /**
     * Chosen price index as a string: "0", "1" or "2" for the first, second or third option, or ""
     * when none is checked.
     */
    String pic = "";

    /**
     * Chosen payment method: 1 for rb_zfb, 2 for rb_wx, 0 when neither is checked.
     */
    int zftype = 0;

    /**
     * Builds the purchase popup from the loaded detail. getMoneyAll is split on commas, and each
     * of the first three parts becomes a price option prefixed with "¥". Example: "9.9,19.9,29.9"
     * shows three options, while "9.9" shows only p_tab1. Parts after the third are ignored.
     */
    public void showBuyPop() {

        View view = LayoutInflater.from(this).inflate(R.layout.alert_buy, null);
        View view1 = view.findViewById(R.id.vv);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView auther = (TextView) view.findViewById(R.id.auther);
        TextView details = (TextView) view.findViewById(R.id.details);
        auther.setText(yunKuDetailsModle.getData().getUsername());
        name.setText(yunKuDetailsModle.getData().getTitle());
        details.setText(yunKuDetailsModle.getData().getIntroduce());
        final RadioButton p_tab1 = (RadioButton) view.findViewById(R.id.p_tab1);
        final RadioButton p_tab2 = (RadioButton) view.findViewById(R.id.p_tab2);
        final RadioButton p_tab3 = (RadioButton) view.findViewById(R.id.p_tab3);
        String[] pri = yunKuDetailsModle.getData().getMoneyAll().split(",");
        if (pri.length > 0) {
            p_tab1.setVisibility(View.VISIBLE);
            p_tab1.setText("¥" + pri[0]);
        }
        if (pri.length > 1) {
            p_tab2.setVisibility(View.VISIBLE);
            p_tab2.setText("¥" + pri[1]);
        }
        if (pri.length > 2) {
            p_tab3.setVisibility(View.VISIBLE);
            p_tab3.setText("¥" + pri[2]);

        }

        final RadioButton rb_zfb = (RadioButton) view.findViewById(R.id.rb_zfb);
        final RadioButton rb_wx = (RadioButton) view.findViewById(R.id.rb_wx);


        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSePxBuy.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in option order, so if several were checked the first one wins.
                if (p_tab1.isChecked()) {
                    pic = "0";
                } else if (p_tab2.isChecked()) {
                    pic = "1";
                } else if (p_tab3.isChecked()) {
                    pic = "2";
                } else {
                    pic = "";
                }
                if (rb_zfb.isChecked()) {
                    zftype = 1;
                } else if (rb_wx.isChecked()) {
                    zftype = 2;
                } else {
                    zftype = 0;
                }
                // Validation order: a price first, then a method. Only method 1 goes on to appPay,
                // and method 2 shows a toast. The request sends the work id, the price index and
                // MainActivity.uuid rather than the token.
                if (!pic.equals("")) {
                    if (zftype != 0) {
                        if (zftype == 1) {
                            showLoading();
                            L.e(id + "--" + pic + "--" + MainActivity.uuid);
                            Http.request().appPay(id, pic, MainActivity.uuid).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {

                                        // The loading indicator is cleared before parsing, so it
                                        // closes even if the parse throws.
                                        dismissLoading();
                                        String s = response.body().string();
                                        PayModle modle = JSON.parseObject(s, PayModle.class);
                                        if (modle != null) {
                                            // Error 10000 is treated as an expired login; other
                                            // errors show the server message. On 0, the message
                                            // carries the order string passed to pay.
                                            if (modle.getData().getError() == 0) {
                                                pay(modle.getData().getMessage());
                                            } else if (modle.getData().getError() == 10000) {
                                                showToast("登录失效，请重新登录！");
                                                startActivity(new Intent(YunkuDetailsActivity.this, LoginActivity.class));
                                                MainActivity.token = "";
                                            } else {
                                                showToast(modle.getData().getMessage());
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    dismissLoading();
                                    showToast("网络连接失败，请稍后重试");
                                }
                            });
                        } else {
                            showToast("抱歉，暂时只支持支付宝功能！");
                        }
                    } else {
                        showToast("选择赞赏方式！");
                    }
                } else {
                    showToast("选择赞赏金额！");
                }
            }
        });


        mSePxBuy = new PopupWindow(this);
        mSePxBuy.setBackgroundDrawable(new BitmapDrawable());
        mSePxBuy.setFocusable(true);
        mSePxBuy.setTouchable(true);
        mSePxBuy.setOutsideTouchable(true);
        mSePxBuy.setContentView(view);
        mSePxBuy.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mSePxBuy.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mSePxBuy.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
        mSePxBuy.update();


    }


    /**
     * Passes activity results to UMShareAPI so the share SDK receives replies from the platform
     * apps it started and can call umShareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Page analytics are paired: start and resume here, end and pause in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("YunkuDetailsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        // The analytics end calls run before super.onPause, so the page is still active when it
        // ends.
        MobclickAgent.onPageEnd("YunkuDetailsActivity");
        MobclickAgent.onPause(this);
        super.onPause();
    }

    /**
     * 调用支付宝sdk
     */
    private void pay(final String paystr) {


        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                final String agdata = paystr;
                Map<String, String> result = null;

                PayTask alipay = new PayTask(YunkuDetailsActivity.this);
                result = alipay.payV2(agdata, true);
                L.e("result1", result);
                // what = SDK_PAY_FLAG lets handleMessage recognize the payment result; the raw
                // result map travels in obj.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Only message code mHandler acts on; any other what is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // PayResult wraps the map and exposes its status string, which picks the
                    // branch below.
                    Log.i("Pay", "Pay:" + payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    Log.e("resultStatus = ", resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(YunkuDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success reloads the detail so is_buy and can_down switch the page to its
                        // purchased state. The pending "8000" branch only shows a toast and does
                        // not reload.
                        getData();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(YunkuDetailsActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(YunkuDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
