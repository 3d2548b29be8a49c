/*
 * start passes a title and an HTML string in an Intent, and onCreate renders the string in a
 * WebView. The title bar comes from BrowserActivity.withTitleBar, and since this class does not
 * override onBackPressed, its back arrow simply closes the activity.
 */
package com.elsavia.shared.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows an HTML text (an article body) under a title bar.
 */
public class TextWebviewActivity extends AppCompatActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";

    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, TextWebviewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        // A null base URL is passed, and a missing content extra becomes an empty page; the text
        // is read as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
        setContentView(BrowserActivity.withTitleBar(this, getIntent().getStringExtra(EXTRA_TITLE), webView));
    }
}
