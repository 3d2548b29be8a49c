/*
 * Shows a fixed version-notes screen: onCreate inflates activity_version_explain and looks up its
 * views, initView sets the title to a fixed Chinese heading, and tapping the return text or
 * invoking back closes the activity.
 */
package com.elsavia.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;

/**
 * [description：版本说明]
 */
public class VersionExplainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;

    private TextView returnTv;
    private TextView explainTv;
    private ImageView explain1Iv;
    private ImageView explain2Iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_explain);
        initViews();
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("版本说明");
    }

    /**
     * Its public (View) signature is the form that an android:onClick layout attribute needs.
     */
    public void back(View v) {
        finish();
    }


    private void initViews() {
        returnTv = (TextView) findViewById(R.id.returnTv);
        explainTv = (TextView) findViewById(R.id.explainTv);
        returnTv.setOnClickListener(this);

        explain1Iv = (ImageView) findViewById(R.id.explain1Iv);
        explain2Iv = (ImageView) findViewById(R.id.explain2Iv);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Compares against the id of the returnTv view found by R.id.returnTv, so only that view
        // closes the screen.
        if (id == returnTv.getId()) {
            finish();
        }
    }
}
