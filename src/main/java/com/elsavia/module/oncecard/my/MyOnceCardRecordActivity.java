/*
 * Shows the use records of one card. The header text, user id, isMine flag and the query keys
 * (device name, client id, card type) all come from the intent. initView asks the presenter for
 * the records, keyed on the signed-in user when isMine is true and on the passed userId otherwise.
 * The presenter's callbacks then fill the list, show the empty view or switch the loading state.
 */
package com.elsavia.module.oncecard.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.UseRecordEntity;
import com.elsavia.module.oncecard.OnceCardContract;
import com.elsavia.module.oncecard.OnceCardModel;
import com.elsavia.module.oncecard.OnceCardPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MyOnceCardRecordActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    private MyOnceCardRecordAdapter adapter;
    /**
     * Shared with the adapter, which reads it after notifyDataSetChanged.
     */
    private List<UseRecordEntity.DataBean> list = new ArrayList<>();
    private String topString;
    private StateView mStateView;
    @BindView(R.id.tv_top_name)
    TextView tv_top_name;
    private boolean isMine;
    /**
     * Filled from the intent. The caller sets it only for cards that are not the user's own.
     */
    private String userId;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private CommonListView commonListView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.myoncecard_recordactivity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(this);
        topString = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        isMine = getIntent().getBooleanExtra("isMine", false);

        // The header shows the caller's title text, which the card list builds from price and
        // project name.
        tv_top_name.setText(topString);
        tv_title.setText("使用记录");
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        adapter = new MyOnceCardRecordAdapter(R.layout.myoncecardrecord_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        // Both calls pass the same three intent keys and differ only in the user id.
        if (isMine) {
            mPresenter.getUseRecord(getIntent().getStringExtra("deviceName"),
                    getIntent().getStringExtra("clientId"),
                    getIntent().getStringExtra("cardType"), PublicData.getUserId());
        } else {
            mPresenter.getUseRecord(getIntent().getStringExtra("deviceName"),
                    getIntent().getStringExtra("clientId"),
                    getIntent().getStringExtra("cardType"), userId);
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object o) {
        // The rows are replaced rather than appended, and the payload must be a UseRecordEntity.
        list.clear();
        UseRecordEntity result = (UseRecordEntity) o;
        list.addAll(result.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(Object o) {

    }

    @Override
    public void loadNoData() {
        // BaseQuickAdapter shows this view when the list is empty.
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }
}
