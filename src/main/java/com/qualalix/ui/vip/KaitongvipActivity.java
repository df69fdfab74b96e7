/*
 * Shows the VIP purchase screen for one author, with up to two tabs (column VIP and gate VIP) and
 * a share sheet for a purchase link. trySetupData copies the intent extras into static fields,
 * builds the share listener and calls getLanmudata. Only when that response parses do
 * initvieewpager and initMagicIndicator run, in that order, because the indicator's titles come
 * from mDataList, which initvieewpager fills. The field ttp holds the selected tab as "0" or "1"
 * and picks the link's type parameter, the share title and the share description.
 */
package com.qualalix.ui.vip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.menhu.adapter.ComFragmentAdapter;
import com.qualalix.ui.vip.fragment.LanmuVipFragment;
import com.qualalix.ui.vip.fragment.MnehuVipFragment;
import com.qualalix.ui.vip.modle.LanmuModle;
import com.qualalix.viewutils.ColorFlipPagerTitleView;
import com.scllxg.base.common.BaseActivity;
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

public class KaitongvipActivity extends BaseActivity {
    /**
     * Rebuilt by each showfxPop call; the dismiss handlers inside the popup act on whatever popup
     * this field holds when they run.
     */
    private PopupWindow mSefx;
    /**
     * Tab titles, appended in the same order as the fragments in initvieewpager, so title i
     * matches page i of the ViewPager.
     */
    private List<String> mDataList = new ArrayList<>();
    public static String id ;
    public static String lanmu ;
    public static String menhu ;
    /**
     * Stays -1 when the intent has no "typeid" extra, because getIntExtra falls back to -1;
     * trySetupData then turns it into the text "-1" for columnId.
     */
    public static int typeid=-1;
    public static String columnId="";
    public static String type="";
    UMShareListener umShareListener;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.lay)
    FrameLayout lay;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vievpergar)
    ViewPager viewPager;
    public static String title="";
    public static String title2="";
    public static String jianjiet="";
    public static String jianjiet2="";
    String sharaurl = "";
    public static LanmuModle lanmumodle;
    /**
     * Selected tab as a string. It starts at "0" and changes only in onPageSelected (when there
     * are two tabs) or from the "type" extra in initMagicIndicator.
     */
    String ttp="0";
    @Override
    protected int getLayoutResources() {
        return R.layout.activity_kaitongvip;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("uid");
        lanmu = getIntent().getStringExtra("lanmu");
        menhu= getIntent().getStringExtra("menhu");
         typeid=getIntent().getIntExtra("typeid",-1);
         columnId=typeid+"";
         type=getIntent().getStringExtra("type")==null?"":getIntent().getStringExtra("type");
        // Every share result reported by the SDK ends in a short toast for success, failure or
        // cancel; onStart does nothing.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(KaitongvipActivity.this," 分享成功!",Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(KaitongvipActivity.this," 分享失败!",Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(KaitongvipActivity.this," 分享取消!",Toast.LENGTH_SHORT).show();
            }
        };
        // The screen has no pages until this request returns, because the tabs are built in its
        // callback.
        getLanmudata();
    }

    /**
     * Adds a fragment and a title for each flag equal to "yes": column VIP first, then gate VIP.
     * With both flags the gate page is index 1; with only "menhu" it is index 0; with neither flag
     * the adapter gets an empty list.
     */
    private void initvieewpager() {
        List<Fragment> fragments = new ArrayList<>();
        if(lanmu.equals("yes")) {
            fragments.add(new LanmuVipFragment());
            mDataList.add("栏目VIP");

        }
        if(menhu.equals("yes")) {
            mDataList.add("门户通VIP");
            fragments.add(new MnehuVipFragment());
        }
        viewPager.setAdapter(new ComFragmentAdapter(getSupportFragmentManager(), fragments));
        // With at most two pages, a limit of one keeps both fragments alive.
        viewPager.setOffscreenPageLimit(1);

    }

    /**
     * Builds the tab strip over mDataList and binds it to the ViewPager. It records the selected
     * tab in ttp, then picks the opening tab from the "type" extra.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(KaitongvipActivity.this, R.color.text3_black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(KaitongvipActivity.this, R.color.tab_selected));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps without a smooth scroll; the page change still reaches
                        // onPageSelected below, which updates ttp.
                        viewPager.setCurrentItem(index,false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set below rather than
                // at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(KaitongvipActivity.this,R.color.tab_selected));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With one tab, ttp is left as set elsewhere, because position 0 may then be
                // either kind. With two tabs, position 0 is column and 1 is gate, and picking the
                // gate tab also sets title2, which fenxiang uses as the gate share title.
                if (mDataList.size()!=1) {
                    ttp = position+"";
                    if (position==1){
                        title2="开通门户vip";
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // "column_vip" opens page 0 with ttp "0". "gate_vip" sets ttp "1" and opens page 1, or
        // page 0 when there is only one tab. Any other value leaves page 0 and ttp "0".
        if (getIntent().getStringExtra("type")!=null){
            if (getIntent().getStringExtra("type").equals("column_vip")){
                viewPager.setCurrentItem(0);
                ttp = "0";
                sharaurl = "http://wap.sharesite.example/vipBuy?uid="+getIntent().getStringExtra("wjmid")+"&type=0&gateType="+getIntent().getStringExtra("authertype")+"&columnId="+columnId;
            }else if (getIntent().getStringExtra("type").equals("gate_vip")){
                ttp = "1";
                sharaurl = "http://wap.sharesite.example/vipBuy?uid="+getIntent().getStringExtra("wjmid")+"&type=1&gateType="+getIntent().getStringExtra("authertype")+"&columnId="+columnId;
               if (mDataList.size() == 1){
                   viewPager.setCurrentItem(0);
               }else {
                   viewPager.setCurrentItem(1);
               }
            }
        }
    }
    /**
     * Bound to the back view by the generated binding class; it just closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Loads the author's column data into lanmumodle, then builds the tabs. dismissLoading runs
     * first, so the spinner closes even if parsing throws; any exception here is caught, printed
     * and reported with a toast.
     */
    private void getLanmudata() {
        showLoading();
        Http.request().getColumnSelection(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dismissLoading();
                    // lanmumodle is public static, so the parsed data stays reachable from other
                    // classes until the next load replaces it.
                    lanmumodle =JSON.parseObject(response.body().string(),LanmuModle.class);
                    initvieewpager();
                    initMagicIndicator();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(KaitongvipActivity.this,"加载失败",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
                Toast.makeText(KaitongvipActivity.this,"加载失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Rebuilds the purchase link from the current tab before sharing. For example, ttp "1",
     * authertype "0" and typeid 12 give a link ending "&type=1&gateType=0&columnId=12". The
     * description is jianjiet for ttp "0" and jianjiet2 otherwise.
     */
    @OnClick(R.id.fenxiang)
    public void onViewClicked1() {
        sharaurl = "http://wapdev.sharesite.example/vipBuy?uid="+getIntent().getStringExtra("wjmid")+"&type="+ttp+"&gateType="+getIntent().getStringExtra("authertype")+"&columnId="+columnId;
        if (ttp.equals("0")){
            showfxPop(sharaurl,jianjiet);
        }else {
            showfxPop(sharaurl,jianjiet2);
        }
    }
    /**
     * Inflates the share sheet, wires each share target to fenxiang with the same url and
     * description, and shows the sheet at full width at the bottom of layoutMain. Choosing a
     * platform or copying the link leaves the popup open; only view1 and the cancel button dismiss
     * it.
     */
    public void showfxPop(final String url, final String miaoshu) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.alert_fenxiang, null);
        View view =inflate.findViewById(R.id.view1);
        LinearLayout quxiao = (LinearLayout) inflate.findViewById(R.id.quxiao);
        LinearLayout weixinghaoyou = (LinearLayout) inflate.findViewById(R.id.weixinghaoyou);
        LinearLayout weixingpengyouquan = (LinearLayout) inflate.findViewById(R.id.weixingpengyouquan);
        LinearLayout xiaochengxu = (LinearLayout) inflate.findViewById(R.id.xiaochengxu);
        LinearLayout xinlangweibo = (LinearLayout) inflate.findViewById(R.id.xinlangweibo);
        LinearLayout qq = (LinearLayout) inflate.findViewById(R.id.qq);
        LinearLayout qqkongjian = (LinearLayout) inflate.findViewById(R.id.qqkongjian);
        LinearLayout fuzhilianjie = (LinearLayout) inflate.findViewById(R.id.fuzhilianjie);
        view.setOnClickListener(new View.OnClickListener() {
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
                //分享到微信好友
                fenxiang(SHARE_MEDIA.WEIXIN, url, miaoshu);
            }
        });
        weixingpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享到微信朋友圈
                fenxiang(SHARE_MEDIA.WEIXIN_CIRCLE, url, miaoshu);
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享到QQ
                fenxiang(SHARE_MEDIA.QQ, url, miaoshu);
            }
        });
        qqkongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.QZONE, url, miaoshu);
            }
        });
        fuzhilianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建Android系统剪切板对象
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label",url));
                Toast.makeText(KaitongvipActivity.this,"复制成功", Toast.LENGTH_SHORT).show();
            }
        });
        mSefx = new PopupWindow(KaitongvipActivity.this);
        //设置背景
        mSefx.setBackgroundDrawable(new BitmapDrawable());
        //设置弹窗可获取焦点
        mSefx.setFocusable(true);
        //允许触摸事件
        mSefx.setTouchable(true);
        //点击外部事件关闭弹窗
        mSefx.setOutsideTouchable(true);
        //设置弹窗自定义显示的布局
        mSefx.setContentView(inflate);
        //设置弹窗的宽度为屏幕宽
        mSefx.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹窗高度自适应
        mSefx.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹窗显示
        mSefx.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
        mSefx.update();
    }
    /**
     * Shares a web link through the social SDK, with the app icon as thumbnail. The title is title
     * when ttp is "0" and title2 otherwise, and the result comes back to umShareListener.
     */
    void fenxiang(SHARE_MEDIA share_media, String url, String miaoshu) {
        //有标题，有缩略图
        UMImage image = new UMImage(this,  R.drawable.ic_launcher);
        image.setThumb(image);
        //分享链接
        UMWeb umWeb = new UMWeb(url);
        if (ttp.equals("0")) {
            umWeb.setTitle(title);//标题
        }else {
            umWeb.setTitle(title2);//标题
        }
        umWeb.setThumb(image);  //缩略图
        umWeb.setDescription(miaoshu);//描述
        new ShareAction(KaitongvipActivity.this)
                .setPlatform(share_media)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();
    }
}
