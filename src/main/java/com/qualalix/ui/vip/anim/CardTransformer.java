package com.qualalix.ui.vip.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 1.2f;
    private static final float MIN_SCALE = 1.0f;

    /**
     * Scales the page from MIN_SCALE up to MAX_SCALE as it approaches position 0;
     * pages beyond position 1 are kept at MIN_SCALE.
     */
    @Override
    public void transformPage(View view, float position) {
        if (position <= 1) { // [-Infinity,1]
            // Example: position 0.5 gives 1.0 + 0.5 * 0.2 = 1.1. Left of -1 the factor is
            // held at MIN_SCALE, so -2 gives 1.0.
            float scaleFactor = Math.max(MIN_SCALE, MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE));
            view.setScaleX(scaleFactor);
            //处理边距
            if (position > 0) { // (0,1]
                // Pulls side pages toward the centre by twice the scale, e.g. 2.2 px at 1.1.
                // Position 0 leaves the translation as it was.
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
