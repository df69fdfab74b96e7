/*
 * Shows search results for a keyword passed in the starting intent, split into four tabbed pages.
 * trySetupData reads the keyword into the static key, shows it, and asks the server for
 * per-category result counts. Only when that response parses does initViewPager build the four
 * fragment pages and label each tab with its count. A page-change listener and changeT keep one of
 * the indicator views v1 to v4 visible under the selected tab. onDestroy cancels a pending
 * request, and the failure callback stays silent when that cancel caused it.
 */
package com.qualalix.ui.serch;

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
import com.qualalix.ui.serch.fragments.FragmentMenhu;
import com.qualalix.ui.serch.fragments.FragmentWenz;
import com.qualalix.ui.serch.fragments.FragmentYk;
import com.qualalix.ui.serch.fragments.FragmentYku;
import com.qualalix.ui.serch.modle.SearchNumbersModle;
import com.qualalix.utils.Utils;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SerchMainActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tablay)
    TabLayout tablay;
    @BindView(R.id.vievpergar)
    ViewPager vievpergar;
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
    /**
     * Set by the counts response and read by initViewPager for the tab labels, so it must be
     * assigned before the pager is built.
     */
    SearchNumbersModle searchNumbersModle;
    /**
     * Kept so onDestroy can cancel a request that is still in flight.
     */
    private Call<ResponseBody> numbersCall;
    public static String key;

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_serch_main;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // key is static, so it keeps the last keyword searched even after this screen is gone.
        key = getIntent().getStringExtra("key");
        serchContext.setText(key);
        getDataNumber();
    }

    @Override
    protected void onDestroy() {
        if (numbersCall != null) {
            numbersCall.cancel();
        }
        super.onDestroy();
    }

    public void getDataNumber() {
        // Sends the shared token from MainActivity with the keyword; Retrofit on Android delivers
        // the callbacks on the main thread, so they can touch views directly.
        numbersCall = Http.request().getMenuSearchNumbers(MainActivity.token, key);
        numbersCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any error here, such as an empty body or a missing section in the parsed
                    // data, lands in the catch, shows a toast and leaves the pager without pages.
                    searchNumbersModle = JSON.parseObject(response.body().string(), SearchNumbersModle.class);
                    if (searchNumbersModle.getData().getArticle().getNum() == 0 && searchNumbersModle.getData().getCloudClass().getNum() == 0 && searchNumbersModle.getData().getCloudLibrary().getNum() == 0 && searchNumbersModle.getData().getGateway().getNum() == 0) {
                        initViewPager();
                    } else {
                        initViewPager();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("加载失败");
                }
            }

            // A failed request only shows a message, so the pager never gets an adapter and no
            // tabs appear.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                showToast("加载失败");
            }
        });
    }

    /**
     * Pages are added in tab order: indexes 0 to 3 match the labels set below and the indicators
     * in changeT.
     */
    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentYk());
        fragments.add(new FragmentYku());
        fragments.add(new FragmentWenz());
        fragments.add(new FragmentMenhu());

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);

        vievpergar.setAdapter(adapter);
        tablay.addTab(tablay.newTab());
        tablay.addTab(tablay.newTab());
        tablay.addTab(tablay.newTab());
        tablay.addTab(tablay.newTab());

        // A limit of 3 with four pages keeps every page alive once created, so switching tabs does
        // not rebuild them.
        vievpergar.setOffscreenPageLimit(3);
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
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels must be set after
        // this call or they would be replaced.
        tablay.setupWithViewPager(vievpergar);
        // getTabAt finds a tab for each adapter page, so indexes 0 to 3 exist only because four
        // fragments were added.
        tablay.getTabAt(0).setText("云课(" + Utils.tow(searchNumbersModle.getData().getCloudClass().getNum()) + ")");
        tablay.getTabAt(1).setText("云库(" + Utils.tow(searchNumbersModle.getData().getCloudLibrary().getNum()) + ")");
        tablay.getTabAt(2).setText("文章(" + Utils.tow(searchNumbersModle.getData().getArticle().getNum()) + ")");
        tablay.getTabAt(3).setText("门户(" + Utils.tow(searchNumbersModle.getData().getGateway().getNum()) + ")");
        // The pager starts on page 0 and onPageSelected does not fire for that page, so the first
        // indicator is shown here.
        v1.setVisibility(View.VISIBLE);
    }

    /**
     * getCount reads the list, so setFragments must be called before the adapter is attached to
     * the pager.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;
        public void setFragments(ArrayList<Fragment> mFragment) {
            this.mFragmentList = mFragment;
        }
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }


    /**
     * Hides all four indicators, then shows the one for page p; any p outside 0 to 3 leaves all of
     * them hidden.
     */
    public void changeT(int p) {
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        v4.setVisibility(View.GONE);
        if(p == 0){
            v1.setVisibility(View.VISIBLE);
        }else if(p == 1){
            v2.setVisibility(View.VISIBLE);
        }else if(p == 2){
            v3.setVisibility(View.VISIBLE);
        }else if(p == 3){
            v4.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The back view finishes with no result, while the keyword view sets RESULT_OK first, so the
     * caller can tell the two exits apart.
     */
    @OnClick({R.id.back, R.id.serch_context})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.serch_context:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
