/*
 * Lists portal search results in a two-column grid with pull-to-refresh and load-more paging.
 * trySetupData sets up the SmartRefreshLayout header, footer and listeners, builds a
 * SerchMhAdapter over datas and requests the first page. getdatas sends the search key with
 * MainActivity.token and the "gateway" type for the current pageNo. Its callback replaces the list
 * for page 1 or appends to it otherwise. It then switches between the grid and the empty view and
 * decides whether more pages may be loaded. pageNo is the paging state shared by both listeners
 * and the callback.
 */
package com.qualalix.ui.menhu.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.menhu.MHSerchMainActivity;
import com.qualalix.ui.serch.adapter.SerchMhAdapter;
import com.qualalix.ui.serch.modle.SerchMhModel;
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

public class MHFragmentMenhu extends BaseFragment {
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    SerchMhAdapter serchMhAdapter;
    /**
     * Created once in trySetupData and handed to the adapter. Afterwards it is only cleared or
     * appended to.
     */
    ArrayList<SerchMhModel.DataBeanX.DataBean> datas;
    SerchMhModel serchMhModle;
    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_serch;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        datas = new ArrayList<>();
        //初始化头部
        refreshLayout.setRefreshHeader(new ClassicsHeader(content));
        //初始化尾部
        refreshLayout.setRefreshFooter(new ClassicsFooter(content));
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the current pageNo, which the last full response already
                // advanced.
                getdatas();
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the callback clear datas before adding the fresh
                // results.
                pageNo = 1;
                getdatas();
            }
        });
        // Cell width is half the screen minus 6 and height is 30% of the screen width. For
        // example, widthPixels 1080 gives 534 and 324.
        serchMhAdapter = new SerchMhAdapter(getActivity(),widthPixels/2-6,(int)((widthPixels)*0.3));
        serchMhAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SerchMhModel.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int position, SerchMhModel.DataBeanX.DataBean data) {

            }
        });
        serchMhAdapter.setDatas(datas);
        recyc.setLayoutManager( new GridLayoutManager(getActivity(), 2));
        recyc.addItemDecoration(new SpaceItemDecoration(6,2));
        recyc.setAdapter(serchMhAdapter);
        // Initial load, made once the adapter and layout manager are attached.
        getdatas();
    }

    private void getdatas(){
        Http.request().gatewaySearchResults(MainActivity.token, MHSerchMainActivity.key, "gateway", pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The list is cleared before parsing, so a page-1 response that then fails to
                    // parse leaves the grid empty.
                    if (pageNo == 1){
                        datas.clear();
                    }
                    // For an unsuccessful HTTP status Retrofit's body() is null. The exception
                    // that follows is handled by the catch block below.
                    serchMhModle = JSON.parseObject(response.body().string(), SerchMhModel.class);
                    if (serchMhModle != null){
                        // totalPage is recorded from last_page. The load-more decision below uses
                        // the item count instead.
                        totalPage = serchMhModle.getData().getLast_page();
                        datas.addAll(serchMhModle.getData().getData());
                        serchMhAdapter.notifyDataSetChanged();
                        // Only the indicator that is currently running is stopped, whether that is
                        // load-more or refresh.
                        if (refreshLayout.isLoading()){
                            refreshLayout.finishLoadMore();
                        }
                        if (refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                        if (datas.size()>0){
                            nodatalay.setVisibility(View.GONE);
                            recyc.setVisibility(View.VISIBLE);
                        }else {
                            nodatalay.setVisibility(View.VISIBLE);
                            recyc.setVisibility(View.GONE);
                        }
                        // A full page is taken as 25 items. With pageNo 2 and 50 items, 50 >= 50,
                        // so pageNo becomes 3 and load-more stays on. With 43 items load-more is
                        // switched off and pageNo stays at 2.
                        if (datas.size()>=pageNo*25){
                            pageNo++;
                            refreshLayout.setEnableLoadMore(true);
                        }else{
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }else {
                        // Reached when parsing yields null. A toast with the literal text is
                        // shown.
                        showToast("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Redraws whatever datas holds after the failure and stops both indicators.
                    serchMhAdapter.notifyDataSetChanged();
                    if (refreshLayout != null){
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The null check covers a callback that arrives after unbind has cleared the view
                // fields.
                if (refreshLayout != null){
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                showToast("加载失败");
            }
        });
    }
}
