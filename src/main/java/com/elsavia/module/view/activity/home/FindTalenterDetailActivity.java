/*
 * Shows one teacher's profile from a serialized entry passed in the launching intent, and loads
 * nothing itself. initView reads that entry and fills the image and text views bound in onCreate,
 * so binding must happen first. The presenter callbacks are left empty, and the back icon closes
 * the screen.
 */
package com.elsavia.module.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.FindTalenterHomeListEntity;
import com.elsavia.module.contract.home.FindTalenterContract;
import com.elsavia.module.model.home.FindTalenterModel;
import com.elsavia.module.presenter.home.FindTalenterPresenter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.StateView;

public class FindTalenterDetailActivity extends BaseOptimizeFrameActivity<FindTalenterPresenter, FindTalenterModel> implements FindTalenterContract.View {

    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_right_share)
    LinearLayout ll_right_share;
    @BindView(R.id.tv_teacherName)
    TextView tv_teacherName;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_teacherLevel)
    TextView tv_teacherLevel;
    @BindView(R.id.tv_obtainTime)
    TextView tv_obtainTime;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_teacherDesc)
    TextView tv_teacherDesc;
    @BindView(R.id.tv_want)
    TextView tv_want;

    /**
     * Set from the intent in initView and null until then.
     */
    public FindTalenterHomeListEntity.DataBean hometeacherBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_talenter_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The caller must put a DataBean under the "entity" key; if the extra is missing, the cast
        // yields null and the getters below throw.
        hometeacherBean = (FindTalenterHomeListEntity.DataBean) getIntent().getSerializableExtra("entity");
        GlideUtil.loadImageViewLoding3(this, hometeacherBean.getTeacherImg(), iv_top, R.drawable.default_image, R.drawable.default_image);
        tv_teacherName.setText(hometeacherBean.getTeacherName());
        tv_address.setText(hometeacherBean.getNowAdd());
        tv_teacherLevel.setText(hometeacherBean.getTeacherLevel());
        // The create date is turned into text and parsed as a long, so it must hold plain epoch
        // milliseconds; the formatted time gets the publish suffix appended.
        tv_create_time.setText(TimeUtils.millis2String(Long.parseLong("" + hometeacherBean.getCreateDate()), "yyyy-MM-dd HH:mm:ss") + " 发布");

        // An empty description leaves the view's text from the layout unchanged.
        if (!CommonUtils.isEmpty(hometeacherBean.getTeacherDesc()))
            tv_teacherDesc.setText(hometeacherBean.getTeacherDesc());

        // less than a year of experience is still shown as one year
        if (hometeacherBean.getObtainTime()<1){
            // For example, an obtain time of 0 shows "1年经验", while 3 shows "3年经验".
            tv_obtainTime.setText("1年经验");
        }else{
            tv_obtainTime.setText(hometeacherBean.getObtainTime() + "年经验");
        }
        // The want line shows the same teacher level as tv_teacherLevel.
        tv_want.setText(hometeacherBean.getTeacherLevel());
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // @OnClick routes only the back icon here, so any other view id is ignored.
        if (view.getId() == iv_back.getId()) {
            finish();
        }

    }

    /**
     * The screen is filled from the intent, so presenter results are not rendered.
     */
    @Override
    public void loadData(Object entity) {
    }

    @Override
    public void loadNoData(Object entity) {

    }
}
