/*
 * Shows a five-row message summary screen (notice, activity, back-profit, cash, rent) and keeps a
 * list of Apprembs items for each category behind it. initView builds the five category lists and
 * the adapter. initData fills messageEntities with five placeholder rows and asks the presenter
 * for three responses. loadData turns each response into Apprembs items, sorts them into the
 * category lists and copies the first item of each category into its summary row. Tapping a row
 * opens MessageItemActivity2 with all five lists, and a result code of 102 from it re-requests
 * notices and activities.
 */
package com.elsavia.module.messages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.MsgActivityEntity;
import com.elsavia.module.bean.MsgBackProfitEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity2;
import com.elsavia.module.bean.normalbean.Apprembs;
import com.elsavia.module.messages.item.MessageItemActivity2;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息主界面
 */

public class MessagesActivity2 extends BaseOptimizeFrameActivity<MessagesPresenter, MessagesModel> implements MessagesContract.View {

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
    /**
     * The category lists are declared as ArrayList rather than List so they can go straight into
     * Intent extras on a row click; each one is cleared and refilled only by the loadData case
     * that feeds it.
     */
    private ArrayList<Apprembs> msgNoticeEntities = new ArrayList<>();
    private ArrayList<Apprembs> msgActivityEntities = new ArrayList<>();
    private ArrayList<Apprembs> msgBackProfitEntities = new ArrayList<>();
    private ArrayList<Apprembs> msgCashEntities = new ArrayList<>();
    private ArrayList<Apprembs> msgRentEntities = new ArrayList<>();
    /**
     * Holds the five category lists in summary-row order, so index i here lines up with row i of
     * messageEntities and with the position passed on a click.
     */
    public List<List<Apprembs>> lists = new ArrayList<>();
    private MessageAdapter messageAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout is used by MessagesFragment, so both screens bind the same view ids.
        setContentView(R.layout.fragment_message);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(R.string.message);
        // The order of these adds fixes the index mapping 0 notice, 1 activity, 2 back-profit, 3
        // cash, 4 rent, which is the same order as the titles in initData.
        lists.add(msgNoticeEntities);
        lists.add(msgActivityEntities);
        lists.add(msgBackProfitEntities);
        lists.add(msgCashEntities);
        lists.add(msgRentEntities);
        // The adapter is bound to messageEntities itself, so initData and loadData need this to
        // have run first and must edit that same list.
        messageAdapter = new MessageAdapter(R.layout.message_adapter_layout, messageEntities);
        RecyclerViewHelper.initRecyclerViewV(this, rv_message, false, messageAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Titles are listed in row order, and loadData writes into rows by fixed indexes 0 to 4.
        // Reordering this array without changing loadData would put data under the wrong title.
        String[] titles = new String[]{getString(R.string.notice), getString(R.string.activity), getString(R.string.Antirun), getString(R.string.Withdrawals), getString(R.string.rent)};
        for (int i = 0; i < titles.length; i++) {
            Apprembs messageEntity = new Apprembs();
            messageEntity.setTitle(titles[i]);
            // Each placeholder row keeps time 0 and the placeholder content until a response
            // brings at least one item for that row.
            messageEntity.setCreatTime(0L);
            messageEntity.setContent("暂无内容");
            messageEntities.add(messageEntity);
        }
        messageAdapter.setNewData(messageEntities);
        // loadData cases 1, 2 and 3 cast to the result types of getmes2, getmeslist and getlist
        // respectively; getlist(0) asks for page 0 of the back-profit list.
        mPresenter.getmes2();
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
                // The clicked position is passed as the category type; it matches the index order
                // of lists and of the titles.
                intent.putExtra("type", position);
                intent.putExtra("title", messageEntities.get(position).getTitle());
                // All five lists are sent whichever row is tapped. An ArrayList resolves to the
                // Serializable overload of putExtra, so Apprembs must be serializable for the
                // intent to be delivered.
                intent.putExtra("msgNoticeEntities", msgNoticeEntities);
                intent.putExtra("msgActivityEntities", msgActivityEntities);
                intent.putExtra("msgBackProfitEntities", msgBackProfitEntities);
                intent.putExtra("msgCashEntities", msgCashEntities);
                intent.putExtra("msgRentEntities", msgRentEntities);
                intent.setClass(MessagesActivity2.this, MessageItemActivity2.class);
                // onActivityResult checks only the result code, not request code 100.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void loadData(Object o, int type) {
        // type selects how o is cast. An unknown type skips every case but still re-renders the
        // rows below.
        switch (type) {
            case 1://通知
                MsgNoticeCashRentEntity2 messageEntity = (MsgNoticeCashRentEntity2) o;
                Apprembs apprembs = null;
                // Only the three lists fed by this response are cleared, so activity and
                // back-profit data already loaded survive whichever response arrives first.
                msgNoticeEntities.clear();
                msgCashEntities.clear();
                msgRentEntities.clear();

                for (MsgNoticeCashRentEntity2.DataBean.NewListBean dataBean : messageEntity.getData().getNewList()) {
                    apprembs = new Apprembs();
                    apprembs.setTitle(dataBean.getNewTitle());
                    apprembs.setContent(dataBean.getNewsCont());
                    apprembs.setCreatTime(dataBean.getCreateDate());
                    apprembs.setIsNew(dataBean.getIsNew());
                    apprembs.setIcon(dataBean.getIcon());

                    apprembs.setNewsId(dataBean.getNewsId());
                    apprembs.setFrontSrc(dataBean.getLikePath());
                    // frontImg is overwritten only by a non-null icon; a missing icon leaves
                    // whatever value Apprembs holds by default.
                    if (dataBean.getIcon() != null) {
                        apprembs.setFrontImg(dataBean.getIcon());
                    }
                    // Putting the constant first makes equals safe when contType is null. Types 1
                    // and 4 both count as notices, and an item of any other type is built and then
                    // dropped.
                    if ("1".equals(dataBean.getContType()) || "4".equals(dataBean.getContType())) {//通知
                        apprembs.setTypeName("通知");
                        msgNoticeEntities.add(apprembs);
                    } else if ("2".equals(dataBean.getContType())) {//提现
                        apprembs.setTypeName("提现");
                        msgCashEntities.add(apprembs);
                    } else if ("3".equals(dataBean.getContType())) {//租用
                        apprembs.setTypeName("租用");
                        msgRentEntities.add(apprembs);
                    }
                }
                //设置公告第一条
                if (msgNoticeEntities.size() > 0) {
                    // Summary rows are edited in place and shown by the setNewData call after the
                    // switch. When a category comes back empty, its row keeps the placeholder or
                    // the previous first item.
                    Apprembs summary = messageEntities.get(0);
                    Apprembs first = msgNoticeEntities.get(0);
                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    // The notice row's flag comes from the response's nread count, not from the
                    // first item: a count of 3 sets "0", and a count of 0 sets "1".
                    if (messageEntity.getData().getNread() > 0) {
                        summary.setIsNew("0");
                    } else {
                        summary.setIsNew("1");
                    }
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

                MsgActivityEntity activityEntity = (MsgActivityEntity) o;
                msgActivityEntities.clear();
                Apprembs activityItem = null;
                // Stays 0 unless at least one activity's frontId differs from the value
                // PublicData.getKey2 returns for that id; in that case the activity row gets "0",
                // matching the notice row when nread is positive.
                int isHvaeNew = 0;//未读
                for (MsgActivityEntity.DataBean dataBean : activityEntity.getData()) {
                    activityItem = new Apprembs();
                    activityItem.setTitle(dataBean.getFrontTitle());
                    activityItem.setContent(dataBean.getOtnerInfo());
                    activityItem.setCreatTime(dataBean.getFrontDate());
                    activityItem.setUrl(dataBean.getShareUrl());
                    activityItem.setFrontImg(dataBean.getFrontImg());
                    activityItem.setIsNew(dataBean.getIsNew());
                    activityItem.setFrontId(dataBean.getFrontId());
                    activityItem.setTypeName("活动");

                    // Activity items also carry type 2 plus link fields that notice items don't
                    // set.
                    activityItem.setType(2);
                    activityItem.setIsClicklink(dataBean.getIsClicklink());
                    activityItem.setFrontSrc(dataBean.getFrontSrc());

                    msgActivityEntities.add(activityItem);
                    if (!dataBean.getFrontId().equals(PublicData.getKey2(dataBean.getFrontId()))) {//有未读
                        isHvaeNew = 1;
                    }
                }
                //设置活动第一条
                if (msgActivityEntities.size() > 0) {
                    Apprembs summary = messageEntities.get(1);
                    Apprembs first = msgActivityEntities.get(0);

                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    if (isHvaeNew == 1) {
                        summary.setIsNew("0");
                    } else {
                        summary.setIsNew("1");
                    }

                }
                break;
            case 3://反润
                MsgBackProfitEntity backProfitEntity = (MsgBackProfitEntity) o;
                msgBackProfitEntities.clear();
                Apprembs backProfitItem = null;
                for (MsgBackProfitEntity.DataBean dataBean : backProfitEntity.getData()) {
                    backProfitItem = new Apprembs();
                    backProfitItem.setTitle(dataBean.getRembRemark());
                    // A missing type or status becomes an empty string, so the content is a plain
                    // concatenation of type, status and money. For example, type "X", an empty
                    // status and money "5" give "X5".
                    String rembType = "";
                    String status = "";
                    if (!CommonUtils.isEmpty(dataBean.getRembType())) {
                        rembType = dataBean.getRembType();
                    }
                    if (!CommonUtils.isEmpty(dataBean.getIsSuccess())) {
                        status = dataBean.getIsSuccess();
                    }
                    backProfitItem.setContent(rembType + status + dataBean.getRembMoney());
                    backProfitItem.setCreatTime(dataBean.getCreateDate());
                    backProfitItem.setTypeName("反润");
                    msgBackProfitEntities.add(backProfitItem);
                }

                if (msgBackProfitEntities.size() > 0) {
                    // Row 2 takes the title and time of the first back-profit item, and copies its
                    // isNew as it stands.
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

    public void back(View view) {
        // Closes the screen without setting a result.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 triggers a reload, and only notices and activities are
        // re-requested; the back-profit list keeps its current items.
        if (resultCode == 102) {
            mPresenter.getmes2();
            mPresenter.getmeslist();
            Log.e("---", "getmes2()");
        }

    }
}
