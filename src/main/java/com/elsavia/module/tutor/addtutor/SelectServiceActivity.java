/*
 * Lets the user pick service projects from list. Tapping a row's child view toggles that row's
 * detailId in selectId and refreshes the count label. This handler keeps each id in selectId at
 * most once, and deselecting any row also turns off the all-select state and its highlight. The
 * adapter holds list by reference, so it shows whatever list contains when rebound.
 */
package com.elsavia.module.tutor.addtutor;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.tutor.tutorinfo.TutorInfoServiceAdapter;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectServiceActivity extends BaseActivity {
    private TutorInfoServiceAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    private List<GetProjectListEntity.DataBean> list = new ArrayList<>();
    /**
     * Public so other code can read the chosen ids, which are kept in the order they were
     * selected.
     */
    public ArrayList<String> selectId = new ArrayList<>();
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;
    /**
     * Tracks whether all rows count as selected; in this class it is only ever set back to false,
     * on a deselection.
     */
    private boolean allSelect = false;
@BindView(R.id.tv_title)
    TextView tv_title;
    @Override
  protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_service_activity_layout);


    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("选择项目");
        adapter = new TutorInfoServiceAdapter(R.layout.tutor_info_service_adapter_layout, list, true);
        RecyclerViewHelper.initRecyclerViewV(this,rv,adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Membership decides the toggle: an id that is present is removed and an absent
                // one is appended. Tapping the same row twice leaves selectId and the count as
                // they were.
                if (selectId.contains(list.get(position).getDetailId())) {
                    selectId.remove(list.get(position).getDetailId());
                    if (allSelect) {
                        allSelect = false;
                        tv_all_select.setBackgroundResource(R.drawable.address_sel_nor);
                    }
                } else {
                    selectId.add(list.get(position).getDetailId());
                }

                // Rebinds every row from list after each tap, so each check mark follows selectId.
                adapter.setNewData(list);
                // Shows the number of distinct selected ids after the prefix text.
                tv_select_count.setText("已选" + selectId.size());
            }
        });
    }

    public void back(View v) {
        finish();
    }
}
