/*
 * trySetupData builds the adapter, its click and edit callbacks and the grid, then calls getdata
 * for the first page. Later pages come from the load-more listener. A successful edit result
 * resets pageNo to 1, so the next response replaces the whole list. The list datas and the adapter
 * are filled and cleared together, so a position reported by the adapter also indexes datas.
 * Paging state (pageNo, totalPage, pageSize), widthPixels and the loading indicator are inherited
 * from BaseFragment, and getdata advances pageNo only after a page has arrived.
 */
package com.qualalix.ui.menhu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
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

/**
 * Shows the gallery list for the portal whose id is held in MenHuDetailsnewActivity.id, in a
 * two-column staggered grid that pages through the adapter's load-more footer. Tapping an item
 * opens its details, and the adapter's bianji callback opens the edit screen.
 */
public class MenHuTuKuFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    MenHuYiXiangfTuKuListAdapter adapter;
    /**
     * Mirror of the adapter's items; both listeners read ids, titles and image sizes from here by
     * position.
     */
    ArrayList<YiXiangTuKuListModle.DataBeanX.DataBean> datas;
    /**
     * Holds the most recently parsed page response.
     */
    YiXiangTuKuListModle modle;
    /**
     * Set from the "cid" argument in trySetupData; getdata builds its request from
     * MenHuDetailsnewActivity.id instead.
     */
    String cid = "";

    @Override
    protected int getLayoutResources() {
        // This layout must contain the view bound to recycler_view.
        return R.layout.fragment_menhu_article;
    }

    /**
     * Stores the id under the "cid" key, which trySetupData reads back through getArguments.
     */
    public static MenHuTuKuFragment newInstance(String id) {
        Bundle arg = new Bundle();
        arg.putString("cid", id);
        MenHuTuKuFragment fragment = new MenHuTuKuFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    protected void trySetupData(Bundle instanceState) {

        // Created before the listeners are attached because they index it on every click.
        datas = new ArrayList<>();
        Bundle bundle = getArguments();
        cid = bundle.getString("cid");

        // Each card is half the screen width minus 6 pixels wide and 30% of the width tall; for
        // widthPixels 1080 that is 534 by 324.
        adapter = new MenHuYiXiangfTuKuListAdapter(getActivity(), widthPixels / 2 - 6, (int) (widthPixels * 0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + datas.get(position).getId());
                intent.putExtra("autherid", "" + datas.get(position).getAuthor_id());
                // getImgAttr is read as a list whose first entry is the width and second the
                // height; both are sent as strings like the other extras.
                intent.putExtra("w", "" + datas.get(position).getImgAttr().get(0));
                intent.putExtra("h", "" + datas.get(position).getImgAttr().get(1));
                intent.setClass(getActivity(), YiXiangTuKuDetailsActivity.class);
                startActivity(intent);
            }
        });

        adapter.setonitemlisner(new MenHuYiXiangfTuKuListAdapter.onitemlisner() {
            @Override
            public void bianji(final int position, YiXiangTuKuListModle.DataBeanX.DataBean item) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + datas.get(position).getId());
                intent.putExtra("title", "" + datas.get(position).getTitle());
                intent.putExtra("tag", "" + datas.get(position).getTag());
                intent.putExtra("cate_id", "" + datas.get(position).getCate_id());
                intent.setClass(getActivity(), BianJiYiXiangTuKuActivity.class);
                // Request code 10002 is the one onActivityResult matches to reload the list.
                startActivityForResult(intent, 10002);
            }
        });
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The second argument equals the layout manager's span count of 2.
        recyclerView.addItemDecoration(new SpaceItemDecoration(6, 2));

        recyclerView.setAdapter(adapter);
        // Requests the current page right away; the load-more listener registered next asks for
        // later pages when its footer comes into view.
        getdata();
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // pageNo was already advanced by the previous response, so this fetches the next
                // page.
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
            // With pageNo back at 1, the next response clears the adapter and datas before adding
            // the fresh first page.
            pageNo = 1;
            getdata();
        }
    }

    private void getdata() {
        showLoading();
        // The call is asynchronous, so pageNo is read in onResponse when the reply arrives, not
        // when the request was sent.
        Http.request().getGalleryList(MenHuDetailsnewActivity.id, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clearing runs before parsing, so a first-page response that fails to parse
                    // still leaves the list empty.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    modle = JSON.parseObject(response.body().string(), YiXiangTuKuListModle.class);
                    // A null parse adds nothing and leaves pageNo unchanged.
                    if (modle != null) {
                        totalPage = modle.getData().getLast_page();
                        pageSize = modle.getData().getPer_page();
                        datas.addAll(modle.getData().getData());
                        adapter.addAll(modle.getData().getData());
                        // Example: with last_page 3, responses move pageNo from 1 to 2 and from 2
                        // to 3; the third response stops load-more instead of advancing.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                            // The no-more footer is shown only once the adapter holds more than
                            // two items.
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

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                dismissLoading();
            }

        });
    }
}
