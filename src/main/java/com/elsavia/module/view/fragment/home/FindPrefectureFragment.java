/*
 * Builds a brand showcase screen with a banner carousel, a brand grid whose first three brands
 * appear as large header images, and two product grids filled from the first two brands.
 * onCreateView inflates the root view once and reuses it, reads the brand argument, then runs
 * bindView, initView, initData and initListener in that order. initData asks the presenter for the
 * banner and the brand list. loadData receives each result and branches on its runtime type, and a
 * brand-list result triggers up to two product requests whose results are routed to rv2 or rv3 by
 * brand id. Click listeners read the same lists that loadData fills and open brand, goods, web or
 * cart screens.
 */
package com.elsavia.module.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.contract.home.PrefetureContract;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.model.home.PrefetureModel;
import com.elsavia.module.presenter.home.PrefeturePresenter;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.elsavia.module.view.activity.home.FindBrandsActivity;
import com.elsavia.module.view.activity.home.PrefectureMoreActivity;
import com.elsavia.module.view.activity.home.WebActivity;
import com.elsavia.module.view.adapter.FindInstrumentSecondAdapter;
import com.elsavia.module.view.adapter.FindInstrumentThirdAdapter;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.module.view.widget.SpaceItemDecoration2;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FindPrefectureFragment extends BaseLazyFrameFragment<PrefeturePresenter, PrefetureModel>
        implements PrefetureContract.View {

    /**
     * Argument key written by newInstance; onCreateView reads the value back into brandsId, not
     * into mBigType.
     */
    private static final String ARG_TIMELINE_BIG_TYPE = "ARG_TIMELINE_BIG_TYPE";
    @BindView(R.id.nsview)
    NestedScrollView mNsview;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.rv3)
    RecyclerView mRv3;
    Unbinder unbinder;
    @BindView(R.id.tv_more_right)
    TextView tv_more_right;
    @BindView(R.id.tv_top1)
    TextView mTvTop1;
    @BindView(R.id.tv_dicript1)
    TextView mTvDicript1;

    @BindView(R.id.tv_top2)
    TextView mTvTop2;
    @BindView(R.id.tv_dicript2)
    TextView mTvDicript2;
    @BindView(R.id.tv_top3)
    TextView mTvTop3;
    @BindView(R.id.tv_dicript3)
    TextView mTvDicript3;
    private CommonListView commonListView;
    private StateView stateView;
    private View emptyView;
    private String mType = "";
    private String mBigType = "";
    private View mRootView;
    /**
     * Sent as the page parameter of every product request. It starts at 0 and nothing in this
     * class advances it, so each request sends "0".
     */
    private int page = 0;
    /**
     * Read only by loadNoData, where it decides whether an empty product result turns off
     * load-more on the rv2 adapter.
     */
    private boolean isLoadMore = false;
    /**
     * The banner result replaces this reference as a whole in loadData, and the banner click
     * listener indexes into it.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> mFindInstrumentFirstEntities = new ArrayList<>();
    /**
     * Holds at most five brands from the latest brand-list result. The rv1 adapter may be handed a
     * separate list that holds only the brands after the first three.
     */
    private ArrayList<FindInstrumentSecondEntity.DataBean> mFindInstrumentSecondEntities = new ArrayList<>();
    /**
     * Products of the brand at index 1 of the brand list, shown in rv2. Items are only ever
     * appended, so the cap of four in loadData counts across all product results.
     */
    private ArrayList<FindInstrumentThirdEntity.DataBean> mFindInstrumentThirdEntities = new ArrayList<>();
    /**
     * Products of the brand at index 0 of the brand list, shown in rv3, with the same append-only
     * cap of four.
     */
    private ArrayList<FindInstrumentThirdEntity.DataBean> mFindInstrumentThirdEntities2 = new ArrayList<>();

    private FindInstrumentSecondAdapter mFindInstrumentSecondAdapter;
    private FindInstrumentThirdAdapter mFindInstrumentThirdAdapter;
    private FindInstrumentThirdAdapter mFindInstrumentThirdAdapter2;
    private String brandsId = "";
    /**
     * One flag per RecyclerView. The root view and its RecyclerViews survive repeated onCreateView
     * calls, so without these flags each call to initView would stack another spacing decoration.
     */
    private boolean mRv1_add;
    private boolean mRv2_add;
    private boolean mRv3_add;
    /**
     * typeId is passed to PrefectureMoreActivity; nothing in this class assigns it, so it stays
     * the empty string.
     */
    private String labelId = "";
    private String typeId = "";
    private boolean isAddHeadView = false;
    /**
     * Header row with three brand images. initView inflates it, and loadData attaches it to the
     * rv1 adapter only when at least three brands arrive.
     */
    private LinearLayout mPrefectureHeadView;
    private ImageView mIvFirstPrefecture;
    private ImageView mIvSecondPrefeture;
    private ImageView mIvThirdPrefeture;
    /**
     * The brands behind the three header images. They stay null until a brand list with three or
     * more entries arrives, and keep their old values if a later list is shorter. The click
     * listeners ignore taps while a field is null.
     */
    private FindInstrumentSecondEntity.DataBean mFirstPrefeture;
    private FindInstrumentSecondEntity.DataBean mSecondPrefeture;
    private FindInstrumentSecondEntity.DataBean mThirdPrefeture;

    /**
     * onCreateView calls getArguments() without a null check, so the fragment has to be created
     * here or be given arguments some other way.
     */
    public static FindPrefectureFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_BIG_TYPE, type);
        FindPrefectureFragment fragment = new FindPrefectureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates the view. Later calls reuse it, so the bound views and the
        // data already shown persist.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_find_prefecture, null);
        }
        // A view can have only one parent, so the cached root is detached from its old container
        // first. Adding it again while still attached throws IllegalStateException.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // The view was inflated with a null root, so the layout attributes on its XML root were
        // dropped; explicit match-parent params replace them.
        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.
                LayoutParams.MATCH_PARENT));
        brandsId = getArguments().getString(ARG_TIMELINE_BIG_TYPE);
        // bindView has to run before initView, which uses the bound RecyclerViews. initListener
        // has to run after initView, because it attaches listeners to the adapters and header
        // images created there.
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        // The loading and content states shown by onRequestStart and onRequestEnd come from this
        // StateView.
        stateView = StateView.inject(getActivity());
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        // Each call inflates a new header and builds new adapters over the same backing lists,
        // replacing the previous ones.
        mPrefectureHeadView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_prefecture_head_view, null);
        mIvFirstPrefecture = (ImageView) mPrefectureHeadView.findViewById(R.id.iv_first_prefecture);
        mIvSecondPrefeture = (ImageView) mPrefectureHeadView.findViewById(R.id.iv_second_prefeture);
        mIvThirdPrefeture = (ImageView) mPrefectureHeadView.findViewById(R.id.iv_third_prefeture);
        mFindInstrumentSecondAdapter = new FindInstrumentSecondAdapter(R.layout.item_find_instument_second,
                mFindInstrumentSecondEntities);
        RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv1, mFindInstrumentSecondAdapter, 2);
        if (!mRv1_add) {
            mRv1.addItemDecoration(new SpaceItemDecoration2(3));
            mRv1_add = true;
        }

        mFindInstrumentThirdAdapter = new FindInstrumentThirdAdapter(R.layout.item_find_instument_third,
                mFindInstrumentThirdEntities);
        RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv2, mFindInstrumentThirdAdapter, 2);
        // One 5 dp decoration instance, converted to pixels, is shared by rv2 and rv3.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(getActivity(), 5));
        if (!mRv2_add) {
            mRv2.addItemDecoration(spaceItemDecoration);
            mRv2_add = true;
        }
        mFindInstrumentThirdAdapter2 = new FindInstrumentThirdAdapter(R.layout.item_find_instument_third,
                mFindInstrumentThirdEntities2);
        RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv3, mFindInstrumentThirdAdapter2, 2);
        if (!mRv3_add) {
            mRv3.addItemDecoration(spaceItemDecoration);
            mRv3_add = true;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // 数据请求
        mPresenter.getBanner(getActivity(), "brand");
        // Requests the full brand list with the literal "ALL". showSecond(true) makes the brand
        // section visible before any data arrives.
        mPresenter.getSecond(getActivity(), "ALL");
        showSecond(true);
    }

    /**
     * 处理轮播图、品牌列表和品牌商品的返回数据。
     * 前三个品牌显示在头部，第一、二个品牌的商品分别显示在下方两个列表中。
     *
     * @param entity
     */
    @Override
    public void loadData(Object entity) {
        if (entity instanceof FindInstumentFirstEntity) {
            mFindInstrumentFirstEntities = ((FindInstumentFirstEntity) entity)
                    .getData();
            setBanner(mFindInstrumentFirstEntities);
        } else if (entity instanceof FindInstrumentSecondEntity) {
            // Clearing the list and removing the old header first means a repeated brand result
            // neither keeps stale brands nor attaches a second header.
            mFindInstrumentSecondEntities.clear();
            if (mPrefectureHeadView != null) {
                mFindInstrumentSecondAdapter.removeHeaderView(mPrefectureHeadView);
            }
            ArrayList<FindInstrumentSecondEntity.DataBean> ms = ((FindInstrumentSecondEntity) entity).getData();
            // Keeps the first five brands in order. For example, with eight brands the loop still
            // visits all eight but adds only indices 0 to 4.
            for (FindInstrumentSecondEntity.DataBean mDataBean : ms) {
                if (mFindInstrumentSecondEntities.size() < 5) {
                    mFindInstrumentSecondEntities.add(mDataBean);
                }
            }
            // With three or more brands, indices 0 to 2 go to the header and the rest go to the
            // grid. Five brands, for example, give a header of 0, 1, 2 and a grid of 3, 4. With
            // fewer than three brands, every brand goes into the grid and no header is added.
            if (mFindInstrumentSecondEntities.size() >= 3) {
                mFirstPrefeture = mFindInstrumentSecondEntities.get(0);
                mSecondPrefeture = mFindInstrumentSecondEntities.get(1);
                mThirdPrefeture = mFindInstrumentSecondEntities.get(2);

                // On a screen 1080 px wide, the first image is 540 px tall and the other two are
                // 540 × 270 px each, so the two small images stack to the height of the large one.
                ViewGroup.LayoutParams lp = mIvFirstPrefecture.getLayoutParams();
                lp.height = CommonUtils.getScreenWidth(getActivity()) / 2;
                mIvFirstPrefecture.setLayoutParams(lp);

                GlideUtil.loadImageViewLoding6(mIvFirstPrefecture.getContext(),
                        CommonUtils.setEmptyStr(mFindInstrumentSecondEntities.get(0).getBrandsIcon()),
                        mIvFirstPrefecture,
                        R.drawable.default_image, R.drawable.default_image);

                lp = mIvSecondPrefeture.getLayoutParams();
                lp.width = CommonUtils.getScreenWidth(getActivity()) / 2;
                lp.height = CommonUtils.getScreenWidth(getActivity()) / 4;
                mIvSecondPrefeture.setLayoutParams(lp);

                GlideUtil.loadImageViewLoding3(mIvSecondPrefeture.getContext(),
                        CommonUtils.setEmptyStr(mFindInstrumentSecondEntities.get(1).getBrandsIcon()),
                        mIvSecondPrefeture,
                        R.drawable.default_image, R.drawable.default_image);

                lp = mIvThirdPrefeture.getLayoutParams();
                lp.width = CommonUtils.getScreenWidth(getActivity()) / 2;
                lp.height = CommonUtils.getScreenWidth(getActivity()) / 4;
                mIvThirdPrefeture.setLayoutParams(lp);

                GlideUtil.loadImageViewLoding3(mIvThirdPrefeture.getContext(),
                        CommonUtils.setEmptyStr(mFindInstrumentSecondEntities.get(2).getBrandsIcon()),
                        mIvThirdPrefeture,
                        R.drawable.default_image, R.drawable.default_image);

                // The header is added only after its three images have their sizes and image loads
                // set.
                mFindInstrumentSecondAdapter.addHeaderView(mPrefectureHeadView);
                ArrayList<FindInstrumentSecondEntity.DataBean> mOtherFindInstrumentSecondEntities = new ArrayList<>();
                for (int i = 0; i < mFindInstrumentSecondEntities.size(); i++) {
                    if (i > 2) {
                        mOtherFindInstrumentSecondEntities.add(mFindInstrumentSecondEntities.get(i));
                    }
                }
                // The adapter now holds a new list that differs from
                // mFindInstrumentSecondEntities. The rv1 click listener reads adapter.getData()
                // for this reason, so a position refers to a grid item.
                mFindInstrumentSecondAdapter.setNewData(mOtherFindInstrumentSecondEntities);
            } else {
                mFindInstrumentSecondAdapter.setNewData(mFindInstrumentSecondEntities);
            }

            // Requests products for the brand at index 1 when there are two or more brands, then
            // for the brand at index 0 when there are three or more. Each request sends empty
            // strings, the page number and a list holding one brand id.
            if (mFindInstrumentSecondEntities != null && mFindInstrumentSecondEntities.size() > 1) {
                FindInstrumentSecondEntity.DataBean mDataBean = mFindInstrumentSecondEntities.get(1);
                List<String> list = new ArrayList<>();
                list.add(mDataBean.getBrandsId());
                mPresenter.getShoptypePost(getActivity(), "", page + "", "", list);
            }

            if (mFindInstrumentSecondEntities != null && mFindInstrumentSecondEntities.size() > 2) {
                FindInstrumentSecondEntity.DataBean mDataBean = mFindInstrumentSecondEntities.get(0);
                List<String> list = new ArrayList<>();
                list.add(mDataBean.getBrandsId());
                mPresenter.getShoptypePost(getActivity(), "", page + "", "", list);
            }
        } else if (entity instanceof FindInstrumentThirdEntity) {
            ArrayList<FindInstrumentThirdEntity.DataBean> products =
                    ((FindInstrumentThirdEntity) entity).getData();

            // A null or empty product result is dropped, and both product sections keep what they
            // show.
            if (products == null || products.size() <= 0) {
                return;
            }

            // Results are routed by the brand id of their first product. A match with the brand at
            // index 1 feeds rv2; otherwise a match with the brand at index 0 feeds rv3. Each
            // branch returns, and a result matching neither brand is ignored. If six products
            // match, for example, only enough to reach four items in total are appended.
            if (mFindInstrumentSecondEntities != null && mFindInstrumentSecondEntities.size() >
                    1 && products.get(0).getBrandsId().equals(
                    mFindInstrumentSecondEntities.get(1).getBrandsId())) {
                for (FindInstrumentThirdEntity.DataBean mDataBean : products) {
                    if (mFindInstrumentThirdEntities.size() >= 4) {
                        break;
                    }
                    mFindInstrumentThirdEntities.add(mDataBean);
                }
                mFindInstrumentThirdAdapter.setNewData(mFindInstrumentThirdEntities);
                mTvTop2.setVisibility(View.VISIBLE);
                mTvDicript2.setVisibility(View.VISIBLE);
                // The section title comes from the first product's brand name, and the title and
                // description are made visible only once products exist.
                mTvTop2.setText(products.get(0).getBrandsName());
                return;
            }

            // This is the same routing for the brand at index 0, which fills rv3 and its title.
            if (mFindInstrumentSecondEntities != null && mFindInstrumentSecondEntities.size()
                    > 1 && products.get(0).getBrandsId().equals(
                    mFindInstrumentSecondEntities.get(0).getBrandsId())) {
                for (FindInstrumentThirdEntity.DataBean mDataBean : products) {
                    if (mFindInstrumentThirdEntities2.size() >= 4) {
                        break;
                    }
                    mFindInstrumentThirdEntities2.add(mDataBean);
                }
                mFindInstrumentThirdAdapter2.setNewData(mFindInstrumentThirdEntities2);
                mTvTop3.setVisibility(View.VISIBLE);
                mTvDicript3.setVisibility(View.VISIBLE);
                mTvTop3.setText(products.get(0).getBrandsName());
                return;
            }
        }
    }

    @Override
    public void loadNoData(Object entity) {
        // A null entity turns off load-more on the rv2 adapter. A product-type entity does so only
        // while isLoadMore is set. Any other type is ignored.
        if (entity == null) {
            mFindInstrumentThirdAdapter.setEnableLoadMore(false);
            return;
        }
        if (entity instanceof FindInstrumentThirdEntity) {
            if (isLoadMore) {
                mFindInstrumentThirdAdapter.setEnableLoadMore(false);
                return;
            }
        }
    }

    @Override
    public void onRequestStart(String requestType) {
        // Every request start shows the loading state, and onRequestEnd switches back to content.
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    /**
     * Nothing is deferred here, because initData issues all requests while onCreateView runs.
     */
    @Override
    public void lazyLoad() {

    }


    private void loadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Auto-play cycles every 5000 ms. It is switched off when the list is null or empty.
     */
    private void setBanner(final ArrayList<FindInstumentFirstEntity.DataBean> findInstrumentFirstEntities) {
        mBanner.setBannerStyle(4);
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        if (findInstrumentFirstEntities == null || findInstrumentFirstEntities.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        mBanner.setImages(findInstrumentFirstEntities, new Banner.OnLoadImageListener() {

            @Override
            public void OnLoadImage(ImageView view, Object databean) {
                System.out.println("加载中");
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each banner item is cast to a banner DataBean and its image path is loaded with
                // the application context and centre-crop scaling.
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), ((FindInstumentFirstEntity.DataBean)
                                databean)
                                .getImgPath(), view,
                        R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }

        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    String mLinkPath = "";
                    // The banner position is treated as 1-based, so position 1 reads the first
                    // entry. The link path is a JSON string whose "android" field holds the
                    // target.
                    mLinkPath = mFindInstrumentFirstEntities.get(position - 1).getLinkPath();
                    JSONObject jsonObject = new JSONObject(mLinkPath);
                    final String androidLink = jsonObject.getString("android");
                    if (androidLink != null && androidLink.contains("http://") || androidLink.contains(
                            "https://")) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("linkPath",
                                androidLink);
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

    @Override
    public void initListener() {
        super.initListener();
        // Nested scrolling is turned off so the three lists move with the outer NestedScrollView
        // instead of scrolling on their own.
        mRv1.setNestedScrollingEnabled(false);
        mRv2.setNestedScrollingEnabled(false);
        mRv3.setNestedScrollingEnabled(false);
        mFindInstrumentSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's own data, which is the grid list set in loadData, so the
                // position matches the item shown. An empty list ignores the click.
                final List<FindInstrumentSecondEntity.DataBean> datas = mFindInstrumentSecondAdapter.getData();
                if (datas != null && datas.size() > 0) {
                    Intent intent = new Intent(getActivity(), FindBrandsActivity.class);
                    intent.putExtra("typeId", datas.get(position).getTypeId());
                    intent.putExtra("brandsId", datas.get(position).getBrandsId());
                    intent.putExtra("brandsName", datas.get(position).getBrandsName());
                    startActivity(intent);
                }
            }
        });
        // Each header image opens the brand screen for the brand that loadData stored for that
        // slot, passing its typeId, brandsId and brandsName.
        mIvFirstPrefecture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFirstPrefeture != null) {
                    Intent intent = new Intent(getActivity(), FindBrandsActivity.class);
                    intent.putExtra("typeId", mFirstPrefeture.getTypeId());
                    intent.putExtra("brandsId", mFirstPrefeture.getBrandsId());
                    intent.putExtra("brandsName", mFirstPrefeture.getBrandsName());
                    startActivity(intent);
                }
            }
        });

        mIvSecondPrefeture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSecondPrefeture != null) {
                    Intent intent = new Intent(getActivity(), FindBrandsActivity.class);
                    intent.putExtra("typeId", mSecondPrefeture.getTypeId());
                    intent.putExtra("brandsId", mSecondPrefeture.getBrandsId());
                    intent.putExtra("brandsName", mSecondPrefeture.getBrandsName());
                    startActivity(intent);
                }
            }
        });

        mIvThirdPrefeture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mThirdPrefeture != null) {
                    Intent intent = new Intent(getActivity(), FindBrandsActivity.class);
                    intent.putExtra("typeId", mThirdPrefeture.getTypeId());
                    intent.putExtra("brandsId", mThirdPrefeture.getBrandsId());
                    intent.putExtra("brandsName", mThirdPrefeture.getBrandsName());
                    startActivity(intent);
                }
            }
        });

        mFindInstrumentThirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the item root opens goods detail, and a tap on tv_go_buy opens the cart
                // screen with gobuy set to true. Both pass homeshopId as shopId, and the position
                // indexes the same list the rv2 adapter was given.
                if (view.getId() == R.id.root) {
                    FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    intent.setClass(getActivity(), GoodsShowActivity2.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {
                    //立即购买
                    FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities.get(position);
                    Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity2.class);
                    intent.putExtra("gobuy", true);
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    startActivity(intent);
                }
            }
        });

        mFindInstrumentThirdAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This mirrors the rv2 handler, reading from the list behind rv3.
                if (view.getId() == R.id.root) {
                    FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities2.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    intent.setClass(getActivity(), GoodsShowActivity2.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {
                    FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities2.get(position);
                    Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity2.class);
                    intent.putExtra("gobuy", true);
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Passing true shows the title, the description, the grid and the more link. Passing false
     * hides the first three but leaves the more link as it was.
     */
    public void showSecond(boolean isShow) {
        if (isShow) {
            mTvTop1.setVisibility(View.VISIBLE);
            mTvDicript1.setVisibility(View.VISIBLE);
            mRv1.setVisibility(View.VISIBLE);
            tv_more_right.setVisibility(View.VISIBLE);
        } else {
            mTvTop1.setVisibility(View.GONE);
            mTvDicript1.setVisibility(View.GONE);
            mRv1.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_more_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_more_right) {
            // Opens the full brand list with typeId, which this class leaves as the empty string.
            Intent more = new Intent(getActivity(), PrefectureMoreActivity.class);
            more.putExtra("typeId", typeId);
            startActivity(more);
        }
    }
}
