/*
 * Lets a logged-in user publish a titled set of images with tags. Three flow layouts hold the
 * screen: fladd shows the chosen tags plus an add button, fltj shows recommended tags fetched from
 * the server, and flimage shows the picked images plus a pick button. Chosen tag texts live in
 * allbq and picked image paths in pathListall, and each entry has a view inserted at the front of
 * its layout. Publishing happens in two steps: one multipart request uploads every image file,
 * then a second request sends the title, the comma-joined tags, the comma-joined server paths and
 * the token.
 */
package com.qualalix.ui.yixiangtuku;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.qualalix.ui.yixiangtuku.modle.TuiJianBiaoQianModle;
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

public class AddYiXiangTuKuActivity extends BaseActivity {


    @BindView(R.id.fl_add)
    FlowLayout fladd;
    @BindView(R.id.fl_tj)
    FlowLayout fltj;
    @BindView(R.id.fl_image)
    FlowLayout flimage;
    @BindView(R.id.title)
    EditText title;
    /**
     * Created in initfladd, so initfladd must run before the other init methods and before any
     * picker result arrives in onActivityResult.
     */
    private LayoutInflater mInflater;
    Dialog bianjidialog;

    /**
     * Local paths of picked images in pick order; each image tile's view tag holds its index in
     * this list.
     */
    List<String> pathListall = new ArrayList<>();

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_fabutupian;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // An empty MainActivity.token is treated as not logged in: the activity shows a toast and
        // calls finish.
        if (MainActivity.token.equals("")) {
            showToast("需要登录！");
            finish();
        }
        // Order matters: initfladd creates mInflater, which initflatj's callback and initflaimage
        // both use.
        initfladd();
        initflatj();
        initflaimage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10002 is the request code passed to ISNav.toListActivity, and the picker returns the
        // chosen paths in the "result" string list extra.
        if (requestCode == 10002 && resultCode == RESULT_OK && data != null) {
            List<String> photoFiles = data.getStringArrayListExtra("result");
            for (int i = 0; i < photoFiles.size(); i++) {
                L.e(photoFiles.get(i));
                RelativeLayout tab = ((RelativeLayout) mInflater.inflate(R.layout.tab_iamge, flimage, false));
                final RelativeLayout l=tab;
                ViewGroup.LayoutParams lp = tab.getLayoutParams();
                // Makes square tiles, three per row after taking 90 pixels off the screen width;
                // for example, widthPixels 1080 gives (1080 - 90) / 3 = 330.
                lp.height = (widthPixels - 90) / 3;
                lp.width = (widthPixels - 90) / 3;
                tab.setLayoutParams(lp);
                // The tag is the index this path will have once the batch is appended at the end
                // of the method; with 2 paths already held and 3 new picks, the tags are 2, 3 and
                // 4.
                tab.setTag(pathListall.size()+i);
                ImageView image = ((ImageView) tab.findViewById(R.id.image));
                Glide.with(this).load(photoFiles.get(i)).into(image);
                RelativeLayout delete = ((RelativeLayout) tab.findViewById(R.id.text));
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flimage.removeView(l);
                        // The int cast selects List.remove(int index) rather than remove(Object).
                        // The loop then retags the children: the newest tile is first in the
                        // layout and has the highest index. For example, with paths [a,b,c] and b
                        // removed, the list is [a,c] and the first two children c and a get tags 1
                        // and 0.
                        pathListall.remove((int) l.getTag());
                        for (int i = 0; i < pathListall.size(); i++) {
                            flimage.getChildAt(i).setTag(pathListall.size() - i - 1);
                            L.e(pathListall.get(i));
                        }
                    }
                });
                // Inserting at index 0 keeps the pick button last and puts the newest image first,
                // which the retagging in the delete handler relies on.
                flimage.addView(tab, 0);
            }

            // Appended only after the loop, so the tags above were computed from the old list
            // size.
            pathListall.addAll(photoFiles);

        }
    }

    /**
     * Adds the fixed pick-image tile. It is added without an index, so it starts as the only child
     * and every picked image is later inserted in front of it.
     */
    private void initflaimage() {
        RelativeLayout tab = ((RelativeLayout) mInflater.inflate(R.layout.tab_iamge_add, flimage, false));
        ViewGroup.LayoutParams lp = tab.getLayoutParams();
        lp.height = (widthPixels - 90) / 3;
        lp.width = (widthPixels - 90) / 3;
        tab.setLayoutParams(lp);
        ImageView image = ((ImageView) tab.findViewById(R.id.image));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registers Glide as the picker's image loader each time, right before the picker
                // opens.
                ISNav.getInstance().init(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, String path, ImageView imageView) {
                        Glide.with(context).load(path).into(imageView);
                    }
                });
                ISListConfig config = new ISListConfig.Builder()
                        // 是否多选
                        .multiSelect(true)
                        // 是否记住上次选中记录
                        .rememberSelected(false)
                        // “确定”和“取消”按钮的背景色
                        .btnBgColor(Color.GRAY)
                        // “确定”和“取消”按钮的文字颜色
                        .btnTextColor(Color.WHITE)
                        // 使用沉浸式状态栏
                        .statusBarColor(Color.parseColor("#3F51B5"))
                        // 返回图标ResId
                        .backResId(R.mipmap.back_btn_xhdpi)
                        .title("图片选择")
                        .titleColor(Color.WHITE)
                        .titleBgColor(Color.parseColor("#3F51B5"))
                        // 裁剪比例与输出尺寸
                        .cropSize(1, 1, 200, 200)
                        // 是否裁剪
                        .needCrop(true)
                        // 第一个是否显示相机
                        .needCamera(true)
                        // 最大选择图片数量
                        .maxNum(9)
                        .build();

                // 跳转到图片选择器
                ISNav.getInstance().toListActivity(AddYiXiangTuKuActivity.this, config, 10002);
            }
        });
        // The picker allows up to 9 images per launch, and its result comes back through
        // onActivityResult with code 10002.
        flimage.addView(tab);
    }

    private void initflatj() {
        // Loads the recommended tags asynchronously; Retrofit delivers this callback on the
        // Android main thread, so it can add views directly.
        Http.request().getRecommendTags().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any exception, including a null body or a parse failure, is caught and only
                    // printed, which leaves fltj empty. A request failure is ignored in the same
                    // way.
                    TuiJianBiaoQianModle bean = JSON.parseObject(response.body().string(), TuiJianBiaoQianModle.class);
                    if (bean != null) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            final LinearLayout tab = ((LinearLayout) mInflater.inflate(R.layout.tab_text4, fltj, false));
                            final TextView text = ((TextView) tab.findViewById(R.id.text));
                            text.setText(bean.getData().get(i));
                            text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    // Tapping a recommended tag adds it as a chosen tag. The cap
                                    // is 6 tags, and duplicates are rejected by exact text
                                    // comparison with allbq.
                                    if (allbq.size() >= 6) {
                                        showToast("最多只能6个标签~");
                                    } else {
                                        for (int j = 0; j < allbq.size(); j++) {
                                            if (text.getText().toString().equals(allbq.get(j))) {
                                                showToast("不能重复添加标签~");
                                                return;
                                            }
                                        }

                                        // Builds the same removable chip that addbq builds, and
                                        // with the same tag and index rules.
                                        final LinearLayout tab = ((LinearLayout) mInflater.inflate(R.layout.tab_text3, fladd, false));
                                        TextView text = ((TextView) tab.findViewById(R.id.text));
                                        final TextView delete = ((TextView) tab.findViewById(R.id.delete));
                                        text.setText(((TextView) v).getText().toString());
                                        final LinearLayout l=tab;
                                        // Before each add, tag equals allbq.size(), so the chip's
                                        // tag is the index its text gets when it is appended to
                                        // allbq below.
                                        tab.setTag(tag);
                                        tag++;
                                        delete.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                L.e(l.getTag() + "");
                                                fladd.removeView(l);
                                                // Removes by index, then decrements tag so it
                                                // matches allbq.size() again. It retags the first
                                                // allbq.size() children from the highest index down,
                                                // because the newest chip sits first; with [x,y,z]
                                                // and y removed, chips z and x become 1 and 0.
                                                allbq.remove((int) l.getTag());
                                                tag--;
                                                for (int i = 0; i < allbq.size(); i++) {
                                                    fladd.getChildAt(i).setTag(allbq.size() - i - 1);
                                                    L.e(allbq.get(i));
                                                    L.e(fladd.getChildAt(i).getTag() + "");
                                                }
                                            }
                                        });
                                        // Inserted at the front so the add button from initfladd
                                        // stays last.
                                        fladd.addView(tab, 0);
                                        allbq.add(((TextView) v).getText().toString());
                                    }
                                }
                            });
                            fltj.addView(tab);
                        }
                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }


    /**
     * Creates mInflater and adds the add-tag button, which is the first child of fladd; chips are
     * later inserted ahead of it.
     */
    private void initfladd() {
        mInflater = LayoutInflater.from(this);
        LinearLayout tab = ((LinearLayout) mInflater.inflate(R.layout.tab_text2, fladd, false));

        TextView text = ((TextView) tab.findViewById(R.id.text));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 6-tag cap is checked before the dialog opens; the recommended-tag path
                // checks the same cap on its own.
                if (allbq.size() >= 6) {
                    showToast("最多只能6个标签~");
                } else {
                    addbq();
                }
            }
        });

        fladd.addView(tab);
    }

    /**
     * Shows a dialog for typing a custom tag. Cancel just dismisses it, while Sure validates the
     * text and then adds a chip the same way the recommended-tag handler does.
     */
    private void addbq() {
        bianjidialog = new Dialog(this);
        View v1 = LayoutInflater.from(this).inflate(R.layout.dialog_addbq, null);
        bianjidialog.setContentView(v1);
        final EditText bq = ((EditText) v1.findViewById(R.id.editbq));
        TextView cencal = ((TextView) v1.findViewById(R.id.cencal));
        TextView sure = ((TextView) v1.findViewById(R.id.sure));
        cencal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bianjidialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input and duplicate text each show a toast and keep the dialog open; it is
                // dismissed only after a chip is added.
                if (!bq.getText().toString().equals("")) {
                    for (int j = 0; j < allbq.size(); j++) {
                        if (bq.getText().toString().equals(allbq.get(j))) {
                            showToast("不能重复添加标签~");
                            return;
                        }
                    }
                    final LinearLayout tab = ((LinearLayout) mInflater.inflate(R.layout.tab_text3, fladd, false));
                    TextView text = ((TextView) tab.findViewById(R.id.text));
                    final TextView delete = ((TextView) tab.findViewById(R.id.delete));
                    text.setText(bq.getText().toString());
                    final LinearLayout l=tab;
                    tab.setTag(tag);
                    tag++;
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            L.e(l.getTag() + "");
                            fladd.removeView(l);
                            allbq.remove((int) l.getTag());
                            tag--;
                            for (int i = 0; i < allbq.size(); i++) {
                                fladd.getChildAt(i).setTag(allbq.size() - i - 1);
                                L.e(allbq.get(i));
                                L.e(fladd.getChildAt(i).getTag() + "");
                            }
                        }
                    });
                    fladd.addView(tab, 0);
                    allbq.add(bq.getText().toString());
                    bianjidialog.dismiss();
                } else {
                    showToast("标签不能为空！");
                }
            }
        });
        bianjidialog.show();
    }

    /**
     * Texts of the chosen tags in the order they were added; the index of each entry is the view
     * tag of its chip in fladd.
     */
    List<String> allbq = new ArrayList<>();
    /**
     * Counter kept equal to allbq.size(): it is incremented on each add and decremented on each
     * delete.
     */
    int tag = 0;

    /**
     * Publishing checks, in this order, for a non-empty title, at least 2 tags and at least one
     * image, and shows a toast for the first check that fails.
     */
    @OnClick({R.id.back, R.id.fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fabu:
                if (!title.getText().toString().equals("")) {
                    if (allbq.size() >= 2) {
                        if (pathListall.size() == 0) {
                            showToast("请选择上传图片！");
                        } else {
                            upLoad();
                        }
                    } else {
                        showToast("标签至少2个！");
                    }
                } else {
                    showToast("请输入图片标题！");
                }
                break;
        }
    }

    /**
     * The loading indicator opened here is closed on every failure path, but on success it stays
     * open until upData's request finishes.
     */
    private void upLoad() {
        showLoading();
        ArrayList<String> mpicpathfile = (ArrayList<String>) pathListall;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < mpicpathfile.size(); i++) {
            File file = new File(mpicpathfile.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file[]", file.getName(), body);
        }
        Http.request().uploadPics(builder.build()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ImagePachModle bean = JSON.parseObject(response.body().string(), ImagePachModle.class);
                    if (bean != null) {
                        // Here the error field is compared as the number 0, unlike the string
                        // comparison in upData.
                        if (bean.getData().getError() == 0) {
                            upData(bean);
                        } else {
                            showToast("上传失败！");
                            dismissLoading();
                        }
                    } else {
                        showToast("null");
                        dismissLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("上传失败！");
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showToast("上传失败！");
                dismissLoading();
            }
        });
    }

    /**
     * Joins the server file paths and the tag texts into comma-separated strings by appending a
     * comma after each item and cutting off the last one; for example, paths p1 and p2 become
     * "p1,p2".
     */
    private void upData(ImagePachModle bean) {
        String imagepath = "";
        for (int i = 0; i < bean.getData().getFilePath().size(); i++) {
            imagepath += bean.getData().getFilePath().get(i).getFilePath() + ",";
        }
        imagepath = imagepath.substring(0, imagepath.length() - 1);
        String tag = "";
        for (int i = 0; i < allbq.size(); i++) {
            tag += allbq.get(i) + ",";
        }
        tag = tag.substring(0, tag.length() - 1);
        // Sends the title, the tags, the image paths and the token in the second request.
        Http.request().addPics(title.getText().toString(), tag, imagepath, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Dismissed first so the loading indicator closes on every parsed outcome,
                    // including a thrown exception.
                    dismissLoading();
                    StateModle bean = JSON.parseObject(response.body().string(), StateModle.class);
                    if (bean != null) {
                        // "0" finishes the activity, "10000" shows a toast and opens LoginActivity
                        // without finishing, and any other value shows an upload-failed toast.
                        if (bean.getData().getError().equals("0")) {
                            showToast("上传成功！");
                            finish();
                        }else if(bean.getData().getError().equals("10000")){
                            showToast("登录失效，请重新登录~");
                            startActivity(new Intent(AddYiXiangTuKuActivity.this, LoginActivity.class));
                        }else{
                            showToast("上传失败！");
                        }
                    } else {

                        showToast("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("上传失败！");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
                showToast("上传失败！");
            }
        });
    }

}
