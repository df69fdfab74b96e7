/*
 * Shows the content items of one portal column in a two-column staggered grid, loading them page
 * by page from getlibraryList. trySetupData reads the column id from the arguments. It shows a
 * renewal banner when the navigation data held in MenHuDetailsnewActivity's static fields says
 * this column's VIP ends within ten days. It then wires the adapter and fetches the first page,
 * and the load-more footer fetches the rest. The renew button picks its route from the same static
 * flags.
 */
package com.qualalix.ui.menhu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.menhu.adapter.MenHuYunKuAdapter;
import com.qualalix.ui.menhu.modle.MHdaohangModle;
import com.qualalix.ui.menhu.modle.MenHuYunKuModle;
import com.qualalix.ui.vip.KaitongvipActivity;
import com.qualalix.ui.yunku.YunkuDetailsActivity;
import com.qualalix.viewutils.SpaceItemDecoration;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseFragment;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//门户号栏目包含的内容数据
public class MenHuYunKuFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.vip_time)
    TextView vip_time;
    @BindView(R.id.vip_xufei)
    TextView vip_xufei;
    @BindView(R.id.viptime_lay)
    LinearLayout viptime_lay;
    /**
     * Column id taken from the arguments; Integer.parseInt reads it for the navigation match and
     * the purchase extra, so there it has to hold a decimal integer.
     */
    String cid = "-1";
    /**
     * Every loaded item, appended in the same order as the adapter; item clicks index this list by
     * adapter position, so the two must grow together.
     */
    ArrayList<MenHuYunKuModle.DataBeanX.DataBean> datas = new ArrayList<>();
    private MenHuYunKuAdapter adapter;
    /**
     * Last parsed page response, replaced on each load.
     */
    MenHuYunKuModle yunKuModle;

    /**
     * Stores the column id under "cid", the key trySetupData reads back.
     */
    public static MenHuYunKuFragment newInstance(String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        MenHuYunKuFragment fragment = new MenHuYunKuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A column-level VIP flag (haslanmu "yes") comes first and opens the purchase screen with type
     * column_vip and this column as typeid. Otherwise a portal-level flag shows a toast and opens
     * the same screen with the same extras. With neither flag, only a toast appears.
     */
    @OnClick(R.id.vip_xufei)
    public void onViewClicked() {
        if (MenHuDetailsnewActivity.haslanmu.equals("yes")) {
            //打开栏目，
            Intent i = new Intent();
            i.putExtra("uid", MenHuDetailsnewActivity.id);
            i.putExtra("menhu", MenHuDetailsnewActivity.hasmht);
            i.putExtra("lanmu", MenHuDetailsnewActivity.haslanmu);
            i.putExtra("typeid", Integer.parseInt(cid));
            i.putExtra("type", "column_vip");
            i.setClass(getContext(), KaitongvipActivity.class);
            startActivity(i);
        } else if (MenHuDetailsnewActivity.hasmht.equals("yes")) {
            showToast("很抱歉，该类目已不可购买");
            Intent i = new Intent();
            i.putExtra("uid", MenHuDetailsnewActivity.id);
            i.putExtra("menhu", MenHuDetailsnewActivity.hasmht);
            i.putExtra("lanmu", MenHuDetailsnewActivity.haslanmu);
            i.putExtra("typeid", Integer.parseInt(cid));
            i.putExtra("type", "column_vip");
            i.setClass(getContext(), KaitongvipActivity.class);
            startActivity(i);

        } else {
            showToast("作者暂未开通vip功能");
        }
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_menhu_article;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        cid = getArguments().getString("cid");
        // Scans the static navigation list for the entry whose id equals this column. The banner
        // shows only for 1 to 10 remaining days: remains 3 shows it, while 0 or 11 leaves the
        // layout as inflated.
        if (MenHuDetailsnewActivity.daoHangModle != null) {
            for (int i = 0; i < MenHuDetailsnewActivity.daoHangModle.getData().size(); i++) {
                if (MenHuDetailsnewActivity.daoHangModle.getData().get(i).getId() == Integer.parseInt(cid)) {
                    if (MenHuDetailsnewActivity.daoHangModle.getData().get(i).getRemains() > 0 && MenHuDetailsnewActivity.daoHangModle.getData().get(i).getRemains() <= 10) {
                        viptime_lay.setVisibility(View.VISIBLE);
                        vip_time.setText("您的门户通VIP还有" + MenHuDetailsnewActivity.daoHangModle.getData().get(i).getRemains() + "天到期,");
                    }
                }
            }

        }

        // Items are half the screen width minus 6 px for the spacing decoration, and 30% of the
        // width for height; on a 1080 px screen that gives 534 and 324.
        adapter = new MenHuYunKuAdapter(getActivity(), (widthPixels / 2) - 6, (int) (widthPixels * 0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("id", datas.get(position).getId());
                intent.setClass(getActivity(), YunkuDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpaceItemDecoration(6, 2));
        recyclerView.setAdapter(adapter);
        // Fetches the first page before the load-more footer is attached; later pages load when
        // that footer comes into view.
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
     * Loads page pageNo for this portal and column. Each page is appended to both datas and the
     * adapter, and the empty layout toggles on the running total. pageNo advances only while it is
     * below last_page. At the last page the footer stops, and with more than two items a no-more
     * footer replaces it. Parse errors are only logged, and the loading indicator closes either
     * way.
     */
    private void getdata() {
        showLoading();
        Http.request().getlibraryList(MenHuDetailsnewActivity.id, cid, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    yunKuModle = JSON.parseObject(response.body().string(), MenHuYunKuModle.class);
                    if (yunKuModle != null) {
                        totalPage = yunKuModle.getData().getLast_page();
                        pageSize = yunKuModle.getData().getPer_page();
                        datas.addAll(yunKuModle.getData().getData());
                        adapter.addAll(yunKuModle.getData().getData());
                        if (datas.size() > 0) {
                            nodatalay.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            nodatalay.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // With last_page 3, pages 1 and 2 move pageNo to 2 and 3, and page 3 stops
                        // further loading.
                        if (pageNo < totalPage) {
                            pageNo = pageNo + 1;
                        } else {
                            adapter.stopMore();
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
                // On a network failure the indicator closes and a toast appears; the load-more
                // footer is left as it is.
                dismissLoading();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }
}
