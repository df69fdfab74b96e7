/*
 * Shows the user's bound bank cards in a pull-to-refresh list. Each request to the bank endpoint
 * loads one page and appends it to datas, the same list the adapter holds. pageNo, pageSize and
 * totalPage are inherited fields. Refresh and onRestart reset pageNo to 1, and a successful page
 * advances it only when the rows held reach a full page. Unbinding a card calls bankDel for that
 * row and, on error "0", removes the row locally without reloading. Error "10000" from either call
 * clears MainActivity.token and opens the login screen.
 */
package com.qualalix.ui.personal.caiwuguanli;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.caiwuguanli.adapter.WoDeYingHangKaAdapter;
import com.qualalix.ui.personal.caiwuguanli.modle.WoDeYIngHangListModle;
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
 * 我的银行卡: the user's bound cards page by page. A row's 解绑 unbinds that card, and 添加银行卡
 * opens BangDingYinHangKaActivity; coming back reloads the list.
 */
public class WoDeYingHangKaActivity extends BaseActivity {

    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same list object is given to the adapter in trySetupData, so it is cleared and appended
     * in place. Assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<WoDeYIngHangListModle.DataBeanX.DataBean> datas;
    /**
     * The last parsed page; it is only read inside the response callback.
     */
    WoDeYIngHangListModle modle;
    WoDeYingHangKaAdapter adapter;
    /**
     * A new dialog is created on each delete tap and stored here. The confirm callback dismisses
     * whichever dialog this field holds when the response arrives.
     */
    Dialog deletdialog;
    /**
     * Makes getdatas show the loading spinner only while this is true. Later fetches rely on the
     * refresh header or footer for feedback.
     */
    boolean isfirst = true;

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_wodeyinghangka;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // datas has to exist before the adapter receives it and before any callback can touch it.
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more leaves pageNo unchanged and relies on the previous successful page having
        // already advanced it.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1. The old rows are cleared only when the response
                // arrives, so they stay visible during the request.
                pageNo = 1;
                getdatas();
            }
        });

        adapter = new WoDeYingHangKaAdapter(this);
        adapter.setonitemlisner(new WoDeYingHangKaAdapter.onitemlisner() {
            @Override
            public void delete(final int position, final WoDeYIngHangListModle.DataBeanX.DataBean data) {
                // position and data are captured when the row is tapped, and the removal on
                // success uses that same position.
                deletdialog = new Dialog(WoDeYingHangKaActivity.this);
                View view = LayoutInflater.from(WoDeYingHangKaActivity.this).inflate(R.layout.dialog_quxiaoshouchang, null);
                deletdialog.setContentView(view);
                TextView title = view.findViewById(R.id.title);
                title.setText("确定解绑银行卡吗？");
                deletdialog.show();
                TextView quxiao = view.findViewById(R.id.quxiao);
                TextView queding = view.findViewById(R.id.queding);
                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletdialog.dismiss();
                    }
                });
                queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The card id is turned into text by appending it to an empty string
                        // before it is sent.
                        Http.request().bankDel(MainActivity.token, data.getId() + "").enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    StateModle s = JSON.parseObject(response.body().string(), StateModle.class);
                                    if (s != null) {
                                        // A null data object or a null error throws here, and the
                                        // catch below handles that as a failed unbind.
                                        if (s.getData().getError().equals("0")) {
                                            showToast("解绑成功！");
                                            // Removes the row from the shared list, then tells the
                                            // adapter. notifyItemRangeChanged(0, size) rebinds
                                            // every remaining row; for example, removing position
                                            // 1 of 4 rows leaves 3 and rebinds indexes 0 to 2.
                                            datas.remove(position);
                                            adapter.notifyItemRemoved(position);
                                            adapter.notifyItemRangeChanged(0, datas.size());
                                        } else if (s.getData().getError().equals("10000")) {
                                            // Codes other than "0" and "10000" show no message and
                                            // only close the dialog below.
                                            showToast("登录失效，请重新登录！");
                                            MainActivity.token = "";
                                            startActivity(new Intent(WoDeYingHangKaActivity.this, LoginActivity.class));
                                        }
                                    } else {
                                        showToast("null");
                                    }
                                    // Reached for every parsed response, so the dialog closes
                                    // whatever the error code was.
                                    deletdialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showToast("解绑失败！");
                                    deletdialog.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                showToast("解绑失败！");
                                deletdialog.dismiss();
                            }
                        });
                    }
                });
            }
        });
        adapter.setDatas(datas);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);

        getdatas();
    }

    /**
     * Fetches page pageNo and appends it to datas. On a parsed success it stores last_page in
     * totalPage and per_page in pageSize, and keeps load-more enabled only while the rows held
     * reach pageNo times pageSize, moving pageNo on. The error-code, exception and failure paths
     * also stop any running refresh or load-more animation.
     */
    private void getdatas() {
        if (isfirst) {
            showLoading();
        }
        Http.request().bank(MainActivity.token, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clearing happens on the response, before parsing, so a page-1 response that
                    // fails to parse leaves the list empty once the catch notifies the adapter.
                    if (pageNo == 1) {
                        datas.clear();
                    }
                    // isfirst only becomes false here, when a response arrives.
                    if (isfirst) {
                        dismissLoading();
                        isfirst = false;
                    }
                    modle = JSON.parseObject(response.body().string(), WoDeYIngHangListModle.class);
                    if (modle != null) {
                        // A non-null code other than "0" stops here without changing pageNo or the
                        // load-more setting. A null error is treated as success and falls through.
                        if (modle.getData().getError() != null && !modle.getData().getError().equals("0")) {
                            // Only "10000" opens the login screen; any other code just stops the
                            // animations with no message.
                            if (modle.getData().getError().equals("10000")) {
                                showToast("登录失效，请重新登录！");
                                startActivity(new Intent(WoDeYingHangKaActivity.this, LoginActivity.class));
                                MainActivity.token = "";
                            }
                            adapter.notifyDataSetChanged();
                            if (refreshLayout.isLoading()) {
                                refreshLayout.finishLoadMore();
                            }
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }
                            return;
                        }
                        totalPage = modle.getData().getLast_page();
                        pageSize = modle.getData().getPer_page();
                        // addAll throws if the page's list is null, and the catch below then only
                        // refreshes the adapter and stops the animations.
                        datas.addAll(modle.getData().getData());
                        adapter.notifyDataSetChanged();
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // Example: with pageSize 10 on page 2, holding 20 rows passes (20 >= 20),
                        // so pageNo becomes 3 and load-more stays on; holding 15 rows fails, so
                        // load-more is switched off. If per_page was absent, pageSize is 0, the
                        // test always passes and load-more stays enabled. totalPage plays no part
                        // in this decision.
                        if (datas.size() >= pageNo * pageSize) {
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
                    adapter.notifyDataSetChanged();
                    if (refreshLayout.isLoading()) {
                        refreshLayout.finishLoadMore();
                    }
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // isfirst is not reset here, so the next call shows the spinner again.
                if (isfirst) {
                    dismissLoading();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                showToast("加载失败");
            }
        });
    }

    /**
     * The binding class attaches this method to back and tianjia. An id without a case here does
     * nothing.
     */
    @OnClick({R.id.back, R.id.tianjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tianjia:
                startActivity(new Intent(this, BangDingYinHangKaActivity.class));
                break;
        }
    }

    /**
     * Reloads from page 1 when the user comes back, e.g. after binding a card.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Resetting pageNo before the fetch makes the response clear datas, so the reload replaces
        // the rows instead of appending to them.
        pageNo = 1;
        getdatas();
    }
}
