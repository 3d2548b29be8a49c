/*
 * Shows a refund progress screen: a fixed title, a header inflated from include_refund_head, and
 * three placeholder rows that RefundProgressAdapter draws as timeline steps.
 */
package com.elsavia.module.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class RefundProgressActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    private RefundProgressAdapter adapter;
    private List<String> list = new ArrayList<>();
    private StateView stateView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_progress_activity_layout);

    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("退款进度");
        stateView = StateView.inject(this);
        // The three empty strings carry no data. They only set the number of timeline steps, and
        // the adapter varies nothing but the connector lines.
        list.add("");list.add("");list.add("");
        adapter= new RefundProgressAdapter(R.layout.refund_progress_adapter_layout,list);
        // The header is added before the adapter is attached, so it sits ahead of the three rows.
        View view = getLayoutInflater().inflate(R.layout.include_refund_head, null);
        adapter .addHeaderView(view);
        RecyclerViewHelper.initRecyclerViewV(this,rv,adapter);
    }

    public void back(View v) {
        finish();
    }




}
