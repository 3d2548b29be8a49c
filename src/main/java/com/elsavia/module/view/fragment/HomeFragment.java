/*
 * Builds the home ("discover") tab: a banner carousel, a grid of tool shortcuts, and sections for
 * daily goods, star lessons, news and beauty articles, plus a message badge, a prize entry and an
 * app-update check. initData fires a batch of presenter requests. Their results come back through
 * loadData, which dispatches on the runtime type of the entity and fills the matching list field
 * and adapter. Click listeners later read those same list fields by position. The swipe-refresh
 * spinner is stopped by whichever of loadData, loadNoData, onRequestError or onInternetError runs
 * first. Unread counts live in static PublicData fields shared with the rest of the app, and
 * setBadge sums them.
 */
package com.elsavia.module.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.longteng.utils.MyLog;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.MsgActivityEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity2;
import com.elsavia.module.bean.VersionEntity;
import com.elsavia.module.bean.requestbean.ReqHomeEverydayEntity;
import com.elsavia.module.bean.responsebean.BannerEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean2;
import com.elsavia.module.bean.responsebean.HomeLessionEntity;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.module.bean.responsebean.HomeStarLessionBean;
import com.elsavia.module.bean.responsebean.HomeToolsBean;
import com.elsavia.module.bean.responsebean.PrizeAdImgEntity;
import com.elsavia.module.bean.responsebean.UserInfoEntity;
import com.elsavia.module.discover.GlobalSearchActivity;
import com.elsavia.module.discover.HomeBeautyAdapter;
import com.elsavia.module.discover.HomeContract;
import com.elsavia.module.discover.HomeEverydayAdapter2;
import com.elsavia.module.discover.HomeNewsAdapter;
import com.elsavia.module.discover.HomeStarLessionAdapter;
import com.elsavia.module.discover.HomeToolAdapter;
import com.elsavia.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.messages.MessagesActivity2;
import com.elsavia.module.model.home.HomeModel;
import com.elsavia.module.oncecard.OnceCardActivity;
import com.elsavia.module.presenter.home.HomePresenter;
import com.elsavia.module.view.activity.home.CouponIndexActivity;
import com.elsavia.module.view.activity.home.FindInformationActivity;
import com.elsavia.module.view.activity.home.FindInstrumentActivity;
import com.elsavia.module.view.activity.home.FindKnowledgeActivity;
import com.elsavia.module.view.activity.home.FindPrefectureActivity;
import com.elsavia.module.view.activity.home.FindStoreFilterActivity2;
import com.elsavia.module.view.activity.home.FindTalenterActivity;
import com.elsavia.module.view.activity.home.HomeMoreActivity;
import com.elsavia.module.view.activity.home.HomeOrgActivity;
import com.elsavia.module.view.activity.home.InformationWebviewActivity;
import com.elsavia.module.view.activity.home.PrefectureActivity;
import com.elsavia.module.view.activity.home.WebActivity;
import com.elsavia.module.view.activity.home.WebActivity3;
import com.elsavia.module.topten.ToptenIndexActivity;
import com.elsavia.module.mall.MallIndexActivity;
import com.elsavia.module.manystore.ManyStoreActivity;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.shared.callback.FileCallBack;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.service.DownLoadService;
import com.elsavia.shared.util.AppUtils;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.VersionHandler;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.VpSwipeRefreshLayout;
import com.elsavia.shared.widget.dialog.CustomDialog;
import com.elsavia.shared.widget.dialog.HomeDialog;
import com.elsavia.shared.widget.guidview.CenterRightStyle;
import com.elsavia.shared.widget.guidview.GuideView;
import com.elsavia.shared.widget.guidview.GuideViewHelper;
import com.elsavia.shared.widget.guidview.LightType;
import com.elsavia.shared.widget.guidview.RightTopStyle;
import com.elsavia.shared.widget.imageviewall.RatioImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.vondear.rxtool.RxSPTool;
import com.youth.banner.Banner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Describe :发现页面
 */
