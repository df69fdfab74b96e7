/*
 * Shows a two-column list of articles for one category, fetched page by page over HTTP, with a
 * header banner, category tabs and a sort popup. trySetupData wires the views and starts the first
 * load. getDatas is the single path that requests a page and applies the reply, reading and
 * advancing the shared pageNo, ismore and totalPage state. Tab selection, the sort popup's confirm
 * button and reaching the bottom of the scroll view all lead into getDatas; the first two reset
 * pageNo to 1 beforehand. Two tab rows mirror each other's selection, and only the first one
 * triggers loads.
 */
package com.qualalix.ui.wenzhang;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.wenzhang.adpter.WenZhangListnewAdapter;
import com.qualalix.ui.wenzhang.model.WenZhangListModle;
import com.qualalix.ui.yunke.modle.YunKeBannerModle;
import com.qualalix.viewutils.SpaceItemDecoration;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WenZhangListActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.layout_main)
    RelativeLayout layoutmain;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.tablay)
    TabLayout tablay;
    @BindView(R.id.tablay1)
    TabLayout tablay1;
    @BindView(R.id.recyclist)
    RecyclerView recyclist;
    @BindView(R.id.saixaun)
    TextView saixaun;
    @BindView(R.id.scollview)
    NestedScrollView scollView;
    @BindView(R.id.zhiding)
    ImageView zhiding;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;

    /**
     * Rebuilt on each showPop call; its dismiss handlers refer to whichever popup was built last.
     */
    private PopupWindow mSePxFree;

    /**
     * Tab labels; index i pairs with cids[i], so both arrays must keep the same length and order.
     */
    String[] title = {"全部", "案例", "教程", "经验", "观点", "干货", "其他"};

    /**
     * Category ids sent as the cid request value; setTabs and the tab listener look them up by tab
     * position.
     */
    int[] cids = {24, 372, 373, 374, 375, 399, 376};

    /**
     * Category of the current list; bottom-of-scroll loads reuse it, so the tab listener updates
     * it before each new first-page load.
     */
    String cid = "";

    /**
     * Empty until the sort popup sets it; it is kept across tab changes, so a chosen sort applies
     * to every category loaded afterwards.
     */
    String order = "";

    boolean isfirst = true;

    /**
     * True only while another page exists and no request for it is pending; the scroll listener
     * clears it before loading, so one bottom hit sends one request.
     */
    boolean ismore;
    /**
     * Most recent list request; both callbacks drop replies from any other call.
     */
    private Call<ResponseBody> listCall;

    WenZhangListnewAdapter wenZhangListAdapter;

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_wenzhang_list;
    }

    WenZhangListModle wenZhangListModle;

    /**
     * Holds the same items in the same order as the adapter, so a click position can be mapped to
     * an article id; both are cleared and appended together.
     */
    ArrayList<WenZhangListModle.DataBeanX.DataBean> datas = new ArrayList<>();

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

        // Only the first row gets the loading listener (eve true); the second row is a copy shown
        // while the first is scrolled away.
        setTabs(tablay, LayoutInflater.from(this), title, true);
        setTabs(tablay1, LayoutInflater.from(this), title, false);

        tablay.setEnabled(false);
        tablay1.setEnabled(false);
        // Mirror selection between the rows. Calling select() on a tab that is already selected
        // reports a reselect, not a select, so the two listeners do not bounce back and forth.
        tablay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tablay1.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tablay1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tablay.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Same value as cids[0], the default category.
        cid = "24";

        scollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Show the second tab row once scrolling passes the first row's top, so the tabs
                // stay reachable.
                if (scrollY > tablay.getTop()) {
                    tablay1.setVisibility(View.VISIBLE);
                } else {
                    tablay1.setVisibility(View.GONE);
                }

                // The back-to-top button appears past 1000 pixels of scroll.
                if (scrollY > 1000) {
                    zhiding.setVisibility(View.VISIBLE);
                } else {
                    zhiding.setVisibility(View.GONE);
                }

                // At the bottom when the scroll offset equals content height minus viewport
                // height; e.g. content 3000, viewport 1800, bottom at scrollY 1200.
                if (scollView.getChildAt(0).getHeight() - scollView.getHeight() == scollView.getScrollY()) {
                    if (ismore) {
                        // ismore stays false until that page's reply arrives.
                        ismore = false;
                        getDatas(cid, order);
                    }
                }
            }
        });
        getBanner();

        // Sizes derived from screen width: for widthPixels 1080 the adapter gets 534 and 324.
        wenZhangListAdapter = new WenZhangListnewAdapter(this, widthPixels / 2 - 6, (int) (widthPixels * 0.3));

        wenZhangListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //跳转文章详情
                Intent intent = new Intent();
                // The id comes from datas rather than the adapter; this relies on both lists
                // staying in step.
                intent.putExtra("id", datas.get(position).getId());
                intent.setClass(WenZhangListActivity.this, WenZhangDetailsActivity.class);
                startActivity(intent);
            }
        });
        wenZhangListAdapter.setNoMore(R.layout.view_no_more);
        wenZhangListAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {

            }

            @Override
            public void onMoreClick() {
            }
        });
        // Nested scrolling is off so the outer NestedScrollView alone scrolls and drives the
        // bottom-of-list check above.
        recyclist.setNestedScrollingEnabled(false);
        recyclist.setFocusableInTouchMode(false);
        recyclist.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclist.addItemDecoration(new SpaceItemDecoration(6, 2));
        recyclist.setAdapter(wenZhangListAdapter);

        if (getIntent() != null) {
            int type = getIntent().getIntExtra("type", 0);
            // type indexes cids directly. Values outside 0..6 throw. For type 0 the first tab is
            // already selected, so only this call loads; another type loads through the select.
            if (type == 0)
                getDatas(cids[type] + "", order);
            tablay.getTabAt(type).select();
            tablay1.getTabAt(type).select();
        } else {
            // Without an intent the default category loads directly; the first tab is already
            // selected, so no select fires a second load.
            getDatas(cids[0] + "", order);
        }
    }

    /**
     * Loads page pageNo for the given category and sort. Callers set pageNo to 1 for a fresh list,
     * while the scroll path passes the value already advanced by the previous reply.
     */
    private void getDatas(String cid, String order) {
        showLoading();
        isfirst = true;
        // Replacing listCall makes any earlier in-flight reply stale.
        listCall = Http.request().getArticleList(cid, order, pageNo);
        listCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only the reply to the latest request is applied.
                if (call != listCall) {
                    return;
                }

                try {
                    // A first-page reply replaces the list, so the old items are cleared only once
                    // the new reply has arrived.
                    if (pageNo == 1) {
                        wenZhangListAdapter.removeAll();
                        wenZhangListAdapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    wenZhangListModle = JSON.parseObject(response.body().string(), WenZhangListModle.class);
                    if (wenZhangListModle != null) {
                        // With last_page 3: after page 1, pageNo becomes 2 and ismore is true;
                        // after page 3, 3 is not below 3, so ismore is false and the footer
                        // switches to no more.
                        totalPage = wenZhangListModle.getData().getLast_page();
                        datas.addAll(wenZhangListModle.getData().getData());
                        wenZhangListAdapter.addAll(wenZhangListModle.getData().getData());
                        // The empty state depends on the total collected so far, not just this
                        // page.
                        if (datas.size() > 0) {
                            nodatalay.setVisibility(View.GONE);
                            recyclist.setVisibility(View.VISIBLE);
                        } else {
                            nodatalay.setVisibility(View.VISIBLE);
                            recyclist.setVisibility(View.GONE);
                        }
                        if (pageNo < totalPage) {
                            pageNo++;
                            ismore = true;
                        } else {
                            ismore = false;
                            wenZhangListAdapter.stopMore();
                        }
                    } else {
                        showToast("null");
                    }
                    dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    // pageNo was not advanced, so for later pages ismore being true lets the next
                    // bottom hit retry the same page; a failed first page gets no scroll retry.
                    ismore = pageNo > 1;
                    dismissLoading();
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call != listCall) {
                    return;
                }
                ismore = pageNo > 1;
                dismissLoading();
                showToast("加载失败");
            }
        });
    }

    /**
     * Fetches the header banner image and makes a tap on it open that article's detail screen; a
     * failed request leaves the banner untouched.
     */
    private void getBanner() {
        Http.request().getArticleBanner().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    final YunKeBannerModle yunKeBannerModle = JSON.parseObject(response.body().string(), YunKeBannerModle.class);
                    // Parse or load errors, including a missing data object, are caught below and
                    // only logged.
                    Glide.with(WenZhangListActivity.this).load(yunKeBannerModle.getData().getImg()).into(banner);
                    banner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("id", yunKeBannerModle.getData().getId());
                            intent.setClass(WenZhangListActivity.this, WenZhangDetailsActivity.class);
                            startActivity(intent);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Adds one tab per name, tagged with its category id. Only when eve is true does it also
     * attach the listener that returns to the top, resets paging to page 1 and reloads.
     */
    void setTabs(TabLayout tabLayout, LayoutInflater inflater, String[] tabNames, boolean eve) {
        for (int i = 0; i < tabNames.length; i++) {
            TabLayout.Tab tabItem = tabLayout.newTab();
            View view = inflater.inflate(R.layout.item_tab, null);
            tabItem.setCustomView(view);
            ((TextView) view.findViewById(R.id.text)).setText(tabNames[i]);
            tabItem.setTag(cids[i]);
            tabLayout.addTab(tabItem);
        }
        if (eve) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tabItem) {
                    scollView.scrollTo(0, 0);
                    cid = cids[tabItem.getPosition()] + "";
                    pageNo = 1;
                    getDatas(cid, order);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @OnClick({R.id.saixaun, R.id.zhiding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saixaun:
                showPop();
                break;
            case R.id.zhiding:
                // Hidden at once; the scroll listener would also hide it on reaching the top.
                zhiding.setVisibility(View.GONE);
                scollView.scrollTo(0, 0);
                break;
        }
    }

    /**
     * Opens a full-width popup at the bottom for the sort order. Confirm applies the choice and
     * reloads page 1 of the current category, while tapping vv just closes it.
     */
    public void showPop() {
        final View parent = LayoutInflater.from(this).inflate(
                R.layout.alert_wenzhanglist_sx, null);
        TextView mBtnSure = (TextView) parent.findViewById(R.id.sure);
        final RadioButton rb1 = (RadioButton) parent.findViewById(R.id.px_tab1);
        final RadioButton rb2 = (RadioButton) parent.findViewById(R.id.px_tab2);
        parent.findViewById(R.id.vv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSePxFree.dismiss();
            }
        });
        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If neither button is checked, order keeps its previous value.
                if (rb1.isChecked()) {
                    order = "allRecommend";
                }
                if (rb2.isChecked()) {
                    order = "latest";
                }
                scollView.scrollTo(0, 0);
                pageNo = 1;
                getDatas(cid, order);
                mSePxFree.dismiss();
            }
        });
        mSePxFree = new PopupWindow(this);
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup close it.
        mSePxFree.setBackgroundDrawable(new BitmapDrawable());
        mSePxFree.setFocusable(true);
        mSePxFree.setTouchable(true);
        mSePxFree.setOutsideTouchable(true);
        mSePxFree.setContentView(parent);
        mSePxFree.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSePxFree.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mSePxFree.showAtLocation(layoutmain, Gravity.BOTTOM, 0, 0);
        mSePxFree.update();
    }
}
