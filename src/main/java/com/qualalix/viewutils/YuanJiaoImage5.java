/*
 * Applies the same 5dp radius on all four corners that the parent constructor already sets, so it
 * draws exactly like its parent class.
 */
package com.qualalix.viewutils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ImageView with rounded corners of 5dp.
 */
public class YuanJiaoImage5 extends YuanJiaoImage {

    public YuanJiaoImage5(Context context) {
        this(context, null);
    }

    public YuanJiaoImage5(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YuanJiaoImage5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCorners(5, false);
    }
}
