/*
 * Shows a two-column staggered grid of gallery items fetched by homeGalleryList, which receives
 * MainActivity.token, MenHuDetailsnewActivity.id and the page number. trySetupData builds the
 * adapter, its item-click and edit callbacks and the grid, then calls getdata for the first page.
 * Later pages come from onMoreShow, and a successful edit result resets pageNo to 1 so the next
 * response replaces the list. The list datas and the adapter are filled and cleared together, so
 * adapter positions index datas. After each parsed response, either the grid or the nodatalay
 * placeholder is shown, depending on whether any items are held.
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
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.menhu.BianJiYiXiangTuKuActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.menhu.adapter.MenHuYiXiangfTuKuListAdapter;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
import com.qualalix.ui.yixiangtuku.modle.YiXiangTuKuListModle;
import com.qualalix.viewutils.SpaceItemDecoration;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseFragment;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenHuTuKuMyFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;

    MenHuYiXiangfTuKuListAdapter adapter;
    /**
     * Mirror of the adapter's items, indexed by the positions the adapter reports to both
     * listeners.
     */
    ArrayList<YiXiangTuKuListModle.DataBeanX.DataBean> datas;
    YiXiangTuKuListModle modle;
    /**
     * Set from the "cid" argument; the request in getdata uses MenHuDetailsnewActivity.id instead.
     */
    String cid = "";

    @Override
    protected int getLayoutResources() {
        // This layout must contain both recycler_view and nodatalay.
        return R.layout.fragment_menhu_article;
    }

    /**
     * Stores the id under the "cid" key, which trySetupData reads back through getArguments.
     */
    public static MenHuTuKuMyFragment newInstance(String id) {
        Bundle arg = new Bundle();
        arg.putString("cid", id);
        MenHuTuKuMyFragment fragment = new MenHuTuKuMyFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    protected void trySetupData(Bundle instanceState) {

        // Created before the listeners because every click indexes it.
        datas = new ArrayList<>();
        Bundle bundle = getArguments();
        cid = bundle.getString("cid");

        // Cards are half the screen width minus 6 pixels wide and 30% of the width tall; for
        // widthPixels 720 that is 354 by 216.
        adapter = new MenHuYiXiangfTuKuListAdapter(getActivity(), widthPixels / 2 - 6, (int) (widthPixels * 0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + datas.get(position).getId());
                intent.putExtra("autherid", "" + datas.get(position).getAuthor_id());
                // The first two entries of getImgAttr are passed as width and height strings.
                intent.putExtra("w", "" + datas.get(position).getImgAttr().get(0));
                intent.putExtra("h", "" + datas.get(position).getImgAttr().get(1));
                intent.setClass(getActivity(), YiXiangTuKuDetailsActivity.class);
                startActivity(intent);
            }
        });

        adapter.setonitemlisner(new MenHuYiXiangfTuKuListAdapter.onitemlisner() {
            @Override
            public void bianji(int position, YiXiangTuKuListModle.DataBeanX.DataBean item) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + datas.get(position).getId());
                intent.putExtra("title", "" + datas.get(position).getTitle());
                intent.putExtra("tag", "" + datas.get(position).getTag());
                intent.putExtra("cate_id", "" + datas.get(position).getCate_id());
                intent.setClass(getActivity(), BianJiYiXiangTuKuActivity.class);
                // onActivityResult matches this 10002 request code to reload from the first page.
                startActivityForResult(intent, 10002);
            }
        });
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The second argument equals the span count of 2 set just above.
        recyclerView.addItemDecoration(new SpaceItemDecoration(6, 2));

        recyclerView.setAdapter(adapter);
        // Fetches the current page immediately; the listener registered next requests further
        // pages as its footer appears.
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
            // The next response sees pageNo 1 and clears the adapter and datas before adding the
            // new first page.
            pageNo = 1;
            getdata();
        }
    }

    private void getdata() {
        showLoading();
        // Asynchronous, so onResponse reads pageNo as it stands when the reply arrives.
        Http.request().homeGalleryList(MainActivity.token, MenHuDetailsnewActivity.id, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clearing runs before parsing, so an unreadable first page still leaves the
                    // list empty.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    modle = JSON.parseObject(response.body().string(), YiXiangTuKuListModle.class);
                    // When parsing yields null, nothing is added, visibility stays as it was and
                    // pageNo does not move.
                    if (modle != null) {
                        totalPage = modle.getData().getLast_page();
                        pageSize = modle.getData().getPer_page();
                        datas.addAll(modle.getData().getData());
                        adapter.addAll(modle.getData().getData());
                        // Visibility follows the accumulated datas, not this page alone, so an
                        // empty later page keeps the grid showing.
                        if (datas.size() > 0) {
                            nodatalay.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            nodatalay.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // Example: with last_page 2, the first response moves pageNo to 2 and the
                        // second stops load-more instead of advancing.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                            // The no-more footer appears only when more than two items are held.
                            if (adapter.getCount() > 2) {
                                adapter.setNoMore(R.layout.view_no_more);
                            }
                        }
                    }
                    dismissLoading();
                } catch (Exception e) {
                    // Read or parse errors are only logged; the loading indicator is hidden either
                    // way.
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
