/*
 * Shows a two-column grid of items for the category named in the launching intent, fetched page by
 * page from Http.request().getListByCategory, and opens YunkeDetailsActivity when an item is
 * tapped. The grid's EndlessRecyclerView calls back into this activity as its Pager: shouldLoad
 * reads the isLooding flag and loadNextPage sends the next request. Each reply is parsed with
 * fastjson and appended to the shared datas list that the adapter shows. The reply's last_page
 * decides whether isLooding is set and pageNo advanced. The filter popup writes px and free,
 * resets pageNo to 1 and reloads, so the next reply replaces the list instead of extending it.
 */
package com.qualalix.ui.fenlei;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.qualalix.ui.yunke.adapter.YunKeGridViewAdapter;
import com.qualalix.ui.yunke.modle.YunKeListModle;
import com.qualalix.viewutils.EndlessRecyclerView;
import com.qualalix.viewutils.SpaceItemDecoration;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FenLeiYunKeListActivity extends BaseActivity implements EndlessRecyclerView.Pager {

    @BindView(R.id.recyclist)
    EndlessRecyclerView recyclist;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.saixaun)
    TextView saixaun;
    @BindView(R.id.zhiding)
    ImageView zhiding;
    @BindView(R.id.layout_main)
    RelativeLayout layoutmain;

    YunKeGridViewAdapter yckcGridViewAdapter;
    YunKeListModle yunKeListModle;
    /**
     * Filter values sent with every page request: id and cid come from the intent, while px and
     * free start empty and change only in the filter popup.
     */
    String id = "", cid = "", px = "", free = "";

    /**
     * Rows of every page loaded so far; cleared when a page-1 reply arrives and extended by each
     * later page.
     */
    ArrayList<YunKeListModle.DataBeanX.DataBean> datas = new ArrayList<>();
    private PopupWindow mSePxFree;
    private Call<ResponseBody> mCall;

    @Override
    protected void trySetupData(Bundle arg0) {

        title.setText(getIntent().getStringExtra("title"));
        // getStringExtra returns null when the extra is absent, and that null replaces the empty
        // default and is sent as it is.
        id = getIntent().getStringExtra("id");
        cid = getIntent().getStringExtra("cid");
        yunKeListModle = new YunKeListModle();

        // Two sizes derived from the screen width: with widthPixels 1080 the adapter gets 1080/2-6
        // = 534 and (int)(1080*0.3) = 324.
        yckcGridViewAdapter = new YunKeGridViewAdapter(
                this, widthPixels / 2-6, (int) (widthPixels * 0.3));
        yckcGridViewAdapter
                .setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<YunKeListModle.DataBeanX.DataBean>() {
                    @Override
                    public void onItemClick(int position, YunKeListModle.DataBeanX.DataBean itemData) {
                        Intent intent = new Intent();
                        intent.putExtra("id", itemData.getId());
                        intent.setClass(FenLeiYunKeListActivity.this,
                                YunkeDetailsActivity.class);
                        startActivity(intent);
                    }
                });
        yckcGridViewAdapter.setDatas(datas);
        recyclist.setLayoutManager(new GridLayoutManager(
                this, 2) {
            @Override
            public void onAttachedToWindow(RecyclerView parent) {
                super.onAttachedToWindow(parent);
            }
        });// 设置 LayoutManager
        recyclist.addItemDecoration(new SpaceItemDecoration(6,2));
        recyclist.setItemAnimator(new DefaultItemAnimator());// 设置Item增加、移除动画
        recyclist.setProgressView(R.layout.item_progress);
        recyclist.setAdapter(yckcGridViewAdapter);// 设置 Adapter
        recyclist.setPager(this);

        //开始加载第一页
        loadNextPage();

    }


    /**
     * Pager answer: true only between a reply that found more pages and the next loadNextPage
     * call.
     */
    @Override
    public boolean shouldLoad() {
        return isLooding;
    }

    @Override
    public void loadNextPage() {
        // Cleared before the request so shouldLoad reports false while it is in flight, which
        // keeps a second scroll from asking for the same page; onResponse sets it again only if
        // pages remain.
        isLooding = false;
        getDatas(id, cid, px, free, true);
    }

    /**
     * The page fetched is whatever pageNo holds at the time of the call; a reply for page 1
     * replaces the rows and later pages extend them.
     */
    private void getDatas(String id, String cid, String px, String free, boolean refresh) {

        mCall = Http.request().getListByCategory(id, cid, px, free, pageNo);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (pageNo == 1) {
                        datas.clear();
                    }
                    yunKeListModle = JSON.parseObject(response.body().string(), YunKeListModle.class);
                    datas.addAll(yunKeListModle.getData().getData());

                    // Worked case with last_page 3: the replies for pages 1 and 2 set isLooding
                    // and raise pageNo to 2, then 3; the page-3 reply fails 3 < 3, so isLooding
                    // stays false, pageNo stays 3 and no more pages are requested.
                    totalPage = yunKeListModle.getData().getLast_page();

                    if (pageNo < totalPage) {

                        isLooding = true;
                        pageNo++;

                    } else {
                        // Last page reached: the refreshing indicator is turned off and isLooding
                        // is left false.
                        recyclist.setRefreshing(false);
                    }
                    yckcGridViewAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    yckcGridViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Calls cancelled by the filter popup land here as well; they are skipped so that
                // changing filters shows no failure toast.
                if (!call.isCanceled()) {
                    recyclist.setRefreshing(false);
                    showToast("加载失败");
                }
            }
        });
    }

    @Override
    protected int getLayoutResources() {

        return R.layout.activity_fenlei_yunke_list;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.saixaun, R.id.zhiding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saixaun:
                showPop();
                break;
            case R.id.zhiding:
                // Jumps back to the first row without animation.
                recyclist.scrollToPosition(0);
                break;
        }
    }

    /**
     * Builds a new view and PopupWindow on every call and stores the window in mSePxFree so the
     * confirm handler can dismiss it; the radio buttons start from the layout's own state, not
     * from the current px and free.
     */
    public void showPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.alert_setpxfree_menu_layout, null);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        RadioButton rb_px_1 = (RadioButton) view.findViewById(R.id.px_tab1);
        RadioButton rb_px_2 = (RadioButton) view.findViewById(R.id.px_tab2);
        RadioButton rb_px_3 = (RadioButton) view.findViewById(R.id.px_tab3);
        RadioButton rb_free_1 = (RadioButton) view.findViewById(R.id.sx_tab1);
        RadioButton rb_free_2 = (RadioButton) view.findViewById(R.id.sx_tab2);
        RadioButton rb_free_3 = (RadioButton) view.findViewById(R.id.sx_tab3);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In each group only a checked button changes the value; if none is checked, px or
                // free keeps its previous value.
                if(rb_px_1.isChecked()){

                    px="0";

                }
                if(rb_px_2.isChecked()){

                    px="1";
                }
                if(rb_px_3.isChecked()){

                    px="2";
                }
                if(rb_free_1.isChecked()){

                    free="";
                }
                if(rb_free_2.isChecked()){

                    free="1";
                }
                if(rb_free_3.isChecked()){

                    free="0";
                }

                // The pending request is cancelled before pageNo is reset, which sends it to
                // onFailure, where cancelled calls are ignored. isLooding is then cleared so
                // scrolling cannot start a load until the new page 1 arrives.
                if (mCall != null) {
                    mCall.cancel();
                }
                pageNo=1;
                isLooding = false;
                getDatas(id, cid, px, free, false);
                mSePxFree.dismiss();
            }
        });

        // 进入菜单设置界面
        mSePxFree = new PopupWindow(FenLeiYunKeListActivity.this);

        // The background lets this focusable, outside-touchable popup close on a tap outside it;
        // the popup fills the width at the bottom of layoutmain.
        mSePxFree.setBackgroundDrawable(new BitmapDrawable());
        mSePxFree.setFocusable(true);
        mSePxFree.setTouchable(true);
        mSePxFree.setOutsideTouchable(true);
        mSePxFree.setContentView(view);
        mSePxFree.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSePxFree.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mSePxFree.showAtLocation(layoutmain,
                Gravity.BOTTOM, 0, 0);
        mSePxFree.update();

    }
}
