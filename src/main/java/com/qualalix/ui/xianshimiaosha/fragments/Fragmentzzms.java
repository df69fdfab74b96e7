/*
 * Shows the paged list of today's flash-sale items in a pull-to-refresh RecyclerView and opens a
 * details screen when an item or its button is tapped. trySetupData first shows or hides the
 * tixing panel by the current hour, then wires up refresh, clicks and the adapter's more footer,
 * and loads the first page. getdata clears datas and the adapter when page one comes back, appends
 * each page to both, and advances pageNo until the server's last page. A response is used only if
 * pageNo still equals the page it asked for.
 */
package com.qualalix.ui.xianshimiaosha.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.xianshimiaosha.adpter.XianshimiaoshaAdapter;
import com.qualalix.ui.xianshimiaosha.modle.XianshimiaoshaModle;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;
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

public class Fragmentzzms extends BaseFragment {
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    XianshimiaoshaAdapter adapter;

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_xianshimiaosha;
    }

    /**
     * Every loaded item, kept in the same order as the adapter so a click position indexes it
     * directly.
     */
    ArrayList<XianshimiaoshaModle.DataBeanX.DataBean> datas;
    @BindView(R.id.tixing)
    LinearLayout tixing;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // 创建Time对象
        Time t = new Time();
        // Time.setToNow fills the fields from the current time in the device's time zone, with
        // hour running from 0 to 23. At 9:59 the tixing panel shows and at 10:00 it is hidden;
        // this is checked once per setup and not updated while the screen stays open.
        t.setToNow();
        int hour = t.hour; //获取当前的小时数
        L.e(hour + "");
        if (hour >= 10) {
            tixing.setVisibility(View.GONE);
        } else {
            tixing.setVisibility(View.VISIBLE);
        }
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // The layout's own load-more is off; further pages come from the adapter's more footer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting pageNo to 1 makes the next response clear the list. An answer still in
                // flight for a later page then fails the page check in getdata and is dropped.
                pageNo = 1;
                getdata();
            }
        });
        adapter = new XianshimiaoshaAdapter(getActivity());
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // cloudClass opens the class details and cloudLibrary opens the library details;
                // any other type ignores the click. "" + gives "null" for a null id.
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
        adapter.setonitemlisner(new XianshimiaoshaAdapter.onitemlisner() {
            @Override
            public void masq(XianshimiaoshaModle.DataBeanX.DataBean data) {
                // The button callback hands over the item itself, so no position lookup is needed;
                // it opens the same details screens as a row click.
                if (data.getType().equals("cloudClass")) {
                    Intent intent = new Intent();
                    intent.putExtra("id", "" + data.getWorks_id_crypt());
                    intent.setClass(getActivity(), YunkeDetailsActivity.class);
                    startActivity(intent);
                } else if (data.getType().equals("cloudLibrary")) {
                    Intent intent = new Intent();
                    intent.putExtra("id", "" + data.getWorks_id_crypt());
                    intent.setClass(getActivity(), YunkuDetailsActivity.class);
                    startActivity(intent);
                }
            }
        });
        recyc.setHasFixedSize(true);
        recyc.setLayoutManager(new LinearLayoutManager(getContext()));
        recyc.setAdapter(adapter);
        // Loads the first page; the footer attached next requests each later page when it scrolls
        // into view.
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


    XianshimiaoshaModle modle;

    private void getdata() {
        showLoading();
        // The requested page is captured so the callback can tell whether pageNo moved on while
        // the request was out, for example through a refresh.
        final int page = pageNo;
        Http.request().timeLimitSecKillingList("today", page).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Loading is dismissed before the page check, so a dropped stale response
                    // still hides the indicator.
                    dismissLoading();
                    if (page != pageNo) {
                        return;
                    }
                    modle = JSON.parseObject(response.body().string(), XianshimiaoshaModle.class);
                    // Clearing runs after parsing, so a failed page-one parse keeps the shown
                    // list.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    if (modle != null) {
                        if (refreshLayout.isRefreshing())
                            refreshLayout.finishRefresh();

                        // The server's last_page and per_page replace the shared paging fields on
                        // every accepted page.
                        totalPage = modle.getData().getLast_page();
                        pageSize = modle.getData().getPer_page();
                        datas.addAll(modle.getData().getData());
                        adapter.addAll(modle.getData().getData());
                        // With last_page 2, the page-1 answer moves pageNo to 2. The page-2 answer
                        // stops the more footer, and the no-more footer shows only when more than
                        // two items are listed.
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
                    if (refreshLayout.isRefreshing())
                        refreshLayout.finishRefresh();
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Unlike onResponse, a failure is not checked against the requested page, so it
                // always hides loading, stops the refresh and shows the failure toast.
                dismissLoading();
                if (refreshLayout.isRefreshing())
                    refreshLayout.finishRefresh();
                showToast("加载失败");
            }
        });
    }
}
