/*
 * Shows a paged two-column list of courses under a banner, with top-level category tabs, an
 * optional sub-category grid and a sort and price filter popup. trySetupData wires the scroll
 * listener, loads the banner and then fetches the tab menu. Only after that menu arrives are both
 * tab bars filled, the list adapter built and page 1 requested for the first tab. Every list
 * request goes through getDatas, which shares id, cid, px, free, pageNo and ismore with the tab
 * listeners, the filter popup and the scroll listener that loads further pages.
 */
package com.qualalix.ui.yunke;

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
import android.view.ViewGroup;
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
import com.qualalix.navigationactivity.NavigationYunkeActivity;
import com.qualalix.ui.yunke.adapter.YunKeGridTabAdapter;
import com.qualalix.ui.yunke.adapter.YunKeGridViewNewAdapter;
import com.qualalix.ui.yunke.modle.YunKeBannerModle;
import com.qualalix.ui.yunke.modle.YunKeListModle;
import com.qualalix.ui.yunke.modle.YunkeTabsModle;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YunKeListActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tablay)
    TabLayout tablay;
    @BindView(R.id.tablay1)
    TabLayout tablay1;
    @BindView(R.id.scollview)
    NestedScrollView scollView;
    /**
     * Holds the most recently parsed page reply, replaced on each successful list response.
     */
    YunKeListModle yunKeListModle;
    @BindView(R.id.recyclist)
    RecyclerView recyclist;
    @BindView(R.id.zhiding)
    ImageView zhiding;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.saixaun)
    TextView saixaun;
    @BindView(R.id.layout_main)
    RelativeLayout layoutmain;
    @BindView(R.id.fl)
    TextView fl;
    @BindView(R.id.fl_lay)
    LinearLayout fllay;
    /**
     * Filter popup; showPop builds a new one on every open, and its listeners dismiss it through
     * this field.
     */
    private PopupWindow mSePxFree;

    YunkeTabsModle yunkeTabsModle;
    @BindView(R.id.recycgrid)
    RecyclerView recycgrid;
    @BindView(R.id.banner)
    ImageView banner;
    YunKeGridTabAdapter yunKeGridTabAdapter;
    /**
     * Cells shown in the sub-category grid when a tab has more than 8 children; otherwise the grid
     * uses the tab's child list directly.
     */
    List<YunkeTabsModle.DataBean.ChildMenuBean> griddata;
    @BindView(R.id.fl_num)
    TextView flnum;
    /**
     * Request filters sent by getDatas: id is the selected top tab's parameter, cid is cleared to
     * empty on every tab change, and px and free stay empty until the filter popup is confirmed,
     * then hold "0", "1" or "2".
     */
    String id = "";
    String cid = "";
    String px = "";
    String free = "";
    /**
     * Created only inside the menu reply, so it is null until that reply has been parsed.
     */
    YunKeGridViewNewAdapter yckcGridViewAdapter;
    boolean isfirst = true;
    /**
     * Gate for loading the next page: true only while a further page exists and no request for it
     * is pending.
     */
    boolean ismore;


    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        tablay.setEnabled(false);
        tablay1.setEnabled(false);
        // Each tab bar inflates its own tab views, because one view cannot be attached to two
        // tabs.
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflater inflater1 = LayoutInflater.from(this);


        /**
         * 滑动事件
         */
        scollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The second tab bar acts as a sticky header: it appears once the scroll passes
                // the top edge of the inline bar and hides again above it.
                if (scrollY > tablay.getTop()) {
                    tablay1.setVisibility(View.VISIBLE);
                } else {
                    tablay1.setVisibility(View.GONE);
                }


                // The back-to-top button shows only after scrolling more than 1000 pixels.
                if (scrollY > 1000) {
                    zhiding.setVisibility(View.VISIBLE);
                } else {
                    zhiding.setVisibility(View.GONE);
                }

                // Bottom of the scroll content is reached when the child's height minus the
                // viewport height equals scrollY. ismore is true only after a page that was not
                // the last, and getDatas has already advanced pageNo by then, so this call fetches
                // the next page. ismore stays false until that page's reply arrives.
                if (scollView.getChildAt(0).getHeight() - scollView.getHeight() == scollView.getScrollY() && ismore) {
                    ismore = false;
                    getDatas(id, cid, px, free, false);
                }
            }
        });
        yunKeListModle = new YunKeListModle();
        getBanner();
        // Everything that depends on the menu, including the tabs, the list adapter and the first
        // list request, is set up inside this reply.
        Http.request().getCloudClassNavCate().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An empty menu makes get(0) throw; the catch below then leaves the screen
                    // without tabs or list.
                    yunkeTabsModle = JSON.parseObject(response.body().string(), YunkeTabsModle.class);
                    id = yunkeTabsModle.getData().get(0).getParameter();
                    // Both bars get identical tabs tagged with their index, so a tag from either
                    // bar addresses the same menu entry.
                    setTabs(tablay, inflater, yunkeTabsModle.getData());
                    setTabs(tablay1, inflater1, yunkeTabsModle.getData());
                    tablay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Jumps back to the top so the new category starts from its first
                            // rows.
                            scollView.scrollTo(0, 0);
                            int pos = (Integer) tab.getTag();

                            // Mirrors the selection into the sticky bar; that bar's listener
                            // selects this same tab again, which TabLayout reports as a
                            // reselection, so no loop forms.
                            tablay1.getTabAt(pos).select();

                            cid="";
                            YunKeListActivity.this.id = yunkeTabsModle.getData().get(pos).getParameter();
                            // A tab with children shows the sub-category grid; a tab without them
                            // hides both the grid and the fl_lay row.
                            if (yunkeTabsModle.getData().get(pos).getChildMenu() != null && yunkeTabsModle.getData().get(pos).getChildMenu().size() > 0) {
                                recycgrid.setVisibility(View.VISIBLE);
                                // Resetting pageNo to 1 makes getDatas clear the current list
                                // instead of appending to it.
                                pageNo = 1;
                                getDatas(YunKeListActivity.this.id, cid, px, free, false);
                                setGrid(pos, YunKeListActivity.this.id);
                            } else {
                                recycgrid.setVisibility(View.GONE);
                                fllay.setVisibility(View.GONE);
                                pageNo = 1;
                                getDatas(YunKeListActivity.this.id, cid, px, free, false);
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    // The sticky bar only forwards its selection to the inline bar, whose listener
                    // does the loading.
                    tablay1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            int pos = (Integer) tab.getTag();
                            tablay.getTabAt(pos).select();
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });

                    /**
                     * 数据
                     */
                    yckcGridViewAdapter = new YunKeGridViewNewAdapter(YunKeListActivity.this, (widthPixels / 2) - 20, (int) (widthPixels * 0.3));
                    yckcGridViewAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent();
                            // position indexes datas, which holds the same items in the same order
                            // as the adapter, because every page is appended to both together.
                            intent.putExtra("id", datas.get(position).getId());
                            intent.setClass(YunKeListActivity.this, YunkeDetailsActivity.class);
                            startActivity(intent);
                        }
                    });
                    // Footer layouts for the adapter; stopMore in getDatas switches to the no-more
                    // footer once the last page is reached, while paging itself is driven by the
                    // scroll listener.
                    yckcGridViewAdapter.setNoMore(R.layout.view_no_more);
                    yckcGridViewAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
                        @Override
                        public void onMoreShow() {

                        }

                        @Override
                        public void onMoreClick() {

                        }
                    });
                    // With nested scrolling off, the list scrolls as part of the NestedScrollView,
                    // so that view's scroll listener sees when the end of the list is reached.
                    recyclist.setNestedScrollingEnabled(false);
                    recyclist.setFocusableInTouchMode(false);
                    recyclist.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    recyclist.setAdapter(yckcGridViewAdapter);


                    // Opens the first tab the same way the tab listener does; the list request is
                    // made in both branches.
                    if (yunkeTabsModle.getData().get(0).getChildMenu() != null && yunkeTabsModle.getData().get(0).getChildMenu().size() > 0) {
                        recycgrid.setVisibility(View.VISIBLE);
                        setGrid(0, yunkeTabsModle.getData().get(0).getParameter());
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
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Fills the 4-column sub-category grid with at most 8 cells for top tab pos. fid is the top
     * tab's parameter, which is passed on when a cell is opened.
     */
    private void setGrid(int pos, String fid) {
        yunKeGridTabAdapter = new YunKeGridTabAdapter(this);
        recycgrid.setLayoutManager(new GridLayoutManager(this, 4));
        recycgrid.setAdapter(yunKeGridTabAdapter);
        griddata = new ArrayList<>();
        // With more than 8 children, cells 1 to 7 are children 1 to 7 and the eighth cell is child
        // 0 relabelled; for 10 children the grid shows children 1 to 7 and then child 0. The
        // rename changes the shared bean in yunkeTabsModle.
        if (yunkeTabsModle.getData().get(pos).getChildMenu().size() > 8) {
            for (int i = 0; i < 7; i++) {
                griddata.add(yunkeTabsModle.getData().get(pos).getChildMenu().get(i + 1));
            }
            griddata.add(yunkeTabsModle.getData().get(pos).getChildMenu().get(0));
            griddata.get(7).setName("查看更多");
            yunKeGridTabAdapter.setDatas((ArrayList<YunkeTabsModle.DataBean.ChildMenuBean>) griddata);
            yunKeGridTabAdapter.notifyDataSetChanged();
        } else {
            // With 8 or fewer children, all of them are shown in menu order.
            yunKeGridTabAdapter.setDatas((ArrayList<YunkeTabsModle.DataBean.ChildMenuBean>) yunkeTabsModle.getData().get(pos).getChildMenu());
            yunKeGridTabAdapter.notifyDataSetChanged();
        }
        yunKeGridTabAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<YunkeTabsModle.DataBean.ChildMenuBean>() {
            @Override
            public void onItemClick(int position, YunkeTabsModle.DataBean.ChildMenuBean childMenuBean) {
                // Resets label colours only on the cells present, min(child count, 8), using
                // on-screen child order.
                for (int i = 0; i < (yunkeTabsModle.getData().get(pos).getChildMenu().size() > 8 ? 8 : yunkeTabsModle.getData().get(pos).getChildMenu().size()); i++) {
                    ((TextView) recycgrid.getChildAt(i).findViewById(R.id.text)).setTextColor(getResources().getColor(R.color.text_black));
                }

                // A parameter holding a comma keeps only the part after the first comma; "12,34"
                // becomes "34".
                String cid = childMenuBean.getParameter();
                if (cid.contains(",")){
                    cid=cid.split(",")[1];
                }
                L.e("cid==",cid);
                L.e("fid==",fid);

                ((TextView) recycgrid.getChildAt(position).findViewById(R.id.text)).setTextColor(getResources().getColor(R.color.tab_selected));
                Intent intent=new Intent();
                intent.putExtra("name",childMenuBean.getName());
                intent.putExtra("cid",cid);
                intent.putExtra("fid",fid);
                intent.setClass(YunKeListActivity.this,NavigationYunkeActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initItemGrid(int id) {
        for (int i = 0; i < yunkeTabsModle.getData().get(id).getChildMenu().size(); i++) {
            ((TextView) recycgrid.getChildAt(i).findViewById(R.id.text)).setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    /**
     * Accumulates items across pages; cleared when page 1 is reloaded.
     */
    ArrayList<YunKeListModle.DataBeanX.DataBean> datas = new ArrayList<>();
    /**
     * Latest list call; replies from any earlier call are ignored.
     */
    private Call<ResponseBody> listCall;

    /**
     * 分类获取课程列表
     */
    private void getDatas(String id, String cid, final String px, String free, final boolean isMore) {
        showLoading();
        isfirst = true;
        // pageNo is read here and changes only inside a reply, so it still equals the requested
        // page when that reply is handled.
        listCall = Http.request().getListByCategory(id, cid, px, free, pageNo);
        listCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Drops stale replies, for example a page 2 reply that arrives after the user has
                // already switched tabs.
                if (call != listCall) {
                    return;
                }
                try {
                    // Only a page 1 reply empties the adapter and datas; later pages append.
                    if (pageNo == 1) {
                        yckcGridViewAdapter.removeAll();
                        yckcGridViewAdapter.notifyDataSetChanged();
                        datas.clear();
                    }

                    yunKeListModle = JSON.parseObject(response.body().string(), YunKeListModle.class);
                    // last_page from the reply sets how many pages may be requested.
                    totalPage = yunKeListModle.getData().getLast_page();
                    datas.addAll(yunKeListModle.getData().getData());
                    yckcGridViewAdapter.addAll(yunKeListModle.getData().getData());
                    // An empty result shows the no-data layout in place of the list.
                    if (datas.size() > 0) {
                        nodatalay.setVisibility(View.GONE);
                        recyclist.setVisibility(View.VISIBLE);
                    } else {
                        nodatalay.setVisibility(View.VISIBLE);
                        recyclist.setVisibility(View.GONE);
                    }
                    // With 3 pages, the page 1 reply moves pageNo to 2 and sets ismore; the page 3
                    // reply clears ismore and shows the no-more footer.
                    if (pageNo < totalPage) {
                        pageNo++;
                        ismore = true;
                    } else {
                        ismore = false;
                        yckcGridViewAdapter.stopMore();
                    }
                    dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    // After a failure, scrolling to the bottom can retry only if earlier pages are
                    // on screen; a failed page 1 is not retried by scrolling.
                    ismore = pageNo > 1;
                    dismissLoading();
                    showToast("加载失败");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call != listCall) {
                    return;
                }
                ismore = pageNo > 1;
                dismissLoading();
                showToast("加载失败");
            }
        });

    }


    /**
     * Loads the banner image and makes a tap open the details screen for the banner's id; a failed
     * or unparsable reply leaves the banner blank and without a click handler.
     */
    private void getBanner() {
        Http.request().getCloudClassBanner().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    final YunKeBannerModle yunKeBannerModle = JSON.parseObject(response.body().string(), YunKeBannerModle.class);

                    Glide.with(YunKeListActivity.this).load(yunKeBannerModle.getData().getImg()).into(banner);
                    banner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("id", yunKeBannerModle.getData().getId());
                            intent.setClass(YunKeListActivity.this, YunkeDetailsActivity.class);
                            startActivity(intent);
                        }
                    });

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
        return R.layout.activity_yunke_list;
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Adds one custom tab per menu entry; the tag set here is the index both tab listeners use to
     * look up the menu and keep the two bars in step.
     */
    void setTabs(TabLayout tabLayout, LayoutInflater layoutInflater, List<YunkeTabsModle.DataBean> tablists) {
        for (int i = 0; i < tablists.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = layoutInflater.inflate(R.layout.item_tab, null);
            tab.setCustomView(view);
            TextView textView = (TextView) view.findViewById(R.id.text);
            textView.setText(tablists.get(i).getName());
            tab.setTag(i);
            tabLayout.addTab(tab);
        }
    }


    /**
     * 筛选 综合排序免费
     */
    @OnClick({R.id.saixaun, R.id.zhiding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saixaun:
                showPop();
                break;
            case R.id.zhiding:
                // Hides the button at once; the scroll listener would show it again only above
                // 1000 pixels.
                zhiding.setVisibility(View.GONE);
                scollView.scrollTo(0, 0);
                break;
        }

    }

    /**
     * 综合排序 以及免费收费
     */
    public void showPop() {
        View pxFreeView = LayoutInflater.from(this).inflate(R.layout.alert_setpxfree_menu_layout, null);
        TextView sure = (TextView) pxFreeView.findViewById(R.id.sure);
        View vv = pxFreeView.findViewById(R.id.vv);
        vv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the vv view dismisses the popup without applying anything.
                mSePxFree.dismiss();
            }
        });
        final RadioButton rb1 = (RadioButton) pxFreeView.findViewById(R.id.px_tab1);
        final RadioButton rb2 = (RadioButton) pxFreeView.findViewById(R.id.px_tab2);
        final RadioButton rb3 = (RadioButton) pxFreeView.findViewById(R.id.px_tab3);
        final RadioButton rb4 = (RadioButton) pxFreeView.findViewById(R.id.sx_tab1);
        final RadioButton rb5 = (RadioButton) pxFreeView.findViewById(R.id.sx_tab2);
        final RadioButton rb6 = (RadioButton) pxFreeView.findViewById(R.id.sx_tab3);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each group is read independently; if no button in a group is checked, that
                // filter keeps its previous value.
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
                // A new filter reloads from page 1 at the top of the scroll view.
                pageNo = 1;
                scollView.scrollTo(0, 0);
                getDatas(id, cid, px, free, false);
                mSePxFree.dismiss();
            }
        });


        mSePxFree = new PopupWindow(this);
        // Setting a background drawable lets outside touches dismiss the window on older Android
        // versions.
        mSePxFree.setBackgroundDrawable(new BitmapDrawable());
        mSePxFree.setFocusable(true);
        mSePxFree.setTouchable(true);
        mSePxFree.setOutsideTouchable(true);
        //加载弹出框的布局
        mSePxFree.setContentView(pxFreeView);
        // 设置弹出窗体的宽
        mSePxFree.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        mSePxFree.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Slides the popup in at the bottom of the main layout.
        mSePxFree.showAtLocation(layoutmain, Gravity.BOTTOM, 0, 0);
        mSePxFree.update();
    }
}
