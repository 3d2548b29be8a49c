/*
 * Lists the "more" items of one of four home sections, picked by the "moreType" intent extra, with
 * the "title" extra as the heading. initAdapter builds four adapters over the activity's own
 * lists. initData then sets up the list for the chosen type and asks the presenter for that
 * section. The result comes back through loadData, which refills the matching list according to
 * the response's class. Item taps open a goods page, a course detail or a web text page, reading
 * the item from the list the adapter was last given.
 */
package com.elsavia.module.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.requestbean.ReqHomeEverydayEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean2;
import com.elsavia.module.bean.responsebean.HomeLessionEntity;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.module.contract.home.HomeMoreContract;
import com.elsavia.module.discover.HomeBeautyAdapter;
import com.elsavia.module.discover.HomeEverydayAdapter2;
import com.elsavia.module.discover.HomeNewsAdapter;
import com.elsavia.module.discover.HomeStarLessionAdapter;
import com.elsavia.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.model.home.HomeMoreModel;
import com.elsavia.module.presenter.home.HomeMorePresenter;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.webview.TextWebviewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeMoreActivity extends BaseOptimizeFrameActivity<HomeMorePresenter, HomeMoreModel> implements HomeMoreContract.View {

    private static final String TAG = HomeMoreActivity.class.getSimpleName();
    /**
     * Type 0 shows everyday goods, 1 star lessons, 2 news and 3 beauty items; types 2 and 3 both
     * request news, whose response carries the data for each.
     */
    public static final int MORE_TYPE_FIRST = 0;
    public static final int MORE_TYPE_SECOND = 1;
    public static final int MORE_TYPE_THIRD = 2;
    public static final int MORE_TYPE_FOURTH = 3;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.empty)
    ConstraintLayout mFlEmpty;
    private HomeEverydayAdapter2 mHomeEverydayAdapter;
    private HomeStarLessionAdapter mHomeStarLessionAdapter;
    private HomeNewsAdapter mHomeNewsAdapter;
    private HomeBeautyAdapter mHomeBeautyAdapter;
    /**
     * -1 matches no type, so without a valid extra no list is set up and nothing is requested.
     */
    private int mMoreType = -1;
    private int mPageNum = 0;
    /**
     * These lists are handed to the adapters at construction, so code that changes them in place
     * changes what the adapters hold.
     */
    private ArrayList<HomeEverydayBean2.DataBean.DataArrayBean> mHomeEverydayBeans = new ArrayList<>();
    private ArrayList<HomeLessionEntity.DataBean.CourseBean> mHomeCourseBeans = new ArrayList<>();
    private ArrayList<HomeNewsBean.DataBean.NurseblogsBean> mHomeNewsBeans = new ArrayList<>();
    private ArrayList<HomeNewsBean.DataBean.NurseblogsBean> mHomeBeautyBeans = new ArrayList<>();
    private String mTitle = "";
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_more);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // initRecyclerView and initListener both use the adapters, so they rely on this having run
        // first.
        initAdapter();
    }

    private void initRecyclerView() {
        if (mMoreType == MORE_TYPE_FIRST) {
            // Everyday goods and beauty items are both set up with a count argument of 2, but only
            // the everyday list gets the spacing decoration, sized from 10 through dip2px.
            RecyclerViewHelper.initRecyclerViewG(this, mRv, false, mHomeEverydayAdapter, 2);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(this, 10f));
            mRv.addItemDecoration(spaceItemDecoration);
        } else if (mMoreType == MORE_TYPE_SECOND) {
            RecyclerViewHelper.initRecyclerViewV(this, mRv, false, mHomeStarLessionAdapter);
        } else if (mMoreType == MORE_TYPE_THIRD) {
            RecyclerViewHelper.initRecyclerViewV(this, mRv, false, mHomeNewsAdapter);
        } else if (mMoreType == MORE_TYPE_FOURTH) {
            RecyclerViewHelper.initRecyclerViewG(this, mRv, false, mHomeBeautyAdapter, 2);
        }
    }

    @Override
    public void initData() {
        super.initData();
        mTitle = getIntent().getStringExtra("title");
        // The type must be read before initRecyclerView, since the list setup depends on it.
        mMoreType = getIntent().getIntExtra("moreType", -1);
        initRecyclerView();
        mTvTitle.setText(mTitle);
        mPageNum = 0;
        isLoadMore = false;
        // Because isLoadMore was just cleared, this always makes the first request for the type.
        if (!isLoadMore) {
            if (mMoreType == MORE_TYPE_FIRST) {
                ReqHomeEverydayEntity entity = new ReqHomeEverydayEntity();
                // The request body carries the brand ids from PublicData.
                entity.setBrandList(PublicData.getBrandsIds());
                mPresenter.postEverydayGoods(this, entity);
            } else if (mMoreType == MORE_TYPE_SECOND) {
                mPresenter.getLession(this);
            } else if (mMoreType == MORE_TYPE_THIRD) {
                mPresenter.getNews(this);
            } else if (mMoreType == MORE_TYPE_FOURTH) {
                mPresenter.getNews(this);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mHomeEverydayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes mHomeEverydayBeans, which loadData refills and passes to this
                // adapter, so the two stay in step; the item's shop id goes under "shopId".
                intent.putExtra("shopId", mHomeEverydayBeans.get(position).getHomeshopId());
                intent.setClass(HomeMoreActivity.this, GoodsShowActivity2.class);
                startActivity(intent);
            }
        });

        mHomeStarLessionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The course list field is the one last given to the adapter, so position picks
                // the tapped course; its id, description and cover path go to the detail screen.
                HomeLessionEntity.DataBean.CourseBean newsBean = mHomeCourseBeans.get(position);
                Intent intent = new Intent(HomeMoreActivity.this, KonwledgeOtherDetailActivity.class);
                intent.putExtra("courseId", newsBean.getCourseId());
                intent.putExtra("courseDescription", newsBean.getCourseDescription());
                intent.putExtra("path", newsBean.getCoverIcon());
                startActivity(intent);
            }
        });

        mHomeNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Title and description pass through setEmptyStr before the web text screen
                // starts; the news and beauty handlers differ only in which list they read.
                TextWebviewActivity.start(HomeMoreActivity.this, CommonUtils.setEmptyStr(mHomeNewsBeans.get(position).getCourseTitle()), CommonUtils.setEmptyStr(mHomeNewsBeans.get(position).getContentDesc()));
            }
        });

        mHomeBeautyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextWebviewActivity.start(HomeMoreActivity.this, CommonUtils.setEmptyStr(mHomeBeautyBeans.get(position).getCourseTitle()), CommonUtils.setEmptyStr(mHomeBeautyBeans.get(position).getContentDesc()));
            }
        });
    }

    @Override
    public void onRequestStart(String msg) {
        // initData resets isLoadMore, so a first load shows the loading state, while the load-more
        // branch shows nothing.
        if (isLoadMore) {

        } else {
            stateView.showLoading();
        }
    }

    private void initAdapter() {
        mHomeEverydayAdapter = new HomeEverydayAdapter2(R.layout.item_home_more_everyday, mHomeEverydayBeans, false);
        mHomeStarLessionAdapter = new HomeStarLessionAdapter(R.layout.item_home_more_star_lession, mHomeCourseBeans, false);
        // The news adapter reuses the star lesson item layout, while each other adapter has its
        // own.
        mHomeNewsAdapter = new HomeNewsAdapter(R.layout.item_home_more_star_lession, mHomeNewsBeans, false);
        mHomeBeautyAdapter = new HomeBeautyAdapter(R.layout.item_home_more_beauty, mHomeBeautyBeans, false);
    }

    @Override
    public void loadData(Object entity) {
        if (entity instanceof HomeEverydayBean2) {
            // Clearing first empties the list the adapter shares, before every group is added.
            mHomeEverydayBeans.clear();
            List<HomeEverydayBean2.DataBean> data= ((HomeEverydayBean2) entity).getData();

            // Every group's items are appended in order. No groups leaves the list empty.
            for (int i = 0; i < data.size(); i++) {
                // A group with a null array is skipped; for example, groups of 3 items, null and 2
                // items leave 5 items in order.
                if (data.get(i).getDataArray() != null) {
                    mHomeEverydayBeans.addAll(data.get(i).getDataArray());
                }
            }
            // The adapter is given the same list object it was built with, now refilled.
            mHomeEverydayAdapter.setNewData(mHomeEverydayBeans);

        }else if (entity instanceof HomeNewsBean) {
            // the first group feeds the news list, the second the beauty list
            mHomeNewsBeans.clear();
            // get(0) requires at least one group; the second group is read only when present.
            // A null group is skipped.
            HomeNewsBean.DataBean data0 = ((HomeNewsBean) entity).getData().get(0);
            if (data0 != null) {
                // The field now points at the response's list, so the cast needs an ArrayList, and
                // the click handler reads this new list.
                mHomeNewsBeans = (ArrayList<HomeNewsBean.DataBean.NurseblogsBean>) data0.getNurseblogs();
                mHomeNewsAdapter.setNewData(mHomeNewsBeans);
            }
            mHomeBeautyBeans.clear();
            // With a single group, data1 is null, so the beauty list stays cleared and its adapter
            // gets no new data.
            HomeNewsBean.DataBean data1 = ((HomeNewsBean) entity).getData().size() > 1 ? ((HomeNewsBean) entity).getData().get(1) : null;
            if (data1 != null) {
                mHomeBeautyBeans = (ArrayList<HomeNewsBean.DataBean.NurseblogsBean>) data1.getNurseblogs();
                mHomeBeautyAdapter.setNewData(mHomeBeautyBeans);
            }
        } else if (entity instanceof HomeLessionEntity) {
            // The course list is replaced without clearing, and both the adapter and the click
            // handler switch to the response's list.
            mHomeCourseBeans= ((HomeLessionEntity) entity).getData().getCourse();
            mHomeStarLessionAdapter.setNewData(mHomeCourseBeans);
        }
    }

    @Override
    public void loadNoData(Object entity) {
        if (isLoadMore) {

        } else {

        }
    }

    /**
     * Shows exactly one of the empty layout and the list.
     */
    private void showContent(boolean isHasData) {
        if (isHasData) {
            mFlEmpty.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
        } else {
            mFlEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Compares against the resource id, so only the back icon closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
