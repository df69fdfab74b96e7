/*
 * Runs the search screen. Setup wires the box first, then starts two asynchronous requests whose
 * answers fill FlowLayouts with tappable chips. Each way of starting a search (the keyboard's
 * search key, the search text, or a tapped chip) ends in toserchMian, which opens the results
 * under request code 1. onActivityResult then either reloads the history or closes this screen.
 * The static MainActivity.token decides login state: when it is empty the history stays hidden,
 * and a session-expired answer while clearing empties it and opens the login screen.
 */
package com.qualalix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.modles.SerchWordModle;
import com.qualalix.modles.StateModle;
import com.qualalix.ui.serch.SerchMainActivity;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.FlowLayout;
import com.scllxg.base.common.BaseActivity;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Search entry screen: a search box, the hot searches and, when logged in, the user's own search
 * history with a clear action. A word is searched by opening SerchMainActivity with extra "key".
 */
public class SerchActivity extends BaseActivity {

    /**
     * The views below are filled and cleared by SerchActivity_ViewBinding and are null once it
     * unbinds.
     */
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.serch_context)
    EditText serchContext;
    @BindView(R.id.serch_image)
    ImageView serchImage;
    @BindView(R.id.serch_text)
    TextView serchText;
    @BindView(R.id.fl_hot)
    FlowLayout flHot;
    @BindView(R.id.lay_history)
    LinearLayout layHistory;
    @BindView(R.id.fl_history)
    FlowLayout flHistory;

    /**
     * Used by setWords to inflate chips when an answer arrives.
     */
    LayoutInflater mInflater;

    @Override
    protected int getLayoutResources() {
        return R.layout.activity_serch;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Created before either request starts, so the inflater exists by the time an answer calls
        // setWords.
        mInflater = LayoutInflater.from(this);
        initSerchLay();
        getHotSearch();
        getHistory();
    }

    /**
     * Keeps the clear icon in step with the box's content and makes the keyboard's search action
     * run serch.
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
                // The clear icon shows only while the box holds text.
                if (!serchContext.getText().toString().equals("")) {
                    serchImage.setVisibility(View.VISIBLE);
                } else {
                    serchImage.setVisibility(View.GONE);
                }
            }
        });

        serchContext.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions are ignored. Returning false in every case lets the
                // editor's default handling still run after serch.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    serch();
                }
                return false;
            }
        });
    }

    /**
     * Searches the box's text; an empty box gets a toast instead.
     */
    private void serch() {
        // The text is trimmed, so "  " counts as empty and gets the toast, and " cat " is searched
        // as "cat".
        if (serchContext.getText().toString().trim().equals("")) {
            showToast("请输入你要搜索的内容！");
        } else {
            toserchMian(serchContext.getText().toString().trim());
        }
    }

    //热门搜索
    private void getHotSearch() {
        // The body is parsed with fastjson, and only data.error "0" fills the hot chips. Any other
        // code leaves the flow as it was. A null body or unreadable JSON is caught and only
        // logged.
        Http.request().getHotSearch().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    SerchWordModle modle = JSON.parseObject(response.body().string(), SerchWordModle.class);
                    if (modle != null && modle.getData().getError().equals("0")) {
                        setWords(flHot, modle.getData().getData());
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

    //搜索历史，只有登录后才有
    private void getHistory() {
        // An empty token means not logged in, so no request is made. This is also the path after
        // clearHistory empties the token.
        if (MainActivity.token.equals("")) {
            layHistory.setVisibility(View.GONE);
            return;
        }
        Http.request().getHistory(MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    SerchWordModle modle = JSON.parseObject(response.body().string(), SerchWordModle.class);
                    // The history area is shown only for a successful answer with at least one
                    // word. An error code or an empty list hides it.
                    if (modle != null && modle.getData().getError().equals("0")
                            && modle.getData().getData().size() > 0) {
                        setWords(flHistory, modle.getData().getData());
                        layHistory.setVisibility(View.VISIBLE);
                    } else {
                        layHistory.setVisibility(View.GONE);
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
     * One chip per word; a tap puts the word into the box and searches it.
     */
    private void setWords(FlowLayout flowLayout, List<String> words) {
        // Old chips are removed first, so reloading the history after a search replaces the words
        // instead of appending to them.
        flowLayout.removeAllViews();
        for (int i = 0; i < words.size(); i++) {
            // Inflated with the flow as parent but not attached, so the item's layout params come
            // from its XML. addView below attaches it.
            LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout.item_serch_word, flowLayout, false);
            final TextView textView = (TextView) linearLayout.findViewById(R.id.text);
            textView.setText(words.get(i));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text also fires the watcher, which shows the clear icon while
                    // the results screen opens.
                    serchContext.setText(textView.getText().toString());
                    toserchMian(textView.getText().toString());
                }
            });
            flowLayout.addView(linearLayout);
        }
    }

    //清空搜索历史
    private void clearHistory() {
        // Both callbacks dismiss the indicator before anything else, so it goes away after a
        // failure or a parse error too.
        showLoading();
        Http.request().del(MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dismissLoading();
                    StateModle modle = JSON.parseObject(response.body().string(), StateModle.class);
                    if (modle != null) {
                        // Three outcomes. "0" removes the chips and hides the area. "10000" logs
                        // out and opens the login screen. Any other code shows the server's
                        // message.
                        if (modle.getData().getError().equals("0")) {
                            showToast("已清空搜索历史");
                            flHistory.removeAllViews();
                            layHistory.setVisibility(View.GONE);
                        } else if (modle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            // The token is a static shared with MainActivity, so emptying it logs
                            // the user out everywhere. The next getHistory hides the history
                            // without a request.
                            MainActivity.token = "";
                            startActivity(new Intent(SerchActivity.this, LoginActivity.class));
                        } else {
                            showToast(modle.getData().getMessage());
                        }
                    }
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

    @OnClick({R.id.back, R.id.serch_image, R.id.serch_text, R.id.clear_history})
    public void onViewClicked(View view) {
        // A click is acted on only when Utils.isClickAllowed returns true; otherwise the tap is
        // dropped.
        if (Utils.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.serch_image:
                    serchContext.setText("");
                    serchImage.setVisibility(View.GONE);
                    break;
                case R.id.serch_text:
                    serch();
                    break;
                case R.id.clear_history:
                    clearHistory();
                    break;
            }
        }
    }

    /**
     * The query goes under extra "key". Tapping the query on the results screen comes back with
     * RESULT_OK to edit it here; leaving the results any other way closes the search too.
     */
    public void toserchMian(String key) {
        Intent intent = new Intent();
        intent.putExtra("key", key);
        intent.setClass(this, SerchMainActivity.class);
        // Request code 1 is the value onActivityResult checks to pick out this result.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes get only the super call.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The search just made is now part of the history.
                getHistory();
            } else {
                // Finishing the results screen without setting a result, for example with back,
                // arrives here as RESULT_CANCELED.
                finish();
            }
        }
    }
}
