/*
 * Shows the replies under one message, chosen by the "pid" intent extra, as a paged list. Each row
 * can be deleted, replied to, or pinned. Paging works as on the list screen: refresh resets pageNo
 * to 1, load-more reuses the pageNo that the last full page advanced, and the loading dialog
 * appears only on the first request. Each row action sends its own request through the adapter's
 * onitemlisner callbacks. On success it edits datas in place and notifies the adapter, rather than
 * reloading. When an action or list response has error code "10000", the handler shows a toast,
 * clears MainActivity.token and opens LoginActivity, while this screen stays open.
 */
package com.qualalix.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.message.adapter.LiuYanHuiFuAdapter;
import com.qualalix.ui.message.modle.LiuYanDetailsModle;
import com.scllxg.base.common.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能: 留言详情，可删除、回复和置顶
 */
public class LiuYanDetailsActivity extends BaseActivity {

    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Reports row actions back through the onitemlisner set in trySetupData.
     */
    LiuYanHuiFuAdapter adapter;
    /**
     * Holds the rows from all loaded pages. The row callbacks change it by position.
     */
    ArrayList<LiuYanDetailsModle.DataBeanX.DataBean> datas;
    LiuYanDetailsModle liuYanModle;
/**
 * Gates the loading dialog so that only the first getdatas call shows it.
 */
boolean isfirst=true;

