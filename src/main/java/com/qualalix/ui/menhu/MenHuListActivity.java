/*
 * Shows a paged, filterable list of portal entries under a banner, and opens a detail screen for
 * an entry or for one of its three cover items. Three tabs set the category, and a bottom popup
 * sets a city and a field. These are kept in the shared fields cate, city and hy, and getDatas
 * reads them on every request. getDatas fetches one page at a time. It cancels any request still
 * running, clears the list when pageNo is 1, appends the results and moves pageNo on to the next
 * page. Scrolling to the bottom loads that next page. Two option requests fill the four grid
 * adapters that showPop attaches according to the current tab.
 */
package com.qualalix.ui.menhu;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.menhu.adapter.MenHuGridTab1csAdapter;
import com.qualalix.ui.menhu.adapter.MenHuGridTab1sxAdapter;
import com.qualalix.ui.menhu.adapter.MenHuGridTab2csAdapter;
import com.qualalix.ui.menhu.adapter.MenHuGridTab2sxAdapter;
import com.qualalix.ui.menhu.adapter.MenHuListAdapternew;
import com.qualalix.ui.menhu.modle.MenHuListModleNew;
import com.qualalix.ui.menhu.modle.MenHuSaiXuanTab1Modle;
import com.qualalix.ui.menhu.modle.MenHuSaiXuanTab2Modle;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunke.modle.YunKeBannerModle;
import com.qualalix.ui.yunku.YunkuDetailsActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds two TabLayouts that mirror each other. tablay scrolls with the content, and tablay1 is a
 * copy shown only once tablay has scrolled out of view.
 */
public class MenHuListActivity extends BaseActivity {


