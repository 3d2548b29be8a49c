/*
 * Fragment version of the message summary screen: five summary rows backed by Apprembs lists for
 * each category, filled from the notice, activity and back-profit requests. onCreateView reuses
 * one root view and runs bindView, initView, initData and initListener in that order. The three
 * requests are sent from initData, from onResume, and whenever the fragment is shown after being
 * hidden. loadData sorts each response into its lists and copies each category's first item into
 * its summary row. Unlike MessagesActivity2, it reads the flat MsgNoticeCashRentEntity from
 * getmes, sets no typeName, and opens MessageItemActivity without expecting a result.
 */
package com.elsavia.module.messages;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.MsgActivityEntity;
import com.elsavia.module.bean.MsgBackProfitEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity;
import com.elsavia.module.bean.normalbean.Apprembs;
import com.elsavia.module.messages.item.MessageItemActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息主界面
 */

public class MessagesFragment extends BaseFrameFragment<MessagesPresenter, MessagesModel> implements MessagesContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.rv_message)
    RecyclerView rv_message;

    @BindView(R.id.title_back)
    LinearLayout title_back;


    private View mRootView;
    /* 公告，活动，反润，提现，租用 */
    private List<Apprembs> messageEntities = new ArrayList<>();
    private ArrayList<Apprembs> msgNoticeEntities = new ArrayList<>();
    private ArrayList<Apprembs> msgActivityEntities = new ArrayList<>();
    private ArrayList<Apprembs> msgBackProfitEntities = new ArrayList<>();
    private ArrayList<Apprembs> msgCashEntities = new ArrayList<>();
    private ArrayList<Apprembs> msgRentEntities = new ArrayList<>();
    /**
     * Static, so one list is shared by every instance of this fragment. initView clears it before
     * adding this instance's lists, which keeps it at five entries in row order.
     */
    public static List<List<Apprembs>> lists = new ArrayList<>();
    private MessageAdapter messageAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept, so later onCreateView calls run initView and
        // initData again on the same views.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_message, null);
        }
        ViewGroup vp = (ViewGroup) mRootView.getParent();
        // A view can have only one parent, so the kept root is detached from its old container
        // before it is returned; returning it while still attached would throw when it is added
        // again.
        if (vp != null) {
            vp.removeView(mRootView);
        }
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        CommonUtils.createStatusView(tv_status, getActivity());
        tv_title.setText(R.string.message);
        title_back.setVisibility(View.GONE);
        lists.clear();
        lists.add(msgNoticeEntities);
        lists.add(msgActivityEntities);
        lists.add(msgBackProfitEntities);
        lists.add(msgCashEntities);
        lists.add(msgRentEntities);
        // A new adapter is created on every onCreateView pass and bound to the same
        // messageEntities list.
        messageAdapter = new MessageAdapter(R.layout.message_adapter_layout, messageEntities);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv_message, false, messageAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        String[] titles = new String[]{getString(R.string.notice), getString(R.string.activity), getString(R.string.Antirun), getString(R.string.Withdrawals), getString(R.string.rent)};
        // Cleared first because onCreateView can run again for this instance; without the clear,
        // each pass would append five more rows.
        messageEntities.clear();
        for (int i = 0; i < titles.length; i++) {
            Apprembs messageEntity = new Apprembs();
            messageEntity.setTitle(titles[i]);
            messageEntity.setCreatTime(0L);
            messageEntity.setContent("暂无内容");
            messageEntities.add(messageEntity);
        }
        messageAdapter.setNewData(messageEntities);

        // Sends the three requests here; onResume sends the same three again each time the
        // fragment resumes.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getmes();
        mPresenter.getmeslist();
        mPresenter.getlist(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.getmes();
            mPresenter.getmeslist();
            mPresenter.getlist(0);
            LogUtil.i("setUserVisibleHint", "onHiddenChanged !hidden");
        }
    }

    /**
     * Same three requests as onResume, where getlist(0) asks for page 0 of the back-profit list.
     */
    public void refresh() {
        mPresenter.getmes();
        mPresenter.getmeslist();
        mPresenter.getlist(0);
    }

    @Override
    public void initListener() {
        super.initListener();
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position is used as the category type, in the same 0 to 4 order as lists.
                intent.putExtra("type", position);
                intent.putExtra("title", messageEntities.get(position).getTitle());
                intent.putExtra("msgNoticeEntities", msgNoticeEntities);
                intent.putExtra("msgActivityEntities", msgActivityEntities);
                intent.putExtra("msgBackProfitEntities", msgBackProfitEntities);
                intent.putExtra("msgCashEntities", msgCashEntities);
                intent.putExtra("msgRentEntities", msgRentEntities);
                intent.setClass(getActivity(), MessageItemActivity.class);
                // Started without a result, so after returning from it the rows reload only
                // through onResume.
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRequestStart(String requestType) {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void loadData(Object data, int requestType) {
        // requestType selects the response cast. An unknown value skips every case but still
        // re-renders the rows.
        switch (requestType) {
            case 1://通知
                MsgNoticeCashRentEntity messageEntity = (MsgNoticeCashRentEntity) data;
                Apprembs apprembs = null;
                // Only the lists fed by this response are cleared, so activity and back-profit
                // items already loaded are kept.
                msgNoticeEntities.clear();
                msgCashEntities.clear();
                msgRentEntities.clear();
                // getData() is iterated directly, so this case expects the flat list shape
                // returned by getmes, unlike the nested getNewList() read in MessagesActivity2.
                for (MsgNoticeCashRentEntity.DataBean dataBean : messageEntity.getData()) {
                    apprembs = new Apprembs();
                    apprembs.setTitle(dataBean.getNewTitle());
                    apprembs.setContent(dataBean.getNewsCont());
                    apprembs.setCreatTime(dataBean.getCreateDate());
                    apprembs.setIsNew(dataBean.getIsNew());
                    // Types 1 and 4 count as notices, 2 as cash and 3 as rent; an item of any
                    // other type, or with a null type, is built and then dropped.
                    if ("1".equals(dataBean.getContType()) || "4".equals(dataBean.getContType())) {//通知
                        msgNoticeEntities.add(apprembs);
                    } else if ("2".equals(dataBean.getContType())) {//提现
                        msgCashEntities.add(apprembs);
                    } else if ("3".equals(dataBean.getContType())) {//租用
                        msgRentEntities.add(apprembs);
                    }
                }
                //设置公告第一条
                if (msgNoticeEntities.size() > 0) {
                    // Rows are edited in place, and an empty category leaves its row at the
                    // placeholder or the previous first item.
                    Apprembs summary = messageEntities.get(0);
                    Apprembs first = msgNoticeEntities.get(0);
                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    // Here the notice row's isNew is copied from the first notice rather than
                    // derived from a count.
                    summary.setIsNew(first.getIsNew());
                }
                //设置提现第一条
                if (msgCashEntities.size() > 0) {
                    Apprembs summary = messageEntities.get(3);
                    Apprembs first = msgCashEntities.get(0);
                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    summary.setIsNew(first.getIsNew());
                }
                //设置租用第一条
                if (msgRentEntities.size() > 0) {
                    Apprembs summary = messageEntities.get(4);
                    Apprembs first = msgRentEntities.get(0);
                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    summary.setIsNew(first.getIsNew());
                }
                break;
            case 2://活动
                MsgActivityEntity activityEntity = (MsgActivityEntity) data;
                msgActivityEntities.clear();
                Apprembs activityItem = null;
                for (MsgActivityEntity.DataBean dataBean : activityEntity.getData()) {
                    activityItem = new Apprembs();
                    activityItem.setTitle(dataBean.getFrontTitle());
                    activityItem.setContent(dataBean.getOtnerInfo());
                    activityItem.setCreatTime(dataBean.getFrontDate());
                    activityItem.setUrl(dataBean.getShareUrl());
                    activityItem.setFrontImg(dataBean.getFrontImg());
                    activityItem.setIsNew(dataBean.getIsNew());
                    activityItem.setFrontId(dataBean.getFrontId());
                    msgActivityEntities.add(activityItem);
                }
                //设置活动第一条
                if (msgActivityEntities.size() > 0) {
                    // Row 1 mirrors the first activity item, including its isNew.
                    Apprembs summary = messageEntities.get(1);
                    Apprembs first = msgActivityEntities.get(0);

                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    summary.setIsNew(first.getIsNew());
                }
                break;
            case 3://反润
                MsgBackProfitEntity backProfitEntity = (MsgBackProfitEntity) data;
                msgBackProfitEntities.clear();
                Apprembs backProfitItem = null;
                for (MsgBackProfitEntity.DataBean dataBean : backProfitEntity.getData()) {
                    backProfitItem = new Apprembs();
                    backProfitItem.setTitle(dataBean.getRembRemark());
                    // An empty type or status becomes an empty string; for example, type "X", an
                    // empty status and money "5" give the content "X5".
                    String type = "";
                    String status = "";
                    if (!CommonUtils.isEmpty(dataBean.getRembType())) {
                        type = dataBean.getRembType();
                    }
                    if (!CommonUtils.isEmpty(dataBean.getIsSuccess())) {
                        status = dataBean.getIsSuccess();
                    }
                    backProfitItem.setContent(type + status + dataBean.getRembMoney());
                    backProfitItem.setCreatTime(dataBean.getCreateDate());
                    msgBackProfitEntities.add(backProfitItem);
                }

                if (msgBackProfitEntities.size() > 0) {
                    // Row 2 copies the first back-profit item's title, time and isNew.
                    Apprembs summary = messageEntities.get(2);
                    Apprembs first = msgBackProfitEntities.get(0);

                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    summary.setIsNew(first.getIsNew());
                }
                break;
        }
        // Runs after every case, so each response redraws all five rows.
        messageAdapter.setNewData(messageEntities);
    }


}
