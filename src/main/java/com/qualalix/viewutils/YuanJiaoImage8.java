/*
 * Replaces the parent's 5dp default with 8dp on all four corners, the same shape RoundedImageView
 * gives from the same parent.
 */
package com.qualalix.viewutils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ImageView with rounded corners of 8dp.
 */
public class YuanJiaoImage8 extends YuanJiaoImage {

    public YuanJiaoImage8(Context context) {
        this(context, null);
    }

    public YuanJiaoImage8(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YuanJiaoImage8(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCorners(8, false);
    }
}
