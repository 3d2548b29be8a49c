/*
 * Lists project templates and lets the user open a template's details or save a template as a
 * project. initView builds the adapter over the list field, wires the row and add-button clicks,
 * and asks the presenter for the template list. loadData handles two kinds of result: a
 * GetProjectListEntity replaces the list and the adapter's data, and a String is shown as a
 * success toast and sent as a broadcast. Saving asks for confirmation first, then copies the
 * chosen template's fields into a ProductDetailEntity and passes it to the presenter.
 * onRequestStart and onRequestEnd switch the StateView between its loading and content states.
 */
package com.elsavia.module.tutor.projectmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.ProductDetailEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.customer.CustomEmptyView;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.tutor.tutorinfo.TutorInfoProjectDetailsActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectManageAddMobanActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel>
        implements CustomerContract.View {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Injected in initView. It must exist before the first request, because onRequestStart calls
     * showLoading on it.
     */
    private StateView mStateView;
    private Activity mActivity;
    private Context mContext;

    private CustomEmptyView commonListView;
    /**
     * Holds the row index chosen for saving, so the dialog's positive callback can look up the
     * template after the click handler has returned.
     */
    private int curPosition;

    private View emptyView;
    private ProjectMangerAddMobanAdapter adapter;
    /**
     * Starts empty and is replaced in loadData. The click handlers index into this field, so it
     * must stay the same list the adapter shows; otherwise a tapped position could point at a
     * different item.
     */
    private List<GetProjectListEntity.DataBean> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_manage_moban_activity_layout);
        // Both fields refer to this activity and are used to build intents, dialogs and the list
        // layout.
        mActivity = this;
        mContext = this;

    }



    @Override
    public void initView() {
        super.initView();
        tv_title.setText("模板列表");
        mStateView = StateView.inject(this);
        // The adapter starts on the empty list and shows the templates only after loadData hands
        // it the fetched list.
        adapter = new ProjectMangerAddMobanAdapter(R.layout.pro_manager_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(mActivity, rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Child clicks are dispatched by the clicked view's id: a tap on the row's root
                // opens details, and a tap on tv_add starts the save flow.
                if (view.getId() == R.id.root) {
                    Intent intent = new Intent(mContext, TutorInfoProjectDetailsActivity.class);
                    // Passes the template itself as a Serializable extra, so its class must
                    // implement Serializable, or the cast fails at runtime.
                    intent.putExtra("entity", (Serializable) list.get(position));
                    // Request code 100 tags the result coming back from the details screen.
                    startActivityForResult(intent, 100);
                } else if (view.getId() == R.id.tv_add) {
                    curPosition = position;
                    //添加模板
                    new MaterialDialog.Builder(mContext)
                            .content("确认保存模板？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialogIn, @NonNull DialogAction which) {
                                    // Reads the template at confirm time through curPosition,
                                    // using the list as it stands when the user presses OK.
                                    update(list.get(curPosition));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialogIn, @NonNull DialogAction which) {
                                    dialogIn.dismiss();
                                }
                            }).canceledOnTouchOutside(false)
                            .show();
                }
            }
        });

        // Starts the template fetch once the view is wired. The fetched list reaches the screen
        // through loadData.
        mPresenter.gettemplatelist();
    }


    @Override
    public void loadData(Object data) {
        if (data instanceof GetProjectListEntity) {
            // The field and the adapter get the same list here, which keeps the positions in the
            // click handlers in step with the displayed rows.
            list = ((GetProjectListEntity) data).getData();
            adapter.setNewData(list);
        } else if (data instanceof String) {
            String msg = (String) data;
            ToastUtil.success(msg);
            Intent intent = new Intent("android.project.manage");
            sendBroadcast(intent);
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
        // Shows the loading state on the view that StateView.inject attached in initView.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }



    public void back(View v) {
        this.finish();
    }
    //add edit数据
    private void update(GetProjectListEntity.DataBean mDataBean) {
        // Builds a new entity from the template, stamping it with the commercial code, user id and
        // user name from PublicData in place of the template's own.
        ProductDetailEntity entity = new ProductDetailEntity();
        entity.setCommercialCode(PublicData.getCommercialCode());
        entity.setUserId(PublicData.getUserId());
        entity.setUserName(PublicData.getUserName());
        entity.setProjectName(mDataBean.getProjectName());
        entity.setProjectNumber(mDataBean.getProjectNumber());
        entity.setNumberNuit(mDataBean.getNumberNuit());
        entity.setProjectDuration(mDataBean.getProjectDuration());
        // Concatenating with an empty string turns the original and current prices into text
        // before they are set.
        entity.setProductOriginal("" + mDataBean.getProductOriginal());
        entity.setProductMoney("" + mDataBean.getProductMoney());
        entity.setProductEfficacy(mDataBean.getProductEfficacy());
        entity.setUsePart(mDataBean.getUsePart());
        entity.setUseProduct(mDataBean.getUseProduct());
        entity.setUseFlow(mDataBean.getUseFlow());
        entity.setProductIcon(mDataBean.getProductIcon());
        entity.setIsOnline(mDataBean.getIsOnline());
        entity.setTypeId(mDataBean.getTypeId());
        entity.setTypeName(mDataBean.getTypeName());
        entity.setProductDescimg(mDataBean.getProductDescimg());
        entity.setProjectTypename(mDataBean.getProjectTypename());
        // Any exception thrown while copying the project type id is caught and ignored, so the
        // entity is still submitted, just without that id.
        try{
            entity.setProjectTypeid(mDataBean.getProjectTypeid());
        }catch (Exception e){}
        // Hands the filled entity to the presenter, with false as the second argument.
        mPresenter.addOrUpdateProject(entity, false);
    }


}
