/*
 * Collects a feedback text of 1 to 200 characters plus optional images and submits it to the
 * server. Each picked image path is added to pathListall, and a square cell for it is inserted at
 * the front of the FlowLayout, ahead of the add-image cell that initflaimage appends once. When
 * the user submits with no images, the text goes straight to upData with an empty path. Otherwise
 * upLoad first posts the files as one multipart form and passes the server's paths, joined by
 * commas, to upData. The loading indicator shown by upLoad is dismissed by whichever callback ends
 * that chain.
 */
package com.qualalix.ui.personal.yijianfankui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.qualalix.ui.yixiangtuku.modle.ImagePachModle;
import com.qualalix.viewutils.FlowLayout;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;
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

public class YiJianFanKuiActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.zishu)
    TextView zishu;
    @BindView(R.id.fl_image)
    FlowLayout flimage;
    @BindView(R.id.queding)
    TextView queding;
    @BindView(R.id.shuru)
    EditText shuru;
    /**
     * Set in trySetupData before initflaimage runs; onActivityResult also inflates its image cells
     * with it.
     */
    private LayoutInflater mInflater;
    /**
     * Holds the most recent delete confirmation; it is reassigned on each tap, so the cancel and
     * confirm handlers close the dialog that is currently showing.
     */
    Dialog deletdialog;
    /**
     * Local paths of the picked images, in the order they were added; its size decides when the
     * add cell is hidden (six) or shown again (five).
     */
    List<String> pathListall = new ArrayList<>();

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_yijianfankui;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // The inflater has to exist before initflaimage, which inflates the add cell with it.
        mInflater = LayoutInflater.from(this);
        initflaimage();
        shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against the limit, for example "(12/200)".
                zishu.setText("(" + shuru.getText().toString().length() + "/200)");
                // Submit is enabled only for lengths 1 through 200, so 0 or 201 characters disable
                // it; onViewClicked still checks separately for empty text.
                if (shuru.getText().toString().length() < 1 || shuru.getText().toString().length() > 200) {
                    queding.setEnabled(false);
                } else {
                    queding.setEnabled(true);
                }
            }
        });
    }


    /**
     * Builds the add-image cell and appends it as the last child of flimage; because picked image
     * cells are always inserted at index 0, this cell stays last, at child index
     * pathListall.size().
     */
    private void initflaimage() {
        final RelativeLayout addImageCell = (RelativeLayout) mInflater.inflate(R.layout.tab_iamge_add, flimage, false);
        ViewGroup.LayoutParams cellLayoutParams = addImageCell.getLayoutParams();
        // Sizes the cell as a square fitting three per row, with 90 px of the width left over; for
        // example, widthPixels 1080 gives (1080 - 90) / 3 = 330 px.
        cellLayoutParams.height = (widthPixels - 90) / 3;
        cellLayoutParams.width = (widthPixels - 90) / 3;
        addImageCell.setLayoutParams(cellLayoutParams);
        ImageView image = (ImageView) addImageCell.findViewById(R.id.image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker's image loader is registered again on every tap before the picker
                // opens, and it shows thumbnails through Glide.
                ISNav.getInstance().init(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, String path, ImageView imageView) {
                        Glide.with(context).load(path).into(imageView);
                    }
                });
                // Single selection with the camera offered and no cropping, so each pick returns
                // at most the images the picker allows in single mode.
                ISListConfig config = new ISListConfig.Builder()
                        // 是否多选
                        .multiSelect(false)
                        // 是否记住上次选中记录
                        .rememberSelected(false)
                        // “确定”和“取消”按钮的背景色
                        .btnBgColor(Color.GRAY)
                        // “确定”和“取消”按钮的字体色
                        .btnTextColor(Color.WHITE)
                        // 状态栏颜色
                        .statusBarColor(Color.parseColor("#3F51B5"))
                        // 返回图标ResId
                        .backResId(R.mipmap.back_btn_xhdpi)
                        // 标题
                        .title("图片选择")
                        // 标题字体颜色
                        .titleColor(Color.WHITE)
                        // TitleBar背景色
                        .titleBgColor(Color.parseColor("#3F51B5"))
                        // 裁剪设置
                        .cropSize(1, 1, 200, 200)
                        .needCrop(false)
                        // 是否显示相机
                        .needCamera(true)
                        // 最大选择图片数量
                        .maxNum(6)
                        .build();

