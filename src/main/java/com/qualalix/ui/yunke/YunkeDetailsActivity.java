/*
 * Shows the detail screen for one course. It loads the course record, its chapters, tags,
 * recommended courses and paged comments through separate network calls. It drives a video player,
 * a rich-text description, and buy, claim, unlock, like, follow, collect and share actions.
 * getData is the hub: it fills the shared yunKeDetailsModle, sets the access flags canplay and
 * isxm, and then calls initzj, whose player setup reads that record, so chapter loading always
 * comes after detail loading. Most actions first check MainActivity.token and send the user to
 * LoginActivity when it is empty, and most server replies treat error 10000 as an expired login.
 * Three tabs choose which content block and which footer are visible, and an Alipay result posted
 * back through a Handler reloads the course.
 */
package com.qualalix.ui.yunke;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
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

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.RigisterModle;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.PayResult;
import com.qualalix.ui.biaoqian.BiaoQianActivity;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.commom.PayModle;
import com.qualalix.ui.personal.BangwojiesuoActivity;
import com.qualalix.ui.vip.KaitongvipActivity;
import com.qualalix.ui.vip.modle.IsvipModle;
import com.qualalix.ui.yunke.adapter.ShouChangListAdapter;
import com.qualalix.ui.yunke.adapter.YunKeLiuYanAdapter;
import com.qualalix.ui.yunke.adapter.YunKeTuiJianAdapter;
import com.qualalix.ui.yunke.adapter.YunKeZjNewAdapter;
import com.qualalix.ui.yunke.adapter.YunKeZjdanAdapter;
import com.qualalix.ui.yunke.modle.BiaoQianModle;
import com.qualalix.ui.yunke.modle.GzModle;
import com.qualalix.ui.yunke.modle.ShengchengkechengModle;
import com.qualalix.ui.yunke.modle.ShouChangListModle;
import com.qualalix.ui.yunke.modle.YunKeDetailsDzModel;
import com.qualalix.ui.yunke.modle.YunKeLiuYanModle;
import com.qualalix.ui.yunke.modle.YunKeTuiJianModel;
import com.qualalix.ui.yunke.modle.YunkeDetailsModle2;
import com.qualalix.ui.yunke.modle.YunkeZhangjieNewModle;
import com.qualalix.viewutils.FlowLayout;
import com.qualalix.viewutils.RoundedImageView;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YunkeDetailsActivity extends BaseActivity
{


    @BindView(R.id.weiguanzhu)
    TextView weiguanzhu;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.fs)
    TextView fs;
    @BindView(R.id.zp)
    TextView zp;
    @BindView(R.id.yiguanzhu)
    TextView yiguanzhu;
    @BindView(R.id.kc_jj)
    TextView kcjj;
    @BindView(R.id.titletext)
    TextView title;
    @BindView(R.id.titlelay)
    RelativeLayout titlelay;
    @BindView(R.id.zan_num)
    TextView zanNum;
    @BindView(R.id.ll1_pic)
    ImageView ll1Pic;
    @BindView(R.id.ll1_tet)
    TextView ll1Tet;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2_pic)
    ImageView ll2Pic;
    @BindView(R.id.ll2_tet)
    TextView ll2Tet;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tablay)
    TabLayout tablay;
    @BindView(R.id.scollview)
    NestedScrollView scollview;
    @BindView(R.id.watch_num)
    TextView watchNum;
    @BindView(R.id.down_num)
    TextView downNum;

    /**
     * Last chapter reply, set by initzj; the flat-list click handler reads it again to size its
     * loop that clears every row's expanded flag.
     */
    YunkeZhangjieNewModle yunKeZjModle;

    @BindView(R.id.vodeoview)
    JZVideoPlayerStandard vodeoview;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.lay3)
    LinearLayout lay3;
    @BindView(R.id.recycler_tj)
    RecyclerView recyclertj;
    @BindView(R.id.recycler_ly)
    RecyclerView recyclerly;
    @BindView(R.id.recycler_zj)
    RecyclerView recyclerZj;
    /**
     * Folder list from the last showPop reply; its rows are handed to shouchangAdapter.
     */
    ShouChangListModle listModle;
    @BindView(R.id.ll_jiage)
    LinearLayout ll_jiage;
    @BindView(R.id.ljgm)
    LinearLayout ljgm;
    @BindView(R.id.mianfei)
    LinearLayout mianFei;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_line)
    TextView price_line;
    YunKeLiuYanAdapter liuYanAdapter;
    YunKeLiuYanModle liuYanModle;
    /**
     * Shared by the comment-like reply and the follow reply, since both parse the same GzModle
     * shape into this field.
     */
    GzModle gzModle;
    /**
     * Like and collect replies both parse into YunKeDetailsDzModel but are kept in separate
     * fields; each is read only inside its own callback.
     */
    YunKeDetailsDzModel dzModel;
    YunKeDetailsDzModel scModel;
    StateModle stateModle;
    @BindView(R.id.vipqg)
    LinearLayout vipqg;//vip抢购
    @BindView(R.id.spyxq)
    TextView spyxq;
    @BindView(R.id.spsc)
    TextView spsc;
    @BindView(R.id.qbzj)
    TextView qbzj;
    @BindView(R.id.xxrs)
    TextView xxrs;
    @BindView(R.id.foot_lay)
    LinearLayout footLay;
    @BindView(R.id.foot_ly)
    LinearLayout footly;
    @BindView(R.id.ly_edit)
    EditText lyedit;
    @BindView(R.id.ly_fb)
    TextView lyfb;
    @BindView(R.id.tjkc_more)
    LinearLayout tjkcmore;
    @BindView(R.id.pricezt)
    TextView pricezt;
    @BindView(R.id.ptzyxz)
    LinearLayout ptzyxz;
    @BindView(R.id.noptzyxz)
    LinearLayout noptzyxz;

    @BindView(R.id.video_pic)
    ImageView videopic;
    @BindView(R.id.ivd_lay)
    RelativeLayout ivdLay;
    @BindView(R.id.fl_tj)
    FlowLayout fltj;
    @BindView(R.id.head_pic)
    RoundedImageView headPic;

    /**
     * Course record parsed by getData. initzj, the popups and most click handlers read it without
     * a null check, so they need getData to have parsed a reply at least once.
     */
    YunkeDetailsModle2 yunKeDetailsModle;
    @BindView(R.id.kc_jysm)
    WebView kcJysm;


    /**
     * Only one of the two chapter adapters is built per load; initzj picks it from the reply's
     * type, "multi" or anything else.
     */
    YunKeZjdanAdapter yunKeZjdanAdapter;
    YunKeZjNewAdapter yunKeZjAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set from is_zan in getData; setDz changes the icon and label from the server reply instead.
     */
    boolean dz = false;
    /**
     * Set from is_collection in getData and cleared by setSc on un-collect; the collect button
     * itself reads issc.
     */
    boolean sc = false;


    UMShareListener umShareListener;
    ShouChangListAdapter shouchangAdapter;
    @BindView(R.id.context)
    FrameLayout context;
    YunKeTuiJianAdapter yunKeTuiJianAdapter;
    YunKeTuiJianModel yunKeTuiJianModel;
    /**
     * The array order gives the tab tags 0, 1 and 2 that chageui and the tab listener use:
     * details, chapters and comments.
     */
    String[] titles = new String[]{"详情", "章节", "留言"};
    /**
     * Course id from the "id" intent extra; nearly every request in this class sends it, so
     * trySetupData reads it before any loader runs.
     */
    String id = "";
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    /**
     * Decided in getData; it gates clicks in the flat chapter list and is forced to false when
     * there is no login token.
     */
    boolean canplay = false;
    ArrayList<ShouChangListModle.DataBeanX.DataBean> datact1 = new ArrayList<>();


    @BindView(R.id.xianshimianfei)
    TextView xianshimianfei;
    /**
     * True only when activity type is "1" and can_play is 0; then the buy button claims the course
     * through receive instead of opening the buy popup.
     */
    boolean isxm = false;
    @BindView(R.id.dazhelay)
    RelativeLayout dazhelay;
    @BindView(R.id.zhekou)
    TextView zhekou;
    /**
     * isfx is set when a 9.5 discount is offered; isfxto is set when a WeChat Moments share starts
     * under that offer, and only then does a successful share call refrash.
     */
    boolean isfx = false;
    boolean isfxto = false;
    private PopupWindow mSePjs;
    /**
     * ismore says another comment page exists; lyloading blocks a second comment request while one
     * is in flight. The scroll listener and the load-more footer both check them.
     */
    boolean ismore;
    boolean lyloading = false;
    boolean issc = false;
    private LayoutInflater mInflater;
  /**
   * Zero-based index, as a string, of the price button picked in the buy popup; sent to appPay and
   * empty when none is checked.
   */
  String pic="";
    private PopupWindow mSePxFree; // 收藏到
    private PopupWindow mSePxBuy;// 支付
    private PopupWindow mSefx; // 分享
    Dialog deletdialog;


    /**
     * 0 means no payment button checked, 1 the Alipay button, 2 the WeChat button; only 1 leads to
     * a request.
     */
    int zftype=0;  //支付方式


    /**
     * Gives the video player the first chance to handle Back, such as leaving full screen, and
     * only closes the screen when it does not.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Ends the analytics page before the base pause, then releases every player so audio stops
     * when the screen goes to the background.
     */
    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("YunkeDetailsActivity"); // 页面统计结束
        MobclickAgent.onPause(this);
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Starts the analytics page that onPause ends, so each visible period is counted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("YunkeDetailsActivity"); // 统计页面
        MobclickAgent.onResume(this);

    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

        tjkcmore.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        // Builds the three tabs and their listener before chageui(0) below, so the first visible
        // block matches the first tab.
        setTabs(tablay, LayoutInflater.from(this), titles);

        // A single listener serves every share from this screen. Only a success with isfxto set
        // asks the server for the share discount; error and cancel clear isfxto so a later share
        // does not trigger it.
        umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {

                Toast.makeText(YunkeDetailsActivity.this, " 分享成功!", Toast.LENGTH_SHORT).show();
                if (isfxto) {
                    refrash();
                }

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(YunkeDetailsActivity.this, " 分享失败!", Toast.LENGTH_SHORT).show();
                isfxto = false;
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(YunkeDetailsActivity.this, " 分享取消!", Toast.LENGTH_SHORT).show();
                isfxto = false;
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        };


        // 滑动监听
        scollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Only the comments tab pages on scroll. The bottom is reached when child height
                // minus viewport height equals scrollY, e.g. 3000 − 1200 = 1800.
                if (type == 2) {
                    if (scollview.getChildAt(0).getHeight() - scollview.getHeight() == scollview.getScrollY()) {
                        // Same guard as the load-more footer: fetch the next page only when one
                        // exists and none is in flight, otherwise say there is no more data.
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

        // Keeps the player title on one small line so long section names do not wrap over the
        // video.
        vodeoview.titleTextView.setTextSize(13);
        vodeoview.titleTextView.setMaxLines(1);
        vodeoview.titleTextView.setSingleLine(true);
        // Shows the details block and scrolls to the top before any data arrives, matching the
        // first tab.
        chageui(0);

        // getData starts the loading spinner and calls initzj when done; the four calls after it
        // do not wait for it.
        getData();
        initflatj();
        inittj();
        initly();
        initsc();
    }

    /**
     * Claims the share discount. Both share flags are cleared first, so only one successful share
     * per offer reaches the server. Error "0" reloads the course so the new price and access show;
     * error "10000" goes to login.
     */
    private void refrash() {
        isfx = false;
        isfxto = false;
        Http.request().shareDiscount(MainActivity.token, id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    StateModle stateModle = JSON.parseObject(response.body().string(), StateModle.class);
                    if (stateModle != null) {
                        {
                            if (stateModle.getData().getError().equals("0")) {

                                getData();

                            } else if (stateModle.getData().getError().equals("10000")) {
                                showToast("登录失效，请重新登录~");
                                startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                                finish();
                            }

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
     * Fetches the course tags and adds one inflated chip per tag to the flow layout. A tap opens
     * BiaoQianActivity with the tag text, id and count as string extras.
     */
    private void initflatj() {
        mInflater = LayoutInflater.from(this);

        Http.request().getWorkTages(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    BiaoQianModle biaoQianModle = JSON.parseObject(response.body().string(), BiaoQianModle.class);

                    if (biaoQianModle != null) {
                        // Views are only added, never removed, so each call appends another set of
                        // chips.
                        for (int i = 0; i < biaoQianModle.getData().size(); i++) {
                            LinearLayout mView = (LinearLayout) mInflater.inflate(R.layout.tab_text_wenzhang, fltj, false);
                            TextView tv = (TextView) mView.findViewById(R.id.text);
                            // Copied into locals so the click listener captures this tag's values
                            // and not the loop index.
                            int tid = biaoQianModle.getData().get(i).getId();
                            int num = biaoQianModle.getData().get(i).getNum();
                            tv.setText(biaoQianModle.getData().get(i).getName());
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Intent intent = new Intent();
                                    intent.putExtra("tag", tv.getText().toString());
                                    intent.putExtra("tid", tid + "");
                                    intent.putExtra("num", num + "");
                                    intent.setClass(YunkeDetailsActivity.this, BiaoQianActivity.class);
                                    startActivity(intent);


                                }
                            });
                            fltj.addView(mView);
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
     * Creates the folder adapter early so showPop can fill it; showPop replaces this empty click
     * listener each time it opens.
     */
    private void initsc() {

        shouchangAdapter = new ShouChangListAdapter(this);
        shouchangAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShouChangListModle.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int position, ShouChangListModle.DataBeanX.DataBean model) {


            }
        });
    }

    /**
     * Loads the chapter list and builds the chapter adapter. In "multi" mode each row is a chapter
     * holding sections; otherwise each row is one video. Either way the first video is loaded into
     * the player and marked, and the player's cover image comes from yunKeDetailsModle, which
     * getData sets before calling here.
     */
    private void initzj() {

        Http.request().chapterSections(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    // Closes the spinner that getData opened, so the page shows as loaded only
                    // once chapters arrive.
                    dismissLoading();
                    yunKeZjModle = JSON.parseObject(response.body().string(), YunkeZhangjieNewModle.class);

                    if (yunKeZjModle != null) {
                        spyxq.setText(yunKeZjModle.getData().getTotal().getExpiration());
                        spsc.setText(yunKeZjModle.getData().getTotal().getVideoTotalTime());
                        // Builds the chapter and section counts into one label, e.g. 3 chapters
                        // and 12 sections read as "3章共12节".
                        qbzj.setText(yunKeZjModle.getData().getTotal().getChapter() + "章" + "共" + yunKeZjModle.getData().getTotal().getTotalSection() + "节");
                        xxrs.setText(yunKeZjModle.getData().getTotal().getLearningNum() + "");
                        // The same list goes to the adapter and to the click handlers, so flags
                        // set on it show after a notify call.
                        final ArrayList<YunkeZhangjieNewModle.DataBean.VideoBean> listdatas = (ArrayList<YunkeZhangjieNewModle.DataBean.VideoBean>) yunKeZjModle.getData().getVideo();


                        if (yunKeZjModle.getData().getType().equals("multi")) {
                            yunKeZjAdapter = new YunKeZjNewAdapter(YunkeDetailsActivity.this);
                            yunKeZjAdapter.setDatas(listdatas);

                            // Tapping a chapter row only toggles whether its sections are
                            // expanded; it does not check canplay.
                            yunKeZjAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<YunkeZhangjieNewModle.DataBean.VideoBean>() {
                                @Override
                                public void onItemClick(int position, YunkeZhangjieNewModle.DataBean.VideoBean model) {


                                    if (model.isIszk()) {
                                        listdatas.get(position).setIszk(false);
                                    } else {
                                        listdatas.get(position).setIszk(true);
                                    }


                                    yunKeZjAdapter.notifyItemChanged(position);


                                }
                            });
                            // postion is the chapter index and pp the section index within it.
                            // Every section's current flag is cleared first, so only one section
                            // in the whole tree is highlighted.
                            yunKeZjAdapter.setonitemlisner(new YunKeZjNewAdapter.onitemlisner() {
                                @Override
                                public void bf(int postion, int pp, final YunkeZhangjieNewModle.DataBean.VideoBean.SectionsBean sectionsBean) {


                                    for (int i = 0; i < listdatas.size(); i++) {
                                        for (int j = 0; j < listdatas.get(i).getSections().size(); j++) {
                                            listdatas.get(i).getSections().get(j).setIsc(false);

                                        }
                                    }

                                    listdatas.get(postion).getSections().get(pp).setIsc(true);
                                    yunKeZjAdapter.notifyDataSetChanged();
                                    // Stops the old video before setUp so two players never play
                                    // at once.
                                    JZVideoPlayer.releaseAllVideos();
                                    String url = "";
                                    try {
                                        // The file path comes URL-encoded and is decoded as UTF-8
                                        // before it reaches the player.
                                        url = URLDecoder.decode(sectionsBean.getFilepath(), "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    L.e(url);
                                    vodeoview.setUp(url, 0, sectionsBean.getCntitle());
                                    Glide.with(YunkeDetailsActivity.this).load(yunKeDetailsModle.getData().getFreeVideo().getPicture()).into(vodeoview.thumbImageView);


                                }
                            });
                            // The first section of the first chapter is preloaded into the player
                            // and marked, when that chapter has at least one section.
                            if (listdatas.size() > 0 && listdatas.get(0).getSections().size() > 0) {

                                String url = URLDecoder.decode(listdatas.get(0).getSections().get(0).getFilepath(), "UTF-8");
                                L.e(url);
                                vodeoview.setUp(url, 0, listdatas.get(0).getSections().get(0).getCntitle());
                                Glide.with(YunkeDetailsActivity.this).load(yunKeDetailsModle.getData().getFreeVideo().getPicture()).into(vodeoview.thumbImageView);
                                // Expands the first chapter so the preloaded section is visible in
                                // the list.
                                listdatas.get(0).setIszk(true);
                                listdatas.get(0).getSections().get(0).setIsc(true);
                            }


                            LinearLayoutManager manager = new LinearLayoutManager(YunkeDetailsActivity.this);
                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                            recyclerZj.setLayoutManager(manager);
                            recyclerZj.setAdapter(yunKeZjAdapter);


                        } else {


                            // Flat mode: each row carries its own file path and title, and taps
                            // are refused with a toast unless canplay is true.
                            yunKeZjdanAdapter = new YunKeZjdanAdapter(YunkeDetailsActivity.this);
                            yunKeZjdanAdapter.setDatas(listdatas);

                            yunKeZjdanAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<YunkeZhangjieNewModle.DataBean.VideoBean>() {
                                @Override
                                public void onItemClick(int position, YunkeZhangjieNewModle.DataBean.VideoBean model) {
                                    L.e(canplay + "");
                                    if (canplay) {
                                        // Hides the locked-video cover so the player is visible.
                                        videopic.setVisibility(View.GONE);
                                        // Collapses every row, then expands the tapped one, so
                                        // exactly one row is marked.
                                        for (int i = 0; i < yunKeZjModle.getData().getVideo().size(); i++) {

                                            listdatas.get(i).setIszk(false);
                                        }

                                        listdatas.get(position).setIszk(true);
                                        yunKeZjdanAdapter.notifyDataSetChanged();
                                        JZVideoPlayer.releaseAllVideos();
                                        String url = "";
                                        try {
                                            url = URLDecoder.decode(model.getFilepath(), "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        L.e(url);
                                        vodeoview.setUp(url, 0, model.getCntitle());
                                        Glide.with(YunkeDetailsActivity.this).load(yunKeDetailsModle.getData().getFreeVideo().getPicture()).into(vodeoview.thumbImageView);
                                    } else {
                                        showToast("需要付费后才能观看哟~");
                                    }
                                }
                            });


                            // Preloads and marks the first video when the list is not empty.
                            if (listdatas.size() > 0) {
                                String url = URLDecoder.decode(listdatas.get(0).getFilepath(), "UTF-8");
                                L.e(url);
                                vodeoview.setUp(url, 0, listdatas.get(0).getCntitle());
                                Glide.with(YunkeDetailsActivity.this).load(yunKeDetailsModle.getData().getFreeVideo().getPicture()).into(vodeoview.thumbImageView);
                                listdatas.get(0).setIszk(true);
                            }


                            LinearLayoutManager manager = new LinearLayoutManager(YunkeDetailsActivity.this);
                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                            recyclerZj.setLayoutManager(manager);
                            recyclerZj.setAdapter(yunKeZjdanAdapter);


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
     * Asks the server to count a view of this course. The reply and any failure are ignored.
     */
    private void hitInc(final String id) {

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
     * Loads the course record and sets every access flag and price view from it. The order of the
     * blocks matters because later ones override earlier ones. Playback is set first by owned or
     * free, then by can_play, then by activity type "1", and is forced off when there is no token.
     * On success it calls initzj, which closes the spinner.
     */
    private void getData() {
        showLoading();
        Http.request().getUnlockDetail(id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    yunKeDetailsModle = JSON.parseObject(response.body().string(), YunkeDetailsModle2.class);
                    if (yunKeDetailsModle != null) {
                        MobclickAgent.onEvent(YunkeDetailsActivity.this, "YUNKEID", yunKeDetailsModle.getData().getWorksId());
                        // Runs on every successful load, including reloads after payment, claim
                        // and share discount, so each reload counts another view.
                        hitInc(id);
                        // Owned or free: is_buy is 1, or money is "" or "0". E.g. money "0" opens
                        // the player and the download area and hides the price row and buy button.
                        if (yunKeDetailsModle.getData().getIs_buy() == 1 || yunKeDetailsModle.getData().getMoney().equals("") || yunKeDetailsModle.getData().getMoney().equals("0")) {

                            canplay = true;
                            mianFei.setVisibility(View.GONE);
                            // With no login token the cover stays up even on free content.
                            if (!MainActivity.token.equals("")) {
                                videopic.setVisibility(View.GONE);
                            }

                            // An empty download url shows the no-download view; otherwise the
                            // download view.
                            if (!yunKeDetailsModle.getData().getDownUrl().equals("")) {
                                ptzyxz.setVisibility(View.VISIBLE);
                                noptzyxz.setVisibility(View.GONE);
                            } else {
                                ptzyxz.setVisibility(View.GONE);
                                noptzyxz.setVisibility(View.VISIBLE);

                            }

                            ll_jiage.setVisibility(View.GONE);
                            ljgm.setVisibility(View.GONE);

                        } else {


                            canplay = false;
                            videopic.setVisibility(View.VISIBLE);
                            ll_jiage.setVisibility(View.VISIBLE);
                            ljgm.setVisibility(View.VISIBLE);
                            ptzyxz.setVisibility(View.GONE);

                            // For an unbought course, isUnlock 1 with unlockState 1 behaves like
                            // owned; unlockState 2 shows the unlock button and keeps playback off.
                            if (yunKeDetailsModle.getData().getIsUnlock() == 1) {
                                if (yunKeDetailsModle.getData().getUnlockState() == 1) {
                                    canplay = true;
                                    mianFei.setVisibility(View.GONE);
                                    videopic.setVisibility(View.GONE);
                                    ll_jiage.setVisibility(View.GONE);
                                    ljgm.setVisibility(View.GONE);
                                    if (!yunKeDetailsModle.getData().getDownUrl().equals("")) {
                                        ptzyxz.setVisibility(View.VISIBLE);
                                        noptzyxz.setVisibility(View.GONE);
                                    } else {
                                        ptzyxz.setVisibility(View.GONE);
                                        noptzyxz.setVisibility(View.VISIBLE);

                                    }
                                } else if (yunKeDetailsModle.getData().getUnlockState() == 2) {
                                    canplay = false;
                                    mianFei.setVisibility(View.VISIBLE);

                                }
                            }
                        }

                        // can_play above 0 reopens playback and hides the purchase row; 0 shows
                        // the cover and buy button and sets the label to buy. Either way this
                        // replaces the canplay set above.
                        if (yunKeDetailsModle.getData().getCan_play() > 0) {

                            canplay = true;
                            mianFei.setVisibility(View.GONE);
                            if (!MainActivity.token.equals("")) {
                                videopic.setVisibility(View.GONE);
                            }

                            if (!yunKeDetailsModle.getData().getDownUrl().equals("")) {
                                ptzyxz.setVisibility(View.VISIBLE);
                                noptzyxz.setVisibility(View.GONE);
                            } else {
                                ptzyxz.setVisibility(View.GONE);
                                noptzyxz.setVisibility(View.VISIBLE);

                            }
                            ll_jiage.setVisibility(View.GONE);
                            ljgm.setVisibility(View.GONE);

                        } else {
                            canplay = false;
                            videopic.setVisibility(View.VISIBLE);
                            ll_jiage.setVisibility(View.VISIBLE);
                            ljgm.setVisibility(View.VISIBLE);
                            pricezt.setText("立即购买");
                            ptzyxz.setVisibility(View.GONE);

                        }


                        // A bought course hides the price and labels the button as bought;
                        // otherwise the price shows money and the button offers to buy.
                        if (yunKeDetailsModle.getData().getIs_buy() == 1) {
                            price.setVisibility(View.GONE);
                            pricezt.setText("已购买");

                        } else {
                            price.setVisibility(View.VISIBLE);
                            pricezt.setText("立即购买");

                            price.setText(yunKeDetailsModle.getData().getMoney() + "");

                        }


                        // The VIP flash-sale entry appears only when the reply says "yes".
                        if (yunKeDetailsModle.getData().getVip_rush_buy().getIs_rush_buy().equals("yes")) {
                            vipqg.setVisibility(View.VISIBLE);

                        } else {
                            vipqg.setVisibility(View.GONE);
                        }


                        if (yunKeDetailsModle.getData().getActivity_type().equals("1")) { //限时免费


                            // Activity type "1" with can_play 0 is the claimable state: isxm makes
                            // the buy button claim, the price is struck through and downloads are
                            // hidden. With can_play above 0 the course is already playable, and
                            // only the struck price and free banner remain.
                            if (yunKeDetailsModle.getData().getCan_play() == 0) {

                                isxm = true;
                                canplay = false;
                                vipqg.setVisibility(View.GONE);
                                // setFlags is given the current flags plus strike-through, so the
                                // other flags on this TextView's paint are kept.
                                price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                price.setVisibility(View.VISIBLE);
                                price.setText(yunKeDetailsModle.getData().getMoney() + "");
                                mianFei.setVisibility(View.GONE);
                                ptzyxz.setVisibility(View.GONE);
                                noptzyxz.setVisibility(View.GONE);
                                ll_jiage.setVisibility(View.VISIBLE);
                                xianshimianfei.setVisibility(View.VISIBLE);
                                ljgm.setVisibility(View.VISIBLE);
                                pricezt.setText("立即领取");

                            } else {
                                isxm = false;
                                canplay = true;
                                vipqg.setVisibility(View.GONE);
                                price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                price.setVisibility(View.VISIBLE);
                                price.setText(yunKeDetailsModle.getData().getMoney() + "");
                                mianFei.setVisibility(View.GONE);
                                if (!MainActivity.token.equals("")) {
                                    videopic.setVisibility(View.GONE);
                                }

                                if (!yunKeDetailsModle.getData().getDownUrl().equals("")) {
                                    ptzyxz.setVisibility(View.VISIBLE);
                                    noptzyxz.setVisibility(View.GONE);
                                } else {
                                    ptzyxz.setVisibility(View.GONE);
                                    noptzyxz.setVisibility(View.VISIBLE);

                                }
                                ll_jiage.setVisibility(View.VISIBLE);
                                xianshimianfei.setVisibility(View.VISIBLE);
                                ljgm.setVisibility(View.GONE);
                            }


                        } else if (yunKeDetailsModle.getData().getActivity_type().equals("2")) { //原价划线
                            // Type "2" shows the original price, struck through, beside the
                            // current price.
                            price_line.getPaint().setFlags(price_line.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            price_line.setVisibility(View.VISIBLE);
                            price_line.setText(yunKeDetailsModle.getData().getActivity_org_price());

                        } else if (yunKeDetailsModle.getData().getActivity_type().equals("3")) { //有折扣
                            zhekou.setVisibility(View.VISIBLE);
                            if (yunKeDetailsModle.getData().getDiscount().equals("9.5")) {
                                dazhelay.setVisibility(View.VISIBLE);
                                isfx = true;
                            }
                            zhekou.setText("可享" + yunKeDetailsModle.getData().getDiscount() + "折");
                        }


                        // Last word on playback: with no login token, canplay is false whatever
                        // the flags above said.
                        if (MainActivity.token.equals("")) {
                            canplay = false;
                        }
                        if (yunKeDetailsModle.getData().getIs_focus() == 1) {
                            yiguanzhu.setVisibility(View.VISIBLE);
                            weiguanzhu.setVisibility(View.GONE);
                        } else {
                            yiguanzhu.setVisibility(View.GONE);
                            weiguanzhu.setVisibility(View.VISIBLE);
                        }

                        // Also sets dz, so the icon, label and flag agree with the server's
                        // is_zan.
                        if (yunKeDetailsModle.getData().getIs_zan() == 1) {
                            ll1Pic.setBackgroundResource(R.mipmap.praise_btn_selected);
                            ll1Tet.setText("已点赞");
                            dz=true;


                        } else {
                            ll1Pic.setBackgroundResource(R.mipmap.praise_icon_defaullt);
                            ll1Tet.setText("点赞");
                            dz=false;
                        }
                        if (yunKeDetailsModle.getData().getIs_collection() == 1) {
                            ll2Pic.setBackgroundResource(R.mipmap.collection_btn_selected);
                            ll2Tet.setText("已收藏");
                            issc=true;

                        } else {
                            ll2Pic.setBackgroundResource(R.mipmap.collection_btn_default);
                            ll2Tet.setText("收藏");
                            issc=false;
                        }


                        // context here is the bound FrameLayout field, not the Activity, so the
                        // Glide request follows that view's lifecycle.
                        Glide.with(context).load(yunKeDetailsModle.getData().getAuthorInfo().getAvatar()).into(headPic);
                        name.setText(yunKeDetailsModle.getData().getAuthorInfo().getUsername());
                        fs.setText(yunKeDetailsModle.getData().getAuthorInfo().getFans() + "");
                        zp.setText(yunKeDetailsModle.getData().getAuthorInfo().getWorks() + "");
                        title.setText(yunKeDetailsModle.getData().getTitle());
                        kcjj.setText(yunKeDetailsModle.getData().getIntroduce() + "");
                        watchNum.setText(yunKeDetailsModle.getData().getView() + "");
                        zanNum.setText(yunKeDetailsModle.getData().getZan() + "");
                        downNum.setText(yunKeDetailsModle.getData().getDown() + "");


                        // JavaScript is on for the description HTML, and network images are
                        // allowed to load. SINGLE_COLUMN layout fits the text to the screen width.
                        kcJysm.getSettings().setJavaScriptEnabled(true);
                        kcJysm.getSettings().setDefaultTextEncodingName("utf-8");

                        kcJysm.getSettings().setBlockNetworkImage(false);
                        kcJysm.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


                        if (yunKeDetailsModle.getData().getIs_collection() == 0) {

                            sc = false;


                        } else {
                            sc = true;
                        }
                        // 让正文图片宽度自适应后加载简要说明
                        String content = Jsoup.clean(yunKeDetailsModle.getData().getContent(),
                                Whitelist.relaxed().addAttributes(":all", "style"));
                        // The cleaned HTML is parsed again so every img can be set to full width
                        // with automatic height, which keeps large images inside the WebView.
                        Document document = Jsoup.parse(content);
                        Elements elements = document.getElementsByTag("img");
                        if (elements.size() != 0) {
                            for (Element element : elements) {
                                element.attr("width", "100%").attr("height", "auto");
                            }
                        }
                        String properHtml = document.toString();
                        kcJysm.loadDataWithBaseURL(null, properHtml, "text/html", "UTF-8", null);

                        // Called last, after yunKeDetailsModle is set, because initzj reads the
                        // free-video picture from it.
                        initzj();


                    } else {
                        showToast("null");

                    }

                } catch (Exception e) {
                    // A parse or field error still closes the spinner, but initzj is skipped, so
                    // chapters are not rebuilt.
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
     * Loads recommended courses into a horizontal list. Tapping one opens a new copy of this
     * screen for that id and finishes this one, so the back stack does not grow.
     */
    private void inittj() {


        Http.request().getCloudClassDetailRelatedInfo(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {


                    yunKeTuiJianModel = JSON.parseObject(response.body().string(), YunKeTuiJianModel.class);

                    if (yunKeTuiJianModel != null) {

                        yunKeTuiJianAdapter = new YunKeTuiJianAdapter(YunkeDetailsActivity.this);

                        yunKeTuiJianAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<YunKeTuiJianModel.DataBean>() {
                            @Override
                            public void onItemClick(int position, YunKeTuiJianModel.DataBean model) {


                                Intent intent = new Intent();
                                intent.putExtra("id", model.getId());
                                intent.setClass(YunkeDetailsActivity.this, YunkeDetailsActivity.class);
                                startActivity(intent);
                                finish();


                            }
                        });

                        yunKeTuiJianAdapter.setDatas((ArrayList<YunKeTuiJianModel.DataBean>) yunKeTuiJianModel.getData());
                        LinearLayoutManager manager = new LinearLayoutManager(YunkeDetailsActivity.this);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclertj.setLayoutManager(manager);
                        recyclertj.setAdapter(yunKeTuiJianAdapter);
                        // Keeps up to 10 recycled views for the type at position 0, so horizontal
                        // scrolling reuses cards instead of inflating new ones.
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
     * The list the comment adapter shows; getliuyandatas appends to it and clears it when loading
     * page 1.
     */
    ArrayList<YunKeLiuYanModle.DataBeanX.DataBean> datas;

    /**
     * Sets up comments with pull-to-refresh off and only a load-more footer. The footer uses the
     * same ismore and lyloading guard as the scroll listener, then loads the first page.
     */
    private void initly() {
        datas = new ArrayList<>();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                                                @Override
                                                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                                                    if (ismore) {
                                                        if (!lyloading) {
                                                            getliuyandatas();
                                                        }
                                                    } else {
                                                        // With no more pages the footer animation is stopped
                                                        // here, since no request will stop it.
                                                        refreshLayout.finishLoadMore();
                                                    }

                                                }
                                            }
        );
        liuYanAdapter = new YunKeLiuYanAdapter(this);
        liuYanAdapter.setDatas(datas);
        // The outer NestedScrollView does all scrolling, so the list must not scroll on its own or
        // take focus and jump the page.
        recyclerly.setNestedScrollingEnabled(false);
        recyclerly.setFocusableInTouchMode(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerly.setLayoutManager(manager);
        recyclerly.setAdapter(liuYanAdapter);

        // Likes or unlikes one comment. The server reply's state decides the result, and only the
        // local row is updated, without reloading the list.
        liuYanAdapter.setonitemlisner(new YunKeLiuYanAdapter.onitemlisner() {
            @Override
            public void dz(final int position, final YunKeLiuYanModle.DataBeanX.DataBean data) {

                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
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
                                        if (gzModle.getData().getState() == 1) {
                                            //点赞成功
                                            showToast("点赞成功");
                                            // The count moves by one from the tapped row's value,
                                            // e.g. zan 5 becomes 6 on like and 4 on unlike.
                                            datas.get(position).setIs_zan(1);
                                            datas.get(position).setZan(data.getZan() + 1);

                                        } else {
                                            showToast("取消点赞");
                                            datas.get(position).setIs_zan(0);
                                            datas.get(position).setZan(data.getZan() - 1);
                                        }
                                    } else if (gzModle.getData().getError() == 10000) {
                                        showToast("登录失效，请重新登录~");
                                        startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                                        finish();
                                    }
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
        // Loads the first comment page right after the adapter is attached.
        getliuyandatas();
    }

    /**
     * Fetches comment page pageNo and appends it to datas. The page number moves forward only when
     * the total so far fills every page, e.g. page size 10: 10 rows after page 1 gives pageNo 2
     * with more; 14 after page 2 is under 20, so ismore becomes false.
     */
    private void getliuyandatas() {


        // Set before the request and cleared in both callbacks, so a failed request does not block
        // later paging.
        lyloading = true;
        Http.request().getCommentList(id, pageNo, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                lyloading = false;
                refreshLayout.finishLoadMore();
                try {
                    // Page 1 replaces the list, which is how fbLy's reload after posting starts
                    // over.
                    if (pageNo == 1) {
                        datas.clear();
                    }
                    liuYanModle = JSON.parseObject(response.body().string(), YunKeLiuYanModle.class);
                    if (liuYanModle != null) {
                        totalPage = liuYanModle.getData().getLast_page();
                        pageSize = liuYanModle.getData().getPer_page();
                        datas.addAll(liuYanModle.getData().getData());
                        liuYanAdapter.notifyDataSetChanged();

                        // pageSize comes from the reply's per_page, so the test follows the
                        // server's page size.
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
                lyloading = false;
                refreshLayout.finishLoadMore();
            }
        });

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Handles the action buttons. Every case except the discount banner and the two download views
     * first needs a login token; with none it opens login and closes this screen.
     */
    @OnClick({R.id.fenxiang, R.id.ll1, R.id.ll2, R.id.ly_fb, R.id.weiguanzhu,R.id.yiguanzhu
            , R.id.video_pic, R.id.vipqg, R.id.mianfei, R.id.ptzyxz, R.id.noptzyxz
            , R.id.cpyxz, R.id.ljgm, R.id.dazhelay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fenxiang:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    // Shares the server's share url and description for this course.
                    showfxPop(yunKeDetailsModle.getData().getShare(), yunKeDetailsModle.getData().getDescription());


                }

                break;
            case R.id.ll1:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    setDz();

                }

                break;
            case R.id.ll2:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {

                    // Not collected opens the folder picker; already collected calls setSc, which
                    // the server toggles to un-collected.
                    if(!issc){
                        showPop();
                    }else{
                        setSc();
                    }

                }

                break;
            case R.id.ly_fb:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {

                    // Blank comments are refused before any request.
                    if (!lyedit.getText().toString().equals("")) {
                        fbLy();
                    } else {
                        showToast("请输入留言内容！");
                    }

                }
                break;

            // Both follow buttons call the same toggle; the server reply decides which button
            // shows next.
            case R.id.weiguanzhu:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {

                    setgz();

                }
                break;

            case R.id.yiguanzhu:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {

                    setgz();

                }

                break;
            // The cover only covers a locked video, so a logged-in tap only explains that buying
            // unlocks it.
            case R.id.video_pic:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    showToast("购买后才能观看！");
                }
                break;
            case R.id.vipqg: //购买vip
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    showLoading();
                    // Asks whether the author offers VIP. If neither column VIP nor gate-all is
                    // offered it only shows a toast; otherwise it opens the VIP screen with the
                    // author ids, the column id and the author type.
                    Http.request().getisOpenVip(yunKeDetailsModle.getData().getAuthorInfo().getUid()).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            try {

                                dismissLoading();
                                IsvipModle isvipModle = JSON.parseObject(response.body().string(), IsvipModle.class);


                                Intent intent = new Intent();
                                intent.putExtra("uid", yunKeDetailsModle.getData().getAuthorInfo().getUid() + "");
                                intent.putExtra("lanmu", isvipModle.getData().getAuthor_has_column_vip());
                                if (isvipModle.getData().getAuthor_has_column_vip().equals("no") && isvipModle.getData().getAuthor_is_gateAll().equals("no")) {

                                    showToast("作者暂未开通vip功能");
                                } else {

                                    intent.putExtra("menhu", isvipModle.getData().getAuthor_is_gateAll());
                                    // A non-numeric column id throws here, and the catch means
                                    // nothing opens.
                                    intent.putExtra("typeid", Integer.parseInt(yunKeDetailsModle.getData().getVip_rush_buy().getColumn_id()));
                                    L.e(yunKeDetailsModle.getData().getVip_rush_buy().getColumn_id());
                                    intent.putExtra("type", "column_vip");
                                    intent.putExtra("wjmid", yunKeDetailsModle.getData().getAuthorInfo().getUid_uncrypt());
                                    // The extra is "1" for a personal author and "0" for any other
                                    // type.
                                    if (yunKeDetailsModle.getData().getAuthorInfo().getType().equals("personal")) {
                                        intent.putExtra("authertype", "1");//个人
                                    } else {
                                        intent.putExtra("authertype", "0");//机构
                                    }
                                    intent.setClass(YunkeDetailsActivity.this, KaitongvipActivity.class);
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
            case R.id.mianfei: // 解锁课程
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    // Only unlock status 2 opens the unlock popup; any other value means an unlock
                    // is already running.
                    if (yunKeDetailsModle.getData().getUnlockStatus() == 2) {

                        showjsPop();
                    } else {
                        showToast("您已经有正在解锁的课程！");
                    }
                }

                break;
            case R.id.ptzyxz: //平台资源下载
                showToast("请到pc端下载~");
                break;

            // Shows the no-download dialog; its delete view only closes the dialog.
            case R.id.noptzyxz:
                deletdialog = new Dialog(this);
                View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_down, null);
                deletdialog.setContentView(view1);
                deletdialog.show();
                LinearLayout delet = (LinearLayout) view1.findViewById(R.id.delete);
                delet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        deletdialog.dismiss();

                    }
                });
                break;
            case R.id.ljgm: //立即购买
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    // In the claimable state this claims the course through receive; otherwise it
                    // opens the buy popup.
                    if (isxm) {
                        showLoading();
                        Http.request().receive(MainActivity.token, id).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                try {

                                    dismissLoading();
                                    RigisterModle rigisterModle = JSON.parseObject(response.body().string(), RigisterModle.class);
                                    if (rigisterModle.getData().getError().equals("0")) {
                                        showToast("领取成功");
                                        // Reloads the record and the chapters so the claimed
                                        // course becomes playable.
                                        getData();
                                        initzj();

                                    } else if (rigisterModle.getData().getError().equals("10000")) {
                                        showToast("登录失效，请重新登录~");
                                        startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                                        finish();
                                    } else {
                                        showToast(rigisterModle.getData().getMessage());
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

            // Only hides the discount banner; isfx stays set, so a Moments share can still claim
            // the discount.
            case R.id.dazhelay:

                dazhelay.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Opens the share sheet for the given url and text. Each platform button calls fenxiang,
     * copy-link puts the url on the clipboard, and the dimmed area or cancel closes the sheet. The
     * sheet stays open after a share.
     */
    public void showfxPop(final String url, String miaoshu) {
        View view1 = LayoutInflater.from(this).inflate(R.layout.alert_fenxiang, null);

        View vv1 = view1.findViewById(R.id.view1);
        LinearLayout quxiao = (LinearLayout) view1.findViewById(R.id.quxiao);
        LinearLayout weixing = (LinearLayout) view1.findViewById(R.id.weixinghaoyou);
        LinearLayout pengyouquan = (LinearLayout) view1.findViewById(R.id.weixingpengyouquan);
        LinearLayout xcx = (LinearLayout) view1.findViewById(R.id.xiaochengxu);
        LinearLayout wb = (LinearLayout) view1.findViewById(R.id.xinlangweibo);
        LinearLayout qq = (LinearLayout) view1.findViewById(R.id.qq);

        LinearLayout qqkongjian = (LinearLayout) view1.findViewById(R.id.qqkongjian);
        LinearLayout fzlj = (LinearLayout) view1.findViewById(R.id.fuzhilianjie);

        vv1.setOnClickListener(new View.OnClickListener() {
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
        weixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fenxiang(SHARE_MEDIA.WEIXIN, url, miaoshu);

            }
        });
        pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fenxiang(SHARE_MEDIA.WEIXIN_CIRCLE, url, miaoshu);

                // Only a Moments share while a discount is offered marks isfxto, so a later
                // success calls refrash.
                if (isfx) {
                    isfxto = true;
                }
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.QQ, url, miaoshu);
            }
        });
        qqkongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fenxiang(SHARE_MEDIA.QZONE, url, miaoshu);

            }
        });
        fzlj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(YunkeDetailsActivity.this.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", url));
                Toast.makeText(YunkeDetailsActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });

        mSefx = new PopupWindow(this);
        // A background drawable plus outside touch lets a tap outside the popup close it;
        // focusable sends Back to the popup first.
        mSefx.setBackgroundDrawable(new BitmapDrawable());
        mSefx.setFocusable(true);
        mSefx.setTouchable(true);
        mSefx.setOutsideTouchable(true);
        mSefx.setContentView(view1);
        mSefx.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mSefx.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mSefx.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
        mSefx.update();

    }

    /**
     * Builds a web-link share with the app icon as thumbnail and the course title, then sends it
     * to the chosen platform with umShareListener as callback.
     */
    void fenxiang(SHARE_MEDIA share_media, String url, String miaoshu) {
        UMImage image = new UMImage(this, R.drawable.ic_launcher);//本地图片
        // The image is set as its own thumbnail.
        image.setThumb(image);
        UMWeb web = new UMWeb(url);
        web.setTitle(yunKeDetailsModle.getData().getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(miaoshu);//描述
        new ShareAction(YunkeDetailsActivity.this).setPlatform(share_media)
                .withMedia(web).setCallback(umShareListener).share();
    }


    /**
     * Follows or unfollows the course author; the server toggles and returns the new state, which
     * picks the visible button.
     */
    private void setgz() {
        showLoading();
        Http.request().focus(yunKeDetailsModle.getData().getAuthorInfo().getUid(), MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    gzModle = JSON.parseObject(response.body().string(), GzModle.class);
                    if (gzModle != null) {
                        if (gzModle.getData().getError() == 0) {
                            if (gzModle.getData().getState() == 1) {
                                //关注成功
                                weiguanzhu.setVisibility(View.GONE);
                                yiguanzhu.setVisibility(View.VISIBLE);

                            } else {
                                weiguanzhu.setVisibility(View.VISIBLE);
                                yiguanzhu.setVisibility(View.GONE);
                            }
                        } else if (gzModle.getData().getError() == 10000) {

                            showToast("登录失效，请重新登录~");
                            startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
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
     * Adds one custom tab per title with its index as the tag. Selecting a tab switches the
     * content block and shows the action footer for tabs 0 and 1 or the comment footer for tab 2.
     */
    void setTabs(TabLayout tabLayout, LayoutInflater inflater, String[] tabs) {
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = inflater.inflate(R.layout.item_tab, null);
            tab.setCustomView(view);
            TextView textView = (TextView) view.findViewById(R.id.text);
            textView.setText(tabs[i]);
            tab.setTag(i);
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tag is the Integer index set when the tab was built, so the cast always
                // succeeds for these tabs.
                int tag = (int) tab.getTag();


                chageui(tag);

                if (tag == 0) {

                    footLay.setVisibility(View.VISIBLE);
                    footly.setVisibility(View.GONE);
                } else if (tag == 1) {
                    footLay.setVisibility(View.VISIBLE);
                    footly.setVisibility(View.GONE);

                } else if (tag == 2) {
                    footLay.setVisibility(View.GONE);
                    footly.setVisibility(View.VISIBLE);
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

    int type;

    /**
     * Stores the tab index in type, read by the scroll listener to page only on comments, and
     * shows the one matching block. Scrolling to the top first keeps the new block from opening
     * mid-page.
     */
    private void chageui(int position) {
        type = position;
        scollview.scrollTo(0, 0);


        switch (position) {
            case 0:

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.GONE);
                lay3.setVisibility(View.GONE);
                scollview.scrollTo(0, 0);

                break;
            case 1:
                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.GONE);
                break;
            case 2:
                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.GONE);
                lay3.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }


    }

    /**
     * Likes or unlikes the course; the server toggles and its state picks the icon and label.
     */
    private void setDz() {
        showLoading();
        Http.request().praise(id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    dzModel = JSON.parseObject(response.body().string(), YunKeDetailsDzModel.class);
                    if (dzModel != null) {
                        if (dzModel.getData().getError() == 0) {
                            if (dzModel.getData().getState() == 1) {
                                //点赞成功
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
                            startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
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
     * Collects or un-collects the course through the toggle endpoint. Un-collect clears issc and
     * sc, so the next tap opens the folder picker again.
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
                                //收藏成功
                                ll2Pic.setBackgroundResource(R.mipmap.collection_btn_selected);
                                ll2Tet.setText("已收藏");
                                issc=true;


                                showToast("收藏成功！");
                            } else {
                                ll2Pic.setBackgroundResource(R.mipmap.collection_btn_default);
                                ll2Tet.setText("收藏");
                                issc=false;
                                sc=false;
                                showToast("取消收藏");
                            }
                        } else if (scModel.getData().getError() == 10000) {

                            showToast("登录失效，请重新登录~");
                            startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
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
     * Posts the comment text as a top-level comment ("0" as first argument). On success it clears
     * the box and reloads from page 1 so the list is rebuilt with the new comment.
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
                            startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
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
     * Fetches the user's folders and opens a picker. Tapping a folder collects into it; entering a
     * name and confirming collects into a new folder. Both go through tjSc and close the popup.
     */
    public void showPop() {
        showLoading();
        Http.request().getFolderList(MainActivity.token, "6").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    listModle = JSON.parseObject(response.body().string(), ShouChangListModle.class);
                    if (listModle != null) {
                        // Error may be missing on success, so it is null-checked; 10000 closes
                        // this screen, opens login and clears the token.
                        if (listModle.getData().getError() != null && listModle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            dismissLoading();
                            finish();
                            startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                            MainActivity.token = "";
                            return;
                        }
                        shouchangAdapter.setDatas((ArrayList<ShouChangListModle.DataBeanX.DataBean>) listModle.getData().getData());
                        View view = LayoutInflater.from(YunkeDetailsActivity.this).inflate(R.layout.alert_shouchan_menu_layout, null);
                        TextView sure = (TextView) view.findViewById(R.id.sure);
                        TextView name = (TextView) view.findViewById(R.id.name);

                        View vv = view.findViewById(R.id.vv);
                        ImageView close = (ImageView) view.findViewById(R.id.dele);
                        vv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                mSePxFree.dismiss();

                            }
                        });

                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                mSePxFree.dismiss();

                            }
                        });
                        final EditText nameedit = (EditText) view.findViewById(R.id.name_edit);
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (!nameedit.getText().toString().equals("")) {
                                    // An empty folder id with a name asks tjSc to create the
                                    // folder.
                                    tjSc("", id, nameedit.getText().toString());
                                    mSePxFree.dismiss();
                                } else {

                                    showToast("名字不能为空！");
                                }
                            }
                        });
                        name.setText(yunKeDetailsModle.getData().getTitle());
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyc);
                        recyclerView.setLayoutManager(new LinearLayoutManager(YunkeDetailsActivity.this));


                        // Replaces the listener set in initsc, so folder taps use the freshly
                        // built popup.
                        shouchangAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShouChangListModle.DataBeanX.DataBean>() {
                            @Override
                            public void onItemClick(int position, ShouChangListModle.DataBeanX.DataBean model) {

                                // An existing folder id with an empty name collects into that
                                // folder.
                                tjSc(model.getId() + "", id, "");
                                L.e(model.getId() + "");
                                mSePxFree.dismiss();

                            }
                        });
                        name.setText(yunKeDetailsModle.getData().getTitle());
                        recyclerView.setAdapter(shouchangAdapter);


                        mSePxFree = new PopupWindow(YunkeDetailsActivity.this);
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
     * Sends the collect request; on error "0" marks the button collected. On 10000 it clears the
     * token and opens login but keeps this screen.
     */
    private void tjSc(String folderid, String worksId, String newFolder) {


        showLoading();
        Http.request().doCollect(folderid, worksId, newFolder, "6", MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    StateModle stateModle = JSON.parseObject(response.body().string(), StateModle.class);
                    if (stateModle != null) {
                        if (stateModle.getData().getError().equals("0")) {
                            ll2Pic.setBackgroundResource(R.mipmap.collection_btn_selected);
                            ll2Tet.setText("已收藏");
                            issc = true;
                            showToast("收藏成功！");
                        } else if (stateModle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            MainActivity.token = "";
                            startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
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
     * Opens the purchase popup. MoneyAll is split on commas into up to three price buttons, shown
     * in order. Confirm checks the price, then the payment method, and for Alipay requests an
     * order string and starts payment.
     */
    public void showBuyPop() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.alert_buy, null);

        View vv1 = view1.findViewById(R.id.vv);
        TextView sure = (TextView) view1.findViewById(R.id.sure);
        TextView name = (TextView) view1.findViewById(R.id.name);
        TextView auther = (TextView) view1.findViewById(R.id.auther);
        TextView details = (TextView) view1.findViewById(R.id.details);
        auther.setText("作者："+yunKeDetailsModle.getData().getAuthorInfo().getUsername());
        name.setText(yunKeDetailsModle.getData().getTitle());
        details.setText(yunKeDetailsModle.getData().getIntroduce());
        RadioButton p_tab1 = (RadioButton) view1.findViewById(R.id.p_tab1);
        RadioButton p_tab2 = (RadioButton) view1.findViewById(R.id.p_tab2);
        RadioButton p_tab3 = (RadioButton) view1.findViewById(R.id.p_tab3);

        String money="";
        money = yunKeDetailsModle.getData().getMoneyAll();
        // e.g. "9.9,19.9" shows two buttons, ¥9.9 and ¥19.9; a fourth value would have no button.
        String[] money_list = money.split(","); // 逗号分隔的可选金额


        if (money_list.length > 0) {
            p_tab1.setVisibility(View.VISIBLE);
            p_tab1.setText("¥" + money_list[0]);
        }
        if (money_list.length > 1) {
            p_tab2.setVisibility(View.VISIBLE);
            p_tab2.setText("¥" + money_list[1]);
        }
        if (money_list.length > 2) {
            p_tab3.setVisibility(View.VISIBLE);
            p_tab3.setText("¥" + money_list[2]);
        }


        RadioButton rb_zfb = (RadioButton) view1.findViewById(R.id.rb_zfb);
        RadioButton rb_wx = (RadioButton) view1.findViewById(R.id.rb_wx);


        vv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mSePxBuy.dismiss();

            }
        });


        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                                    // The server gets the index of the chosen price, not the
                                    // amount: "0", "1" or "2".
                                    if (p_tab1.isChecked()) {
                                        pic="0";

                                    } else if (p_tab2.isChecked()) {
                                        pic="1";

                                    }else if(p_tab3.isChecked()){
                                        pic="2";
                                    }else{
                                        pic="";
                                    }


                                    if (rb_zfb.isChecked()) {
                                        zftype=1;

                                    } else if (rb_wx.isChecked()) {
                                        zftype=2;
                                    }else{

                                        zftype=0;
                                    }

                                    // Checks run in order: price, then method, then Alipay only;
                                    // choosing WeChat shows a toast and sends nothing.
                                    if(!pic.equals("")){
                                        if(zftype!=0){
                                            if(zftype==1){

                                                showLoading();
                                                L.e(yunKeDetailsModle.getData().getId()+"--"+pic+"--"+ MainActivity.uuid);
                                                // Sends the course id, the price index and
                                                // MainActivity.uuid; this request carries no token.
                                                Http.request().appPay(yunKeDetailsModle.getData().getId(),pic,MainActivity.uuid).enqueue(new Callback<ResponseBody>() {
                                                    @Override
                                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                                        try {
                                                            dismissLoading();
                                                            PayModle payModle = JSON.parseObject(response.body().string(),PayModle.class);

                                                            if (payModle != null) {

                                                                // Error 10000 from appPay is handled as an expired
                                                                // login: the token is cleared, but this screen stays
                                                                // open. Other errors show the server message.
                                                                if(payModle.getData().getError()==0){

                                                                    // On error 0 the reply's message holds the order
                                                                    // string that pay hands to Alipay.
                                                                    pay(payModle.getData().getMessage());

                                                                }else if (payModle.getData().getError() == 10000) {
                                                                    showToast("登录失效，请重新登录！");
                                                                    startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
                                                                    MainActivity.token = "";
                                                                }else{
                                                                    showToast(payModle.getData().getMessage());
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

                                            }else{
                                                showToast("抱歉，暂时只支持支付宝功能！");
                                            }

                                        }else{
                                            showToast("选择赞赏方式！");
                                        }

                                    }else{
                                        showToast("选择赞赏金额！");
                                    }

            }
        });


        mSePxBuy = new PopupWindow(this);
        mSePxBuy.setBackgroundDrawable(new BitmapDrawable());
        mSePxBuy.setFocusable(true);
        mSePxBuy.setTouchable(true);
        mSePxBuy.setOutsideTouchable(true);
        mSePxBuy.setContentView(view1);
        mSePxBuy.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mSePxBuy.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mSePxBuy.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
        mSePxBuy.update();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so platform callbacks reach umShareListener.
        UMShareAPI.get(YunkeDetailsActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The only message type mHandler handles, used by pay to post the Alipay result.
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

                    Log.i("Pay", "Pay:" + payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000代表支付成功，8000代表结果确认中
                    Log.e("resultStatus = ", resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(YunkeDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // A successful payment reloads the record and the chapters so the bought
                        // course unlocks.
                        getData();
                        initzj();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(YunkeDetailsActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(YunkeDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }

    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map goes
     * back to the main thread as an SDK_PAY_FLAG message.
     */
    private void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(YunkeDetailsActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                L.e("result1", result);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Opens the unlock popup showing the title, the number of unlock helpers and how many invites
     * are needed. Confirming requests an unlock and, on success, opens the share sheet with the
     * returned invite url. The window is dimmed while the popup shows.
     */
    public void showjsPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.alert_js, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView jsrenshu = (TextView) view.findViewById(R.id.jsrenshu);
        TextView jiesuo = (TextView) view.findViewById(R.id.jiesuo);
        MyCircleImageView head = (MyCircleImageView) view.findViewById(R.id.head);
        Glide.with(this).load(yunKeDetailsModle.getData().getAuthorInfo().getAvatar()).into(head);
        title.setText(yunKeDetailsModle.getData().getTitle());
        // The name comes from the course record's username, while the avatar above comes from the
        // author info.
        name.setText(yunKeDetailsModle.getData().getUsername());
        jsrenshu.setText(yunKeDetailsModle.getData().getUnlockUserSum() + "");
        jiesuo.setText("邀请" + yunKeDetailsModle.getData().getNeedUnlockNum() + "位用户帮忙解锁");
        jiesuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the request so the spinner and any share sheet are not stacked
                // under it.
                mSePjs.dismiss();

                showLoading();
                Http.request().addUnlock(MainActivity.token, yunKeDetailsModle.getData().getId()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                        try {

                            dismissLoading();
                            ShengchengkechengModle sc = JSON.parseObject(response.body().string(), ShengchengkechengModle.class);
                            if (sc != null) {

                                if (sc.getData().getError().equals("0")) {

                                    // If the unlock list screen's static instance is set, it is
                                    // flagged to refresh.
                                    if (BangwojiesuoActivity.activity != null) {
                                        BangwojiesuoActivity.isfresh = true;
                                    }

                                    showfxPop(sc.getData().getShareUrl(), "来帮我解锁课程吧!");

                                } else if (sc.getData().getError().equals("2")) {//您还有正在解锁中的课程

                                    showToast("您还有正在解锁中的课程！");

                                } else if (sc.getData().getError().equals("10000")) {
                                    showToast("登录失效，请重新登录！");
                                    MainActivity.token = "";
                                    startActivity(new Intent(YunkeDetailsActivity.this, LoginActivity.class));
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
                        dismissLoading();
                    }
                });

            }
        });
        mSePjs = new PopupWindow(this);
        mSePjs.setBackgroundDrawable(new BitmapDrawable());
        mSePjs.setFocusable(true);
        mSePjs.setTouchable(true);
        mSePjs.setOutsideTouchable(true);
        mSePjs.setContentView(view);
        mSePjs.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mSePjs.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mSePjs.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
        // Dims the whole window to 70 percent; poponDismissListener restores full opacity when
        // this popup closes.
        backgroundAlpha(0.7f);
        mSePjs.update();
        mSePjs.setOnDismissListener(new poponDismissListener());


    }

    // 设置窗口背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // alpha applies to the whole Activity window: 1 is opaque and 0.7 is the dimmed state used
        // by the unlock popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_yunke_details;
    }

    /**
     * Restores full window opacity; only the unlock popup registers it, because it is the only one
     * that dims.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // 恢复窗口背景透明度
            backgroundAlpha(1f);

        }
    }

}
