package com.qualalix.viewutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with rounded corners (5dp), clipped with a Path. Subclasses pick the radius and
 * whether only the left corners are rounded.
 */
public class YuanJiaoImage extends ImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float radius;
    private boolean leftOnly;

    public YuanJiaoImage(Context context) {
        this(context, null);
    }

    public YuanJiaoImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YuanJiaoImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCorners(5, false);
    }

    /** Radius in dp; leftOnly rounds the top-left and bottom-left corners only. */
    protected void setCorners(float radiusDp, boolean leftOnly) {
        this.radius = radiusDp * getResources().getDisplayMetrics().density;
        this.leftOnly = leftOnly;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        float r = radius;
        float right = leftOnly ? 0 : r;
        clip.reset();
        clip.addRoundRect(bounds, new float[]{r, r, right, right, right, right, r, r}, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
