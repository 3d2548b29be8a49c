package com.elsavia.module.view.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;

public class WebActivity2 extends BaseActivity implements CommomContract.View{

	@BindView(R.id.webview)
	WebView mWebView;
	@BindView(R.id.iv_back)
	ImageView mIvBack;
	@BindView(R.id.tv_title)
    TextView mTvTitle;

	private String mUrl;
	private String mTitle;
	private boolean isRichText;
	private String richText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		ButterKnife.bind(this);
		mTitle = getIntent().getStringExtra("title");
		mUrl = getIntent().getStringExtra("linkPath");
		isRichText = getIntent().getBooleanExtra("isRichText",false);
		mTvTitle.setText(CommonUtils.setEmptyStr(mTitle));
        if (isRichText){
            richText = getIntent().getStringExtra("richText");
            Log.i("richText","---"+richText);
            // A null base URL makes the HTML load as about:blank, so its relative links resolve to
            // no site.
            mWebView.loadDataWithBaseURL(null,richText, "text/html", "utf-8", null);
        }else {
            mWebView.loadUrl(mUrl);
        }
		initWebView();
	}


	@SuppressLint("JavascriptInterface")
	private void initWebView() {
		// Scripts reach toDetail as window.android.toDetail, which only logs the URL.
		mWebView.addJavascriptInterface(new Android(), "android");
		mWebView.setWebChromeClient(new WebChromeClient());
		// The only WebViewClient here keeps default URL handling, so clicked links open inside
		// this WebView.
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				view.loadUrl("javascript:callH5('Android OK !!!')");//callH5为js中的方法
			}
		});
		WebSettings mWebSettings = mWebView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);  //必须设置支持Js
		mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// Scales page text to the largest of the WebSettings text sizes.
		mWebSettings.setTextSize(WebSettings.TextSize.LARGEST);//最大

		mWebSettings.setUseWideViewPort(true);

		mWebSettings.setLoadWithOverviewMode(true);//自适应屏幕

	}


	class Android {

		@JavascriptInterface
		public void toDetail(String url) {
			LogUtil.d("toDetail", "跳转到具体页面:" + url);

		}
	}

	/**
	 * Empty contract callbacks: no presenter data is shown on this screen.
	 */
	@Override
	public void loadData(Object data, int type) {

	}

	@Override
	public void loadNoData() {

	}

	@Override
	public void onInternetError() {

	}

	@Override
	public void onRequestStart(String msg) {

	}

	@Override
	public void onRequestError(String msg) {

	}

	@Override
	public void onRequestEnd() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history before it is allowed to close the activity.
		if (mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			mWebView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the WebView needs releasing here, since this screen registers no receiver.
		mWebView.destroy();
		mWebView = null;
	}

	@OnClick(R.id.iv_back)
	public void onViewClicked() {
		finish();
	}


}
