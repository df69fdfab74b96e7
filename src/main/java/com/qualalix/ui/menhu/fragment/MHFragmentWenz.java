/*
 * Lists article search results in a two-column grid with pull-to-refresh and load-more paging.
 * trySetupData sets up the SmartRefreshLayout header, footer and listeners, builds a
 * SerchWzAdapter over datas and requests the first page. Tapping an item opens
 * WenZhangDetailsActivity with the item id. getdatas sends the search key with
 * MenHuDetailsnewActivity.Fid and type "24" for the current pageNo. Its callback replaces the list
 * for page 1 or appends to it otherwise. It then toggles the empty view and decides whether more
 * pages may be loaded. pageNo is the paging state shared by the listeners and the callback.
 */
package com.qualalix.ui.menhu.fragment;

import android.content.Intent;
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
import com.qualalix.ui.menhu.MHSerchMainActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.serch.adapter.SerchWzAdapter;
import com.qualalix.ui.serch.modle.SerchYkModle;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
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

public class MHFragmentWenz extends BaseFragment {
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    SerchWzAdapter serchWzAdapter;
    /**
     * Created once in trySetupData and handed to the adapter. Afterwards it is only cleared or
     * appended to, so every response lands in the same list.
     */
    ArrayList<SerchYkModle.DataBeanX.DataBean> datas;
    SerchYkModle serchYkModle;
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
                // Requests the current pageNo, which a full previous response has already
                // advanced.
                getdatas();
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1 so the callback clears datas instead of appending.
                pageNo = 1;
                getdatas();
            }
        });
        // Cells are half the screen wide minus 6 and 30% of the screen wide in height. For
        // example, widthPixels 720 gives 354 by 216.
        serchWzAdapter = new SerchWzAdapter(getActivity(),widthPixels/2-6,(int)((widthPixels)*0.3));
        serchWzAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SerchYkModle.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int position, SerchYkModle.DataBeanX.DataBean data) {
                // The detail screen reads the article through the "id" extra, taken from the
                // tapped item.
                Intent intent = new Intent();
                intent.putExtra("id", data.getId());
                intent.setClass(getActivity(), WenZhangDetailsActivity.class);
                startActivity(intent);
            }
        });
        serchWzAdapter.setDatas(datas);
        recyc.setLayoutManager( new GridLayoutManager(getActivity(), 2));
        recyc.addItemDecoration(new SpaceItemDecoration(6,6));
        recyc.setAdapter(serchWzAdapter);
        getdatas();
    }

    private void getdatas() {
        // Unlike the portal search, this call sends MenHuDetailsnewActivity.Fid as its first
        // argument and "24" as the type.
        Http.request().gatewaySearchResults(MenHuDetailsnewActivity.Fid, MHSerchMainActivity.key, "24", pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clearing before parsing means a page-1 response that fails to parse leaves
                    // the grid empty.
                    if (pageNo == 1){
                        datas.clear();
                    }
                    // When the HTTP status is unsuccessful, body() is null. The exception that
                    // follows goes to the catch block below.
                    serchYkModle = JSON.parseObject(response.body().string(), SerchYkModle.class);
                    if (serchYkModle != null){
                        // last_page is kept in totalPage. The next-page decision below is based on
                        // the item count.
                        totalPage = serchYkModle.getData().getLast_page();
                        datas.addAll(serchYkModle.getData().getData());
                        serchWzAdapter.notifyDataSetChanged();
                        // Each indicator is stopped only if it is the one running.
                        if (refreshLayout.isLoading()){
                            refreshLayout.finishLoadMore();
                        }
                        if (refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                        // An empty result hides the grid and shows nodatalay in its place.
                        if (datas.size()>0){
                            nodatalay.setVisibility(View.GONE);
                            recyc.setVisibility(View.VISIBLE);
                        }else {
                            nodatalay.setVisibility(View.VISIBLE);
                            recyc.setVisibility(View.GONE);
                        }
                        // A full page is assumed to hold 25 items. After page 1 with 25 items, 25
                        // >= 25, so pageNo becomes 2 and load-more stays on. With 18 items
                        // load-more is switched off.
                        if (datas.size()>=pageNo*25){
                            pageNo++;
                            refreshLayout.setEnableLoadMore(true);
                        }else{
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }else {
                        // Shown when parsing returns null. The list keeps whatever it held before.
                        showToast("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Redraws the current list and stops both indicators, so the spinners do not
                    // keep running after an exception.
                    serchWzAdapter.notifyDataSetChanged();
                    if (refreshLayout != null){
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // refreshLayout is null once unbind has run, so a late failure only skips the
                // indicator calls.
                if (refreshLayout != null){
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                showToast("加载失败");
            }
        });
    }
}
