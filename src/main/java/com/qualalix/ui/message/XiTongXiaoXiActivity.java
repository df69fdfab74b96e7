/*
 * Lists system messages page by page, using the refresh layout for both pull-to-refresh from page
 * 1 and pull-up load-more. Both gestures and the initial setup call getdatas, which sends the
 * shared token and the base activity's pageNo. The callback parses the body, refills datas and
 * advances pageNo only when the page came back full. The loading dialog appears only while isfirst
 * holds.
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
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.message.adapter.XITongXiaoXiAdapter;
import com.qualalix.ui.message.modle.XiTongXiaoXiMolde;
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
import retrofit2.Response;

public class XiTongXiaoXiActivity extends BaseActivity {

    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    XiTongXiaoXiMolde xiTongXiaoXiMolde;
    XITongXiaoXiAdapter adapter;
    ArrayList<XiTongXiaoXiMolde.DataBeanX.DataBean> datas;
    /**
     * Stays true until a response reaches onResponse; gates the loading dialog, so later refresh
     * and load-more requests show only the layout's own header and footer.
     */
    boolean isfirst=true;

    @Override
    protected int getLayoutResources() {
        return R.layout.activit_xitongxiaoxi;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests pageNo as it stands, which the previous full response already advanced.
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                getdatas();
            }
        });
        adapter = new XITongXiaoXiAdapter(this);
        // Rows later reach the screen only through edits to datas followed by
        // notifyDataSetChanged; setDatas is not called again.
        adapter.setDatas(datas);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);

        getdatas();
    }

    private void getdatas() {
        if (isfirst){
            showLoading();
        }

        Http.request().getxtMessage(MainActivity.token, pageNo).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (isfirst) {
                        dismissLoading();
                        isfirst = false;
                    }
                    xiTongXiaoXiMolde = JSON.parseObject(response.body().string(), XiTongXiaoXiMolde.class);
                    if (xiTongXiaoXiMolde != null) {
                        // An error of "10000" opens LoginActivity, blanks the shared token and
                        // closes both header and footer so neither spinner is left running.
                        if (xiTongXiaoXiMolde.getData().getError() != null && xiTongXiaoXiMolde.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            startActivity(new Intent(XiTongXiaoXiActivity.this, LoginActivity.class));
                            MainActivity.token = "";
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            return;
                        }
                        totalPage = xiTongXiaoXiMolde.getData().getLast_page();
                        pageSize = xiTongXiaoXiMolde.getData().getPer_page();
                        // The old rows are dropped only when a first page has been parsed.
                        if (pageNo == 1) {
                            datas.clear();
                        }
                        datas.addAll(xiTongXiaoXiMolde.getData().getData());
                        adapter.notifyDataSetChanged();

                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // Load-more stays enabled only while the pages so far came back full. With
                        // pageSize 20, a page 1 of 20 rows moves pageNo to 2 and keeps the footer;
                        // 12 rows disables it.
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
                    // Parse failures close both indicators and redraw whatever datas holds; pageNo
                    // is untouched, so the same page is requested again.
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // isfirst is not cleared on failure, so the next attempt shows the loading dialog
                // again.
                if (isfirst) {
                    dismissLoading();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
