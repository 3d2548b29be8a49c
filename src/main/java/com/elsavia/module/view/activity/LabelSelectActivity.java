/*
 * Lets the user pick one label from a list passed in by the caller, then returns it. initData
 * reads the list from the "labels" extra and builds the adapter over it. initListener needs that
 * adapter, so it must run after initData. A child tap sends the chosen label back under "label"
 * with RESULT_OK and closes the screen.
 */
package com.elsavia.module.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsavia.R;
import com.elsavia.module.bean.FindInformationSeltypeEntity;
import com.elsavia.module.myteam.FilterRecordAdapter;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;

public class LabelSelectActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;

    private ArrayList<FindInformationSeltypeEntity.DataBean> mLabels;
    private FilterRecordAdapter mFilterRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_select);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The extra is cast without a check. The adapter is built over this same list, so adapter
        // positions index mLabels directly.
        mLabels = (ArrayList) getIntent().getSerializableExtra("labels");
        mFilterRecordAdapter = new FilterRecordAdapter(R.layout.item_search_tab, mLabels);
        RecyclerViewHelper.initRecyclerViewG(this, mRv, false, mFilterRecordAdapter, 4);
    }

    @Override
    public void initListener() {
        super.initListener();
        mFilterRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The first child tap ends the screen, so only one label is returned per visit.
                FindInformationSeltypeEntity.DataBean dataBean = mLabels.get(position);
                Intent intent = new Intent();
                intent.putExtra("label",dataBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
}
