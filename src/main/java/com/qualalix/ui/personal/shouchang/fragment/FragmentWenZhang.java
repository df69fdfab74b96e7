/*
 * Shows the signed-in user's article collection folders in a paged, pull-to-refresh list, and lets
 * the user add, rename and delete folders through pop-up dialogs. Every list load goes through
 * getdatas. It asks for page pageNo of folders of kind folderType, sending MainActivity.token.
 * When page 1 arrives, the shared datas list is cleared before the new rows are appended; later
 * pages are appended after it. onResume, pull-to-refresh and a successful add or delete reset
 * pageNo to 1 before loading, while load-more uses the page number the last reply advanced to. A
 * server error code of "10000" clears the token and opens the login screen.
 */
package com.qualalix.ui.personal.shouchang.fragment;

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
import com.qualalix.ui.personal.shouchang.ShouChangActivity;
import com.qualalix.ui.personal.shouchang.ShouDetailslistActivity;
import com.qualalix.ui.personal.shouchang.adapter.ShouchangAdapter;
import com.qualalix.ui.personal.shouchang.modle.ShouShangYunKeModel;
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

/**
 * 收藏夹文章模块
 */
public class FragmentWenZhang extends BaseFragment {
    /**
     * Filled by FragmentWenZhang_ViewBinding when the view is bound and set back to null by its
     * unbind, so these are usable only while the view exists.
     */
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
     * Last parsed getFolderList reply; each load overwrites it.
     */
    ShouShangYunKeModel shouchanmodle;
    /**
     * The one list object handed to the adapter through setDatas; it is only assigned in
     * trySetupData and is then cleared and refilled in place, so the adapter keeps seeing the
     * current rows.
     */
    ArrayList<ShouShangYunKeModel.DataBeanX.DataBean> datas;
    ShouchangAdapter adapter;
    /**
     * Dialogs are kept in fields so the network callbacks can dismiss them; opening a dialog
     * replaces the previous reference.
     */
    Dialog adddialog;
    /** The folders' kind, as getFolderList and addFolderNew take it, and its name on screen. */
    String folderType = "24";
    /**
     * Used only as the category label in the add and edit dialogs.
     */
    String folderName = "文章";
    Dialog bianjidialog;
    Dialog deletdialog;
    /**
     * True until the first getFolderList reply; while true, getdatas shows the loading indicator
     * and the reply hides it. onFailure hides it but leaves the flag true, so the next load shows
     * it again.
     */
    boolean isfirst = true;

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_shouchang_yunke;
    }

    /**
     * Runs every time the fragment returns to the front, so coming back from the detail or login
     * screen reloads from page 1 and drops rows added by earlier load-more calls.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNo = 1;
        getdatas();
    }

    /**
     * Builds the list once: refresh header and footer, the refresh and load-more listeners, the
     * adapter with its click, edit and delete handlers, then attaches the adapter to the recycler.
     * No request is sent here.
     */
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        datas = new ArrayList<ShouShangYunKeModel.DataBeanX.DataBean>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(content));
        refreshLayout.setRefreshFooter(new ClassicsFooter(content));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves pageNo alone; it fetches the page that the last full reply
                // moved pageNo to.
                getdatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply clear datas before adding rows, so the list is
                // rebuilt rather than extended.
                pageNo = 1;
                getdatas();
            }
        });
        adapter = new ShouchangAdapter(getActivity());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShouShangYunKeModel.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int position, ShouShangYunKeModel.DataBeanX.DataBean bean) {
                Intent intent = new Intent();
                // The folder id goes as a string extra named "id" for ShouDetailslistActivity.
                intent.putExtra("id",bean.getId() + "");
                intent.setClass(getActivity(), ShouDetailslistActivity.class);
                startActivity(intent);
            }
        });
        // The adapter passes the row position and bean for the edit and delete buttons; both
        // handlers keep that position and use it when the network reply comes back.
        adapter.setonitemlisner(new ShouchangAdapter.onitemlisner() {
            @Override
            public void bianji(final int position, final ShouShangYunKeModel.DataBeanX.DataBean data) {
                //这里做的是编辑的点击事件
                bianjidialog = new Dialog(getActivity());
                // Same layout as the add dialog; here the name field is prefilled with the current
                // folder name.
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bianjishouchang, null);
                bianjidialog.setContentView(view);
                TextView fenlei = view.findViewById(R.id.fenlei);
                fenlei.setText("收藏夹所属分类：" + folderName);
                bianjidialog.show();
                final TextView name = view.findViewById(R.id.name);
                name.setText(data.getName());
                final TextView queding = view.findViewById(R.id.queding);
                queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the folder id, the text now in the name field and an empty fourth
                        // argument.
                        Http.request().editFolder(MainActivity.token,data.getId()+"",name.getText().toString(),"").enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    StateModle s = JSON.parseObject(response.body().string(),StateModle.class);
                                    if (s!=null){
                                        // Error "0" is success: the new name is written into the
                                        // local row and only that row is redrawn, with no reload
                                        // from the server.
                                        if (s.getData().getError().equals("0")){
                                            showToast("编辑成功！");
                                            datas.get(position).setName(name.getText().toString());
                                            adapter.notifyItemChanged(position);
                                        }
                                        else if (s.getData().getError().equals("10000")){
                                            showToast("登录失效，请重新登录！");
                                            MainActivity.token = "";
                                            startActivity(new Intent(getActivity(), LoginActivity.class));
                                        }
                                    }
                                    else {
                                        showToast("null");
                                    }
                                    // The dialog is closed on every outcome: after any parsed
                                    // reply, in the catch when reading or parsing fails, and in
                                    // onFailure.
                                    bianjidialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    bianjidialog.dismiss();
                                }

                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                bianjidialog.dismiss();
                            }
                        });
                    }
                });
            }

            @Override
            public void delete(final int position, final ShouShangYunKeModel.DataBeanX.DataBean data) {
                deletdialog = new Dialog(getActivity());
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_quxiaoshouchang, null);
                deletdialog.setContentView(view);
                TextView title = view.findViewById(R.id.title);
                title.setText("确定删除收藏夹吗？");
                deletdialog.show();
                TextView quxiao = view.findViewById(R.id.quxiao);
                final TextView queding = view.findViewById(R.id.queding);
                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletdialog.dismiss();
                    }
                });
                queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The folder is identified only by its id, sent as a string along with the
                        // token.
                        Http.request().delFolder(MainActivity.token,data.getId()+"").enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    StateModle s = JSON.parseObject(response.body().string(),StateModle.class);
                                    if (s!=null){
                                        if (s.getData().getError().equals("0")){
                                            showToast("删除成功！");
                                            // The row is removed at once and the remaining rows
                                            // are rebound so their positions match. The total
                                            // label then drops by one, for example "5" becomes
                                            // "4". If the label is not a number, parseInt throws,
                                            // the catch closes the dialog and the reload is
                                            // skipped. The page-1 reload then replaces the list
                                            // with the server's.
                                            datas.remove(position);
                                            adapter.notifyItemRemoved(position);
                                            adapter.notifyItemRangeChanged(0,datas.size());
                                            namberScj.setText(Integer.parseInt(namberScj.getText().toString()) - 1 + "");
                                            pageNo = 1;
                                            getdatas();
                                        }
                                        else if (s.getData().getError().equals("10000")){
                                            showToast("登录失效，请重新登录！");
                                            MainActivity.token = "";
                                            startActivity(new Intent(getActivity(), LoginActivity.class));
                                        }
                                    }
                                    else {
                                        showToast("null");
                                    }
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
        });

        adapter.setDatas(datas);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc.setAdapter(adapter);
        // The first load comes from onResume, which follows setup.

    }

    /**
     * Requests one page and merges it into datas. The caller sets pageNo first: 1 for a fresh
     * list, or the value left by the last reply for load-more. The reply decides whether load-more
     * stays enabled.
     */
    private void getdatas() {
        if (isfirst == true){
            showLoading();
        }
        // folderType is the same value passed to addFolderNew, so folders added from this screen appear
        // in this list; keep the two in step.
        Http.request().getFolderList(folderType,MainActivity.token,pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Page 1 clears the rows only when the reply arrives, so the old list stays on
                    // screen during the request.
                    if(pageNo == 1){
                        datas.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (isfirst == true){
                        dismissLoading();
                        isfirst = false;
                    }
                    shouchanmodle = JSON.parseObject(response.body().string(), ShouShangYunKeModel.class);
                    if (shouchanmodle!=null){
                        // The error is null-checked before the compare, so a reply without an
                        // error value goes on to the data branch.
                        if (shouchanmodle.getData().getError() != null && shouchanmodle.getData().getError().equals("10000")){
                            // ShouChangActivity.showt is a static counter: the toast and login
                            // screen appear only while it is 0, and it is then raised to 1, so
                            // later "10000" replies return without a toast while it stays above 0.
                            if (ShouChangActivity.showt==0){
                                showToast("登录失效，请重新登录！");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                MainActivity.token = "";
                                ShouChangActivity.showt = ShouChangActivity.showt + 1;
                            }
                            // The refresh and load-more animations are finished before the early
                            // return.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // getTotal is the folder count across all pages; last_page and per_page go
                        // into the inherited totalPage and pageSize.
                        namberScj.setText(shouchanmodle.getData().getTotal() + "");
                        totalPage = shouchanmodle.getData().getLast_page();
                        pageSize = shouchanmodle.getData().getPer_page();
                        datas.addAll(shouchanmodle.getData().getData());
                        adapter.notifyDataSetChanged();
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // A full page means more may follow. With pageSize 10, page 1 returning 10
                        // rows gives 10 >= 1*10, so pageNo becomes 2 and load-more stays on. Page
                        // 2 returning 4 rows gives 14 < 20, so load-more is turned off and pageNo
                        // stays 2. This holds while datas contains exactly pages 1 to pageNo, as
                        // each reset starts again from page 1.
                        if (datas.size() >= pageNo * pageSize) {
                            pageNo++;
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }

                    }
                    else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    // Reached when the body is null, the JSON does not parse, or getData is null;
                    // the animations are stopped only if the view is still bound.
                    e.printStackTrace();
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
                if (isfirst == true){
                    dismissLoading();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showToast("网络连接失败，请稍后重试");
            }
        });

    }

    /**
     * Bound to the add view by the generated binding class. Reuses the edit layout, changes its
     * title and button text for adding, and posts the typed name with folderType.
     */
    @OnClick(R.id.add)
    public void onViewClicked() {
        //这里实现自定义 dialog  用来 添加收藏夹

        adddialog = new Dialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bianjishouchang, null);
        adddialog.setContentView(view);
        final TextView name = view.findViewById(R.id.name);
        TextView title = view.findViewById(R.id.title);
        title.setText("添加收藏夹");
        TextView confirmButton = view.findViewById(R.id.queding);
        TextView fenlei = view.findViewById(R.id.fenlei);
        fenlei.setText("收藏夹所属分类：" + folderName);
        confirmButton.setText("确认添加");
        adddialog.show();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这里是用来添加收藏夹的网络请求
                Http.request().addFolderNew(MainActivity.token,name.getText().toString(),folderType).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            StateModle s = JSON.parseObject(response.body().string(),StateModle.class);
                            if (s!=null){
                                if (s.getData().getError().equals("0")){
                                    showToast("添加成功！");
                                    // Success reloads from page 1, so the new folder appears where
                                    // the server places it and the total label is refreshed.
                                    pageNo = 1;
                                    getdatas();
                                }
                                else if (s.getData().getError().equals("10000")){
                                    showToast("登录失效，请重新登录！");
                                    MainActivity.token = "";
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                            else {
                                showToast("null");
                            }
                            adddialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            adddialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        adddialog.dismiss();
                    }
                });
            }
        });
    }
}
