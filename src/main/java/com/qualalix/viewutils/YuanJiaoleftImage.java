package com.qualalix.viewutils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ImageView with its left corners rounded (5dp) and square right corners.
 */
public class YuanJiaoleftImage extends YuanJiaoImage {

    public YuanJiaoleftImage(Context context) {
        this(context, null);
    }

    public YuanJiaoleftImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YuanJiaoleftImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCorners(5, true);
    }
}
