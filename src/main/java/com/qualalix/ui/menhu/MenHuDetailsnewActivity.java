/*
 * Shows a portal author's detail page: it reads "type" and "id" from the launching Intent, then
 * fetches author info and the author's column navigation through `Http.request()`. It binds the
 * header, follow and VIP views, and builds one pager page per navigation entry. A tab indicator
 * and a collapsible three-column grid list the same columns and stay in step with the pager. The
 * two requests run at the same time and may finish in either order. Pager setup waits for the
 * navigation response, and share, VIP and follow actions read values that only the author response
 * fills in. Public static fields keep the current portal id, uid, launch type, VIP flags and
 * navigation model where other code can read them.
 */
package com.qualalix.ui.menhu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.menhu.adapter.ComFragmentAdapter;
import com.qualalix.ui.menhu.adapter.MenhulanmugridAdapter;
import com.qualalix.ui.menhu.fragment.MenHuAboutFragment;
import com.qualalix.ui.menhu.fragment.MenHuTuKuMyFragment;
import com.qualalix.ui.menhu.fragment.MenHuTuKunoxiugaiFragment;
import com.qualalix.ui.menhu.fragment.MenHuWenZhanMyFragment;
import com.qualalix.ui.menhu.fragment.MenHuYunKeFragment;
import com.qualalix.ui.menhu.fragment.MenHuYunKuFragment;
import com.qualalix.ui.menhu.modle.MHdaohangModle;
import com.qualalix.ui.menhu.modle.MenHuDetaisModle;
import com.qualalix.ui.vip.KaitongvipActivity;
import com.qualalix.ui.yunke.modle.GzModle;
import com.qualalix.viewutils.ColorFlipPagerTitleView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity and uses its showLoading, dismissLoading, showToast and widthPixels; views
 * are bound from the ids named in the annotations.
 */
public class MenHuDetailsnewActivity extends BaseActivity {
    @BindView(R.id.vievpergar)
    ViewPager viewPager;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;//栏目集合


