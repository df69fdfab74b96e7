/*
 * Shows an HTML body from the intent extra "context" in a WebView, with the extra "name" as the
 * title. Before loading, jsoup parses the HTML and sets every img tag to full width and automatic
 * height so images fit the screen width.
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

public class MHdongtaiDetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.lay)
    FrameLayout lay;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.name)
    TextView name;

    String context = "";

    @Override
    protected void trySetupData(Bundle data) {
        // The whole HTML body travels inside the intent; MHdongtaiListActivity fills it from an
        // item's content.
        context = getIntent().getStringExtra("context");
        name.setText(getIntent().getStringExtra("name"));
        Document doc = Jsoup.parse(context);
        Elements allElements = doc.getElementsByTag("img");

        //全部添加
        if (allElements.size() != 0) {
            for (Element element : allElements) {
                // attr returns the same element, which allows the chained call; any existing width
                // and height values are overwritten.
                element.attr("width", "100%").attr("height", "auto");
            }
        }
        // doc.toString gives the whole document, including the html and body wrappers that jsoup
        // adds while parsing a fragment.
        String html = doc.toString();
        //网页加载
        web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_menhu_dongtai;
    }
}
