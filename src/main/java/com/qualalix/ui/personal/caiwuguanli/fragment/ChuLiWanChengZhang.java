/*
 * Shows a pull-to-refresh, paged list of withdraw records fetched with the status argument "1" and
 * the saved MainActivity.token. trySetupData wires the header and footer, gives datas to a
 * TiXianJiLuAdapter and sends the first request. Refresh resets the inherited pageNo to 1, while
 * load-more reuses the current pageNo; both go through getdatas. Each response replaces the list
 * (page 1) or appends to it, then decides from the row count whether another page exists. An
 * expired-login error clears the token and opens LoginActivity, guarded by the static
 * TiXianJiLuActivity.showt counter that the sibling record fragments also use.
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

public class ChuLiWanChengZhang extends BaseFragment {


    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows shown by the adapter: cleared when page 1 arrives and appended to for later pages.
     */
    ArrayList<TiXianModle.DataBeanX.DataBean> datas;
    TiXianJiLuAdapter adapter;
    TiXianModle modle;
    /**
     * Stays true until the first response arrives, so the loading dialog appears only for the
     * initial load; onFailure leaves it true, so the next request shows the dialog again.
     */
    boolean isfirst = true;
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(content));
        refreshLayout.setRefreshFooter(new ClassicsFooter(content));
        // Load-more sends the pageNo that the previous response already advanced, which happens
        // only when a full page came back.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts paging; the response handler then sees pageNo == 1 and clears datas
                // before adding rows.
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
        // The call is asynchronous, so every list and indicator update happens in the callback
        // below.
        Http.request().withdraw(MainActivity.token,"1",pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    // Clearing before parsing makes a refresh replace page 1 instead of adding its
                    // rows a second time.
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

                        // Error "10000" is treated as an expired login. Only while showt is 0 does
                        // this fragment prompt and open LoginActivity, so several tabs hitting the
                        // error give one prompt. Both indicators are stopped and datas is left
                        // untouched.
                        if (modle.getData().getError()!=null&&modle.getData().getError().equals("10000")){
                            if (TiXianJiLuActivity.showt==0){
                                showToast("登录失效，请重新登录！");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                MainActivity.token = "";
                                TiXianJiLuActivity.showt++;
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;//超时
                        }

                        // last_page and per_page come from the server; pageSize drives the
                        // more-pages check below.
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
                        // A full page means more may follow. Example: per_page 10, pageNo 1 and 10
                        // rows gives 10 >= 10, so pageNo becomes 2 and load-more stays on. If page
                        // 2 then brings 4 rows, 14 >= 20 fails and load-more is switched off.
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
                    // Parse errors and a null body land here; Retrofit returns a null body for
                    // non-success status codes. The list is not updated.
                    e.printStackTrace();
                    // refreshLayout is null once the view is gone (ButterKnife unbinds it).
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures close the dialog but leave isfirst unchanged.
                if (isfirst){
                    dismissLoading();
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected int getLayoutResources() {
        // Layout that holds the recyc and refreshLayout views bound above.
        return R.layout.fragment_tixianjilu;
    }

}
