/*
 * Shows one type of search result as a two-column staggered grid, with pull-to-refresh and paging
 * driven by a footer. trySetupData sets up the refresh header, the adapter with its item click and
 * the more footer, then makes the first request. Both pull-to-refresh and the footer call
 * getdatas. getdatas requests page pageNo with MenHuDetailsnewActivity.Fid,
 * MHSerchMainActivity.key and the type argument "6". Its callback appends the parsed items,
 * switches between the grid and the empty view, and either advances pageNo or stops paging. pageNo
 * and totalPage are inherited from BaseFragment and shared by every request.
 */
package com.qualalix.ui.menhu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.menhu.MHSerchMainActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.menhu.adapter.MenHuYunKeAdapter;
import com.qualalix.ui.menhu.modle.MenHuYunKeModle;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.viewutils.SpaceItemDecoration;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MHFragmentYk extends BaseFragment {
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    /**
     * Holds the same items as the adapter, in the same order, so a clicked position can index into
     * it; getdatas clears and fills both together.
     */
    ArrayList<MenHuYunKeModle.DataBeanX.DataBean> datas;
    MenHuYunKeAdapter adapter;
    MenHuYunKeModle menHuYunKeModle;
    /**
     * True until the first parsed response; while it is true, each request shows the loading
     * dialog and its callback dismisses it.
     */
    boolean isfirst=true;
    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_serch;
    }

    @Override
    protected void trySetupData(@Nullable Bundle savedInstanceState) {
        datas=new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // The layout's own load-more is switched off because the adapter's more footer, set below,
        // does the paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the callback remove the old items before adding the
                // new ones.
                pageNo = 1;
                getdatas();
            }


        });
        // Item width is half the screen width minus 6 and height is 30% of the width; a
        // 1080-pixel-wide screen gives 534 by 324.
        adapter=new MenHuYunKeAdapter(getActivity(),widthPixels/2-6,(int) (widthPixels*0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent();
                // The position is an adapter position, and it is valid in datas only because the
                // two lists are kept in step.
                intent.putExtra("id",datas.get(position).getId());
                intent.setClass(getActivity(),YunkeDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyc.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));

        recyc.addItemDecoration(new SpaceItemDecoration(6, 2));
        recyc.setAdapter(adapter);
        adapter.setNoMore(R.layout.view_no_more);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Fires when the footer scrolls into view and fetches the page that the last
                // response advanced pageNo to.
                getdatas();
            }

            @Override
            public void onMoreClick() {

            }
        });
        // Makes the first load with the current pageNo, which this method does not reset.
        getdatas();
    }

    private void getdatas() {
        if (isfirst){
            showLoading();
        }
        // Retrofit runs the call in the background and delivers onResponse or onFailure on the
        // main thread, so the callbacks update views directly.
        Http.request().gatewaySearchResults(MenHuDetailsnewActivity.Fid,MHSerchMainActivity.key,"6",pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // Items are cleared only when the page-1 response arrives, so the old results
                    // stay visible during a refresh.
                    if (pageNo==1){
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    // An unsuccessful response has a null body, so this line throws and the catch
                    // block handles it like a parse error.
                    menHuYunKeModle= JSON.parseObject(response.body().string(),MenHuYunKeModle.class);
                    if(menHuYunKeModle!=null){
                        // last_page from the response sets the bound checked below.
                        totalPage=menHuYunKeModle.getData().getLast_page();
                        datas.addAll(menHuYunKeModle.getData().getData());
                        adapter.addAll(menHuYunKeModle.getData().getData());
                        if (refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                            // Counts all accumulated items, so the empty view appears only when
                            // page 1 returned nothing.
                            if (datas.size()>0 ) {
                                nodatalay.setVisibility(View.GONE);
                                recyc.setVisibility(View.VISIBLE);
                            } else {

                                nodatalay.setVisibility(View.VISIBLE);
                                recyc.setVisibility(View.GONE);
                            }
                        // With last_page 3, the page-1 and page-2 responses move pageNo to 2 and
                        // then 3, and the page-3 response stops the footer so no further request
                        // is made.
                        if (pageNo<totalPage){
                            pageNo++;
                        }else {
                            adapter.stopMore();
                        }

                    }else {
                        showToast("null");
                    }
                    // The flag flips only after a parsed response; if an exception occurs it stays
                    // true, so the next request shows the loading dialog again.
                    if (isfirst){
                        dismissLoading();
                        isfirst=false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isfirst){
                        dismissLoading();
                    }
                    // Null-checked because the bound view may already be cleared when a late
                    // callback runs.
                    if (refreshLayout != null){
                        refreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                if (isfirst){
                    dismissLoading();
                }
                if (refreshLayout != null){
                    refreshLayout.finishRefresh();
                }
                showToast("加载失败");
            }
        });
    }
}
