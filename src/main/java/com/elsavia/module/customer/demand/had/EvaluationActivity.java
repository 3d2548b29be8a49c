/*
 * Shows a customer evaluation screen: onCreate inflates the layout, initView sets the title, and
 * back closes the activity.
 */
package com.elsavia.module.customer.demand.had;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;

public class EvaluationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluation_activity_layout);
    }

    @Override
    public void initView() {
        // tv_title comes from the layout set in onCreate, so this text can only be set after that
        // layout is inflated and bound.
        super.initView();
        tv_title.setText("客户评价");

    }

    /**
     * back takes a View so it can act as a click handler, and it finishes the activity.
     */
    public void back(View view) {
        finish();
    }
}
