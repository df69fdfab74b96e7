/*
 * Shows and edits the signed-in user's account profile: avatar, name, UID, masked phone, email,
 * region, address, summary and three linked social accounts. getdatas fetches the profile with
 * MainActivity.token, stores it in sheZhiModle and fills the views. It runs at setup and again on
 * every onRestart, so edits made in the child screens appear on return. Clicks open child screens,
 * show the region picker whose choice goes to sendDiZhi, or open the avatar popup. The avatar flow
 * is a chain of activity results: camera (10021) or gallery (10020) feeds a square crop (10022),
 * and sendTouXiang uploads the cropped bitmap; a reply with error "10000" anywhere ends the
 * screen, opens login and clears the shared token.
 */
package com.qualalix.ui.personal.zhanhaoshezhi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.personal.zhanhaoshezhi.activity.JieChuQQActivity;
import com.qualalix.ui.personal.zhanhaoshezhi.activity.NoYouXiangActivity;
import com.qualalix.ui.personal.zhanhaoshezhi.activity.XiuGaiMiMaActivity;
import com.qualalix.ui.personal.zhanhaoshezhi.activity.YonHuMingActivity;
import com.qualalix.ui.personal.zhanhaoshezhi.activity.YonJianJieActivity;
import com.qualalix.ui.personal.zhanhaoshezhi.activity.YonXiangXiDiZhiActivity;
import com.qualalix.ui.personal.zhanhaoshezhi.activity.YouXiangActivity;
import com.qualalix.ui.personal.zhanhaoshezhi.modle.ZhanHaoSheZhiModle;
import com.qualalix.utils.FileUtils;
import com.qualalix.utils.Utils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides the bound views, this class keeps three pieces of state: the avatar popup, the last
 * loaded profile and the region picker.
 */
