/*
 * Shows a paged list of the user's income records, with pull-to-refresh, load-more, per-row delete
 * and delete-all behind a confirmation dialog. The datas list is created once and handed to the
 * adapter, so every change here must be followed by an adapter notify call. Paging state is shared
 * across callbacks: pageNo picks the page to request, refresh and delete-all reset it to 1, and a
 * full page advances it. The response for page 1 clears the list before appending. isfirst makes
 * the blocking loading indicator appear only for the first load; after that the refresh header and
 * footer show progress. Error "10000" sends the user to login.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.caiwuguanli.adapter.ShouYiJuLuAdapter;
import com.qualalix.ui.personal.caiwuguanli.modle.ShouYiJiLuModle;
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

public class ShouYiJiLuActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.namber_shouyi)
    TextView namberShouyi;
    @BindView(R.id.quanbushanchu)
    TextView quanbushanchu;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ShouYiJuLuAdapter adapter;
    /**
     * The same list instance the adapter reads. Rows are added, removed or cleared only here and
     * in the delete callback.
     */
    ArrayList<ShouYiJiLuModle.DataBeanX.DataBean> datas;
    ShouYiJiLuModle modle;
    /**
     * True until the first list response or failure arrives. It is cleared then, so later
     * refreshes and page loads skip the blocking indicator.
     */
    boolean isfirst=true;

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_shouyijilu;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // The list exists before the adapter is given it at setDatas, so both refer to one
        // instance.
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more reuses the current pageNo, which the previous full-page response already
        // advanced.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the response clear the list, so refreshed rows replace
                // the old ones instead of adding to them.
                pageNo=1;
                getdatas();
            }
        });
        adapter = new ShouYiJuLuAdapter(this);
        adapter.setonitemlisner(new ShouYiJuLuAdapter.onitemlisner() {
            @Override
            public void delete(int position, ShouYiJiLuModle.DataBeanX.DataBean bean) {
                // Deletes one record by id; the empty-string concatenation turns the id into the
                // String argument.
                Http.request().incomeDel(MainActivity.token, "" + bean.getId()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                            if (modle != null) {
                                if (modle.getData().getError().equals("0")) {
                                    showToast("删除成功！");
                                    // The row is looked up by its bean, since earlier removals may
                                    // have shifted positions. After the removal, the range change
                                    // rebinds all remaining rows.
                                    int index = datas.indexOf(bean);
                                    if (index >= 0) {
                                        datas.remove(index);
                                        adapter.notifyItemRemoved(index);
                                        adapter.notifyItemRangeChanged(0, datas.size());
                                    }
                                    // The count label is decremented from its own text, which
                                    // holds the integer total set from the list response.
                                    // Non-numeric text throws NumberFormatException, which is
                                    // caught and only logged.
                                    namberShouyi.setText("" + (Integer.parseInt(namberShouyi.getText().toString()) - 1));

                                } else if (modle.getData().getError().equals("10000")) {
                                    showToast("登录失效，请重新登录~");
                                    startActivity(new Intent(ShouYiJiLuActivity.this, LoginActivity.class));
                                    finish();
                                }
                            } else {
                                showToast("null");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showToast("网络连接失败，请稍后重试");
                    }
                });

            }
        });
        adapter.setDatas(datas);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);

        getdatas();
    }

    private void getdatas() {
        // Only the first load blocks with the loading indicator.
        if (isfirst){
            showLoading();
        }
        Http.request().index(MainActivity.token, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For page 1 the list is cleared as soon as a response arrives, before it is
                    // parsed. An error response therefore leaves the list empty once it is
                    // redrawn.
                    if (pageNo==1){
                    datas.clear();
                    }
                    if (isfirst){
                            dismissLoading();
                            isfirst=false;
                    }
                    modle = JSON.parseObject(response.body().string(), ShouYiJiLuModle.class);
                    if (modle != null) {
                        // Any error other than "0" returns before the count, paging state or new
                        // rows are applied. Only "10000" redirects to login and clears the token.
                        if (modle.getData().getError() != null && !modle.getData().getError().equals("0")) {
                            if (modle.getData().getError().equals("10000")) {
                                showToast("登录失效，请重新登录！");
                                startActivity(new Intent(ShouYiJiLuActivity.this, LoginActivity.class));
                                MainActivity.token = "";
                            }
                            // Redraws after the page-1 clear above and stops whichever refresh or
                            // load-more animation started this request.
                            adapter.notifyDataSetChanged();
                            finishIndicators();
                            return;
                        }
                        namberShouyi.setText("" + modle.getData().getTotal());
                        // totalPage is recorded, but whether more pages load is decided by the
                        // size check below.
                        totalPage = modle.getData().getLast_page();
                        pageSize = modle.getData().getPer_page();
                        datas.addAll(modle.getData().getData());
                        adapter.notifyDataSetChanged();
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // A full page was received, so more pages may follow
                        if (datas.size() >= (pageNo * pageSize)) {
                            // For example, with pageSize 10 on page 2, 20 rows advance pageNo to 3
                            // and keep load-more on, while 15 rows turn it off.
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
                    // On any exception the list is redrawn, covering a page-1 clear that already
                    // ran, and the indicators stop so the header and footer don't keep spinning.
                    adapter.notifyDataSetChanged();
                    finishIndicators();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed first load also clears isfirst and dismisses the blocking indicator, so
                // later loads rely only on the refresh indicators.
                if (isfirst){
                    dismissLoading();
                    isfirst=false;
                }
                finishIndicators();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * Stops the load-more and refresh animations, whichever is running; with neither active it
     * does nothing.
     */
    private void finishIndicators() {
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }



    /**
     * Kept in a field so the delete-all callbacks can dismiss the dialog they were started from.
     */
    Dialog deletdialog;
    @OnClick({R.id.back, R.id.quanbushanchu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.quanbushanchu:
                // A new dialog and content view are built on each tap, replacing the previous
                // reference.
                deletdialog = new Dialog(this);
                View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_quxiaoshouchang, null);
                deletdialog.setContentView(view1);
                TextView tv = view1.findViewById(R.id.title);
                tv.setText("确定全部删除收益记录吗？");
                deletdialog.show();
                TextView quxiao = view1.findViewById(R.id.quxiao);
                TextView queding = view1.findViewById(R.id.queding);
                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletdialog.dismiss();
                    }
                });
                queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The overload without a record id is used for delete-all.
                        Http.request().incomeDel(MainActivity.token).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                                    if (modle != null) {
                                        if (modle.getData().getError().equals("0")) {
                                            showToast("删除成功！");
                                            // After a successful delete-all the list reloads from
                                            // page 1, which clears the rows and refreshes the
                                            // count.
                                            pageNo=1;
                                            getdatas();
                                        } else if (modle.getData().getError().equals("10000")) {
                                            showToast("登录失效，请重新登录~");
                                            startActivity(new Intent(ShouYiJiLuActivity.this, LoginActivity.class));
                                            finish();
                                        }
                                    } else {
                                        showToast("null");
                                    }
                                    // The dialog is dismissed after any parsed response, whatever
                                    // the error code.
                                    deletdialog.dismiss();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    deletdialog.dismiss();
                                    showToast("网络连接失败，请稍后重试");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                deletdialog.dismiss();
                                showToast("网络连接失败，请稍后重试");
                            }
                        });

                    }
                });
                break;
        }
    }
}
