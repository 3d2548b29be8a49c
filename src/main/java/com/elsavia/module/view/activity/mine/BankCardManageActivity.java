/*
 * Shows one bound bank card and lets the user unbind it. initView fills the title and card name
 * from the launching intent, and a tap on the unbind row opens a confirm dialog. Confirming asks
 * the presenter to delete the card by its id. The presenter reports back through onRequestStart
 * and onRequestEnd, which toggle the loading state, and through loadData, which toasts success,
 * returns RESULT_OK and closes the screen.
 */
package com.elsavia.module.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.contract.mine.BankCardManageContract;
import com.elsavia.module.model.mine.BankCardManageModel;
import com.elsavia.module.presenter.mine.BankCardManagePresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.widget.StateView;

/**
 * 银行卡管理
 */
public class BankCardManageActivity extends BaseFrameActivity<BankCardManagePresenter, BankCardManageModel> implements BankCardManageContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;

    //用户银行卡Id
    private String userBankId = "";

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.bankcardmanageactivity_layout);
        // onRequestStart and onRequestEnd dereference stateView, so it must be set before the
        // presenter's first request.
        stateView = StateView.inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("管理");
        // A missing or empty extra keeps whatever text the layout gives the card name.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("bankName"))) {
            tv_bankName.setText(getIntent().getStringExtra("bankName"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userBankId"))) {
            // Otherwise userBankId stays the empty string, and that empty id is what deleteBank
            // receives on confirm.
            userBankId = getIntent().getStringExtra("userBankId");
        }
    }

    @OnClick(R.id.ll_unbind)
    public void isClick(View v) {
        // Tapping outside does not close this dialog because canceledOnTouchOutside is false, so
        // the user must choose one of the two buttons.
        new MaterialDialog.Builder(this)
                .content("是否解除绑定？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // The dialog is dismissed before the request starts, so it does not sit
                        // over the loading state.
                        mPresenter.deleteBank(userBankId);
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

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    public void back(View v) {
        finish();
    }

    private StateView stateView;

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    /**
     * Treats any callback as a successful unbind, since neither result nor from is inspected.
     */
    @Override
    public void loadData(Object result, int from) {
        Toast.makeText(getApplicationContext(), "解绑成功", Toast.LENGTH_SHORT).show();
        // RESULT_OK lets the calling screen tell that the card was removed.
        setResult(RESULT_OK);
        BankCardManageActivity.this.finish();
    }
}
