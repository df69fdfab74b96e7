/*
 * Shows one article, identified by the "id" intent extra, and lets the reader like it, collect it
 * into a folder, share it, follow its author, and post or like comments. trySetupData wires the
 * listeners and then fires independent Retrofit requests for the article body, its tags, related
 * articles and the first comment page. Each callback parses its body with fastjson and fills only
 * its own views, so the replies can arrive in any order. Liking, collecting and following are
 * toggles whose new state comes from the server's state field. Each write click first checks
 * MainActivity.token and sends an empty-token user to LoginActivity. Comment paging is shared by
 * the refresh listeners, the scroll listener and getliuyandatas through pageNo, pageSize, isnext
 * and isfirst.
 */
package com.qualalix.ui.wenzhang;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.biaoqian.BiaoQianActivity;
import com.qualalix.ui.commom.MyScrollview;
import com.qualalix.ui.wenzhang.adpter.WenZhangTuiJianAdapter;
import com.qualalix.ui.wenzhang.model.WenZhangDetailsModle;
import com.qualalix.ui.wenzhang.model.WenZhangTuiJianModle;
import com.qualalix.ui.yunke.adapter.ShouChangListAdapter;
import com.qualalix.ui.yunke.adapter.YunKeLiuYanAdapter;
import com.qualalix.ui.yunke.modle.BiaoQianModle;
import com.qualalix.ui.yunke.modle.GzModle;
import com.qualalix.ui.yunke.modle.ShouChangListModle;
import com.qualalix.ui.yunke.modle.YunKeDetailsDzModel;
import com.qualalix.ui.yunke.modle.YunKeLiuYanModle;
import com.qualalix.viewutils.FlowLayout;
import com.qualalix.viewutils.RoundedImageView;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Article detail screen; every view field below is bound from activity_wenzhang_details by
 * ButterKnife, and all network results are written back into these views from Retrofit callbacks.
 */
