/*
 * Shows one count-card project and lets the user list, delist or add it, then closes with a result
 * for the caller. The boolean intent extra "use" decides which serializable "item" type is read
 * and which labels are shown. initView fills the views. A tap on tv_finish reads the button's
 * current label to build an update or insert request for OnceCardPresenter. loadData then reports
 * the message and closes with RESULT_OK. onRequestStart and onRequestEnd switch the StateView
 * overlay around each request.
 */
package com.elsavia.module.managementcard.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.ex.commProject;
import com.elsavia.module.bean.requestbean.CommProject;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.CrdeProjectEntity;
import com.elsavia.module.bean.responsebean.GetcompanyProjectEntity;
import com.elsavia.module.oncecard.OnceCardContract;
import com.elsavia.module.oncecard.OnceCardModel;
import com.elsavia.module.oncecard.OnceCardPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:次卡详情
 */
public class CardTemplaDetailActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.View {

  @BindView(R.id.tv_title) TextView tv_title;
  @BindView(R.id.tv_joinnunber) TextView tv_joinnunber;
  @BindView(R.id.tv_2_1) TextView tv_2_1;
  @BindView(R.id.tv_3_1) TextView tv_3_1;
  /**
   * Its text is both the action label and the state that isClick reads to choose a request.
   */
  @BindView(R.id.tv_finish) TextView tv_finish;
  @BindView(R.id.tv_5_1) TextView tv_5_1;
  @BindView(R.id.tv_4_1) TextView tv_4_1;
  @BindView(R.id.tv_name) TextView tv_name;
  @BindView(R.id.tv_type) TextView tv_type;

  @BindView(R.id.ll_right_img) LinearLayout ll_right_img;

  private StateView mStateView;
  @BindView(R.id.ll_4)
  LinearLayout ll_4;
  @BindView(R.id.tv_5)
  TextView tv_5;
  @BindView(R.id.tv_shu_1)
  TextView tv_shu_1;
  @BindView(R.id.tv_come_1)
  TextView tv_come_1;
  /**
   * Read once in initView; it decides whether bean or dataBean is filled, and the other stays
   * null.
   */
  private boolean use;

  private CrdeProjectEntity.DataBean bean;

  private GetcompanyProjectEntity.DataBean dataBean;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.card_templa_detail_activity_latout);

  }

  @Override public void initView() {
    super.initView();
    mStateView = StateView.inject(this);


    // A missing extra reads as false, so the dataBean branch runs.
    use = getIntent().getBooleanExtra("use", false);

    if (use) {
      bean = (CrdeProjectEntity.DataBean) getIntent().getSerializableExtra("item");
      if (bean != null) {
        tv_title.setText(bean.getProjectName());
        tv_name.setText(bean.getProjectName());
        tv_type.setText(bean.getTypeName());
        tv_joinnunber.setText(bean.getProjectMoney() + "元");
        tv_2_1.setText(bean.getIncludeCnt() + "次");
        tv_3_1.setText(bean.getTypeName());
        tv_5_1.setText(TimeUtils.millis2String(bean.getCreateDate()));
        tv_4_1.setText(bean.getProjectDesc());
        // IsPutaway "1" shows the status 已下架 (delisted) with a 上架 (list) button. Any other value,
        // null included, shows 已上架 (listed) with a 下架 (delist) button. The button always offers
        // the action opposite to the status.
        if ("1".equals(bean.getIsPutaway())) {
          tv_finish.setText("上架");
          tv_come_1.setText("已下架");
        } else {
          tv_finish.setText("下架");
          tv_come_1.setText("已上架");
        }

      }

    } else {
      dataBean = (GetcompanyProjectEntity.DataBean) getIntent().getSerializableExtra("item");
      if (dataBean != null) {
        tv_title.setText(dataBean.getProjectName());
        tv_name.setText(dataBean.getProjectName());
        tv_type.setText(dataBean.getTypeName());
        tv_joinnunber.setText(dataBean.getProjectMoney() + "元");
        tv_2_1.setText(dataBean.getIncludeCnt() + "次");
        // Shows an empty string when CommonUtils.isEmpty reports the type name empty.
        tv_3_1.setText(CommonUtils.isEmpty(dataBean.getTypeName())?"":dataBean.getTypeName());
        // In this branch the description moves to the tv_5_1 row, relabelled 详细说明 (detailed
        // description). The tv_shu_1 view and the ll_4 row are hidden.
        tv_shu_1.setVisibility(View.GONE);
        tv_5.setText("详细说明：");
        tv_5_1.setText(dataBean.getProjectDesc());
        ll_4.setVisibility(View.GONE);
        // A dataBean item is always offered for listing with the status 未上架 (not listed), so a tap
        // takes the insert path.
        tv_finish.setText("上架");
        tv_come_1.setText("未上架");

      }

    }


  }

  /**
   * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
   */
  public void back(View view) {
    finish();
  }

  /**
   * Success callback: a BaseSimpleEntity supplies its msg, and any other value is cast to String
   * for the toast. setResult comes before finish so the caller's onActivityResult sees RESULT_OK.
   */
  @Override public void loadData(Object data) {

    if (data instanceof BaseSimpleEntity) {
      ToastUtil.success(((BaseSimpleEntity) data).getMsg());
    } else {
      ToastUtil.success((String) data);
    }

    setResult(RESULT_OK);
    finish();

  }

  @Override public void loadMoreData(Object data) {

  }

  @Override public void loadNoData() {

  }

  /**
   * Covers the screen with the StateView loading view until onRequestEnd restores the content.
   */
  @Override public void onRequestStart(String msg) {
    mStateView.showLoading();

  }

  @Override public void onRequestEnd() {
    mStateView.showContent();

  }

  /**
   * Branches on the visible tv_finish label rather than on the bean, so the label chosen in
   * initView decides which request is sent.
   */
  @OnClick({ R.id.ll_right_img, R.id.tv_finish}) public void isClick(View view) {
    switch (view.getId()) {
      case R.id.ll_right_img:


        break;

      case R.id.tv_finish:

        // The delist label is set only in the use branch. It sends isPutaway "1", which matches
        // the "1" = delisted mapping in initView.
        if ("下架".equals(tv_finish.getText().toString())) {
          CommProject project = new CommProject();
          project.setCommercialCode(PublicData.getCommercialCode());
          project.setIsPutaway("1");
          project.setProjectId(bean.getProjectId());

          mPresenter.updateCard(project);


        } else if ("上架".equals(tv_finish.getText().toString())) {

          // An owned project is listed by an update that sets isPutaway to "0".
          if (use) {
            CommProject project = new CommProject();
            project.setCommercialCode(PublicData.getCommercialCode());
            project.setIsPutaway("0");
            project.setProjectId(bean.getProjectId());

            mPresenter.updateCard(project);

          } else {

            // A dataBean item is listed by insertion. The bean itself is given the shop's
            // commercial code and then sent as a one-element list.
            commProject inserttatch = new commProject();
            List<GetcompanyProjectEntity.DataBean> dataBeans = new ArrayList<>();
            dataBean.setCommercialCode(PublicData.getCommercialCode());

            dataBeans.add(dataBean);
            inserttatch.setCommProject(dataBeans);

            mPresenter.inserttatch(inserttatch);

          }
        }


        break;
    }

  }
}
