/*
 * Forwards a click to onMultiClick only if at least a second has passed since the last forwarded
 * click.
 */
package com.qualalix.ui.commom;

import android.view.View;

/**
 * 描述: 用来防止 多次连续点击
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * This field is static, so every instance shares one window: a click on one guarded view
     * blocks clicks on all the others.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
