/*
 * Search entry screen. Text in the edit box decides whether a clear icon shows and whether the
 * right-hand label reads "搜索" or "取消". The keyboard search action and a tap on the label both send
 * the typed text to MHSerchMainActivity under the extra "key". trySetupData installs the listeners
 * and dereferences the bound views, so binding must be done before it runs. onViewClicked handles
 * the back button, the clear icon and the label, and each case runs only when Utils.isClickAllowed
 * agrees.
 */
package com.qualalix.ui.menhu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualalix.R;
import com.qualalix.utils.Utils;
import com.scllxg.base.common.BaseActivity;

public class MHSerchActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.serch_context)
    EditText serchContext;
    @BindView(R.id.serch_image)
    ImageView serchImage;
    @BindView(R.id.serch_text)
    TextView serchText;

    @Override
    protected void trySetupData(Bundle data) {

        initSerchLay();

    }


    /**
     * Installs two listeners on the edit box. No field records whether the box is empty: the
     * label's own text carries that state, and onViewClicked reads it later.
     */
    private void initSerchLay() {
        serchContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even one space, shows the clear icon and sets the search
                // wording. An empty box hides the icon and restores "取消".
                if (!serchContext.getText().toString().equals("")) {
                    serchImage.setVisibility(View.VISIBLE);
                    serchText.setText("搜索");
                } else {
                    serchImage.setVisibility(View.GONE);
                    serchText.setText("取消");
                }
            }
        });


        serchContext.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; every other action passes through
                // untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (serchContext.getText().toString().equals("")) {
                        showToast("请输入你要搜索的内容！");
                    } else {
                        toserchMian(serchContext.getText().toString());
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after the search is started.
                return false;
            }
        });


    }

    /**
     * One handler serves three views, told apart by view id; clicks rejected by
     * Utils.isClickAllowed do nothing at all.
     */
    @OnClick({R.id.back, R.id.serch_image, R.id.serch_text})
    public void onViewClicked(View view) {
        if (Utils.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.serch_image:
                    // Setting empty text also fires afterTextChanged, which reaches the same label
                    // and icon state set just below.
                    serchContext.setText("");
                    serchText.setText("取消");
                    serchImage.setVisibility(View.GONE);
                    break;
                case R.id.serch_text:
                    // The label text works as state: "取消" means the box was empty at its last
                    // change, so the tap closes the screen; otherwise it searches.
                    if (serchText.getText().toString().equals("取消")) {
                        finish();
                    } else {
                        // No empty check here, unlike the keyboard path, because the label shows
                        // the search wording only while the box holds text.
                        toserchMian(serchContext.getText().toString());

                    }
                    break;
            }
        }
    }

    /**
     * The query goes raw under "key"; MHSerchMainActivity reads it back with getStringExtra("key")
     * during setup.
     */
    public void toserchMian(String context) {
        Intent intent = new Intent();
        intent.putExtra("key", context);
        intent.setClass(this, MHSerchMainActivity.class);
        startActivity(intent);
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_mhserch;
    }
}
