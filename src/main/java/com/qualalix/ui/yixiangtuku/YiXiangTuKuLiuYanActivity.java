/*
 * Shows the paged comment list for the item whose id arrives in the "id" extra, and lets the user
 * like or unlike a comment and post a new one. getdatas fetches page pageNo, and when pageNo is 1
 * it clears both the adapter and the parallel datas list. Each successful page advances pageNo
 * until last_page is reached; after that the adapter's load-more footer is stopped.
 * Pull-to-refresh and a successful post both reset pageNo to 1 and reload. Reaching the footer
 * loads the current pageNo. datas and the adapter receive the same pages in the same order, so an
 * adapter position also indexes datas.
 */
package com.qualalix.ui.yixiangtuku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.yixiangtuku.adapter.LiuYanAdapter;
import com.qualalix.ui.yunke.modle.GzModle;
import com.qualalix.ui.yunke.modle.YunKeLiuYanModle;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YiXiangTuKuLiuYanActivity extends BaseActivity {

    /**
     * Replaced in trySetupData by the "id" extra, which becomes null if the intent lacks it; it is
     * sent with every request.
     */
    String id = "";
    /**
     * Gates the loading dialog to the first list load. It turns false only after a page parses, so
     * a failed first load shows the dialog again on the next try.
     */
    boolean isfirst = true;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ly_edit)
    EditText lyEdit;
    @BindView(R.id.ly_fb)
    TextView lyFb;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    /**
     * Holds the most recently parsed page; it is reassigned on every successful response.
     */
    YunKeLiuYanModle liuYanModle;
    LiuYanAdapter adapter;
    /**
     * Keeps the same items as the adapter. It is used for the empty check and to update the like
     * state by position.
     */
    ArrayList<YunKeLiuYanModle.DataBeanX.DataBean> datas;

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_tukudetails_liuyan;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        initData();

    }

    private void initData() {
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Load-more is off on the refresh layout because paging is driven by the adapter's footer
        // through setMore.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts paging so the response clears the current list before adding page 1.
                pageNo = 1;
                getdatas();
            }
        });
        adapter = new LiuYanAdapter(this);
        adapter.setonitemlisner(new LiuYanAdapter.onitemlisner() {
            @Override
            public void dz(final int position, final YunKeLiuYanModle.DataBeanX.DataBean data) {
                //点赞
                showLoading();
                // Toggles the like on the server. The returned state, not the local is_zan,
                // decides which way the row changes.
                Http.request().commentZan(id, data.getCommentId() + "", MainActivity.token)
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    GzModle modle = JSON.parseObject(response.body().string(), GzModle.class);
                                    if (modle != null) {
                                        // Error 0 means success and 10000 means the session is
                                        // invalid. Any other code changes nothing, though the row
                                        // is still redrawn.
                                        if (modle.getData().getError() == 0) {
                                            if (modle.getData().getState() == 1) {
                                                showToast("点赞成功");
                                                datas.get(position).setIs_zan(1);
                                                // The new count is taken from the object passed at
                                                // click time. For example, zan 4 becomes 5 when
                                                // state is 1, and becomes 3 when a row showing 4
                                                // gets any other state.
                                                datas.get(position).setZan(data.getZan() + 1);
                                            } else {
                                                showToast("取消点赞");
                                                datas.get(position).setIs_zan(0);
                                                datas.get(position).setZan(data.getZan() - 1);
                                            }
                                        } else if (modle.getData().getError() == 10000) {
                                            showToast("登录失效，请重新登录~");
                                            startActivity(new Intent(YiXiangTuKuLiuYanActivity.this, LoginActivity.class));
                                            finish();
                                        }
                                        adapter.notifyItemChanged(position);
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
        });
        recyc.setLayoutManager(new LinearLayoutManager(this));
        // This footer appears once stopMore is called, after the last page.
        adapter.setNoMore(R.layout.view_no_more);
        recyc.setAdapter(adapter);
        // The first load starts before setMore registers the footer listener. Later pages are
        // requested from onMoreShow when the footer scrolls into view.
        getdatas();
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getdatas();
            }

            @Override
            public void onMoreClick() {

            }
        });
    }

    private void getdatas() {
        if (isfirst)
            showLoading();
        Http.request().comment(id, MainActivity.token, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The clear runs when the response arrives, not before the request. The old
                    // rows therefore stay visible until new data replaces them, and a failed
                    // refresh leaves them in place.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    // response.body() is null for non-success HTTP codes, so the string() call
                    // throws and the catch below handles it.
                    liuYanModle = JSON.parseObject(response.body().string(), YunKeLiuYanModle.class);
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    // totalPage and pageNo are fields of BaseActivity, shared with the refresh and
                    // footer callbacks.
                    totalPage = liuYanModle.getData().getLast_page();
                    datas.addAll(liuYanModle.getData().getData());
                    adapter.addAll(liuYanModle.getData().getData());
                    // Swaps between the list and the empty placeholder, based on all rows loaded
                    // so far.
                    if (datas.size() > 0) {
                        nodatalay.setVisibility(View.GONE);
                        recyc.setVisibility(View.VISIBLE);
                    } else {
                        nodatalay.setVisibility(View.VISIBLE);
                        recyc.setVisibility(View.GONE);
                    }
                    // With last_page 3, the pages go 1→2→3, and after page 3 loads the footer
                    // stops. A last_page of 0 or 1 stops it right after the first page.
                    if (pageNo < totalPage) {
                        pageNo++;
                    } else {
                        adapter.stopMore();
                    }
                    if (isfirst) {
                        dismissLoading();
                        isfirst = false;
                    }
                } catch (Exception e) {
                    // isfirst stays true here, so the next load shows the dialog again.
                    e.printStackTrace();
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    if (isfirst) {
                        dismissLoading();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                // Only the first load had shown the dialog; later loads rely on the refresh header
                // or the footer.
                if (isfirst) {
                    dismissLoading();
                }
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

    @OnClick({R.id.back, R.id.ly_fb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ly_fb:
                // Only an exactly empty field is rejected; text made only of spaces is still
                // posted.
                if (!lyEdit.getText().toString().equals(""))
                    fabuly();
                else
                    showToast("请输入留言内容！");
                break;
        }
    }

    void fabuly() {
        showLoading();
        // Posts the edit text for this item, together with the token.
        Http.request().addComment("", id, lyEdit.getText().toString(), MainActivity.token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The dialog is dismissed before parsing, so the catch branch does not
                            // need to dismiss it.
                            dismissLoading();
                            StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                            if (modle != null) {
                                // The error code is compared as a string here, unlike the numeric
                                // check on the like response.
                                if (modle.getData().getError().equals("0")) {
                                    showToast("留言成功！");
                                    // Reloads from page 1 so the new comment appears in a fresh
                                    // list.
                                    pageNo = 1;
                                    getdatas();
                                }  else if (modle.getData().getError().equals("10000")) {
                                    showToast("登录失效，请重新登录~");
                                    startActivity(new Intent(YiXiangTuKuLiuYanActivity.this, LoginActivity.class));
                                    finish();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            // Any parse failure reports the same message as a network error.
                            showToast("网络连接失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                        showToast("网络连接失败，请稍后重试");
                    }
                });
    }
}
