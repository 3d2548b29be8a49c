/*
 * Shows a two-column grid of goods for one brand, whose id and title arrive as intent extras.
 * initView builds the adapter over a shared list, initData asks the presenter for page 0, and the
 * adapter's load-more callback asks for each next page. Results come back through loadData, which
 * replaces the list on the first page and appends afterwards, and through loadNoData, which stops
 * further paging. Item taps open either the goods page or the add-to-cart page for the tapped
 * item's shop id.
 */
package com.elsavia.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.contract.home.PrefetureDetailContract;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.model.home.PrefetureDetailModel;
import com.elsavia.module.presenter.home.PrefetureDetailPresenter;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.elsavia.module.view.adapter.FindInstrumentThirdAdapter;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;

public class PrefetureDetailActivity extends BaseOptimizeFrameActivity<PrefetureDetailPresenter, PrefetureDetailModel> implements PrefetureDetailContract.View {


    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Set on the first load-more request and never cleared, so every response after that point is
     * appended rather than replacing the list.
     */
    private boolean isLoadMore;
    private String brandsId = "";
    private String labelId = "";
    /**
     * Zero-based page number: the first request asks for page 0 and each load-more raises it by
     * one before requesting, so the third request fetches page 2.
     */
    private int page = 0;

    private FindInstrumentThirdAdapter mFindInstrumentThirdAdapter;
    /**
     * Backing list for the adapter and the source of click lookups; loadData may swap in the list
     * from the response and then hands that same list to the adapter, so a click position indexes
     * the items the grid shows.
     */
    private ArrayList<FindInstrumentThirdEntity.DataBean> mFindInstrumentThirdEntities = new ArrayList<>();
    private String brandsName = "";
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefeture_detail);
        ButterKnife.bind(this);

        mContext = this;

    }

    @Override
    public void initView() {
        super.initView();

        // The adapter starts on the empty list and must exist before initData and initListener
        // run, since both use it.
        mFindInstrumentThirdAdapter = new FindInstrumentThirdAdapter(R.layout.item_find_instument_third, mFindInstrumentThirdEntities);
        RecyclerViewHelper.initRecyclerViewG(this, mRv, mFindInstrumentThirdAdapter, 2);

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(this, 5));
        mRv.addItemDecoration(spaceItemDecoration);
    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra returns null when the launching intent lacks the extra, so the request
        // and the title then receive null.
        brandsId = getIntent().getStringExtra("brandsId");
        brandsName = getIntent().getStringExtra("brandsName");
        mPresenter.getThird(this, brandsId, labelId, page, "");

        mFindInstrumentThirdAdapter.setEnableLoadMore(true);
        mTvTitle.setText(brandsName);
    }

    @Override
    public void initListener() {
        super.initListener();

        mFindInstrumentThirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up before the view id is checked, so every child click reads
                // the list at that position.
                FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities.get(position);


                if (view.getId() == R.id.root) {

                    Intent intent = new Intent();
                    intent.putExtra("shopId", dataBean.getHomeshopId());

                    intent.setClass(PrefetureDetailActivity.this, GoodsShowActivity2.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {
                    // Carries the same shop id as the item tap, plus a gobuy flag of true for the
                    // cart screen.
                    Intent intent = new Intent(mContext, AddGoodsToShoppingCarActivity2.class);
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    intent.putExtra("gobuy", true);
                    startActivity(intent);


                }
            }
        });


        mFindInstrumentThirdAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Marking paging before the request makes loadData append the response and lets
                // loadNoData end paging.
                isLoadMore = true;
                page++;

                mPresenter.getThird(PrefetureDetailActivity.this, brandsId, "", page, "");

            }
        }, mRv);
    }

    @Override
    public void loadData(Object entity) {

        // On the first page the response's own list becomes the backing list, so later pages are
        // appended into it.
        if (!isLoadMore){
            if (entity instanceof FindInstrumentThirdEntity) {

                mFindInstrumentThirdEntities = ((FindInstrumentThirdEntity) entity).getData();
            }
        }else {
            if (entity instanceof FindInstrumentThirdEntity) {
                ArrayList<FindInstrumentThirdEntity.DataBean> data = ((FindInstrumentThirdEntity) entity).getData();
                mFindInstrumentThirdEntities.addAll(data);
            }
        }
        // Runs for any entity type, so the adapter is reset even when the entity was not a goods
        // response.
        mFindInstrumentThirdAdapter.setNewData(mFindInstrumentThirdEntities);

    }

    @Override
    public void loadNoData(Object entity) {
        // A null entity stops paging in any state; a non-null goods entity does so only while
        // paging, so an empty first page leaves load-more enabled.
        if (entity == null) {
            mFindInstrumentThirdAdapter.setEnableLoadMore(false);
        } else {
            if (entity instanceof FindInstrumentThirdEntity) {
                if (isLoadMore){
                    mFindInstrumentThirdAdapter.setEnableLoadMore(false);
                }
            }
        }
    }


    @OnClick({})
    public void onViewClicked() {
    }

    @OnClick({R.id.iv_scan, R.id.iv_search, R.id.iv_message})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_message:
                // The message icon acts as a back button and closes this screen.
                finish();
                break;


            case R.id.iv_scan:

                Intent goCaptureActivity = new Intent(PrefetureDetailActivity.this, CaptureActivity.class);
                startActivity(goCaptureActivity);
                break;
        }
    }


}
