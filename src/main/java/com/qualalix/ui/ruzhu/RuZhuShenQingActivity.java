/*
 * Opening screen of the settle-in application: back closes it, and the enterprise entry opens
 * QiyeRuZhuXieYiActivity.
 */
package com.qualalix.ui.ruzhu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.qualalix.R;
import com.qualalix.ui.ruzhu.qiyeruzhu.QiyeRuZhuXieYiActivity;
import com.scllxg.base.common.BaseActivity;

/**
 * 申请入驻: the start of the settle-in application. The enterprise entry leads to the agreement
 * screen.
 */
public class RuZhuShenQingActivity extends BaseActivity {
    /**
     * Static reference to the most recently set-up instance of this screen; trySetupData writes
     * it, and nothing in this class clears it when the screen closes.
     */
    public static Activity activity;

    @Override
    protected int getLayoutResources() {
        return R.layout.activit_ruzhushenqing;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        activity = this;
    }

    @OnClick({R.id.back, R.id.qiyeruzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.qiyeruzhu:
                startActivity(new Intent(RuZhuShenQingActivity.this, QiyeRuZhuXieYiActivity.class));
                break;
        }
    }
}
