/*
 * Shows the user's bank cards in a list that always ends with one blank entry acting as the
 * add-card row. initData asks the presenter for cards, and it answers through loadData or
 * loadNoData. Both rebuild dataList with the blank entry last and hand it to the adapter, while
 * onRequestStart and onRequestEnd switch the StateView between loading and content. Tapping the
 * last row opens the add-card screen and any other row opens the manage screen. A RESULT_OK return
 * from either one triggers a fresh fetch.
 */
package com.elsavia.module.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetBankEntity;
import com.elsavia.module.contract.mine.BankCardContract;
import com.elsavia.module.model.mine.BankCardModel;
import com.elsavia.module.presenter.mine.BankCardPresenter;
import com.elsavia.module.view.activity.mine.AddBankCarActivity;
import com.elsavia.module.view.activity.mine.BankCardManageActivity;
import com.elsavia.module.view.adapter.BankCardAdapter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：银行卡列表界面
 */
public class BankCardActivity extends BaseFrameActivity<BankCardPresenter, BankCardModel> implements BankCardContract.View {
    @BindView(R.id.rv_bandcard)
    RecyclerView rv_bandcard;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private BankCardAdapter bankCardAdapter;
    /**
     * The click handler indexes this list directly, so its last element must stay the blank entry.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();
    private StateView mStateView;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.bankcardactivity_layout);
        // Created in onCreate so it exists before any request callback shows loading or content.
        mStateView = StateView.inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("银行卡");
        // The blank entry is added before the adapter is built, so the add-card row shows even
        // before the first response.
        addBlankData();
        // initListener uses bankCardAdapter, so initView must run before it, or that call hits a
        // null adapter.
        bankCardAdapter = new BankCardAdapter(dataList);
        RecyclerViewHelper.initRecyclerViewV(this, rv_bandcard, false, bankCardAdapter);
    }

    private void addBlankData() {
        GetBankEntity.DataBean blank = new GetBankEntity.DataBean();
        dataList.add(blank);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getbank();
    }

    @Override
    public void initListener() {
        super.initListener();
        bankCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is always the blank entry. With no cards, position 0 is that
                // entry and opens the add-card screen.
                if (position == dataList.size() - 1) {
                    Intent intent = new Intent();
                    intent.setClass(BankCardActivity.this, AddBankCarActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(BankCardActivity.this, BankCardManageActivity.class);
                    String bankName = "";
                    String bankType = "";
                    String bankCode = "";
                    // Every other row is cast to a card DataBean, and a null name or type is
                    // replaced by empty text.
                    if (((GetBankEntity.DataBean) dataList.get(position)).getBankName() != null) {
                        bankName = ((GetBankEntity.DataBean) dataList.get(position)).getBankName();
                    }
                    if (((GetBankEntity.DataBean) dataList.get(position)).getBankType() != null) {
                        bankType = ((GetBankEntity.DataBean) dataList.get(position)).getBankType();
                    }
                    // Only codes longer than four characters are cut to their last four. For
                    // example, 6222021234567890 becomes 7890, and the extra reads bankName +
                    // bankType + (尾号7890). A code of four or fewer characters is left out.
                    if (((GetBankEntity.DataBean) dataList.get(position)).getBankCode() != null && ((GetBankEntity.DataBean) dataList.get(position)).getBankCode().length() > 4) {
                        bankCode = ((GetBankEntity.DataBean) dataList.get(position)).getBankCode();
                        bankCode = bankCode.substring(bankCode.length() - 4, bankCode.length());
                    }
                    intent.putExtra("bankName", bankName + bankType + "(尾号" + bankCode + ")");
                    // Request codes 100 and 200 tell the two screens apart at launch, but
                    // onActivityResult does not check them.
                    intent.putExtra("userBankId", ((GetBankEntity.DataBean) dataList.get(position)).getUserBankId());
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK refreshes the list, whichever screen returned it.
        if (resultCode == RESULT_OK) {
            mPresenter.getbank();
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object arg0) {
        // Rebuilt in place, so the list the click handler reads and the one given to the adapter
        // stay the same object.
        dataList.clear();
        GetBankEntity entity = (GetBankEntity) arg0;
        dataList.addAll(entity.getData());
        // The blank entry goes back after the server's cards so it remains last.
        addBlankData();
        bankCardAdapter.setNewData(dataList);
    }

    @Override
    public void loadMoreData(Object arg0) {
    }

    @Override
    public void loadNoData() {
        // With no cards, only the add-card row remains.
        dataList.clear();
        addBlankData();
        bankCardAdapter.setNewData(dataList);
    }

    @Override
    public void onRequestStart(String msg) {
        // Shows the presenter's message with the loading state until onRequestEnd switches back to
        // content.
        mStateView.setOnLoadingMessage(msg);
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }
}
