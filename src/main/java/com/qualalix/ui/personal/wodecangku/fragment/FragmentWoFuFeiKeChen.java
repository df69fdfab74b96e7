/*
 * Shows a paged list of paid items requested with type "6" and opens YunkeDetailsActivity for a
 * tapped item. trySetupData builds the list, wires pull-to-refresh and load-more to getdatas, and
 * makes the first request. Each response appends one page to datas, which the adapter reads by
 * reference. The paging fields pageNo, pageSize and totalPage are inherited from BaseFragment.
 * isfirst limits the blocking loading dialog to the first request. An error code of "10000" clears
 * the token and opens LoginActivity, guarded by the activity's static showt so that only one tab
 * prompts.
 */
package com.qualalix.ui.personal.wodecangku.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.wodecangku.WoDeCangKuActivity;
import com.qualalix.ui.personal.wodecangku.adapter.WoDeZanShanAdapter;
import com.qualalix.ui.personal.wodecangku.modle.WoDeZanShanModle;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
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

/**
 * 我的付费课程
 */
public class FragmentWoFuFeiKeChen extends BaseFragment {
   @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Handed to the adapter through setDatas, so clearing or appending here changes the rows shown
     * once the adapter is notified.
     */
    ArrayList<WoDeZanShanModle.DataBeanX.DataBean> datas ;
    WoDeZanShanModle zanShanModle;
    WoDeZanShanAdapter adapter;
    /**
     * Stays true until the first successful response and gates the loading dialog.
     */
    boolean isfirst=true;
    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_zanshan;
    }
    @Override
    protected void trySetupData(Bundle arg0) {
        // Created before the adapter so that setDatas receives the same list that later responses
        // fill.
        datas=new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(content));
        refreshLayout.setRefreshFooter(new ClassicsFooter(content));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response handler clear the old rows before
                // appending.
                pageNo = 1;
                getdatas();
            }
        });
      //点击事件
        adapter=new WoDeZanShanAdapter(getActivity(),widthPixels-30,(int) ((widthPixels)*0.6));
        // Each tap passes the item's pid as a string extra named "id".
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<WoDeZanShanModle.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int i, WoDeZanShanModle.DataBeanX.DataBean o) {
                Intent intent=new Intent();
                intent.putExtra("id",o.getPid()+"");
                intent.setClass(getActivity(),YunkeDetailsActivity.class);
                startActivity(intent);
            }
        });

        adapter.setDatas(datas);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc.setAdapter(adapter);
        getdatas();
    }

    private void getdatas() {
   // The dialog covers only the first load; later loads rely on the refresh header and footer.
   if (isfirst){     showLoading();}
        // The request is asynchronous, and Retrofit on Android delivers both callbacks on the main
        // thread, where the views and datas are touched.
        Http.request().Appreciateindex(MainActivity.token,"6",pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The list is cleared when the response arrives rather than when refresh
                    // starts, so the old rows stay visible until new data is ready.
                    if (pageNo==1){
                        datas.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (isfirst){  dismissLoading(); isfirst=false;}
                    // Retrofit gives a null body for non-2xx replies, so such a reply throws here
                    // and ends in the catch block.
                    zanShanModle= JSON.parseObject(response.body().string(),WoDeZanShanModle.class);
                    if (zanShanModle!=null) {
                        // Code "10000" leads to LoginActivity and an emptied token, but only while
                        // showt is 0. Whichever tab sees it first prompts, and the other only
                        // stops its spinners.
                        if ( zanShanModle.getData().getError()!=null &&zanShanModle.getData().getError().equals("10000")){
                          if (WoDeCangKuActivity.showt==0){showToast("登录失效，请重新登录！");
                              startActivity(new Intent(getActivity(),LoginActivity.class));
                              MainActivity.token="";
                              WoDeCangKuActivity.showt=WoDeCangKuActivity.showt+1;}
                            finishRefreshState();
                            return;
                        }
                        totalPage=zanShanModle.getData().getLast_page();
                        pageSize=zanShanModle.getData().getPer_page();
                        datas.addAll(zanShanModle.getData().getData());
                        adapter.notifyDataSetChanged();
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // A full set of pages means another page may exist. For example, on page 2
                        // with per_page 10, 20 rows advance pageNo to 3 and keep load-more on,
                        // while 17 rows turn it off. With per_page 0 the test always passes.
                        if (datas.size() >= pageNo * pageSize) {
                            pageNo = pageNo + 1;
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                    else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    // Any parse or null error still stops the spinners, so the list does not stay
                    // stuck in a refreshing state.
                    e.printStackTrace();
                    finishRefreshState();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // After a failure isfirst remains true, so the next attempt shows the dialog
                // again.
                if (isfirst){ dismissLoading();}
                finishRefreshState();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * Ends whichever of load-more or refresh is running; an indicator that is not running is left
     * alone.
     */
    private void finishRefreshState() {
        if (refreshLayout == null) {
            return; // the view is gone (ButterKnife unbinds it)
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }
}
