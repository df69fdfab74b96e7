package com.qualalix.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers shared by the screens: number and date formatting, click throttling, storage
 * permission and saving pictures.
 */
public class Utils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /** True when this click comes at least a second after the last accepted one. */
    public static boolean isClickAllowed() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    /** A view count as shown: below 10000 as it is, above as "1.2万". */
    public static String getString(String count) {
        try {
            double n = Double.parseDouble(count);
            if (n >= 10000) {
                return new DecimalFormat("0.0").format(n / 10000) + "万";
            }
            return String.valueOf((long) n);
        } catch (NumberFormatException e) {
            return count;
        }
    }

    /** A price with two decimals. */
    public static String strinttodouble(double price) {
        return new DecimalFormat("0.00").format(price);
    }

    public static String strinttodouble(String price) {
        return strinttodouble(Double.parseDouble(price));
    }

    /** A count as shown on a tab: above 99 it is "99+". */
    public static String tow(int num) {
        return num > 99 ? "99+" : String.valueOf(num);
    }

    public static String getDateToString(long milSecond, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(milSecond));
    }

    /** The whole days left in a countdown of ms milliseconds. */
    public static String formatTimetoday(long ms) {
        return ms / (24 * 3600 * 1000L) + "";
    }

    /** What is left of a countdown of ms milliseconds after the whole days, as HH:mm:ss. */
    public static String formatTimetohour(long ms) {
        long s = ms / 1000 % (24 * 3600);
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** A byte count as B, KB, MB or GB. */
    public static String getPrintSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        }
        if (size < 1024L * 1024 * 1024) {
            return df.format(size / 1024.0 / 1024) + "MB";
        }
        return df.format(size / 1024.0 / 1024 / 1024) + "GB";
    }

    /** True when writing to storage is allowed; otherwise asks for it (request code 1). */
    public static boolean verifyStoragePermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    /** Writes the bitmap as a JPEG into dir/name and returns the file, or null when writing fails. */
    public static File saveFile(Bitmap bm, String path, String fileName) {
        File dir = new File(path);
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bm.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("Could not write " + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }

    /** Saves the bitmap into the pictures folder and tells the media scanner. */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = saveFile(bmp, dir.getAbsolutePath(), System.currentTimeMillis() + ".jpg");
        if (file != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }
}
