/*
 * Shows one brand's page: a title taken from the launching intent, an ad banner, a grid of tool
 * shortcuts and a two-column product grid inside a NestedScrollView. initData starts three
 * presenter requests, and every answer comes back through loadData, which dispatches on the
 * entity's type. Banner entities go to setBanner, the brand list fills mSecondDataBean with the
 * entry whose brandsId matches, and product pages replace or extend mFindInstrumentThirdEntities.
 * Tool taps are routed by tool name to other screens, carrying brandsId and the company id from
 * mSecondDataBean, so they do nothing until that entry has arrived. Reaching the bottom of the
 * scroll view requests the next product page, and the action label switches the tool grid between
 * ten and eleven entries.
 */
package com.elsavia.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.bean.responsebean.HomeToolsBean;
import com.elsavia.module.contract.home.PrefetureContract;
import com.elsavia.module.discover.HomeToolAdapter;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.model.home.PrefetureModel;
import com.elsavia.module.presenter.home.PrefeturePresenter;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.elsavia.module.view.activity.card.CardHomeActivity;
import com.elsavia.module.view.adapter.FindInstrumentSecondAdapter;
import com.elsavia.module.view.adapter.FindInstrumentThirdAdapter;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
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

/**
 * Implements the presenter's view contract, so the presenter reports results by calling loadData
 * and loadNoData with typed response entities.
 */
