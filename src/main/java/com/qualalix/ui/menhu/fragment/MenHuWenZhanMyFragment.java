/*
 * Lists the articles of one column for the current user, page by page. It works like the general
 * article fragment, with three differences. It sends MainActivity.token along with the request, it
 * toggles an empty-state layout, and a click opens WenZhangDetailsActivity with the entry's pid
 * instead of its id. The flow is the same: newInstance stores "cid", trySetupData reads it and
 * loads page one, and each load-more footer triggers another getdata.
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
import com.qualalix.ui.MainActivity;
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

public class MenHuWenZhanMyFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    /**
     * Empty until trySetupData replaces it with the "cid" fragment argument.
     */
    String cid ="";
    MHwenzhangnewModle modle;
    private MenHuWenZhangNewAdapter adapter;
    /**
     * Kept in step with the adapter, since both receive each page's list in the same order, so a
     * click position indexes this list.
     */
    ArrayList<MHwenzhangnewModle.DataBeanX.DataBean> datas = new ArrayList<>();
    public static MenHuWenZhanMyFragment newInstance(String t) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", t);
        MenHuWenZhanMyFragment fragment = new MenHuWenZhanMyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        cid  =  getArguments().getString("cid");
        adapter = new MenHuWenZhangNewAdapter(getActivity(),widthPixels/2-6,(int)(widthPixels*0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                Intent intent = new Intent();
                // Passes getPid rather than getId, so the details screen receives the entry's pid
                // value.
                intent.putExtra("id",datas.get(position).getPid());
                intent.setClass(getActivity(), WenZhangDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The first page is requested directly; later pages come only from onMoreShow.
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
        // The user's token is sent along with the portal id, column id and page number.
        Http.request().getarticleList(MainActivity.token,MenHuDetailsnewActivity.id,cid,pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    modle = JSON.parseObject(response.body().string(),MHwenzhangnewModle.class);
                    if (modle!=null){
                        totalPage = modle.getData().getLast_page();
                        pageSize = modle.getData().getPer_page();
                        datas.addAll( modle.getData().getData());
                        adapter.addAll( modle.getData().getData());
                        // Decides visibility from the total collected so far, so the empty layout
                        // shows only when the first page returns nothing. A later empty page
                        // leaves the list visible.
                        if (datas.size()>0){
                            nodatalay.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }else{
                            nodatalay.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // pageNo advances only while pages remain; on the last page load-more is
                        // stopped instead.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                            // Only lists of more than two items get the no-more footer.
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
                // A failed request leaves pageNo unchanged, so the next load-more retries that
                // page.
                dismissLoading();
            }
        });
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_menhu_article;
    }
}
