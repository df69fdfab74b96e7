/*
 * Serves a fixed list of fragments to a ViewPager: page n shows the nth fragment and the page
 * count is the list size.
 */
package com.qualalix.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the home navigation grid: one FragmentNavigation per page, in list order.
 */
public class NavigationFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public NavigationFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Held by reference, so the list the caller passes is the one getItem and getCount read.
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
