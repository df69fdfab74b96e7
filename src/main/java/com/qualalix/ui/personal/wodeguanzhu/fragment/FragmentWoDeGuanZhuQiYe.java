/*
 * Shows a paged list of followed entries of type "2" fetched from the server, with
 * pull-to-refresh, load-more, unfollowing a single row and a "cancel all" action. trySetupData
 * wires the refresh listeners and the adapter's unfollow callback, hands the adapter the same
 * datas list this fragment fills, then runs the first getdatas. Each getdatas response appends to
 * that shared list, writes the server total into namberScj and advances pageNo only when a full
 * page came back. Unfollowing a row removes it from datas and decrements that count text.
 * Confirming "cancel all" resets pageNo to 1 and reloads, so the list and count are replaced from
 * the server.
 */
package com.qualalix.ui.personal.wodeguanzhu.fragment;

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
import com.qualalix.ui.personal.wodeguanzhu.WoDeGuanZhuActivity;
import com.qualalix.ui.personal.wodeguanzhu.adapter.WoDeGuanZhuAdapter;
import com.qualalix.ui.personal.wodeguanzhu.modle.WoDeGuanZhuModle;
import com.scllxg.base.common.BaseFragment;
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

public class FragmentWoDeGuanZhuQiYe extends BaseFragment {
    @BindView(R.id.name_scj)
    TextView nameScj;
    @BindView(R.id.namber_scj)
    TextView namberScj;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the most recently parsed page response; each getdatas reply overwrites it.
     */
    WoDeGuanZhuModle woDeGuanZhuModle;
    /**
     * The same list instance is given to the adapter, so adding or removing here changes what the
     * RecyclerView shows once a notify call runs.
     */
    ArrayList<WoDeGuanZhuModle.DataBeanX.DataBean> datas;
    /**
     * True until the first list response or failure arrives; only that first fetch shows and
     * closes the loading dialog.
     */
    boolean isfirst=true;
    WoDeGuanZhuAdapter adapter;
    Dialog adddialog;
    Dialog bianjidialog;
    /**
     * Rebuilt on every tap of add; the request callbacks close it through this field.
     */
    Dialog deletdialog;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Must exist before adapter.setDatas below, because the adapter and getdatas work on this
        // one list.
        datas=new ArrayList<>();
        //添加下拉刷新功能
        refreshLayout.setRefreshHeader(new ClassicsHeader(content));
        refreshLayout.setRefreshFooter(new ClassicsFooter(content));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for the current pageNo, which the previous full-page response has already
                // advanced.
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With pageNo at 1, the response handler clears datas before adding, so a refresh
                // replaces the list rather than appending to it.
                pageNo=1;
                getdatas();
            }
        });
        adapter=new WoDeGuanZhuAdapter(getActivity());
        adapter.setonitemlisner(new WoDeGuanZhuAdapter.onitemlisner() {
            @Override
            public void quxiaoguanzhu(int position, WoDeGuanZhuModle.DataBeanX.DataBean dataBean) {
                showLoading();
                // Sends the row's uid as a string with the stored token; error "0" in the reply
                // counts as success and "10000" as an expired login.
                Http.request().focus(dataBean.getUid()+"",MainActivity.token).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            StateModle stateModle= JSON.parseObject(response.body().string(),StateModle.class);
                            if (stateModle!=null) {
                                if (stateModle.getData().getError().equals("0")) {
                                    showToast("取消成功");
                                    // Removing by the entry itself keeps working even if the list
                                    // has been reloaded since this row was bound.
                                    int index=datas.indexOf(dataBean);
                                    if (index>=0) {
                                        datas.remove(index);
                                        adapter.notifyItemRemoved(index);
                                    }
                                    // Rows after the removed one shift up by one, so they are
                                    // rebound with their new positions.
                                    adapter.notifyItemRangeChanged(0,datas.size());
                                    // Parses the count text that getdatas writes from the server
                                    // total. If that text is not an integer, the exception is
                                    // caught and the catch dismisses the loading dialog.
                                    namberScj.setText(""+(Integer.parseInt(namberScj.getText().toString())-1));
                                }else if (stateModle.getData().getError().equals("10000")){
                                    showToast("登录失效，请重新登录！");
                                    // The token is cleared before the login screen opens, so later
                                    // requests do not reuse it.
                                    MainActivity.token="";
                                    startActivity(new Intent(getActivity(), LoginActivity.class));

                                }

                            }
                            // Reached when parsing succeeds; the catch below dismisses the
                            // loading dialog otherwise.
                            dismissLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                    }
                });
            }
        });
        adapter.setDatas(datas);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc.setAdapter(adapter);
        getdatas();

    }

    /**
     * Requests page pageNo of the type "2" list and merges the reply into datas. The refresh
     * listener resets pageNo to 1 first, and the cancel-all success path does the same. Load-more
     * calls it with the page that the last full response moved to.
     */
    private void getdatas() {
        if (isfirst){
         showLoading();
        }
        Http.request().getFocusList(MainActivity.token,"2",pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clearing happens before parsing, so if parsing then throws, the catch's
                    // notify shows an empty list.
                    if (pageNo==1){
                        datas.clear();
                    }
                    if (isfirst) {

                        // Later loads are shown by the refresh header or footer instead of the
                        // dialog.
                        dismissLoading();
                        isfirst=false;
                    }
                    woDeGuanZhuModle =JSON.parseObject(response.body().string(), WoDeGuanZhuModle.class);
                    if (woDeGuanZhuModle !=null){
                        // Checks for null before equals, so a reply without an error code takes
                        // the success branch.
                        if (woDeGuanZhuModle.getData().getError()!=null&&woDeGuanZhuModle.getData().getError().equals("10000")) {
                            // The login prompt runs only while the static counter on
                            // WoDeGuanZhuActivity is 0, and this branch raises it, so repeated
                            // expired replies do not reopen the login screen.
                            if (WoDeGuanZhuActivity.showt==0) {
                                showToast("登录失效，请重新登录！");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                MainActivity.token="";
                                WoDeGuanZhuActivity.showt++;
                            }
                        }else {
                            // This text is what the unfollow callback parses and decrements.
                            namberScj.setText(""+woDeGuanZhuModle.getData().getTotal());
                            totalPage= woDeGuanZhuModle.getData().getLast_page();
                            // The per-page size from the reply drives the full-page test below.
                            pageSize= woDeGuanZhuModle.getData().getPer_page();
                            datas.addAll(woDeGuanZhuModle.getData().getData());
                            adapter.notifyDataSetChanged();
                            if (refreshLayout.isLoading()){
                                refreshLayout.finishLoadMore();
                            }
                            if (refreshLayout.isRefreshing()){
                                refreshLayout.finishRefresh();
                            }

                            // A full page means more may follow. With pageSize 10 and pageNo 1, 10
                            // rows give 10 >= 10, so pageNo becomes 2 and load-more stays on. With
                            // 7 rows, 7 < 10 turns load-more off. On page 2, 20 rows are needed.
                            if (datas.size()>=pageNo*pageSize){
                                pageNo++;
                                refreshLayout.setEnableLoadMore(true);
                            }else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }else {
                        // Reached when the body parses to null.
                        showToast("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // datas may already have been cleared for page 1, so the list is redrawn to
                    // match it.
                    adapter.notifyDataSetChanged();
                    // refreshLayout is null once the view is gone (the screen was left).
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (refreshLayout == null) {
                    // The view is gone (screen left); onDestroyView already closed the dialog.
                    return;
                }
                // Closes the first-load dialog even when the very first request fails.
                if (isfirst) {
                    dismissLoading();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }


    /**
     * Bound by the generated binder to taps on add. Builds a fresh confirmation dialog each time
     * and sends the cancel-all request only when "confirm" is pressed.
     */
    @OnClick(R.id.add)
    public void onViewClicked() {
        deletdialog=new Dialog(getActivity());
        deletdialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_quxiaoshouchang,null));
        ((TextView)deletdialog.findViewById(R.id.title)).setText("确定全部取消吗？");
        deletdialog.show();
        final TextView quxiao=(TextView)deletdialog.findViewById(R.id.quxiao);
        final TextView queding=(TextView)deletdialog.findViewById(R.id.queding);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletdialog.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same type "2" as the list request, so success clears what this screen
                // lists.
                Http.request().saveAllCancelFocus("2",MainActivity.token).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            StateModle stateModle= JSON.parseObject(response.body().string(),StateModle.class);
                            if (stateModle!=null) {
                                if (stateModle.getData().getError().equals("0")) {
                                    showToast("取消成功！");
                                    // Resetting to page 1 makes getdatas replace datas and rewrite
                                    // the count from the new server total.
                                    pageNo=1;
                                    getdatas();
                                }else if(stateModle.getData().getError().equals("10000")) {
                                    showToast("登录失效，请重新登录！");
                                    MainActivity.token="";
                                    startActivity(new Intent(getActivity(),LoginActivity.class));
                                }
                            }else {
                                showToast("null");
                            }
                            // "Cancel" closes the dialog at once, but "confirm" closes it only
                            // once the request has finished, whether or not it succeeded.
                            deletdialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            deletdialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        deletdialog.dismiss();
                    }
                });

            }
        });
    }
    /**
     * Supplies the layout that holds the views the generated binder looks up by id.
     */
    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_wodeguanzhu_qiye;
    }
}