public class FindBrandsActivity extends BaseOptimizeFrameActivity<PrefeturePresenter, PrefetureModel> implements PrefetureContract.View {


    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_tools)
    RecyclerView mRvTools;
    @BindView(R.id.tv_top1)
    TextView mTvTop1;
    @BindView(R.id.tv_dicript1)
    TextView mTvDicript1;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.nsview)
    NestedScrollView mNsview;
    Unbinder unbinder;
    /**
     * Read from the intent in initData but not used elsewhere in this class.
     */
    private String typeId = "";
    private StateView stateView;
    /**
     * Product page counter: initData requests page 0, and each bottom-of-scroll event raises it by
     * one before the next request.
     */
    private int page = 0;
    /**
     * Set to true on the first bottom-of-scroll event and never cleared in this class. From then
     * on, loadData appends product responses instead of replacing them.
     */
    private boolean isLoadMore = false;
    private CommonListView commonListView;
    private View emptyView;
    /**
     * Banner items from the latest FindInstumentFirstEntity. The banner click handler reads this
     * field at click time, so positions must line up with the list passed to setBanner.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> mFindInstrumentFirstEntities = new ArrayList<>();
    /**
     * Backing list for the product grid. loadData may replace this reference with a response's
     * list, and the adapter is then handed the new reference through setNewData.
     */
    private ArrayList<FindInstrumentThirdEntity.DataBean> mFindInstrumentThirdEntities = new ArrayList<>();
    private FindInstrumentThirdAdapter mFindInstrumentThirdAdapter;
    /**
     * Brand id from the intent. It keys every request, picks mSecondDataBean out of the brand
     * list, and is forwarded to every tool screen.
     */
    private String brandsId = "";
    private String labelId = "";
    private Context mContext;
    private HomeToolAdapter mHomeToolAdapter;
    private boolean isAddHeadView = false;
    private ArrayList<HomeToolsBean> mHomeTools = new ArrayList<>();
    /**
     * Stays null until a FindInstrumentSecondEntity containing brandsId arrives. Every tool
     * shortcut checks it first, so taps made before then are ignored.
     */
    private FindInstrumentSecondEntity.DataBean mSecondDataBean;
    private String brandsName;
    private FindInstrumentSecondAdapter mFindInstrumentSecondAdapter;
    private String FristbrandsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_brands);
        // Binding needs the views from setContentView, so it must come after it; initView and the
        // later callbacks rely on the bound fields.
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initView() {
        super.initView();
        //状态视图
        stateView = StateView.inject(this);
        //添加空白控件
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        //给首页快捷栏添加数据
        mHomeToolAdapter = new HomeToolAdapter(R.layout.item_home_tools, mHomeTools);
        RecyclerViewHelper.initRecyclerViewG(FindBrandsActivity.this, mRvTools, false, mHomeToolAdapter, 5);
        //第三段
        mFindInstrumentThirdAdapter = new FindInstrumentThirdAdapter(R.layout.item_find_instument_third, mFindInstrumentThirdEntities);
        // The product grid passes 2 where the tool grid passes 5, and it omits the boolean
        // argument the tool grid call sets to false.
        RecyclerViewHelper.initRecyclerViewG(FindBrandsActivity.this, mRv1, mFindInstrumentThirdAdapter, 2);
        //设置间隔
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(this, 5));
        // The decoration is added once, here. Adding it again on a later pass would stack a second
        // set of gaps.
        mRv1.addItemDecoration(spaceItemDecoration);
        //初始化工具
        initToolsData();

    }

    @Override
    public void initData() {
        super.initData();
        // Extras may be absent, in which case these fields become null; brandsName then clears the
        // title and brandsId is sent as null.
        typeId = getIntent().getStringExtra("typeId");
        brandsId = getIntent().getStringExtra("brandsId");
        brandsName = getIntent().getStringExtra("brandsName");
        mTvTitle.setText(brandsName);
        //广告图标
        mPresenter.getbannerlist(FindBrandsActivity.this, brandsId);

        //第二段数据
        mPresenter.getSecond(FindBrandsActivity.this, "ALL");
        List<String> list = new ArrayList<>();
        list.add(brandsId);
        // First product request, for page 0 and filtered only by the single brandsId in the list.
        // Empty strings are passed for the other filters.
        mPresenter.getShoptypePost(FindBrandsActivity.this, "", page + "", "", list);
    }

    @Override
    public void initListener() {
        // Uses mHomeToolAdapter and mFindInstrumentThirdAdapter, which exist only after initView
        // has run.
        super.initListener();
        //禁用列表嵌套滚动
        mRv1.setNestedScrollingEnabled(false);

        //上拉加载更多
        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // 判断滚动到底部
                if (i1 == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
                    isLoadMore = true;
                    page++;
                    List<String> list = new ArrayList<>();
                    list.add(brandsId);
                    mPresenter.getShoptypePost(mContext, "", page + "", "", list);
                }
            }
        });


        mHomeToolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Tools are matched by their display name, read at the tapped position from
                // mHomeTools. A name with no branch below does nothing.
                if ("卡项购买".equals(mHomeTools.get(position).getToolName())) {
                    //卡项购买
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(FindBrandsActivity.this, CardHomeActivity.class);
                        // Card purchase needs the company id from mSecondDataBean as well as the
                        // brand id.
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        intent.putExtra("brandsId", brandsId);
                        startActivity(intent);
                    }

                } else {
                    //品牌介绍
                    if ("品牌介绍".equals(mHomeTools.get(position).getToolName())) {
                        if (mSecondDataBean != null) {
                            // Brand introduction opens WebActivity2 in rich-text mode, passing the
                            // brand's introduction text directly rather than a link.
                            Intent intent = new Intent(FindBrandsActivity.this, WebActivity2.class);
                            intent.putExtra("isRichText", true);
                            intent.putExtra("richText", mSecondDataBean.getBrandsIntroduce());
                            intent.putExtra("title", "品牌介绍");
                            startActivity(intent);
                        }

                    } else {
                        //专业培训
                        if ("专业培训".equals(mHomeTools.get(position).getToolName())) {
                            if (mSecondDataBean != null) {
                                Intent intent = new Intent(FindBrandsActivity.this.mContext, FindPrefectureTrainingActivity.class);
                                intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                                intent.putExtra("brandsId", brandsId);
                                // Training and video teaching both open
                                // FindPrefectureTrainingActivity and differ only by this typeId:
                                // "1005" here and "1004" in the video branch.
                                intent.putExtra("typeId", "1005");
                                startActivity(intent);
                            }
                        } else {
                            //海报宣传
                            if ("海报宣传".equals(mHomeTools.get(position).getToolName())) {
                                if (mSecondDataBean != null) {
                                    Intent intent = new Intent(FindBrandsActivity.this.mContext, PrefectureHomeToolsActivity.class);
                                    intent.putExtra("brandsId", brandsId);
                                    intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                                    // Four tools share PrefectureHomeToolsActivity, and keyName
                                    // tells them apart: XCKEY, JCKEY, SHAREKEY, SELLKEY and
                                    // COMPANYVIDEO across the branches below.
                                    intent.putExtra("keyName", "XCKEY");
                                    startActivity(intent);
                                }
                            } else {
                                //检测报告
                                if ("检测报告".equals(mHomeTools.get(position).getToolName())) {
                                    if (mSecondDataBean != null) {
                                        Intent intent = new Intent(FindBrandsActivity.this.mContext, PrefectureHomeToolsActivity.class);
                                        intent.putExtra("brandsId", brandsId);
                                        intent.putExtra("keyName", "JCKEY");
                                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                                        startActivity(intent);
                                    }

                                } else {
                                    if ("案例分析".equals(mHomeTools.get(position).getToolName())) {
                                        if (mSecondDataBean != null) {
                                            Intent intent = new Intent(FindBrandsActivity.this.mContext, PrefectureHomeToolsActivity.class);
                                            intent.putExtra("brandsId", brandsId);
                                            intent.putExtra("keyName", "SHAREKEY");
                                            intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                                            startActivity(intent);
                                        }

                                    } else {
                                        if ("视频教学".equals(mHomeTools.get(position).getToolName())) {
                                            if (mSecondDataBean != null) {
                                                Intent intent = new Intent(FindBrandsActivity.this.mContext, FindPrefectureTrainingActivity.class);
                                                intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                                                intent.putExtra("brandsId", brandsId);
                                                intent.putExtra("typeId", "1004");
                                                startActivity(intent);
                                            }
                                        } else {
                                            if ("销售话术".equals(mHomeTools.get(position).getToolName())) {
                                                if (mSecondDataBean != null) {
                                                    Intent intent = new Intent(FindBrandsActivity.this.mContext, PrefectureHomeToolsActivity.class);
                                                    intent.putExtra("brandsId", brandsId);
                                                    intent.putExtra("keyName", "SELLKEY");
                                                    intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                                                    startActivity(intent);
                                                }

                                            } else {
                                                if ("企业视频".equals(mHomeTools.get(position).getToolName())) {
                                                    if (mSecondDataBean != null) {
                                                        Intent intent = new Intent(FindBrandsActivity.this.mContext, PrefectureHomeToolsActivity.class);
                                                        intent.putExtra("brandsId", brandsId);
                                                        intent.putExtra("keyName", "COMPANYVIDEO");
                                                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                                                        startActivity(intent);
                                                    }

                                                } else {
                                                    if ("当季新品".equals(mHomeTools.get(position).getToolName())) {
                                                        if (mSecondDataBean != null) {
                                                            // This branch sends FristbrandsId, not a company id.
                                                            // No code in this class assigns FristbrandsId a
                                                            // value.
                                                            Intent intent = new Intent(FindBrandsActivity.this.mContext, PrefetureNewActivity.class);
                                                            intent.putExtra("brandsId", brandsId);
                                                            intent.putExtra("FristbrandsId", FristbrandsId);
                                                            startActivity(intent);
                                                        }
                                                    } else {

                                                        // This tool appears only in the expanded list built
                                                        // by initToolsData2, so this branch can run only
                                                        // after the action label has been toggled to expand.
                                                        if ("基础信息".equals(mHomeTools.get(position).getToolName())) {
                                                            if (mSecondDataBean != null) {
                                                                Intent intent = new Intent(FindBrandsActivity.this.mContext, FindPrefectureInformationActivity.class);
                                                                intent.putExtra("brandsId", brandsId);
                                                                intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                                                                startActivity(intent);
                                                            }

                                                        }

                                                    }

                                                }

                                            }


                                        }

                                    }

                                }

                            }

                        }

                    }
                }

            }
        });


        //上拉加载更多
        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Scrolling to the exact bottom offset advances page by one and requests that page
            // through getThird, using brandsId and the empty labelId. Each callback that lands on
            // the bottom offset issues another request.
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // 判断滚动到底部
                if (i1 == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
                    isLoadMore = true;
                    page++;
                    mPresenter.getThird(FindBrandsActivity.this.mContext, brandsId, labelId, page, "");
                }
            }
        });


        //Item点击事件
        mFindInstrumentThirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only two child views are handled: a tap on the row's root opens the goods
                // detail, and a tap on tv_go_buy opens the add-to-cart screen with gobuy set.
                if (view.getId() == R.id.root) {
                    // The position indexes mFindInstrumentThirdEntities, so that list has to be
                    // the same one the adapter is showing.
                    FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    intent.setClass(mContext, GoodsShowActivity2.class);
                    startActivity(intent);
                } else {
                    if (view.getId() == R.id.tv_go_buy) {
                        FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities.get(position);
                        Intent intent = new Intent(mContext, AddGoodsToShoppingCarActivity2.class);
                        intent.putExtra("gobuy", true);
                        intent.putExtra("shopId", dataBean.getHomeshopId());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    public void loadData(Object entity) {
        // Responses are told apart only by their entity type. Once isLoadMore is set, product
        // pages are appended instead of replacing the list.
        if (!isLoadMore || !(entity instanceof FindInstrumentThirdEntity)) {
            // Example: with isLoadMore still false, a product response takes the replace branch
            // below; once isLoadMore is true it takes the append branch. Banner and brand-list
            // responses always land in this branch.
            if (entity instanceof FindInstumentFirstEntity) {
                mFindInstrumentFirstEntities = ((FindInstumentFirstEntity) entity).getData();
                setBanner(mFindInstrumentFirstEntities);
            } else {
                if (entity instanceof FindInstrumentThirdEntity) {
                    // The old list is cleared before the field is pointed at the response's list.
                    // If data is null, the adapter receives null and the header stays as it was.
                    mFindInstrumentThirdEntities.clear();
                    mFindInstrumentThirdEntities = ((FindInstrumentThirdEntity) entity).getData();
                    mFindInstrumentThirdAdapter.setNewData(mFindInstrumentThirdEntities);
                    if (mFindInstrumentThirdEntities != null) {
                        if (mFindInstrumentThirdEntities.size() > 0) {
                            // The product header and its description are shown only for a
                            // non-empty page, and the header takes the first item's brand name.
                            mTvTop1.setVisibility(View.VISIBLE);
                            mTvDicript1.setVisibility(View.VISIBLE);
                            mTvTop1.setText(mFindInstrumentThirdEntities.get(0).getBrandsName());
                        }
                    }

                } else {
                    if (entity instanceof FindInstrumentSecondEntity) {
                        ArrayList<FindInstrumentSecondEntity.DataBean> mDatas = ((FindInstrumentSecondEntity) entity).getData();
                        if (mDatas != null) {
                            if (mDatas.size() > 0) {
                                for (FindInstrumentSecondEntity.DataBean mDataBean : mDatas) {
                                    // Takes the first brand whose id equals the intent's brandsId;
                                    // break stops the scan there. If none matches, mSecondDataBean
                                    // keeps its earlier value.
                                    if (mDataBean.getBrandsId().equals(brandsId)) {
                                        mSecondDataBean = mDataBean;
                                        Log.i("mSecondDataBean", "---" + mDataBean.getBrandsName());
                                        break;
                                    }
                                }

                            }
                        }

                    }
                }
            }
        } else {
            if (entity instanceof FindInstrumentThirdEntity) {
                List<FindInstrumentThirdEntity.DataBean> data = ((FindInstrumentThirdEntity) entity).getData();
                // The new page is added to the same list the adapter already holds, and setNewData
                // is called again so the grid redraws with every page loaded so far.
                mFindInstrumentThirdEntities.addAll(data);
                mFindInstrumentThirdAdapter.setNewData(mFindInstrumentThirdEntities);
            }
        }
    }

    @Override
    public void loadNoData(Object entity) {
        // A null entity, or an empty product page during load-more, switches off the product
        // adapter's load-more. An empty page on the first load leaves it unchanged.
        if (entity == null) {
            mFindInstrumentThirdAdapter.setEnableLoadMore(false);
        } else {
            if (entity instanceof FindInstrumentThirdEntity) {
                if (isLoadMore) {
                    mFindInstrumentThirdAdapter.setEnableLoadMore(false);
                }
            }
        }
    }

    /**
     * 设置轮播图
     *
     * @param findInstrumentFirstEntities
     */
    private void setBanner(ArrayList<FindInstumentFirstEntity.DataBean> findInstrumentFirstEntities) {
        // Style 4 and gravity 6 are passed to the banner library as raw constants.
        mBanner.setBannerStyle(4);
        mBanner.setIndicatorGravity(6);  //设置指示器位置（当banner模式中有指示器时）
        // Auto-play cycles every 5000 ms, but it is switched back off when there is nothing to
        // show, meaning a null or empty list.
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
                // Each banner slot receives one DataBean and loads its imgPath into the view, with
                // default_image passed for both drawable arguments.
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), ((FindInstumentFirstEntity.DataBean) databean).getImgPath(), view, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        //轮播图点击事件
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // The banner reports positions counted from 1, so position 1 reads element 0
                    // of the list.
                    String mLinkPath = mFindInstrumentFirstEntities.get(position - 1).getLinkPath();
                    // linkPath holds a JSON object, and only its "android" member is used. Bad
                    // JSON, a missing key or an out-of-range index ends up in the catch below, and
                    // nothing opens.
                    JSONObject object = new JSONObject(mLinkPath);
                    String shopId = object.getString("android");
                    if (shopId != null && shopId.contains("http://") || shopId.contains("https://")) {
                        //网页
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("linkPath", shopId);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, GoodsShowActivity2.class);
                        intent.putExtra("shopId", shopId);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @OnClick({R.id.iv_message, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                // The message icon serves as the back control and just closes this screen.
                finish();
                break;

            case R.id.tv_action:
                // The current label text is the only record of whether the tool grid is expanded.
                // Any other label matches neither branch and leaves the grid as it is.
                if ("展开全部".equals(tv_action.getText())) {
                    tv_action.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.mipmap.attendance_up);
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                    // set to its minimum size first or the arrow would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_action.setCompoundDrawables(null, null, drawable, null);
                    // Rebuilds the shared list with eleven tools. The adapter holds the same list,
                    // so notifyDataSetChanged is enough to redraw it.
                    initToolsData2();
                    mHomeToolAdapter.notifyDataSetChanged();
                } else {
                    if ("收起".equals(tv_action.getText())) {
                        tv_action.setText("展开全部");
                        Drawable drawable = getResources().getDrawable(R.mipmap.attendance_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_action.setCompoundDrawables(null, null, drawable, null);
                        // Returns to the ten-tool list, which removes the basic information
                        // shortcut until the grid is expanded again.
                        initToolsData();
                        mHomeToolAdapter.notifyDataSetChanged();
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initToolsData() {
        // Cleared first so repeated calls from the toggle do not pile up duplicate tools. This is
        // the collapsed set of ten tools used on first display.
        mHomeTools.clear();
        mHomeTools.add(new HomeToolsBean("卡项购买", R.mipmap.brand_card));
        mHomeTools.add(new HomeToolsBean("品牌介绍", R.mipmap.brand_introduce));
        mHomeTools.add(new HomeToolsBean("专业培训", R.mipmap.brand_training));
        mHomeTools.add(new HomeToolsBean("海报宣传", R.mipmap.brand_posters));
        mHomeTools.add(new HomeToolsBean("检测报告", R.mipmap.brand_report));
        mHomeTools.add(new HomeToolsBean("案例分析", R.mipmap.brand_case));
        mHomeTools.add(new HomeToolsBean("视频教学", R.mipmap.brand_video));
        mHomeTools.add(new HomeToolsBean("销售话术", R.mipmap.brand_huashu));
        mHomeTools.add(new HomeToolsBean("企业视频", R.mipmap.brand_enterprise));
        mHomeTools.add(new HomeToolsBean("当季新品", R.mipmap.brand_new_product));

    }

    private void initToolsData2() {
        // The same ten tools in the same order, plus the basic information entry at the end.
        // Positions 0 to 9 therefore match between the two lists.
        mHomeTools.clear();
        mHomeTools.add(new HomeToolsBean("卡项购买", R.mipmap.brand_card));
        mHomeTools.add(new HomeToolsBean("品牌介绍", R.mipmap.brand_introduce));
        mHomeTools.add(new HomeToolsBean("专业培训", R.mipmap.brand_training));
        mHomeTools.add(new HomeToolsBean("海报宣传", R.mipmap.brand_posters));
        mHomeTools.add(new HomeToolsBean("检测报告", R.mipmap.brand_report));
        mHomeTools.add(new HomeToolsBean("案例分析", R.mipmap.brand_case));
        mHomeTools.add(new HomeToolsBean("视频教学", R.mipmap.brand_video));
        mHomeTools.add(new HomeToolsBean("销售话术", R.mipmap.brand_huashu));
        mHomeTools.add(new HomeToolsBean("企业视频", R.mipmap.brand_enterprise));
        mHomeTools.add(new HomeToolsBean("当季新品", R.mipmap.brand_new_product));
        mHomeTools.add(new HomeToolsBean("基础信息", R.mipmap.brand_information));

    }
}
