/*
 * Collects the form's text fields and three images, then submits them in two network steps. A tap
 * on an image slot sets pictype and opens the picker with request code 10002. onActivityResult
 * then stores the chosen path in picqytb, picyyzz or picsfz according to pictype and previews it.
 * The next button runs upLoad, which checks the form and uploads the three files in one multipart
 * request; on success, upData sends the text fields, hanyeid and the three returned server paths
 * to checkindex. getdata loads the industry list into hangyeModle at setup, and showPop turns that
 * list into a wheel picker that fills hangye and hanyeid.
 */
package com.qualalix.ui.ruzhu.qiyeruzhu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.RigisterModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.ruzhu.HangyeModle;
import com.qualalix.ui.ruzhu.RuZhuShenQingActivity;
import com.qualalix.ui.yixiangtuku.modle.ImagePachModle;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QiYeRuZhuZhiLiaoActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lay)
    FrameLayout lay;
    @BindView(R.id.mingzi)
    EditText mingzi;
    @BindView(R.id.shenfenzhen)
    EditText shenfenzhen;
    @BindView(R.id.qqhao)
    EditText qqhao;
    @BindView(R.id.youxiang)
    EditText youxiang;
    @BindView(R.id.qiyemingchen)
    EditText qiyemingchen;
    @BindView(R.id.hangye)
    TextView hangye;
    @BindView(R.id.suoshuhangye)
    LinearLayout suoshuhangye;
    @BindView(R.id.jiesao)
    EditText jiesao;
    @BindView(R.id.addpic_qytb)
    ImageView addpicQytb;
    @BindView(R.id.chongxinshangchuan_qytb)
    TextView chongxinshangchuanQytb;
    @BindView(R.id.addpic_yyzz)
    ImageView addpicYyzz;
    @BindView(R.id.chongxinshangchuan_yyzz)
    TextView chongxinshangchuanYyzz;
    @BindView(R.id.addpic_sfz)
    ImageView addpicSfz;
    @BindView(R.id.chongxinshangchuan_sfz)
    TextView chongxinshangchuanSfz;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.mMainView)
    LinearLayout mMainView;
    /**
     * 企业图标本地图片路径
     */
    String picqytb = "";
    /**
     * Local path of the image for slot 2. It stays empty until a pick passes the size check, and
     * upLoad refuses to submit while it is empty.
     */
    String picyyzz = "";
    /**
     * Local path of the image for slot 3, with the same rule as the other two slots: empty means
     * missing.
     */
    String picsfz = "";
    /**
     * Links a picker launch to its result: 0 before any tap, then 1, 2 or 3 to send the next
     * returned path to picqytb, picyyzz or picsfz. It must be set before chosepic because the
     * result arrives later in onActivityResult; slot 1 alone also turns on cropping.
     */
    int pictype = 0;
    /**
     * Rebuilt on every submit in the fixed order picqytb, picyyzz, picsfz. upData reads the
     * uploaded paths back by index 0, 1, 2 and passes them in those same positions.
     */
    List<String> pathListall;
    PopupWindow mSetPhotoPop;
    /**
     * Null until getdata parses a response; showPop requests again while it or its data list is
     * null.
     */
    HangyeModle hangyeModle;
    /**
     * Titles shown in the wheel, parallel to listid, so one picker index selects both the label
     * and its id.
     */
    ArrayList<String> listdata;
    ArrayList<String> listid;
    /**
     * Id sent to checkindex. It stays empty until a wheel item is selected, and upLoad checks the
     * hangye text rather than this value.
     */
    String hanyeid="";

    @Override
    protected int getLayoutResources() {
        return R.layout.activit_qiyeruzhuzhiliao;
    }

    /**
     * The add and re-upload controls of a slot do the same thing: set pictype to that slot and
     * reopen the picker, so a new pick replaces the previous path.
     */
    @OnClick({R.id.back, R.id.addpic_qytb, R.id.chongxinshangchuan_qytb, R.id.addpic_yyzz, R.id.chongxinshangchuan_yyzz,
            R.id.addpic_sfz, R.id.chongxinshangchuan_sfz, R.id.next, R.id.suoshuhangye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.addpic_qytb:
                pictype = 1;
                chosepic();
                break;
            case R.id.chongxinshangchuan_qytb:
                pictype = 1;
                chosepic();
                break;
            case R.id.addpic_yyzz:
                pictype = 2;
                chosepic();
                break;
            case R.id.chongxinshangchuan_yyzz:
                pictype = 2;
                chosepic();
                break;
            case R.id.addpic_sfz:
                pictype = 3;
                chosepic();
                break;
            case R.id.chongxinshangchuan_sfz:
                pictype = 3;
                chosepic();
                break;
            case R.id.next:
                upLoad();
                break;
            case R.id.suoshuhangye:
                // Hides the soft keyboard first so it does not stay open over the popup anchored
                // to the bottom of the screen.
                KeyBoardCancle();
                showPop();
                break;
        }
    }

    /**
     * Requires mingzi, shenfenzhen, hangye, jiesao, qiyemingchen and all three image paths; qqhao
     * and youxiang may be empty. The checks compare with the empty string, so text made only of
     * spaces passes.
     */
    private void upLoad() {
        if (mingzi.getText().toString().equals("") || shenfenzhen.getText().toString().equals("") || hangye.getText().toString().equals("")
                || jiesao.getText().toString().equals("")
                || qiyemingchen.getText().toString().equals("") || picqytb.equals("") || picyyzz.equals("")
                || picsfz.equals("")) {
            showToast("资料不完整");
        } else {
            // The loading indicator stays up across both requests. It is dismissed here on
            // failure, or in the upData callback otherwise.
            showLoading();
            pathListall = new ArrayList<>();
            pathListall.add(picqytb);
            pathListall.add(picyyzz);
            pathListall.add(picsfz);
            ArrayList<String> pathsall = (ArrayList<String>) pathListall;
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < pathsall.size(); i++) {
                String path = pathsall.get(i);
                File file = new File(path);
                RequestBody requestBody2 = RequestBody.create(
                        MediaType.parse("image/*"), file);
                builder.addFormDataPart("file[]", file.getName(), requestBody2);
            }

            // 得到builder.build() 最终设置到Request中，发送请求
            Http.request().uploadPics(builder.build()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit leaves body() null for a non-2xx reply, so that case throws
                        // here and lands in the catch with the upload-failed toast.
                        ImagePachModle imagePachModle = JSON.parseObject(response.body().string(), ImagePachModle.class);
                        if (imagePachModle != null) {
                            // An error code of 0 means the upload succeeded; the chain continues
                            // into upData without dismissing the loading indicator.
                            if (imagePachModle.getData().getError() == 0) {
                                upData(imagePachModle);
                            } else {
                                showToast(imagePachModle.getData().getMessage());
                                dismissLoading();
                            }

                        } else {
                            // The toast text is the literal string null.
                            showToast("null");
                            dismissLoading();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("上传失败！");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dismissLoading();
                    showToast("网络连接失败，请稍后重试");
                }
            });
        }
    }

    private void upData(ImagePachModle imagePachModle) {
        // The second argument is the fixed string "2". The three paths are taken from
        // getFilePath() by index, so the reply must hold at least three entries in upload order;
        // otherwise get throws, and the catch in upLoad turns that into the upload-failed toast.
        Http.request().checkindex(MainActivity.token, "2", mingzi.getText().toString(), shenfenzhen.getText().toString(),
                qqhao.getText().toString(), youxiang.getText().toString(), qiyemingchen.getText().toString(), hanyeid,
                jiesao.getText().toString(), imagePachModle.getData().getFilePath().get(0).getFilePath(),
                imagePachModle.getData().getFilePath().get(1).getFilePath(),
                imagePachModle.getData().getFilePath().get(2).getFilePath())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Dismissed before parsing, so every branch, the catch included,
                            // leaves the indicator hidden.
                            dismissLoading();
                            RigisterModle checkindexModle = JSON.parseObject(response.body().string(), RigisterModle.class);
                            // This reply's error code is compared as a string, unlike the integer
                            // check on the upload reply.
                            if (checkindexModle.getData().getError().equals("0")) {
                                showToast("申请成功");
                                // Success closes the earlier screens of the flow through their
                                // static activity references, then this one.
                                // QiyeRuZhuXieYiActivity's reference is null-checked because that
                                // screen clears it in onDestroy.
                                RuZhuShenQingActivity.activity.finish();
                                if (QiyeRuZhuXieYiActivity.activity != null) {
                                    QiyeRuZhuXieYiActivity.activity.finish();
                                }
                                QiYeRuZhuYanzhenActivity.activity.finish();
                                finish();
                            }else if(checkindexModle.getData().getError().equals("10000")){
                                // Code 10000 opens LoginActivity and closes this form, discarding
                                // what was entered.
                                showToast("登录失效，请重新登录~");
                                startActivity(new Intent(QiYeRuZhuZhiLiaoActivity.this,LoginActivity.class));
                                finish();
                            }else {
                                // Any other code shows the server message and keeps the form open
                                // so it can be submitted again.
                                showToast(checkindexModle.getData().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("网络连接失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                        showToast("网络连接失败，请稍后重试");
                    }
                });
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Starts the industry request as soon as the screen is set up, so the list is usually
        // ready when showPop runs.
        getdata();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10002 is the request code chosepic passes to the picker, and the chosen paths come back
        // in the result string-list extra.
        if (requestCode == 10002 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (int i = 0; i < pathList.size(); i++) {
                File file = new File(pathList.get(0));
                L.e(file.length() + "-----------lengh");
                // The limit is 1024*1024*2 = 2,097,152 bytes. A 2,097,152-byte file is accepted;
                // one byte more is rejected with a toast and the method returns, leaving the
                // slot's previous path and preview unchanged.
                if (file.length() > 1024 * 1024 * 2) {
                    showToast("图片过大，请上传大小为2M以内的图片");
                    return;
                }
                // pictype from the last tap picks the slot: the path is stored, previewed with
                // Glide, and the re-upload label is shown. A pictype outside 1 to 3 stores
                // nothing.
                if (pictype == 1) {
                    picqytb = pathList.get(i);
                    Glide.with(this).load(pathList.get(i)).into(addpicQytb);
                    chongxinshangchuanQytb.setVisibility(View.VISIBLE);
                } else if (pictype == 2) {
                    picyyzz = pathList.get(i);
                    Glide.with(this).load(pathList.get(i)).into(addpicYyzz);
                    chongxinshangchuanYyzz.setVisibility(View.VISIBLE);
                } else if (pictype == 3) {
                    picsfz = pathList.get(i);
                    Glide.with(this).load(pathList.get(i)).into(addpicSfz);
                    chongxinshangchuanSfz.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Registers a Glide-backed loader for the picker's thumbnails on every call, then opens the
     * picker for a single image with a camera entry. Cropping to 200 by 200 at 1:1 applies only
     * when pictype is 1, and the result returns to onActivityResult under code 10002.
     */
    private void chosepic() {
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                .rememberSelected(false)
                // 按钮背景色
                .btnBgColor(Color.GRAY)
                // 按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#3F51B5"))
                .backResId(R.mipmap.back_btn_xhdpi)
                .title("图片选择")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                // 第一个是否显示相机
                .needCamera(true)
                .cropSize(1, 1, 200, 200)
                .needCrop(pictype == 1 ? true : false)
                // 最大选择图片数量
                .maxNum(1)
                .build();
        // 跳转到图片选择页
        ISNav.getInstance().toListActivity(this, config, 10002);
    }


    private void getdata() {
        showLoading();
        // Sends MainActivity.token. On a network failure hangyeModle keeps its old value, and
        // showPop will request again if it is still null.
        Http.request().getProfession(MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dismissLoading();
                    // Parse errors are only logged, leaving hangyeModle unchanged.
                    hangyeModle = JSON.parseObject(response.body().string(), HangyeModle.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
            }
        });
    }

    /**
     * 隐藏输入键盘
     */
    public void KeyBoardCancle() {
        //关闭软键盘
        View view = getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor view yet; in that case there is
        // no keyboard to hide.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 弹出框(选择行业)
     */
    public void showPop() {
        // The lists are rebuilt from hangyeModle on every open, so listener indexes always match the
        // items just shown.
        if (hangyeModle == null || hangyeModle.getData() == null) {
            // Without data, the first tap only starts another request and shows nothing, so the
            // user has to tap again once it returns.
            getdata();
            return;
        }
        // Inflated without a parent, so the popup's own width and height set below decide its
        // size.
        View view = LayoutInflater.from(QiYeRuZhuZhiLiaoActivity.this).inflate(R.layout.alert_yinghang_menu_layout, null);
        final LoopView loopView = (LoopView) view.findViewById(R.id.loop);
        listdata = new ArrayList<>();
        listid = new ArrayList<>();
        for (int i = 0; i < hangyeModle.getData().size(); i++) {
            listdata.add(hangyeModle.getData().get(i).getTitle());
            // Ids are stored as strings so hanyeid can be sent as text.
            listid.add(hangyeModle.getData().get(i).getId() + "");
        }
        //设置原始数据
        loopView.setItems(listdata);
        //不滚动循环
        loopView.setNotLoop();
        //设置中间条目的颜色、
        loopView.setCenterTextColor(getResources().getColor(R.color.tab_selected));
        //设置条目内容的间距
        loopView.setPadding(0, 20, 0, 20);
        //设置字体大小
        loopView.setTextSize(16);
        // Fires with the wheel index, which maps into the listdata and listid built just above for
        // this popup.
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hangye.setText(listdata.get(index));
                hanyeid=listid.get(index);
            }
        });
        //创建PopWindow
        mSetPhotoPop = new PopupWindow(QiYeRuZhuZhiLiaoActivity.this);
        //设置背景
        mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());
        //设置可以获取焦点，否则弹出菜单中的EditText是无法获取输入的
        mSetPhotoPop.setFocusable(true);
        //设置弹出框可触摸
        mSetPhotoPop.setTouchable(true);
        //点击外部关闭
        mSetPhotoPop.setOutsideTouchable(true);
        //设置contentView
        mSetPhotoPop.setContentView(view);
        mSetPhotoPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSetPhotoPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出和退出的动画
        mSetPhotoPop.setAnimationStyle(R.style.bottomStyle);
        // Anchored to mMainView at the bottom, spanning the full width and wrapping the wheel's
        // height.
        mSetPhotoPop.showAtLocation(mMainView, Gravity.BOTTOM, 0, 0);
        mSetPhotoPop.update();

    }
}
