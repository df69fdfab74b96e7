/*
 * Loads the user's fans of the "join" kind page by page from the server into a RecyclerView inside
 * a SmartRefreshLayout. Each row can follow or unfollow its user, and a confirm dialog follows all
 * of them at once. trySetupData wires the refresh header, footer and listeners, builds the adapter
 * with its row callbacks, and then fetches the first page through getdatas. Paging state lives in
 * pageNo, pageSize and totalPage, inherited from BaseFragment: pull-to-refresh resets pageNo to 1,
 * and getdatas advances it only after a full page arrives. Each request sends MainActivity.token,
 * and an error code of 10000 in a reply clears that token and opens LoginActivity.
 */
package com.qualalix.ui.personal.wodefensi.fragment;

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
import com.qualalix.ui.personal.wodefensi.WoDeFenSiActivity;
import com.qualalix.ui.personal.wodefensi.adapter.RuZhuFenSiAdapter;
import com.qualalix.ui.personal.wodefensi.modle.RuZhuFenSiModle;
import com.qualalix.ui.yunke.modle.GzModle;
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

public class FragmentRuZhuFenSi extends BaseFragment {

    @BindView(R.id.name_scj)
    TextView nameScj;
    /**
     * Shows the total count from the server's reply, rewritten on each successful page load.
     */
    @BindView(R.id.namber_scj)
    TextView namberScj;
    /**
     * The follow-all button; its clicks reach onViewClicked.
     */
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the most recently parsed page reply; each load overwrites it.
     */
    RuZhuFenSiModle ruZhuFenSiModle;
    RuZhuFenSiAdapter adapter;
    /**
     * Rows gathered across pages and handed to the adapter in trySetupData; a reply for page 1
     * clears it before new rows are appended.
     */
    ArrayList<RuZhuFenSiModle.DataBeanX.DataBean> datas;
    /**
     * Only guanzhudialog is assigned here, by onViewClicked, so the request callbacks can close
     * the confirm dialog it opens.
     */
    Dialog adddialog,bianjidialog,guanzhudialog;
    /**
     * True until the first list reply reaches onResponse; while it is true getdatas shows and
     * hides the blocking loader, and later loads rely on the refresh layout's own header and
     * footer.
     */
    boolean isfirst=true;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(content));
        refreshLayout.setRefreshFooter(new ClassicsFooter(content));
        // Load-more requests the current pageNo, which getdatas already advanced after the
        // previous full page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the reply clear datas, so refreshed rows replace the
                // old ones instead of being appended.
                pageNo=1;
                getdatas();
            }
        });

        adapter = new RuZhuFenSiAdapter(getActivity());
        // Both row actions send the same focus request for the row's uid, and both set the row
        // from the state the server reports: state 1 gives "hasFocused", anything else "notFocus".
        // The label therefore follows the server's answer, not which button was tapped.
        adapter.setonitemlisner(new RuZhuFenSiAdapter.onitemlisner() {
            @Override
            public void quxiaoguanzhu(final int position, final com.qualalix.ui.personal.wodefensi.modle.RuZhuFenSiModle.DataBeanX.DataBean data) {
                showLoading();
                // The uid becomes a string by concatenation with an empty string.
                Http.request().focus(data.getUid()+"", MainActivity.token).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Retrofit gives a null body for a non-2xx reply; the resulting
                            // exception lands in the catch, which only hides the loader.
                            GzModle modle = JSON.parseObject(response.body().string(), GzModle.class);
                            if (modle != null) {
                                if (modle.getData().getError()==0) {
                                    if(modle.getData().getState()==1){
                                        data.setFocus("hasFocused");
                                        // Only the tapped row is redrawn, using the position
                                        // captured when the callback fired.
                                        adapter.notifyItemChanged(position);
                                    }else{
                                        data.setFocus("notFocus");
                                        adapter.notifyItemChanged(position);
                                    }

                                }else if(modle.getData().getError()==10000){
                                    showToast("登录失效，请重新登录！");
                                    MainActivity.token="";
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }


                            }
                            // Reached for every parsed reply, including error codes other than 0
                            // and 10000, which change nothing and show no message.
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
            public void guanzhu(final int position, final com.qualalix.ui.personal.wodefensi.modle.RuZhuFenSiModle.DataBeanX.DataBean data) {
                showLoading();
                Http.request().focus(data.getUid()+"", MainActivity.token).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            GzModle modle = JSON.parseObject(response.body().string(), GzModle.class);
                            if (modle != null) {

                                if (modle.getData().getError()==0) {
                                    if(modle.getData().getState()==1){
                                        data.setFocus("hasFocused");
                                        adapter.notifyItemChanged(position);
                                    }else{
                                        data.setFocus("notFocus");
                                        adapter.notifyItemChanged(position);
                                    }
                                }else if(modle.getData().getError()==10000){
                                    showToast("登录失效，请重新登录！");
                                    MainActivity.token="";
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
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
                        dismissLoading();
                        showToast("网络连接失败，请稍后重试");
                    }
                });

            }
        });
        adapter.setDatas(datas);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc.setAdapter(adapter);



        // First load, which also shows the loader because isfirst is still true.
        getdatas();
    }

    /**
     * Requests page pageNo of the "join" fan list and merges the reply into datas. On success it
     * updates the total, the paging fields and whether load-more stays enabled; on error code
     * 10000 or a failure it only ends the refresh animations.
     */
    private void getdatas() {
        if(isfirst){
            showLoading();
        }

        Http.request().getFansList(MainActivity.token,"join",pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clearing inside the reply keeps the old rows on screen until the new first
                    // page arrives; it runs before parsing, so a refresh whose reply cannot be
                    // parsed leaves the list empty.
                    if(pageNo==1){
                        datas.clear();
                    }
                    // The loader is dismissed before parsing so it closes even when parsing
                    // throws.
                    if(isfirst){
                        dismissLoading();
                        isfirst=false;
                    }

                    ruZhuFenSiModle = JSON.parseObject(response.body().string(), RuZhuFenSiModle.class);
                    if (ruZhuFenSiModle != null) {
                    // The error code arrives as a string here and is null-checked before the
                    // comparison.
                    if(ruZhuFenSiModle.getData().getError()!=null&&ruZhuFenSiModle.getData().getError().equals("10000")){
                        // only the first fragment to notice the expired login redirects
                        if(WoDeFenSiActivity.showt==0) {
                            showToast("登录失效，请重新登录！");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            MainActivity.token = "";
                            WoDeFenSiActivity.showt++;
                        }
                        // Both animations are ended unconditionally because either a refresh or a
                        // load-more may have started this request.
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        return;
                    }
                        // The total comes from the reply, not from datas.size(), so it covers
                        // pages not yet loaded.
                        namberScj.setText(ruZhuFenSiModle.getData().getTotal()+"");
                        totalPage=ruZhuFenSiModle.getData().getLast_page();
                        // per_page from the reply drives the full-page test below.
                        pageSize=ruZhuFenSiModle.getData().getPer_page();
                        // A null row list makes this loop throw into the catch, which ends the
                        // animations but leaves load-more as it was.
                        for (RuZhuFenSiModle.DataBeanX.DataBean bean : ruZhuFenSiModle.getData().getData()) {
                            datas.add(bean);
                        }

                        adapter.notifyDataSetChanged();
                        if (refreshLayout.isLoading())
                            refreshLayout.finishLoadMore();
                        if (refreshLayout.isRefreshing())
                            refreshLayout.finishRefresh();
                        // A full page means more may follow. With pageSize 10, page 1 brings 10
                        // rows: 10 >= 1*10, so pageNo becomes 2 and load-more stays on. Page 2
                        // brings 4: 14 < 2*10, so load-more turns off. A pageSize of 0 makes the
                        // test always pass.
                        if (datas.size() >= pageNo * pageSize) {
                            pageNo++;
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // A null parse result only shows a toast.
                        showToast("null");
                    }

                } catch (Exception e) {
                    // Any exception from reading the body, parsing or a missing field ends here.
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    // refreshLayout is null once the view is gone (the screen was left).
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (refreshLayout == null) {
                    // The view is gone (screen left); onDestroyView already closed the dialog.
                    return;
                }
                // If the first request failed, isfirst stays true, so the next attempt shows the
                // loader again.
                if(isfirst){
                    dismissLoading();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }


    /**
     * Asks for confirmation, then sends one follow-all request with a fixed argument and reloads
     * the list from page 1 on success.
     */
    @OnClick(R.id.add)
    public void onViewClicked() {
        // A new dialog is built on every click and replaces the previous reference in
        // guanzhudialog.
        guanzhudialog =new Dialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_quxiaoshouchang, null);
        guanzhudialog.setContentView(view);
        TextView tv_title=view.findViewById(R.id.title);
        tv_title.setText("确定全部关注吗？");
        guanzhudialog.show();
        TextView quxiao =view.findViewById(R.id.quxiao);
        TextView queding = view.findViewById(R.id.queding);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guanzhudialog.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No loader is shown; the dialog stays open until the reply or the failure closes
                // it.
                Http.request().saveAllUserObtainFocus("12",MainActivity.token).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            StateModle modle=JSON.parseObject(response.body().string(),StateModle.class);
                            if(modle!=null){
                                // Error codes are strings in StateModle; a null code makes equals
                                // throw, and the catch then only closes the dialog.
                                if(modle.getData().getError().equals("0")){
                                    showToast("关注成功！");
                                    // Reloading from page 1 replaces every row so the new follow
                                    // states show.
                                    pageNo=1;
                                    getdatas();



                                }else if(modle.getData().getError().equals(("10000"))){
                                    showToast("登录失效，请重新登录！");
                                    MainActivity.token="";
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }else {
                                    // Any other code shows the server's own message.
                                    showToast(modle.getData().getMessage());
                                }
                            }else {
                                showToast("null");
                            }
                            // The dialog closes after every parsed reply, whatever the code.
                            guanzhudialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            guanzhudialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failed request closes the dialog without any message.
                        guanzhudialog.dismiss();
                    }
                });
            }
        });
    }


    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_ruzhufensi;
    }


}