    @BindView(R.id.layout_main)
    RelativeLayout layoutmain;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.tablay)
    TabLayout tablay;
    @BindView(R.id.recyclist)
    RecyclerView recyclist;
    @BindView(R.id.scollview)
    NestedScrollView scollView;
    @BindView(R.id.tablay1)
    TabLayout tablay1;
    @BindView(R.id.zhiding)
    ImageView zhiding;
    @BindView(R.id.saixaun)
    TextView saixaun;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.back)
    LinearLayout back;
    /**
     * The two arrays are matched by index. Tab i shows title[i] and sends cates[i] as the
     * category, so tab 1 sends "personal" and tab 2 sends "company".
     */
    String[] title = {"全部", "独立设计师", "入驻企业"};
    String[] cates = {"", "personal", "company"};

    /**
     * Filter values passed to getDatas. cate is set by tab selection, and city and hy by clicks in
     * the popup grids. They are not reset when the tab changes, so a city chosen earlier is still
     * sent after switching tabs.
     */
    String cate = "";
    String city = "";
    String hy = "";

    boolean isfirst = true;

    MenHuListModleNew menHuListModle;

    MenHuSaiXuanTab1Modle tab1Modle;
    MenHuSaiXuanTab2Modle tab2Modle;

    MenHuGridTab1csAdapter adapterct1;
    MenHuGridTab1sxAdapter adaptersx1;
    MenHuGridTab2csAdapter adapterct2;
    MenHuGridTab2sxAdapter adaptersx2;

    /**
     * Kept in step with the adapter's items, because getDatas clears and appends both together.
     * Item clicks look up positions here, and the empty-state check reads its size.
     */
    ArrayList<MenHuListModleNew.DataBeanX.DataBean> datas = new ArrayList<>();
    /**
     * Option lists behind the popup grids. Each item carries an ischeck flag, and the click
     * handlers keep at most one flag set per list.
     */
    ArrayList<MenHuSaiXuanTab1Modle.DataBean.HotCitiesBean> datact1 = new ArrayList<>();
    ArrayList<MenHuSaiXuanTab2Modle.DataBean.HotCitiesBean> datact2 = new ArrayList<>();
    ArrayList<MenHuSaiXuanTab1Modle.DataBean.ProfessionsBean> datasx1 = new ArrayList<>();
    ArrayList<MenHuSaiXuanTab2Modle.DataBean.OrganizationBean> datasx2 = new ArrayList<>();
    /**
     * True when the last list response reported more pages. The bottom-of-scroll check needs it
     * before it loads again.
     */
    boolean ismore = false;
    MenHuListAdapternew menHuListAdapter;
    /**
     * The most recent list request. Callbacks from any other call are ignored, so a slow older
     * page cannot overwrite newer results.
     */
    private Call<ResponseBody> listCall;
    private PopupWindow mSePxFree;
    /**
     * One-based position of the selected tab: 1 for all, 2 for the first category, 3 for the
     * second. showPop uses it to choose which option adapters to show.
     */
    int type = 1;

    @Override
    protected void trySetupData(Bundle bundle) {


        // Only tablay gets the listener that reloads data (isset true). tablay1 just mirrors it,
        // so a selection triggers one fetch whichever bar is tapped.
        setTabs(tablay, LayoutInflater.from(this), title, true);

        setTabs(tablay1, LayoutInflater.from(this), title, false);
        tablay.setEnabled(false);
        tablay1.setEnabled(false);
        cate = "";
        // Tab 0 matches the empty cate that the first getDatas call at the end of this method
        // sends.
        tablay.getTabAt(0).select();
        tablay1.getTabAt(0).select();
        // Copies the selection to the same position on the sticky bar. Selecting a tab that is
        // already selected fires onTabReselected rather than onTabSelected, so the two mirror
        // listeners stop after one bounce.
        tablay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                tablay1.getTabAt(tab.getPosition()).select();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The reverse mirror. A tap on the sticky bar selects the same position on tablay, and
        // tablay's listener from setTabs then reloads the list.
        tablay1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                tablay.getTabAt(tab.getPosition()).select();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        scollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {


                // tablay.getTop() is its offset inside the scroll content. Once the scroll passes
                // it, the real bar is off screen and the sticky copy is shown instead.
                if (scrollY > tablay.getTop()) {
                    tablay1.setVisibility(View.VISIBLE);
                } else {
                    tablay1.setVisibility(View.GONE);

                }

                // The back-to-top button appears only after more than 1000 px of scrolling.
                if (scrollY > 1000) {
                    zhiding.setVisibility(View.VISIBLE);
                } else {
                    zhiding.setVisibility(View.GONE);
                }
                // Child height minus viewport height is the largest possible scroll. Example:
                // content 3000, viewport 1800, so the bottom is reached when getScrollY() is 1200.
                // pageNo already points at the next page, set by the previous response.
                if (scollView.getChildAt(0).getHeight() - scollView.getHeight() == scollView.getScrollY()) {

                    if (ismore) {

                        getDatas(cate, city, hy);

                    }

                }

            }
        });

        getBanner();


        // Passes half the screen width minus 6 as the item image width and height. For example,
        // 1080 gives 534.
        menHuListAdapter = new MenHuListAdapternew(this, widthPixels / 2 - 6, widthPixels / 2 - 6);
        menHuListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent();
                // The position indexes datas, which matches the adapter because both are filled
                // together.
                intent.putExtra("id", "" + datas.get(position).getUser_id());
                intent.putExtra("type", "1");
                intent.setClass(MenHuListActivity.this, MenHuDetailsnewActivity.class);
                startActivity(intent);

            }
        });


        // checkpic1, checkpic2 and checkpic3 open the first, second and third cover of an entry.
        // The cover's pid is sent as "id". itype 6 opens YunkeDetailsActivity, 7 opens
        // YunkuDetailsActivity and 24 opens WenZhangDetailsActivity. Any other value does nothing.
        menHuListAdapter.setonitemlisner(new MenHuListAdapternew.onitemlisner() {
            @Override
            public void checkpic1(MenHuListModleNew.DataBeanX.DataBean data, int itype) {

                if (itype == 6) {
                    Intent intent = new Intent();
                    intent.putExtra("id", data.getCovers().get(0).getPid());
                    intent.setClass(MenHuListActivity.this, YunkeDetailsActivity.class);
                    startActivity(intent);

                } else if (itype == 7) {

                    Intent intent = new Intent();
                    intent.putExtra("id", data.getCovers().get(0).getPid());
                    intent.setClass(MenHuListActivity.this, YunkuDetailsActivity.class);
                    startActivity(intent);

                } else if (itype == 24) {

                    Intent intent = new Intent();
                    intent.putExtra("id", data.getCovers().get(0).getPid());
                    intent.setClass(MenHuListActivity.this, WenZhangDetailsActivity.class);
                    startActivity(intent);


                }


            }

            @Override
            public void checkpic2(MenHuListModleNew.DataBeanX.DataBean data, int itype) {

                if (itype == 6) {
                    Intent intent = new Intent();
                    intent.putExtra("id", data.getCovers().get(1).getPid());
                    intent.setClass(MenHuListActivity.this, YunkeDetailsActivity.class);
                    startActivity(intent);

                } else if (itype == 7) {

                    Intent intent = new Intent();
                    intent.putExtra("id", data.getCovers().get(1).getPid());
                    intent.setClass(MenHuListActivity.this, YunkuDetailsActivity.class);
                    startActivity(intent);

                } else if (itype == 24) {

                    Intent intent = new Intent();
                    intent.putExtra("id", data.getCovers().get(1).getPid());
                    intent.setClass(MenHuListActivity.this, WenZhangDetailsActivity.class);
                    startActivity(intent);


                }

            }

            @Override
            public void checkpic3(MenHuListModleNew.DataBeanX.DataBean data, int itype) {

                if (itype == 6) {
                    Intent intent = new Intent();
                    intent.putExtra("id", data.getCovers().get(2).getPid());
                    intent.setClass(MenHuListActivity.this, YunkeDetailsActivity.class);
                    startActivity(intent);

                } else if (itype == 7) {

                    Intent intent = new Intent();
                    intent.putExtra("id", data.getCovers().get(2).getPid());
                    intent.setClass(MenHuListActivity.this, YunkuDetailsActivity.class);
                    startActivity(intent);

                } else if (itype == 24) {

                    Intent intent = new Intent();
                    intent.putExtra("id", data.getCovers().get(2).getPid());
                    intent.setClass(MenHuListActivity.this, WenZhangDetailsActivity.class);
                    startActivity(intent);


                }

            }
        });


        // The "more" callbacks are empty because paging is driven by the scroll listener above.
        // stopMore in getDatas switches the footer to the no-more view.
        menHuListAdapter.setNoMore(R.layout.view_no_more);
        menHuListAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {

            }

            @Override
            public void onMoreClick() {

            }
        });


        // With nested scrolling off, the RecyclerView grows to its full height inside the
        // NestedScrollView. That lets the scroll listener's bottom check cover the whole list.
        recyclist.setNestedScrollingEnabled(false);
        recyclist.setFocusableInTouchMode(false);
        recyclist.setLayoutManager(new LinearLayoutManager(this));
        recyclist.setAdapter(menHuListAdapter);

        // The first page for the empty category, then the popup options for both category tabs.
        getDatas(cate, city, hy);

        getsxdlsjs();


        getsxrzqy();

    }

    /**
     * Loads the city and organization options for tab 3 and builds adapterct2 and adaptersx2. If
     * parsing fails or the body is null, the exception is printed and the adapters may stay unset.
     */
    private void getsxrzqy() {

        Http.request().getDesignDepartment().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    tab2Modle = JSON.parseObject(response.body().string(), MenHuSaiXuanTab2Modle.class);

                    adapterct2 = new MenHuGridTab2csAdapter(MenHuListActivity.this);
                    adapterct2.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MenHuSaiXuanTab2Modle.DataBean.HotCitiesBean>() {
                        @Override
                        public void onItemClick(int type, MenHuSaiXuanTab2Modle.DataBean.HotCitiesBean data) {

                            // Single choice: every city is unchecked, then the clicked one is
                            // checked. The chosen city overwrites the shared city field that the
                            // tab 1 grid also writes, and it is used the next time "sure" is
                            // pressed.
                            for (int i = 0; i < datact2.size(); i++) {
                                datact2.get(i).setIscheck(false);
                            }

                            data.setIscheck(true);

                            city = data.getCity();


                            adapterct2.notifyDataSetChanged();


                        }
                    });

                    datact2.addAll(tab2Modle.getData().getHotCities());
                    adapterct2.setDatas(datact2);


                    adaptersx2 = new MenHuGridTab2sxAdapter(MenHuListActivity.this);
                    adaptersx2.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MenHuSaiXuanTab2Modle.DataBean.OrganizationBean>() {
                        @Override
                        public void onItemClick(int type, MenHuSaiXuanTab2Modle.DataBean.OrganizationBean data) {

                            for (int i = 0; i < datasx2.size(); i++) {
                                datasx2.get(i).setIscheck(false);
                            }

                            data.setIscheck(true);

                            // getPara is turned into a string for the query.
                            hy = "" + data.getPara();


                            adaptersx2.notifyDataSetChanged();


                        }
                    });

                    datasx2.addAll(tab2Modle.getData().getOrganization());
                    adaptersx2.setDatas(datasx2);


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
     * Same flow as getsxrzqy, but for the personal category: its hot cities fill adapterct1 and
     * its professions fill adaptersx1. showPop uses these for tabs 1 and 2.
     */
    private void getsxdlsjs() {

        Http.request().getOriginalMaster().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    tab1Modle = JSON.parseObject(response.body().string(), MenHuSaiXuanTab1Modle.class);

                    adapterct1 = new MenHuGridTab1csAdapter(MenHuListActivity.this);
                    adapterct1.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MenHuSaiXuanTab1Modle.DataBean.HotCitiesBean>() {
                        @Override
                        public void onItemClick(int type, MenHuSaiXuanTab1Modle.DataBean.HotCitiesBean data) {

                            for (int i = 0; i < datact1.size(); i++) {
                                datact1.get(i).setIscheck(false);
                            }

                            data.setIscheck(true);

                            city = data.getCity();


                            adapterct1.notifyDataSetChanged();


                        }
                    });

                    datact1.addAll(tab1Modle.getData().getHotCities());
                    adapterct1.setDatas(datact1);


                    adaptersx1 = new MenHuGridTab1sxAdapter(MenHuListActivity.this);
                    adaptersx1.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MenHuSaiXuanTab1Modle.DataBean.ProfessionsBean>() {
                        @Override
                        public void onItemClick(int type, MenHuSaiXuanTab1Modle.DataBean.ProfessionsBean data) {

                            // Single choice among professions. The chosen item's para becomes hy.
                            for (int i = 0; i < datasx1.size(); i++) {
                                datasx1.get(i).setIscheck(false);
                            }

                            data.setIscheck(true);

                            hy = "" + data.getPara();


                            adaptersx1.notifyDataSetChanged();


                        }
                    });

                    datasx1.addAll(tab1Modle.getData().getProfessions());
                    adaptersx1.setDatas(datasx1);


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
        return R.layout.activity_menhu_list;
    }

    /**
     * The parameters shadow the fields, and every caller passes the fields themselves. The
     * previous call is cancelled before the new one is stored, so a late response from it fails
     * the identity check below.
     */
    private void getDatas(String cate, String city, String hy) {


        showLoading();

        isfirst = true;


        if (listCall != null) {
            listCall.cancel();
        }
        listCall = Http.request().getListByIdNew(cate, city, hy, pageNo);
        listCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Also stops a response that arrives after a newer request has replaced listCall.
                if (call != listCall) {
                    return;
                }

                try {


                    // Page 1 means a new filter or tab. Both the adapter and datas are emptied
                    // before the new rows are added, so positions stay matched.
                    if (pageNo == 1) {

                        menHuListAdapter.removeAll();
                        menHuListAdapter.notifyDataSetChanged();
                        datas.clear();

                    }


                    menHuListModle = JSON.parseObject(response.body().string(), MenHuListModleNew.class);


                    if (menHuListModle != null) {


                        // last_page is the total page count. Example: with last_page 3, pageNo
                        // goes 1→2 and 2→3 with ismore true. After page 3, pageNo stays 3, ismore
                        // becomes false and the footer stops.
                        totalPage = menHuListModle.getData().getLast_page();


                        datas.addAll(menHuListModle.getData().getData());


                        menHuListAdapter.addAll(menHuListModle.getData().getData());


                        // An empty first page shows the no-data view instead of the list.
                        if (datas.size() > 0) {
                            nodatalay.setVisibility(View.GONE);
                            recyclist.setVisibility(View.VISIBLE);

                        } else {
                            nodatalay.setVisibility(View.VISIBLE);
                            recyclist.setVisibility(View.GONE);
                        }

                        if (pageNo < totalPage) {
                            pageNo++;
                            ismore = true;
                        } else {
                            ismore = false;
                            menHuListAdapter.stopMore();
                        }


                    } else {


                        showToast("null");

                    }


                    // Loading is dismissed in this branch, after the null-model toast, and in the
                    // catch below, so a parse error does not leave the spinner showing.
                    dismissLoading();


                } catch (Exception e) {

                    e.printStackTrace();
                    dismissLoading();

                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // The onFailure of a cancelled call reaches here with an older call. Returning
                // keeps it from dismissing the loading view of the current request.
                if (call != listCall) {
                    return;
                }
                dismissLoading();

            }
        });


    }

    /**
     * Loads the banner image URL and draws it into banner with Glide. If parsing fails, the
     * exception is printed and the view keeps its layout default.
     */
    private void getBanner() {

        Http.request().getGatewayBanner().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    YunKeBannerModle modle = JSON.parseObject(response.body().string(), YunKeBannerModle.class);

                    Glide.with(MenHuListActivity.this).load(modle.getData().getImg()).into(banner);


                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });


    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Adds one custom tab view per title, in order, so tab positions match the indexes in title
     * and cates.
     */
    void setTabs(TabLayout tabLayout, LayoutInflater layoutInflater, String[] titles, boolean isset) {
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View tabView = layoutInflater.inflate(R.layout.item_tab, null);
            tab.setCustomView(tabView);
            TextView title = (TextView) tabView.findViewById(R.id.text);
            title.setText(titles[i]);
            tabLayout.addTab(tab);
        }

        // On a new selection, the list scrolls back to the top, cate and type are taken from the
        // position, and paging restarts at page 1 before the fetch.
        if (isset) {

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    scollView.scrollTo(0, 0);//滚动条置顶

                    cate = cates[tab.getPosition()];

                    type = tab.getPosition() + 1;

                    pageNo = 1;

                    getDatas(cate, city, hy);


                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }

    }

    /**
     * zhiding hides itself and scrolls to the top. saixaun opens the filter popup for the current
     * tab.
     */
    @OnClick({R.id.zhiding, R.id.saixaun})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.zhiding:

                zhiding.setVisibility(View.GONE);

                scollView.scrollTo(0, 0);//滚动条置顶
                break;

            case R.id.saixaun:


                showPop(type);


                break;

        }
    }

    /**
     * Builds a new popup each time but reuses the long-lived adapters and lists, so earlier
     * checked items stay checked. Type 3 shows the second set of option adapters. Types 1 and 2
     * both show the first set.
     */
    public void showPop(int stype) {


        View view = LayoutInflater.from(this).inflate(R.layout.alert_menhu_menu_layout, null);

        TextView sure = (TextView) view.findViewById(R.id.sure);

        RecyclerView reccs = (RecyclerView) view.findViewById(R.id.recyc_cs);
        RecyclerView recsx = (RecyclerView) view.findViewById(R.id.recyc_sx);

        // Cities are laid out in five columns and the other options in three.
        reccs.setLayoutManager(new GridLayoutManager(this, 5));
        recsx.setLayoutManager(new GridLayoutManager(this, 3));


        if (stype == 2) {

            reccs.setAdapter(adapterct1);
            recsx.setAdapter(adaptersx1);

        } else if (stype == 3) {

            reccs.setAdapter(adapterct2);
            recsx.setAdapter(adaptersx2);

        }else {

            reccs.setAdapter(adapterct1);
            recsx.setAdapter(adaptersx1);

        }


        // Restarts paging and fetches with the current cate, city and hy, then closes the popup.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pageNo = 1;

                getDatas(cate, city, hy);



                mSePxFree.dismiss();
            }
        });


        mSePxFree = new PopupWindow(this);
        // A background drawable is set together with outside-touchable, so that touching outside
        // the popup closes it.
        mSePxFree.setBackgroundDrawable(new BitmapDrawable());
        mSePxFree.setFocusable(true);
        mSePxFree.setTouchable(true);
        mSePxFree.setOutsideTouchable(true);

        mSePxFree.setContentView(view);
        mSePxFree.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mSePxFree.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The popup is anchored to the bottom of the root layout and spans its full width.
        mSePxFree.showAtLocation(layoutmain, Gravity.BOTTOM, 0, 0);
        mSePxFree.update();


    }


}
