/*
 * A store page fragment that shows a rotating banner and up to eight product groups for one
 * top-level category id. It sends two requests from initData: one for banner images and one for
 * the advertising list filtered by the category and the shared brand ids. Each result comes back
 * through loadData, which tells them apart by type. Banner data goes to setBanner; list items are
 * sorted by group number into per-group lists. Each group then fills a title, a description and a
 * two-column RecyclerView. Taps in the banner, header and lists open a web page, a goods page or
 * the add-to-cart page, with clickData shared by groups 1 to 7.
 */
package com.elsavia.module.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.requestbean.AdvertisingListEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.contract.home.FindInstrumentContract;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.model.home.FindInstrumentModel;
import com.elsavia.module.presenter.home.FindInstrumentPresenter;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.elsavia.module.view.activity.home.WebActivity;
import com.elsavia.module.view.adapter.FindInstrumentAdapter;
import com.elsavia.module.view.adapter.FindInstrumentAdapter2;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.module.view.widget.SpaceItemDecoration2;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The presenter and model type arguments let the lazy base fragment supply mPresenter, used in
 * initData. The contract View callbacks onRequestStart, loadData and onRequestEnd switch the
 * StateView between loading and content.
 */
public class FindInstrumentFragment2 extends BaseLazyFrameFragment<FindInstrumentPresenter, FindInstrumentModel> implements FindInstrumentContract.View {


    Unbinder unbinder;
    private View mRootView;
    /**
     * Bundle key that newInstance writes and onCreateView reads back into mBigType.
     */
    private static final String ARG_TIMELINE_BIG_TYPE = "ARG_TIMELINE_BIG_TYPE";
    private String mType = "";
    /**
     * Latest banner entries; the banner click handler reads this field at tap time, so it always
     * matches the most recently loaded banner.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> mFindInstrumentFirstEntities = new ArrayList<>();

    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.tv_top1)
    TextView mTvTop1;
    @BindView(R.id.tv_dicript1)
    TextView mTvDicript1;
    @BindView(R.id.nsview)
    NestedScrollView mNsview;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.tv_dicript2)
    TextView mTvDicript2;
    @BindView(R.id.tv_top2)
    TextView mTvTop2;
    @BindView(R.id.rv3)
    RecyclerView mRv3;
    @BindView(R.id.tv_top3)
    TextView mTvTop3;
    @BindView(R.id.tv_dicript3)
    TextView mTvDicript3;
    @BindView(R.id.rv4)
    RecyclerView mRv4;
    @BindView(R.id.tv_top4)
    TextView mTvTop4;
    @BindView(R.id.tv_dicript4)
    TextView mTvDicript4;
    @BindView(R.id.rv5)
    RecyclerView mRv5;
    @BindView(R.id.tv_top5)
    TextView mTvTop5;
    @BindView(R.id.tv_dicript5)
    TextView mTvDicript5;
    @BindView(R.id.rv6)
    RecyclerView mRv6;
    @BindView(R.id.tv_top6)
    TextView mTvTop6;
    @BindView(R.id.tv_dicript6)
    TextView mTvDicript6;
    @BindView(R.id.rv7)
    RecyclerView mRv7;
    @BindView(R.id.tv_top7)
    TextView mTvTop7;
    @BindView(R.id.tv_dicript7)
    TextView mTvDicript7;
    @BindView(R.id.rv8)
    RecyclerView mRv8;
    @BindView(R.id.tv_top8)
    TextView mTvTop8;
    @BindView(R.id.tv_dicript8)
    TextView mTvDicript8;


    /**
     * Group 0 items, capped at five by loadData; the first three feed the header images and the
     * rest feed mRv1. It is created eagerly because mAdapter is built on this same list in
     * initView.
     */
    private ArrayList<FindInstrumentEntity.DataBean> mEntities1 = new ArrayList<>();
    /**
     * Groups 1 to 7 are created lazily the first time an item with that group number arrives, and
     * are cleared rather than recreated on later loads.
     */
    private List<FindInstrumentEntity.DataBean> mEntities2 = null;
    private List<FindInstrumentEntity.DataBean> mEntities3 = null;
    private List<FindInstrumentEntity.DataBean> mEntities4 = null;
    private List<FindInstrumentEntity.DataBean> mEntities5 = null;
    private List<FindInstrumentEntity.DataBean> mEntities6 = null;
    private List<FindInstrumentEntity.DataBean> mEntities7 = null;
    private List<FindInstrumentEntity.DataBean> mEntities8 = null;
    private List<FindInstrumentEntity.DataBean> mEntities9 = null;
    private List<FindInstrumentEntity.DataBean> mEntities10 = null;

