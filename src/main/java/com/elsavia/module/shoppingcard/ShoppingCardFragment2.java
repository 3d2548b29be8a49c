/*
 * Shows the user's shopping cart as an expandable list, with a paged grid of recommended goods
 * below it inside one NestedScrollView. The cart lives in mShoppingCarGoods2, a list of groups of
 * rows, and is written back to PublicData as Gson JSON after each change. onResume rebuilds the
 * cart from that JSON unless it is empty or "[]", in which case it asks the presenter. Adapter
 * callbacks change row selection and counts in place and send add, sub or remove requests,
 * recording actionType and mCurrentGood for loadData to apply when the reply arrives. caculateSum
 * turns the selected rows into totals, and checkout copies them into purchase beans.
 */
package com.elsavia.module.shoppingcard;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.bean.normalbean.ShoppingCarGoods;
import com.elsavia.module.bean.normalbean.ShoppingCarGoods2;
import com.elsavia.module.bean.requestbean.ResYourLoveEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.elsavia.module.bean.responsebean.YourLoveGoodEntity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.mall.purchase.MallPurchaseActivity2;
import com.elsavia.module.messages.MessagesActivity2;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.elsavia.module.view.adapter.ShoppingCarBuyGoodAdapter2;
import com.elsavia.module.view.adapter.YourLoveGoodAdapter;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.VpSwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 购物车
 */
public class ShoppingCardFragment2 extends BaseFrameFragment<ShoppingCardPresenter, ShoppingCardModel> implements ShoppingCardContract.View {
	private static final String TAG = ShoppingCardFragment2.class.getSimpleName();
	@BindView(R.id.tv_all_goods)
	TextView mTvAllGoods;
	@BindView(R.id.tv_price)
	TextView mTvPrice;
	@BindView(R.id.cl_gopay)
	ConstraintLayout mClGopay;
	@BindView(R.id.empty_view)
	ConstraintLayout mEmptyView;
	@BindView(R.id.elv)
	ExpandableListView mElv;
	@BindView(R.id.rv)
	RecyclerView mRv;
	@BindView(R.id.nested_scroll_view)
	NestedScrollView mNestedScrollView;
	@BindView(R.id.iv_scan)
	ImageView mIvScan;
	@BindView(R.id.iv_message)
	ImageView mIvMessage;
	@BindView(R.id.line)
	View mLine;
	@BindView(R.id.rl_recommend)
	RelativeLayout rl_recommend;
	@BindView(R.id.sr_shopping_car)
	VpSwipeRefreshLayout sr_shopping_car;
	private ShoppingCarBuyGoodAdapter2 mShoppingCarBuyGoodAdapter;
	private YourLoveGoodAdapter mYourLoveGoodAdapter;
	private SpaceItemDecoration mSpaceItemDecoration;
	private View mRootView;
	private ArrayList<ShoppingCarBuyGoodEntity.DataBean> mBuyGoodArrayList = new ArrayList<>();
	/**
	 * Holds the rows of the latest "get_buy_goods" reply; loadData copies them into a single group
	 * of mShoppingCarGoods2.
	 */
	private ArrayList<ShoppingCarBuyGoodEntity3.DataBean> mBuyGoodArrayList2 = new ArrayList<>();
	private ArrayList<YourLoveGoodEntity.DataBean> mYourLoveGoodList = new ArrayList<>();
	private ArrayList<ShoppingCarGoods> mShoppingCarGoods = new ArrayList<>();
	/**
	 * Cart model shared by the list adapter, the totals, the JSON cache and checkout. onResume may
	 * replace this reference with a freshly parsed list, and every listener reads the field at
	 * call time, so they always index the current list.
	 */
	private ArrayList<ShoppingCarGoods2> mShoppingCarGoods2 = new ArrayList<>();
	/**
	 * Badge drawn on the message icon; refurbishBadge sets its text.
	 */
	private Badge mBadge;
	/**
	 * True only while a scroll-triggered page is pending; loadData then appends recommendations
	 * instead of replacing them. Pull-to-refresh resets it.
	 */
	private boolean isLoadMore = false;
	/**
	 * Guards against sending a second page request while one is in flight.
	 */
	private boolean isLoading = false;
	/**
	 * Set by loadNoData when a load-more page comes back empty; it stops further paging until
	 * pull-to-refresh clears it.
	 */
	private boolean isNoMoreData = false;
	/**
	 * Zero-based recommendation page, incremented before each scroll request and reset to 0 on
	 * refresh.
	 */
	private int page = 0;

	/**
	 * Which cart request was sent last, so loadData knows how to apply a BaseSimpleEntity reply.
	 * At -1 no branch matches and the reply only redraws the list.
	 */
	private int actionType = -1;
	private final static int ACTION_TYPE_ADD = 1;
	private final static int ACTION_TYPE_SUB = 2;
	private final static int ACTION_TYPE_REMOVE = 3;
	private StateView mStateView;//状态框
	/**
	 * The row last sent to the server. Its homeshopId and SKU pick which rows the reply updates or
	 * removes.
	 */
	ShoppingCarBuyGoodEntity3.DataBean mCurrentGood = new ShoppingCarBuyGoodEntity3.DataBean();

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is inflated only once and reused when the fragment's view is created
		// again. The steps below still run each time: bind, views and adapters, data requests,
		// then listeners.
		if (null == mRootView) {
			mRootView = View.inflate(getContext(), R.layout.fragment_shopping_card, null);
		}
		mStateView = StateView.inject(getActivity());//绑定
		bindView(mRootView);
		// Must come before initListener, which attaches its callbacks to the adapters built in
		// initAdapter.
		initView();
		initData();
		initListener();

