/*
 * Sets an 8dp radius on all four corners after the parent constructor has applied its own default,
 * so this call decides how the corners are drawn.
 */
package com.qualalix.viewutils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ImageView with rounded corners of 8dp.
 */
public class RoundedImageView extends YuanJiaoImage {

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCorners(8, false);
    }
}
