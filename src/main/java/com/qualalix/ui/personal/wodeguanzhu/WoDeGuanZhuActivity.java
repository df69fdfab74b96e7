/*
 * Shows the followed-accounts screen: getLayoutResources names activity_wodeguanzhu, and
 * trySetupData resets showt and puts FragmentWoDeGuanZhuQiYe into main_content once. The back row
 * finishes the activity.
 */
package com.qualalix.ui.personal.wodeguanzhu;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualalix.R;
import com.qualalix.ui.personal.wodeguanzhu.fragment.FragmentWoDeGuanZhuQiYe;
import com.scllxg.base.common.BaseActivity;

/**
 * 我的关注: hosts FragmentWoDeGuanZhuQiYe in main_content.
 */
public class WoDeGuanZhuActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;

    /**
     * Lets only one expired-login response redirect to login; reset to 0 on each setup.
     */
    public static int showt;

    @Override
    protected void trySetupData(Bundle arg) {
        showt = 0;
        // After recreation the fragment manager restores the fragment already in main_content, so
        // this check stops a second copy from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.main_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_content, new FragmentWoDeGuanZhuQiYe())
                    .commit();
        }
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_wodeguanzhu;
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }
}
