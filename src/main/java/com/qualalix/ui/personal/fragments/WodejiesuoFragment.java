/*
 * Shows the user's paged list of unlock requests inside a NestedScrollView and, once the list has
 * ended, a list of recommended items below it. trySetupData wires the adapters, the row callbacks
 * and a scroll listener, then calls getdata for page pageNo. Each response appends its rows to
 * both datas and the adapter, advances pageNo and sets ismore. The scroll listener asks for the
 * next page when the bottom is reached and ismore is true. A short or final page stops paging and
 * calls gettjdata to fill the recommended list. If the first row is in state 1, a CountDownTimer
 * counts its remaining seconds down and reloads from page 1 when it ends. Row actions open
 * details, show a popup of helpers, share through UMShare, cancel a request, or pass the click to
 * an OnButtonClick set by the host.
 */
package com.qualalix.ui.personal.fragments;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.BangwojiesuoActivity;
import com.qualalix.ui.personal.adapter.TuijianjiesuoAdapter;
import com.qualalix.ui.personal.adapter.WodejiesuoAdapter;
import com.qualalix.ui.personal.adapter.WodejiesuorenAdapter;
import com.qualalix.ui.personal.modle.TuijianjiesuoModle;
import com.qualalix.ui.personal.modle.WodejiesuoMolde;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WodejiesuoFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_tj)
    RecyclerView recyclerViewtj;
    @BindView(R.id.scollview)
    NestedScrollView scollView;
    @BindView(R.id.tet1)
    TextView tet1;
    @BindView(R.id.mMainView)
    LinearLayout mMainView;
    /**
     * Adapter for the main list; getdata fills it page by page, and the countdown updates its
     * first item in place.
     */
    private WodejiesuoAdapter adapter;
    WodejiesuoMolde wodejiesuoMolde;
    /**
     * Holds the same rows as adapter, in the same order, because getdata adds each page to both
     * and clears both on page 1; click handlers look rows up here by position or with indexOf.
     */
    ArrayList<WodejiesuoMolde.DataBeanX.DataBean> datas = new ArrayList<>();
    TuijianjiesuoAdapter tuijianjiesuoAdapter;
    TuijianjiesuoModle tuijianjiesuoModle;
    ArrayList<TuijianjiesuoModle.DataBean> tuijiandatas = new ArrayList<>();
    /**
     * Gate for scroll paging: true only after a full page when pages remain. It is cleared before
     * a request so that repeated scroll events at the bottom do not send duplicate requests.
     */
    boolean ismore;
    /**
     * Seconds left on the first row's countdown; the timer runs for time * 1000 ms.
     */
    long time;
    /**
     * Allows only one countdown at a time: set false when a timer starts and back to true in
     * onFinish.
     */
    boolean isfist = true;
    CountDownTimer timer;
    Dialog deletdialog;
    PopupWindow mSetPhotoPop;

    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * When this is null, tab3 clicks on state-3 rows do nothing.
     */
    private OnButtonClick onButtonClick;


    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Sets a static flag on BangwojiesuoActivity before any view setup.
        BangwojiesuoActivity.isreed = true;
        // Built here, before any share can start, because fenxiang passes this listener as the
        // share callback; the result, error and cancel callbacks only show a toast.
        umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(getActivity(), " 分享成功!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(getActivity(), " 分享失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(getActivity(), " 分享取消!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

        };
        //scroll 翻页
        scollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The first child's height minus the viewport height is the largest possible
                // scroll offset, so the two are equal only at the very bottom. For example, with a
                // 3000 px child and a 1800 px viewport the bottom is at scrollY 1200.
                if (scollView.getChildAt(0).getHeight() - scollView.getHeight() == scollView.getScrollY()) {
                    if (ismore) {
                        ismore = false;
                        getdata();
                    }
                }
            }
        });

        adapter = new WodejiesuoAdapter(getActivity());
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // Reads the clicked row's pid from datas, which depends on datas matching the
                // adapter row for row.
                intent.putExtra("id", datas.get(position).getPid());
                intent.setClass(getActivity(), YunkeDetailsActivity.class);
                startActivity(intent);
            }
        });
        adapter.setonitemlisner(new WodejiesuoAdapter.onitemlisner() {
            @Override
            public void chakanhaoyou(WodejiesuoMolde.DataBeanX.DataBean bean) {
                // With an empty helper list a toast is shown instead of the popup.
                if (bean.getUnlockUser().size() > 0) {
                    showPop(bean);
                } else {
                    showToast("还没有帮助解锁的好友！");
                }
            }

            @Override
            public void quxiaoshenqing(WodejiesuoMolde.DataBeanX.DataBean bean) {

                // Each tap builds a new dialog and stores it in deletdialog; the response callback
                // later dismisses whichever dialog that field holds at that time.
                deletdialog = new Dialog(getActivity());
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_quxiaoshenqing, null);
                deletdialog.setContentView(view);
                deletdialog.show();
                final TextView cancel = view.findViewById(R.id.cencal);
                final TextView sure = view.findViewById(R.id.sure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletdialog.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        // Sends the row id as a string together with the static MainActivity
                        // token.
                        Http.request().cancelUnlock(MainActivity.token, "" + bean.getId())
                                .enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        try {
                                            dismissLoading();
                                            final StateModle data = JSON.parseObject(response.body().string(), StateModle.class);
                                            if (data != null) {
                                                // On error "0" the row is set to state 3 and only
                                                // that row is redrawn, found by looking up the same
                                                // bean object in datas.
                                                if (data.getData().getError().equals("0")) {
                                                    showToast("取消成功！");
                                                    bean.setIsLocked(3);
                                                    adapter.notifyItemChanged(datas.indexOf(bean));
                                                } else if (data.getData().getError().equals("10000")) {
                                                    showToast("登录失效，请重新登录！");
                                                    MainActivity.token = "";
                                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                                }
                                            } else {
                                                showToast("null");
                                            }
                                            deletdialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        // On a network failure the confirm dialog stays open, so
                                        // the user can try again.
                                        dismissLoading();
                                        showToast("网络连接失败，请稍后重试");
                                    }
                                });
                    }
                });

            }

            @Override
            public void tab3click(View view, WodejiesuoMolde.DataBeanX.DataBean bean) {

                // The click depends on the row state. State 1 opens the share sheet, state 2 opens
                // the details screen for pid, and state 3 passes the view to the host's
                // OnButtonClick. Other values are ignored.
                if (bean.getIsLocked() == 1) {
                    showfxPop(bean);
                } else if (bean.getIsLocked() == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("id", bean.getPid());
                    intent.setClass(getActivity(), YunkeDetailsActivity.class);
                    startActivity(intent);
                } else if (bean.getIsLocked() == 3) {
                    if (onButtonClick != null) {
                        onButtonClick.onClick(view);
                    }
                }
            }
        });

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Requests the first page; the rest follows from the response handling and the scroll
        // listener.
        getdata();
        // The more-footer only displays view_more. Its callbacks are empty because paging is
        // driven by the scroll listener, not by the adapter.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {

            }

            @Override
            public void onMoreClick() {

            }
        });

        tuijianjiesuoAdapter = new TuijianjiesuoAdapter(getActivity());
        tuijianjiesuoAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // Recommended rows use getId, while the main list passes getPid for the same
                // extra.
                intent.putExtra("id", tuijiandatas.get(position).getId());
                intent.setClass(getActivity(), YunkeDetailsActivity.class);
                startActivity(intent);
            }
        });

        recyclerViewtj.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewtj.setAdapter(tuijianjiesuoAdapter);
        // Both lists have nested scrolling turned off and cannot take focus in touch mode, so the
        // outer NestedScrollView scrolls them as one page and its bottom check sees the full
        // height.
        recyclerViewtj.setNestedScrollingEnabled(false);
        recyclerViewtj.setFocusableInTouchMode(false);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);

    }

    //请求接口
    private void getdata() {
        showLoading();

        Http.request().myUnlockClass(MainActivity.token, "0", pageNo)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            dismissLoading();
                            // Page 1 clears the adapter and datas before parsing, so a refresh
                            // replaces the list rather than adding to it.
                            if (pageNo == 1) {
                                adapter.removeAll();
                                adapter.notifyDataSetChanged();
                                datas.clear();
                            }
                            wodejiesuoMolde = JSON.parseObject(response.body().string(), WodejiesuoMolde.class);
                            if (wodejiesuoMolde != null) {
                                // A login-expired response returns early: paging state is left as
                                // it was and the recommended list is not loaded.
                                if (wodejiesuoMolde.getData().getError().equals("10000")) {
                                    showToast("登录失效，请重新登录~");
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                    return;
                                }
                                // Stores the server's last page and page size in the base
                                // fragment's paging fields.
                                totalPage = wodejiesuoMolde.getData().getLast_page();
                                pageSize = wodejiesuoMolde.getData().getPer_page();
                                datas.addAll(wodejiesuoMolde.getData().getData());
                                adapter.addAll(wodejiesuoMolde.getData().getData());
                                // 首条处于解锁中时启动倒计时
                                if (isfist && !datas.isEmpty() && datas.get(0).getIsLocked() == 1) {
                                    isfist = false;
                                    // The remaining time is taken as seconds, since the timer
                                    // length is time * 1000 ms. For example, 90 gives a 90000 ms
                                    // timer that ticks every 1000 ms.
                                    time = (datas.get(0).getRemainingTime());
                                    timer = new CountDownTimer(time * 1000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // The seconds are counted down by hand, not taken from
                                            // millisUntilFinished, and written into the adapter's
                                            // first item so the row shows the new value.
                                            time--;
                                            adapter.getItem(0).setRemainingTime(time);
                                            adapter.notifyItemChanged(0);
                                        }

                                        @Override
                                        public void onFinish() {
                                            // Resets the paging and the countdown gate and reloads
                                            // page 1; if the first row is still in state 1, a new
                                            // timer starts.
                                            isfist = true;
                                            pageNo = 1;
                                            getdata();
                                        }
                                    };
                                    timer.start();
                                }
                                // The end is reached when the rows of this page are fewer than one
                                // page. The no-more footer differs for an empty list and a
                                // non-empty one.
                                if (wodejiesuoMolde.getData().getData().size() < wodejiesuoMolde.getData().getPer_page()) {
                                    ismore = false;
                                    adapter.stopMore();
                                    if (adapter.getCount() > 0) {
                                        adapter.setNoMore(R.layout.view_no_more2);
                                    } else {
                                        adapter.setNoMore(R.layout.view_no_more3);
                                    }
                                    gettjdata();
                                } else if (pageNo < totalPage) {
                                    pageNo++;
                                    ismore = true;

                                } else {
                                    ismore = false;
                                    adapter.stopMore();
                                    if (adapter.getCount() > 0) {
                                        adapter.setNoMore(R.layout.view_no_more2);
                                    } else {
                                        adapter.setNoMore(R.layout.view_no_more3);
                                    }
                                    gettjdata();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // After a failed parse, paging is re-armed only beyond page 1, so
                            // scrolling to the bottom can retry that page; a failed first page is
                            // not retried by scrolling.
                            ismore = pageNo > 1;
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                        ismore = pageNo > 1;
                        showToast("网络连接失败，请稍后重试");
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so that no tick updates the adapter, and onFinish sends no
        // request, after the fragment is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Lets the host reload from page 1. isfist is not reset here, so a countdown already running
     * keeps going and no second timer starts.
     */
    public void refash() {
        pageNo = 1;
        getdata();
    }

    //请求接口
    private void gettjdata() {
        // Replaces the recommended items. The header and list stay hidden until a parseable
        // response arrives.
        showLoading();
        Http.request().recommendUnlock(MainActivity.token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            dismissLoading();
                            tuijianjiesuoModle = JSON.parseObject(response.body().string(), TuijianjiesuoModle.class);
                            if (tuijianjiesuoModle != null) {
                                // Clears both the list and the adapter before adding, because this
                                // runs each time the main list reaches its end and the items would
                                // otherwise pile up.
                                tuijiandatas.clear();
                                tuijianjiesuoAdapter.removeAll();
                                tuijiandatas.addAll(tuijianjiesuoModle.getData());
                                tuijianjiesuoAdapter.addAll(tuijianjiesuoModle.getData());
                                tet1.setVisibility(View.VISIBLE);
                                recyclerViewtj.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                        showToast("网络连接失败，请稍后重试");
                    }
                });
    }

    @Override
    protected int getLayoutResources() {
        // Layout that holds the views bound by WodejiesuoFragment_ViewBinding.
        return R.layout.fragment_menhu_wodejiesuo;
    }

    //    显示pop
    WodejiesuorenAdapter wodejiesuorenAdapter;

    /**
     * Shows a centered popup that lists the bean's helpers in two columns; vv1 and vv2 both close
     * it. Each call creates a new PopupWindow and replaces mSetPhotoPop. The click listeners read
     * the field when clicked, so they close the window created here even though they are set
     * before it exists.
     */
    public void showPop(WodejiesuoMolde.DataBeanX.DataBean bean) {
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.alert_jiesuoren, null);
        RecyclerView recyclerViewpop = popupWindow_view.findViewById(R.id.recycler_view_pop);
        wodejiesuorenAdapter = new WodejiesuorenAdapter(getActivity());
        recyclerViewpop.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerViewpop.setAdapter(wodejiesuorenAdapter);
        wodejiesuorenAdapter.addAll(bean.getUnlockUser());
        popupWindow_view.findViewById(R.id.vv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetPhotoPop.dismiss();
            }
        });
        popupWindow_view.findViewById(R.id.vv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetPhotoPop.dismiss();
            }
        });

        //各种初始化
        mSetPhotoPop = new PopupWindow(getActivity());
        mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable()); //响应点击事件（比如说点击back键），必须进行这句背景的设置。
        mSetPhotoPop.setFocusable(true);
        mSetPhotoPop.setTouchable(true);  //设置PopupWindow可触摸
        mSetPhotoPop.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
        mSetPhotoPop.setContentView(popupWindow_view);
        mSetPhotoPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSetPhotoPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mSetPhotoPop.showAtLocation(mMainView, Gravity.CENTER, 0, 0);

        mSetPhotoPop.update();
    }

    private PopupWindow mSefx;
    UMShareListener umShareListener;

    /**
     * Shows the share sheet at the bottom for a state-1 row. The platform entries each call
     * fenxiang with that platform, the copy entry puts the row's share URL on the clipboard, and
     * view1 and quxiao close the sheet. As with showPop, each call replaces mSefx.
     */
    public void showfxPop(WodejiesuoMolde.DataBeanX.DataBean data) {
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.alert_fenxiang, null);
        View vv = popupWindow_view.findViewById(R.id.view1);
        LinearLayout quxiao = popupWindow_view.findViewById(R.id.quxiao);
        LinearLayout weixinghaoyou = popupWindow_view.findViewById(R.id.weixinghaoyou);
        LinearLayout weixingpengyouquan = popupWindow_view.findViewById(R.id.weixingpengyouquan);
        LinearLayout xiaochengxu = popupWindow_view.findViewById(R.id.xiaochengxu);
        LinearLayout xinlangweibo = popupWindow_view.findViewById(R.id.xinlangweibo);
        LinearLayout qq = popupWindow_view.findViewById(R.id.qq);
        LinearLayout qqkongjian = popupWindow_view.findViewById(R.id.qqkongjian);
        LinearLayout fuzhlianjie = popupWindow_view.findViewById(R.id.fuzhilianjie);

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
        weixinghaoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.WEIXIN, data);
            }
        });
        weixingpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.WEIXIN_CIRCLE, data);
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.QQ, data);
            }
        });
        qqkongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.QZONE, data);
            }
        });
        fuzhlianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying the link leaves the sheet open and only shows a toast.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", data.getShareUrl()));
                Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
            }
        });

        //各种初始化
        mSefx = new PopupWindow(getActivity());
        mSefx.setBackgroundDrawable(new BitmapDrawable()); //响应点击事件（比如说点击back键），必须进行这句背景的设置。
        mSefx.setFocusable(true);
        mSefx.setTouchable(true);  //设置PopupWindow可触摸
        mSefx.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
        mSefx.setContentView(popupWindow_view);
        mSefx.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSefx.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mSefx.showAtLocation(mMainView, Gravity.BOTTOM, 0, 0);

        mSefx.update();
    }

    //分享
    void fenxiang(SHARE_MEDIA media, WodejiesuoMolde.DataBeanX.DataBean bean) {
        UMImage shareIcon = new UMImage(getActivity(), R.drawable.ic_launcher);
        shareIcon.setThumb(shareIcon);
        UMWeb web = new UMWeb(bean.getShareUrl());
        web.setTitle(bean.getTitle());//标题
        web.setThumb(shareIcon);  //缩略图
        web.setDescription("来帮我解锁课程吧！");//描述
        new ShareAction(getActivity())
                .setPlatform(media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }


    /**
     * Callback the host sets through setOnButtonClick; it receives the clicked view when a state-3
     * row's tab3 is tapped.
     */
    public interface OnButtonClick {
        void onClick(View v);
    }
}
