/*
 * Displays withdraw records requested with an empty status argument as a paged, pull-to-refresh
 * list. trySetupData sets up the header, footer, adapter and listeners, then calls getdatas for
 * the first page. Refresh sets pageNo to 1 so the callback replaces datas; load-more appends the
 * next page. A finally block stops both spinners after every response, including the expired-login
 * return. A network failure also shows a toast.
 */
package com.qualalix.ui.personal.caiwuguanli.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.caiwuguanli.TiXianJiLuActivity;
import com.qualalix.ui.personal.caiwuguanli.adapter.TiXianJiLuAdapter;
import com.qualalix.ui.personal.caiwuguanli.modle.TiXianModle;
import com.scllxg.base.common.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuanBuZhang extends BaseFragment {


    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows the adapter displays; cleared on page 1, extended on later pages.
     */
    ArrayList<TiXianModle.DataBeanX.DataBean> datas;
    TiXianJiLuAdapter adapter;
    TiXianModle modle;
    /**
     * Limits the loading dialog to the first request; failures do not reset it.
     */
    boolean isfirst = true;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(content));
        refreshLayout.setRefreshFooter(new ClassicsFooter(content));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page that the last full response moved pageNo to.
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response clear the old rows before adding new ones.
                pageNo = 1;
                getdatas();
            }
        });

        adapter = new TiXianJiLuAdapter(getActivity());
        adapter.setDatas(datas);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc.setAdapter(adapter);
        getdatas();
    }

    private void getdatas() {
        if (isfirst) {
            showLoading();
        }
        // Asynchronous call; the callback handles rows, paging and spinners.
        Http.request().withdraw(MainActivity.token, "", pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clearing before parsing keeps a refresh from stacking page 1 on top of
                    // itself.
                    if (pageNo == 1) {
                        datas.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (isfirst) {
                        dismissLoading();
                        isfirst = false;
                    }

                    modle = JSON.parseObject(response.body().string(), TiXianModle.class);
                    if (modle != null) {

                        // "10000" is handled as an expired login. The prompt, token reset and
                        // LoginActivity launch happen only while the shared showt is 0, so one tab
                        // reacts per burst. The return still runs the finally block.
                        if (modle.getData().getError() != null && modle.getData().getError().equals("10000")) {
                            if (TiXianJiLuActivity.showt == 0) {
                                showToast("登录失效，请重新登录！");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                MainActivity.token = "";
                                TiXianJiLuActivity.showt++;
                            }
                            return;//超时
                        }

                        // per_page is stored as pageSize for the next check.
                        totalPage = modle.getData().getLast_page();
                        pageSize = modle.getData().getPer_page();
                        datas.addAll(modle.getData().getData());
                        adapter.notifyDataSetChanged();
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // Example: pageSize 15, pageNo 1, 15 rows: 15 >= 15, so page 2 is allowed.
                        // If only 9 rows arrive, load-more is turned off.
                        if (datas.size() >= pageNo * pageSize) {
                            pageNo++;
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }

                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    // A parse failure or a null body (Retrofit's result for non-success codes)
                    // leaves the list as it was.
                    e.printStackTrace();
                } finally {
                    // refreshLayout is null once the view is gone (ButterKnife unbinds it).
                    if (refreshLayout != null && refreshLayout.isLoading()) {
                        refreshLayout.finishLoadMore();
                    }
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The dialog closes, but isfirst stays true, so a retry shows it again.
                if (isfirst) {
                    dismissLoading();
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

    @Override
    protected int getLayoutResources() {
        // Same layout as the other record tabs, supplying recyc and refreshLayout.
        return R.layout.fragment_tixianjilu;
    }

}
