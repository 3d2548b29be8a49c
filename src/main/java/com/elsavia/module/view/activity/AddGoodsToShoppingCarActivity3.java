/*
 * Shows a product's spec picker: it fetches one product through the presenter, splits its models
 * into level-1 options and level-2 options that hang off a level-1 model, and lets the user pick
 * one of each and set a quantity before going to purchase. initData reads the intent extras and
 * wires two flexbox lists, then requests the product. loadData fills the lists, preselects the
 * first level-1 model and its first child, and builds mGood, the order object that the quantity
 * buttons and the confirm button read. Each selection updates the shown price, stock and minimum
 * order count, the chosen sku and name, curProductModelsBean, and mModelData when one was passed
 * in. The price shown depends on PublicData's price type: member, gold, or exclusive otherwise.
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
import com.elsavia.module.mall.purchase.MallPurchaseActivity2;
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

/**
 * Presenter results arrive through loadData and loadNoData as the ShoppingCardContract.View;
 * mPresenter is inherited from BaseOptimizeFrameActivity.
 */
public class AddGoodsToShoppingCarActivity3 extends BaseOptimizeFrameActivity<ShoppingCardPresenter, ShoppingCardModel> implements ShoppingCardContract.View {
    @BindView(R.id.iv_goods_pic)
    ImageView mIvGoodsPic;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rv_model_1)
    RecyclerView rv_model_1;
    @BindView(R.id.rv_model_2)
    RecyclerView rv_model_2;

    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_sub)
    TextView mTvSub;
    @BindView(R.id.line_3)
    View mLine3;
    @BindView(R.id.btn_comfirm)
    Button mBtnComfirm;
    @BindView(R.id.tv_standards)
    TextView tv_standards;
    @BindView(R.id.tv_standards2)
    TextView tv_standards2;
    private Boolean addShopingCar;
    private GoodModelDialogAdapter mGoodModelDialogAdapter;
    private Context mContext;
    private ArrayList<ShoppingCarGoods> mShoppingCarGoods = new ArrayList<>();
    private ArrayList<ShoppingCarBuyGoodEntity3.DataBean> mBuyGoodArrayList = new ArrayList<>();
    /**
     * Models whose modelsidLevel is "1", in server order; backs the first list, and index 0 is the
     * default selection.
     */
    private ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean> modelsList1 = new ArrayList<>();
    /**
     * Models whose modelsidLevel is "2"; each names its parent through baseModelsid. Models with
     * any other level value go into neither list.
     */
    private ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean> modelsList2 = new ArrayList<>();
    private String shopId;
    private HomeEverydayBean.DataBean.DataArrayBean mGood;
    private int actionType = -1;
    private static final int ACTION_TYPE_ADD = 0;
    private static final int ACTION_TYPE_SUB = 1;
    private static final String TAG = AddGoodsToShoppingCarActivity3.class
            .getSimpleName();
    private ShoppingCarBuyGoodEntity.DataBean mCurrentGood = new ShoppingCarBuyGoodEntity.DataBean();
    private boolean isGoBuy = false;
    /**
     * Product payload kept from loadData; setShoppingCarBuyGoodEntity copies most of its fields
     * from here.
     */
    private GoodsSelectSingleEntity.DataBean mGSSEntity;
    private GoodModelDialogAdapter mGoodModelDialogAdapter2;

    /**
     * Selection state passed in by the caller under the ModelData extra; may be null, in which
     * case selection clicks skip writing back to it.
     */
    private ModelData mModelData;

    /**
     * Starting quantity taken from mModelData; initGoodData copies it into mGood.
     */
    private int orderSum;
    private String sku;
    /**
     * Sku of the effective selection: the chosen level-2 model, or the level-1 model when it has
     * no children. It is handed to the purchase screen on confirm.
     */
    private String sku2;
    private String modelName2;
    private String memberPrice;
    /**
     * The model whose price, stock and minimum order count drive the quantity limits and the
     * purchase hand-off; set in loadData and on every list click.
     */
    private GoodsSelectSingleEntity.DataBean.ProductModelsBean   curProductModelsBean;
    /**
     * Level-2 children of the currently selected level-1 model. It is rebuilt with clear() and
     * add(), and the second adapter, which was given this list at creation, is then refreshed with
     * notifyDataSetChanged.
     */
    private List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> models = new ArrayList<>();
    @BindView(R.id.tv_minordercnt)TextView tv_minordercnt;
    @BindView(R.id.tv_repertoryCount)TextView tv_repertoryCount;
    @BindView(R.id.tv_default)TextView tv_default;
    @BindView(R.id.tv_original_money)TextView tv_original_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_add_goods_car_to_shopping2);
    }

    /**
     * Order matters here: the adapters and click listeners are set up before the request is made,
     * so loadData can notify them.
     */
    @Override
    public void initData() {
        super.initData();
        shopId = getIntent().getStringExtra("shopId");
        isGoBuy = getIntent().getBooleanExtra("gobuy", false);
        mModelData = (ModelData) getIntent().getSerializableExtra("ModelData");
        addShopingCar = getIntent().getBooleanExtra("AddShopingCar", false);
        // Without ModelData these fields keep their defaults, null strings and a zero quantity,
        // until loadData picks a model.
        if (mModelData != null) {
            sku = mModelData.getSku1();
            sku2 = mModelData.getSku2();
            modelName2 = mModelData.getModelsName1();
            orderSum = mModelData.getOrderSum();
            memberPrice = mModelData.getPrice();
        }
        initModelData();
        // The product comes back through loadData as a GoodsSelectSingleEntity.
        mPresenter.getSelectsingle(this, shopId);
    }


    /**
     * mGood and curProductModelsBean, used by these branches, are assigned only in loadData after
     * the product has been fetched.
     */
    @OnClick({R.id.btn_comfirm, R.id.iv_close, R.id.tv_add, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_comfirm:
                // The stock compared here is what initGoodData copied from the first level-1
                // model. Selecting another model changes mModelData's count but not mGood's.
                if (mGood.getRepertoryCount() < 1) {
                    ToastUtil.error("库存量为0");
                    return;
                } else {
                    // A zero quantity is raised to 1 before the hand-off.
                    if (mGood.getOrderSum() == 0) {
                        mGood.setOrderSum(1);
                    }
                    // Passes the order object, the effective sku and model name, and the current
                    // model's minimum order count, then finishes this screen so it is removed from
                    // the back stack.
                    MallPurchaseActivity2.StartActivity2(this, mGood, sku2, modelName2,curProductModelsBean.getMinOrdercnt());
                    finish();
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_add:
                // This local shadows the field. Because a switch body is one scope, the tv_sub
                // case below reuses the same local, so neither button changes the field orderSum.
                int orderSum = mGood.getOrderSum();
                // Adding is refused once the quantity reaches stock: with stock 5, a quantity of 4
                // becomes 5, and a quantity of 5 shows the error.
                if (mGood.getRepertoryCount() <= orderSum) {
                    ToastUtil.error("已经超过库存量");
                    return;
                } else {
                    // A quantity below 1 jumps straight to 1 instead of being incremented, so -2
                    // becomes 1 while 3 becomes 4.
                    if (orderSum < 1)
                        orderSum = 1;
                    else {
                        orderSum++;
                    }
                    mGood.setOrderSum(orderSum);
                    mTvNumber.setText(mGood.getOrderSum() + "");
                    // The current user's name and id are stamped onto the order each time the
                    // quantity goes up or down.
                    mGood.setUserName(PublicData.getUserName());
                    mGood.setUserId(PublicData.getUserId());
                }
                break;
            case R.id.tv_sub:
                orderSum = mGood.getOrderSum();
                // Subtracting stops at the minimum order count: with a minimum of 2, quantity 3
                // becomes 2, and quantity 2 shows the error.
                if (orderSum <=curProductModelsBean.getMinOrdercnt()) {
                    ToastUtil.error("购买数量不能低于"+ curProductModelsBean.getMinOrdercnt());
                    return;
                }else {
                    mGood.setUserName(PublicData.getUserName());
                    mGood.setUserId(PublicData.getUserId());
                    // The floor of 1 only comes into play when the minimum order count is 0 or
                    // less; otherwise the check above has already stopped at the minimum.
                    if (orderSum <= 1)
                        orderSum = 1;
                    else {
                        orderSum--;
                    }
                    mGood.setOrderSum(orderSum);
                    mTvNumber.setText(mGood.getOrderSum() + "");
                }

                break;
        }
    }

    /**
     * Copies a home-list item into a cart entity field by field, including the quantity and the
     * user stamped by the quantity buttons.
     */
    private ShoppingCarBuyGoodEntity.DataBean switchType(
            HomeEverydayBean.DataBean.DataArrayBean good) {

        ShoppingCarBuyGoodEntity.DataBean dataBean = new ShoppingCarBuyGoodEntity.DataBean();

        dataBean.setHomeshopId(good.getHomeshopId());
        dataBean.setUrl(good.getUrl());
        dataBean.setShopName(good.getShopName());
        dataBean.setShopCode(good.getShopCode());
        dataBean.setCreateDate(good.getCreateDate());
        // Money is held as text on the source; Double.parseDouble throws NumberFormatException on
        // non-numeric text and NullPointerException on null.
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

    /**
     * Only GoodsSelectSingleEntity results are handled; any other data type is ignored.
     */
    @Override
    public void loadData(Object data, String type) {
        if (data instanceof GoodsSelectSingleEntity) {
            mGSSEntity = ((GoodsSelectSingleEntity) data).getData();
            // Entries are appended to the two model lists, which start empty when the activity is
            // created.
            for (GoodsSelectSingleEntity.DataBean.ProductModelsBean mDataBean : ((GoodsSelectSingleEntity) data).getData().getProductModels()) {
                if ("1".equals(mDataBean.getModelsidLevel())) {
                    modelsList1.add(mDataBean);
                } else if ("2".equals(mDataBean.getModelsidLevel())) {
                    modelsList2.add(mDataBean);
                }
            }

            // StandardName is a comma-separated pair of spec titles. "Color,Size" labels the first
            // list Color and the second Size. A single title hides the second label, and three or
            // more leave both labels as the layout set them.
            if (!CommonUtils.isEmpty(mGSSEntity.getStandardName())) {
                String[] split = mGSSEntity.getStandardName().split(",");

                if (split.length == 1) {
                    tv_standards.setText(split[0]);
                    tv_standards2.setVisibility(View.GONE);
                } else if (split.length == 2) {
                    tv_standards.setText(split[0]);
                    tv_standards2.setText(split[1]);
                }

            }


            // The product image is shown first and is then replaced below by the chosen model's
            // own image.
            GlideUtil.loadImageViewLoding(this, mGSSEntity.getUrl(),
                    mIvGoodsPic, R.drawable.default_image,
                    R.drawable.default_image);

            // Everything below, including building mGood, runs only when at least one level-1
            // model exists.
            if (modelsList1 != null && modelsList1.size() > 0) {
                rv_model_1.setVisibility(View.VISIBLE);
                mGoodModelDialogAdapter.notifyDataSetChanged();

                // Children of the first level-1 model are collected by matching their baseModelsid
                // to its modelsId, the same filter a level-1 click applies later.
                models.clear();
                for (GoodsSelectSingleEntity.DataBean.ProductModelsBean mDataBean : modelsList2) {
                    if (modelsList1.get(0).getModelsId().equals(mDataBean.getBaseModelsid())) {
                        models.add(mDataBean);
                    }
                }

                // The second list is hidden when the default level-1 model has no children.
                if (models != null && models.size() > 0) {
                    rv_model_2.setVisibility(View.VISIBLE);
                    mGoodModelDialogAdapter2.notifyDataSetChanged();
                } else {
                    rv_model_2.setVisibility(View.GONE);
                }

                // With children, the first child becomes the default selection and supplies the
                // sku, name, price, stock and minimum order count.
                if (models != null && models.size() > 0) {
                    sku2 = models.get(0).getSku();
                    modelName2 = models.get(0).getModelsName();
                    memberPrice = models.get(0).getMemberPrice() + "";

                    // PriceMember shows the member price, PriceGold the gold price, and any other
                    // price type, null included, the exclusive price.
                    if ("PriceMember".equals(PublicData.getUsePriceType())){
                        mTvPrice.setText("¥ "+ models.get(0).getMemberPrice());
                    }else if ("PriceGold".equals(PublicData.getUsePriceType())){
                        mTvPrice.setText("¥ "+ models.get(0).getGoldPrice());
                    }else {
                        mTvPrice.setText("¥ "+ models.get(0).getExclusivePrice());
                    }

                    GlideUtil.loadImageViewLoding(this, models.get(0).getUrl(),
                            mIvGoodsPic, R.drawable.default_image,
                            R.drawable.default_image);
                    // Failures while filling the labels are printed and swallowed, so the rest of
                    // loadData still runs. curProductModelsBean is assigned first, so it is set
                    // even if a later line throws.
                    try {
                        curProductModelsBean = models.get(0);
                        tv_minordercnt.setText("起订量:"+models.get(0).getMinOrdercnt());

                        tv_default.setText("已选择："+models.get(0).getModelsName());
                        tv_repertoryCount.setText("库存："+models.get(0).getRepertoryCount());

                        // The exclusive price also serves as the struck-through retail price, so
                        // with the default price type both labels show the same number.
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ "+models.get(0).getExclusivePrice());


                        tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if ("PriceMember".equals(PublicData.getUsePriceType())){
                        mTvPrice.setText("¥ "+ modelsList1.get(0).getMemberPrice());
                    }else if ("PriceGold".equals(PublicData.getUsePriceType())){
                        mTvPrice.setText("¥ "+ modelsList1.get(0).getGoldPrice());
                    }else {
                        mTvPrice.setText("¥ "+ modelsList1.get(0).getExclusivePrice());
                    }
                    GlideUtil.loadImageViewLoding(this, modelsList1.get(0).getUrl(),
                            mIvGoodsPic, R.drawable.default_image,
                            R.drawable.default_image);
                    sku2 = modelsList1.get(0).getSku();
                    modelName2 = modelsList1.get(0).getModelsName();

                    try {
                        curProductModelsBean = modelsList1.get(0);
                        tv_minordercnt.setText("起订量:"+modelsList1.get(0).getMinOrdercnt());

                        tv_default.setText("已选择："+modelsList1.get(0).getModelsName());
                        tv_repertoryCount.setText("库存："+modelsList1.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ "+modelsList1.get(0).getExclusivePrice());

                        tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The starting quantity comes from mModelData here, not from the selected model's
                // minimum order count.
                orderSum = mModelData.getOrderSum();
                mTvNumber.setText(mModelData.getOrderSum() + "");

                // Runs last so that mGood picks up the orderSum just set.
                initGoodData(mGSSEntity);
            }

        }
    }

    /**
     * Only a BaseSimpleEntity failure produces feedback: a toast saying that adding to the cart
     * failed.
     */
    @Override
    public void loadNoData(Object data, String type) {
        if (data instanceof BaseSimpleEntity) {
            Toast.makeText(getApplicationContext(), "加入购物车失败",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each RecyclerView gets its own FlexboxLayoutManager because a layout manager can be attached
     * to only one RecyclerView. Rows wrap and pack to the start, so the option chips flow like
     * text.
     */
    private void initModelData() {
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
        // The adapters are created only once; on a repeat call the existing ones are just
        // refreshed.
        if (mGoodModelDialogAdapter == null) {
            mGoodModelDialogAdapter = new GoodModelDialogAdapter(this,
                    modelsList1);
            rv_model_1.setAdapter(mGoodModelDialogAdapter);
            rv_model_1.setSelected(true);
        } else {
            mGoodModelDialogAdapter.notifyDataSetChanged();
        }

        if (mGoodModelDialogAdapter2 == null) {
            mGoodModelDialogAdapter2 = new GoodModelDialogAdapter(this,
                    models);
            rv_model_2.setAdapter(mGoodModelDialogAdapter2);
            rv_model_2.setSelected(true);
        } else {
            mGoodModelDialogAdapter2.notifyDataSetChanged();
        }
        // Listeners are attached only after both adapters exist, because initEvents dereferences
        // both of them.
        initEvents();
    }

    /**
     * A level-1 click rebuilds the child list and resets the child selection, while a level-2
     * click only chooses among the current children.
     */
    private void initEvents() {
        mGoodModelDialogAdapter.setOnItemClickLitener(new GoodModelDialogAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String modelsId, String mSku, String price) {
                // The adapter reports the clicked position and its modelsId; position indexes
                // modelsList1 below.
                mGoodModelDialogAdapter.setThisPosition(position);
                mGoodModelDialogAdapter.notifyDataSetChanged();

                // The child highlight goes back to the first entry because the child list is about
                // to be replaced.
                mGoodModelDialogAdapter2.setThisPosition(0);
                mGoodModelDialogAdapter2.notifyDataSetChanged();

                models.clear();
                for (GoodsSelectSingleEntity.DataBean.ProductModelsBean mDataBean : modelsList2) {
                    if (modelsId.equals(mDataBean.getBaseModelsid())) {
                        models.add(mDataBean);
                    }
                }

                // When the clicked model has children, its first child becomes the selection and
                // supplies the sku, name and price.
                if (models != null && models.size() > 0) {
                    rv_model_2.setVisibility(View.VISIBLE);
                    mGoodModelDialogAdapter2.notifyDataSetChanged();
                    sku2 = models.get(0).getSku();
                    modelName2 = models.get(0).getModelsName();
                    memberPrice = models.get(0).getMemberPrice() + "";

                    if ("PriceMember".equals(PublicData.getUsePriceType())){
                        mTvPrice.setText("¥ "+models.get(0).getMemberPrice());
                    }else if ("PriceGold".equals(PublicData.getUsePriceType())){
                        mTvPrice.setText("¥ "+models.get(0).getGoldPrice());
                    }else {
                        mTvPrice.setText("¥ "+models.get(0).getExclusivePrice());
                    }

                    try {
                        tv_minordercnt.setText("起订量:"+models.get(0).getMinOrdercnt());

                        tv_repertoryCount.setText("库存："+models.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ "+models.get(0).getExclusivePrice());

                        tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        // The quantity is reset to the new model's minimum; for example, a minimum
                        // of 3 shows 3 whatever was entered before.
                        mGood.setOrderSum(models.get(0).getMinOrdercnt());
                        mTvNumber.setText(mGood.getOrderSum() + "");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    GlideUtil.loadImageViewLoding(mContext, models.get(0).getUrl(),
                            mIvGoodsPic, R.drawable.default_image,
                            R.drawable.default_image);
                    curProductModelsBean = models.get(0);
                } else {
                    rv_model_2.setVisibility(View.GONE);
                    curProductModelsBean = modelsList1.get(position);
                    if ("PriceMember".equals(PublicData.getUsePriceType())){
                        mTvPrice.setText("¥ "+modelsList1.get(position).getMemberPrice());
                    }else if ("PriceGold".equals(PublicData.getUsePriceType())){
                        mTvPrice.setText("¥ "+modelsList1.get(position).getGoldPrice());
                    }else {
                        mTvPrice.setText("¥ "+modelsList1.get(position).getExclusivePrice());
                    }
                    try {
                        tv_minordercnt.setText("起订量:"+modelsList1.get(position).getMinOrdercnt());

                        tv_default.setText("已选择："+modelsList1.get(position).getModelsName());

                        tv_repertoryCount.setText("库存："+modelsList1.get(position).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ "+modelsList1.get(position).getExclusivePrice());
                        tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

                        mGood.setOrderSum(modelsList1.get(position).getMinOrdercnt());
                        mTvNumber.setText(mGood.getOrderSum() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    GlideUtil.loadImageViewLoding(mContext, modelsList1.get(position).getUrl(),
                            mIvGoodsPic, R.drawable.default_image,
                            R.drawable.default_image);

                    sku2 = modelsList1.get(position).getSku();
                    modelName2 = modelsList1.get(position).getModelsName();
                    memberPrice = modelsList1.get(position).getMemberPrice() + "";
                }

                // mModelData always takes the clicked level-1 model's sku, id and name. Stock,
                // market count and price come from the first child when there is one, otherwise
                // from the level-1 model. The child's sku and name are stored only when a child
                // exists.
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

        // Here position indexes models, the children of the level-1 model picked last.
        mGoodModelDialogAdapter2.setOnItemClickLitener(new GoodModelDialogAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String modelsId, String mSku, String price) {
                mGoodModelDialogAdapter2.setThisPosition(position);
                mGoodModelDialogAdapter2.notifyDataSetChanged();
                // The sku comes from the adapter callback, while the name, price and stock are
                // read from models at the same position.
                sku2 = mSku;

                if ("PriceMember".equals(PublicData.getUsePriceType())){
                    mTvPrice.setText("¥ "+models.get(position).getMemberPrice());
                }else if ("PriceGold".equals(PublicData.getUsePriceType())){
                    mTvPrice.setText("¥ "+models.get(position).getGoldPrice());
                }else {
                    mTvPrice.setText("¥ "+models.get(position).getExclusivePrice());
                }
                try {
                    tv_minordercnt.setText("起订量:"+models.get(position).getMinOrdercnt());
                    tv_default.setText("已选择："+models.get(position).getModelsName());

                    tv_repertoryCount.setText("库存："+models.get(position).getRepertoryCount());
                    tv_original_money.setVisibility(View.VISIBLE);
                    tv_original_money.setText("零售价：¥ "+models.get(position).getExclusivePrice());

                    tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    // As with level-1 clicks, picking a child resets the quantity to that child's
                    // minimum order count.
                    mGood.setOrderSum(models.get(position).getMinOrdercnt());
                    mTvNumber.setText(mGood.getOrderSum() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                GlideUtil.loadImageViewLoding(mContext, models.get(position).getUrl(),
                        mIvGoodsPic, R.drawable.default_image,
                        R.drawable.default_image);
                modelName2 = models.get(position).getModelsName();
                memberPrice = models.get(position).getMemberPrice() + "";


                curProductModelsBean = models.get(position);



                // Only the level-2 fields of mModelData change; the level-1 sku, id and name stay
                // as they were recorded.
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
     * Builds the order object from the product and its first level-1 model; called from loadData
     * after orderSum has been set.
     */
    private void initGoodData(GoodsSelectSingleEntity.DataBean mEntity) {
        mGood = new HomeEverydayBean.DataBean.DataArrayBean();
        mGood.setHomeshopId(mEntity.getHomeshopId());
        mGood.setUrl(mEntity.getUrl());
        mGood.setShopName(mEntity.getShopName());
        mGood.setShopCode(mEntity.getShopCode());
        // This market-price money is overwritten a few lines down by the price for the current
        // price type.
        mGood.setMoney(mEntity.getMarketPrice() + "");
        mGood.setRemary(mEntity.getRemary());
        mGood.setCommercialCode(mEntity.getCommercialCode());
        mGood.setExpressage(mEntity.getExpressage());
        mGood.setExpadd(mEntity.getExpadd());
        mGood.setCommercialName(mEntity.getCommercialName());
        mGood.setTypeName(mEntity.getTypeName());
        mGood.setTypeId(mEntity.getTypeId());
        // Stock, market count and model name are taken from the first level-1 model, not from a
        // child chosen by default.
        mGood.setMarketCount(modelsList1.get(0).getMarketCount() + "");
        mGood.setRepertoryCount(modelsList1.get(0).getRepertoryCount());
        mGood.setModelsName(modelsList1.get(0).getModelsName());

        if ("PriceMember".equals(PublicData.getUsePriceType())){
            mGood.setMoney( modelsList1.get(0).getMemberPrice()+"");
        }else if ("PriceGold".equals(PublicData.getUsePriceType())){
            mGood.setMoney(modelsList1.get(0).getGoldPrice()+"");
        }else {
            mGood.setMoney(modelsList1.get(0).getExclusivePrice()+"");
        }

        mGood.setExpressageMoney(mEntity.getExpressageMoney() + "");
        mGood.setHomeshopState(mEntity.getHomeshopState());
        mGood.setProductDescription(mEntity.getProductDescription());
        mGood.setBannerImg(mEntity.getBannerImg());
        mGood.setSoldCnt(mEntity.getSoldCnt() + "");
        mGood.setCompanyIcon(mEntity.getCommIcon() + "");
        mGood.setOrderSum(orderSum);
    }

    /**
     * Combines the product payload, the given cart item's quantity and user, and
     * curProductModelsBean into a ShoppingCarBuyGoodEntity2 whose default model is the current
     * selection. mGSSEntity, curProductModelsBean and mGood must already be set.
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
        // Quantity and user fields come from the argument; everything else comes from the product
        // payload.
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
        // A single default-model entry is built, describing the current selection.
        ArrayList<ShoppingCarBuyGoodEntity2.DefaultModelsBean> mArrayList = new ArrayList<>();
        ShoppingCarBuyGoodEntity2.DefaultModelsBean defaultModel = new ShoppingCarBuyGoodEntity2.DefaultModelsBean();
        defaultModel.setBaseModelsid(curProductModelsBean.getBaseModelsid());
        defaultModel.setExclusivePrice(curProductModelsBean.getExclusivePrice() + "");
        defaultModel.setGoldPrice(curProductModelsBean.getGoldPrice() + "");
        defaultModel.setHomeshopId(curProductModelsBean.getHomeshopId());
        defaultModel.setMarketCount(curProductModelsBean.getMarketCount() + "");

        // Besides building the entity, this sets mGood's money to the current model's price for
        // the active price type.
        if ("PriceMember".equals(PublicData.getUsePriceType())){
            mGood.setMoney(   curProductModelsBean.getMemberPrice()+"");
        }else if ("PriceGold".equals(PublicData.getUsePriceType())){
            mGood.setMoney(    curProductModelsBean.getGoldPrice() +"");
        }else {
            mGood.setMoney(  curProductModelsBean.getExclusivePrice() +"");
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
