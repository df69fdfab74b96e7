/*
 * Shows favourite pictures grouped into time ranges and lets a picture be removed from favourites.
 * getdatas fetches the grouped list with MainActivity.token, replaces the adapter's rows and
 * switches between the list and the empty view; it runs on every onResume. A delete from the
 * adapter calls del, and on success the whole list is reloaded. Both requests treat error "10000"
 * by clearing the token and opening LoginActivity. getdatas prompts only while the static
 * ShouChangActivity.showt is 0 and then increments it, so later hits in this fragment skip the
 * prompt while showt stays above 0.
 */
package com.qualalix.ui.personal.shouchang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.personal.shouchang.ShouChangActivity;
import com.qualalix.ui.personal.shouchang.adapter.TuKuDetailsTimeAdapter;
import com.qualalix.ui.personal.shouchang.modle.ShouChangTuKuTimeModle;
import com.scllxg.base.common.BaseFragment;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 收藏夹图库模块: favourite pictures grouped by time range, one row per range.
 */
public class FragmentTuKu extends BaseFragment {
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    ShouChangTuKuTimeModle modle;
    TuKuDetailsTimeAdapter adapter;
    /**
     * Only the first load shows the loading dialog. Later reloads, from onResume or after a
     * delete, refresh without it.
     */
    boolean isfirst = true;

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_shouchang_tuku;
    }

    /**
     * Loads on every show, so pictures un-favourited in the folder screen are gone on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getdatas();
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Passes the full screen width and 30% of it. For example, a screen 1080 px wide gives
        // 1080 and (int) 324.0 = 324.
        adapter = new TuKuDetailsTimeAdapter(getActivity(), widthPixels, (int) (widthPixels * 0.3));
        adapter.setonitemlisner(new TuKuDetailsTimeAdapter.onitemlisner() {
            @Override
            public void delete(int position, ShouChangTuKuTimeModle.DataBean.GalleryBean data) {
                showLoading();
                // The ids are ints in the model and are sent as strings by concatenating them with
                // "".
                Http.request().del(data.getId() + "", data.getFolder_id() + "", MainActivity.token).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            StateModle s = JSON.parseObject(response.body().string(), StateModle.class);
                            if (s != null) {
                                // getData().getError() is read without null checks, so a reply
                                // that lacks data or error throws into the catch, which only hides
                                // the loading dialog.
                                if (s.getData().getError().equals("0")) {
                                    showToast("取消收藏！");
                                    // The ranges and their counts change, so the whole list is
                                    // reloaded.
                                    getdatas();
                                } else if (s.getData().getError().equals("10000")) {
                                    // Unlike getdatas, this path has no showt guard, so the prompt
                                    // appears on every delete that comes back with this code.
                                    showToast("登录失效，请重新登录！");
                                    MainActivity.token = "";
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                            // Reached for every parsed reply, including error codes other than 0
                            // and 10000, which show nothing.
                            dismissLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                        showToast("网络连接失败，请稍后重试");
                    }
                });
            }
        });
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc.setAdapter(adapter);
    }

    private void getdatas() {
        // isfirst is cleared only in onResponse, so after a failed first load the next call shows
        // the dialog again.
        if (isfirst) {
            showLoading();
        }
        Http.request().collectSortByTime(MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (isfirst) {
                        dismissLoading();
                        isfirst = false;
                    }
                    modle = JSON.parseObject(response.body().string(), ShouChangTuKuTimeModle.class);
                    if (modle != null) {
                        // Here the error code sits at the top level of ShouChangTuKuTimeModle,
                        // unlike the del reply, where it is under data.
                        if (modle.getError() != null && modle.getError().equals("10000")) {
                            if (ShouChangActivity.showt == 0) {
                                showToast("登录失效，请重新登录！");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                MainActivity.token = "";
                                ShouChangActivity.showt = ShouChangActivity.showt + 1;
                            }
                            // Returns before the adapter is touched, so the rows from the last
                            // successful load stay on screen.
                            return;
                        }
                        // Clearing and then adding replaces every row, so a reload after a delete
                        // leaves no old ranges behind.
                        adapter.removeAll();
                        adapter.addAll(modle.getData());
                        // A null data list reaches addAll and size() without a check. Any
                        // exception ends in the catch, which only prints the stack trace and
                        // leaves both views as they were.
                        if (modle.getData().size() > 0) {
                            nodatalay.setVisibility(View.GONE);
                            recyc.setVisibility(View.VISIBLE);
                        } else {
                            nodatalay.setVisibility(View.VISIBLE);
                            recyc.setVisibility(View.GONE);
                        }
                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isfirst) {
                    dismissLoading();
                }
                showToast("网络连接失败，请稍后重试");
            }
        });
    }
}
