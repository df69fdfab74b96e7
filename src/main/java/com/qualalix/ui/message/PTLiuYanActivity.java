/*
 * Shows a paged list of comment entries from the server. Pull-to-refresh reloads from page 1, and
 * the adapter's "more" footer fetches further pages. Both triggers call getdatas, which reads and
 * advances the base activity's pageNo. Each response refills the list, sends the user to login, or
 * shows a failure toast. The datas list mirrors the adapter's rows and decides whether another
 * page may exist.
 */
package com.qualalix.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.message.adapter.PTLiuYanAdapter;
import com.qualalix.ui.message.modle.PtLiuYanModle;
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

public class PTLiuYanActivity extends BaseActivity {
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    PtLiuYanModle liuYanModle;
    PTLiuYanAdapter adapter;
    /**
     * Running copy of every row added to the adapter; its size is compared with pageNo * pageSize
     * to decide whether to request another page.
     */
    ArrayList<PtLiuYanModle.DataBeanX.DataBean> datas;

    @Override
    protected int getLayoutResources() {
        return R.layout.activit_liuyan;
    }


    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Paging is driven by the adapter's more footer set up below, not by the refresh layout's
        // own load-more, so that one is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the response handler clear both the adapter and datas
                // before adding the fresh rows.
                pageNo = 1;
                getdatas();
            }
        });


        adapter = new PTLiuYanAdapter(this);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);

        adapter.setNoMore(R.layout.view_no_more);
        // onMoreShow runs when the footer scrolls into view and fetches whatever page pageNo
        // currently names; stopMore in the response ends this.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getdatas();
            }

            @Override
            public void onMoreClick() {

            }
        });

        getdatas();


    }

    private void getdatas() {
        // Captures the page this call asks for, so a late callback, such as one for page 3
        // arriving after a refresh reset pageNo to 1, can be ignored.
        final int requestPage = pageNo;
        showLoading();
        Http.request().getxtComment(MainActivity.token, pageNo).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (requestPage != pageNo) {
                    return;
                }
                try {
                    // Clearing happens before parsing, so a first-page response that then fails to
                    // parse leaves the list empty.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    dismissLoading();
                    liuYanModle = JSON.parseObject(response.body().string(), PtLiuYanModle.class);
                    if (liuYanModle != null) {
                        // An error field of "10000" opens LoginActivity and blanks the shared
                        // token instead of adding rows.
                        if (liuYanModle.getData().getError() != null && liuYanModle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            startActivity(new Intent(PTLiuYanActivity.this, LoginActivity.class));
                            MainActivity.token = "";
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }
                            return;
                        }
                        totalPage = liuYanModle.getData().getLast_page();
                        pageSize = liuYanModle.getData().getPer_page();
                        datas.addAll(liuYanModle.getData().getData());
                        adapter.addAll(liuYanModle.getData().getData());

                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // Example: pageSize 10 and pageNo 2 need at least 20 rows; with 20 the
                        // counter moves to 3 for the next footer fetch, with 15 the page was short
                        // and the footer is stopped.
                        if (datas.size() >= pageNo * pageSize) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                        }
                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    // Parse errors and null values, including a missing body, end up here; pageNo
                    // is left unchanged, so the same page is requested again next time.
                    e.printStackTrace();
                    dismissLoading();
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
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

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
