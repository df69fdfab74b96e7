/*
 * Loads today's paged list from timeLimitFreeList into a RecyclerView, with pull-to-refresh and a
 * scroll-triggered more-view, and opens a details screen when a row is tapped. trySetupData sets
 * the hint bar, refresh header, adapter listeners and list, then calls getdata for the first page.
 * Pull-to-refresh resets pageNo to 1, and the more-view calls getdata again for the next page.
 * getdata captures pageNo and drops replies whose page has changed. On page 1 it clears the old
 * rows, then appends the new rows to both datas and the adapter, and finally either advances
 * pageNo or stops more-loading.
 */
package com.qualalix.ui.xianshimianfei.fragments;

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
import com.qualalix.ui.xianshimianfei.adapter.XianshimianfeiAdapter;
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

public class Fragmentjsmf extends BaseFragment {
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    XianshimianfeiAdapter adapter;
    /**
     * Kept in step with the adapter: both are cleared on page 1 and both receive the same rows, so
     * a click position picks out the same bean in each.
     */
    ArrayList<XianshimiaoshaModle.DataBeanX.DataBean> datas;
    /**
     * Holds the most recently parsed reply and is overwritten by each one that parses.
     */
    XianshimiaoshaModle modle;
    @BindView(R.id.tixing)
    LinearLayout tixing;

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_xianshimiaosha;
    }

    @Override
    protected void trySetupData(Bundle instanceState) {
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int hour = t.hour; // 0-23
        L.e(hour+"");
        // hour is local 0-23. At 9:59 hour is 9 and the bar is shown; from 10:00 on it is hidden.
        // The check runs only when data is set up, not again while the fragment stays open.
        if (hour>=10){
            tixing.setVisibility(View.GONE);
        }else {
            tixing.setVisibility(View.VISIBLE);
        }
        datas = new ArrayList<XianshimiaoshaModle.DataBeanX.DataBean>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // The layout's own bottom load-more is off; paging goes through the adapter's more-view
        // registered below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 before fetching makes the reply handler clear the old rows
                // instead of appending to them.
                pageNo = 1;
               getdata();
            }
        });
        adapter = new XianshimianfeiAdapter(getActivity());
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only "cloudClass" and "cloudLibrary" open a screen; a tap on any other type does
                // nothing.
                if (datas.get(position).getType().equals("cloudClass")) {
                    Intent intent=new Intent();
                    // Concatenation stores the id as a String extra under the key "id".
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
        // The adapter's own callback passes the bean rather than a position and routes by type
        // just as a row tap does.
        adapter.setonitemlisner(new XianshimianfeiAdapter.onitemlisner() {
            @Override
            public void masq(XianshimiaoshaModle.DataBeanX.DataBean bean) {
                if (bean.getType().equals("cloudClass")) {
                    Intent intent=new Intent();
                    intent.putExtra("id",""+bean.getWorks_id_crypt());
                    intent.setClass(getActivity(), YunkeDetailsActivity.class);
                    startActivity(intent);
                }else if (bean.getType().equals("cloudLibrary")){
                    Intent intent=new Intent();
                    intent.putExtra("id",""+bean.getWorks_id_crypt());
                    intent.setClass(getActivity(), YunkuDetailsActivity.class);
                    startActivity(intent);

                }
            }
        });
        recyc.setHasFixedSize(true);
        recyc.setLayoutManager(new LinearLayoutManager(getContext()));
        recyc.setAdapter(adapter);
        getdata();
        // onMoreShow requests the page that pageNo now names, which the previous reply has already
        // advanced.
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
     * Fetches the page held in pageNo and merges it into the list. Example: with pageNo 1 and
     * last_page 3, the first reply clears the list, adds its rows and sets pageNo to 2. The
     * more-view then asks for 2, then 3, and the reply for page 3 calls stopMore because 3 < 3 is
     * false.
     */
    private void getdata() {
        showLoading();
        // The page is captured at request time so that the reply can be compared with pageNo
        // afterwards.
        final int page = pageNo;
        Http.request().timeLimitFreeList("today",page).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dismissLoading();
                    // A stale reply is dropped. For example, if a refresh resets pageNo to 1 while
                    // page 2 is in flight, the page 2 reply is ignored.
                    if (page != pageNo) {
                        return;
                    }
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    // The body is read once; a null body or JSON that does not parse throws into
                    // the catch below.
                    modle = JSON.parseObject(response.body().string(), XianshimiaoshaModle.class);
                    if (modle != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // totalPage and pageSize are reset from every reply; here only totalPage
                        // decides whether paging continues.
                        totalPage = modle.getData().getLast_page();
                        pageSize = modle.getData().getPer_page();
                        datas.addAll(modle.getData().getData());
                        adapter.addAll(modle.getData().getData());
                        // pageNo is advanced only after a page is added, so it always names the
                        // next page to request.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                            // The no-more footer is added only when more than two items are
                            // listed.
                            if (adapter.getCount() > 2)
                                adapter.setNoMore(R.layout.view_no_more);
                        }

                    }
                } catch (Exception e) {
                    // On a parse or adapter error the refresh animation ends and a failure toast
                    // is shown. pageNo is left as it was, so the same page is requested next.
                    e.printStackTrace();
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    showToast("加载失败");
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the loading view is dismissed before the refresh ends;
                // pageNo is unchanged, so a retry asks for the same page.
                dismissLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                showToast("加载失败");
            }
        });
    }
}
