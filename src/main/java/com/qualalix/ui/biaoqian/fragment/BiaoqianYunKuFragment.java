/*
 * Fetches a tag's items page by page and shows them as one-column cards whose pictures follow each
 * cover's proportions. trySetupData reads the tag id, builds the adapter from the screen width,
 * installs the click handler, requests the first page, and hooks the more footer so onMoreShow
 * requests the next one. Each response goes into datas and into the adapter, sets totalPage and
 * pageSize, and then either increments pageNo or closes paging. pageNo, totalPage, pageSize,
 * widthPixels and the loading calls are not declared here, so they come from BaseFragment.
 */
package com.qualalix.ui.biaoqian.fragment;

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
import com.qualalix.ui.biaoqian.adapte.BiaoqianYunKuAdapter;
import com.qualalix.ui.biaoqian.adapte.BiaoqianYunkuModle;
import com.qualalix.ui.yunku.YunkuDetailsActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseFragment;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists works for the tag tid one page at a time, with pictures scaled to each cover's aspect
 * ratio.
 */
public class BiaoqianYunKuFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;

    /**
     * Filled from the arguments in trySetupData and sent with every request.
     */
    String tid = "";
    private BiaoqianYunKuAdapter adapter;
    /**
     * Mirrors the adapter's items in the same order, since each page is appended to both. The
     * click handler picks the item by position from here.
     */
    ArrayList<BiaoqianYunkuModle.DataBeanX.DataBean> datas = new ArrayList<>();

    /**
     * tid goes into the arguments Bundle, so Android can restore it when it recreates the
     * fragment.
     */
    public static BiaoqianYunKuFragment newInstance(String tid){
        Bundle args = new Bundle();
        // The key "cid" has to match the one read in trySetupData.
        args.putString("cid", tid);

        BiaoqianYunKuFragment fragment = new BiaoqianYunKuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_menhu_article;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

        tid = getArguments().getString("cid");

        // Example: with widthPixels at 1080, pictures are scaled to an itemWidth of 1020 px, and
        // the third argument comes to 1080 * 0.3 = 324.
        adapter = new BiaoqianYunKuAdapter(getActivity(),widthPixels-60,(int)(widthPixels *0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("id", datas.get(position).getId());
                // YunkuDetailsActivity gets the item id under the extra "id".
                intent.setClass(getActivity(), YunkuDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setHasFixedSize(true);
        // A single vertical span lays the cards out as a list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        // Pages after the first are requested only from onMoreShow below.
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

    BiaoqianYunkuModle yunKuModle;
    private void getdata() {
        showLoading();
        Http.request()
                .getTagWorks(tid,"7","","",pageNo)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Dismissed before parsing, so a failure to read or parse still
                            // removes the loading view.
                            dismissLoading();
                            // Parsed into BiaoqianYunkuModle, whose DataBean is the type both the
                            // adapter and datas hold, so each page's list goes straight into both.
                            // A null body from an unsuccessful status throws here and is printed
                            // by the catch.
                            yunKuModle = JSON.parseObject(response.body().string(), BiaoqianYunkuModle.class);
                            if (yunKuModle != null) {
                                totalPage = yunKuModle.getData().getLast_page();
                                pageSize = yunKuModle.getData().getPer_page();
                                datas.addAll(yunKuModle.getData().getData());
                                adapter.addAll(yunKuModle.getData().getData());

                                // datas accumulates all pages, so nodatalay appears only when
                                // nothing at all has been loaded.
                                if (datas.size() > 0) {
                                    nodatalay.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    nodatalay.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                                // Example: with last_page 4, pageNo goes 1 to 2 to 3 to 4. The
                                // fourth response stops the footer instead.
                                if (pageNo < totalPage) {
                                    pageNo++;
                                } else {
                                    adapter.stopMore();
                                    // An empty result skips the "no more" footer and leaves only
                                    // nodatalay visible.
                                    if (adapter.getCount() > 0) {
                                        adapter.setNoMore(R.layout.view_no_more);
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // The throwable is printed and pageNo stays put, so the next getdata
                        // repeats the page that failed.
                        dismissLoading();
                        t.printStackTrace();
                    }
                });
    }
}
