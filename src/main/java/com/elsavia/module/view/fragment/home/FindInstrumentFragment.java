/*
 * Shows one category's screen: a banner on top, a list in mRv1 and a paged list in mRv2 inside one
 * NestedScrollView, with data fetched through the presenter. onCreateView reuses a single root
 * view, reads the two arguments, then runs bindView, initView, initData and initListener in that
 * order. Presenter replies arrive through loadData, which sorts them by entity type, and through
 * loadNoData, onRequestStart and onRequestEnd. The fields page, isLoadMore, isLoading and
 * isNoMoreData link the scroll listener, which asks for the next page, to these callbacks, which
 * decide whether replies replace or extend the lists.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.contract.home.FindInstrumentContract;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.model.home.FindInstrumentModel;
import com.elsavia.module.presenter.home.FindInstrumentPresenter;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.elsavia.module.view.activity.home.WebActivity;
import com.elsavia.module.view.adapter.FindInstrumentSecondAdapter;
import com.elsavia.module.view.adapter.FindInstrumentThirdAdapter;
import com.elsavia.module.view.widget.SpaceItemDecoration;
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

import org.json.JSONObject;

public class FindInstrumentFragment extends BaseLazyFrameFragment<FindInstrumentPresenter, FindInstrumentModel> implements FindInstrumentContract.View {

    Unbinder unbinder;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_top1)
    TextView mTvTop1;
    @BindView(R.id.tv_dicript1)
    TextView mTvDicript1;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.tv_top2)
    TextView mTvTop2;
    @BindView(R.id.tv_dicript2)
    TextView mTvDicript2;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.nsview)
    NestedScrollView mNsview;

    private View mRootView;
    private FindInstrumentSecondAdapter mFindInstrumentSecondAdapter;
    private FindInstrumentThirdAdapter mFindInstrumentThirdAdapter;
    private View emptyView;
    private StateView stateView;
    private CommonListView commonListView;
    /**
     * Filled from the arguments in onCreateView; the value "ALL" switches paging to getThird
     * instead of getShoptypePost.
     */
    private String mType = "";
    private ArrayList<FindInstumentFirstEntity.DataBean> mFindInstrumentFirstEntities = new ArrayList<>();
    private ArrayList<FindInstrumentSecondEntity.DataBean> mFindInstrumentSecondEntities = new ArrayList<>();
    private ArrayList<FindInstrumentThirdEntity.DataBean> mFindInstrumentThirdEntities = new ArrayList<>();
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private static final String ARG_TIMELINE_BIG_TYPE = "ARG_TIMELINE_BIG_TYPE";
    /**
     * Page index sent to the presenter: 0 for the first load, and raised by one on each bottom
     * reach.
     */
    private int page = 0;
    /**
     * When true, loadData appends replies instead of replacing the lists; only initData sets it
     * back to false.
     */
    private boolean isLoadMore = false;
    /**
     * Blocks a second page request while one is pending; cleared in onRequestEnd.
     */
    private boolean isLoading = false;
    /**
     * Set once a paged reply comes back empty, so the scroll listener stops asking until initData
     * runs again.
     */
    private boolean isNoMoreData = false;
    private String mBigType = "";
    /**
     * Instance flag that survives view recreation together with mRootView, so the spacing
     * decoration on mRv2 is added once.
     */
    private boolean mRv2_add;

    /**
     * Callers must create the fragment here, because onCreateView reads both arguments without a
     * null check on getArguments().
     */
    public static FindInstrumentFragment newInstance(String type, String bigType) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, type);
        args.putString(ARG_TIMELINE_BIG_TYPE, bigType);
        FindInstrumentFragment fragment = new FindInstrumentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated once and kept, so coming back to the fragment rebuilds on the same
        // view and the same RecyclerViews.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_find_instrument, null);
        }
        // A kept root may still belong to the previous container, and a view with a parent cannot
        // be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (null != parent) {
            parent.removeView(mRootView);
        }
        // Inflating with a null root drops the layout's own root layout params, so full-size
        // params are set here by hand.
        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mType = getArguments().getString(ARG_TIMELINE_TYPE);
        mBigType = getArguments().getString(ARG_TIMELINE_BIG_TYPE);
        // Order matters: the bound views are needed by initView, and the adapters made there are
        // used by initData and initListener.
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }



    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(getActivity());
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        mFindInstrumentSecondAdapter = new FindInstrumentSecondAdapter(R.layout.item_find_instument_second, mFindInstrumentSecondEntities);
        RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv1, mFindInstrumentSecondAdapter, 4);
        mFindInstrumentThirdAdapter = new FindInstrumentThirdAdapter(R.layout.item_find_instument_third, mFindInstrumentThirdEntities);
        RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv2, mFindInstrumentThirdAdapter, 2);

        // 10 dp turned into pixels for the screen density.
        final SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(getContext(), 10));
        // initView runs on every onCreateView against the same mRv2, so without this flag the
        // spacing would be added again and stack up.
        if (!mRv2_add) {
            mRv2.addItemDecoration(spaceItemDecoration);
            mRv2_add = true;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // With their own nested scrolling off, the lists scroll only as part of mNsview, whose
        // listener below drives paging.
        mRv1.setNestedScrollingEnabled(false);
        mRv2.setNestedScrollingEnabled(false);
        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached only when scrollY is exactly child height minus view
                // height; for example a child of 2400 px in an 1800 px view fires at scrollY 600.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !isLoading && !isNoMoreData) {
                    // 滑动到了底部
                    isLoadMore = true;
                    isLoading = true;
                    // The first bottom reach after initData asks for page 1.
                    page++;
                    // "ALL" pages through getThird with mBigType; other types page through the
                    // same getShoptypePost call initData uses for page 0.
                    if ("ALL".equals(mType)) {
                        mPresenter.getThird(getContext(), "", "", page, mBigType);
                    } else {
                        mPresenter.getShoptypePost(getContext(), mType, "" + page, "", PublicData.brandsIds);
                    }

                }
            }
        });

        mFindInstrumentSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mFindInstrumentThirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mFindInstrumentThirdEntities, which loadData keeps as the very
                // list handed to this adapter.
                final FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities.get(position);
                // A tap on the item root opens the goods screen; a tap on tv_go_buy opens the cart
                // screen with gobuy set to true; both pass the shop id.
                if (view.getId() == R.id.root) {
                    Intent intent = new Intent();
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    intent.setClass(getActivity(), GoodsShowActivity2.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {
                    Intent intent = new Intent(getActivity(),  AddGoodsToShoppingCarActivity2.class);
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    intent.putExtra("gobuy", true);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Resetting paging state here means the first replies replace the lists rather than append
        // to them.
        isLoadMore = false;
        isNoMoreData = false;
        page = 0;
        // Three separate requests; their replies can come in any order, since loadData sorts them
        // by type.
        mPresenter.getBanner(getContext(), mBigType);
        mPresenter.getSecond(getContext(), mBigType);
        mPresenter.getShoptypePost(getContext(), mType, "" + page, "", PublicData.brandsIds);
        mFindInstrumentThirdAdapter.setEnableLoadMore(true);
    }

    @Override
    public void loadData(Object object) {
        // Replacing assigns the reply's own list to the field, and setNewData below passes that
        // same list to the adapter, so later appends also change what the adapter shows.
        if (!isLoadMore) {
            if (object instanceof FindInstumentFirstEntity) {
                mFindInstrumentFirstEntities = ((FindInstumentFirstEntity) object).getData();
                setBanner(mFindInstrumentFirstEntities);
            } else if (object instanceof FindInstrumentSecondEntity) {
                mFindInstrumentSecondEntities = ((FindInstrumentSecondEntity) object).getData();
            } else if (object instanceof FindInstrumentThirdEntity) {
                mFindInstrumentThirdEntities = ((FindInstrumentThirdEntity) object).getData();
            }
        } else {
            if (object instanceof FindInstumentFirstEntity) {
                ArrayList<FindInstumentFirstEntity.DataBean> mList = ((FindInstumentFirstEntity) object).getData();
                mFindInstrumentFirstEntities.addAll(mList);
                setBanner(mFindInstrumentFirstEntities);
            } else if (object instanceof FindInstrumentSecondEntity) {
                ArrayList<FindInstrumentSecondEntity.DataBean> mList = ((FindInstrumentSecondEntity) object).getData();
                mFindInstrumentSecondEntities.addAll(mList);
            } else if (object instanceof FindInstrumentThirdEntity) {
                ArrayList<FindInstrumentThirdEntity.DataBean> mList = ((FindInstrumentThirdEntity) object).getData();
                mFindInstrumentThirdEntities.addAll(mList);
            }
        }
        // Both adapters are refreshed after every reply, the banner reply included.
        mFindInstrumentSecondAdapter.setNewData(mFindInstrumentSecondEntities);
        mFindInstrumentThirdAdapter.setNewData(mFindInstrumentThirdEntities);
    }

    @Override
    public void loadNoData(Object msg) {
        // A null message only turns off load more; an empty third-list reply during paging also
        // sets isNoMoreData, which the scroll listener checks.
        if (null == msg) {
            mFindInstrumentThirdAdapter.setEnableLoadMore(false);
        } else if (msg instanceof FindInstrumentThirdEntity && isLoadMore) {
            mFindInstrumentThirdAdapter.setEnableLoadMore(false);
            isNoMoreData = true;
        }
    }

    @Override
    public void onRequestStart(String msg) {
        // stateView was injected into the host activity in initView.
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
        // Every request ends here, an error too, so the next bottom reach may ask again.
        isLoading = false;
    }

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
     * Autoplay is turned on, then turned off again when the list is null or empty.
     */
    private void setBanner(final ArrayList<FindInstumentFirstEntity.DataBean> findInstrumentFirstEntities) {
        mBanner.setBannerStyle(4);
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        if(findInstrumentFirstEntities == null || findInstrumentFirstEntities.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        // Each banner item is cast back to its DataBean and its image path loaded with Glide, with
        // default_image given for both drawable arguments.
        mBanner.setImages(findInstrumentFirstEntities, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object object) {
                System.out.println("加载中");
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                FindInstumentFirstEntity.DataBean dataBean = (FindInstumentFirstEntity.DataBean) object;
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), dataBean.getImgPath(), view, R.drawable.default_image,R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // Any exception here, such as a bad JSON string, a missing "android" key or an
                // out-of-range index, is printed and the click does nothing.
                try {
                    // The entry is read at position - 1, so a click reported as position 1 opens
                    // the first entry.
                    final String mLinkPath = mFindInstrumentFirstEntities.get(position - 1).getLinkPath();
                    JSONObject mJSONObject = new JSONObject(mLinkPath);
                    String mAndroid = mJSONObject.getString("android");
                    if ((null != mAndroid
                            && mAndroid.contains("http://"))
                            || mAndroid.contains("https://")) {

                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("linkPath", mAndroid);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                        intent.putExtra("shopId", mAndroid);
                        startActivity(intent);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


    }
}
