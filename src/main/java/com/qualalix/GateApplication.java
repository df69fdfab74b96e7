package com.qualalix;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.qualalix.greendao.DataBaseTool;

/**
 * Application: sets up the downloader and the download-record database at start.
 */
public class GateApplication extends Application {
    public static DataBaseTool dbController;

    @Override
    public void onCreate() {
        super.onCreate();
        FileDownloader.setupOnApplicationOnCreate(this);
        dbController = new DataBaseTool(this);
    }
}
