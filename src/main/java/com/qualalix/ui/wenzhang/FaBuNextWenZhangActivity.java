/*
 * Second step of publishing an article: it loads type, column and recommended-tag data from the
 * server, lets the user pick a type and a column from bottom wheel popups, collect two to six tags
 * and choose a cropped cover image, then submits everything. trySetupData starts the three list
 * requests and builds the tag area. Tags live twice, as text in allbq and as views in fladd, and
 * both must stay aligned by index through the view tags. Submitting is two chained requests:
 * upLoad sends the cover file, and only a successful upload reaches upData, which maps the chosen
 * names to ids and posts the article along with title, description and body taken from the
 * launching intent.
 */
package com.qualalix.ui.wenzhang;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.wenzhang.model.WenzhanglanmuModle;
import com.qualalix.ui.wenzhang.model.WenzhangleixinModle;
import com.qualalix.ui.wenzhang.model.WhenZhangBiaoQianModle;
import com.qualalix.ui.yixiangtuku.modle.ImagePachModle;
import com.qualalix.viewutils.FlowLayout;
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

public class FaBuNextWenZhangActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife from the layout; leixingChose and lanmuChose hold placeholder
     * text until a choice is made, and onViewClicked compares against that text to decide whether
     * a choice exists.
     */
    @BindView(R.id.leixing_chose)
    TextView leixingChose;
    @BindView(R.id.leixinglay)
    LinearLayout leixinglay;
    @BindView(R.id.lanmu_chose)
    TextView lanmuChose;
    @BindView(R.id.lanmulay)
    LinearLayout lanmulay;
    @BindView(R.id.fl_add)
    FlowLayout fladd;
    @BindView(R.id.fl_tj)
    FlowLayout fltj;
    @BindView(R.id.mMainView)
    LinearLayout mMainView;
    @BindView(R.id.pic)
    ImageView pic;
    /**
     * Texts of the chosen tags in the order they were added. New tag views go in at index 0 of
     * fladd, so the view order is the reverse of this list, with the add button last.
     */
    List<String> allbq = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Next view tag to hand out; it equals the number of tags, so a new tag view's tag is its
     * index in allbq.
     */
    int tag = 0;

    @Override
    protected int getLayoutResources() {

        // Layout inflated by BaseActivity for this screen.
        return R.layout.activit_fabunextwenzhang;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // All three list requests are enqueued, and their callbacks fill the name and id lists
        // used by the popups and by upData.
        initlanmu();
        initleixing();
        // initfladd sets mInflater, which initflatj's response handler needs when it inflates tag
        // views.
        initfladd();
        initflatj();

    }

    private void initflatj() {

        // Each recommended tag becomes a tappable view in fltj. Tapping one adds a copy to the
        // chosen tags in fladd, subject to the same limits as a custom tag.
        Http.request().getRecommendTags("24").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    WhenZhangBiaoQianModle fabuWsbq = JSON.parseObject(response.body().string(), WhenZhangBiaoQianModle.class);
                    if (null != fabuWsbq) {
                        for (int i = 0; i < fabuWsbq.getData().size(); i++) {
                            final LinearLayout l = (LinearLayout) mInflater.inflate(R.layout.tab_text4, fltj, false);
                            final TextView tv = (TextView) l.findViewById(R.id.text);
                            tv.setText(fabuWsbq.getData().get(i).getName());
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Caps chosen tags at six; the toast reads "at most 6 tags".
                                    if (allbq.size() >= 6) {
                                        showToast("最多只能6个标签~");
                                    } else {
                                        // Exact-text duplicate check against the chosen tags; a
                                        // match shows "cannot add a tag twice" and adds nothing.
                                        for (int i = 0; i < allbq.size(); i++) {
                                            if (tv.getText().toString().equals(allbq.get(i))) {
                                                showToast("不能重复添加标签~");
                                                return;
                                            }
                                        }
                                        final LinearLayout l = (LinearLayout) mInflater.inflate(R.layout.tab_text3, fladd, false);
                                        TextView tv = (TextView) l.findViewById(R.id.text);
                                        TextView delete = (TextView) l.findViewById(R.id.delete);
                                        tv.setText(((TextView) v).getText().toString());
                                        // The view's tag is the index its text will have in allbq
                                        // after the add below.
                                        l.setTag(tag);
                                        tag++;
                                        delete.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                L.e(l.getTag() + "");
                                                fladd.removeView(l);
                                                // Removes the text at the index stored in the view's
                                                // tag; the cast to int selects List.remove(int
                                                // index), not remove(Object).
                                                allbq.remove((int) l.getTag());
                                                tag--;
                                                // Retags the remaining tag views. Because fladd
                                                // holds them newest first, child i gets allbq.size()
                                                // - i - 1. Example: add A, B, C, giving children
                                                // C(2), B(1), A(0); deleting B leaves allbq [A, C],
                                                // and the loop tags C as 1 and A as 0, matching
                                                // their list indices again.
                                                for (int i = 0; i < allbq.size(); i++) {
                                                    fladd.getChildAt(i).setTag(allbq.size() - i - 1);
                                                    L.e(allbq.get(i));
                                                    L.e(fladd.getChildAt(i).getTag() + "");
                                                }
                                            }
                                        });
                                        // Inserting at index 0 keeps the add button at the end of
                                        // the flow layout.
                                        fladd.addView(l, 0);
                                        allbq.add(((TextView) v).getText().toString());

                                    }
                                }
                            });
                            fltj.addView(l);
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

    private void initleixing() {
        // Fills list with type names and listfid with their ids as strings, kept parallel by index
        // so upData can turn the chosen name back into an id.
        Http.request().categoryList("24").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    WenzhangleixinModle wenzhangleixinModle = JSON.parseObject(response.body().string(), WenzhangleixinModle.class);
                    if (null != wenzhangleixinModle) {
                        if (wenzhangleixinModle.getData().size() > 0) {
                            for (int i = 0; i < wenzhangleixinModle.getData().size(); i++) {
                                list.add(wenzhangleixinModle.getData().get(i).getName());
                                listfid.add(wenzhangleixinModle.getData().get(i).getId() + "");
                            }
                        } else {
                            // With no types returned, the whole type row is hidden.
                            leixinglay.setVisibility(View.GONE);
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

    private void initlanmu() {
        // The loading indicator shown here is dismissed at the start of the response handler or in
        // onFailure.
        showLoading();
        // Unlike the other two list calls, this one sends the login token.
        Http.request().columnNav(MainActivity.token, "24").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dismissLoading();
                    WenzhanglanmuModle wenzhanglanmuModle = JSON.parseObject(response.body().string(), WenzhanglanmuModle.class);
                    if (null != wenzhanglanmuModle) {
                        // Error code "10000" is handled as an expired login: the toast asks the
                        // user to log in again and LoginActivity is opened, and no columns are
                        // loaded.
                        if (wenzhanglanmuModle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录~");
                            startActivity(new Intent(FaBuNextWenZhangActivity.this, LoginActivity.class));
                            return;
                        }
                        // Column names and ids go into listlanmu and listlanmuid, parallel by
                        // index like the type lists; an empty result hides the column row.
                        if (wenzhanglanmuModle.getData().getData().size() > 0) {
                            for (int i = 0; i < wenzhanglanmuModle.getData().getData().size(); i++) {
                                listlanmu.add(wenzhanglanmuModle.getData().getData().get(i).getName());
                                listlanmuid.add(wenzhanglanmuModle.getData().getData().get(i).getId() + "");
                            }
                        } else {
                            lanmulay.setVisibility(View.GONE);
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
                dismissLoading();
                showToast("栏目加载失败！");
            }
        });

    }

    private void initfladd() {
        //留出第一个标签的位置
        mInflater = LayoutInflater.from(FaBuNextWenZhangActivity.this);
        // The first child of fladd is the add-tag button. Every later tag is inserted before it,
        // so it always stays last.
        LinearLayout l = (LinearLayout) mInflater.inflate(R.layout.tab_text2, fladd, false);
        TextView tv = (TextView) l.findViewById(R.id.text);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same six-tag limit as for recommended tags is checked before the input
                // dialog opens.
                if (allbq.size() >= 6) {
                    showToast("最多只能6个标签~");
                } else {
                    addbq();
                }
            }
        });
        fladd.addView(l);
    }

    private void addbq() {
        // A new dialog is built on every tap and stored in bianjidialog so both buttons can
        // dismiss it.
        bianjidialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_addbq, null);
        bianjidialog.setContentView(view);
        EditText bq = (EditText) view.findViewById(R.id.editbq);
        TextView cencal = (TextView) view.findViewById(R.id.cencal);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        cencal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bianjidialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is rejected with "tag cannot be empty"; other text is checked for
                // duplicates and then added exactly like a recommended tag.
                if (!bq.getText().toString().equals("")) {
                    for (int i = 0; i < allbq.size(); i++) {
                        if (bq.getText().toString().equals(allbq.get(i))) {
                            showToast("不能重复添加标签~");
                            return;
                        }
                    }
                    final LinearLayout l = (LinearLayout) mInflater.inflate(R.layout.tab_text3, fladd, false);
                    TextView tv = (TextView) l.findViewById(R.id.text);
                    TextView delete = (TextView) l.findViewById(R.id.delete);
                    tv.setText(bq.getText().toString());
                    // Same indexing scheme as the recommended-tag path: the view's tag equals the
                    // new text's index in allbq.
                    l.setTag(tag);
                    tag++;
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            L.e(l.getTag() + "");
                            fladd.removeView(l);
                            allbq.remove((int) l.getTag());
                            tag--;
                            // Same reversed retagging as in initflatj, keeping each view's tag
                            // equal to its text's index in allbq.
                            for (int i = 0; i < allbq.size(); i++) {
                                fladd.getChildAt(i).setTag(allbq.size() - i - 1);
                                L.e(allbq.get(i));
                                L.e(fladd.getChildAt(i).getTag() + "");
                            }
                        }
                    });
                    fladd.addView(l, 0);
                    allbq.add(bq.getText().toString());
                    // The dialog closes only after a tag was added; on a duplicate it stays open
                    // so the text can be edited.
                    bianjidialog.dismiss();
                } else {
                    showToast("标签不能为空！");
                }
            }
        });
        bianjidialog.show();

    }

    Dialog bianjidialog;
    PopupWindow mSetPhotoPop;
    /**
     * list/listfid and listlanmu/listlanmuid are parallel name and id lists filled by the network
     * callbacks. fid and lanmu receive the resolved ids at submit time.
     */
    ArrayList<String> list = new ArrayList<>();
    ArrayList<String> listfid = new ArrayList<>();
    String fid = "";
    ArrayList<String> listlanmu = new ArrayList<>();
    ArrayList<String> listlanmuid = new ArrayList<>();
    String lanmu = "";

    /**
     * Shows the type wheel in a bottom popup. Selecting an item only writes the name into
     * leixingChose; the id is looked up later in upData.
     */
    public void showPop() {
        View view = LayoutInflater.from(FaBuNextWenZhangActivity.this).inflate(R.layout.alert_yinghang_menu_layout, null);
        LoopView loopView = (LoopView) view.findViewById(R.id.loop);
        // Wheels with fewer than three items are set not to loop.
        if (list.size() < 3) {
            loopView.setNotLoop();
        }
        loopView.setItems(list);
        loopView.setCenterTextColor(getResources().getColor(R.color.tab_selected));
        loopView.setPadding(0, 20, 0, 20);
        loopView.setTextSize(16);
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                leixingChose.setText(list.get(index));
            }
        });
        mSetPhotoPop = new PopupWindow(FaBuNextWenZhangActivity.this);
        // A background drawable is set because PopupWindow needs one for outside touches to
        // dismiss it on older platform versions.
        mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());
        mSetPhotoPop.setFocusable(true);
        mSetPhotoPop.setTouchable(true);
        mSetPhotoPop.setOutsideTouchable(true);
        mSetPhotoPop.setContentView(view);
        mSetPhotoPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSetPhotoPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mSetPhotoPop.setAnimationStyle(R.style.bottomStyle);
        // Anchored to mMainView at the bottom, full width, with the slide style from bottomStyle.
        mSetPhotoPop.showAtLocation(mMainView, Gravity.BOTTOM, 0, 0);
        mSetPhotoPop.update();
    }

    PopupWindow mSetPhotoPoplanmu;

    /**
     * Column picker, built the same way as showPop but backed by listlanmu and writing into
     * lanmuChose.
     */
    public void showPoplanmu() {
        View view = LayoutInflater.from(FaBuNextWenZhangActivity.this).inflate(R.layout.alert_yinghang_menu_layout, null);
        LoopView loopView = (LoopView) view.findViewById(R.id.loop);
        if (listlanmu.size() < 3) {
            loopView.setNotLoop();
        }
        loopView.setItems(listlanmu);
        loopView.setCenterTextColor(getResources().getColor(R.color.tab_selected));
        loopView.setPadding(0, 20, 0, 20);
        loopView.setTextSize(16);
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                lanmuChose.setText(listlanmu.get(index));
            }
        });
        mSetPhotoPoplanmu = new PopupWindow(FaBuNextWenZhangActivity.this);
        mSetPhotoPoplanmu.setBackgroundDrawable(new BitmapDrawable());
        mSetPhotoPoplanmu.setFocusable(true);
        mSetPhotoPoplanmu.setTouchable(true);
        mSetPhotoPoplanmu.setOutsideTouchable(true);
        mSetPhotoPoplanmu.setContentView(view);
        mSetPhotoPoplanmu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSetPhotoPoplanmu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mSetPhotoPoplanmu.setAnimationStyle(R.style.bottomStyle);
        mSetPhotoPoplanmu.showAtLocation(mMainView, Gravity.BOTTOM, 0, 0);
        mSetPhotoPoplanmu.update();
    }

    /**
     * One ButterKnife handler for back, submit, the cover picker and both type and column
     * choosers.
     */
    @OnClick({R.id.back, R.id.next, R.id.pic, R.id.leixing_chose, R.id.lanmu_chose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.leixing_chose:
                showPop();
                break;
            case R.id.pic:
                chosePic();
                break;
            case R.id.lanmu_chose:
                showPoplanmu();
                break;
            case R.id.next:
                // Submit checks run in order: type chosen, column chosen, at least two tags, cover
                // chosen. Together with the six-tag cap, a submitted article has two to six tags.
                if (leixingChose.getText().toString().equals("请选择类型")) {
                    showToast("请选择类型！");
                    return;
                }
                if (lanmuChose.getText().toString().equals("请选择栏目")) {
                    showToast("请选择栏目！");
                    return;
                }
                if (allbq.size() >= 2) {
                    if (fengmian.equals("")) {
                        showToast("请选择上传图片！");
                    } else {
                        upLoad();
                    }
                } else {
                    showToast("标签至少2个！");
                }
                break;
        }
    }

    /**
     * Local file path of the chosen cover. It stays empty until onActivityResult stores a picked
     * image, and submit requires it to be non-empty.
     */
    String fengmian = "";

    private void upLoad() {
        showLoading();
        ArrayList<String> imagePaths = new ArrayList<>();
        imagePaths.add(fengmian);
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < imagePaths.size(); i++) {
            File f = new File(imagePaths.get(i));
            b.addFormDataPart("file[]", f.getName(), RequestBody.create(MediaType.parse("image/*"), f));


        }
        Call<ResponseBody> bodyCall = Http.request().uploadPics(b.build());
        bodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ImagePachModle imagePachModle = JSON.parseObject(response.body().string(), ImagePachModle.class);
                    if (null != imagePachModle) {
                        // A numeric error of 0 means the upload succeeded. The loading indicator
                        // stays up through upData and is dismissed when the article request
                        // finishes.
                        if (imagePachModle.getData().getError() == 0) {
                            // upData runs inside this try block, so any exception it throws is
                            // caught below, showing "upload failed" and dismissing the loading
                            // indicator.
                            upData(imagePachModle);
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
                dismissLoading();
                showToast("上传失败！");
            }
        });
    }

    String biaoti = "";
    String shuoming = "";
    String context = "";
    String column = "";

    private void upData(ImagePachModle imagePachModle) {
        // Title, description and body come from the extras of the intent that started this
        // activity.
        biaoti = getIntent().getStringExtra("biaoti");
        shuoming = getIntent().getStringExtra("shuoming");
        context = getIntent().getStringExtra("context");

        String img = "";
        // Joins the returned file paths with commas and then drops the trailing one. Example:
        // ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg," and then "a.jpg,b.jpg". An empty path list
        // makes substring throw, which lands in upLoad's catch.
        for (int i = 0; i < imagePachModle.getData().getFilePath().size(); i++) {
            img += imagePachModle.getData().getFilePath().get(i).getFilePath() + ",";
        }
        img = img.substring(0, img.length() - 1);
        String bq = "";
        // The tags are joined the same way. allbq has at least two entries because of the submit
        // check, so the trim is safe; for [A, C] the result is "A,C".
        for (int i = 0; i < allbq.size(); i++) {
            bq += allbq.get(i) + ",";
        }
        bq = bq.substring(0, bq.length() - 1);
        // Maps the displayed type name back to its id by scanning the parallel lists. The last
        // matching name wins, and if none matches, fid keeps its previous value.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(leixingChose.getText().toString())) {
                fid = listfid.get(i);
            }
        }
        // Same lookup for the column id in listlanmuid.
        for (int i = 0; i < listlanmu.size(); i++) {
            if (listlanmu.get(i).equals(lanmuChose.getText().toString())) {
                lanmu = listlanmuid.get(i);
            }
        }
        L.e(bq);
        L.e(biaoti);
        L.e(img);
        L.e(shuoming);
        L.e(context);
        L.e(fid);
        L.e(lanmu);

        Http.request().addArticle(MainActivity.token, lanmu, fid, bq, biaoti, img, shuoming, context).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dismissLoading();
                    StateModle stateModle = JSON.parseObject(response.body().string(), StateModle.class);
                    if (null != stateModle) {
                        // Error "0" is success. The previous publishing screen is closed through
                        // its static activity reference, then this one is finished.
                        if (stateModle.getData().getError().equals("0")) {
                            showToast("上传成功！");
                            FaBuWenZhangActivity.activity.finish();
                            finish();
                        } else if (stateModle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录~");
                            startActivity(new Intent(FaBuNextWenZhangActivity.this, LoginActivity.class));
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

    public void chosePic() {
        // The picker library is given a Glide-backed loader before it is opened, because it draws
        // its thumbnails through that loader.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                //Glide 加载图片简单用法
                Glide.with(context).load(path).into(imageView);
            }

        });
        // 自由配置选项
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(Color.GRAY)
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#3F51B5"))
                // 返回图标ResId
                .backResId(R.mipmap.back_btn_xhdpi)
                // 标题
                .title("图片选择")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(Color.parseColor("#3F51B5"))
                // 裁剪大小
                .cropSize(4, 3, 400, 300)
                .needCrop(true)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();
        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, 10002);
    }

    /**
     * 10002 matches the request code passed to toListActivity in chosePic. The "result" extra
     * carries the picked paths, and the first one becomes the cover and is previewed in pic.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10002 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            fengmian = pathList.get(0);
            for (int i = 0; i < pathList.size(); i++) {
                L.e(pathList.get(i));
                Glide.with(FaBuNextWenZhangActivity.this).load(pathList.get(0)).into(pic);

            }
        }
    }

}
