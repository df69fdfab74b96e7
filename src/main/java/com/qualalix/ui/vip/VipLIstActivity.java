/*
 * Lists the signed-in user's VIP memberships page by page, and from each item opens either the
 * author's detail screen or the VIP purchase screen. getdata fetches one page with
 * MainActivity.token and pageNo, adds it to both datas and the adapter, and advances pageNo until
 * last_page. The adapter's load-more footer calls getdata again for each next page. Click handlers
 * index datas by position, so it must stay in step with the adapter.
 */
package com.qualalix.ui.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.vip.adapter.ViplistAdapter;
import com.qualalix.ui.vip.modle.IsvipModle;
import com.qualalix.ui.vip.modle.VipModle;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipLIstActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.lay)
    FrameLayout lay;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    ViplistAdapter adapter;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    VipModle modle;
    ArrayList<VipModle.DataBeanX.DataBean> datas;
    @Override
    protected int getLayoutResources() {
        return R.layout.activity_vip_list;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        datas = new ArrayList<>();
        // Passes half the screen width minus 6 and 30% of the width; for example, 1080 px gives
        // 534 and 324.
        adapter = new ViplistAdapter(this,widthPixels/2-6,(int) (widthPixels*0.3));
        recyc.setHasFixedSize(true);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);
        getdata();
        // Gate and column items both open MenHuDetailsnewActivity with the author uid and type
        // "1"; only column items add lanmuid from the item's recharge column id. Any other type
        // does nothing.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //如果是 门户通VIP
                if (datas.get(position).getType().equals("gate_vip")){
                    Intent intent = new Intent();
                    intent.putExtra("id",""+datas.get(position).getAuthor_uid());
                    intent.putExtra("type","1");
                    intent.setClass(VipLIstActivity.this, MenHuDetailsnewActivity.class);
                    startActivity(intent);
                //如果是 栏目VIP
                }else if (datas.get(position).getType().equals("column_vip")){
                    Intent intent = new Intent();
                    intent.putExtra("id",""+datas.get(position).getAuthor_uid());
                    intent.putExtra("type","1");
                    intent.putExtra("lanmuid",""+datas.get(position).getIs_recharge().getColumn_id());
                    intent.setClass(VipLIstActivity.this, MenHuDetailsnewActivity.class);
                    startActivity(intent);
                }
            }
        });
        adapter.setonitemlisner(new ViplistAdapter.onitemlisner() {
            @Override
            public void xufei(final VipModle.DataBeanX.DataBean bean) {
                // Asks the server which VIP kinds the author still offers. If both flags are "no",
                // it shows a toast and opens nothing. If only the item's own kind is closed, it
                // shows a toast but still opens KaitongvipActivity, where that kind's tab is then
                // missing.
                showLoading();
                Http.request().getisOpenVip(bean.getAuthor_uid()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            dismissLoading();
                            IsvipModle vipModle = JSON.parseObject(response.body().string(),IsvipModle.class);
                            Intent intent = new Intent();
                            intent.putExtra("uid",""+bean.getAuthor_uid());
                            intent.putExtra("lanmu",vipModle.getData().getAuthor_has_column_vip());
                            if (vipModle.getData().getAuthor_has_column_vip().equals("no")&&vipModle.getData().getAuthor_is_gateAll().equals("no")){
                                showToast("作者暂未开通vip功能");
                                return;
                            }else if (vipModle.getData().getAuthor_has_column_vip().equals("no")&& bean.getType().equals("column_vip")){
                                showToast("很抱歉，该类目已不可购买");
                            }
                            if (vipModle.getData().getAuthor_is_gateAll().equals("no") && bean.getType().equals("gate_vip")){
                                showToast("很抱歉，该类目已不可购买");
                            }
                            intent.putExtra("menhu",vipModle.getData().getAuthor_is_gateAll());
                            // The item's recharge column id; KaitongvipActivity turns it into
                            // columnId for the share link.
                            intent.putExtra("typeid",bean.getIs_recharge().getColumn_id());
                            intent.putExtra("type",bean.getType());
                            intent.putExtra("wjmid",bean.getAuthor_uid_uncry());
                            // "personal" authors map to "1" and all others to "0";
                            // KaitongvipActivity sends this as gateType in the share link.
                            if (bean.getAuthor_type().equals("personal")){
                                intent.putExtra("authertype","1");
                            } else {
                                intent.putExtra("authertype","0");
                            }
                            intent.setClass(VipLIstActivity.this,KaitongvipActivity.class);
                            startActivity(intent);
                        }catch (Exception e){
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
            public void delete(VipModle.DataBeanX.DataBean bean) {

            }
        });
        // Each time the footer shows, it loads the next page; getdata calls stopMore once the last
        // page has loaded.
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
        // A failed request shows a toast and leaves pageNo and the list unchanged.
        Http.request().getMyVipList(MainActivity.token, pageNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dismissLoading();
                    modle = JSON.parseObject(response.body().string(),VipModle.class);
                    if (modle!=null){
                        totalPage = modle.getData().getLast_page();
                        pageSize = modle.getData().getPer_page();
                        datas.addAll(modle.getData().getData());
                        adapter.addAll(modle.getData().getData());
                        // datas holds every page loaded so far, so the empty view appears only
                        // when no rows have arrived at all.
                        if (datas.size()>0){
                            nodatalay.setVisibility(View.GONE);
                            recyc.setVisibility(View.VISIBLE);
                        }else {
                            nodatalay.setVisibility(View.VISIBLE);
                            recyc.setVisibility(View.GONE);
                        }
                        // For example, with last_page 3 and pageNo 2, this load moves pageNo to 3;
                        // the next load, of page 3, stops the footer.
                        if ( pageNo< totalPage){
                            pageNo+=1;
                        }else {
                            adapter.stopMore();
                        }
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

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
