/*
 * Hosts two paged lists with a ViewPager. An inner FragmentPagerAdapter holds
 * FragmentWoFuFeiKeChen at index 0 and FragmentWoFuFeiZiYuan at index 1, and the pager is linked
 * to a TabLayout whose titles are set after linking. A page listener calls changeT so only the
 * indicator view under the selected page is visible. The static showt counter is reset at setup
 * and is read and incremented by both fragments, so their login prompt appears at most once per
 * setup of this screen.
 */
package com.qualalix.ui.personal.wodecangku;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualalix.R;
import com.qualalix.ui.personal.wodecangku.fragment.FragmentWoFuFeiKeChen;
import com.qualalix.ui.personal.wodecangku.fragment.FragmentWoFuFeiZiYuan;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的付费
 */

public class WoDeCangKuActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tablay)
    TabLayout tablay;
    @BindView(R.id.vievpergar)
    ViewPager vievpergar;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    /**
     * Static so both fragments can reach it without a reference to this activity; 0 means neither
     * fragment has shown the login prompt since the last setup.
     */
    public static int showt=0;
    @Override
    protected int getLayoutResources() {
        return R.layout.activity_wodecangku;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Reset before the fragments are created, so each new setup of this screen can show the
        // prompt again.
        showt=0;
        initViewPager();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void initViewPager() {
        ArrayList<Fragment> mfragments = new ArrayList<>();
        mfragments.add(new FragmentWoFuFeiKeChen());
        mfragments.add(new FragmentWoFuFeiZiYuan());
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(mfragments);
        vievpergar.setAdapter(pagerAdapter);
        // setupWithViewPager below rebuilds the tabs from the adapter, so the tabs that end up on
        // screen come from the pager's two pages.
        tablay.addTab(tablay.newTab());
        tablay.addTab(tablay.newTab());
        // With only two pages, a limit of 1 keeps both fragments and their loaded lists alive
        // while switching tabs.
        vievpergar.setOffscreenPageLimit(1);
        vievpergar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                changeT(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Must come after setAdapter. Titles are set afterwards because linking recreates the
        // tabs, and the adapter supplies no page titles.
        tablay.setupWithViewPager(vievpergar);

        tablay.getTabAt(0).setText("我的付费课程");
        tablay.getTabAt(1).setText("我的付费资源");
        // onPageSelected does not fire for the starting page, so the indicator for index 0 is
        // shown by hand.
        v1.setVisibility(View.VISIBLE);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;

        /**
         * Must be called before the adapter is attached, because getItem and getCount read this
         * list directly.
         */
        public void setFragments(ArrayList<Fragment> mFragmentList) {
            this.mFragmentList = mFragmentList;

        }

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            return mFragmentList.get(arg0);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }

    /**
     * Hides both indicators first, then shows only the one for the selected index. An index other
     * than 0 or 1 leaves both hidden.
     */
    public void changeT(int i) {
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        if (i == 0) {
            v1.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            v2.setVisibility(View.VISIBLE);
        }
    }

}
