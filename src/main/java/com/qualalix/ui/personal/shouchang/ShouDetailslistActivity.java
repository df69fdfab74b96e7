/*
 * Shows the paged contents of one favorites folder, whose id arrives as the intent extra "id".
 * getdatas requests page pageNo with the login token. A pull-to-refresh resets pageNo to 1, and
 * the first page's response replaces the list; load-more appends the next page. Tapping a row
 * opens a detail screen chosen by ShouChangActivity.type. The delete callback opens a confirmation
 * dialog, and on success Collectdel's response removes the row. Either request's error "10000"
 * clears MainActivity.token and opens the login screen.
 */
package com.qualalix.ui.personal.shouchang;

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
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.shouchang.adapter.ShouchangdetailsAdapter;
import com.qualalix.ui.personal.shouchang.modle.ShouChangDetailsListModle;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;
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

public class ShouDetailslistActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ShouChangDetailsListModle shouchanmodle;
    ArrayList<ShouChangDetailsListModle.DataBeanX.DataBean> datas;
    ShouchangdetailsAdapter adapter;
    /**
     * Folder id, sent both to the list request and as the third argument of Collectdel.
     */
    String id = "";
    Dialog mDialog;

    @Override
    protected void trySetupData(Bundle arg0) {
        // Overwrites the empty default, giving null when the intent carries no "id" extra.
        id = getIntent().getStringExtra("id");
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more reuses pageNo, which getdatas has already advanced after the last full page
        // arrived.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1. Old rows stay visible until that response arrives,
                // because getdatas clears the list only inside its callback.
                pageNo = 1;
                getdatas();
            }
        });
        adapter = new ShouchangdetailsAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShouChangDetailsListModle.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int position, ShouChangDetailsListModle.DataBeanX.DataBean data) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + data.getInfoId());
                // Because type is static, the target screen follows whichever tab was last
                // selected in ShouChangActivity, not anything stored on the row.
                if (ShouChangActivity.type == 0) {
                    intent.setClass(ShouDetailslistActivity.this, YunkeDetailsActivity.class);
                } else if (ShouChangActivity.type == 1) {
                    intent.setClass(ShouDetailslistActivity.this, YunkuDetailsActivity.class);
                } else if (ShouChangActivity.type == 2) {
                    intent.setClass(ShouDetailslistActivity.this, WenZhangDetailsActivity.class);
                }
                startActivity(intent);
            }
        });
        adapter.setonitemlisner(new ShouchangdetailsAdapter.onitemlisner() {
            @Override
            public void delete(int position, ShouChangDetailsListModle.DataBeanX.DataBean bean) {
                // A new dialog is created for each delete and stored in mDialog, so the callbacks
                // below dismiss the dialog opened most recently.
                mDialog = new Dialog(ShouDetailslistActivity.this);
                View view_dialog = LayoutInflater.from(ShouDetailslistActivity.this).inflate(R.layout.dialog_quxiaoshouchang, null);
                mDialog.setContentView(view_dialog);
                mDialog.show();
                TextView quxiao = (TextView) view_dialog.findViewById(R.id.quxiao);
                TextView queding = (TextView) view_dialog.findViewById(R.id.queding);
                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the token, the row's infoId and the folder id; the reply is parsed
                        // by hand as a StateModle.
                        Http.request().Collectdel(MainActivity.token, bean.getInfoId(), id).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // The response only changes anything when it parses. An exception
                                // or a network failure closes the dialog and leaves the list
                                // unchanged.
                                try {
                                    StateModle stateModle = JSON.parseObject(response.body().string(), StateModle.class);
                                    if (stateModle != null) {
                                        // Error "0" means success. The row at the position
                                        // captured when the dialog opened is removed, and the
                                        // following range change rebinds every remaining row so
                                        // their positions shift: deleting position 2 of 5 moves
                                        // the old rows 3 and 4 to positions 2 and 3.
                                        if (stateModle.getData().getError().equals("0")) {
                                            showToast("取消成功！");
                                            ShouDetailslistActivity.this.datas.remove(position);
                                            adapter.notifyItemRemoved(position);
                                            adapter.notifyItemRangeChanged(0, ShouDetailslistActivity.this.datas.size());
                                        } else if (stateModle.getData().getError().equals("10000")) {
                                            showToast("登录失效，请重新登录！");
                                            MainActivity.token = "";
                                            startActivity(new Intent(ShouDetailslistActivity.this, LoginActivity.class));
                                        }
                                    } else {
                                        showToast("null");
                                    }
                                    mDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    mDialog.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                mDialog.dismiss();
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
     * Only the first request shows the loading indicator; whichever callback arrives first clears
     * this flag.
     */
    boolean isfirst = true;

    private void getdatas() {
        if (isfirst)
            showLoading();
        Http.request().getCollectListold(id, MainActivity.token, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The page-1 clear runs before parsing, so a page-1 response that then fails
                    // to parse leaves the list empty.
                    if (pageNo == 1) {
                        datas.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (isfirst) {
                        dismissLoading();
                        isfirst = false;
                    }
                    shouchanmodle = JSON.parseObject(response.body().string(), ShouChangDetailsListModle.class);
                    if (shouchanmodle != null) {
                        // On an expired login the method counts the event in
                        // ShouChangActivity.showt, stops both refresh animations and returns
                        // without changing pageNo, so the next attempt re-requests the same page.
                        if (shouchanmodle.getData().getError() != null && shouchanmodle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            startActivity(new Intent(ShouDetailslistActivity.this, LoginActivity.class));
                            MainActivity.token = "";
                            ShouChangActivity.showt++;
                            if (refreshLayout.isLoading())
                                refreshLayout.finishLoadMore();
                            if (refreshLayout.isRefreshing())
                                refreshLayout.finishRefresh();
                            return;
                        }
                        // totalPage is stored, but the decision to load more below uses only
                        // pageSize and the row count.
                        totalPage = shouchanmodle.getData().getLast_page();
                        pageSize = shouchanmodle.getData().getPer_page();
                        datas.addAll(shouchanmodle.getData().getData());
                        title.setText(shouchanmodle.getData().getFolderName());
                        adapter.notifyDataSetChanged();
                        if (refreshLayout.isLoading())
                            refreshLayout.finishLoadMore();
                        if (refreshLayout.isRefreshing())
                            refreshLayout.finishRefresh();
                        // A full set of rows means more may follow. With pageSize 10 and pageNo 2,
                        // 20 rows advance pageNo to 3 and keep load-more enabled, while 15 rows
                        // disable it. An exact multiple costs one more request that adds nothing
                        // and then disables load-more.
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
                    // Reached on a null body, unparsable JSON or a missing data object; the
                    // animations are stopped so the layout does not stay in a loading state.
                    e.printStackTrace();
                    if (refreshLayout.isLoading())
                        refreshLayout.finishLoadMore();
                    if (refreshLayout.isRefreshing())
                        refreshLayout.finishRefresh();
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure also ends the first-load indicator and both animations,
                // leaving pageNo and the list unchanged.
                if (isfirst) {
                    dismissLoading();
                    isfirst = false;
                }
                if (refreshLayout.isLoading())
                    refreshLayout.finishLoadMore();
                if (refreshLayout.isRefreshing())
                    refreshLayout.finishRefresh();
                showToast("加载失败");
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_shoucahng_detals_list;
    }
}
