package com.elsavia.module.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elsavia.R;

/**
 * Shows the page named by the extras "title" and "url" (a web address or a bundled
 * file:///android_asset/ page) in a WebView; the return text closes this screen.
 */
public class NewsList2Activity extends Activity implements View.OnClickListener {

    private TextView returnTv;
    private TextView titleTv;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_list2);

        returnTv = (TextView) findViewById(R.id.returnTv);
        returnTv.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText(getIntent().getStringExtra("title"));

        webView = (WebView) findViewById(R.id.wv);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open in this WebView rather than in the browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
