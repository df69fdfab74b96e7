/*
 * Lists the user's bank cards page by page and returns the tapped card to the activity that
 * started this one. Pull-to-refresh restarts at page 1 and load-more asks for the next page. Both
 * go through getdatas, which appends to the same datas list the adapter displays. Tapping a card
 * returns its id, type, name and number as string extras with RESULT_OK, then closes the screen.
 */
package com.qualalix.ui.personal.caiwuguanli;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.caiwuguanli.adapter.TiXianYingHangKaAdapter;
import com.qualalix.ui.personal.caiwuguanli.modle.WoDeYIngHangListModle;
import com.scllxg.base.common.BaseActivity;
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

public class TiXianXuanZeYingHangKaActivity extends BaseActivity {


    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Only the first request shows the blocking loading dialog. Later requests show their progress
     * in the refresh header or footer instead.
     */
    boolean isfirst = true;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // The list is created before the adapter gets it, so the adapter shares this same list.
        // getdatas changes it in place and then notifies the adapter.
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current pageNo, which the previous successful page has already
                // moved forward.
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes back to page 1. The response clears the old cards, so they stay
                // visible until the new page arrives.
                pageNo = 1;
                getdatas();
            }
        });

        adapter = new TiXianYingHangKaAdapter(this);
        adapter.setDatas(datas);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<WoDeYIngHangListModle.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int position, WoDeYIngHangListModle.DataBeanX.DataBean dataBean) {
                Intent intent = new Intent();
                // Concatenating with "" makes every extra a String, which is what the caller reads
                // with getStringExtra. A null field is sent as "null".
                intent.putExtra("id",""+dataBean.getId());
                intent.putExtra("type",""+dataBean.getType());
                intent.putExtra("cname",""+dataBean.getBankName());
                intent.putExtra("cnum",""+dataBean.getCardCode());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        getdatas();


    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_tixian_xianze;
    }



    ArrayList<WoDeYIngHangListModle.DataBeanX.DataBean> datas;
    WoDeYIngHangListModle modle;
    TiXianYingHangKaAdapter adapter;

    private void getdatas() {
        if (isfirst){
            showLoading();
        }
        Http.request().bank(MainActivity.token, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clearing comes before the error check, so an error reply to a page-1 request
                    // leaves the list empty.
                    if (pageNo == 1) {
                        datas.clear();
                    }
                    // The flag is cleared on any response, but not in onFailure. If the first
                    // request fails, the next attempt shows the loading dialog again.
                    if (isfirst){
                        dismissLoading();
                        isfirst = false;
                    }
                    modle = JSON.parseObject(response.body().string(), WoDeYIngHangListModle.class);
                    if (modle != null) {
                        // Any error other than "0" returns here without changing the list. "10000"
                        // also clears the token and opens login.
                        if (modle.getData().getError() != null && !modle.getData().getError().equals("0")) {
                            if (modle.getData().getError().equals("10000")) {
                                showToast("登录失效，请重新登录！");
                                startActivity(new Intent(TiXianXuanZeYingHangKaActivity.this, LoginActivity.class));
                                MainActivity.token = "";
                            }
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // totalPage and pageSize are stored from the reply, but whether more pages
                        // exist is decided below from the number of cards loaded.
                        totalPage = modle.getData().getLast_page();
                        pageSize = modle.getData().getPer_page();
                        datas.addAll(modle.getData().getData());
                        adapter.notifyDataSetChanged();
                        // Only the indicator that is actually running is stopped.
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // If the count has reached pageNo * pageSize, the page came back full, so
                        // the next page is requested. E.g. with pageSize 10, 10 cards on page 1
                        // give 10 >= 10, so pageNo becomes 2. Only 7 cards give 7 < 10, so
                        // load-more is turned off.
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
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isfirst){
                    dismissLoading();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showToast("加载失败");
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
