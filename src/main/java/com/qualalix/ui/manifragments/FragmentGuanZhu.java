/*
 * Shows a logged-in user's followed feed as a paged list, or a login prompt when
 * MainActivity.token is empty. trySetupData wires pull-to-refresh, the adapter's load-more footer
 * and click routing, then fetches the first page. getdata requests the current pageNo; its
 * callback appends the parsed items to both the adapter and the parallel datas list, and advances
 * pageNo until the last page. Pull-to-refresh resets pageNo to 1, so the next response clears both
 * lists and replies to older page requests are dropped. Row taps open a details screen chosen by
 * the item's type code, and avatar or name taps open the author's page.
 */
package com.qualalix.ui.manifragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.guanzhu.GuanzhuListAdapter;
import com.qualalix.ui.guanzhu.GuanzhuModle;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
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

public class FragmentGuanZhu extends BaseFragment {


    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lijidenglu)
    TextView lijidenglu;
    @BindView(R.id.lay_nolofin)
    LinearLayout layNolofin;

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_manguanzhu;
    }
/**
 * adapter and datas hold the same items in the same order, so a position from the adapter's click
 * callback indexes datas directly. getdata clears and appends both of them together to keep that
 * match.
 */
GuanzhuListAdapter adapter;
GuanzhuModle modle;
ArrayList<GuanzhuModle.DataBeanX.DataBean> datas;
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // An empty token skips all list setup, so adapter and datas stay null and only the login
        // prompt is shown.
        if (!MainActivity.token.equals("")){
            refreshLayout.setVisibility(View.VISIBLE);
            layNolofin.setVisibility(View.GONE);
            datas=new ArrayList<>();
            refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            // Paging is driven by the adapter's more footer set below, not by the refresh layout,
            // so the layout's own load-more is switched off.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Resetting to page 1 makes the response handler clear the list before adding.
                    // It also makes any reply still pending for a later page be ignored.
                    pageNo = 1;
                    getdata();
                }
            });
            // Covers are 30 pixels narrower than the screen. The second argument is 60 percent of
            // the screen width.
            adapter=new GuanzhuListAdapter(getActivity(), widthPixels-30,(int) (widthPixels*0.6));

            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Types 6, 7 and 24 pass the item's pid as "id". Type 273 passes its id
                    // together with the author uuid and the cover size. Any other type opens
                    // nothing.
                    if (datas.get(position).getType().equals("6")){
                        //云课
                        Intent intent=new Intent();
                        intent.putExtra("id",""+datas.get(position).getPid());
                        intent.setClass(getActivity(),YunkeDetailsActivity.class);
                        startActivity(intent);
                    }else if (datas.get(position).getType().equals("7")){
                        //云库
                        Intent intent=new Intent();
                        intent.putExtra("id",""+datas.get(position).getPid());
                        intent.setClass(getActivity(),YunkuDetailsActivity.class);
                        startActivity(intent);
                    }else if (datas.get(position).getType().equals("24")){
                        //文章
                        Intent intent=new Intent();
                        intent.putExtra("id",""+datas.get(position).getPid());
                        intent.setClass(getActivity(),WenZhangDetailsActivity.class);
                        startActivity(intent);
                    }else if (datas.get(position).getType().equals("273")){
                        //图库
                        Intent intent=new Intent();
                        intent.putExtra("id",""+datas.get(position).getId());
                        intent.putExtra("autherid",""+datas.get(position).getAuthorInfo().getUuid());
                        intent.putExtra("w",""+datas.get(position).getCoverWidth());
                        intent.putExtra("h",""+datas.get(position).getCoverHeight());
                        intent.setClass(getActivity(),YiXiangTuKuDetailsActivity.class);
                        startActivity(intent);
                    }
                }
            });
            adapter.setonitemlisner(new GuanzhuListAdapter.onitemlisner() {
                @Override
                public void tomenhu(GuanzhuModle.DataBeanX.DataBean data) {
                    // The author page receives the author's uid and the fixed type "1".
                    Intent intent=new Intent();
                    intent.putExtra("id",""+data.getAuthorInfo().getUid());
                    intent.putExtra("type","1");
                    intent.setClass(getActivity(),MenHuDetailsnewActivity.class);
                    startActivity(intent);
                }
            });
            recyc.setHasFixedSize(true);
            recyc.setLayoutManager(new LinearLayoutManager(getContext()));
            recyc.setAdapter(adapter);
            // The first page is requested before the more footer is installed; each onMoreShow
            // then requests whatever pageNo the last response left.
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
        }else {
            refreshLayout.setVisibility(View.GONE);
            layNolofin.setVisibility(View.VISIBLE);
        }

    }

    private void getdata() {
        // The page number is captured so both callbacks can drop a reply if pageNo has changed
        // since, for example after a refresh reset it from 3 to 1.
        final int requestPage = pageNo;
        showLoading();
        Http.request().getRecentNews(MainActivity.token,pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (requestPage != pageNo) {
                    return;
                }
                try {
                    dismissLoading();
                    // On page 1 the list is emptied only after the body has been parsed. If parsing
                    // fails, the current list stays in place.
                    modle = JSON.parseObject(response.body().string() , GuanzhuModle.class);
                    if (pageNo==1 && modle!=null){
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    if (modle!=null){
                        if (refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                        // last_page and per_page are taken again from every response. datas and
                        // the adapter receive the same item list so positions stay aligned.
                        totalPage = modle.getData().getLast_page();
                        pageSize=modle.getData().getPer_page();
                        datas.addAll(modle.getData().getData());
                        adapter.addAll(modle.getData().getData());
                        // With last_page 3, the responses for pages 1 and 2 advance pageNo and the
                        // page 3 response stops the footer. The no-more footer is added only when
                        // more than two items are shown.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                            if (adapter.getCount()>2){
                                adapter.setNoMore(R.layout.view_no_more);
                            }

                        }
                    }
                } catch (Exception e) {
                    // Any parse or body error is logged and a running refresh is finished. The
                    // loading indicator has already been dismissed by then.
                    e.printStackTrace();
                    if (refreshLayout != null && refreshLayout.isRefreshing()){
                        refreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failure only dismisses loading and ends a refresh. pageNo is unchanged, so the
                // next request asks for the same page again.
                if (requestPage != pageNo) {
                    return;
                }
                dismissLoading();
                if (refreshLayout != null && refreshLayout.isRefreshing()){
                    refreshLayout.finishRefresh();
                }
            }
        });
    }


    /**
     * The login button closes the hosting activity.
     */
    @OnClick(R.id.lijidenglu)
    public void onViewClicked() {
        getActivity().finish();
    }
}
