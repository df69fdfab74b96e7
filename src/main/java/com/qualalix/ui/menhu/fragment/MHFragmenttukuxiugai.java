/*
 * Shows search results of type "gallery" as a two-column staggered grid, loaded page by page from
 * the server. getdatas requests page pageNo, using the static MenHuDetailsnewActivity.Fid and
 * MHSerchMainActivity.key. On page 1 it clears the list before appending, so a refresh replaces
 * the results. Pull-to-refresh and a successful return from the edit screen both reset pageNo to 1
 * and reload. The adapter's "more" footer fetches the next page. The datas list is filled
 * alongside the adapter, so click positions index both in the same order.
 */
package com.qualalix.ui.menhu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.menhu.BianJiYiXiangTuKuActivity;
import com.qualalix.ui.menhu.MHSerchMainActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.menhu.adapter.MenHuYiXiangfTuKuListAdapter;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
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

public class MHFragmenttukuxiugai extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;


    MenHuYiXiangfTuKuListAdapter adapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002 is the request code given only when the edit screen is started from bianji, so a
        // RESULT_OK here means an item may have changed and the list is reloaded from page one.
        if (requestCode == 10002) {
            if (resultCode == getActivity().RESULT_OK) {
                pageNo = 1;
                getdatas();
            }
        }

    }

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_serch;
    }

    @Override


    protected void trySetupData(Bundle savedInstanceState) {

        datas = new ArrayList<>();

        refreshLayout.setRefreshHeader(new ClassicsHeader(content));
        // Paging is handled by the adapter's "more" footer, so the refresh layout only does
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                getdatas();
            }
        });

        // The adapter gets widthPixels / 2 - 6 and 30% of widthPixels; with widthPixels 1080 these
        // are 534 and 324.
        adapter = new MenHuYiXiangfTuKuListAdapter(getActivity(), widthPixels / 2 - 6, (int) (widthPixels * 0.3));

        //item点击
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // position indexes datas, which holds the same items in the same order as the
                // adapter because getdatas adds to both together.
                intent.putExtra("id", "" + datas.get(position).getId());
                intent.putExtra("autherid", "" + datas.get(position).getAuthor_id());
                // imgAttr is expected to hold at least two values, read as "w" and "h"; fewer
                // would throw IndexOutOfBoundsException.
                intent.putExtra("w", "" + datas.get(position).getImgAttr().get(0));
                intent.putExtra("h", "" + datas.get(position).getImgAttr().get(1));
                intent.setClass(getActivity(), YiXiangTuKuDetailsActivity.class);
                startActivity(intent);
            }
        });


        adapter.setonitemlisner(new MenHuYiXiangfTuKuListAdapter.onitemlisner() {
            @Override
            public void bianji(int position, YiXiangTuKuListModle.DataBeanX.DataBean item) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + datas.get(position).getId());
                intent.putExtra("title", "" + datas.get(position).getTitle());
                intent.putExtra("tag", "" + datas.get(position).getTag());
                intent.putExtra("cate_id", "" + datas.get(position).getCate_id());

                intent.setClass(getActivity(), BianJiYiXiangTuKuActivity.class);
                // Starting with request code 10002 is what lets onActivityResult recognise this
                // screen's result and reload.
                startActivityForResult(intent, 10002);


            }
        });


        recyc.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        recyc.addItemDecoration(new SpaceItemDecoration(6, 2));
        recyc.setAdapter(adapter);

        adapter.setNoMore(R.layout.view_no_more);

        // onMoreShow runs when the footer comes into view and fetches pageNo, which the previous
        // successful load already advanced.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getdatas();
            }

            @Override
            public void onMoreClick() {

            }
        });


        getdatas();

    }

    private void getdatas() {
        // The call is asynchronous; Fid and key are read from the static fields at the moment each
        // page is requested.
        Http.request().gatewaySearchResults(MenHuDetailsnewActivity.Fid, MHSerchMainActivity.key, "gallery", pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    // Clearing happens before parsing, so on page 1 the old items are gone even if
                    // the parse below fails.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }

                    // Retrofit gives a null body for unsuccessful responses, so that case ends in
                    // the catch block below.
                    modle = JSON.parseObject(response.body().string(), YiXiangTuKuListModle.class);
                    if (modle != null) {

                        totalPage = modle.getData().getLast_page();

                        datas.addAll(modle.getData().getData());
                        adapter.addAll(modle.getData().getData());
                        if(refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                        // Empty-state visibility depends on all items loaded so far, not only this
                        // page.
                        if (datas.size() > 0) {
                            nodatalay.setVisibility(View.GONE);
                            recyc.setVisibility(View.VISIBLE);
                        } else {
                            nodatalay.setVisibility(View.VISIBLE);
                            recyc.setVisibility(View.GONE);
                        }

                        // For example, with last_page 3, loading page 3 leaves pageNo at 3 and
                        // stopMore shows the no-more footer instead of requesting again.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                        }
                    }
                    else {
                        showToast("null");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // pauseMore stops the footer from loading again automatically after a parse or
                    // read error.
                    adapter.pauseMore();
                    // The callback can arrive after the views were unbound, when unbind has set
                    // refreshLayout to null.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                adapter.pauseMore();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                showToast("加载失败");
            }
        });

    }

    /**
     * modle keeps the last parsed response; datas is created in trySetupData, before any request
     * is made.
     */
    YiXiangTuKuListModle modle;
    ArrayList<YiXiangTuKuListModle.DataBeanX.DataBean> datas;

}
