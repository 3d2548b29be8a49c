/*
 * Lists knowledge videos for the "videoId" and "barndMargessId" extras of the hosting activity and
 * ties video playback to screen and fragment state. onCreateView inflates the layout; initViews
 * binds a ListView to an adapter over the shared data list, sets an empty view, forwards adapter
 * clicks to the presenter and creates a ScreenListener; initListener then starts that listener,
 * and getListData fetches the list. Screen off pauses playback, screen on or unlock resumes it,
 * and JZVideoPlayer.releaseAllVideos runs when the fragment becomes invisible and on destroy.
 * initViews must run before initListener, since initListener does nothing while mScreenListener is
 * null.
 */
package com.elsavia.module.knowledge.content;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.jzvd.JZVideoPlayer;

import com.elsavia.R;
import com.elsavia.module.bean.KnowledgeVideo;
import com.elsavia.module.bean.KnowledgeVideoData;
import com.elsavia.module.discover.DiscoverContract;
import com.elsavia.module.discover.DiscoverModel;
import com.elsavia.module.discover.DiscoverPresenter;
import com.elsavia.module.listener.ScreenListener;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 知识视频列表 fragment
 */

public class Knowledge_videoFragment extends BaseFrameFragment<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View, View.OnClickListener {
    private static final String TAG = Knowledge_videoFragment.class.getSimpleName();
    private View view;
    private ListView videoListView;
    private FrameLayout base_empty;
    private Context context;
    private List<KnowledgeVideo> data = new ArrayList<>();
    private KnowledgeVideoListAdapter addapter;
    private ScreenListener mScreenListener;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        view = View.inflate(context, R.layout.fragment_knowledge_video, null);
        initViews();
        initListener();
        // Both extras come from the activity's intent; this runs after initListener, so screen
        // handling is active before the list loads.
        getListData(getActivity().getIntent().getStringExtra("videoId"),getActivity().getIntent().getStringExtra("barndMargessId"));
        return view;
    }

    private void initViews() {
        LogUtil.i("Knowledge_videoFragment", " Knowledge_videoFragment SHOW");
        base_empty = (FrameLayout) view.findViewById(R.id.include_empty);
        videoListView = (ListView) view.findViewById(R.id.videoListView);
        // The adapter holds the same data list that the response handler appends to, so
        // notifyDataSetChanged is enough to show new items.
        addapter = new KnowledgeVideoListAdapter(context, data);
        videoListView.setAdapter(addapter);
        // The ListView shows base_empty whenever the adapter has no items, such as before the
        // response or after an unsuccessful one.
        videoListView.setEmptyView(base_empty);
        // Each adapter click callback passes its homeBookId to mPresenter.updatelookcnt.
        addapter.setStartVidioListener(new KnowledgeVideoListAdapter.startVidioListener() {
            @Override
            public void click(String homeBookId) {
                mPresenter.updatelookcnt(homeBookId);
            }
        });
        // Any existing ScreenListener is unregistered before a new one replaces it, so repeating
        // initViews does not leave the old one registered.
        if (mScreenListener != null) {
            mScreenListener.unregisterListener();
        }
        mScreenListener = new ScreenListener(getActivity());
    }

    @Override
    public void onClick(View view) {

    }

    private void getListData(String videoId,String barndMargessId) {
        data.clear();
        // Values are concatenated without encoding; for example, videoId 5 and barndMargessId 9
        // give BASE + "/apphomebook/getbook?videoId=5&barndMargessId=9", and a missing extra
        // becomes the text "null".
        String url = ServerConfig.BASE + "/apphomebook/getbook?videoId=" + videoId+"&barndMargessId="+barndMargessId;
        System.out.println("getbookurl=" + url);
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.addHeader("tokenCode", PublicData.getToken());
        httpClient.get(url,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            // A null body or malformed JSON throws into the catch, which shows the
                            // parse-failure toast.
                            String json = new String(responseBody, "utf-8");
                            System.out.println("getbookjson=" + json);
                            JSONObject mResponseObject = new JSONObject(json);
                            Boolean flag = mResponseObject.getBoolean("flag");
                            // A missing "msg" field also throws here, so the response counts as a
                            // parse failure.
                            String msg = mResponseObject.getString("msg");
                            if (flag) {
                                Gson gson = new Gson();
                                // The body is parsed again with Gson; if result.data is null, the
                                // loop throws a NullPointerException, which the catch turns into
                                // the parse-failure toast.
                                KnowledgeVideoData result = gson.fromJson(json, KnowledgeVideoData.class);
                                for(KnowledgeVideo kv:result.data){
                                    data.add(kv);
                                    System.out.println("typeName=" + kv.bookDesc);
                                }
                                // The ListView re-reads the shared list only after this
                                // notification.
                                addapter.notifyDataSetChanged();
                            } else {
                                // The list was cleared before the request, so this refresh shows
                                // the empty view.
                                addapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.error("数据解析失败");
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Only a toast is shown; the list stays cleared and the empty view
                        // remains.
                        ToastUtil.error("网络请求失败");
                    }

                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment is hidden from the user, every player is released so no video keeps
        // playing off-screen.
        if (!isVisibleToUser) {
            JZVideoPlayer.releaseAllVideos();
        }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Players are released before the screen listener is unregistered; this dereferences
        // mScreenListener, which initViews sets during onCreateView.
        JZVideoPlayer.releaseAllVideos();
        mScreenListener.unregisterListener();
    }
    @Override
    public void initListener() {
        super.initListener();
        if (mScreenListener != null) {
            // Unlocking and screen-on both resume playback through JZVideoPlayer, and screen-off
            // pauses it, so playback follows the device screen state.
            mScreenListener.begin(new ScreenListener.ScreenStateListener() {
                @Override
                public void onUserPresent() {
                    LogUtil.d(TAG, "onUserPresent");
                    JZVideoPlayer.goOnPlayOnResume();
                }

                @Override
                public void onScreenOn() {
                    LogUtil.d(TAG, "onScreenOn");
                    JZVideoPlayer.goOnPlayOnResume();
                }

                @Override
                public void onScreenOff() {
                    LogUtil.d(TAG, "onScreenOff");
                    JZVideoPlayer.goOnPlayOnPause();
                }
            });
        }
    }
}
