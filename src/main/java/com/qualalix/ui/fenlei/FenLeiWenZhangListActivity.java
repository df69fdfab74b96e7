/*
 * Shows one category's articles in a two-column grid, fetched by category id and an optional sort
 * key. trySetupData reads the id and title from the launching intent, wires the scroll listener,
 * adapter and grid, and makes the first request. The sort popup sets order and requests again.
 * Each response is parsed with fastjson and handed to the adapter, and tapping an item opens the
 * detail screen. A back-to-top button appears once the page has scrolled more than 1000 px.
 */
package com.qualalix.ui.fenlei;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.commom.MyScrollview;
import com.qualalix.ui.wenzhang.WenZhangDetailsActivity;
import com.qualalix.ui.wenzhang.adpter.WenZhangListAdapter;
import com.qualalix.ui.wenzhang.model.WenZhangListModle;
import com.qualalix.viewutils.SpaceItemDecoration;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FenLeiWenZhangListActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.layout_main)
    RelativeLayout layoutmain;
    @BindView(R.id.recyclist)
    RecyclerView recyclist;
    @BindView(R.id.saixaun)
    TextView saixaun;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.scollview)
    MyScrollview scollView;
    @BindView(R.id.zhiding)
    ImageView zhiding;
    WenZhangListModle wenZhangListModle;
    WenZhangListAdapter wenZhangListAdapter;
    /**
     * order stays empty, and is sent empty, until a sort option is confirmed.
     */
    String cid = "";
    String order = "";

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_fenlei_wenzhang_list;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        cid = getIntent().getStringExtra("cid");
        title.setText(getIntent().getStringExtra("title"));
        scollView.setOnScrollChanged(new MyScrollview.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // A top offset of 1200 shows the button; 1000 or less hides it.
                if (t > 1000) {
                    zhiding.setVisibility(View.VISIBLE);
                } else {
                    zhiding.setVisibility(View.GONE);
                }
            }
        });

        // The adapter gets half the screen width less 6, and 30% of the width; on a screen 1080 px
        // wide these are 534 and 324.
        wenZhangListAdapter = new WenZhangListAdapter(this, widthPixels / 2 - 6, (int) (widthPixels * 0.3));
        wenZhangListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<WenZhangListModle.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int position, WenZhangListModle.DataBeanX.DataBean data) {
                Intent intent = new Intent();
                // Only the item's id goes to the detail screen, under the key id.
                intent.putExtra("id", data.getId());
                intent.setClass(FenLeiWenZhangListActivity.this, WenZhangDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclist.setLayoutManager(new GridLayoutManager(this, 2));
        recyclist.addItemDecoration(new SpaceItemDecoration(6, 6));
        recyclist.setAdapter(wenZhangListAdapter);
        getDatas(cid, order);
    }

    private void getDatas(String cid, String order) {
        // Retrofit runs these callbacks on the Android main thread, so they can update the adapter
        // and show toasts directly.
        Http.request().getArticleList(cid, order, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-success response has a null body; that exception, like any parse
                    // error, is logged and reported to the user, and the list keeps its contents.
                    wenZhangListModle = JSON.parseObject(response.body().string(), WenZhangListModle.class);
                    if (wenZhangListModle != null) {
                        // The cast expects an ArrayList; a ClassCastException is caught below in
                        // the same way as a parse error.
                        wenZhangListAdapter.setDatas((ArrayList<WenZhangListModle.DataBeanX.DataBean>) wenZhangListModle.getData().getData());
                        wenZhangListAdapter.notifyDataSetChanged();
                    } else {
                        showToast("null");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("加载失败");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only shows a toast; the current list stays as it is.
                showToast("加载失败");
            }
        });
    }

    @OnClick({R.id.back})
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
                zhiding.setVisibility(View.GONE);
                // The button is hidden first; scrolling to offset 0 then keeps it hidden through
                // the scroll listener.
                scollView.fullScroll(ScrollView.FOCUS_UP);
                break;
        }
    }

    /**
     * Holds the most recently built popup; the confirm listener dismisses whatever popup this
     * field holds when it is tapped.
     */
    private PopupWindow mSePxFree;

    /**
     * Builds a new popup from the sort layout on each call and shows it across the bottom of the
     * root layout.
     */
    public void showPop() {
        View popupView = LayoutInflater.from(FenLeiWenZhangListActivity.this).inflate(R.layout.alert_wenzhanglist_sx, null);
        TextView sure = popupView.findViewById(R.id.sure);
        RadioButton rb1 = popupView.findViewById(R.id.px_tab1);
        RadioButton rb2 = popupView.findViewById(R.id.px_tab2);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If neither button is checked, order keeps its previous value; if both are
                // checked, rb2's value wins. In every case the list is requested again for the
                // current category.
                if (rb1.isChecked()) {
                    order = "allRecommend";
                }
                if (rb2.isChecked()) {
                    order = "order";
                }
                getDatas(cid, order);
                mSePxFree.dismiss();
            }
        });
        mSePxFree = new PopupWindow(FenLeiWenZhangListActivity.this);
        //设置背景色
        mSePxFree.setBackgroundDrawable(new BitmapDrawable());
        //设置focusable，显示下方弹窗，焦点能够移动到当前弹窗
        mSePxFree.setFocusable(true);
        //设置touchable，显示下方弹窗，弹窗的事件能够被响应
        mSePxFree.setTouchable(true);
        mSePxFree.setOutsideTouchable(true);
        mSePxFree.setContentView(popupView);
        mSePxFree.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSePxFree.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mSePxFree.showAtLocation(layoutmain, Gravity.BOTTOM, 0, 0);
        mSePxFree.update();


    }
}
