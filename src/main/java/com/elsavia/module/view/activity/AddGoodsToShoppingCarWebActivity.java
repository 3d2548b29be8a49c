/*
 * Shows a product's selectable models in two wrapping lists, lets the user pick a level-1 model
 * and then one of its level-2 children, and sends the chosen good to the purchase screen. initData
 * reads the intent extras, sets up both adapters and their click listeners through initModelData
 * and initEvents, then asks the presenter for the single-product data. loadData receives that
 * data, splits the models by level, shows the first choice and builds mGood through initGoodData.
 * Both click listeners rewrite the shared selection fields sku2, modelName2, memberPrice,
 * curProductModelsBean, models and mModelData. The confirm button relies on loadData having run,
 * so that mGood and curProductModelsBean are set.
 */
package com.elsavia.module.view.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.elsavia.module.mall.purchase.MallPurchaseWebActivity;
import com.elsavia.module.shoppingcard.ShoppingCardContract;
import com.elsavia.module.shoppingcard.ShoppingCardModel;
import com.elsavia.module.shoppingcard.ShoppingCardPresenter;
import com.elsavia.module.view.adapter.GoodModelDialogAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

//加入购物车
public class AddGoodsToShoppingCarWebActivity extends BaseOptimizeFrameActivity<ShoppingCardPresenter, ShoppingCardModel> implements ShoppingCardContract.View {

