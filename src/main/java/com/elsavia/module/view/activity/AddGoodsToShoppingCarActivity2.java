/*
 * Shows a product's model picker, quantity stepper and price, then either returns the chosen model
 * to the caller, opens the purchase screen, or sends an add-to-cart request. initData reads the
 * launch extras, builds the two model lists and their click listeners, then asks the presenter for
 * the product detail. loadData splits the detail's models into first-level and second-level lists,
 * preselects a model for the launch mode and builds mGood through initGoodData. Taps then read and
 * change the shared selection state: curProductModelsBean, sku and sku2, the filtered models list,
 * mGood and mModelData. curProductModelsBean and mGood are assigned only after the detail arrives
 * or a model is tapped, so the click handlers depend on that having happened.
 */
package com.elsavia.module.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.ModelData;
import com.elsavia.module.bean.normalbean.ShoppingCarGoods;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GoodsSelectSingleEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity2;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.elsavia.module.mall.purchase.MallPurchaseActivity2;
import com.elsavia.module.shoppingcard.ShoppingCardContract;
import com.elsavia.module.shoppingcard.ShoppingCardModel;
import com.elsavia.module.shoppingcard.ShoppingCardPresenter;
import com.elsavia.module.view.adapter.GoodModelDialogAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsToShoppingCarActivity2 extends BaseOptimizeFrameActivity<ShoppingCardPresenter, ShoppingCardModel> implements ShoppingCardContract.View
{
	/**
	 * Log tag for the LogUtil calls in the click handler.
	 */
	private static final String TAG = AddGoodsToShoppingCarActivity2.class.getSimpleName();
	private static final int ACTION_TYPE_ADD = 0;
	private static final int ACTION_TYPE_SUB = ACTION_TYPE_ADD + 1;
	/**
	 * ButterKnife fills these fields from views with the matching ids in the layout. The field
	 * names follow the ids as spelled, including btn_comfirm.
	 */
	@BindView(R.id.btn_comfirm)
	Button        mBtnComfirm;
	@BindView(R.id.iv_close)
	ImageView     mIvClose;
	@BindView(R.id.iv_goods_pic)
	ImageView     mIvGoodsPic;
	@BindView(R.id.line_3)
	View          mLine3;
	@BindView(R.id.tv_add)
	TextView      mTvAdd;
	@BindView(R.id.tv_num)
	TextView      mTvNum;
	@BindView(R.id.tv_number)
	TextView      mTvNumber;
	@BindView(R.id.tv_price)
	TextView      mTvPrice;
	@BindView(R.id.tv_sub)
	TextView      mTvSub;
	/**
	 * Shows modelsList1, the first-level models, through mGoodModelDialogAdapter.
	 */
	@BindView(R.id.rv_model_1)
	RecyclerView  rv_model_1;//单品种分类
	/**
	 * Shows the filtered models list. It is hidden when the chosen first-level model has no
	 * second-level entries.
	 */
	@BindView(R.id.rv_model_2)
	RecyclerView  rv_model_2;//双品种分类
	@BindView(R.id.tv_default)
	TextView      tv_default;//显示用户已选择的类目类型
	@BindView(R.id.tv_minordercnt)
	TextView      tv_minordercnt;//显示起订量
	@BindView(R.id.tv_repertoryCount)
	TextView      tv_repertoryCount;//显示库存
	@BindView(R.id.tv_original_money)
	TextView      tv_original_money;//显示原价
	@BindView(R.id.tv_standards)
	TextView      tv_standards;//第一规格名称
	@BindView(R.id.tv_standards2)
	TextView      tv_standards2;//第二规格名称
	/**
	 * This model's stock, minimum order and prices drive confirm, add and subtract. It is the
	 * chosen second-level model when the chosen first-level model has any, otherwise the
	 * first-level model itself.
	 */
	private GoodsSelectSingleEntity.DataBean.ProductModelsBean curProductModelsBean;//当前选择的型号
	/**
	 * Kept so the anonymous listeners in initEvents can pass the activity to GlideUtil; inside
	 * those classes, this is the listener.
	 */
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_add_goods_car_to_shopping2);

	}

	/**
	 * Base-class hook that reads the launch extras and seeds the selection from a passed
	 * ModelData. It then wires the lists and requests the detail for shopId. The presenter's
	 * results come back through loadData and loadNoData.
	 */
	@Override
	public void initData()
	{
		super.initData();
		shopId = getIntent().getStringExtra("shopId");
		// gobuy set to true selects the buy-now mode; a missing extra means false.
		isGoBuy = getIntent().getBooleanExtra("gobuy", false);
		// A ModelData carries an earlier selection back in. AddShopingCar then decides whether
		// confirm returns that selection or adds the item to the cart.
		mModelData = (ModelData) getIntent().getSerializableExtra("ModelData");
		addShopingCar = getIntent().getBooleanExtra("AddShopingCar", false);

		// With no ModelData, sku, sku2, modelName2 and memberPrice stay null until a model is
		// tapped or loadData preselects one.
		if (mModelData != null)
		{
			sku = mModelData.getSku1();
			sku2 = mModelData.getSku2();
			modelName2 = mModelData.getModelsName1();
			orderSum = mModelData.getOrderSum();
			memberPrice = mModelData.getPrice();
		}

		// Must run before the request so both adapters exist when loadData calls
		// notifyDataSetChanged on them.
		initModelData();
		mPresenter.getSelectsingle(this, shopId);
	}

	/**
	 * Filled in loadData with models whose modelsidLevel is "1".
	 */
	private ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean>
			modelsList1 = new ArrayList<>();//单品种分类
	/**
	 * Filled in loadData with models whose modelsidLevel is "2". It is only filtered from, never
	 * shown directly.
	 */
	private ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean>
			modelsList2 = new ArrayList<>();//双品种分类
	/**
	 * mGoodModelDialogAdapter2 holds this exact list instance, so it is cleared and refilled in
	 * place, never reassigned, for the adapter to see changes.
	 */
	private List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> models = new ArrayList<>();//根据单品种选中的ID过滤出来的双品种集合

	/**
	 * Gives each RecyclerView its own flexbox layout manager, because a layout manager cannot be
	 * shared between two RecyclerViews. Rows wrap left to right. The adapters are created once,
	 * bound to modelsList1 and models, and only refreshed on later calls.
	 */
	private void initModelData()
	{
		FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
		flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
		flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
		flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

		FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(this);
		flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
		flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
		flexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);

		rv_model_1.setLayoutManager(flexboxLayoutManager);
		rv_model_2.setLayoutManager(flexboxLayoutManager2);
		if (mGoodModelDialogAdapter == null)
		{
			mGoodModelDialogAdapter = new GoodModelDialogAdapter(this, modelsList1);
			rv_model_1.setAdapter(mGoodModelDialogAdapter);
			rv_model_1.setSelected(true);
		}
		else
		{
			mGoodModelDialogAdapter.notifyDataSetChanged();
		}

		if (mGoodModelDialogAdapter2 == null)
		{
			mGoodModelDialogAdapter2 = new GoodModelDialogAdapter(this, models);
			rv_model_2.setAdapter(mGoodModelDialogAdapter2);
			rv_model_2.setSelected(true);
		}
		else
		{
			mGoodModelDialogAdapter2.notifyDataSetChanged();
		}
		// Listeners are set after the adapters exist, because initEvents dereferences both.
		initEvents();
	}

	/**
	 * Attaches the tap handlers. A first-level tap rebuilds the second-level list and selects its
	 * first entry. A second-level tap picks within that list. Both update the price, minimum
	 * order, stock, image and quantity labels, and write the choice into mModelData when present.
	 */
	private void initEvents()
	{
		mGoodModelDialogAdapter.setOnItemClickLitener(new GoodModelDialogAdapter.OnItemClickLitener()
		{
			@Override
			public void onItemClick(View view, int position, String modelsId, String mSku, String price)
			{
				// Highlights the tapped first-level chip. The second-level highlight is reset to
				// index 0 because the filtered list is about to change.
				mGoodModelDialogAdapter.setThisPosition(position);
				mGoodModelDialogAdapter.notifyDataSetChanged();
				mGoodModelDialogAdapter2.setThisPosition(0);
				mGoodModelDialogAdapter2.notifyDataSetChanged();


				// Keeps only second-level models whose baseModelsid equals the tapped modelsId.
				// For example, tapping id "A" keeps the entries whose base id is "A".
				models.clear();
				for (GoodsSelectSingleEntity.DataBean.ProductModelsBean mDataBean : modelsList2)
				{
					if (modelsId.equals(mDataBean.getBaseModelsid()))
					{
						models.add(mDataBean);
					}
				}
				// Second-level entries exist, so the first one becomes the selection, matching the
				// highlight reset to 0 above.
				if (models != null && models.size() > 0)
				{
					rv_model_2.setVisibility(View.VISIBLE);
					mGoodModelDialogAdapter2.notifyDataSetChanged();
					//查询出来双品种数据之后要先把选中的重置为默认选择第一个
					sku2 = models.get(0).getSku();
					modelName2 = models.get(0).getModelsName();
					memberPrice = "" + models.get(0).getMemberPrice();
					// The user's price type picks the price shown: "PriceMember" shows the member
					// price, "PriceGold" shows the gold price, and any other value shows the
					// exclusive price.
					if ("PriceMember".equals(PublicData.getUsePriceType()))
					{
						mTvPrice.setText("¥ " + models.get(0).getMemberPrice());
					}
					else if ("PriceGold".equals(PublicData.getUsePriceType()))
					{
						mTvPrice.setText("¥ " + models.get(0).getGoldPrice());
					}
					else
					{
						mTvPrice.setText("¥ " + models.get(0).getExclusivePrice());
					}
					// Exceptions are printed and swallowed, so the image load and the selection
					// assignment below still run. mGood is null before the detail has been loaded,
					// and in that case the labels set before setOrderSum stay updated while the
					// quantity label is not.
					try
					{
						//获取控重
						tv_minordercnt.setText("起订量:" + models.get(0).getMinOrdercnt());
						tv_default.setText("已选择：" + models.get(0).getModelsName());
						//库存
						tv_repertoryCount.setText("库存：" + models.get(0).getRepertoryCount());
						tv_original_money.setVisibility(View.VISIBLE);
						// The exclusive price is also shown as the struck-through retail price,
						// whatever price type is in use.
						tv_original_money.setText("零售价：¥ " + models.get(0).getExclusivePrice());
						tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
						// The quantity resets to the model's minimum order count. For example, a
						// minimum of 5 makes the number label read 5.
						mGood.setOrderSum(models.get(0).getMinOrdercnt());
						mTvNumber.setText("" + mGood.getOrderSum());
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

					GlideUtil.loadImageViewLoding(mContext, models.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
					curProductModelsBean = models.get(0);
				}
				else
				{
					// No second-level entries, so the first-level model is the whole selection.
					// sku2 and modelName2 take its values below, so confirm still has a second sku
					// to send.
					rv_model_2.setVisibility(View.GONE);
					curProductModelsBean = modelsList1.get(position);
					//第一品种没有双品种的时候那个价格用第一品种的价格
					if ("PriceMember".equals(PublicData.getUsePriceType()))
					{
						mTvPrice.setText("¥ " + modelsList1.get(position).getMemberPrice());
					}
					else if ("PriceGold".equals(PublicData.getUsePriceType()))
					{
						mTvPrice.setText("¥ " + modelsList1.get(position).getGoldPrice());
					}
					else
					{
						mTvPrice.setText("¥ " + modelsList1.get(position).getExclusivePrice());
					}
					try
					{
						//获取控重
						tv_minordercnt.setText("起订量:" + modelsList1.get(position).getMinOrdercnt());
						tv_default.setText("已选择：" + modelsList1.get(position).getModelsName());
						//库存
						tv_repertoryCount.setText("库存：" + modelsList1.get(position).getRepertoryCount());
						tv_original_money.setVisibility(View.VISIBLE);
						tv_original_money.setText("零售价：¥ " + modelsList1.get(position).getExclusivePrice());
						tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
						mGood.setOrderSum(modelsList1.get(position).getMinOrdercnt());
						mTvNumber.setText("" + mGood.getOrderSum());
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					GlideUtil.loadImageViewLoding(mContext, modelsList1.get(position).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
					sku2 = modelsList1.get(position).getSku();
					modelName2 = modelsList1.get(position).getModelsName();
					memberPrice = "" + modelsList1.get(position).getMemberPrice();
				}
				// Mirrors the new choice into mModelData, so a later confirm in return mode hands
				// back the current selection.
				if (mModelData != null)
				{
					sku = modelsList1.get(position).getSku();
					mModelData.setSku1(modelsList1.get(position).getSku());
					mModelData.setModelsId(modelsList1.get(position).getModelsId());
					mModelData.setModelsName1(modelsList1.get(position).getModelsName());
					// The second-level fields are only overwritten when entries exist. Otherwise
					// the earlier sku2 and name2 stay in mModelData, while stock, market count and
					// price come from the first-level model below.
					if (models != null && models.size() > 0)
					{
						mModelData.setModelsName2(models.get(0).getModelsName());
						mModelData.setSku2(models.get(0).getSku());
						mModelData.setPrice("" + models.get(0).getMemberPrice());
					}
					if (models != null && models.size() > 0)
					{
						mModelData.setRepertoryCount(models.get(0).getRepertoryCount());
						mModelData.setMarketCount("" + models.get(0).getMarketCount());
						mModelData.setPrice("" + models.get(0).getMemberPrice());
					}
					else
					{
						mModelData.setRepertoryCount(modelsList1.get(position).getRepertoryCount());
						mModelData.setMarketCount("" + modelsList1.get(position).getMarketCount());
						mModelData.setPrice("" + modelsList1.get(position).getMemberPrice());
					}
				}
			}
		});
		// position indexes into models, the filtered list that this adapter shows.
		mGoodModelDialogAdapter2.setOnItemClickLitener(new GoodModelDialogAdapter.OnItemClickLitener()
		{
			@Override
			public void onItemClick(View view, int position, String modelsId, String mSku, String price)
			{
				mGoodModelDialogAdapter2.setThisPosition(position);
				mGoodModelDialogAdapter2.notifyDataSetChanged();
				// sku2 comes from the adapter's callback argument, while the other fields are read
				// from models at the same position.
				sku2 = mSku;
				if ("PriceMember".equals(PublicData.getUsePriceType()))
				{
					mTvPrice.setText("¥ " + models.get(position).getMemberPrice());
				}
				else if ("PriceGold".equals(PublicData.getUsePriceType()))
				{
					mTvPrice.setText("¥ " + models.get(position).getGoldPrice());
				}
				else
				{
					mTvPrice.setText("¥ " + models.get(position).getExclusivePrice());
				}
				try
				{
					//获取控重
					tv_minordercnt.setText("起订量:" + models.get(position).getMinOrdercnt());
					tv_default.setText("已选择：" + models.get(position).getModelsName());
					//库存
					tv_repertoryCount.setText("库存：" + models.get(position).getRepertoryCount());
					tv_original_money.setVisibility(View.VISIBLE);
					tv_original_money.setText("零售价：¥ " + models.get(position).getExclusivePrice());
					tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					mGood.setOrderSum(models.get(position).getMinOrdercnt());
					mTvNumber.setText("" + mGood.getOrderSum());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				GlideUtil.loadImageViewLoding(mContext, models.get(position).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);

				modelName2 = models.get(position).getModelsName();
				memberPrice = "" + models.get(position).getMemberPrice();
				curProductModelsBean = models.get(position);
				// Keeps mModelData in line with the second-level choice, leaving its first-level
				// fields as they were.
				if (mModelData != null)
				{
					mModelData.setSku2(sku2);
					mModelData.setModelsName2(models.get(position).getModelsName());
					mModelData.setRepertoryCount(models.get(position).getRepertoryCount());
					mModelData.setMarketCount("" + models.get(position).getMarketCount());
					mModelData.setPrice("" + models.get(position).getMemberPrice());
				}
			}
		});
	}

	/**
	 * The cart line sent with the add-to-cart request. It is replaced by the matching cached line
	 * or by a fresh copy of mGood.
	 */
	private ShoppingCarBuyGoodEntity.DataBean mCurrentGood = new ShoppingCarBuyGoodEntity.DataBean();

	/**
	 * Reads the cached cart JSON on every tap. The modes are checked in the same order for
	 * confirm, add and subtract: return mode (ModelData present and AddShopingCar false) first,
	 * then buy-now, then cart mode.
	 */
	@OnClick({R.id.iv_close, R.id.btn_comfirm, R.id.tv_add, R.id.tv_sub})
	public void onViewClicked(View view)
	{
		//获取当前购物车缓存数据
		String shoppingCarGoodsJson = PublicData.getShoppingCarGoodsJson();
		LogUtil.d(TAG, "shoppingCarGoodsJson=" + shoppingCarGoodsJson);
		switch (view.getId())
		{
			case R.id.iv_close:
				finish();
				break;
			case R.id.btn_comfirm:
				//只有第一品种
				if (mModelData != null && !addShopingCar)
				{
					mModelData.setSku1(sku);
					mModelData.setSku2(sku2);
					Intent it = new Intent();
					it.putExtra("ModelData", mModelData);
					setResult(101, it);
					finish();
					return;
				}
				// Buy-now mode: stock and money are checked and set as below, then mGood, sku2,
				// modelName2 and the minimum order are passed to the purchase screen, and this
				// picker closes.
				if (isGoBuy)
				{
					// Stock here is the chosen model's. A count of 0 is raised to 1, and the
					// chosen model's price for the user's price type replaces mGood's money.
					if (curProductModelsBean.getRepertoryCount() < 1)
					{
						ToastUtil.error("库存量为0");
						return;
					}
					if (mGood.getOrderSum() == 0)
					{
						mGood.setOrderSum(1);
					}
					if ("PriceMember".equals(PublicData.getUsePriceType()))
					{
						mGood.setMoney("" + curProductModelsBean.getMemberPrice());
					}
					else if ("PriceGold".equals(PublicData.getUsePriceType()))
					{
						mGood.setMoney("" + curProductModelsBean.getGoldPrice());
					}
					else
					{
						mGood.setMoney("" + curProductModelsBean.getExclusivePrice());
					}
					MallPurchaseActivity2.StartActivity2(this, mGood, sku2, modelName2, curProductModelsBean.getMinOrdercnt());
					finish();
					return;
				}
				// The cart cache is treated as empty when it is an empty string, null, or the
				// literal "[]". Otherwise it is parsed as a list of per-merchant groups, each
				// holding cart lines.
				if (!TextUtils.isEmpty(shoppingCarGoodsJson) && !"[]".equals(shoppingCarGoodsJson))
				{
					// 多商户
					Gson gson = new Gson();
					mShoppingCarGoods = gson.fromJson(shoppingCarGoodsJson, new TypeToken<ArrayList<ShoppingCarGoods>>()
					{
					}.getType());
					// Scans every group and line for one with the same homeshopId as mGood. The
					// first match ends the scan.
					for (int i = 0; i < mShoppingCarGoods.size(); i++)
					{
						ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();
						for (int j = 0; j < dataBeans.size(); j++)
						{
							ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);
							if (dataBean.getHomeshopId().equals(mGood.getHomeshopId()))//如果ID相同则表示刷新的是这个商户
							{
								//商品是在购物车中
								int orderSum = mGood.getOrderSum();
								Log.i("----", "---orderSum3=" + dataBean.getOrderSum());
								// Stock is checked against the cached count plus the current
								// count. For example, cached 3 plus current 2 against stock 5
								// passes, since 5 is not over 5; cached 3 plus current 3 is
								// refused.
								int myOrderNum = dataBean.getOrderSum() + orderSum;
								if (myOrderNum > curProductModelsBean.getRepertoryCount())//超过库存
								{
									ToastUtil.error("超过库存量");
									return;
								}
								mTvNumber.setText("" + mGood.getOrderSum());
								mGood.setUserName(PublicData.getUserName());
								mGood.setUserId(PublicData.getUserId());
								// The cached line's count becomes the combined total, and that
								// total is what setShoppingCarBuyGoodEntity puts in the request.
								// Cached 3 plus current 2 sends "5".
								dataBean.setOrderSum(dataBean.getOrderSum() + orderSum);
								dataBean.setUserName(PublicData.getUserName());
								dataBean.setUserId(PublicData.getUserId());
								// The change lands in the parsed list only. This method does not
								// write it back to PublicData; the cache is rewritten when
								// loadData receives the cart list.
								dataBeans.set(j, dataBean);
								mShoppingCarGoods.get(i).setDataBeans(dataBeans);
								mCurrentGood = dataBean;
								LogUtil.d(TAG, "有缓存 在购物车中" + " 添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
								// Sends the request and returns here, so the shared request after
								// the if/else is not sent a second time.
								mPresenter.addShoppingCar2(this, setShoppingCarBuyGoodEntity(mCurrentGood));
								//主动缓存当前商户起订量
								PublicData.setMinOrdercnt(curProductModelsBean.getHomeshopId(), curProductModelsBean.getMinOrdercnt());
								return;
							}
						}
					}
					//有缓存 缓存没有该商品
					int orderSum = mGood.getOrderSum();
					mGood.setOrderSum(orderSum);
					mGood.setUserName(PublicData.getUserName());
					mGood.setUserId(PublicData.getUserId());
					mTvNumber.setText("" + mGood.getOrderSum());
					mCurrentGood = switchType(mGood);
					LogUtil.d(TAG, "有缓存 缓存没有该商品 " + "添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
				}
				else//没有缓存
				{
					int orderSum = mGood.getOrderSum();
					mGood.setOrderSum(orderSum);
					mGood.setUserName(PublicData.getUserName());
					mGood.setUserId(PublicData.getUserId());
					mTvNumber.setText("" + mGood.getOrderSum());
					mCurrentGood = switchType(mGood);
					LogUtil.d(TAG, "没有缓存 " + "添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
				}
				// Both paths that found no cached line, the empty cache and the missing product,
				// send their request here.
				mPresenter.addShoppingCar2(this, setShoppingCarBuyGoodEntity(mCurrentGood));
				//主动缓存当前商户起订量
				PublicData.setMinOrdercnt(curProductModelsBean.getHomeshopId(), curProductModelsBean.getMinOrdercnt());
				break;
			// Subtract. The count may not drop to or below the model's minimum order. With a
			// minimum of 3, a count of 4 becomes 3, and a count of 3 shows the toast. The 1 floor
			// applies only when the minimum is below 1.
			case R.id.tv_sub:
				if (isGoBuy)
				{
					int orderSum = mGood.getOrderSum();
					if (orderSum <= curProductModelsBean.getMinOrdercnt())//起订量
					{
						ToastUtil.error("购买数量不能低于" + curProductModelsBean.getMinOrdercnt());
						return;
					}
					if (orderSum <= 1)
					{
						orderSum = 1;
					}
					else
					{
						orderSum--;
					}
					mGood.setOrderSum(orderSum);
					mTvNumber.setText("" + mGood.getOrderSum());
					mGood.setUserName(PublicData.getUserName());
					mGood.setUserId(PublicData.getUserId());
					return;
				}
				//只有第一品种
				if (mModelData != null && !addShopingCar)
				{
					int orderSum = mModelData.getOrderSum();
					if (orderSum <= curProductModelsBean.getMinOrdercnt())//起订量
					{
						ToastUtil.error("购买数量不能低于" + curProductModelsBean.getMinOrdercnt());
						return;
					}
					mGood.setUserName(PublicData.getUserName());
					mGood.setUserId(PublicData.getUserId());
					if (orderSum <= 1)
					{
						orderSum = 1;
					}
					else
					{
						orderSum--;
					}
					mModelData.setOrderSum(orderSum);
					mTvNumber.setText("" + mModelData.getOrderSum());
					return;
				}
				//不是立即购买的状态
				if (TextUtils.isEmpty(shoppingCarGoodsJson) || "[]".equals(shoppingCarGoodsJson))//判断当前购物车减商品是否为空
				{
					int orderSum = mGood.getOrderSum();
					if (orderSum <= curProductModelsBean.getMinOrdercnt())//起订量
					{
						ToastUtil.error("购买数量不能低于" + curProductModelsBean.getMinOrdercnt());
						return;
					}
					if (orderSum <= 1)
					{
						orderSum = 1;
					}
					else
					{
						orderSum--;
					}
					mGood.setOrderSum(orderSum);
					mTvNumber.setText("" + mGood.getOrderSum());
					mGood.setUserName(PublicData.getUserName());
					mGood.setUserId(PublicData.getUserId());
					mCurrentGood = switchType(mGood);
					LogUtil.d(TAG, "没有缓存 " + "添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
				}
				else
				{
					// 多商户
					Gson gson = new Gson();
					mShoppingCarGoods = gson.fromJson(shoppingCarGoodsJson, new TypeToken<ArrayList<ShoppingCarGoods>>()
					{
					}.getType());
					if (mGood.getOrderSum() <= curProductModelsBean.getMinOrdercnt())//起订量
					{
						ToastUtil.error("购买数量不能低于" + curProductModelsBean.getMinOrdercnt());
						return;
					}
					for (int i = 0; i < mShoppingCarGoods.size(); i++)
					{
						ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();
						for (int j = 0; j < dataBeans.size(); j++)
						{
							ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);
							if (dataBean.getHomeshopId().equals(mGood.getHomeshopId()))
							{
								//商品是在购物车中
								int orderSum = mGood.getOrderSum();
								Log.i("----", "---orderSum=" + dataBean.getOrderSum());
								mGood.setUserName(PublicData.getUserName());
								mGood.setUserId(PublicData.getUserId());
								if (orderSum <= 1)
								{
									orderSum = 1;
								}
								else
								{
									orderSum--;
								}
								mGood.setOrderSum(orderSum);
								mTvNumber.setText("" + mGood.getOrderSum());
								// The parsed cached line's count is set to its old count plus the
								// new current count. No request is sent and nothing is saved, and
								// the return skips the not-found path below.
								dataBean.setOrderSum(dataBean.getOrderSum() + orderSum);
								dataBean.setUserName(PublicData.getUserName());
								dataBean.setUserId(PublicData.getUserId());
								dataBeans.set(j, dataBean);
								mShoppingCarGoods.get(i).setDataBeans(dataBeans);
								mCurrentGood = dataBean;
								LogUtil.d(TAG, "有缓存 在购物车中" + " 添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
								return;
							}
						}
					}
					// 有缓存 缓存没有该商品
					int orderSum = mGood.getOrderSum();
					if (orderSum <= curProductModelsBean.getMinOrdercnt())//起订量
					{
						ToastUtil.error("购买数量不能低于" + curProductModelsBean.getMinOrdercnt());
						return;
					}
					if (orderSum <= 1)
					{
						orderSum = 1;
					}
					else
					{
						orderSum--;
					}
					mGood.setOrderSum(orderSum);
					mTvNumber.setText("" + mGood.getOrderSum());
					mGood.setUserName(PublicData.getUserName());
					mGood.setUserId(PublicData.getUserId());
					mCurrentGood = switchType(mGood);
					LogUtil.d(TAG, "有缓存 缓存没有该商品 " + "添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
				}
				break;
			// Add. A count equal to or above the stock is refused. With stock 5, a count of 4
			// becomes 5, and a count of 5 shows the toast. A count below 1 becomes 1 rather than
			// being incremented.
			case R.id.tv_add://加号
				//是立即购买的状态
				if (isGoBuy)
				{
					int orderSum = mGood.getOrderSum();
					if (curProductModelsBean.getRepertoryCount() <= orderSum)
					{
						ToastUtil.error("已经超过库存量");
						return;
					}
					if (orderSum < 1)
					{
						orderSum = 1;
					}
					else
					{
						orderSum++;
					}
					mGood.setOrderSum(orderSum);
					mTvNumber.setText("" + mGood.getOrderSum());
					mGood.setUserName(PublicData.getUserName());
					mGood.setUserId(PublicData.getUserId());
					return;
				}
				//只有第一品种
				if (mModelData != null && !addShopingCar)
				{
					int orderSum = mModelData.getOrderSum();
					if (mModelData.getRepertoryCount() <= orderSum)
					{
						ToastUtil.error("已经超过库存量");
						return;
					}
					if (orderSum < 1)
					{
						orderSum = 1;
					}
					else
					{
						orderSum++;
					}
					mModelData.setOrderSum(orderSum);
					mTvNumber.setText("" + mModelData.getOrderSum());
					return;
				}
				//不是立即购买的状态
				if (TextUtils.isEmpty(shoppingCarGoodsJson) || "[]".equals(shoppingCarGoodsJson))//判断当前购物车减商品是否为空
				{
					// The stock here is mGood's, which initGoodData took from the first
					// first-level model, not from curProductModelsBean.
					int orderSum = mGood.getOrderSum();
					if (mGood.getRepertoryCount() <= orderSum)
					{
						ToastUtil.error("已经超过库存量");
						return;
					}
					if (orderSum < 1)
					{
						orderSum = 1;
					}
					else
					{
						orderSum++;
					}
					mGood.setOrderSum(orderSum);
					mGood.setUserName(PublicData.getUserName());
					mGood.setUserId(PublicData.getUserId());
					mTvNumber.setText("" + mGood.getOrderSum());
					mCurrentGood = switchType(mGood);
					LogUtil.d(TAG, "没有缓存 " + "添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
				}
				else
				{
					// 多商户
					Gson gson = new Gson();
					mShoppingCarGoods = gson.fromJson(shoppingCarGoodsJson, new TypeToken<ArrayList<ShoppingCarGoods>>()
					{
					}.getType());

					// Same search by homeshopId as in confirm. A match updates the parsed cached
					// line and returns without sending anything.
					for (int i = 0; i < mShoppingCarGoods.size(); i++)
					{
						ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();
						for (int j = 0; j < dataBeans.size(); j++)
						{
							ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);
							if (dataBean.getHomeshopId().equals(mGood.getHomeshopId()))
							{
								//商品是在购物车中
								int orderSum = mGood.getOrderSum();
								Log.i("----", "---orderSum2=" + dataBean.getOrderSum());
								Log.i("----", "---orderSum3=" + dataBean.getOrderSum());
								// Stock is checked against cached plus current before the
								// increment. Cached 2 plus current 3 against stock 5 is already
								// 5, so the count stays at 3.
								int myOrderNum = dataBean.getOrderSum() + orderSum;
								if (myOrderNum >= curProductModelsBean.getRepertoryCount())
								{
									ToastUtil.error("超过库存量");
									return;
								}
								if (orderSum < 1)
								{
									orderSum = 1;
								}
								else
								{
									orderSum++;
								}
								mGood.setOrderSum(orderSum);
								mTvNumber.setText("" + mGood.getOrderSum());
								mGood.setUserName(PublicData.getUserName());
								mGood.setUserId(PublicData.getUserId());
								dataBean.setOrderSum(dataBean.getOrderSum() + orderSum);
								dataBean.setUserName(PublicData.getUserName());
								dataBean.setUserId(PublicData.getUserId());
								dataBeans.set(j, dataBean);
								mShoppingCarGoods.get(i).setDataBeans(dataBeans);
								mCurrentGood = dataBean;
								LogUtil.d(TAG, "有缓存 在购物车中" + " 添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
								return;
							}
						}
					}
					//有缓存 缓存没有该商品
					int orderSum = mGood.getOrderSum();
					// Not in the cached cart: checked against mGood's stock as in the empty-cart
					// path.
					if (mGood.getRepertoryCount() <= orderSum)
					{
						ToastUtil.error("已经超过库存量");
						return;
					}
					if (orderSum < 1)
					{
						orderSum = 1;
					}
					else
					{
						orderSum++;
					}
					mGood.setOrderSum(orderSum);
					mGood.setUserName(PublicData.getUserName());
					mGood.setUserId(PublicData.getUserId());
					mTvNumber.setText("" + mGood.getOrderSum());
					mCurrentGood = switchType(mGood);
					LogUtil.d(TAG, "有缓存 缓存没有该商品 " + "添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Copies the list-item fields into a cart line. Money is parsed from text with
	 * Double.parseDouble, so "12.5" becomes 12.5, and non-numeric text throws
	 * NumberFormatException.
	 */
	private ShoppingCarBuyGoodEntity.DataBean switchType(HomeEverydayBean.DataBean.DataArrayBean goodsBean)
	{
		ShoppingCarBuyGoodEntity.DataBean dataBean = new ShoppingCarBuyGoodEntity.DataBean();
		dataBean.setHomeshopId(goodsBean.getHomeshopId());
		dataBean.setUrl(goodsBean.getUrl());
		dataBean.setShopName(goodsBean.getShopName());
		dataBean.setShopCode(goodsBean.getShopCode());
		dataBean.setCreateDate(goodsBean.getCreateDate());
		dataBean.setMoney(Double.parseDouble(goodsBean.getMoney()));
		dataBean.setRemary(goodsBean.getRemary());
		dataBean.setCommercialCode(goodsBean.getCommercialCode());
		dataBean.setExpressage(goodsBean.getExpressage());
		dataBean.setExpadd(goodsBean.getExpadd());
		dataBean.setCommercialName(goodsBean.getCommercialName());
		dataBean.setTypeName(goodsBean.getTypeName());
		dataBean.setTypeId(goodsBean.getTypeId());
		dataBean.setMarketCount(goodsBean.getMarketCount());
		dataBean.setRepertoryCount(goodsBean.getRepertoryCount());
		dataBean.setExpressageMoney(goodsBean.getExpressageMoney());
		dataBean.setHomeshopState(goodsBean.getHomeshopState());
		dataBean.setCheckState(goodsBean.getCheckState());
		dataBean.setProductDescription(goodsBean.getProductDescription());
		dataBean.setBannerImg(goodsBean.getBannerImg());
		dataBean.setSoldCnt(goodsBean.getSoldCnt());
		dataBean.setCompanyIcon(goodsBean.getCompanyIcon());
		dataBean.setCoinPay(goodsBean.getCoinPay());
		dataBean.setUserId(goodsBean.getUserId());
		dataBean.setUserName(goodsBean.getUserName());
		dataBean.setOrderSum(goodsBean.getOrderSum());
		return dataBean;
	}

	/**
	 * Dispatches on the response type. BaseSimpleEntity is a successful add to cart,
	 * ShoppingCarBuyGoodEntity3 is the cart list, and GoodsSelectSingleEntity is the product
	 * detail that fills the picker.
	 */
	@Override
	public void loadData(Object data, final String type)
	{
		if (data instanceof BaseSimpleEntity)
		{
			// Broadcasts the "android.setBadgeData" action with key=1 for any registered receiver,
			// confirms with a toast, and closes the picker.
			Intent it = new Intent("android.setBadgeData");
			it.putExtra("key", 1);
			sendBroadcast(it);
			Toast.makeText(getApplicationContext(), "加入购物车成功", Toast.LENGTH_SHORT).show();
			finish();
		}
		else if (data instanceof ShoppingCarBuyGoodEntity3)
		{
			// Stores the returned cart as JSON in PublicData, the same cache onViewClicked reads
			// and parses, then closes.
			mBuyGoodArrayList = (ArrayList<ShoppingCarBuyGoodEntity3.DataBean>) ((ShoppingCarBuyGoodEntity3) data).getData();
			PublicData.setShoppingCarGoodsJson(new Gson().toJson(mBuyGoodArrayList));
			finish();
		}
		else if (data instanceof GoodsSelectSingleEntity)
		{
			mGSSEntity = ((GoodsSelectSingleEntity) data).getData();
			// Sorts models by modelsidLevel: "1" goes to modelsList1, "2" goes to modelsList2, and
			// any other level is dropped. Both lists are appended to, not cleared first.
			for (GoodsSelectSingleEntity.DataBean.ProductModelsBean mDataBean : ((GoodsSelectSingleEntity) data).getData().getProductModels())
			{
				if ("1".equals(mDataBean.getModelsidLevel()))
				{
					modelsList1.add(mDataBean);
				}
				else if ("2".equals(mDataBean.getModelsidLevel()))
				{
					modelsList2.add(mDataBean);
				}
			}
			// The standard name is comma-separated. "Color,Size" fills both headers, a single name
			// hides the second header, and three or more names leave the headers as they were.
			if (!CommonUtils.isEmpty(mGSSEntity.getStandardName()))
			{
				String[] standardNames = mGSSEntity.getStandardName().split(",");
				if (standardNames.length == 1)
				{
					tv_standards.setText(standardNames[0]);
					tv_standards2.setVisibility(View.GONE);
				}
				else if (standardNames.length == 2)
				{
					tv_standards.setText(standardNames[0]);
					tv_standards2.setText(standardNames[1]);
				}
			}
			// The market price is shown first and is replaced by the preselected model's price
			// when a match is found below.
			mTvPrice.setText("¥ " + mGSSEntity.getMarketPrice());
			// Return mode is checked before buy-now, so a ModelData with AddShopingCar false wins
			// even when gobuy is set. With no ModelData and no buy-now, only the headers and price
			// are filled, and mGood is never built.
			if (mModelData != null && !addShopingCar)
			{
				GlideUtil.loadImageViewLoding(this, mGSSEntity.getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
				if (modelsList1 != null && modelsList1.size() > 0)
				{
					rv_model_1.setVisibility(View.VISIBLE);
					mGoodModelDialogAdapter.notifyDataSetChanged();
					models.clear();
					// Re-highlights the first-level model whose modelsId matches the saved one. If
					// none matches, nothing is preselected and curProductModelsBean is left
					// unchanged.
					for (int i = 0; i < modelsList1.size(); i++)
					{
						if (modelsList1.get(i).getModelsId().equals(mModelData.getModelsId()))//已经选过
						{
							mGoodModelDialogAdapter.setThisPosition(i);
							mGoodModelDialogAdapter.notifyDataSetChanged();
							if ("PriceMember".equals(PublicData.getUsePriceType()))
							{
								mTvPrice.setText("¥ " + modelsList1.get(i).getMemberPrice());
							}
							else if ("PriceGold".equals(PublicData.getUsePriceType()))
							{
								mTvPrice.setText("¥ " + modelsList1.get(i).getGoldPrice());
							}
							else
							{
								mTvPrice.setText("¥ " + modelsList1.get(i).getExclusivePrice());
							}
							try
							{
								curProductModelsBean = modelsList1.get(i);
								//获取控重
								tv_minordercnt.setText("起订量:" + modelsList1.get(i).getMinOrdercnt());
								tv_default.setText("已选择：" + modelsList1.get(i).getModelsName());
								//库存
								tv_repertoryCount.setText("库存：" + modelsList1.get(i).getRepertoryCount());
								tv_original_money.setVisibility(View.VISIBLE);
								tv_original_money.setText("零售价：¥ " + modelsList1.get(i).getExclusivePrice());
								tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
							sku = modelsList1.get(i).getSku();
							GlideUtil.loadImageViewLoding(this, modelsList1.get(i).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
							break;
						}
					}
					// The second-level list is rebuilt from the saved modelsId, not from the index
					// found above.
					for (GoodsSelectSingleEntity.DataBean.ProductModelsBean mDataBean : modelsList2)
					{
						if (mModelData.getModelsId().equals(mDataBean.getBaseModelsid()))
						{
							models.add(mDataBean);
						}
					}

					if (models != null && models.size() > 0)
					{
						rv_model_2.setVisibility(View.VISIBLE);
						for (int i = 0; i < models.size(); i++)
						{
							// Restores the saved second-level choice by its sku. When it matches,
							// this model replaces the first-level one as curProductModelsBean.
							if (models.get(i).getSku().equals(mModelData.getSku2()))
							{
								mGoodModelDialogAdapter2.setThisPosition(i);
								mGoodModelDialogAdapter2.notifyDataSetChanged();
								sku2 = models.get(i).getSku();
								modelName2 = models.get(i).getModelsName();
								memberPrice = "" + models.get(i).getMemberPrice();
								GlideUtil.loadImageViewLoding(this, models.get(i).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
								if ("PriceMember".equals(PublicData.getUsePriceType()))
								{
									mTvPrice.setText("¥ " + models.get(i).getMemberPrice());
								}
								else if ("PriceGold".equals(PublicData.getUsePriceType()))
								{
									mTvPrice.setText("¥ " + models.get(i).getGoldPrice());
								}
								else
								{
									mTvPrice.setText("¥ " + models.get(i).getExclusivePrice());
								}
								try
								{
									curProductModelsBean = models.get(i);
									//获取控重
									tv_minordercnt.setText("起订量:" + models.get(i).getMinOrdercnt());
									tv_default.setText("已选择：" + models.get(i).getModelsName());
									//库存
									tv_repertoryCount.setText("库存：" + models.get(i).getRepertoryCount());
									tv_original_money.setVisibility(View.VISIBLE);
									tv_original_money.setText("零售价：¥ " + models.get(i).getExclusivePrice());
									tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
								break;
							}
						}
					}
					else
					{
						rv_model_2.setVisibility(View.GONE);
					}
					// The field orderSum is set from the saved count before initGoodData, which
					// copies it into mGood.
					orderSum = mModelData.getOrderSum();
					mTvNumber.setText("" + mModelData.getOrderSum());
					initGoodData(mGSSEntity);
				}
			}
			else if (isGoBuy)
			{
				GlideUtil.loadImageViewLoding(this, mGSSEntity.getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
				if (modelsList1 != null && modelsList1.size() > 0)
				{
					rv_model_1.setVisibility(View.VISIBLE);
					mGoodModelDialogAdapter.notifyDataSetChanged();
					models.clear();
					for (GoodsSelectSingleEntity.DataBean.ProductModelsBean mDataBean : modelsList2)
					{
						if (modelsList1.get(0).getModelsId().equals(mDataBean.getBaseModelsid()))
						{
							models.add(mDataBean);
						}
					}
					if (models != null && models.size() > 0)
					{
						rv_model_2.setVisibility(View.VISIBLE);
						mGoodModelDialogAdapter2.notifyDataSetChanged();
					}
					else
					{
						rv_model_2.setVisibility(View.GONE);
					}

					if (models != null && models.size() > 0)
					{
						sku2 = models.get(0).getSku();
						modelName2 = models.get(0).getModelsName();
						memberPrice = "" + models.get(0).getMemberPrice();
						if ("PriceMember".equals(PublicData.getUsePriceType()))
						{
							mTvPrice.setText("¥ " + models.get(0).getMemberPrice());
						}
						else if ("PriceGold".equals(PublicData.getUsePriceType()))
						{
							mTvPrice.setText("¥ " + models.get(0).getGoldPrice());
						}
						else
						{
							mTvPrice.setText("¥ " + models.get(0).getExclusivePrice());
						}
						try
						{
							curProductModelsBean = models.get(0);
							//获取控重
							tv_minordercnt.setText("起订量:" + models.get(0).getMinOrdercnt());
							tv_default.setText("已选择：" + models.get(0).getModelsName());
							//库存
							tv_repertoryCount.setText("库存：" + models.get(0).getRepertoryCount());
							tv_original_money.setVisibility(View.VISIBLE);
							tv_original_money.setText("零售价：¥ " + models.get(0).getExclusivePrice());
							tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

							// The starting quantity is the minimum order when that is positive,
							// otherwise 1. A minimum of 0 starts at 1, and a minimum of 4 starts
							// at 4.
							if (models.get(0).getMinOrdercnt() > 0)
							{
								orderSum = models.get(0).getMinOrdercnt();
								mTvNumber.setText("" + orderSum);
							}
							else
							{
								orderSum = 1;
								mTvNumber.setText("1");
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						GlideUtil.loadImageViewLoding(this, models.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
					}
					else
					{
						if ("PriceMember".equals(PublicData.getUsePriceType()))
						{
							mTvPrice.setText("¥ " + modelsList1.get(0).getMemberPrice());
						}
						else if ("PriceGold".equals(PublicData.getUsePriceType()))
						{
							mTvPrice.setText("¥ " + modelsList1.get(0).getGoldPrice());
						}
						else
						{
							mTvPrice.setText("¥ " + modelsList1.get(0).getExclusivePrice());
						}
						try
						{
							curProductModelsBean = modelsList1.get(0);
							//获取控重
							tv_minordercnt.setText("起订量:" + modelsList1.get(0).getMinOrdercnt());
							tv_default.setText("已选择：" + modelsList1.get(0).getModelsName());
							//库存
							tv_repertoryCount.setText("库存：" + modelsList1.get(0).getRepertoryCount());
							tv_original_money.setVisibility(View.VISIBLE);
							tv_original_money.setText("零售价：¥ " + modelsList1.get(0).getExclusivePrice());
							tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
							if (modelsList1.get(0).getMinOrdercnt() > 0)
							{
								orderSum = modelsList1.get(0).getMinOrdercnt();
								mTvNumber.setText("" + orderSum);
							}
							else
							{
								orderSum = 1;
								mTvNumber.setText("1");
							}
							curProductModelsBean = modelsList1.get(0);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						GlideUtil.loadImageViewLoding(this, modelsList1.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
						sku2 = modelsList1.get(0).getSku();
						modelName2 = modelsList1.get(0).getModelsName();
					}
					// Runs after orderSum is set, so mGood starts with the initial quantity.
					initGoodData(mGSSEntity);
				}
			}
			else if (mModelData != null && addShopingCar)
			{
				GlideUtil.loadImageViewLoding(this, mGSSEntity.getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
				if (modelsList1 != null && modelsList1.size() > 0)
				{
					rv_model_1.setVisibility(View.VISIBLE);
					mGoodModelDialogAdapter.notifyDataSetChanged();
					models.clear();
					for (int i = 0; i < modelsList1.size(); i++)
					{
						if (modelsList1.get(i).getModelsId().equals(mModelData.getModelsId()))//已经选过
						{
							mGoodModelDialogAdapter.setThisPosition(i);
							mGoodModelDialogAdapter.notifyDataSetChanged();
							if ("PriceMember".equals(PublicData.getUsePriceType()))
							{
								mTvPrice.setText("¥ " + modelsList1.get(i).getMemberPrice());
							}
							else if ("PriceGold".equals(PublicData.getUsePriceType()))
							{
								mTvPrice.setText("¥ " + modelsList1.get(i).getGoldPrice());
							}
							else
							{
								mTvPrice.setText("¥ " + modelsList1.get(i).getExclusivePrice());
							}
							try
							{
								curProductModelsBean = modelsList1.get(i);
								//获取控重
								tv_minordercnt.setText("起订量:" + modelsList1.get(i).getMinOrdercnt());
								tv_default.setText("已选择：" + modelsList1.get(i).getModelsName());
								//库存
								tv_repertoryCount.setText("库存：" + modelsList1.get(i).getRepertoryCount());
								tv_original_money.setVisibility(View.VISIBLE);
								tv_original_money.setText("零售价：¥ " + modelsList1.get(i).getExclusivePrice());
								tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
							GlideUtil.loadImageViewLoding(this, modelsList1.get(i).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
							sku = modelsList1.get(i).getSku();
							break;
						}
					}

					for (GoodsSelectSingleEntity.DataBean.ProductModelsBean mDataBean : modelsList2)
					{
						if (mModelData.getModelsId().equals(mDataBean.getBaseModelsid()))
						{
							models.add(mDataBean);
						}
					}
					if (models != null && models.size() > 0)
					{
						rv_model_2.setVisibility(View.VISIBLE);
						for (int i = 0; i < models.size(); i++)
						{
							if (models.get(i).getSku().equals(mModelData.getSku2()))
							{
								mGoodModelDialogAdapter2.setThisPosition(i);
								mGoodModelDialogAdapter2.notifyDataSetChanged();
								sku2 = models.get(i).getSku();
								modelName2 = models.get(i).getModelsName();
								memberPrice = "" + models.get(i).getMemberPrice();
								if ("PriceMember".equals(PublicData.getUsePriceType()))
								{
									mTvPrice.setText("¥ " + models.get(i).getMemberPrice());
								}
								else if ("PriceGold".equals(PublicData.getUsePriceType()))
								{
									mTvPrice.setText("¥ " + models.get(i).getGoldPrice());
								}
								else
								{
									mTvPrice.setText("¥ " + models.get(i).getExclusivePrice());
								}
								try
								{
									curProductModelsBean = models.get(i);
									//获取控重
									tv_minordercnt.setText("起订量:" + models.get(i).getMinOrdercnt());
									tv_default.setText("已选择：" + models.get(i).getModelsName());
									//库存
									tv_repertoryCount.setText("库存：" + models.get(i).getRepertoryCount());
									tv_original_money.setVisibility(View.VISIBLE);
									tv_original_money.setText("零售价：¥ " + models.get(i).getExclusivePrice());
									tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
								GlideUtil.loadImageViewLoding(this, models.get(i).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
								break;
							}
						}
					}
					else
					{
						rv_model_2.setVisibility(View.GONE);
					}
					orderSum = mModelData.getOrderSum();
					mTvNumber.setText("" + mModelData.getOrderSum());
					initGoodData(mGSSEntity);
				}
			}
		}
	}

	/**
	 * Product detail from the last GoodsSelectSingleEntity response, read again when building the
	 * cart request.
	 */
	private GoodsSelectSingleEntity.DataBean mGSSEntity;
	/**
	 * Quantity and cart-line source for buy-now and cart mode. It is assigned only in
	 * initGoodData.
	 */
	private HomeEverydayBean.DataBean.DataArrayBean mGood;

	/**
	 * 初始化商品数据
	 */
	private void initGoodData(GoodsSelectSingleEntity.DataBean mEntity)
	{
		mGood = new HomeEverydayBean.DataBean.DataArrayBean();
		mGood.setHomeshopId(mEntity.getHomeshopId());
		mGood.setUrl(mEntity.getUrl());
		mGood.setShopName(mEntity.getShopName());
		mGood.setShopCode(mEntity.getShopCode());
		mGood.setMoney("" + mEntity.getMarketPrice());
		mGood.setRemary(mEntity.getRemary());
		mGood.setCommercialCode(mEntity.getCommercialCode());
		mGood.setExpressage(mEntity.getExpressage());
		mGood.setExpadd(mEntity.getExpadd());
		mGood.setCommercialName(mEntity.getCommercialName());
		mGood.setTypeName(mEntity.getTypeName());
		mGood.setTypeId(mEntity.getTypeId());
		mGood.setMarketCount("" + modelsList1.get(0).getMarketCount());
		mGood.setRepertoryCount(modelsList1.get(0).getRepertoryCount());
		mGood.setModelsName(modelsList1.get(0).getModelsName());
		if ("PriceMember".equals(PublicData.getUsePriceType()))
		{
			mGood.setMoney("" + modelsList1.get(0).getMemberPrice());
		}
		else if ("PriceGold".equals(PublicData.getUsePriceType()))
		{
			mGood.setMoney("" + modelsList1.get(0).getGoldPrice());
		}
		else
		{
			mGood.setMoney("" + modelsList1.get(0).getExclusivePrice());
		}
		mGood.setExpressageMoney("" + mEntity.getExpressageMoney());
		mGood.setHomeshopState(mEntity.getHomeshopState());
		mGood.setProductDescription(mEntity.getProductDescription());
		mGood.setBannerImg(mEntity.getBannerImg());
		mGood.setSoldCnt("" + mEntity.getSoldCnt());
		mGood.setCompanyIcon("" + mEntity.getCommIcon());
		mGood.setOrderSum(orderSum);
	}

	/**
	 * Only a failed add to cart is reported. Other failed responses change nothing here.
	 */
	@Override
	public void loadNoData(Object data, String type)
	{
		if (data instanceof BaseSimpleEntity)
		{
			Toast.makeText(getApplicationContext(), "加入购物车失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows modelsList1. It is created once in initModelData.
	 */
	private GoodModelDialogAdapter mGoodModelDialogAdapter;//单品种分类内容
	/**
	 * Shows models. It is created once in initModelData.
	 */
	private GoodModelDialogAdapter mGoodModelDialogAdapter2;//双品种分类内容

	/**
	 * Parsed copy of the cart cache, refilled by each confirm, add or subtract in cart mode.
	 */
	private ArrayList<ShoppingCarGoods> mShoppingCarGoods = new ArrayList<>();

	/**
	 * Last cart list returned by the presenter, also written to PublicData as JSON.
	 */
	private ArrayList<ShoppingCarBuyGoodEntity3.DataBean> mBuyGoodArrayList = new ArrayList<>();
	private int                                           actionType        = -1;
	private String shopId;//接收传递的商品ID
	private String sku;//第一个品种ID
	private String sku2;//第二个品种ID
	private String modelName2;//第二个品种名称
	private String memberPrice;//会员价格
	private boolean          isGoBuy = false;//是否是立即购买
	/**
	 * Boxed, but initData assigns it from getBooleanExtra, so it holds a value once initData has
	 * run.
	 */
	private Boolean          addShopingCar;//是否是加入购物车的
	private ModelData        mModelData;//规格模型实体类
	/**
	 * Only the starting quantity, set in loadData before initGoodData. The steppers work on local
	 * copies and on mGood or mModelData, never on this field.
	 */
	private int              orderSum;//要加入购物车的数量

	/**
	 * Builds the add-to-cart request from the product detail, takes the count and user from the
	 * given cart line, and nests curProductModelsBean as the default model. Needs mGSSEntity,
	 * curProductModelsBean and mGood to be set.
	 */
	private ShoppingCarBuyGoodEntity2 setShoppingCarBuyGoodEntity(ShoppingCarBuyGoodEntity.DataBean mCurrentGood)
	{
		ShoppingCarBuyGoodEntity2 mEntity = new ShoppingCarBuyGoodEntity2();
		mEntity.setBrandsId(mGSSEntity.getBrandsId());
		mEntity.setBrandsName(mGSSEntity.getBrandsName());
		mEntity.setClearingDesc("" + mGSSEntity.getClearingDesc());
		mEntity.setCommIcon("" + mGSSEntity.getCommIcon());
		mEntity.setCommercialCode(mGSSEntity.getCommercialCode());
		mEntity.setCommercialName(mGSSEntity.getCommercialName());
		mEntity.setCreateDate("" + mGSSEntity.getCreateDate());
		mEntity.setExpadd(mGSSEntity.getExpadd());
		mEntity.setExpressage(mGSSEntity.getExpressage());
		mEntity.setExpressageMoney("" + mGSSEntity.getExpressageMoney());
		mEntity.setHomeshopId(mGSSEntity.getHomeshopId());
		mEntity.setHomeshopState(mGSSEntity.getHomeshopState());
		mEntity.setKeyMsg("" + mGSSEntity.getKeyMsg());
		mEntity.setLabelId(mGSSEntity.getLabelId());
		mEntity.setLabelName(mGSSEntity.getLabelName());
		mEntity.setMarketPrice("" + mGSSEntity.getMarketPrice());
		// The count is sent as text, so 5 becomes "5".
		mEntity.setOrderSum("" + mCurrentGood.getOrderSum());
		mEntity.setProductDescription(mGSSEntity.getProductDescription());
		mEntity.setPropertyId("" + mGSSEntity.getPropertyId());
		mEntity.setPropertyName("" + mGSSEntity.getPropertyName());
		mEntity.setPushHome(mGSSEntity.getPushHome());
		mEntity.setRemary(mGSSEntity.getRemary());
		mEntity.setRowNumber(mGSSEntity.getRowNumber());
		mEntity.setShareDesc(mGSSEntity.getShareDesc());
		mEntity.setShopCode(mGSSEntity.getShopCode());
		mEntity.setShopName(mGSSEntity.getShopName());
		mEntity.setSoldCnt("" + mGSSEntity.getSoldCnt());
		mEntity.setSoldCnt("" + mGSSEntity.getSoldCnt());
		mEntity.setTypeId(mGSSEntity.getTypeId());
		mEntity.setTypeName(mGSSEntity.getTypeName());
		mEntity.setUrl(mGSSEntity.getUrl());
		mEntity.setUserId(mCurrentGood.getUserId());
		mEntity.setUserName(mCurrentGood.getUserName());
		mEntity.setBannerImg(mGSSEntity.getBannerImg());
		ArrayList<ShoppingCarBuyGoodEntity2.DefaultModelsBean> modelsBeans = new ArrayList<>();
		ShoppingCarBuyGoodEntity2.DefaultModelsBean defaultModel = new ShoppingCarBuyGoodEntity2.DefaultModelsBean();
		//当前选择的型号封装进去
		defaultModel.setBaseModelsid(curProductModelsBean.getBaseModelsid());
		defaultModel.setExclusivePrice("" + curProductModelsBean.getExclusivePrice());
		defaultModel.setMemberPrice("" + curProductModelsBean.getMemberPrice());
		defaultModel.setGoldPrice("" + curProductModelsBean.getGoldPrice());
		defaultModel.setHomeshopId(curProductModelsBean.getHomeshopId());
		defaultModel.setMarketCount("" + curProductModelsBean.getMarketCount());
		// Also sets mGood's money to the chosen model's price for the user's price type. The
		// default model sent in the request carries all three prices regardless.
		if ("PriceMember".equals(PublicData.getUsePriceType()))
		{
			mGood.setMoney("" + curProductModelsBean.getMemberPrice());
		}
		else if ("PriceGold".equals(PublicData.getUsePriceType()))
		{
			mGood.setMoney("" + curProductModelsBean.getGoldPrice());
		}
		else
		{
			mGood.setMoney("" + curProductModelsBean.getExclusivePrice());
		}
		defaultModel.setModelsId(curProductModelsBean.getModelsId());
		defaultModel.setModelsName(curProductModelsBean.getModelsName());
		defaultModel.setModelsidLevel(curProductModelsBean.getModelsidLevel());
		defaultModel.setRepertoryCount("" + curProductModelsBean.getRepertoryCount());
		defaultModel.setSku(curProductModelsBean.getSku());
		defaultModel.setUrl(curProductModelsBean.getUrl());
		defaultModel.setModelsName(curProductModelsBean.getModelsName());
		mEntity.setDefaultModel(defaultModel);
		return mEntity;
	}
}