public class WenZhangDetailsActivity extends BaseActivity {
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.content)
    WebView content;
    @BindView(R.id.head_pic)
    RoundedImageView headPic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.fs)
    TextView fs;
    @BindView(R.id.zp)
    TextView zp;
    @BindView(R.id.weiguanzhu)
    TextView weiguanzhu;
    @BindView(R.id.yiguanzhu)
    TextView yiguanzhu;
    @BindView(R.id.fl_tj)
    FlowLayout fltj;
    @BindView(R.id.recycler_tj)
    RecyclerView recyclertj;
    @BindView(R.id.tjwz_more)
    LinearLayout tjwzmore;
    @BindView(R.id.ly_fb)
    TextView lyfb;
    @BindView(R.id.ly_edit)
    EditText lyedit;
    @BindView(R.id.ly_text)
    EditText lytext;
    @BindView(R.id.recycler_ly)
    RecyclerView recyclerly;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Custom scroll view whose scroll callback decides, each time the bottom edge is reached,
     * whether the refresh layout may load another comment page.
     */
    @BindView(R.id.scollview)
    MyScrollview scollView;
    @BindView(R.id.foot_ly)
    LinearLayout footly;
    @BindView(R.id.ll1_pic)
    ImageView ll1Pic;
    @BindView(R.id.ll1_tet)
    TextView ll1Tet;
    @BindView(R.id.foot_lay)
    LinearLayout footLay;
    @BindView(R.id.ll2_pic)
    ImageView ll2Pic;
    @BindView(R.id.ll2_tet)
    TextView ll2Tet;
    @BindView(R.id.ll3_pic)
    ImageView ll3Pic;
    @BindView(R.id.ll3_tet)
    TextView ll3Tet;


    /**
     * Assigned in initflatj and used only by its response callback to inflate one tag chip per
     * tag.
     */
    private LayoutInflater mInflater;
    /**
     * Folder-picker popup, built anew on every successful showPop; its dismiss listeners read this
     * field, so they always close the newest instance.
     */
    private PopupWindow mSePxFree;
    /**
     * Share popup, rebuilt on every showfxPop call and dismissed by its cancel row and its
     * background view.
     */
    private PopupWindow mSefx;
    WenZhangTuiJianModle wenZhangTuiJianModle;
    WenZhangTuiJianAdapter wenZhangTuiJianAdapter;
    YunKeLiuYanAdapter liuYanAdapter;
    /**
     * Last parsed like and collect responses; each write replaces the previous value, so they only
     * describe the most recent reply.
     */
    YunKeDetailsDzModel dzModel, scModel;
    GzModle gzModle;
    YunKeLiuYanModle liuYanModle;
    ShouChangListModle listModle;
    WenZhangDetailsModle wenZhangDetailsModle;
    StateModle stateModle;

    /**
     * Mirrors whether the article is liked, as reported by the detail request in getData.
     */
    boolean dz = false;
    boolean sc = false;
    /**
     * Article id from the launching intent; every request on this screen sends it, so it must be
     * set before getData and the init calls run.
     */
    String id = "";
    /**
     * Comment rows for the current pages; handed to liuYanAdapter in initly, and later code
     * mutates this list and then notifies the adapter instead of handing over a new one.
     */
    ArrayList<YunKeLiuYanModle.DataBeanX.DataBean> datas;
    ShouChangListAdapter shouchangAdapter;
    /**
     * Lets the end-of-list toast appear once per load; getData and getliuyandatas set it back to
     * true, and the scroll listener clears it after showing the toast.
     */
    boolean isfirst = true;
    /**
     * True when the last comment page came back full, meaning another page may exist; the scroll
     * listener uses it to enable load-more.
     */
    boolean isnext = false;
    /**
     * Collected state; the ll2 click uses it to choose between opening the folder picker (not
     * collected) and calling setSc to undo the collection.
     */
    boolean issc = false;

    /**
     * Ends the analytics page before super.onPause, matching the start that onResume records after
     * super.onResume, so each visible period is counted once.
     */
    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("WenZhangDetailsActivity");
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WenZhangDetailsActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * Created in trySetupData and passed as the callback to every share, so sharing must not start
     * before trySetupData has run.
     */
    UMShareListener umShareListener;

    /**
     * Builds a web-link share from the loaded article: the share URL, the title used as both title
     * and description, and the launcher icon as thumbnail. It is reached only from the share
     * popup, which showfxPop builds only after wenZhangDetailsModle is loaded.
     */
    void fenxiang(SHARE_MEDIA umen) {
        UMImage thumb = new UMImage(this, R.drawable.ic_launcher);
        thumb.setThumb(thumb);
        UMWeb web = new UMWeb(wenZhangDetailsModle.getData().getShare());
        web.setTitle(wenZhangDetailsModle.getData().getTitle());//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(wenZhangDetailsModle.getData().getTitle());//描述

        new ShareAction(this)
                .setPlatform(umen)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 设置数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Keeps the soft keyboard closed when the screen opens, even though the layout holds two
        // EditText fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // getStringExtra returns null when the extra is absent, which replaces the "" default and
        // is then sent as the id in every request.
        id = getIntent().getStringExtra("id");
        // Shows one toast per share outcome; the start event is left empty.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(WenZhangDetailsActivity.this, " 分享成功!", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(WenZhangDetailsActivity.this, " 分享失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(WenZhangDetailsActivity.this, " 分享取消!", Toast.LENGTH_SHORT).show();
            }
        };

        // Checks the bottom edge on every scroll event to turn load-more on or off and to report
        // the end of the comment list.
        scollView.setOnScrollChanged(new MyScrollview.OnScrollChanged() {
            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                // At the bottom the scroll offset equals content height minus viewport height; for
                // example, a 2000 px child in an 800 px scroll view is at the bottom when
                // getScrollY() is 1200. The test is exact equality, so it only fires on that
                // precise offset.
                if (scollView.getChildAt(0).getHeight() - scollView.getHeight() == scollView.getScrollY()) {
                    // A full last page means more may follow, so load-more is allowed; otherwise
                    // it is switched off so the footer cannot request past the end.
                    if (isnext) {
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                        // The toast needs pageNo above 1, which getliuyandatas reaches only by
                        // advancing after a full page, so a comment list whose first page is
                        // already short ends silently.
                        if (pageNo > 1) {
                            if (isfirst) {
                                showToast("没有数据了");
                            }
                            // Cleared after the toast so the many scroll events fired while
                            // resting at the bottom do not repeat it until the next load resets
                            // the flag.
                            isfirst = false;
                        }
                    }
                }

            }
        });

        lytext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts both to the keyboard's send action and to a hardware Enter key; the event
                // is null for pure IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //发送事件
                    if (MainActivity.token.equals("")) {
                        showToast("需要登录！");
                        startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        // Only an exactly empty text is rejected; whitespace-only text is still
                        // sent by fbLy.
                        if (!lytext.getText().toString().equals("")) {
                            fbLy();
                        } else {
                            showToast("请输入留言内容！");
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's own handling of the
                // action still runs after the post is started.
                return false;
            }
        });

        // getData shows the loading indicator; the init calls after it each issue their own
        // request without waiting for the article detail.
        getData();

        initflatj();//初始化文章标签
        inittj();//初始化文章推荐
        initly();//初始化文章留言
        // Creates the folder adapter that showPop later fills, so it must run before any collect
        // click.
        initsc();

    }

    /**
     * Fetches the article's tags and appends one clickable chip per tag to the flow layout;
     * tapping a chip opens BiaoQianActivity for that tag.
     */
    private void initflatj() {
        mInflater = LayoutInflater.from(this);


        Http.request().getWorkTages(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    BiaoQianModle b = JSON.parseObject(response.body().string(), BiaoQianModle.class);
                    // A null parse shows a toast; a null data list would throw inside the loop and
                    // be swallowed by the catch, leaving chips added so far in place.
                    if (b != null) {
                        for (int i = 0; i < b.getData().size(); i++) {

                            // Inflated with attachToRoot false so the chip gets the flow layout's
                            // layout params while addView below decides when it is actually added.
                            final LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout.tab_text_wenzhang, fltj, false);
                            final TextView tv = (TextView) linearLayout.findViewById(R.id.text);
                            // Copied into final locals so each click listener captures the values
                            // of its own tag rather than the loop index.
                            final int tid = b.getData().get(i).getId();
                            final int num = b.getData().get(i).getNum();
                            tv.setText(b.getData().get(i).getName());
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.putExtra("tag", tv.getText().toString());
                                    // Both numbers are sent as strings through "" + concatenation,
                                    // so the receiving screen reads them with getStringExtra.
                                    intent.putExtra("tid", "" + tid);
                                    intent.putExtra("num", "" + num);
                                    intent.setClass(WenZhangDetailsActivity.this, BiaoQianActivity.class);
                                    startActivity(intent);
                                }
                            });
                            fltj.addView(linearLayout);
                        }
                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, leaving the tag row empty.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Reports one view of the article; both reply callbacks are empty, so its result never changes
     * this screen.
     */
    private void hitInc(String id) {
        Http.request().hitInc(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the article detail and fills the follow, like and collect states, the author header
     * and the WebView body; it is the request that shows and later dismisses the loading indicator
     * at start-up.
     */
    private void getData() {
        showLoading();
        // A fresh detail load allows the end-of-list toast to appear again.
        isfirst = true;

        Http.request().getArticleDetail(id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    wenZhangDetailsModle = JSON.parseObject(response.body().string(), WenZhangDetailsModle.class);
                    if (wenZhangDetailsModle != null) {
                        // Records an analytics event carrying this article's works id.
                        MobclickAgent.onEvent(WenZhangDetailsActivity.this, "WENZHANGID", wenZhangDetailsModle.getData().getWorksId());
                        // The view count is sent only after the detail has been parsed, so a
                        // failed load is not counted.
                        hitInc(id);
                        // Flags arrive as strings; only "1" counts as set and any other value
                        // shows the unset state. A null flag throws and the catch below only
                        // dismisses the loading indicator.
                        if (wenZhangDetailsModle.getData().getIs_focus().equals("1")) {
                            yiguanzhu.setVisibility(View.VISIBLE);
                            weiguanzhu.setVisibility(View.GONE);
                        } else {
                            yiguanzhu.setVisibility(View.GONE);
                            weiguanzhu.setVisibility(View.VISIBLE);
                        }
                        // Also fills dz so the local liked flag matches the icon shown.
                        if (wenZhangDetailsModle.getData().getIs_zan().equals("1")) {
                            ll1Pic.setBackgroundResource(R.mipmap.praise_btn_selected);
                            ll1Tet.setText("已点赞");
                            dz = true;
                        } else {
                            ll1Pic.setBackgroundResource(R.mipmap.praise_icon_defaullt);
                            ll1Tet.setText("点赞");
                            dz = false;
                        }
                        // Fills issc, which decides what the next collect tap does.
                        if (wenZhangDetailsModle.getData().getIs_collection().equals("1")) {
                            ll2Pic.setBackgroundResource(R.mipmap.collection_btn_selected);
                            ll2Tet.setText("已收藏");
                            issc = true;
                        } else {
                            ll2Pic.setBackgroundResource(R.mipmap.collection_btn_default);
                            ll2Tet.setText("收藏");
                            issc = false;
                        }

                        Glide.with(WenZhangDetailsActivity.this).load(wenZhangDetailsModle.getData().getAvatar()).into(headPic);
                        name.setText(wenZhangDetailsModle.getData().getAuthor());
                        // Concatenating with "" turns the counts into text, because setText(int)
                        // would treat a bare int as a string resource id.
                        fs.setText("" + wenZhangDetailsModle.getData().getFans());
                        zp.setText("" + wenZhangDetailsModle.getData().getWorks());

                        // Parses the article HTML with Jsoup and gives every img element style
                        // width:100% so images fit the WebView width; the attr call replaces any
                        // style the image already had.
                        Document doc = Jsoup.parse(wenZhangDetailsModle.getData().getContent());
                        Elements es = doc.getElementsByTag("img");
                        if (es.size() != 0) {
                            for (Element e : es) {
                                e.attr("style", "width:100%");
                            }
                        }

                        String html = doc.toString();
                        // With a null base URL the page is loaded as about:blank, so relative
                        // links in the content have nothing to resolve against.
                        content.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

                    } else {
                        showToast("null");
                    }

                    // Each path of the callback, including the catch and onFailure, dismisses the
                    // loading indicator so it cannot stay on screen.
                    dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
            }
        });
    }


    /**
     * Loads related articles into recyclertj; tapping one starts a new instance of this activity
     * for that article, stacked on top of this one.
     */
    private void inittj() {
        Http.request().getRelatedInfo(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    wenZhangTuiJianModle = JSON.parseObject(response.body().string(), WenZhangTuiJianModle.class);
                    if (wenZhangTuiJianModle != null) {
                        wenZhangTuiJianAdapter = new WenZhangTuiJianAdapter(WenZhangDetailsActivity.this);
                        wenZhangTuiJianAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<WenZhangTuiJianModle.DataBean>() {
                            @Override
                            public void onItemClick(int position, WenZhangTuiJianModle.DataBean data) {
                                Intent intent = new Intent();
                                intent.putExtra("id", data.getId());
                                intent.setClass(WenZhangDetailsActivity.this, WenZhangDetailsActivity.class);
                                startActivity(intent);
                            }
                        });
                        // The cast requires getData() to return an ArrayList; any other List type
                        // throws ClassCastException, which the catch swallows and the list stays
                        // empty.
                        wenZhangTuiJianAdapter.setDatas((ArrayList<WenZhangTuiJianModle.DataBean>) wenZhangTuiJianModle.getData());

                        // The layout manager and adapter are attached only once data has arrived,
                        // so the list is blank until then.
                        LinearLayoutManager manager = new LinearLayoutManager(WenZhangDetailsActivity.this);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclertj.setLayoutManager(manager);
                        recyclertj.setAdapter(wenZhangTuiJianAdapter);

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
     * Sets up comment paging and the comment list: the refresh header and footer, their listeners,
     * the adapter with its like callback, and the first page request.
     */
    private void initly() {
        datas = new ArrayList<>();

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more leaves pageNo alone because getliuyandatas already advanced it after the last
        // full page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getliuyandatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, which also makes getliuyandatas clear the
                // current rows when the reply arrives.
                pageNo = 1;
                getliuyandatas();
            }
        });

        liuYanAdapter = new YunKeLiuYanAdapter(this);
        liuYanAdapter.setonitemlisner(new YunKeLiuYanAdapter.onitemlisner() {
            @Override
            public void dz(final int position, YunKeLiuYanModle.DataBeanX.DataBean bean) {
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    showLoading();
                    // The numeric comment id is turned into a string with + "" because the
                    // endpoint takes strings.
                    Http.request().commentPraise(bean.getCommentId() + "", id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                gzModle = JSON.parseObject(response.body().string(), GzModle.class);
                                if (gzModle != null) {
                                    // Error 0 is success and state 1 means the comment is now
                                    // liked; error 10000 is treated as an expired login.
                                    if (gzModle.getData().getError() == 0) {
                                        if (gzModle.getData().getState() == 1) {
                                            showToast("点赞成功");
                                            datas.get(position).setIs_zan(1);
                                            // The count is computed from bean's value at tap time:
                                            // with zan 5 a like stores 6 and an unlike stores 4.
                                            datas.get(position).setZan(bean.getZan() + 1);
                                        } else {
                                            showToast("取消点赞");
                                            datas.get(position).setIs_zan(0);
                                            datas.get(position).setZan(bean.getZan() - 1);
                                        }
                                    } else if (gzModle.getData().getError() == 10000) {
                                        showToast("登录失效，请重新登录~");
                                        startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                                        finish();
                                    }
                                    // The row is redrawn whatever the error code, as long as a
                                    // reply was parsed.
                                    liuYanAdapter.notifyItemChanged(position);
                                }

                                dismissLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                                dismissLoading();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            dismissLoading();
                        }
                    });
                }
            }
        });
        // The adapter gets the empty list before the first request, and getliuyandatas fills this
        // same list later.
        liuYanAdapter.setDatas(datas);

        LinearLayoutManager manager = new LinearLayoutManager(WenZhangDetailsActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerly.setLayoutManager(manager);
        recyclerly.setAdapter(liuYanAdapter);
        // Requests the first comment page right after the list is wired.
        getliuyandatas();
    }

    /**
     * Fetches comment page pageNo and appends it to datas; pageNo is read both when the call is
     * made and again inside the callback, so it must not change while a request is in flight.
     */
    private void getliuyandatas() {
        // A new page load allows the end-of-list toast to appear again.
        isfirst = true;

        Http.request().getCommentList(id, pageNo, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Page 1 clears the rows inside the callback, so the old list stays visible
                    // until the reply arrives.
                    if (pageNo == 1) {
                        datas.clear();
                    }
                    liuYanModle = JSON.parseObject(response.body().string(), YunKeLiuYanModle.class);
                    if (liuYanModle != null) {
                        // Stores the server's last page and page size; the page size is what the
                        // full-page test below uses.
                        totalPage = liuYanModle.getData().getLast_page();
                        pageSize = liuYanModle.getData().getPer_page();
                        datas.addAll(liuYanModle.getData().getData());
                        liuYanAdapter.notifyDataSetChanged();

                        // Finishes whichever indicator started this load, so the footer or header
                        // stops spinning.
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // A page counts as full when the rows reach pageNo times pageSize: with
                        // pageSize 10, page 1 returning 10 rows gives 10 >= 10, so pageNo becomes
                        // 2 and isnext true; page 2 returning 4 rows gives 14 < 20, so isnext
                        // turns false and pageNo stays 2.
                        if (datas.size() >= pageNo * pageSize) {
                            pageNo++;
                            isnext = true;
                        } else {
                            isnext = false;
                        }
                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    liuYanAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            // A network failure leaves pageNo and isnext unchanged, so the next pull retries the
            // same page.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Layout whose ids the bound view fields above refer to.
     */
    @Override
    protected int getLayoutResources() {
        return R.layout.activity_wenzhang_details;
    }

    /**
     * Back button closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Single handler for the action bar and comment buttons; each branch first checks the token
     * and on an empty token opens LoginActivity and closes this screen.
     */
    @OnClick({R.id.weiguanzhu, R.id.yiguanzhu, R.id.fenxiang, R.id.ll1, R.id.ll2, R.id.ll3, R.id.tjwz_more, R.id.ly_fb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll1:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    setDz();
                }
                break;
            case R.id.ll2:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    // Not collected opens the folder picker; already collected calls setSc, whose
                    // reply reports the new state.
                    if (!issc) {
                        showPop();
                    } else {
                        setSc();
                    }
                }
                break;
            // The bottom share button and the top share button open the same share popup.
            case R.id.ll3:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    showfxPop();
                }
                break;
            // Both follow buttons call the same toggle request; the server's reply decides which
            // button is shown afterwards.
            case R.id.weiguanzhu:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    setgz();
                }
                break;
            case R.id.yiguanzhu:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    setgz();
                }
                break;
            case R.id.fenxiang:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    showfxPop();
                }
                break;
            // The publish button applies the same empty-text rule as the keyboard send action.
            case R.id.ly_fb:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    if (!lytext.getText().toString().equals("")) {
                        fbLy();
                    } else {
                        showToast("请输入留言内容！");
                    }
                }
                break;
        }
    }

    /**
     * Builds and shows a bottom share popup with one row per target plus copy-link and cancel; it
     * does nothing until the article detail is loaded, because every share reads the loaded share
     * URL and title.
     */
    public void showfxPop() {
        if (wenZhangDetailsModle == null) {
            return;
        }
        View v = LayoutInflater.from(this).inflate(R.layout.alert_fenxiang, null);
        View vv = v.findViewById(R.id.view1);
        LinearLayout quxiao = (LinearLayout) v.findViewById(R.id.quxiao);
        LinearLayout wechat = (LinearLayout) v.findViewById(R.id.weixinghaoyou);
        LinearLayout wechatcircle = (LinearLayout) v.findViewById(R.id.weixingpengyouquan);
        LinearLayout wechatsmall = (LinearLayout) v.findViewById(R.id.xiaochengxu);
        LinearLayout xinlang = (LinearLayout) v.findViewById(R.id.xinlangweibo);
        LinearLayout qq = (LinearLayout) v.findViewById(R.id.qq);
        LinearLayout qqkongjian = (LinearLayout) v.findViewById(R.id.qqkongjian);
        LinearLayout link = (LinearLayout) v.findViewById(R.id.fuzhilianjie);

        // Tapping the background view or the cancel row closes the popup; the share rows leave it
        // open.
        vv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSefx.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSefx.dismiss();
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.WEIXIN);
            }
        });
        wechatcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.QQ);
            }
        });
        qqkongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.QZONE);
            }
        });
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the article's share URL to the system clipboard as plain text.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", wenZhangDetailsModle.getData().getShare()));
                Toast.makeText(WenZhangDetailsActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });

        // The background drawable together with outside touch lets taps outside close the popup,
        // and focus lets it take the back key.
        mSefx = new PopupWindow(this);
        mSefx.setBackgroundDrawable(new BitmapDrawable());
        mSefx.setFocusable(true);
        mSefx.setTouchable(true);
        mSefx.setOutsideTouchable(true);
        mSefx.setContentView(v);
        mSefx.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSefx.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shown at the bottom of layoutMain at full width, sized to its content.
        mSefx.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
        mSefx.update();
    }


    /**
     * Toggles the like on the article; the reply's state field picks the icon and label, with
     * state 1 meaning liked.
     */
    private void setDz() {
        showLoading();
        Http.request().praise(id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dzModel = JSON.parseObject(response.body().string(), YunKeDetailsDzModel.class);
                    if (dzModel != null) {
                        if (dzModel.getData().getError() == 0) {
                            if (dzModel.getData().getState() == 1) {
                                ll1Pic.setBackgroundResource(R.mipmap.praise_btn_selected);
                                ll1Tet.setText("已点赞");
                                showToast("点赞成功！");
                            } else {
                                ll1Pic.setBackgroundResource(R.mipmap.praise_icon_defaullt);
                                ll1Tet.setText("点赞");
                                showToast("取消点赞");
                            }
                        } else if (dzModel.getData().getError() == 10000) {
                            showToast("登录失效，请重新登录~");
                            startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                            finish();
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
                dismissLoading();
            }
        });
    }

    /**
     * Toggles the collection through the collect endpoint and updates issc from the reply, so the
     * next ll2 tap takes the right branch.
     */
    private void setSc() {
        showLoading();
        Http.request().collection(id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    scModel = JSON.parseObject(response.body().string(), YunKeDetailsDzModel.class);
                    if (scModel != null) {
                        if (scModel.getData().getError() == 0) {
                            if (scModel.getData().getState() == 1) {
                                ll2Pic.setBackgroundResource(R.mipmap.collection_btn_selected);
                                ll2Tet.setText("已收藏");
                                issc = true;
                                showToast("收藏成功！");
                            } else {
                                ll2Pic.setBackgroundResource(R.mipmap.collection_btn_default);
                                ll2Tet.setText("收藏");
                                issc = false;
                                showToast("取消收藏");
                            }
                        } else if (scModel.getData().getError() == 10000) {
                            showToast("登录失效，请重新登录~");
                            startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                            finish();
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
                dismissLoading();
            }
        });
    }

    /**
     * Collects the article into a folder: sel carries an existing folder id or "", and folderNa
     * carries a new folder name or "". showPop fills exactly one of the two.
     */
    private void tjSc(String sel, String workIds, String folderNa) {
        showLoading();
        // The fixed "24" argument is the same value showPop passes to getFolderList, so the two
        // calls must change together.
        Http.request().doCollect(sel, workIds, folderNa, "24", MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    StateModle stateModle = JSON.parseObject(response.body().string(), StateModle.class);
                    if (stateModle != null) {
                        // This reply carries error codes as strings, unlike the integer codes of
                        // the like and follow replies, so it is compared with equals.
                        if (stateModle.getData().getError().equals("0")) {
                            ll2Pic.setBackgroundResource(R.mipmap.collection_btn_selected);
                            ll2Tet.setText("已收藏");
                            issc = true;
                            showToast("收藏成功！");
                        } else if (stateModle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            // Clears the token so later click checks send the user to login; this
                            // screen stays open under LoginActivity.
                            MainActivity.token = "";
                            startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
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
                dismissLoading();
            }
        });

    }

    /**
     * Posts the typed text as a comment on this article; on success it clears the input and
     * reloads page 1 so the new comment appears in the list.
     */
    private void fbLy() {
        showLoading();
        Http.request().addWorksComment("0", id, lytext.getText().toString(), MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    stateModle = JSON.parseObject(response.body().string(), StateModle.class);
                    if (stateModle != null) {
                        if (stateModle.getData().getError().equals("0")) {
                            showToast(stateModle.getData().getMessage());
                            lytext.setText("");
                            // Resetting to page 1 makes getliuyandatas replace the rows instead of
                            // appending.
                            pageNo = 1;
                            getliuyandatas();
                        } else if (stateModle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录~");
                            startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                            finish();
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
                dismissLoading();
            }
        });
    }

    /**
     * Toggles following the article's author; it needs the loaded detail for the author's user id,
     * so it does nothing before getData succeeds.
     */
    private void setgz() {
        if (wenZhangDetailsModle == null) {
            return;
        }
        showLoading();
        Http.request().focus(wenZhangDetailsModle.getData().getUser_id(), MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    gzModle = JSON.parseObject(response.body().string(), GzModle.class);
                    if (gzModle != null) {
                        if (gzModle.getData().getError() == 0) {
                            // State 1 means now following, so the follow button hides and the
                            // followed button shows; any other state reverses them.
                            if (gzModle.getData().getState() == 1) {
                                weiguanzhu.setVisibility(View.GONE);
                                yiguanzhu.setVisibility(View.VISIBLE);
                            } else {
                                weiguanzhu.setVisibility(View.VISIBLE);
                                yiguanzhu.setVisibility(View.GONE);
                            }
                        } else if (gzModle.getData().getError() == 10000) {
                            showToast("登录失效，请重新登录~");
                            startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                            finish();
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
                dismissLoading();
            }
        });
    }

    /**
     * Creates the folder adapter with a no-op item listener; showPop sets the real listener each
     * time it opens the picker.
     */
    private void initsc() {
        shouchangAdapter = new ShouChangListAdapter(this);
        shouchangAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShouChangListModle.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(int position, ShouChangListModle.DataBeanX.DataBean data) {
            }
        });
    }

    /**
     * Loads the user's folders, then shows a bottom popup listing them, plus a field for a new
     * folder name; choosing a folder or confirming a name calls tjSc and closes the popup.
     */
    public void showPop() {
        showLoading();

        Http.request().getFolderList(MainActivity.token, "24").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    listModle = JSON.parseObject(response.body().string(), ShouChangListModle.class);
                    if (listModle != null) {

                        // The error field is null-checked first because a successful reply may
                        // omit it; 10000 clears the token, closes this screen and opens
                        // LoginActivity.
                        if (listModle.getData().getError() != null && listModle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            dismissLoading();
                            finish();
                            startActivity(new Intent(WenZhangDetailsActivity.this, LoginActivity.class));
                            MainActivity.token = "";
                            return;
                        } else {
                            // The cast requires the folder list to be an ArrayList, the same rule
                            // as the related-article list.
                            shouchangAdapter.setDatas((ArrayList<ShouChangListModle.DataBeanX.DataBean>) listModle.getData().getData());
                            View v = LayoutInflater.from(WenZhangDetailsActivity.this).inflate(R.layout.alert_shouchan_menu_layout, null);
                            TextView sure = (TextView) v.findViewById(R.id.sure);
                            TextView name = (TextView) v.findViewById(R.id.name);
                            EditText nameet = (EditText) v.findViewById(R.id.name_edit);
                            View vv = v.findViewById(R.id.vv);
                            ImageView dele = (ImageView) v.findViewById(R.id.dele);
                            vv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mSePxFree.dismiss();
                                }
                            });
                            dele.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mSePxFree.dismiss();
                                }
                            });
                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An empty name is rejected; otherwise tjSc is called with no
                                    // folder id and the typed name.
                                    if (!nameet.getText().toString().equals("")) {
                                        tjSc("", id, nameet.getText().toString());
                                        mSePxFree.dismiss();
                                    } else {
                                        showToast("名字不能为空！");
                                    }
                                }
                            });
                            // Shows the article title; this reads wenZhangDetailsModle, so a
                            // collect tap before the detail has loaded throws and the catch only
                            // dismisses the loading indicator.
                            name.setText(wenZhangDetailsModle.getData().getTitle());
                            RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyc);
                            recyclerView.setLayoutManager(new LinearLayoutManager(WenZhangDetailsActivity.this));
                            // Re-set on every showPop so a tap always closes the popup instance
                            // built by this call.
                            shouchangAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShouChangListModle.DataBeanX.DataBean>() {
                                @Override
                                public void onItemClick(int position, ShouChangListModle.DataBeanX.DataBean data) {
                                    // An existing folder is chosen by id, with an empty new-folder
                                    // name.
                                    tjSc(data.getId() + "", id, "");
                                    L.e(data.getId() + "");
                                    mSePxFree.dismiss();
                                }
                            });
                            recyclerView.setAdapter(shouchangAdapter);

                            // Same popup settings as the share popup: outside taps close it, and
                            // it sits at the bottom of layoutMain at full width.
                            mSePxFree = new PopupWindow(WenZhangDetailsActivity.this);
                            mSePxFree.setBackgroundDrawable(new BitmapDrawable());
                            mSePxFree.setFocusable(true);
                            mSePxFree.setTouchable(true);
                            mSePxFree.setOutsideTouchable(true);
                            mSePxFree.setContentView(v);
                            mSePxFree.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                            mSePxFree.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            mSePxFree.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
                            mSePxFree.update();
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
                dismissLoading();
            }
        });

    }

    /**
     * Forwards activity results to the share SDK so it can deliver the outcome of a share to
     * umShareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
