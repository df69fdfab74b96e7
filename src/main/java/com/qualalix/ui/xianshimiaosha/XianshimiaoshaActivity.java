/*
 * Builds a two-tab flash-sale screen: a ViewPager holding a Fragmentzzms page and a Fragmentmryg
 * page, topped by a MagicIndicator tab strip whose titles come from mDataList. trySetupData calls
 * initView, which fills mDataList with two titles and installs the page adapter. It then builds a
 * CommonNavigator whose adapter reads mDataList for its tab count and title views. Finally it
 * binds the indicator to the pager, so swipes and tab taps stay in step. The BindView fields must
 * already be bound when trySetupData runs, because initView uses viewPager and magicIndicator
 * directly.
 */
package com.qualalix.ui.xianshimiaosha;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualalix.R;
import com.qualalix.ui.menhu.adapter.ComFragmentAdapter;
import com.qualalix.ui.xianshimiaosha.fragments.Fragmentmryg;
import com.qualalix.ui.xianshimiaosha.fragments.Fragmentzzms;
import com.qualalix.viewutils.ColorFlipPagerTitleView;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;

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

public class XianshimiaoshaActivity extends BaseActivity {
    /**
     * Tab titles in page order: title i labels fragment i, so the two entries added in initView
     * line up with the two fragments added after them.
     */
    private List<String> mDataList = new ArrayList<>();

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vievpergar)
    ViewPager viewPager;
    @BindView(R.id.back)
    LinearLayout back;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

        initView();
    }

    private void initView() {

        // Time reads the device's local clock, so the second title follows the device's time zone
        // and clock setting.
        Time myTime = new Time();
        myTime.setToNow();
        // The hour runs 0 to 23. At 09:59 it is 9, so the else branch gives the starting-soon
        // title; at 10:00 it is 10, so the tomorrow-preview title is used.
        int hour=myTime.hour;
        L.e(hour+"");
        mDataList.add("正在秒杀");
        // From 10:00 on the second tab previews tomorrow's sale
        if (hour>=10) {
            mDataList.add("明日预告");
        } else {
            // Only the label changes here; the second page is a Fragmentmryg either way.
            mDataList.add("即将开始");
        }

        List<Fragment>fragments=new ArrayList<>();
        fragments.add(new Fragmentzzms());
        fragments.add(new Fragmentmryg());
        viewPager.setAdapter(new ComFragmentAdapter(getSupportFragmentManager(),fragments));
        // With just two pages, a limit of 2 keeps both fragments attached while switching tabs.
        viewPager.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width; the pivot sets where a
        // selected title settles if the strip has to scroll.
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
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(XianshimiaoshaActivity.this,R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(XianshimiaoshaActivity.this,R.color.tab_selected));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each listener keeps its own tab position; false jumps
                        // to the page without the slide animation.
                        viewPager.setCurrentItem(index,false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the underline a fixed width whatever the title length. dip2px
                // converts dp to pixels; for example, 20dp on a 3x density screen is 60px.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Accelerating the leading edge and decelerating the trailing edge makes the line
                // stretch and then shrink as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(XianshimiaoshaActivity.this,R.color.tab_selected));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator; the click
        // listeners above drive the other direction, from tab to page.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    protected int getLayoutResources() {

        return R.layout.activity_xianshimiaosha;
    }


    /**
     * The back view closes the screen by finishing this activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
