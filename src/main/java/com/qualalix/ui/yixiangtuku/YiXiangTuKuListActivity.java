/*
 * Shows a two-column staggered grid of YiXiangTuKu entries loaded page by page from
 * Http.request().getListBySearch. Pull-to-refresh reloads page one, and the adapter's load-more
 * footer fetches the next page until the server's last page is reached. A row of recommended tags
 * from getRecommendTags and a search box both lead to YiXiangTuKuSerchListActivity through
 * toserchMian. The datas list mirrors the adapter's rows so item clicks can read the tapped entry,
 * and pageNo, totalPage and isfirst are shared by every load. Publishing and opening an entry both
 * check MainActivity.token first.
 */
package com.qualalix.ui.yixiangtuku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.yixiangtuku.adapter.YiXiangfTuKuListAdapter;
import com.qualalix.ui.yixiangtuku.modle.TuiJianBiaoQianModle;
import com.qualalix.ui.yixiangtuku.modle.YiXiangTuKuListModle;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 意向图库列表
 */

public class YiXiangTuKuListActivity extends BaseActivity {


    @BindView(R.id.hlay)
    LinearLayout hlay;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    //列表
    @BindView(R.id.recyc)
    RecyclerView recyc;
    /**
     * Assigned in initBiaoQian before the tag request is sent and used when its response arrives.
     */
    private LayoutInflater mInflater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.serch_context)
    EditText serchContext;
    @BindView(R.id.serch_image)
    ImageView serchImage;
    @BindView(R.id.serch_text)
    TextView serchText;

    /**
     * Holds the same rows in the same order as the adapter: both are cleared together on page one
     * and get the same list appended, so an adapter position indexes this list directly.
     */
    ArrayList<YiXiangTuKuListModle.DataBeanX.DataBean> datas;

    YiXiangfTuKuListAdapter adapter;

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_yixiangtuku_list;
    }

    @Override
    protected void trySetupData(Bundle arg0) {
        // Keeps the keyboard hidden on entry even though the screen has a text field.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // initSerchLay wires the search box, initBiaoQian starts the tag request, and initData
        // builds the list and starts the first page load.
        initSerchLay();
        initBiaoQian();
        initData();
    }

    @OnClick({R.id.fabu, R.id.serch_image, R.id.serch_text})
    public void onViewClicked(View view) {
        // All three ids share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.fabu:
                // A token equal to "" blocks publishing with a toast instead of opening
                // AddYiXiangTuKuActivity.
                if (!MainActivity.token.equals("")) {
                    startActivity(new Intent(this,AddYiXiangTuKuActivity.class));
                }else{
                    showToast("登陆后才能发布！");
                }

                break;
            case R.id.serch_image:
                // Clearing the text also fires the TextWatcher from initSerchLay, which hides the
                // image and sets the 取消 label as well; the two lines below set the same state
                // directly.
                serchContext.setText("");

                serchText.setText("取消");
                serchImage.setVisibility(View.GONE);

                break;
            case R.id.serch_text:
                // The label doubles as the mode: the TextWatcher sets 取消 when the box is empty and
                // 搜索 otherwise, so this button closes the screen on an empty box and searches with
                // the typed text when there is one.
                if (serchText.getText().toString().equals("取消")) {
                    finish();
                } else {
                    toserchMian(serchContext.getText().toString());

                }

                break;
        }
    }

    private void initData() {

        // Created before the first getdatas call because the response handler appends to it.
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Paging is driven by the adapter's load-more footer below, so the refresh layout's own
        // load-more is turned off and it handles only pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh resets pageNo to 1, which makes the response handler replace the rows
        // instead of appending; the refresh animation is ended there or in onLoadFailed.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                pageNo = 1;
                getdatas();
            }
        });
        // The adapter's two size arguments come from the inherited widthPixels: half of it minus
        // 6, and 30 percent of it, so 1080 gives 534 and 324.
        adapter = new YiXiangfTuKuListAdapter(YiXiangTuKuListActivity.this,widthPixels/2 -6,(int)(widthPixels*0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Without a token the tap sends the user to LoginActivity and closes this list
                // instead of opening the details screen.
                if (!MainActivity.token.equals("")) {
                    Intent intent=new Intent();
                    // Every extra is sent as a String built by concatenation; w and h carry the
                    // first and second entries of getImgAttr.
                    intent.putExtra("id", "" + datas.get(position).getId());
                    intent.putExtra("autherid", "" + datas.get(position).getAuthor_id());
                    intent.putExtra("w", "" + datas.get(position).getImgAttr().get(0));
                    intent.putExtra("h", "" + datas.get(position).getImgAttr().get(1));
                    intent.setClass(YiXiangTuKuListActivity.this, YiXiangTuKuDetailsActivity.class);
                    startActivity(intent);
                } else {
                    showToast("需要登录！");
                    startActivity(new Intent(YiXiangTuKuListActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });


        recyc.setHasFixedSize(true);
        //两列纵向瀑布流布局
        recyc.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // The no-more footer is registered before the adapter is attached; stopMore in getdatas
        // switches to it once the last page is loaded.
        adapter.setNoMore(R.layout.view_no_more);
        recyc.setAdapter(adapter);

        // enqueue returns at once and the response is handled later, so setMore below is already
        // registered when the response handler may call stopMore.
        getdatas();

        //设置我们的加载更多的layout
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Each time the footer scrolls into view the next page is requested; pageNo was
                // already advanced by the previous successful response.
                getdatas();
            }

            @Override
            public void onMoreClick() {

            }
        });
    }

    private void getdatas() {
        // The loading dialog appears only while no load has succeeded yet; refreshes and later
        // pages load without it.
        if (isfirst)
            showLoading();
        // Requests the current pageNo with an empty first argument; pageNo advances only inside
        // the success path below.
        Http.request().getListBySearch("",pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    modle = JSON.parseObject(response.body().string(), YiXiangTuKuListModle.class);
                    // Page 1 (first load or pull-to-refresh) replaces the content and later pages
                    // append. The clear comes after parsing, so an answer that can't be read keeps
                    // the rows shown.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }
                    // Ends the pull-to-refresh animation when this load came from a pull.
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }

                    // totalPage is read from every response, so the stop point follows the latest
                    // last_page the server reports.
                    totalPage = modle.getData().getLast_page();
                    datas.addAll(modle.getData().getData());
                    adapter.addAll(modle.getData().getData());
                    // The empty view is chosen from all rows loaded so far, not from this page
                    // alone.
                    if (datas.size() > 0) {
                        nodatalay.setVisibility(View.GONE);
                        recyc.setVisibility(View.VISIBLE);
                    } else {
                        nodatalay.setVisibility(View.VISIBLE);
                        recyc.setVisibility(View.GONE);
                    }
                    // Paging trace with last_page 3: loading page 1 sets pageNo to 2, page 2 sets
                    // it to 3, and page 3 leaves it at 3 and calls stopMore so the footer stops
                    // requesting.
                    if (pageNo < totalPage) {
                        pageNo++;
                    } else {
                        adapter.stopMore();
                    }
                    // isfirst turns false only after a successful load, so a failed first load
                    // shows the loading dialog again on the next attempt.
                    if (isfirst) {
                        dismissLoading();
                        isfirst = false;
                    }
                } catch (Exception e) {
                    // Any error while reading or parsing the body, including a missing body, ends
                    // here and is reported like a network failure.
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            // pageNo is unchanged on failure, so the next refresh or load-more asks for the same
            // page.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onLoadFailed();
            }
        });
    }

    /**
     * Shared failure path for both callbacks: closes the first-load dialog if it is still showing,
     * stops a pending refresh animation and shows a toast, leaving isfirst and pageNo as they
     * were.
     */
    private void onLoadFailed() {
        if (isfirst) {
            dismissLoading();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        showToast("加载失败");
    }

    /**
     * Last parsed page response; only its data list is copied into datas and the adapter.
     */
    YiXiangTuKuListModle modle;
    boolean isfirst = true;

    private void initBiaoQian() {
        mInflater = LayoutInflater.from(this);
        // Adds one tag view to hlay for each entry of the recommended-tag response; a failed
        // request or an unreadable body adds none and shows no message.
        Http.request().getRecommendTags().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    TuiJianBiaoQianModle modle = JSON.parseObject(response.body().string(), TuiJianBiaoQianModle.class);
                    if (modle != null) {
                        for (int i = 0; i < modle.getData().size(); i++) {
                            // Inflating with hlay as parent but attachToRoot false gives the
                            // TextView hlay's layout params; it is added explicitly after its
                            // listener is set.
                            final TextView tv = (TextView) mInflater.inflate(R.layout.tab_yixiangtuku_bq, hlay, false);
                            tv.setText(modle.getData().get(i));
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The tag's own text becomes the search key.
                                    toserchMian(tv.getText().toString());
                                }
                            });
                            hlay.addView(tv);
                        }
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


    private void initSerchLay() {
        // Keeps the image and label in step with the text: non-empty text shows the image and 搜索,
        // empty text hides it and shows 取消, which onViewClicked uses to decide between searching
        // and closing.
        serchContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!serchContext.getText().toString().equals("")) {
                    serchImage.setVisibility(View.VISIBLE);
                    serchText.setText("搜索");
                } else {
                    serchImage.setVisibility(View.GONE);
                    serchText.setText("取消");

                }

            }
        });

        serchContext.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and an empty box gets a toast
                // instead of a search; returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!serchContext.getText().toString().equals("")) {
                        toserchMian(serchContext.getText().toString());
                    } else {
                        showToast("请输入你要搜索的内容！");
                    }
                }
                return false;
            }
        });
    }

    /**
     * Shared entry to the search results screen from the search button, the keyboard search action
     * and tag taps; the term travels in the key extra.
     */
    public void toserchMian(String k) {
        Intent intent = new Intent();
        intent.putExtra("key", k);
        intent.setClass(YiXiangTuKuListActivity.this, YiXiangTuKuSerchListActivity.class);
        startActivity(intent);
    }
}
