/*
 * Shows one image from the "picurl" intent extra full screen in a zoomable PhotoView, with buttons
 * to close the screen or save the image.
 */
package com.qualalix.ui.yixiangtuku;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.utils.Utils;
import com.scllxg.base.common.BaseActivity;

public class FangdaTuPianActivity extends BaseActivity {


    @BindView(R.id.pic)
    PhotoView pic;
    String picurl="";

    @Override
    protected void beforeAddView() {
        super.beforeAddView();
        // Android requires requestWindowFeature to be called before the content view is set, so
        // this work is done in beforeAddView rather than in trySetupData.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activit_fangdatupian;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        picurl=getIntent().getStringExtra("picurl");
        pic.enable();
        // Enables pinch zoom and caps it at 3 times the fitted size.
        pic.setMaxScale(3.0f);
        Glide.with(this).load(picurl).into(pic);
    }

    @OnClick({R.id.back, R.id.down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.down:
                // Saves only when Glide has produced a BitmapDrawable; a null drawable or any
                // other drawable type is skipped without notice.
                if (pic.getDrawable() instanceof BitmapDrawable) {
                    Utils.saveImageToGallery(this,((BitmapDrawable)pic.getDrawable()).getBitmap());
                }
                break;
        }
    }

}
