/*
 * Shows one withdrawal record, received as the Serializable "item" extra, that the list screen
 * builds. Times are shown from epoch milliseconds, and the close time only when it is above 0. The
 * fee row is hidden for an empty fee and shown with its text untouched for "-1". The received
 * amount is filled only for state "3", and applyString turns the state code into text.
 */
package com.elsavia.module.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.ApplyCashEntity;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;

public class ApplyCashDetailItemActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_o_money)
    TextView tv_o_money;
    @BindView(R.id.tv_s_time)
    TextView tv_s_time;
    @BindView(R.id.tv_t_time)
    TextView tv_t_time;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.ll_7)
    LinearLayout ll_7;
    @BindView(R.id.tv_Charge)
    TextView tv_Charge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applycashdetail_item_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getIntent().getExtras();
        // The "item" extra is required, since there are no null checks on the bundle or the bean.
        ApplyCashEntity.DataBean dataBean = (ApplyCashEntity.DataBean) bundle.getSerializable("item");
        tv_s_time.setText(TimeUtils.millis2String(dataBean.getDepositDate()));
        // A close time of 0 means the record has none, and tv_t_time then keeps its layout text.
        if (dataBean.getDepositClose() > 0) {
            tv_t_time.setText(TimeUtils.millis2String(dataBean.getDepositClose()));
        }
        if (CommonUtils.isEmpty(dataBean.getCmmsAmt())) {
            ll_7.setVisibility(View.GONE);
        } else  {
            ll_7.setVisibility(View.VISIBLE);
            // "-1" is the list screen's marker for a missing fee: the row is visible but tv_Charge
            // keeps its layout text.
            if (!dataBean.getCmmsAmt().equals("-1")){
                tv_Charge.setText("¥ "+dataBean.getCmmsAmt());
            }
        }
        tv_o_money.setText("¥ " + dataBean.getDepositMoney());
        tv_state.setText(applyString(dataBean.getState()));
        tv_bankName.setText(dataBean.getBankname());
        // The received amount is set only for state "3", the state applyString shows as arrived.
        if ("3".equals(dataBean.getState())) {
            tv_money.setText("¥ " + dataBean.getDepositMoney());
        }
        tv_title.setText("详细信息");

    }

    /**
     * 将提现状态转换为显示文字
     */
    private String applyString(String applyName) {
        if ("1".equals(applyName)) {
            return "提现待处理";
        }
        if ("2".equals(applyName)) {
            return "提现已审核";
        }
        if ("3".equals(applyName)) {
            return "提现已到账";
        }
        // Any code other than "1", "2" or "3", null included, ends up here.
        return "提现未通过";
    }

    public void back(View view) {
        finish();
    }
}
