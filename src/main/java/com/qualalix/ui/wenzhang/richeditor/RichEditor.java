package com.qualalix.ui.wenzhang.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rich text editor on a WebView. It loads assets/editor/rich_editor.html, a contenteditable page
 * with a small script (the RE.* functions), and keeps the current HTML in a Java field: the page
 * reports every change through a JavascriptInterface. Content set from Java (setHtml,
 * insertImage) is written to that field as well, so getHtml() is right even while the page has
 * not loaded or runs no script. getHtml() is null until something has been written.
 */
public class RichEditor extends WebView {
    private static final String SETUP_HTML = "file:///android_asset/editor/rich_editor.html";

    private String mContents;
    private boolean isReady = false;
    /**
     * Script calls made before the page finished loading; they run once it has.
     */
    private List<String> pending;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "AndroidRE");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                isReady = true;
                if (pending != null) {
                    for (String js : pending) {
                        exec(js);
                    }
                    pending.clear();
                }
                // Content written from Java before the page was ready is shown now.
                if (mContents != null) {
                    exec("RE.setHtml(" + JSONObject.quote(mContents) + ");");
                }
            }
        });
        loadUrl(SETUP_HTML);
    }

    /**
     * Receives the editor's HTML from the page on every change. It is called on a background
     * thread, so the field is written on the UI thread.
     */
    private class Bridge {
        @JavascriptInterface
        public void onTextChange(final String html) {
            post(new Runnable() {
                @Override
                public void run() {
                    mContents = html;
                }
            });
        }
    }

    /**
     * Runs a script call in the page, or keeps it until the page has loaded.
     */
    private void exec(String js) {
        if (isReady) {
            evaluateJavascript(js, null);
        } else {
            if (pending == null) {
                pending = new ArrayList<>();
            }
            pending.add(js);
        }
    }

    public String getHtml() {
        return mContents;
    }

    public void setHtml(String contents) {
        if (contents == null) {
            contents = "";
        }
        mContents = contents;
        if (isReady) {
            exec("RE.setHtml(" + JSONObject.quote(contents) + ");");
        }
    }

    /**
     * Pads the text inside the page (a WebView does not apply its own padding to the page).
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        exec("RE.setPadding('" + left + "px', '" + top + "px', '" + right + "px', '" + bottom + "px');");
    }

    public void setEditorFontSize(int px) {
        exec("RE.setBaseFontSize('" + px + "px');");
    }

    public void setPlaceholder(String placeholder) {
        exec("RE.setPlaceholder(" + JSONObject.quote(placeholder) + ");");
    }

    /**
     * Inserts an image at the caret. The Java side appends the same img tag, so getHtml() holds it
     * at once; the page's report replaces that with the exact HTML when it runs.
     */
    public void insertImage(String url, String alt) {
        String img = "<img src=\"" + TextUtils.htmlEncode(url) + "\" alt=\"" + TextUtils.htmlEncode(alt) + "\" />";
        mContents = (mContents == null ? "" : mContents) + img;
        if (isReady) {
            exec("RE.insertImage(" + JSONObject.quote(url) + ", " + JSONObject.quote(alt) + ");");
        }
    }

    public void setBold() {
        exec("RE.setBold();");
    }

    public void setItalic() {
        exec("RE.setItalic();");
    }

    public void setStrikeThrough() {
        exec("RE.setStrikeThrough();");
    }

    public void setAlignLeft() {
        exec("RE.setAlignLeft();");
    }

    public void setAlignCenter() {
        exec("RE.setAlignCenter();");
    }

    public void setAlignRight() {
        exec("RE.setAlignRight();");
    }

    public void setTextColor(int color) {
        String hex = String.format("#%06X", 0xFFFFFF & color);
        exec("RE.setTextColor('" + hex + "');");
    }

    public void setHeading(int heading) {
        exec("RE.setHeading('" + heading + "');");
    }
}
