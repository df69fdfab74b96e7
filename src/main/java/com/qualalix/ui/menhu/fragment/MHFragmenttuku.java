/*
 * Shows the search results requested with the type "gallery" as a two-column staggered grid of
 * images, paged by pull-to-refresh and by the adapter's more footer. getdatas is the only loader:
 * it sends MenHuDetailsnewActivity.Fid, MHSerchMainActivity.key, "gallery" and the inherited
 * pageNo. Its callback resets or appends the items, toggles the empty view, and advances or stops
 * paging. Tapping an image opens YiXiangTuKuDetailsActivity with its id, author id and image size.
 * A RESULT_OK result for request code 10002 reloads from page 1, and any failure pauses the footer
 * and shows a toast.
 */
package com.qualalix.ui.menhu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.menhu.MHSerchMainActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
import com.qualalix.ui.yixiangtuku.adapter.YiXiangfTuKuListAdapter;
import com.qualalix.ui.yixiangtuku.modle.YiXiangTuKuListModle;
import com.qualalix.viewutils.SpaceItemDecoration;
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

public class MHFragmenttuku extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    YiXiangfTuKuListAdapter adapter;
    /**
     * Kept in the same order as the adapter's items so a tap's position can look up the id, author
     * and image size.
     */
    ArrayList<YiXiangTuKuListModle.DataBeanX.DataBean> datas;
    YiXiangTuKuListModle modle;

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_serch;
    }


    @Override
    protected void trySetupData(@Nullable Bundle savedInstanceState) {
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(content));
        // The layout's own load-more stays off; the adapter's more footer triggers the following
        // pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                getdatas();
            }
        });
        // Width is half the screen width minus 6 and height is 30% of the screen width; a
        // 1440-pixel-wide screen gives 714 by 432.
        adapter = new YiXiangfTuKuListAdapter(getActivity(), widthPixels / 2 - 6, (int) (widthPixels * 0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // Both ids are turned into strings with + "", so the receiving activity gets
                // string extras.
                intent.putExtra("id", datas.get(position).getId() + "");
                intent.putExtra("autherid", datas.get(position).getAuthor_id() + "");
                // Width and height are the first and second entries of getImgAttr, so an item
                // needs at least two entries or the click throws.
                intent.putExtra("w", datas.get(position).getImgAttr().get(0) + "");
                intent.putExtra("h", datas.get(position).getImgAttr().get(1) + "");
                intent.setClass(getActivity(), YiXiangTuKuDetailsActivity.class);
                startActivity(intent);

            }
        });
        recyc.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyc.addItemDecoration(new SpaceItemDecoration(6, 2));
        recyc.setAdapter(adapter);
        adapter.setNoMore(R.layout.view_no_more);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Requests the page that the last response advanced pageNo to.
                getdatas();
            }

            @Override
            public void onMoreClick() {

            }
        });
        getdatas();
    }


    private void getdatas() {
        // Retrofit delivers these callbacks on the main thread, so the adapter and views are
        // updated in place.
        Http.request().gatewaySearchResults(MenHuDetailsnewActivity.Fid,MHSerchMainActivity.key, "gallery", pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clearing waits for the page-1 response, so the old images remain until new
                    // data is ready.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    // A null body, as from an unsuccessful response, or unparseable text throws
                    // into the catch block below.
                    modle = JSON.parseObject(response.body().string(), YiXiangTuKuListModle.class);
                    if (modle != null) {
                        totalPage = modle.getData().getLast_page();
                        datas.addAll(modle.getData().getData());
                        adapter.addAll(modle.getData().getData());
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // Uses the accumulated count, so the empty view shows only when page 1
                        // came back empty.
                        if (datas.size() > 0) {
                            nodatalay.setVisibility(View.GONE);
                            recyc.setVisibility(View.VISIBLE);
                        } else {

                            nodatalay.setVisibility(View.VISIBLE);
                            recyc.setVisibility(View.GONE);
                        }
                        // With last_page 1, the first response calls stopMore at once and pageNo
                        // stays 1.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                        }

                    } else {

                        showToast("null");
                    }
                } catch (Exception e) {
                    // Body and parse errors end the refresh, pause the footer and show the same
                    // toast as onFailure.
                    e.printStackTrace();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    // Pausing rather than stopping leaves paging unfinished, so pageNo still
                    // points at the page that failed.
                    adapter.pauseMore();
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Null-checked because the bound view may already be cleared when a late callback
                // arrives.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                adapter.pauseMore();
                showToast("加载失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10002 with RESULT_OK triggers a reload; other results are ignored.
        if (requestCode == 10002) {
            if (resultCode == getActivity().RESULT_OK) {
                // Back to page 1 so the response replaces the grid instead of appending to it.
                pageNo=1;
                getdatas();
            }
        }
    }
}
