/*
 * Counts down on a TextView, showing the whole seconds left and keeping the view unclickable, then
 * restores the "获取验证码" label and clickability when the countdown finishes.
 */
package com.qualalix.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCountDownTimer extends CountDownTimer {
    public TextView view;
    public MyCountDownTimer(long millisInFuture, long countDownInterval,  TextView textView) {
        super(millisInFuture, countDownInterval);
        view=textView;
    }

    @Override
    public void onTick(long l) {
        view.setClickable(false);
        // Integer division truncates, so 59,500 ms shows as "59s".
        view.setText(l/1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setText("获取验证码");
        view.setClickable(true);
    }
}
