/*
 * Withdraws money in one of two modes. In balance mode, the default where "applycash" is true, the
 * withdrawable limit comes from the presenter. Otherwise the limit arrives in the "money" extra
 * and the payout goes to a bank card or, when "weixin" is true, to the WeChat account described by
 * the "entity" extra. onResume fetches bank cards and, in balance mode, the balance; loadData then
 * sorts results by a type code. Picking a card sets dataBean. Save runs check, and after
 * confirmation sends either insertMyDeposit (balance mode) or a ProfitForwardEntity through
 * inapply.
 */
package com.elsavia.module.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.ProfitForwardEntity;
import com.elsavia.module.bean.responsebean.GetBankEntity;
import com.elsavia.module.bean.responsebean.GetFollowEntity;
import com.elsavia.module.contract.mine.ApplyCashContract;
import com.elsavia.module.model.mine.ApplyCashModel;
import com.elsavia.module.presenter.mine.ApplyCashPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.SelectApplyCarAdapter;
import com.elsavia.shared.widget.SelectApplyCardialog;
import com.elsavia.shared.widget.StateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ApplyCashActivity extends BaseFrameActivity<ApplyCashPresenter, ApplyCashModel> implements ApplyCashContract.View {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.saveTv)
    TextView saveTv;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_money)
    EditText tv_money;
    private List<GetBankEntity.DataBean> cardEntities = new ArrayList<>();
    /**
     * The upper limit for a withdrawal. It is parsed from the "money" extra outside balance mode,
     * or set from the type-0 balance rounded to two decimals. It starts at 0.00, so in balance
     * mode check rejects every amount until the balance arrives.
     */
    private Double money = 0.00;
    /**
     * The card chosen in the dialog. It stays null until the user picks one, and check rejects
     * that unless weixin is set.
     */
    private GetBankEntity.DataBean dataBean;
    private SelectApplyCardialog cardialog;
    private boolean weixin;
    /**
     * Defaults to true when the extra is absent. It decides the balance reload in onResume, the
     * submit path, and the flag passed on to ApplyCashDetailActivity.
     */
    private boolean applycash = true;
    private GetFollowEntity followEntity;//公众号数据
    private StateView mStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_cash_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(this);
        applycash = getIntent().getBooleanExtra("applycash", true);
        if (!applycash) {
            weixin = getIntent().getBooleanExtra("weixin", false);
            // Outside balance mode a numeric "money" extra is a precondition, because parseDouble
            // throws on null or on non-numeric text.
            money = Double.parseDouble(getIntent().getStringExtra("money"));
            if (weixin) {
                followEntity = (GetFollowEntity) getIntent().getSerializableExtra("entity");
                // Requires the "entity" extra with at least one data item. The first item's
                // nickname appears beside PublicData.phone.
                tv_card_name.setText(PublicData.phone + "(" + followEntity.getData().get(0).getNickname() + ")");
                // The WeChat path has no card to choose, so the card widgets are hidden and
                // rl_select_card returns early.
                tv_right.setVisibility(View.GONE);
                tv_card.setVisibility(View.GONE);
                tv_1.setVisibility(View.INVISIBLE);
                iv_icon.setImageResource(R.mipmap.earnings_weixin);
                tv_money.setHint("可提现到微信" + getIntent().getStringExtra("money") + "元");
            } else {
                tv_money.setHint("可提现到卡" + getIntent().getStringExtra("money") + "元");
            }

        }
        tv_title.setText("提现");
        tv_right_text.setText("明细");
        tv_right_text.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the detail screen, so the card list and,
        // in balance mode, the balance stay current.
        mPresenter.getbank();
        if (applycash) {
            mPresenter.getReloadBalance();
        }
    }

    @Override
    public void initListener() {
        super.initListener();

    }


    @OnClick({R.id.tv_all, R.id.rl_select_card, R.id.saveTv, R.id.tv_right_text})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select_card:
                if (weixin) {
                   return;
                }
                cardialog = new SelectApplyCardialog(this, cardEntities);
                cardialog.setListenr(new SelectApplyCardialog.Lisenter() {
                    @Override
                    public void callBack(GetBankEntity.DataBean bean) {
                        dataBean = bean;
                        String code = "";
                        // Only codes longer than four characters are cut to their last four, so
                        // "1234567890" shows as "(7890)". A null or short code shows as empty
                        // parentheses after the bank name.
                        if (bean.getBankCode() != null && bean.getBankCode().length() > 4) {
                            code = bean.getBankCode();
                            code = code.substring(code.length() - 4, code.length());
                        }
                        tv_card_name.setText(bean.getBankName() + "(" + code + ")");
                        tv_card.setText(bean.getBankType());
                        tv_1.setVisibility(View.INVISIBLE);
                        iv_icon.setImageResource(SelectApplyCarAdapter.getImg(bean.getBankName()));
                    }
                });
                cardialog.show();
                break;
            case R.id.tv_right_text:
                startActivity(new Intent(this, ApplyCashDetailActivity.class).putExtra("applycash", applycash));
                break;
            case R.id.tv_all:
                Double aDouble = Double.parseDouble("" + money);
                // Fills the field with the full limit, formatted with Locale.US so the decimal
                // separator is a dot that parseDouble in check can read back; a money of 12.5
                // becomes "12.50".
                tv_money.setText(String.format(Locale.US, "%.2f", aDouble));
                break;
            case R.id.saveTv:
                mPresenter.mRxManager.post("123456", "hhhhhh");
                if (check()) {
                    // Only the destination wording changes between card and WeChat; the amount and
                    // the account label come from the current field texts.
                    String tipContent = "元到银行卡   ";
                    if (weixin) {
                        tipContent = "元到微信   ";
                    }
                    new MaterialDialog.Builder(ApplyCashActivity.this)
                            .content("确认提现" + tv_money.getText().toString() + tipContent + tv_card_name.getText().toString() + "?")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (applycash) {
                                        LogUtil.w("insertMyDeposit","insertMyDeposit: getBankName-" + dataBean.getBankName() +" id:"+ dataBean.getUserBankId() +" code:"+dataBean.getBankCode());
                                        // Balance mode sends the amount text and the chosen card's
                                        // id, name and code.
                                        mPresenter.insertMyDeposit(tv_money.getText().toString(), dataBean.getUserBankId(), dataBean.getBankName(),dataBean.getBankCode());
                                    } else {
                                        ProfitForwardEntity entity = new ProfitForwardEntity();
                                        entity.setUsername(PublicData.getUserName());
                                        entity.setUserId(PublicData.getUserId());
                                        entity.setCompanyName(PublicData.getCompanyName());
                                        entity.setCompanyId(PublicData.getAuthorizationTeamid());
                                        entity.setOriginalMoney(getIntent().getStringExtra("money"));
                                        entity.setSubmitMoney(tv_money.getText().toString());
                                        // For WeChat the first follow entry's CxId fills the
                                        // bank-number field; otherwise the chosen card's user bank
                                        // id does.
                                        entity.setBankNum(weixin ? followEntity.getData().get(0).getCxId() : dataBean.getUserBankId() );
                                        entity.setCardType(weixin ? "微信提现" : "储蓄卡");
                                        mPresenter.inapply(entity);
                                    }
                                    dialog.dismiss();

                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .canceledOnTouchOutside(false)
                            .show();
                }
                break;
        }
    }


    private boolean check() {
        // The checks run in order and stop at the first failure: a card is chosen (unless WeChat),
        // the amount is not empty, it is not above money, it stays within 20000 for WeChat or
        // 50000 for a card, and it is at least 2. With money 100, the amount 1.5 passes the first
        // checks and fails the minimum, and 150 fails the limit.
        if (!weixin && dataBean == null) {
            ToastUtil.error("请选择到账银行卡");
            return false;
        }
        if (CommonUtils.isEmpty(tv_money.getText().toString())) {
            ToastUtil.error("请输入到账金额");
            return false;
        }
        try {

            Double amount = Double.parseDouble(tv_money.getText().toString());
            if (amount > money) {
                ToastUtil.error("提现金额超限");
                return false;
            }
            if (weixin && amount > 20000.00) {
                ToastUtil.error("微信单笔最多提现2万元");
                return false;
            }
            if (!weixin && amount > 50000) {
                ToastUtil.error("银行卡单笔最多提现5万元");
                return false;
            }
            if (amount < 2.00) {
                ToastUtil.error("最低提现2元");
                return false;
            }
            return true;
        } catch (Exception e) {
            ToastUtil.error("钱数格式不对哦");
            return false;
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data, int type) {
        if (type == 0) {
            // Rounds the balance by formatting it to two decimals with US locale and parsing it
            // back, so 3.14159 is stored as 3.14.
            money = Double.parseDouble(String.format(Locale.US, "%.2f", (double) data));
            tv_money.setHint("可提现到卡" + formatMoney((double) data) + "元");
        } else if (type == 1) {
            // Replaces the card list the next dialog will show; the current dataBean is kept.
            GetBankEntity entity = (GetBankEntity) data;
            cardEntities.clear();
            cardEntities.addAll(entity.getData());
        } else if (type == 3) {
            // Type 3 means a successful submit. It shows the message, opens the detail screen in
            // the same mode and closes this one. Any type other than 0, 1 or 3 is ignored.
            ToastUtil.success((String) data);
            startActivity(new Intent(this, ApplyCashDetailActivity.class).putExtra("applycash", applycash));
            finish();
        }
    }

    @Override
    public void onRequestStart(String msg) {
    }

    @Override
    public void onRequestEnd() {
        // onRequestStart shows nothing, and this still switches the StateView to content.
        mStateView.showContent();
    }

    public static String formatMoney(double amount) {
        // Uses the default locale; here it formats the balance hint text.
        return String.format("%.2f", amount);
    }
}
