/*
 * Shows a paged list of messages fetched from the server, and tapping a row opens
 * LiuYanDetailsActivity for that row's pid. trySetupData sets up the refresh header and footer,
 * the adapter and the RecyclerView, then makes the first getdatas call. Pull-to-refresh resets
 * pageNo to 1 before calling getdatas. Load-more reuses pageNo, which the response handler
 * advances only after a full page arrives. Every path through the response handlers ends any
 * running refresh or load-more indicator, so the SmartRefreshLayout is never left spinning.
 */
package com.qualalix.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.message.adapter.LiuYanAdapter;
import com.qualalix.ui.message.modle.LiuYanModle;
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

/**
 * 功能: 留言列表
 */
public class LiuYanActivity extends BaseActivity {

    /**
     * Filled in by LiuYanActivity_ViewBinding, and set back to null when that binding's unbind
     * runs.
     */
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    LiuYanAdapter adapter;
    /**
     * Holds the rows from all pages loaded so far. It is cleared only when a page-1 response
     * arrives.
     */
    ArrayList<LiuYanModle.DataBeanX.DataBean> datas;
    LiuYanModle liuYanModle;

    /**
     * Stays true until the first onResponse, so only the initial load shows the loading dialog.
     * Later loads show only the header or footer animation.
     */
    boolean isfirst = true;


    @Override
    protected int getLayoutResources() {
        return R.layout.activit_liuyan;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Must exist before adapter.setDatas and getdatas use it below.
        datas = new ArrayList<>();

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the pageNo that the previous successful response already advanced, so
                // it is not incremented here.
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes the response handler clear datas instead of appending to it.
                pageNo = 1;
                getdatas();
            }
        });
        adapter = new LiuYanAdapter(LiuYanActivity.this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<LiuYanModle.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int position, LiuYanModle.DataBeanX.DataBean data) {
                Intent intent = new Intent();
                // The pid is sent as a String, which matches the getStringExtra("pid") read in
                // LiuYanDetailsActivity.
                intent.putExtra("pid", "" + data.getPid());
                intent.setClass(LiuYanActivity.this, LiuYanDetailsActivity.class);
                startActivity(intent);
            }
        });
        adapter.setDatas(datas);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);
        getdatas();
    }

    private void getdatas() {
        if (isfirst)
            showLoading();
        Http.request().getxtComment(MainActivity.token, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // isfirst is cleared on any response, even one that fails to parse. onFailure
                    // leaves it true, so the next attempt shows the dialog again.
                    if (isfirst) {
                        dismissLoading();
                        isfirst=false;
                    }
                    // Retrofit's body() is null for a non-2xx response. The NullPointerException
                    // that follows is handled by the catch below.
                    liuYanModle = JSON.parseObject(response.body().string(), LiuYanModle.class);
                    // A null error code means normal data. "10000" means the login has expired:
                    // open login, clear the token, end the refresh header or footer, and return
                    // before the list is touched.
                    if (liuYanModle != null) {//判断登录是否失效
                        if (null == liuYanModle.getData().getError()) {

                        } else if (liuYanModle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            startActivity(new Intent(LiuYanActivity.this, LoginActivity.class));
                            MainActivity.token = "";
                            finishRefreshState();
                            return;
                        }
                        // totalPage is stored, but the load-more decision below uses only
                        // pageSize.
                        totalPage = liuYanModle.getData().getLast_page();
                        pageSize = liuYanModle.getData().getPer_page();
                        // A page-1 response replaces the list, and any later page is appended to
                        // it.
                        if (pageNo == 1)
                            datas.clear();
                        datas.addAll(liuYanModle.getData().getData());
                        adapter.notifyDataSetChanged();

                        if (refreshLayout.isLoading())
                            refreshLayout.finishLoadMore();
                        if (refreshLayout.isRefreshing())
                            refreshLayout.finishRefresh();
                        // Example: with pageSize 10 on page 1, 10 rows advance pageNo to 2 and
                        // keep load-more on. 7 rows mean a short last page, so load-more is turned
                        // off.
                        if (datas.size() >= (pageNo * pageSize)) {
                            pageNo++;
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    // A parse or data error still refreshes the list and stops the indicators, but
                    // leaves pageNo unchanged.
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    finishRefreshState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isfirst)
                    dismissLoading();
                finishRefreshState();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * Checks both states because the same request serves pull-to-refresh and load-more. Only the
     * indicator that is active is finished.
     */
    private void finishRefreshState() {
        if (refreshLayout.isLoading())
            refreshLayout.finishLoadMore();
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
    }

    /**
     * The back view closes this screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
