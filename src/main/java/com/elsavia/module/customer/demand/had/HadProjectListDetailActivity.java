/*
 * Lists one fixed project visit in HadProjectListDetailAdapter and opens
 * HadProjectInDetailActivity for a child click in any row, or EvaluationActivity from the
 * evaluation button. No extras are passed either way, so both screens open without data from this
 * one.
 */
package com.elsavia.module.customer.demand.had;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The visits of a done project (HadProjectListDetailAdapter rows). A row opens the visit's detail
 * and the evaluation button the customer's evaluation.
 */
public class HadProjectListDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_evaluation)
    TextView tv_evaluation;
    /**
     * Backs the adapter; filled once in initView.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.had_project_list_detail_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("项目详情");
        // The only row, so the list always shows exactly this one entry.
        list.add("全息经络");
        HadProjectListDetailAdapter adapter = new HadProjectListDetailAdapter(R.layout.had_project_list_detail_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        // Fires only for child views the adapter registers as clickable, not for a whole row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same screen; position is not used to pick data.
                startActivity(HadProjectInDetailActivity.class, null);
            }
        });
        tv_evaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the evaluation with no extras, independent of any row.
                startActivity(EvaluationActivity.class, null);
            }
        });
    }

    public void back(View view) {
        finish();
    }
}
