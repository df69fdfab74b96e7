/*
 * Fetches one recruitment record by the id passed in the Intent and shows it. trySetupData stores
 * the id and calls getdata, which queues the request. The callback parses the JSON body into
 * MHzhaopingDetailsModle, fills the text views, and loads the content HTML into the WebView with
 * images scaled to full width. The loading indicator is shown before the request, and each path
 * through both callbacks dismisses it. The back view finishes the activity.
 */
package com.qualalix.ui.menhu;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.menhu.modle.MHzhaopingDetailsModle;
import com.scllxg.base.common.BaseActivity;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 招聘详情
 */
public class MHzhaopingDetailsActivity extends BaseActivity {
  @BindView(R.id.lay)
  FrameLayout lay;
  @BindView(R.id.zhiwei)
  TextView zhiwei;
  @BindView(R.id.gongzi)
  TextView gongzi;
  @BindView(R.id.jieshao)
  TextView jieshao;
  @BindView(R.id.dizhi)
  TextView dizhi;
  //信息
  @BindView(R.id.web)
  WebView web;
  /**
   * Replaced in trySetupData by the "id" extra; getdata sends whatever value it holds.
   */
  String id = "";

  /**
   * The last parsed response, kept as a field so the callback can read it.
   */
  MHzhaopingDetailsModle modle;

  @Override
  protected void trySetupData(Bundle bundle) {
    // The id must be set before getdata runs, because the request is built from it right away.
    id = getIntent().getStringExtra("id");
    getdata();
  }

  private void getdata() {
    showLoading();
    // Retrofit on Android delivers these callbacks on the main thread, which is why they can
    // update views directly.
    Http.request().getRecruitmentDetail(id).enqueue(new Callback<ResponseBody>() {
      @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          showLoading();
          // string() reads the body once; any exception here, such as a missing body or missing
          // data, is printed, the loading indicator is dismissed and a message is shown.
          modle = JSON.parseObject(response.body().string(), MHzhaopingDetailsModle.class);
          if (modle != null) {
            zhiwei.setText(modle.getData().getPosition());
            gongzi.setText(modle.getData().getSalary());
            // Joins three values with " | "; for example, Full-time, 3 years and Bachelor display
            // as "Full-time | 3 years | Bachelor".
            jieshao.setText(modle.getData().getPosType()+" | "+
                modle.getData().getExperienceName()+" | "+modle.getData().getEducationName());
            dizhi.setText(modle.getData().getAddress());
            lianxiren.setText(modle.getData().getName());
            lianxifangshi.setText(modle.getData().getPhone());
            // Same image handling as the company detail page: every img tag gets width 100% and
            // height auto before the HTML is loaded.
            Document doc = Jsoup.parse(modle.getData().getContent());
            Elements elements = doc.getElementsByTag("img");
            if (elements.size() != 0) {
              for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
              }
            }
            String html = doc.toString();
            web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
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

      // Reached on network errors or cancellation. HTTP error statuses go to onResponse instead,
      // where a null body ends in the catch block.
      @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
        dismissLoading();
        showToast("加载失败");
      }
    });
  }

  @Override
  protected int getLayoutResources() {
    return R.layout.activity_menhu_zhaoping_details;
  }

  @OnClick(R.id.back)
  public void onViewClicked() {
    finish();
  }

  /**
   * Contact name and contact phone, filled from getName and getPhone in the response callback.
   */
  @BindView(R.id.lianxiren)
  TextView lianxiren;
  @BindView(R.id.lianxifangshi)
  TextView lianxifangshi;
}
