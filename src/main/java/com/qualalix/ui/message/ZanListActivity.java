/*
 * Shows the list of likes received, paged by the adapter's more footer, reset by pull-to-refresh,
 * with a placeholder when empty. initRefresh installs the header and fires the first getData;
 * initAdapter then builds the adapter before the asynchronous callback can use it. Each response
 * is checked against its requested page. It then clears on page 1, appends rows and toggles the
 * placeholder. Using the server's last-page count, it advances pageNo or stops the footer.
 * Failures go through onLoadFailed.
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
import com.qualalix.ui.message.adapter.ZanAdapter;
import com.qualalix.ui.message.modle.ZanModle;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 点赞列表
 */

public class ZanListActivity extends BaseActivity {
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;


    ZanAdapter adapter;
    /**
     * Mirrors the adapter's rows so the placeholder logic and onLoadFailed can tell whether
     * anything has been loaded.
     */
    ArrayList<ZanModle.DataBeanX.DataBean> datas = new ArrayList<>();
    ZanModle modle;


    @Override
    protected int getLayoutResources() {
        return R.layout.activity_zan;
    }


    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        initRefresh();
        initAdapter();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    //初始化刷新
    private void initRefresh() {
        // Further pages come from the adapter's more footer, so the layout's own load-more is
        // disabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                getData();
            }
        });

        // Runs before initAdapter, which is acceptable only because the result is delivered later
        // through the enqueued callback.
        getData();
    }

    //初始化列表
    private void initAdapter() {

        adapter = new ZanAdapter(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Fetches pageNo as left by the last response, which advanced it only while more
                // pages remained.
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
        showLoading();
        // A response for any page other than the current pageNo is discarded, such as a page-2
        // reply arriving after a refresh set pageNo back to 1.
        final int requestPage = pageNo;
        Http.request().zanList(MainActivity.token, pageNo).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (requestPage != pageNo) {
                    return;
                }
                try {
                    // Wipes old rows before a first page is added; clearing precedes parsing, so a
                    // failed first page leaves the list empty and onLoadFailed shows the
                    // placeholder.
                    if (requestPage == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    dismissLoading();
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    modle = JSON.parseObject(response.body().string(), ZanModle.class);
                    // An error value of "10000" opens LoginActivity and empties the shared token;
                    // the refresh header has already been closed above.
                    if (modle.getData().getError() != null && modle.getData().getError().equals("10000")) {
                        showToast("登录失效，请重新登录！");
                        startActivity(new Intent(ZanListActivity.this, LoginActivity.class));
                        MainActivity.token = "";
                        return;
                    }
                    totalPage = modle.getData().getLast_page();
                    datas.addAll(modle.getData().getData());
                    adapter.addAll(modle.getData().getData());
                    // The placeholder replaces the list whenever datas is still empty after the
                    // append, for example a first page with no rows.
                    if (datas.size() > 0) {
                        nodatalay.setVisibility(View.GONE);
                        recyc.setVisibility(View.VISIBLE);
                    } else {
                        nodatalay.setVisibility(View.VISIBLE);
                        recyc.setVisibility(View.GONE);
                    }
                    // Driven by the server's last_page: with totalPage 3, pages 1 and 2 each bump
                    // pageNo, and page 3 stops the footer so no further fetch is made.
                    if (pageNo < totalPage) {
                        pageNo++;
                    } else {
                        adapter.stopMore();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (requestPage != pageNo) {
                    return;
                }
                onLoadFailed();
            }
        });
    }

    /**
     * Shared cleanup for parse errors and network failures. pauseMore pauses the more footer
     * instead of stopping it. The placeholder is shown only if no rows are held, so rows already
     * loaded stay visible.
     */
    private void onLoadFailed() {
        dismissLoading();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        adapter.pauseMore();
        showToast("加载失败");
        if (datas.isEmpty()) {
            nodatalay.setVisibility(View.VISIBLE);
            recyc.setVisibility(View.GONE);
        }
    }
}
