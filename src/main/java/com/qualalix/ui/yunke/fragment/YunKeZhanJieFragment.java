/*
 * Shows the same fragment_kc_tab1 layout as the other tab fragments and does nothing during data
 * setup.
 */
package com.qualalix.ui.yunke.fragment;

import android.os.Bundle;

import com.qualalix.R;
import com.scllxg.base.common.BaseFragment;

public class YunKeZhanJieFragment extends BaseFragment {

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_kc_tab1;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }
}