    private static final String TAG = AddGoodsToShoppingCarWebActivity.class.getSimpleName();
    private static final int ACTION_TYPE_ADD = 0;
    private static final int ACTION_TYPE_SUB = 1;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_goods_pic)
    ImageView mIvGoodsPic;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_sub)
    TextView mTvSub;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.btn_comfirm)
    Button mBtnComfirm;
    @BindView(R.id.line_3)
    View mLine3;
    @BindView(R.id.rv_model_1)
    RecyclerView rv_model_1;
    @BindView(R.id.rv_model_2)
    RecyclerView rv_model_2;
    @BindView(R.id.tv_standards)
    TextView tv_standards;
    @BindView(R.id.tv_standards2)
    TextView tv_standards2;
    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.tv_minordercnt)
    TextView tv_minordercnt;
    @BindView(R.id.tv_repertoryCount)
    TextView tv_repertoryCount;
    @BindView(R.id.tv_original_money)
    TextView tv_original_money;
    /**
     * Good handed to the purchase screen. initGoodData builds it after the product data loads, and
     * each model click then replaces its order sum with that model's minimum order count.
     */
    private HomeEverydayBean.DataBean.DataArrayBean mGood;
    private ArrayList<ShoppingCarGoods> mShoppingCarGoods = new ArrayList<>();
    /**
     * Read from the "AddShopingCar" intent extra in initData.
     */
    private Boolean addShopingCar;

    private String shopId;

    /**
     * Product payload from the last GoodsSelectSingleEntity response; setShoppingCarBuyGoodEntity
     * copies most of its fields from here.
     */
    private GoodsSelectSingleEntity.DataBean mGSSEntity;
    private ArrayList<ShoppingCarBuyGoodEntity3.DataBean> mBuyGoodArrayList = new ArrayList<>();
    /**
     * Models whose level is "1". modelsList2 holds the level "2" models, and each of those points
     * to its parent through getBaseModelsid. loadData appends to both lists without clearing them
     * first.
     */
    private ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean> modelsList1 = new ArrayList<>();
    private ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean> modelsList2 = new ArrayList<>();
    private Context mContext;
    private GoodModelDialogAdapter mGoodModelDialogAdapter;
    private GoodModelDialogAdapter mGoodModelDialogAdapter2;
    private int actionType = -1;
    private ShoppingCarBuyGoodEntity.DataBean mCurrentGood = new ShoppingCarBuyGoodEntity.DataBean();

    /**
     * Model whose details are on screen now. loadData and both click listeners set it, and the
     * confirm button reads its minimum order count.
     */
    private GoodsSelectSingleEntity.DataBean.ProductModelsBean curProductModelsBean;
    /**
     * Selection passed in by the caller under "ModelData"; it may be null. The click listeners
     * write each new selection back into it, and loadData reads its order sum to fill the quantity
     * label.
     */
    private ModelData mModelData;
    /**
     * sku, sku2 and memberPrice start from mModelData, and modelName2 starts from its first model
     * name. Each selection then overwrites sku2, modelName2 and memberPrice, and confirm sends
     * sku2 and modelName2 on.
     */
    private String sku, sku2, modelName2, memberPrice;
    private boolean isGoBuy = false;
    private int orderSum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the anonymous click listeners in initEvents can pass a Context to GlideUtil.
        mContext = this;
        setContentView(R.layout.activity_add_goods_car_to_shopping2);
    }


    @Override
    public void initData() {
        super.initData();
        // Every extra has a fallback: strings and the serializable are null when absent, and the
        // booleans default to false.
        shopId = getIntent().getStringExtra("shopId");
        isGoBuy = getIntent().getBooleanExtra("gobuy", false);
        mModelData = (ModelData) getIntent().getSerializableExtra("ModelData");
        addShopingCar = getIntent().getBooleanExtra("AddShopingCar", false);
        // Without ModelData, the sku and price fields stay null and orderSum stays 0 until a
        // response or a click fills them.
        if (mModelData != null) {
            sku = mModelData.getSku1();
            sku2 = mModelData.getSku2();
            modelName2 = mModelData.getModelsName1();
            orderSum = mModelData.getOrderSum();
            memberPrice = mModelData.getPrice();
        }
        // The adapters must exist before the request goes out, because loadData calls
        // notifyDataSetChanged on both of them.
        initModelData();
        // The result comes back through loadData on success or loadNoData on failure.
        mPresenter.getSelectsingleWeb(this, shopId);
    }


    @OnClick({R.id.iv_close, R.id.tv_add, R.id.tv_sub, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // The plus and minus buttons change nothing here; the quantity only changes when a
            // model is clicked.
            case R.id.tv_add:
                break;
            case R.id.tv_sub:
                break;
            case R.id.btn_comfirm:
                // The stock checked is mGood's. initGoodData set it from the first level-1 model,
                // and the model clicks update only the order sum, not this count.
                if (mGood.getRepertoryCount() < 1) {
                    ToastUtil.error("库存量为0");
                    return;
                } else {
                    // A quantity of 0 is raised to 1, so the purchase screen always gets at least
                    // one item.
                    if (mGood.getOrderSum() == 0) {
                        mGood.setOrderSum(1);
                    }
                    //到结算界面
                    MallPurchaseWebActivity.StartActivity2(this, mGood, sku2, modelName2, curProductModelsBean.getMinOrdercnt());
                    finish();
                }
                break;
        }
    }

    /**
     * Copies a HomeEverydayBean good into a cart DataBean field by field. Double.parseDouble
     * throws NumberFormatException when the money string is not numeric, and NullPointerException
     * when it is null.
     */
    private ShoppingCarBuyGoodEntity.DataBean switchType(HomeEverydayBean.DataBean.DataArrayBean good) {
        ShoppingCarBuyGoodEntity.DataBean dataBean = new ShoppingCarBuyGoodEntity.DataBean();
        dataBean.setHomeshopId(good.getHomeshopId());
        dataBean.setUrl(good.getUrl());
        dataBean.setShopName(good.getShopName());
        dataBean.setShopCode(good.getShopCode());
        dataBean.setCreateDate(good.getCreateDate());
        dataBean.setMoney(Double.parseDouble(good.getMoney()));
        dataBean.setRemary(good.getRemary());
        dataBean.setCommercialCode(good.getCommercialCode());
        dataBean.setExpressage(good.getExpressage());
        dataBean.setExpadd(good.getExpadd());
        dataBean.setCommercialName(good.getCommercialName());
        dataBean.setTypeName(good.getTypeName());
        dataBean.setTypeId(good.getTypeId());
        dataBean.setMarketCount(good.getMarketCount());
        dataBean.setRepertoryCount(good.getRepertoryCount());
        dataBean.setExpressageMoney(good.getExpressageMoney());
        dataBean.setHomeshopState(good.getHomeshopState());
        dataBean.setCheckState(good.getCheckState());
        dataBean.setProductDescription(good.getProductDescription());
        dataBean.setBannerImg(good.getBannerImg());
        dataBean.setSoldCnt(good.getSoldCnt());
        dataBean.setCompanyIcon(good.getCompanyIcon());
        dataBean.setCoinPay(good.getCoinPay());
        dataBean.setUserId(good.getUserId());
        dataBean.setUserName(good.getUserName());
        dataBean.setOrderSum(good.getOrderSum());
        return dataBean;
    }

    @Override
    public void loadData(Object data, String type) {
        // Only GoodsSelectSingleEntity responses are handled; any other type is ignored.
        if (data instanceof GoodsSelectSingleEntity) {
            mGSSEntity = ((GoodsSelectSingleEntity) data).getData();
            for (GoodsSelectSingleEntity.DataBean.ProductModelsBean mDataBean : ((GoodsSelectSingleEntity) data).getData().getProductModels()) {
                // Levels are compared as the strings "1" and "2", so models with any other level
                // value fall into neither list.
                if ("1".equals(mDataBean.getModelsidLevel())) {
                    modelsList1.add(mDataBean);
                } else if ("2".equals(mDataBean.getModelsidLevel())) {
                    modelsList2.add(mDataBean);
                }
            }
            // The comma-separated standard names label the two lists. For "Color,Size",
            // tv_standards shows "Color" and tv_standards2 shows "Size". A single name hides the
            // second label, and three or more names leave both labels unchanged.
            if (!CommonUtils.isEmpty(mGSSEntity.getStandardName())) {
                String[] standardNames = mGSSEntity.getStandardName().split(",");
                if (standardNames.length == 1) {
                    tv_standards.setText(standardNames[0]);
                    tv_standards2.setVisibility(View.GONE);
                } else if (standardNames.length == 2) {
                    tv_standards.setText(standardNames[0]);
                    tv_standards2.setText(standardNames[1]);
                }
            }
            // The product image loads first; a selected model's own image replaces it further
            // down.
            GlideUtil.loadImageViewLoding(this, mGSSEntity.getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
            //规格1显示
            if (modelsList1 != null && modelsList1.size() > 0) {
                rv_model_1.setVisibility(View.VISIBLE);
                //数据初始化
                mGoodModelDialogAdapter.notifyDataSetChanged();
                // models is refilled in place rather than reassigned, so it stays the same list
                // object that initModelData handed to mGoodModelDialogAdapter2. Example: if the
                // first level-1 model has id "10" and two level-2 models have base ids "10" and
                // "11", only the first one is added.
                models.clear();
                for (GoodsSelectSingleEntity.DataBean.ProductModelsBean mDataBean : modelsList2) {
                    if (modelsList1.get(0).getModelsId().equals(mDataBean.getBaseModelsid())) {
                        models.add(mDataBean);
                    }
                }
                //规格2显示
                if (models != null && models.size() > 0) {
                    rv_model_2.setVisibility(View.VISIBLE);
                    mGoodModelDialogAdapter2.notifyDataSetChanged();
                } else {
                    rv_model_2.setVisibility(View.GONE);
                }
                //数据初始化
                if (models != null && models.size() > 0) {
                    // The first child is the default selection, so its sku, name and member price
                    // become the current ones.
                    sku2 = models.get(0).getSku();
                    modelName2 = models.get(0).getModelsName();
                    memberPrice = models.get(0).getMemberPrice() + "";
                    // The price type decides which price is shown: PriceMember shows the member
                    // price, PriceGold shows the gold price, and any other value shows the
                    // exclusive price. The same three-way choice repeats in every selection path.
                    if ("PriceMember".equals(PublicData.getUsePriceType())) {
                        mTvPrice.setText("¥ " + models.get(0).getMemberPrice());
                    } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
                        mTvPrice.setText("¥ " + models.get(0).getGoldPrice());
                    } else {
                        mTvPrice.setText("¥ " + models.get(0).getExclusivePrice());
                    }
                    GlideUtil.loadImageViewLoding(this, models.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                    // An exception in the label updates is printed and swallowed, and the lines
                    // after the failing one are skipped. curProductModelsBean is assigned first,
                    // so it stays set even then.
                    try {
                        curProductModelsBean = models.get(0);
                        tv_minordercnt.setText("起订量:" + models.get(0).getMinOrdercnt());
                        tv_default.setText("已选择：" + models.get(0).getModelsName());
                        tv_repertoryCount.setText("库存：" + models.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ " + models.get(0).getExclusivePrice());
                        // setFlags replaces all paint flags with strike-through alone, crossing
                        // out the retail price.
                        tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if ("PriceMember".equals(PublicData.getUsePriceType())) {
                        mTvPrice.setText("¥ " + modelsList1.get(0).getMemberPrice());
                    } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
                        mTvPrice.setText("¥ " + modelsList1.get(0).getGoldPrice());
                    } else {
                        mTvPrice.setText("¥ " + modelsList1.get(0).getExclusivePrice());
                    }
                    GlideUtil.loadImageViewLoding(this, modelsList1.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                    sku2 = modelsList1.get(0).getSku();
                    modelName2 = modelsList1.get(0).getModelsName();
                    try {
                        curProductModelsBean = modelsList1.get(0);
                        tv_minordercnt.setText("起订量:" + modelsList1.get(0).getMinOrdercnt());
                        tv_default.setText("已选择：" + modelsList1.get(0).getModelsName());
                        tv_repertoryCount.setText("库存：" + modelsList1.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ " + modelsList1.get(0).getExclusivePrice());
                        tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The quantity shown here comes from the caller's order sum. A later model click
                // replaces it with that model's minimum order count.
                orderSum = mModelData.getOrderSum();
                mTvNumber.setText("" + mModelData.getOrderSum());
                // initGoodData runs last so that mGood exists before any click listener or the
                // confirm button touches it.
                initGoodData(mGSSEntity);
            }
        }
    }

    @Override
    public void loadNoData(Object data, String type) {
        // Only BaseSimpleEntity failures show the add-to-cart failure toast; other failures stay
        // silent.
        if (data instanceof BaseSimpleEntity) {
            Toast.makeText(getApplicationContext(), "加入购物车失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void initModelData() {
        // Each RecyclerView gets its own FlexboxLayoutManager, because a LayoutManager attached to
        // a second RecyclerView makes it throw IllegalArgumentException.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置子项是单行显示还是多行显示
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置主轴子项的对齐方式
        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(this);
        flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);//设置子项是单行显示还是多行显示
        flexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);//设置主轴子项的对齐方式
        rv_model_1.setLayoutManager(flexboxLayoutManager);
        rv_model_2.setLayoutManager(flexboxLayoutManager2);
        // Each adapter is created only once; later calls only redraw the existing one.
        if (mGoodModelDialogAdapter == null) {
            mGoodModelDialogAdapter = new GoodModelDialogAdapter(this, modelsList1);
            rv_model_1.setAdapter(mGoodModelDialogAdapter);
            rv_model_1.setSelected(true);
        } else {
            mGoodModelDialogAdapter.notifyDataSetChanged();
        }
        if (mGoodModelDialogAdapter2 == null) {
            // models is declared further down, but its field initializer runs when the activity is
            // constructed, so it is a non-null list here.
            mGoodModelDialogAdapter2 = new GoodModelDialogAdapter(this, models);
            rv_model_2.setAdapter(mGoodModelDialogAdapter2);
            rv_model_2.setSelected(true);
        } else {
            mGoodModelDialogAdapter2.notifyDataSetChanged();
        }
        // initEvents dereferences both adapters, so it has to run after they are created above.
        initEvents();
    }

    private void initEvents() {
        // A level-1 click highlights the clicked item and resets the level-2 highlight to position
        // 0. It then rebuilds models from the children of the clicked modelsId and applies the
        // first child, or the clicked model itself when it has none.
        mGoodModelDialogAdapter.setOnItemClickLitener(new GoodModelDialogAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String modelsId, String mSku, String price) {
                mGoodModelDialogAdapter.setThisPosition(position);
                mGoodModelDialogAdapter.notifyDataSetChanged();
                mGoodModelDialogAdapter2.setThisPosition(0);
                mGoodModelDialogAdapter2.notifyDataSetChanged();
                models.clear();
                for (GoodsSelectSingleEntity.DataBean.ProductModelsBean mDataBean : modelsList2) {
                    if (modelsId.equals(mDataBean.getBaseModelsid())) {
                        models.add(mDataBean);
                    }
                }
                if (models != null && models.size() > 0) {
                    rv_model_2.setVisibility(View.VISIBLE);
                    mGoodModelDialogAdapter2.notifyDataSetChanged();
                    sku2 = models.get(0).getSku();
                    modelName2 = models.get(0).getModelsName();
                    memberPrice = models.get(0).getMemberPrice() + "";
                    if ("PriceMember".equals(PublicData.getUsePriceType())) {
                        mTvPrice.setText("¥ " + models.get(0).getMemberPrice());
                    } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
                        mTvPrice.setText("¥ " + models.get(0).getGoldPrice());
                    } else {
                        mTvPrice.setText("¥ " + models.get(0).getExclusivePrice());
                    }
                    //规格2的相关信息显示
                    try {
                        tv_minordercnt.setText("起订量:" + models.get(0).getMinOrdercnt());
                        tv_repertoryCount.setText("库存：" + models.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ " + models.get(0).getExclusivePrice());
                        tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        // Each new selection resets the quantity to its minimum order count. If
                        // mGood is still null, the exception is caught by the surrounding try.
                        mGood.setOrderSum(models.get(0).getMinOrdercnt());
                        mTvNumber.setText("" + mGood.getOrderSum());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    GlideUtil.loadImageViewLoding(mContext, models.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                    // Assigned outside the try, so the selection takes effect even when a label
                    // update fails.
                    curProductModelsBean = models.get(0);
                } else {
                    //规格1的相关信息显示
                    rv_model_2.setVisibility(View.GONE);
                    //规格1的相关信息显示
                    curProductModelsBean = modelsList1.get(position);
                    if ("PriceMember".equals(PublicData.getUsePriceType())) {
                        mTvPrice.setText("¥ " + modelsList1.get(position).getMemberPrice());
                    } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
                        mTvPrice.setText("¥ " + modelsList1.get(position).getGoldPrice());
                    } else {
                        mTvPrice.setText("¥ " + modelsList1.get(position).getExclusivePrice());
                    }
                    try {
                        tv_minordercnt.setText("起订量:" + modelsList1.get(position).getMinOrdercnt());
                        tv_default.setText("已选择：" + modelsList1.get(position).getModelsName());
                        tv_repertoryCount.setText("库存：" + modelsList1.get(position).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ " + modelsList1.get(position).getExclusivePrice());
                        tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        mGood.setOrderSum(modelsList1.get(position).getMinOrdercnt());
                        mTvNumber.setText("" + mGood.getOrderSum());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    GlideUtil.loadImageViewLoding(mContext, modelsList1.get(position).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                    sku2 = modelsList1.get(position).getSku();
                    modelName2 = modelsList1.get(position).getModelsName();
                    memberPrice = modelsList1.get(position).getMemberPrice() + "";
                }
                // The level-1 sku, id and name are always recorded. The level-2 fields are written
                // only when children exist. Stock, market count and price come from the first
                // child when there is one, otherwise from the clicked model. Example: clicking
                // position 2 with children stores sku1 from modelsList1[2] and sku2 from that
                // model's first child.
                if (mModelData != null) {
                    mModelData.setSku1(modelsList1.get(position).getSku());
                    mModelData.setModelsId(modelsList1.get(position).getModelsId());
                    mModelData.setModelsName1(modelsList1.get(position).getModelsName());
                    if (models != null && models.size() > 0) {
                        mModelData.setModelsName2(models.get(0).getModelsName());
                        mModelData.setSku2(models.get(0).getSku());
                        mModelData.setPrice(models.get(0).getMemberPrice() + "");
                    }
                    if (models != null && models.size() > 0) {
                        mModelData.setRepertoryCount(models.get(0).getRepertoryCount());
                        mModelData.setMarketCount(models.get(0).getMarketCount() + "");
                        mModelData.setPrice(models.get(0).getMemberPrice() + "");
                    } else {
                        mModelData.setRepertoryCount(modelsList1.get(position).getRepertoryCount());
                        mModelData.setMarketCount(modelsList1.get(position).getMarketCount() + "");
                        mModelData.setPrice(modelsList1.get(position).getMemberPrice() + "");
                    }
                }
            }
        });
        // A level-2 click indexes into models, which at this point holds only the children of the
        // current level-1 choice.
        mGoodModelDialogAdapter2.setOnItemClickLitener(new GoodModelDialogAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String modelsId, String mSku, String price) {
                mGoodModelDialogAdapter2.setThisPosition(position);
                mGoodModelDialogAdapter2.notifyDataSetChanged();
                // sku2 comes from the adapter callback's sku argument, while every other detail is
                // read from models.get(position).
                sku2 = mSku;
                if ("PriceMember".equals(PublicData.getUsePriceType())) {
                    mTvPrice.setText("¥ " + models.get(position).getMemberPrice());
                } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
                    mTvPrice.setText("¥ " + models.get(position).getGoldPrice());
                } else {
                    mTvPrice.setText("¥ " + models.get(position).getExclusivePrice());
                }
                try {
                    tv_minordercnt.setText("起订量:" + models.get(position).getMinOrdercnt());
                    tv_default.setText("已选择：" + models.get(position).getModelsName());
                    tv_repertoryCount.setText("库存：" + models.get(position).getRepertoryCount());
                    tv_original_money.setVisibility(View.VISIBLE);
                    tv_original_money.setText("零售价：¥ " + models.get(position).getExclusivePrice());
                    tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    mGood.setOrderSum(models.get(position).getMinOrdercnt());
                    mTvNumber.setText("" + mGood.getOrderSum());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GlideUtil.loadImageViewLoding(mContext, models.get(position).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                modelName2 = models.get(position).getModelsName();
                memberPrice = models.get(position).getMemberPrice() + "";
                curProductModelsBean = models.get(position);
                // Writes the level-2 choice back so the caller's ModelData matches what is on
                // screen.
                if (mModelData != null) {
                    mModelData.setSku2(sku2);
                    mModelData.setModelsName2(models.get(position).getModelsName());
                    mModelData.setRepertoryCount(models.get(position).getRepertoryCount());
                    mModelData.setMarketCount(models.get(position).getMarketCount() + "");
                    mModelData.setPrice(models.get(position).getMemberPrice() + "");
                }
            }
        });
    }

    /**
     * Children of the chosen level-1 model. The code only mutates it in place and never reassigns
     * it, because mGoodModelDialogAdapter2 was built on this same list object.
     */
    private List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> models = new ArrayList<>();

    /**
     * Builds mGood from the product payload and the first level-1 model; it needs modelsList1 to
     * be non-empty.
     */
    private void initGoodData(GoodsSelectSingleEntity.DataBean mEntity) {
        //根据单品数据组装商品对象
        mGood = new HomeEverydayBean.DataBean.DataArrayBean();

        mGood.setHomeshopId(mEntity.getHomeshopId());
        mGood.setUrl(mEntity.getUrl());
        mGood.setShopName(mEntity.getShopName());
        mGood.setShopCode(mEntity.getShopCode());

        // The money starts as the market price. The price-type branch below overwrites it for the
        // gold and exclusive types only.
        mGood.setMoney(mEntity.getMarketPrice() + "");
        mGood.setRemary(mEntity.getRemary());
        mGood.setCommercialCode(mEntity.getCommercialCode());
        mGood.setExpressage(mEntity.getExpressage());
        mGood.setExpadd(mEntity.getExpadd());
        mGood.setCommercialName(mEntity.getCommercialName());
        mGood.setTypeName(mEntity.getTypeName());
        mGood.setTypeId(mEntity.getTypeId());
        mGood.setMarketCount(modelsList1.get(0).getMarketCount() + "");
        mGood.setRepertoryCount(modelsList1.get(0).getRepertoryCount());
        mGood.setModelsName(modelsList1.get(0).getModelsName());

        // For PriceMember, only the price label is set, and mGood keeps the market price as its
        // money.
        if ("PriceMember".equals(PublicData.getUsePriceType())) {
            mTvPrice.setText("¥ " + modelsList1.get(0).getMemberPrice());
        } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
            mGood.setMoney(modelsList1.get(0).getGoldPrice() + "");
        } else {
            mGood.setMoney(modelsList1.get(0).getExclusivePrice() + "");
        }

        mGood.setExpressageMoney(mEntity.getExpressageMoney() + "");
        mGood.setHomeshopState(mEntity.getHomeshopState());
        mGood.setProductDescription(mEntity.getProductDescription());
        mGood.setBannerImg(mEntity.getBannerImg());
        mGood.setSoldCnt(mEntity.getSoldCnt() + "");
        mGood.setCompanyIcon(mEntity.getCommIcon() + "");
        // The order sum comes from the orderSum field, which loadData has just set from ModelData.
        mGood.setOrderSum(orderSum);

    }

    /**
     * Builds a cart entity. Most fields come from mGSSEntity, the order sum and user come from the
     * given cart item, and the default model comes from curProductModelsBean. It needs both
     * mGSSEntity and curProductModelsBean to be set.
     */
    private ShoppingCarBuyGoodEntity2 setShoppingCarBuyGoodEntity(ShoppingCarBuyGoodEntity.DataBean mCurrentGood) {
        ShoppingCarBuyGoodEntity2 mEntity = new ShoppingCarBuyGoodEntity2();
        mEntity.setBrandsId(mGSSEntity.getBrandsId());
        mEntity.setBrandsName(mGSSEntity.getBrandsName());
        mEntity.setClearingDesc(mGSSEntity.getClearingDesc() + "");
        mEntity.setCommIcon(mGSSEntity.getCommIcon() + "");
        mEntity.setCommercialCode(mGSSEntity.getCommercialCode());
        mEntity.setCommercialName(mGSSEntity.getCommercialName());
        mEntity.setCreateDate(mGSSEntity.getCreateDate() + "");
        mEntity.setExpadd(mGSSEntity.getExpadd());
        mEntity.setExpressage(mGSSEntity.getExpressage());
        mEntity.setExpressageMoney(mGSSEntity.getExpressageMoney() + "");
        mEntity.setHomeshopId(mGSSEntity.getHomeshopId());
        mEntity.setHomeshopState(mGSSEntity.getHomeshopState());
        mEntity.setKeyMsg(mGSSEntity.getKeyMsg() + "");
        mEntity.setLabelId(mGSSEntity.getLabelId());
        mEntity.setLabelName(mGSSEntity.getLabelName());
        mEntity.setMarketPrice(mGSSEntity.getMarketPrice() + "");
        mEntity.setOrderSum(mCurrentGood.getOrderSum() + "");
        mEntity.setProductDescription(mGSSEntity.getProductDescription());
        mEntity.setPropertyId(mGSSEntity.getPropertyId() + "");
        mEntity.setPropertyName(mGSSEntity.getPropertyName() + "");
        mEntity.setPushHome(mGSSEntity.getPushHome());
        mEntity.setRemary(mGSSEntity.getRemary());
        mEntity.setRowNumber(mGSSEntity.getRowNumber());
        mEntity.setShareDesc(mGSSEntity.getShareDesc());
        mEntity.setShopCode(mGSSEntity.getShopCode());
        mEntity.setShopName(mGSSEntity.getShopName());
        mEntity.setSoldCnt(mGSSEntity.getSoldCnt() + "");
        mEntity.setSoldCnt(mGSSEntity.getSoldCnt() + "");
        mEntity.setTypeId(mGSSEntity.getTypeId());
        mEntity.setTypeName(mGSSEntity.getTypeName());
        mEntity.setUrl(mGSSEntity.getUrl());
        mEntity.setUserId(mCurrentGood.getUserId());
        mEntity.setUserName(mCurrentGood.getUserName());
        mEntity.setBannerImg(mGSSEntity.getBannerImg());
        new ArrayList<>();
        ShoppingCarBuyGoodEntity2.DefaultModelsBean defaultModel = new ShoppingCarBuyGoodEntity2.DefaultModelsBean();
        defaultModel.setBaseModelsid(curProductModelsBean.getBaseModelsid());
        defaultModel.setExclusivePrice(curProductModelsBean.getExclusivePrice() + "");
        defaultModel.setGoldPrice(curProductModelsBean.getGoldPrice() + "");
        defaultModel.setHomeshopId(curProductModelsBean.getHomeshopId());
        defaultModel.setMarketCount(curProductModelsBean.getMarketCount() + "");
        // Besides building the entity, this updates the price label for PriceMember, or mGood's
        // money for the other types. Here the money string carries a "¥ " prefix, unlike the plain
        // number that initGoodData stores.
        if ("PriceMember".equals(PublicData.getUsePriceType())) {
            mTvPrice.setText("¥ " + curProductModelsBean.getMemberPrice());
        } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
            mGood.setMoney("¥ " + curProductModelsBean.getGoldPrice());
        } else {
            mGood.setMoney("¥ " + curProductModelsBean.getExclusivePrice());
        }
        defaultModel.setModelsId(curProductModelsBean.getModelsId());
        defaultModel.setModelsName(curProductModelsBean.getModelsName());
        defaultModel.setModelsidLevel(curProductModelsBean.getModelsidLevel());
        defaultModel.setRepertoryCount(curProductModelsBean.getRepertoryCount() + "");
        defaultModel.setSku(curProductModelsBean.getSku());
        defaultModel.setUrl(curProductModelsBean.getUrl());
        defaultModel.setModelsName(curProductModelsBean.getModelsName());
        mEntity.setDefaultModel(defaultModel);
        return mEntity;
    }


}