		return mRootView;
	}

	@Override
	public void initView() {
		super.initView();
		// The badge overlays mIvMessage.
		mBadge = new QBadgeView(getContext()).bindTarget(mIvMessage);
		mElv.setGroupIndicator(null);//不显示箭头
		initAdapter();
	}

	/**
	 * Both adapters wrap this fragment's own lists, so the fragment changes those lists and then
	 * calls setNewData.
	 */
	private void initAdapter() {
		mYourLoveGoodAdapter = new YourLoveGoodAdapter(R.layout.item_find_instument_third, mYourLoveGoodList);
		// Recommendations are shown as a two-column grid.
		RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv, mYourLoveGoodAdapter, 2);
		// initAdapter runs on every onCreateView with the same RecyclerView, so the old spacing
		// decoration is removed first to keep gaps from adding up.
		if (mSpaceItemDecoration != null) {
			mRv.removeItemDecoration(mSpaceItemDecoration);
		}
		// 10 dp gap, converted to pixels for this device.
		SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(getContext(), 10));
		mRv.addItemDecoration(spaceItemDecoration);
		mSpaceItemDecoration = spaceItemDecoration;
		mShoppingCarBuyGoodAdapter = new ShoppingCarBuyGoodAdapter2(getContext(), mShoppingCarGoods2);

		mElv.setAdapter(mShoppingCarBuyGoodAdapter);
	}

	@Override
	public void initData() {
		super.initData();
		// First cart fetch. The first recommendation page goes through postYourLove with the brand
		// list, and later pages use getYourLove.
		mPresenter.getBuyGoods2(PublicData.getUserId());
		rl_recommend.setVisibility(View.VISIBLE);
		ResYourLoveEntity entity = new ResYourLoveEntity();
		entity.setBrandList(PublicData.getBrandsIds());
		// The page number is sent as a string, "0" on the first load.
		entity.setPage("" + page);
		entity.setUserId(PublicData.getUserId());
		mPresenter.postYourLove(getContext(), entity);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void initListener() {
		super.initListener();
		// Both inner lists give up their own nested scrolling, so the outer NestedScrollView
		// scrolls the page and its listener can detect the bottom.
		mRv.setNestedScrollingEnabled(false);
		mElv.setNestedScrollingEnabled(false);
		// A tap on an item's root opens its detail screen, and a tap on tv_go_buy opens the
		// add-to-cart screen with "gobuy" true. Both pass homeshopId as "shopId".
		mYourLoveGoodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

				// position indexes mYourLoveGoodList, the same list that backs the adapter.
				YourLoveGoodEntity.DataBean dataBean = mYourLoveGoodList.get(position);
				if (view.getId() == R.id.root) {
					Intent intent = new Intent();
					intent.putExtra("shopId", dataBean.getHomeshopId());
					intent.setClass(getActivity(), GoodsShowActivity2.class);
					startActivity(intent);
				} else if (view.getId() == R.id.tv_go_buy) {
					Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity2.class);
					intent.putExtra("shopId", dataBean.getHomeshopId());
					intent.putExtra("gobuy", true);
					startActivity(intent);
				}
			}
		});
		//滑动到底部
		mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// Bottom detection: the scroll offset equals the content height minus the viewport
				// height. For example, content 2400 px in a 1600 px viewport fires at scrollY 800.
				// Each hit asks for the next "guess you like" page, and isLoadMore makes loadData
				// append rather than replace, unless a page is still loading or the last page was reached.
				if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !isLoading && !isNoMoreData) {
					isLoading = true;
					// Incremented before the request, so the first scroll to the bottom asks for
					// page 1.
					page++;
					isLoadMore = true;
					mPresenter.getYourLove(getContext(), PublicData.getUserId(), page);
				}
			}
		});
		// Group checkbox. With several groups, checking one selects it and all its rows and clears
		// every other group and its rows, so only one group is ever selected. Unchecking clears
		// just that group's rows. The cache, totals and adapter are then refreshed.
		mShoppingCarBuyGoodAdapter.setCheckFatherListener(new ShoppingCarBuyGoodAdapter2.CheckFatherListener() {
			@Override
			public void checkFather(int groupPosition, boolean isChecked) {
				// Stored first so the single-group branch below can read the new state back.
				mShoppingCarGoods2.get(groupPosition).setFatherSelected(isChecked);
				if (mShoppingCarGoods2.size() > 1) {
					if (isChecked) {
						// Example: groups A and B, check B. A and each of its rows become
						// unselected, while B and each of its rows become selected.
						for (int i = 0; i < mShoppingCarGoods2.size(); i++) {
							//不等于该group就全部父子都取消
							if (i != groupPosition) {
								ShoppingCarGoods2 shoppingCarGood = mShoppingCarGoods2.get(i);
								shoppingCarGood.setFatherSelected(false);
								for (int j = 0; j < shoppingCarGood.getDataBeans().size(); j++) {
									ShoppingCarBuyGoodEntity3.DataBean dataBean = shoppingCarGood.getDataBeans().get(j);
									dataBean.setChildSelected(false);
									shoppingCarGood.getDataBeans().set(j, dataBean);
								}
								mShoppingCarGoods2.set(i, shoppingCarGood);
							} else {
								ShoppingCarGoods2 shoppingCarGood = mShoppingCarGoods2.get(i);
								shoppingCarGood.setFatherSelected(true);
								for (int j = 0; j < shoppingCarGood.getDataBeans().size(); j++) {
									ShoppingCarBuyGoodEntity3.DataBean dataBean = shoppingCarGood.getDataBeans().get(j);
									dataBean.setChildSelected(true);
									shoppingCarGood.getDataBeans().set(j, dataBean);
								}
								mShoppingCarGoods2.set(i, shoppingCarGood);
							}
						}
					} else {
						mShoppingCarGoods2.get(groupPosition).setFatherSelected(false);
						ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = mShoppingCarGoods2.get(groupPosition).getDataBeans();
						for (int i = 0; i < dataBeans.size(); i++) {
							ShoppingCarBuyGoodEntity3.DataBean dataBean = dataBeans.get(i);
							dataBean.setChildSelected(false);
							dataBeans.set(i, dataBean);
						}
						mShoppingCarGoods2.get(groupPosition).setDataBeans(dataBeans);
					}

				} else {
					// Line 196 already stored isChecked, so Selected equals it here. With a single
					// group, unchecking clears every child of that group.
					boolean Selected = mShoppingCarGoods2.get(groupPosition).isFatherSelected();
					if (Selected) {//=====只有当前一个group，并且是true，就两个都选中
						for (int i = 0; i < mShoppingCarGoods2.size(); i++) {
							ShoppingCarGoods2 shoppingCarGood = mShoppingCarGoods2.get(i);
							shoppingCarGood.setFatherSelected(Selected);
							for (int j = 0; j < shoppingCarGood.getDataBeans().size(); j++) {
								ShoppingCarBuyGoodEntity3.DataBean dataBean = shoppingCarGood.getDataBeans().get(j);
								dataBean.setChildSelected(true);
								shoppingCarGood.getDataBeans().set(j, dataBean);
							}
							mShoppingCarGoods2.set(i, shoppingCarGood);
						}
					} else {//=========只有当前一个group，并且是false，就把孩子的false同时改变
						// A group without rows is left alone, and its flag stays as stored above.
						if (mShoppingCarGoods2.get(groupPosition).getDataBeans().size() > 0) {
							mShoppingCarGoods2.get(groupPosition).setFatherSelected(false);
							ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = mShoppingCarGoods2.get(groupPosition).getDataBeans();
							for (int i = 0; i < dataBeans.size(); i++) {
								dataBeans.get(i).setChildSelected(false);
							}
							mShoppingCarGoods2.get(groupPosition).setDataBeans(dataBeans);
						}
					}
				}
				// Order matters: cache, then totals, then adapter. An exception in any step is
				// logged and skips the steps after it.
				try {
					//更新缓存
					Gson gson = new Gson();
					PublicData.setShoppingCarGoodsJson(gson.toJson(mShoppingCarGoods2));
					caculateSum(mShoppingCarGoods2);//重新计算
					mShoppingCarBuyGoodAdapter.setNewData(mShoppingCarGoods2);//加载数据
				} catch (Exception e) {
					LogUtil.d(TAG, "异常信息：" + e.getMessage());
				}

			}
		});
		// Row checkbox. It stores the row's flag, then counts the selected rows so the group flag
		// is true only when all of them are selected. Example: three rows, two checked gives group
		// false, and checking the third makes 3 == 3, so the group becomes true.
		mShoppingCarBuyGoodAdapter.setCheckChildListener(new ShoppingCarBuyGoodAdapter2.CheckChildListener() {
			@Override
			public void checkChild(int groupPosition, int position, boolean isChecked) {
				ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = mShoppingCarGoods2.get(groupPosition).getDataBeans();
				ShoppingCarBuyGoodEntity3.DataBean dataBean = dataBeans.get(position);
				dataBean.setChildSelected(isChecked);
				dataBeans.set(position, dataBean);
				mShoppingCarGoods2.get(groupPosition).setDataBeans(dataBeans);

				//======计算组数的子类被选中了多少个=====
				int childCheckedSize = 0;
				for (int i = 0; i < dataBeans.size(); i++) {
					if (dataBeans.get(i).isChildSelected()) {
						childCheckedSize++;
					}
				}
				if (childCheckedSize == dataBeans.size()) {
					mShoppingCarGoods2.get(groupPosition).setFatherSelected(true);
				} else {
					mShoppingCarGoods2.get(groupPosition).setFatherSelected(false);
				}
				//更新缓存
				Gson gson = new Gson();
				PublicData.setShoppingCarGoodsJson(gson.toJson(mShoppingCarGoods2));
				caculateSum(mShoppingCarGoods2);//重新计算
				mShoppingCarBuyGoodAdapter.setNewData(mShoppingCarGoods2);//加载数据
			}
		});
		// Plus button. repertoryCount is parsed as the stock limit, and a count already at or
		// above it shows an error and stops. Example: count 5 with stock 5 is blocked, and count 4
		// becomes 5. If the stock string cannot be parsed, the exception is printed and the
		// increment goes ahead with no limit.
		mShoppingCarBuyGoodAdapter.setShoppingCarBuyGoodAddListener(new ShoppingCarBuyGoodAdapter2.ShoppingCarBuyGoodAddListener() {
			@Override
			public void addGood(int groupPosition, int childPosition) {
				ShoppingCarBuyGoodEntity3.DataBean dataBean = mShoppingCarGoods2.get(groupPosition).getDataBeans().get(childPosition);
				int orderSum = dataBean.getOrderSum();
				int mRepertoryCount = 0;
				try {
					mRepertoryCount = Integer.parseInt(dataBean.getDefaultModel().getRepertoryCount());
					if (orderSum >= mRepertoryCount) {
						ToastUtil.error("已经超出库存量");
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				orderSum++;
				// The count changes on the row object inside the list, so the cart holds the new
				// value before the server replies.
				dataBean.setOrderSum(orderSum);
				//更新购买车
				mCurrentGood = dataBean;
				mPresenter.addShoppingCar3(getActivity(), dataBean);
				actionType = ACTION_TYPE_ADD;

			}
		});
		// Minus button. A positive per-good minimum from PublicData blocks counts at or below it.
		// Otherwise the count drops by one, with a floor of 1. Example: minimum 3 and count 3
		// shows an error, and minimum 0 with count 1 stays at 1 but is still sent.
		mShoppingCarBuyGoodAdapter.setShoppingCarBuyGoodSubListener(new ShoppingCarBuyGoodAdapter2.ShoppingCarBuyGoodSubListener() {
			@Override
			public void subGood(int groupPosition, int childPosition) {
				ShoppingCarBuyGoodEntity3.DataBean dataBean = mShoppingCarGoods2.get(groupPosition).getDataBeans().get(childPosition);
				int orderSum = dataBean.getOrderSum();
				int minOrdercnt = PublicData.getMinOrdercnt(dataBean.getHomeshopId());
				if (minOrdercnt > 0) {
					if (orderSum <= minOrdercnt) {
						ToastUtil.error("购买数量不能低于" + minOrdercnt);
						return;
					}
				}
				orderSum--;
				// The minus button never takes a row below 1; only the remove action deletes it.
				if (orderSum <= 0) {
					orderSum = 1;
					dataBean.setOrderSum(orderSum);
				} else {
					dataBean.setOrderSum(orderSum);

				}
				//更新购买车
				mCurrentGood = dataBean;
				mPresenter.addShoppingCar3(getActivity(), dataBean);
				actionType = ACTION_TYPE_SUB;
			}
		});
		// The row stays on screen until the reply. loadData then removes every row whose
		// homeshopId and SKU match.
		mShoppingCarBuyGoodAdapter.setRemoveChildListener(new ShoppingCarBuyGoodAdapter2.RemoveChildListener() {
			@Override
			public void removeChild(int groupPosition, int childPosition) {
				ShoppingCarBuyGoodEntity3.DataBean dataBean = mShoppingCarGoods2.get(groupPosition).getDataBeans().get(childPosition);
				mCurrentGood = dataBean;
				// Removal is keyed by homeshopId, the row's default-model SKU and the user id.
				mPresenter.removeShoppingCar(getContext(), dataBean.getHomeshopId(), dataBean.getDefaultModel().getSku(), PublicData.getUserId());
				actionType = ACTION_TYPE_REMOVE;
			}
		});
		// Opens the detail screen for the tapped row, passing homeshopId as "shopId".
		mShoppingCarBuyGoodAdapter.setShowChildListener(new ShoppingCarBuyGoodAdapter2.ShowChildListener() {
			@Override
			public void ShowChild(int groupPosition, int position) {
				ShoppingCarBuyGoodEntity3.DataBean dataBean = mShoppingCarGoods2.get(groupPosition).getDataBeans().get(position);
				Intent it = new Intent(getContext(), GoodsShowActivity2.class);
				it.putExtra("shopId", dataBean.getHomeshopId());
				getContext().startActivity(it);
			}
		});
		mShoppingCarBuyGoodAdapter.setShoppingCarBuyGoodSelectModelListener(new ShoppingCarBuyGoodAdapter2.ShoppingCarBuyGoodSelectModelListener() {
			@Override
			public void SelectModel(int groupPosition, int childPosition) {
				ShoppingCarBuyGoodEntity3.DataBean dataBean = mShoppingCarGoods2.get(groupPosition).getDataBeans().get(childPosition);
			}
		});
		mIvMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent goMessageActivity = new Intent(getContext(), MessagesActivity2.class);
				// Started through the host activity, so the result goes to the activity and not to
				// this fragment's onActivityResult.
				getActivity().startActivityForResult(goMessageActivity, 333);
			}
		});
		// Colours of the pull-to-refresh spinner.
		sr_shopping_car.setProgressBackgroundColorSchemeResource(android.R.color.white);
		sr_shopping_car.setColorSchemeResources(R.color.red, R.color.blue, R.color.yellow);
		// Pull-to-refresh resets paging and the no-more flag, then reloads the cart.
		// Recommendations are reloaded from page 0 only when the user type is "1". With isLoadMore
		// false, their reply replaces the grid.
		sr_shopping_car.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				page = 0;
				isLoadMore = false;
				isNoMoreData = false;
				mPresenter.getBuyGoods2(PublicData.getUserId());
				if ("1".equals(PublicData.getUserType())) {
					mPresenter.getYourLove(getContext(), PublicData.getUserId(), page);
				}
			}
		});

	}

	/**
	 * When the cart has no rows, this shows the empty view and writes "[]" to the cache. That
	 * value makes the next onResume fetch from the server instead of parsing the cache.
	 */
	private void bindEmptyView() {
		if (checkIsEmpty()) {//为空
			mEmptyView.setVisibility(View.VISIBLE);
			mElv.setVisibility(View.GONE);
			mLine.setVisibility(View.VISIBLE);
			//更新缓存为空
			PublicData.setShoppingCarGoodsJson("[]");

		} else {
			mLine.setVisibility(View.GONE);
			mEmptyView.setVisibility(View.GONE);
			mElv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * True when every group has zero rows, which includes having no groups (0 == 0). Example:
	 * groups with 0 and 2 rows give noDataSize 1 against size 2, so the result is false.
	 */
	private boolean checkIsEmpty() {
		int size = mShoppingCarGoods2.size();
		int noDataSize = 0;
		boolean isEmpty = false;
		for (int i = 0; i < mShoppingCarGoods2.size(); i++) {
			ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = mShoppingCarGoods2.get(i).getDataBeans();
			if (dataBeans.size() == 0) {
				noDataSize++;
			}
		}
		if (size == noDataSize) {//所有都为空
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


	/**
	 * mRootView is kept on purpose, so the next onCreateView reuses the same view tree.
	 */
	@Override
	public void onDestroyView() {

		super.onDestroyView();
	}

	/**
	 * ButterKnife routes taps on the checkout bar and the scan icon here.
	 */
	@OnClick({R.id.cl_gopay, R.id.iv_scan})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.cl_gopay) {
			// Checkout builds one purchase bean for each selected row across all groups and opens
			// the purchase screen with request code 20. With no selected rows it shows a toast.
			// Any exception, such as a stock string that will not parse, aborts the whole checkout
			// and only prints the stack trace.
			try {
				ArrayList<HomeEverydayBean.DataBean.DataArrayBean> helperEntitys = new ArrayList<>();
				for (int i = 0; i < mShoppingCarGoods2.size(); i++) {
					ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = mShoppingCarGoods2.get(i).getDataBeans();
					for (int i1 = 0; i1 < dataBeans.size(); i1++) {
						ShoppingCarBuyGoodEntity3.DataBean dataBean = dataBeans.get(i1);
						if (dataBean.isChildSelected()) {
							HomeEverydayBean.DataBean.DataArrayBean helperEntity = new HomeEverydayBean.DataBean.DataArrayBean();
							helperEntity.setHomeshopId(dataBean.getHomeshopId());
							helperEntity.setUrl(dataBean.getUrl());
							helperEntity.setShopName(dataBean.getShopName());
							helperEntity.setShopCode(dataBean.getShopCode());
							// The market price goes through a string to a double and back, so "12"
							// becomes "12.0".
							helperEntity.setMoney("" + Double.parseDouble("" + dataBean.getMarketPrice()));
							helperEntity.setRemary(dataBean.getRemary());
							helperEntity.setCommercialCode(dataBean.getCommercialCode());
							helperEntity.setExpressage(dataBean.getExpressage());
							helperEntity.setExpadd(dataBean.getExpadd());
							helperEntity.setCommercialName(dataBean.getCommercialName());
							helperEntity.setTypeName(dataBean.getTypeName());
							helperEntity.setTypeId(dataBean.getTypeId());
							helperEntity.setMarketCount(dataBean.getDefaultModel().getMarketCount() + "");
							helperEntity.setRepertoryCount(Integer.parseInt(dataBean.getDefaultModel().getRepertoryCount()));
							helperEntity.setExpressageMoney(dataBean.getExpressageMoney() + "");
							helperEntity.setHomeshopState(dataBean.getHomeshopState());
							helperEntity.setProductDescription(dataBean.getProductDescription());
							helperEntity.setBannerImg(dataBean.getBannerImg());
							helperEntity.setSoldCnt(dataBean.getSoldCnt() + "");
							helperEntity.setCompanyIcon(dataBean.getCommIcon() + "");
							helperEntity.setOrderSum(dataBean.getOrderSum());
							// The price-type rule is the same one caculateSum uses, so the
							// purchase screen gets the unit prices behind the shown total. It
							// replaces the money set above.
							if ("PriceMember".equals(PublicData.getUsePriceType())) {
								helperEntity.setMoney(dataBean.getDefaultModel().getMemberPrice());
							} else if ("PriceGold".equals(PublicData.getUsePriceType())) {
								helperEntity.setMoney(dataBean.getDefaultModel().getGoldPrice());
							} else {
								helperEntity.setMoney(dataBean.getDefaultModel().getExclusivePrice());
							}
							helperEntity.setModelsName(dataBean.getDefaultModel().getModelsName());
							try {
								helperEntity.setRepertoryCount(Integer.parseInt(dataBean.getDefaultModel().getRepertoryCount()));
							} catch (Exception e) {
							}

							helperEntitys.add(helperEntity);
							// Set after the add, but the list holds the same object, so the bean
							// still carries the SKU.
							helperEntity.setSku(dataBean.getDefaultModel().getSku() + "");
						}
					}
				}
				if (helperEntitys.size() > 0) {
					Intent intent = new Intent(getContext(), MallPurchaseActivity2.class);
					intent.putExtra("entitys", helperEntitys);
					startActivityForResult(intent, 20);
				} else {
					Toast.makeText(getActivity().getApplicationContext(), "您的购物车没有商品", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}


		} else if (view.getId() == R.id.iv_scan) {

			// The scan icon opens the capture screen.
			Intent goCaptureActivity = new Intent(getContext(), CaptureActivity.class);
			startActivity(goCaptureActivity);
		}
	}


	/**
	 * Presenter callback for successful replies. It stops the refresh spinner, then handles cart
	 * rows, recommendation pages, or a BaseSimpleEntity reply to add, sub or remove. Every case
	 * ends by resizing the cart list.
	 */
	@Override
	public void loadData(Object object, String type) {
		if (null != sr_shopping_car && sr_shopping_car.isRefreshing()) {
			sr_shopping_car.setRefreshing(false);
		}
		if (object instanceof ShoppingCarBuyGoodEntity3 && type.equals("get_buy_goods")) {

			// All returned rows go into a single group with id 0. An empty reply leaves no groups,
			// so bindEmptyView shows the empty state.
			mBuyGoodArrayList2 = (ArrayList) ((ShoppingCarBuyGoodEntity3) object).getData();
			//赋值第一个子类-元素
			mShoppingCarGoods2.clear();
			ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataNBeans = new ArrayList<>();
			for (int i = 0; i < mBuyGoodArrayList2.size(); i++) {
				dataNBeans.add(mBuyGoodArrayList2.get(i));
			}
			if (dataNBeans.size() > 0) {//不添加空的数据源
				ShoppingCarGoods2 group = new ShoppingCarGoods2(0, dataNBeans);
				mShoppingCarGoods2.add(group);
			}

			//设置展开所有
			for (int i = 0; i < mShoppingCarBuyGoodAdapter.getGroupCount(); i++) {
				mElv.expandGroup(i);
			}
			mShoppingCarBuyGoodAdapter.setNewData(mShoppingCarGoods2);
			bindEmptyView();//检查是否购物车为空
			caculateSum(mShoppingCarGoods2);//重新计算
			//更新本地的缓存数据
			Gson gson = new Gson();
			PublicData.setShoppingCarGoodsJson(gson.toJson(mShoppingCarGoods2));
			if (mShoppingCarGoods2.size() > 0) {
				mEmptyView.setVisibility(View.GONE);
				mElv.setVisibility(View.VISIBLE);
			} else {
				mEmptyView.setVisibility(View.VISIBLE);
				mElv.setVisibility(View.GONE);
			}
		} else if (object instanceof YourLoveGoodEntity) {
			// In load-more mode the page is appended to the grid; otherwise the page replaces it.
			ArrayList<YourLoveGoodEntity.DataBean> datas = (ArrayList) ((YourLoveGoodEntity) object).getData();
			if (isLoadMore) {
				mYourLoveGoodList.addAll(datas);
			} else {

				mYourLoveGoodList.clear();
				mYourLoveGoodList.addAll(datas);
			}
			mYourLoveGoodAdapter.setNewData(mYourLoveGoodList);
		} else if (object instanceof BaseSimpleEntity) {//如果是更新购物车的接口信息
			LogUtil.d(TAG, "我是BaseSimpleEntity");

			//更新购物车
			String shoppingCarGoodsJson = PublicData.getShoppingCarGoodsJson();
			// Every row whose homeshopId and SKU match the last sent good takes its new count,
			// and the cache is rewritten after each group.
			if (actionType == ACTION_TYPE_ADD) {//添加
				LogUtil.d(TAG, "添加商品数量成功");
				for (int i = 0; i < mShoppingCarGoods2.size(); i++) {
					ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = mShoppingCarGoods2.get(i).getDataBeans();
					for (int j = 0; j < dataBeans.size(); j++) {
						ShoppingCarBuyGoodEntity3.DataBean dataBean = dataBeans.get(j);
						// String.valueOf lets a null SKU compare as "null" instead of throwing.
						if (dataBean.getHomeshopId().equals(mCurrentGood.getHomeshopId())
								&& String.valueOf(dataBean.getDefaultModel().getSku()).equals(String.valueOf(mCurrentGood.getDefaultModel().getSku()))) {
							dataBean.setOrderSum(mCurrentGood.getOrderSum());
						}
						dataBeans.set(j, dataBean);
					}
					mShoppingCarGoods2.get(i).setDataBeans(dataBeans);
					//更新本地购物车
					PublicData.setShoppingCarGoodsJson(new Gson().toJson(mShoppingCarGoods2));
				}


			} else if (actionType == ACTION_TYPE_SUB) {//减少
				// Same matching as the add case: the sent row's lowered count is copied onto equal
				// rows.
				LogUtil.d(TAG, "减少商品数量成功");
				for (int i = 0; i < mShoppingCarGoods2.size(); i++) {
					ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = mShoppingCarGoods2.get(i).getDataBeans();
					for (int j = 0; j < dataBeans.size(); j++) {
						ShoppingCarBuyGoodEntity3.DataBean dataBean = dataBeans.get(j);
						if (dataBean.getHomeshopId().equals(mCurrentGood.getHomeshopId())
								&& String.valueOf(dataBean.getDefaultModel().getSku()).equals(String.valueOf(mCurrentGood.getDefaultModel().getSku()))) {
							dataBean.setOrderSum(mCurrentGood.getOrderSum());
						}
						dataBeans.set(j, dataBean);
					}
					mShoppingCarGoods2.get(i).setDataBeans(dataBeans);
					//更新本地购物车
					PublicData.setShoppingCarGoodsJson(new Gson().toJson(mShoppingCarGoods2));
				}

			} else if (actionType == ACTION_TYPE_REMOVE) {//移除
				// Every row with the same homeshopId and SKU is removed, and a group left with no
				// rows is dropped.
				LogUtil.d(TAG, "移除商品数量成功");
				//截取购物车
				for (int i = 0; i < mShoppingCarGoods2.size(); i++) {
					ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = mShoppingCarGoods2.get(i).getDataBeans();
					for (int j = 0; j < dataBeans.size(); j++) {
						ShoppingCarBuyGoodEntity3.DataBean dataBean = dataBeans.get(j);
						if (dataBean.getHomeshopId().equals(mCurrentGood.getHomeshopId())
								&& String.valueOf(dataBean.getDefaultModel().getSku()).equals(String.valueOf(mCurrentGood.getDefaultModel().getSku()))) {
							dataBeans.remove(dataBean);
							// Steps back after a removal so the row shifted into slot j is checked
							// too. Example: rows [X, X, Y] with X matching; j goes from 0 to -1
							// and back to 0, which removes the second X as well.
							j--;
						}
					}
					mShoppingCarGoods2.get(i).setDataBeans(dataBeans);
					if (dataBeans.size() == 0) {//如果size=0默认图标全删除
						mShoppingCarGoods2.remove(i);
					}
					//更新本地购物车
					PublicData.setShoppingCarGoodsJson(new Gson().toJson(mShoppingCarGoods2));
				}

			}
			LogUtil.d(TAG, "移除商品数量后的json=" + PublicData.getShoppingCarGoodsJson());

			//设置展开所有
			for (int i = 0; i < mShoppingCarBuyGoodAdapter.getGroupCount(); i++) {
				mElv.expandGroup(i);
			}
			bindEmptyView();//检查是否购物车为空
			caculateSum(mShoppingCarGoods2);//重新计算

			if (mShoppingCarGoods2.size() > 0) {//不为空
				mEmptyView.setVisibility(View.GONE);
				mElv.setVisibility(View.VISIBLE);
			} else {//为空
				mEmptyView.setVisibility(View.VISIBLE);
				mElv.setVisibility(View.GONE);
			}
			mShoppingCarBuyGoodAdapter.setNewData(mShoppingCarGoods2);//加载数据
		}
		// Runs after every reply, recommendations included, so the cart list's fixed height
		// matches its rows.
		setListViewHeightBasedOnChildren(mElv);

	}

	/**
	 * Sums price times orderSum over the selected rows, picking the price by type: "PriceMember"
	 * for member, "PriceGold" for gold, otherwise exclusive. The item count is the sum of
	 * orderSum. Example: member prices 12.5 x 2 and 3 x 1 give "¥28.00" with 3 items. A price
	 * string that will not parse throws to the caller.
	 */
	private void caculateSum(ArrayList<ShoppingCarGoods2> shoppingCarGoods) {
		double sumYMoney = 0;
		int sumNMoney = 0;
		int sumGoodNum = 0;
		boolean isAikanbi = false;
		//计算价格
		for (int i = 0; i < shoppingCarGoods.size(); i++) {
			ShoppingCarGoods2 shoppingCarGood = shoppingCarGoods.get(i);
			ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = shoppingCarGood.getDataBeans();
			for (int j = 0; j < dataBeans.size(); j++) {
				if (dataBeans.get(j).isChildSelected()) {
					if ("PriceMember".equals(PublicData.getUsePriceType())) {
						double parseDouble = Double.parseDouble(dataBeans.get(j).getDefaultModel().getMemberPrice());
						sumYMoney += parseDouble * dataBeans.get(j).getOrderSum();
					} else if ("PriceGold".equals(PublicData.getUsePriceType())) {
						double parseDouble = Double.parseDouble(dataBeans.get(j).getDefaultModel().getGoldPrice());
						sumYMoney += parseDouble * dataBeans.get(j).getOrderSum();
					} else {
						double parseDouble = Double.parseDouble(dataBeans.get(j).getDefaultModel().getExclusivePrice());
						sumYMoney += parseDouble * dataBeans.get(j).getOrderSum();

					}
					isAikanbi = false;
					sumGoodNum += dataBeans.get(j).getOrderSum();
				}
			}
		}
		// The labels are set once all groups are summed, so with no groups they show zero.
		if (isAikanbi) {
			mTvPrice.setText("爱康币：" + sumNMoney + "");
			mTvAllGoods.setText("总额：爱康币" + sumNMoney + "，共" + sumGoodNum + "件");
		} else {
			// Two decimals, so 28 shows as ¥28.00.
			mTvPrice.setText("¥" + String.format("%.2f", sumYMoney));
			// The total line reuses the text just set on the price label.
			mTvAllGoods.setText("总额：" + mTvPrice.getText().toString() + "，共" + sumGoodNum + "件");
		}
	}

	/**
	 * Called when a reply has no data. An empty recommendation page in load-more mode sets
	 * isNoMoreData and shows a toast, which stops scroll paging. An empty first page changes
	 * nothing else.
	 */
	@Override
	public void loadNoData(Object object, String type) {
		if (null != sr_shopping_car && sr_shopping_car.isRefreshing()) {
			sr_shopping_car.setRefreshing(false);
		}
		if (object instanceof YourLoveGoodEntity && type.equals("type_your_love")) {
			if (isLoadMore) {
				isNoMoreData = true;
				Toast.makeText(getActivity().getApplicationContext(), "猜你喜欢没有更多数据了", Toast.LENGTH_SHORT).show();

			}
		}
	}

	/**
	 * When the fragment is shown again the cart is fetched anew. The list is resized whether it is
	 * shown or hidden.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {//显示的时候
			refreshData();
		}
		setListViewHeightBasedOnChildren(mElv);

	}

	/**
	 * Shows the sum of two message counters from PublicData on the badge. A total of zero or less
	 * clears the text.
	 */
	public void refurbishBadge() {
		int count = (PublicData.messageCount + PublicData.MsgCount);
		if (count > 0) {
			Log.i("refurbishBadge", "refurbishBadge-2");
			mBadge.setBadgeText("" + count);
			mBadge.setBadgeTextSize(24, false);
		} else {
			mBadge.setBadgeText(null);
		}
	}

	/**
	 * Cache first: a non-empty JSON other than "[]" is parsed into a new mShoppingCarGoods2 and
	 * shown right away. Otherwise the server is asked. Because bindEmptyView writes "[]", an empty
	 * cart is always fetched again on resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		//渲染购物车
		String shoppingCarGoodsJson = getShoppingCarGoodsFromCache();
		if (!TextUtils.isEmpty(shoppingCarGoodsJson) && !"[]".equals(shoppingCarGoodsJson)) {
			Gson gson = new Gson();
			// The TypeToken carries the generic list type, so Gson builds ShoppingCarGoods2
			// elements.
			mShoppingCarGoods2 = gson.fromJson(shoppingCarGoodsJson, new TypeToken<ArrayList<ShoppingCarGoods2>>() {
			}.getType());
			mShoppingCarBuyGoodAdapter.setNewData(mShoppingCarGoods2);
			//设置展开所有
			for (int i = 0; i < mShoppingCarBuyGoodAdapter.getGroupCount(); i++) {
				mElv.expandGroup(i);
			}
			bindEmptyView();
			caculateSum(mShoppingCarGoods2);
			if (mShoppingCarGoods2.size() > 0) {
				mEmptyView.setVisibility(View.GONE);
				mElv.setVisibility(View.VISIBLE);
			} else {
				mEmptyView.setVisibility(View.VISIBLE);
				mElv.setVisibility(View.GONE);
			}
		} else {
			mPresenter.getBuyGoods2(PublicData.getUserId());
		}
		setListViewHeightBasedOnChildren(mElv);
	}

	private String getShoppingCarGoodsFromCache() {
		String shoppingCarGoodsJson = PublicData.getShoppingCarGoodsJson();
		return shoppingCarGoodsJson;
	}

	/**
	 * Handles only request code 20, the purchase screen, with result code -1 (Activity.RESULT_OK).
	 * The cached JSON is then parsed into mShoppingCarGoods.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 20 && resultCode == -1) {
			String shoppingCarGoodsJson = getShoppingCarGoodsFromCache();
			if (!TextUtils.isEmpty(shoppingCarGoodsJson)) {
				Gson gson = new Gson();
				mShoppingCarGoods = gson.fromJson(shoppingCarGoodsJson, new TypeToken<ArrayList<ShoppingCarGoods>>() {
				}.getType());
			}

		}
	}

	/**
	 * Gives the expandable list a fixed height equal to all its rows, so it lays out in full
	 * inside the NestedScrollView. Each group and child view is built fresh and measured
	 * unconstrained with measure(0, 0). Dividers are added for groups minus one. Example: one 100
	 * px group with three 200 px children gives 700 px. Every child is counted, which matches the
	 * list because all groups are expanded.
	 */
	public void setListViewHeightBasedOnChildren(ExpandableListView listView) {
		ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();

		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getGroupCount(); i++) {
			View listgroupItem = listAdapter.getGroupView(i, true, null, listView);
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

	/**
	 * Public entry point that refetches only the cart.
	 */
	public void refresh() {
		mPresenter.getBuyGoods2(PublicData.getUserId());
	}

	/**
	 * Sets the status bar to dark text on a white background, then refetches the cart. The cached
	 * JSON is only logged.
	 */
	private void refreshData() {
		CommonUtils.setStatusBarTextColor(getActivity(), true);
		CommonUtils.setStatusBarWithDrawable(getActivity(), R.drawable.shape_comm_head_bg_white);

		String shoppingCarGoodsJson = getShoppingCarGoodsFromCache();
		LogUtil.d(TAG, "onHiddenChanged商品数量后的json=" + shoppingCarGoodsJson);
		mPresenter.getBuyGoods2(PublicData.getUserId());
	}

	/**
	 * Network failure: only the refresh spinner is stopped here.
	 */
	@Override
	public void onInternetError() {
		super.onInternetError();
		if (null != sr_shopping_car && sr_shopping_car.isRefreshing()) {
			sr_shopping_car.setRefreshing(false);
		}
	}

	/**
	 * Request error: the spinner is stopped the same way as on a network failure.
	 */
	@Override
	public void onRequestError(String msg) {
		super.onRequestError(msg);
		if (null != sr_shopping_car && sr_shopping_car.isRefreshing()) {
			sr_shopping_car.setRefreshing(false);
		}
	}
}
