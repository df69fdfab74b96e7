/*
 * Builds a two-page screen: a ViewPager holding two fragments, with a MagicIndicator tab strip
 * above it whose titles come from mDataList. initView fills the titles and attaches the fragment
 * adapter. It then configures the navigator and binds indicator and pager, so swipes and tab taps
 * stay in step. The second title depends on the hour, which is read once at setup, so that title
 * stays fixed while the screen is open. Tapping the back view finishes the activity.
 */
package com.qualalix.ui.xianshimianfei;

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
import com.qualalix.ui.xianshimianfei.fragments.Fragmentjsmf;
import com.qualalix.ui.xianshimianfei.fragments.Fragmentmfmryg;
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

public class XianshimianfeiActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vievpergar)
    ViewPager viewPager;

    /**
     * Tab titles in page order. Title i labels the fragment at pager position i, so both lists are
     * built with two entries in the same order.
     */
    private List<String> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_xianshimianfei;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Delegates all setup to initView, which uses the bound views, so they must already be
        // assigned when this runs.
        initView();

    }

    private void initView() {
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int hour = t.hour; // 0-23
        L.e(hour+"");
        mDataList.add("今日免费");
        // Ten o'clock is the cut-over. At 9:59 hour is 9 and the second tab reads 即将开始; from 10:00
        // on hour is 10 and it reads 明日预告. The hour is read only here, so a screen opened at 9:59
        // keeps the earlier title after ten.
        if (hour>=10){
            mDataList.add("明日预告");
        }else {
            mDataList.add("即将开始");
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragmentjsmf());
        fragments.add(new Fragmentmfmryg());
        // Fragment order fixes page order: position 0 is Fragmentjsmf under the first title, and
        // position 1 is Fragmentmfmryg under the second.
        viewPager.setAdapter(new ComFragmentAdapter(getSupportFragmentManager(), fragments));
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        viewPager.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles across the strip's width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The title count sets how many tabs the strip shows. With two titles it matches
                // the two pages.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(XianshimianfeiActivity.this, R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(XianshimianfeiActivity.this, R.color.tab_selected));
                simplePagerTitleView.setTextSize(15);
                // index is final, so each listener keeps its own tab position. Tapping jumps
                // straight to that page without the smooth-scroll animation.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set below, not at the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(XianshimianfeiActivity.this, R.color.tab_selected));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding last lets the indicator follow the pager's scrolling and selection; both
        // adapters are set by this point.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The binding class routes clicks on the back view here through a debouncing listener.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
