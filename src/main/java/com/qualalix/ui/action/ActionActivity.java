/*
 * Full-screen page that loads the address from the url extra into a WebView, with JavaScript
 * enabled and UTF-8 as the default text encoding. The back button closes it.
 */
package com.qualalix.ui.action;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualalix.R;
import com.scllxg.base.common.BaseActivity;

/**
 * 活动界面
 */
public class ActionActivity extends BaseActivity {
    @BindView(R.id.web_action)
    WebView webAction;

    String url = "";

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_action;
    }

    @Override
    protected void beforeAddView() {
        super.beforeAddView();
        // Called before content is added, as requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        url = getIntent().getStringExtra("url");
        WebSettings settings = webAction.getSettings();
        //设置字符编码
        settings.setDefaultTextEncodingName("utf-8");
        //设置启用JavaScript
        settings.setJavaScriptEnabled(true);
        //在WebView中加载URL
        webAction.loadUrl(url);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
