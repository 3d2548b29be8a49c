/*
 * Drives the message-centre screen. It shows five category rows with placeholder text and asks the
 * presenter for three kinds of messages. Each reply rebuilds the matching category lists and
 * copies the first entry of each list into its row as a summary. Row positions 0 to 4 line up with
 * the five category lists and with their order in the static lists. A tapped row passes its
 * position plus all five lists to MessageItemActivity. initData and initListener both use the
 * adapter created in initView, so initView has to run first.
 */
package com.elsavia.module.messages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.MsgActivityEntity;
import com.elsavia.module.bean.MsgBackProfitEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity;
import com.elsavia.module.bean.normalbean.Apprembs;
import com.elsavia.module.messages.item.MessageItemActivity;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * describe： 消息中心<br/>
 */

public class MessagesActivity extends BaseOptimizeFrameActivity<MessagesPresenter, MessagesModel>
        implements MessagesContract.View {
    @BindView(R.id.title_back)
    LinearLayout title_back;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.rv_message)
    RecyclerView rv_message;

    private View mRootView;
    /**
     * A static list that holds the five category lists of the latest initView.
     */
    public static List<List<Apprembs>> lists = new ArrayList<>();
    private MessageAdapter messageAdapter;
    /**
     * Row models for the summary rows. loadData hard-codes their positions: 0 notice, 1 activity,
     * 2 back-profit, 3 cash, 4 rent.
     */
    private List<Apprembs> messageEntities = new ArrayList<>();

    //消息类别
    private ArrayList<Apprembs> msgNoticeEntities = new ArrayList<>();//通知
    private ArrayList<Apprembs> msgActivityEntities = new ArrayList<>();//活动
    private ArrayList<Apprembs> msgBackProfitEntities = new ArrayList<>();//返润
    private ArrayList<Apprembs> msgCashEntities = new ArrayList<>();//提现
    private ArrayList<Apprembs> msgRentEntities = new ArrayList<>();//租赁

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(R.string.message);
        // The static list is cleared and refilled on each initView so it holds this instance's
        // lists. They are added by reference, so later edits in loadData show through it.
        lists.clear();
        lists.add(msgNoticeEntities);
        lists.add(msgActivityEntities);
        lists.add(msgBackProfitEntities);
        lists.add(msgCashEntities);
        lists.add(msgRentEntities);

        messageAdapter = new MessageAdapter(R.layout.message_adapter_layout, messageEntities);
        RecyclerViewHelper.initRecyclerViewV(this, rv_message, false, messageAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        String[] titles = new String[]{getString(R.string.notice), getString(R.string.activity),
                getString(R.string.Antirun),
                getString(R.string.Withdrawals), getString(R.string.rent)};
        // Builds one placeholder row per title, in the same order as the category lists, with time
        // 0 and placeholder text until a reply fills it.
        for (int i = 0; i < titles.length; i++) {
            Apprembs message = new Apprembs();
            message.setTitle(titles[i]);
            message.setCreatTime(0);
            message.setContent("暂无内容");
            messageEntities.add(message);
        }
        messageAdapter.setNewData(messageEntities);

        // Replies come back through loadData, where the type code picks the categories they fill.
        mPresenter.getmes();//获取通知,佣金,租赁
        mPresenter.getmeslist();//活动消息
        mPresenter.getlist(0);//获取返润消息
    }

    @Override
    public void initListener() {
        super.initListener();
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The row position doubles as the category index, so the item screen can pick the
                // matching list from the five passed along. Each ArrayList goes in as a
                // Serializable extra.
                intent.putExtra("type", position);
                intent.putExtra("title", messageEntities.get(position).getTitle());
                intent.putExtra("msgNoticeEntities", msgNoticeEntities);
                intent.putExtra("msgActivityEntities", msgActivityEntities);
                intent.putExtra("msgBackProfitEntities", msgBackProfitEntities);
                intent.putExtra("msgCashEntities", msgCashEntities);
                intent.putExtra("msgRentEntities", msgRentEntities);
                intent.setClass(MessagesActivity.this, MessageItemActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData(Object data, int type) {
        // The type code decides which response class data is cast to: 1 for notice, cash and rent,
        // 2 for activity, 3 for back-profit. Any other code only refreshes the adapter.
        switch (type) {
            case 1:  //通知,佣金,租赁
                MsgNoticeCashRentEntity entity = (MsgNoticeCashRentEntity) data;
                // The three lists filled from this reply are cleared first, so a repeated reply
                // replaces their entries rather than appending to them.
                msgNoticeEntities.clear();
                msgCashEntities.clear();
                msgRentEntities.clear();
                List<MsgNoticeCashRentEntity.DataBean> noticeCashRentList = entity.getData();
                for (MsgNoticeCashRentEntity.DataBean noticeCashRentEntity : noticeCashRentList) {
                    Apprembs message = new Apprembs();
                    message.setTitle(noticeCashRentEntity.getNewTitle());
                    message.setContent(noticeCashRentEntity.getNewsCont());
                    message.setCreatTime(noticeCashRentEntity.getCreateDate());
                    message.setIsNew(noticeCashRentEntity.getIsNew());
                    // contType "1" and "4" both count as notices, "2" as cash and "3" as rent. Any
                    // other value is dropped; for example, an entry with "5" appears in no list.
                    if ("1".equals(noticeCashRentEntity.getContType()) ||
                            "4".equals(noticeCashRentEntity.getContType())) { //1普通通知,4公告
                        msgNoticeEntities.add(message);
                    } else if ("2".equals(noticeCashRentEntity.getContType())) {  //提现通知
                        msgCashEntities.add(message);
                    } else if ("3".equals(noticeCashRentEntity.getContType())) { //租赁
                        msgRentEntities.add(message);
                    }
                }
                // The summary takes the first entry in reply order: its title becomes the row's
                // content, and its time and new flag are copied. An empty category keeps its
                // previous row text.
                if (msgNoticeEntities.size() > 0) {
                    Apprembs message = messageEntities.get(0);
                    Apprembs notice = msgNoticeEntities.get(0);
                    message.setContent(notice.getTitle());
                    message.setCreatTime(notice.getCreatTime());
                    message.setIsNew(notice.getIsNew());
                }
                if (msgCashEntities.size() > 0) {
                    Apprembs message = messageEntities.get(3);
                    Apprembs cash = msgCashEntities.get(0);
                    message.setContent(cash.getTitle());
                    message.setCreatTime(cash.getCreatTime());
                    message.setIsNew(cash.getIsNew());
                }
                if (msgRentEntities.size() > 0) {
                    Apprembs message = messageEntities.get(4);
                    Apprembs rent = msgRentEntities.get(0);
                    message.setContent(rent.getTitle());
                    message.setCreatTime(rent.getCreatTime());
                    message.setIsNew(rent.getIsNew());
                }
                break;
            case 2: //活动消息
                MsgActivityEntity msgActivityEntity = (MsgActivityEntity) data;
                msgActivityEntities.clear();
                List<MsgActivityEntity.DataBean> activityList = msgActivityEntity.getData();
                for (MsgActivityEntity.DataBean activityBean : activityList) {
                    Apprembs message = new Apprembs();
                    message.setTitle(activityBean.getFrontTitle());
                    message.setContent(activityBean.getOtnerInfo());
                    message.setCreatTime(activityBean.getFrontDate());
                    message.setUrl(activityBean.getShareUrl());
                    message.setFrontImg(activityBean.getFrontImg());
                    message.setIsNew(activityBean.getIsNew());
                    message.setFrontId(activityBean.getFrontId());
                    msgActivityEntities.add(message);
                }

                if (msgActivityEntities.size() > 0) {
                    Apprembs message = messageEntities.get(1);
                    Apprembs activity = msgActivityEntities.get(0);
                    message.setContent(activity.getTitle());
                    message.setCreatTime(activity.getCreatTime());
                    message.setIsNew(activity.getIsNew());
                }
                break;
            case 3: //返润
                MsgBackProfitEntity msgBackProfitEntity = (MsgBackProfitEntity) data;
                msgBackProfitEntities.clear();
                List<MsgBackProfitEntity.DataBean> backProfitList = msgBackProfitEntity.getData();
                for (MsgBackProfitEntity.DataBean backProfitBean : backProfitList) {
                    Apprembs message = new Apprembs();
                    message.setTitle(backProfitBean.getRembRemark());
                    // When CommonUtils.isEmpty reports the type or success value empty, "" is used
                    // so it adds nothing. For example, type "A", an empty success value and money
                    // 5 give the content "A5".
                    String str_type = "";
                    String str_success = "";
                    // 类别
                    if (!CommonUtils.isEmpty(backProfitBean.getRembType())) {
                        str_type = backProfitBean.getRembType();
                    }
                    // 是否成功
                    if (!CommonUtils.isEmpty(backProfitBean.getIsSuccess())) {
                        str_success = backProfitBean.getIsSuccess();
                    }
                    message.setContent(str_type + str_success + backProfitBean.getRembMoney());
                    message.setCreatTime(backProfitBean.getCreateDate());
                    msgBackProfitEntities.add(message);
                }
                // As for the other categories, the first back-profit entry's remark title becomes
                // the content of row 2, and its time is copied.
                if (msgBackProfitEntities.size() > 0) {
                    Apprembs message = messageEntities.get(2);
                    Apprembs backProfit = msgBackProfitEntities.get(0);
                    message.setContent(backProfit.getTitle());
                    message.setCreatTime(backProfit.getCreatTime());
                    message.setIsNew(backProfit.getIsNew());
                }
                break;
        }
        // This runs after every reply so the adapter redraws rows whose shared Apprembs objects
        // were edited in place.
        messageAdapter.setNewData(messageEntities);
    }

    //----------------------------------    点击事件监听  -----------------------------------------
    public void back(View view) {
        finish();
    }

}
