/*
 * Shows a web news page inside this screen's WebView and closes the screen when the return label
 * is tapped.
 */
package com.elsavia.module.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.elsavia.R;

public class NewsListActivity extends Activity implements View.OnClickListener{

    private TextView returnTv;

    private WebView webView;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activiyt_news_list);

        returnTv = (TextView) findViewById(R.id.returnTv);
        returnTv.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.wv);
        // JavaScript and DOM storage are enabled on the view's settings before the load, so the
        // page's scripts and its local storage work from the first request.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);


        String url = "http://www.newsportal.example/weixin/app/index.html#/news";
        webView.loadUrl(url);
    }


    @Override
    public void onClick(View v) {
        finish();
    }
}
