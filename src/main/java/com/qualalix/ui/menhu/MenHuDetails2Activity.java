/*
 * Shows one author's profile page. trySetupData reads the "type" and "id" extras into static
 * fields, then starts two independent Retrofit calls: one fills the header (avatar, name, counts,
 * city, about text and the gz/wgz icons), and the other fetches the tab list. When the tab list
 * arrives, initvieewpager builds one fragment per entry and initMagicIndicator binds a title strip
 * to the same ViewPager, so both must run after mDataList and daoHangModle are filled. Clicking gz
 * or wgz sends a focus request for the uid taken from the header response, and the reply decides
 * which of the two icons stays visible.
 */
package com.qualalix.ui.menhu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.menhu.adapter.ComFragmentAdapter;
import com.qualalix.ui.menhu.fragment.MenHuTuKuMyFragment;
import com.qualalix.ui.menhu.fragment.MenHuTuKunoxiugaiFragment;
import com.qualalix.ui.menhu.fragment.MenHuWenZhanMyFragment;
import com.qualalix.ui.menhu.fragment.MenHuYunKeFragment;
import com.qualalix.ui.menhu.fragment.MenHuYunKuFragment;
import com.qualalix.ui.menhu.modle.MenHuDaoHangModle;
import com.qualalix.ui.menhu.modle.MenHuDetaisModle;
import com.qualalix.ui.yunke.modle.GzModle;
import com.qualalix.viewutils.ColorFlipPagerTitleView;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenHuDetails2Activity extends BaseActivity {
    /**
     * Tab list from getCateNav. It is null until that call's response is parsed, and
     * initvieewpager reads it again to pick each page's fragment.
     */
    MenHuDaoHangModle daoHangModle;
    MenHuDetaisModle detaisModle;
    /**
     * Last known app bar state, written only by the listener in collapsingListener.
     */
    CollapsingToolbarLayoutState mLayoutState = CollapsingToolbarLayoutState.EXPANDED;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vievpergar)
    ViewPager viewPager;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    /**
     * Tab titles in the order the server returned them. Its size decides adjust mode and the
     * indicator's title count.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Static, so the value from the latest launch can be read without a reference to this
     * activity. trySetupData overwrites it from the "id" extra.
     */
    public static String id = "";
    /**
     * Set from the "type" extra. "0" hides both gz and wgz at start. For gallery tabs, "1" chooses
     * MenHuTuKunoxiugaiFragment and any other value chooses MenHuTuKuMyFragment.
     */
    public static String type = "1";
    @BindView(R.id.person_head)
    MyCircleImageView personHead;
    @BindView(R.id.gz)
    ImageView gz;
    @BindView(R.id.wgz)
    ImageView wgz;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.person_city)
    TextView personCity;
    @BindView(R.id.czandfs)
    TextView czandfs;
    @BindView(R.id.guanyu)
    TextView guanyu;
    GzModle gzModle;
    /**
     * Set from the header's is_focus flag: false when it is "0", true for any other value.
     */
    boolean isgz = false;

    /**
     * Author uid from the header response. setgz sends it, so a click before that response arrives
     * sends the empty string.
     */
    String uid = "";


    /**
     * The app bar is either fully open, fully closed, or somewhere in between.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDTATE
    }

    private void collapsingListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and reaches minus getTotalScrollRange
                // when fully collapsed. For example, with a range of 300, an offset of -300 gives
                // COLLAPSED and -120 gives INTERNEDTATE.
                if (verticalOffset == 0) {
                    // Each branch writes the state only when it changes, so repeated offsets
                    // within one band leave it untouched.
                    if (mLayoutState != CollapsingToolbarLayoutState.EXPANDED) {
                        mLayoutState = CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (mLayoutState != CollapsingToolbarLayoutState.COLLAPSED) {
                        mLayoutState = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    if (mLayoutState != CollapsingToolbarLayoutState.INTERNEDTATE) {
                        if (mLayoutState == CollapsingToolbarLayoutState.COLLAPSED) {
                        }
                        mLayoutState = CollapsingToolbarLayoutState.INTERNEDTATE;
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_menhu_details2;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is missing, and equals is then called on that
        // null, so every launch must supply "type".
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            gz.setVisibility(View.GONE);
            wgz.setVisibility(View.GONE);
        }
        // id must be set before initView and initdata run, because both requests read the static
        // field.
        id = getIntent().getStringExtra("id");
        L.e(id);
        // The tab request starts first, but both calls are asynchronous, so either response may
        // arrive first. They update separate views.
        initView();
        initdata();
    }

    private void initdata() {
        // Loading is dismissed on every path of this call: success, parse exception and network
        // failure.
        showLoading();
        Http.request().getAuthorInfo(id, MainActivity.token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            // Retrofit's body() is null for a non-2xx response. The resulting
                            // exception lands in the catch below, which shows the load-failure
                            // toast.
                            detaisModle = JSON.parseObject(response.body().string(), MenHuDetaisModle.class);
                            if (detaisModle != null) {
                                // Sends an analytics event keyed AUTHER, with the works id as its
                                // value.
                                MobclickAgent.onEvent(MenHuDetails2Activity.this, "AUTHER", detaisModle.getData().getWorksId());

                                Glide.with(MenHuDetails2Activity.this).load(detaisModle.getData().getAvatar())
                                        .into(personHead);
                                personName.setText(detaisModle.getData().getUsername());

                                // Joins the two counts into one line. For example, works 12 and
                                // fans 340 give the first label, 12, a bar, the second label and
                                // 340.
                                czandfs.setText("创作  " + detaisModle.getData().getWorks() + "   |   粉丝  " + detaisModle.getData().getFans());
                                guanyu.setText(detaisModle.getData().getAbout());

                                personCity.setText(detaisModle.getData().getCity());

                                uid = detaisModle.getData().getUid();
                                // Fid gets the same uid as the instance field, stored statically
                                // so it can be read without a reference to this activity.
                                Fid = detaisModle.getData().getUid();
                                // Any is_focus value other than "0" shows gz and hides wgz, and a
                                // null value throws into the catch. This runs even when type is
                                // "0", so the icons hidden in trySetupData are shown again here.
                                if (detaisModle.getData().getIs_focus().equals("0")) {
                                    gz.setVisibility(View.GONE);
                                    isgz = false;
                                    wgz.setVisibility(View.VISIBLE);
                                } else {
                                    isgz = true;
                                    gz.setVisibility(View.VISIBLE);
                                    wgz.setVisibility(View.GONE);
                                }
                            } else {
                                showToast("null");
                            }
                            dismissLoading();
                        } catch (Exception e) {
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

    private void initDaoHang() {
        Http.request().getCateNav(id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body or null data list throws and is caught with only a stack
                            // trace, leaving the pager and indicator unset.
                            daoHangModle = JSON.parseObject(response.body().string(), MenHuDaoHangModle.class);
                            if (daoHangModle != null) {
                                // Titles are appended without clearing the list, so each call of
                                // this method adds its full set.
                                for (int i = 0; i < daoHangModle.getData().size(); i++) {
                                    mDataList.add(daoHangModle.getData().get(i).getTitle());

                                }
                                // Both steps build from the lists filled just above, so they must
                                // come after the loop.
                                initvieewpager();
                                initMagicIndicator();
                            } else {
                                showToast("null");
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

    @OnClick({R.id.back, R.id.gz, R.id.wgz, R.id.serch_lay})
    public void onViewClicked(View view) {
        // gz and wgz share one path: a login check, then setgz, whose reply decides which icon
        // remains.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gz:
                // With an empty token, the user is sent to LoginActivity and this screen is
                // closed, so no request is made.
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(MenHuDetails2Activity.this, LoginActivity.class));
                    finish();

                } else {
                    setgz();
                }
                break;
            case R.id.wgz:
                if (MainActivity.token.equals("")) {
                    showToast("需要登录！");
                    startActivity(new Intent(MenHuDetails2Activity.this, LoginActivity.class));
                    finish();

                } else {
                    setgz();
                }
                break;
            case R.id.serch_lay:
                startActivity(new Intent(this, MHSerchActivity.class));
                break;
        }
    }

    private void setgz() {
        // Unlike initdata, the success path dismisses loading before parsing, so a parse error
        // still clears it.
        showLoading();
        L.e(id);
        // Sends uid from the header response, not id from the launch extra.
        Http.request().focus(uid, MainActivity.token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            dismissLoading();
                            gzModle = JSON.parseObject(response.body().string(), GzModle.class);
                            if (gzModle != null) {
                                // Error 0 reads state: 1 shows gz and hides wgz, and any other
                                // value does the reverse. Error 10000 clears the token and opens
                                // the login screen. Any other code shows the last toast.
                                if (gzModle.getData().getError() == 0) {
                                    if (gzModle.getData().getState() == 1) {
                                        wgz.setVisibility(View.GONE);
                                        showToast("已关注");
                                        gz.setVisibility(View.VISIBLE);

                                    } else {
                                        wgz.setVisibility(View.VISIBLE);
                                        showToast("取消关注");
                                        gz.setVisibility(View.GONE);

                                    }
                                } else if (gzModle.getData().getError() == 10000) {
                                    showToast("登录失效，请重新登录！");
                                    // finish() only schedules teardown, so the startActivity call
                                    // and token reset after it still run.
                                    finish();
                                    startActivity(new Intent(MenHuDetails2Activity.this, LoginActivity.class));
                                    MainActivity.token = "";

                                } else {
                                    showToast("自己不能关注自己！");
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Failure only clears loading and shows no message.
                        dismissLoading();
                    }
                });
    }

    private void initView() {
        initDaoHang();

    }

    public static String Fid = "";

    private void initvieewpager() {
        // Raw List filled in the same order as mDataList, so tab index i and page i refer to the
        // same entry.
        List fragmentlist = new ArrayList<>();
        for (int i = 0; i < daoHangModle.getData().size(); i++) {
            // Each entry's type picks its fragment: article, library, classes and gallery map to
            // their own classes, and any other type falls back to the article one. Each fragment
            // gets its cateId as a string.
            if (daoHangModle.getData().get(i).getType().equals("article")) {
                fragmentlist.add(MenHuWenZhanMyFragment.newInstance(daoHangModle.getData().get(i).getCateId() + ""));
            } else if (daoHangModle.getData().get(i).getType().equals("library")) {
                fragmentlist.add(MenHuYunKuFragment.newInstance(daoHangModle.getData().get(i).getCateId() + ""));

            } else if (daoHangModle.getData().get(i).getType().equals("classes")) {
                fragmentlist.add(MenHuYunKeFragment.newInstance(daoHangModle.getData().get(i).getCateId() + ""));

            } else if (daoHangModle.getData().get(i).getType().equals("gallery")) {
                // Reads the static type, which trySetupData sets before either request starts.
                if (type.equals("1")) {
                    fragmentlist.add(MenHuTuKunoxiugaiFragment.newInstance(daoHangModle.getData().get(i).getCateId() + ""));
                } else {
                    fragmentlist.add(MenHuTuKuMyFragment.newInstance(daoHangModle.getData().get(i).getCateId() + ""));
                }

            } else {
                fragmentlist.add(MenHuWenZhanMyFragment.newInstance(daoHangModle.getData().get(i).getCateId() + ""));
            }

        }

        viewPager.setAdapter(new ComFragmentAdapter(getSupportFragmentManager(), fragmentlist));
        // A limit of 10 keeps up to 10 pages on each side of the current one alive. With 11 or
        // fewer tabs, every page stays in memory while swiping.
        viewPager.setOffscreenPageLimit(10);
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);

        // Four or fewer titles share the width evenly in adjust mode. Five or more keep their
        // natural width, and the strip scrolls.
        if (mDataList.size() <= 4) {
            commonNavigator.setAdjustMode(true);

        } else {
            commonNavigator.setAdjustMode(false);
        }

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(MenHuDetails2Activity.this, R.color.black));
                // Normal and selected colours are equal, so only the line indicator marks the
                // selected tab.
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(MenHuDetails2Activity.this, R.color.black));
                colorFlipPagerTitleView.setTextSize(16);
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps to the page without the scroll animation.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20dp line, 2dp high with 3dp rounded corners, instead
                // of matching each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(MenHuDetails2Activity.this, R.color.tab_selected));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator so the line follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


}
