/*
 * Builds a two-tab home screen: a ViewPager holding FragmentMain and FragmentGuanZhu, and a
 * MagicIndicator tab strip whose titles come from mDataList. trySetupData fills the title list and
 * the fragment list in the same order, so title index i names page i. The CommonNavigator adapter
 * makes one colour-flipping title per entry and one line indicator. ViewPagerHelper.bind then
 * sends the pager's scroll and selection events back to the strip so the two stay in step.
 */
package com.qualalix.ui.manifragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.qualalix.R;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.menhu.adapter.ComFragmentAdapter;
import com.qualalix.viewutils.ColorFlipPagerTitleView;
import com.scllxg.base.common.BaseFragment;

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

public class FragmentMainNew extends BaseFragment {
    @BindView(R.id.vievpergar)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Set from MainActivity.token during setup: false when the token is the empty string, true
     * otherwise.
     */
    boolean islogin = false;
    /**
     * Tab titles. Their order must match fragmentList below, because both are indexed by the same
     * page position.
     */
    private List<String> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_main_new;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

        // An empty token string counts as logged out; equals is called on MainActivity.token, so
        // that field must not be null here.
        if (MainActivity.token.equals("")) {
            islogin = false;
        } else {
            islogin = true;
        }

        mDataList.add("首页");
        mDataList.add("关注");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FragmentMain());
        fragmentList.add(new FragmentGuanZhu());

        // The child fragment manager is used because these pages live inside this fragment rather
        // than directly in the activity.
        viewPager.setAdapter(new ComFragmentAdapter(getChildFragmentManager(), fragmentList));
        // A limit of 2 covers both of the two pages, so neither page is destroyed while the other
        // is shown.
        viewPager.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles evenly across the strip's width; the 0.65 pivot only
        // applies when the strip scrolls.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // The navigator passes index in the range 0 to getCount()-1, so the lookup stays
                // inside mDataList.
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(),R.color.tab_selected));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // false jumps to the page without the sliding animation; the indicator
                        // still follows through the binding made at the end of setup.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                // MODE_EXACTLY draws a line of fixed width: half of widthPixels using integer
                // division, so both 1080 and 1081 give 540.
                indicator.setLineWidth(widthPixels/2);
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The accelerating start and decelerating end move the line's two edges at
                // different speeds during a swipe, so the line stretches and then contracts.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getContext(),R.color.tab_selected));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll, select and state events to the indicator, which passes them
        // on to the navigator set just above.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

}
