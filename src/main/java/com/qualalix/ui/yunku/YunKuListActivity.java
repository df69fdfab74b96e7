/*
 * Shows a paged two-column list of library items that can be narrowed by a top category, a
 * sub-category grid, and sort and filter choices. trySetupData installs a scroll listener, starts
 * the banner and category requests, and prepares the list adapter. When the categories arrive,
 * inittab builds two identical tab bars and loads page 1 of the first category. getDatas then
 * fetches page pageNo using the shared id, cid, px and free values. Reaching the bottom of the
 * scroll view fetches the following page while ismore is true. Anything that restarts the list
 * must set pageNo to 1 before calling getDatas, so that the reply replaces the list instead of
 * appending to it.
 */
package com.qualalix.ui.yunku;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.navigationactivity.NavigationYunkuActivity;
import com.qualalix.ui.menhu.modle.MenHuYunKuModle;
import com.qualalix.ui.yunke.modle.YunKeBannerModle;
import com.qualalix.ui.yunku.adapter.MenHuYunKuAdapter2;
import com.qualalix.ui.yunku.adapter.YunKuGridTabAdapter;
import com.qualalix.ui.yunku.adapter.YunKuStaggeredAdapter;
import com.qualalix.ui.yunku.modle.YunKuTabModle;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Supplies its layout through getLayoutResources and does its setup in trySetupData. pageNo,
 * totalPage, widthPixels and the loading and toast helpers used here are inherited from
 * BaseActivity.
 */
public class YunKuListActivity extends BaseActivity {

