package com.elsavia.module.find;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.messages.MessagesActivity2;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.StateView;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class FindFragment extends BaseFrameFragment<FindPresenter, FindModel>
        implements FindContract.View {

    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tb)
    TabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    Unbinder unbinder;
    private View mRootView;
    private StateView mStateView;
    private FindPageAdapter findPageAdapter;
    private ArrayList<String> itemDatas = new ArrayList<>();
    private Badge mBadge;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is kept across onCreateView calls; a reused one may still sit in its old
        // parent and must be detached first, or adding it again throws IllegalStateException.
        if (mRootView == null)
            mRootView = View.inflate(getContext(), R.layout.fragment_find, null);
        // 因为共用一个，Fragment视图，所以当前这个视图已被加载到Activity中，必须先清除后再加入Activity
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        mStateView = StateView.inject(getActivity());
        bindView(mRootView);
        // initData must run before initView, because the pager adapter reads itemDatas for the tab
        // titles.
        initData();
        initView();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        mBadge = new QBadgeView(getContext()).bindTarget(mIvMessage);// 未读消息控件
        findPageAdapter = new FindPageAdapter(getContext(),
                getActivity().getSupportFragmentManager(), itemDatas);
        mVp.setAdapter(findPageAdapter);
        mTb.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        mTb.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // This runs after setAdapter so the tabs are built from the adapter's page titles.
        mTb.setupWithViewPager(mVp);
        mTb.setTabMode(TabLayout.MODE_FIXED);
        // With three pages, a limit of 3 keeps every page alive while switching tabs.
        mVp.setOffscreenPageLimit(3);
    }

    @Override
    public void initData() {
        super.initData();
        itemDatas.add("好品");
        itemDatas.add("课程");
        itemDatas.add("资讯");
    }

    @Override
    public void loadData(Object data, int type) {

    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }

    /**
     * When this fragment is shown again, the status bar is set back to dark text on the white
     * header.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            CommonUtils.setStatusBarTextColor(getActivity(), true);
            CommonUtils.setStatusBarWithDrawable(getActivity(), R.drawable.shape_comm_head_bg_white);
        }
    }

    @OnClick({R.id.iv_scan, R.id.iv_search, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                break;
            case R.id.iv_scan:
                Intent goCaptureActivity = new Intent(getContext(), CaptureActivity.class);
                startActivity(goCaptureActivity);
                break;
            case R.id.iv_message:
                Intent goMessageActivity = new Intent(getContext(), MessagesActivity2.class);
                // The request is started from the activity, so result 333 goes to the activity's
                // onActivityResult, not to this fragment.
                getActivity().startActivityForResult(goMessageActivity,333);
                break;
            default:
                break;
        }
    }

    /**
     * 刷新消息状态
     */
    public void refurbishBadge(){
        // The badge shows the sum of both counters, e.g. 2 + 3 shows "5"; zero or less clears it
        // with null text. This needs initView to have run first, because mBadge is created there.
        int count = PublicData.messageCount+PublicData.MsgCount;
        if(count>0){
            Log.i("refurbishBadge","refurbishBadge-2");
            mBadge.setBadgeText(""+ count);
            mBadge.setBadgeTextSize(24,false);
        }else{
            mBadge.setBadgeText(null);
        }
    }
}
