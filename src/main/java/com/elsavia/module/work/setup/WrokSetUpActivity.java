/*
 * Configures one of four promotion kinds, chosen by the "type" extra (0 red packet, 1 group buy, 2
 * bargain, 3 flash sale), and submits it through the presenter. initView relabels one shared form
 * for the chosen kind and sets up the project list and the two date pickers. The pickers keep
 * openDate and overDate as millisecond times. The template URL and the chosen projects come back
 * through onActivityResult with request codes 100 and 102. Saving runs check() first, then calls
 * one of three presenter methods by type, and loadData confirms and closes the screen.
 */
package com.elsavia.module.work.setup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.tutor.projectmanage.ProjectManageListActivity;
import com.elsavia.module.tutor.tutorinfo.TutorInfoServiceAdapter;
import com.elsavia.module.work.WrokContract;
import com.elsavia.module.work.WrokModel;
import com.elsavia.module.work.WrokPresenter;
import com.elsavia.module.work.template.TemplateActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CustomDatePicker;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 活动设置
 */
public class WrokSetUpActivity extends BaseFrameActivity<WrokPresenter, WrokModel> implements WrokContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_ac_title)
    EditText et_ac_title;
    @BindView(R.id.et_originalprice)
    EditText et_originalprice;
    @BindView(R.id.et_minimumprice)
    EditText et_minimumprice;
    @BindView(R.id.et_joinnumber)
    EditText et_joinnumber;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_markNeed)
    EditText et_markNeed;
    @BindView(R.id.et_openDate)
    EditText et_openDate;
    @BindView(R.id.et_overDate)
    EditText et_overDate;
    @BindView(R.id.tv_mb)
    TextView tv_mb;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.tv_right_text)
    TextView tv_right;
    @BindView(R.id.tv_pt_t)
    TextView tv_pt_t;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sl_root)
    NestedScrollView sl_root;
    /**
     * The order here sets the list indices: 0 to 3 are tv_1 to tv_4 and 4 is tv_rule, so
     * initView's get(3) relabels tv_4 and get(4) relabels tv_rule.
     */
    @BindViews({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_rule})
    public List<TextView> tvList;

    private CustomDatePicker customDatePicker1, customDatePicker2;
    /**
     * Millisecond times: openDate is the start of the chosen start day and overDate the last
     * millisecond of the chosen end day; check() compares them.
     */
    private long openDate, overDate;
    private StateView mStateView;
    private TutorInfoServiceAdapter adapter;
    /**
     * Any value outside 0 to 3 keeps the layout's default labels, and saving then passes check()
     * but calls no presenter method.
     */
    private int type = 0;

    /**
     * Stays empty until a template is returned under request 100, and check() refuses to save
     * while it is empty.
     */
    private String shareUrl = "";
    /**
     * This one list instance backs the adapter, is sent to the project picker as "entity" and is
     * refilled in place on request 102.
     */
    private List<GetProjectListEntity.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wroksetup_activity_layout);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        super.initView();
        tv_right.setVisibility(View.VISIBLE);
        sl_root.setNestedScrollingEnabled(false);
        tv_right.setText("保存");
        // Falls back to 0, the red packet form, when the starter gives no type.
        type = getIntent().getIntExtra("type", 0);

        if (type == 0) {
            tv_title.setText("红包设置");
            // The red packet form hides the ll_3 block, and check() likewise skips the minimum
            // price for type 0.
            ll_3.setVisibility(View.GONE);
            tvList.get(0).setText("红包名称");
            tvList.get(1).setText("红包金额");
            tvList.get(3).setText("红包数量");
            tvList.get(4).setText("使用规则");

            et_ac_title.setHint("请填写红包转发时的名称");
            et_originalprice.setHint("请填写单个红包金额");
            et_joinnumber.setHint("请填写红包个数");
            et_content.setHint("请填写使用规则");
            tv_pt_t.setText("*单位（个）");

        } else if (type == 1) {
            tv_title.setText("拼团设置");

        } else if (type == 2) {
            tv_title.setText("砍价设置");
            tvList.get(3).setText("砍价人数");
            et_joinnumber.setHint("请填写砍价人数");

        } else if (type == 3) {
            tv_title.setText("限时抢购设置");
            tvList.get(3).setText("抢购数量");
            et_joinnumber.setHint("请填写抢购数量");
            tvList.get(4).setText("使用规则");
            et_content.setHint("请填写使用规则");
            tv_pt_t.setText("*单位（个）");

        }

        // The adapter wraps dataBeans itself, so later in-place changes to that list only need a
        // notifyDataSetChanged.
        adapter = new TutorInfoServiceAdapter(R.layout.tutor_info_service_adapter_layout, dataBeans);
        // Any child click in a row opens the same picker as cv_add_project, under request 102,
        // with the current selection.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(WrokSetUpActivity.this, ProjectManageListActivity.class);
                i.putExtra("select", true);
                i.putExtra("entity", (Serializable) dataBeans);
                startActivityForResult(i, 102);
            }
        });
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        mStateView = StateView.inject(this);

        initDatePicker();

    }

    /**
     * 校验输入：必填项非空，结束时间不早于开始时间
     */
    private boolean check() {
        if (CommonUtils.isEmpty(et_ac_title.getText().toString())) {
            ToastUtil.error(et_ac_title.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(et_originalprice.getText().toString())) {

            ToastUtil.error(et_originalprice.getHint().toString());
            return false;
        }

        if (CommonUtils.isEmpty(et_minimumprice.getText().toString()) && type != 0) {
            ToastUtil.error(et_minimumprice.getHint().toString());
            return false;
        }

        if (CommonUtils.isEmpty(et_joinnumber.getText().toString())) {
            ToastUtil.error(et_joinnumber.getHint().toString());
            return false;
        }

        if (CommonUtils.isEmpty(shareUrl)) {
            ToastUtil.error("请选择活动模板");
            return false;
        }

        if (CommonUtils.isEmpty(et_markNeed.getText().toString())) {
            ToastUtil.error(et_markNeed.getHint().toString());
            return false;
        }

        if (CommonUtils.isEmpty(et_content.getText().toString())) {
            ToastUtil.error(et_content.getHint().toString());
            return false;
        }

        if (overDate < openDate) {
            ToastUtil.error("活动开始时间不能晚于活动结束时间");
            return false;
        }
        return true;
    }

    @OnClick({R.id.cv_add_project, R.id.ll_date1, R.id.ll_date2, R.id.cv_mb, R.id.tv_right_text})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.cv_add_project://添加项目
                Intent i = new Intent(this, ProjectManageListActivity.class);
                i.putExtra("select", true);
                i.putExtra("entity", (Serializable) dataBeans);
                startActivityForResult(i, 102);
                break;
            case R.id.ll_date1:
                // The field's current date text is passed so the picker can open on it.
                customDatePicker1.show(et_openDate.getText().toString());
                break;
            case R.id.ll_date2:
                customDatePicker2.show(et_overDate.getText().toString());
                break;
            case R.id.cv_mb://活动模板
                Intent intent = new Intent(this, TemplateActivity.class);
                intent.putExtra("type", type);
                // Request 100 is matched in onActivityResult to read the chosen template.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_right_text:

                // Nothing is sent when check() fails; it has already shown the reason.
                if (!check()) {
                    return;
                }

                if (type == 0) {
                    mPresenter.insertconHB(et_ac_title.getText().toString()
                            , et_originalprice.getText().toString()
                            , et_minimumprice.getText().toString()
                            , et_joinnumber.getText().toString()
                            , et_markNeed.getText().toString()
                            , et_content.getText().toString()
                            , shareUrl
                            , openDate
                            , overDate);
                } else if (type == 1 || type == 2) {
                    // Group buy and bargain share insertcon, and the boolean type == 1 tells the
                    // two apart.
                    Gson gson = new Gson();
                    // Stays an empty string when no project was chosen.
                    String projectContent = "";
                    if (dataBeans.size() > 0) {
                        for (GetProjectListEntity.DataBean dTmp : dataBeans) {
                            // These fields are nulled in place on the adapter's own items, and
                            // Gson leaves null fields out by default, so the JSON keeps only the
                            // remaining fields.
                            dTmp.setDetailId(null);
                            dTmp.setUserId(null);
                            dTmp.setUserName(null);
                            dTmp.setCreateDate(null);
                            dTmp.setCommercialCode(null);
                            dTmp.setProductDescimg(null);
                            dTmp.setProjectTypeid(null);
                            dTmp.setProjectTypename(null);
                            dTmp.setIsUse(null);
                            dTmp.setRemark(null);
                            dTmp.setType(null);
                            dTmp.setCount(null);
                        }
                        projectContent = gson.toJson(dataBeans);
                        LogUtil.i("projectContent", "projectContent:" + projectContent);
                    }
                    mPresenter.insertcon(et_ac_title.getText().toString()
                            , et_originalprice.getText().toString()
                            , et_minimumprice.getText().toString()
                            , et_joinnumber.getText().toString()
                            , et_markNeed.getText().toString()
                            , et_content.getText().toString()
                            , shareUrl
                            , openDate
                            , overDate, type == 1, projectContent);

                } else if (type == 3) {
                    mPresenter.insertconQG(et_ac_title.getText().toString()
                            , et_originalprice.getText().toString()
                            , et_minimumprice.getText().toString()
                            , et_joinnumber.getText().toString()
                            , et_markNeed.getText().toString()
                            , et_content.getText().toString()
                            , shareUrl
                            , openDate
                            , overDate);
                }
                break;
        }
    }

    public void back(View view) {
        this.finish();
    }

    @Override
    public void loadData(Object result) {
        // Any result counts as success; its content is not read.
        ToastUtil.success("保存成功");
        finish();
    }

    @Override
    public void loadMoreData(Object result) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        // onRequestStart and onRequestEnd toggle the injected StateView between loading and
        // content.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    private void initDatePicker() {
        // Only the date part before the space is shown, so both fields start at today's date in
        // yyyy-MM-dd form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String now = sdf.format(new Date());
        et_openDate.setText(now.split(" ")[0]);
        et_overDate.setText(now.split(" ")[0]);

        // Today's date is formatted without a time and parsed back, which yields the start of
        // today.
        openDate = TimeUtils.string2Millis(TimeUtils.getNowTimeString("yyyy年MM月dd日"), "yyyy年MM月dd日");
        // 86399999 is 24 × 3600 × 1000 − 1 ms, so the default end falls on 23:59:59.999 of the
        // same day.
        overDate = openDate + 86399999;
        LogUtil.i("getFightGroup", "getFightGroup:" + TimeUtils.getNowMillis());
        // Both pickers accept times only between the two bounds given below.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间

                // The picker returns "date time", and only the date is kept, so openDate is
                // re-parsed as the start of that day.
                et_openDate.setText(time.split(" ")[0]);
                openDate = TimeUtils.string2Millis(et_openDate.getText().toString(), "yyyy-MM-dd");
                LogUtil.i("getFightGroup", "getFightGroup et_openDate:" + openDate);

            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        customDatePicker1.showSpecificTime(1);
        customDatePicker1.setIsLoop(false);

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间

                et_overDate.setText(time.split(" ")[0]);
                // The date text is parsed as the day's start, and the next line moves it to the
                // day's last millisecond.
                overDate = TimeUtils.string2Millis(et_overDate.getText().toString(), "yyyy-MM-dd");
                overDate += 86399999;//延到当天结束
                LogUtil.i("getFightGroup", "getFightGroup overDate:" + overDate);

            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        customDatePicker2.showSpecificTime(1);
        // 允许循环滚动
        customDatePicker2.setIsLoop(true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The template's URL is stored for check() and the save call, and its name is shown in
        // tv_mb.
        if (resultCode == RESULT_OK && requestCode == 100) {
            shareUrl = data.getStringExtra("url");//模板图片url
            tv_mb.setText(data.getStringExtra("urlsName"));//模板名
            LogUtil.i("WrokSetUpActivity", "WrokSetUpActivity URL:" + shareUrl);
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // The list is cleared and refilled rather than replaced, because the adapter and the
            // picker intent share this instance.
            dataBeans.clear();
            dataBeans.addAll((List<GetProjectListEntity.DataBean>) data.getSerializableExtra("item"));
            adapter.notifyDataSetChanged();
        }

    }

}