public class HomeFragment extends BaseFrameFragment<HomePresenter,HomeModel> implements HomeContract.View {
    /**
     * Used as the log tag, for example in the userId line logged by loadData.
     */
    private static final String TAG = HomeFragment.class.getSimpleName();
    private StateView mStateView;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.rl_top10)
    RelativeLayout mRlTop10;

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rl_top11)
    RelativeLayout rl_top11;
    //探宝
    @BindView(R.id.iv_sweepstakes)
    ImageView iv_sweepstakes;
    /**
     * Set from the prize response in loadData and read when iv_sweepstakes is tapped; it stays
     * null until that response arrives.
     */
    private String prizeTitle;
    /**
     * The sweepstakes click does nothing while this is null or empty, so the prize entry is inert
     * until getPrizeAdImg has answered.
     */
    private String sweepstakesUrl;

    @BindView(R.id.rv_tools)
    RecyclerView mRvTools;
    @BindView(R.id.home_discoumt)
    RatioImageView mHomeDiscoumt;
    @BindView(R.id.home_preference)
    ImageView mHomePreference;
    @BindView(R.id.home_welfare)
    ImageView mHomeWelfare;
    @BindView(R.id.cl_everyday)
    ConstraintLayout mClEveryday;
    @BindView(R.id.tv_everyday_dscr)
    TextView mTvEverydayDscr;
    @BindView(R.id.tv_everyday_title)
    TextView tv_everyday_title;
    @BindView(R.id.tv_everyday_more_right)
    TextView mTvEverydayMoreRight;
    @BindView(R.id.iv_everyday_top)
    ImageView mIvEverydayTop;
    @BindView(R.id.rv_everyday)
    RecyclerView mRvEveryday;
    @BindView(R.id.tv_everyday_more_bottom)
    TextView mTvEverydayMoreBottom;
    @BindView(R.id.cl_star_lession)
    ConstraintLayout mClStarLession;
    @BindView(R.id.tv_star_lession_title)
    TextView tv_star_lession_title;
    @BindView(R.id.tv_star_lession_des)
    TextView tv_star_lession_des;
    @BindView(R.id.tv_star_lession_more_right)
    TextView mTvStartLessionMoreRight;
    @BindView(R.id.rv_star_lession)
    RecyclerView mRvStarLession;
    @BindView(R.id.tv_star_lession_bottom)
    TextView mTvStarLessionBottom;
    @BindView(R.id.cl_news)
    ConstraintLayout mClNews;
    @BindView(R.id.tv_news_title)
    TextView mTvNewsTitle;
    @BindView(R.id.tv_news_bottom)
    TextView mTvNewsBottom;
    @BindView(R.id.tv_news_des)
    TextView mTvNewsDes;
    @BindView(R.id.tv_news_more_right)
    TextView mTvNewsMoreRight;
    @BindView(R.id.rv_news)
    RecyclerView mRvNews;
    @BindView(R.id.cl_beauty)
    ConstraintLayout mClBeauty;
    @BindView(R.id.tv_beauty_bottom)
    TextView mTvBeautyBottom;
    @BindView(R.id.tv_beauty_title)
    TextView mTvBeautyTitle;
    @BindView(R.id.tv_beauty_des)
    TextView mTvBeautyDes;
    @BindView(R.id.tv_beauty_more_right)
    TextView mTvBeautyMoreRight;
    @BindView(R.id.rv_beauty)
    RecyclerView mRvBeauty;

    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;

    /**
     * ButterKnife.bind in onCreateView stores its Unbinder in unbinder1; nothing shown here
     * assigns this field.
     */
    Unbinder unbinder;
    private HomeToolAdapter mHomeToolAdapter;
    private HomeEverydayAdapter2 mHomeEverydayAdapter;
    private HomeStarLessionAdapter mHomeStarLessionAdapter;
    private HomeBeautyAdapter mHomeBeautyAdapter;
    private HomeNewsAdapter mHomeNewsAdapter;
    /**
     * Tool entries are matched by their display name in the tools click listener, so a name added
     * here must match one of its string comparisons exactly or the tap does nothing.
     */
    private ArrayList<HomeToolsBean> mHomeTools = new ArrayList<>();
    /**
     * This field is reassigned to the list from each everyday response, so the click handlers
     * always index the list the adapter was last given.
     */
    private ArrayList<HomeEverydayBean2.DataBean.DataArrayBean> mHomeEverydayBeans = new ArrayList<>();
    private ArrayList<HomeNewsBean.DataBean.NurseblogsBean> mHomeNewsBeans = new ArrayList<>();
    private ArrayList<HomeNewsBean.DataBean.NurseblogsBean> mHomeBeautyBeans = new ArrayList<>();
    private ArrayList<HomeLessionEntity.DataBean.CourseBean> mHomeCourseBeans = new ArrayList<>();

    private Context mContext;
    /**
     * mBannerPicUrls and mBannerLinks are parallel: index i of both comes from banner entry i,
     * which lets a click position be mapped back to its link.
     */
    private ArrayList<String> mBannerPicUrls = new ArrayList<>();
    private ArrayList<String> mBannerLinks = new ArrayList<>();


    @BindView(R.id.sr_home)
    VpSwipeRefreshLayout sr_home;
    /**
     * Badge drawn over mIvMessage. It is created in initView, so setBadge must not run before
     * initView.
     */
    private Badge mBadge;
    /**
     * The inflated root is kept across view re-creation so the same layout, and the state already
     * in its views, is reused instead of inflated again.
     */
    private View mRootView;
    /**
     * Type ids taken from the first article of each section; the "more" buttons pass them on to
     * FindInformationActivity and they stay null until the news response has been handled.
     */
    private String mHomeNewsType,mHomeBeautyType;
    Unbinder unbinder1;
    /**
     * Kept in a field so the dialog's own click callback can dismiss the instance it belongs to.
     */
    private HomeDialog mDialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call. Later calls reuse the cached root.
        if (mRootView == null) {
            mRootView = View.inflate(getContext(), R.layout.fragment_home, null);
        }
        // A reused root may still be attached to the container of an earlier view. A view can have
        // only one parent, so it is detached here before being returned to the fragment manager.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // The StateView and the context are taken before initView because later steps use
        // getActivity and mContext (the sweepstakes click starts its activity through mContext).
        mStateView = StateView.inject(getActivity());
        mContext = getActivity();
        // initView, initData and initListener all touch the @BindView fields, so they depend on
        // bindView(mRootView) having filled them. ButterKnife.bind then runs again on the same
        // root, and its Unbinder is kept in unbinder1.
        bindView(mRootView);
        initView();
        initData();
        initListener();
        unbinder1 = ButterKnife.bind(this,mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        // The badge must exist before any message response calls setBadge.
        mBadge = new QBadgeView(getContext()).bindTarget(mIvMessage);
        initAdapter();
        initRecyclerView();
        // The "logined" flag is written by showOnCreate. Once it is set, every later call returns
        // early and skips both the guide overlay and the width and height setup below.
        String logined = PublicData.getLogined();
        if ("logined".equals(logined)) {
            return;
        }
        // The guide is shown only on the first run, because showOnCreate sets the flag that the
        // check above tests.
        showOnCreate();
        // Each of the three promo images gets half the screen width. On a 1080 px wide screen that
        // is 1080 / 2 = 540 px each.
        ViewGroup.LayoutParams lp1 = mHomeDiscoumt.getLayoutParams();
        lp1.width = CommonUtils.getScreenWidth(getActivity()) / 2;
        mHomeDiscoumt.setLayoutParams(lp1);
        // getHeight reports the size from the last layout pass, so on a view that has not been
        // laid out yet it is 0. The two side images take this height minus one.
        int high = mHomeDiscoumt.getHeight();
        ViewGroup.LayoutParams lp2 = mHomePreference.getLayoutParams();
        lp2.width = CommonUtils.getScreenWidth(getActivity()) / 2;
        lp2.height = high-1;
        mHomePreference.setLayoutParams(lp2);
        ViewGroup.LayoutParams lp3 = mHomeWelfare.getLayoutParams();
        lp3.width = CommonUtils.getScreenWidth(getActivity()) / 2;
        lp3.height = high-1;
        mHomeWelfare.setLayoutParams(lp3);
    }

    //引导页显示
    private void showOnCreate() {
        // The guide decoration views are inflated against the window's decor view, with
        // attachToRoot false, so their layout params resolve against the full window while the
        // GuideViewHelper attaches them itself.
        View deco_view1 = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_decor1, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        View deco_view2 = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_decor2, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        // Highlights the message icon first and the scan icon second, each with a circular
        // spotlight, advancing on its own. The empty dismiss listener means nothing happens when
        // the guide closes.
        helper = new GuideViewHelper(getActivity())
                .addView(mIvMessage, new RightTopStyle(deco_view1, CommonUtils.dip2px(getContext(), 20)))
                .addView(mIvScan, new CenterRightStyle(deco_view2, CommonUtils.dip2px(getContext(), 10)))
                .type(LightType.Circle)
                .autoNext()
                .alpha(150).onDismiss(new GuideView.OnDismissListener() {
                    @Override
                    public void dismiss() {
                    }
                });
        helper.postShow();
        // Marks the guide as shown so initView skips it from now on.
        PublicData.setLogined("logined");
    }
    /**
     * Holds the guide helper created in showOnCreate; it stays null when the guide is skipped.
     */
    private GuideViewHelper helper;
    /**
     * Remembered so initRecyclerView can remove the old decoration before adding a new one.
     */
    private SpaceItemDecoration mSpaceItemDecoration;

    private void initRecyclerView() {
        // User type "2" gets six tools in six columns, which makes one row. Other users get fourteen
        // tools in five columns, which makes three rows.
        if ("2".equals(PublicData.getUserType())) {
            RecyclerViewHelper.initRecyclerViewG(getContext(), mRvTools, false, mHomeToolAdapter, 6);
        } else {
            RecyclerViewHelper.initRecyclerViewG(getContext(), mRvTools, false, mHomeToolAdapter, 5);
        }
        RecyclerViewHelper.initRecyclerViewG(getContext(), mRvEveryday, false, mHomeEverydayAdapter, 2);
        RecyclerViewHelper.initRecyclerViewV(getContext(), mRvStarLession, false, mHomeStarLessionAdapter);
        RecyclerViewHelper.initRecyclerViewV(getContext(), mRvNews, false, mHomeNewsAdapter);
        RecyclerViewHelper.initRecyclerViewG(getContext(), mRvBeauty, false, mHomeBeautyAdapter, 2);


        // onCreateView can run again with the cached root and the same RecyclerViews. Removing the
        // previous decoration first stops 10 dp spacings from stacking up on each re-creation.
        if (mSpaceItemDecoration != null) {
            mRvEveryday.removeItemDecoration(mSpaceItemDecoration);
            mRvBeauty.removeItemDecoration(mSpaceItemDecoration);
        }
        // One 10 dp decoration instance is shared by the everyday grid and the beauty grid.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(getContext(), 10));
        mSpaceItemDecoration = spaceItemDecoration;
        mRvEveryday.addItemDecoration(spaceItemDecoration);
        mRvBeauty.addItemDecoration(spaceItemDecoration);

    }

    /**
     * Called from initData on every view creation, unlike the sizing in initView, which is skipped
     * after the first run. It sets the half-screen widths and loads the animated image for the
     * discount tile.
     */
    private void initHomeView() {
        ViewGroup.LayoutParams lp1 = mHomeDiscoumt.getLayoutParams();
        lp1.width = CommonUtils.getScreenWidth(getActivity()) / 2;
        mHomeDiscoumt.setLayoutParams(lp1);
        // The discount tile shows a local GIF resource rather than a server image.
        GlideUtil.loadImageViewGIF(mHomeDiscoumt.getContext(), R.mipmap.home_frist, mHomeDiscoumt);
        mHomeDiscoumt.getHeight();
        ViewGroup.LayoutParams lp2 = mHomePreference.getLayoutParams();
        lp2.width = CommonUtils.getScreenWidth(getActivity()) / 2;
        mHomePreference.setLayoutParams(lp2);
        ViewGroup.LayoutParams lp3 = mHomeWelfare.getLayoutParams();
        lp3.width = CommonUtils.getScreenWidth(getActivity()) / 2;
        mHomeWelfare.setLayoutParams(lp3);
    }


    /**
     * List used for users whose type is not "2": fourteen entries, in the order the grid lays them
     * out.
     */
    private void initToolsData() {
        mHomeTools.clear();
        // The "机构" entry opens HomeOrgActivity in the click listener, with the first brand id when
        // one exists.
        mHomeTools.add(new HomeToolsBean("机构", R.mipmap.home_find_instrument));
        mHomeTools.add(new HomeToolsBean("找耗材", R.mipmap.home_find_consumables));
        mHomeTools.add(new HomeToolsBean("找产品", R.mipmap.home_find_product));
        mHomeTools.add(new HomeToolsBean("找品牌", R.mipmap.home_find_brand));
        mHomeTools.add(new HomeToolsBean("找店铺", R.mipmap.home_find_store));
        mHomeTools.add(new HomeToolsBean("找资讯", R.mipmap.home_find_news));
        mHomeTools.add(new HomeToolsBean("找知识", R.mipmap.home_find_knowledge));
        mHomeTools.add(new HomeToolsBean("找人才", R.mipmap.home_find_talent));
        mHomeTools.add(new HomeToolsBean("献爱心", R.mipmap.home_page_love));
        mHomeTools.add(new HomeToolsBean("去分享", R.mipmap.home_page_share));
        mHomeTools.add(new HomeToolsBean("优惠券", R.mipmap.top_up_coupons_pay));
        mHomeTools.add(new HomeToolsBean("找卡项", R.mipmap.brand_card));
        mHomeTools.add(new HomeToolsBean("品牌馆", R.mipmap.mall_shopping_cart));
        mHomeTools.add(new HomeToolsBean("店多多", R.mipmap.shops_preview_location));
    }
    /**
     * List used for user type "2": six entries. "找机会" and "找圈子" start no activity when tapped,
     * because no listener branch does anything for them.
     */
    private void initToolsUseData() {
        mHomeTools.clear();
        mHomeTools.add(new HomeToolsBean("找耗材", R.mipmap.home_find_consumables));
        mHomeTools.add(new HomeToolsBean("找资讯", R.mipmap.home_find_news));
        mHomeTools.add(new HomeToolsBean("找知识", R.mipmap.home_page_knowledge));
        mHomeTools.add(new HomeToolsBean("找老师", R.mipmap.home_page_teacher));
        mHomeTools.add(new HomeToolsBean("找机会", R.mipmap.home_page_opportunity));
        mHomeTools.add(new HomeToolsBean("找圈子", R.mipmap.home_page_circle));
    }

    /**
     * Every adapter wraps a list field that exists at this point. loadData later swaps in new
     * lists through setNewData, so the adapters and the fields stay on the same objects.
     */
    private void initAdapter() {
        mHomeToolAdapter = new HomeToolAdapter(R.layout.item_home_tools, mHomeTools);
        // The trailing boolean is true for the everyday and lesson adapters and false for the news
        // and beauty adapters. Its meaning lies inside those adapter classes.
        mHomeEverydayAdapter = new HomeEverydayAdapter2(R.layout.item_home_everyday2, mHomeEverydayBeans, true);
        mHomeStarLessionAdapter = new HomeStarLessionAdapter(R.layout.item_home_star_lession, mHomeCourseBeans, true);
        mHomeNewsAdapter = new HomeNewsAdapter(R.layout.item_home_star_lession, mHomeNewsBeans, false);
        mHomeBeautyAdapter = new HomeBeautyAdapter(R.layout.item_home_beauty1, mHomeBeautyBeans, false);
    }

    @Override
    public void initData() {
        super.initData();
        // The same user-type test as initRecyclerView, so the tool list and the column count
        // agree: six tools in six columns, or fourteen in five.
        if("2".equals(PublicData.getUserType())) {
            initToolsUseData();
        } else {
            initToolsData();
            mRlSearch.setVisibility(View.VISIBLE);
        }
        // initHomeView must run after the views are bound, because it reads their layout params.
        initHomeView();
        mHomeToolAdapter.setNewData(mHomeTools);

        // Each request below is answered asynchronously through loadData, loadData(entity, type)
        // or loadNoData. The order they are fired in does not fix the order their answers arrive
        // in.
        mPresenter.getUserInfo();
        mPresenter.getBanner(getContext());
        mPresenter.getNews(getContext());
        // The everyday goods request carries the user's brand ids from PublicData. Here it is sent
        // for every user type, while the pull-to-refresh handler resends it only for type "1".
        ReqHomeEverydayEntity entity = new ReqHomeEverydayEntity();
        entity.setBrandList(PublicData.getBrandsIds());
        mPresenter.postEverydayGoods(getContext(), entity);
        mPresenter.getLession(getContext());
        mPresenter.getmes2(getContext());
        mPresenter.getmeslist(getContext());
        mPresenter.getmeslist1(getContext());
        //获取抽奖信息
        mPresenter.getPrizeAdImg(getContext());
        // Sets the status bar style and starts the version check, whose answer arrives as a
        // VersionEntity in loadData.
        checkV();
        // Any exception from the ad image download is swallowed, so a failure there cannot stop
        // initData from finishing.
        try {
            //下屏广告
            loadADimg();
        } catch (Exception e) {

        }
    }
    @Override
    public void initListener() {
        super.initListener();
        // With nested scrolling off, drag and fling gestures on these lists go to the enclosing
        // scrolling layout, so the page scrolls as one piece.
        mRvTools.setNestedScrollingEnabled(false);
        mRvBeauty.setNestedScrollingEnabled(false);
        mRvEveryday.setNestedScrollingEnabled(false);
        mRvNews.setNestedScrollingEnabled(false);
        mRvStarLession.setNestedScrollingEnabled(false);

        // Routing is by the tool name at the tapped position, not by the position itself, so the
        // same code works for both the fourteen-entry and the six-entry lists.
        mHomeToolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch reads mHomeTools.get(position) again. The list is only rebuilt in
                // initData, so during a click the position and the entry stay matched.
                if ("找店铺".equals(mHomeTools.get(position).getToolName())) {
                    FindStoreFilterActivity2.start(0, "", getActivity());
                } else if ("优惠券".equals(mHomeTools.get(position).getToolName())) {
                    startActivity(new Intent(getActivity(), CouponIndexActivity.class));
                } else if ("找卡项".equals(mHomeTools.get(position).getToolName())) {
                    startActivity(new Intent(getActivity(), OnceCardActivity.class));
                } else if ("品牌馆".equals(mHomeTools.get(position).getToolName())) {
                    startActivity(new Intent(getActivity(), MallIndexActivity.class));
                } else if ("店多多".equals(mHomeTools.get(position).getToolName())) {
                    ManyStoreActivity.start(0, "", "", getActivity());
                } else if ("找人才".equals(mHomeTools.get(position).getToolName())) {
                    startActivity(new Intent(getActivity(), FindTalenterActivity.class));
                } else if ("找老师".equals(mHomeTools.get(position).getToolName())) {
                    startActivity(new Intent(getActivity(), FindTalenterActivity.class));
                } else if ("找知识".equals(mHomeTools.get(position).getToolName())) {
                    startActivity(new Intent(getActivity(), FindKnowledgeActivity.class));
                } else if ("机构".equals(mHomeTools.get(position).getToolName())) {
                    Intent intent = new Intent(getActivity(), HomeOrgActivity.class);
                    // The brand id extra is added only when at least one brand id is stored. With
                    // none, HomeOrgActivity starts without it.
                    if(PublicData.getBrandsIds().size()>0)
                    intent.putExtra("brandsId",PublicData.getBrandsIds().get(0));
                    startActivity(intent);
                } else if ("找仪器".equals(mHomeTools.get(position).getToolName())) {
                    // The three "find" tools share FindInstrumentActivity and differ only in the
                    // typeId extra: "1001", "1002" or "1003".
                    Intent intent = new Intent(getContext(), FindInstrumentActivity.class);
                    intent.putExtra("typeId", "1001");
                    startActivity(intent);
                } else if ("找耗材".equals(mHomeTools.get(position).getToolName())) {
                    Intent intent = new Intent(getContext(), FindInstrumentActivity.class);
                    intent.putExtra("typeId", "1002");
                    startActivity(intent);
                } else if ("找产品".equals(mHomeTools.get(position).getToolName())) {
                    Intent intent = new Intent(getContext(), FindInstrumentActivity.class);
                    intent.putExtra("typeId", "1003");
                    startActivity(intent);
                } else if ("找品牌".equals(mHomeTools.get(position).getToolName())) {
                    // The brand tool opens FindPrefectureActivity with the same typeId string as
                    // the product tool.
                    Intent intent = new Intent(getContext(), FindPrefectureActivity.class);
                    intent.putExtra("typeId", "1003");
                    startActivity(intent);
                } else if ("找资讯".equals(mHomeTools.get(position).getToolName())) {
                    // News opens the list screen without a tab title or type. The "more" buttons
                    // in onViewClicked pass both.
                    Intent intent = new Intent(getActivity(), FindInformationActivity.class);
                    startActivity(intent);
                } else if ("去机会".equals(mHomeTools.get(position).getToolName())) {
                } else if ("找圈子".equals(mHomeTools.get(position).getToolName())) {
                } else if ("献爱心".equals(mHomeTools.get(position).getToolName())) {
                } else if ("去分享".equals(mHomeTools.get(position).getToolName())) {

                }
            }
        });
        // Only a click on the child view root2 of a news row opens the article. Title and blog id
        // go through CommonUtils.setEmptyStr before being handed to InformationWebviewActivity.
        mHomeNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.root2)
                InformationWebviewActivity.start(getActivity(),
                        CommonUtils.setEmptyStr(mHomeNewsBeans.get(position).getCourseTitle()),
                        "", null, CommonUtils.setEmptyStr(mHomeNewsBeans.get(position).getBlogId()));
            }
        });
        // The beauty rows react to a child with id root, not root2, because they use a different
        // item layout from the news rows.
        mHomeBeautyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.root)
                InformationWebviewActivity.start(getActivity(),
                        CommonUtils.setEmptyStr(mHomeBeautyBeans.get(position).getCourseTitle()),
                        "", null, CommonUtils.setEmptyStr(mHomeBeautyBeans.get(position).getBlogId()));
            }
        });
        // The tapped position is shifted by one before reading mHomeEverydayBeans, so the list
        // must hold at least position + 2 entries. Entry 0 is the one opened by the top image
        // iv_everyday_top.
        mHomeEverydayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("shopId", mHomeEverydayBeans.get(position+1).getHomeshopId());
                intent.setClass(getActivity(), GoodsShowActivity2.class);
                startActivity(intent);
            }
        });
        // Hands the course's id, description, cover icon and title to the knowledge detail screen,
        // all read from the lesson list field at the tapped position.
        mHomeStarLessionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeLessionEntity.DataBean.CourseBean courseBean = mHomeCourseBeans.get(position);
                Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                intent.putExtra("courseId", courseBean.getCourseId());
                intent.putExtra("courseDescription", courseBean.getCourseDescription());
                intent.putExtra("path", courseBean.getCoverIcon());
                intent.putExtra("title", courseBean.getCourseTitle());
                startActivity(intent);
            }
        });
        //下拉刷新
        sr_home.setProgressBackgroundColorSchemeResource(android.R.color.white);
