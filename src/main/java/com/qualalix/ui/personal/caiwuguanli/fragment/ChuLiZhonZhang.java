/*
 * Lists withdraw records fetched with the status argument "0" in a paged, pull-to-refresh
 * RecyclerView. trySetupData builds the list, adapter and refresh listeners, then loads page 1
 * through getdatas. Responses clear or extend datas and advance pageNo only after a full page.
 * Every path that ends early, including expired login, a thrown exception and network failure,
 * stops the spinners through finishIndicators.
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

public class ChuLiZhonZhang extends BaseFragment {


    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing rows for the adapter; replaced on page 1, appended to afterwards.
     */
    ArrayList<TiXianModle.DataBeanX.DataBean> datas;
    TiXianJiLuAdapter adapter;
    TiXianModle modle;
    /**
     * Makes the loading dialog show only until the first response; a failed first request keeps it
     * true.
     */
    boolean isfirst = true;
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(content));
        refreshLayout.setRefreshFooter(new ClassicsFooter(content));
        // Fetches the pageNo that was already incremented when the last full page arrived.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the callback clear the old rows first.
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
        if (isfirst){
            showLoading();
        }
        // The request runs asynchronously, and its callback owns all later UI updates.
        Http.request().withdraw(MainActivity.token,"0",pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                   // Clearing before the parse means a refresh never duplicates page 1.
                   if (pageNo==1){
                       datas.clear();
                       adapter.notifyDataSetChanged();
                   }
                   if (isfirst){
                       dismissLoading();
                       isfirst= false;
                   }

                    modle = JSON.parseObject(response.body().string(),TiXianModle.class);
                    if (modle!=null){

                        // "10000" marks an expired login. The shared showt counter lets only the
                        // first fragment to see it show the prompt, clear the token and start
                        // LoginActivity. The return leaves datas as it was.
                        if (modle.getData().getError()!=null&&modle.getData().getError().equals("10000")){
                            if (TiXianJiLuActivity.showt==0){
                                showToast("登录失效，请重新登录！");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                MainActivity.token = "";
                                TiXianJiLuActivity.showt++;
                            }
                            finishIndicators();
                            return;//超时
                        }

                        // The server's per_page becomes pageSize, which the full-page test below
                        // uses.
                        totalPage = modle.getData().getLast_page();
                        pageSize = modle.getData().getPer_page();
                        datas.addAll(modle.getData().getData());
                        adapter.notifyDataSetChanged();
                        if (refreshLayout.isLoading()){
                            refreshLayout.finishLoadMore();
                        }
                        if (refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                        // With per_page 20 at pageNo 2, rows 40 >= 40 enables another page and
                        // sets pageNo to 3. With 35 rows, load-more is disabled.
                        if (datas.size()>=pageNo*pageSize){
                            pageNo++;
                            refreshLayout.setEnableLoadMore(true);
                        }else {
                            refreshLayout.setEnableLoadMore(false);
                        }

                    }else {
                        showToast("null");
                    }
                }catch (Exception e){
                    // Covers parse failures and the null body Retrofit returns for unsuccessful
                    // status codes.
                    e.printStackTrace();
                    finishIndicators();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Closes the first-load dialog without clearing isfirst.
                if (isfirst){
                    dismissLoading();
                }
                finishIndicators();
            }
        });
    }

    /**
     * Stops only the spinner that is actually running, so calling it when neither runs does
     * nothing.
     */
    private void finishIndicators() {
        if (refreshLayout == null){
            return; // the view is gone (ButterKnife unbinds it)
        }
        if (refreshLayout.isLoading()){
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Shared record-list layout that provides recyc and refreshLayout.
     */
    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_tixianjilu;
    }

}
