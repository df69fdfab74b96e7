/*
 * Lists recruitment entries page by page. trySetupData builds the adapter, makes item taps open
 * MHzhaopingDetailsActivity with that item's id, attaches the adapter to the RecyclerView and
 * requests the first page. Each time the adapter's load-more footer appears, the next page is
 * requested. Each response appends its items to both datas and the adapter, switches between the
 * list and the empty-state layout, and either advances pageNo or stops further loading. The click
 * handler indexes datas by adapter position, so the two lists have to stay in the same order.
 */
package com.qualalix.ui.menhu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.menhu.adapter.MenHuZhaopingAdapter;
import com.qualalix.ui.menhu.modle.MenHuZhaoPingLisrModle;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MHzhaopingListActivity extends BaseActivity  {
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.nodatalay)
  RelativeLayout nodatalay;
  //适配器
  private MenHuZhaopingAdapter adapter;
  /**
   * Copy of every item added to the adapter; click positions index into it, so it is appended in
   * the same order and never cleared on its own.
   */
  ArrayList<MenHuZhaoPingLisrModle.DataBeanX.DataBean>datas=new ArrayList<>();
  @Override
  protected void trySetupData(Bundle bundle) {
    // The two sizes come from the screen width; on a 1080-px screen they are 1080/2 - 6 = 534 and
    // (int)(1080 * 0.3) = 324.
    adapter = new MenHuZhaopingAdapter(this, (widthPixels/2 - 6), (int) (widthPixels *0.3));
    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
      @Override public void onItemClick(int position) {
        Intent intent=new Intent();
        // Concatenating with "" turns the id into a string, because the detail screen reads it
        // with getStringExtra; for example, an id of 42 is sent as "42".
        intent.putExtra("id",datas.get(position).getId()+"");
        intent.setClass(MHzhaopingListActivity.this,MHzhaopingDetailsActivity.class);
        startActivity(intent);
      }
    });
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    // The response arrives through an asynchronous callback after trySetupData returns, so the
    // load-more listener below is already attached by the time the first page is handled.
    getdata();
    //加载更多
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
  MenHuZhaoPingLisrModle menHuZhaoPingLisrModle;
  private void getdata() {
    showLoading();
    // Built from the static id held by MenHuDetailsnewActivity and the current pageNo, so the same
    // page repeats until a response advances pageNo.
    Http.request().getzhaopinglists( MenHuDetailsnewActivity.id,pageNo)
        .enqueue(new Callback<ResponseBody>() {
          @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
              menHuZhaoPingLisrModle =
                  JSON.parseObject(response.body().string(), MenHuZhaoPingLisrModle.class);
              if (menHuZhaoPingLisrModle != null) {
                // last_page and per_page from the response set the paging bounds used below.
                totalPage = menHuZhaoPingLisrModle.getData().getLast_page();
                pageSize = menHuZhaoPingLisrModle.getData().getPer_page();
                datas.addAll(menHuZhaoPingLisrModle.getData().getData());
                adapter.addAll(menHuZhaoPingLisrModle.getData().getData());
                // datas covers every page loaded so far, so the empty-state layout appears only
                // when no page has returned any items.
                if (datas.size() > 0) {
                  nodatalay.setVisibility(View.GONE);
                  recyclerView.setVisibility(View.VISIBLE);
                } else {
                  nodatalay.setVisibility(View.VISIBLE);
                  recyclerView.setVisibility(View.GONE);
                }
                // For example, if pageNo is 2 and last_page is 3, pageNo becomes 3 and loading
                // continues; when page 3 arrives, 3 < 3 fails and loading stops.
                if (pageNo < totalPage) {
                  pageNo++;
                } else {
                  adapter.stopMore();
                  // The "no more" footer is added only when the adapter holds more than two items;
                  // shorter lists end without it.
                  if (adapter.getCount() > 2) {
                    adapter.setNoMore(R.layout.view_no_more);
                  }
                }
              }
              // A null model leaves the list, paging and layout unchanged; only the indicator is
              // dismissed.
              dismissLoading();
            } catch (Exception e) {
              e.printStackTrace();
              dismissLoading();
            }
          }

          // pageNo is left unchanged, so a later request asks for the same page again.
          @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
            dismissLoading();
          }
        });
  }

  @Override
  protected int getLayoutResources() {
    return R.layout.activity_menhu_zhaoping_list;
  }

  @OnClick(R.id.back)
  public void onViewClicked() {
    finish();
  }
}
