/*
 * Lists card items and lets the user act on them. Intent extras choose one of three modes. With
 * "scan", cards are queried by card type and device name, and tapping a row returns a client id
 * after confirmation. With "select", tapping returns the whole item. Otherwise the signed-in
 * user's cards are loaded, or with "team" another user's, and row buttons open the use-record,
 * appointment and appointment-record screens. The presenter fills the shared list through loadData
 * and drives the loading state through onRequestStart and onRequestEnd. Coming back from a
 * successful appointment with request code 18 triggers a reload.
 */
package com.elsavia.module.oncecard.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.module.oncecard.OnceCardContract;
import com.elsavia.module.oncecard.OnceCardModel;
import com.elsavia.module.oncecard.OnceCardPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡项
 */
public class MyOnceCardActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    private MyOnceCardAdapter adapter;
    /**
     * The adapter holds this same list instance, so loadData edits it in place and then calls
     * notifyDataSetChanged instead of replacing it.
     */
    private List<GetcrdetypeEntity.DataBean> list = new ArrayList<>();
    /**
     * When true, tapping a row returns the tapped item to the caller instead of opening another
     * screen. It is also passed to the adapter.
     */
    private boolean select = false;
    private StateView mStateView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private CommonListView mCommonListView;
    private View mEmptyView;
    /**
     * Forwarded to the use-record screen, where it decides whether that screen queries the
     * signed-in user or the userId extra.
     */
    private boolean isMine;
    /**
     * Set in initView and read again by the click listener, loadData and onActivityResult.
     */
    private boolean scan;
    private Context mContext;
    /**
     * Filled only in scan mode. It is used only in the consumption confirmation text.
     */
    private String cardName;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Kept so the anonymous click listener can build the dialog against this activity.
        mContext = this;
        setContentView(R.layout.myoncecard_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        select = getIntent().getBooleanExtra("select", false);
        isMine = getIntent().getBooleanExtra("isMine", false);
        tv_title.setText("我的卡项");
        mStateView = StateView.inject(this);
        mCommonListView = new CommonListView(this);
        mEmptyView = mCommonListView.getCommonListView();
        // The select flag is given to the adapter as well as kept here.
        adapter = new MyOnceCardAdapter(R.layout.myoncecard_adapter_layout, list, select);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        // Load-more is off, which is why loadMoreData is left empty.
        adapter.setEnableLoadMore(false);

        boolean team = getIntent().getBooleanExtra("team", false);
        scan = getIntent().getBooleanExtra("scan", false);
        // Scan is tested before team, so when both extras are true the scan query runs and the
        // team title is never applied.
        if (scan) {
            String cardType = getIntent().getStringExtra("cardType");
            cardName = getIntent().getStringExtra("cardName");
            String deviceName = getIntent().getStringExtra("deviceName");
            mPresenter.getcrdetypeScan(PublicData.getUserId(), cardType, deviceName);
        } else if (team) {
            tv_title.setText(getIntent().getStringExtra("title"));
            // Team mode loads the cards of the userId passed in the intent instead of the
            // signed-in user's.
            mPresenter.getcrdetype(getIntent().getStringExtra("userId"));
        } else {
            mPresenter.getcrdetype(PublicData.getUserId());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position from the callback indexes the shared list directly.
                final GetcrdetypeEntity.DataBean item = list.get(position);
                // Only taps on the whole row confirm in scan mode. Taps on other child views fall
                // through to the select check or the switch below.
                if (view.getId() == R.id.root && scan) {
                    // The text names the row's client and the scanned card name, and asks to
                    // confirm consuming one use.
                    new MaterialDialog.Builder(mContext).content("确认消耗" + item.getClientName()
                            + "  " + cardName + " 1次").
                            positiveText("确定").
                            negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    // Confirming returns only the client id, with RESULT_OK, and
                                    // closes the screen.
                                    intent.putExtra("clientId", item.getClientId());
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();

                        }
                    }).canceledOnTouchOutside(false).show();
                } else if (select) {
                    Intent intent = new Intent();
                    // Select mode hands the whole card item back to the caller.
                    intent.putExtra("item", item);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    switch (view.getId()) {
                        case R.id.tv_user_record:
                            Intent intent = new Intent(MyOnceCardActivity.this, MyOnceCardRecordActivity.class);
                            // The next screen's header combines the project price, with
                            // setEmptyStr applied, and the project name.
                            intent.putExtra("title",
                                    "¥ " + CommonUtils.setEmptyStr(item.getProjectPrice()) + "    " + item.getProjectName());
                            LogUtil.i("deviceName", "deviceName:" + item.getDeviceName());
                            intent.putExtra("deviceName", item.getDeviceName());
                            intent.putExtra("cardType", item.getCardType());
                            intent.putExtra("clientId", item.getClientId());
                            intent.putExtra("isMine", isMine);
                            // For another user's cards the userId extra is forwarded, because the
                            // record screen queries it when isMine is false.
                            if (!isMine) {
                                intent.putExtra("userId", getIntent().getStringExtra("userId"));
                            }
                            startActivity(intent);
                            break;

                        case R.id.tv_aoppoinment_comsumer:
                            Intent intent2 = new Intent(MyOnceCardActivity.this, AppoinmentGuestActivity.class);
                            intent2.putExtra("item", item);
                            // Request code 18 is the one onActivityResult checks before reloading.
                            startActivityForResult(intent2, 18);
                            break;

                        case R.id.tv_aoppoinment_record:
                            Intent intent1 = new Intent(MyOnceCardActivity.this, MyOppionmentGuestRecordActivity.class);
                            // The appointment-record screen receives the item's relation list
                            // rather than fetching its own.
                            intent1.putExtra("myOppionmentGuestRecordList", item.getCardRelationsList());
                            intent1.putExtra("projectName", item.getProjectName());
                            startActivity(intent1);
                            break;
                    }
                }
            }
        });
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object o) {
        // The list is cleared before refilling, so each load replaces the previous rows. Both
        // branches expect a GetcrdetypeEntity and do the same work.
        list.clear();
        if (scan) {
            GetcrdetypeEntity result = (GetcrdetypeEntity) o;
            list.addAll(result.getData());
            adapter.notifyDataSetChanged();
        } else {
            GetcrdetypeEntity result = (GetcrdetypeEntity) o;
            list.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(Object o) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //预约顾客预约成功后刷新数据
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            // This reload queries the shown user's cards in team mode, else the signed-in user's.
            String userId = PublicData.getUserId();
            if (!scan && getIntent().getBooleanExtra("team", false)) {
                userId = getIntent().getStringExtra("userId");
            }
            // This always uses getcrdetype, with the user id chosen above, whatever query first
            // filled the list.
            mPresenter.getcrdetype(userId);
        }

    }

    @Override
    public void loadNoData() {
        // BaseQuickAdapter shows this view when its data list is empty. The list is not cleared
        // here.
        adapter.setEmptyView(mEmptyView);
    }

    @Override
    public void onRequestStart(String msg) {
        // The StateView injected in initView covers the screen while a request is in flight.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    /**
     * Maps a card type code to its display label: "EYK" gives the monthly-card label. Any unlisted
     * code, or null, gives "", since "PTK".equals(null) is false.
     */
    private String setCardType(String cardType) {
        if ("PTK".equals(cardType)) {
            return "普通卡";
        }

        if ("CARD".equals(cardType)) {
            return "耗卡";
        }

        if ("EYK".equals(cardType)) {
            return "月卡";
        }

        if ("EJK".equals(cardType)) {
            return "季卡";
        }

        if ("FLK".equals(cardType)) {
            return "福利卡";
        }

        if ("COUPON".equals(cardType)) {
            return "优惠券";
        }

        if ("LCK".equals(cardType)) {
            return "疗程卡";
        }


        return "";
    }
}
