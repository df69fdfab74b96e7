/*
 * Returns the height of the default display in pixels, read through the window service into a new
 * DisplayMetrics.
 */
package com.qualalix.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕工具类
 * 提供屏幕相关的常用方法
 */

public class ScreenUtil {
    /**
     * @Usage 获取屏幕高度
     */
    public static int getScreenHeightPx(Context context){

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
