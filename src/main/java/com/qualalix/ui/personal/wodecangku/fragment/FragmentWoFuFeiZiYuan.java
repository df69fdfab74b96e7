/*
 * Shows a paged list of paid items requested with type "7" and opens YunkuDetailsActivity with the
 * tapped item's pid. trySetupData builds the list, wires pull-to-refresh and load-more to
 * getdatas, and makes the first request. Each response appends one page to datas, which the
 * adapter reads by reference. The paging fields pageNo, pageSize and totalPage are inherited from
 * BaseFragment. isfirst limits the loading dialog to the first request. An error code of "10000"
 * clears the token and opens LoginActivity, guarded by the activity's static showt, which the
 * sibling tab also checks.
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
import com.qualalix.ui.yunku.YunkuDetailsActivity;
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
 * 我的付费资源
 */
public class FragmentWoFuFeiZiYuan extends BaseFragment {
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Handed to the adapter through setDatas, so changes here show up after notifyDataSetChanged.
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
        // Created before the adapter so that setDatas receives the list that responses later fill.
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
                // Going back to page 1 makes the response handler replace the rows instead of
                // appending to them.
                pageNo = 1;
                getdatas();
            }
        });
        //点击事件
        adapter=new WoDeZanShanAdapter(getActivity(),widthPixels-30,(int) ((widthPixels)*0.6));
        // Each tap passes the item's pid as a string extra named "id" to the details screen.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<WoDeZanShanModle.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int i, WoDeZanShanModle.DataBeanX.DataBean o) {
                Intent intent=new Intent();
                intent.putExtra("id",o.getPid()+"");
                intent.setClass(getActivity(),YunkuDetailsActivity.class);
                startActivity(intent);
            }
        });

        adapter.setDatas(datas);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc.setAdapter(adapter);
        getdatas();
    }

    private void getdatas() {
        // Only the first request blocks with a dialog; refresh and load-more use the layout's own
        // indicators.
        if (isfirst){     showLoading();}
        // Type "7" selects this tab's list. Retrofit on Android runs the callbacks on the main
        // thread, where views and datas are updated.
        Http.request().Appreciateindex(MainActivity.token,"7",pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clearing on arrival keeps the old rows visible until the replacement page is
                    // ready.
                    if (pageNo==1){
                        datas.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (isfirst){  dismissLoading(); isfirst=false;}
                    // A non-2xx reply has a null body, so it throws here and is handled by the
                    // catch block.
                    zanShanModle= JSON.parseObject(response.body().string(),WoDeZanShanModle.class);
                    if (zanShanModle!=null) {
                        // Code "10000" opens LoginActivity and empties the token only while showt
                        // is 0, so the two tabs together prompt once.
                        if ( zanShanModle.getData().getError()!=null &&zanShanModle.getData().getError().equals("10000")){
                            if (WoDeCangKuActivity.showt==0){showToast("登录失效，请重新登录！");
                                startActivity(new Intent(getActivity(),LoginActivity.class));
                                MainActivity.token="";
                                WoDeCangKuActivity.showt=WoDeCangKuActivity.showt+1;}
                            // Both indicators are ended directly, without checking which one
                            // started this request.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // Paging limits come from the reply itself, so per_page may differ between
                        // requests.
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
                        // For example, on page 3 with per_page 10, 30 rows move pageNo to 4 and
                        // keep load-more on, while 25 rows mean the last page was short and
                        // load-more is turned off.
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
                    e.printStackTrace();
                    // Closes the dialog when the failure came before isfirst was cleared above.
                    if (isfirst){  dismissLoading();}
                    // refreshLayout is null once the view is gone (ButterKnife unbinds it).
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // isfirst is not cleared on failure, so a retry shows the loading dialog again.
                if (isfirst){  dismissLoading();}
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                showToast("网络连接失败，请稍后重试");
            }
        });
    }
}
