/*
 * Shows three category lists, each in its own RecyclerView, and fills each one from a separate
 * network request. trySetupData starts all three requests. Each callback parses the JSON body into
 * a YunKuModle, drops the first category and builds the adapter for its own list, so the lists
 * fill independently in whatever order the responses arrive. Tapping a category's more button or
 * one of its child items opens a list screen, with extras read from the parsed model kept in a
 * field. onViewClicked handles the search box and the three tab rows, leaving exactly one list and
 * its tab styling active.
 */
package com.qualalix.ui.manifragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.adpter.FenleiAdapter;
import com.qualalix.adpter.FenleiwzAdapter;
import com.qualalix.http.Http;
import com.qualalix.modles.YunKuModle;
import com.qualalix.navigationactivity.NavigationYunkeActivity;
import com.qualalix.navigationactivity.NavigationYunkuActivity;
import com.qualalix.ui.SerchActivity;
import com.qualalix.ui.wenzhang.WenZhangListActivity;
import com.scllxg.base.common.BaseFragment;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTab2Fragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_serch)
    TextView etSerch;
    @BindView(R.id.lay)
    FrameLayout lay;
    @BindView(R.id.recycler_fl1)
    RecyclerView recyclerFl1;
    @BindView(R.id.recycler_fl2)
    RecyclerView recyclerFl2;
    @BindView(R.id.recycler_fl3)
    RecyclerView recyclerFl3;
    /**
     * The three zt views are per-tab markers, and onViewClicked shows only the marker of the
     * selected tab.
     */
    @BindView(R.id.yckc_zt)
    TextView yckcZt;
    @BindView(R.id.rmzy_zt)
    TextView rmzyZt;
    @BindView(R.id.jpwz_zt)
    TextView jpwzZt;
    /**
     * Each tab is a lay row with a text label. The row's background and the label's color show
     * which tab is selected.
     */
    @BindView(R.id.yckc_lay)
    RelativeLayout yckcLay;
    @BindView(R.id.yckc_text)
    TextView yckcText;
    @BindView(R.id.rmzy_lay)
    RelativeLayout rmzyLay;
    @BindView(R.id.rmzy_text)
    TextView rmzyText;
    @BindView(R.id.jpwz_lay)
    RelativeLayout jpwzLay;
    @BindView(R.id.jpwz_text)
    TextView jpwzText;
    Unbinder unbinder;
    int type = 1;
    /**
     * Parsed responses are kept in fields because the click listeners read names and parameters
     * from them long after onResponse has returned.
     */
    YunKuModle yunkeModle;
    YunKuModle yunKuModle;
    YunKuModle wenZhanModle;
    /**
     * fenleiAdapter serves the first list and fenleiAdapter2 the second. The third list uses
     * FenleiwzAdapter, which is given only a more-button listener.
     */
    FenleiAdapter fenleiAdapter;
    FenleiAdapter fenleiAdapter2;
    FenleiwzAdapter fenleiwzAdapter;

    /**
     * Starts all three requests without waiting on any of them. Each response only touches its own
     * list, adapter and model field, so their order does not matter.
     */
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        initYunKeData();
        initYunKuData();
        initWenZhanData();
    }

    private void initWenZhanData() {
        // Retrofit on Android delivers these callbacks on the main thread, so the RecyclerView can
        // be set up directly inside onResponse.
        Http.request().getArticleNavCate().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any exception during setup is caught and printed, such as a null body on an
                // error response, malformed JSON or an empty data list at remove(0). The list is
                // then left without an adapter.
                try {
                    wenZhanModle = JSON.parseObject(response.body().string(), YunKuModle.class);
                    fenleiwzAdapter = new FenleiwzAdapter(getActivity());
                    recyclerFl3.setLayoutManager(new LinearLayoutManager(getActivity()));
                    ArrayList<YunKuModle.DataBean> data = (ArrayList<YunKuModle.DataBean>) wenZhanModle.getData();
                    // Drops the first category before display. With categories [A, B, C], the list
                    // shows B and C.
                    data.remove(0);
                    fenleiwzAdapter.setDatas(data);
                    fenleiwzAdapter.setOnItemmoreViewListener(new FenleiwzAdapter.OnItemViewListener() {
                        @Override
                        public void onMore(int position) {
                            Intent intent=new Intent();
                            // The type extra is the tapped position plus one. Tapping the first
                            // shown row (position 0) sends type 1.
                            intent.putExtra("type",position+1);
                            intent.setClass(getActivity(), WenZhangListActivity.class);
                            startActivity(intent);
                        }
                    });
                    recyclerFl3.setAdapter(fenleiwzAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves this list without an adapter, and nothing retries it.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void initYunKeData() {
        Http.request().getCloudClassNavCate().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    yunkeModle = JSON.parseObject(response.body().string(), YunKuModle.class);
                    fenleiAdapter = new FenleiAdapter(getActivity());
                    recyclerFl1.setLayoutManager(new LinearLayoutManager(getActivity()));
                    ArrayList<YunKuModle.DataBean> data = (ArrayList<YunKuModle.DataBean>) yunkeModle.getData();
                    // Same first-category removal as in the article list.
                    data.remove(0);
                    fenleiAdapter.setDatas(data);
                    fenleiAdapter.setOnItemmoreViewListener(new FenleiAdapter.OnItemViewListener() {
                        @Override
                        public void onMore(int position) {
                            Intent intent = new Intent();
                            // Looks up the tapped category by position in yunkeModle's data. Both
                            // cid and fid carry that category's parameter.
                            intent.putExtra("name", yunkeModle.getData().get(position).getName());
                            intent.putExtra("cid", yunkeModle.getData().get(position).getParameter());
                            intent.putExtra("fid", yunkeModle.getData().get(position).getParameter());
                            intent.setClass(getActivity(), NavigationYunkeActivity.class);
                            startActivity(intent);
                        }
                    });
                    // Receives the category row and the index of the tapped child within that row.
                    fenleiAdapter.setOngridViewListener(new FenleiAdapter.OngridItemViewListener() {
                        @Override
                        public void onGridItem(int position, int gridPosition) {
                            // position selects the category and gridPosition selects the child within
                            // it.
                            String parameter = yunkeModle.getData().get(position).getChildMenu().get(gridPosition).getParameter();
                            // A parameter containing a comma keeps only its second comma-separated
                            // part, so "4,9" becomes "9". A parameter without a comma is passed on
                            // unchanged as cid.
                            if (parameter.contains(",")) {
                                parameter = parameter.split(",")[1];
                            }
                            Intent intent = new Intent();
                            intent.putExtra("name", yunkeModle.getData().get(position).getChildMenu().get(gridPosition).getName());
                            intent.putExtra("cid", parameter);
                            // fid is the parent category's parameter, while cid is the child's
                            // trimmed parameter.
                            intent.putExtra("fid", yunkeModle.getData().get(position).getParameter());
                            intent.setClass(getActivity(), NavigationYunkeActivity.class);
                            startActivity(intent);
                        }
                    });
                    // The adapter is set last, so the list stays blank if any step above threw.
                    recyclerFl1.setAdapter(fenleiAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Mirrors initYunKeData for the second list, except that its taps open
     * NavigationYunkuActivity.
     */
    private void initYunKuData() {
        Http.request().getCloudLibraryNavCate().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    yunKuModle = JSON.parseObject(response.body().string(), YunKuModle.class);
                    fenleiAdapter2 = new FenleiAdapter(getActivity());
                    recyclerFl2.setLayoutManager(new LinearLayoutManager(getActivity()));
                    ArrayList<YunKuModle.DataBean> data = (ArrayList<YunKuModle.DataBean>) yunKuModle.getData();
                    // Same first-category removal as in the other two lists.
                    data.remove(0);
                    fenleiAdapter2.setDatas(data);
                    fenleiAdapter2.setOnItemmoreViewListener(new FenleiAdapter.OnItemViewListener() {
                        @Override
                        public void onMore(int position) {
                            Intent intent = new Intent();
                            intent.putExtra("name", yunKuModle.getData().get(position).getName());
                            intent.putExtra("cid", yunKuModle.getData().get(position).getParameter());
                            intent.putExtra("fid", yunKuModle.getData().get(position).getParameter());
                            intent.setClass(getActivity(), NavigationYunkuActivity.class);
                            startActivity(intent);
                        }
                    });
                    fenleiAdapter2.setOngridViewListener(new FenleiAdapter.OngridItemViewListener() {
                        @Override
                        public void onGridItem(int position, int gridPosition) {
                            // Same comma trimming as in the first list: only the second
                            // comma-separated part is kept.
                            String parameter = yunKuModle.getData().get(position).getChildMenu().get(gridPosition).getParameter();
                            if (parameter.contains(",")) {
                                parameter = parameter.split(",")[1];
                            }
                            Intent intent = new Intent();
                            intent.putExtra("name", yunKuModle.getData().get(position).getChildMenu().get(gridPosition).getName());
                            intent.putExtra("cid", parameter);
                            // fid again comes from the parent category, not from the tapped child.
                            intent.putExtra("fid", yunKuModle.getData().get(position).getParameter());
                            intent.setClass(getActivity(), NavigationYunkuActivity.class);
                            startActivity(intent);
                        }
                    });
                    recyclerFl2.setAdapter(fenleiAdapter2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    @Override
    protected int getLayoutResources() {
        // Layout that holds all three lists, the search box and the tab rows bound above.
        return R.layout.fragment_fenlei;
    }

    /**
     * The search box opens the search screen. Each tab row shows its own list and hides the other
     * two.
     */
    @OnClick({R.id.et_serch, R.id.yckc_lay, R.id.rmzy_lay, R.id.jpwz_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_serch:
                startActivity(new Intent(getActivity(), SerchActivity.class));
                break;
            case R.id.yckc_lay:
                // After any tab tap exactly one of the three lists is visible. The others are
                // GONE, so they take no space.
                recyclerFl1.setVisibility(View.VISIBLE);
                recyclerFl2.setVisibility(View.GONE);
                recyclerFl3.setVisibility(View.GONE);
                // The selected row gets a white background and the other two get bg_fenlei. All
                // three rows are restyled on every tap, so the previous selection is reset.
                yckcLay.setBackgroundResource(R.color.white);
                rmzyLay.setBackgroundResource(R.color.bg_fenlei);
                jpwzLay.setBackgroundResource(R.color.bg_fenlei);
                yckcZt.setVisibility(View.VISIBLE);
                rmzyZt.setVisibility(View.GONE);
                jpwzZt.setVisibility(View.GONE);
                // The selected label uses tab_selected and the others use text_kc. This keeps
                // label color, marker and background in step for the chosen tab.
                yckcText.setTextColor(getResources().getColor(R.color.tab_selected));
                rmzyText.setTextColor(getResources().getColor(R.color.text_kc));
                jpwzText.setTextColor(getResources().getColor(R.color.text_kc));
                break;
            case R.id.rmzy_lay:
                recyclerFl1.setVisibility(View.GONE);
                recyclerFl2.setVisibility(View.VISIBLE);
                recyclerFl3.setVisibility(View.GONE);
                rmzyLay.setBackgroundResource(R.color.white);
                yckcLay.setBackgroundResource(R.color.bg_fenlei);
                jpwzLay.setBackgroundResource(R.color.bg_fenlei);
                yckcZt.setVisibility(View.GONE);
                rmzyZt.setVisibility(View.VISIBLE);
                jpwzZt.setVisibility(View.GONE);
                yckcText.setTextColor(getResources().getColor(R.color.text_kc));
                rmzyText.setTextColor(getResources().getColor(R.color.tab_selected));
                jpwzText.setTextColor(getResources().getColor(R.color.text_kc));
                break;
            case R.id.jpwz_lay:
                recyclerFl1.setVisibility(View.GONE);
                recyclerFl2.setVisibility(View.GONE);
                recyclerFl3.setVisibility(View.VISIBLE);
                yckcLay.setBackgroundResource(R.color.bg_fenlei);
                rmzyLay.setBackgroundResource(R.color.bg_fenlei);
                jpwzLay.setBackgroundResource(R.color.white);
                yckcZt.setVisibility(View.GONE);
                rmzyZt.setVisibility(View.GONE);
                jpwzZt.setVisibility(View.VISIBLE);
                yckcText.setTextColor(getResources().getColor(R.color.text_kc));
                rmzyText.setTextColor(getResources().getColor(R.color.text_kc));
                jpwzText.setTextColor(getResources().getColor(R.color.tab_selected));
                break;
        }
    }

}
