/*
 * Search results screen. It reads the query from the launching intent into the static key, shows
 * it, and builds a four-page ViewPager with a TabLayout and four underline views, one per page.
 * The fourth page's fragment depends on MenHuDetailsnewActivity.type, so that static must be set
 * before this screen starts. getDataNumber fetches per-category counts and rebuilds the pager when
 * a response parses. changeT keeps the visible underline in step with the selected page.
 */
package com.qualalix.ui.menhu;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.menhu.fragment.MHFragmentWenz;
import com.qualalix.ui.menhu.fragment.MHFragmentYk;
import com.qualalix.ui.menhu.fragment.MHFragmentYku;
import com.qualalix.ui.menhu.fragment.MHFragmenttuku;
import com.qualalix.ui.menhu.fragment.MHFragmenttukuxiugai;
import com.qualalix.ui.serch.modle.SearchNumbersModle;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MHSerchMainActivity extends BaseActivity {


    /**
     * Public and static, so it holds the latest query across instances, can be read elsewhere
     * without an intent, and is overwritten by the next search.
     */
    public static String key;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tablay)
    TabLayout tablay;
    @BindView(R.id.vievpergar)
    ViewPager vievpergar;
    /**
     * Set only in getDataNumber's response callback.
     */
    SearchNumbersModle searchNumbersModle;
    @BindView(R.id.serch_context)
    TextView serchContext;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v4)
    View v4;

    @Override
    protected void trySetupData(Bundle data) {
        // getStringExtra gives null when the extra is absent, and the text field then shows
        // nothing.
        key = getIntent().getStringExtra("key");
        serchContext.setText(key);
        initViewPager();
    }

    public void getDataNumber() {
        // Sends MainActivity.token with the query. The callback runs later, after this method has
        // returned.
        Http.request().getMenuSearchNumbers(MainActivity.token, key).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Parse failures and exceptions from reading the body land in the catch, which
                    // leaves the pager as it was.
                    searchNumbersModle = JSON.parseObject(response.body().string(), SearchNumbersModle.class);
                    // Tests whether all four categories report zero results; both outcomes call
                    // initViewPager.
                    if (searchNumbersModle.getData().getArticle().getNum() == 0
                            && searchNumbersModle.getData().getCloudClass().getNum() == 0
                            && searchNumbersModle.getData().getCloudLibrary().getNum() == 0
                            && searchNumbersModle.getData().getGateway().getNum() == 0) {
                        initViewPager();
                    } else {
                        initViewPager();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_mhserch_main;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    /**
     * List order fixes page positions 0 to 3. The tab titles and changeT's underline indices below
     * assume this order.
     */
    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        list.add(new MHFragmentYk());
        list.add(new MHFragmentYku());
        list.add(new MHFragmentWenz());
        // type must be non-null. "1" selects MHFragmenttuku; any other value selects
        // MHFragmenttukuxiugai.
        if (MenHuDetailsnewActivity.type.equals("1")) {
            list.add(new MHFragmenttuku());
        } else {
            list.add(new MHFragmenttukuxiugai());
        }


        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());

        // The cast holds because list was created as an ArrayList just above.
        adapter.setFragments((ArrayList<Fragment>) list);
        vievpergar.setAdapter(adapter);
        tablay.addTab(tablay.newTab());
        tablay.addTab(tablay.newTab());
        tablay.addTab(tablay.newTab());
        tablay.addTab(tablay.newTab());

        // With four pages, a limit of 4 covers every other page, so all fragments stay created
        // while swiping.
        vievpergar.setOffscreenPageLimit(4);

        vievpergar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeT(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setupWithViewPager rebuilds the tabs from the adapter's page count. The adapter gives no
        // page titles, so titles are set afterwards through getTabAt.
        tablay.setupWithViewPager(vievpergar);
        tablay.getTabAt(0).setText("云课");
        tablay.getTabAt(1).setText("云库");
        tablay.getTabAt(2).setText("文章");
        tablay.getTabAt(3).setText("图库");
        // Page 0 shows first and onPageSelected does not fire for it, so its underline is made
        // visible here.
        v1.setVisibility(View.VISIBLE);


    }


    /**
     * Hides all four underlines, then shows the one for position; for example, page 2 shows only
     * v3. A position outside 0 to 3 leaves all four hidden.
     */
    public void changeT(int position) {

        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        v4.setVisibility(View.GONE);

        if (position == 0) {
            v1.setVisibility(View.VISIBLE);

        } else if (position == 1) {
            v2.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            v3.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            v4.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Keeps the fragment list by reference. setFragments must run before the adapter is attached,
     * since getItem and getCount read mFragmentList and would fail on null.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;

        public void setFragments(ArrayList<Fragment> fragments) {
            this.mFragmentList = fragments;
        }


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only for a position whose fragment is not already held
         * by the FragmentManager.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