// 跳转到图片选择器
                ISNav.getInstance().toListActivity(YiJianFanKuiActivity.this, config, 10002);
            }
        });
        // The request code 10002 passed to the picker is the one that onActivityResult matches.
        flimage.addView(addImageCell);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to an accepted result from the picker request that carries an intent.
        if (requestCode == 10002 && resultCode == RESULT_OK && null != data) {
            // The picker returns the chosen local paths under the "result" extra.
            List<String> pathList = data.getStringArrayListExtra("result");
            for (int i = 0; i < pathList.size(); i++) {
                L.e(pathList.get(i));
                final RelativeLayout imageCell = (RelativeLayout) mInflater.inflate(R.layout.tab_iamge, flimage, false);
                ViewGroup.LayoutParams cellLayoutParams = imageCell.getLayoutParams();
                cellLayoutParams.height = (widthPixels - 90) / 3;
                cellLayoutParams.width = (widthPixels - 90) / 3;
                imageCell.setLayoutParams(cellLayoutParams);
                // The tag is the index this path will have in pathListall after the addAll below;
                // for example, with 2 paths already stored and one new pick, the tag is 2.
                imageCell.setTag(pathListall.size()+i);
                ImageView image = (ImageView) imageCell.findViewById(R.id.image);
                Glide.with(this).load(pathList.get(i)).into(image);
                RelativeLayout text = (RelativeLayout) imageCell.findViewById(R.id.text);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deletdialog = new Dialog(YiJianFanKuiActivity.this);
                        View contentview = LayoutInflater.from(YiJianFanKuiActivity.this).inflate(R.layout.dialog_quxiaoshouchang, null);
                        deletdialog.setContentView(contentview);
                        TextView title = (TextView) contentview.findViewById(R.id.title);
                        title.setText("是否确定删除该图片");
                        deletdialog.show();
                        TextView quxioa = (TextView) contentview.findViewById(R.id.quxiao);
                        TextView queding = (TextView) contentview.findViewById(R.id.queding);
                        quxioa.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deletdialog.dismiss();
                            }
                        });
                        queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                flimage.removeView(imageCell);
                                // Casting to int makes List.remove take an index rather than
                                // remove(Object).
                                pathListall.remove((int) imageCell.getTag());
                                for (int i1 = 0; i1 < pathListall.size(); i1++) {
                                    // Renumbers the remaining image cells from the front: child 0,
                                    // the newest, gets size - 1. For example, with 3 paths left
                                    // the tags become 2, 1, 0.
                                    flimage.getChildAt(i1).setTag(pathListall.size()-i1-1);
                                    L.e(pathListall.get(i1));
                                }
                                // When a deletion drops the count from six to five, the add cell,
                                // which is now child 5, is shown again.
                                if (pathListall.size() == 5) {
                                    flimage.getChildAt(5).setVisibility(View.VISIBLE);
                                }
                                deletdialog.dismiss();
                            }
                        });
                    }
                });
                // Inserting at index 0 keeps the add cell last and shows newer images first.
                flimage.addView(imageCell, 0);
            }
            // The paths are appended only after the loop, so the tags above were computed from the
            // old size.
            pathListall.addAll(pathList);
            // With six images the add cell sits at child index 6 and is hidden.
            if (pathListall.size() == 6) {
                flimage.getChildAt(6).setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.back, R.id.queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.queding:
                // Empty text shows a prompt instead of submitting.
                if (!shuru.getText().toString().equals("")) {
                    // With no images the upload step is skipped and an empty path string is sent.
                    if (pathListall.size() == 0) {
                        upData("");
                    } else {
                        upLoad();
                    }
                } else {
                    showToast("请输入你的意见！");
                }
                break;
        }
    }

    private void upLoad() {
        // The loading indicator stays up until a failure branch here or the upData callback
        // dismisses it.
        showLoading();
        ArrayList<String> pathList;
        pathList = (ArrayList<String>) pathListall;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < pathList.size(); i++) {
            File file = new File(pathList.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file[]", file.getName(), body);
        }
        Http.request().uploadPics(builder.build()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A parsed response whose data error is 0 counts as a successful upload;
                    // anything else ends in the failure toast.
                    ImagePachModle modle = JSON.parseObject(response.body().string(), ImagePachModle.class);
                    if (modle != null) {
                        if (modle.getData().getError() == 0) {
                            String resut = "";
                            // Joins the returned server paths with commas and drops the trailing
                            // comma; for example, "a.jpg," plus "b.jpg," becomes "a.jpg,b.jpg".
                            for (int i = 0; i < modle.getData().getFilePath().size(); i++) {
                                resut = resut + modle.getData().getFilePath().get(i).getFilePath() + ",";
                            }
                            upData(resut.substring(0, resut.length() - 1));

                        } else {
                            showToast("上传失败！");
                            dismissLoading();
                        }
                    } else {
                        showToast("上传失败！");
                        dismissLoading();
                    }
                } catch (Exception e) {
                    // A body-read or parse exception, such as one from a missing body or missing
                    // data, also ends in the failure toast and dismisses loading.
                    e.printStackTrace();
                    showToast("上传失败！");
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // A network failure during upload stops the chain, and upData is not called.
                showToast("上传失败！");
                dismissLoading();
            }
        });
    }

    private void upData(String path) {
        // Sends the feedback text, the session token from MainActivity, the constant "4" and the
        // comma-joined server paths, which are empty when there are no images.
        Http.request().userFeedbacks(shuru.getText().toString(), MainActivity.token, "4", path).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Loading is dismissed before parsing, so any response closes the indicator.
                    dismissLoading();
                    StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                    if (modle != null) {
                        // The error code is compared as a string. "0" finishes the screen, "10000"
                        // clears the token and opens login, and any other code leaves the screen
                        // open with no message.
                        if (modle.getData().getError().equals("0")) {
                            showToast("提交成功！");
                            finish();
                        } else if (modle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            startActivity(new Intent(YiJianFanKuiActivity.this, LoginActivity.class));
                            MainActivity.token = "";
                        }
                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    // Exceptions here are only printed, and no toast is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // A network failure shows a toast and keeps the screen open so the user can retry.
                showToast("提交失败！");
                dismissLoading();
            }
        });
    }
}
