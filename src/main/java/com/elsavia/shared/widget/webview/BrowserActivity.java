/*
 * start packs the title and url into an Intent and opens the activity; onCreate builds a WebView,
 * loads the url and wraps it with withTitleBar. withTitleBar is static and also used by
 * TextWebviewActivity. Its back arrow calls the activity's onBackPressed, so here it steps back
 * through the page history just like the system back key.
 */
package com.elsavia.shared.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsavia.shared.util.CommonUtils;

/**
 * Opens a web page inside the app under a title bar; links stay in the page, and back goes back
 * in the page's history before closing.
 */
public class BrowserActivity extends AppCompatActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TYPE = "type";

    private WebView mWebView;

    public static void start(Context context, String title, String url, int type) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TYPE, type);
        // A context that is not an Activity has no task to start into, and Android requires the
        // new-task flag in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes clicked links load in this WebView instead of going to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_URL);
        // When CommonUtils.isEmpty reports the url empty, nothing is loaded and the page stays
        // blank.
        if (!CommonUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        setContentView(withTitleBar(this, getIntent().getStringExtra(EXTRA_TITLE), mWebView));
    }

    @Override
    public void onBackPressed() {
        // Goes back one page while there is history; only when none is left does the activity
        // close.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** The content under a title bar with a back arrow that closes the activity. */
    public static View withTitleBar(final Activity activity, String title, View content) {
        // CommonUtils.dip2px turns dp into pixels; this 12 dp unit sets the arrow's padding and,
        // times four, the title's side padding.
        int pad = CommonUtils.dip2px(activity, 12);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout bar = new FrameLayout(activity);
        bar.setBackgroundColor(Color.WHITE);
        TextView back = new TextView(activity);
        back.setText("‹");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        back.setTextColor(0xFF333333);
        back.setPadding(pad, 0, pad, 0);
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        bar.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView titleTv = new TextView(activity);
        titleTv.setText(title == null ? "" : title);
        titleTv.setSingleLine();
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setTextColor(0xFF333333);
        // Side padding of four units keeps the centred title clear of the back arrow at the left,
        // and the single line keeps a long title from growing the 48 dp bar.
        titleTv.setPadding(pad * 4, 0, pad * 4, 0);
        bar.addView(titleTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(activity, 48)));

        View line = new View(activity);
        line.setBackgroundColor(0xFFEEEEEE);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Height 0 with weight 1 gives the content all the height left under the bar and the 1 px
        // divider.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }
}
