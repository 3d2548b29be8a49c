/*
 * Shows a team member's shop summary and sends taps on its rows to detail screens. The shop record
 * arrives as a Serializable intent extra named "entity". initView copies its icon, name, address,
 * phone and person into the header, and onViewClicked reads the same record to fill each target
 * screen's extras. The presenter and model behind this screen issue no requests, and the load
 * callbacks here do nothing.
 */
package com.elsavia.module.myteam.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.MyTeamDetailListEntity;
import com.elsavia.module.bean.responsebean.CountAllEntity;
import com.elsavia.module.myteam.analysis.analydetail.AnalysisDetailActivity;
import com.elsavia.module.myteam.analysis.analydetail.ConsumeRecordActivity;
import com.elsavia.module.oncecard.my.MyOnceCardActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.imageviewall.CircleImageView;

public class MyTeamAnalysisActivity extends BaseFrameActivity<MyTeamAnalysisPresenter, MyTeamAnalysisModel>
        implements MyTeamAnalysisContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.civ)
    CircleImageView mCiv;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_shoper)
    TextView mTvShoper;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_card_count)
    TextView mTvCardCount;
    @BindView(R.id.rl_card)
    RelativeLayout mRlCard;
    @BindView(R.id.rl_instrument)
    RelativeLayout mRlInstrument;
    @BindView(R.id.tv_recharge_count)
    TextView mTvRechargeCount;
    @BindView(R.id.rl_recharge)
    RelativeLayout mRlRecharge;
    @BindView(R.id.tv_crash)
    TextView mTvCrash;
    @BindView(R.id.rl_crash)
    RelativeLayout mRlCrash;
    @BindView(R.id.rl_consume)
    RelativeLayout mRlConsume;
    @BindView(R.id.tv_instrument_count)
    TextView mTvInstrumentCount;
    private CountAllEntity entity;
    /**
     * Set once in initView and read by every click branch. When it is null, the header keeps its
     * layout text and every row tap is ignored.
     */
    private MyTeamDetailListEntity.DataBean bean;
    @BindView(R.id.rl_relative_man)
    RelativeLayout mRelativeMan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; the views are filled in initView instead.
        setContentView(R.layout.my_team_analysis_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("综合分析");
        // The cast expects a MyTeamDetailListEntity.DataBean under "entity". A different
        // Serializable type there throws ClassCastException, and a missing extra gives null.
        bean = (MyTeamDetailListEntity.DataBean) getIntent().getSerializableExtra("entity");
        if (bean != null) {
            // The same placeholder drawable serves for loading and error, and each text passes
            // through CommonUtils.setEmptyStr before display.
            GlideUtil.loadImageViewLodingCrop(this, bean.getCommIcon(), mCiv, R.drawable.personal_head_male, R.drawable.personal_head_male);
            mTvShopName.setText(CommonUtils.setEmptyStr(bean.getCommName()));
            mTvLocation.setText(CommonUtils.setEmptyStr(bean.getCommAdd()));
            mTvPhone.setText(CommonUtils.setEmptyStr(bean.getCommPhone()));
            mTvShoper.setText(CommonUtils.setEmptyStr(bean.getPersonName()));

        }
    }

    @Override
    public void loadData(Object object) {

    }

    @Override
    public void loadMoreData(Object object) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }

    /**
     * Public with one View parameter, the form Android requires for an XML onClick handler.
     */
    public void back(View v) {
        finish();
    }

    /**
     * Bound for all six rows. rl_consume is also bound to the no-argument overload below, so a
     * consume tap runs this method first and then that one.
     */
    @OnClick({R.id.rl_relative_man,R.id.rl_card, R.id.rl_instrument, R.id.rl_recharge, R.id.rl_crash, R.id.rl_consume})
    public void onViewClicked(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_relative_man:
                if (bean != null) {
                    Intent toRelativeManActivity = new Intent(this, RelativeManActivity.class);
                    // Only the commercial id is passed. RelativeManActivity reads it with
                    // getStringExtra under the same key, so the key and the value type must stay
                    // matched.
                    toRelativeManActivity.putExtra("commercialId",bean.getCommercialId());
                    startActivity(toRelativeManActivity);
                }

                break;

            case R.id.rl_card:
                if (bean != null) {
                    // The once-card screen gets team true, isMine false, the shop name as its
                    // title, and the adding user's id, or an empty string when CommonUtils.isEmpty
                    // reports that id empty.
                    intent = new Intent(this, MyOnceCardActivity.class);
                    intent.putExtra("team", true);
                    intent.putExtra("title", bean.getCommName());
                    intent.putExtra("userId", CommonUtils.isEmpty(bean.getAddUserid()) ? "" : bean.getAddUserid());
                    intent.putExtra("isMine", false);
                    LogUtil.w("add_userid", "add_userid:" + bean.getAddUserid());
                    startActivity(intent);
                }
                break;
            case R.id.rl_instrument:
                if (bean != null) {
                    intent = new Intent(this, AnalysisDetailActivity.class);
                    // The four detail rows share one extra key and differ only in the integer:
                    // rl_recharge 1, rl_consume 2, rl_crash 3, rl_instrument 4. Each also sends
                    // the shop's commercial code, and only code 2 opens ConsumeRecordActivity
                    // instead of AnalysisDetailActivity.
                    intent.putExtra("to_analysis_detail_activity_type", 4);
                    intent.putExtra("commercial_code", bean.getCommercialCode());
                    startActivity(intent);
                }
                break;
            case R.id.rl_recharge:
                if (bean != null) {
                    intent = new Intent(this, AnalysisDetailActivity.class);
                    intent.putExtra("to_analysis_detail_activity_type", 1);
                    intent.putExtra("commercial_code", bean.getCommercialCode());
                    startActivity(intent);
                }
                break;
            case R.id.rl_crash:
                if (bean != null) {
                    intent = new Intent(this, AnalysisDetailActivity.class);
                    intent.putExtra("to_analysis_detail_activity_type", 3);
                    intent.putExtra("commercial_code", bean.getCommercialCode());
                    startActivity(intent);
                }
                break;
            case R.id.rl_consume:
                if (bean != null) {
                    intent = new Intent(this, ConsumeRecordActivity.class);
                    intent.putExtra("to_analysis_detail_activity_type", 2);
                    intent.putExtra("commercial_code", bean.getCommercialCode());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The binding calls this after onViewClicked(View) on each consume tap. It does nothing, but
     * the binding depends on it existing.
     */
    @OnClick(R.id.rl_consume)
    public void onViewClicked() {
    }
}
