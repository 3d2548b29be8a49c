/*
 * Shows the user's shopping cart as an expandable list grouped by each good's coinPay value, with
 * "N" goods priced in money and "Y" goods priced in coins, and a paged list of recommended goods
 * below it. Requests go out through mPresenter and come back through loadData and loadNoData,
 * which switch on the reply's class and a type string; onRequestEnd clears the paging lock. The
 * working cart lives in mShoppingCarGoods, and after each change it is written as Gson JSON to
 * PublicData. onResume and onHiddenChanged read that JSON back instead of asking the server again,
 * unless it is empty or "[]". The check listeners keep selected goods inside one payment group,
 * caculateSum turns the selection into the price and count labels, and the checkout button passes
 * the selected goods on. Count changes and removals record the touched good and the action in
 * mCurrentGood and actionType, which loadData needs when the server's BaseSimpleEntity reply
 * arrives.
 */
package com.elsavia.module.shoppingcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.bean.normalbean.ShoppingCarGoods;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity;
import com.elsavia.module.mall.purchase.MallPurchaseActivity;
import com.elsavia.module.messages.MessagesActivity;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity;
import com.elsavia.module.view.adapter.ShoppingCarBuyGoodAdapter;
import com.elsavia.module.view.adapter.YourLoveGoodAdapter;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class ShoppingCardFragment extends BaseFrameFragment<ShoppingCardPresenter, ShoppingCardModel>
        implements ShoppingCardContract.View {
    private static final String TAG = ShoppingCardFragment.class.getSimpleName();
    /**
     * Action codes that the add, subtract and remove listeners store in actionType, so that
     * loadData knows how to apply the next BaseSimpleEntity reply to the local cart.
     */
    private static final int ACTION_TYPE_ADD = 1;
    private static final int ACTION_TYPE_SUB = 2;
    private static final int ACTION_TYPE_REMOVE = 3;
    @BindView(R.id.elv)
    ExpandableListView mElv;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.cl_gopay)
    ConstraintLayout mClGopay;
    @BindView(R.id.tv_all_goods)
    TextView mTvAllGoods;
    private ShoppingCarBuyGoodAdapter mShoppingCarBuyGoodAdapter;
    /**
     * Raw goods from the last "get_buy_goods" reply, before loadData splits them into payment
     * groups.
     */
    private ArrayList<ShoppingCarBuyGoodEntity.DataBean> mBuyGoodArrayList = new ArrayList<>();
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.empty_view)
    ConstraintLayout mEmptyView;
    private StateView mStateView;
    private View mRootView;
    private YourLoveGoodAdapter mYourLoveGoodAdapter;
    /**
     * Recommended goods in display order; the position passed to the item click listener indexes
     * this list directly.
     */
    private ArrayList<ShoppingCarBuyGoodEntity.DataBean> mYourLoveGoodList = new ArrayList<>();
    /**
     * The cart groups that the expandable list shows: after a server load, at most one "N" group
     * followed by at most one "Y" group. onResume, onHiddenChanged and onActivityResult replace
     * this reference with a list parsed from the cached JSON, so code must not keep an older
     * reference to it.
     */
    private ArrayList<ShoppingCarGoods> mShoppingCarGoods = new ArrayList<>();
    /**
     * Paging state for the recommendations. isLoadMore makes a reply append instead of replace,
     * isLoading blocks a second request while one is in flight, and isNoMoreData stops paging
     * after an empty page.
     */
    private boolean isLoadMore = false;
    private boolean isLoading = false;
    private boolean isNoMoreData = false;
    /**
     * Recommendation page index; initData requests page 0 and the scroll listener increments it
     * before each further request.
     */
    private int page = 0;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    private Badge mBadge;
    private SpaceItemDecoration mSpaceItemDecoration;
    /**
     * -1 until the first count change or removal, and -1 matches none of the branches in loadData,
     * so a reply before that only refreshes the list and labels.
     */
    private int actionType = -1;
    /**
     * The good most recently raised, lowered or removed. The add and subtract listeners store the
     * very row object here, so its orderSum already holds the new count when the reply is applied.
     */
    ShoppingCarBuyGoodEntity.DataBean mCurrentGood = new ShoppingCarBuyGoodEntity.DataBean();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused if the view is created again, but binding and
        // the init steps below run every time, rebinding the same views.
        if (mRootView == null) {
            mRootView = View.inflate(getContext(), R.layout.fragment_shopping_card, null);
        }
        mStateView = StateView.inject(getActivity());
        // Order matters: views must be bound before initView uses them, and initView must create
        // mShoppingCarBuyGoodAdapter before initListener attaches listeners to it.
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        // Attaches a badge to the message icon that opens the message screen.
        mBadge = new QBadgeView(getContext()).bindTarget(mIvMessage);
        // Passing null removes the default expand and collapse arrow from the group rows.
        mElv.setGroupIndicator(null);
        initAdapter();
    }

    private void initAdapter() {
        // Sets up the recommendation RecyclerView with mYourLoveGoodAdapter and the argument 2.
        RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv, mYourLoveGoodAdapter, 2);
