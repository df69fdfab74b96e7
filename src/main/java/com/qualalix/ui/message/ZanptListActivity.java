/*
 * Shows a paged list from the zanList endpoint, with pull-to-refresh and a load-more footer.
 * trySetupData wires the refresh layout, which requests the first page at once, and then builds
 * the adapter whose footer requests the later pages. Every request goes through getData, which
 * uses the inherited pageNo and totalPage as a shared cursor. Page 1 replaces the list, later
 * pages append, and pageNo advances only after a page has been handled. An expired-session error
 * opens LoginActivity and clears the shared MainActivity.token.
 */
package com.qualalix.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.message.adapter.ZanPTAdapter;
import com.qualalix.ui.message.modle.ZanPtModle;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZanptListActivity extends BaseActivity {

    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    /**
     * Filled from server responses in getData; cleared and refilled on page 1, appended on later
     * pages.
     */
    ZanPTAdapter adapter;
    /**
     * Holds the most recently parsed response and is overwritten by each successful response.
     */
    ZanPtModle modle;
    /**
     * Mirrors what has been added to the adapter, so its size decides whether the empty-state
     * layout or the list is shown.
     */
    ArrayList<ZanPtModle.DataBeanX.DataBean> datas = new ArrayList<>();
    @Override
    protected int getLayoutResources() {
        return R.layout.activity_zan;
    }

    @Override
    protected void trySetupData(Bundle saveInstanceState) {
        // initRefresh enqueues the first request before initAdapter assigns adapter. The Retrofit
        // callback is posted to the main thread, so it can only run after trySetupData has
        // returned and the adapter exists.
        initRefresh();
        initAdapter();
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
    private void initRefresh() {
        // Loading more is handled by the adapter's footer, so the refresh layout only does
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response handler clear the list and replace it
                // rather than append.
                pageNo = 1;
                getData();
            }
        });
        getData();
    }
    private void initAdapter() {
        adapter = new ZanPTAdapter(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // onMoreShow fires when the footer scrolls into view. It requests the current pageNo,
        // which the previous successful response has already advanced to the next page.
        adapter.setMore(R.layout.view_more,
                new RecyclerArrayAdapter.OnMoreListener() {
                    @Override
                    public void onMoreShow() {
                        getData();
                    }

                    @Override
                    public void onMoreClick() {
                    }
                });

        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);
    }

    private void getData() {
        // Captured so that responses to an outdated request can be recognised. Example: page 2 is
        // in flight and the user pulls to refresh, which sets pageNo to 1. The page 2 reply then
        // has requestPage 2 != 1 and is dropped instead of being appended to the refreshed list.
        final int requestPage = pageNo;
        showLoading();
        Http.request().zanList(MainActivity.token, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (requestPage != pageNo) {
                    return;
                }
                try {
                    // The list is cleared before parsing, so a page-1 response that fails to parse
                    // still leaves an emptied list.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    dismissLoading();
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    // For a response with no body, body() is null and the call throws. The catch
                    // block below turns that into the load-failed toast.
                    modle = JSON.parseObject(response.body().string(), ZanPtModle.class);
                    if (modle.getData().getError() != null) {
                        // Only the error code "10000" is handled here. Any other error value falls
                        // through and is treated like a normal page.
                        if (modle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            startActivity(new Intent(ZanptListActivity.this, LoginActivity.class));
                            MainActivity.token = "";
                            return;
                        }
                    }
                    totalPage = modle.getData().getLast_page();
                    datas.addAll(modle.getData().getData());
                    adapter.addAll(modle.getData().getData());
                    // Uses the accumulated datas size, not the size of this page, so an empty
                    // later page keeps the list visible.
                    if (datas .size() > 0) {
                        nodatalay.setVisibility(View.GONE);
                        recyc.setVisibility(View.VISIBLE);
                    } else {
                        nodatalay.setVisibility(View.VISIBLE);
                        recyc.setVisibility(View.GONE);
                    }
                    // Example: with last_page 3, loading page 2 moves pageNo to 3. Loading page 3
                    // leaves pageNo at 3 and stops the footer, so onMoreShow no longer fires.
                    if (pageNo < totalPage) {
                        pageNo++;
                    } else {
                        adapter.stopMore();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure leaves pageNo unchanged, so the next refresh or footer show retries
                // the same page.
                if (requestPage != pageNo) {
                    return;
                }
                dismissLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                showToast("加载失败");
            }
        });
    }
}
