/*
 * Shows the details of one marketing activity handed in through the launching Intent, chosen by
 * the int extra "type" (1, 2, 0 or 3). onCreate reads the type and picks the layout. initView then
 * casts the Serializable "bean" extra to the matching entity, fills the shared views, works out
 * the status label and, when project JSON is present, parses it with getlist into the list the
 * adapter shows. Clicking tv_finish while it reads "提前结束" asks the presenter to end the activity
 * early, and loadData then switches the screen to "已结束". The share entry builds a per-type link
 * and opens a share dialog; the type field drives every branch in initView and isClick.
 */
package com.elsavia.module.work.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.WrokPageEntity;
import com.elsavia.module.bean.responsebean.BargainEntity;
import com.elsavia.module.bean.responsebean.ChaseShopEntity;
import com.elsavia.module.bean.responsebean.CommTookeenEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.tutor.tutorinfo.TutorInfoServiceAdapter;
import com.elsavia.module.work.WrokContract;
import com.elsavia.module.work.WrokModel;
import com.elsavia.module.work.WrokPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ShareSelectorDialog;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class WrokPageDetailsActivity extends BaseFrameActivity<WrokPresenter, WrokModel> implements WrokContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_img)
    TextView tv_right;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_2_1)
    TextView tv_2_1;
    @BindView(R.id.tv_joinnunber)
    TextView tv_joinnunber;
    @BindView(R.id.tv_3_1)
    TextView tv_3_1;
    @BindView(R.id.tv_4_1)
    TextView tv_4_1;
    @BindView(R.id.tv_5_1)
    TextView tv_5_1;
    @BindView(R.id.tv_ac_title)
    TextView tv_ac_title;
    @BindView(R.id.tv_originalPrice)
    TextView tv_originalPrice;
    @BindView(R.id.tv_minimumPrice)
    TextView tv_minimumPrice;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_5)
    LinearLayout ll_5;
    private Intent intent;
    private StateView mStateView;
    /**
     * Read once in onCreate; initView and isClick branch on it to decide which of the four bean
     * fields is filled and used.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 0, so the screen then takes the voucher branch.
        type = getIntent().getIntExtra("type", 0);
        //类型等于1为拼团活动，等于2为砍价活动，等于0为通用代金券，等于3为集客
        if (type == 1) {
            setContentView(R.layout.wrokpagedetails_activity_layout);
        } else if (type == 2) {
            setContentView(R.layout.wrokpagedetails_bargain_activity_layout);
        } else if (type == 0) {
            setContentView(R.layout.wrokpagedetails_toker_activity_layout);
        } else if (type == 3) {
            setContentView(R.layout.wrokpagedetails_chaseshop_activity_layout);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Held so onRequestStart and onRequestEnd can switch between the loading view and the
        // content.
        mStateView = StateView.inject(this);
        // The adapter is built over the still-empty dataBeans before the per-type loader runs,
        // because each loader calls adapter.setNewData on it.
        adapter = new TutorInfoServiceAdapter(R.layout.tutor_info_service_adapter_layout, dataBeans);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        if (type == 1) {
            inintFig();
        } else if (type == 2) {
            initBar();
        } else if (type == 0) {
            initToker();
        } else if (type == 3) {
            initChaseshap();
        }
    }

    /**
     * 3集客活动
     */
    private void initChaseshap() {
        // When type is 3 the "bean" extra must be a ChaseShopEntity.DataBean, otherwise this cast
        // throws ClassCastException; the same precondition holds for the other loaders with their
        // own entity types.
        chaseShopEntity = (ChaseShopEntity.DataBean) getIntent().getSerializableExtra("bean");
        tv_title.setText(chaseShopEntity.getTitle());
        // The layouts reuse the same view ids with different meanings: for this type tv_joinnunber
        // shows the minimum price in 元 rather than a head count.
        tv_joinnunber.setText(chaseShopEntity.getMinimumPrice() + "元");
        tv_2_1.setText(chaseShopEntity.getExistingNunber() + "人");
        long openDate = chaseShopEntity.getOpenDate();
        long overDate = chaseShopEntity.getOverDate();
        // Both ends are formatted to day precision and joined with " - ".
        tv_3_1.setText(TimeUtils.millis2String(openDate, "yyyy年MM月dd日") + " - " + TimeUtils.millis2String(overDate, "yyyy年MM月dd日"));
        tv_4_1.setText(chaseShopEntity.getMarkNeed());
        tv_5_1.setText(chaseShopEntity.getContent());
        tv_ac_title.setText(chaseShopEntity.getTitle());
        tv_originalPrice.setText(chaseShopEntity.getMarkNeed());
        //判断活动的状态：已结束或超过结束日一天为已失效，未开始为未进行，否则可提前结束
        if (!"2".equals(chaseShopEntity.getState()) && chaseShopEntity.getOverDate() + 86400000 >= TimeUtils.getNowMillis()) {
            if (chaseShopEntity.getOpenDate() > TimeUtils.getNowMillis()) {
                tv_finish.setText("未进行");
            } else {
                // The share entry is made visible only on this running branch, so the not-started
                // and expired states offer no sharing.
                ll_right_img.setVisibility(View.VISIBLE);
                tv_finish.setText("提前结束");
            }
        } else {
            tv_finish.setText("已失效");
        }
        // projectContent must be a JSON array string; getlist throws if it is not.
        if (!CommonUtils.isEmpty(chaseShopEntity.getProjectContent())) {
            ll_5.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            // dataBeans is replaced by a fresh list, which is then handed to the adapter.
            dataBeans = getlist(gson, chaseShopEntity.getProjectContent());
            adapter.setNewData(dataBeans);
        }
    }

    /**
     * Filled by initChaseshap and read by isClick when type is 3; the default instance is replaced
     * before any use on that path.
     */
    private ChaseShopEntity.DataBean chaseShopEntity = new ChaseShopEntity.DataBean();

    /**
     * 0通用抵用券数据加载
     */
    private void initToker() {
        // When type is 0 the extra must be a CommTookeenEntity.DataBean.
        tokerBean = (CommTookeenEntity.DataBean) getIntent().getSerializableExtra("bean");
        tv_title.setText(tokerBean.getTookeenName());
        // For vouchers tv_joinnunber shows the use count and tv_2_1 the claim count.
        tv_joinnunber.setText(tokerBean.getUseCount() + "人");
        tv_2_1.setText(tokerBean.getGetCount() + "人");
        long openDate = tokerBean.getOpenDate();
        long overDate = tokerBean.getOverDate();
        tv_3_1.setText(TimeUtils.millis2String(openDate, "yyyy年MM月dd日") + " - " + TimeUtils.millis2String(overDate, "yyyy年MM月dd日"));
        tv_4_1.setText(tokerBean.getOther());
        tv_5_1.setText(tokerBean.getUseRule());
        tv_ac_title.setText(tokerBean.getTookeenName());
        tv_originalPrice.setText(tokerBean.getOther());
        //判断活动的状态：已结束或超过结束日一天为已失效，未开始为未进行，否则可提前结束
        if (!"2".equals(tokerBean.getState()) && tokerBean.getOverDate() + 86400000 >= TimeUtils.getNowMillis()) {
            if (tokerBean.getOpenDate() > TimeUtils.getNowMillis()) {
                tv_finish.setText("未进行");
            } else {
                ll_right_img.setVisibility(View.VISIBLE);
                tv_finish.setText("提前结束");
            }
        } else {
            tv_finish.setText("已失效");
        }
        if (!CommonUtils.isEmpty(tokerBean.getProjectContent())) {
            ll_5.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            dataBeans = getlist(gson, tokerBean.getProjectContent());
            adapter.setNewData(dataBeans);
        }
    }

    /**
     * Filled by initToker and read by isClick when type is 0.
     */
    private CommTookeenEntity.DataBean tokerBean = new CommTookeenEntity.DataBean();

    /**
     * 2 砍价活动数据加载
     */
    private void initBar() {
        // When type is 2 the extra must be a BargainEntity.DataBean.
        braBean = (BargainEntity.DataBean) getIntent().getSerializableExtra("bean");
        tv_title.setText(braBean.getTitle());
        // For bargains tv_joinnunber shows the original price instead of a head count.
        tv_joinnunber.setText(braBean.getOriginalPrice() + "元");
        tv_2_1.setText(braBean.getExistingNunber() + "人");
        long openDate = braBean.getOpenDate();
        long overDate = braBean.getOverDate();
        tv_3_1.setText(TimeUtils.millis2String(openDate, "yyyy年MM月dd日") + " - " + TimeUtils.millis2String(overDate, "yyyy年MM月dd日"));
        tv_4_1.setText(braBean.getMarkNeed());
        tv_5_1.setText(braBean.getContent());
        tv_ac_title.setText(braBean.getTitle());
        tv_originalPrice.setText("原价" + braBean.getOriginalPrice() + "元");
        tv_minimumPrice.setText(braBean.getMinimumPrice() + "元");
        //判断活动的状态：已结束或超过结束日一天为已失效，未开始为未进行，否则可提前结束
        if (!"2".equals(braBean.getState()) && braBean.getOverDate() + 86400000 >= TimeUtils.getNowMillis()) {
            if (braBean.getOpenDate() > TimeUtils.getNowMillis()) {
                tv_finish.setText("未进行");
            } else {
                ll_right_img.setVisibility(View.VISIBLE);
                tv_finish.setText("提前结束");
            }
        } else {
            tv_finish.setText("已失效");
        }
        if (!CommonUtils.isEmpty(braBean.getProjectContent())) {
            ll_5.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            dataBeans = getlist(gson, braBean.getProjectContent());
            adapter.setNewData(dataBeans);
        }
    }

    /**
     * Filled by initBar and read by isClick when type is 2.
     */
    private BargainEntity.DataBean braBean = new BargainEntity.DataBean();

    /**
     * 1 拼团活动数据加载
     */
    private void inintFig() {
        // When type is 1 the extra must be a WrokPageEntity.DataBean.
        bean = (WrokPageEntity.DataBean) getIntent().getSerializableExtra("bean");
        tv_title.setText(bean.getTitle());
        tv_joinnunber.setText(bean.getJoinNunber() + "人");
        tv_2_1.setText(bean.getExistingNunber() + "人");
        // This entity carries its dates as strings, so they are parsed here; a null or non-numeric
        // value throws NumberFormatException.
        long openDate = Long.parseLong(bean.getOpenDate());
        long overDate = Long.parseLong(bean.getOverDate());
        tv_3_1.setText(TimeUtils.millis2String(openDate, "yyyy年MM月dd日") + " - " + TimeUtils.millis2String(overDate, "yyyy年MM月dd日"));
        tv_4_1.setText(bean.getMarkNeed());
        tv_5_1.setText(bean.getContent());
        tv_ac_title.setText(bean.getTitle());
        tv_originalPrice.setText("原价" + bean.getOriginalPrice() + "元");
        tv_minimumPrice.setText(bean.getMinimumPrice() + "元");
        //判断活动的状态：已结束或超过结束日一天为已失效，未开始为未进行，否则可提前结束
        if (!"2".equals(bean.getState()) && Long.parseLong(bean.getOverDate()) + 86400000 >= TimeUtils.getNowMillis()) {
            if (Long.parseLong(bean.getOpenDate()) > TimeUtils.getNowMillis()) {
                tv_finish.setText("未进行");
            } else {
                ll_right_img.setVisibility(View.VISIBLE);
                tv_finish.setText("提前结束");
            }
        } else {
            tv_finish.setText("已失效");
        }
        if (!CommonUtils.isEmpty(bean.getProjectContent())) {
            ll_5.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            dataBeans = getlist(gson, bean.getProjectContent());
            adapter.setNewData(dataBeans);
        }
    }

    private TutorInfoServiceAdapter adapter;
    private List<GetProjectListEntity.DataBean> dataBeans = new ArrayList<>();

    @OnClick({R.id.ll_right_img, R.id.tv_finish})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                // The click only acts while the label reads "提前结束"; once loadData sets "已结束",
                // further taps do nothing.
                if ("提前结束".equals(tv_finish.getText().toString())) {
                    if (type == 1) {
                        // Each type sends a different id: the activity item id for types 1 and 2,
                        // the voucher id for 0 and the purchase id for 3.
                        mPresenter.advanceEnd(bean.getAcitvityItmeId(), type);
                    } else if (type == 2) {
                        mPresenter.advanceEnd(braBean.getAcitvityItmeId(), type);
                    } else if (type == 0) {
                        mPresenter.advanceEnd(tokerBean.getCommTookeenId(), type);
                    }else if (type == 3) {
                        mPresenter.advanceEnd(chaseShopEntity.getPurchaseId(), type);
                    }
                }
                break;
            case R.id.ll_right_img:
                // A fresh five-character string is made on every share tap and sent as the cd
                // parameter.
                String randomStr = CommonUtils.createRandomCharData(5);
                LogUtil.i("createRandomCharData", "createRandomCharData:" + randomStr);
                String path;
                if (type == 1) {
                    // The link has the form sharePath?a_sdb=<invite code>&make_id=<item
                    // id>&cm=<commercial id>&cd=<random string>; type 2 builds the same shape from
                    // its own bean.
                    path = bean.getSharePath() + "?a_sdb=" + PublicData.getInvitCode() + "&make_id=" + bean.getAcitvityItmeId() + "&cm=" + bean.getCommercialId() + "&cd=" + randomStr;
                    new ShareSelectorDialog(WrokPageDetailsActivity.this, path, bean.getTitle(), bean.getContent(), bean.getImg()).show();
                } else if (type == 2) {
                    path = braBean.getSharePath() + "?a_sdb=" + PublicData.getInvitCode() + "&make_id=" + braBean.getAcitvityItmeId() + "&cm=" + braBean.getCommercialId() + "&cd=" + randomStr;
                    new ShareSelectorDialog(WrokPageDetailsActivity.this, path, braBean.getTitle(), braBean.getContent(), braBean.getImg()).show();
                } else if (type == 0) {
                    // Voucher links carry only the voucher id as cm, with no invite code or random
                    // part.
                    path = tokerBean.getShareUrl() + "?cm=" + tokerBean.getCommTookeenId();
                    new ShareSelectorDialog(WrokPageDetailsActivity.this, path, tokerBean.getTookeenName(), tokerBean.getUseRule(), tokerBean.getShareIcon()).show();
                } else if (type == 3) {
                    // Chase-shop links use the stored share URL unchanged, and the dialog gets an
                    // empty image string.
                    path = chaseShopEntity.getShareUrl();
                    new ShareSelectorDialog(WrokPageDetailsActivity.this, path, chaseShopEntity.getTitle(), chaseShopEntity.getContent(), "").show();
                }
                break;
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data) {
        ll_right_img.setVisibility(View.INVISIBLE);
        tv_finish.setText("已结束");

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

    private WrokPageEntity.DataBean bean = new WrokPageEntity.DataBean();

    /**
     * 将项目 JSON 数组解析为列表
     */
    @NonNull
    public static ArrayList<GetProjectListEntity.DataBean> getlist(Gson gson, String markProject) {
        JsonParser jsonParser = new JsonParser();
        JsonArray jsonElements = jsonParser.parse(markProject).getAsJsonArray();
        ArrayList<GetProjectListEntity.DataBean> beans = new ArrayList<>();
        for (JsonElement element : jsonElements) {
            GetProjectListEntity.DataBean bean = gson.fromJson(element, GetProjectListEntity.DataBean.class);
            beans.add(bean);
            LogUtil.i("InsertAppointmentEntity", "InsertAppointmentEntity:" + gson.toJson(bean));
        }

        return beans;
    }
}
