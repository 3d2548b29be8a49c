/*
 * Shows a zone's paged course list under a banner, with like and share counters on each row. The
 * typeId extra picks the title and, together with companyId, picks the courses to fetch. page
 * counts the list pages loaded so far. Reaching the bottom of the NestedScrollView asks for the
 * next page. isLoadMore stops a second request while one is in flight, and isNoMoreData stops
 * requests after an empty page. Like and share taps send an update and remember the tapped row.
 * The update's result then bumps that row's counter in the shared beans list. loadData routes
 * every result by its type.
 */
package com.elsavia.module.view.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.FindKnowledgeHomeListEntity;
import com.elsavia.module.bean.UpdateFindKnowledgeEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.contract.home.FindKnowledgeContract;
import com.elsavia.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.model.home.FindKnowledgeModel;
import com.elsavia.module.presenter.home.FindKnowledgePresenter;
import com.elsavia.module.view.adapter.FindKnowledgeHomeListAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 专区培训
 */
public class FindPrefectureTrainingActivity extends BaseOptimizeFrameActivity<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View {
    private Context mContext;
    private StateView stateView;
    /**
     * Number of list pages loaded, which is also the next page to request; while it is 0 the next
     * list result replaces the list instead of appending.
     */
    private int page;
    private FindKnowledgeHomeListAdapter adapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<FindKnowledgeHomeListEntity.DataBean> beans = new ArrayList<>();

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.rv)
    RecyclerView rv;
    private String companyId;
    private String typeId;
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;
    private Activity mActivity;
    /**
     * Row waiting for a share result, or -1 when none is pending.
     */
    private int curPosition_for = -1;

    /**
     * Row waiting for a like result, or -1 when none is pending.
     */
    private int curPosition_coll = -1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private ArrayList<FindInstumentFirstEntity.DataBean> mFindInstrumentFirstEntities = new ArrayList<>();
    private CommonListView commonListView;
    private View emptyView;
    private String brandsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefeture_training_layout);
        mContext = this;
        mActivity = this;
    }

    @Override
    public void initView() {
        super.initView();
        companyId = getIntent().getStringExtra("companyId");
        typeId = getIntent().getStringExtra("typeId");
        brandsId = getIntent().getStringExtra("brandsId");
        // Comparing from the literal keeps a null typeId safe; null or any other value gives the
        // "视频教学" title.
        if ("1005".equals(typeId)) {
            tv_title.setText("专业培训");
        } else {
            tv_title.setText("视频教学");
        }

        stateView = StateView.inject(this);
        adapter = new FindKnowledgeHomeListAdapter(R.layout.item_findknowledge_fragment_home, beans);
        RecyclerViewHelper.initRecyclerViewG(this, rv, adapter, 1);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        // The empty view shows while beans holds no rows.
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean courseBean = beans.get(position);
                Intent intent = new Intent(mContext, KonwledgeOtherDetailActivity.class);
                intent.putExtra("courseId", courseBean.getCourseId());
                intent.putExtra("courseDescription", courseBean.getCourseDescription());
                intent.putExtra("path", courseBean.getCoverIcon());
                startActivity(intent);
            }
        });
        // With nested scrolling off, the outer NestedScrollView scrolls the list too, so its
        // scroll position shows when the list end is reached.
        rv.setNestedScrollingEnabled(false);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only at the exact bottom: with a 3000 px child and a 1200 px viewport it
                // fires when scrollY reaches 1800.
                if (!isLoadMore && !isNoMoreData && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // 加载更多功能的代码
                    isLoadMore = true;
                    // Requests the page stored in page; page only grows after a list result
                    // arrives in loadData.
                    mPresenter.getFindKnowledgeHomeList2(FindPrefectureTrainingActivity.this.typeId, companyId, page);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                FindKnowledgeHomeListEntity.DataBean dataBean = beans.get(position);
                // Only the row root opens the detail screen; it passes the course id, description
                // and cover icon.
                if (view.getId() == R.id.root) {
                    FindKnowledgeHomeListEntity.DataBean courseBean = beans.get(position);
                    Intent intent = new Intent(mActivity, KonwledgeOtherDetailActivity.class);
                    intent.putExtra("courseId", courseBean.getCourseId());
                    intent.putExtra("courseDescription", courseBean.getCourseDescription());
                    intent.putExtra("path", courseBean.getCoverIcon());
                    startActivity(intent);
                } else if (view.getId() == R.id.ll_like) {
                    // Like and share use the same update call; only the "1"/"0" flags differ, and
                    // the stored row tells loadData which counter to bump.
                    mPresenter.updateFindKnowdata(mActivity, dataBean.getCourseId(), "1", "0", 0);
                    curPosition_coll = position;

                } else if (view.getId() == R.id.ll_share) {
                    curPosition_for = position;
                    mPresenter.updateFindKnowdata(mActivity, dataBean.getCourseId(), "0", "1", 0);
                }
            }
        });

        // The first list request goes out with page 0, and the banner request goes out alongside
        // it.
        mPresenter.getFindKnowledgeHomeList2(typeId, companyId, page);
        mPresenter.getbannerlistOrgan(this, PublicData.getOrgId());

    }


    @Override
    public void initListener() {
        super.initListener();
    }

    public void back(View view) {
        this.finish();
    }


    @Override
    public void loadData(Object data) {
        if (data instanceof FindInstumentFirstEntity) {
            mFindInstrumentFirstEntities = ((FindInstumentFirstEntity) data).getData();
            setBanner(mFindInstrumentFirstEntities);
        } else if (data instanceof UpdateFindKnowledgeEntity) {
            // Both checks run, so one update result with both rows pending bumps both counters and
            // resets both to -1.
            if (curPosition_coll >= 0) {
                ToastUtil.success("收藏成功");
                int mCollectTime = beans.get(curPosition_coll).getCollectTime();
                beans.get(curPosition_coll).setCollectTime(mCollectTime + 1);
                adapter.notifyDataSetChanged();
                curPosition_coll = -1;
            }
            if (curPosition_for >= 0) {
                ToastUtil.success("分享成功");
                int mtForwardTime = beans.get(curPosition_for).getForwardTime();
                beans.get(curPosition_for).setForwardTime(mtForwardTime + 1);
                adapter.notifyDataSetChanged();
                curPosition_for = -1;
            }
        } else {
            // A result for page 0 replaces the rows. After it, page becomes 1, which is the next
            // page that scrolling asks for.
            if (page == 0)
                beans.clear();
            // Any result that is neither a banner nor an update is assumed to be a course list.
            FindKnowledgeHomeListEntity entity = (FindKnowledgeHomeListEntity) data;
            page++;
            beans.addAll(entity.getData());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Results sent with a type code are ignored here.
     */
    @Override
    public void loadData(Object entity, int type) {

    }

    private boolean isLoadMore = false;
    private boolean isNoMoreData = false;


    @Override
    public void loadNoData(Object entity) {
        if (entity instanceof FindKnowledgeHomeListEntity) {   // an empty banner or a failed like is no page
            // Only an empty list page sets this flag. Nothing shown clears it, so scrolling stops
            // asking for pages once it is set.
            isNoMoreData = true;
        }
    }

    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
        // Every request ends here, with or without data or an error, so paging may go on.
        isLoadMore = false;
    }

    @OnClick({ R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
        }
    }
    /**
     * Same banner setup as on the information screen. With a null or empty list the banner is
     * still, and a tap reads the entry one before its position.
     */
    private void setBanner(ArrayList<FindInstumentFirstEntity.DataBean> findInstrumentFirstEntities) {

        // 设置banner样式
        mBanner.setBannerStyle(4);
        // 设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        // 自动轮播
        mBanner.isAutoPlay(true);
        // 设置轮播间隔时
        mBanner.setDelayTime(5000);
        if (findInstrumentFirstEntities == null || findInstrumentFirstEntities.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        // 设置轮播图片
        mBanner.setImages(findInstrumentFirstEntities, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object databean) {
                System.out.println("加载中");
                // 设置图片充满控件
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(),
                        ((FindInstumentFirstEntity.DataBean) databean).getImgPath(),
                        view, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // One-based position: position 2 reads index 1 of the latest banner list.
                    String linkPath = mFindInstrumentFirstEntities.get(position - 1).getLinkPath();
                    JSONObject jsonObject = new JSONObject(linkPath);
                    final String android = jsonObject.getString("android");
                    // An http or https value opens the web screen; any other value is sent to the
                    // goods screen as a shop id.
                    if (android != null && android.contains("http://") || android.contains("https://")) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("linkPath", android);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, GoodsShowActivity2.class);
                        intent.putExtra("shopId", android);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
