/*
 * Shows search results of category "24" for the current search key in a two-column grid, paging
 * with pull-to-refresh and pull-up load-more on the refresh layout. trySetupData wires the
 * listeners, hands datas to the adapter and issues the first request. getdatas fetches page
 * pageNo, and each reply appends to datas and then notifies the adapter. Load-more stays enabled
 * only while the loaded count fills every page requested so far, and a tap opens the tapped item's
 * detail screen.
 */
package com.qualalix.ui.serch.fragments;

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
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.serch.SerchMainActivity;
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

public class FragmentWenz extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    SerchWzAdapter serchWzAdapter;
    SerchYkModle serchYkModle;
    /**
     * datas is the list handed to the adapter; each reply changes it and then notifies the
     * adapter.
     */
    ArrayList<SerchYkModle.DataBeanX.DataBean> datas;


    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_serch;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        datas=new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(content));
        refreshLayout.setRefreshFooter(new ClassicsFooter(content));;
        // Load-more leaves pageNo alone, because the previous reply already advanced it to the
        // next page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so the next reply clears datas first.
                pageNo=1;
                getdatas();
            }
        });
        // Passes half the screen width minus 6 and 30% of the screen width as the adapter's sizing
        // values.
        serchWzAdapter=new SerchWzAdapter(getActivity(),widthPixels/2-6,(int)(widthPixels*0.3));
        serchWzAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SerchYkModle.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int RealPosition, SerchYkModle.DataBeanX.DataBean data) {
                Intent intent=new Intent();
                // The item's own id is passed rather than looked up by position, so clicks do not
                // depend on datas.
                intent.putExtra("id",data.getId());
                intent.setClass(getActivity(), WenZhangDetailsActivity.class);
                startActivity(intent);
            }
        });
        // Set once; later replies change this same datas list and then call notifyDataSetChanged.
        serchWzAdapter.setDatas(datas);
        recyc.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyc.addItemDecoration(new SpaceItemDecoration(6,6));
        recyc.setAdapter(serchWzAdapter);
     getdatas();
    }

    private void getdatas() {
        // Sends the token and search key with category "24". No page is captured, so each reply is
        // applied against whatever pageNo holds when it arrives.
        Http.request().getResultByCate(MainActivity.token,SerchMainActivity.key,"24",pageNo)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A null refreshLayout means the bindings were cleared, and the reply is
                        // dropped.
                        if (refreshLayout==null){
                            return;
                        }
                        try {
                            // Page 1 replaces the list instead of appending to it.
                            if (pageNo==1){
                                datas.clear();
                            }
                            serchYkModle=JSON.parseObject(response.body().string(),SerchYkModle.class);
                            if (serchYkModle!=null){
                                totalPage=serchYkModle.getData().getLast_page();
                                datas.addAll(serchYkModle.getData().getData());
                                serchWzAdapter.notifyDataSetChanged();
                                if (refreshLayout.isLoading()){
                                    refreshLayout.finishLoadMore();
                                }
                                if (refreshLayout.isRefreshing()){
                                    refreshLayout.finishRefresh();
                                }

                                if (datas.size()>0){
                                    nodatalay.setVisibility(View.GONE);
                                    recyc.setVisibility(View.VISIBLE);
                                }else{
                                    nodatalay.setVisibility(View.VISIBLE);
                                    recyc.setVisibility(View.GONE);
                                }

                                // a full page of 25 means more may follow
                                if (datas.size()>=(pageNo*25)){
                                    // After page 2, a list of 50 meets 2*25, so pageNo becomes 3
                                    // and load-more stays on. A second page of 10 gives 35, below
                                    // 50, and load-more is turned off.
                                    pageNo++;
                                    refreshLayout.setEnableLoadMore(true);
                                }else{
                                    refreshLayout.setEnableLoadMore(false);
                                }

                            }else{
                                showToast("null");
                            }

                        } catch (Exception e) {
                            // A missing body or unparsable JSON still stops both indicators. The
                            // notify shows the list as it stands, including one just cleared for
                            // page 1.
                            e.printStackTrace();
                            serchWzAdapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Nothing is touched after unbinding; otherwise both indicators stop, and
                        // no message is shown.
                        if (refreshLayout==null){
                            return;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();

                    }
                });
    }
}
