/*
 * Shows a VIP purchase screen for two lists of items, cloud classes and cloud libraries, read from
 * the model in the static KaitongvipActivity.lanmumodle and shown in two four-column grids.
 * Picking an item, by tapping a grid cell or through the default or preselected choice in
 * trySetupData, marks it with isc 1, fills the title, tag and description views, rebuilds the
 * price-option list behind a swipeable card pager, and records pid, money_id and time_long for
 * payment. Swiping the pager updates the buy button and the money_id/time_long pair for the
 * visible option. The buy button opens a bottom popup; with the first radio button chosen, an
 * order string is requested over Http, passed to the Alipay PayTask on a worker thread, and a
 * Handler reports the result on the thread that built the fragment. trySetupData writes to the
 * bound views, so it must run after binding and after the shared model is set.
 */
package com.qualalix.ui.vip.fragment;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.PayResult;
import com.qualalix.ui.commom.PayModle;
import com.qualalix.ui.vip.KaitongvipActivity;
import com.qualalix.ui.vip.adapter.LanmuyunkeAdapter;
import com.qualalix.ui.vip.adapter.LanmuyunkuAdapter;
import com.qualalix.ui.vip.anim.CardTransformer;
import com.qualalix.ui.vip.modle.LanmuModle;
import com.qualalix.utils.Utils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseFragment;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * widthPixels, showToast, showLoading and dismissLoading are not declared here and are inherited
 * members of the BaseFragment chain.
 */
public class LanmuVipFragment extends BaseFragment {
    @BindView(R.id.recycyunke)
    RecyclerView recycyunke;
    @BindView(R.id.recycyunku)
    RecyclerView recycyunku;
    @BindView(R.id.vp_card)
    ViewPager mViewCard;
    @BindView(R.id.tagrm)
    TextView tagrm;
    @BindView(R.id.tagtej)
    TextView tagtej;
    @BindView(R.id.tagyx)
    TextView tagyx;
    @BindView(R.id.tagtj)
    TextView tagtj;
    @BindView(R.id.jiesao)
    TextView jiesao;
    @BindView(R.id.goumai)
    TextView goumai;
    @BindView(R.id.name)
    TextView name;
    Unbinder unbinder;

    /**
     * Grid adapter for the cloud-class list; its click listener reads positions in
     * modle.getData().getCloudClass().
     */
    LanmuyunkeAdapter lanmuyunkeAdapter;
    /**
     * Grid adapter for the cloud-library list; its click listener reads positions in
     * modle.getData().getCloudLibrary().
     */
    LanmuyunkuAdapter lanmuyunkuAdapter;
    /**
     * Same object as KaitongvipActivity.lanmumodle, not a copy, so the isc flags set here change
     * the shared model in place.
     */
    LanmuModle modle;
    /**
     * Root layout, used only as the anchor view when the payment popup is shown at the bottom of
     * the window.
     */
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    /**
     * Replaced by a new PopupWindow on every showBuyPop call; the dismiss handler in that call
     * acts on whichever instance the field holds at click time.
     */
    private PopupWindow mSePxBuy;

    /**
     * Shows at most one of the four tag views: each of the four known tag strings turns on its
     * matching view and hides the other three. A null tag throws NullPointerException on the first
     * equals.
     */
    public void setTag(String tag) {
        if (tag.equals("推荐")) {
            tagrm.setVisibility(View.GONE);
            tagtej.setVisibility(View.GONE);
            tagtj.setVisibility(View.VISIBLE);
            tagyx.setVisibility(View.GONE);
        } else if (tag.equals("特价")) {
            tagrm.setVisibility(View.GONE);
            tagtej.setVisibility(View.VISIBLE);
            tagtj.setVisibility(View.GONE);
            tagyx.setVisibility(View.GONE);
        } else if (tag.equals("热门")) {
            tagrm.setVisibility(View.VISIBLE);
            tagtej.setVisibility(View.GONE);
            tagtj.setVisibility(View.GONE);
            tagyx.setVisibility(View.GONE);
        } else if (tag.equals("优选")) {
            tagrm.setVisibility(View.GONE);
            tagtej.setVisibility(View.GONE);
            tagtj.setVisibility(View.GONE);
            tagyx.setVisibility(View.VISIBLE);
        } else {
            tagrm.setVisibility(View.GONE);
            tagtej.setVisibility(View.GONE);
            tagtj.setVisibility(View.GONE);
            tagyx.setVisibility(View.GONE);
        }
    }

