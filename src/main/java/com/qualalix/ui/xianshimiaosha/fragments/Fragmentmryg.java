/*
 * Shows the paged list of tomorrow's flash-sale items in a pull-to-refresh RecyclerView and lets a
 * logged-in user ask for a reminder on an item. trySetupData wires up the refresh header, item
 * clicks, the remind button and the adapter's more footer, then calls getdata for the first page.
 * Later calls to getdata come from a refresh or from the footer showing. getdata keeps datas and
 * the adapter in step: it clears both on page one, appends each page to both, and advances pageNo
 * until the server's last page. loadGeneration ties each request to the refresh it belongs to, so
 * answers sent before a refresh are dropped.
 */
package com.qualalix.ui.xianshimiaosha.fragments;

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
import com.qualalix.ui.xianshimiaosha.adpter.XianshimiaoshamingriAdapter;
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

public class Fragmentmryg extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    /**
     * Holds the same items as datas in the same order, so a click position from the adapter
     * indexes datas directly.
     */
    XianshimiaoshamingriAdapter adapter;

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_xianshimiaosha;
    }

    /**
     * Every loaded item, used to look up the clicked item by position; getdata clears and fills it
     * together with the adapter.
     */
    ArrayList<XianshimiaoshaModle.DataBeanX.DataBean> datas;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

        datas = new ArrayList<>();

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // The layout's own load-more is off because paging runs through the adapter's more footer
        // attached below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page one makes the next response clear the list before adding.
                // Responses to requests sent before the refresh are ignored.
                loadGeneration++;
                pageNo = 1;
                getdata();
            }
        });
        adapter = new XianshimiaoshamingriAdapter(getActivity());
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only two item types open a details screen: cloudClass opens the class details
                // and cloudLibrary opens the library details, while any other type ignores the
                // click. The "" + turns the id into a String, giving "null" when the id is null.
                if (datas.get(position).getType().equals("cloudClass")) {
                    Intent intent = new Intent();
                    intent.putExtra("id", "" + datas.get(position).getWorks_id_crypt());
                    intent.setClass(getActivity(), YunkeDetailsActivity.class);
                    startActivity(intent);
                } else if (datas.get(position).getType().equals("cloudLibrary")) {
                    Intent intent = new Intent();
                    intent.putExtra("id", "" + datas.get(position).getWorks_id_crypt());
                    intent.setClass(getActivity(), YunkuDetailsActivity.class);
                    startActivity(intent);
                }
            }
        });
        adapter.setonitemlisner(new XianshimiaoshamingriAdapter.onitemlisner() {
            @Override
            public void masq(XianshimiaoshaModle.DataBeanX.DataBean data) {
                // An empty token counts as logged out, so the user is asked to log in and no
                // request is sent.
                if (!(MainActivity.token.equals(""))){
                    Http.request().remindMessage("", data.getWorks_name(),MainActivity.username,MainActivity.uuid).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // The body is read as text and parsed into a StateModle. An error
                                // code of "0" means the reminder was added, any other code is
                                // shown as already added, and a read or parse exception is
                                // reported as a failed add.
                                StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                                if (modle != null) {
                                    if (modle.getData().getError().equals("0")){
                                        showToast("添加提醒成功！");
                                    }else {
                                        showToast("您已添加提醒！");
                                    }
                                } else {
                                    showToast("null");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("添加提醒失败！");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            showToast("添加提醒失败！");
                        }
                    });
                }else {
                    showToast("请先登录！");
                }

            }
        });
        recyc.setHasFixedSize(true);
        recyc.setLayoutManager(new LinearLayoutManager(getContext()));
        recyc.setAdapter(adapter);
        // Loads the first page; after that, the footer attached next loads each further page
        // through onMoreShow whenever it comes into view.
        getdata();
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Requests the page now held in pageNo, which getdata already advanced when the
                // previous page arrived.
                getdata();
            }

            @Override
            public void onMoreClick() {

            }
        });
    }


    XianshimiaoshaModle modle;

    Dialog mDialog;

    /**
     * Counts refreshes; getdata captures the value when a request is sent and ignores the answer
     * if a refresh has happened since.
     */
    private int loadGeneration;

    private void getdata() {
        showLoading();
        final int generation = loadGeneration;
        Http.request().timeLimitSecKillingList("tomorrow", pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // For example, a page-3 request sent at generation 0 whose answer arrives after a
                // pull-to-refresh (generation 1) returns here, so old rows are not appended to the
                // new page-one list.
                if (generation != loadGeneration) {
                    return;
                }
                try {
                    dismissLoading();
                    // On page one, the adapter and datas are emptied before the body is parsed, so
                    // if parsing throws, the list stays empty and only the failure toast shows.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    modle = JSON.parseObject(response.body().string(), XianshimiaoshaModle.class);
                    if (modle != null) {
                        if (refreshLayout.isRefreshing())
                            refreshLayout.finishRefresh();

                        // last_page and per_page from the response update the shared paging fields
                        // before the items are appended.
                        totalPage = modle.getData().getLast_page();
                        pageSize = modle.getData().getPer_page();
                        datas.addAll(modle.getData().getData());
                        adapter.addAll(modle.getData().getData());
                        // With last_page 3, the answers for pages 1 and 2 raise pageNo to 2 and
                        // then 3. The page-3 answer stops the more footer instead, and the no-more
                        // footer appears only when more than two items are listed.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {

                            adapter.stopMore();
                            if (adapter.getCount() > 2) {
                                adapter.setNoMore(R.layout.view_no_more);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from reading, parsing or the nested getters ends here; the
                    // refresh animation is stopped so the header does not stay open.
                    if (refreshLayout.isRefreshing())
                        refreshLayout.finishRefresh();
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The same generation check as in onResponse: a failure from before a refresh
                // leaves the screen untouched.
                if (generation != loadGeneration) {
                    return;
                }
                dismissLoading();
                if (refreshLayout.isRefreshing())
                    refreshLayout.finishRefresh();
                showToast("加载失败");
            }
        });
    }
}
