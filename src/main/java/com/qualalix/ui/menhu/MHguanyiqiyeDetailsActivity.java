/*
 * Shows a detail page built only from values in the starting Intent. Four extras are written
 * straight into text views. The "context" extra is parsed as an HTML fragment, every img tag in it
 * is made to span the width, and the result is loaded into the WebView. Tapping the back view
 * finishes the activity.
 */
package com.qualalix.ui.menhu;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualalix.R;
import com.scllxg.base.common.BaseActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 企业详情
 */
public class MHguanyiqiyeDetailsActivity extends BaseActivity {
  @BindView(R.id.back)
  LinearLayout back;
  @BindView(R.id.lay)
  FrameLayout lay;

  String context = "";
  @BindView(R.id.web)
  WebView web;
  @BindView(R.id.jianjie)
  TextView jianjie;
  @BindView(R.id.lingyu)
  TextView lingyu;
  @BindView(R.id.dizhi)
  TextView dizhi;
  @BindView(R.id.name)
  TextView name;

  @Override
  protected void trySetupData(Bundle bundle) {
    context = getIntent().getStringExtra("context");
    lingyu.setText(getIntent().getStringExtra("lingyu"));
    jianjie.setText(getIntent().getStringExtra("jianjie"));
    dizhi.setText(getIntent().getStringExtra("dizhi"));
    name.setText(getIntent().getStringExtra("name"));
    //图片撑满手机屏幕
    Document doc = Jsoup.parse(context);
    // Width 100% with height auto scales each image to the view while keeping its aspect ratio;
    // for example, a 1200x800 picture in a 360-px-wide view renders at 360x240.
    Elements elements = doc.getElementsByTag("img");
    if (elements.size() != 0) {
      for (Element element : elements) {
        element.attr("width", "100%").attr("height", "auto");
      }
    }
    // Serializing the parsed document wraps the fragment in full html, head and body tags before
    // it is handed to the WebView.
    String html = doc.toString();
    // With a null base URL, relative image paths and links in the HTML have no origin to resolve
    // against; only absolute URLs load.
    web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
  }

  @Override
  protected int getLayoutResources() {
    return R.layout.activity_menhu_guanyuqiye;
  }

  @OnClick(R.id.back)
  public void onViewClicked() {
    finish();
  }
}
