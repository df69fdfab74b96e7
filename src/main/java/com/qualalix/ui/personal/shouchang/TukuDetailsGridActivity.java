/*
 * Shows one collected image folder as a three-column staggered grid, fetching its items from the
 * server page by page and letting the user remove items from the collection. trySetupData reads
 * the folder id and name from the launching intent, then initData builds the adapter and its
 * listeners and starts the first getdatas request. Each page response is appended both to datas
 * and to the adapter, so the two lists stay index-aligned, and clicks and deletions index datas
 * with adapter positions. The header cover image and item count are recomputed from datas after
 * every load or removal, and the inherited pageNo advances only after a page arrives.
 */
package com.qualalix.ui.personal.shouchang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.shouchang.adapter.TuKuDetailsGridAdapter;
import com.qualalix.ui.personal.shouchang.modle.TuKuDetailsGrideModle;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
import com.qualalix.viewutils.SpaceItemDecoration;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class TukuDetailsGridActivity extends BaseActivity {


    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.fioldername)
    TextView fioldername;
    @BindView(R.id.tp_num)
    TextView tpNum;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    /**
     * Folder id from the "id" extra; it is sent with every getCollectList call.
     */
    String id = "";
    TuKuDetailsGrideModle modle;

    /**
     * Mirror of the adapter's items in the same order; removals and page appends are applied to
     * both, so a position means the same item in each.
     */
    List<TuKuDetailsGrideModle.DataBeanX.DataBean> datas;
    TuKuDetailsGridAdapter adapter;
    /**
     * True until the first page request finishes or fails, so the loading dialog is shown only for
     * that request and later pages rely on the adapter's load-more footer.
     */
    boolean isfirst = true;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        fioldername.setText(getIntent().getStringExtra("name"));
        initData();
    }


    private void initData() {
        datas = new ArrayList<>();
        // Cell width is a third of the screen width less 6 pixels, e.g. a width of 1080 gives 1080
        // / 3 - 6 = 354; the second argument, 0.3 of the width, gives 324.
        adapter = new TuKuDetailsGridAdapter(this, widthPixels / 3 - 6, (int) (widthPixels * 0.3));
        adapter.setonitemlisner(new TuKuDetailsGridAdapter.onitemlisner() {
            @Override
            public void delete(int position, TuKuDetailsGrideModle.DataBeanX.DataBean bean) {
                showLoading();
                Http.request().del(bean.getId() + "", bean.getFolder_id() + "", MainActivity.token)
                        .enqueue(new retrofit2.Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                                    if (modle != null) {
                                        // An error of "0" means the server accepted the removal;
                                        // only then is the row dropped locally, so a rejected call
                                        // leaves the grid unchanged.
                                        if (modle.getData().getError().equals("0")) {
                                            showToast("取消收藏！");
                                            datas.remove(position);
                                            adapter.remove(position);
                                            // Rebinding every remaining row refreshes their bound
                                            // data after the removal shifted later items down by
                                            // one.
                                            adapter.notifyItemRangeChanged(0, datas.size());
                                            tpNum.setText(datas.size() + "");
                                            // The cover follows the new first item; when the
                                            // folder is now empty, loading null clears the old
                                            // picture.
                                            if (datas.size() > 0) {
                                                Glide.with(TukuDetailsGridActivity.this).load(datas.get(0).getPic()).into(image);
                                            } else {
                                                Glide.with(TukuDetailsGridActivity.this).load((String) null).into(image);
                                            }
                                        } else if (modle.getData().getError().equals("10000")) {
                                            showToast("登录失效，请重新登录！");
                                            MainActivity.token = "";
                                            startActivity(new Intent(TukuDetailsGridActivity.this, LoginActivity.class));
                                        }
                                    }
                                    // Reached whatever the status was, so the loading dialog
                                    // closes after every parsed response.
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
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An empty static token means no login, and the detail screen is then not opened;
                // otherwise it gets the tapped item's id plus empty autherid, w and h extras.
                if (!MainActivity.token.equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("id", datas.get(position).getId() + "");
                    intent.putExtra("autherid", "");
                    intent.putExtra("w", "");
                    intent.putExtra("h", "");
                    intent.setClass(TukuDetailsGridActivity.this, YiXiangTuKuDetailsActivity.class);
                    startActivity(intent);
                } else {
                    showToast("需要登陆！");
                }
            }
        });
        recyc.setHasFixedSize(true);
        recyc.setLayoutManager(new StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL));
        recyc.addItemDecoration(new SpaceItemDecoration(6, 3));
        // Layout shown in place of the load-more footer once stopMore is called at the last page.
        adapter.setNoMore(R.layout.view_no_more);
        recyc.setAdapter(adapter);

        // Requests the first page; later pages are requested by onMoreShow whenever the load-more
        // footer scrolls into view.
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


    /**
     * Fetches page pageNo of the folder's items asynchronously; every list, count and visibility
     * update happens in the callback once the response arrives.
     */
    private void getdatas() {
        if (isfirst) {
            showLoading();
        }
        Http.request().getCollectList(id, MainActivity.token, pageNo).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Page 1 replaces instead of appending, so loading the first page again does
                    // not duplicate items already shown.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    if (isfirst) {
                        dismissLoading();
                        isfirst = false;
                    }
                    modle = JSON.parseObject(response.body().string(), TuKuDetailsGrideModle.class);
                    // A null error is treated like success; only "10000" diverts to the login
                    // flow, and then no page data is read.
                    if (modle.getData().getError() != null && modle.getData().getError().equals("10000")) {
                        showToast("登录失效，请重新登录！");
                        startActivity(new Intent(TukuDetailsGridActivity.this, LoginActivity.class));
                        MainActivity.token = "";
                        ShouChangActivity.showt++;
                    } else {
                        // last_page from the response is the page count used below to decide
                        // whether more pages remain.
                        totalPage = modle.getData().getLast_page();
                        datas.addAll(modle.getData().getData());
                        adapter.addAll(modle.getData().getData());
                        tpNum.setText(datas.size() + "");
                        // The first item's picture serves as the folder cover in the header image.
                        if (datas.size()>0){
                            Glide.with(TukuDetailsGridActivity.this).load(datas.get(0).getPic()).into(image);
                        }
                        if (datas.size() > 0) {
                            nodatalay.setVisibility(View.GONE);
                            recyc.setVisibility(View.VISIBLE);
                        } else {
                            nodatalay.setVisibility(View.VISIBLE);
                            recyc.setVisibility(View.GONE);
                        }
                        // Example: with last_page 3, pages 1 and 2 raise pageNo to 2 and then 3,
                        // and page 3 calls stopMore, which swaps the footer for the no-more layout
                        // so onMoreShow stops firing.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                           }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse or view errors leave pages already shown in place; the empty layout
                    // appears only if nothing has been loaded.
                    showNoDataIfEmpty();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed first request still clears isfirst and closes the dialog, so later page
                // requests do not show it again.
                if (isfirst) {
                    dismissLoading();
                    isfirst = false;
                }
                showNoDataIfEmpty();
            }
        });
    }

    /**
     * Switches to the empty-state layout only when no item has been loaded; it never hides that
     * layout again.
     */
    private void showNoDataIfEmpty() {
        if (datas.size() == 0) {
            nodatalay.setVisibility(View.VISIBLE);
            recyc.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutResources() {
        return R.layout.activity_shouchangyixiangtuku_details;
    }


    /**
     * The back button closes the screen.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }
}