    /**
     * Builds both grids and the card pager, picks the item to show first, then optionally
     * overrides that choice with the preselected id from KaitongvipActivity. Order matters:
     * adapters and listeners are set before any selection, and the default selection is made
     * before addAll so the lists handed to the grids already carry its isc flag.
     */
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Requires KaitongvipActivity.lanmumodle to be set before this fragment sets up; every
        // later step dereferences modle.getData() without a null check.
        modle = KaitongvipActivity.lanmumodle;
        // Passes half the screen width minus 6 and 30% of the width to the adapter; with
        // widthPixels 1080 that is 534 and (int) 324.0 = 324.
        lanmuyunkeAdapter = new LanmuyunkeAdapter(getContext(), widthPixels / 2 - 6, (int) (widthPixels * 0.3));
        // Tap on a cloud-class cell: makes it the single selected item across both grids and shows
        // its details and prices.
        lanmuyunkeAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears isc on every entry of both lists first, so after the set below only the
                // tapped item has isc 1 even if the previous selection was in the other grid.
                for (int i = 0; i < modle.getData().getCloudClass().size(); i++) {
                    modle.getData().getCloudClass().get(i).setIsc(0);
                }
                for (int i = 0; i < modle.getData().getCloudLibrary().size(); i++) {
                    modle.getData().getCloudLibrary().get(i).setIsc(0);
                }
                // Publishes the tapped item's id, profile and title into static fields of
                // KaitongvipActivity; the "" concatenation turns them into strings, so a null
                // field becomes the text "null".
                KaitongvipActivity.columnId = modle.getData().getCloudClass().get(position).getId() + "";
                KaitongvipActivity.jianjiet = modle.getData().getCloudClass().get(position).getVip_profile() + "";
                KaitongvipActivity.title = modle.getData().getCloudClass().get(position).getTitle() + "";
                // Marks the tapped entry selected after the clearing loops above, which would
                // otherwise wipe it.
                modle.getData().getCloudClass().get(position).setIsc(1);
                // pid is the first argument of the AliPay order request in showBuyPop.
                pid = modle.getData().getCloudClass().get(position).getId() + "";
                // Both grids are refreshed because the clearing loops changed entries in both
                // lists, not only in this grid.
                lanmuyunkeAdapter.notifyDataSetChanged();
                lanmuyunkuAdapter.notifyDataSetChanged();
                name.setText(modle.getData().getCloudClass().get(position).getTitle());
                setTag(modle.getData().getCloudClass().get(position).getTag());
                jiesao.setText(modle.getData().getCloudClass().get(position).getVip_profile());
                // Only the first price entry decides the button state, matching page 0 of the new
                // pager. Assumes the item has at least one price entry; get(0) throws otherwise. A
                // stock of "0" shows the sold-out text and disables the button.
                if (modle.getData().getCloudClass().get(position).getPrice().get(0).getStock().equals("0")) {
                    goumai.setText("已售罄");
                    goumai.setEnabled(false);
                    goumai.setBackgroundResource(R.drawable.shape_bg_goumai_def);
                } else {
                    goumai.setEnabled(true);
                    goumai.setBackgroundResource(R.drawable.shape_bg_goumai);
                    //时间的显示等于lifetime  时间内容 “¥1290 立即开通”；不等于lifetime 时间内容 “¥1290 （低至3.6元/天） 立即开通”
                    if (modle.getData().getCloudClass().get(position).getPrice().get(0).getTime_long().equals("lifetime")) {
                        // Lifetime options get a one-size label with no per-day figure;
                        // Double.parseDouble throws NumberFormatException if the price string is
                        // not numeric.
                        goumai.setText("¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudClass().get(position).getPrice().get(0).getPrice())) + " 立即开通");
                    } else {
                        // Builds the label with a per-day figure in parentheses. Example with a
                        // formatted price of 1290 and least 3.6: "¥1290 (低至3.6元/天) 立即开通".
                        String contents = "¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudClass().get(position).getPrice().get(0).getPrice())) + " (低至" + modle.getData().getCloudClass().get(position).getPrice().get(0).getLeast() + "元/天)" + " 立即开通";
                        Spannable heightspan = new SpannableString(contents);
                        // The first span runs from 0 to indexOf("低") - 1, the position of the
                        // opening parenthesis, so it sizes only "¥" plus price plus the trailing
                        // space at 15dp; in the example 低 is at 7, so the span covers indices 0 to
                        // 5.
                        heightspan.setSpan(new AbsoluteSizeSpan(15, true), 0, contents.indexOf("低") - 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                        // The second span starts at the parenthesis and ends at indexOf("天") + 2,
                        // just past the closing parenthesis; in the example 天 is at 14, so indices
                        // 6 to 15 ("(低至3.6元/天)") are set at 11dp. Both spans rely on 低 and 天
                        // appearing exactly at these places in contents.
                        heightspan.setSpan(new AbsoluteSizeSpan(11, true), contents.indexOf("低") - 1, contents.indexOf("天") + 2, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                        goumai.setText(heightspan);
                    }
                }
                // money_id holds the price string of option 0, not an id; it and time_long are set
                // here because a newly set pager adapter does not report a page selection, so they
                // must match the first card directly.
                money_id = modle.getData().getCloudClass().get(position).getPrice().get(0).getPrice();
                time_long = modle.getData().getCloudClass().get(position).getPrice().get(0).getTime_long();
                // A fresh list replaces the field, and the pager's page listener indexes this same
                // field, so the list and the pager adapter built from it must be replaced
                // together.
                list = new ArrayList<>();
                for (int i = 0; i < modle.getData().getCloudClass().get(position).getPrice().size(); i++) {
                    jiage jiage = new jiage();
                    jiage.name = modle.getData().getCloudClass().get(position).getPrice().get(i).getTime_cn();
                    jiage.price = modle.getData().getCloudClass().get(position).getPrice().get(i).getPrice();
                    jiage.time = modle.getData().getCloudClass().get(position).getPrice().get(i).getTime_long();
                    jiage.stock = modle.getData().getCloudClass().get(position).getPrice().get(i).getStock();
                    jiage.line_price = modle.getData().getCloudClass().get(position).getPrice().get(i).getLine_price();
                    jiage.least = modle.getData().getCloudClass().get(position).getPrice().get(i).getLeast();
                    jiage.is_recommend = modle.getData().getCloudClass().get(position).getPrice().get(i).getIs_recommend();
                    list.add(jiage);
                }
                // A new adapter is built from the new list instead of updating the old one, which
                // rebuilds all cards for the newly selected item.
                mViewCard.setAdapter(new ViewPagerCardAdapter(list));
            }
        });
        // Four columns per row for the cloud-class grid.
        recycyunke.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycyunke.setAdapter(lanmuyunkeAdapter);


