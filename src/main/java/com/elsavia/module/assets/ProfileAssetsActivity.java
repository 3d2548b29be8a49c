/*
 * Lists the user's income records and offers a filter panel that slides in from the left over the
 * list. initData asks the presenter for the records, and loadData replaces the list contents with
 * each answer. The type and time buttons open the panel showing one of two option groups, and the
 * confirm button slides the panel out and brings the list back. The panel and the list always
 * swap: when one is visible the other is gone.
 */
package com.elsavia.module.assets;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.AssetsListEntity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class ProfileAssetsActivity extends BaseFrameActivity<AssetsPresenter, AssetsModel> implements AssetsContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.rv_assets)
    RecyclerView rv_assets;
    /**
     * Backing list owned by the adapter; loadData refills this same instance rather than creating
     * a new one.
     */
    private List<AssetsListEntity.DataBean> listEntities = new ArrayList<>();
    private AssetsAdapter assetsAdapter;
    private CommonListView commonListView;
    private View emptyView;
    /**
     * Slide-in animation, applied to whichever view is being revealed.
     */
    private TranslateAnimation mShowAction;
    /**
     * Slide-out animation, applied to whichever view is being hidden.
     */
    private TranslateAnimation mHiddenAction;
    @BindView(R.id.rl_fix)
    RelativeLayout rl_fix;
    @BindView(R.id.fx_1)
    FlexboxLayout fx_1;
    @BindView(R.id.fx_2)
    FlexboxLayout fx_2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_assets_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("收益");
        title_back.setVisibility(View.VISIBLE);
        assetsAdapter = new AssetsAdapter(R.layout.assets_item_layout, listEntities);
        RecyclerViewHelper.initRecyclerViewV(this, rv_assets, assetsAdapter);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        assetsAdapter.setEmptyView(emptyView);

        // Moves from one full own width to the left (-1.0) to the resting place (0) over 500 ms,
        // so the view enters from the left edge.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0);
        mShowAction.setDuration(500);

        // The reverse path, from the resting place to one own width left, so the view leaves
        // toward the left edge.
        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        mHiddenAction.setDuration(500);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getmes();
    }

    @Override
    public void loadData(Object data) {
        // Clearing first is needed because setNewData receives the same list it already holds;
        // adding without it would duplicate rows.
        listEntities.clear();
        // The answer is assumed to be a list of these beans; any other type fails here at runtime.
        List<AssetsListEntity.DataBean> listEntitiess = (List<AssetsListEntity.DataBean>) data;
        listEntities.addAll(listEntitiess);
        assetsAdapter.setNewData(listEntities);
    }

    @Override
    public void loadMoreData(Object data) {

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

    @OnClick(value = {R.id.ll_type, R.id.ll_time, R.id.tv_sure})
    public void isClick(View v){
        // Type and time share one panel and differ only in which option group is visible; confirm
        // closes the panel.
        switch (v.getId()){
            case R.id.tv_sure:
                // Each animation runs only when visibility actually changes, so tapping confirm
                // while the panel is already hidden does not replay a slide.
                if (rl_fix.getVisibility() == View.VISIBLE) {
                    rl_fix.startAnimation(mHiddenAction);
                }
                rl_fix.setVisibility(View.GONE);

                if (rv_assets.getVisibility() == View.GONE) {
                    rv_assets.startAnimation(mShowAction);
                }
                rv_assets.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_time:
                action();
                fx_1.setVisibility(View.GONE);
                fx_2.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_type:
                action();
                fx_1.setVisibility(View.VISIBLE);
                fx_2.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Opens the panel over the list; calling it again while already open only switches nothing,
     * since both checks skip their animations.
     */
    private void action(){
        if (rl_fix.getVisibility() == View.GONE) {
            rl_fix.startAnimation(mShowAction);
        }
        rl_fix.setVisibility(View.VISIBLE);

        if (rv_assets.getVisibility() == View.VISIBLE) {
            rv_assets.startAnimation(mHiddenAction);
        }
        rv_assets.setVisibility(View.GONE);
    }
    public void back(View view){
        finish();
    }
}
