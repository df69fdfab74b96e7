/*
 * Shows search results requested with the "gateway" category for the current search key as a paged
 * vertical list. Pull-to-refresh comes from the refresh layout, and further pages come from the
 * adapter's own more footer. trySetupData wires the listeners and issues the first request.
 * getdatas fetches page pageNo, and each successful reply appends rows to both the adapter and
 * datas, then advances pageNo until the last page. Replies for a page that is no longer current,
 * or that arrive after unbinding, are dropped.
 */
package com.qualalix.ui.serch.fragments;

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
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.menhu.adapter.MenHuListAdapternew;
import com.qualalix.ui.menhu.modle.MenHuListModleNew;
import com.qualalix.ui.serch.SerchMainActivity;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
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

public class FragmentMenhu extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    /**
     * datas mirrors the adapter's rows so click positions can be looked up; serchMhModle holds the
     * last parsed reply.
     */
    MenHuListAdapternew serchMhAdapter;
    MenHuListModleNew serchMhModle;
    ArrayList<MenHuListModleNew.DataBeanX.DataBean> datas;

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_serch;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Created before any request, so every reply has a list to fill.
        datas=new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(content));
        // Pull-up loading is off; further pages come from the adapter's more footer set below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which also makes any earlier page still in flight
                // stale.
                pageNo=1;
                getdatas();
            }
        });

        // Passes half the screen width minus 6 and 30% of the screen width as the adapter's sizing
        // values.
        serchMhAdapter=new MenHuListAdapternew(getActivity(),widthPixels/2-6,(int)(widthPixels*0.3));
        serchMhAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent();
                // The position indexes datas, which is filled in the same order as the adapter, so
                // the two lists must stay in step.
                intent.putExtra("id",""+datas.get(position).getUser_id());
                intent.putExtra("type","1");
                intent.setClass(getActivity(), MenHuDetailsnewActivity.class);
                startActivity(intent);
            }
        });

        // The three callbacks differ only in which cover they read: checkpic1 uses cover 0,
        // checkpic2 cover 1 and checkpic3 cover 2. Type 6 opens YunkeDetailsActivity, 7 opens
        // YunkuDetailsActivity, 24 opens WenZhangDetailsActivity, and any other type does nothing.
        serchMhAdapter.setonitemlisner(new MenHuListAdapternew.onitemlisner() {
            @Override
            public void checkpic1(MenHuListModleNew.DataBeanX.DataBean bean,int type) {
                if (type==6){
                    Intent intent=new Intent();
                    intent.putExtra("id",bean.getCovers().get(0).getPid());
                    intent.setClass(getContext(), YunkeDetailsActivity.class);
                    startActivity(intent);
                } else if (type==7){
                    Intent intent=new Intent();
                    intent.putExtra("id",bean.getCovers().get(0).getPid());
                    intent.setClass(getContext(), YunkuDetailsActivity.class);
                    startActivity(intent);
                }else if (type==24){
                    Intent intent=new Intent();
                    intent.putExtra("id",bean.getCovers().get(0).getPid());
                    intent.setClass(getContext(), WenZhangDetailsActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void checkpic2(MenHuListModleNew.DataBeanX.DataBean bean, int type) {
                if (type==6){
                    Intent intent=new Intent();
                    intent.putExtra("id",bean.getCovers().get(1).getPid());
                    intent.setClass(getContext(), YunkeDetailsActivity.class);
                    startActivity(intent);
                } else if (type==7){
                    Intent intent=new Intent();
                    intent.putExtra("id",bean.getCovers().get(1).getPid());
                    intent.setClass(getContext(), YunkuDetailsActivity.class);
                    startActivity(intent);
                }else if (type==24){
                    Intent intent=new Intent();
                    intent.putExtra("id",bean.getCovers().get(1).getPid());
                    intent.setClass(getContext(), WenZhangDetailsActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void checkpic3(MenHuListModleNew.DataBeanX.DataBean bean, int type) {
                if (type==6){
                    Intent intent=new Intent();
                    intent.putExtra("id",bean.getCovers().get(2).getPid());
                    intent.setClass(getContext(), YunkeDetailsActivity.class);
                    startActivity(intent);
                } else if (type==7){
                    Intent intent=new Intent();
                    intent.putExtra("id",bean.getCovers().get(2).getPid());
                    intent.setClass(getContext(), YunkuDetailsActivity.class);
                    startActivity(intent);
                }else if (type==24){
                    Intent intent=new Intent();
                    intent.putExtra("id",bean.getCovers().get(2).getPid());
                    intent.setClass(getContext(), WenZhangDetailsActivity.class);
                    startActivity(intent);
                }
            }
        });

        serchMhAdapter.setNoMore(R.layout.view_no_more);
        // When the footer scrolls into view, the next page is fetched with the pageNo left by the
        // last reply; stopMore later swaps the footer for the no-more view.
        serchMhAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getdatas();
            }

            @Override
            public void onMoreClick() {
            }
        });
        recyc.setNestedScrollingEnabled(false);
        recyc.setFocusableInTouchMode(false);
        recyc.setLayoutManager(new LinearLayoutManager(getContext()));
        recyc.setAdapter(serchMhAdapter);
     // The first load uses the inherited pageNo as it stands; only refresh resets it to 1.
     getdatas();
    }

    private void getdatas() {
        // Captures the requested page so the reply can be checked against it.
        final int page=pageNo;
        Http.request().getResultListNewTwo(SerchMainActivity.key,"gateway",page)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A refresh during a pending request sets pageNo back to 1, so an older
                        // page's reply no longer matches and is ignored. A null refreshLayout
                        // means the bindings were cleared.
                        if (page!=pageNo || refreshLayout==null){
                            return;
                        }
                        try {
                            // Page 1 replaces everything: the adapter rows and datas are cleared
                            // before the new rows are added.
                            if (page==1){
                                serchMhAdapter.removeAll();
                                serchMhAdapter.notifyDataSetChanged();
                                datas.clear();
                            }
                            serchMhModle=JSON.parseObject(response.body().string(),MenHuListModleNew.class);
                            if (serchMhModle!=null){
                                // last_page from the reply bounds the pagination below.
                                totalPage=serchMhModle.getData().getLast_page();
                                datas.addAll(serchMhModle.getData().getData());
                                serchMhAdapter.addAll(serchMhModle.getData().getData());
                                // Only indicators that are actually running are finished.
                                if (refreshLayout.isLoading()){
                                    refreshLayout.finishLoadMore();
                                }
                                if (refreshLayout.isRefreshing()){
                                    refreshLayout.finishRefresh();
                                }

                                // The empty layout takes the list's place whenever no rows have
                                // been loaded.
                                if (datas.size()>0){
                                    nodatalay.setVisibility(View.GONE);
                                    recyc.setVisibility(View.VISIBLE);
                                }else{
                                    nodatalay.setVisibility(View.VISIBLE);
                                    recyc.setVisibility(View.GONE);
                                }

                                // pageNo only advances while it is below totalPage. With last_page
                                // 3, the replies for pages 1 and 2 raise it to 2 and 3. The reply
                                // for page 3 leaves it at 3 and switches the footer to the no-more
                                // view.
                                if (pageNo<totalPage){
                                    pageNo++;
                                }else{
                                    serchMhAdapter.stopMore();
                                }

                            }else{
                                showToast("null");
                            }

                        } catch (Exception e) {
                            // Reached when the body is missing or the JSON does not fit the model.
                            // The refresh indicator stops, and the empty layout appears only if
                            // nothing was loaded before.
                            e.printStackTrace();
                            refreshLayout.finishRefresh();
                            if (datas.size()==0){
                                nodatalay.setVisibility(View.VISIBLE);
                                recyc.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Nothing is touched after unbinding; otherwise the refresh indicator
                        // stops and a load-failed toast is shown.
                        if (refreshLayout==null){
                            return;
                        }
                        refreshLayout.finishRefresh();
                        showToast("加载失败");
                    }
                });
    }
}
