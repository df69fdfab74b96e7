/*
 * Edits one picture's title and tag list and sends the result to the server, or deletes the
 * picture. On start it reads the picture id, title, comma-separated tags and category id from the
 * launching intent. It then places an add button in the fladd FlowLayout, fills fladd with one
 * removable chip per existing tag, and asynchronously loads recommended tags into fltj, where
 * tapping one adds it as a chip. The chip texts are mirrored in allbq, which the finish button
 * joins and sends, and the counter tag numbers the chips so that each chip's view tag is its index
 * in allbq. Both requests report RESULT_OK and close the screen on success.
 */
package com.qualalix.ui.menhu;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.yixiangtuku.modle.TuiJianBiaoQianModle;
import com.qualalix.viewutils.FlowLayout;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BianJiYiXiangTuKuActivity extends BaseActivity{
    /**
     * Intent extras read in trySetupData. pid is the picture id sent with both requests, title
     * seeds the title box, tagg holds the existing tags separated by commas, and cate_id is sent
     * only with the delete request.
     */
    String pid="";
    String title="";
    String tagg="";
    String cate_id="";
    @Override
    protected int getLayoutResources() {
        return R.layout.activity_bianjitupian;
    }

    /**
     * Tag texts in the order they were added. Chips in fladd are shown newest first, so the chip
     * at child position j holds allbq index size-1-j.
     */
    List<String> allbq=new ArrayList<String>();
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // The order of the three init calls below matters. initfladd creates mInflater, which
        // initView and the recommended-tag callback both use. It also adds the add button before
        // any chip exists, so the button stays behind every chip that is later inserted at
        // position 0.
        pid=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");
        tagg=getIntent().getStringExtra("tag");
        cate_id=getIntent().getStringExtra("cate_id");
        initfladd();
        initflatj();
        initView();
    }
    private void initView() {
        titleview.setText(title);
        // An empty string gives no tags rather than one empty tag, because split on an empty
        // string returns a single empty element.
        String bq[]=tagg.isEmpty()?new String[0]:tagg.split(",");
        for (int i = 0; i < bq.length; i++) {
            // fladd is passed only for layout parameters; with attachToRoot false, the addView
            // call below chooses the position.
            final LinearLayout tagview = (LinearLayout) mInflater.inflate(R.layout.tab_text3, fladd, false);
            TextView tv = (TextView) tagview.findViewById(R.id.text);
            TextView del = (TextView) tagview.findViewById(R.id.delete);
            tv.setText( bq[i]+ ""); // 手动为文本赋值
            // Records this chip's index in allbq before the text is appended; tag then points at
            // the next free index.
            tagview.setTag(tag);
            tag++;
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    L.e(tagview.getTag()+"");
                    fladd.removeView(tagview);
                    // The (int) cast unboxes the stored Integer, so remove(int index) is chosen
                    // rather than remove(Object).
                    allbq.remove((int)tagview.getTag());
                    tag--;
                    // Re-numbers the remaining chips after the removal shifted them. Example with
                    // a, b, c: fladd holds c, b, a with tags 2, 1, 0. Deleting b removes allbq
                    // index 1, leaving [a, c], and the loop sets c to 1 and a to 0. The loop stops
                    // at allbq.size(), so the add button at the end is never retagged.
                    for (int j=0;j<allbq.size();j++){
                        fladd.getChildAt(j).setTag(allbq.size()-j-1);
                        L.e(allbq.get(j));
                        L.e(fladd.getChildAt(j).getTag()+"");
                    }
                }
            });
            // Inserting at 0 puts the newest tag first and keeps the add button, added in
            // initfladd, at the end.
            fladd.addView(tagview, 0);
            allbq.add(bq[i]);
        }
    }
    @BindView(R.id.fl_tj)
    FlowLayout fltj;
    /**
     * 推荐标签
     */
    private void initflatj() {
        // The request runs asynchronously, so chips for recommended tags appear only once the
        // response arrives. A failed request leaves fltj empty and shows no message.
        Http.request().getRecommendTags().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A missing body or a parse error ends in the catch below, which only prints a
                    // stack trace.
                    TuiJianBiaoQianModle modle= JSON.parseObject(response.body().string(),TuiJianBiaoQianModle.class);
                    if (modle!=null){
                        // Each recommended tag becomes a tappable label in fltj. The label stays
                        // after a tap, and the duplicate check below blocks adding the same tag
                        // twice.
                        for (int i=0;i<modle.getData().size();i++){
                            LinearLayout tagview = (LinearLayout) mInflater.inflate(R.layout.tab_text4, fltj, false);
                            final TextView tv = (TextView) tagview.findViewById(R.id.text);
                            tv.setText(modle.getData().get(i)+""); // 手动为文本赋值
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Uses the same limit of six as the add button, so both ways
                                    // of adding a tag stop at six.
                                    if (allbq.size()>=6){
                                        showToast("最多只能6个标签~");
                                    }else {
                                        // Compares the label's exact text with each current tag;
                                        // the first match aborts the add.
                                        for (int k=0;k<allbq.size();k++){
                                            if (tv.getText().toString().equals(allbq.get(k))){
                                                showToast("不能重复添加标签~");
                                                return;
                                            }
                                        }
                                        // Builds the same removable chip as initView, with the
                                        // same index bookkeeping.
                                        final LinearLayout tagview = (LinearLayout) mInflater.inflate(R.layout.tab_text3, fladd, false);
                                        TextView tagtv = (TextView) tagview.findViewById(R.id.text);
                                        TextView del = (TextView) tagview.findViewById(R.id.delete);
                                        tagtv.setText(tv.getText().toString() + ""); // 手动为文本赋值
                                        tagview.setTag(tag);
                                        tag++;
                                        del.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                L.e(tagview.getTag()+"");
                                                fladd.removeView(tagview);
                                                allbq.remove((int)tagview.getTag());
                                                tag--;
                                                for (int j=0;j<allbq.size();j++){
                                                    fladd.getChildAt(j).setTag(allbq.size()-j-1);
                                                    L.e(allbq.get(j));
                                                    L.e(fladd.getChildAt(j).getTag()+"");
                                                }
                                            }
                                        });
                                        fladd.addView(tagview, 0);
                                        allbq.add(tv.getText().toString());
                                    }
                                }
                            });

                            fltj.addView(tagview);
                        }
                    }else {
                        showToast("null");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    private LayoutInflater mInflater;
    /**
     * Next free index into allbq. Each add increments it and each delete decrements it, which
     * keeps it equal to allbq.size().
     */
    int tag=0;
    @BindView(R.id.fl_add)
    FlowLayout fladd;
    @BindView(R.id.title)
    EditText titleview;
    /**
     * Adds the button that opens the custom-tag dialog; when six tags already exist it shows a
     * toast instead.
     */
    private void initfladd() {
        mInflater = LayoutInflater.from(this);
        LinearLayout tagview = (LinearLayout) mInflater.inflate(R.layout.tab_text2, fladd, false);
        TextView tv = (TextView) tagview.findViewById(R.id.text);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allbq.size()>=6){
                    showToast("最多只能6个标签~");
                }else {
                    addbq();
                }
            }
        });
        fladd.addView(tagview);
    }
    Dialog bianjidialog;
    /**
     * Shows a dialog for typing a custom tag. Confirming with non-empty, non-duplicate text adds a
     * chip and closes the dialog. Empty or duplicate text shows a toast and leaves the dialog
     * open.
     */
    private void addbq() {
        bianjidialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_addbq, null);
        bianjidialog.setContentView(view);
        final EditText bq=(EditText) view.findViewById(R.id.editbq);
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
                if (!bq.getText().toString().equals("")){
                    for (int i=0;i<allbq.size();i++){
                        if (bq.getText().toString().equals(allbq.get(i))){
                            showToast("不能重复添加标签~");
                            return;
                        }
                    }
                    final LinearLayout tagview = (LinearLayout) mInflater.inflate(R.layout.tab_text3, fladd, false);
                    TextView tv = (TextView) tagview.findViewById(R.id.text);
                    TextView del = (TextView) tagview.findViewById(R.id.delete);
                    tv.setText(bq.getText().toString() + ""); // 手动为文本赋值
                    tagview.setTag(tag);
                    tag++;
                    del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            L.e(tagview.getTag()+"");
                            fladd.removeView(tagview);
                            allbq.remove((int)tagview.getTag());
                            tag--;
                            for (int j=0;j<allbq.size();j++){
                                fladd.getChildAt(j).setTag(allbq.size()-j-1);
                                L.e(allbq.get(j));
                                L.e(fladd.getChildAt(j).getTag()+"");
                            }
                        }
                    });
                    fladd.addView(tagview, 0);
                    allbq.add(bq.getText().toString());
                    bianjidialog.dismiss();
                }else {
                    showToast("标签不能为空！");
                }
            }
        });
        bianjidialog.show();
    }
    /**
     * One handler for the back, delete and finish buttons, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.shanchu,R.id.wanchen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shanchu:
                shanchu();
                break;
            case R.id.wanchen:
                // Finish requires a non-empty title and at least two tags before anything is sent;
                // otherwise a toast says which is missing.
                if (!titleview.getText().toString().equals("")){
                    if (allbq.size()>=2){
                        newtag="";
                        for (int i=0;i<allbq.size();i++){
                            newtag=newtag+allbq.get(i)+",";
                        }
                        // Drops the trailing comma left by the loop: tags [a, b] build "a,b," and
                        // become "a,b". The size check above means the string is never empty here.
                        newtag=newtag.substring(0,newtag.length()-1);
                        wancheng();
                    }else {
                        showToast("标签至少2个！");
                    }
                }else {
                    showToast("请输入图片标题！");
                }

                break;
        }
    }
    /**
     * Comma-joined tag list built by the finish button and read by wancheng.
     */
    String newtag="";
    /**
     * Sends the edited title and tags with the shared token. Server error "0" means success and
     * closes the screen with RESULT_OK. "10000" clears MainActivity.token and opens LoginActivity
     * while this screen stays open. Any other code only hides the loading indicator.
     */
    void wancheng(){
        showLoading();
        Http.request().editPic(pid,titleview.getText().toString(),newtag, MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Hidden before parsing, so the indicator is gone even when parsing fails and
                    // the catch runs.
                    dismissLoading();
                    StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                    if (modle != null) {
                        if (modle.getData().getError().equals("0")) {
                            showToast("修改成功！");
                            setResult(RESULT_OK);
                            finish();
                        } else if (modle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            MainActivity.token = "";
                            startActivity(new Intent(BianJiYiXiangTuKuActivity.this, LoginActivity.class));
                        }
                    } else {
                        showToast("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("修改失败！");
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
     * Deletes the picture by pid and cate_id. It handles the response the same way as wancheng,
     * apart from its messages.
     */
    void shanchu(){
        showLoading();
        Http.request().delPic(pid,cate_id,MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dismissLoading();
                    StateModle modle= JSON.parseObject(response.body().string(), StateModle.class);
                    if (modle!=null){
                        if (modle.getData().getError().equals("0")){
                            showToast("删除成功！");
                            setResult(RESULT_OK);
                            finish();
                        }else if (modle.getData().getError().equals("10000")){
                            showToast("登录失效，请重新登录！");
                            MainActivity.token="";
                            startActivity(new Intent(BianJiYiXiangTuKuActivity.this,LoginActivity.class));
                        }
                    }else {
                        showToast("null");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    showToast("删除失败！");
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
                showToast("删除失败！");
            }
        });
    }
}