    @Override
    protected int getLayoutResources() {
        // Uses the same layout as LiuYanActivity, so both screens bind the same recyc,
        // refreshLayout and back ids.
        return R.layout.activit_liuyan;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                getdatas();
            }
        });
        adapter = new LiuYanHuiFuAdapter(LiuYanDetailsActivity.this);
        // Each callback gets the row's position and data object, which lets the handlers update
        // datas locally.
        adapter.setonitemlisner(new LiuYanHuiFuAdapter.onitemlisner() {
            @Override
            public void delete(int position, LiuYanDetailsModle.DataBeanX.DataBean data) {
                // Every path below (success, error code, exception and network failure) dismisses
                // this dialog.
                showLoading();
                Http.request().delly(MainActivity.token, data.getId() + "").enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The id of the row itself is sent, not its pid.
                            StateModle stateModle = JSON.parseObject(response.body().string(), StateModle.class);
                            if (stateModle != null) {
                                // "0" is the success code for deletion. Any other code except
                                // "10000" leaves the list unchanged and shows no message.
                                if (stateModle.getData().getError().equals("0")) {
                                    showToast("删除成功！");
                                    // Relies on position still pointing at the same row when the
                                    // response arrives.
                                    datas.remove(position);
                                    adapter.notifyItemRemoved(position);
                                    // Rebinds all remaining rows, because every row after the
                                    // removed one has moved up by one place.
                                    adapter.notifyItemRangeChanged(0, datas.size());
                                } else if (stateModle.getData().getError().equals("10000")) {
                                    showToast("登录失效，请重新登录！");
                                    MainActivity.token = "";
                                    startActivity(new Intent(LiuYanDetailsActivity.this, LoginActivity.class));
                                }
                            } else {
                                showToast("null");
                            }
                            dismissLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                        showToast("网络连接失败，请稍后重试");
                    }
                });
            }

            @Override
            public void huifu(int position, LiuYanDetailsModle.DataBeanX.DataBean data, String s) {
                // An empty reply shows a toast and sends no request.
                if (!s.equals("")) {
                    showLoading();
                    // Sends the row id, its pid, the reply text and the token.
                    Http.request().addWorksComment(data.getId() + "", data.getPid() + "", s, MainActivity.token)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {
                                        // Dismissed first, so that the dialog also closes when
                                        // parsing throws below.
                                        dismissLoading();
                                        StateModle stateModle = JSON.parseObject(response.body().string(), StateModle.class);
                                        if (stateModle.getData().getError().equals("0")) {
                                            showToast("回复成功！");
                                            // Builds the reply locally with the fixed name "作者"
                                            // and adds it to the row's replay list, so the new
                                            // reply appears without a refetch.
                                            LiuYanDetailsModle.DataBeanX.DataBean.ReplayBean replayBean = new LiuYanDetailsModle.DataBeanX.DataBean.ReplayBean();
                                            replayBean.setContent(s);
                                            replayBean.setName("作者");
                                            // Needs getReplay() to return a list. A null list
                                            // throws, and the catch only prints the stack trace.
                                            datas.get(position).getReplay().add(replayBean);
                                            adapter.notifyItemChanged(position);
                                        } else if (stateModle.getData().getError().equals("10000")) {
                                            showToast("登录失效，请重新登录！");
                                            MainActivity.token = "";
                                            startActivity(new Intent(LiuYanDetailsActivity.this, LoginActivity.class));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    dismissLoading();
                                    showToast("网络连接失败，请稍后重试");
                                }
                            });
                } else {
                    showToast("请输入回复内容");
                }
            }

            @Override
            public void zhiding(int position, LiuYanDetailsModle.DataBeanX.DataBean data) {
                // Sort 0 means the row is not pinned. A nonzero value shows the "already at the
                // top" toast and sends no request. This request shows no loading dialog.
                if (data.getSort() == 0) {
                    // The trailing "1" is passed as the requested sort value.
                    Http.request().doSort(MainActivity.token, data.getPid() + "", data.getId() + "", "1").enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                StateModle stateModle = JSON.parseObject(response.body().string(), StateModle.class);
                                //将要置顶的评论放入到第一条，原来第一条的评论的顺序换到现在点击的评论位置
                                if (stateModle.getData().getError().equals("1")) {
                                    // Example: pinning the row at position 3 moves the old first
                                    // row to position 3 with sort 0, and moves the tapped row to
                                    // position 0 with sort 1.
                                    LiuYanDetailsModle.DataBeanX.DataBean data1 = datas.get(0);
                                    data1.setSort(0);
                                    data.setSort(1);
                                    datas.set(position, data1);
                                    datas.set(0, data);
                                    adapter.notifyDataSetChanged();
                                } else if (stateModle.getData().getError().equals("10000")) {
                                    showToast("登录失效，请重新登录！");
                                    MainActivity.token = "";
                                    startActivity(new Intent(LiuYanDetailsActivity.this, LoginActivity.class));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A network failure when pinning is silent and leaves the list unchanged.
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
                } else {
                    showToast("我已经在最上面啦~~~~~~");
                }
            }
        });
        adapter.setDatas(datas);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);
        getdatas();
    }

    private void getdatas() {
        if (isfirst)
        showLoading();
        // Sends the pid extra exactly as received. The extra is null if the activity was started
        // without it.
        Http.request().getcommentList(MainActivity.token, getIntent().getStringExtra("pid"), pageNo)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Cleared on any response, even one that later fails to parse.
                            // onFailure leaves it set, so a retry shows the dialog again.
                            if (isfirst) {
                                dismissLoading();
                                isfirst=false;
                            }
                            liuYanModle = JSON.parseObject(response.body().string(), LiuYanDetailsModle.class);
                            if (liuYanModle != null) {//判断登录是否失效
                                if (null == liuYanModle.getData().getError()) {

                                } else if (liuYanModle.getData().getError().equals("10000")) {
                                    showToast("登录失效，请重新登录！");
                                    startActivity(new Intent(LiuYanDetailsActivity.this, LoginActivity.class));
                                    MainActivity.token = "";
                                    // Ends whichever indicator is running before the early return,
                                    // so the header or footer does not keep spinning.
                                    if (refreshLayout.isLoading())
                                        refreshLayout.finishLoadMore();
                                    if (refreshLayout.isRefreshing())
                                        refreshLayout.finishRefresh();
                                    return;
                                }
                                totalPage = liuYanModle.getData().getLast_page();
                                pageSize = liuYanModle.getData().getPer_page();
                                // Page 1 replaces the rows, and any later page is appended.
                                if (pageNo == 1)
                                    datas.clear();
                                datas.addAll(liuYanModle.getData().getData());
                                adapter.notifyDataSetChanged();

                                if (refreshLayout.isLoading())
                                    refreshLayout.finishLoadMore();
                                if (refreshLayout.isRefreshing())
                                    refreshLayout.finishRefresh();
                                // Example: with pageSize 20, 40 rows after page 2 meet 2*20, so
                                // pageNo becomes 3. 35 rows fall short, so load-more is turned
                                // off.
                                if (datas.size() >= (pageNo * pageSize)) {
                                    pageNo++;
                                    refreshLayout.setEnableLoadMore(true);
                                } else {
                                    refreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                showToast("null");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a parse error, the current rows are shown again and pageNo is
                            // left unchanged.
                            adapter.notifyDataSetChanged();
                            if (refreshLayout.isLoading())
                                refreshLayout.finishLoadMore();
                            if (refreshLayout.isRefreshing())
                                refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failure shows no toast on this screen. It only closes the dialog
                        // and ends the indicators.
                        if (isfirst)
                            dismissLoading();
                        if (refreshLayout.isLoading())
                            refreshLayout.finishLoadMore();
                        if (refreshLayout.isRefreshing())
                            refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * The back view closes this screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
