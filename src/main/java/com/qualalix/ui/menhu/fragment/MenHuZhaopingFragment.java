/*
 * Lists the recruitment posts of the portal in MenHuDetailsnewActivity.id as a vertical list. It
 * loads pages from getzhaopinglists, first on setup and then each time the load-more footer
 * appears. Tapping a post opens MHzhaopingDetailsActivity for that post. The request takes only
 * the portal id and the page number, not the cid argument.
 */
package com.qualalix.ui.menhu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.menhu.MHzhaopingDetailsActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.menhu.adapter.MenHuZhaopingAdapter;
import com.qualalix.ui.menhu.modle.MenHuZhaoPingLisrModle;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseFragment;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenHuZhaopingFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    String cid = "";
    MenHuZhaoPingLisrModle menHuZhaoPingLisrModle;
    /**
     * Mirrors the adapter's items in order, so a click position maps to the same post.
     */
    ArrayList<MenHuZhaoPingLisrModle.DataBeanX.DataBean> datas = new ArrayList<>();
    private MenHuZhaopingAdapter adapter;

    public static MenHuZhaopingFragment newInstance(String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        MenHuZhaopingFragment fragment = new MenHuZhaopingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_menhu_article;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        cid = getArguments().getString("cid");
        // Sizes are passed as in the library grid: half the width minus 6, and 30% of the width,
        // so 534 and 324 on a 1080 px screen.
        adapter = new MenHuZhaopingAdapter(getActivity(), (widthPixels / 2) - 6, (int) (widthPixels * 0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The numeric id is turned into text first, so the detail screen receives a String
                // extra.
                intent.putExtra("id", "" + datas.get(position).getId());
                intent.setClass(getActivity(), MHzhaopingDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Loads the first page before the footer is attached; onMoreShow then requests each
        // following page.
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
     * Follows the same paging rules as the library list. Results go to both datas and the adapter,
     * and the empty view follows the running total. pageNo advances while below last_page;
     * otherwise loading stops, and a no-more footer shows once there are more than two items.
     */
    private void getdata() {
        showLoading();
        Http.request().getzhaopinglists(MenHuDetailsnewActivity.id, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    menHuZhaoPingLisrModle = JSON.parseObject(response.body().string(), MenHuZhaoPingLisrModle.class);
                    if (menHuZhaoPingLisrModle != null) {
                        totalPage = menHuZhaoPingLisrModle.getData().getLast_page();
                        pageSize = menHuZhaoPingLisrModle.getData().getPer_page();
                        datas.addAll(menHuZhaoPingLisrModle.getData().getData());
                        adapter.addAll(menHuZhaoPingLisrModle.getData().getData());
                        if (datas.size() > 0) {
                            nodatalay.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            nodatalay.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        if (pageNo < totalPage) {
                            pageNo = pageNo + 1;
                        } else {
                            adapter.stopMore();
                            if (adapter.getCount() > 2) {
                                adapter.setNoMore(R.layout.view_no_more);
                            }
                        }
                    }
                    dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the footer is paused rather than stopped, and no toast is shown.
                dismissLoading();
                adapter.pauseMore();
            }
        });
    }
}