    @BindView(R.id.person_head)
    MyCircleImageView personHead;
    @BindView(R.id.qiye_lay)
    LinearLayout qiyelay;
    @BindView(R.id.geren_lay)
    ImageView gerenlay;

    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.cz)
    TextView cz;
    @BindView(R.id.fs)
    TextView fs;
    @BindView(R.id.gz)
    TextView gz;//已关注
    @BindView(R.id.wgz)
    TextView wgz;//未关注

    @BindView(R.id.vip)
    LinearLayout viplay;//vip
    @BindView(R.id.vip_xufei)
    TextView vip_xufei;
    @BindView(R.id.vip_time)
    TextView vip_time;//vip剩余时间
    @BindView(R.id.viptime_lay)
    LinearLayout viptime_lay;//vip时间线性布局

    /**
     * Set in the navigation callback. initvieewpager and initMagicIndicator read it only after
     * that assignment.
     */
    public static MHdaohangModle daoHangModle;
    /**
     * Tab titles, one per navigation entry and in the same order, so tab i, page i and grid cell i
     * all refer to the same column.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Stays null until the author response parses; the share, VIP and renew clicks dereference it.
     */
    MenHuDetaisModle detaisModle;
    GzModle gzModle;
    /**
     * Taken from the "id" extra and sent with both the author and the navigation requests.
     */
    public static String id = "";//用来显示门户Id
    /**
     * Overwritten with the author's uid once author info loads.
     */
    public static String Fid = "";//用来fragment显示的门户id
    /**
     * "0" hides both follow buttons. In initvieewpager, "1" picks the non-editing image-library
     * page and any other value picks the other one.
     */
    public static String type = "1";//门户详情跳转类型判断
    /*是否同时开通了门户彤和栏目通*/
    public static String haslanmu = "no";
    public static String hasmht = "yes";

    MenhulanmugridAdapter menhulanmugridAdapter;
    @BindView(R.id.lanmugridrs)
    RecyclerView lanmugridrs;
    /**
     * After the navigation loads, this is the very same list as daoHangModle.getData(). Its isc
     * flag marks the selected column, and every selection path clears all flags before setting
     * one.
     */
    private List<MHdaohangModle.DataBean> griddata = new ArrayList<>();
    @BindView(R.id.lay_graid)
    LinearLayout lay_graid;//显示栏目展示
    @BindView(R.id.xianshiliebiao)
    LinearLayout xianshiliebiao;//显示栏目折叠开关
    @BindView(R.id.quxiaoliebiao)
    LinearLayout quxiaoliebiao;//取消栏目展示
    @BindView(R.id.yinc)
    View yinc;
    /**
     * A new popup is built on every showfxPop call. The dismiss listeners act on whichever
     * instance was built last.
     */
    private PopupWindow mSefx;
    /**
     * Mirrors is_focus from the author response: false for "0", true otherwise.
     */
    boolean isgz = false;
    /**
     * The author's uid and the target of the follow request. It stays empty until the author
     * response is bound.
     */
    String uid = "";

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_menhu_detailsnew;
    }


    /**
     * Reads the extras and prepares the grid and the share listener, then starts the navigation
     * request (initView) before the author request (initdata). Both are asynchronous, so neither
     * callback can assume the other has run.
     */
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // Hides the follow buttons up front. initdata hides them again after setting them from
        // is_focus, so "0" always wins.
        if (type.equals("0")) {
            gz.setVisibility(View.GONE);
            wgz.setVisibility(View.GONE);
        }
        id = getIntent().getStringExtra("id");
        L.e(id);

        /*栏目集合*/
        menhulanmugridAdapter = new MenhulanmugridAdapter(this, widthPixels / 2 - 6, (int) (widthPixels * 0.3));
        // The adapter above gets a cell width of half the screen minus 6 and a height of 30% of
        // the width; for 1080 px that is 534 and 324. Tapping a cell collapses the grid and
        // scrolls the pager to the same index, and onPageSelected then moves the highlight.
        menhulanmugridAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                lay_graid.setVisibility(View.GONE);
                viewPager.setCurrentItem(position, true);
            }
        });
        // Three cells per row.
        lanmugridrs.setLayoutManager(new GridLayoutManager(this, 3));
        lanmugridrs.setAdapter(menhulanmugridAdapter);


        // One listener is shared by every share started from fenxiang; it only shows a result
        // toast, and onStart does nothing.
        umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(MenHuDetailsnewActivity.this, " 分享成功!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(MenHuDetailsnewActivity.this, " 分享失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(MenHuDetailsnewActivity.this, " 分享取消!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        };
        // initView only starts the navigation request.
        initView();
        initdata();

    }

    /**
     * Shows the loading indicator, requests author info by id and token, parses the body with
     * fastjson into MenHuDetaisModle and binds the header from it.
     */
    private void initdata() {
        showLoading();
        Http.request().getAuthorInfo(id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-success HTTP response, Retrofit's body() is null, so string()
                    // throws. The catch then shows the load-failure toast.
                    detaisModle = JSON.parseObject(response.body().string(), MenHuDetaisModle.class);
                    if (detaisModle != null) {
                        MobclickAgent.onEvent(MenHuDetailsnewActivity.this, "AUTHER", detaisModle.getData().getWorksId());
                        Glide.with(MenHuDetailsnewActivity.this).load(detaisModle.getData().getAvatar()).into(personHead);
                        // The VIP section is hidden only when both flags are exactly "no"; any
                        // other value, including an unexpected one, shows it.
                        if (detaisModle.getData().getAuthor_is_gateAll().equals("no") && detaisModle.getData().getAuthor_has_column_vip().equals("no")) {
                            viplay.setVisibility(View.GONE);
                        } else {
                            viplay.setVisibility(View.VISIBLE);
                        }

                        personName.setText(detaisModle.getData().getUsername());
                        cz.setText(detaisModle.getData().getWorks() + "");
                        fs.setText(detaisModle.getData().getFans() + "");
                        // These fields feed later actions: uid is the follow target, and the flags
                        // are passed on to the VIP screens.
                        haslanmu = detaisModle.getData().getAuthor_has_column_vip();
                        hasmht = detaisModle.getData().getAuthor_is_gateAll();
                        uid = detaisModle.getData().getUid();
                        Fid = detaisModle.getData().getUid();
                        // The expiry banner is shown only for 1 to 10 remaining days, inclusive.
                        // For example, 7 shows the 7-day notice, while 0 or 11 leave the banner's
                        // visibility unchanged.
                        if (detaisModle.getData().getRemains() > 0 && detaisModle.getData().getRemains() <= 10) {
                            viptime_lay.setVisibility(View.VISIBLE);
                            vip_time.setText("您的门户通VIP还有" + detaisModle.getData().getRemains() + "天到期,");
                        }
                        // "0" means not followed and shows the follow button; any other value
                        // shows the followed state.
                        if (detaisModle.getData().getIs_focus().equals("0")) {
                            gz.setVisibility(View.GONE);
                            isgz = false;
                            wgz.setVisibility(View.VISIBLE);
                        } else {
                            isgz = true;
                            gz.setVisibility(View.VISIBLE);
                            wgz.setVisibility(View.GONE);
                        }
                        // Launch type "0" overrides the follow visibility just set.
                        if ("0".equals(type)) {
                            gz.setVisibility(View.GONE);
                            wgz.setVisibility(View.GONE);
                        }
                        // Type 2 shows the qiye layout and type 1 the geren image; any other type
                        // hides both.
                        if (detaisModle.getData().getType() == 2) {
                            qiyelay.setVisibility(View.VISIBLE);
                            gerenlay.setVisibility(View.GONE);
                        } else if (detaisModle.getData().getType() == 1) {
                            qiyelay.setVisibility(View.GONE);
                            gerenlay.setVisibility(View.VISIBLE);
                        } else {
                            qiyelay.setVisibility(View.GONE);
                            gerenlay.setVisibility(View.GONE);
                        }
                    } else {
                        // Reached when fastjson yields null, for example for an empty body.
                        showToast("null");
                    }
                    // Reached only when parsing and binding finish without an exception. The catch
                    // and onFailure also dismiss the loading indicator.
                    dismissLoading();
                } catch (Exception e) {
                    // Also catches a null getData() or null flag strings, since each of them is
                    // dereferenced above.
                    e.printStackTrace();
                    dismissLoading();
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failure only; HTTP error codes arrive in onResponse.
                dismissLoading();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

    /*获取导航*/
    private void initDaoHang() {
        // Requests the column navigation. On success it fills the grid and the titles, then builds
        // the pager and the indicator. Failures only print a trace, and onFailure does nothing, so
        // no pages are built in that case.
        Http.request().gethomeColumnNavPortal(id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    daoHangModle = JSON.parseObject(response.body().string(), MHdaohangModle.class);
                    if (daoHangModle != null) {
                        // More than 4 columns shows the grid toggle, the same threshold at which
                        // initMagicIndicator switches to scrollable tabs.
                        if (daoHangModle.getData().size() > 4) {
                            xianshiliebiao.setVisibility(View.VISIBLE);
                        } else {
                            xianshiliebiao.setVisibility(View.GONE);
                        }
                        // Column 0 starts highlighted because the pager opens on page 0. With an
                        // empty list, get(0) throws and the catch skips the pager and indicator
                        // setup.
                        griddata = daoHangModle.getData();
                        griddata.get(0).setIsc(true);
                        menhulanmugridAdapter.addAll(griddata);
                        // Appends without clearing, keeping title indexes aligned with griddata.
                        for (int i = 0; i < daoHangModle.getData().size(); i++) {
                            mDataList.add(daoHangModle.getData().get(i).getTitle());
                        }
                        // The pager gets its adapter first; initMagicIndicator then binds to it
                        // and may jump to the "lanmuid" column.
                        initvieewpager();
                        initMagicIndicator();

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
     * Builds the bottom share sheet. url and miaoshu are captured by the option listeners, each of
     * which calls fenxiang with a fixed SHARE_MEDIA value. The cancel button and the blank top
     * area dismiss the sheet.
     */
    public void showfxPop(String url, String miaoshu) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.alert_fenxiang, null);

        View view1 = contentView.findViewById(R.id.view1);
        /*取消*/
        LinearLayout quxiao = (LinearLayout) contentView.findViewById(R.id.quxiao);
        /*微信好友*/
        LinearLayout weixinhy = (LinearLayout) contentView.findViewById(R.id.weixinghaoyou);
        /*微信朋友圈*/
        LinearLayout pyq = (LinearLayout) contentView.findViewById(R.id.weixingpengyouquan);
       /*小程序海报*/
        LinearLayout hb = (LinearLayout) contentView.findViewById(R.id.xiaochengxu);
        /*新浪微博*/
        LinearLayout xlwb = (LinearLayout) contentView.findViewById(R.id.xinlangweibo);
        /*腾讯QQ*/
        LinearLayout qq = (LinearLayout) contentView.findViewById(R.id.qq);
         /*腾讯QQ空间*/
        LinearLayout qqkj = (LinearLayout) contentView.findViewById(R.id.qqkongjian);
         /*复制链接*/
        LinearLayout fzlj = (LinearLayout) contentView.findViewById(R.id.fuzhilianjie);
        /*上方空白*/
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
        /*微信好友*/
        weixinhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.WEIXIN, url, miaoshu);
            }
        });
        /*微信朋友圈*/
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.WEIXIN_CIRCLE, url, miaoshu);
            }
        });
        /*腾讯QQ*/
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.QQ, url, miaoshu);
            }
        });
        /*腾讯QQ空间*/
        qqkj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.QZONE, url, miaoshu);
            }
        });
        /*复制链接*/
        fzlj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the share URL as plain text and leaves the sheet open.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", url));
                Toast.makeText(MenHuDetailsnewActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the sheet, or the back key, dismiss it.
        mSefx = new PopupWindow(this);
        mSefx.setBackgroundDrawable(new BitmapDrawable());
        mSefx.setFocusable(true);
        mSefx.setTouchable(true);
        mSefx.setOutsideTouchable(true);
        mSefx.setContentView(contentView);
        mSefx.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mSefx.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Full width, anchored to the bottom of the root layout.
        mSefx.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
        mSefx.update();
    }


    /**
     * Assigned in trySetupData, before any share can start.
     */
    UMShareListener umShareListener;

    /**
     * Shares a web link titled with the author's username, using the launcher icon as thumbnail
     * and miaoshu as description. It needs detaisModle to be loaded.
     */
    void fenxiang(SHARE_MEDIA plateform, String share_url, String miaoshu) {
        UMImage image = new UMImage(MenHuDetailsnewActivity.this, R.drawable.ic_launcher);
        image.setThumb(image);
        UMWeb web = new UMWeb(share_url);
        web.setTitle(detaisModle.getData().getUsername());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(miaoshu);//描述
        new ShareAction(MenHuDetailsnewActivity.this)
                .setPlatform(plateform)//传入平台
                .withMedia(web)
                .setCallback(umShareListener)//回调监听器
                .share();
    }


    /**
     * Every guarded action follows the same rule: with an empty token it shows a toast, opens
     * LoginActivity and finishes this screen. Share, follow, unfollow and VIP are guarded, while
     * search and renew are not.
     */
    @OnClick({R.id.back, R.id.fenxiang, R.id.gz, R.id.wgz, R.id.serchly, R.id.vip, R.id.vip_xufei, R.id.xianshiliebiao, R.id.quxiaoliebiao, R.id.yinc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fenxiang:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    showfxPop(detaisModle.getData().getShare_url(), detaisModle.getData().getAbout());
                }
                break;
            // Both follow buttons call the same toggle; the server decides the new state and setgz
            // redraws from its reply.
            case R.id.gz://取消关注
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    setgz();
                }
                break;
            case R.id.wgz://关注
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    setgz();
                }
                break;
            case R.id.serchly:
                startActivity(new Intent(this, MHSerchActivity.class));
                break;
            case R.id.vip://开通vip
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    Intent viptt = new Intent();
                    viptt.putExtra("wjmid", detaisModle.getData().getWorksId());
                    viptt.putExtra("authertype", detaisModle.getData().getType() + "");
                    viptt.putExtra("uid", detaisModle.getData().getUid());
                    viptt.putExtra("menhu", detaisModle.getData().getAuthor_is_gateAll());
                    viptt.putExtra("lanmu", detaisModle.getData().getAuthor_has_column_vip());
                    viptt.setClass(this, KaitongvipActivity.class);
                    startActivity(viptt);
                }
                break;
            case R.id.vip_xufei:
                // If neither VIP flag is offered, it only shows a toast. Otherwise it opens the
                // VIP screen with typeid -1 and type "gate_vip". When gateAll is "no", a notice
                // toast appears but the screen still opens.
                if (detaisModle.getData().getAuthor_is_gateAll().equals("no") && detaisModle.getData().getAuthor_has_column_vip().equals("no")) {
                    showToast("作者暂未开通vip功能");
                } else {
                    Intent vipts = new Intent();
                    vipts.putExtra("uid", detaisModle.getData().getUid());
                    vipts.putExtra("menhu", detaisModle.getData().getAuthor_is_gateAll());
                    if (detaisModle.getData().getAuthor_is_gateAll().equals("no")) {
                        showToast("很抱歉，该类目已不可购买");
                    }
                    vipts.putExtra("lanmu", detaisModle.getData().getAuthor_has_column_vip());
                    vipts.putExtra("typeid", -1);
                    vipts.putExtra("type", "gate_vip");
                    vipts.setClass(this, KaitongvipActivity.class);
                    startActivity(vipts);
                }
                break;
            // The toggle expands the column grid; the cancel row and the yinc overlay both
            // collapse it.
            case R.id.xianshiliebiao:
                lay_graid.setVisibility(View.VISIBLE);
                break;
            case R.id.quxiaoliebiao:
                lay_graid.setVisibility(View.GONE);
                break;
            case R.id.yinc:
                lay_graid.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the author uid to the follow endpoint and redraws the buttons from the reply. Error 0
     * with state 1 means followed, and any other state means unfollowed. Error 10000 clears the
     * token and sends the user to login; any other error shows the self-follow toast.
     */
    private void setgz() {
        showLoading();
        L.e(id + "?" + MainActivity.token);
        Http.request().focus(uid, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Dismissed before parsing, so a parse exception does not leave the indicator
                    // showing.
                    dismissLoading();
                    gzModle = JSON.parseObject(response.body().string(), GzModle.class);
                    if (gzModle != null) {
                        if (gzModle.getData().getError() == 0) {
                            if (gzModle.getData().getState() == 1) {  //添加
                                wgz.setVisibility(View.GONE);
                                showToast("已关注");
                                gz.setVisibility(View.VISIBLE);
                            } else {  //取消
                                wgz.setVisibility(View.VISIBLE);
                                showToast("取消关注");
                                gz.setVisibility(View.GONE);
                            }
                        } else {
                            if (gzModle.getData().getError() == 10000) {
                                showToast("登录失效，请重新登录！");
                                // Clearing the token makes the guards in onViewClicked route to
                                // login on the next attempt.
                                finish();
                                startActivity(new Intent(MenHuDetailsnewActivity.this, LoginActivity.class));
                                MainActivity.token = "";
                            } else {
                                showToast("自己不能关注自己！");

                            }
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
    }


    private void initView() {
        initDaoHang();
    }

    /**
     * Maps each navigation entry to a page by its type: 24 and unknown types give the article page
     * with the column id, 7 and 6 give pages with the column id, 0 gives the about page, and 273
     * gives an image-library page chosen by the launch type. For example, types [0, 24, 273] with
     * launch type "1" yield About, WenZhan(id) and TuKunoxiugai.
     */
    private void initvieewpager() {
        List<Fragment> fragmentList = new ArrayList<>();

        for (int i = 0; i < daoHangModle.getData().size(); i++) {
            if (daoHangModle.getData().get(i).getType() == 24) {  //文章
                fragmentList.add(MenHuWenZhanMyFragment.newInstance("" + daoHangModle.getData().get(i).getId()));

            } else if (daoHangModle.getData().get(i).getType() == 7) {//云库
                fragmentList.add(MenHuYunKuFragment.newInstance("" + daoHangModle.getData().get(i).getId()));
            } else if (daoHangModle.getData().get(i).getType() == 6) {//云课
                fragmentList.add(MenHuYunKeFragment.newInstance("" + daoHangModle.getData().get(i).getId()));
            } else if (daoHangModle.getData().get(i).getType() == 273) {//图库
                if (type.equals("1")) {
                    fragmentList.add(MenHuTuKunoxiugaiFragment.newInstance(""));
                } else {
                    fragmentList.add(MenHuTuKuMyFragment.newInstance(""));
                }
            } else if (daoHangModle.getData().get(i).getType() == 0) {
                fragmentList.add(MenHuAboutFragment.newInstance(""));
            } else {//文章
                fragmentList.add(MenHuWenZhanMyFragment.newInstance("" + daoHangModle.getData().get(i).getId()));
            }
        }
        viewPager.setAdapter(new ComFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // Keeps up to 10 pages on each side of the current page alive, so switching among nearby
        // columns does not recreate them.
        viewPager.setOffscreenPageLimit(10);
    }

    private void initMagicIndicator() {
        //设置导航
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Scrolls the selected tab toward 65% of the bar width.
        commonNavigator.setScrollPivotX(0.65f);
        // Four or fewer tabs share the width evenly; more tabs scroll, matching the grid toggle
        // shown in initDaoHang.
        if (mDataList.size() <= 4) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MenHuDetailsnewActivity.this, R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MenHuDetailsnewActivity.this, R.color.tab_selected));
                simplePagerTitleView.setTextSize(16);
                // Jumps without animation and sets the highlight directly; onPageSelected then
                // repeats the same update.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index, false);
                        for (int i = 0; i < griddata.size(); i++) {
                            griddata.get(i).setIsc(false);
                        }
                        griddata.get(index).setIsc(true);
                        menhulanmugridAdapter.notifyDataSetChanged();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 20 dp by 2 dp line with 3 dp rounding, in the selected-tab color.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(MenHuDetailsnewActivity.this, R.color.tab_selected));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the grid highlight in step with swipes and programmatic jumps; page i maps to
        // griddata index i because both come from the same list.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                for (int j = 0; j < griddata.size(); j++) {
                    griddata.get(j).setIsc(false);
                }
                griddata.get(i).setIsc(true);
                menhulanmugridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Makes the indicator follow the pager's scroll and selection events.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The optional "lanmuid" extra selects the column whose id, compared as text, matches it;
        // for example "15" matches the entry whose getId() is 15. With no match the pager stays on
        // column 0, and if several match, the last one wins.
        if (getIntent().getStringExtra("lanmuid") != null) {

            for (int i = 0; i < daoHangModle.getData().size(); i++) {
                if (getIntent().getStringExtra("lanmuid").equals("" + daoHangModle.getData().get(i).getId())) {
                    viewPager.setCurrentItem(i);
                    for (int j = 0; j < griddata.size(); j++) {
                        griddata.get(j).setIsc(false);
                    }
                    griddata.get(i).setIsc(true);
                    menhulanmugridAdapter.notifyDataSetChanged();
                }
            }
        }
    }


}