//颜色圆圈
        sr_home.setColorSchemeResources(R.color.red, R.color.blue
                , R.color.yellow);
        // A refresh re-requests the banner, news, lessons and two message sources. It does not
        // fetch user info, getmeslist1, the prize image or the version again.
        sr_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getBanner(getContext());
                mPresenter.getNews(getContext());
                // Unlike initData, everyday goods are refreshed only for user type "1". For other
                // types the section keeps its earlier data.
                if("1".equals(PublicData.getUserType())) {
                    ReqHomeEverydayEntity entity = new ReqHomeEverydayEntity();
                    entity.setBrandList(PublicData.getBrandsIds());
                    mPresenter.postEverydayGoods(getContext(), entity);
                }
                // The spinner is not stopped here; it stops when the first response or error
                // reaches loadData, loadNoData or one of the error callbacks.
                mPresenter.getLession(getContext());
                mPresenter.getmes2(getContext());
                mPresenter.getmeslist(getContext());
            }
        });
    }

    @Override
    public void onRequestStart(String requestType) {
    }

    @Override
    public void onRequestEnd() {
    }

    @OnClick({R.id.rl_search, R.id.iv_message, R.id.iv_scan,R.id.home_discoumt, R.id.home_preference, R.id.home_welfare, R.id.iv_everyday_top, R.id.tv_everyday_more_right, R.id.tv_everyday_more_bottom, R.id.tv_star_lession_more_right, R.id.tv_star_lession_bottom, R.id.iv_sweepstakes, R.id.tv_news_more_right, R.id.tv_news_bottom, R.id.tv_beauty_bottom, R.id.tv_beauty_more_right, R.id.rl_top10})
    public void onViewClicked(View view) {
        // Cases are matched by view id, so every id listed in the @OnClick annotation needs a case
        // here or falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.rl_search:
                //打开全局搜索页面
                Intent goGlobalSearchActivity = new Intent(getContext(), GlobalSearchActivity.class);
                startActivity(goGlobalSearchActivity);
                break;
            case R.id.iv_scan:
                //打开扫描界面
                Intent goCaptureActivity = new Intent(getContext(), CaptureActivity.class);
                startActivity(goCaptureActivity);
                break;
            case R.id.iv_message:
                //跳转到消息界面
                Intent goMessageActivity = new Intent(getContext(), MessagesActivity2.class);
                // Started through the host activity, so the result for request code 333 is
                // delivered to the activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(goMessageActivity, 333);

                break;
            case R.id.home_discoumt:
                Intent findSaleIntent = new Intent(getContext(), PrefectureActivity.class);
                findSaleIntent.putExtra("typeId","1005");    //String  typeId        特卖区
                findSaleIntent.putExtra("labelId","ZK666661");
                startActivity(findSaleIntent);
                break;
            case R.id.home_preference:
                Intent oddsIntent = new Intent(getContext(), PrefectureActivity.class);
                oddsIntent.putExtra("typeId","1006");    //String  typeId        返利区
                oddsIntent.putExtra("labelId","ZK666662");
                startActivity(oddsIntent);
                break;
            case R.id.home_welfare:
                Intent welfareIntent = new Intent(getContext(), PrefectureActivity.class);
                welfareIntent.putExtra("typeId","1007");    //String  typeId        福利区
                welfareIntent.putExtra("labelId","ZK666663");
                startActivity(welfareIntent);
                break;
            case R.id.iv_everyday_top:
                // Opens the first everyday item. Before the everyday response arrives, or when it
                // was empty, the tap does nothing.
                if (mHomeEverydayBeans != null && mHomeEverydayBeans.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("shopId", mHomeEverydayBeans.get(0).getHomeshopId());
                    intent.setClass(getActivity(), GoodsShowActivity2.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_everyday_more_right:
            // Both "more" views open HomeMoreActivity with title1, which is still "" until an
            // everyday response with data has been handled.
            case R.id.tv_everyday_more_bottom: {
                Intent intent = new Intent(getActivity(), HomeMoreActivity.class);
                intent.putExtra("title", title1);
                intent.putExtra("moreType", MORE_TYPE_FIRST);
                startActivity(intent);
            }
            break;
            case R.id.tv_news_more_right:
            case R.id.tv_news_bottom: {
                // The news and beauty "more" buttons both open FindInformationActivity. They
                // differ only in the tab title and type id that loadData captured for each
                // section.
                Intent intent = new Intent(getActivity(), FindInformationActivity.class);
                intent.putExtra("tabTitle", title3);
                intent.putExtra("Type", mHomeNewsType);
                startActivity(intent);
            }
            break;
            case R.id.tv_beauty_bottom:
            case R.id.tv_beauty_more_right: {
                Intent intent = new Intent(getActivity(), FindInformationActivity.class);
                intent.putExtra("tabTitle", title4);
                intent.putExtra("Type", mHomeBeautyType);
                startActivity(intent);
            }
            break;
            case R.id.tv_star_lession_more_right:
            case R.id.tv_star_lession_bottom:
                startActivity(new Intent(getActivity(), FindKnowledgeActivity.class));
                break;
            case R.id.rl_top10:
                startActivity(new Intent(getActivity(), ToptenIndexActivity.class));
                break;
            case R.id.iv_sweepstakes:
                // Starts through mContext, the activity saved in onCreateView, with the URL and
                // title taken from the last prize response.
                if (!CommonUtils.isEmpty(sweepstakesUrl)){
                    Log.i("sweepstakesUrl",sweepstakesUrl);
                    Intent intent = new Intent(mContext, WebActivity3.class);
                    intent.putExtra("linkPath", sweepstakesUrl);
                    intent.putExtra("title", prizeTitle);
                    mContext.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    public void refresh() {
    }

    /**
     * HomeMoreActivity receives one of these as its "moreType" extra; the everyday "more" buttons
     * send MORE_TYPE_FIRST.
     */
    public static final int MORE_TYPE_FIRST = 0;
    public static final int MORE_TYPE_SECOND = 1;
    public static final int MORE_TYPE_THIRD = 2;
    public static final int MORE_TYPE_FOURTH = 3;
    /**
     * Section titles captured by loadData: title1 from the everyday label, title3 from the news
     * type name, title4 from the beauty type name. They are empty until the matching response
     * arrives.
     */
    private String title1 = "", title2 = "", title3 = "", title4 = "";

    @Override
    public void loadData(Object entity) {
        // Any successful response ends a pull-to-refresh, even when other requests from the same
        // refresh are still pending.
        if (sr_home != null&& sr_home.isRefreshing()){
            sr_home.setRefreshing(false);
        }
        // One callback serves every request. The branches below are chosen by the runtime class of
        // the entity, and an entity of any other class is ignored.
        if (entity instanceof PrizeAdImgEntity) {
            PrizeAdImgEntity.DataEntity mDataEntity = ((PrizeAdImgEntity) entity).getData();
            String Adimg = mDataEntity.getAdimg();
            GlideUtil.loadImageViewLoding(getContext(), Adimg, iv_sweepstakes, R.mipmap.sweepstakes, R.mipmap.sweepstakes);
            prizeTitle = mDataEntity.getTitle();
            sweepstakesUrl = mDataEntity.getUrl();
        }
        else if (entity instanceof MsgActivityEntity) {
            // The activity-message count is rebuilt from zero on each response rather than added
            // to, so a repeated response cannot inflate it.
            PublicData.MsgCount = 0;
            List<MsgActivityEntity.DataBean> mList = ((MsgActivityEntity) entity).getData();
            for (MsgActivityEntity.DataBean mEntity : mList) {

                // An entry counts as unread when the value PublicData stores under its frontId
                // does not equal the frontId itself. For example, with three entries of which one
                // is stored, MsgCount ends at 2.
                if (!mEntity.getFrontId().equals(PublicData.getKey2(mEntity.getFrontId()))) {
                    PublicData.MsgCount++;
                }
            }
            // The broadcast tells other components to refresh their badges; setBadge then updates
            // this fragment's own icon and the launcher count.
            Intent intent = new Intent("android.setBadgeData");
            getActivity().sendBroadcast(intent);
            setBadge();
        }
                else if (entity instanceof MsgNoticeCashRentEntity2) {
                    // The notice response supplies its unread total directly, and it replaces
                    // messageCount instead of being added to it.
                    int Nread = ((MsgNoticeCashRentEntity2) entity).getData().getNread();
                    PublicData.messageCount = Nread;
                    Intent intent = new Intent("android.setBadgeData");
                    getActivity().sendBroadcast(intent);
                    setBadge();
                }
                else if (entity instanceof BannerEntity) {
            // Both lists are cleared first so they are rebuilt index by index from the new banner
            // data, keeping picture i and link i from the same entry.
            mBannerPicUrls.clear();
            mBannerLinks.clear();
            // The raw list is kept in bannerBeans, while the banner itself only receives the image
            // URLs.
            bannerBeans = (ArrayList) ((BannerEntity) entity).getData();
            for (int i = 0; i < bannerBeans.size(); i++) {
                mBannerPicUrls.add(i, bannerBeans.get(i).getImgPath());
                mBannerLinks.add(i, bannerBeans.get(i).getLinkPath());
            }
            setBanner(mBannerPicUrls);
        } else if (entity instanceof HomeNewsBean) {
            mHomeNewsBeans.clear();

            // Entry 0 drives the news section and entry 1, when present, the beauty section. A
            // null or missing entry hides its section.
            HomeNewsBean.DataBean dataBean1 = ((HomeNewsBean) entity).getData().get(0);
            if (dataBean1 == null) {
                mClNews.setVisibility(View.GONE);
            } else {
                mClNews.setVisibility(View.VISIBLE);
                HomeNewsBean.DataBean.MessageTypeBean messageType = dataBean1.getMessageType();
                title3 = CommonUtils.setEmptyStr(messageType.getTypeName());
                mTvNewsTitle.setText(CommonUtils.setEmptyStr(messageType.getTypeName()));
                mTvNewsDes.setText(CommonUtils.setEmptyStr(messageType.getTypeDesc()));
                mTvNewsBottom.setText("更多"+CommonUtils.setEmptyStr(messageType.getTypeName()));
                // The field is pointed at the response's own list, so the news click listener,
                // which reads mHomeNewsBeans, indexes exactly what the adapter shows.
                mHomeNewsBeans = (ArrayList<HomeNewsBean.DataBean.NurseblogsBean>) dataBean1.getNurseblogs();
                mHomeNewsAdapter.setNewData(mHomeNewsBeans);
                // The type id of the first article becomes the "more" target. The bottom "more"
                // label is hidden in both branches; only the right-hand link is toggled.
                if (mHomeNewsBeans.size() > 0) {
                    mHomeNewsType = mHomeNewsBeans.get(0).getTypeId();
                    mTvNewsMoreRight.setVisibility(View.VISIBLE);
                    mTvNewsBottom.setVisibility(View.GONE);
                } else {
                    mTvNewsMoreRight.setVisibility(View.GONE);
                    mTvNewsBottom.setVisibility(View.GONE);
                }
            }
            // This clears the list object held before the news branch ran. Its contents are then
            // replaced by the second entry's articles, or the section is hidden.
            mHomeBeautyBeans.clear();
            // The size check keeps a one-entry response from reading index 1. With a single entry,
            // dataBean2 is null and the beauty section is hidden.
            HomeNewsBean.DataBean dataBean2 = ((HomeNewsBean) entity).getData().size() > 1 ? ((HomeNewsBean) entity).getData().get(1) : null;
            if (dataBean2 == null) {
                mClBeauty.setVisibility(View.GONE);
            } else {
                mClBeauty.setVisibility(View.VISIBLE);
                HomeNewsBean.DataBean.MessageTypeBean messageType = dataBean2.getMessageType();
                title4 = CommonUtils.setEmptyStr(messageType.getTypeName());
                mTvBeautyTitle.setText(CommonUtils.setEmptyStr(messageType.getTypeName()));
                mTvBeautyDes.setText(CommonUtils.setEmptyStr(messageType.getTypeDesc()));
                mTvBeautyBottom.setText("更多"+CommonUtils.setEmptyStr(messageType.getTypeName()));
                mHomeBeautyBeans = (ArrayList<HomeNewsBean.DataBean.NurseblogsBean>) dataBean2.getNurseblogs();
                mHomeBeautyAdapter.setNewData(mHomeBeautyBeans);
                if (mHomeBeautyBeans.size() > 0) {
                    mHomeBeautyType = mHomeBeautyBeans.get(0).getTypeId();
                    mTvBeautyMoreRight.setVisibility(View.VISIBLE);
                    mTvBeautyBottom.setVisibility(View.GONE);
                } else {
                    mTvBeautyMoreRight.setVisibility(View.GONE);
                    mTvBeautyBottom.setVisibility(View.GONE);
                }
            }
        } else if (entity instanceof HomeStarLessionBean) {
            // This entity only makes the lesson section visible; the lessons themselves arrive as
            // HomeLessionEntity.
            mClStarLession.setVisibility(View.VISIBLE);
        } else if (entity instanceof HomeEverydayBean2) {
            // The old list is cleared even when the response turns out empty. In that case the
            // adapter is not given new data, the section keeps its previous visibility, and it
            // shows the old list object, now empty.
            mHomeEverydayBeans.clear();
            List<HomeEverydayBean2.DataBean> data = ((HomeEverydayBean2) entity).getData();
            // Only the first DataBean is used: its subtype supplies the section title, the
            // description and title1, and its dataArray becomes the item list.
            if (data != null && data.size() > 0) {
                String labelName = data.get(0).getSubtype().getLabelName();
                tv_everyday_title.setText(labelName);
                mTvEverydayDscr.setText(CommonUtils.setEmptyStr(data.get(0).getSubtype().getLabelDesc()));
                title1 = CommonUtils.setEmptyStr(data.get(0).getSubtype().getLabelName());
                mTvEverydayMoreBottom.setText("更多"+CommonUtils.setEmptyStr(data.get(0).getSubtype().getLabelName()));
                mHomeEverydayBeans = (ArrayList<HomeEverydayBean2.DataBean.DataArrayBean>) data.get(0).getDataArray();
                // The section is shown only when the item list has at least one entry. Entry 0
                // also feeds the large top image.
                if (mHomeEverydayBeans != null && mHomeEverydayBeans.size() > 0) {
                    mClEveryday.setVisibility(View.VISIBLE);
                    try {
                        GlideUtil.loadImageViewLoding(mIvEverydayTop.getContext(), CommonUtils.setEmptyStr(mHomeEverydayBeans.get(0).getUrl()), mIvEverydayTop, R.drawable.default_image, R.drawable.default_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mHomeEverydayBeans.size() > 0) {
                        mTvEverydayMoreRight.setVisibility(View.VISIBLE);
                        mTvEverydayMoreBottom.setVisibility(View.GONE);
                    } else {
                        mTvEverydayMoreRight.setVisibility(View.GONE);
                        mTvEverydayMoreBottom.setVisibility(View.GONE);
                    }
                } else {
                    mClEveryday.setVisibility(View.GONE);
                }
                mHomeEverydayAdapter.setNewData(mHomeEverydayBeans);
            }
        } else if (entity instanceof VersionEntity) {
            // The outgoing message code: 100 when the installed version is not older than the
            // server's, 200 for an optional update, 300 when the update is forced. For 200 and 300
            // the data bean travels in msg.obj.
            Message msg = Message.obtain();
            VersionEntity versionEntity = (VersionEntity) entity;
            if (versionEntity.getData() != null) {
                String serVersion = versionEntity.getData().getServerversion();
                // Both the server version and the local version name are parsed as plain integers;
                // a non-numeric value throws NumberFormatException out of loadData. serV is kept
                // for goDownload, which compares it with a downloaded APK.
                serV = Integer.parseInt(serVersion);
                int localVersionCode = Integer.parseInt(AppUtils.getAppVersionName(getActivity()));
                // For example, with local 11 and server 12, a lastforce of "1" gives code 300 and
                // any other value gives 200. With local 12 and server 12 the code is 100.
                if (localVersionCode >= serV) {
                    msg.what = 100;
                    versionHandler.sendMessage(msg);
                } else if (localVersionCode < serV) {
                    if (!"1".equals(versionEntity.getData().getLastforce())) {
                        msg.what = 200;

                    } else {
                        msg.what = 300;

                    }
                    msg.obj = versionEntity.getData();
                    versionHandler.sendMessage(msg);
                }
            } else {
                // A response without data is treated like being up to date.
                msg.what = 100;
                versionHandler.sendMessage(msg);
            }
        } else if (entity instanceof HomeLessionEntity) {
            // The lesson field is replaced by the response's list, so the lesson click listener
            // reads the same objects the adapter shows.
            mHomeCourseBeans = ((HomeLessionEntity) entity).getData().getCourse();
            mHomeStarLessionAdapter.setNewData(mHomeCourseBeans);
            if (mHomeCourseBeans.size() > 0) {
                mTvStartLessionMoreRight.setVisibility(View.VISIBLE);
                mTvStarLessionBottom.setVisibility(View.GONE);
            } else {
                mTvStartLessionMoreRight.setVisibility(View.GONE);
                mTvStarLessionBottom.setVisibility(View.GONE);
            }
        }else if (entity instanceof UserInfoEntity) {
            UserInfoEntity userInfoEntity = (UserInfoEntity) entity;
            // Only the first user record is used, and it is copied field by field into PublicData
            // for other screens to read.
            UserInfoEntity.DataBean dataBean = userInfoEntity.getData().get(0);
            PublicData.setuserBean(dataBean);
            PublicData.setCompanyId(dataBean.getCompanyId());
            PublicData.setAuthorizationTeamid(dataBean.getAuthorizationTeamid());
            PublicData.setCompanyName(dataBean.getCompanyName());
            PublicData.setUserPath(dataBean.getIocImg());
            PublicData.setInvitCode(dataBean.getInvitationCode());
            PublicData.setCommercialCode(dataBean.getCommercialCode());
            PublicData.setCommercialName(dataBean.getCommercialName());
            PublicData.setUserId( dataBean.getUserId());
            PublicData.setGrade( dataBean.getGrade()+"");
            PublicData.setUnionid(dataBean.getUnionid());
            PublicData.setCommRoleId( dataBean.getCommRoleId());
            PublicData.setBangCoin(dataBean.getBangCoin());
            PublicData.setMyCnt(dataBean.getMyCnt());
            PublicData.setsuplusMoney(dataBean.getSurplus_money()+"");
            PublicData.setUserName(dataBean.getUserName());
            PublicData.phone = dataBean.getPhone();
            MyApplication.imgpath = dataBean.getIocImg();
            LogUtil.d(TAG, "userId=" + PublicData.getUserId());
            // The push alias is the user id, with sequence number 0. The tags use sequence 1, so
            // their asynchronous results can be told apart. The tag set is the same two fixed
            // values for every user.
            JPushInterface.setAlias(getContext(), 0, PublicData.getUserId());
            Set<String> tags = new TreeSet<>();
            tags.add("商家");
            tags.add("代理商");
            JPushInterface.setTags(getContext(),  1, tags);
        }
    }

    @Override
    public void loadData(Object entity, int type) {
        // The type argument is ignored. Only a non-empty activity message list triggers the popup,
        // and it shows the first entry.
        if (entity instanceof MsgActivityEntity) {
            MsgActivityEntity mEntity = (MsgActivityEntity) entity;
            List<MsgActivityEntity.DataBean> mList = mEntity.getData();
            if (mList != null && mList.size() > 0) {
                showDialog(mList.get(0));
            }
        }
    }

    @Override
    public void loadNoData(Object entity) {
        // An empty result also ends the refresh spinner.
        if( sr_home != null&& sr_home.isRefreshing()){
            sr_home.setRefreshing(false);
        }
        // When no activity messages exist, their count is reset to zero so the badge no longer
        // counts messages from an earlier response.
        if(entity instanceof MsgActivityEntity) {
            PublicData.MsgCount = 0;
            Intent intent = new Intent("android.setBadgeData");
            getActivity().sendBroadcast(intent);
            setBadge();
        }
    }

    /**
     * Each call creates a new dialog. Any click inside it only dismisses it, whatever the flag
     * passed to the callback.
     */
    private void showDialog(MsgActivityEntity.DataBean mDataBean) {
        mDialog = new HomeDialog(getActivity(), mDataBean, new HomeDialog.DialogListenter() {
            @Override
            public void OnClick(View view, String Flag) {
                // Dismisses through the field, which holds the most recently created dialog.
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * 显示Banner
     *
     * @param images 图片地址
     */
    private void setBanner(ArrayList<String> images) {
        //设置banner样式
        mBanner.setBannerStyle(4);
        mBanner.setIndicatorGravity(6);

        //设置是否自动轮播（不设置则默认自动）
        mBanner.isAutoPlay(true); //自动轮播判断
        //设置轮播时间
        mBanner.setDelayTime(5000);
        // The fallback is mBannerPicUrls, the same list loadData passes in, so an empty response
        // leaves the banner with no images and auto-play switched off.
        if (images == null || images.size() == 0) {
            MyLog.w(TAG, "banner数据为空或者没有拿到，设置默认图");
            images = mBannerPicUrls;
            mBanner.isAutoPlay(false);
        }
        // Each slide's image is loaded by URL with default_image as both the placeholder and the
        // error image, cropped to fill the slide.
        mBanner.setImages(images, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object url) {
                System.out.println("加载中");
                LogUtil.i("imgPath", "imgPath:" + url);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                //加载网络图片
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), (String)url, view, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        //设置点击事件
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // Any failure while routing the click, such as a position outside mBannerLinks, a
                // link that is not JSON, or a missing "android" key, is caught and only printed,
                // so a bad banner does nothing.
                try {
                    // The click position is reduced by one before indexing, so the list index is
                    // position - 1. A click reporting position 1 opens link 0.
                    String mLinkPath = mBannerLinks.get(position - 1);

                    // Each link is a JSON object, and only its "android" field is used for
                    // routing.
                    JSONObject jsonObject = new JSONObject(mLinkPath);
                    String android = jsonObject.getString("android");

                    if (android != null &&android .contains("http://")||  android .contains("https://")) {

                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("linkPath",android);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        // Any other value is passed on as a goods shop id.
                        Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                        intent.putExtra("shopId", android);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @SuppressLint("HandlerLeak")
    private VersionHandler versionHandler =new VersionHandler(getActivity(),mStateView) {
        @Override
        public void noNeedUpdate() {

        }

        @Override
        public void needUpdateYes(VersionEntity.DataBean info) {

            // Shows a dialog titled "发现新版本" with the server's update notes and the version text
            // "V" plus the server version; the false argument is passed through to CustomDialog.
            customDialog = CustomDialog.getInstance(getContext(), R.style.CustomDialog, "发现新版本", info.getUpdateinfo(), false, "V" + info.getServerversion(), new CustomDialog.DialogListenter() {
                @Override
                public void OnClick(View view) {
                    ((MainActivity) getActivity()).setPress();
                    customDialog.dismiss();
                    // Every button calls MainActivity.setPress and dismisses the dialog, and only
                    // the Dlg_Yes button goes on to download. The cast needs this fragment to be
                    // hosted by MainActivity.
                    if (view.getId() == R.id.Dlg_Yes) {
                        goDownload(info);

                    }
                }
            });
            // The show call is skipped when the instance returned by getInstance is already
            // showing.
            if (!customDialog.isShowing())
                customDialog.show();
        }

        @Override
        public void lastforce(VersionEntity.DataBean info) {
            // A forced update skips the dialog and goes straight to downloading or installing.
            goDownload(info);

        }
    };
    /**
     * Kept so the dialog's click callback can dismiss the dialog it belongs to.
     */
    private CustomDialog customDialog;
    /**
     * Set from the server version in loadData. goDownload needs it to tell whether an APK already
     * on disk is the version on offer.
     */
    private int serV;

    /**
     * Installs an already downloaded APK when it matches, otherwise starts a fresh download. Every
     * failing check and every exception ends in goIntent, so the user always gets a download.
     */
    private void goDownload(VersionEntity.DataBean Info) {
        // The path is the external storage root plus DownLoadService.DOWNLOADPATH plus the app
        // name plus ".apk", the same path rebuilt in both install branches.
        String app_Name = AppUtils.getAppName(MyApplication.getInstance());
        String app_Path = Environment.getExternalStorageDirectory().getAbsolutePath() +
                DownLoadService.DOWNLOADPATH + app_Name + ".apk";

        // Without a file at that path there is nothing to check, so the download starts at once.
        if (new File(app_Path).exists()) {

            try {
                // Signatures are requested both for the archive and for the installed package so
                // that hasSameSignatures can compare them.
                PackageInfo packageInfo = getActivity().getPackageManager()
                        .getPackageArchiveInfo(app_Path, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
                // The archive's version name is parsed as an integer to compare with serV. A
                // corrupt archive returns null package info, and that exception also ends in
                // goIntent.
                int downCode = Integer.parseInt(packageInfo.versionName);
                PackageManager manager = getActivity().getPackageManager();
                PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
                String applicationId = info.packageName;
                // Installs only when all three match: the same package name, a version equal to
                // the server's, and identical signatures. For example, an archive at version 12
                // with serV 13 is downloaded again.
                if (packageInfo.packageName.equals(applicationId) && serV == downCode
                        && hasSameSignatures(packageInfo, info)) {
                    if (Build.VERSION.SDK_INT > 23) {
                        String appName = AppUtils.getAppName(MyApplication.getInstance());
                        String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                                DownLoadService.DOWNLOADPATH + appName + ".apk";


                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        File apkFile = new File(apkPath);

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The authority string must match a provider declared in the app manifest,
                        // or getUriForFile throws and the catch below starts a download instead.
                        Uri apkUri =
                                FileProvider.getUriForFile(getActivity().getApplicationContext(), "com.example.sampleuser.installapkdemo_ad22",
                                        apkFile);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

                        startActivity(intent);
                    } else {
                        String appName = AppUtils.getAppName(MyApplication.getInstance());
                        String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                                DownLoadService.DOWNLOADPATH + appName + ".apk";
                        // On API 23 and below, installation goes through AppUtils with the plain
                        // file path.
                        AppUtils.installApp(getActivity().getApplicationContext(), apkPath);

                    }
                } else {
                    // A mismatched file is not deleted here; the download service is started and
                    // the stale file stays where it is.
                    goIntent(Info);
                }
            } catch (Exception e) {
                // The download starts before the stack trace is printed, so any failure during the
                // check still leads to an update.
                goIntent(Info);
                e.printStackTrace();
            }

        } else {
            goIntent(Info);
        }



    }

    /**
     * Returns false when either side has no signature array or the archive's array is empty, so an
     * unsigned archive is never accepted.
     */
    private static boolean hasSameSignatures(PackageInfo archive, PackageInfo installed) {
        if (archive.signatures == null || installed.signatures == null
                || archive.signatures.length == 0) {
            return false;
        }
        // Arrays.equals needs the same length and equal Signature objects at each index in the
        // same order. Signers {A} against {A} match; {A, B} against {B, A} do not.
        return Arrays.equals(archive.signatures, installed.signatures);
    }

    /**
     * DownLoadService receives only the update URL under the "downloadurl" extra and is started
     * through the host activity.
     */
    private void goIntent(VersionEntity.DataBean Info) {
        Intent intent = new Intent(getActivity(), DownLoadService.class);
        intent.putExtra("downloadurl", Info.getUpdateurl());
        getActivity().startService(intent);
    }

    //  刷新消息
    public void refreshMessage() {
        // Re-requests the two message counts whose answers update the badge through loadData.
        // These are the same two calls that pull-to-refresh makes for messages.
        mPresenter.getmes2(getContext());
        mPresenter.getmeslist(getContext());

    }

    // 设置小红点
    private void setBadge() {
        // The badge shows the sum of the notice count and the activity count. For example, 2
        // unread notices and 3 unread activities give "5" on both the icon and the launcher.
        int count = PublicData.messageCount + PublicData.MsgCount;
        // A total of zero or less clears both the in-app badge and the launcher count.
        if (count > 0) {
            mBadge.setBadgeText(count + "");
            mBadge.setBadgeTextSize(24, false);
            ShortcutBadger.applyCount(getContext(),count);
        } else {
            // Passing null text removes the badge from the message icon.
            ShortcutBadger.removeCount(getContext());
            mBadge.setBadgeText(null);
        }
    }

    private void checkV() {
        // The status bar is set to dark text over a white background before the version request is
        // sent.
        CommonUtils.setStatusBarTextColor(getActivity(), true);
        CommonUtils.setStatusBarWithDrawable(getActivity(),R.drawable.shape_comm_head_bg_white);
        visit = true;
        LogUtil.i("setUserVisibleHint", "check: !hidden");
        // The answer arrives in loadData as a VersionEntity and is turned into a handler message
        // there.
        mPresenter.check(getContext());
    }

    private boolean visit = true;

    private void loadADimg() {
        LogUtil.i("savaFileToSD","111");
        // The image URL is read from shared preferences under "NRB_ADIMG" and fetched as raw bytes
        // instead of a decoded bitmap, so it can be written to a file as is.
        Glide.with(getActivity()).load(RxSPTool.getContent(getActivity(), "NRB_ADIMG")).asBitmap().toBytes().listener(new RequestListener<String, byte[]>() {
            @Override
            public boolean onException(Exception e, String model, Target<byte[]> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(byte[] resource, String model, Target<byte[]> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Returning false from both listener callbacks leaves Glide's normal handling in
                // place, so the bytes still reach the target below.
                return false;
            }
        }).into(new SimpleTarget<byte[]>() {
            @Override
            public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> glideAnimation) {
                try {
                    LogUtil.i("savaFileToSD","save");
                    // The bytes are saved as "adPhoto.jpg". Both callbacks are empty, so this
                    // fragment does not react to the result.
                    GlideUtil.savaFileToSD("adPhoto.jpg",bytes,new FileCallBack(){
                        @Override
                        public void FileUrl(String path) {

                        }

                        @Override
                        public void loadFailure() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The last banner response, replaced whenever a new BannerEntity arrives.
     */
    ArrayList<BannerEntity.DataBean> bannerBeans = new ArrayList<>();

    @Override
    public void onRequestError(String requestType){
        super.onRequestError(requestType);
        // A failed request also ends the refresh spinner, so the spinner cannot stay on when every
        // request has failed.
        if( sr_home != null&& sr_home.isRefreshing()){
            sr_home.setRefreshing(false);
        }
    }
    @Override
    public void onInternetError(){
        super.onInternetError();
        if( sr_home != null&& sr_home.isRefreshing()){
            sr_home.setRefreshing(false);
        }
    }
}