//给recyclerview添加间隔
        if (mSpaceItemDecoration == null) {
            mSpaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(getContext(), 5));
            mRv.addItemDecoration(mSpaceItemDecoration);
        }
        // A new cart adapter is built on each initView over the current mShoppingCarGoods list and
        // attached to the expandable list.
        mShoppingCarBuyGoodAdapter = new ShoppingCarBuyGoodAdapter(getContext(), mShoppingCarGoods);
        mElv.setAdapter(mShoppingCarBuyGoodAdapter);
    }


    @Override
    public void initData() {
        super.initData();
        // Two independent requests: the cart list, answered in loadData with type "get_buy_goods",
        // and the first recommendation page, answered with type "type_your_love".
        mPresenter.getBuyGoods(PublicData.getUserId());
        mPresenter.getYourLove(getContext(), PublicData.getUserId(), page);
        LogUtil.d("ShoppingCardFragment", "useriD=" + PublicData.getUserId());

    }

    @Override
    public void initListener() {
        super.initListener();
        // With nested scrolling off, the RecyclerView does not scroll by itself, so scrolling goes
        // to the outer NestedScrollView, whose listener below drives paging.
        mRv.setNestedScrollingEnabled(false);
        mYourLoveGoodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The recommendation is copied field by field into a DataArrayBean, the type the
                // detail and add-to-cart screens take, and the numeric fields are turned into
                // strings with + "". orderSum is not copied here; the checkout copy in
                // onViewClicked adds it.
                ShoppingCarBuyGoodEntity.DataBean dataBean = mYourLoveGoodList.get(position);
                HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = new HomeEverydayBean.
                        DataBean.DataArrayBean();
                dataArrayBean.setHomeshopId(dataBean.getHomeshopId());
                dataArrayBean.setUrl(dataBean.getUrl());
                dataArrayBean.setShopName(dataBean.getShopName());
                dataArrayBean.setShopCode(dataBean.getShopCode());
                dataArrayBean.setCreateDate(dataBean.getCreateDate());
                dataArrayBean.setMoney(dataBean.getMoney() + "");
                dataArrayBean.setRemary(dataBean.getRemary());
                dataArrayBean.setCommercialCode(dataBean.getCommercialCode());
                dataArrayBean.setExpressage(dataBean.getExpressage());
                dataArrayBean.setExpadd(dataBean.getExpadd());
                dataArrayBean.setCommercialName(dataBean.getCommercialName());
                dataArrayBean.setTypeName(dataBean.getTypeName());
                dataArrayBean.setTypeId(dataBean.getTypeId());
                dataArrayBean.setMarketCount(dataBean.getMarketCount() + "");
                dataArrayBean.setRepertoryCount(dataBean.getRepertoryCount());
                dataArrayBean.setExpressageMoney(dataBean.getExpressageMoney() + "");
                dataArrayBean.setHomeshopState(dataBean.getHomeshopState());
                dataArrayBean.setCheckState(dataBean.getCheckState());
                dataArrayBean.setProductDescription(dataBean.getProductDescription());
                dataArrayBean.setBannerImg(dataBean.getBannerImg());
                dataArrayBean.setSoldCnt(dataBean.getSoldCnt() + "");
                dataArrayBean.setCompanyIcon(dataBean.getCompanyIcon());
                dataArrayBean.setCoinPay(dataBean.getCoinPay());
                dataArrayBean.setCoinPaycount(dataBean.getCoinPaycount() + "");
                // A tap on the row opens the goods detail screen with the good under "entity2",
                // and a tap on the buy button opens the add-to-cart screen under "good" with
                // "gobuy" set to true.
                if (view.getId() == R.id.root) {
                    Intent intent = new Intent();
                    intent.putExtra("entity2", dataArrayBean);
                    intent.setClass(getActivity(), GoodsShowActivity.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {
                    //跳转到加入购物车界面
                    Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity.class);
                    intent.putExtra("good", dataArrayBean);
                    intent.putExtra("gobuy", true);
                    startActivity(intent);
                }
            }
        });

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only at the exact bottom, where scrollY equals content height minus
                // viewport height. For example, 3000px of content in a 1800px viewport fires at
                // scrollY 1200. It bumps page and sets isLoadMore, so the reply is appended to the
                // recommendation list instead of replacing it, unless a page is still loading or the
                // last page was reached.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !isLoading && !isNoMoreData) {
                    isLoading = true;
                    page++;
                    isLoadMore = true;
                    mPresenter.getYourLove(getContext(), PublicData.getUserId(), page);
                }
            }
        });
        mShoppingCarBuyGoodAdapter.setCheckFatherListener(new ShoppingCarBuyGoodAdapter.CheckFatherListener() {


            @Override
            public void checkFather(int groupPosition, boolean isChecked) {
                // The tapped group's flag is set first; both branches below read or overwrite it.
                mShoppingCarGoods.get(groupPosition).setFatherSelected(isChecked);
                // Several groups means both payment types are present. Checking one group selects
                // all its goods and clears every other group, so a selection never mixes money and
                // coin goods. For example, with N holding two goods and Y one, checking Y selects
                // Y's good, clears both N goods and sets N's flag false.
                if (mShoppingCarGoods.size() > 1) {//两种支付类型各有一个分组父条目
                    if (isChecked) {
//其他分组都设为不选中，当前分组全选
                        for (int i = 0; i < mShoppingCarGoods.size(); i++) {
                            if (i != groupPosition) {
                                ShoppingCarGoods shoppingCarGoods = mShoppingCarGoods.get(i);
                                shoppingCarGoods.setFatherSelected(false);
                                for (int j = 0; j < shoppingCarGoods.getDataBeans().size(); j++) {
                                    ShoppingCarBuyGoodEntity.DataBean dataBean = shoppingCarGoods.getDataBeans().get(j);
                                    dataBean.setChildSelected(false);
                                    shoppingCarGoods.getDataBeans().set(j, dataBean);
                                }
                                mShoppingCarGoods.set(i, shoppingCarGoods);
                            } else {
                                ShoppingCarGoods shoppingCarGoods = mShoppingCarGoods.get(i);
                                shoppingCarGoods.setFatherSelected(true);
                                for (int j = 0; j < shoppingCarGoods.getDataBeans().size(); j++) {
                                    ShoppingCarBuyGoodEntity.DataBean dataBean = shoppingCarGoods.getDataBeans().get(j);
                                    dataBean.setChildSelected(true);
                                    shoppingCarGoods.getDataBeans().set(j, dataBean);
                                }
                                mShoppingCarGoods.set(i, shoppingCarGoods);
                            }
                        }
                    } else {
//都设为不选中
                        mShoppingCarGoods.get(groupPosition).setFatherSelected(false);
                        // Unchecking in the multi-group case only clears the tapped group's goods;
                        // the other group was already cleared when this one was checked.
                        ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(groupPosition).getDataBeans();
                        for (int i = 0; i < dataBeans.size(); i++) {
                            ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(i);
                            dataBean.setChildSelected(false);
                            dataBeans.set(i, dataBean);
                        }
                        mShoppingCarGoods.get(groupPosition).setDataBeans(dataBeans);
                    }
                } else {//一种支付类型
                    // The flag was just set from isChecked above, so it equals isChecked. Checking
                    // selects every child. Unchecking clears every child of the group.
                    boolean fatherSelected = mShoppingCarGoods.get(groupPosition).isFatherSelected();
                    if (fatherSelected) {
                        // With a single group this loop runs once, over the tapped group, and
                        // selects all of its goods.
                        for (int i = 0; i < mShoppingCarGoods.size(); i++) {
                            ShoppingCarGoods shoppingCarGoods = mShoppingCarGoods.get(i);
                            shoppingCarGoods.setFatherSelected(fatherSelected);
                            for (int j = 0; j < shoppingCarGoods.getDataBeans().size(); j++) {
                                ShoppingCarBuyGoodEntity.DataBean dataBean = shoppingCarGoods.getDataBeans().get(j);
                                dataBean.setChildSelected(true);
                                shoppingCarGoods.getDataBeans().set(j, dataBean);
                            }

                            mShoppingCarGoods.set(i, shoppingCarGoods);
                        }
                    } else {
                        // The size check skips a group with no goods, leaving its flag as set
                        // above.
                        if (mShoppingCarGoods.get(groupPosition).getDataBeans().size() > 0) {
//再次点击这个父条目后，设置父条目以及子条目都为非选中状态
                            mShoppingCarGoods.get(groupPosition).setFatherSelected(false);
                            ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(groupPosition).getDataBeans();
                            for (int i = 0; i < dataBeans.size(); i++) {
                                dataBeans.get(i).setChildSelected(false);
                            }
                            mShoppingCarGoods.get(groupPosition).setDataBeans(dataBeans);
                        }
                    }
                }
                // After any change, the cart is cached as JSON so that onResume and
                // onHiddenChanged restore the same selection. The totals are then recomputed and
                // the adapter is refreshed. Any exception in these three steps is caught and
                // logged.
                try {
                    Gson gson = new Gson();
                    PublicData.setShoppingCarGoodsJson(gson.toJson(mShoppingCarGoods));
                    caculateSum(mShoppingCarGoods);
                    mShoppingCarBuyGoodAdapter.setNewData(mShoppingCarGoods);
                } catch (Exception e) {
                    LogUtil.d(TAG, "异常信息：" + e.getMessage());
                }
            }
        });
        mShoppingCarBuyGoodAdapter.setCheckChildListener(new ShoppingCarBuyGoodAdapter.CheckChildListener() {
            @Override
            public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
                ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.
                        get(groupPosition).getDataBeans();
                ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(childPosition);
                dataBean.setChildSelected(isChecked);
                dataBeans.set(childPosition, dataBean);
                mShoppingCarGoods.get(groupPosition).setDataBeans(dataBeans);
                // The group's flag follows its goods: it is true only when every good is selected.
                // For example, with three goods of which two are selected the flag is false, and
                // checking the third makes it true.
                int childCheckedSize = 0;
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (dataBeans.get(i).isChildSelected()) {
                        childCheckedSize++;
                    }
                }
                if (childCheckedSize == dataBeans.size()) {
                    mShoppingCarGoods.get(groupPosition).setFatherSelected(true);
                } else {
                    mShoppingCarGoods.get(groupPosition).setFatherSelected(false);
                }
                // 取消其他支付类型分组的所有选中
                ShoppingCarBuyGoodEntity.DataBean currentSelectDataBean = dataBean;
                // Every group whose coinPay differs from the tapped good's coinPay has all goods
                // cleared and its flag set false. This runs whether the good was checked or
                // unchecked, so money goods and coin goods are never selected together.
                for (int i = 0; i < mShoppingCarGoods.size(); i++) {
                    String otherCoinPay = mShoppingCarGoods.get(i).getCoinPay();
                    String coinPay = currentSelectDataBean.getCoinPay();
                    if (!otherCoinPay.equals(coinPay)) {
                        ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans1 = mShoppingCarGoods.get(i).getDataBeans();
                        for (int j = 0; j < dataBeans1.size(); j++) {
                            ShoppingCarBuyGoodEntity.DataBean dataBean1 = dataBeans1.get(j);
                            dataBean1.setChildSelected(false);
                            dataBeans1.set(j, dataBean1);
                        }
                        mShoppingCarGoods.get(i).setDataBeans(dataBeans1);
                        mShoppingCarGoods.get(i).setFatherSelected(false);
                    }
                }


                // As in the group listener, the cart is cached, the totals are recomputed and the
                // adapter is refreshed, without a try block here.
                Gson gson = new Gson();
                PublicData.setShoppingCarGoodsJson(gson.toJson(mShoppingCarGoods));
                caculateSum(mShoppingCarGoods);
                mShoppingCarBuyGoodAdapter.setNewData(mShoppingCarGoods);
            }
        });
        mShoppingCarBuyGoodAdapter.setShoppingCarBuyGoodAddListener(new ShoppingCarBuyGoodAdapter.ShoppingCarBuyGoodAddListener() {
            @Override
            public void addGood(int groupPosition, int childPosition) {
                // The count is raised locally before the request. mCurrentGood is this same
                // object, and the success branch in loadData copies its orderSum onto every good
                // with the same homeshopId and SKU.
                ShoppingCarBuyGoodEntity.DataBean dataBean = mShoppingCarGoods.get(groupPosition).getDataBeans().get(childPosition);
                int orderSum = dataBean.getOrderSum();
                orderSum = orderSum + 1;
                dataBean.setOrderSum(orderSum);
                mCurrentGood = dataBean;
                mPresenter.addShoppingCar(getActivity(), dataBean);
                /**
                 * 如果需要判断，请求成功否决定是否更新UI，这里需要一个标记，判断本次操作是“加、减、删除”中的哪一种
                 * actionType取值包括：增加、减少、删除；分别取值1、2、3
                 */
                actionType = ACTION_TYPE_ADD;
            }
        });
        mShoppingCarBuyGoodAdapter.setShoppingCarBuyGoodSubListener(new ShoppingCarBuyGoodAdapter.ShoppingCarBuyGoodSubListener() {
            @Override
            public void subGood(int groupPosition, int childPosition) {
                ShoppingCarBuyGoodEntity.DataBean dataBean = mShoppingCarGoods.get(groupPosition).getDataBeans().get(childPosition);
                int orderSum = dataBean.getOrderSum();
                orderSum--;
                // The count never drops below 1: from 1 it goes to 0 and is reset to 1, so the
                // minus button never removes a good; only the remove listener does. The lowered
                // count is sent through addShoppingCar, the same call that adding uses.
                if (orderSum <= 0) {
                    orderSum = 1;
                    dataBean.setOrderSum(orderSum);
                } else {
                    dataBean.setOrderSum(orderSum);
                }
                mCurrentGood = dataBean;
                mPresenter.addShoppingCar(getActivity(), dataBean);
                actionType = ACTION_TYPE_SUB;
            }
        });
        mShoppingCarBuyGoodAdapter.setRemoveChildListener(new ShoppingCarBuyGoodAdapter.RemoveChildListener() {
            @Override
            public void removeChild(int groupPosition, int childPosition) {
                // Asks the server to remove the good; it is dropped in loadData when the reply
                // arrives.
                ShoppingCarBuyGoodEntity.DataBean dataBean = mShoppingCarGoods.get(groupPosition).getDataBeans().get(childPosition);
                mCurrentGood = dataBean;
                // The server request names the good by homeshopId and SKU plus the user id, and
                // the same pair is matched when the reply is applied in loadData.
                mPresenter.removeShoppingCar(getContext(), dataBean.getHomeshopId(), dataBean.getSku(), PublicData.getUserId());
                actionType = ACTION_TYPE_REMOVE;
            }
        });
        mIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goMessageActivity = new Intent(getContext(), MessagesActivity.class);
                startActivity(goMessageActivity);
            }
        });
    }

    private void bindEmptyView() {
        // Setting the cached JSON to "[]" when the cart is empty makes onResume and
        // onHiddenChanged fetch the cart from the server instead of restoring it from cache. mLine
        // is shown only together with the empty view.
        if (checkIsEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mElv.setVisibility(View.GONE);
            mLine.setVisibility(View.VISIBLE);
            PublicData.setShoppingCarGoodsJson("[]");
        } else {
            mLine.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mElv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts the groups with no goods; the cart is empty when that count equals the number of
     * groups. With no groups both counts are 0, so an empty group list also counts as empty.
     */
    private boolean checkIsEmpty() {
        int size = mShoppingCarGoods.size();
        int noDataSize = 0;
        boolean isEmpty = false;
        for (int i = 0; i < mShoppingCarGoods.size(); i++) {
            ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();
            if (dataBeans.size() == 0) {
                noDataSize++;
            }
        }
        if (size == noDataSize) {
            isEmpty = true;
        }
        return isEmpty;
    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {
        // Every request ends here, an error too, so the next bottom reach may ask again.
        isLoading = false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.cl_gopay, R.id.iv_scan})
    public void onViewClicked(View view) {
        // Collects every selected good from all groups and converts it into a DataArrayBean,
        // including orderSum, which is the quantity to buy.
        if (view.getId() == R.id.cl_gopay) {
            try {
                ArrayList<HomeEverydayBean.DataBean.DataArrayBean> helperEntitys = new ArrayList<>();
                for (int i = 0; i < mShoppingCarGoods.size(); i++) {
                    ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();
                    for (int j = 0; j < dataBeans.size(); j++) {
                        ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);
                        if (dataBean.isChildSelected()) {
                            HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = new HomeEverydayBean.
                                    DataBean.DataArrayBean();
                            dataArrayBean.setHomeshopId(dataBean.getHomeshopId());
                            dataArrayBean.setUrl(dataBean.getUrl());
                            dataArrayBean.setShopName(dataBean.getShopName());
                            dataArrayBean.setShopCode(dataBean.getShopCode());
                            dataArrayBean.setCreateDate(dataBean.getCreateDate());
                            dataArrayBean.setMoney(dataBean.getMoney() + "");
                            dataArrayBean.setRemary(dataBean.getRemary());
                            dataArrayBean.setCommercialCode(dataBean.getCommercialCode());
                            dataArrayBean.setExpressage(dataBean.getExpressage());
                            dataArrayBean.setExpadd(dataBean.getExpadd());
                            dataArrayBean.setCommercialName(dataBean.getCommercialName());
                            dataArrayBean.setTypeName(dataBean.getTypeName());
                            dataArrayBean.setTypeId(dataBean.getTypeId());
                            dataArrayBean.setMarketCount(dataBean.getMarketCount() + "");
                            dataArrayBean.setRepertoryCount(dataBean.getRepertoryCount());
                            dataArrayBean.setExpressageMoney(dataBean.getExpressageMoney() + "");
                            dataArrayBean.setHomeshopState(dataBean.getHomeshopState());
                            dataArrayBean.setCheckState(dataBean.getCheckState());
                            dataArrayBean.setProductDescription(dataBean.getProductDescription());
                            dataArrayBean.setBannerImg(dataBean.getBannerImg());
                            dataArrayBean.setSoldCnt(dataBean.getSoldCnt() + "");
                            dataArrayBean.setCompanyIcon(dataBean.getCompanyIcon());
                            dataArrayBean.setCoinPay(dataBean.getCoinPay());
                            dataArrayBean.setCoinPaycount(dataBean.getCoinPaycount() + "");
                            dataArrayBean.setOrderSum(dataBean.getOrderSum());
                            helperEntitys.add(dataArrayBean);
                        }
                    }
                }
                // The purchase screen is started with request code 20, which onActivityResult
                // checks. With nothing selected, a toast says the cart has no goods and nothing is
                // started.
                if (helperEntitys.size() > 0) {
                    Intent intent = new Intent(getContext(), MallPurchaseActivity.class);
                    intent.putExtra("entitys", helperEntitys);
                    startActivityForResult(intent, 20);
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "您的购物车没有商品", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }
        } else if (view.getId() == R.id.iv_scan) {
            // The scan icon opens the capture screen.
            Intent goCaptureActivity = new Intent(getContext(), CaptureActivity.class);
            startActivity(goCaptureActivity);
        }
    }

    @Override
    public void loadData(Object object, String type) {
        // Cart reply: the goods are split by coinPay into a money group "N" and a coin group "Y",
        // and goods with any other value are dropped. A group is added only if it has goods, N
        // always before Y. For example, two "N" goods and one "Y" good give groups [N(2), Y(1)].
        if (object instanceof ShoppingCarBuyGoodEntity && type.equals("get_buy_goods")) {
            mBuyGoodArrayList = (ArrayList<ShoppingCarBuyGoodEntity.DataBean>) ((ShoppingCarBuyGoodEntity) object).getData();
            mShoppingCarGoods.clear();
            ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataNBeans = new ArrayList<>();
            ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataYBeans = new ArrayList<>();
            for (int i = 0; i < mBuyGoodArrayList.size(); i++) {
                if ("Y".equals(mBuyGoodArrayList.get(i).getCoinPay())) {
                    dataYBeans.add(mBuyGoodArrayList.get(i));
                } else if ("N".equals(mBuyGoodArrayList.get(i).getCoinPay())) {
                    dataNBeans.add(mBuyGoodArrayList.get(i));
                }
            }
            if (dataNBeans.size() > 0) {
                ShoppingCarGoods N = new ShoppingCarGoods(0, "N", dataNBeans);
                mShoppingCarGoods.add(N);
            }
            if (dataYBeans.size() > 0) {
                ShoppingCarGoods Y = new ShoppingCarGoods(0, "Y", dataYBeans);
                mShoppingCarGoods.add(Y);
            }
            // Every group the adapter reports is expanded, so the goods show without the user
            // opening the groups.
            for (int i = 0; i < mShoppingCarBuyGoodAdapter.getGroupCount(); i++) {
                mElv.expandGroup(i);
            }
            mShoppingCarBuyGoodAdapter.setNewData(mShoppingCarGoods);
            bindEmptyView();
            caculateSum(mShoppingCarGoods);
            // Cached after bindEmptyView; Gson writes an empty list as "[]", so an empty cart
            // still leaves "[]" in the cache.
            Gson gson = new Gson();
            PublicData.setShoppingCarGoodsJson(gson.toJson(mShoppingCarGoods));
            if (mShoppingCarGoods.size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                mElv.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mElv.setVisibility(View.GONE);
            }
        } else if (object instanceof ShoppingCarBuyGoodEntity && type.equals("type_your_love")) {
            ArrayList<ShoppingCarBuyGoodEntity.DataBean> datas = (ArrayList<ShoppingCarBuyGoodEntity.DataBean>) ((ShoppingCarBuyGoodEntity) object).getData();
            // On a paging load the new page is appended; otherwise, as for the first page, the
            // list is replaced.
            if (isLoadMore) {
                mYourLoveGoodList.addAll(datas);
            } else {
                mYourLoveGoodList.clear();
                mYourLoveGoodList.addAll(datas);
            }
        } else if (object instanceof BaseSimpleEntity) {
            LogUtil.d(TAG, "我是BaseSimpleEntity");
            /**
             * 1、这里应该判断当前点击的是哪个按钮，进入到这里的请求，进行判断封装
             * 整个统计数量成功后才对对应商品进行操作，包括：
             * 1）加号点击、
             * 2）减号点击、
             * 3）列表滑动删除
             * 2、这里需要处理购物车为空的逻辑
             * 3、因为购物车有个全局，所以这里请求之后，需要变更本地购物车的全局参数的值，
             */
            String shoppingCarGoodsJson = PublicData.getShoppingCarGoodsJson();
            // The reply to an add, subtract or remove call. An empty or "[]" cache means there is
            // no local cart to patch, so the whole cart is requested again.
            if (TextUtils.isEmpty(shoppingCarGoodsJson) || "[]".equals(shoppingCarGoodsJson)) {
//购物车为空
                mPresenter.getBuyGoods(PublicData.getUserId());
            } else {
                // For add and subtract, each row with the same homeshopId and SKU as mCurrentGood
                // takes its orderSum, and the cache is rewritten after each group.
                if (actionType == ACTION_TYPE_ADD) {
                    LogUtil.d(TAG, "添加商品数量成功");
                    for (int i = 0; i < mShoppingCarGoods.size(); i++) {
                        ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();
                        for (int j = 0; j < dataBeans.size(); j++) {
                            ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);
                            // Matches by homeshopId and SKU, so only that model's row takes the
                            // new count.
                            if (dataBean.getHomeshopId().equals(mCurrentGood.getHomeshopId())
                                    && String.valueOf(dataBean.getSku()).equals(String.valueOf(mCurrentGood.getSku()))) {
                                dataBean.setOrderSum(mCurrentGood.getOrderSum());
                            }
                            dataBeans.set(j, dataBean);
                        }
                        mShoppingCarGoods.get(i).setDataBeans(dataBeans);
                        PublicData.setShoppingCarGoodsJson(new Gson().toJson(mShoppingCarGoods));
                    }
                } else if (actionType == ACTION_TYPE_SUB) {
                    LogUtil.d(TAG, "减少商品数量成功");
                    for (int i = 0; i < mShoppingCarGoods.size(); i++) {
                        ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();
                        for (int j = 0; j < dataBeans.size(); j++) {
                            ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);
                            if (dataBean.getHomeshopId().equals(mCurrentGood.getHomeshopId())
                                    && String.valueOf(dataBean.getSku()).equals(String.valueOf(mCurrentGood.getSku()))) {
                                dataBean.setOrderSum(mCurrentGood.getOrderSum());
                            }
                            dataBeans.set(j, dataBean);
                        }
                        mShoppingCarGoods.get(i).setDataBeans(dataBeans);
                        PublicData.setShoppingCarGoodsJson(new Gson().toJson(mShoppingCarGoods));
                    }
                } else if (actionType == ACTION_TYPE_REMOVE) {
                    LogUtil.d(TAG, "移除商品数量成功");
                    for (int i = 0; i < mShoppingCarGoods.size(); i++) {
                        ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();
                        // Matching goods are removed in place; j-- steps back so the good that
                        // moved into the freed slot is checked too. A group left with no goods is
                        // removed from the cart.
                        for (int j = 0; j < dataBeans.size(); j++) {
                            ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);
                            if (dataBean.getHomeshopId().equals(mCurrentGood.getHomeshopId())
                                    && String.valueOf(dataBean.getSku()).equals(String.valueOf(mCurrentGood.getSku()))) {
                                dataBeans.remove(dataBean);
                                j--;
                            }
                        }
                        mShoppingCarGoods.get(i).setDataBeans(dataBeans);
                        if (dataBeans.size() == 0) {
                            mShoppingCarGoods.remove(i);
                        }
                        PublicData.setShoppingCarGoodsJson(new Gson().toJson(mShoppingCarGoods));
                    }
                }
                LogUtil.d(TAG, "移除商品数量后的json=" + PublicData.getShoppingCarGoodsJson());
                // After any of the three actions, the groups are expanded again, the empty view is
                // updated, the labels are recomputed and the adapter gets the patched list.
                for (int i = 0; i < mShoppingCarBuyGoodAdapter.getGroupCount(); i++) {
                    mElv.expandGroup(i);
                }
                bindEmptyView();
                caculateSum(mShoppingCarGoods);
                if (mShoppingCarGoods.size() > 0) {
                    mEmptyView.setVisibility(View.GONE);
                    mElv.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mElv.setVisibility(View.GONE);
                }
                mShoppingCarBuyGoodAdapter.setNewData(mShoppingCarGoods);
            }
        }
        // Runs after every reply, since the cart list sits in the scroll view and must be resized
        // to fit all its rows.
        setListViewHeightBasedOnChildren(mElv);

    }

    /**
     * Selected "Y" goods are summed as integer coinPaycount × orderSum, and selected "N" goods as
     * double money × orderSum, shown with two decimals. For example, N goods at 12.5 × 2 and 3.0 ×
     * 1 show "¥28.00" with 3 items. The labels are rewritten once after all groups are summed.
     */
    private void caculateSum(ArrayList<ShoppingCarGoods> shoppingCarGoods) {
        // sumYMoney collects the money total of the "N" goods and sumNMoney the coin total of the
        // "Y" goods. For example, a "Y" good at 50 coins with orderSum 2 adds 100 and shows 100 in
        // the coin label.
        double sumYMoney = 0.0;
        int sumNMoney = 0;
        int sumGoodNum = 0;
        boolean isAikanbi = false;
        for (int i = 0; i < shoppingCarGoods.size(); i++) {
            ShoppingCarGoods shoppingCarGood = shoppingCarGoods.get(i);
            ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = shoppingCarGood.getDataBeans();
            for (int j = 0; j < dataBeans.size(); j++) {
                if (dataBeans.get(j).isChildSelected()) {
                    if ("Y".equals(dataBeans.get(j).getCoinPay())) {
                        sumNMoney += dataBeans.get(j).getCoinPaycount() * dataBeans.get(j).getOrderSum();
                        isAikanbi = true;
                    } else if ("N".equals(dataBeans.get(j).getCoinPay())) {
                        sumYMoney += dataBeans.get(j).getMoney() * dataBeans.get(j).getOrderSum();
                        isAikanbi = false;
                    }
                    // The item count adds orderSum for selected goods of either type, so three
                    // units of one good count as 3.
                    sumGoodNum += dataBeans.get(j).getOrderSum();
                }
            }
        }

        // isAikanbi holds what the last selected good set it to. With nothing
        // selected it stays false and the labels read "¥0.00" and 0 items.
        if (isAikanbi) {
            mTvPrice.setText("爱康币：" + sumNMoney);
            mTvAllGoods.setText("总额：爱康币" + sumNMoney + "，共" + sumGoodNum + "件");
        } else {
            mTvPrice.setText("¥" + String.format("%.2f", sumYMoney));
            mTvAllGoods.setText("总额：" + mTvPrice.getText().toString() + "，共" + sumGoodNum + "件");

        }
    }

    @Override
    public void loadNoData(Object object, String type) {
        // A toast appears only when a later page came back empty; an empty first page shows
        // nothing.
        if (object instanceof ShoppingCarBuyGoodEntity && type.equals("type_your_love")) {
            if (isLoadMore) {
                Toast.makeText(getActivity().getApplicationContext(), "猜你喜欢没有更多数据了", Toast.LENGTH_SHORT).show();
            }
        }
        // Once a later page is empty, isNoMoreData stays true and the scroll listener sends no
        // further requests.
        if (isLoadMore && type.equals("type_your_love")) {
            isNoMoreData = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the status bar text is set dark on a white background,
        // and the cart is restored from the cached JSON if there is one, or otherwise fetched from
        // the server.
        if (!hidden) {
            CommonUtils.setStatusBarTextColor(getActivity(), true);
            CommonUtils.setStatusBarWithDrawable(getActivity(), R.drawable.shape_comm_head_bg_white);
            String shoppingCarGoodsJson = getShoppingCarGoodsFromCache();
            LogUtil.d(TAG, "onHiddenChanged商品数量后的json=" + shoppingCarGoodsJson);
            if (!TextUtils.isEmpty(shoppingCarGoodsJson) && !"[]".equals(shoppingCarGoodsJson)) {
                Gson gson = new Gson();
                // The parsed list replaces mShoppingCarGoods, so later listener calls work on this
                // new list.
                mShoppingCarGoods = gson.fromJson(shoppingCarGoodsJson, new TypeToken<ArrayList<ShoppingCarGoods>>() {
                }.getType());
                mShoppingCarBuyGoodAdapter.setNewData(mShoppingCarGoods);
                for (int i = 0; i < mShoppingCarBuyGoodAdapter.getGroupCount(); i++) {
                    mElv.expandGroup(i);
                }
                bindEmptyView();
                caculateSum(mShoppingCarGoods);
                if (mShoppingCarGoods.size() > 0) {
                    mEmptyView.setVisibility(View.GONE);
                    mElv.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mElv.setVisibility(View.GONE);
                }
            } else {
                mPresenter.getBuyGoods(PublicData.getUserId());
            }
        }
        // The list is resized whether the fragment was shown or hidden.
        setListViewHeightBasedOnChildren(mElv);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The same restore as in onHiddenChanged: a non-empty cache other than "[]" is parsed and
        // shown, otherwise the cart is requested again.
        String shoppingCarGoodsJson = getShoppingCarGoodsFromCache();
        if (!TextUtils.isEmpty(shoppingCarGoodsJson) && !"[]".equals(shoppingCarGoodsJson)) {
            Gson gson = new Gson();
            mShoppingCarGoods = gson.fromJson(shoppingCarGoodsJson, new TypeToken<ArrayList<ShoppingCarGoods>>() {
            }.getType());
            mShoppingCarBuyGoodAdapter.setNewData(mShoppingCarGoods);
            for (int i = 0; i < mShoppingCarBuyGoodAdapter.getGroupCount(); i++) {
                mElv.expandGroup(i);
            }
            bindEmptyView();
            caculateSum(mShoppingCarGoods);
            if (mShoppingCarGoods.size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                mElv.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mElv.setVisibility(View.GONE);
            }
        } else {
            mPresenter.getBuyGoods(PublicData.getUserId());
        }
        setListViewHeightBasedOnChildren(mElv);
    }

    private String getShoppingCarGoodsFromCache() {
        String shoppingCarGoodsJson = PublicData.getShoppingCarGoodsJson();
        return shoppingCarGoodsJson;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 订单提交界面返回成功后，从缓存重新读取购物车数据
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            String shoppingCarGoodsJson = getShoppingCarGoodsFromCache();
            if (!TextUtils.isEmpty(shoppingCarGoodsJson)) {
                Gson gson = new Gson();
                mShoppingCarGoods = gson.fromJson(shoppingCarGoodsJson, new TypeToken<ArrayList<ShoppingCarGoods>>() {
                }.getType());
            }
        }
    }

    /**
     * Sums the measured heights of every group view and every child view the adapter reports,
     * expanded or not, and sets the list's height to that sum plus one divider between each pair
     * of groups. For example, two 40px groups, three 100px children and a 1px divider give 80 +
     * 300 + 1 = 381px. This lets the list show all its rows inside the scroll view.
     */
    public void setListViewHeightBasedOnChildren(ExpandableListView listView) {
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View listgroupItem = listAdapter.getGroupView(i, true, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural height rather than one limited by the list's current size.
            listgroupItem.measure(0, 0);
            totalHeight += listgroupItem.getMeasuredHeight();
            LogUtil.d(TAG, "height : group" + i + "次" + totalHeight);
            for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                View listchildItem = listAdapter.getChildView(i, j, false, null, listView);
                listchildItem.measure(0, 0);
                totalHeight += listchildItem.getMeasuredHeight();
                LogUtil.d(TAG, "height :group:" + i + " child:" + j + "次" + totalHeight);
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getGroupCount() - 1);
        listView.setLayoutParams(params);
    }
}
