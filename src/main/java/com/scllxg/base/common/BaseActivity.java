/*
 * Fixes the order of setup in onCreate: the beforeAddView hook, the layout, view binding, screen
 * width, receiver registration and last trySetupData, so subclasses find bound views and the width
 * there. A receiver kept for the activity's whole life finishes it when an ACTION_CLOSE broadcast
 * carries closeAll equal to 1. A single ProgressDialog is built on first use and reused; onDestroy
 * dismisses it.
 */
package com.scllxg.base.common;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: sets the layout from getLayoutResources, binds the views, then
 * calls trySetupData. Holds the paging state and finishes on the app's close-all broadcast.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final String ACTION_CLOSE = "drc.xxx.yyy.baseActivity";

    /**
     * Paging state for subclasses, starting at page 1 with 10 rows per page; nothing here changes
     * it.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    public int totalPage;
    public int widthPixels;
    public boolean isLooding;

    private ProgressDialog loading;
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("closeAll", 0) == 1) {
                finish();
            }
        }
    };

    protected abstract int getLayoutResources();

    protected abstract void trySetupData(Bundle savedInstanceState);

    /** Runs before the content view is set, for window features. */
    protected void beforeAddView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeAddView();
        setContentView(getLayoutResources());
        ButterKnife.bind(this);
        widthPixels = getResources().getDisplayMetrics().widthPixels;
        // Registered in onCreate and removed in onDestroy; these must stay paired, as
        // unregistering a receiver that is not registered throws.
        registerReceiver(closeReceiver, new IntentFilter(ACTION_CLOSE));
        trySetupData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        // Dismissed before super.onDestroy so no dialog window outlives the activity.
        dismissLoading();
        super.onDestroy();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
        }
        // Showing a dialog on a finishing activity can fail, so it is skipped then, though the
        // dialog is still built.
        if (!isFinishing()) {
            loading.show();
        }
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
