/*
 * Lists one category of search results for SerchMainActivity.key in a staggered grid and opens
 * YunkuDetailsActivity with the tapped result's id. Each fetch goes through getdatas, which
 * trySetupData, pull-to-refresh and load-more all call; pageNo and totalPage are inherited state
 * that a successful response advances. Parse errors and failed calls both end in finishWithError,
 * which stops any spinner and shows the empty view when nothing is loaded.
 */
package com.qualalix.ui.serch.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.serch.SerchMainActivity;
import com.qualalix.ui.serch.adapter.SerchYkuAdapter;
import com.qualalix.ui.serch.modle.SerchYkuModle;
import com.qualalix.ui.yunku.YunkuDetailsActivity;
import com.qualalix.viewutils.SpaceItemDecoration;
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
 * Library search results in category "7", shown in a two-column staggered grid. The refresh
 * layout's footer loads the next page while pages remain.
 */
public class FragmentYku extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    SerchYkuAdapter serchYkuAdapter;
    /**
     * Latest parsed page only; datas accumulates the items across pages.
     */
    SerchYkuModle serchYkuModle;
    ArrayList<SerchYkuModle.DataBeanX.DataBean> datas;


    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_serch;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Must exist before getdatas or finishWithError runs, as both read it.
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
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets the page before fetching, so the reply is treated as page 1.
                pageNo=1;
                getdatas();
            }
        });
        // Only a column width is passed, from the screen width: widthPixels 1080 gives 1080/2-6 =
        // 534.
        serchYkuAdapter=new SerchYkuAdapter(getActivity(),widthPixels/2-6);
        serchYkuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SerchYkuModle.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int RealPosition, SerchYkuModle.DataBeanX.DataBean data) {
                Intent intent=new Intent();
                intent.putExtra("id",data.getId());
                intent.setClass(getActivity(), YunkuDetailsActivity.class);
                startActivity(intent);
            }
        });
        // The adapter shares this list, so `datas` is changed in place and followed by
        // notifyDataSetChanged.
        serchYkuAdapter.setDatas(datas);
        // Staggered rows let items of differing heights sit in two columns without every row
        // matching its tallest item.
        recyc.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        recyc.addItemDecoration(new SpaceItemDecoration(6,2));
        recyc.setAdapter(serchYkuAdapter);
        getdatas();
    }

    private void getdatas() {
        // Token, key and page are read when the call is made, so each page uses the current
        // values.
        Http.request().getResultByCate(MainActivity.token,SerchMainActivity.key,"7",pageNo)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A first-page response replaces the list instead of appending to it.
                            if (pageNo==1){
                                datas.clear();
                            }
                            // A non-2xx reply has a null body, so string() throws and the catch
                            // runs finishWithError; on page 1 datas was already cleared, so the
                            // empty view shows.
                            serchYkuModle=JSON.parseObject(response.body().string(),SerchYkuModle.class);
                            if (serchYkuModle!=null){
                                // totalPage is replaced by every response's last_page.
                                totalPage=serchYkuModle.getData().getLast_page();
                                datas.addAll(serchYkuModle.getData().getData());
                                serchYkuAdapter.notifyDataSetChanged();
                                if (refreshLayout.isLoading()){
                                    refreshLayout.finishLoadMore();
                                }
                                if (refreshLayout.isRefreshing()){
                                    refreshLayout.finishRefresh();
                                }

                                // Visibility follows the whole accumulated list, so an empty later
                                // page does not hide earlier results.
                                if (datas.size()>0){
                                    nodatalay.setVisibility(View.GONE);
                                    recyc.setVisibility(View.VISIBLE);
                                }else{
                                    nodatalay.setVisibility(View.VISIBLE);
                                    recyc.setVisibility(View.GONE);
                                }

                                // pageNo advances while pages remain (last_page); on the last page
                                // load-more is switched off.
                                if (pageNo<totalPage){
                                    // Example with last_page 2: page 1 moves pageNo to 2 and keeps
                                    // load-more on; page 2 fails the test and turns it off.
                                    pageNo++;
                                    refreshLayout.setEnableLoadMore(true);
                                }else{
                                    refreshLayout.setEnableLoadMore(false);
                                }

                            }else{
                                showToast("null");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            finishWithError();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // pageNo is not advanced here, so the next load-more asks for the same
                        // page again.
                        finishWithError();
                    }
                });
    }

    private void finishWithError() {
        // refreshLayout is nulled by the binding on unbind, so this stops a late callback from
        // touching views.
        if (refreshLayout==null){
            return;
        }
        if (refreshLayout.isLoading()){
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        // Only an empty list switches views; after a failed later page the results already shown
        // stay visible.
        if (datas.isEmpty()){
            nodatalay.setVisibility(View.VISIBLE);
            recyc.setVisibility(View.GONE);
        }
    }
}
