/*
 * Loads the user's fans of the "common" kind page by page into a RecyclerView inside a
 * SmartRefreshLayout. It reuses FragmentRuZhuFenSi's layout with a different title and no
 * follow-all button. trySetupData sets the title, hides the add view, wires refresh and load-more,
 * attaches a PuTongFenSiAdapter with no row callbacks and requests the first page. getdatas drives
 * paging through pageNo and pageSize inherited from BaseFragment: refresh resets pageNo to 1 and a
 * full page advances it. An error code of 10000 clears MainActivity.token and opens LoginActivity
 * only while WoDeFenSiActivity.showt is still 0.
 */
package com.qualalix.ui.personal.wodefensi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.wodefensi.WoDeFenSiActivity;
import com.qualalix.ui.personal.wodefensi.adapter.PuTongFenSiAdapter;
import com.qualalix.ui.personal.wodefensi.modle.PuTonFenSiModle;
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
 * Bound fields are set by FragmentTuTongFenSi_ViewBinding and cleared by its unbind, which is why
 * the reply callbacks test refreshLayout for null.
 */
public class FragmentTuTongFenSi extends BaseFragment {

    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.name_scj)
    TextView nameScj;
    @BindView(R.id.namber_scj)
    TextView namberScj;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    PuTonFenSiModle puTonFenSiModle;
    PuTongFenSiAdapter adapter;
    ArrayList<PuTonFenSiModle.DataBeanX.DataBean> datas;
    /**
     * True until the first reply reaches onResponse; only that first load shows the blocking
     * loader.
     */
    boolean isfirst=true;
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        nameScj.setText("全部普通粉丝");
        // This list has no follow-all action, so the shared layout's button is hidden.
        add.setVisibility(View.GONE);
        datas=new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(content));
        refreshLayout.setRefreshFooter(new ClassicsFooter(content));
        // Load-more uses the pageNo already advanced after the last full page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1 so the reply clears datas before appending.
                pageNo=1;
                getdatas();
            }
        });
        // This fragment gives the adapter no row callbacks.
        adapter = new PuTongFenSiAdapter(getActivity());
        adapter.setDatas(datas);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc.setAdapter(adapter);
        // First load, with the loader shown since isfirst is true.
        getdatas();
    }

    /**
     * Same flow as the "join" fragment's loader but for the "common" list: clear on page 1, parse,
     * handle code 10000, append rows, then decide on load-more.
     */
    private void getdatas() {
        if(isfirst){
            showLoading();
        }
        Http.request().getFansList(MainActivity.token,"common",pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clearing here keeps old rows visible until page 1 returns; it comes before
                    // parsing, so an unreadable refresh reply leaves the list empty.
                    if(pageNo==1){
                        datas.clear();
                    }
                    // Dismissed before parsing so the loader closes even if parsing throws.
                    if(isfirst){
                        dismissLoading();
                        isfirst=false;
                    }

                    puTonFenSiModle=JSON.parseObject(response.body().string(),PuTonFenSiModle.class);
                    if(puTonFenSiModle!=null){
                        // The error field is a string and is checked for null before the
                        // comparison with "10000".
                        if(puTonFenSiModle.getData().getError()!=null&&puTonFenSiModle.getData().getError().equals("10000")){
                            // only the first fragment to notice the expired login redirects
                            if(WoDeFenSiActivity.showt==0) {
                                showToast("登录失效，请重新登录！");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                MainActivity.token = "";
                                WoDeFenSiActivity.showt++;
                            }

                            // Either animation may be running, so both are ended.
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            return;
                        }
                        // The total comes from the server and covers pages not yet loaded.
                        namberScj.setText(puTonFenSiModle.getData().getTotal()+"");
                        totalPage=puTonFenSiModle.getData().getLast_page();
                        pageSize=puTonFenSiModle.getData().getPer_page();
                        for (PuTonFenSiModle.DataBeanX.DataBean bean : puTonFenSiModle.getData().getData()) {
                            datas.add(bean);
                        }

                        adapter.notifyDataSetChanged();
                        if (refreshLayout.isLoading())
                            refreshLayout.finishLoadMore();
                        if (refreshLayout.isRefreshing())
                            refreshLayout.finishRefresh();
                        // Example with pageSize 20: page 1 with 20 rows gives 20 >= 20, so pageNo
                        // becomes 2 and load-more stays on. Page 2 with 7 rows gives 27 < 40, so
                        // load-more turns off.
                        if (datas.size() >= pageNo * pageSize) {
                            pageNo++;
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }

                    }else{
                        // A null parse result only shows a toast.
                        showToast("null");
                    }

                } catch (Exception e) {
                    // Reading, parsing or a missing field ends here; the list is redrawn with
                    // whatever datas holds.
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    // refreshLayout is null once the view is gone (the screen was left).
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (refreshLayout == null) {
                    // The view is gone (screen left); onDestroyView already closed the dialog.
                    return;
                }
                // A failed first load leaves isfirst true, so the next try shows the loader again.
                if(isfirst){
                    dismissLoading();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }


    @Override
    protected int getLayoutResources() {
        // Same layout as FragmentRuZhuFenSi; the title and add button are adjusted in
        // trySetupData.
        return R.layout.fragment_ruzhufensi;
    }


}
