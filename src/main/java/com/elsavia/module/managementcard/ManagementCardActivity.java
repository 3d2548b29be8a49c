/*
 * Home screen for card management. It shows three totals (project count, order count, order money)
 * and a two-column grid of card projects, both requested in initData and told apart by type in
 * loadData. Every child screen is started with request code 100, and an OK result from any of them
 * reruns initData so both requests are refreshed. An empty grid shows a custom empty view whose
 * button, like cv_btn, opens CardTemplateActivity.
 */
package com.elsavia.module.managementcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CrdeProjectEntity;
import com.elsavia.module.bean.responsebean.GetcrdeorderBIEntity;
import com.elsavia.module.customer.CustomEmptyView;
import com.elsavia.module.managementcard.detail.CardTemplaDetailActivity;
import com.elsavia.module.managementcard.record.CardRecordActivity;
import com.elsavia.module.oncecard.OnceCardContract;
import com.elsavia.module.oncecard.OnceCardModel;
import com.elsavia.module.oncecard.OnceCardPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ManagementCardActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.View {

    private static final String TAG = ManagementCardActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.person_head)
    ImageView person_head;
    @BindView(R.id.tv_orderMoney)
    TextView tv_orderMoney;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_projectCnt)
    TextView tv_projectCnt;


    @BindView(R.id.et_select)
    EditText et_select;

    private CustomEmptyView commonListView;
    private View emptyView;
    private ManagementCardAdapter adapter;
    private InputMethodManager inputMethodManager;
    /**
     * The grid's data; this same list instance is passed to ManagementCardAdapter, so it is filled
     * in place and then notified.
     */
    private List<CrdeProjectEntity.DataBean> list = new ArrayList<>();
    private StateView mStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.management_card_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();

        mStateView = StateView.inject(this);
        tv_title.setText("卡项管理");

        // The avatar comes from MyApplication.imgpath, with the male head drawable used while
        // loading and on error.
        GlideUtil.loadImageViewLodingCrop(this, MyApplication.imgpath, person_head, R.drawable.personal_head_male, R.drawable.personal_head_male);

        commonListView = new CustomEmptyView(this);
        adapter = new ManagementCardAdapter(R.layout.management_card_adapter_item, list);
        RecyclerViewHelper.initRecyclerViewG(this, rv, adapter, 2);


        emptyView = commonListView.getCustomEmptyView();
        // The empty view's button opens the template screen with request code 100, so publishing
        // from there reloads this screen.
        commonListView.setClick(new CustomEmptyView.Click() {
            @Override
            public void onClick() {
                Intent intent = new Intent(ManagementCardActivity.this, CardTemplateActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        commonListView.setEmpting_text("暂未发现更多卡项,可尝试发布卡项");
        commonListView.setAdd_text("设置卡项");
        adapter.setEmptyView(emptyView);

    }

    @Override
    public void initData() {
        super.initData();
        // These two requests are independent, and each reply reaches loadData separately, so
        // either part of the screen can update first.
        mPresenter.getCrdeProject(true);
        mPresenter.getcrdeorderBI();
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // tv_record opens the record screen with the project id; every other child click
                // opens the detail screen with use=true and the whole entity as a Serializable
                // extra.
                if (view.getId() == R.id.tv_record) {
                    Intent intent = new Intent(ManagementCardActivity.this, CardRecordActivity.class);
                    intent.putExtra("id", list.get(position).getProjectId());
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(ManagementCardActivity.this, CardTemplaDetailActivity.class);
                    intent.putExtra("use", true);
                    intent.putExtra("item", (Serializable) list.get(position));
                    startActivityForResult(intent, 100);
                }

            }
        });
    }

    @OnClick({R.id.cv_btn})
    public void isClick(View v) {
        if (v.getId() == R.id.cv_btn) {
            Intent intent = new Intent(this, CardTemplateActivity.class);
            startActivityForResult(intent, 100);
        }

    }

    public void back(View v) {
        finish();
    }


    @Override
    public void loadData(Object data) {


        if (data instanceof GetcrdeorderBIEntity) {
            // Appending "" turns each value into a string, so numbers are shown as their digits
            // rather than passed to a setText overload.
            tv_projectCnt.setText(((GetcrdeorderBIEntity) data).getData().getProjectCnt() + "");
            tv_orderNumber.setText(((GetcrdeorderBIEntity) data).getData().getOrderNumber() + "");
            tv_orderMoney.setText(((GetcrdeorderBIEntity) data).getData().getOrderMoney() + "");
        } else if (data instanceof CrdeProjectEntity) {

            // Each reply replaces the whole grid; there is no paging, and loadMoreData does
            // nothing.
            list.clear();
            list.addAll(((CrdeProjectEntity) data).getData());

            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns OK, whatever it changed, triggers a full reload of both
        // the totals and the grid.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            initData();
        }
    }
}
