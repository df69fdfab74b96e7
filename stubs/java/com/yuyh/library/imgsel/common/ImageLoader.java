// Stand-in for the ISNav image selector (com.yuyh.library.imgsel): how the selector shows an
// image file (path) in an ImageView; given once to ISNav.init.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
