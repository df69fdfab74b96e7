/*
 * Shows three pages of withdrawal records in a ViewPager linked to a three-tab TabLayout, with one
 * of three indicator views v1 to v3 marking the current page. initViewPager builds the fragments
 * and the adapter, links the tabs, sets their titles and shows the first indicator. Page changes
 * then call changeT to move the indicator. The static showt is reset to 0 on every setup.
 */
package com.qualalix.ui.personal.caiwuguanli;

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
import com.qualalix.ui.personal.caiwuguanli.fragment.ChuLiWanChengZhang;
import com.qualalix.ui.personal.caiwuguanli.fragment.ChuLiZhonZhang;
import com.qualalix.ui.personal.caiwuguanli.fragment.QuanBuZhang;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TiXianJiLuActivity extends BaseActivity {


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
    @BindView(R.id.v3)
    View v3;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Reset before the pager is built, on each setup.
        showt = 0;
        initViewPager();

    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_tixianjilu;
    }


    /**
     * Static, so its value is shared by every instance of this screen.
     */
    public static int showt = 0;

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void initViewPager() {

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();  //放fragment
        fragments.add(new QuanBuZhang());
        fragments.add(new ChuLiZhonZhang());
        fragments.add(new ChuLiWanChengZhang());


        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        vievpergar.setAdapter(adapter);

        tablay.addTab(tablay.newTab());//增加三个tab
        tablay.addTab(tablay.newTab());
        tablay.addTab(tablay.newTab());

        // With three pages, a limit of 2 keeps every page alive, so none of the fragments is
        // destroyed when jumping between the first and third pages.
        vievpergar.setOffscreenPageLimit(2);//一次加载所有fragment
        vievpergar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {//切换某个Tab后
                changeT(i);//重新绘制Tab
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter, which gives no titles. That is
        // why the titles are set on the next lines, after the link is made; set earlier, they
        // would be lost.
        tablay.setupWithViewPager(vievpergar);//tabl和ViewPager联动
        //重新绘制Tab
        tablay.getTabAt(0).setText("全部");
        tablay.getTabAt(1).setText("处理中");
        tablay.getTabAt(2).setText("已完成");
        // onPageSelected does not fire for the starting page, so the first indicator is shown here
        // by hand.
        v1.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all three indicators, then shows the one for page i. An index outside 0 to 2 leaves
     * them all hidden.
     */
    public void changeT(int i) {
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        if (i == 0) {//切换到了第一页
            v1.setVisibility(View.VISIBLE);
        } else if (i == 1) {//切换到了第二页
            v2.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            v3.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Serves a fixed list of fragments by position. setFragments must be called before the adapter
     * is attached, because getCount reads the list.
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
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when no fragment for that position is
            // already held by the FragmentManager, so each instance in the list is used once.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }
}
