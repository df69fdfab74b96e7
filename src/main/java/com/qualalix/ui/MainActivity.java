/*
 * Hosts the four-tab main screen plus a publishing popup and an update popup. onCreate binds
 * views, asks the server for its version, copies login values from the launching Intent into
 * static fields and shows the first of four fragments; tab clicks restyle the tabs and swap
 * fragments by hiding the previous one. When the server version is newer, confirming the update
 * registers a ProgressManager listener and streams the APK to external storage on a background
 * thread; the listener drives the progress bar and installs the file only if its package and
 * signatures match this app. The isdown flag blocks a second download while one runs.
 */
package com.qualalix.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.VersionModle;
import com.qualalix.ui.dialog.CustomMultiChoiceDialog;
import com.qualalix.ui.manifragments.FragmentMainNew;
import com.qualalix.ui.manifragments.FragmentMessageFragment;
import com.qualalix.ui.manifragments.FragmentPersonFragment;
import com.qualalix.ui.manifragments.FragmentTab2Fragment;
import com.qualalix.ui.wenzhang.FaBuWenZhangActivity;
import com.qualalix.ui.yixiangtuku.AddYiXiangTuKuActivity;
import com.qualalix.utils.StorageUtils;
import com.qualalix.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class MainActivity extends FragmentActivity {

    /**
     * Session values copied from the launching Intent in initdata; being public and static, they
     * outlive this instance. An empty token makes the third and fourth tabs show a toast and
     * finish the activity instead of opening.
     */
    public static String token = "";
    public static String uuid = "";
    public static int type = -1;
    public static String uid = "";
    public static String username = "";
    /**
     * Assigned the current instance in onCreate, so it refers to the most recently created
     * MainActivity.
     */
    public static MainActivity activity;

    @BindView(R.id.main_content)
    FrameLayout mainContent;
    @BindView(R.id.add)
    TextView add;
    /**
     * Held in fields so click listeners and the download listener can dismiss them; showFabuPop
     * and showupdataPop each build a new window on every call and replace the field.
     */
    private PopupWindow mSePxFabu, mSePxUpdata;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;

    @BindView(R.id.main_tab_pic1)
    ImageView mainTabPic1;
    @BindView(R.id.main_tab_tet1)
    TextView mainTabTet1;
    @BindView(R.id.main_tab_lay1)
    LinearLayout mainTabLay1;
    @BindView(R.id.main_tab_pic2)
    ImageView mainTabPic2;
    @BindView(R.id.main_tab_tet2)
    TextView mainTabTet2;
    @BindView(R.id.main_tab_lay2)
    LinearLayout mainTabLay2;
    @BindView(R.id.main_tab_pic3)
    ImageView mainTabPic3;
    @BindView(R.id.main_tab_tet3)
    TextView mainTabTet3;
    @BindView(R.id.main_tab_lay3)
    LinearLayout mainTabLay3;
    @BindView(R.id.main_tab_pic4)
    ImageView mainTabPic4;
    @BindView(R.id.main_tab_tet4)
    TextView mainTabTet4;
    @BindView(R.id.main_tab_lay4)
    LinearLayout mainTabLay4;

    /**
     * The fragment currently shown in main_content; null until the first chagefragment call, which
     * is why that call skips the hide step.
     */
    Fragment cusserfragment;
    FragmentManager fm;
    FragmentTransaction ft;
    /**
     * Four tab fragments in tab order; index 0 to 3 passed to chagefragment matches tab layouts 1
     * to 4.
     */
    private List<Fragment> fragments;

    /**
     * Pairs with onResume: the page end and pause events close the interval that onResume opened.
     */
    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("YunkuDetailsActivity");
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("YunkuDetailsActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * checkUpdate only enqueues a request, so initHttp has run by the time its callback can open
     * the update popup. Views must be bound before initdata, whose chagefragment(0) call needs fm
     * and the fragment list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_main);
        ButterKnife.bind(activity);
        checkUpdate(false);
        initHttp();
        initdata();
    }


    /**
     * Opens the publishing popup; the switch holds only the single id bound to this handler.
     */
    @OnClick(R.id.add)
    public void add(View view) {
        switch (view.getId()) {
            case R.id.add:
                showFabuPop();
                break;
        }
    }

    /**
     * Every click first resets all four tabs to their default icon and color, then styles only the
     * clicked one, so at most one tab looks selected. Tabs 3 and 4 require a non-empty token;
     * without it the activity shows a toast and finishes, and since the reset already ran, no tab
     * stays styled.
     */
    @OnClick({R.id.main_tab_lay1, R.id.main_tab_lay2, R.id.main_tab_lay3, R.id.main_tab_lay4})
    public void onViewClicked(View view) {
        inittab();
        switch (view.getId()) {
            case R.id.main_tab_lay1:
                mainTabPic1.setBackgroundResource(R.mipmap.z_btn_selected);
                mainTabTet1.setTextColor(getResources().getColor(R.color.tab_selected));
                chagefragment(0);
                break;
            case R.id.main_tab_lay2:
                mainTabPic2.setBackgroundResource(R.mipmap.s_btn_selected);
                mainTabTet2.setTextColor(getResources().getColor(R.color.tab_selected));
                chagefragment(1);
                break;
            case R.id.main_tab_lay3:
                if (token.equals("")) {
                    Toast.makeText(MainActivity.this, "需要登录！", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    mainTabPic3.setBackgroundResource(R.mipmap.xiaoxi_btn_selected);
                    mainTabTet3.setTextColor(getResources().getColor(R.color.tab_selected));
                    chagefragment(2);
                }
                break;
            case R.id.main_tab_lay4:
                if (token.equals("")) {
                    Toast.makeText(MainActivity.this, "需要登录！", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    mainTabPic4.setBackgroundResource(R.mipmap.w_btn_selected);
                    mainTabTet4.setTextColor(getResources().getColor(R.color.tab_selected));
                    chagefragment(3);
                }
                break;
        }
    }

    /**
     * Switches by hiding rather than replacing, so each fragment keeps its views and state across
     * tab switches. A fragment not yet added is added and shown, hiding the current one if any; an
     * added fragment other than the current one is shown and the current one hidden; tapping the
     * current tab again commits an empty transaction. Example: from tab 0, chagefragment(1) adds
     * fragment 1, hides fragment 0 and records fragment 1 as cusserfragment.
     */
    void chagefragment(int num) {

        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = fragments.get(num);

        if (!fragment.isAdded()) {//如果fragment还没有被add过就把它加到活动里面
            ft.add(R.id.main_content, fragment);
            if (cusserfragment != null) {
                ft.hide(cusserfragment);
            }
            cusserfragment = fragment;
            ft.show(fragment);
        } else if (!(fragment == cusserfragment)) {//当前点击的fragment和当前显示的fragment不一样
            ft.hide(cusserfragment);//显示状态的fragment隐藏
            cusserfragment = fragment;
            ft.show(fragment);//隐藏的fragment显示出来
        }
        ft.commit();
    }

    /**
     * getIntExtra falls back to 0 for type when the extra is absent, while missing string extras
     * come back as null. The fragment list must be filled before chagefragment(0), which indexes
     * into it.
     */
    void initdata() {
        token = getIntent().getStringExtra("token");
        type = getIntent().getIntExtra("type", 0);
        uid = getIntent().getStringExtra("uid");
        uuid = getIntent().getStringExtra("uuid");
        username = getIntent().getStringExtra("username");


        fm = getSupportFragmentManager();
        fragments = new ArrayList<Fragment>();
        fragments.add(new FragmentMainNew());
        fragments.add(new FragmentTab2Fragment());
        fragments.add(new FragmentMessageFragment());
        fragments.add(new FragmentPersonFragment());
        chagefragment(0);
    }

    /**
     * Restores all four icons and labels to their default look; onViewClicked calls it before
     * applying the selected style.
     */
    void inittab() {
        mainTabPic1.setBackgroundResource(R.mipmap.z_btn_default);
        mainTabPic2.setBackgroundResource(R.mipmap.s_btn_default);
        mainTabPic3.setBackgroundResource(R.mipmap.xiaoxi_btn_default);
        mainTabPic4.setBackgroundResource(R.mipmap.w_btn_default);
        mainTabTet1.setTextColor(getResources().getColor(R.color.tab_default));
        mainTabTet2.setTextColor(getResources().getColor(R.color.tab_default));
        mainTabTet3.setTextColor(getResources().getColor(R.color.tab_default));
        mainTabTet4.setTextColor(getResources().getColor(R.color.tab_default));
    }


    /**
     * Inflates a new popup on each call. The two line views act as dismiss areas; the image-library
     * and article entries start their publishing screens.
     */
    public void showFabuPop() {
        View fabuView = LayoutInflater.from(this).inflate(
                R.layout.alert_fabu, null);
        View mline1 = fabuView.findViewById(R.id.view1);
        View mline2 = fabuView.findViewById(R.id.view2);
        TextView tv3 = (TextView) fabuView.findViewById(R.id.add_tuku);
        TextView tv4 = (TextView) fabuView.findViewById(R.id.add_wenzhang);
        TextView tv5 = (TextView) fabuView.findViewById(R.id.add_test);


        mline1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mSePxFabu.dismiss();
            }
        });

        mline2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mSePxFabu.dismiss();
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AddYiXiangTuKuActivity.class));
                mSePxFabu.dismiss();
            }
        });

        tv4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FaBuWenZhangActivity.class));
                mSePxFabu.dismiss();
            }
        });


        // The listeners above read mSePxFabu when clicked, which is after this assignment, so they
        // always dismiss the window built by this call.
        mSePxFabu = new PopupWindow(MainActivity.this);
        // Background, focus and outside touch are set together so that a touch outside the window
        // dismisses it.
        mSePxFabu.setBackgroundDrawable(new BitmapDrawable());
        mSePxFabu.setFocusable(true);
        mSePxFabu.setTouchable(true);
        mSePxFabu.setOutsideTouchable(true);
        mSePxFabu.setContentView(fabuView);
        mSePxFabu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSePxFabu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored to the bottom of the screen at full width, with height taken from its content.
        mSePxFabu.showAtLocation(mainContent, Gravity.BOTTOM, 0, 0);
        mSePxFabu.update();
    }


    /**
     * Back presses are routed to exitBy2Click; super.onKeyDown is not called, and false is
     * returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    private static Boolean isExit = false;

    /**
     * The first back press sets the static isExit flag, shows a toast and schedules a Timer task
     * that clears the flag after 2000 ms. A second press inside that window finishes this activity
     * and broadcasts an Intent with action drc.xxx.yyy.baseActivity and extra closeAll 1 for
     * receivers of that action. Example: presses at 0 ms and 1500 ms exit, while presses at 0 ms
     * and 2500 ms only show the toast twice. The Timer task runs off the main thread and only
     * writes the flag.
     */
    private void exitBy2Click() {
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

        } else {
            finish();
            Intent closeIntent = new Intent(
                    "drc.xxx.yyy.baseActivity");
            closeIntent.putExtra("closeAll", 1);
            sendBroadcast(closeIntent);
        }
    }

    OkHttpClient okHttpClient;
    Handler mHandler;
    Call call;

    /**
     * Building the client through ProgressManager.with makes requests sent by downloadStart report
     * progress to listeners registered for their URL. The Handler is created here on the main
     * thread and later used to post error handling back to it.
     */
    private void initHttp() {
        okHttpClient = ProgressManager.getInstance().with(new OkHttpClient.Builder()).build();
        mHandler = new Handler();
    }


    String mNewDownloadUrl;
    ProgressInfo mLastDownloadingInfo;
    ProgressBar mDownloadProgress;
    TextView mDownloadProgressText;

    /**
     * addDiffResponseListenerOnSameUrl registers the listener for Apkurl and returns the URL to
     * request so that progress of that request reaches this listener. It must run before
     * downloadStart, which reads mNewDownloadUrl.
     */
    private void initListener() {
        mNewDownloadUrl = ProgressManager.getInstance().addDiffResponseListenerOnSameUrl(Apkurl, getDownloadListener());
    }

    @NonNull
    private ProgressListener getDownloadListener() {
        return new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                if (mLastDownloadingInfo == null) {
                    mLastDownloadingInfo = progressInfo;
                }
                if (progressInfo.getId() < mLastDownloadingInfo.getId()) {
                    return;
                }
                if (progressInfo.getId() > mLastDownloadingInfo.getId()) {
                    mLastDownloadingInfo = progressInfo;
                }
                int checkedProgress = mLastDownloadingInfo.getPercent();
                mDownloadProgress.setProgress(checkedProgress);
                mDownloadProgressText.setText(checkedProgress + "%");
                Log.d("log", "--Download-- " + checkedProgress + " %  "
                        + mLastDownloadingInfo.getSpeed() + " byte/s  "+mLastDownloadingInfo.toString());
                // On completion the popup closes, isdown reopens the gate,
                // CustomMultiChoiceDialog.IS_BACKBUTTON is set to true, and the saved file goes to
                // StorageUtils.installAPK only when isSignedLikeThisApp accepts it. An exception
                // in this step is printed and the APK stays on disk.
                if (mLastDownloadingInfo.isFinish()) {
                    Log.d("log", "--Download-- finish");
                    if (mSePxUpdata.isShowing())
                        mSePxUpdata.dismiss();
                    isdown = true;
                    CustomMultiChoiceDialog.IS_BACKBUTTON = true;
                    try {
                        Log.d("path", savefolder + "/" + UPDATE_SAVENAME);

                        String apkPath = savefolder + "/" + UPDATE_SAVENAME;
                        if (isSignedLikeThisApp(apkPath)) {
                            StorageUtils.installAPK(MainActivity.this, apkPath);
                        } else {
                            Log.d("log", "--Download-- package signature does not match");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(long id, Exception e) {
                // The reset is posted through mHandler, created on the main thread in initHttp, so
                // the progress bar is touched there.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isdown = true;
                        mDownloadProgress.setProgress(0);
                    }
                });
            }
        };
    }


    /**
     * Runs the blocking request on a new thread and copies the body in 1024-byte chunks to
     * UPDATE_SAVENAME under savefolder, overwriting any earlier file. The nested finally blocks
     * close the file stream and then the response stream even when reading fails. Progress is not
     * computed here; the client from initHttp reports it to the listener from initListener. Any
     * failure, including a cancel from the popup's cancel button, sets isdown back to true and
     * forwards the exception to ProgressManager for the listener's onError.
     */
    public void downloadStart() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Request request = new Request.Builder()
                            .url(mNewDownloadUrl)
                            .build();
                    // Kept in the field so the cancel button in showupdataPop can cancel the
                    // running request.
                    call = okHttpClient.newCall(request);

                    InputStream is = call.execute().body().byteStream();
                    try {

                    File file = new File(savefolder, UPDATE_SAVENAME);

                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                    BufferedInputStream bis = new BufferedInputStream(is);
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = bis.read(buffer)) != -1) {

                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                    bis.close();
                    } finally {
                        fos.close();
                    }
                    } finally {
                        is.close();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    isdown = true;
                    ProgressManager.getInstance().notifyOnErorr(mNewDownloadUrl, e);
                }
            }
        }).start();
    }


    /**
     * Root of primary external storage. The download writer and the install step both build the
     * APK path from this folder and UPDATE_SAVENAME, so the two must stay in step.
     */
    String savefolder = Environment.getExternalStorageDirectory().getPath();

    /**
     * A file that cannot be parsed or carries no signatures is rejected. Otherwise it is accepted
     * only if its package name equals this app's and its signature array equals the installed one
     * element by element, in the same order; Signature.equals compares the encoded bytes.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the URL returned by initListener.
        mNewDownloadUrl = null;
    }


    /**
     * Same name for writing the download and for locating it at install time.
     */
    String UPDATE_SAVENAME = "app-release.apk";
    /**
     * Filled from the version response in checkUpdate; the confirm button that calls initListener
     * only exists after that response reported a newer version.
     */
    String Apkurl = "";

    /**
     * The request is asynchronous, and Retrofit delivers onResponse on the Android main thread, so
     * the popup and toast are shown directly. A newer server code always opens the update popup;
     * xianshi only decides whether an up-to-date result gets a toast. Example: installed 12 and
     * server 13 open the popup; installed 13 and server 13 show the toast only when xianshi is
     * true. Parse errors and network failures end silently.
     */
    public void checkUpdate(final boolean xianshi) {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final int mVersion_code = packageInfo.versionCode;


        Http.request().getVersion().enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    VersionModle modle = JSON.parseObject(response.body().string(), VersionModle.class);
                    // The server text holds literal backslash-n pairs; turning them into real line
                    // breaks lets the popup show separate lines.
                    String neirong = modle.getData().getHasAffectCodes().replace("\\n", "\n");
                    int serciceCode = modle.getData().getVersionCode();
                    Apkurl = modle.getData().getDownurl();
                    if (mVersion_code < serciceCode) {
                        showupdataPop(neirong, modle.getData().getVersionName() + "");

                    } else if (xianshi) {
                        Toast.makeText(MainActivity.this, "已经是最新版本", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
            }
        });
    }


    /**
     * Full-screen popup that touches outside do not dismiss. mDownloadProgress and
     * mDownloadProgressText are bound here, before any download can report progress to them.
     * Cancel stops the running call if there is one and closes the popup.
     */
    public void showupdataPop(String neirong, String version) {
        View mrz = LayoutInflater.from(MainActivity.this).inflate(
                R.layout.dialog_updatanew_layout, null);


        TextView version_number = (TextView) mrz.findViewById(R.id.version);
        version_number.setText("版本：" + version);

        TextView textView = (TextView) mrz.findViewById(R.id.content);
        textView.setText(neirong);
        final LinearLayout layout = mrz.findViewById(R.id.progress);
        mDownloadProgressText = mrz.findViewById(R.id.app_download_pro_text);

        mDownloadProgress = mrz.findViewById(R.id.app_download_item_pro);
        TextView qx = mrz.findViewById(R.id.button_cancel);
        TextView sure = mrz.findViewById(R.id.button_ok);
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call != null)
                    call.cancel();
                mSePxUpdata.dismiss();


            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // isdown works as a gate: it is cleared before starting and set back on finish,
                // error or permission refusal, so repeated taps during a download do nothing. When
                // verifyStoragePermissions returns false nothing starts here;
                // onRequestPermissionsResult runs the same two steps for request code 1 once the
                // permission is granted.
                if (isdown) {
                    isdown = false;
                    layout.setVisibility(View.VISIBLE);

                    if (Utils.verifyStoragePermissions(MainActivity.this)) {
                        initListener();
                        downloadStart();
                    }
                }
            }
        });

        mSePxUpdata = new PopupWindow(MainActivity.this);
        mSePxUpdata.setBackgroundDrawable(new BitmapDrawable());
        mSePxUpdata.setFocusable(true);
        mSePxUpdata.setTouchable(true);
        mSePxUpdata.setOutsideTouchable(false);
        mSePxUpdata.setContentView(mrz);
        mSePxUpdata.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSePxUpdata.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mSePxUpdata.showAtLocation(mainContent, Gravity.CENTER, 0, 0);
        mSePxUpdata.update();


    }

    /**
     * True when no download is running; read and cleared by the update popup's confirm button.
     */
    boolean isdown = true;

    /**
     * For request code 1, a grant in the first result starts the download the same way as the
     * confirm button. A refusal or empty result reopens the gate, closes the update popup if it
     * exists and shows a toast. Other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initListener();
                    downloadStart();
                } else {
                    isdown = true;
                    if (mSePxUpdata != null)
                        mSePxUpdata.dismiss();
                    Toast.makeText(this, "权限被拒绝了", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }
}
