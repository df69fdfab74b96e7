/*
 * Shows a paged list of videos for one column and opens YunkeDetailsActivity with the tapped
 * item's id. It also manages a VIP renewal hint for that column. trySetupData reads "cid", checks
 * the navigation data held statically by MenHuDetailsnewActivity for the column's remaining VIP
 * days, then builds the adapter and loads page one. Further pages load when the load-more footer
 * shows. The renew button routes by the static haslanmu and hasmht flags of
 * MenHuDetailsnewActivity. Each page is appended to both datas and the adapter, and an empty-state
 * layout replaces the list when nothing has loaded.
 */
package com.qualalix.ui.menhu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.menhu.adapter.MenHuYunKenewAdapter;
import com.qualalix.ui.menhu.modle.MenHuYunKeModle;
import com.qualalix.ui.vip.KaitongvipActivity;
import com.qualalix.ui.yunke.YunkeDetailsActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseFragment;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenHuYunKeFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Starts as "-1" and is replaced by the "cid" argument in trySetupData. The value must parse
     * as an integer, because the VIP lookup and the renew button both call Integer.parseInt on it.
     */
    String cid ="-1";
    MenHuYunKeModle yunKeModle;
    private MenHuYunKenewAdapter adapter;
    ArrayList<MenHuYunKeModle.DataBeanX.DataBean> datas = new ArrayList<>();
    Unbinder unbinder;
    public static MenHuYunKeFragment newInstance(String t) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", t);
        MenHuYunKeFragment fragment = new MenHuYunKeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.viptime_lay)
    LinearLayout viptime_lay;
    @BindView(R.id.vip_time)
    TextView vip_time;
    @BindView(R.id.vip_xufei)
    TextView vip_xufei;
    /**
     * Handles the renew button. When haslanmu is "yes" it opens KaitongvipActivity with the portal
     * id, both flags, the numeric column id and type "column_vip". Otherwise, when hasmht is
     * "yes", it shows a toast and still opens the same screen with the same extras. When neither
     * flag is "yes", it shows only a toast.
     */
    @OnClick(R.id.vip_xufei)
    public void  onViewClicked(){

        if (MenHuDetailsnewActivity.haslanmu.equals("yes")){
            Intent i = new Intent();
            i.putExtra("uid",MenHuDetailsnewActivity.id);
            i.putExtra("menhu",MenHuDetailsnewActivity.hasmht);
            i.putExtra("lanmu",MenHuDetailsnewActivity.haslanmu);
            // A non-numeric cid makes parseInt throw a NumberFormatException here.
            i.putExtra("typeid",Integer.parseInt(cid));
            i.putExtra("type","column_vip");
            i.setClass(getContext(),KaitongvipActivity.class);
            startActivity(i);
        }else if (MenHuDetailsnewActivity.hasmht.equals("yes")){

            showToast("很抱歉，该类目已不可购买");
            Intent i = new Intent();
            i.putExtra("uid",MenHuDetailsnewActivity.id);
            i.putExtra("menhu",MenHuDetailsnewActivity.hasmht);
            i.putExtra("lanmu",MenHuDetailsnewActivity.haslanmu);
            i.putExtra("typeid",Integer.parseInt(cid));
            i.putExtra("type","column_vip");
            i.setClass(getContext(),KaitongvipActivity.class);
            startActivity(i);
        }else {
            showToast("作者暂未开通vip功能");

        }
    }
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        cid  =  getArguments().getString("cid");
        // Show the renewal hint when this column's VIP expires within 10 days
        if (MenHuDetailsnewActivity.daoHangModle!=null){
            // Checks every navigation entry and compares its id with the parsed cid, so only the
            // matching column decides whether the hint shows.
            for (int i = 0; i <MenHuDetailsnewActivity.daoHangModle.getData().size() ; i++) {
                if (MenHuDetailsnewActivity.daoHangModle.getData().get(i).getId()==(Integer.parseInt(cid))){
                    // For example, remains 7 shows the hint with 7 in the text, while 0 or 11
                    // leaves viptime_lay as the layout defines it.
                    if (MenHuDetailsnewActivity.daoHangModle.getData().get(i).getRemains()>0
                            &&MenHuDetailsnewActivity.daoHangModle.getData().get(i).getRemains()<=10){
                        viptime_lay.setVisibility(View.VISIBLE);
                        vip_time.setText("您的门户通VIP还有"+MenHuDetailsnewActivity.daoHangModle.getData().get(i).getRemains()+"天到期，");
                    }
                }
            }
        }
        // The item width is the screen width minus 26 and the height is 60% of that; with
        // widthPixels 1080 these are 1054 and 632.
        adapter = new MenHuYunKenewAdapter(getActivity(),widthPixels-26,(int)((widthPixels-26)*0.6));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                Intent intent = new Intent();
                intent.putExtra("id",datas.get(position).getId());
                intent.setClass(getActivity(), YunkeDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Requests page one directly; onMoreShow requests every later page.
        getdata();
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getdata();

            }

            @Override
            public void onMoreClick() {
            }
        });


    }

    private void getdata() {
        showLoading();
        // Unlike the user article list, this request carries no token: only the portal id, column
        // id and page number.
        Http.request().getvideoList(MenHuDetailsnewActivity.id,cid,pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    yunKeModle = JSON.parseObject(response.body().string(),MenHuYunKeModle.class);
                    if (yunKeModle!=null){
                        totalPage = yunKeModle.getData().getLast_page();
                        pageSize = yunKeModle.getData().getPer_page();
                        datas.addAll( yunKeModle.getData().getData());
                        adapter.addAll( yunKeModle.getData().getData());
                        // Based on the cumulative list, so the empty layout appears only if no
                        // page has returned any item.
                        if (datas.size()>0){
                            nodatalay.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }else{
                            nodatalay.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // With last_page 2, the first response moves pageNo to 2, and the second
                        // one stops load-more.
                        if (pageNo < totalPage) {
                            pageNo++;
                        } else {
                            adapter.stopMore();
                            // The no-more footer is only added once more than two items are shown.
                            if (adapter.getCount()>2){
                                adapter.setNoMore(R.layout.view_no_more);
                            }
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
                // pageNo stays put on failure, so the next load-more asks for the same page again.
                dismissLoading();
            }
        });
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_menhu_article;
    }
}
