/*
 * Hosts two fragments in main_content and switches between them with two tab rows, lay1 and lay2.
 * trySetupData builds the fragment list and then shows index 0. Switching hides and shows
 * fragments instead of replacing them, so each keeps its state. The second tab needs a non-empty
 * MainActivity.token; otherwise the activity opens LoginActivity and finishes. The static flags
 * isfresh and isreed, read in onResume, decide whether the second fragment refreshes. The static
 * activity field exposes the live instance.
 */
package com.qualalix.ui.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualalix.R;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.fragments.KejiesuoFragment;
import com.qualalix.ui.personal.fragments.WodejiesuoFragment;
import com.qualalix.viewutils.ColorFlipPagerTitleView;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BangwojiesuoActivity extends BaseActivity {

    @BindView(R.id.lay)
    FrameLayout lay;
    @BindView(R.id.tet1)
    TextView tet1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tet2)
    TextView tet2;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.main_content)
    FrameLayout mainContent;
    private List<Fragment> fragments;
    WodejiesuoFragment wodejiesuoFragment;
    /**
     * Reset to false in every setup; onResume refreshes the second fragment only while this is
     * true.
     */
    public static boolean isreed;
    /**
     * Static handle to the current instance, cleared in onDestroy only if it still points at this
     * instance.
     */
    public static Activity activity;
    @Override
    protected void trySetupData(Bundle bundle) {
        isreed = false;
        activity = this;
        // Must run first, because chagefragment needs fm and fragments.
        initfragments();
        chagefragment(0);
    }


    FragmentManager fm;
    /**
     * The fragment currently shown; null until the first chagefragment call.
     */
    Fragment cusserfragment;
    /**
     * The index is 0 or 1 into fragments. For example, 0 then 1 adds Kejiesuo, then adds
     * Wodejiesuo and hides Kejiesuo. A later 0 finds Kejiesuo already added, so it only hides
     * Wodejiesuo and shows Kejiesuo.
     */
    void chagefragment(int index) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment toshow = fragments.get(index);
        if (!toshow.isAdded()) {
            ft.add(R.id.main_content, toshow);
            if (cusserfragment != null) {
                ft.hide(cusserfragment);
            }
            cusserfragment = toshow;
            ft.show(cusserfragment);

        } else {
            // Reselecting the visible fragment leaves the transaction empty.
            if (toshow != cusserfragment) {
                ft.hide(cusserfragment);
                cusserfragment = toshow;
                ft.show(cusserfragment);
            }
        }
        // Committed on every call, even when the transaction is empty.
        ft.commit();
    }

    private void initfragments() {
        fm = getSupportFragmentManager();
        fragments = new ArrayList<>();
        fragments.add(new KejiesuoFragment());
        wodejiesuoFragment = new WodejiesuoFragment();
        // When the second fragment reports a button click, the tab bar and content switch back to
        // the first tab, as a click on lay1 would.
        wodejiesuoFragment.setOnButtonClick(new WodejiesuoFragment.OnButtonClick() {
            @Override
            public void onClick(View v) {
                //跳转到可解锁课程
                inittab();
                tet1.setTextColor(getResources().getColor(R.color.tab_selected));
                line1.setVisibility(View.VISIBLE);
                chagefragment(0);

            }
        });
        // List order sets the indexes: 0 is KejiesuoFragment and 1 is wodejiesuoFragment.
        fragments.add(wodejiesuoFragment);
    }

    public static boolean isfresh;
    @Override
    protected void onResume() {
        super.onResume();
        if(isfresh){
            // Cleared before checking isreed, so a resume consumes the request even when no
            // refresh happens.
            isfresh = false;
            if(isreed){
                wodejiesuoFragment.refash();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Prevents an older instance being destroyed from clearing the reference to a newer one.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    private void initMagicIndicator() {
        final List<String> mDataList = new ArrayList<>();
        mDataList.add("可解锁课程");
        mDataList.add("我的解锁");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode on, the titles share the navigator's width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(BangwojiesuoActivity.this, R.color.text3_black));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(BangwojiesuoActivity.this, R.color.tab_selected));
                colorFlipPagerTitleView.setTextSize(16);
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below instead of at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));//指示器高度
                indicator.setLineWidth(UIUtil.dip2px(context, 20));//宽度
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));//圆角
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(BangwojiesuoActivity.this, R.color.tab_selected));
                return indicator;
            }
        });

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Resets both tabs to the default colour with no underline, so callers then highlight only the
     * chosen one.
     */
    void inittab() {
        tet1.setTextColor(getResources().getColor(R.color.tab_default));
        tet2.setTextColor(getResources().getColor(R.color.tab_default));
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
    }
    public static void change(){
    }
    @OnClick({ R.id.lay1, R.id.lay2})
    public void onViewClicked(View view) {
        inittab();
        switch (view.getId()) {
            case R.id.lay1:
                tet1.setTextColor(getResources().getColor(R.color.tab_selected));
                line1.setVisibility(View.VISIBLE);
                chagefragment(0);

                break;
            case R.id.lay2:
                tet2.setTextColor(getResources().getColor(R.color.tab_selected));
                line2.setVisibility(View.VISIBLE);
                // The second tab is highlighted before this check. With an empty token the
                // activity shows a toast, starts LoginActivity and finishes itself instead of
                // switching fragments. A null token would throw NullPointerException.
                if(MainActivity.token.equals("")){
                    showToast("需要登录");
                    startActivity(new Intent(BangwojiesuoActivity.this,LoginActivity.class));
                    finish();
                }else {
                    chagefragment(1);
                }


                break;
        }
    }

    @Override
    protected int getLayoutResources() {
        // Supplies the layout that BaseActivity inflates for this screen.
        return R.layout.activit_bangwojiesuo2;
    }
}
