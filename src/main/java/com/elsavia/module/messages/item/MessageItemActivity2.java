/*
 * Shows one of five message lists passed in as Intent extras, like MessageItemActivity, and also
 * acts as a MessagesContract.View so it can report reads through MessagesPresenter. Before use,
 * initView must create messageAdapter. initData picks the list by the type index, and initListener
 * handles taps. Tapping a type 1 item marks it read locally through PublicData. Tapping a type 0
 * item asks the server to mark it read, and the reply comes back through loadData. Type 4 opens
 * ProductDetailActivity. Leaving through back sets result code 102.
 */
package com.elsavia.module.messages.item;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.Apprembs;
import com.elsavia.module.messages.MessageAcitivityDetailActivity;
import com.elsavia.module.messages.MessagesContract;
import com.elsavia.module.messages.MessagesModel;
import com.elsavia.module.messages.MessagesPresenter;
import com.elsavia.module.product.ProductDetailActivity;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageItemActivity2 extends BaseOptimizeFrameActivity<MessagesPresenter, MessagesModel> implements MessagesContract.View {


    private List<Apprembs> apprembs = new ArrayList<>();
    private MessageItemAdapter messageAdapter;
    /**
     * Index 0 to 4 into lists, from the type extra, default 0. It chooses both which list is shown
     * and how taps behave.
     */
    private int type = 0;
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_message_item)
    RecyclerView rv_message_item;
    private CommonListView commonListView;
    private View emptyView;
    private ArrayList<Apprembs> msgNoticeEntities = new ArrayList<>();
    private ArrayList<Apprembs> msgActivityEntities = new ArrayList<>();
    private ArrayList<Apprembs> msgBackProfitEntities = new ArrayList<>();
    private ArrayList<Apprembs> msgCashEntities = new ArrayList<>();
    private ArrayList<Apprembs> msgRentEntities = new ArrayList<>();
    /**
     * Set only on type 0 taps. loadData marks whichever item this points at when the server reply
     * arrives, so a later tap before the reply moves the target.
     */
    private int curPosition;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.messageitem_layout);
    }

    @Override
    public void initView() {
        super.initView();
        commonListView = new CommonListView(MessageItemActivity2.this);
        emptyView = commonListView.getCommonListView();
        title_back.setVisibility(android.view.View.VISIBLE);
        messageAdapter = new MessageItemAdapter(R.layout.message_item_adapter_layout, apprembs);
        RecyclerViewHelper.initRecyclerViewV(MessageItemActivity2.this, rv_message_item, false, messageAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        type = getIntent().getIntExtra("type", 0);
        tv_title.setText(getIntent().getStringExtra("title"));

        msgNoticeEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgNoticeEntities");
        msgActivityEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgActivityEntities");
        msgBackProfitEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgBackProfitEntities");
        msgCashEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgCashEntities");
        msgRentEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgRentEntities");
        // This list belongs to the instance and is not cleared, so indices 0 to 4 always hold the
        // first five lists added here.
        lists.add(msgNoticeEntities);
        lists.add(msgActivityEntities);
        lists.add(msgBackProfitEntities);
        lists.add(msgCashEntities);
        lists.add(msgRentEntities);
        if (lists != null && lists.size() > 0) {
            // type outside 0 to 4 throws IndexOutOfBoundsException. A missing extra gives null,
            // and nothing is shown.
            List<Apprembs> apprembs = lists.get(type);
            if (apprembs != null && apprembs.size() > 0) {
                this.apprembs.addAll(apprembs);
                LogUtil.i("MessageItemActivity", "MessageItemActivity tv_title:" + tv_title.getText().toString() + "  apprembs:" + this.apprembs.size());
                messageAdapter.setNewData(this.apprembs);
                messageAdapter.setEmptyView(emptyView);
            }
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        /*点击执行事件，按消息类型区分操作*/
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 items are marked read on the device only. isNew changes to 1, the row is
                // redrawn, and the item's frontId is stored in PublicData.
                if (1 == type) {
                    Intent intent = new Intent();
                    intent.putExtra("item", (Serializable) apprembs.get(position));
                    apprembs.get(position).setIsNew("1");
                    messageAdapter.notifyDataSetChanged();
                    // getFrontId must be non-null. The store maps frontId to itself, which is the
                    // test MessageItemAdapter uses for the new badge on type 2 items.
                    if (!apprembs.get(position).getFrontId().equals(PublicData.getKey2(apprembs.get(position).getFrontId()))) {
                        PublicData.setKey2(apprembs.get(position).getFrontId(), apprembs.get(position).getFrontId());//添加已读的消息id
                    }
                    intent.setClass(MessageItemActivity2.this, MessageAcitivityDetailActivity.class);
                    startActivity(intent);
                } else if (type == 0) {
                    // Remembered so loadData can find the row once updateIsRead returns.
                    curPosition = position;
                    Intent intent = new Intent();
                    intent.putExtra("item", (Serializable) apprembs.get(position));
                    intent.setClass(MessageItemActivity2.this, MessageAcitivityDetailActivity.class);
                    // The server call is made only for unread items with a newsId. The detail
                    // screen opens right away without waiting, so the row changes only when
                    // loadData runs.
                    if (apprembs.get(position).getNewsId() != null && "0".equals(apprembs.get(position).getIsNew())) {
                        mPresenter.updateIsRead(apprembs.get(position).getNewsId());
                    }
                    startActivity(intent);
                } else if (type == 4) {//租用: the product, to buy or rent again
                    startActivity(new Intent(MessageItemActivity2.this, ProductDetailActivity.class));
                }
            }
        });
    }

    public void back(View v) {
        // Result code 102 tells the caller this screen was left through back.
        setResult(102);
        finish();
    }

    public List<List<Apprembs>> lists = new ArrayList<>();
    private static final int activitys = 1;

    @Override
    public void loadData(Object data, int type) {
        // Ignores data and type, since this activity only calls updateIsRead, and that reply
        // reaches here only when its flag is true.
        update = true;
        apprembs.get(curPosition).setIsNew("1");
        messageAdapter.notifyDataSetChanged();
    }

    private boolean update;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