    @BindView(R.id.layout_main)
    RelativeLayout layoutmain;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.scollview)
    NestedScrollView scollView;
    @BindView(R.id.titel)
    TextView titel;
    @BindView(R.id.tablay)
    TabLayout tablay;
    /**
     * Holds the same tabs as tablay and is shown only after tablay scrolls off the top, so it acts
     * as a sticky copy. A selection in either bar is mirrored to the other.
     */
    @BindView(R.id.tablay1)
    TabLayout tablay1;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.recycgrid)
    RecyclerView recycgrid;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.recyclist)
    RecyclerView recyclist;
    /**
     * Parsed category reply, null until inittab's response arrives. Index i of getData() matches
     * the tag i on the tabs in both bars.
     */
    YunKuTabModle yunkuTabsModle;
    @BindView(R.id.fl)
    TextView fl;
    @BindView(R.id.fl_num)
    TextView flnum;
    @BindView(R.id.saixaun)
    TextView saixaun;
    @BindView(R.id.zhiding)
    ImageView zhiding;
    @BindView(R.id.fl_lay)
    LinearLayout fllay;
    LayoutInflater inflater;
    LayoutInflater inflater1;
    YunKuGridTabAdapter yunKuGridTabAdapter;
    YunKuStaggeredAdapter yunKuStaggeredAdapter;
    /**
     * id is the selected top category's parameter and is sent as fid. cid is reset to empty on
     * each tab change, and this class assigns it nowhere else.
     */
    String id = "";
    String cid = "";
    private PopupWindow mSePxFree;
    MenHuYunKuAdapter2 recyclerViewStaggeredAdapter;
    /**
     * Holds the same items in the same order as recyclerViewStaggeredAdapter, so a click position
     * indexes both.
     */
    ArrayList<MenHuYunKuModle.DataBeanX.DataBean> datas;
    MenHuYunKuModle yunKuListModle;
    /**
     * Sort and filter codes "0" to "2", set only by confirming the popup. They keep their values
     * across tab changes.
     */
    String px = "";
    String free = "";
    boolean isfirst = true;
    /**
     * True only after a page arrives with more pages still to come. It gates the scroll-triggered
     * load so that a single request is in flight per page.
     */
    boolean ismore = false;
    List<YunKuTabModle.DataBean.ChildMenuBeanX> griddata;
    /**
     * The latest list request. Replies to any earlier call are ignored.
     */
    Call<ResponseBody> listCall;


    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        titel.setText("云库");
        datas = new ArrayList<>();
        tablay.setEnabled(false);
        tablay1.setEnabled(false);
        inflater = LayoutInflater.from(this);
        inflater1 = LayoutInflater.from(this);
        scollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // tablay1 becomes visible once the scroll offset passes tablay's top edge, which
                // is when tablay has moved above the viewport.
                if (scrollY > tablay.getTop()) {
                    tablay1.setVisibility(View.VISIBLE);
                } else {
                    tablay1.setVisibility(View.GONE);
                }
                // The back-to-top button appears only after the view has scrolled more than 1000
                // px.
                if (scrollY > 1000) {
                    zhiding.setVisibility(View.VISIBLE);
                } else {
                    zhiding.setVisibility(View.GONE);
                }

                // Reached the bottom: load the next page
                if (scollView.getChildAt(0).getHeight() - scollView.getHeight() == scollView.getScrollY() && ismore) {
                    // pageNo was already advanced when the previous page arrived, so this requests
                    // the next page rather than repeating the last one. ismore stays false until
                    // that page's reply arrives.
                    ismore = false;
                    // Passes the current filters so the next page continues the same query. The
                    // bottom is detected when the offset exactly equals the content height minus
                    // the viewport height.
                    getDatas(id, cid, px, free, false);
                }
            }
        });
        // Both requests run at once. The first list page waits for the category reply, because id
        // comes from it.
        getBanner();
        inittab();
        // Each cell is half the screen width minus 30, with a base of 0.3 of the width. For
        // example, widthPixels 1080 gives 510 and 324.
        recyclerViewStaggeredAdapter = new MenHuYunKuAdapter2(YunKuListActivity.this, widthPixels / 2 - 30, (int) (widthPixels * 0.3));
        recyclist.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // With nested scrolling off, the outer NestedScrollView does all the scrolling, so paging
        // is driven by its listener rather than by the adapter's footer.
        recyclist.setNestedScrollingEnabled(false);
        recyclist.setFocusableInTouchMode(false);
        recyclist.setAdapter(recyclerViewStaggeredAdapter);
        recyclerViewStaggeredAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("id", datas.get(position).getId());
                intent.setClass(YunKuListActivity.this, YunkuDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerViewStaggeredAdapter.setNoMore(R.layout.view_no_more);
        // Both callbacks are empty. The footer only displays the layout, and further pages come
        // from the scroll listener.
        recyclerViewStaggeredAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
            }

            @Override
            public void onMoreClick() {
            }
        });
    }


    private void inittab() {
        // If this request fails, nothing happens, and the tabs and list stay empty.
        Http.request().getCloudLibraryNavCate().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A parse error or an empty category list throws, which lands in the catch
                    // below and leaves no tabs and no list load.
                    yunkuTabsModle = com.alibaba.fastjson.JSON.parseObject(response.body().string(), YunKuTabModle.class);
                    id = yunkuTabsModle.getData().get(0).getParameter();
                    setTabs(tablay, inflater, yunkuTabsModle.getData());
                    setTabs(tablay1, inflater1, yunkuTabsModle.getData());
                    // The listener is attached after the tabs are added, so the automatic
                    // selection of the first added tab does not trigger it. That is why the first
                    // load is done explicitly further down.
                    tablay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            scollView.scrollTo(0, 0);
                            int pos = (int) tab.getTag();
                            // Selecting the same tab in tablay1 makes its listener select this
                            // already-selected tab again. That only reaches the empty
                            // onTabReselected, so the two bars do not loop.
                            tablay1.getTabAt(pos).select();
                            cid = "";
                            id = yunkuTabsModle.getData().get(pos).getParameter();
                            if (yunkuTabsModle.getData().get(pos).getChildMenu() != null && yunkuTabsModle.getData().get(pos).getChildMenu().size() > 0) {
                                recycgrid.setVisibility(View.VISIBLE);
                                // pageNo is reset before the request so that the reply clears the
                                // old items. The order of getDatas and setGrid is irrelevant
                                // because getDatas only enqueues.
                                pageNo = 1;
                                getDatas(id, cid, px, free, false);
                                setGrid(pos, id);
                            } else {
                                recycgrid.setVisibility(View.GONE);
                                fllay.setVisibility(View.GONE);
                                pageNo = 1;
                                getDatas(id, cid, px, free, false);
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    // This bar only forwards its selection to tablay, so all loading goes through
                    // tablay's listener.
                    tablay1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            int pos = (int) tab.getTag();
                            tablay.getTabAt(pos).select();

                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    // Repeats the tab listener's two branches for the first category, which is
                    // already selected.
                    if (yunkuTabsModle.getData().get(0).getChildMenu() != null && yunkuTabsModle.getData().get(0).getChildMenu().size() > 0) {
                        recycgrid.setVisibility(View.VISIBLE);
                        setGrid(0, yunkuTabsModle.getData().get(0).getParameter());
                        pageNo = 1;
                        getDatas(id, cid, px, free, false);
                    } else {
                        recycgrid.setVisibility(View.GONE);
                        fllay.setVisibility(View.GONE);
                        pageNo = 1;
                        getDatas(id, cid, px, free, false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {

            }
        });
    }
    /**
     * Builds a fresh adapter on every call. With more than 8 children, the grid shows children 1
     * to 7 followed by child 0 renamed. For example, 10 children display as indexes 1, 2, 3, 4, 5,
     * 6, 7, 0, and children 8 and 9 are not shown.
     */
    private void setGrid(int pos, String fid) {
        yunKuGridTabAdapter = new YunKuGridTabAdapter(this);
        recycgrid.setLayoutManager(new GridLayoutManager(this, 4));
        recycgrid.setAdapter(yunKuGridTabAdapter);
        griddata = new ArrayList<>();
        if (yunkuTabsModle.getData().get(pos).getChildMenu().size() > 8) {
            // Show items 1..7, then the first item relabelled as "more"
            for (int i = 0; i < 7; i++) {
                griddata.add(yunkuTabsModle.getData().get(pos).getChildMenu().get(i + 1));
            }
            griddata.add(yunkuTabsModle.getData().get(pos).getChildMenu().get(0));
            // griddata holds references, so this rename changes child 0 inside yunkuTabsModle
            // itself, and the new name persists in the parsed model.
            griddata.get(7).setName("查看更多");
            yunKuGridTabAdapter.setDatas((ArrayList<YunKuTabModle.DataBean.ChildMenuBeanX>) griddata);
            yunKuGridTabAdapter.notifyDataSetChanged();
        }else{
            yunKuGridTabAdapter.setDatas((ArrayList<YunKuTabModle.DataBean.ChildMenuBeanX>) yunkuTabsModle.getData().get(pos).getChildMenu());
            yunKuGridTabAdapter.notifyDataSetChanged();
        }

        yunKuGridTabAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<YunKuTabModle.DataBean.ChildMenuBeanX>() {
            @Override
            public void onItemClick(int position, YunKuTabModle.DataBean.ChildMenuBeanX data) {
                // Resets the text colour of the first min(children, 8) cells, which matches how
                // many cells the grid holds. getChildAt counts laid-out child views.
                for(int i=0;i<(yunkuTabsModle.getData().get(pos).getChildMenu().size()>8?8:yunkuTabsModle.getData().get(pos).getChildMenu().size());i++){
                    TextView text = (TextView) recycgrid.getChildAt(i).findViewById(R.id.text);
                    text.setTextColor(getResources().getColor(R.color.text_black));
                }
                // This local cid shadows the field. Only the part after the first comma is kept,
                // so "12,34,56" becomes "34".
                String cid= data.getParameter();
                if (cid.contains(",")) {
                    cid = cid.split(",")[1];
                }
                TextView text = (TextView) recycgrid.getChildAt(position).findViewById(R.id.text);
                text.setTextColor(getResources().getColor(R.color.tab_selected));
                Intent intent = new Intent();
                intent.putExtra("name", data.getName());
                intent.putExtra("cid", cid);
                // fid is the top category parameter captured when the grid was built, not the
                // current value of id.
                intent.putExtra("fid",fid);
                intent.setClass(YunKuListActivity.this,NavigationYunkuActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the inherited pageNo rather than a parameter. A page-1 reply clears the adapter and
     * datas when it arrives, not when the request is sent, so old items stay visible until they
     * are replaced.
     */
    private void getDatas(String fid, String cid, String px, String free,boolean refresh) {
        showLoading();
        isfirst = true;
            // Assigning listCall before enqueueing makes every earlier pending call stale.
            listCall = Http.request().getCloudLibrarygetListByCategory(fid, cid, px, free,  pageNo);
            listCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only the reply to the latest request is applied.
                    if (call != listCall) {
                        return;
                    }
                    try {
                        if(pageNo==1){
                            recyclerViewStaggeredAdapter.removeAll();
                            recyclerViewStaggeredAdapter.notifyDataSetChanged();
                            datas.clear();
                        }
                        yunKuListModle = JSON.parseObject(response.body().string(), MenHuYunKuModle.class);
                        if (yunKuListModle != null) {
                            // For example, with last_page 3, a reply for page 2 advances pageNo to
                            // 3 and sets ismore. A reply for page 3 stops the footer and leaves
                            // ismore false.
                            totalPage = yunKuListModle.getData().getLast_page();
                            // datas and the adapter are appended in step so that click positions
                            // stay aligned.
                            datas.addAll(yunKuListModle.getData().getData());
                            recyclerViewStaggeredAdapter.addAll(yunKuListModle.getData().getData());
                            if (datas.size() > 0) {
                                nodatalay.setVisibility(View.GONE);
                                recyclist.setVisibility(View.VISIBLE);
                            } else {
                                nodatalay.setVisibility(View.VISIBLE);
                                recyclist.setVisibility(View.GONE);
                            }
                            if (pageNo < totalPage) {
                                pageNo++;
                                ismore=true;
                            } else {
                                ismore=false;
                                recyclerViewStaggeredAdapter.stopMore();
                            }
                            dismissLoading();
                        } else {
                            showToast("null");
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        // pageNo was not advanced, so scrolling to the bottom retries the same
                        // page. A failed page 1 is not retried by scrolling.
                        ismore = pageNo > 1;
                        dismissLoading();
                        showToast("加载失败");
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    if (call != listCall) {
                        return;
                    }
                    // Same retry rule as a parse failure: only pages after the first can be
                    // retried by reaching the bottom.
                    ismore = pageNo > 1;
                    dismissLoading();
                    showToast("加载失败");
                }
            });
    }

    /**
     * Loads the banner image and makes it open the details screen with the banner's id. Failures
     * are ignored.
     */
    private void getBanner() {
        Http.request().getCloudLibrary().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    YunKeBannerModle yunKeBannerModle = com.alibaba.fastjson.JSON.parseObject(response.body().string(), YunKeBannerModle.class);
                    Glide.with(YunKuListActivity.this).load(yunKeBannerModle.getData().getImg()).into(banner);
                    // The click listener is attached only after a successful parse, so the banner
                    // does nothing when tapped before then.
                    banner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.putExtra("id", yunKeBannerModle.getData().getId());
                            intent.setClass(YunKuListActivity.this, YunkuDetailsActivity.class);
                            startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {

            }
        });
    }


    @Override
    protected int getLayoutResources() {
        return R.layout.activity_yunke_list;
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Each tab gets tag i, its index in data, which the listeners cast back to find the category.
     * The label comes from the inflated item_tab text view.
     */
    void setTabs(TabLayout mTabs, LayoutInflater inflater, List<YunKuTabModle.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            TabLayout.Tab tab1 = mTabs.newTab();
            View v1 = inflater.inflate(R.layout.item_tab, null);
            tab1.setCustomView(v1);
            TextView text = (TextView) v1.findViewById(R.id.text);
            text.setText(data.get(i).getName());
            tab1.setTag(i);
            mTabs.addTab(tab1);

        }
    }

    @OnClick({R.id.saixaun, R.id.zhiding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saixaun:
                showPop();
                break;
            case R.id.zhiding:
                // After the scroll to 0, the scroll listener keeps this button hidden until the
                // offset passes 1000 again.
                zhiding.setVisibility(View.GONE);
                scollView.scrollTo(0, 0);
                break;
        }
    }

    /**
     * Builds a new popup and view on every call. Confirming stores px and free and reloads page 1
     * of the current id and cid.
     */
    public void showPop() {
        View mSepxFreeView = LayoutInflater.from(this).inflate(R.layout.alert_setpxfree_menu_layout, null);
        TextView sure = (TextView) mSepxFreeView.findViewById(R.id.sure);
        View vv = mSepxFreeView.findViewById(R.id.vv);
        vv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSePxFree.dismiss();
            }
        });
        RadioButton rb1 = (RadioButton) mSepxFreeView.findViewById(R.id.px_tab1);
        RadioButton rb2 = (RadioButton) mSepxFreeView.findViewById(R.id.px_tab2);
        RadioButton rb3 = (RadioButton) mSepxFreeView.findViewById(R.id.px_tab3);
        RadioButton rb4 = (RadioButton) mSepxFreeView.findViewById(R.id.sx_tab1);
        RadioButton rb5 = (RadioButton) mSepxFreeView.findViewById(R.id.sx_tab2);
        RadioButton rb6 = (RadioButton) mSepxFreeView.findViewById(R.id.sx_tab3);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Within each group, a checked button overrides earlier ones. A group with nothing
                // checked keeps its previous value. For example, rb2 and rb4 checked give px "1"
                // and free "0".
                if (rb1.isChecked()) {
                    px = "0";
                }
                if (rb2.isChecked()) {
                    px = "1";
                }
                if (rb3.isChecked()) {
                    px = "2";
                }
                if (rb4.isChecked()) {
                    free = "0";
                }
                if (rb5.isChecked()) {
                    free = "1";
                }
                if (rb6.isChecked()) {
                    free = "2";
                }
                scollView.scrollTo(0, 0);
                // Resetting to page 1 makes the reply replace the list rather than append to it.
                pageNo=1;
                getDatas(id,cid,px, free, false);
                mSePxFree.dismiss();
            }
        });
        mSePxFree = new PopupWindow(this);
        // A background drawable is set so that outside touches can dismiss the popup, together
        // with setOutsideTouchable.
        mSePxFree.setBackgroundDrawable(new BitmapDrawable());
        mSePxFree.setFocusable(true);
        mSePxFree.setTouchable(true);
        mSePxFree.setOutsideTouchable(true);
        mSePxFree.setContentView(mSepxFreeView);
        mSePxFree.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mSePxFree.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The popup spans the full width and is anchored to the bottom of the root layout.
        mSePxFree.showAtLocation(layoutmain, Gravity.BOTTOM, 0, 0);
        mSePxFree.update();
    }
}
