/*
 * Only the spec modes pick the branch; the image's own size counts only in the last branch, which
 * defers to ImageView.
 */
package com.qualalix.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with a fixed 4:3 (width:height) shape: the side that is not given exactly follows
 * the other one. With both sides given exactly, it keeps them.
 */
public class RectangleView extends ImageView {

    public RectangleView(Context context) {
        super(context);
    }

    public RectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY && widthMode != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Integer division rounds down: width 301 gives height 225.
            setMeasuredDimension(width, width * 3 / 4);
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int width = height * 4 / 3;
            // The AT_MOST cap wins over the ratio: height 300 asks for width 400, but a limit of
            // 350 gives 350 by 300.
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
            }
            setMeasuredDimension(width, height);
        } else {
            // Reached when both sides are exact, or when the width is UNSPECIFIED and the height
            // not exact.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