    /**
     * Adapter for mRv1 only; the other groups get a fresh FindInstrumentAdapter2 on every load.
     */
    private FindInstrumentAdapter mAdapter;
    private String mBigType = "";
    /**
     * Header row with three images for the first three group 0 items, attached to mAdapter only
     * when at least three exist.
     */
    private LinearLayout mPrefectureHeadView;
    private ImageView mIvFirstPrefecture;
    private ImageView mIvSecondPrefeture;
    private ImageView mIvThirdPrefeture;
    /**
     * Keep the first three group 0 items that loadData shows in the header when at least three
     * exist.
     */
    private FindInstrumentEntity.DataBean mFirstPrefeture;
    private FindInstrumentEntity.DataBean mSecondPrefeture;
    private FindInstrumentEntity.DataBean mThirdPrefeture;
    private CommonListView commonListView;
    private View emptyView;
    private StateView stateView;
    /**
     * One flag per list, so its spacing decoration is added once; decorations accumulate, and
     * adding one again would double the gaps on each reload.
     */
    private boolean mRv1_add, mRv2_add, mRv3_add, mRv4_add, mRv5_add, mRv6_add, mRv7_add, mRv8_add;//是否添加了分隔线


    /**
     * Factory that stores the category id in the arguments; onCreateView reads it with
     * getArguments(), so the fragment must be created here or arguments holding that key set some
     * other way.
     */
    public static FindInstrumentFragment2 newInstance(String bigTypeId) {

        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_BIG_TYPE, bigTypeId);
        FindInstrumentFragment2 fragment = new FindInstrumentFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept across onCreateView calls, so bound views and
        // adapters survive when the fragment's view is recreated.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_find_instrument2, null);
        }

        // A kept root view may still be attached to the container from an earlier pass; a View can
        // have only one parent, so it is detached before being returned again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }

        // Forces the root to fill its parent in both directions, since it was inflated with a null
        // parent and so has no layout params from the XML.
        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Set before initData runs, because both requests sent there use mBigType as the type id.
        mBigType = getArguments().getString(ARG_TIMELINE_BIG_TYPE);
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();

        // The StateView is attached to the host activity; it shows loading in onRequestStart and
        // content in onRequestEnd and after the list is applied.
        stateView = StateView.inject(getActivity());

        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        // Inflated with a null parent; it only becomes visible once loadData passes it to
        // mAdapter.addHeaderView.
        mPrefectureHeadView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_prefecture_head_view, null);
        mIvFirstPrefecture = (ImageView) mPrefectureHeadView.findViewById(R.id.iv_first_prefecture);//头部对第一个分类
        mIvSecondPrefeture = (ImageView) mPrefectureHeadView.findViewById(R.id.iv_second_prefeture);//头部对第二个分类
        mIvThirdPrefeture = (ImageView) mPrefectureHeadView.findViewById(R.id.iv_third_prefeture);//头部对第三个分类
        //第一个供特别展示
        mAdapter = new FindInstrumentAdapter(R.layout.item_find_instument_second, mEntities1);
        // The group 0 list is wired to mAdapter, which is backed by mEntities1, with 2 passed as
        // the helper's count argument, matching the two-column setup of the other groups.
        RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv1, mAdapter, 2);
        // Guarded by mRv1_add so a second initView call on the kept root view does not stack
        // another SpaceItemDecoration2 on mRv1.
        if (!mRv1_add) {
            mRv1.addItemDecoration(new SpaceItemDecoration2(3));
            mRv1_add = true;
        }
        mRv1.setHasFixedSize(true);
        // The lists sit inside the NestedScrollView, so their own nested scrolling is turned off
        // and the outer view scrolls the page as one.
        mRv1.setNestedScrollingEnabled(false);

        // Maps an adapter position back to mEntities1. With more than three items, the adapter
        // holds only entries from index 3 on, so position 0 opens mEntities1[3] and position 1
        // opens mEntities1[4]. With fewer than three, the adapter holds mEntities1 itself and the
        // position is used directly. With exactly three, the adapter data is empty, so no item
        // exists to tap.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mEntities1.size() > 3) {
                    FindInstrumentEntity.DataBean dataBean = mEntities1.get(position + 3);
                    Intent it = new Intent(getActivity(), GoodsShowActivity2.class);
                    it.putExtra("shopId", dataBean.getHomeshopId());
                    getActivity().startActivity(it);
                } else if (mEntities1.size() < 3) {
                    FindInstrumentEntity.DataBean dataBean = mEntities1.get(position);
                    Intent it = new Intent(getActivity(), GoodsShowActivity2.class);
                    it.putExtra("shopId", dataBean.getHomeshopId());
                    getActivity().startActivity(it);
                }
            }
        });
        // Each of the three header images opens the goods page for mEntities1 at index 0, 1 or 2,
        // read at tap time. The header is only attached when mEntities1 holds at least three
        // items, so these indexes are in range while it is shown.
        mIvFirstPrefecture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindInstrumentEntity.DataBean dataBean = mEntities1.get(0);
                Intent it = new Intent(getActivity(), GoodsShowActivity2.class);
                it.putExtra("shopId", mEntities1.get(0).getHomeshopId());
                getActivity().startActivity(it);
            }
        });
        mIvSecondPrefeture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindInstrumentEntity.DataBean dataBean = mEntities1.get(1);
                Intent it = new Intent(getActivity(), GoodsShowActivity2.class);
                it.putExtra("shopId", mEntities1.get(1).getHomeshopId());
                getActivity().startActivity(it);
            }
        });
        mIvThirdPrefeture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindInstrumentEntity.DataBean dataBean = mEntities1.get(2);
                Intent it = new Intent(getActivity(), GoodsShowActivity2.class);
                it.putExtra("shopId", mEntities1.get(2).getHomeshopId());
                getActivity().startActivity(it);
            }
        });
    }


    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void initData() {
        super.initData();
        //这里有俩种请求

        Log.i("FindInstrumentFragment2", "---" + "FindInstrumentFragment2");
        // First request, for banner images of this category; its result reaches loadData as a
        // FindInstumentFirstEntity.
        mPresenter.getBanner(getContext(), mBigType);
        // Second request, for the grouped advertising list; it is filtered by the category id and
        // by the brand ids held in the shared PublicData.brandsIds, so brands chosen elsewhere
        // change what this page lists.
        AdvertisingListEntity entity = new AdvertisingListEntity();
        entity.setTypeId(mBigType);
        entity.setBrandList(PublicData.brandsIds);
        mPresenter.advertisinglistPost(getActivity(), entity);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * 加载更多
     */
    private void loadMore() {
    }


    /**
     * 获取数据
     */
    @Override
    public void loadData(Object entity) {
        // Dispatches on the runtime type of the result: a banner response only rebuilds the
        // banner, and a list response rebuilds every group. Any other object is ignored.
        if (entity instanceof FindInstumentFirstEntity) {
            mFindInstrumentFirstEntities = ((FindInstumentFirstEntity) entity).getData();
            setBanner(mFindInstrumentFirstEntities);
        } else if (entity instanceof FindInstrumentEntity) {


            // Existing lists are emptied before regrouping so a repeated response replaces the
            // content instead of appending to it; lists still null have had no items so far.
            mEntities1.clear();
            if (mEntities2 != null) mEntities2.clear();
            if (mEntities3 != null) mEntities3.clear();
            if (mEntities4 != null) mEntities4.clear();
            if (mEntities5 != null) mEntities5.clear();
            if (mEntities6 != null) mEntities6.clear();
            if (mEntities7 != null) mEntities7.clear();
            if (mEntities8 != null) mEntities8.clear();

            // Sorts items by getGroupNumber(): 0 goes to mEntities1 (first five only), 1 to 7 go
            // to mEntities2 to mEntities8, which are the ones displayed below. Items with any
            // other number are not shown. Order inside each group follows the response order.
            for (FindInstrumentEntity.DataBean mDataBean : ((FindInstrumentEntity) entity).getData()) {

                if (mDataBean.getGroupNumber() == 0) {
                    if (mEntities1.size() < 5)
                        mEntities1.add(mDataBean);

                } else if (mDataBean.getGroupNumber() == 1) {
                    if (mEntities2 == null) {
                        mEntities2 = new ArrayList<>();
                    }
                    mEntities2.add(mDataBean);

                } else if (mDataBean.getGroupNumber() == 2) {
                    if (mEntities3 == null) {
                        mEntities3 = new ArrayList<>();
                    }
                    mEntities3.add(mDataBean);

                } else if (mDataBean.getGroupNumber() == 3) {
                    if (mEntities4 == null) {
                        mEntities4 = new ArrayList<>();
                    }
                    mEntities4.add(mDataBean);

                } else if (mDataBean.getGroupNumber() == 4) {
                    if (mEntities5 == null) {
                        mEntities5 = new ArrayList<>();
                    }
                    mEntities5.add(mDataBean);

                } else if (mDataBean.getGroupNumber() == 5) {
                    if (mEntities6 == null) {
                        mEntities6 = new ArrayList<>();
                    }
                    mEntities6.add(mDataBean);

                } else if (mDataBean.getGroupNumber() == 6) {
                    if (mEntities7 == null) {
                        mEntities7 = new ArrayList<>();
                    }
                    mEntities7.add(mDataBean);

                } else if (mDataBean.getGroupNumber() == 7) {
                    if (mEntities8 == null) {
                        mEntities8 = new ArrayList<>();
                    }
                    mEntities8.add(mDataBean);

                } else if (mDataBean.getGroupNumber() == 8) {
                    if (mEntities9 == null) {
                        mEntities9 = new ArrayList<>();
                    }
                    mEntities9.add(mDataBean);

                } else if (mDataBean.getGroupNumber() == 9) {
                    if (mEntities10 == null) {
                        mEntities10 = new ArrayList<>();
                    }
                    mEntities10.add(mDataBean);

                }

            }

            // One decoration of 10 dp converted to pixels is shared by groups 1 to 7. It is only
            // attached to a list whose flag is still false, so on later loads the new instance
            // goes unused.
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(getContext(), 10));
            if (mEntities1 != null && mEntities1.size() > 0) {
                if (mPrefectureHeadView != null) {
                    // The header is removed first, so a reload never adds it twice; it is re-added
                    // below only if there are still at least three group 0 items.
                    mAdapter.removeHeaderView(mPrefectureHeadView);
                }

                mTvTop1.setVisibility(View.VISIBLE);
                mTvDicript1.setVisibility(View.VISIBLE);
                mRv1.setVisibility(View.VISIBLE);
                // A group's title and description come from its first item; setEmptyStr is applied
                // to each value before it is shown.
                mTvTop1.setText(CommonUtils.setEmptyStr(mEntities1.get(0).getAdvertisingName()));
                mTvDicript1.setText(CommonUtils.setEmptyStr(mEntities1.get(0).getAdvertisingDesc()));

                int size = mEntities1.size();
                // Example with five group 0 items: items 0 to 2 fill the three header images and
                // items 3 and 4 go to the grid. With two items there is no header and both go to
                // the grid.
                if (size >= 3) {
                    mFirstPrefeture = mEntities1.get(0);
                    mSecondPrefeture = mEntities1.get(1);
                    mThirdPrefeture = mEntities1.get(2);
                    GlideUtil.loadImageViewLoding2(mIvFirstPrefecture.getContext(), CommonUtils.setEmptyStr(mEntities1.get(0).getAdvertisingIcon()), mIvFirstPrefecture, R.drawable.default_image, R.drawable.default_image);
                    // The header images are sized from the screen width. On a 1080 px wide screen,
                    // half the width is 540 and a quarter is 270.
                    ViewGroup.LayoutParams lp1 = mIvSecondPrefeture.getLayoutParams();
                    lp1.width = CommonUtils.getScreenWidth(getActivity()) / 2;
                    lp1.height = CommonUtils.getScreenWidth(getActivity()) / 2;
                    mIvSecondPrefeture.setLayoutParams(lp1);

                    // These params are set on the second image again, so it ends up 540 by 270 px
                    // on a 1080 px screen; the first image keeps the size from its layout file.
                    ViewGroup.LayoutParams lp2 = mIvSecondPrefeture.getLayoutParams();
                    lp2.width = CommonUtils.getScreenWidth(getActivity()) / 2;
                    lp2.height = CommonUtils.getScreenWidth(getActivity()) / 4;
                    mIvSecondPrefeture.setLayoutParams(lp2);
                    GlideUtil.loadImageViewLoding6(mIvSecondPrefeture.getContext(), CommonUtils.setEmptyStr(mEntities1.get(1).getAdvertisingIcon()), mIvSecondPrefeture, R.drawable.default_image, R.drawable.default_image);

                    ViewGroup.LayoutParams lp3 = mIvThirdPrefeture.getLayoutParams();
                    lp3.width = CommonUtils.getScreenWidth(getActivity()) / 2;
                    lp3.height = CommonUtils.getScreenWidth(getActivity()) / 4;
                    mIvThirdPrefeture.setLayoutParams(lp3);
                    GlideUtil.loadImageViewLoding6(mIvThirdPrefeture.getContext(), CommonUtils.setEmptyStr(mEntities1.get(2).getAdvertisingIcon()), mIvThirdPrefeture, R.drawable.default_image, R.drawable.default_image);

                    // The header is added before the grid data is set, so it sits above the grid
                    // items in mRv1.
                    mAdapter.addHeaderView(mPrefectureHeadView);
                    // Copies items from index 3 onward, so the three header items are not repeated
                    // in the grid; the click handler in initView adds 3 back to the position to
                    // undo this shift.
                    List<FindInstrumentEntity.DataBean> mOtherEntities = new ArrayList<>();
                    for (int i = 0; i < mEntities1.size(); i++) {
                        if (i > 2) {
                            mOtherEntities.add(mEntities1.get(i));
                        }
                    }
                    // The adapter now holds the copy, not mEntities1, until a load with fewer than
                    // three items hands mEntities1 back to it.
                    mAdapter.setNewData(mOtherEntities);
                } else {
                    // With one or two items there is no header, so the adapter shows mEntities1
                    // directly and positions match its indexes.
                    mAdapter.setNewData(mEntities1);
                }


            } else {
                // With no group 0 items, the title, description and list are hidden and the
                // adapter is given the now empty mEntities1.
                mTvTop1.setVisibility(View.GONE);
                mTvDicript1.setVisibility(View.GONE);
                mRv1.setVisibility(View.GONE);
                mAdapter.setNewData(mEntities1);
            }


            // Groups 1 to 7 follow one pattern: show and label the section, build a fresh
            // FindInstrumentAdapter2 on the group list, add the spacing once per list, and route
            // child taps through clickData. An empty or absent group hides its section.
            if (mEntities2 != null && mEntities2.size() > 0) {
                mTvTop2.setVisibility(View.VISIBLE);
                mTvDicript2.setVisibility(View.VISIBLE);
                mRv2.setVisibility(View.VISIBLE);
                mTvTop2.setText(CommonUtils.setEmptyStr(mEntities2.get(0).getAdvertisingName()));
                mTvDicript2.setText(CommonUtils.setEmptyStr(mEntities2.get(0).getAdvertisingDesc()));
                // A new adapter is built on every load, so listeners and data from the previous
                // load are not carried over.
                FindInstrumentAdapter2 mAdapter2 = new FindInstrumentAdapter2(R.layout.item_find_instument_third, mEntities2);
                RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv2, mAdapter2, 2);
                // The flag keeps decorations from piling up, because this branch runs again on
                // every list response that has group 1 items.
                if (!mRv2_add) {
                    mRv2.addItemDecoration(spaceItemDecoration);
                    mRv2_add = true;
                }
                mRv2.setHasFixedSize(true);
                // Nested scrolling is turned off here as well, so the page scrolls only through
                // the outer NestedScrollView.
                mRv2.setNestedScrollingEnabled(false);

                mAdapter2.setNewData(mEntities2);

                // No header is used in these lists, so the adapter position is a direct index into
                // mEntities2.
                mAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        FindInstrumentEntity.DataBean dataBean = mEntities2.get(position);
                        clickData(view, dataBean);


                    }
                });
            } else {
                mTvTop2.setVisibility(View.GONE);
                mTvDicript2.setVisibility(View.GONE);
                mRv2.setVisibility(View.GONE);
                // Removing the adapter drops the previous load's items, so the hidden list holds
                // no stale rows; a later load that has this group attaches a new one.
                mRv2.setAdapter(null);
            }

            // Same build as group 1, using mRv3, its own flag and mEntities3.
            if (mEntities3 != null && mEntities3.size() > 0) {
                mTvTop3.setVisibility(View.VISIBLE);
                mTvDicript3.setVisibility(View.VISIBLE);
                mRv3.setVisibility(View.VISIBLE);
                mTvTop3.setText(CommonUtils.setEmptyStr(mEntities3.get(0).getAdvertisingName()));
                mTvDicript3.setText(CommonUtils.setEmptyStr(mEntities3.get(0).getAdvertisingDesc()));

                FindInstrumentAdapter2 mAdapter3 = new FindInstrumentAdapter2(R.layout.item_find_instument_third, mEntities3);
                RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv3, mAdapter3, 2);
                if (!mRv3_add) {
                    mRv3.addItemDecoration(spaceItemDecoration);
                    mRv3_add = true;
                }
                mRv3.setHasFixedSize(true);
                mRv3.setNestedScrollingEnabled(false);

                mAdapter3.setNewData(mEntities3);

                mAdapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        FindInstrumentEntity.DataBean dataBean = mEntities3.get(position);
                        clickData(view, dataBean);

                    }
                });
            } else {
                mTvTop3.setVisibility(View.GONE);
                mTvDicript3.setVisibility(View.GONE);
                mRv3.setVisibility(View.GONE);
                mRv3.setAdapter(null);
            }

            // Same build as group 1, using mRv4, its own flag and mEntities4.
            if (mEntities4 != null && mEntities4.size() > 0) {
                mTvTop4.setVisibility(View.VISIBLE);
                mTvDicript4.setVisibility(View.VISIBLE);
                mRv4.setVisibility(View.VISIBLE);
                mTvTop4.setText(CommonUtils.setEmptyStr(mEntities4.get(0).getAdvertisingName()));
                mTvDicript4.setText(CommonUtils.setEmptyStr(mEntities4.get(0).getAdvertisingDesc()));

                FindInstrumentAdapter2 mAdapter4 = new FindInstrumentAdapter2(R.layout.item_find_instument_third, mEntities4);
                RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv4, mAdapter4, 2);
                if (!mRv4_add) {
                    mRv4.addItemDecoration(spaceItemDecoration);
                    mRv4_add = true;
                }
                mRv4.setHasFixedSize(true);
                mRv4.setNestedScrollingEnabled(false);

                mAdapter4.setNewData(mEntities4);

                mAdapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        FindInstrumentEntity.DataBean dataBean = mEntities4.get(position);
                        clickData(view, dataBean);

                    }
                });
            } else {
                mTvTop4.setVisibility(View.GONE);
                mTvDicript4.setVisibility(View.GONE);
                mRv4.setVisibility(View.GONE);
                mRv4.setAdapter(null);
            }

            // Same build as group 1, using mRv5, its own flag and mEntities5.
            if (mEntities5 != null && mEntities5.size() > 0) {
                mTvTop5.setVisibility(View.VISIBLE);
                mTvDicript5.setVisibility(View.VISIBLE);
                mRv5.setVisibility(View.VISIBLE);
                mTvTop5.setText(CommonUtils.setEmptyStr(mEntities5.get(0).getAdvertisingName()));
                mTvDicript5.setText(CommonUtils.setEmptyStr(mEntities5.get(0).getAdvertisingDesc()));

                FindInstrumentAdapter2 mAdapter5 = new FindInstrumentAdapter2(R.layout.item_find_instument_third, mEntities5);
                RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv5, mAdapter5, 2);
                if (!mRv5_add) {
                    mRv5.addItemDecoration(spaceItemDecoration);
                    mRv5_add = true;
                }
                mRv5.setHasFixedSize(true);
                mRv5.setNestedScrollingEnabled(false);

                mAdapter5.setNewData(mEntities5);

                mAdapter5.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        FindInstrumentEntity.DataBean dataBean = mEntities5.get(position);
                        clickData(view, dataBean);

                    }
                });
            } else {
                mTvTop5.setVisibility(View.GONE);
                mTvDicript5.setVisibility(View.GONE);
                mRv5.setVisibility(View.GONE);
                mRv5.setAdapter(null);
            }

            // Same build as group 1, using mRv6, its own flag and mEntities6.
            if (mEntities6 != null && mEntities6.size() > 0) {
                mTvTop6.setVisibility(View.VISIBLE);
                mTvDicript6.setVisibility(View.VISIBLE);
                mRv6.setVisibility(View.VISIBLE);
                mTvTop6.setText(CommonUtils.setEmptyStr(mEntities6.get(0).getAdvertisingName()));
                mTvDicript6.setText(CommonUtils.setEmptyStr(mEntities6.get(0).getAdvertisingDesc()));

                FindInstrumentAdapter2 mAdapter6 = new FindInstrumentAdapter2(R.layout.item_find_instument_third, mEntities6);
                RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv6, mAdapter6, 2);

                if (!mRv6_add) {
                    mRv6.addItemDecoration(spaceItemDecoration);
                    mRv6_add = true;
                }
                mRv6.setHasFixedSize(true);
                mRv6.setNestedScrollingEnabled(false);

                mAdapter6.setNewData(mEntities6);

                mAdapter6.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        FindInstrumentEntity.DataBean dataBean = mEntities6.get(position);
                        clickData(view, dataBean);

                    }
                });
            } else {
                mTvTop6.setVisibility(View.GONE);
                mTvDicript6.setVisibility(View.GONE);
                mRv6.setVisibility(View.GONE);
                mRv6.setAdapter(null);
            }

            // Same build as group 1, using mRv7, its own flag and mEntities7.
            if (mEntities7 != null && mEntities7.size() > 0) {
                mTvTop7.setVisibility(View.VISIBLE);
                mTvDicript7.setVisibility(View.VISIBLE);
                mRv7.setVisibility(View.VISIBLE);
                mTvTop7.setText(CommonUtils.setEmptyStr(mEntities7.get(0).getAdvertisingName()));
                mTvDicript7.setText(CommonUtils.setEmptyStr(mEntities7.get(0).getAdvertisingDesc()));

                FindInstrumentAdapter2 mAdapter7 = new FindInstrumentAdapter2(R.layout.item_find_instument_third, mEntities7);
                RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv7, mAdapter7, 2);
                if (!mRv7_add) {
                    mRv7.addItemDecoration(spaceItemDecoration);
                    mRv7_add = true;
                }
                mRv7.setHasFixedSize(true);
                mRv7.setNestedScrollingEnabled(false);

                mAdapter7.setNewData(mEntities7);

                mAdapter7.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        FindInstrumentEntity.DataBean dataBean = mEntities7.get(position);
                        clickData(view, dataBean);

                    }
                });
            } else {
                mTvTop7.setVisibility(View.GONE);
                mTvDicript7.setVisibility(View.GONE);
                mRv7.setVisibility(View.GONE);
                mRv7.setAdapter(null);
            }

            // Same build as group 1, using mRv8, its own flag and mEntities8.
            if (mEntities8 != null && mEntities8.size() > 0) {
                mTvTop8.setVisibility(View.VISIBLE);
                mTvDicript8.setVisibility(View.VISIBLE);
                mRv8.setVisibility(View.VISIBLE);
                mTvTop8.setText(CommonUtils.setEmptyStr(mEntities8.get(0).getAdvertisingName()));
                mTvDicript8.setText(CommonUtils.setEmptyStr(mEntities8.get(0).getAdvertisingDesc()));

                FindInstrumentAdapter2 mAdapter8 = new FindInstrumentAdapter2(R.layout.item_find_instument_third, mEntities8);
                RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv8, mAdapter8, 2);
                if (!mRv8_add) {
                    mRv8.addItemDecoration(spaceItemDecoration);
                    mRv8_add = true;

                }
                mRv8.setHasFixedSize(true);
                mRv8.setNestedScrollingEnabled(false);

                mAdapter8.setNewData(mEntities8);

                mAdapter8.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        FindInstrumentEntity.DataBean dataBean = mEntities8.get(position);
                        clickData(view, dataBean);

                    }
                });
            } else {
                mTvTop8.setVisibility(View.GONE);
                mTvDicript8.setVisibility(View.GONE);
                mRv8.setVisibility(View.GONE);
                mRv8.setAdapter(null);
            }
            // Shown once every section has been filled or hidden, replacing the loading state set
            // in onRequestStart.
            stateView.showContent();

        }
    }


    /**
     * 请求完成
     */
    @Override
    public void onRequestEnd() {
        // Each request end returns to content; this runs for both the banner and the list request.
        stateView.showContent();
    }

    @Override
    public void loadNoData(Object data) {

    }

    @Override
    public void onRequestStart(String msg) {
        // Each request start shows the loading overlay, so two requests in flight can switch it on
        // and off more than once.
        stateView.showLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Configures the banner and binds its images and taps. It reads the list it is given for
     * images, while the tap handler reads mFindInstrumentFirstEntities, which loadData sets to
     * this same list just before calling here.
     */
    private void setBanner(ArrayList<FindInstumentFirstEntity.DataBean> findInstrumentFirstEntities) {
        // The style and indicator position are set from the banner library's numeric constants as
        // given.
        mBanner.setBannerStyle(4);   //设置Banner样式
        mBanner.setIndicatorGravity(6);    //设置指示器位置
        mBanner.isAutoPlay(true);   //设置自动循环播放
        // Each image stays for 5000 ms, that is five seconds, before the banner advances.
        mBanner.setDelayTime(5000);       //图片停留时间


        // A null or empty list turns autoplay back off, so the banner does not try to cycle with
        // no images.
        if (findInstrumentFirstEntities == null || findInstrumentFirstEntities.size() == 0) {

            mBanner.isAutoPlay(false);
        }

        // Each page image is loaded with center crop from the entry's image path, with a default
        // image used as both the placeholder and the error image.
        mBanner.setImages(findInstrumentFirstEntities, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object databean) {
                System.out.println("加载中");
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The application context is used for loading, so the request is not tied to this
                // fragment's activity.
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), ((FindInstumentFirstEntity.DataBean) databean).getImgPath(), view, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // Any failure here, such as a bad index, invalid JSON or a missing "android" key,
                // is caught and printed, and the tap then does nothing.
                try {
                    // The banner reports positions starting at 1 here, so position 1 reads entry 0
                    // and position 3 reads entry 2.
                    String mLinkPath = mFindInstrumentFirstEntities.get(position - 1).getLinkPath();
                    // The link path is a JSON object whose "android" field holds either a web
                    // address or a shop id.
                    JSONObject jsonObject = new JSONObject(mLinkPath);
                    String androidLink = jsonObject.getString("android");
                    if (androidLink != null && androidLink.contains("http://") || androidLink.contains("https://")) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("linkPath", androidLink);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                        intent.putExtra("shopId", androidLink);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shared tap handler for groups 1 to 7, choosing the action by the id of the tapped child
     * view. A tap on the item root opens the goods page, a tap on the buy button opens the
     * add-to-cart page, and taps on any other child do nothing.
     */
    private void clickData(View view, FindInstrumentEntity.DataBean dataBean) {
        if (view.getId() == R.id.root) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), GoodsShowActivity2.class);
            intent.putExtra("shopId", dataBean.getHomeshopId());
            startActivity(intent);

        } else if (view.getId() == R.id.tv_go_buy) {
            // The "gobuy" flag is set to true and passed with the shop id, so the add-to-cart page
            // knows it was opened from the buy button.
            Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity2.class);
            intent.putExtra("gobuy", true);
            intent.putExtra("shopId", dataBean.getHomeshopId());
            startActivity(intent);
        }
    }
}
