/*
 * Shows one month of withdrawal records in one of two modes, chosen by the boolean "applycash"
 * intent extra. initView builds the adapter for that mode, then initDatePicker asks the presenter
 * for the current month and builds a month picker that requests each month picked. Results come
 * back to loadData under flag 4 or 5, which refill the shared list and total the arrived amounts
 * into the header. Tapping a row puts an ApplyCashEntity.DataBean under "item" and opens
 * ApplyCashDetailItemActivity, and a failed request empties the list and the total.
 */
package com.elsavia.module.view.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.ApplyCashEntity;
import com.elsavia.module.bean.selectcmpapplyEntity;
import com.elsavia.module.contract.mine.ApplyCashContract;
import com.elsavia.module.model.mine.ApplyCashModel;
import com.elsavia.module.presenter.mine.ApplyCashPresenter;
import com.elsavia.module.view.adapter.ApplyDetailAdapter;
import com.elsavia.module.view.adapter.ProfitDetailAdapter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.CustomDatePicker;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * mPresenter, used by initDatePicker, is typed as ApplyCashPresenter through the BaseFrameActivity
 * type arguments.
 */
public class ApplyCashDetailActivity extends BaseFrameActivity<ApplyCashPresenter, ApplyCashModel> implements ApplyCashContract.View {

