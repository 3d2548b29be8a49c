/*
 * Shows a bottom sheet for one product, where the user picks a quantity and then either adds the
 * product to the shopping cart or, when opened in buy-now mode, goes straight to the purchase
 * screen. Each click reads the cart as a JSON list of groups from PublicData, looks for the
 * product by its homeshop id and builds the cart entry to send. Confirming passes that entry to
 * the presenter's addShoppingCar. A successful add makes loadData request the full cart, regroup
 * it by payment type, save it back to PublicData and close the screen.
 */
package com.elsavia.module.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.ShoppingCarGoods;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.elsavia.module.mall.purchase.MallPurchaseActivity;
import com.elsavia.module.shoppingcard.ShoppingCardContract;
import com.elsavia.module.shoppingcard.ShoppingCardModel;
import com.elsavia.module.shoppingcard.ShoppingCardPresenter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AddGoodsToShoppingCarActivity extends BaseOptimizeFrameActivity<ShoppingCardPresenter, ShoppingCardModel>
        implements ShoppingCardContract.View {
    private static final String TAG = AddGoodsToShoppingCarActivity.class.getSimpleName();
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_goods_pic)
    ImageView mIvGoodsPic;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_sub)
    TextView mTvSub;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.line_3)
    View mLine3;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.btn_comfirm)
    Button mBtnComfirm;
    /**
     * The product passed in through the "good" intent extra; its orderSum holds the quantity
     * chosen on this screen and is also what the number view shows.
     */
    private HomeEverydayBean.DataBean.DataArrayBean mGood;
    /**
     * Cart groups parsed from the cached JSON on each click, then cleared and rebuilt from the
     * server list in loadData before being written back to the cache.
     */
    private ArrayList<ShoppingCarGoods> mShoppingCarGoods = new ArrayList<>();
    private static final int ACTION_TYPE_ADD = 0, ACTION_TYPE_SUB = 1;
    /**
     * Flat cart list from the server, split into the payment-type groups of mShoppingCarGoods.
     */
    private ArrayList<ShoppingCarBuyGoodEntity.DataBean> mBuyGoodArrayList = new ArrayList<>();
    private int actionType = -1;
    /**
     * The cart entry that the confirm button sends to the presenter: either a new entry built by
     * switchType or the matching cached entry with its count raised.
     */
    private ShoppingCarBuyGoodEntity.DataBean mCurrentGood = new ShoppingCarBuyGoodEntity.DataBean();
    /**
     * Taken from the "gobuy" extra. When true, plus and minus only change mGood's quantity and
     * confirm opens MallPurchaseActivity, so the cart cache is never read or sent in that mode.
     */
    private boolean isGoBuy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods_car_to_shopping);
    }

    @Override
    public void initData() {
        super.initData();
        // mGood is used without a null check here and in every click branch, so callers must
        // always supply the "good" extra.
        mGood = (HomeEverydayBean.DataBean.DataArrayBean) getIntent()
                .getSerializableExtra("good");

        // 产品到立即购买按钮显示
        isGoBuy = getIntent().getBooleanExtra("gobuy", false);

        // "Y" shows the price in coins from coinPaycount and "N" shows the cash money value; any
        // other value leaves the price view as the layout set it.
        if ("Y".equals(CommonUtils.setEmptyStr(mGood.getCoinPay()))) {// 爱康币支付
            mTvPrice.setText("爱康币 " + mGood.getCoinPaycount());
        } else if ("N".equals(CommonUtils.setEmptyStr(mGood.getCoinPay()))) {// 现金支付
            mTvPrice.setText("¥" + mGood.getMoney());
        }

        // The same default image is passed as both the loading placeholder and the error image.
        GlideUtil.loadImageViewLoding(this, mGood.getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);

        // Quantity starts at 1 each time the screen opens, and the plus and minus steps work from
        // this value.
        mGood.setOrderSum(1);
    }

    @OnClick({R.id.tv_sub, R.id.iv_close, R.id.tv_add, R.id.btn_comfirm})
    public void onViewClicked(View view) {

        // Read fresh on every click, so each branch compares against the cart most recently saved
        // by loadData, not against the list held from an earlier click.
        final String shoppingCarGoodsJson = PublicData.getShoppingCarGoodsJson();
        LogUtil.d(TAG, "shoppingCarGoodsJson=" + shoppingCarGoodsJson);

        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_comfirm:
                // Buy-now mode hands the product with its chosen quantity to the purchase screen
                // and closes, skipping the cart request.
                if (isGoBuy) {
                    MallPurchaseActivity.StartActivity2(this, mGood);
                    finish();
                    return;
                }

                // A missing or empty string and the literal "[]" both count as an empty cart, so
                // the product is converted to a new entry without searching.
                if (TextUtils.isEmpty(shoppingCarGoodsJson) || "[]".equals(shoppingCarGoodsJson)) {// 购物车没有数据 直接加入记录并且请求网络
                    int ordersum = mGood.getOrderSum();

                    mGood.setOrderSum(ordersum);

                    mGood.setUserName(PublicData.getUserName());
                    mGood.setUserId(PublicData.getUserId());

                    mTvNumber.setText("" + mGood.getOrderSum());

                    // 把商品转换成购物车数据类型
                    mCurrentGood = switchType(mGood);

                    LogUtil.d(TAG, "没有缓存 添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
                } else {// 购物车有数据 有缓存的情况 先和缓存比较

                    // Parsing again here replaces whatever list mShoppingCarGoods held, so edits
                    // made by an earlier click that were not saved are dropped.
                    Gson gson = new Gson();
                    // 缓存的购物车列表
                    mShoppingCarGoods = gson.fromJson(shoppingCarGoodsJson, new TypeToken<ArrayList<ShoppingCarGoods>>() {
                    }.getType());

                    boolean containthis = false;

                    // The cache is two levels deep: outer groups, each holding a list of cart
                    // entries, searched in order until the first entry with the same homeshop id.
                    for (int i = 0; i < mShoppingCarGoods.size(); i++) {// 遍历第一层List

                        // 单个购物车集合数组
                        ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();

                        for (int j = 0; j < dataBeans.size(); j++) {// 遍历第二层List

                            ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);

                            // String equals on the ids; only the first match is updated, because
                            // both loops stop as soon as containthis is set.
                            if (dataBean.getHomeshopId().equals(mGood.getHomeshopId())) {// 缓存有该商品Id 在原数量上叠加

                                containthis = true;

                                int ordersum = mGood.getOrderSum();

                                mTvNumber.setText("" + mGood.getOrderSum());

                                mGood.setUserName(PublicData.getUserName());
                                mGood.setUserId(PublicData.getUserId());

                                // 原始数量
                                int goodOrginSum = dataBean.getOrderSum();

                                // The cached count and the screen's quantity are added: 3 already
                                // in the cart plus 2 chosen here sends an entry with orderSum 5.
                                dataBean.setOrderSum(goodOrginSum + ordersum);

                                dataBean.setUserName(PublicData.getUserName());
                                dataBean.setUserId(PublicData.getUserId());

                                // The entry is written back into the parsed list in memory only;
                                // the cache itself is rewritten later by loadData from the
                                // server's list.
                                dataBeans.set(j, dataBean);
                                mShoppingCarGoods.get(i).setDataBeans(dataBeans);

                                // Sending the cached entry keeps its other fields as they were
                                // cached, with only the count and user fields changed.
                                mCurrentGood = dataBean;

                                LogUtil.d(TAG, "有缓存 在购物车中 添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());

                                break;
                            }
                        }
                        // Stops the outer loop too once a match is found in an inner list.
                        if (containthis)
                            break;
                    }

                    // 缓存中没有该商品
                    if (!containthis) {

                        // No entry has this id, so it is handled like an empty cart: a new entry
                        // with the screen's quantity.
                        int ordersum = mGood.getOrderSum();

                        mGood.setOrderSum(ordersum);

                        mGood.setUserName(PublicData.getUserName());
                        mGood.setUserId(PublicData.getUserId());

                        mTvNumber.setText("" + mGood.getOrderSum());

                        // 把商品转换成购物车数据类型
                        mCurrentGood = switchType(mGood);

                        LogUtil.d(TAG, "有缓存 缓存没有该商品 添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
                    }
                }
                // Every non-buy-now confirm reaches this call. The reply comes back through
                // loadData or loadNoData, and the screen stays open until loadData receives the
                // cart list.
                mPresenter.addShoppingCar(this, mCurrentGood);
                break;
            case R.id.tv_add:// 数量增加

                // In buy-now mode only the local quantity changes; nothing is converted or
                // compared with the cache.
                if (isGoBuy) {
                    int ordersum = mGood.getOrderSum();

                    // A quantity below 1 resets to 1 instead of going up, so 0 or -3 becomes 1,
                    // while 2 becomes 3.
                    if (ordersum < 1) {
                        ordersum = 1;
                    } else {
                        ordersum++;
                    }
                    mGood.setOrderSum(ordersum);

                    mTvNumber.setText("" + mGood.getOrderSum());

                    mGood.setUserName(PublicData.getUserName());
                    mGood.setUserId(PublicData.getUserId());

                    return;
                }

                // Plus runs the same empty-cart check and cache search as confirm, but only
                // updates the number view and mCurrentGood; nothing is sent to the presenter.
                if (TextUtils.isEmpty(shoppingCarGoodsJson) || "[]".equals(shoppingCarGoodsJson)) {// 购物车没有数据
                    int ordersum = mGood.getOrderSum();

                    if (ordersum < 1) {
                        ordersum = 1;
                    } else {
                        ordersum++;
                    }
                    mGood.setOrderSum(ordersum);

                    mGood.setUserName(PublicData.getUserName());
                    mGood.setUserId(PublicData.getUserId());
                    mTvNumber.setText("" + mGood.getOrderSum());

                    // 把商品转换成购物车数据类型
                    mCurrentGood = switchType(mGood);

                    LogUtil.d(TAG, "没有缓存 添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
                } else {// 购物车有数据 有缓存的情况 先和缓存比较

                    Gson gson = new Gson();
                    // 缓存的购物车列表
                    mShoppingCarGoods = gson.fromJson(shoppingCarGoodsJson, new TypeToken<ArrayList<ShoppingCarGoods>>() {
                    }.getType());

                    boolean containthis = false;

                    for (int i = 0; i < mShoppingCarGoods.size(); i++) {// 遍历第一层List

                        // 单个购物车集合数组
                        ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();

                        for (int j = 0; j < dataBeans.size(); j++) {// 遍历第二层List

                            ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);

                            if (dataBean.getHomeshopId().equals(mGood.getHomeshopId())) {// 缓存有该商品Id 在原数量上叠加

                                containthis = true;

                                int ordersum = mGood.getOrderSum();

                                // Same step rule as above: 2 becomes 3, and anything under 1
                                // becomes 1.
                                if (ordersum < 1) {
                                    ordersum = 1;
                                } else {
                                    ordersum++;
                                }
                                mGood.setOrderSum(ordersum);

                                mTvNumber.setText("" + mGood.getOrderSum());

                                mGood.setUserName(PublicData.getUserName());
                                mGood.setUserId(PublicData.getUserId());

                                // 原始数量
                                int goodOrginSum = dataBean.getOrderSum();

                                // The entry comes from the freshly parsed cache, so its count is
                                // the cached count plus the new quantity, for example 3 plus 3
                                // gives 6; it is not saved here.
                                dataBean.setOrderSum(goodOrginSum + ordersum);

                                dataBean.setUserName(PublicData.getUserName());
                                dataBean.setUserId(PublicData.getUserId());

                                dataBeans.set(j, dataBean);
                                mShoppingCarGoods.get(i).setDataBeans(dataBeans);

                                mCurrentGood = dataBean;

                                LogUtil.d(TAG, "有缓存 在购物车中 添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());

                                break;
                            }
                        }

                        if (containthis)
                            break;
                    }

                    if (!containthis) {// 缓存中没有该商品
                        int ordersum = mGood.getOrderSum();

                        if (ordersum < 1) {
                            ordersum = 1;
                        } else {
                            ordersum++;
                        }

                        mGood.setOrderSum(ordersum);

                        mGood.setUserName(PublicData.getUserName());
                        mGood.setUserId(PublicData.getUserId());
                        // The number view always shows the screen's own quantity, not the summed
                        // cart count.
                        mTvNumber.setText("" + mGood.getOrderSum());

                        // 把商品转换成购物车数据类型
                        mCurrentGood = switchType(mGood);

                        LogUtil.d(TAG, "有缓存 缓存没有该商品 添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
                    }
                }
                break;
            case R.id.tv_sub:// 数量减少

                // Minus in buy-now mode updates only the local quantity and the user fields, then
                // returns.
                if (isGoBuy) {
                    int ordersum = mGood.getOrderSum();

                    mGood.setUserName(PublicData.getUserName());
                    mGood.setUserId(PublicData.getUserId());

                    // The quantity never drops below 1: 3 becomes 2, while 1, 0 or a negative
                    // value becomes 1.
                    if (ordersum <= 1) {
                        ordersum = 1;
                    } else {
                        ordersum--;
                    }

                    mGood.setOrderSum(ordersum);

                    mTvNumber.setText("" + mGood.getOrderSum());

                    return;
                }

                // Minus follows the same three paths as plus (empty cart, found in cache, not in
                // cache) with a step down instead of up.
                if (TextUtils.isEmpty(shoppingCarGoodsJson) || "[]".equals(shoppingCarGoodsJson)) {// 购物车没有数据

                    int ordersum = mGood.getOrderSum();

                    if (ordersum <= 1) {
                        ordersum = 1;
                    } else {
                        ordersum--;
                    }

                    mGood.setOrderSum(ordersum);

                    mTvNumber.setText("" + mGood.getOrderSum());

                    mGood.setUserName(PublicData.getUserName());
                    mGood.setUserId(PublicData.getUserId());

                    mCurrentGood = switchType(mGood);

                    LogUtil.d(TAG, "没有缓存 添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
                } else {// 购物车有数据 有缓存的情况 先和缓存比较

                    Gson gson = new Gson();
                    // 缓存的购物车列表
                    mShoppingCarGoods = gson.fromJson(shoppingCarGoodsJson, new TypeToken<ArrayList<ShoppingCarGoods>>() {
                    }.getType());

                    boolean containthis = false;

                    for (int i = 0; i < mShoppingCarGoods.size(); i++) {// 遍历第一层List

                        // 单个购物车集合数组
                        ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();

                        for (int j = 0; j < dataBeans.size(); j++) {// 遍历第二层List

                            ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);

                            if (dataBean.getHomeshopId().equals(mGood.getHomeshopId())) {// 缓存有该商品Id 在原数量上叠加

                                containthis = true;

                                int ordersum = mGood.getOrderSum();

                                // Same floor of 1 as in the buy-now branch.
                                if (ordersum <= 1) {
                                    ordersum = 1;
                                } else {
                                    ordersum--;
                                }
                                mGood.setOrderSum(ordersum);

                                mTvNumber.setText("" + mGood.getOrderSum());

                                mGood.setUserName(PublicData.getUserName());
                                mGood.setUserId(PublicData.getUserId());

                                // 原始数量
                                int goodOrginSum = dataBean.getOrderSum();

                                // As with plus, the lowered screen quantity is added to the cached
                                // count: cached 3 with the quantity going from 2 to 1 gives an
                                // entry count of 4.
                                dataBean.setOrderSum(goodOrginSum + ordersum);

                                dataBean.setUserName(PublicData.getUserName());
                                dataBean.setUserId(PublicData.getUserId());

                                dataBeans.set(j, dataBean);
                                mShoppingCarGoods.get(i).setDataBeans(dataBeans);

                                mCurrentGood = dataBean;

                                LogUtil.d(TAG, "有缓存 在购物车中 添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());

                                break;
                            }
                        }

                        if (containthis)
                            break;
                    }

                    if (!containthis) {// 缓存中没有该商品
                        int ordersum = mGood.getOrderSum();

                        if (ordersum <= 1) {
                            ordersum = 1;
                        } else {
                            ordersum--;
                        }

                        mGood.setOrderSum(ordersum);

                        mTvNumber.setText("" + mGood.getOrderSum());

                        mGood.setUserName(PublicData.getUserName());
                        mGood.setUserId(PublicData.getUserId());

                        // 把商品转换成购物车数据类型
                        mCurrentGood = switchType(mGood);

                        LogUtil.d(TAG, "有缓存 缓存没有该商品 添加的商品名称：" + mGood.getShopName() + "  添加的数量总共是：" + mGood.getOrderSum());
                    }
                }
                break;
        }
    }

    /**
     * 把商品转换成购物车数据类型
     *
     * @param good 首页商品
     */
    private ShoppingCarBuyGoodEntity.DataBean switchType(HomeEverydayBean.DataBean.DataArrayBean good) {

        // Builds a new cart entry field by field from the home-page product, including the user
        // fields and orderSum set just before the call.
        ShoppingCarBuyGoodEntity.DataBean dataBean = new ShoppingCarBuyGoodEntity.DataBean();

        dataBean.setHomeshopId(good.getHomeshopId());
        dataBean.setUrl(good.getUrl());
        dataBean.setShopName(good.getShopName());
        dataBean.setShopCode(good.getShopCode());
        dataBean.setCreateDate(good.getCreateDate());
        // Money and coin count arrive as strings and are parsed as numbers. A value that is empty
        // or not numeric is left unset on the cart entry.
        try {
            // "12.5" becomes 12.5. An empty, non-numeric or null value is caught and only logged,
            // so the entry keeps whatever money value a new DataBean starts with.
            dataBean.setMoney(Double.parseDouble(good.getMoney()));
        } catch (NumberFormatException | NullPointerException e) {
            LogUtil.d(TAG, "money not numeric: " + good.getMoney());
        }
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
        try {
            // Same handling for the coin count: "30" becomes 30, and a value that cannot be parsed
            // is logged and left unset.
            dataBean.setCoinPaycount(Integer.parseInt(good.getCoinPaycount()));
        } catch (NumberFormatException | NullPointerException e) {
            LogUtil.d(TAG, "coinPaycount not numeric: " + good.getCoinPaycount());
        }

        dataBean.setUserId(good.getUserId());
        dataBean.setUserName(good.getUserName());
        // Carries the quantity into the entry, so the cart request uses the count chosen on this
        // screen.
        dataBean.setOrderSum(good.getOrderSum());

        return dataBean;
    }

    @Override
    public void loadData(Object data, String type) {
        // Handles the two presenter replies in sequence: the add result triggers a cart-list
        // request for the current user, and the cart list then rebuilds and saves the cache.
        if (data instanceof BaseSimpleEntity) {// 添加是否成功

            Toast.makeText(getApplicationContext(), "加入购物车成功", Toast.LENGTH_SHORT).show();

            mPresenter.getBuyGoods(PublicData.getUserId());

        } else if (data instanceof ShoppingCarBuyGoodEntity) {// 购物车列表 按支付方式分组

            // The cast assumes getData returns an ArrayList; another List implementation would
            // fail here with a ClassCastException.
            mBuyGoodArrayList = (ArrayList<ShoppingCarBuyGoodEntity.DataBean>) ((ShoppingCarBuyGoodEntity) data).getData();

            // Clearing first means the saved cache reflects only the server's list, replacing any
            // entries merged locally from the old cache.
            mShoppingCarGoods.clear();

            ShoppingCarGoods mShoppingCarGoodN, mShoppingCarGoodY;

            ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataNBeans = new ArrayList<>();
            ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataYBeans = new ArrayList<>();

            // Entries are grouped by payment type; an entry whose coinPay is neither "Y" nor "N"
            // is left out of both groups and so out of the saved cache.
            for (int i = 0; i < mBuyGoodArrayList.size(); i++) {
                String coinPay = mBuyGoodArrayList.get(i).getCoinPay();
                if ("Y".equals(coinPay)) {
                    dataYBeans.add(mBuyGoodArrayList.get(i));
                } else if ("N".equals(coinPay)) {
                    dataNBeans.add(mBuyGoodArrayList.get(i));
                }
            }

            // The cash group is added before the coin group, and a group with no entries is not
            // added, so an empty server list saves "[]".
            if (dataNBeans.size() > 0) {
                mShoppingCarGoodN = new ShoppingCarGoods(0, "N", dataNBeans);
                mShoppingCarGoods.add(mShoppingCarGoodN);
            }
            if (dataYBeans.size() > 0) {
                mShoppingCarGoodY = new ShoppingCarGoods(0, "Y", dataYBeans);
                mShoppingCarGoods.add(mShoppingCarGoodY);
            }

            // 保存到缓存
            PublicData.setShoppingCarGoodsJson(new Gson().toJson(mShoppingCarGoods));

            // Closes only after the cache has been written, so the next time this screen opens it
            // reads the updated cart.
            finish();
        }
    }

    @Override
    public void loadNoData(Object data, String type) {
        // Only a failed add shows a message; a failed cart-list request gets no message and leaves
        // the screen open.
        if (data instanceof BaseSimpleEntity) {

            Toast.makeText(getApplicationContext(), "加入购物车失败", Toast.LENGTH_SHORT).show();

        }
    }
}
