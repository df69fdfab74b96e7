/*
 * Shows tomorrow's paged list from timeLimitFreeList in a refreshable RecyclerView and lets a
 * logged-in user request a reminder for an item. trySetupData wires the refresh header, click
 * listeners and more-view, then requests the first page. getdata drops stale replies, clears the
 * rows on page 1, appends each page to both datas and the adapter, and advances pageNo until
 * last_page. A row tap opens a details activity chosen by item type. The adapter's own callback
 * instead sends a remindMessage request built from user values held statically on MainActivity.
 */
package com.qualalix.ui.xianshimianfei.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.xianshimianfei.adapter.XianshimianfeimingriAdapter;
import com.qualalix.ui.xianshimiaosha.modle.XianshimiaoshaModle;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;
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

public class Fragmentmfmryg extends BaseFragment {
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    XianshimianfeimingriAdapter adapter;
    /**
     * Mirrors the adapter's items so that onItemClick can look up a bean by position; both are
     * cleared and filled together.
     */
    ArrayList<XianshimiaoshaModle.DataBeanX.DataBean> datas;
    XianshimiaoshaModle modle;
    Dialog mDialog;

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_xianshimiaosha;
    }

    @Override
    protected void trySetupData(Bundle instanceState) {
        datas = new ArrayList<XianshimiaoshaModle.DataBeanX.DataBean>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Bottom load-more on the layout is disabled; the next pages come from the adapter's
        // more-view.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1 so the reply clears the list rather than appending a duplicate
                // first page.
                pageNo = 1;
                getdata();
            }
        });
        adapter = new XianshimianfeimingriAdapter(getActivity());
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Routing is by the type string; only the two listed types start an activity.
                if (datas.get(position).getType().equals("cloudClass")) {
                    Intent intent=new Intent();
                    intent.putExtra("id",""+datas.get(position).getWorks_id_crypt());
                    intent.setClass(getActivity(), YunkeDetailsActivity.class);
                    startActivity(intent);
                }else if (datas.get(position).getType().equals("cloudLibrary")){
                    Intent intent=new Intent();
                    intent.putExtra("id",""+datas.get(position).getWorks_id_crypt());
                    intent.setClass(getActivity(), YunkuDetailsActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The adapter's callback posts a reminder for the bean instead of opening its details.
        adapter.setonitemlisner(new XianshimianfeimingriAdapter.onitemlisner() {
            @Override
            public void masq(XianshimiaoshaModle.DataBeanX.DataBean bean) {
                // The request goes out only when MainActivity.token is non-empty; otherwise a
                // toast asks the user to log in.
                if (!MainActivity.token.equals("")) {
                    // The item is identified by its works name, sent with MainActivity.username
                    // and uuid.
                    Http.request().remindMessage("", bean.getWorks_name(), MainActivity.username, MainActivity.uuid).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                StateModle stateModle = JSON.parseObject(response.body().string(), StateModle.class);
                                if (stateModle != null) {
                                    // An error value of "0" counts as success. Any other value is
                                    // reported as a reminder that was already added.
                                    if (stateModle.getData().getError().equals("0")){
                                        showToast("添加提醒成功！");
                                    }else {
                                        showToast("您已添加提醒！");
                                    }
                                } else {
                                    showToast("null");
                                }
                            } catch (Exception e) {
                                // A body that cannot be read or parsed, or a reply with no data or
                                // error field, ends here with the failure toast.
                                e.printStackTrace();
                                showToast("添加提醒失败！");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            showToast("添加提醒失败！");
                        }
                    });
                } else {
                    showToast("请先登录！");
                }
            }

        });
        recyc.setHasFixedSize(true);
        recyc.setLayoutManager(new LinearLayoutManager(getContext()));
        recyc.setAdapter(adapter);
        // The first page is requested once the adapter is attached; later pages come from
        // onMoreShow.
        getdata();
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getdata();
            }

            @Override
            public void onMoreClick() {

            }
        });
    }

    /**
     * Fetches the page in pageNo and merges it. Example: with pageNo 1 and last_page 2, the first
     * reply clears the list, adds its rows and sets pageNo to 2. The next reply, for page 2, stops
     * the more-view because 2 < 2 is false.
     */
    private void getdata() {
        showLoading();
        // The request's page is remembered so that a reply arriving after a refresh can be
        // recognised.
        final int page = pageNo;
        Http.request().timeLimitFreeList("tomorrow",page).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dismissLoading();
                    // If pageNo changed while the request was in flight, for instance a refresh
                    // set it back to 1, the reply is discarded.
                    if (page != pageNo) {
                        return;
                    }
                    // Clearing the adapter and datas together keeps positions aligned for the
                    // click listener.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    modle = JSON.parseObject(response.body().string(), XianshimiaoshaModle.class);
                    if (modle != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // Only totalPage feeds the decision below; both values are overwritten by
                        // every reply.
                        totalPage = modle.getData().getLast_page();
                        pageSize = modle.getData().getPer_page();
                        datas.addAll(modle.getData().getData());
                        adapter.addAll(modle.getData().getData());
                        // Advancing after the rows are added leaves pageNo pointing at the page
                        // still to fetch.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                            // The no-more footer appears only when the list holds more than two
                            // items.
                            if (adapter.getCount() > 2)
                                adapter.setNoMore(R.layout.view_no_more);
                        }
                    }
                } catch (Exception e) {
                    // Failures leave pageNo unchanged, so the next more-view or refresh retries
                    // the same page.
                    e.printStackTrace();
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    showToast("加载失败");
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The loading view is dismissed and the refresh is ended so that neither stays on
                // screen after a network failure.
                dismissLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                showToast("加载失败");
            }
        });
    }
}
