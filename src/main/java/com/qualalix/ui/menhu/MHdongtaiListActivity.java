/*
 * Lists news items in a RecyclerView, loaded page by page from getcompanylists using
 * MenHuDetailsnewActivity.id. Tapping an item opens MHdongtaiDetailsActivity with that item's
 * content and title. pageNo, pageSize, totalPage and widthPixels are inherited, not declared here.
 * Setup requests the first page. Later pages are fetched when the adapter's load-more footer comes
 * into view, until pageNo reaches the server's last page.
 */
package com.qualalix.ui.menhu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.menhu.adapter.MenHudongtailistAdapter;
import com.qualalix.ui.menhu.modle.MHdongtailistModle;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MHdongtaiListActivity extends BaseActivity {
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    MHdongtailistModle mHdongtailistModle;
    private MenHudongtailistAdapter adapter;

    /**
     * Mirrors the adapter's items so a tap can look up an item by position. Each page is appended
     * to both lists, which keeps them aligned.
     */
    ArrayList<MHdongtailistModle.DataBeanX.DataBean> datas = new ArrayList<>();

    @Override
    protected void trySetupData(Bundle data) {

        // Sizes come from screen width: half minus 6, and 30 percent. On a 1080 px wide screen
        // that gives 534 and 324.
        adapter = new MenHudongtailistAdapter(this, widthPixels / 2 - 6, (int) (widthPixels * 0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The position indexes datas, which matches the adapter because both receive the
                // same items in the same order.
                intent.putExtra("context", datas.get(position).getContent());
                intent.putExtra("name", datas.get(position).getTitle());
                intent.setClass(MHdongtaiListActivity.this, MHdongtaiDetailsActivity.class);
                startActivity(intent);


            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first page is requested here; the more listener set below fetches each following
        // page.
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

    }

    /**
     * Shows the loading indicator; success, parse error and network failure all dismiss it.
     */
    private void getdata() {
        showLoading();
        // Requests page pageNo. pageNo advances only after a parsed response that is not yet the
        // last page, so after a failure the next call asks for the same page.
        Http.request().getcompanylists(MenHuDetailsnewActivity.id, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    mHdongtailistModle = JSON.parseObject(response.body().string(), MHdongtailistModle.class);
                    if (mHdongtailistModle != null) {
                        // The server's last_page becomes totalPage, which bounds paging below.
                        totalPage = mHdongtailistModle.getData().getLast_page();
                        pageSize = mHdongtailistModle.getData().getPer_page();
                        datas.addAll(mHdongtailistModle.getData().getData());
                        adapter.addAll(mHdongtailistModle.getData().getData());
                        // datas accumulates across pages, so the empty view shows only when no
                        // item has ever loaded.
                        if (datas.size() > 0) {
                            nodatalay.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            nodatalay.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // Example: with totalPage 3 and pageNo starting at 1, the first two
                        // responses raise pageNo to 2 and then 3. The third response stops loading
                        // more.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                            // The no-more footer appears only when the adapter holds more than two
                            // items, so short lists end without it.
                            if (adapter.getCount() > 2) {
                                adapter.setNoMore(R.layout.view_no_more);
                            }
                        }
                    }
                    dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                }
            }

            // Failure only hides the loading indicator; pageNo and both lists stay unchanged.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
            }
        });
    }


    @Override
    protected int getLayoutResources() {
        return R.layout.activity_menhu_dongtai_list;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
