/*
 * Shows search results for the "key" extra in a two-column staggered grid. Its paging matches the
 * comment screen: page 1 clears both the adapter and datas, and each successful page advances
 * pageNo until last_page. onLoadFailed handles both parse errors and network failures. Tapping an
 * item opens the details screen only when a token is present. Tapping the publish view opens the
 * add screen, also only when a token is present.
 */
package com.qualalix.ui.yixiangtuku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.yixiangtuku.adapter.YiXiangfTuKuListAdapter;
import com.qualalix.ui.yixiangtuku.modle.YiXiangTuKuListModle;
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

public class YiXiangTuKuSerchListActivity extends BaseActivity {

    /**
     * Controls whether the loading dialog is shown. It becomes false only after a page parses, so
     * it stays true after failures.
     */
    boolean isfirst = true;
    String key = "";
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.serch_context)
    TextView serchcontext;
    YiXiangfTuKuListAdapter adapter;
    /**
     * Holds the same items as the adapter, indexed by the position passed to the click listener.
     */
    ArrayList<YiXiangTuKuListModle.DataBeanX.DataBean> datas;
    YiXiangTuKuListModle modle;

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_yixiangtuku_serch_list;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        key = getIntent().getStringExtra("key");
        // The search text is shown as given; a missing extra leaves key null.
        serchcontext.setText(key);
        initData();
    }

    private void initData() {
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                getdatas();
            }
        });
        // Passes sizes derived from widthPixels, a BaseActivity field. For example, 1080 pixels
        // give 534 (1080 / 2 − 6) and 324 (1080 × 0.3, truncated).
        adapter = new YiXiangfTuKuListAdapter(this, widthPixels / 2 - 6, (int) (widthPixels * 0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // An empty static token means the user is not logged in.
                if (!MainActivity.token.equals("")) {
                    Intent intent = new Intent();
                    // All extras are sent as strings.
                    intent.putExtra("id", "" + datas.get(i).getId());
                    intent.putExtra("autherid", "" + datas.get(i).getAuthor_id());
                    // imgAttr needs at least two entries; index 0 is sent as "w" and index 1 as
                    // "h".
                    intent.putExtra("w", "" + datas.get(i).getImgAttr().get(0));
                    intent.putExtra("h", "" + datas.get(i).getImgAttr().get(1));
                    intent.setClass(YiXiangTuKuSerchListActivity.this, YiXiangTuKuDetailsActivity.class);
                    startActivity(intent);
                } else {
                    showToast("需要登陆！");
                }
            }
        });
        recyc.setHasFixedSize(true);
        // Two vertical columns. Rows of different heights fill the shorter column first.
        recyc.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter.setNoMore(R.layout.view_no_more);
        recyc.setAdapter(adapter);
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
        // The search request sends only the key and the page, with no token.
        Http.request().getListBySearch(key, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clearing happens when the response arrives, so a failed refresh keeps the
                    // old results on screen.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    modle = JSON.parseObject(response.body().string(), YiXiangTuKuListModle.class);
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    totalPage = modle.getData().getLast_page();
                    datas.addAll(modle.getData().getData());
                    adapter.addAll(modle.getData().getData());
                    if (datas.size() > 0) {
                        nodatalay.setVisibility(View.GONE);
                        recyc.setVisibility(View.VISIBLE);
                    } else {
                        nodatalay.setVisibility(View.VISIBLE);
                        recyc.setVisibility(View.GONE);
                    }
                    // Same rule as the comment list: with last_page 2, pageNo goes 1→2 and the
                    // footer stops after page 2.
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
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onLoadFailed();
            }
        });
    }

    /**
     * Both failure paths end here. Unlike success, it leaves isfirst unchanged, so the next
     * attempt shows the dialog again.
     */
    private void onLoadFailed() {
        if (isfirst) {
            dismissLoading();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        showToast("加载失败");
    }

    @OnClick({R.id.serch_text, R.id.fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search text view acts as the way back to the previous screen.
            case R.id.serch_text:
                finish();
                break;
            case R.id.fabu:
                // Publishing needs a login; the token is checked the same way as on item click.
                if (!MainActivity.token.equals("")) {
                    startActivity(new Intent(this, AddYiXiangTuKuActivity.class));
                } else {
                    showToast("登陆后才能发布！");
                }
                break;
        }
    }
}
