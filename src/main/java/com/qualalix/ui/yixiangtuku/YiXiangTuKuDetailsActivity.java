/*
 * Shows the detail screen for one gallery image and lets the user follow its author, like it,
 * collect it into a folder, share it or open its comments. The launching Intent supplies the image
 * id and its width and height as strings. Setup sizes the header image, wires the tag and scroll
 * listeners, then starts three requests: detail, related tags and related pictures. The list
 * adapter is built before any response can arrive. The parsed detail in detailsModle gates
 * sharing, zooming and following, and the flags isgz, issc and isdz mirror the server's follow,
 * collect and like state. Whenever a response carries error 10000, the user is sent to
 * LoginActivity, and most of those paths also clear MainActivity.token.
 */
package com.qualalix.ui.yixiangtuku;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.yixiangtuku.adapter.YiXiangfTuKuListAdapter;
import com.qualalix.ui.yixiangtuku.modle.DetailsTuiJianBiaoQianModle;
import com.qualalix.ui.yixiangtuku.modle.YIXiangTukUDetailsModle;
import com.qualalix.ui.yixiangtuku.modle.YiXiangTuKuListModle;
import com.qualalix.ui.yunke.adapter.ShouChangListAdapter;
import com.qualalix.ui.yunke.modle.GzModle;
import com.qualalix.ui.yunke.modle.ShouChangListModle;
import com.qualalix.ui.yunke.modle.YunKeDetailsDzModel;
import com.qualalix.viewutils.SpaceItemDecoration;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YiXiangTuKuDetailsActivity extends BaseActivity {
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.head)
    MyCircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.zan)
    TextView zan;
    @BindView(R.id.liuyan)
    TextView liuyan;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tet1)
    TextView tet1;
    @BindView(R.id.tet2)
    TextView tet2;
    @BindView(R.id.tet3)
    TextView tet3;
    /**
     * Root layout that serves as the anchor when the collect and share popups are shown at the
     * bottom of the screen.
     */
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    @BindView(R.id.shixing)
    TextView shixing;
    @BindView(R.id.ll1_pic)
    ImageView ll1Pic;
    @BindView(R.id.ll1_tet)
    TextView ll1Tet;
    @BindView(R.id.ll2_pic)
    ImageView ll2Pic;
    @BindView(R.id.ll2_tet)
    TextView ll2Tet;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    /**
     * Outer scroll container; the related-pictures grid scrolls inside it as part of the page.
     */
    @BindView(R.id.scollview)
    NestedScrollView scollview;
    @BindView(R.id.ll1)
    RelativeLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ly_text)
    TextView lyText;
    /**
     * Pull-to-refresh wrapper; initData sets it up for refresh only, with load-more turned off.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last related-tags response; at most its first three entries are shown, in tet1 to tet3.
     */
    DetailsTuiJianBiaoQianModle biaoQianModle;
    /**
     * Holds the same items as the adapter, in the same order, so an item click can look up the
     * clicked image by its position.
     */
    ArrayList<YiXiangTuKuListModle.DataBeanX.DataBean> datas;
    YiXiangfTuKuListAdapter adapter;
    /**
     * All four are replaced by Intent extras in trySetupData, so these initial values never reach
     * the code; w and h are the image's pixel width and height as text.
     */
    String id = "", autherid = "", w = "0", h = "0";
    /**
     * mSePxFree is the collect-folder popup and mSefx is the share popup; each is built anew every
     * time it is shown, and its listeners dismiss whichever instance is current.
     */
    private PopupWindow mSePxFree, mSefx;
    /**
     * Created once in trySetupData and refilled with the user's folders each time showPop
     * succeeds.
     */
    ShouChangListAdapter shouchangAdapter;
    ShouChangListModle listModle;
    GzModle gzModle;
    YunKeDetailsDzModel dzModel;
    /**
     * Set from the detail response; issc is also updated by the collect and cancel-collect
     * responses and decides what a tap on ll2 does.
     */
    boolean isgz = false, issc = false, isdz = false;
    UMShareListener umShareListener;//友盟分享监听器
    /**
     * Stays null until the detail response parses; share, zoom and follow return early while it is
     * null.
     */
    YIXiangTukUDetailsModle detailsModle;
    YiXiangTuKuListModle modle;
    /**
     * ismore stays false: getRelatedPics has no page parameter, so there is no next page to ask for.
     */
    boolean ismore;


    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("YiXiangTuKuDetailsActivity");//保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
        super.onPause();
    }

    /**
     * super runs first here, while onPause runs super last, so the page-end event is always
     * recorded before the activity is paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("YiXiangTuKuDetailsActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    /**
     * Shares the image as a web link: the picture URL becomes the thumbnail, getShare is the link
     * target, and the title is used both as the title and as the description. It does nothing
     * until the detail has loaded, and the result is reported to umShareListener.
     */
    void fenxiang(SHARE_MEDIA shareMedia) {
        if (detailsModle == null) {
            return;
        }
        UMImage image = new UMImage(this, detailsModle.getData().getPic());//网络图片
        // The image object is also set as its own thumbnail.
        image.setThumb(image);
        UMWeb web = new UMWeb(detailsModle.getData().getShare());
        web.setTitle(detailsModle.getData().getTitle());
        web.setThumb(image); //缩略图
        web.setDescription(detailsModle.getData().getTitle());//描述

        new ShareAction(this).setPlatform(shareMedia).withMedia(web).setCallback(umShareListener).share();

    }


    /**
     * Reads the extras, pre-sizes the picture, creates the listeners and adapters, then starts the
     * loads; the extras are expected to be present, since w and h are dereferenced directly.
     */
    @Override
    protected void trySetupData(Bundle savedInstanceState) {

        autherid = getIntent().getStringExtra("autherid");
        id = getIntent().getStringExtra("id");
        w = getIntent().getStringExtra("w");
        h = getIntent().getStringExtra("h");
        // Sizes the picture from the Intent before the detail arrives, so the page does not jump
        // when the image loads; for example, widthPixels 1080 with w "800" and h "600" gives a
        // height of (int)(1080 * 0.75) = 810.
        if (!w.equals("") && !h.equals("")) {
            ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
            layoutParams.width = widthPixels;
            layoutParams.height = (int) (widthPixels * (Double.parseDouble(h) / Double.parseDouble(w)));

            pic.setLayoutParams(layoutParams);
        }

        // Reports each share outcome as a toast; onStart does nothing.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

                Toast.makeText(YiXiangTuKuDetailsActivity.this, " 分享成功!",
                        Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(YiXiangTuKuDetailsActivity.this, " 分享失败!",
                        Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(YiXiangTuKuDetailsActivity.this, " 分享取消!",
                        Toast.LENGTH_SHORT).show();
            }
        };
        // Must exist before showPop runs, because showPop only refills it with data and then
        // attaches it.
        shouchangAdapter = new ShouChangListAdapter(this);

        scollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // Bottom of the page is reached when scrollY equals content height minus viewport
                // height. ismore stays false, as getRelatedPics cannot be paged.
                if ((scollview.getChildAt(0).getHeight() - scollview.getHeight()) == scollview.getScrollY() && ismore) {
                    gettuijiandatas();

                }

            }
        });

        // Each tag view opens the search list with its own text as "key"; getBiaoQian makes a tag
        // visible only when the response has enough tags to fill it.
        tet1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it = new Intent();
                it.putExtra("key", tet1.getText().toString());
                it.setClass(YiXiangTuKuDetailsActivity.this, YiXiangTuKuSerchListActivity.class);
                startActivity(it);
            }
        });
        tet2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.putExtra("key", tet2.getText().toString());
                it.setClass(YiXiangTuKuDetailsActivity.this, YiXiangTuKuSerchListActivity.class);
                startActivity(it);
            }
        });
        tet3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.putExtra("key", tet3.getText().toString());
                it.setClass(YiXiangTuKuDetailsActivity.this, YiXiangTuKuSerchListActivity.class);
                startActivity(it);
            }
        });

        // initData creates datas and adapter, and the related-pictures callback fills them.
        // Responses are delivered later on the main thread, after this method has returned, so
        // both already exist by then.
        getdata();
        getBiaoQian();
        initData();
        gettuijiandatas();

    }

    /**
     * Reports one view of the image and ignores both the result and any failure; getdata calls it
     * after every successful parse, so each pull-to-refresh counts as another view.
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
     * Builds the related-pictures grid and the refresh behaviour. A pull-to-refresh reloads the
     * detail and the related pictures but not the tags.
     */
    private void initData() {
        datas = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With pageNo at 1, gettuijiandatas clears the list before adding, so a refresh
                // replaces the grid instead of appending a second copy.
                pageNo = 1;
                getdata();
                gettuijiandatas();

            }
        });


        // Both sizes come from the screen width; at 1080 px wide they are 1080 / 2 - 6 = 534 and
        // (int)(1080 * 0.3) = 324.
        adapter = new YiXiangfTuKuListAdapter(this, widthPixels / 2 - 6, (int) (widthPixels * 0.3));
        // Opens another instance of this same screen for the tapped image. imgAttr index 0 is
        // passed as w and index 1 as h, the same order getdata uses for width and height.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent it = new Intent();
                it.putExtra("id", "" + datas.get(position).getId());
                it.putExtra("autherid", "" + datas.get(position).getAuthor_id());
                it.putExtra("w", "" + datas.get(position).getImgAttr().get(0));
                it.putExtra("h", "" + datas.get(position).getImgAttr().get(1));
                it.setClass(YiXiangTuKuDetailsActivity.this, YiXiangTuKuDetailsActivity.class);
                startActivity(it);


            }
        });
        // The more-footer is registered with empty callbacks, and gettuijiandatas stops it after
        // every load.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {

            }

            @Override
            public void onMoreClick() {

            }
        });
        // Two staggered columns; nested scrolling is off so the outer NestedScrollView scrolls the
        // grid with the rest of the page.
        recyc.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyc.setNestedScrollingEnabled(false);
        recyc.setFocusableInTouchMode(false);
        recyc.addItemDecoration(new SpaceItemDecoration(6, 2));
        recyc.setAdapter(adapter);
    }

    /**
     * Loads the detail for id with the current token and fills the picture, avatar, title, counts,
     * author name and the follow, like and collect states.
     */
    private void getdata() {
        showLoading();
        Http.request().getDetail(id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    dismissLoading();
                    // A non-2xx response has a null body, so this line throws and control goes to
                    // the catch block; the loading indicator has already been dismissed by then.
                    detailsModle = JSON.parseObject(response.body().string(), YIXiangTukUDetailsModle.class);
                    if (detailsModle != null) {
                        // Records an analytics event keyed by the image's parent id.
                        MobclickAgent.onEvent(YiXiangTuKuDetailsActivity.this,"TUKUID",""+detailsModle.getData().getParentId());
                        hitInc(id);
                        ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
                        layoutParams.width = widthPixels;
                        // Resizes again from the server's own dimensions, with imgAttr[0] as width
                        // and imgAttr[1] as height; a 1080 px screen with imgAttr ["1000", "1500"]
                        // gives a height of 1620.
                        layoutParams.height = (int) (widthPixels * (Double.parseDouble(detailsModle.getData().getImgAttr().get(1)) / Double.parseDouble(detailsModle.getData().getImgAttr().get(0))));

                        pic.setLayoutParams(layoutParams);
                        Glide.with(YiXiangTuKuDetailsActivity.this).load(detailsModle.getData().getPic()).into(pic);
                        Glide.with(YiXiangTuKuDetailsActivity.this).load(detailsModle.getData().getAuthorInfo().getAvatar()).into(head);
                        title.setText(detailsModle.getData().getTitle());
                        zan.setText("" + detailsModle.getData().getZanNum());
                        liuyan.setText("" + detailsModle.getData().getCommentNum());
                        name.setText("" + detailsModle.getData().getAuthorInfo().getAuthorName());


                        // Only the value 1 counts as followed; any other value shows the follow
                        // button. The like and collect checks below follow the same rule.
                        if (detailsModle.getData().getIs_focus() == 1) {

                            isgz = true;
                            guanzhu.setText("已关注");
                        } else {
                            isgz = false;
                            guanzhu.setText("关注");

                        }

                        if (detailsModle.getData().getIs_zan() == 1) {

                            ll1Pic.setBackgroundResource(R.mipmap.praise_btn_selected);
                            ll1Tet.setText("已点赞");
                            isdz = true;
                        } else {
                            ll1Pic.setBackgroundResource(R.mipmap.praise_icon_defaullt);
                            ll1Tet.setText("点赞");
                            isdz = false;

                        }

                        if (detailsModle.getData().getIs_collection() == 1) {

                            ll2Pic.setBackgroundResource(R.mipmap.collection_btn_selected);
                            ll2Tet.setText("已收藏");
                            issc = true;

                        } else {
                            ll2Pic.setBackgroundResource(R.mipmap.collection_btn_default);
                            ll2Tet.setText("收藏");
                            issc = false;
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A half-read answer (e.g. an error code without data) counts as not loaded.
                    detailsModle = null;
                }
            }

            // A network failure leaves detailsModle as it was, so on a refresh the previous detail
            // stays usable.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * Fetches up to three related tags for the image and shows each one in its own tag view. Parse
     * errors are only printed, and network failures are ignored.
     */
    private void getBiaoQian() {
        Http.request().getRelatedTags(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    biaoQianModle = JSON.parseObject(response.body().string(), DetailsTuiJianBiaoQianModle.class);
                    if (biaoQianModle != null) {
                        // Each size check guards the index read inside it, so a list of one or two
                        // tags fills only the first one or two views.
                        if (biaoQianModle.getData().size() > 0) {
                            tet1.setVisibility(View.VISIBLE);
                            tet1.setText(biaoQianModle.getData().get(0));
                        }
                        if (biaoQianModle.getData().size() > 1) {
                            tet2.setVisibility(View.VISIBLE);
                            tet2.setText(biaoQianModle.getData().get(1));

                        }
                        if (biaoQianModle.getData().size() > 2) {
                            tet3.setVisibility(View.VISIBLE);
                            tet3.setText(biaoQianModle.getData().get(2));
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

    /**
     * Loads the pictures related to id into the grid. When pageNo is 1, the old items are dropped
     * first.
     */
    private void gettuijiandatas() {
        showLoading();

        Http.request().getRelatedPics(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Clears the adapter and its mirror list together, so a position in one still
                    // points to the same image in the other.
                    if (pageNo == 1) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                        datas.clear();
                    }

                    dismissLoading();
                    modle = JSON.parseObject(response.body().string(), YiXiangTuKuListModle.class);

                    // Ends the pull-to-refresh animation only when this load came from a refresh
                    // gesture.
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }

                    // totalPage is stored, but paging is off here, so it does not lead to a
                    // further request.
                    totalPage = modle.getData().getLast_page();
                    // The same items are appended to both lists in the same order, which keeps the
                    // position lookup in the item click correct.
                    datas.addAll(modle.getData().getData());
                    adapter.addAll(modle.getData().getData());

                    // getRelatedPics has no page parameter, so asking again would only bring the
                    // same images: no further page is asked for.
                    ismore = false;
                    adapter.stopMore();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Finishes a running refresh even when parsing fails, so the header does not
                    // keep spinning.
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                showToast("网络连接失败，请稍后重试");
            }
        });

    }

    /**
     * Dispatches every click bound through ButterKnife; ids with no case of their own fall through
     * to default and do nothing.
     */
    @OnClick({R.id.back, R.id.fenxiang, R.id.liuyan, R.id.tet1, R.id.tet2, R.id.tet3, R.id.ll3, R.id.ll2,
            R.id.ly_text, R.id.guanzhu, R.id.shixing, R.id.pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the enlarged-image screen with the picture URL; the tap is ignored until the
            // detail has loaded.
            case R.id.pic:
                if (detailsModle == null) {
                    break;
                }
                Intent it = new Intent();
                it.putExtra("picurl", detailsModle.getData().getPic());
                it.setClass(YiXiangTuKuDetailsActivity.this, FangdaTuPianActivity.class);
                startActivity(it);
                break;
            case R.id.fenxiang://分享
                // Sharing requires a login: with an empty token the user is sent to LoginActivity
                // and this screen closes.
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(YiXiangTuKuDetailsActivity.this, LoginActivity.class));
                    finish();
                } else {
                    showfxPop();
                }


                break;
            // Not yet collected opens the folder picker; already collected sends the cancel
            // request instead.
            case R.id.ll2://收藏
                if (!issc) {
                    showPop();
                } else {
                    setqxSc();
                }


                break;
            // The like request toggles the like on the server, and the response's state decides
            // which label is shown.
            case R.id.ll3://点赞
                setDz();
                break;
            // The comment text and the comment count both open the same comment list for this
            // image.
            case R.id.ly_text:
                Intent it1 = new Intent();
                it1.putExtra("id", id);
                it1.setClass(this, YiXiangTuKuLiuYanActivity.class);
                startActivity(it1);
                break;
            case R.id.liuyan:
                Intent it12 = new Intent();
                it12.putExtra("id", id);
                it12.setClass(this, YiXiangTuKuLiuYanActivity.class);
                startActivity(it12);
                break;
            case R.id.guanzhu://关注
                setgz();
                break;

            default:
                break;
        }
    }

    /**
     * Fetches the user's collection folders, passing "273" as the second argument, then builds a
     * bottom popup. In it, the user either picks an existing folder or names a new one. Here the
     * login-expired code is compared as the string "10000", while the other requests compare the
     * number 10000.
     */
    public void showPop() {
        showLoading();

        Http.request().getFolderList(MainActivity.token, "273").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    listModle = JSON.parseObject(response.body().string(), ShouChangListModle.class);

                    if (listModle != null) {
                        // A login-expired answer clears the token, closes this screen, opens
                        // LoginActivity and returns before any popup is built.
                        if (listModle.getData().getError() != null&& listModle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            dismissLoading();

                            finish();
                            startActivity(new Intent(YiXiangTuKuDetailsActivity.this, LoginActivity.class));
                            MainActivity.token="";
                            return;
                        }
                        shouchangAdapter.setDatas((ArrayList<ShouChangListModle.DataBeanX.DataBean>) listModle.getData().getData());
                        View inflate = LayoutInflater.from(YiXiangTuKuDetailsActivity.this).inflate(R.layout.alert_shouchan_menu_layout, null);
                        TextView sure = inflate.findViewById(R.id.sure);
                        TextView names = inflate.findViewById(R.id.name);
                        View vv = inflate.findViewById(R.id.vv);
                        ImageView dele = inflate.findViewById(R.id.dele);
                        // Both the outer area vv and the delete icon just close the popup.
                        vv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mSePxFree.dismiss();
                            }
                        });
                        dele.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mSePxFree.dismiss();
                            }
                        });
                        EditText nameEdit = inflate.findViewById(R.id.name_edit);
                        // Confirm creates a new folder named by the text field: tjSc gets an empty
                        // folder id plus the name. An empty name is rejected with a toast and
                        // keeps the popup open.
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!nameEdit.getText().toString().equals("")) {
                                    tjSc("", id, nameEdit.getText().toString());
                                    mSePxFree.dismiss();
                                } else {
                                    showToast("名字不能为空！");
                                }
                            }
                        });
                        names.setText(detailsModle.getData().getTitle());
                        RecyclerView recyc = inflate.findViewById(R.id.recyc);
                        recyc.setLayoutManager(new LinearLayoutManager(YiXiangTuKuDetailsActivity.this));
                        // Choosing an existing folder sends its id with an empty name, then closes
                        // the popup.
                        shouchangAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShouChangListModle.DataBeanX.DataBean>() {
                            @Override
                            public void onItemClick(int viewType, ShouChangListModle.DataBeanX.DataBean data) {
                                tjSc(data.getId() + "", id, "");
                                L.e(data.getId() + "");
                                mSePxFree.dismiss();
                            }
                        });
                        names.setText(detailsModle.getData().getTitle());
                        recyc.setAdapter(shouchangAdapter);
                        mSePxFree = new PopupWindow(YiXiangTuKuDetailsActivity.this);
                        // A background drawable is set alongside outside-touchable, so a tap
                        // outside the popup window dismisses it.
                        mSePxFree.setBackgroundDrawable(new BitmapDrawable());
                        mSePxFree.setFocusable(true);
                        mSePxFree.setTouchable(true);
                        mSePxFree.setOutsideTouchable(true);
                        mSePxFree.setContentView(inflate);
                        mSePxFree.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        mSePxFree.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Anchored to layoutMain at the bottom edge, full width and as tall as its
                        // content.
                        mSePxFree.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
                        mSePxFree.update();


                    }
                    dismissLoading();
                } catch (Exception e) {
                    // A parse error or an unexpected response shape hides the loading indicator
                    // and shows a load-failed toast without opening the popup.
                    e.printStackTrace();
                    dismissLoading();
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
                showToast("网络连接失败，请稍后重试");
            }
        });


    }

    /**
     * Builds the share sheet: each platform row calls fenxiang with its platform, the copy-link
     * row puts the share URL on the clipboard, and both view1 and quxiao dismiss the sheet.
     */
    public void showfxPop() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.alert_fenxiang, null);

        View view1 = inflate.findViewById(R.id.view1);
        LinearLayout quxiao = inflate.findViewById(R.id.quxiao);

        LinearLayout weixinghaoyou = inflate.findViewById(R.id.weixinghaoyou);
        LinearLayout weixingpengyouquan = inflate.findViewById(R.id.weixingpengyouquan);
        LinearLayout xiaochengxu = inflate.findViewById(R.id.xiaochengxu);
        LinearLayout xinlangweibo = inflate.findViewById(R.id.xinlangweibo);
        LinearLayout qq = inflate.findViewById(R.id.qq);
        LinearLayout qqkongjian = inflate.findViewById(R.id.qqkongjian);
        LinearLayout fuzhilianjie = inflate.findViewById(R.id.fuzhilianjie);


        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSefx.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSefx.dismiss();
            }
        });
            /*微信*/
        weixinghaoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.WEIXIN);
            }
        });

            /*微信朋友圈*/
        weixingpengyouquan.setOnClickListener(new View.OnClickListener() {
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

            /*QQ空间*/
            qqkongjian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fenxiang(SHARE_MEDIA.QZONE);
                }
            });
            /*复制链接*/
            fuzhilianjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copying waits for the detail, because the link comes from its share URL; the
                    // text goes to the clipboard as plain text with the label "Label".
                    if (detailsModle == null) {
                        return;
                    }
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("Label", detailsModle.getData().getShare()));
                    Toast.makeText(YiXiangTuKuDetailsActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                }
            });


            // A new PopupWindow replaces mSefx on every call, so the dismiss listeners act on the
            // sheet that is showing now.
            mSefx = new PopupWindow(this);
            mSefx.setBackgroundDrawable(new BitmapDrawable());
            mSefx.setFocusable(true);
            mSefx.setTouchable(true);
            mSefx.setOutsideTouchable(true);
            mSefx.setContentView(inflate);
            mSefx.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mSefx.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mSefx.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
            mSefx.update();
    }

    /**
     * s is the folder id, which is empty when a new folder is named.
     */
    private void tjSc(String s, String tupianid, String name) {
        showLoading();

        Http.request().doGalleryCollect(s, tupianid, name, "273", MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    YunKeDetailsDzModel model = JSON.parseObject(response.body().string(), YunKeDetailsDzModel.class);

                    if (model != null) {
                        // Only error 0 changes the button; any other code besides 10000 leaves the
                        // state as it was, with no message.
                        if (model.getData().getError() == 0) {
                            ll2Pic.setBackgroundResource(R.mipmap.collection_btn_selected);
                            ll2Tet.setText("已收藏");
                            issc = true;
                            showToast("收藏成功！");
                        } else if (model.getData().getError() == 10000) {
                            showToast("登录失效，请重新登录！");
                            MainActivity.token = "";
                            startActivity(new Intent(YiXiangTuKuDetailsActivity.this, LoginActivity.class));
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
     * Asks the server to remove this image from the user's collection. On error 0 it resets the
     * collect button and issc, so the next tap opens the folder picker again.
     */
    private void setqxSc() {
        showLoading();

        Http.request().cancelIntGalCollected(id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    YunKeDetailsDzModel model = JSON.parseObject(response.body().string(), YunKeDetailsDzModel.class);

                    if (model != null) {
                        if (model.getData().getError() == 0) {
                            ll2Pic.setBackgroundResource(R.mipmap.collection_btn_default);
                            ll2Tet.setText("收藏");
                            issc = false;
                            showToast("取消收藏");

                        } else if (model.getData().getError() == 10000) {
                            showToast("登录失效，请重新登录！");
                            dismissLoading();
                            finish();
                            startActivity(new Intent(YiXiangTuKuDetailsActivity.this, LoginActivity.class));
                            MainActivity.token = "";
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
     * Toggles following the author, identified by the author's uidApp. It needs the loaded detail
     * to know who the author is, and the server's returned state picks the label.
     */
    private void setgz() {
        if (detailsModle == null) {
            return;
        }
        showLoading();

        Http.request().focus(detailsModle.getData().getAuthorInfo().getUidApp() + "", MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    gzModle = JSON.parseObject(response.body().string(), GzModle.class);
                    if (gzModle != null) {
                        if (gzModle.getData().getError() == 0) {
                            // State 1 means the author is now followed; any other state shows the
                            // unfollowed label.
                            if (gzModle.getData().getState() == 1) {

                                guanzhu.setText("已关注");

                            } else {
                                guanzhu.setText("关注");
                            }

                        } else if (gzModle.getData().getError() == 10000) {
                            showToast("登录失效，请重新登录~");
                            startActivity(new Intent(YiXiangTuKuDetailsActivity.this, LoginActivity.class));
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
     * Toggles the like on image id with the current token. On error 0, state 1 shows the liked
     * icon and text, and any other state shows the unliked ones.
     */
    private void setDz() {

        showLoading();

        Http.request().zan(id, MainActivity.token).enqueue(new Callback<ResponseBody>() {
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
                            startActivity(new Intent(YiXiangTuKuDetailsActivity.this, LoginActivity.class));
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
     * Layout inflated for this screen by the base activity.
     */
    @Override
    protected int getLayoutResources() {
        return R.layout.activity_yixiangtuku_details;
    }

    /**
     * Hands activity results to the share SDK, so it can finish shares done through other apps and
     * call umShareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
