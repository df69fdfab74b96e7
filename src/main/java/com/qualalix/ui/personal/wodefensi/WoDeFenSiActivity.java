/*
 * Shows two swipeable pages, each holding one fragment, under a two-tab TabLayout, with a back
 * button that closes the activity. After the pager is built, a page-change listener calls changeT
 * so that only the indicator view under the selected tab (v1 or v2) is visible.
 */
package com.qualalix.ui.personal.wodefensi;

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
import com.qualalix.ui.personal.wodefensi.fragment.FragmentRuZhuFenSi;
import com.qualalix.ui.personal.wodefensi.fragment.FragmentTuTongFenSi;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WoDeFenSiActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tablay)
    TabLayout tablay; //tab布局
    @BindView(R.id.vievpergar)
    ViewPager vievpergar;

    public static int showt;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;

    @Override
    protected void trySetupData(Bundle arg) {
        showt = 0;
        initViewPager();
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_wodefensi;
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }


    /**
     * Order matters here. The adapter's list is filled before setAdapter, because getCount reads
     * it. The tab texts are set only after setupWithViewPager, which rebuilds the tabs from the
     * adapter, and this adapter gives no page titles.
     */
    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentRuZhuFenSi());
        fragments.add(new FragmentTuTongFenSi());

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        vievpergar.setAdapter(adapter);
        //添加tab
        tablay.addTab(tablay.newTab());
        tablay.addTab(tablay.newTab());
        // With two pages, a limit of one keeps the page not on screen alive, so swiping back does
        // not recreate it.
        vievpergar.setOffscreenPageLimit(1);

        vievpergar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // This fires only when the selection changes, which is why v1 is made visible by hand
            // for the first page.
            @Override
            public void onPageSelected(int position) {
                changeT(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tablay.setupWithViewPager(vievpergar);
        tablay.getTabAt(0).setText("入驻粉丝");
        tablay.getTabAt(1).setText("普通粉丝");
        v1.setVisibility(View.VISIBLE);

    }

    /**
     * Hides both indicators, then shows the one for index i. For example, i = 1 leaves only v2
     * visible, and any index other than 0 or 1 leaves both hidden.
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

    /**
     * Serves a fixed list of fragments, and setFragments must run before the pager uses the
     * adapter. FragmentPagerAdapter calls getItem only for positions it has not yet added, so the
     * same instances are reused.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentList;

        public void setFragments(ArrayList<Fragment> fragments) {
            mFragmentList = fragments;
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

}
