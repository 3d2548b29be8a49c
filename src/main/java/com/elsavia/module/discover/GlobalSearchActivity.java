/*
 * Runs a product search screen. Each change to the search box that leaves non-blank text sends
 * page 0 of a product query, and reaching the bottom of the outer scroll view sends the next page
 * for the current text. Both requests go through mPresenter.PostProductQuery with the brand ids
 * from PublicData. Responses come back through the view callbacks loadData, loadNoData and
 * onRequestEnd, which share page, isLoadMore and the mSearchProduct list behind the result
 * adapter. Tapping a result opens a detail screen for that item's shop id.
 */
package com.elsavia.module.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.bean.requestbean.ProductQueryEntity;
import com.elsavia.module.bean.responsebean.ResProductQueryEntity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.myteam.FilterRecordAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchActivity extends BaseOptimizeFrameActivity<GlobalSearchPresenter, GlobalSearchModel> implements GlobalSearchContract.View {

    /**
     * Set to this in onCreate; used as the context for intents and presenter calls.
     */
    private Context mContext;
    /**
     * Hot search and category labels; only simulate() adds to them.
     */
    private ArrayList<String> mHotSearchs = new ArrayList<>();
    @BindView(R.id.rv_hot_search)
    RecyclerView mRvHotSearch;
    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    private ArrayList<String> mCategory = new ArrayList<>();
    private FilterRecordAdapter mHotSearchAdapter;
    private FilterRecordAdapter mCategoryAdapter;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    private StateView stateView;
    private CommonListView commonListView;
    private View emptyView;
    /**
     * Zero-based index of the next page to request. New text resets it to 0, and loadData advances
     * it only after a page arrives. isLoadMore tells loadData and loadNoData whether a response is
     * a first page.
     */
    private int page;
    private SearchProductAdapter mSearchProductAdapter;
    private List<ResProductQueryEntity.DataEntity> mSearchProduct = new ArrayList<>();
    /**
     * True while the latest request came from the scroll-to-bottom listener; every non-blank text
     * change sets it back to false.
     */
    private boolean isLoadMore;
    @BindView(R.id.tv_search_result)
    TextView tv_search_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);
        // ButterKnife.bind must follow setContentView so the @BindView fields resolve against the
        // inflated layout.
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        mHotSearchAdapter = new FilterRecordAdapter(R.layout.item_search_tab, mHotSearchs);
        mCategoryAdapter = new FilterRecordAdapter(R.layout.item_search_tab, mCategory);
        RecyclerViewHelper.initRecyclerViewG(this, mRvHotSearch, false, mHotSearchAdapter, 3);
        RecyclerViewHelper.initRecyclerViewG(this, mRvCategory, false, mCategoryAdapter, 3);

        mSearchProductAdapter = new SearchProductAdapter(R.layout.item_search_product, mSearchProduct);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, mSearchProductAdapter);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank input, such as only spaces, sends nothing and leaves the current results
                // on screen.
                if (s.toString().trim().length() > 0) {
                    // Starting from page 0 with isLoadMore cleared makes loadData replace the list
                    // for the new text rather than extend it.
                    page = 0;
                    isLoadMore = false;
                    ProductQueryEntity entity = new ProductQueryEntity();
                    entity.setBrandList(PublicData.getBrandsIds());
                    entity.setPageNum("" + page);
                    // The untrimmed text is sent as the shop name here, while the scroll listener
                    // below sends the trimmed text.
                    entity.setShopName(s.toString());
                    mPresenter.PostProductQuery(mContext, entity);
                }
            }
        });

        mSearchProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The size guard stops a tap from indexing an empty list; position comes from the
                // adapter, which is backed by mSearchProduct.
                if (mSearchProduct != null && mSearchProduct.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("shopId", mSearchProduct.get(position).getHomeshopId());
                    intent.setClass(mContext, GoodsShowActivity2.class);
                    startActivity(intent);
                }
            }
        });
        // With nested scrolling off, the RecyclerView does not scroll by itself inside the
        // NestedScrollView. The outer view's scroll position is therefore what signals the end of
        // the list.
        mRv.setNestedScrollingEnabled(false);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = v.getChildAt(0);
                // Scrolled to the bottom: request the next page
                if (scrollY == contentView.getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Example: content 3000 px tall in a 1920 px view is at the bottom only when
                    // scrollY is exactly 1080. isLoadMore is set before the text check, so it
                    // stays true even when no request is sent.
                    isLoadMore = true;
                    String trim = mEtSearch.getText().toString().trim();
                    if (!CommonUtils.isEmpty(trim)) {
                        ProductQueryEntity entity = new ProductQueryEntity();
                        entity.setBrandList(PublicData.getBrandsIds());
                        // page already points past the last loaded page, for example 1 after the
                        // first response, so this asks for the next one.
                        entity.setPageNum("" + page);
                        entity.setShopName(trim);
                        mPresenter.PostProductQuery(mContext, entity);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initListener() {
        super.initListener();
        mHotSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a tag only shows its text in a success toast.
                ToastUtil.success(mHotSearchs.get(position));
            }
        });
        mCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.success(mCategory.get(position));
            }
        });
    }

    /**
     * Adds ten copies of one fixed label to each tag list.
     */
    private void simulate() {
        for (int i = 0; i < 10; i++) {
            mHotSearchs.add("一元购");
            mCategory.add("护肤");
        }
    }

    @Override
    public void loadData(Object data) {
        // Responses of any other type are ignored.
        if (data instanceof ResProductQueryEntity) {
            List<ResProductQueryEntity.DataEntity> entity = ((ResProductQueryEntity) data).getData();
            // Trace: typing sets isLoadMore to false and page to 0, so the first response clears
            // the list and leaves page at 1. A bottom scroll then requests page 1, and its
            // response is appended and makes page 2.
            if (!isLoadMore) {
                mSearchProduct.clear();
                page = 0;
            }
            page++;
            mSearchProduct.addAll(entity);
            // setNewData gets the same list instance, which refreshes the adapter with the merged
            // contents. The label then shows the running total, not just this page's count.
            mSearchProductAdapter.setNewData(mSearchProduct);
            tv_search_result.setText("共搜到" + mSearchProduct.size() + "条结果");
            tv_search_result.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMoreData(Object model) {
    }

    @Override
    public void loadNoData() {
        // When a first page is missing, the list and count are reset to zero. When a load-more
        // page is missing, the existing results stay and only loadMoreEnd marks the list as
        // finished.
        if (!isLoadMore) {
            mSearchProduct.clear();
            page = 0;
            tv_search_result.setText("共搜到0条结果");
            tv_search_result.setVisibility(View.VISIBLE);
            mSearchProductAdapter.setNewData(mSearchProduct);
        }
        mSearchProductAdapter.loadMoreEnd();
        stateView.showContent();
    }

    @Override
    public void onInternetError() {
        super.onInternetError();
    }

    @Override
    public void onRequestStart(String msg) {
        super.onRequestStart(msg);
    }

    @Override
    public void onRequestError(String msg) {
        super.onRequestError(msg);
    }

    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
        // After the base handling, the content state is restored and the adapter's load-more
        // indicator is marked complete.
        stateView.showContent();
        mSearchProductAdapter.loadMoreComplete();
    }

    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                Intent goCaptureActivity = new Intent(this, CaptureActivity.class);
                startActivity(goCaptureActivity);
                break;
            // Taps on the search box itself need no action, because the text watcher handles
            // typing.
            case R.id.et_search:
                break;
        }
    }
}
