/*
 * Shows the subcategories of one chosen category as an icon strip and, below it, a sectioned grid
 * of symptoms for the selected subcategory. The user toggles symptoms and submits them. initView
 * reads the "item" category, picks its icon set by name and builds both adapters. setTopData
 * rebuilds the flat symptom list for the selected subcategory and clears any selection. The
 * selection lives in selectListHelperEntities, which DemandTestItemAdapter reads directly to
 * colour items. On submit, the selected names are joined with commas. In inner mode they are saved
 * through mPresenter.insertreport with the customer and remarks, and loadData then opens
 * DemandActivity. Otherwise they are passed to BeautifulPlantActivity as "reportProject".
 */
package com.elsavia.module.customer.demand.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.InsertreportEntity;
import com.elsavia.module.bean.TestingEntity;
import com.elsavia.module.bean.normalbean.DemandListHelperEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.customer.demand.DemandActivity;
import com.elsavia.module.customer.demand.paln.BeautifulPlantActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class DemandTestContentActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    /**
     * The three icon sets have four, four and three entries; each is indexed by subcategory row
     * position.
     */
    private static final int[] images_cosmetology = new int[]{R.mipmap.menbers_facial, R.mipmap.menbers_eye, R.mipmap.menbers_neck, R.mipmap.menbers_skin_care};
    private static final int[] images_body = new int[]{R.mipmap.menbers_slimming, R.mipmap.menbers_beautiful_bosom, R.mipmap.menbers_hair_removal, R.mipmap.menbers_lose_weight};
    private static final int[] images_SPA = new int[]{R.mipmap.menbers_body_skin, R.mipmap.menbers_relief, R.mipmap.menbers_toning};
    private StateView stateView;
    //接收过来的大类
    private TestingEntity entity;
    /**
     * Each subcategory holds groups, and each group holds its symptoms, giving the two nested
     * levels walked by setTopData.
     */
    private List<TestingEntity.ListBean> topList = new ArrayList<>();
    private DemandTestContentTopAdapter topAdapter;
    private DemandTestItemAdapter demandTestItemAdapter;
    //top要显示的图片
    private int[] images_top;
    /**
     * Headings followed by their symptoms; this same instance is given to demandTestItemAdapter,
     * so it is cleared and refilled in place, never replaced.
     */
    private List<DemandListHelperEntity> listHelperEntities = new ArrayList<>();
    /**
     * Public so DemandTestItemAdapter can read it through its context; it holds entries from
     * listHelperEntities and is matched with contains and remove.
     */
    public List<DemandListHelperEntity> selectListHelperEntities = new ArrayList<>();
    /**
     * Starts at 0, so the first subcategory is highlighted and listed on open.
     */
    private int mPosition = 0;
    /**
     * Lives in the footer view, which is inflated in both modes, so it is never null on submit
     * even when the footer is not shown.
     */
    private EditText et_remarks;
    private CustomerFileListEntity.DataBean dataBean = new CustomerFileListEntity.DataBean();
    private boolean inner = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demand_test_content_activity_layout);

    }

    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(this);
        entity = (TestingEntity) getIntent().getSerializableExtra("item");
        tv_title.setText(entity.getName());
        topList = entity.getList();
        inner = getIntent().getBooleanExtra("inner",false);
        if (inner){
            dataBean = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("entity");
        }
        // Chooses the icon set by comparing the category name against the three known names.
        if ("美容".equals(entity.getName())) {
            images_top = images_cosmetology;
        } else if ("美体".equals(entity.getName())) {
            images_top = images_body;
        } else if ("SPA".equals(entity.getName())) {
            images_top = images_SPA;
        }
        // mPosition is passed so row 0 starts highlighted.
        topAdapter = new DemandTestContentTopAdapter(R.layout.demand_test_content_top_adapter_layout, topList, images_top,mPosition);
        RecyclerViewHelper.initRecyclerViewG(DemandTestContentActivity.this, rv_top, topAdapter, 4);
        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected row does nothing; tapping another moves the
                // highlight and rebuilds the grid, which also drops the current picks.
                if (mPosition != position) {
                    mPosition = position;
                    topAdapter.setPosition(position);
                    setTopData(position);
                }

            }
        });
        demandTestItemAdapter = new DemandTestItemAdapter(R.layout.demand_test_item_adapter_layout, R.layout.demand_test_item_adapter_head_layout, listHelperEntities);
        // The footer with the remarks field is attached only in inner mode, where the remarks are
        // saved with the report.
        View view = getLayoutInflater().inflate(R.layout.demand_test_content_foot_view, null);
        et_remarks = view.findViewById(R.id.et_remarks);
        if (inner) {
            demandTestItemAdapter.addFooterView(view);
        }
        RecyclerViewHelper.initRecyclerViewG(DemandTestContentActivity.this, rv_content, demandTestItemAdapter,4);
        // Must come after demandTestItemAdapter is created, because setTopData ends by notifying
        // it.
        setTopData(mPosition);
        demandTestItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped symptom; e.g. with [G1(head), x, y], tapping position 1 adds
                // x and tapping it again removes it, while headings register no click.
                if (selectListHelperEntities.contains(listHelperEntities.get(position))) {
                    selectListHelperEntities.remove(listHelperEntities.get(position));
                } else {
                    selectListHelperEntities.add(listHelperEntities.get(position));
                }
                // Re-sets the same list so every item redraws its background from the new
                // selection.
                demandTestItemAdapter.setNewData(listHelperEntities);
            }
        });
    }

    /**
     * For each group it adds a heading entry (flag true), then one entry per symptom with the
     * group name as parent; e.g. groups G1{x,y} and G2{z} give [G1, x, y, G2, z]. The selection is
     * cleared, so switching subcategory discards earlier picks.
     */
    private void setTopData(int position) {
        listHelperEntities.clear();
        selectListHelperEntities.clear();
        TestingEntity.ListBean bean = topList.get(position);
        for (TestingEntity.ListBean listBean : bean.getList()) {
            DemandListHelperEntity helperEntity = new DemandListHelperEntity(true, listBean.getName());
            helperEntity.setName(listBean.getName());
            listHelperEntities.add(helperEntity);
            for (TestingEntity.ListBean listBean1 : listBean.getList()) {
                DemandListHelperEntity helperEntity1 = new DemandListHelperEntity(false, listBean1.getName());
                helperEntity1.setName(listBean1.getName());
                helperEntity1.setParent(listBean.getName());
                listHelperEntities.add(helperEntity1);
            }
        }
        // Needed because the list was changed in place rather than passed again.
        demandTestItemAdapter.notifyDataSetChanged();
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object data) {
        // Expects the result to be a message string, shown as a success toast before going on to
        // DemandActivity in inner mode.
        ToastUtil.success((String) data);
        Intent intent4 = new Intent(DemandTestContentActivity.this, DemandActivity.class);
        intent4.putExtra("entity",dataBean);
        intent4.putExtra("inner",true);
        startActivity(intent4);
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        // The loading overlay covers the screen while a request runs; onRequestEnd switches back
        // to content.
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @OnClick({R.id.tv_cash})
    public void isClick(View view) {
        // Built by appending name plus comma for each selected symptom.
        String reportProject = "";
        if (view.getId() == R.id.tv_cash) {
            for (DemandListHelperEntity entity : selectListHelperEntities) {
                reportProject += (entity.getName() + ",");
            }
            // A trailing comma exists only if at least one symptom was picked, so this is also the
            // empty-selection check; e.g. x and z give "x,z," and then "x,z".
            if (reportProject.endsWith(",")) {
                reportProject = reportProject.substring(0, reportProject.length() - 1);
                InsertreportEntity entity = new InsertreportEntity();
                entity.setClientId(dataBean.getClientId());
                entity.setClientName(dataBean.getClientName());
                entity.setReportProject(reportProject);
                // Blank remarks are sent as an empty string.
                entity.setReportResult(CommonUtils.isEmpty(et_remarks.getText().toString())? "":et_remarks.getText().toString());
                // Inner mode saves the report for the customer, while the other mode only passes
                // the joined names to the plan screen.
                if (inner){
                    mPresenter.insertreport(entity);
                }else {
                    //传递过去
                    Intent intent4 = new Intent(DemandTestContentActivity.this, BeautifulPlantActivity.class);
                    intent4.putExtra("reportProject",reportProject);
                    startActivity(intent4);
                }

            } else {
                ToastUtil.error("请选择症状");
            }
            // Runs in both branches, including the empty case.
            LogUtil.i("reportProject", "reportProject:" + reportProject);
        }
    }
}
