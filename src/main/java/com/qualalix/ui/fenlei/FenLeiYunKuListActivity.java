/*
 * Shows a two-column staggered list of items for the category passed in the launching intent,
 * loaded page by page from Http.request().getCloudLibrarygetListByCategory. IRecyclerView's
 * pull-to-refresh resets pageNo to 1, and its load-more callback asks for the current pageNo. Both
 * go through getDatas, as do the first load and the filter popup. getDatas stores each new request
 * in mCall, and its callbacks drop any reply whose call is no longer mCall, so only the latest
 * request touches datas. A reply for page 1 replaces the rows, later pages extend them, and
 * last_page decides whether load more stays on.
 */
package com.qualalix.ui.fenlei;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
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
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.yunku.adapter.YunKuStaggeredAdapter;
import com.qualalix.ui.yunku.modle.YunKuListModle;
import com.qualalix.viewutils.SpaceItemDecoration;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FenLeiYunKuListActivity extends BaseActivity {

    @BindView(R.id.recyclist)
    IRecyclerView recyclist;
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
    YunKuStaggeredAdapter yunKuStaggeredAdapter;
    YunKuListModle yunKuListModle;
    /**
     * Filter values sent with every request: id and cid come from the intent and become null if an
     * extra is missing, while px and free start empty and change only in the popup.
     */
    String id = "", cid = "", px = "", free = "";

    ArrayList<YunKuListModle.DataBeanX.DataBean> datas = new ArrayList<>();
    private PopupWindow mSePxFree;
    private Call<ResponseBody> mCall;

    @Override
    protected void trySetupData(Bundle arg0) {

        title.setText(getIntent().getStringExtra("title"));
        id = getIntent().getStringExtra("id");
        cid = getIntent().getStringExtra("cid");

        yunKuListModle = new YunKuListModle();
        // The adapter is given datas, the list that every reply clears or extends.
        yunKuStaggeredAdapter = new YunKuStaggeredAdapter(this, datas);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2, OrientationHelper.VERTICAL);
        // With GAP_HANDLING_NONE the layout does not move items between columns to close gaps as
        // the list scrolls.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclist.setLayoutManager(layoutManager);
        recyclist.setItemAnimator(new DefaultItemAnimator());// 设置Item增加、移除动画
        recyclist.addItemDecoration(new SpaceItemDecoration(6, 2));// 设置Item之间间隔样式
        recyclist.setAdapter(yunKuStaggeredAdapter);

        recyclist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting pageNo makes the reply clear datas before it adds the fresh first
                // page.
                pageNo = 1;
                getDatas(id, cid, px, free, false);
            }
        });

        recyclist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No reset here: pageNo already points to the next unread page, because the
                // previous reply advanced it.
                getDatas(id, cid, px, free, false);
            }
        });

        getDatas(id, cid, px, free, false);
    }

    private void getDatas(String id, String cid, String px, String free, boolean refresh) {
        // Replacing mCall here is what marks any earlier request as stale; that request is not
        // cancelled, but its callbacks return early once they see a different call.
        mCall = Http.request().getCloudLibrarygetListByCategory(id, cid, px, free, pageNo);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply from a request that a later getDatas call superseded; ignoring it keeps
                // an old page or an old filter from mixing into datas.
                if (call != mCall) {
                    return;
                }
                try {
                    yunKuListModle = JSON.parseObject(response.body().string(), YunKuListModle.class);
                    if (pageNo == 1) {

                        datas.clear();
                    }
                    datas.addAll(yunKuListModle.getData().getData());
                    totalPage = yunKuListModle.getData().getLast_page();
                    // Shows the page counter, such as 1-----3 after the first of three pages.
                    showToast(pageNo + "-----" + totalPage);
                    // Worked case with last_page 3: the replies for pages 1 and 2 advance pageNo
                    // to 2 and 3 and keep load more on; the page-3 reply fails 3 < 3, turns load
                    // more off and shows the end-of-list toast.
                    if (pageNo < totalPage) {

                        pageNo++;

                        recyclist.setLoadMoreEnabled(true);

                    } else {
                        recyclist.setLoadMoreEnabled(false);
                        showToast("没有更多了~");

                    }
                    recyclist.getAdapter().notifyDataSetChanged();

                } catch (Exception e) {
                    // A bad body or parse error is printed and reported. The body is parsed before
                    // the rows are cleared, so the list keeps what it had.
                    e.printStackTrace();
                    showToast("加载失败");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures of superseded requests are ignored, so only the latest request can
                // report an error.
                if (call != mCall) {
                    return;
                }
                showToast("加载失败");
            }
        });
    }

    @Override
    protected int getLayoutResources() {

        return R.layout.activity_fenlei_yunku_list;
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
                // Jumps to the first row without animation.
                recyclist.scrollToPosition(0);
                break;
        }
    }

    /**
     * Creates a new view and PopupWindow on every call; the radio buttons start from the layout's
     * own state, and a group with nothing checked leaves px or free as it was.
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

                // pageNo is reset so the reply clears the old rows; the new request replaces
                // mCall, so a page still in flight for the old filter is ignored when it returns.
                pageNo=1;
                getDatas(id, cid, px, free, false);
                mSePxFree.dismiss();
            }
        });

        // 进入菜单设置界面
        mSePxFree = new PopupWindow(FenLeiYunKuListActivity.this);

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
