/*
 * Shows content for one tag on three swipeable pages, 云课, 云库 and 文章, each a fragment built with
 * the tag id from the launching intent. The tag name and count from the same intent fill the title
 * and the zys_nun text. A ViewPager holds the fragments and a MagicIndicator draws the tab titles
 * above it. ViewPagerHelper keeps the two in step, and tapping a title switches pages. The
 * fragment list and the title list must be kept in the same order, because the title at index i
 * labels the page at index i.
 */
package com.qualalix.ui.biaoqian;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualalix.R;
import com.qualalix.ui.biaoqian.fragment.BiaoqianWenZhangFragment;
import com.qualalix.ui.biaoqian.fragment.BiaoqianYunKeFragment;
import com.qualalix.ui.biaoqian.fragment.BiaoqianYunKuFragment;
import com.qualalix.ui.menhu.adapter.ComFragmentAdapter;
import com.qualalix.viewutils.ColorFlipPagerTitleView;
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

public class BiaoQianActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lay)
    FrameLayout lay;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vievpergar)
    ViewPager viewPager;
    @BindView(R.id.zys_nun)
    TextView zysnun;

    /**
     * All three come from intent extras. An absent extra becomes null, and setText(null) shows
     * empty text.
     */
    String tag = "";
    String tid = "";
    String num = "";

    @Override
    protected int getLayoutResources() {
        return R.layout.activit_biaoqian;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        tag = getIntent().getStringExtra("tag");
        tid = getIntent().getStringExtra("tid");
        num = getIntent().getStringExtra("num");
        title.setText(tag);
        zysnun.setText(num);
        // The titles built next are matched by position to the fragment order set up here.
        initvieewpager();
        initMagicIndicator();
    }

    /**
     * 初始化viewpager
     */
    private void initvieewpager() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Each fragment receives the same tid, so the three pages show different kinds of content
        // for one tag.
        fragmentList.add(BiaoqianYunKeFragment.newInstance(tid));
        fragmentList.add(BiaoqianYunKuFragment.newInstance(tid));
        fragmentList.add(BiaoqianWenZhangFragment.newInstance(tid));
        viewPager.setAdapter(new ComFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // Every page is at most two positions from the others, so a limit of 3 keeps all three
        // fragments alive once created; switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
    }


    /**
     * 初始化菜单切换标题
     */
    private void initMagicIndicator() {
        final List<String> mDataList = new ArrayList<>();
        mDataList.add("云课");
        mDataList.add("云库");
        mDataList.add("文章");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode on, the three titles share the bar's width evenly instead of scrolling.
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
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(BiaoQianActivity.this, R.color.text3_black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(BiaoQianActivity.this, R.color.tab_selected));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the page, with no smooth-scroll
                        // animation.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed line under the selected title instead of sizing it to
                // the text. The line is 20dp wide and 2dp thick, with 3dp rounded corners.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Separate interpolators for the line's start and end edges make it stretch and
                // shrink as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(BiaoQianActivity.this, R.color.tab_selected));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlight
        // follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
