// Stand-in for youth Banner 1.x (com.youth.banner): the loader a Banner shows each image through.
// createImageView makes the page's view; displayImage loads the image (path) into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
