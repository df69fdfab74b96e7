/*
 * Shows a two-column staggered grid of gallery items for MenHuDetailsnewActivity.id, using
 * YiXiangfTuKuListAdapter with only an item-click listener, which opens the details screen; no
 * edit callback is registered here. trySetupData sets up the adapter and grid and calls getdata
 * for the first page, and the adapter's load-more footer requests later pages. The list datas and
 * the adapter are filled and cleared together, so click positions index datas. After each parsed
 * response, either the grid or the nodatalay placeholder is shown depending on whether any items
 * are held.
 */
package com.qualalix.ui.menhu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
import com.qualalix.ui.yixiangtuku.adapter.YiXiangfTuKuListAdapter;
import com.qualalix.ui.yixiangtuku.modle.YiXiangTuKuListModle;
import com.qualalix.viewutils.SpaceItemDecoration;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseFragment;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenHuTuKunoxiugaiFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;

    YiXiangfTuKuListAdapter adapter;
    /**
     * Mirror of the adapter's items, used by the click listener to look up the tapped entry.
     */
    ArrayList<YiXiangTuKuListModle.DataBeanX.DataBean> datas;
    YiXiangTuKuListModle modle;
    /**
     * Set from the "cid" argument; getdata requests by MenHuDetailsnewActivity.id instead.
     */
    String cid = "";

    @Override
    protected int getLayoutResources() {
        // The layout has to provide both recycler_view and nodatalay.
        return R.layout.fragment_menhu_article;
    }

    /**
     * The id travels under the "cid" key and is read back in trySetupData.
     */
    public static MenHuTuKunoxiugaiFragment newInstance(String id) {
        Bundle arg = new Bundle();
        arg.putString("cid", id);
        MenHuTuKunoxiugaiFragment fragment = new MenHuTuKunoxiugaiFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    protected void trySetupData(Bundle instanceState) {

        datas = new ArrayList<>();
        Bundle bundle = getArguments();
        cid = bundle.getString("cid");

        // Cards are half the screen width minus 6 pixels wide and 30% of the width tall; for
        // widthPixels 1080 that is 534 by 324.
        adapter = new YiXiangfTuKuListAdapter(getActivity(), widthPixels / 2 - 6, (int) (widthPixels * 0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + datas.get(position).getId());
                intent.putExtra("autherid", "" + datas.get(position).getAuthor_id());
                // The first two entries of getImgAttr are sent as width and height strings.
                intent.putExtra("w", "" + datas.get(position).getImgAttr().get(0));
                intent.putExtra("h", "" + datas.get(position).getImgAttr().get(1));
                intent.setClass(getActivity(), YiXiangTuKuDetailsActivity.class);
                startActivity(intent);
            }
        });

        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The second argument equals the span count of 2.
        recyclerView.addItemDecoration(new SpaceItemDecoration(6, 2));

        recyclerView.setAdapter(adapter);
        // Loads the current page at once; onMoreShow below fetches each following page when the
        // footer is shown.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload from the first page after an item was edited
        if (requestCode == 10002 && resultCode == this.getActivity().RESULT_OK) {
            pageNo = 1;
            getdata();
        }
    }

    private void getdata() {
        showLoading();
        // Asynchronous; pageNo is read when the reply arrives, not when the request is sent.
        Http.request().getGalleryList(MenHuDetailsnewActivity.id, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clearing runs before parsing, so a first page that fails to parse leaves the
                    // list empty.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    modle = JSON.parseObject(response.body().string(), YiXiangTuKuListModle.class);
                    if (modle != null) {
                        totalPage = modle.getData().getLast_page();
                        pageSize = modle.getData().getPer_page();
                        datas.addAll(modle.getData().getData());
                        adapter.addAll(modle.getData().getData());
                        // Decided from all items held so far, so an empty later page keeps the
                        // grid visible.
                        if (datas.size() > 0) {
                            nodatalay.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            nodatalay.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // Example: with last_page 3, pageNo goes 1 to 2, then 2 to 3, and the
                        // third response stops load-more.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                            // The no-more footer is added only when the adapter holds more than
                            // two items.
                            if (adapter.getCount() > 2) {
                                adapter.setNoMore(R.layout.view_no_more);
                            }
                        }
                    }
                    dismissLoading();
                } catch (Exception e) {
                    // Errors are only logged, and the loading indicator is hidden either way.
                    e.printStackTrace();
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                dismissLoading();
            }

        });
    }
}