    @BindView(R.id.tv_date_count)
    TextView tv_date_count;
    @BindView(R.id.tv_date_name)
    TextView tv_date_name;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Backing list for adapter in applycash mode; it is cleared and refilled in place, so the
     * adapter and the click handler read the same list.
     */
    private List<ApplyCashEntity.DataBean> entities = new ArrayList<>();
    /**
     * Backing list for profitDetailAdapter when applycash is false, refilled the same way as
     * entities.
     */
    private List<selectcmpapplyEntity.DataBean> profitEntities = new ArrayList<>();
    private ApplyDetailAdapter adapter;
    private ProfitDetailAdapter profitDetailAdapter;
    private CustomDatePicker customDatePicker;
    private View emptyView;
    private CommonListView commonListView;
    private StateView mStateView;
    /**
     * Only one of adapter and profitDetailAdapter is ever built, chosen by this flag, so every
     * later branch on it must match that choice.
     */
    private boolean applycash = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_cashdetail_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("提现明细");
        tv_date_count.setText("已提现  ¥");
        mStateView = StateView.inject(this);
        // This must be read before the adapters are built and before initDatePicker, because both
        // branch on it.
        applycash = getIntent().getBooleanExtra("applycash", true);
        commonListView = new CommonListView(this);
        // One empty view is shared, and only the adapter of the chosen mode receives it.
        emptyView = commonListView.getCommonListView();
        if (applycash) {

            adapter = new ApplyDetailAdapter(R.layout.cash_detail_layout, entities);
            RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
            adapter.setEmptyView(emptyView);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // A copy, so the suffix below stays off the bean held in entities.
                    ApplyCashEntity.DataBean dataBean = new Gson().fromJson(new Gson().toJson(entities.get(position)), ApplyCashEntity.DataBean.class);
                    String bankNum = "";
                    // Keeps only the last four characters, so "6222021234567890" gives "7890"; a
                    // null code or one of four characters or fewer leaves bankNum empty.
                    if (entities.get(position).getAccountCode() != null && entities.get(position).getAccountCode().length() > 4) {
                        bankNum = entities.get(position).getAccountCode();
                        bankNum = bankNum.substring(bankNum.length() - 4, bankNum.length());
                    }
                    // The label becomes bank name plus the digits in brackets, such as
                    // "ICBC(7890)", or "ICBC()" when no digits were kept.
                    dataBean.setBankname(dataBean.getBankname() + "(" + bankNum + ")");
                    bundle.putSerializable("item", dataBean);
                    startActivity(ApplyCashDetailItemActivity.class, bundle);
                }
            });
        } else {
            profitDetailAdapter = new ProfitDetailAdapter(R.layout.cash_detail_layout, profitEntities);
            RecyclerViewHelper.initRecyclerViewV(this, rv, profitDetailAdapter);
            profitDetailAdapter.setEmptyView(emptyView);
            profitDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    Bundle bundle = new Bundle();
                    // A new ApplyCashEntity.DataBean is filled from the other record type, so the
                    // detail screen reads one type in both modes.
                    ApplyCashEntity.DataBean item = new ApplyCashEntity.DataBean();
                    selectcmpapplyEntity.DataBean dataBean = profitEntities.get(position);
                    String bankNum = "";
                    // When the bank is "微信", the whole account name goes in the brackets instead
                    // of the last four digits.
                    if (!CommonUtils.isEmpty(dataBean.getTheBank()) && "微信".equals(dataBean.getTheBank())) {
                        bankNum = dataBean.getAccountName();
                    } else if (dataBean.getBankNum() != null && dataBean.getBankNum().length() > 4) {
                        bankNum = dataBean.getBankNum();
                        bankNum = bankNum.substring(bankNum.length() - 4, bankNum.length());
                    }
                    item.setBankname(dataBean.getTheBank() + "(" + bankNum + ")");
                    try {
                        // payDate is parsed as epoch milliseconds, and an empty value gives 0,
                        // which the detail screen treats as no close time; a parse failure is
                        // swallowed and depositClose is left unset.
                        item.setDepositClose(CommonUtils.isEmpty(dataBean.getPayDate()) ? 0 : Long.parseLong(dataBean.getPayDate()));
                    } catch (Exception e) {

                    }
                    item.setState(dataBean.getState());
                    item.setDepositDate(dataBean.getCreateDate());
                    item.setDepositMoney(dataBean.getSubmitMoney());
                    // An empty fee becomes "-1", so the detail screen still shows its fee row but
                    // leaves the amount text unchanged.
                    item.setCmmsAmt(CommonUtils.isEmpty(dataBean.getCmmsAmt()) ? "-1" : dataBean.getCmmsAmt());
                    bundle.putSerializable("item", item);
                    startActivity(ApplyCashDetailItemActivity.class, bundle);
                }
            });
        }

        /**
         * 时间控件创建及响应
         */
        initDatePicker();

    }

    @Override
    public void initListener() {
        super.initListener();

    }

    private void initDatePicker() {
        // Two patterns for the same month: "yyyy-MM" for the request and "yyyy年MM月" for the label,
        // which isClick parses back.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        String nowMonth = sdf.format(new Date());
        tv_date_name.setText(sdf1.format(new Date()));

        // This first load of the current month happens when the screen opens, before any pick.
        if (applycash) {
            mPresenter.getPoit(nowMonth);
        } else {
            mPresenter.selectcmpapply(nowMonth);
        }

        long begin_all = TimeUtils.getNowMillis();
        LogUtil.i("getFightGroup", "getFightGroup:" + begin_all);
        // handle gets the picked moment as "yyyy-MM-dd HH:mm:ss", then reformats it into the label
        // text and the month string sent to the presenter.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_date_name.setText(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                if (applycash) {
                    mPresenter.getPoit(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time));
                } else {
                    mPresenter.selectcmpapply(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time));
                }
                LogUtil.i("getFightGroup", "getFightGroup: time:" + time);
            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);
    }

    /**
     * 时间控件响应
     *
     * @param view
     */
    @OnClick(R.id.tv_date_name)
    public void isClick(View view) {
        // Parses the label back into "yyyy-MM-dd", so the picker opens on the month shown; this
        // depends on the label keeping the "yyyy年MM月" form.
        customDatePicker.show(TimeUtils.stringToDate("yyyy年MM月", "yyyy-MM-dd", tv_date_name.getText().toString()));
    }

    /**
     * 返回按钮响应
     *
     * @param view
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object data, int requestFlags) {
        // Flag 4 carries an ApplyCashEntity and needs adapter, which exists only in applycash
        // mode.
        if (requestFlags == 4) {
            ApplyCashEntity entity = (ApplyCashEntity) data;
            // The list is cleared and refilled rather than replaced, so the click handler and the
            // adapter keep sharing one list.
            entities.clear();
            entities.addAll(entity.getData());
            adapter.setNewData(entities);
            // Only state "3" records count, which the detail screen shows as arrived: states 3
            // with 100, 3 with 50 and 1 with 20 total 150.
            Double doubles = 0D;
            for (ApplyCashEntity.DataBean dataBean : entities) {
                if ("3".equals(dataBean.getState())) {
                    doubles = doubles + dataBean.getDepositMoney();
                }
            }
            tv_date_count.setText("已提现  ¥" + ApplyCashActivity.formatMoney(doubles));
        } else if (requestFlags == 5) {
            selectcmpapplyEntity entity = (selectcmpapplyEntity) data;
            profitEntities.clear();
            profitEntities.addAll(entity.getData());
            profitDetailAdapter.setNewData(profitEntities);
            Double doubles = 0D;
            for (selectcmpapplyEntity.DataBean dataBean : profitEntities) {
                if ("3".equals(dataBean.getState())) {
                    doubles = doubles + dataBean.getSubmitMoney();
                }
            }
            tv_date_count.setText("已提现  ¥" + ApplyCashActivity.formatMoney(doubles));
        }
    }

    @Override
    public void onRequestStart(String requestFlags) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @Override
    public void onRequestError(String requestFlags) {
        super.onRequestError(requestFlags);
        // The current mode's list is emptied and the total reset to its bare prefix, so an earlier
        // month's records don't stay under the newly picked label.
        if (applycash) {
            entities.clear();
            adapter.setNewData(entities);
            tv_date_count.setText("已提现  ¥");
        } else {
            profitEntities.clear();
            profitDetailAdapter.setNewData(profitEntities);
            tv_date_count.setText("已提现  ¥");
        }
    }
}
