/*
 * Hosts a four-page favorites screen: a ViewPager of four fragments linked to a TabLayout, plus
 * four indicator views v1 to v4, of which only the selected page's indicator is shown. Each page
 * change stores the page index in the static type, which ShouDetailslistActivity reads to choose
 * which detail screen an item opens. The static showt is zeroed on each setup and incremented by
 * ShouDetailslistActivity when the server reports an expired login.
 */
package com.qualalix.ui.personal.shouchang;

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
import com.qualalix.ui.personal.shouchang.fragment.FragmentTuKu;
import com.qualalix.ui.personal.shouchang.fragment.FragmentWenZhang;
import com.qualalix.ui.personal.shouchang.fragment.FragmentYunke;
import com.qualalix.ui.personal.shouchang.fragment.FragmentYunku;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ShouChangActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tablay)
    TabLayout tablay;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.vievpergar)
    ViewPager vievpergar;

    /**
     * Index of the selected page, 0 to 3. It is static, so it outlives this activity and is shared
     * with the detail list screen.
     */
    public static int type = 0;
    public static int showt = 0;
    @Override
    protected void trySetupData(Bundle arg0) {
        // Both statics are reset because they keep their values from a previous visit, while the
        // pager always starts again on page 0.
        showt=0;
        type=0;
        initViewPager();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new FragmentYunke());
        fragments.add(new FragmentYunku());
        fragments.add(new FragmentWenZhang());
        fragments.add(new FragmentTuKu());
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        myPagerAdapter.setFragments(fragments);
        vievpergar.setAdapter(myPagerAdapter);
        tablay.addTab(tablay.newTab());
        tablay.addTab(tablay.newTab());
        tablay.addTab(tablay.newTab());
        tablay.addTab(tablay.newTab());
        // With four pages, a limit of 3 keeps every fragment attached, so switching tabs never
        // recreates a page.
        vievpergar.setOffscreenPageLimit(3);
        vievpergar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                type = i;
                changeT(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // setupWithViewPager rebuilds the tab strip from the adapter, one tab per page. The
        // adapter supplies no page titles, so the tab texts must be set after this call.
        tablay.setupWithViewPager(vievpergar);
        tablay.getTabAt(0).setText("云课");
        tablay.getTabAt(1).setText("云库");
        tablay.getTabAt(2).setText("文章");
        tablay.getTabAt(3).setText("图库");
        // onPageSelected is not fired for the initial page, so the first indicator is shown here
        // by hand.
        v1.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all four indicators and then shows the one for page i; an index outside 0 to 3 leaves
     * every indicator hidden.
     */
    public void changeT(int i) {
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        v4.setVisibility(View.GONE);
        type = i;
        if (i == 0) {
            v1.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            v2.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            v3.setVisibility(View.VISIBLE);
        }else if (i == 3) {
            v4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves a fixed fragment list; setFragments must be called before the adapter is attached,
     * because getItem and getCount dereference the list.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;

        public void setFragments(ArrayList<Fragment> mFragmentList) {
            this.mFragmentList = mFragmentList;
        }

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_shoucahng;
    }
}
