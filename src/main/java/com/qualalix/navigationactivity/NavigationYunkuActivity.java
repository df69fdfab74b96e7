/*
 * Shows a two-column, paged list of items for one category, with a tab strip of subcategories and
 * a popup for sort and filter choices. Setup reads the category id, the initial subcategory and
 * the title from the intent, and then sends the tab request and the first page request side by
 * side. A tab change, a pull-to-refresh or a popup confirm resets pageNo to 1 and calls getdatas,
 * which replaces the list when page 1 arrives. The adapter's more footer calls getdatas again to
 * append the next page. The fields id, cid, px and free make up the shared query, and loadGen
 * discards responses of superseded first-page requests.
 */
package com.qualalix.navigationactivity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.navigationactivity.modle.DaoHangModle;
import com.qualalix.ui.menhu.adapter.MenHuYunKuAdapter;
import com.qualalix.ui.menhu.modle.MenHuYunKuModle;
import com.qualalix.ui.yunku.YunkuDetailsActivity;
import com.qualalix.viewutils.SpaceItemDecoration;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavigationYunkuActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tablay)
    TabLayout tablay;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.saixaun)
    TextView saixaun;
    @BindView(R.id.zhiding)
    ImageView zhiding;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.layout_main)
    RelativeLayout layoutmain;

    /**
     * Last parsed page response; only its page data and last_page are read.
     */
    MenHuYunKuModle menHuYunKuModle;
    MenHuYunKuAdapter adapter;
    /**
     * Mirrors the adapter's items in the same order, so item clicks can look up an id by position.
     */
    ArrayList<MenHuYunKuModle.DataBeanX.DataBean> datas;
    //分页
    boolean isfirst = true;
    // Bumped on every first-page request; responses of older requests are ignored.
    private int loadGen = 0;
    /**
     * Category id from the "fid" extra; it never changes here and is sent with both requests.
     */
    String id = "";
    /**
     * Parameter of the selected tab, first taken from the "cid" extra and then replaced on each
     * tab selection.
     */
    String cid = "";
    /**
     * px and free are sort and filter codes set from the popup; each stays empty until the popup
     * is confirmed with a choice in its group.
     */
    String px = "";
    String free = "";

    /**
     * Tab list response; setTabs and its listener index into its data by tab position.
     */
    DaoHangModle danhangmodle;
    LayoutInflater inflater;
    /**
     * Popup from the latest showPop; each call builds a new one.
     */
    private PopupWindow mSePxFree;

    //回到顶部
    private int totalDy = 0;

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_navigation_list;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("fid");
        cid = getIntent().getStringExtra("cid");
        title.setText(getIntent().getStringExtra("name"));
        inflater = LayoutInflater.from(this);
        // The two requests are independent, so the list still loads with the intent's cid if the
        // tab request fails or returns no body.
        initDaoHang();
        initViewAdapter();
    }


    private void initDaoHang() {
        Http.request()
                .getCateNavNew(id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.body() == null) return;
                            danhangmodle = JSON.parseObject(response.body().string(), DaoHangModle.class);
                            // danhangmodle is assigned before setTabs because setTabs reads the
                            // selection parameters from it rather than from tabTitles.
                            setTabs(tablay, inflater, danhangmodle.getData());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    void setTabs(TabLayout tablay,
                 LayoutInflater inflater, List<DaoHangModle.DataBean> tabTitles) {
        // Each tab gets an item_tab view showing the category name, and its list index as tag.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tablay.newTab();
            View view = inflater.inflate(R.layout.item_tab, null);
            tab.setCustomView(view);
            ((TextView) view.findViewById(R.id.text)).setText(tabTitles.get(i).getName());
            tab.setTag(i);
            tablay.addTab(tab);
        }
        // If no parameter equals cid, the first tab stays selected; if several match, the last one
        // ends up selected.
        for (int i = 0; i < danhangmodle.getData().size(); i++) {
            if (danhangmodle.getData().get(i).getParameter().equals(cid)) {
                tablay.getTabAt(i).select();
            }
        }
        // TabLayout selects the first added tab, and the tab of the intent's cid above, before this
        // listener exists: the first page already loads with that cid, so only the user's choices
        // reload the list.
        tablay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag set when the tab was added gives the index into danhangmodle's data.
                int posstion = (int) tab.getTag();
                cid = danhangmodle.getData().get(posstion).getParameter();
                // Resetting pageNo and isfirst makes getdatas clear the list and show the loading
                // dialog for the new subcategory.
                pageNo = 1;
                isfirst = true;
                getdatas();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initViewAdapter() {
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Paging is driven by the adapter's more footer, so the refresh layout's own load-more is
        // off and pull-down only reloads page 1.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                isfirst = true;
                getdatas();
            }
        });
        // The two sizes come from the screen width: for example, 1080 px gives 520 and 324.
        adapter = new MenHuYunKuAdapter(this, widthPixels / 2 - 20, (int) (widthPixels * 0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This works because datas holds the same items at the same positions as the
                // adapter.
                Intent intent = new Intent();
                intent.putExtra("id", datas.get(position).getId());
                intent.setClass(NavigationYunkuActivity.this, YunkuDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyc.setHasFixedSize(true);
        recyc.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyc.addItemDecoration(new SpaceItemDecoration(6, 2));
        recyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // totalDy sums the negated scroll deltas, so -totalDy is the net distance scrolled
                // down. Example: scrolling down 600 then 500 gives -1100 and shows zhiding;
                // scrolling back up 200 gives -900 and hides it.
                totalDy = totalDy - dy;
                L.e(totalDy + "");
                if (-totalDy > 1000) {
                    zhiding.setVisibility(View.VISIBLE);
                } else {
                    zhiding.setVisibility(View.GONE);
                }
            }
        });
        // The no-more footer takes over once getdatas calls stopMore.
        adapter.setNoMore(R.layout.view_no_more);
        recyc.setAdapter(adapter);

        getdatas();
        // onMoreShow fires when the footer comes into view and fetches pageNo, which the previous
        // response has already advanced.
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

        // Shows the loading dialog only for reloads; appended pages show just the footer.
        if (isfirst) showLoading();
        // Each page-1 request gets a new generation, which also outdates any next-page request
        // still in flight. Example: tab A's request runs as generation 3, and the user then picks
        // tab B, which starts generation 4. A's late response sees 3 != 4 and returns without
        // touching the list.
        if (pageNo == 1) loadGen++;
        final int gen = loadGen;
        Http.request()
                .getCloudLibrarygetListByCategory(id, cid, px, free, pageNo)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (gen != loadGen) return;
                            if (!response.isSuccessful() || response.body() == null) {
                                onLoadFailed();
                                return;
                            }

                            // The old list is cleared only when the new first page arrives, so it
                            // stays visible during the reload. Scroll tracking resets because the
                            // list restarts at the top.
                            if (pageNo == 1) {
                                totalDy = 0;
                                zhiding.setVisibility(View.GONE);
                                adapter.removeAll();
                                adapter.notifyDataSetChanged();
                                datas.clear();
                            }
                            menHuYunKuModle = JSON.parseObject(response.body().string(), MenHuYunKuModle.class);
                            // Ends the pull-to-refresh animation when this load came from a pull.
                            if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
                            totalPage = menHuYunKuModle.getData().getLast_page();
                            // Both lists get the same items in the same order, which keeps
                            // positions aligned for item clicks.
                            datas.addAll(menHuYunKuModle.getData().getData());
                            adapter.addAll(menHuYunKuModle.getData().getData());
                            // An empty result shows nodatalay in place of the list.
                            if (datas.size() > 0) {
                                nodatalay.setVisibility(View.GONE);
                                recyc.setVisibility(View.VISIBLE);
                            } else {
                                nodatalay.setVisibility(View.VISIBLE);
                                recyc.setVisibility(View.GONE);
                            }
                            // pageNo advances only while more pages remain. Example: with
                            // last_page 3, the responses for pages 1 and 2 move pageNo to 2 and 3,
                            // and the page-3 response leaves it at 3 and calls stopMore. An empty
                            // result with last_page 0 or 1 stops at once.
                            if (pageNo < totalPage) pageNo++;
                            else adapter.stopMore();
                            // isfirst is cleared only after a successful response, so the dialog
                            // shows once per reload.
                            if (isfirst) {
                                dismissLoading();
                                isfirst = false;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            onLoadFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Failures of superseded requests are ignored, just like their responses.
                        if (gen == loadGen) onLoadFailed();
                    }
                });
    }

    /**
     * Stops the refresh animation and the loading dialog. isfirst stays true, so the next attempt
     * shows the dialog again, and pageNo is not advanced, so a retry asks for the same page.
     */
    private void onLoadFailed() {
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        if (isfirst) dismissLoading();
    }




    @OnClick({R.id.back, R.id.saixaun, R.id.zhiding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.saixaun:
                showPop();
                break;
            case R.id.zhiding:
                // The jump does not pass its distance to the scroll listener, so totalDy and the
                // button are reset here directly.
                recyc.scrollToPosition(0);
                totalDy = 0;
                zhiding.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each call inflates a fresh menu, so the buttons start from the layout's state rather than
     * from the current px and free.
     */
    public void showPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.alert_setpxfree_menu_layout, null);
        TextView sureView = (TextView) popView.findViewById(R.id.sure);
        final RadioButton rb1 = (RadioButton) popView.findViewById(R.id.px_tab1);
        final RadioButton rb2 = (RadioButton) popView.findViewById(R.id.px_tab2);
        final RadioButton rb3 = (RadioButton) popView.findViewById(R.id.px_tab3);
        final RadioButton rb4 = (RadioButton) popView.findViewById(R.id.sx_tab1);
        final RadioButton rb5 = (RadioButton) popView.findViewById(R.id.sx_tab2);
        final RadioButton rb6 = (RadioButton) popView.findViewById(R.id.sx_tab3);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A group with no checked button keeps its previous code. Buttons 1 to 3 set px,
                // and buttons 4 to 6 set free, to "0", "1" or "2".
                if (rb1.isChecked()) px = "0";
                if (rb2.isChecked()) px = "1";
                if (rb3.isChecked()) px = "2";
                if (rb4.isChecked()) free = "0";
                if (rb5.isChecked()) free = "1";
                if (rb6.isChecked()) free = "2";
                // Same reset as a tab change, plus totalDy, and then a reload with the new px and
                // free.
                pageNo = 1;
                isfirst = true;
                totalDy = 0;
                getdatas();
                mSePxFree.dismiss();
            }
        });
        mSePxFree = new PopupWindow(this);
        // Together with focusable and outside-touchable, the background lets a touch outside the
        // popup or the back key dismiss it.
        mSePxFree.setBackgroundDrawable(new BitmapDrawable());
        mSePxFree.setFocusable(true);
        mSePxFree.setTouchable(true);
        mSePxFree.setOutsideTouchable(true);
        mSePxFree.setContentView(popView);
        mSePxFree.setWidth(FrameLayout.LayoutParams.FILL_PARENT);
        mSePxFree.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        // Shown full width at the bottom of the window that holds layoutmain.
        mSePxFree.showAtLocation(layoutmain, Gravity.BOTTOM, 0, 0);
        mSePxFree.update();
    }

}
