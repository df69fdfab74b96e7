/*
 * Gates the next step on a check mark the user toggles: next opens QiYeRuZhuYanzhenActivity only
 * while gou is visible, and otherwise shows a toast. The static activity field lets a later screen
 * finish this one.
 */
package com.qualalix.ui.ruzhu.qiyeruzhu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualalix.R;
import com.scllxg.base.common.BaseActivity;

public class QiyeRuZhuXieYiActivity extends BaseActivity {
    @BindView(R.id.gou)
    ImageView gou;
    @BindView(R.id.goutt)
    TextView goutt;
    /**
     * Set in trySetupData. The success path of QiYeRuZhuZhiLiaoActivity null-checks it before
     * finishing this screen.
     */
    public static Activity activity;
    @Override
    protected int getLayoutResources() {
        return R.layout.activit_qiyeruzhuxieyi;
    }

    @OnClick({R.id.back, R.id.next, R.id.goulay,R.id.goutt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // The check mark's visibility is the only record of agreement; nothing else is
                // stored.
                if (gou.getVisibility()==View.VISIBLE){
                    startActivity(new Intent(QiyeRuZhuXieYiActivity.this,QiYeRuZhuYanzhenActivity.class));
                }else {
                    showToast("请阅读入驻协议");
                }
                break;
            case R.id.goulay:
                // goulay and goutt both flip the same mark.
                if (gou.getVisibility()==View.VISIBLE){
                    gou.setVisibility(View.GONE);
                }else {
                    gou.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.goutt:
                if (gou.getVisibility()==View.VISIBLE){
                    gou.setVisibility(View.GONE);
                }else {
                    gou.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        activity=this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this instance, so a newer instance's reference
        // survives this one's destruction.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