        // Same size arguments as the cloud-class adapter, derived from widthPixels.
        lanmuyunkuAdapter = new LanmuyunkuAdapter(getContext(), widthPixels / 2 - 6, (int) (widthPixels * 0.3));
        // Tap on a cloud-library cell: same steps as the cloud-class listener, but every lookup
        // uses getCloudLibrary() at the tapped position.
        lanmuyunkuAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears isc across both lists so that a selection switching from the class grid
                // to the library grid leaves only one item marked.
                for (int i = 0; i < modle.getData().getCloudClass().size(); i++) {
                    modle.getData().getCloudClass().get(i).setIsc(0);
                }
                for (int i = 0; i < modle.getData().getCloudLibrary().size(); i++) {
                    modle.getData().getCloudLibrary().get(i).setIsc(0);
                }
                // Writes the library item's id, profile and title into the same static
                // KaitongvipActivity fields the class listener uses, so the last tap from either
                // grid wins.
                KaitongvipActivity.columnId = modle.getData().getCloudLibrary().get(position).getId() + "";
                KaitongvipActivity.jianjiet = modle.getData().getCloudLibrary().get(position).getVip_profile() + "";
                KaitongvipActivity.title = modle.getData().getCloudLibrary().get(position).getTitle() + "";
                modle.getData().getCloudLibrary().get(position).setIsc(1);
                pid = modle.getData().getCloudLibrary().get(position).getId() + "";
                lanmuyunkeAdapter.notifyDataSetChanged();
                lanmuyunkuAdapter.notifyDataSetChanged();
                name.setText(modle.getData().getCloudLibrary().get(position).getTitle());
                setTag(modle.getData().getCloudLibrary().get(position).getTag());
                jiesao.setText(modle.getData().getCloudLibrary().get(position).getVip_profile());
                // Same first-entry rule as for classes: stock "0" disables the buy button with the
                // sold-out text and background.
                if (modle.getData().getCloudLibrary().get(position).getPrice().get(0).getStock().equals("0")) {
                    goumai.setText("已售罄");
                    goumai.setEnabled(false);
                    goumai.setBackgroundResource(R.drawable.shape_bg_goumai_def);
                } else {
                    goumai.setBackgroundResource(R.drawable.shape_bg_goumai);
                    if (modle.getData().getCloudLibrary().get(position).getPrice().get(0).getTime_long().equals("lifetime")) {
                        goumai.setText("¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudLibrary().get(position).getPrice().get(0).getPrice())) + " 立即开通");
                        goumai.setEnabled(true);
                    } else {
                        goumai.setEnabled(true);
                        String contents = "¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudLibrary().get(position).getPrice().get(0).getPrice())) + " (低至" + modle.getData().getCloudLibrary().get(position).getPrice().get(0).getLeast() + "元/天)" + " 立即开通";
                        Spannable heightspan = new SpannableString(contents);
                        heightspan.setSpan(new AbsoluteSizeSpan(15, true), 0, contents.indexOf("低") - 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                        heightspan.setSpan(new AbsoluteSizeSpan(11, true), contents.indexOf("低") - 1, contents.indexOf("天") + 2, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                        goumai.setText(heightspan);
                    }

                }
                // Taken from option 0 so payment matches the first card shown after the adapter is
                // replaced below.
                money_id = modle.getData().getCloudLibrary().get(position).getPrice().get(0).getPrice();
                time_long = modle.getData().getCloudLibrary().get(position).getPrice().get(0).getTime_long();
                // Rebuilt in the same field order as the class listener; name comes from
                // getTime_cn and time from getTime_long.
                list = new ArrayList<>();
                for (int i = 0; i < modle.getData().getCloudLibrary().get(position).getPrice().size(); i++) {
                    jiage jiage = new jiage();
                    jiage.name = modle.getData().getCloudLibrary().get(position).getPrice().get(i).getTime_cn();
                    jiage.price = modle.getData().getCloudLibrary().get(position).getPrice().get(i).getPrice();
                    jiage.time = modle.getData().getCloudLibrary().get(position).getPrice().get(i).getTime_long();
                    jiage.stock = modle.getData().getCloudLibrary().get(position).getPrice().get(i).getStock();
                    jiage.line_price = modle.getData().getCloudLibrary().get(position).getPrice().get(i).getLine_price();
                    jiage.least = modle.getData().getCloudLibrary().get(position).getPrice().get(i).getLeast();
                    jiage.is_recommend = modle.getData().getCloudLibrary().get(position).getPrice().get(i).getIs_recommend();
                    list.add(jiage);
                }
                // Replacing the adapter resets the pager to the library item's options.
                mViewCard.setAdapter(new ViewPagerCardAdapter(list));
            }
        });
        // Four columns per row for the cloud-library grid.
        recycyunku.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycyunku.setAdapter(lanmuyunkuAdapter);


