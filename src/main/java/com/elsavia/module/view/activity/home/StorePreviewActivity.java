/*
 * Shows one store's detail page. initView reads a store code, a name and a serialized store entity
 * from the launching Intent and builds the four grid lists; initData then shows the entity's name
 * and address and asks the presenter for full details when the code is non-empty. The presenter's
 * answer arrives in loadData, which swaps in the teacher and picture lists, fills the header texts
 * and counts, and hides each section whose list is empty. The back icon, the three count rows and
 * the two call controls all route into onViewClicked. The call controls take the entity's phone
 * number and show callPhone's confirmation dialog before dialing.
 */
package com.elsavia.module.view.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindStoreEntity2;
import com.elsavia.module.bean.responsebean.StorePreviewDetailEntity;
import com.elsavia.module.contract.find.StorePreviewContract;
import com.elsavia.module.model.find.StorePreviewModel;
import com.elsavia.module.presenter.find.StorePreviewPresenter;
import com.elsavia.module.tutor.TutorListActivity;
import com.elsavia.module.tutor.projectmanage.ProjectManageListActivity2;
import com.elsavia.module.view.activity.work.AppointmentListActivity;
import com.elsavia.module.view.adapter.StoreDetailPicAdapter;
import com.elsavia.module.view.adapter.StoreDetailTeacherAdapter;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.dialog.CommonDropDialog;
import com.elsavia.shared.widget.imageviewall.CircleImageView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.vondear.rxtool.RxDeviceTool;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class StorePreviewActivity extends BaseOptimizeFrameActivity<StorePreviewPresenter, StorePreviewModel> implements StorePreviewContract.View {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_store_head)
    CircleImageView mIvStoreHead;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_store_tips)
    TextView mTvStoreTips;
    @BindView(R.id.cl_top_info)
    ConstraintLayout mClTopInfo;
    @BindView(R.id.iv_store_address)
    ImageView mIvStoreAddress;
    @BindView(R.id.tv_appoinment_person_num)
    TextView mTvAppoinmentPersonNum;
    @BindView(R.id.ll_appoinment_num)
    LinearLayout mLlAppoinmentNum;
    @BindView(R.id.tv_project_num)
    TextView mTvProjectNum;
    @BindView(R.id.ll_project_num)
    LinearLayout mLlProjectNum;
    @BindView(R.id.tv_teacher_num)
    TextView mTvTeacherNum;
    @BindView(R.id.ll_teacher_num)
    LinearLayout mLlTeacherNum;
    @BindView(R.id.rv_teacher)
    RecyclerView mRvTeacher;
    @BindView(R.id.ll_teacher)
    LinearLayout mLlTeacher;
    @BindView(R.id.rv_enviroment)
    RecyclerView mRvEnviroment;
    @BindView(R.id.ll_enviroment)
    LinearLayout mLlEnviroment;
    @BindView(R.id.rv_project_idenfication)
    RecyclerView mRvProjectIdenfication;
    @BindView(R.id.ll_project_idenfication)
    LinearLayout mLlProjectIdenfication;
    @BindView(R.id.rv_honor_show)
    RecyclerView mRvHonorShow;
    @BindView(R.id.ll_honor_show)
    LinearLayout mLlHonorShow;
    @BindView(R.id.tv_store_introduce_content)
    TextView mTvStoreIntroduceContent;
    @BindView(R.id.ll_store_introduce)
    LinearLayout mLlStoreIntroduce;
    @BindView(R.id.tv_store_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_bottom_call)
    TextView mTvStoreBottomCall;
    @BindView(R.id.iv_store_preview_call)
    ImageView mIvStorePreviewCall;

    /**
     * Each adapter wraps one of the lists below when initView builds it. loadData later hands it a
     * different list through setNewData.
     */
    private StoreDetailTeacherAdapter mStoreDetailTeacherAdapter;
    private StoreDetailPicAdapter mStoreDetailPicEnvironmentAdapter;
    private StoreDetailPicAdapter mStoreDetailPicCertificationAdapter;
    private StoreDetailPicAdapter mStoreDetailPicHonourAdapter;
    /**
     * These start empty and are the lists the adapters first hold. loadData reassigns the fields
     * to the response's lists, so after a load they no longer point at these instances.
     */
    ArrayList<StorePreviewDetailEntity.DataBean.TeacherBean> mTeachers = new ArrayList<>();
    ArrayList<String> mEnvironments = new ArrayList<>();
    ArrayList<String> mCertifications = new ArrayList<>();
    ArrayList<String> mHonours = new ArrayList<>();

    /**
     * This is the store code from the "commercialCode" extra. It drives both the detail request
     * and the teacher list, and both are skipped when it is null or empty.
     */
    private String mCommercialCode;
    private String mCommercialName;
    /**
     * This is the store entity from the "Entity" extra. It supplies the title, name and address
     * shown before details arrive, and it is the only source of the phone number used for calls.
     */
    private FindStoreEntity2.DataBean mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_preview);
    }

    @Override
    public void initView() {
        super.initView();
        mCommercialCode = getIntent().getStringExtra("commercialCode");
        mCommercialName = getIntent().getStringExtra("commercialName");
        mEntity = ((FindStoreEntity2.DataBean) getIntent().getSerializableExtra("Entity"));
        LogUtil.d("StorePreviewActivity", "commercialCode=" + mCommercialCode);

        reqStr = "拨打电话";
        // This asks for CALL_PHONE with request code 0. The outcome is not checked anywhere in
        // this class.
        EasyPermissions.requestPermissions(this, "女人帮应用需要以下权限，请允许", 0, Manifest.permission.CALL_PHONE);

        // All three picture adapters use the same item layout and differ only in the list they
        // show.
        mStoreDetailPicEnvironmentAdapter = new StoreDetailPicAdapter(R.layout.item_store_detail_pic, mEnvironments);
        mStoreDetailPicCertificationAdapter = new StoreDetailPicAdapter(R.layout.item_store_detail_pic, mCertifications);
        mStoreDetailPicHonourAdapter = new StoreDetailPicAdapter(R.layout.item_store_detail_pic, mHonours);
        mStoreDetailTeacherAdapter = new StoreDetailTeacherAdapter(R.layout.item_store_detail_teacher, mTeachers);

        // Grid span counts are 4 for environment pictures and 3 for certifications, honours and
        // teachers.
        RecyclerViewHelper.initRecyclerViewG(this, mRvEnviroment, false, mStoreDetailPicEnvironmentAdapter, 4);
        RecyclerViewHelper.initRecyclerViewG(this, mRvProjectIdenfication, false, mStoreDetailPicCertificationAdapter, 3);
        RecyclerViewHelper.initRecyclerViewG(this, mRvHonorShow, false, mStoreDetailPicHonourAdapter, 3);
        RecyclerViewHelper.initRecyclerViewG(this, mRvTeacher, false, mStoreDetailTeacherAdapter, 3);
        //设置间隔
        mRvTeacher.addItemDecoration(new SpaceItemDecoration(10));
        mRvEnviroment.addItemDecoration(new SpaceItemDecoration(10));
        mRvProjectIdenfication.addItemDecoration(new SpaceItemDecoration(10));
        mRvHonorShow.addItemDecoration(new SpaceItemDecoration(10));
    }

    @Override
    public void initData() {
        super.initData();
        // Details are requested only for a non-empty code. Without one, loadData is not triggered
        // from here and the page keeps only the Intent data.
        if (!TextUtils.isEmpty(mCommercialCode)) {
            mPresenter.getStoreDetail(mCommercialCode);
        }
        if (!TextUtils.isEmpty(mCommercialName)) {
            mTvTitle.setText(mCommercialName);
        }
        // This overwrites the title set from mCommercialName just above, so the entity's name is
        // what stays visible whenever both are present.
        mTvTitle.setText(mEntity.getCommName());
        mTvStoreName.setText(mEntity.getCommName());
        mTvStoreAddress.setText(mEntity.getCommAdd());
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Only a StorePreviewDetailEntity is handled; any other object passed in is ignored.
     */
    @Override
    public void loadData(Object entity) {
        //店铺详情
        if (entity instanceof StorePreviewDetailEntity) {
            StorePreviewDetailEntity.DataBean.CommercialBean commercial = ((StorePreviewDetailEntity) entity).getData().getCommercial();
            // These casts need the response getters to return ArrayList instances, and another
            // List type would throw ClassCastException. The adapters keep their old lists until
            // the setNewData calls at the end.
            mTeachers = (ArrayList<StorePreviewDetailEntity.DataBean.TeacherBean>) ((StorePreviewDetailEntity) entity).getData().getTeacher();
            mEnvironments = (ArrayList<String>) ((StorePreviewDetailEntity) entity).getData().getEnvironment();
            mCertifications = (ArrayList<String>) ((StorePreviewDetailEntity) entity).getData().getCertification();
            mHonours = (ArrayList<String>) ((StorePreviewDetailEntity) entity).getData().getHonour();
            GlideUtil.loadImageViewLoding(this, commercial.getCommIcon(), mIvStoreHead, R.drawable.default_image, R.drawable.default_image);
            mTvStoreName.setText(commercial.getCommName());
            mTvStoreTips.setText(commercial.getCommIntroduce());
            mTvStoreAddress.setText(commercial.getCommAdd());
            // The empty-string prefix turns the value into a string, so setText shows the number
            // itself.
            mTvAppoinmentPersonNum.setText("" + ((StorePreviewDetailEntity) entity).getData().getUserMake());
            // The project count shown is the number of certification pictures; for example, 5
            // pictures display "5".
            mTvProjectNum.setText("" + Integer.toString(mCertifications.size()));
            mTvTeacherNum.setText("" + Integer.toString(mTeachers.size()));
            mTvStoreIntroduceContent.setText(commercial.getCommIntroduce());
            //没有老师的情况下不显示师资
            if (mTeachers.size() == 0) {
                mLlTeacher.setVisibility(View.GONE);
            } else {
                mLlTeacher.setVisibility(View.VISIBLE);
            }

            // Environment, certification and honour sections each follow the teacher rule: size 0
            // gives GONE, anything else VISIBLE. For example, with no honours only the honour
            // block disappears.
            if (mEnvironments.size() == 0) {
                mLlEnviroment.setVisibility(View.GONE);
            } else {
                mLlEnviroment.setVisibility(View.VISIBLE);
            }

            if (mCertifications.size() == 0) {
                mLlProjectIdenfication.setVisibility(View.GONE);
            } else {
                mLlProjectIdenfication.setVisibility(View.VISIBLE);
            }
            if (mHonours.size() == 0) {
                mLlHonorShow.setVisibility(View.GONE);
            } else {
                mLlHonorShow.setVisibility(View.VISIBLE);
            }

            // Only now do the adapters receive the new lists; until then they still show the lists
            // they held before.
            mStoreDetailPicEnvironmentAdapter.setNewData(mEnvironments);
            mStoreDetailTeacherAdapter.setNewData(mTeachers);
            mStoreDetailPicCertificationAdapter.setNewData(mCertifications);
            mStoreDetailPicHonourAdapter.setNewData(mHonours);
        }
    }

    /**
     * A no-data result changes nothing, so the Intent-based name and address stay on screen.
     */
    @Override
    public void loadNoData() {

    }


    /**
     * One handler serves all six bound ids and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.ll_appoinment_num, R.id.ll_project_num, R.id.ll_teacher_num, R.id.tv_bottom_call, R.id.iv_store_preview_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The appointment list is opened with no extras, so nothing passed here ties it to
            // this store.
            case R.id.ll_appoinment_num:
                //预约
                Intent intent = new Intent(this, AppointmentListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_project_num:
                //项目
                startActivity(new Intent(this, ProjectManageListActivity2.class).putExtra("change", false));
                break;
            case R.id.ll_teacher_num:
                //老师
                if (CommonUtils.isEmpty(mCommercialCode)) {
                    return;
                }
                TutorListActivity.start(this, mCommercialCode, false, true);
                break;
            // Both call controls behave the same. They use the phone from mEntity, not from the
            // detail response, and show an error toast when it is empty.
            case R.id.tv_bottom_call:
                //拨打电话
                if (!TextUtils.isEmpty(mEntity.getPhone()))
                    callPhone(mEntity.getPhone());
                else {
                    ToastUtil.error("此店查不到电话号码");
                }
                break;
            case R.id.iv_store_preview_call:
                //拨打电话
                if (!TextUtils.isEmpty(mEntity.getPhone()))
                    callPhone(mEntity.getPhone());
                else {
                    ToastUtil.error("此店查不到电话号码");
                }
                break;
        }
    }


    /**
     * 拨打电话
     */

    public void callPhone(final String commPhone) {
        // This also returns silently when the number equals the literal placeholder compared here,
        // with no toast, unlike the empty check in onViewClicked.
        if (CommonUtils.isEmpty(commPhone) || "暂无".equals(commPhone)) {
            return;
        }

        // The dialog carries the phone number plus a single action entry.
        List<String> strings = new ArrayList<>();
        strings.add("呼叫");
        CommonDropDialog dialog = new CommonDropDialog(StorePreviewActivity.this, commPhone, strings, new CommonDropDialog.ClickPosition() {
            @Override
            public void position(int position) {
                // Dialing happens only when the dialog reports position 1; any other reported
                // position does nothing.
                if (position == 1) {
                    RxDeviceTool.callPhone(StorePreviewActivity.this, commPhone);
                }
            }
        });
        dialog.show();
    }
}
