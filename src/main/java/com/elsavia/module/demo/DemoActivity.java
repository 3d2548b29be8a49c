/*
 * Sample screen wired to DemoPresenter and DemoModel. initView sets a fixed title and asks the
 * presenter for data with id "1", and the presenter reports back through loadData or loadNoData.
 */
package com.elsavia.module.demo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;

public class DemoActivity extends BaseOptimizeFrameActivity<DemoPresenter, DemoModel> implements DemoContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("demo");
        mPresenter.getDemoData("1");
    }



    /**
     * The presenter calls this with type 0, and only for a flagged, non-empty response.
     */
    @Override
    public void loadData(Object data, int type) {

    }

    @Override
    public void loadNoData() {

    }
}
