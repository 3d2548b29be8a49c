/*
 * Shows a vertical list of knowledge pictures for the "typeId" extra of the hosting activity,
 * fetched once when the view is created. onCreateView inflates the layout, initViews binds the
 * RecyclerView to an adapter over the shared data list and sets an empty view, then getListData
 * sends a token-authenticated GET whose response fills that same list. Tapping an item child
 * passes the item's image id to the presenter and opens NewsList2Activity on the item's link path.
 * The DiscoverContract.View callbacks are left empty, so the list is filled only by the direct
 * HTTP call.
 */
package com.elsavia.module.knowledge.content;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsavia.R;
import com.elsavia.module.bean.KnowledgePicture;
import com.elsavia.module.discover.DiscoverContract;
import com.elsavia.module.discover.DiscoverModel;
import com.elsavia.module.discover.DiscoverPresenter;
import com.elsavia.module.news.NewsList2Activity;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 知识图片列表 fragment
 */

public class Knowledge_pictureFragment extends BaseFrameFragment<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View {
    private View view;
    private RecyclerView pictureListView;
    private CommonListView commonListView;
    private Context context;
    private List<KnowledgePicture.DataBean> data = new ArrayList<>();
    private KnowledgePictureListAdapter addapter;
    private View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Context is taken from the activity and reused for inflating and for the click intent;
        // initViews must run after inflation because it looks up views inside view.
        context = getActivity();
        view = View.inflate(context, R.layout.fragment_knowledge_picture, null);
        initViews();
        // The extra is read from the activity's intent, not from fragment arguments, and is sent
        // as the barndMargessId query value; a missing extra is concatenated as the text "null".
        getListData(getActivity().getIntent().getStringExtra("typeId"));
        return view;
    }

    private void initViews() {
        pictureListView = (RecyclerView) view.findViewById(R.id.pictureListView);
        // The adapter is built over the same data list the response handler fills, so positions in
        // click callbacks index data directly.
        addapter = new KnowledgePictureListAdapter(R.layout.item_knowledge_content_picture, data);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), pictureListView, addapter);
        commonListView = new CommonListView(getActivity());
        // The empty view is shown while the list has no items: before the response arrives, and
        // after an empty or unsuccessful one.
        emptyView = commonListView.getCommonListView();
        addapter.setEmptyView(emptyView);
        addapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The presenter is told about the item's getBookImgId before the detail screen
                // opens, and navigation is not delayed by that call.
                mPresenter.updateimglookcnt(data.get(position).getBookImgId());
                // The detail screen receives a fixed title and the item's getLikePath as its "url"
                // extra.
                Intent it = new Intent(context, NewsList2Activity.class);
                it.putExtra("title", "详情");
                it.putExtra("url", data.get(position).getLikePath());
                LogUtil.w("setWebViewClient", "setWebViewClient: url" + data.get(position).getLikePath());
                startActivity(it);
            }
        });
    }

    private void getListData(String videoId) {
        // Earlier items are dropped before the request, but the adapter is not notified here, so
        // the screen changes only when the response handler runs.
        data.clear();
        String url = ServerConfig.BASE + "/apphomebook/getbookimg?barndMargessId=" + videoId;
        System.out.println("url=" + url);
        AsyncHttpClient httpClient = new AsyncHttpClient();
        // A new client is made for each call, and the current token goes in the "tokenCode"
        // header.
        httpClient.addHeader("tokenCode", PublicData.getToken());
        httpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // A null body or malformed JSON throws into the catch below, which shows the
                    // parse-failure toast instead of crashing.
                    String json = new String(responseBody, "utf-8");
                    System.out.println("json=getbookimg:" + json);
                    JSONObject mResponseObject = new JSONObject(json);
                    Boolean flag = mResponseObject.getBoolean("flag");
                    // getString throws when "msg" is absent, so such a response is treated as a
                    // parse failure even when flag is true.
                    String msg = mResponseObject.getString("msg");
                    if (flag) {
                        Gson gson = new Gson();
                        // The same body is parsed a second time with Gson to read the typed data
                        // array.
                        KnowledgePicture knowledgePicture = gson.fromJson(json, KnowledgePicture.class);
                        // A null or empty data array adds nothing, yet setNewData still runs, so a
                        // reply like {"flag":true,"msg":"","data":[]} shows the empty view.
                        if (knowledgePicture.getData() != null && knowledgePicture.getData().size() > 0) {
                            data.addAll(knowledgePicture.getData());
                        }
                        addapter.setNewData(data);
                    } else {
                        // The list was cleared before the request, so this refresh shows the empty
                        // view.
                        addapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.error("数据解析失败");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Only a toast is shown; the list stays in its cleared state.
                ToastUtil.error("网络请求失败");
            }

        });
    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void loadData(Object data) {

    }

    @Override
    public void loadMoreData(Object moredata) {
    }

    @Override
    public void loadNoData() {
    }

}
