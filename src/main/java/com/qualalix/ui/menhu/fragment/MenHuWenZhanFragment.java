/*
 * Shows a paged list of articles for one column in a recycler view, and tapping an item opens
 * WenZhangDetailsActivity with that item's id. newInstance stores the column id under "cid".
 * trySetupData reads it back, builds the adapter and loads the first page. Each time the load-more
 * footer appears, getdata fetches the next page. Every page is appended both to datas and to the
 * adapter in the same order, so a click position indexes datas directly.
 */
package com.qualalix.ui.menhu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.menhu.adapter.MenHuWenZhangNewAdapter;
import com.qualalix.ui.menhu.modle.MHwenzhangnewModle;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseFragment;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenHuWenZhanFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Stays empty until trySetupData copies the "cid" argument here, and getdata sends it as the
     * column filter.
     */
    String cid ="";
    MHwenzhangnewModle wenZhangModle;
    private MenHuWenZhangNewAdapter adapter;
    /**
     * Mirrors the adapter's contents so that item clicks can look up the clicked entry by
     * position.
     */
    ArrayList<MHwenzhangnewModle.DataBeanX.DataBean> datas = new ArrayList<>();
    public static MenHuWenZhanFragment newInstance(String t) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", t);
        MenHuWenZhanFragment fragment = new MenHuWenZhanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        cid  =  getArguments().getString("cid");
        // The two sizes come from the screen width; with widthPixels 1080 the adapter gets 534 and
        // 324.
        adapter = new MenHuWenZhangNewAdapter(getActivity(),widthPixels/2-6,(int)(widthPixels*0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                Intent intent = new Intent();
                intent.putExtra("id",datas.get(position).getId());
                intent.setClass(getActivity(), WenZhangDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Loads the first page now; after this, only the load-more footer asks for later pages.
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

    private void getdata() {
        showLoading();
        // Sends the portal id from MenHuDetailsnewActivity, the fixed flag "yes", the column id
        // and the current page number.
        Http.request().getArticles(MenHuDetailsnewActivity.id,"yes",cid,pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    wenZhangModle = JSON.parseObject(response.body().string(),MHwenzhangnewModle.class);
                    if (wenZhangModle!=null){
                        // Page state lives in the inherited fields totalPage and pageSize, which
                        // are overwritten on every response.
                        totalPage = wenZhangModle.getData().getLast_page();
                        pageSize = wenZhangModle.getData().getPer_page();
                        datas.addAll( wenZhangModle.getData().getData());
                        adapter.addAll( wenZhangModle.getData().getData());
                        // With last_page 3, calls on pages 1 and 2 advance pageNo, and the call on
                        // page 3 stops load-more.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                            // The no-more footer is only added when more than two items are
                            // listed, so very short lists show no end marker.
                            if (adapter.getCount()>2){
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
                // pageNo is not advanced on failure, so the next load-more asks for the same page
                // again.
                dismissLoading();
            }
        });
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_menhu_article;
    }
}
