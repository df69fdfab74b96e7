/*
 * Lets a signed-in user compose an article: two text fields, plus a RichEditor whose formatting
 * toolbar is shown only while the editor has focus. The picture button first checks the storage
 * permission, then opens a single-pick image selector. Its result is uploaded as a multipart form,
 * and the first path returned by the server is inserted into the editor. The next button checks
 * the biaoti text, then the wenzhangshuoming text, then the editor HTML, and stops at the first
 * one that fails. When all pass, it sets every img tag to full width with Jsoup and hands the
 * three values to FaBuNextWenZhangActivity as Intent extras.
 */
package com.qualalix.ui.wenzhang;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.wenzhang.richeditor.RichEditor;
import com.qualalix.ui.yixiangtuku.modle.ImagePachModle;
import com.scllxg.base.common.BaseActivity;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaBuWenZhangActivity extends BaseActivity {


    /**
     * Sent with the permission request and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PERMISSION = 18;
    /**
     * Set to the most recent instance in trySetupData.
     */
    public static Activity activity;
    /**
     * These fields are filled by ButterKnife view binding before trySetupData uses them.
     */
    @BindView(R.id.biaoti)
    EditText biaoti;
    @BindView(R.id.wenzhangshuoming)
    EditText wenzhangshuoming;
    @BindView(R.id.ts1)
    TextView ts1;
    @BindView(R.id.ts2)
    TextView ts2;
    @BindView(R.id.ts3)
    TextView ts3;
    @BindView(R.id.rich_editor)
    RichEditor richeditor;
    @BindView(R.id.set_lay)
    LinearLayout setLay;
    @BindView(R.id.imagec)
    ImageView imagec;
    @BindView(R.id.foot_lay)
    LinearLayout footlay;
    @BindView(R.id.pic_chose)
    RelativeLayout picChose;
    @BindView(R.id.text_chose)
    RelativeLayout textChose;
    /**
     * sR1 to sR3 are bold, italic and strike-through, sR4 to sR6 are alignments, and cR1 to cR7
     * are text colours, all handled in onViewClicked.
     */
    @BindView(R.id.s_r1)
    CheckBox sR1;
    @BindView(R.id.s_r2)
    CheckBox sR2;
    @BindView(R.id.s_r3)
    CheckBox sR3;
    @BindView(R.id.s_r4)
    RadioButton sR4;
    @BindView(R.id.s_r5)
    RadioButton sR5;
    @BindView(R.id.s_r6)
    RadioButton sR6;
    @BindView(R.id.c_r1)
    RadioButton cR1;
    @BindView(R.id.c_r2)
    RadioButton cR2;
    @BindView(R.id.c_r3)
    RadioButton cR3;
    @BindView(R.id.c_r4)
    RadioButton cR4;
    @BindView(R.id.c_r5)
    RadioButton cR5;
    @BindView(R.id.c_r6)
    RadioButton cR6;
    @BindView(R.id.c_r7)
    RadioButton cR7;
    @BindView(R.id.mainlayout)
    RelativeLayout mainlayout;
    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getLayoutResources() {
        return R.layout.activit_fabuwenzhang;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // finish() only schedules the close, so the editor setup below still runs for this
        // instance when the token is empty.
        if(MainActivity.token.equals("")){
            showToast("需要登录！");
            finish();
        }
        activity=this;
        //此方法设置点文件编辑区域的上下左右间距
        richeditor.setPadding(10, 10, 10, 10);
        //此方法设置点文件编辑区域的字体大小
        richeditor.setEditorFontSize(15);
        //此方法设置点文件编辑区域的提示词
        richeditor.setPlaceholder("正文...");//提示文字
        // footlay holds the formatting toolbar; it is shown while the editor has focus and hidden
        // as soon as focus leaves.
        richeditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    footlay.setVisibility(View.VISIBLE);
                }else{
                    footlay.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.back,R.id.pic_chose,R.id.text_chose,R.id.next})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                if(!biaoti.getText().toString().equals("")){
                    if(!wenzhangshuoming.getText().toString().equals("")){
                        // Only null is rejected here, so an editor HTML string that is present but
                        // empty still moves on.
                        if(richeditor.getHtml()!=null){
                            // Jsoup wraps a fragment in html, head and body, so s is a full
                            // document. For example, <p>a<img src=x></p> becomes a body holding
                            // <img src="x" style="width:100%">.
                            Document doc = Jsoup.parse(richeditor.getHtml());
                            Elements imgs=doc.getElementsByTag("img");
                            if(imgs.size()!=0){
                                for (Element img : imgs) {
                                    // attr replaces any existing style value outright, so inline
                                    // sizes set on an image are dropped.
                                    img.attr("style","width:100%");
                                }
                            }
                            String s=doc.toString();
                            Intent it = new Intent();
                            // The three values are passed under the keys biaoti, shuoming and
                            // context.
                            it.putExtra("biaoti", biaoti.getText().toString());
                            it.putExtra("shuoming", wenzhangshuoming.getText().toString());
                            it.putExtra("context", s);
                            it.setClass(this, FaBuNextWenZhangActivity.class);
                            startActivity(it);
                        }else{
                            showToast("文章内容不能为空！");
                        }
                    }else{
                        showToast("文章说明不能为空！");
                    }
                }else{
                    showToast("文章标题不能为空！");
                }
                break;
            case R.id.pic_chose:
                onAddImageClick(view);
                break;
            case R.id.text_chose:
                // Toggles the formatting panel setLay and swaps the imagec icon between its
                // selected and default drawables to match.
                if(setLay.getVisibility()==View.GONE){
                    setLay.setVisibility(View.VISIBLE);
                    imagec.setBackground(getResources().getDrawable(R.mipmap.text_btn_selected));
                }else{
                    setLay.setVisibility(View.GONE);
                    imagec.setBackground(getResources().getDrawable(R.mipmap.text_btn_dafault));
                }
                break;

        }
    }

    private void onAddImageClick(View view) {
        // When the permission is missing, the picker is not opened here; it resumes in
        // onRequestPermissionsResult once the permission is granted.
        if (ContextCompat.checkSelfPermission(FaBuWenZhangActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(FaBuWenZhangActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION);
        } else {
            startSelectImageIntent();
        }
    }

    private void startSelectImageIntent() {
        // Re-registers the Glide-based loader on every call; the picker uses it to draw its
        // thumbnails.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)//设置为多选true，否则为单选false
                .rememberSelected(false)//单选记住上次选中图片,以便第二次直接进入仍选中该图片，此参数在单选下才变化
                .btnBgColor(Color.GRAY)//设置头部按钮背景色
                .btnTextColor(Color.WHITE)//设置头部文字颜色
                .statusBarColor(Color.parseColor("#3F51B5"))
                .backResId(R.mipmap.back_btn_xhdpi)//返回按钮图片资源id
                .title("图片选择")
                .titleColor(Color.WHITE)//标题字体颜色
                .titleBgColor(Color.parseColor("#3F51B5"))//设置标题栏背景色
                .needCamera(true)//拍照选项是否需要
                .maxNum(9)//最多选择图片的数量
                .build();

        // The request code 10002 must match the check in onActivityResult, or the picked image is
        // ignored.
        ISNav.getInstance().toListActivity(FaBuWenZhangActivity.this, config, 10002);
    }

    /**
     * Divides by the screen density and adds 0.5 so the cast rounds to the nearest value for
     * non-negative input. For example, 31px at density 2.0 gives 15.5 + 0.5 = 16, while 30px gives
     * 15.5, which truncates to 15.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (REQUEST_CODE_PERMISSION == requestCode) {
            // A denied permission, or an empty result array, silently does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSelectImageIntent();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to the picker's request code with RESULT_OK and a non-null Intent;
        // cancelling the picker leaves the editor untouched.
        if (requestCode == 10002 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // The loading indicator is dismissed on every path of the callback below: success,
            // server error, null model, exception and network failure.
            showLoading();
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            for (int i = 0; i < pathList.size(); i++) {
                File file = new File(pathList.get(i));
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                // Each path becomes a form part named file[] with the file's own name as the
                // filename.
                multipartBodyBuilder.addFormDataPart("file[]", file.getName(), fileBody);
            }

            // enqueue runs the upload in the background; on Android, Retrofit delivers these
            // callbacks on the main thread, so the views can be touched here.
            Http.request()
                    .uploadPics(multipartBodyBuilder.build())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // A null body or unparsable JSON throws, and the catch below turns
                                // that into the failure toast.
                                ImagePachModle model = JSON.parseObject(response.body().string(), ImagePachModle.class);
                                if (model!=null){
                                    // An error value of 0 counts as success; only the first entry
                                    // of the returned path list is inserted, even if the server
                                    // sends more.
                                    if (model.getData().getError()==0){
                                        dismissLoading();
                                        showToast("插入成功！");
                                        richeditor.insertImage(model.getData().getFilePath().get(0).getFilePath(), "twitter");
                                    }else {
                                        showToast("插入失败！");
                                        dismissLoading();
                                    }

                                }else {
                                    showToast("null");
                                    dismissLoading();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("插入失败！");
                                dismissLoading();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            showToast("插入失败！");
                            dismissLoading();
                        }
                    });
        }
    }
    /**
     * Looks up the MediaStore id of the image stored at the given file path. For example, a
     * matching row with _ID 42 yields the external images media URI ending in 42.
     */
    private Uri getUri(String uriString) {

        if (uriString != null) {
            // Uri.decode undoes percent-escapes, so %20 in the path becomes a space before it is
            // compared with the DATA column.
            String path1 = Uri.decode(uriString);
            Log.d("tag", "path2 is " + path1);
            ContentResolver cr = this.getContentResolver();
            StringBuffer buff = new StringBuffer();
            // the path is passed as a selection argument, not concatenated into the query
            buff.append("(")
                    .append(MediaStore.Images.ImageColumns.DATA)
                    .append("=")
                    .append("?")
                    .append(")");
            Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[] { MediaStore.Images.ImageColumns._ID },
                    buff.toString(), new String[] { path1 }, null);
            int index = 0;
            // When several rows match, the loop keeps the id of the last one.
            for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
            }
            // An id of 0 is treated as "not found", so the method returns null, just as it does
            // for null input.
            if (index != 0) {
                Uri u = Uri.parse("content://media/external/images/media/"
                        + index);
                Log.d("tag", "uri_temp is " + u);
                if (u != null) {
                    return u;
                }
            }
        }
        return null;

    }
    /**
     * Turns a Uri into a filesystem path. With no scheme or a file scheme, it returns the Uri's
     * path; with a content scheme, it reads the DATA column of the first row; any other scheme
     * returns null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }

        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null,
                    null, null);
            if (null != cursor) {
                // An empty cursor, or a missing DATA column, leaves data null; the cursor is
                // closed in either case.
                if (cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    @OnClick({R.id.s_r1, R.id.s_r2, R.id.s_r3, R.id.s_r4, R.id.s_r5, R.id.s_r6, R.id.c_r1, R.id.c_r2, R.id.c_r3, R.id.c_r4, R.id.c_r5, R.id.c_r6, R.id.c_r7, R.id.ts1, R.id.ts2, R.id.ts3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.s_r1:
                richeditor.setBold();
                break;
            case R.id.s_r2:
                richeditor.setItalic();
                break;
            case R.id.s_r3:
                richeditor.setStrikeThrough();
                break;
            case R.id.s_r4:
                richeditor.setAlignLeft();
                break;
            case R.id.s_r5:
                richeditor.setAlignCenter();
                break;
            case R.id.s_r6:
                richeditor.setAlignRight();
                break;
            case R.id.c_r1:
                richeditor.setTextColor(getResources().getColor(R.color.color1));
                break;
            case R.id.c_r2:
                richeditor.setTextColor(getResources().getColor(R.color.color2));
                break;
            case R.id.c_r3:
                richeditor.setTextColor(getResources().getColor(R.color.color3));
                break;
            case R.id.c_r4:
                richeditor.setTextColor(getResources().getColor(R.color.color4));
                break;
            case R.id.c_r5:
                richeditor.setTextColor(getResources().getColor(R.color.color5));
                break;
            case R.id.c_r6:
                richeditor.setTextColor(getResources().getColor(R.color.color6));
                break;
            case R.id.c_r7:
                richeditor.setTextColor(getResources().getColor(R.color.color7));
                break;
            // Highlights the tapped size button with dabiao_s and resets the other two to
            // dabiao_d.
            case R.id.ts1:
                ts1.setTextColor(getResources().getColor(R.color.dabiao_s));
                ts2.setTextColor(getResources().getColor(R.color.dabiao_d));
                ts3.setTextColor(getResources().getColor(R.color.dabiao_d));
                richeditor.setHeading(1);
                break;
            case R.id.ts2:
                ts1.setTextColor(getResources().getColor(R.color.dabiao_d));
                ts2.setTextColor(getResources().getColor(R.color.dabiao_s));
                ts3.setTextColor(getResources().getColor(R.color.dabiao_d));
                richeditor.setHeading(2);
                break;
            case R.id.ts3:
                ts1.setTextColor(getResources().getColor(R.color.dabiao_d));
                ts2.setTextColor(getResources().getColor(R.color.dabiao_d));
                ts3.setTextColor(getResources().getColor(R.color.dabiao_s));
                // Unlike ts1 and ts2, ts3 sets no heading; it only applies font size 15, the same
                // value trySetupData uses as the default.
                richeditor.setEditorFontSize(15);
                break;
        }
    }
}
