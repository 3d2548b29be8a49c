/*
 * Shows one information article. start puts the title, description, image URL and BlogId into the
 * intent extras. initView sets the title, sets up the WebView and asks the presenter for the
 * article detail by BlogId, and loadData renders the HTML that comes back. onRequestStart and
 * onRequestEnd switch the injected StateView between loading and content. The share button builds
 * a link from the same BlogId and is hidden when no image URL was passed.
 */
package com.elsavia.module.view.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.MsgDetailEntity;
import com.elsavia.module.contract.home.FindInformationContract;
import com.elsavia.module.model.home.FindInformationModel;
import com.elsavia.module.presenter.home.FindInformationPresenter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.ShareSelectorDialog;
import com.elsavia.shared.widget.StateView;

/**
 * 资讯
 */
public class InformationWebviewActivity extends BaseOptimizeFrameActivity<FindInformationPresenter, FindInformationModel> implements FindInformationContract.View {
    private static final String TAG = InformationWebviewActivity.class.getSimpleName();
    @BindView(R.id.wv)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_right_share)
    LinearLayout ll_right_share;

    /**
     * These extra keys must match the getStringExtra calls in initView and isClick, or those calls
     * get null.
     */
    public static void start(Context activity, String title, String desc, String UrlImg, String BlogId) {
        Intent intent = new Intent(activity, InformationWebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("UrlImg", UrlImg);
        intent.putExtra("BlogId", BlogId);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The layout must contain wv, tv_title and ll_right_share, because the view binding
        // requires all three.
        setContentView(R.layout.text_webview_activity_layout2);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView() {
        super.initView();
        // The injected overlay is the one that onRequestStart and onRequestEnd switch between
        // loading and content.
        stateView = StateView.inject(this);
        tv_title.setText(getIntent().getStringExtra("title"));
        WebSettings settings = webView.getSettings();
        //开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        // 开启DOM storage API
        settings.setDomStorageEnabled(true);
        // Page alerts are confirmed at once with no dialog, so a script blocked on alert()
        // continues straight away.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                result.confirm();
                return true;
            }
        });
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With no UrlImg extra the share button is set to GONE, so it takes no space in the
        // layout.
        if (getIntent().getStringExtra("UrlImg") == null) {
            ll_right_share.setVisibility(View.GONE);
        }
        // The response comes back through loadData, or through loadNoData when there is no data.
        mPresenter.getMsgDetail(this, getIntent().getStringExtra("BlogId"));
    }

    public void back(View view) {
        finish();
    }

    @OnClick(R.id.ll_right_share)
    public void isClick(View v) {
        String BlogId = getIntent().getStringExtra("BlogId");
        // String concatenation turns a missing BlogId into the text "null", for example giving a
        // link ending in blogId=null.
        String shareUrl = "https://www.shop-host.example/shop/information.html?blogId=" + BlogId;
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("title");
        String shareUrlImg = getIntent().getStringExtra("UrlImg");
        new ShareSelectorDialog(this, shareUrl, title, content, shareUrlImg).show();
    }

    @Override
    public void loadData(Object data) {
        // data must be a MsgDetailEntity, or the cast throws ClassCastException.
        MsgDetailEntity bean = (MsgDetailEntity) data;
        String mContentDesc = bean.getData().getContentDesc();
        // A null base URL makes WebView use about:blank, so relative links in the content have no
        // site to resolve against.
        webView.loadDataWithBaseURL(null, mContentDesc, "text/html", "utf-8", null);
    }

    @Override
    public void loadNoData(Object data) {

    }


    /**
     * The loading overlay appears after the base class handles the request start.
     */
    @Override
    public void onRequestStart(String msg) {
        super.onRequestStart(msg);
        stateView.showLoading();
    }

    /**
     * The content is shown again after the base class handles the request end.
     */
    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
        stateView.showContent();
    }
}