        //设置缓存的界面数
        mViewCard.setOffscreenPageLimit(2);
        //设置页面间距
        mViewCard.setPageMargin(70);
        //设置剪切不显示的View
        mViewCard.setClipChildren(false);
        // The true flag asks the ViewPager to draw pages in reverse order while CardTransformer
        // transforms them during scrolling.
        mViewCard.setPageTransformer(true, new CardTransformer());
        // Only onPageSelected does work; the other two callbacks are empty.
        mViewCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the swiped-to option from the list field, which lines up with the pager
                // because the current adapter was built from that same list instance.
                if (list.get(position).stock.equals("0")) {
                    goumai.setText("已售罄");
                    goumai.setEnabled(false);
                    goumai.setBackgroundResource(R.drawable.shape_bg_goumai_def);
                } else {
                    goumai.setBackgroundResource(R.drawable.shape_bg_goumai);
                    if (list.get(position).time.equals("lifetime")) {
                        // Lifetime option: plain price label, same format as the selection paths
                        // above.
                        goumai.setText("¥" + Utils.strinttodouble(Double.parseDouble(list.get(position).price)) + " 立即开通");
                        goumai.setEnabled(true);
                    } else {
                        goumai.setEnabled(true);
                        // Same two-size label as on selection, but built from the jiage copy
                        // rather than the model.
                        String contents = "¥" + Utils.strinttodouble(Double.parseDouble(list.get(position).price)) + " (低至" + list.get(position).least + "元/天)" + " 立即开通";
                        Spannable heightspan = new SpannableString(contents);
                        // Same span bounds as the selection paths: 15dp up to the parenthesis,
                        // 11dp over the per-day part in parentheses.
                        heightspan.setSpan(new AbsoluteSizeSpan(15, true), 0, contents.indexOf("低") - 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                        heightspan.setSpan(new AbsoluteSizeSpan(11, true), contents.indexOf("低") - 1, contents.indexOf("天") + 2, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                        goumai.setText(heightspan);
                    }

                }
                // After a swipe, payment uses the visible option's price and duration, not option
                // 0.
                money_id = list.get(position).price;
                time_long = list.get(position).time;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Default selection: the first cloud-class item, or the first cloud-library item when the
        // class list is empty. If both lists are empty the else branch throws
        // IndexOutOfBoundsException.
        if (modle.getData().getCloudClass().size() > 0) {
            KaitongvipActivity.columnId = modle.getData().getCloudClass().get(0).getId() + "";
            KaitongvipActivity.jianjiet = modle.getData().getCloudClass().get(0).getVip_profile() + "";
            KaitongvipActivity.title = modle.getData().getCloudClass().get(0).getTitle() + "";
            modle.getData().getCloudClass().get(0).setIsc(1);
            pid = modle.getData().getCloudClass().get(0).getId() + "";
            name.setText(modle.getData().getCloudClass().get(0).getTitle());
            setTag(modle.getData().getCloudClass().get(0).getTag());
            jiesao.setText(modle.getData().getCloudClass().get(0).getVip_profile());
            // Button state again follows price entry 0 of the default item; a stock of "0" shows
            // it as sold out.
            if (modle.getData().getCloudClass().get(0).getPrice().get(0).getStock().equals("0")) {
                goumai.setText("已售罄");
                goumai.setEnabled(false);
                goumai.setBackgroundResource(R.drawable.shape_bg_goumai_def);
            } else {
                goumai.setBackgroundResource(R.drawable.shape_bg_goumai);
                if (modle.getData().getCloudClass().get(0).getPrice().get(0).getTime_long().equals("lifetime")) {
                    goumai.setText("¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudClass().get(0).getPrice().get(0).getPrice())) + " 立即开通");
                    goumai.setEnabled(true);
                } else {
                    goumai.setEnabled(true);
                    String contents = "¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudClass().get(0).getPrice().get(0).getPrice())) + " (低至" + modle.getData().getCloudClass().get(0).getPrice().get(0).getLeast() + "元/天)" + " 立即开通";
                    Spannable heightspan = new SpannableString(contents);
                    heightspan.setSpan(new AbsoluteSizeSpan(15, true), 0, contents.indexOf("低") - 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                    heightspan.setSpan(new AbsoluteSizeSpan(11, true), contents.indexOf("低") - 1, contents.indexOf("天") + 2, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                    goumai.setText(heightspan);
                }

            }
            // Sets the payment pair from option 0 of the default class item, matching the first
            // card.
            money_id = modle.getData().getCloudClass().get(0).getPrice().get(0).getPrice();
            time_long = modle.getData().getCloudClass().get(0).getPrice().get(0).getTime_long();
            // Builds the price options of the default class item for the first pager adapter; list
            // is null until one of these branches assigns it.
            list = new ArrayList<>();
            for (int i = 0; i < modle.getData().getCloudClass().get(0).getPrice().size(); i++) {
                jiage jiage = new jiage();
                jiage.name = modle.getData().getCloudClass().get(0).getPrice().get(i).getTime_cn();
                jiage.price = modle.getData().getCloudClass().get(0).getPrice().get(i).getPrice();
                jiage.time = modle.getData().getCloudClass().get(0).getPrice().get(i).getTime_long();
                jiage.stock = modle.getData().getCloudClass().get(0).getPrice().get(i).getStock();
                jiage.line_price = modle.getData().getCloudClass().get(0).getPrice().get(i).getLine_price();
                jiage.least = modle.getData().getCloudClass().get(0).getPrice().get(i).getLeast();
                jiage.is_recommend = modle.getData().getCloudClass().get(0).getPrice().get(i).getIs_recommend();
                list.add(jiage);
            }
            // First adapter for the pager; before this, onPageSelected would have no list to read.
            mViewCard.setAdapter(new ViewPagerCardAdapter(list));

        } else {
            // Only reached when the class list is empty, so the library's first item becomes the
            // default selection.
            KaitongvipActivity.columnId = modle.getData().getCloudLibrary().get(0).getId() + "";
            KaitongvipActivity.jianjiet = modle.getData().getCloudLibrary().get(0).getVip_profile() + "";
            KaitongvipActivity.title = modle.getData().getCloudLibrary().get(0).getTitle() + "";
            modle.getData().getCloudLibrary().get(0).setIsc(1);
            pid = modle.getData().getCloudLibrary().get(0).getId() + "";
            name.setText(modle.getData().getCloudLibrary().get(0).getTitle());
            setTag(modle.getData().getCloudLibrary().get(0).getTag());
            jiesao.setText(modle.getData().getCloudLibrary().get(0).getVip_profile());
            // Same first-entry sold-out rule as the class branch.
            if (modle.getData().getCloudLibrary().get(0).getPrice().get(0).getStock().equals("0")) {
                goumai.setText("已售罄");
                goumai.setEnabled(false);
                goumai.setBackgroundResource(R.drawable.shape_bg_goumai_def);
            } else {
                goumai.setBackgroundResource(R.drawable.shape_bg_goumai);
                if (modle.getData().getCloudLibrary().get(0).getPrice().get(0).getTime_long().equals("lifetime")) {
                    goumai.setText("¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudLibrary().get(0).getPrice().get(0).getPrice())) + " 立即开通");
                    goumai.setEnabled(true);
                } else {
                    goumai.setEnabled(true);
                    String contents = "¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudLibrary().get(0).getPrice().get(0).getPrice())) + " (低至" + modle.getData().getCloudLibrary().get(0).getPrice().get(0).getLeast() + "元/天)" + " 立即开通";
                    Spannable heightspan = new SpannableString(contents);
                    heightspan.setSpan(new AbsoluteSizeSpan(15, true), 0, contents.indexOf("低") - 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                    heightspan.setSpan(new AbsoluteSizeSpan(11, true), contents.indexOf("低") - 1, contents.indexOf("天") + 2, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                    goumai.setText(heightspan);
                }

            }
            // Payment pair from option 0 of the first library item.
            money_id = modle.getData().getCloudLibrary().get(0).getPrice().get(0).getPrice();
            time_long = modle.getData().getCloudLibrary().get(0).getPrice().get(0).getTime_long();
            // Price options of the first library item feed the pager.
            list = new ArrayList<>();
            for (int i = 0; i < modle.getData().getCloudLibrary().get(0).getPrice().size(); i++) {
                jiage jiage = new jiage();
                jiage.name = modle.getData().getCloudLibrary().get(0).getPrice().get(i).getTime_cn();
                jiage.price = modle.getData().getCloudLibrary().get(0).getPrice().get(i).getPrice();
                jiage.time = modle.getData().getCloudLibrary().get(0).getPrice().get(i).getTime_long();
                jiage.stock = modle.getData().getCloudLibrary().get(0).getPrice().get(i).getStock();
                jiage.line_price = modle.getData().getCloudLibrary().get(0).getPrice().get(i).getLine_price();
                jiage.least = modle.getData().getCloudLibrary().get(0).getPrice().get(i).getLeast();
                jiage.is_recommend = modle.getData().getCloudLibrary().get(0).getPrice().get(i).getIs_recommend();
                list.add(jiage);
            }
            mViewCard.setAdapter(new ViewPagerCardAdapter(list));
        }

        // Lists are added after the default isc flag is set above, so the grids bind with that
        // flag already in place.
        lanmuyunkeAdapter.addAll(modle.getData().getCloudClass());
        lanmuyunkuAdapter.addAll(modle.getData().getCloudLibrary());


        // When KaitongvipActivity.type is "column_vip", the default selection is discarded and the
        // item whose id equals KaitongvipActivity.typeid is selected instead.
        if (KaitongvipActivity.type.equals("column_vip")) {
            // Wipes the default isc flag and any others in both lists before searching for the
            // preselected id.
            for (int i = 0; i < modle.getData().getCloudClass().size(); i++) {
                modle.getData().getCloudClass().get(i).setIsc(0);
            }
            for (int i = 0; i < modle.getData().getCloudLibrary().size(); i++) {
                modle.getData().getCloudLibrary().get(i).setIsc(0);
            }
            // Searches the whole class list without stopping at a match; every matching entry gets
            // isc 1 and the last match fills the views.
            for (int i = 0; i < modle.getData().getCloudClass().size(); i++) {
                // Compares getId() with KaitongvipActivity.typeid using ==; a match fills the same
                // views and payment fields as a grid tap.
                if (modle.getData().getCloudClass().get(i).getId() == KaitongvipActivity.typeid) {
                    modle.getData().getCloudClass().get(i).setIsc(1);
                    pid = modle.getData().getCloudClass().get(i).getId() + "";
                    // isc is a field that starts false; it becomes true only if some entry in
                    // either list matched typeid.
                    isc = true;
                    name.setText(modle.getData().getCloudClass().get(i).getTitle());
                    setTag(modle.getData().getCloudClass().get(i).getTag());
                    jiesao.setText(modle.getData().getCloudClass().get(i).getVip_profile());
                    // Button state for the matched class item, decided by its first price entry.
                    if (modle.getData().getCloudClass().get(i).getPrice().get(0).getStock().equals("0")) {
                        goumai.setText("已售罄");
                        goumai.setEnabled(false);
                        goumai.setBackgroundResource(R.drawable.shape_bg_goumai_def);
                    } else {
                        goumai.setBackgroundResource(R.drawable.shape_bg_goumai);
                        if (modle.getData().getCloudClass().get(i).getPrice().get(0).getTime_long().equals("lifetime")) {
                            goumai.setText("¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudClass().get(i).getPrice().get(0).getPrice())) + " 立即开通");
                            goumai.setEnabled(true);
                        } else {
                            goumai.setEnabled(true);
                            String contents = "¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudClass().get(i).getPrice().get(0).getPrice())) + " (低至" + modle.getData().getCloudClass().get(i).getPrice().get(0).getLeast() + "元/天)" + " 立即开通";
                            Spannable heightspan = new SpannableString(contents);
                            heightspan.setSpan(new AbsoluteSizeSpan(15, true), 0, contents.indexOf("低") - 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                            heightspan.setSpan(new AbsoluteSizeSpan(11, true), contents.indexOf("低") - 1, contents.indexOf("天") + 2, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                            goumai.setText(heightspan);
                        }

                    }
                    // Payment pair from option 0 of the matched class item.
                    money_id = modle.getData().getCloudClass().get(i).getPrice().get(0).getPrice();
                    time_long = modle.getData().getCloudClass().get(i).getPrice().get(0).getTime_long();
                    // Price options of the matched class item replace those of the default
                    // selection.
                    list = new ArrayList<>();
                    for (int j = 0; j < modle.getData().getCloudClass().get(i).getPrice().size(); j++) {
                        jiage jiage = new jiage();
                        jiage.name = modle.getData().getCloudClass().get(i).getPrice().get(j).getTime_cn();
                        jiage.price = modle.getData().getCloudClass().get(i).getPrice().get(j).getPrice();
                        jiage.time = modle.getData().getCloudClass().get(i).getPrice().get(j).getTime_long();
                        jiage.stock = modle.getData().getCloudClass().get(i).getPrice().get(j).getStock();
                        jiage.line_price = modle.getData().getCloudClass().get(i).getPrice().get(j).getLine_price();
                        jiage.least = modle.getData().getCloudClass().get(i).getPrice().get(j).getLeast();
                        jiage.is_recommend = modle.getData().getCloudClass().get(i).getPrice().get(j).getIs_recommend();
                        list.add(jiage);
                    }
                    mViewCard.setAdapter(new ViewPagerCardAdapter(list));
                }

            }
            // The library list is searched after the class list, so if both contain a match, the
            // library item's details, payment fields and cards are the ones left showing.
            for (int i = 0; i < modle.getData().getCloudLibrary().size(); i++) {
                if (modle.getData().getCloudLibrary().get(i).getId() == KaitongvipActivity.typeid) {
                    modle.getData().getCloudLibrary().get(i).setIsc(1);
                    pid = modle.getData().getCloudLibrary().get(i).getId() + "";
                    isc = true;
                    name.setText(modle.getData().getCloudLibrary().get(i).getTitle());
                    setTag(modle.getData().getCloudLibrary().get(i).getTag());
                    jiesao.setText(modle.getData().getCloudLibrary().get(i).getVip_profile());
                    // Button state for the matched library item, decided by its first price entry.
                    if (modle.getData().getCloudLibrary().get(i).getPrice().get(0).getStock().equals("0")) {
                        goumai.setText("已售罄");
                        goumai.setEnabled(false);
                        goumai.setBackgroundResource(R.drawable.shape_bg_goumai_def);
                    } else {
                        goumai.setBackgroundResource(R.drawable.shape_bg_goumai);
                        if (modle.getData().getCloudLibrary().get(i).getPrice().get(0).getTime_long().equals("lifetime")) {
                            goumai.setText("¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudLibrary().get(i).getPrice().get(0).getPrice())) + " 立即开通");
                            goumai.setEnabled(true);
                        } else {
                            goumai.setEnabled(true);
                            String contents = "¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudLibrary().get(i).getPrice().get(0).getPrice())) + " (低至" + modle.getData().getCloudLibrary().get(i).getPrice().get(0).getLeast() + "元/天)" + " 立即开通";
                            Spannable heightspan = new SpannableString(contents);
                            heightspan.setSpan(new AbsoluteSizeSpan(15, true), 0, contents.indexOf("低") - 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                            heightspan.setSpan(new AbsoluteSizeSpan(11, true), contents.indexOf("低") - 1, contents.indexOf("天") + 2, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                            goumai.setText(heightspan);
                        }

                    }
                    // Payment pair from option 0 of the matched library item.
                    money_id = modle.getData().getCloudLibrary().get(i).getPrice().get(0).getPrice();
                    time_long = modle.getData().getCloudLibrary().get(i).getPrice().get(0).getTime_long();
                    // Price options of the matched library item replace whatever the pager held.
                    list = new ArrayList<>();
                    for (int j = 0; j < modle.getData().getCloudLibrary().get(i).getPrice().size(); j++) {
                        jiage jiage = new jiage();
                        jiage.name = modle.getData().getCloudLibrary().get(i).getPrice().get(j).getTime_cn();
                        jiage.price = modle.getData().getCloudLibrary().get(i).getPrice().get(j).getPrice();
                        jiage.time = modle.getData().getCloudLibrary().get(i).getPrice().get(j).getTime_long();
                        jiage.stock = modle.getData().getCloudLibrary().get(i).getPrice().get(j).getStock();
                        jiage.line_price = modle.getData().getCloudLibrary().get(i).getPrice().get(j).getLine_price();
                        jiage.least = modle.getData().getCloudLibrary().get(i).getPrice().get(j).getLeast();
                        jiage.is_recommend = modle.getData().getCloudLibrary().get(i).getPrice().get(j).getIs_recommend();
                        list.add(jiage);
                    }
                    mViewCard.setAdapter(new ViewPagerCardAdapter(list));
                }

            }
            // Redraws both grids after the flags were rewritten by the search.
            lanmuyunkeAdapter.notifyDataSetChanged();
            lanmuyunkuAdapter.notifyDataSetChanged();
            // No entry matched: a toast says the item can no longer be bought and the first class
            // item, or the first library item when there are no classes, is selected again.
            if (!isc) {
                showToast("很抱歉，该类目已不可购买");
                if (modle.getData().getCloudClass().size() > 0) {
                    // Needed because the clearing loops above also removed the default item's isc
                    // flag.
                    modle.getData().getCloudClass().get(0).setIsc(1);
                    pid = modle.getData().getCloudClass().get(0).getId() + "";
                    name.setText(modle.getData().getCloudClass().get(0).getTitle());
                    setTag(modle.getData().getCloudClass().get(0).getTag());
                    jiesao.setText(modle.getData().getCloudClass().get(0).getVip_profile());
                    // Fallback button state follows price entry 0 of the first class item.
                    if (modle.getData().getCloudClass().get(0).getPrice().get(0).getStock().equals("0")) {
                        goumai.setText("已售罄");
                        goumai.setEnabled(false);
                        goumai.setBackgroundResource(R.drawable.shape_bg_goumai_def);
                    } else {
                        goumai.setBackgroundResource(R.drawable.shape_bg_goumai);
                        if (modle.getData().getCloudClass().get(0).getPrice().get(0).getTime_long().equals("lifetime")) {
                            goumai.setText("¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudClass().get(0).getPrice().get(0).getPrice())) + " 立即开通");
                            goumai.setEnabled(true);
                        } else {
                            goumai.setEnabled(true);
                            String contents = "¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudClass().get(0).getPrice().get(0).getPrice())) + " (低至" + modle.getData().getCloudClass().get(0).getPrice().get(0).getLeast() + "元/天)" + " 立即开通";
                            Spannable heightspan = new SpannableString(contents);
                            heightspan.setSpan(new AbsoluteSizeSpan(15, true), 0, contents.indexOf("低") - 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                            heightspan.setSpan(new AbsoluteSizeSpan(11, true), contents.indexOf("低") - 1, contents.indexOf("天") + 2, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                            goumai.setText(heightspan);
                        }

                    }
                    // Payment pair from option 0 of the fallback class item.
                    money_id = modle.getData().getCloudClass().get(0).getPrice().get(0).getPrice();
                    time_long = modle.getData().getCloudClass().get(0).getPrice().get(0).getTime_long();
                    // Price options of the fallback class item rebuild the pager.
                    list = new ArrayList<>();
                    for (int j = 0; j < modle.getData().getCloudClass().get(0).getPrice().size(); j++) {
                        jiage jiage = new jiage();
                        jiage.name = modle.getData().getCloudClass().get(0).getPrice().get(j).getTime_cn();
                        jiage.price = modle.getData().getCloudClass().get(0).getPrice().get(j).getPrice();
                        jiage.time = modle.getData().getCloudClass().get(0).getPrice().get(j).getTime_long();
                        jiage.stock = modle.getData().getCloudClass().get(0).getPrice().get(j).getStock();
                        jiage.line_price = modle.getData().getCloudClass().get(0).getPrice().get(j).getLine_price();
                        jiage.least = modle.getData().getCloudClass().get(0).getPrice().get(j).getLeast();
                        jiage.is_recommend = modle.getData().getCloudClass().get(0).getPrice().get(j).getIs_recommend();
                        list.add(jiage);
                    }
                    mViewCard.setAdapter(new ViewPagerCardAdapter(list));

                } else {
                    // Class list empty: the first library item is the fallback selection.
                    modle.getData().getCloudLibrary().get(0).setIsc(1);
                    pid = modle.getData().getCloudLibrary().get(0).getId() + "";
                    name.setText(modle.getData().getCloudLibrary().get(0).getTitle());
                    setTag(modle.getData().getCloudLibrary().get(0).getTag());
                    jiesao.setText(modle.getData().getCloudLibrary().get(0).getVip_profile());
                    // Fallback button state follows price entry 0 of the first library item.
                    if (modle.getData().getCloudLibrary().get(0).getPrice().get(0).getStock().equals("0")) {
                        goumai.setText("已售罄");
                        goumai.setEnabled(false);
                        goumai.setBackgroundResource(R.drawable.shape_bg_goumai_def);
                    } else {
                        goumai.setBackgroundResource(R.drawable.shape_bg_goumai);
                        if (modle.getData().getCloudLibrary().get(0).getPrice().get(0).getTime_long().equals("lifetime")) {
                            goumai.setText("¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudLibrary().get(0).getPrice().get(0).getPrice())) + " 立即开通");
                            goumai.setEnabled(true);
                        } else {
                            goumai.setEnabled(true);
                            String contents = "¥" + Utils.strinttodouble(Double.parseDouble(modle.getData().getCloudLibrary().get(0).getPrice().get(0).getPrice())) + " (低至" + modle.getData().getCloudLibrary().get(0).getPrice().get(0).getLeast() + "元/天)" + " 立即开通";
                            Spannable heightspan = new SpannableString(contents);
                            heightspan.setSpan(new AbsoluteSizeSpan(15, true), 0, contents.indexOf("低") - 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                            heightspan.setSpan(new AbsoluteSizeSpan(11, true), contents.indexOf("低") - 1, contents.indexOf("天") + 2, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                            goumai.setText(heightspan);
                        }

                    }
                    // Payment pair from option 0 of the fallback library item.
                    money_id = modle.getData().getCloudLibrary().get(0).getPrice().get(0).getPrice();
                    time_long = modle.getData().getCloudLibrary().get(0).getPrice().get(0).getTime_long();
                    // Price options of the fallback library item rebuild the pager.
                    list = new ArrayList<>();
                    for (int i = 0; i < modle.getData().getCloudLibrary().get(0).getPrice().size(); i++) {
                        jiage jiage = new jiage();
                        jiage.name = modle.getData().getCloudLibrary().get(0).getPrice().get(i).getTime_cn();
                        jiage.price = modle.getData().getCloudLibrary().get(0).getPrice().get(i).getPrice();
                        jiage.time = modle.getData().getCloudLibrary().get(0).getPrice().get(i).getTime_long();
                        jiage.stock = modle.getData().getCloudLibrary().get(0).getPrice().get(i).getStock();
                        jiage.line_price = modle.getData().getCloudLibrary().get(0).getPrice().get(i).getLine_price();
                        jiage.least = modle.getData().getCloudLibrary().get(0).getPrice().get(i).getLeast();
                        jiage.is_recommend = modle.getData().getCloudLibrary().get(0).getPrice().get(i).getIs_recommend();
                        list.add(jiage);
                    }
                    mViewCard.setAdapter(new ViewPagerCardAdapter(list));
                }
            }


        }


    }

    /**
     * Set only by the typeid search in trySetupData; it is never reset to false in this class.
     */
    boolean isc = false;
    /**
     * Price string of the selected option, sent as the second AliPay argument; the empty string
     * stays only until the first selection assigns it.
     */
    String money_id = "";
    /**
     * Time_long of the selected option, sent as the last AliPay argument; compared with "lifetime"
     * when building labels.
     */
    String time_long = "";
    /**
     * Id of the selected item as a string, sent as the first AliPay argument.
     */
    String pid = "";
    /**
     * Price options of the selected item, shared by the pager adapter and onPageSelected; replaced
     * whenever the selection changes.
     */
    ArrayList<jiage> list;

    @Override
    protected int getLayoutResources() {
        return R.layout.fragmen_llanmuvip;
    }

    /**
     * Bound by ButterKnife to the buy button, which the selection code disables when the chosen
     * option is sold out, so no popup opens then.
     */
    @OnClick(R.id.goumai)
    public void onViewClicked() {
        showBuyPop();
    }

    /**
     * Inflates the payment popup, wires its buttons, and shows it at the bottom of the main
     * layout. A new popup and a new set of listeners are created on every call.
     */
    public void showBuyPop() {
        final View buyView = LayoutInflater.from(getContext()).inflate(R.layout.alert_buy2, null);
        View vv = buyView.findViewById(R.id.vv);
        TextView tv_fk = buyView.findViewById(R.id.sure);
        RadioButton rb_zfb = buyView.findViewById(R.id.rb_zfb);
        RadioButton rb_wx = buyView.findViewById(R.id.rb_wx);

        // Tapping vv dismisses the popup; this works because mSePxBuy is assigned further down,
        // before the popup is shown and can be tapped.
        vv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSePxBuy.dismiss();
            }
        });
        // Confirm button: reads which radio button is checked when tapped and routes to the
        // matching action.
        tv_fk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // zftype is recomputed from the radio buttons on every confirm tap: 1 for rb_zfb,
                // 2 for rb_wx, 0 when neither is checked.
                if (rb_zfb.isChecked()) {
                    zftype = 1;
                } else if (rb_wx.isChecked()) {
                    zftype = 2;
                } else {
                    zftype = 0;
                }
                // Only zftype 1 sends a request; 2 shows a toast that just one payment method
                // works, and 0 asks the user to pick a method.
                if (zftype != 0) {
                    if (zftype == 1) {
                        showLoading();
                        // Logs the four values sent with the order request.
                        L.e("pid==" + pid + ";money_id==" + money_id + ";uuid==" + MainActivity.uuid + ";time_long==" + time_long);
                        // Sends pid, money_id, MainActivity.uuid, the literal "vip" and time_long;
                        // enqueue runs the call asynchronously and delivers the callbacks later.
                        Http.request().AliPay(pid, money_id, MainActivity.uuid, "vip", time_long).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // The loading indicator shown before the request is dismissed in
                                // both callbacks, so it does not stay on screen after a response
                                // or a failure.
                                dismissLoading();
                                try {
                                    // This local modle shadows the fragment field. A null body,
                                    // unreadable stream or JSON parse error throws inside the try
                                    // and is only printed.
                                    PayModle modle = JSON.parseObject(response.body().string(), PayModle.class);
                                    if (modle != null) {
                                        // Payment starts only when the response's error code is 0;
                                        // the message field is passed to pay as the order string.
                                        if (modle.getData().getError() == 0) {
                                            //支付
                                            pay(modle.getData().getMessage());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // On a network failure only the loading indicator is removed.
                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                dismissLoading();
                            }
                        });
                    } else {
                        showToast("抱歉，暂时只支持支付宝功能！");
                    }
                } else {
                    showToast("选择赞赏方式！");
                }

            }
        });

        // The popup is built after the listeners are set, so the dismiss listener above finds it
        // in mSePxBuy when clicked.
        mSePxBuy = new PopupWindow(getContext());
        // A non-null background together with the focusable and outside-touchable flags lets a
        // touch outside the popup dismiss it.
        mSePxBuy.setBackgroundDrawable(new BitmapDrawable());
        mSePxBuy.setFocusable(true);
        mSePxBuy.setTouchable(true);
        mSePxBuy.setOutsideTouchable(true);
        // 设置弹出窗体的布局
        mSePxBuy.setContentView(buyView);

        // Full-width popup whose height follows its content.
        mSePxBuy.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        mSePxBuy.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的位置
        mSePxBuy.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);

        // Applies the current popup settings to the window that was just shown.
        mSePxBuy.update();

    }


    /**
     * Pager adapter that inflates one price card per jiage entry; the card list is fixed when the
     * adapter is built, so a new selection needs a new adapter.
     */
    private class ViewPagerCardAdapter extends PagerAdapter {
        /**
         * Shadows the fragment's list field; it holds the list passed to the constructor.
         */
        ArrayList<jiage> list;

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Keeps the list reference, not a copy; getCount reads its size.
         */
        public ViewPagerCardAdapter(ArrayList<jiage> list) {
            this.list = list;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself, so a page's key object and view
            // are the same.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this position when the pager drops
            // the page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated with a null parent because it is added to the container explicitly below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_task_viewcard, null);
            TextView jiesao = view.findViewById(R.id.jiesao);
            TextView jiageline = view.findViewById(R.id.jiageline);
            // Strike-through is added to the paint's current flags, so the others are kept.
            jiageline.getPaint().setFlags(jiageline.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // line_price "-1" means no crossed-out reference price, so that text is cleared; any
            // other value must parse as a double.
            if (!list.get(position).line_price.equals("-1")) {
                // Shows the reference price in parentheses with strike-through, for example "(¥"
                // plus the formatted line price plus ")".
                jiageline.setText("(¥" + Utils.strinttodouble(Double.parseDouble(list.get(position).line_price)) + ")");
            } else {
                jiageline.setText("");
            }
            TextView shengyu = view.findViewById(R.id.shengyu);
            ImageView tuijian = view.findViewById(R.id.tuijian);
            ImageView yishouqing = view.findViewById(R.id.yishouqing);
            jiesao.setText(list.get(position).name);
            TextView jiage = view.findViewById(R.id.jiage);
            // Price text of the card; parseDouble throws NumberFormatException on a non-numeric
            // price.
            jiage.setText("¥" + Utils.strinttodouble(Double.parseDouble(list.get(position).price)));
            // Stock "-1" hides both the sold-out image and the remaining count; the recommend
            // image is shown only when is_recommend is "yes".
            if (list.get(position).stock.equals("-1")) {
                //不显示
                yishouqing.setVisibility(View.GONE);
                shengyu.setVisibility(View.GONE);
                if (list.get(position).is_recommend.equals("yes")) {
                    tuijian.setVisibility(View.VISIBLE);
                } else {
                    tuijian.setVisibility(View.GONE);
                }
            } else {
                // Any other stock value shows the remaining count, for example "(剩余：5个)" for stock
                // "5".
                shengyu.setVisibility(View.VISIBLE);
                shengyu.setText("(剩余：" + list.get(position).stock + "个)");
                // Stock "0" shows the sold-out image and leaves the recommend image as inflated;
                // otherwise the recommend image follows is_recommend.
                if (list.get(position).stock.equals("0")) {
                    //已售罄
                    yishouqing.setVisibility(View.VISIBLE);
                } else {
                    yishouqing.setVisibility(View.GONE);
                    if (list.get(position).is_recommend.equals("yes")) {
                        tuijian.setVisibility(View.VISIBLE);
                    } else {
                        tuijian.setVisibility(View.GONE);
                    }
                }
            }

            // The view must be added to the container before returning it, because the pager only
            // tracks the returned key.
            container.addView(view);
            return view;
        }
    }

    /**
     * Plain holder of one price option copied from the model: name from getTime_cn, time from
     * getTime_long, and price, stock, line_price, least and is_recommend from their matching
     * getters, all as strings.
     */
    private class jiage {
        String name;
        String price;
        String time;
        String stock;
        String line_price;
        String least;
        String is_recommend;
    }


    /**
     * Payment choice from the popup radio buttons: 0 none checked, 1 rb_zfb, 2 rb_wx.
     */
    private int zftype = 0;

    /**
     * 支付宝支付业务
     *
     * @param payInfo 订单信息
     */
    private void pay(final String payInfo) {
        // Runs the Alipay payment on a new thread and sends its result map back through mHandler.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask is built with the current activity; getActivity() is read on the worker
                // thread when it runs.
                PayTask alipay = new PayTask(getActivity());
                // payV2 blocks until the payment flow ends and returns the result as a string map,
                // which is why this runs off the main thread.
                Map<String, String> result = alipay.payV2(payInfo, true);
                L.e("result1", result);

                // what 1 is the only code handleMessage acts on; msg.obj carries the raw result
                // map.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Hands the result to mHandler, which processes it on its own looper thread rather
                // than this worker thread.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        new Thread(payRunnable).start();
    }

    /**
     * The Handler is created when the fragment is constructed, so it is tied to that thread's
     * looper and handleMessage runs there, where the views and toasts may be used.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 1 from pay is handled; any other code falls to default and is
            // ignored.
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.i("Pay", "Pay:" + payResult.getResult());
                    // The outcome is read from the status string in PayResult; TextUtils.equals
                    // below also handles a null status without throwing.
                    String resultStatus = payResult.getResultStatus();
                    Log.e("resultStatus = ", resultStatus);
                    // Status "9000" is treated as success; the toast names the selected item by
                    // reading the current text of the name view.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getActivity(), "恭喜你已经成功开通" + name.getText().toString() + "VIP！", Toast.LENGTH_SHORT).show();
                        // Closes the hosting activity after a successful payment; other statuses
                        // keep the screen open with only a toast.
                        getActivity().finish();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值按支付失败处理
                            Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
}
