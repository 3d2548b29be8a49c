/*
 * Lists card products. initView creates the adapter and asks the presenter for the project list.
 * loadData collapses the returned beans to one row per group key and refreshes the RecyclerView.
 * Tapping a row opens OnceCardTypeActivity with that row and the full unmerged bean list. The list
 * field is shared by reference with the adapter, so it is cleared and refilled in place rather
 * than replaced. A getWelfareCardSuccess_projectId event on the presenter's RxManager triggers the
 * same reload, and request start and end switch the StateView between loading and content.
 */
package com.elsavia.module.oncecard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.OnceCardListEntity;
import com.elsavia.module.bean.responsebean.CrdeProjectEntity;
import com.elsavia.module.oncecard.type.OnceCardTypeActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class OnceCardActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private OnceCardAdapter adapter;
    /**
     * This is the same instance handed to OnceCardAdapter; assigning a new list here would leave
     * the adapter showing the old one.
     */
    private List<OnceCardListEntity> list = new ArrayList<>();
    private StateView mStateView;
    /**
     * Holds every bean from the last response, including those merged away in list, and is sent
     * whole to the type screen.
     */
    private List<CrdeProjectEntity.DataBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oncecard_activity_layout);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Uses adapter, which initView creates, so initView must have run before this or the call
        // throws on null.
        View topView = View.inflate(this, R.layout.oncecard_top_layout, null);
        adapter.addHeaderView(topView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OnceCardActivity.this, OnceCardTypeActivity.class);
                // These casts succeed only if the row object and the list returned by getData
                // implement Serializable.
                intent.putExtra("item",(Serializable) list.get(position));
                intent.putExtra("list",(Serializable) beanList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(this);
        tv_title.setText("找卡项");
        adapter = new OnceCardAdapter(R.layout.oncecardadapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        mPresenter.getCrdeProject(false);
        // Repeats the same non-refresh query on each such event, so the list is reloaded without
        // leaving the screen.
        mPresenter.mRxManager.on("getWelfareCardSuccess_projectId", new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtil.d("OnceCardActivity","领取成功");
                mPresenter.getCrdeProject(false);
            }
        });
    }

    public void back(View v) {
        finish();
    }


    @Override
    public void loadData(Object data) {
        // Cleared first so that a reload replaces the rows instead of appending to them.
        list.clear();
        CrdeProjectEntity entity = (CrdeProjectEntity) data;
        beanList = entity.getData();
        // Because the map is keyed by getGroupByKey, a later bean overwrites an earlier one with
        // the same key: beans keyed A, A, B give two rows, and the second A wins. HashMap
        // iteration order is unspecified, so the row order need not follow the response order.
        HashMap<String, CrdeProjectEntity.DataBean> map = new HashMap<>();
        for (CrdeProjectEntity.DataBean bean : beanList) {
            map.put(bean.getGroupByKey(), bean);
        }
        for (CrdeProjectEntity.DataBean value : map.values()) {
            // Each row copies the listed fields one to one from the surviving bean; a new DataBean
            // field reaches OnceCardListEntity only if a setter call is added here.
            OnceCardListEntity cardListEntity = new OnceCardListEntity();
            cardListEntity.setProjectId(value.getProjectId());
            cardListEntity.setProjectName(value.getProjectName());
            cardListEntity.setCreateDate(value.getCreateDate());
            cardListEntity.setProjectCode(value.getProjectCode());
            cardListEntity.setProjectIocn(value.getProjectIocn());
            cardListEntity.setOnceTime(value.getOnceTime());
            cardListEntity.setOncePrice(value.getOncePrice());
            cardListEntity.setIncludeCnt(value.getIncludeCnt());
            cardListEntity.setCommercialCode(value.getCommercialCode());
            cardListEntity.setProjectDesc(value.getProjectDesc());
            cardListEntity.setOtherDesc(value.getOtherDesc());
            cardListEntity.setTypeId(value.getTypeId());
            cardListEntity.setTypeName(value.getTypeName());
            cardListEntity.setCardType(value.getCardType());
            cardListEntity.setIsPutaway(value.getIsPutaway());
            cardListEntity.setProjectMoney(value.getProjectMoney());
            cardListEntity.setCompanyId(value.getCompanyId());
            cardListEntity.setCompanyName(value.getCompanyName());
            cardListEntity.setSharePercent(value.getSharePercent());
            list.add(cardListEntity);
        }
        // Notifies a change to the whole data set, since both the number and the order of rows can
        // differ between loads.
        adapter.notifyDataSetChanged();
        LogUtil.i("CrdeProjectEntity","CrdeProjectEntity map:"+map.size());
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
    public void onRequestError(String msg) {

    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @Override
    public void onInternetError() {

    }
}
