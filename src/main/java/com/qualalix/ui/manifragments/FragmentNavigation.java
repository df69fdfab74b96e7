/*
 * Loads the mobile index from the server and shows one of its item lists as a five-column grid,
 * choosing the list by the int "tap" argument. trySetupData starts the asynchronous request, its
 * callback parses the body with fastjson into navigationModle and then calls initRecyc, which
 * fills mDatas and attaches the adapter. onItemClick reads mDatas, so taps are routed only after a
 * response has been parsed. On tab 0, grid positions 0, 1, 2 and 4 open fixed screens; every other
 * click is routed by the item's type string, and a type that matches no branch does nothing.
 */
package com.qualalix.ui.manifragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.qualalix.APIService;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.adpter.NavigationGridViewAdapter;
import com.qualalix.http.Http;
import com.qualalix.modles.NavigationModle;
import com.qualalix.navigationactivity.NavigationYunkeActivity;
import com.qualalix.navigationactivity.NavigationYunkuActivity;
import com.qualalix.ui.menhu.MenHuListActivity;
import com.qualalix.ui.personal.BangwojiesuoActivity;
import com.qualalix.ui.wenzhang.WenZhangListActivity;
import com.qualalix.ui.xianshimianfei.XianshimianfeiActivity;
import com.qualalix.ui.xianshimiaosha.XianshimiaoshaActivity;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuListActivity;
import com.qualalix.ui.yunke.YunKeListActivity;
import com.qualalix.ui.yunku.YunKuListActivity;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FragmentNavigation extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Filled by FragmentNavigation_ViewBinding from R.id.resyclerview and set back to null by its
     * unbind.
     */
    @BindView(R.id.resyclerview)
    RecyclerView resyclerview;
    Unbinder unbinder;
    APIService service;
    Retrofit retrofit;
    /**
     * The most recent parsed response; initRecyc reads it right after the callback assigns it.
     */
    NavigationModle navigationModle;
    /**
     * The list for this fragment's tab, indexed by grid position in onItemClick; it stays null
     * until initRecyc runs.
     */
    private List<NavigationModle.DataBeanX.DataBean> mDatas;
    private NavigationGridViewAdapter recycleAdapter;

    /**
     * Builds a separate new fragment and attaches the bundle, which should carry the int "tap"
     * that initRecyc and onItemClick read; the instance it is called on is left unchanged.
     */
    public FragmentNavigation newInstance(Bundle bundle) {
        FragmentNavigation fragment = new FragmentNavigation();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_navigation;
    }

    @Override
    protected void trySetupData(Bundle bundle) {
        // The callback does all the work: a parse or view error is caught and printed, and a
        // network failure is only printed, so in both cases the grid stays empty.
        Http.request().getmobileIndex().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The whole body is read as one string and then mapped onto NavigationModle;
                    // the grid is built only after this parse succeeds.
                    navigationModle = JSON.parseObject(response.body().string(), NavigationModle.class);
                    initRecyc();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Takes the list at index "tap" from the outer list in the parsed data, so tap 1 selects the
     * second list; with no arguments set, nothing is shown.
     */
    private void initRecyc() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 for a missing key, so a bundle without "tap" selects the first
            // list.
            mDatas = navigationModle.getData().getData().get(bundle.getInt("tap"));
            recycleAdapter = new NavigationGridViewAdapter(getContext());
            recycleAdapter.setOnItemClickListener(this);
            L.e("100001");
            L.e(bundle.getInt("tap") + "");
            L.e(mDatas.size() + "");
            // The cast succeeds only when the parsed list object is an ArrayList instance.
            recycleAdapter.setDatas((ArrayList<NavigationModle.DataBeanX.DataBean>) mDatas);
            // Five columns per row, so for example 12 items fill rows of 5, 5 and 2.
            resyclerview.setLayoutManager(new GridLayoutManager(getContext(), 5));
            resyclerview.setAdapter(recycleAdapter);
        }
    }


    /**
     * Opens a screen for the tapped item; the tab from the "tap" argument decides whether fixed
     * positions are checked before the item's type.
     */
    @Override
    public void onItemClick(int position, Object data) {
        if (getArguments().getInt("tap") == 0) {
            // On tab 0 the checks go by position first, so positions 0, 1, 2 and 4 open their
            // screens whatever the item's type, while position 3 and positions 5 and up fall
            // through to the type checks.
            if (position == 0) {
                startActivity(new Intent(content, YunKeListActivity.class));
            } else if (position == 1) {
                startActivity(new Intent(content, YunKuListActivity.class));
            } else if (position == 2) {
                startActivity(new Intent(content, WenZhangListActivity.class));
            } else if (position == 4) {
                // MenHuListActivity is given the String extra "type" set to "0".
                Intent intent = new Intent();
                intent.putExtra("type", "0");
                intent.setClass(getActivity(), MenHuListActivity.class);
                startActivity(intent);
            } else if (mDatas.get(position).getType().equals("cloudClass")) {
                Intent intent = new Intent();
                intent.putExtra("name", mDatas.get(position).getName());
                // cid and fid are joined with "" so they are sent as String extras, not numbers.
                intent.putExtra("cid", mDatas.get(position).getCid() + "");
                intent.putExtra("fid", mDatas.get(position).getFid() + "");
                intent.setClass(getActivity(), NavigationYunkeActivity.class);
                startActivity(intent);
            } else if (mDatas.get(position).getType().equals("cloudLibrary")) {
                Intent intent = new Intent();
                intent.putExtra("name", mDatas.get(position).getName());
                intent.putExtra("cid", mDatas.get(position).getCid() + "");
                intent.putExtra("fid", mDatas.get(position).getFid() + "");
                intent.setClass(getActivity(), NavigationYunkuActivity.class);
                startActivity(intent);
            } else if (mDatas.get(position).getType().equals("gallery")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), YiXiangTuKuListActivity.class);
                startActivity(intent);
            } else if (mDatas.get(position).getType().equals("helpUnlock")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), BangwojiesuoActivity.class);
                startActivity(intent);
            } else if (mDatas.get(position).getType().equals("limitFree")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), XianshimianfeiActivity.class);
                startActivity(intent);

            } else if (mDatas.get(position).getType().equals("timeLimitSecKilling")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), XianshimiaoshaActivity.class);
                startActivity(intent);
            }
        } else {
            if (mDatas.get(position).getType().equals("cloudClass")) {
                Intent intent = new Intent();
                intent.putExtra("name", mDatas.get(position).getName());
                intent.putExtra("cid", mDatas.get(position).getCid() + "");
                intent.putExtra("fid", mDatas.get(position).getFid() + "");
                intent.setClass(getActivity(), NavigationYunkeActivity.class);
                startActivity(intent);
            } else if (mDatas.get(position).getType().equals("cloudLibrary")) {
                Intent intent = new Intent();
                intent.putExtra("name", mDatas.get(position).getName());
                intent.putExtra("cid", mDatas.get(position).getCid() + "");
                intent.putExtra("fid", mDatas.get(position).getFid() + "");
                intent.setClass(getActivity(), NavigationYunkuActivity.class);
                startActivity(intent);
            } else if (mDatas.get(position).getType().equals("gallery")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), YiXiangTuKuListActivity.class);
                startActivity(intent);
            } else if (mDatas.get(position).getType().equals("helpUnlock")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), BangwojiesuoActivity.class);
                startActivity(intent);
            } else if (mDatas.get(position).getType().equals("limitFree")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), XianshimianfeiActivity.class);
                startActivity(intent);

            } else if (mDatas.get(position).getType().equals("timeLimitSecKilling")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), XianshimiaoshaActivity.class);
                startActivity(intent);
            }
        }

    }
}