public class ZhanghaoshezhiActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.touxiang)
    MyCircleImageView touxiang;
    @BindView(R.id.yonhuming)
    TextView yonhuming;
    @BindView(R.id.UID)
    TextView UID;
    @BindView(R.id.shoujihao)
    TextView shoujihao;
    @BindView(R.id.youxiang)
    TextView youxiang;
    @BindView(R.id.suozaidizhi)
    TextView suozaidizhi;
    @BindView(R.id.xiangxidizhi)
    TextView xiangxidizhi;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.QQ)
    TextView QQ;
    @BindView(R.id.weixin)
    TextView weixin;
    @BindView(R.id.weibo)
    TextView weibo;
    @BindView(R.id.lay_shoujihao)
    LinearLayout layShoujihao;
    @BindView(R.id.lay_QQ)
    LinearLayout layQQ;
    @BindView(R.id.lay_weixin)
    LinearLayout layWeixin;
    @BindView(R.id.lay_weibo)
    LinearLayout layWeibo;
    @BindView(R.id.lay_xiugaimima)
    LinearLayout layXiugaimima;
    @BindView(R.id.lay_jianjie)
    LinearLayout layJianjie;
    @BindView(R.id.main_view)
    LinearLayout mMainView;
    /**
     * A new popup is built on each showPop call, and the button listeners dismiss whichever
     * instance is current.
     */
    private PopupWindow mSetPhotoPop;
    /**
     * Null until the first profile response parses, and replaced on each refresh; hasProfile
     * guards every click path that reads it.
     */
    ZhanHaoSheZhiModle sheZhiModle;
    /**
     * Created once in trySetupData, so it must exist before the lay_suozaidizhi click, which only
     * shows it.
     */
    CityPickerView mPicker;
    @Override
    protected int getLayoutResources() {
        return R.layout.activity_zhanhaoshezhi;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        //修改位置
            mPicker = new CityPickerView();
            mPicker.init(this);
            //配置
            CityConfig cityConfig = new CityConfig.Builder()
                    .province("四川省")
                    .city("成都市")
                    .district("温江区")
                    .build();
            mPicker.setConfig(cityConfig);
            mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    super.onSelected(province, city, district);
                    // For example, picking 四川省 / 成都市 / 温江区 calls sendDiZhi with those three names,
                    // and the label changes only after the server confirms.
                    sendDiZhi(province.getName(),city.getName(),district.getName());
                }
            });
        // The first fetch runs here; onRestart repeats it.
        getdatas();
    }

    private void getdatas() {
        showLoading();
        Http.request().accountSettings(MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // If body() is null (for example on a non-success HTTP status), this line
                    // throws, and the catch only hides the loader.
                    sheZhiModle = JSON.parseObject(response.body().string(), ZhanHaoSheZhiModle.class);
                    if (sheZhiModle!=null){
                        // Only "0" fills the views and only "10000" forces a new login; any other
                        // code changes nothing except hiding the loader.
                        if (sheZhiModle.getData().getError().equals("0")){
                            Glide.with(ZhanghaoshezhiActivity.this).load(sheZhiModle.getData().getData().getAvatar()).into(touxiang);
                            yonhuming.setText(sheZhiModle.getData().getData().getName());
                            // Concatenating with "" turns the UID into a String before it is
                            // shown.
                            UID.setText(sheZhiModle.getData().getData().getUid()+"");
                            // Masks the middle of the number and assumes tel has at least 11
                            // characters, e.g. "13812345678" becomes "138****5678". A shorter
                            // non-empty value throws, which lands in the catch below.
                            if (!sheZhiModle.getData().getData().getTel().equals("")){
                                String s = sheZhiModle.getData().getData().getTel().substring(0, 3);
                                String s1 = sheZhiModle.getData().getData().getTel().substring(7, 11);
                                shoujihao.setText(s+"****"+s1);
                            }
                            if (!sheZhiModle.getData().getData().getEmail().equals("")){
                                youxiang.setText(sheZhiModle.getData().getData().getEmail());
                            }else {
                                youxiang.setText("立即绑定");
                            }
                            suozaidizhi.setText(sheZhiModle.getData().getData().getArea());
                            xiangxidizhi.setText(sheZhiModle.getData().getData().getAddress());
                            jianjie.setText(sheZhiModle.getData().getData().getSummary());
                            // Each social row is enabled only when an account is bound, so a
                            // disabled row does not receive the click that would open the unbind
                            // screen.
                            if (!sheZhiModle.getData().getData().getQq_account().equals("")){
                                QQ.setText(sheZhiModle.getData().getData().getQq_account());
                                layQQ.setEnabled(true);
                            }else {
                                QQ.setText("未绑定");
                                layQQ.setEnabled(false);
                            }
                            if (!sheZhiModle.getData().getData().getWx_account().equals("")){
                                weixin.setText(sheZhiModle.getData().getData().getWx_account());
                                layWeixin.setEnabled(true);
                            }else {
                                weixin.setText("未绑定");
                                layWeixin.setEnabled(false);
                            }
                            if (!sheZhiModle.getData().getData().getWb_account().equals("")){
                                weibo.setText(sheZhiModle.getData().getData().getWb_account());
                                layWeibo.setEnabled(true);
                            }else {
                                weibo.setText("未绑定");
                                layWeibo.setEnabled(false);
                            }
                        }else if (sheZhiModle.getData().getError().equals("10000")){
                            showToast("登录失效，请重新登录！");
                            finish();
                            startActivity(new Intent(ZhanghaoshezhiActivity.this, LoginActivity.class));
                            MainActivity.token="";
                        }
                    }else {
                        // A null parse result only shows a toast, and the loader is then hidden
                        // below.
                        showToast("null");
                    }

                    // Only reached when parsing and filling succeed; an exception goes to the
                    // catch, which also hides the loader.
                    dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Runs on network errors or cancellation; the views keep whatever they showed
                // before.
                dismissLoading();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

    @OnClick({R.id.back, R.id.tuichudenglu, R.id.lay_touxiang, R.id.lay_yonhuming, R.id.lay_UID, R.id.lay_shoujihao, R.id.lay_yonxiang, R.id.lay_suozaidizhi,
            R.id.lay_xiangxidizhi, R.id.lay_jianjie, R.id.lay_xiugaimima, R.id.lay_QQ, R.id.lay_weixin, R.id.lay_weibo})
    public void onViewClicked(View view) {
        // lay_UID and lay_shoujihao are listed in the binding but have no case here, so clicking
        // them does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lay_touxiang:
                showPop();
                break;
            case R.id.lay_yonhuming:
                startActivity(new Intent(ZhanghaoshezhiActivity.this,YonHuMingActivity.class));
                break;
            case R.id.lay_yonxiang:

                // Until the first profile loads, this case and the others guarded by hasProfile do
                // nothing.
                if (!hasProfile()) break;
                // With no email the bind screen opens; otherwise the current address goes as extra
                // "email" to the other screen.
                if (sheZhiModle.getData().getData().getEmail().equals("")){
                    startActivity(new Intent(ZhanghaoshezhiActivity.this,YouXiangActivity.class));
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("email",sheZhiModle.getData().getData().getEmail());
                    intent.setClass(ZhanghaoshezhiActivity.this,NoYouXiangActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.lay_suozaidizhi:
                // The selection comes back through the onSelected listener set in trySetupData.
                mPicker.showCityPicker();
                break;
            case R.id.lay_xiangxidizhi:
                startActivity(new Intent(ZhanghaoshezhiActivity.this,YonXiangXiDiZhiActivity.class));
                break;
            case R.id.lay_jianjie:
                startActivity(new Intent(ZhanghaoshezhiActivity.this, YonJianJieActivity.class));
                break;
            case R.id.lay_xiugaimima:
                if (!hasProfile()) break;
                // This needs a bound phone. It passes the raw number as "tel" and the masked label
                // as "teltext", e.g. "13812345678" and "138****5678".
                if (!sheZhiModle.getData().getData().getTel().equals("")){
                    Intent intent2 = new Intent();
                    intent2.putExtra("tel",sheZhiModle.getData().getData().getTel());
                    intent2.putExtra("teltext",shoujihao.getText().toString());
                    intent2.setClass(ZhanghaoshezhiActivity.this,XiuGaiMiMaActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.lay_QQ:
                if (!hasProfile()) break;
                // The QQ, WeChat and Weibo rows all open the same screen, told apart by the extra
                // "type" ("qq", "wx", "wb"), with the account in "content".
                if (!sheZhiModle.getData().getData().getQq_account().equals("null")){
                    Intent intent1 = new Intent();
                    intent1.putExtra("type","qq");
                    intent1.putExtra("content",sheZhiModle.getData().getData().getQq_account());
                    intent1.setClass(ZhanghaoshezhiActivity.this,JieChuQQActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.lay_weixin:
                if (!hasProfile()) break;
                if (!sheZhiModle.getData().getData().getWx_account().equals("null")){
                    Intent intent2 = new Intent();
                    intent2.putExtra("type","wx");
                    intent2.putExtra("content",sheZhiModle.getData().getData().getWx_account());
                    intent2.setClass(ZhanghaoshezhiActivity.this,JieChuQQActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.lay_weibo:
                if (!hasProfile()) break;
                if (!sheZhiModle.getData().getData().getWb_account().equals("null")){
                    Intent intent3 = new Intent();
                    intent3.putExtra("type","wb");
                    intent3.putExtra("content",sheZhiModle.getData().getData().getWb_account());
                    intent3.setClass(ZhanghaoshezhiActivity.this,JieChuQQActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.tuichudenglu:
                // The saved password is cleared even before the profile has loaded, so the splash
                // does not log in again.
                FileUtils.saveToPre(ZhanghaoshezhiActivity.this,
                        hasProfile() ? sheZhiModle.getData().getData().getTel() : MainActivity.username, "");
                startActivity(new Intent(ZhanghaoshezhiActivity.this, LoginActivity.class));
                finish();
                // The token is cleared only when MainActivity.activity is set. Finishing that
                // activity as well leaves the login screen started above.
                if (MainActivity.activity!=null){
                    MainActivity.token = "";
                    MainActivity.activity.finish();
                }
                break;
        }
    }

    /**
     * True only when the whole chain sheZhiModle.getData().getData() is non-null, which every
     * click that reads profile fields depends on.
     */
    private boolean hasProfile() {
        return sheZhiModle != null && sheZhiModle.getData() != null
                && sheZhiModle.getData().getData() != null;
    }

    @Override
    protected void onRestart() {
        // Each return from a child screen or from the background fetches the profile again, which
        // refreshes every label.
        super.onRestart();
        getdatas();
    }

    public void showPop() {
        // The menu is inflated without a parent because the popup supplies its own window.
        View menuView = LayoutInflater.from(this).
                inflate(R.layout.alert_setphoto_menu_layout, null, false);

        TextView txtTitle = (TextView) menuView.findViewById(R.id.text_set_title);

        txtTitle.setText("设置头像");
        //拍照
        Button btnTakePhoto = (Button) menuView.findViewById(R.id.btn_take_photo);
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each option closes the popup before acting, so it does not sit over the
                // permission dialog, camera or gallery.
                mSetPhotoPop.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Inside this branch SDK_INT is at least 23, so the ternary always calls
                    // checkSelfPermission. Request code 256 matches the camera case in
                    // onRequestPermissionsResult.
                    int permissonCamera = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 ?
                            checkSelfPermission(Manifest.permission.CAMERA) : PackageManager.PERMISSION_DENIED;
                    if (permissonCamera != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 256);
                    } else {
                        requestTakePhoto();
                    }
                } else {
                    requestTakePhoto();
                }
            }
        });

        //从相册中选择
        Button btnCheckFromGallery = (Button) menuView.findViewById(R.id.btn_check_from_gallery);
        btnCheckFromGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mSetPhotoPop.dismiss();
                // 判断sdk版本是否 >= 23
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permisson = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 ?
                            checkSelfPermission(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            : PackageManager.PERMISSION_DENIED;
                    if (permisson != PackageManager.PERMISSION_GRANTED) {
                        // 如果没有写sd卡权限
                        L.e("VERSION1==", Build.VERSION.SDK_INT + "");
                        // Both storage permissions are asked for under 10002, and the gallery
                        // opens later only if both are granted.
                        requestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE}, 10002);
                    } else {
                        L.e("VERSION2==", Build.VERSION.SDK_INT + "");
                        requestGallery();
                    }
                } else {
                    L.e("VERSION2==", Build.VERSION.SDK_INT + "");
                    requestGallery();
                }
            }
        });
        //取消设置头像
        Button btCancel = (Button) menuView.findViewById(R.id.btn_cancel);
        btCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mSetPhotoPop.dismiss();
            }
        });

        // A background drawable together with focusable and outside-touchable lets a tap outside,
        // or the back key, close the popup. It is shown full width at the bottom of mMainView.
        mSetPhotoPop = new PopupWindow(this);
        mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());
        mSetPhotoPop.setFocusable(true);
        mSetPhotoPop.setTouchable(true);
        mSetPhotoPop.setOutsideTouchable(true);

        mSetPhotoPop.setContentView(menuView);
        mSetPhotoPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mSetPhotoPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mSetPhotoPop.showAtLocation(mMainView, Gravity.BOTTOM, 0, 0);
        mSetPhotoPop.update();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //同意打开相机权限后调用相机
        if (requestCode == 256 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestTakePhoto();
        } else if (requestCode == 10002 && grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            requestGallery();
        }
    }

    private void requestGallery() {
        // Below KitKat a chooser is shown for any image type; from KitKat on a direct pick is
        // limited to image/jpeg. Both report back under 10020.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 10020);
        } else {
            Intent intent = new Intent();
            //激活系统图库，选择一张图片
            intent.setType("image/jpeg");//选择图片
            intent.setAction(Intent.ACTION_PICK);
            //开启一个带有返回值的Activity
            startActivityForResult(intent, 10020);
        }
    }
    //调用照相机
    private void requestTakePhoto() {
        // The camera writes its image into tempFile, and the 10021 result then crops that same
        // file.
        Intent intents = new Intent("android.media.action.IMAGE_CAPTURE");
        intents.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(intents, 10021);
    }
    //裁剪功能
    private void startPhotoZoom(Uri uri) {
        // Asks for a 1:1 crop scaled to 300x300. Because return-data is true, the result comes
        // back as a Bitmap in the extra "data" under 10022, not as a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //裁剪图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        //发送数据
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, 10022);
    }
    /**
     * Field initializers run when the object is built, so tempFile is set before any method uses
     * it, even though it is declared below them. Its fixed name means each photo overwrites the
     * last one.
     */
    private  File tempFile = new File (Environment.getExternalStorageDirectory(), "header.jpg"); //存储拍照图片的文件

    @Override
    protected void onActivityResult( int requestCode,  int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }

                 com.lljjcoder.style.citythreelist.CityBean province = data.getParcelableExtra("province");
                com.lljjcoder.style.citythreelist.CityBean city = data.getParcelableExtra("city");
                com.lljjcoder.style.citythreelist.CityBean area = data.getParcelableExtra("area");

            }
        }else if (requestCode == 10021) {
            // 如果是调用相机拍照时
            if (resultCode == RESULT_OK && tempFile != null) {
                startPhotoZoom(Uri.fromFile(tempFile)); //开始对图片进行裁剪处理
            }
        }else if (requestCode == 10020) {
            // 如果是直接从相册获取
            if (resultCode == RESULT_OK&&data != null) {
                // FileUtils.getPath turns the picked Uri into a file path, which is wrapped back
                // into a file Uri for the crop step.
                File file = new File(FileUtils.getPath(this, data.getData()));
                startPhotoZoom(Uri.fromFile(file)); //开始对图片进行裁剪处理
            }
        }else if (requestCode == 10022) {
            if ( resultCode == RESULT_OK && data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The bitmap is kept in the photo field and also passed directly to the
                    // upload.
                    photo = (Bitmap) extras.get("data");
                    sendTouXiang(photo);
                }
            }
        }
    }
    /**
     * Holds the last cropped avatar; sendTouXiang works on the same bitmap through its parameter.
     */
    Bitmap photo;

    /**
     * Posts the chosen region with the token. On error "0" the label shows the names joined with
     * no separator, e.g. "四川省成都市温江区".
     */
    private void sendDiZhi(String province, String city, String area) {
        showLoading();
        Http.request().editArea(MainActivity.token, province, city, area).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                    if (modle!=null){
                        if (modle.getData().getError().equals("0")){
                            // province, city and area are captured from the method parameters, so
                            // the label matches exactly what was sent.
                            suozaidizhi.setText(province+city+area);
                            showToast("修改成功！");
                        }else if (modle.getData().getError().equals("10000")){
                            showToast("登录失效，请重新登录！");
                            finish();
                            startActivity(new Intent(ZhanghaoshezhiActivity.this, LoginActivity.class));
                            MainActivity.token="";
                        }
                    }else {
                        showToast("null");
                    }
                    dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
                showToast("修改失败！");
            }
        });
    }

    /**
     * Saves the bitmap to a file and uploads it as a multipart form together with the token. On
     * success the new avatar is shown locally without fetching the profile again.
     */
    private void sendTouXiang(Bitmap photo) {
        showLoading();
        File uploadfile = null;
        try {
            // If saving throws or returns null, the loader is hidden and a failure toast is shown
            // before any request is made.
            uploadfile = Utils.saveFile(photo,"/mnt/sdcard/pic","head.jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uploadfile == null) {
            dismissLoading();
            showToast("修改失败！");
            return;
        }

        // The form has a "token" part and a "file" part named after the saved file; parts() hands
        // the list of parts to editAvatar.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", MainActivity.token);

        RequestBody file_body = RequestBody.create(MediaType.parse("multipart/form-data"), uploadfile);
        builder.addFormDataPart("file", uploadfile.getName(), file_body);
        Http.request().editAvatar(builder.build().parts()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                    if (modle!=null){
                        if (modle.getData().getError().equals("0")){
                            showToast("修改成功！");
                            // photo here is the method parameter captured by the callback, so it
                            // shows the bitmap that was actually uploaded.
                            touxiang.setImageBitmap(photo);
                        }else if (modle.getData().getError().equals("10000")){
                            showToast("登录失效，请重新登录！");
                            finish();
                            startActivity(new Intent(ZhanghaoshezhiActivity.this, LoginActivity.class));
                            MainActivity.token="";
                        }
                    }else {
                        showToast("null");
                    }
                    dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Any network failure keeps the old avatar on screen and only reports failure.
                dismissLoading();
                showToast("修改失败！");
            }
        });
    }
}
