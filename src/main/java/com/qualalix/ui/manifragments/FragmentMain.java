/*
 * Builds a home screen that shows a banner, a two-page pager and four content lists, each filled
 * by its own asynchronous HTTP call whose raw JSON body is parsed with fastjson into a model
 * field. trySetupData first creates every adapter, layout manager and click listener, and only
 * then starts the six loaders, so each response finds its adapter ready. A pull-to-refresh gesture
 * resets the pager indicator and runs the same six loaders again, and the spinner is stopped only
 * by the course or resource callbacks. Taps on items, banner slides and the "more" links open
 * detail or list activities, mostly passing an "id" extra.
 */
package com.qualalix.ui.manifragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.adpter.JpmhViewAdapter;
import com.qualalix.adpter.JpwzViewAdapter;
import com.qualalix.adpter.NavigationFragmentPagerAdapter;
import com.qualalix.adpter.YckcGridViewAdapter2;
import com.qualalix.http.Http;
import com.qualalix.modles.BannerModle;
import com.qualalix.modles.BoutiqueArticleModle;
import com.qualalix.modles.BoutiqueGatewayModle;
import com.qualalix.modles.OriginalCourse;
import com.qualalix.myloader.MyImageLoader;
import com.qualalix.ui.SerchActivity;
import com.qualalix.ui.action.ActionActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.menhu.MenHuListActivity;
import com.qualalix.ui.personal.BangwojiesuoActivity;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.qualalix.ui.wenzhang.WenZhangListActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
import com.qualalix.ui.yunke.YunKeListActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunKuListActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;
import com.qualalix.utils.Utils;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMain extends BaseFragment {
    @BindView(R.id.myviewpager)
    ViewPager myviewpager;
    @BindView(R.id.yckc_more)
    LinearLayout yckcMore;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.jxzy_more)
    LinearLayout jxzyMore;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.jpwz_more)
    LinearLayout jpwzMore;
    @BindView(R.id.recycler_view3)
    RecyclerView recyclerView3;
    @BindView(R.id.jpmh_more)
    LinearLayout jpmhMore;
    @BindView(R.id.recycler_view4)
    RecyclerView recyclerView4;

    @BindView(R.id.tab1tt)
    TextView tab1tt;
    @BindView(R.id.tab2tt)
    TextView tab2tt;
    @BindView(R.id.fragment_pic_content)
    FrameLayout fragmentMainContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //轮播图片
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Rebuilt on every banner response in the same order as bannerModle.getData(), so a banner
     * position maps back to the matching data entry on click.
     */
    List<String> listUrl;
    /**
     * Latest parsed banner response; it stays null until the first response arrives, and the click
     * listener ignores taps while it is null.
     */
    BannerModle bannerModle;
    //精选资源
    OriginalCourse carefulSelectResource;
    /**
     * Holds parsed OriginalCourse data, the same model type the course grid uses, but its items
     * open a different detail activity.
     */
    YckcGridViewAdapter2 jxzyGridViewAdapter;
    //原创课程
    OriginalCourse originalCourse;
    YckcGridViewAdapter2 yckcGridViewAdapter;
    //精品文章
    BoutiqueArticleModle boutiqueArticleModle;
    JpwzViewAdapter jpwzViewAdapter;
    //精品门户
    BoutiqueGatewayModle boutiqueGatewayModle;
    JpmhViewAdapter jpmhViewAdapter;
    Unbinder unbinder;

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_main;
    }


    /**
     * Both the adapter and the list are rebuilt by initNagivatiom on every load, so the list is
     * cleared there first to keep exactly two pages.
     */
    NavigationFragmentPagerAdapter navigationAdapter;
    List<Fragment> navigationlist = new ArrayList<>();

    /**
     * Adapters are created and attached before the init calls at the end because every network
     * callback writes straight into them; starting a loader earlier could hand data to a null
     * adapter.
     */
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Only the pull-down gesture is used; nothing on this screen pages in more data.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Puts the two indicator dots back into the page-0 look, with tab1 as a 24x10 pill
                // and tab2 as a 10x10 dot (LayoutParams sizes are pixels), because initNagivatiom
                // below moves the pager back to item 0 without firing the page listener.
                ViewGroup.LayoutParams params1 = tab1tt.getLayoutParams();
                //获取父布局对象的值
                params1.width = 24;
                params1.height = 10;
                //写入子布局对象里
                tab1tt.setLayoutParams(params1);
                ViewGroup.LayoutParams params2 = tab2tt.getLayoutParams();
                //获取父布局对象的值
                params2.width = 10;
                params2.height = 10;
                //写入子布局对象里
                tab2tt.setLayoutParams(params2);

                tab1tt.setBackgroundResource(R.drawable.shape_circle_hui2);
                tab2tt.setBackgroundResource(R.drawable.shape_circle_hui);
                // Reloads every section, but only the initJxzy and initYckc callbacks call
                // finishRefresh, so the spinner stops when the first of those two ends.
                initBanner();
                initNagivatiom();
                initYckc();
                initJxzy();
                initJpwz();
                initJpmh();
            }
        });
        // Horizontal strip of gateway entries; a tap opens MenHuDetailsnewActivity with the
        // entry's user id and type "1", the same extras the banner uses for personal and company
        // slides.
        jpmhViewAdapter = new JpmhViewAdapter(content);
        jpmhViewAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BoutiqueGatewayModle.DataBean.ContentListBean>() {
            @Override
            public void onItemClick(int position, BoutiqueGatewayModle.DataBean.ContentListBean item) {
                Intent intent = new Intent();
                // Concatenating with "" always stores the id as a String extra, whatever type
                // getUser_id returns.
                intent.putExtra("id", "" + item.getUser_id());
                intent.putExtra("type", "1");
                intent.setClass(getActivity(), MenHuDetailsnewActivity.class);
                startActivity(intent);

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(content);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView4.setLayoutManager(manager);
        recyclerView4.setAdapter(jpmhViewAdapter);
        // Raises the recycled-view pool to 10 spare holders for the view type reported at position
        // 0, so more scrolled-off cards in the horizontal strip can be reused instead of inflated
        // again.
        recyclerView4.getRecycledViewPool().setMaxRecycledViews(jpmhViewAdapter.getItemViewType(0), 10);

        // Vertical article list; a tap passes the article id to WenZhangDetailsActivity.
        jpwzViewAdapter = new JpwzViewAdapter(getActivity());
        jpwzViewAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BoutiqueArticleModle.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int position, BoutiqueArticleModle.DataBeanX.DataBean item) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                intent.setClass(getActivity(), WenZhangDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerView3.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView3.setAdapter(jpwzViewAdapter);

        // Sizes are derived from the screen width for the two-column grid below: with widthPixels
        // 1080 the adapter receives 1080 / 2 - 20 = 520 and (int)(1080 * 0.3) = 324.
        jxzyGridViewAdapter = new YckcGridViewAdapter2(getActivity(), widthPixels / 2 - 20, (int) (widthPixels * 0.3));
        jxzyGridViewAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OriginalCourse.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int position, OriginalCourse.DataBeanX.DataBean item) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                // Resource items open YunkuDetailsActivity, while the course grid below opens
                // YunkeDetailsActivity for the same item type.
                intent.setClass(getActivity(), YunkuDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerView2.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView2.setAdapter(jxzyGridViewAdapter);


        // Same adapter class and sizing as the resource grid; only the data source and the click
        // target differ.
        yckcGridViewAdapter = new YckcGridViewAdapter2(getActivity(), widthPixels / 2 - 20, (int) (widthPixels * 0.3));
        yckcGridViewAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OriginalCourse.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int position, OriginalCourse.DataBeanX.DataBean item) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                intent.setClass(getActivity(), YunkeDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView1.setAdapter(yckcGridViewAdapter);
        // First load on setup; no refresh is in progress here, so the finishRefresh checks in the
        // callbacks do nothing on this pass.
        initBanner();
        initNagivatiom();
        initYckc();
        initJxzy();
        initJpwz();
        initJpmh();
    }

    //精品门户
    private void initJpmh() {
        // Parse errors and a null body are caught and printed, a transport failure is ignored, and
        // this loader never touches the refresh spinner.
        Http.request().getBoutiqueGateway().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    boutiqueGatewayModle = JSON.parseObject(response
                            .body().string(), BoutiqueGatewayModle.class);
                    if (boutiqueGatewayModle != null) {
                        // The raw ArrayList cast lets the content list go to setDatas, which is
                        // declared to take an ArrayList.
                        jpmhViewAdapter.setDatas((ArrayList) boutiqueGatewayModle.getData().getContentList());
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

    //精品文章
    private void initJpwz() {
        // A null parse result shows a "null" toast, while exceptions are only logged, so the
        // article list keeps its previous contents when a load fails.
        Http.request().getBoutiqueArticle().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    boutiqueArticleModle = JSON.parseObject(response
                            .body().string(), BoutiqueArticleModle.class);
                    if (boutiqueArticleModle != null) {
                        jpwzViewAdapter.setDatas((ArrayList) boutiqueArticleModle.getData().getData());
                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    L.e("null");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    //精选资源
    private void initJxzy() {
        // Each exit path of this callback (success, exception, transport failure) stops a running
        // refresh, so a failed resource load cannot leave the spinner showing.
        Http.request().getCarefulSelectResource().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    carefulSelectResource = JSON.parseObject(response
                            .body().string(), OriginalCourse.class);
                    if (carefulSelectResource != null) {
                        jxzyGridViewAdapter.setDatas((ArrayList) carefulSelectResource.getData().getData());
                        // The isRefreshing check makes this a no-op on the initial load and for
                        // whichever of this callback and initYckc's arrives second.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    L.e("null");
                    e.printStackTrace();
                    // The null check on refreshLayout appears only on the error paths; the success
                    // path above calls it directly.
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    //原创课程
    private void initYckc() {
        // Mirrors initJxzy, including stopping a running refresh on every exit path, but trims the
        // list before handing it to the grid.
        Http.request().getOriginalCourse().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    originalCourse = JSON.parseObject(response
                            .body().string(), OriginalCourse.class);
                    if (originalCourse != null) {
                        // A fresh list is filled so the grid gets only the head of the response,
                        // not the whole model list.
                        List<OriginalCourse.DataBeanX.DataBean> list=new ArrayList<>();
                        List<OriginalCourse.DataBeanX.DataBean> courses = originalCourse.getData().getData();
                        // show at most the first six courses
                        for (int i=0;i<6 && i<courses.size();i++){
                            list.add(courses.get(i));
                        }
                        yckcGridViewAdapter.setDatas((ArrayList) list);
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    L.e("null");
                    e.printStackTrace();
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    //轮播
    private void initBanner() {
        // The listener reads bannerModle when the tap happens, so it always works from the most
        // recently parsed response.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (bannerModle != null) {
                    // Dispatch is by exact, case-sensitive type string; a type matching none of
                    // the branches does nothing on tap.
                    if (bannerModle.getData().get(position).getType().equals("cloudClass")) {
                        Intent intent = new Intent();
                        intent.putExtra("id", bannerModle.getData().get(position).getId());
                        intent.setClass(getActivity(), YunkeDetailsActivity.class);
                        startActivity(intent);
                    } else if (bannerModle.getData().get(position).getType().equals("cloudLibrary")) {
                        Intent intent = new Intent();
                        intent.putExtra("id", bannerModle.getData().get(position).getId());
                        intent.setClass(getActivity(), YunkuDetailsActivity.class);
                        startActivity(intent);
                    } else if (bannerModle.getData().get(position).getType().equals("article")) {
                        Intent intent = new Intent();
                        intent.putExtra("id", bannerModle.getData().get(position).getId());
                        intent.setClass(getActivity(), WenZhangDetailsActivity.class);
                        startActivity(intent);
                    } else if (bannerModle.getData().get(position).getType().equals("gallery")) {
                        Intent intent = new Intent();
                        intent.putExtra("id", bannerModle.getData().get(position).getId());
                        intent.putExtra("autherid", "");
                        intent.putExtra("w", "");
                        intent.putExtra("h", "");
                        intent.setClass(getActivity(), YiXiangTuKuDetailsActivity.class);
                        startActivity(intent);
                    } else if (bannerModle.getData().get(position).getType().equals("activity")) {
                        Intent intent = new Intent();
                        intent.putExtra("url", bannerModle.getData().get(position).getUrl());
                        intent.setClass(getActivity(),
                                ActionActivity.class);
                        startActivity(intent);
                    } else if (bannerModle.getData().get(position).getType().equals("helpUnlock")) {
                        // helpUnlock opens its activity with no extras.
                        startActivity(new Intent(
                                getActivity(),
                                BangwojiesuoActivity.class));
                    } else if (bannerModle.getData().get(position).getType().equals("personal") || bannerModle.getData().get(position).getType().equals("company")) {
                        Intent intent = new Intent();
                        intent.putExtra("id", "" + bannerModle.getData().get(position).getId()
                        );
                        intent.putExtra("type", "1");
                        intent.setClass(getActivity(), MenHuDetailsnewActivity.class);
                        startActivity(intent);
                    }

                }
            }
        });
        // Only the image URLs are given to the banner; each slide's type, id and url stay in
        // bannerModle for the click listener.
        Http.request().getBanner().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    bannerModle = JSON.parseObject(response
                            .body().string(), BannerModle.class);
                    if (bannerModle != null) {
                        // A new list per response keeps image order in step with
                        // bannerModle.getData(), which the click position indexes into.
                        listUrl = new ArrayList<>();
                        for (BannerModle.DataBean dataBean : bannerModle.getData()) {
                            listUrl.add(dataBean.getImgSrc());
                        }
                        banner.setIndicatorGravity(7);
                        //设置时间间隔
                        banner.setDelayTime(3000);
                        // start() comes last, after the image list and loader are set; exceptions
                        // here, such as a null data list, are caught below and leave the banner
                        // unchanged.
                        banner.setImages(listUrl).setImageLoader(new MyImageLoader()).start();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    //精品、精彩
    private void initNagivatiom() {
        // Clears the old page fragments and pager views so a refresh rebuilds exactly two pages
        // instead of adding more.
        navigationlist.clear();
        myviewpager.removeAllViews();

        Bundle bundle = new Bundle();
        // The "tap" value, 0 or 1, is the only thing that tells the two FragmentNavigation pages
        // apart.
        bundle.putInt("tap", 0);
        navigationlist.add(new FragmentNavigation().newInstance(bundle));

        Bundle bundle2 = new Bundle();
        bundle2.putInt("tap", 1);
        navigationlist.add(new FragmentNavigation().newInstance(bundle2));

        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        navigationAdapter = new NavigationFragmentPagerAdapter(getChildFragmentManager(), navigationlist);
        myviewpager.setAdapter(navigationAdapter);
        myviewpager.setCurrentItem(0);
        // Keeps the two indicator dots in step with the pager: the selected page's dot becomes a
        // 24x10 pill with shape_circle_hui2 and the other a 10x10 dot with shape_circle_hui;
        // positions other than 0 and 1 change nothing.
        myviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    ViewGroup.LayoutParams params1 = tab1tt.getLayoutParams();
                    //获取父布局对象的值
                    params1.width = 24;
                    params1.height = 10;
                    //写入子布局对象里
                    tab1tt.setLayoutParams(params1);
                    ViewGroup.LayoutParams params2 = tab2tt.getLayoutParams();
                    //获取父布局对象的值
                    params2.width = 10;
                    params2.height = 10;
                    //写入子布局对象里
                    tab2tt.setLayoutParams(params2);

                    tab1tt.setBackgroundResource(R.drawable.shape_circle_hui2);
                    tab2tt.setBackgroundResource(R.drawable.shape_circle_hui);
                } else if (position == 1) {
                    // Mirror of the page-0 branch, with the two views swapped.
                    ViewGroup.LayoutParams params2 = tab1tt.getLayoutParams();
                    //获取父布局对象的值
                    params2.width = 10;
                    params2.height = 10;
                    //写入子布局对象里
                    tab1tt.setLayoutParams(params2);
                    ViewGroup.LayoutParams params3 = tab2tt.getLayoutParams();
                    //获取父布局对象的值
                    params3.width = 24;
                    params3.height = 10;
                    //写入子布局对象里
                    tab2tt.setLayoutParams(params3);
                    tab2tt.setBackgroundResource(R.drawable.shape_circle_hui2);
                    tab1tt.setBackgroundResource(R.drawable.shape_circle_hui);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    /**
     * Handles the search bar and the four "more" links; clicks go through only when
     * Utils.isClickAllowed() returns true, otherwise the tap is ignored.
     */
    @OnClick({R.id.serch_lay, R.id.yckc_more, R.id.jxzy_more, R.id.jpwz_more, R.id.jpmh_more})
    public void onViewClicked(View view) {
        if (Utils.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.serch_lay:
                    startActivity(new Intent(
                            content,
                            SerchActivity.class));
                    break;
                case R.id.yckc_more:
                    startActivity(new Intent(
                            content,
                            YunKeListActivity.class));
                    break;
                case R.id.jxzy_more:
                    startActivity(new Intent(
                            content,
                            YunKuListActivity.class));
                    break;
                case R.id.jpwz_more:
                    startActivity(new Intent(
                            content,
                            WenZhangListActivity.class));
                    break;
                case R.id.jpmh_more:
                    // The gateway list gets type "0", whereas gateway detail screens opened from
                    // this fragment get type "1".
                    Intent intent = new Intent();
                    intent.putExtra("type", "0");
                    intent.setClass(getActivity(),
                            MenHuListActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }
}
