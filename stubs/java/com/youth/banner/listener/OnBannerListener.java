// Stand-in for youth Banner 1.x (com.youth.banner): click listener, told the clicked image's
// position in the list given to setImages.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
