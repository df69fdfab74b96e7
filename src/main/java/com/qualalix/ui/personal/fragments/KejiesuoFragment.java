/*
 * Shows a paged list of courses that can be unlocked, and opens a course's details when its row is
 * tapped. trySetupData wires up pull-to-refresh, the adapter's more footer and the click handler,
 * then loads the first page. Refresh and footer both go through getdata, which fetches page
 * pageNo. The paging counters pageNo, totalPage and pageSize come from BaseFragment, and datas is
 * kept beside the adapter's rows so that a click position can be looked up in it.
 */
package com.qualalix.ui.personal.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.personal.adapter.KejiesuoAdapter;
import com.qualalix.ui.personal.modle.KejiesuoModle;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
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

/**
 * 可解锁课程: the courses that can be unlocked by inviting friends, paged through the adapter's
 * more footer. A row opens the course details by its id.
 */
public class KejiesuoFragment extends BaseFragment {
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    KejiesuoAdapter adapter;
    KejiesuoModle kejiesuoModle;
    /**
     * Kept in step with the adapter: both are emptied on page 1 and given the same rows, so an
     * adapter position picks out the same course here.
     */
    ArrayList<KejiesuoModle.DataBeanX.DataBean> datas = new ArrayList<>();

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_kejiesuo;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Paging goes through the adapter's more footer, so the layout only pulls to refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(content));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Goes back to page 1, so the response handler empties the list before it adds the
                // fresh rows.
                pageNo = 1;
                getdata();
            }
        });

        adapter = new KejiesuoAdapter(getActivity());
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The course id is a String in KejiesuoModle, so it is passed as a String extra
                // under "id".
                intent.putExtra("id", datas.get(position).getId());
                intent.setClass(getActivity(), YunkeDetailsActivity.class);
                startActivity(intent);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Runs when the footer comes into view. The previous response has already advanced
                // pageNo, so this call asks for the next page.
                getdata();
            }

            @Override
            public void onMoreClick() {

            }
        });
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc.setAdapter(adapter);
        getdata();
    }

    //请求接口
    private void getdata() {
        showLoading();
        Http.request().unlockClass(pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dismissLoading();
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    // Page 1 replaces the list. This step runs before the body is parsed, so a
                    // page-1 reply that fails to parse leaves the list empty.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    kejiesuoModle = JSON.parseObject(response.body().string(), KejiesuoModle.class);
                    if (kejiesuoModle != null) {
                        // getData() is used without a check, so a body without data throws into
                        // the catch, which pauses the footer and shows a toast.
                        totalPage = kejiesuoModle.getData().getLast_page();
                        pageSize = kejiesuoModle.getData().getPer_page();
                        datas.addAll(kejiesuoModle.getData().getData());
                        adapter.addAll(kejiesuoModle.getData().getData());
                        // Example: with last_page 3, the responses for pages 1 and 2 move pageNo
                        // to 2 and then 3. The response for page 3 takes the else branch and stops
                        // the footer.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                            // A non-empty list and an empty result each get their own no-more
                            // layout.
                            if (adapter.getCount() > 0) {
                                adapter.setNoMore(R.layout.view_no_more2);
                            } else {
                                adapter.setNoMore(R.layout.view_no_more3);
                            }
                        }
                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // pageNo is left as it was, so the next getdata call asks for the same page
                    // again.
                    adapter.pauseMore();
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                adapter.pauseMore();
                showToast("加载失败");
            }
        });
    }
}
