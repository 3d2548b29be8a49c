/*
 * Runs a checkout screen for either one product (extras "entity2", "sku2", "modelsName",
 * "minOrdercnt") or a list of products ("entitys"); whichever of helperEntity2 or helperEntitys is
 * non-null selects the branch in nearly every method. initView fills list2 and the list with its
 * address header, asks the presenter for saved addresses, then calls setMoney to show totals and
 * listener to register the payment-result receiver. On the buy button, isClick validates the
 * address and the balance for the chosen payWay, usually through a confirm dialog, and then
 * commitData builds an order and sends it through the presenter. The replies come back to
 * loadData, which either hands a WeChat pay request to MainActivity.iwxapi or opens the order list
 * directly. The PAY_STATE broadcast receiver then closes the screen on success or cancel, and
 * onDestroy unregisters it.
 */
package com.elsavia.module.mall.purchase;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.InsertshoporderEntity;
import com.elsavia.module.bean.LocationListEntity;
import com.elsavia.module.bean.MallDetailHelperEntity;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.bean.WxPayOrderEntity;
import com.elsavia.module.bean.normalbean.ShoppingCarGoods;
import com.elsavia.module.bean.normalbean.ShoppingCarGoods2;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.elsavia.module.bean.updateaddress;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.module.model.mine.AddressModel;
import com.elsavia.module.order.OrderListActivity;
import com.elsavia.module.presenter.mine.AddressPresenter;
import com.elsavia.module.view.activity.mine.AddressListActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MallPurchaseWebActivity extends BaseFrameActivity<AddressPresenter, AddressModel> implements AddressContract.View {

    private MallPurchaseAdapter adapter;
    /**
     * Backs rv; built in initView over list2, with the address header view added before it is
     * attached.
     */
    private MallPurchaseAdapter2 adapter2;

    private List<MallDetailHelperEntity> list = new ArrayList<>();

    /**
     * Rows that are displayed and summed by setMoney: either the single helperEntity2 or the same
     * element references taken from helperEntitys, so a change to a row's orderSum is also seen by
     * isClick and commitData.
     */
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> list2 = new ArrayList<>();

    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> list3 = new ArrayList<>();

    /**
     * Set by commitData just before the order request; loadData reads it to choose between
     * launching WeChat pay and going straight to the order list.
     */
    private boolean wxPay = false;

    private MallDetailHelperEntity helperEntity1;

    /**
     * Single-product mode; non-null only when started through StartActivity or StartActivity2.
     */
    private HomeEverydayBean.DataBean.DataArrayBean helperEntity2;


    /**
     * Possible values of payWay; commitData receives the matching type strings "WXPay", "YEPay"
     * and "AKBPay".
     */
    public static int WXPAY = 1, YEPAY = 2, AKPAY = 3;

    /**
     * Starts as WXPAY, matching iv_s2 being checked in initView.
     */
    private int payWay = 1;

    /**
     * Multi-product mode; non-null only when started through StartActivity3.
     */
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> helperEntitys;

    @BindView(R.id.iv_s1)
    RadioButton iv_s1;

    @BindView(R.id.iv_s2)
    RadioButton iv_s2;

    @BindView(R.id.iv_s3)
    RadioButton iv_s3;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_akbi)
    TextView tv_akbi;

    @BindView(R.id.tv_freight)
    TextView tv_freight;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.cl_1)
    ConstraintLayout mCl1;

    @BindView(R.id.cl_2)
    ConstraintLayout mCl2;

    @BindView(R.id.cl_3)
    ConstraintLayout mCl3;

    private OrderEntity.DataBean startBean;

    private StateView stateView;

    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_addr;
    private TextView tv_tips;
    private ImageView iv_mall;
    private Group ct_group1;
    /**
     * Shipping address used for the order. It stays null until loadData finds an entry with state
     * "1" or onActivityResult returns a chosen one, and check() blocks payment while it is null.
     */
    private LocationListEntity.DataBean dataBean;

    /**
     * Written by setMoney as the orderSum of the last row in list2, which in single mode is the
     * only row; the single-product balance and coin checks multiply by it.
     */
    private int buyCount = 0;

    private String sku;

    @BindView(R.id.tv_supMoney)
    TextView tv_supMoney;

    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;

    private boolean isNPay, isYPay;

    /**
     * Read and cleared in loadData's BaseSimpleEntity branch, so a later response does not repeat
     * the cart update.
     */
    private boolean isAdd = false, isReduce = false;
    /**
     * sku2 becomes the order line's sku in single mode; modelsName, when non-empty, replaces the
     * entity's model name in initView.
     */
    private String sku2,modelsName;
    /**
     * Defaults to 0 when the screen is started by StartActivity or StartActivity3.
     */
    private int minOrdercnt;

    /**
     * Replaced in loadData by the cart parsed from PublicData, then written back as JSON after
     * matching quantities are updated.
     */
    private ArrayList<ShoppingCarGoods2> mShoppingCarGoods = new ArrayList<>();
    /**
     * Cart entries whose homeshopId matches this bean's id take its orderSum in loadData; it
     * starts as an empty bean.
     */
    private HomeEverydayBean.DataBean.DataArrayBean mCurrentGood = new HomeEverydayBean.DataBean.DataArrayBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_purchase_activity_layout);
        // Binding has to follow setContentView, or the @BindView lookups find no views.
        ButterKnife.bind(this);
    }

    /**
     * Single-product entry. The entity travels as a Serializable extra, and because minOrdercnt is
     * not passed, initView reads 0.
     */
    public static void StartActivity(Context context, HomeEverydayBean.DataBean.DataArrayBean helperEntity2,String sku2,String modelsName) {
        Intent intent = new Intent(context, MallPurchaseWebActivity.class);
        intent.putExtra("entity2", helperEntity2);
        intent.putExtra("sku2", sku2);
        intent.putExtra("modelsName", modelsName);
        context.startActivity(intent);
    }

    /**
     * Same as StartActivity, plus a minimum order count stored under "minOrdercnt".
     */
    public static void StartActivity2(Context context, HomeEverydayBean.DataBean.DataArrayBean helperEntity2,String sku2,String modelsName,int minOrdercnt) {
        Intent intent = new Intent(context, MallPurchaseWebActivity.class);
        intent.putExtra("entity2", helperEntity2);
        intent.putExtra("sku2", sku2);
        intent.putExtra("modelsName", modelsName);
        intent.putExtra("minOrdercnt", minOrdercnt);
        context.startActivity(intent);
    }

    /**
     * Multi-product entry. With no "entity2" extra, helperEntity2 stays null, which selects the
     * list branches everywhere.
     */
    public static void StartActivity3(Context context, ArrayList<HomeEverydayBean.DataBean.DataArrayBean> helperEntitys) {
        Intent intent = new Intent(context, MallPurchaseWebActivity.class);
        intent.putExtra("entitys", helperEntitys);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        // Each time the screen returns, the payment rows are reset and the balance label is
        // re-read from PublicData, so a balance that changed elsewhere shows up.
        super.onResume();

        if (helperEntity2 == null && helperEntitys != null) {
            mCl1.setVisibility(View.VISIBLE);
            mCl2.setVisibility(View.VISIBLE);
            mCl3.setVisibility(View.GONE);
            tv_supMoney.setText("余额支付(" + PublicData.getSuplusMoney() + ")");
        } else if (helperEntitys == null && helperEntity2 != null) {
            // Whether or not the product is coin-paid, both branches show rows cl_1 and cl_2 and
            // hide cl_3.
            if ("Y".equals(helperEntity2.getCoinPay())) {

                mCl1.setVisibility(View.VISIBLE);
                mCl2.setVisibility(View.VISIBLE);
                mCl3.setVisibility(View.GONE);
                tv_supMoney.setText("余额支付(" + PublicData.getSuplusMoney() + ")");
            } else {

                mCl1.setVisibility(View.VISIBLE);
                mCl2.setVisibility(View.VISIBLE);
                mCl3.setVisibility(View.GONE);
                tv_supMoney.setText("余额支付(" + PublicData.getSuplusMoney() + ")");
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("结算中心");
        stateView = StateView.inject(this);
        rv.setNestedScrollingEnabled(false);
        // Matches the initial payWay of WXPAY.
        iv_s2.setChecked(true);
        sku2 = getIntent().getStringExtra("sku2");
        modelsName = getIntent().getStringExtra("modelsName");
        minOrdercnt = getIntent().getIntExtra("minOrdercnt",0);
        helperEntity2 = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        helperEntitys = (ArrayList<HomeEverydayBean.DataBean.DataArrayBean>) getIntent().getSerializableExtra("entitys");
        // No list extra means single mode. helperEntity2 is then used directly, so the caller must
        // have supplied "entity2".
        if (helperEntitys == null) {
            if (!CommonUtils.isEmpty(modelsName)) {
                helperEntity2.setModelsName(modelsName);
            }
            list2.add(helperEntity2);
            adapter2 = new MallPurchaseAdapter2(R.layout.mall_purchase_adapter_layout, list2);
        } else if (helperEntity2 == null) {
            // Copies references rather than new beans, so list2 and helperEntitys share the same
            // row objects.
            for (int i = 0; i < helperEntitys.size(); i++) {
                list2.add(helperEntitys.get(i));
            }
            adapter2 = new MallPurchaseAdapter2(R.layout.mall_purchase_adapter_layout, list2);
        }

        View view = getLayoutInflater().inflate(R.layout.mall_purchase_adapter_headview_layout, null);
        ConstraintLayout head_root = view.findViewById(R.id.head_root);
        // Tapping the address header opens AddressListActivity in select mode with request code
        // 100; onActivityResult handles the returned address.
        head_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(MallPurchaseWebActivity.this, AddressListActivity.class);
                it.putExtra("select", true);
                startActivityForResult(it, 100);
            }
        });
        tv_name = view.findViewById(R.id.tv_name);
        tv_phone = view.findViewById(R.id.tv_phone);
        tv_addr = view.findViewById(R.id.tv_addr);
        tv_tips = view.findViewById(R.id.tv_tips);
        iv_mall = view.findViewById(R.id.iv_mall);
        ct_group1 = view.findViewById(R.id.ct_group1);
        // Until an address is known, the name/phone/address group is hidden and the tip and image
        // are shown; loadData and onActivityResult swap them back.
        ct_group1.setVisibility(View.INVISIBLE);
        tv_tips.setVisibility(View.VISIBLE);
        iv_mall.setVisibility(View.VISIBLE);

        adapter2.addHeaderView(view);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter2);

        // The answer arrives in loadData as a LocationListEntity.
        mPresenter.getLocation();

        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                int orderSum = list2.get(position).getOrderSum();//商品数量
                switch (view.getId()) {
                    case R.id.ll_add:
                        break;
                    case R.id.ll_reduce:
                        break;
                    default:
                        break;
                }
            }
        });
        // Totals need list2 filled first; listener registers the PAY_STATE receiver that onDestroy
        // later removes.
        setMoney();
        listener();
    }

    /**
     * First chooses between the coin total and the cash total according to the coin-pay flag, then
     * in every mode recomputes the cash total with freight into tv_money. In coin mode tv_money is
     * invisible, so only tv_akbi is seen. Parse errors in the first pass are caught and leave the
     * text as it was.
     */
    private void setMoney() {
        //判断是否是爱康币支付
        if (helperEntitys == null && helperEntity2 != null) {
            if ("Y".equals(helperEntity2.getCoinPay())) {
                tv_money.setVisibility(View.INVISIBLE);
                tv_akbi.setVisibility(View.VISIBLE);
                int akbiCount = 0;
                try {
                    for (HomeEverydayBean.DataBean.DataArrayBean entity : list2) {
                        // Coin total is the sum of orderSum times coinPaycount; for example 2
                        // units at "150" give 300.
                        int i = entity.getOrderSum() * Integer.parseInt(entity.getCoinPaycount());
                        akbiCount = akbiCount + i;
                    }
                    tv_akbi.setText("" + akbiCount);
                } catch (Exception e) {

                }
            } else {
                tv_money.setVisibility(View.VISIBLE);
                tv_akbi.setVisibility(View.INVISIBLE);
                double sumMoney = 0;
                try {
                    for (HomeEverydayBean.DataBean.DataArrayBean entity : list2) {
                        double orderSum = entity.getOrderSum();
                        double money = Double.parseDouble(entity.getMoney());
                        // Cash total: 3 units at "19.90" give 59.7, shown as "59.70" by the %.2f
                        // format.
                        double singleCount = orderSum * money;
                        sumMoney = sumMoney + singleCount;
                    }
                    tv_money.setText("" + String.format("%.2f", sumMoney));
                } catch (Exception e) {

                }
            }
        } else if (helperEntity2 == null && helperEntitys != null) {
            // In list mode the coin flag is taken from the first item only and applies to the
            // whole list.
            if ("Y".equals(helperEntitys.get(0).getCoinPay())) {
                tv_money.setVisibility(View.INVISIBLE);
                tv_akbi.setVisibility(View.VISIBLE);
                int akbiCount = 0;
                try {
                    for (HomeEverydayBean.DataBean.DataArrayBean entity : list2) {
                        int i = entity.getOrderSum() * Integer.parseInt(entity.getCoinPaycount());
                        akbiCount += i;
                    }
                    tv_akbi.setText("" + akbiCount);
                } catch (Exception e) {

                }

            } else {
                tv_money.setVisibility(View.VISIBLE);
                tv_akbi.setVisibility(View.INVISIBLE);
                double sumMoney = 0;
                try {
                    for (HomeEverydayBean.DataBean.DataArrayBean entity : list2) {
                        double orderSum = entity.getOrderSum();
                        double money = Double.parseDouble(entity.getMoney());
                        sumMoney += orderSum * money;
                    }
                    DecimalFormat df = new DecimalFormat("#.00");
                    tv_money.setText("" + String.format("%.2f", sumMoney));
                } catch (Exception e) {

                }

            }
        }


        // Second pass: a blank price or freight counts as 0, and freight is added once per row
        // rather than per unit.
        double freight = 0;

        double money = 0;

        for (HomeEverydayBean.DataBean.DataArrayBean entity : list2) {
            double price = TextUtils.isEmpty(entity.getMoney()) ? 0 : Double.parseDouble(entity.getMoney());

            money += price * entity.getOrderSum();

            freight += TextUtils.isEmpty(entity.getExpressageMoney()) ? 0 : Double.parseDouble(entity.getExpressageMoney());

            // Left at the last row's quantity after the loop.
            buyCount = entity.getOrderSum();
        }

        // For example, money 59.7 becomes "¥ 59.70".
        tv_money.setText("¥ " + String.format("%.2f", money));
        try {
            // When CommonUtils.isIntegerForDouble reports true, the same amount is written again
            // without the space after the currency sign.
            boolean isCount = CommonUtils.isIntegerForDouble(money);
            if (isCount)
                tv_money.setText("¥" + String.format("%.2f", money));
        } catch (Exception e) {

        }
        // Single mode with freight: 59.70 plus 8.0 shows "¥ 67.70", and the label reads "(运费
        // 8.0)" because a double concatenates with one decimal place.
        if (helperEntity2 != null && helperEntitys == null) {
            if (freight > 0) {
                tv_money.setText("¥ " + String.format("%.2f", money + freight));
                tv_freight.setText("(运费  " + freight + ")");

                double total = money + freight;
                try {
                    boolean isCount = CommonUtils.isIntegerForDouble(total);
                    if (isCount)
                        tv_money.setText("¥" + String.format("%.2f", money + freight));
                    isCount = CommonUtils.isIntegerForDouble(freight);
                    if (isCount)
                        tv_freight.setText("(运费  ¥" + freight + ")");
                } catch (Exception e) {

                }
            } else {
                // Without freight money, the label shows the entity's expressage text, or nothing
                // when that is empty.
                tv_freight.setText(CommonUtils.isEmpty(helperEntity2.getExpressage()) ? "" : helperEntity2.getExpressage());
            }
        } else if (helperEntitys != null && helperEntity2 == null) {
            if (freight > 0) {
                tv_money.setText("¥ " + String.format("%.2f", money + freight));
                tv_freight.setText("(运费  " + freight + ")");

                double total = money + freight;
                try {
                    boolean isCount = CommonUtils.isIntegerForDouble(total);
                    if (isCount)
                        tv_money.setText("¥" + String.format("%.2f", money + freight));
                    isCount = CommonUtils.isIntegerForDouble(freight);
                    if (isCount)
                        tv_freight.setText("(运费  ¥" + freight + ")");
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Reports RESULT_OK to a caller that started this screen for a result, then closes it.
     */
    public void back(View v) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loadData(Object data) {
        if (data instanceof LocationListEntity) {
            LocationListEntity entity = (LocationListEntity) data;
            boolean noAddr = true;
            // Every entry with state "1" overwrites the header and dataBean, so if several match,
            // the last one wins.
            for (LocationListEntity.DataBean listEntity : entity.getData()) {
                if ("1".equals(listEntity.getState())) {
                    tv_name.setText(listEntity.getGonsignee());
                    tv_phone.setText(listEntity.getPhone());
                    tv_addr.setText(listEntity.getRegion() + listEntity.getDetaddress());
                    dataBean = listEntity;
                    noAddr = false;
                }
            }
            if (noAddr == false) {
                LogUtil.i("noAddr", "noAddr");
                // The header switch is posted to the UI thread; it only happens when an address
                // with state "1" was found.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ct_group1.setVisibility(View.VISIBLE);
                        tv_tips.setVisibility(View.INVISIBLE);
                        iv_mall.setVisibility(View.INVISIBLE);
                    }
                });

            }
        } else if (data instanceof WxPayOrderEntity) {
            // Posted for every order reply, before the payment branch, so subscribers to
            // "person_reflesh" can refresh.
            mPresenter.mRxManager.post("person_reflesh", "");
            WxPayOrderEntity entity = (WxPayOrderEntity) data;
            // WeChat: the server's pay fields are copied into a PayReq and sent through the shared
            // IWXAPI in MainActivity. The screen stays open here; the PAY_STATE receiver from
            // listener() closes it.
            if (wxPay) {
                PayReq request = new PayReq();

                request.appId = entity.getData().getPay().getAppid();

                request.partnerId = entity.getData().getPay().getPartnerid();

                request.prepayId = entity.getData().getPay().getPrepayid();
                request.packageValue = entity.getData().getPay().getPackageX();
                request.nonceStr = entity.getData().getPay().getNoncestr();
                request.timeStamp = entity.getData().getPay().getTimestamp();
                request.sign = entity.getData().getPay().getSign();
                MainActivity.iwxapi.sendReq(request);

            } else {
                // Other payment types finish here: both action broadcasts are sent, the order list
                // opens with turnPosition 0, and this screen closes.
                Intent it = new Intent("android.GoodsShowWebActivity");
                sendBroadcast(it);
                Intent it2 = new Intent("android.WebActivity");
                sendBroadcast(it2);
                Intent intent = new Intent(MallPurchaseWebActivity.this, OrderListActivity.class);
                intent.putExtra("turnPosition", 0);
                startActivity(intent);
                finish();
            }
        } else if(data instanceof BaseSimpleEntity) {
            String msg = ((BaseSimpleEntity) data).getMsg();
            LogUtil.d("MallPurchaseActivity", msg);
            //增加购物车数量
            String shoppingCarGoodsJson = PublicData.getShoppingCarGoodsJson();
            Gson gson = new Gson();
            // The stored cart is re-read on every reply, so the update starts from the latest
            // saved JSON.
            mShoppingCarGoods = gson.fromJson(shoppingCarGoodsJson, new TypeToken<ArrayList<ShoppingCarGoods>>() {
            }.getType());
            if (isAdd) {
                adapter2.notifyDataSetChanged();
                isAdd = false;
                for(int i=0;i<mShoppingCarGoods.size();i++) {
                    ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();
                    for(int j = 0; j < dataBeans.size(); j++) {
                        // This local dataBean shadows the address field of the same name; the
                        // shipping address is not touched.
                        ShoppingCarBuyGoodEntity3.DataBean dataBean = dataBeans.get(j);
                            if (dataBean.getHomeshopId().equals(mCurrentGood.getHomeshopId())) {
                                dataBean.setOrderSum(mCurrentGood.getOrderSum());
                            }
                            dataBeans.set(j, dataBean);
                    }
                    mShoppingCarGoods.get(i).setDataBeans(dataBeans);
                    // Saved after each cart group, so the final write holds the updates from every
                    // group.
                    PublicData.setShoppingCarGoodsJson(new Gson().toJson(mShoppingCarGoods));
                }
            }
            if (isReduce) {
                // Same update as the add branch, applied to a quantity decrease.
                adapter2.notifyDataSetChanged();
                isReduce = false;
                for(int i=0;i<mShoppingCarGoods.size();i++) {
                    ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();
                    for(int j = 0; j < dataBeans.size(); j++) {
                        ShoppingCarBuyGoodEntity3.DataBean dataBean = dataBeans.get(j);
                        if (dataBean.getHomeshopId().equals(mCurrentGood.getHomeshopId())) {
                            dataBean.setOrderSum(mCurrentGood.getOrderSum());
                        }
                        dataBeans.set(j, dataBean);
                    }
                    mShoppingCarGoods.get(i).setDataBeans(dataBeans);
                    PublicData.setShoppingCarGoodsJson(new Gson().toJson(mShoppingCarGoods));
                }
            }
        }
    }

    /**
     * This and the next three contract callbacks do nothing; this screen reacts only through
     * loadData.
     */
    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void del(int position) {

    }

    @Override
    public void up() {

    }

    @Override
    public void onRequestStart(String msg) {
        // Shows the loading overlay for the duration of a presenter request; onRequestEnd restores
        // the content.
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @OnClick({R.id.iv_s1, R.id.iv_s2, R.id.iv_s3, R.id.product_buyNow, R.id.cl_1, R.id.cl_2, R.id.cl_3})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.product_buyNow://点击立即支付

                // check() runs first, so no payment path starts without an address and products.
                if (check()) {
                    // A quantity of 0 is treated as 1, so balance checks cost at least one unit.
                    if (buyCount == 0)
                        buyCount = 1;
                    //爱康币
                    if (helperEntitys == null && helperEntity2 != null) {
                        // Single-product coin pay: a coin balance of 500 against 2 units at 200
                        // gives 500 >= 400 and opens the confirm dialog. A balance or price that
                        // cannot be parsed shows the same not-enough error.
                        if ("Y".equals(helperEntity2.getCoinPay())) {

                            try {
                                LogUtil.i("getCoinPay", "getMyCnt:" + PublicData.getMyCnt() + " getCoinPay:" + helperEntity2.getCoinPaycount());
                                if (Integer.parseInt(PublicData.getMyCnt()) >= buyCount * Integer.parseInt(helperEntity2.getCoinPaycount())) {
                                    // The dialog quotes the coin total that setMoney computed;
                                    // confirming commits "AKBPay", and touching outside does not
                                    // dismiss it.
                                    new MaterialDialog.Builder(this)
                                            .content("确认支付" + tv_akbi.getText().toString() + "爱康币购买" + CommonUtils.setEmptyStr(helperEntity2.getShopName()) + "?")
                                            .positiveText("确定").negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    commitData("AKBPay");
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .canceledOnTouchOutside(false).show();
                                } else {
                                    ToastUtil.error("爱康币不足，购买失败！");
                                }
                            } catch (Exception e) {
                                ToastUtil.error("爱康币不足，购买失败！");
                            }


                        } else {
                            //   非爱康币
                            if (payWay == YEPAY) {
                                //金额支付

                                String suplus = CommonUtils.isEmpty(PublicData.getSuplusMoney()) ? "0" : PublicData.getSuplusMoney();
                                // The required balance includes one freight charge: 2 units at
                                // 19.90 plus 8 of freight need 47.80. An empty stored balance
                                // counts as "0".
                                double expressage = TextUtils.isEmpty(helperEntity2.getExpressageMoney()) ? 0 : Double.parseDouble(helperEntity2.getExpressageMoney());
                                if (Double.parseDouble(suplus) >= buyCount * Double.parseDouble(helperEntity2.getMoney()) + expressage) {
                                    new MaterialDialog.Builder(this)
                                            .content("确认支付" + tv_money.getText().toString() + CommonUtils.setEmptyStr(helperEntity2.getShopName()) + "?")
                                            .positiveText("确定").negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    commitData("YEPay");
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .canceledOnTouchOutside(false).show();
                                } else {
                                    ToastUtil.error("余额不足！");
                                }
                            } else if (payWay == WXPAY) {
                                // WeChat and the third option commit without a confirm dialog.
                                commitData("WXPay");
                            } else if (payWay == AKPAY) {
                                commitData("AKBPay");
                            }
                        }

                    } else if (helperEntitys != null && helperEntity2 == null) {
                        // List coin pay: the sum of coinPaycount times orderSum across all items
                        // must not exceed the stored coin balance.
                        if ("Y".equals(helperEntitys.get(0).getCoinPay())) {
                            int finalCoinCount = 0;
                            //判断爱康币是否充足
                            try {
                                for (int i = 0; i < helperEntitys.size(); i++) {
                                    int singleCounCount = 0;
                                    int getCoinPaycount = Integer.parseInt(helperEntitys.get(i).getCoinPaycount());
                                    int orderSum = helperEntitys.get(i).getOrderSum();
                                    singleCounCount = getCoinPaycount * orderSum;
                                    finalCoinCount = finalCoinCount + singleCounCount;
                                }
                                if (Integer.parseInt(PublicData.getMyCnt()) >= finalCoinCount) {
                                    new MaterialDialog.Builder(this)
                                            .content("确认支付" + tv_akbi.getText().toString() + "爱康币购买?")
                                            .positiveText("确定").negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    commitData("AKBPay");
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .canceledOnTouchOutside(false).show();
                                } else {
                                    ToastUtil.error("爱康币不足，购买失败！");
                                }
                            } catch (Exception e) {
                                ToastUtil.error("爱康币不足，购买失败！");
                            }

                        } else {
                            if (payWay == YEPAY) {
                                //金额支付
                                double finalPrice = 0;
                                // The list cash total adds each row's freight once: 2 x 10.00 + 5
                                // plus 1 x 3.50 gives 28.50.
                                for (int i = 0; i < helperEntitys.size(); i++) {
                                    finalPrice += (Double.parseDouble(helperEntitys.get(i).getMoney()) * helperEntitys.get(i).getOrderSum());
                                    finalPrice += TextUtils.isEmpty(helperEntitys.get(i).getExpressageMoney()) ? 0 : Double.parseDouble(helperEntitys.get(i).getExpressageMoney());
                                }
                                String suplus = CommonUtils.isEmpty(PublicData.getSuplusMoney()) ? "0" : PublicData.getSuplusMoney();
                                if (Double.parseDouble(suplus) >= finalPrice) {
                                    new MaterialDialog.Builder(this)
                                            .content("确认支付" + tv_money.getText().toString() + "?")
                                            .positiveText("确定").negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    commitData("YEPay");
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .canceledOnTouchOutside(false).show();
                                } else {
                                    ToastUtil.error("余额不足！");
                                }
                            } else if (payWay == WXPAY) {
                                commitData("WXPay");
                            } else if (payWay == AKPAY) {
                                commitData("AKBPay");
                            }
                        }


                    }

                }

                break;
            // Buttons iv_s1, iv_s2 and iv_s3 map to YEPAY, WXPAY and AKPAY.
            case R.id.iv_s1:
                //余额支付
                payWay = YEPAY;
                iv_s2.setChecked(false);
                iv_s3.setChecked(false);
                break;
            case R.id.iv_s2:
                //微信支付
                payWay = WXPAY;
                iv_s1.setChecked(false);
                iv_s3.setChecked(false);
                break;
            case R.id.iv_s3:
                //积分支付
                payWay = AKPAY;
                iv_s1.setChecked(false);
                iv_s2.setChecked(false);
                break;

            // The row containers check their own button and clear the others, so a tap anywhere on
            // a row selects it.
            case R.id.cl_1:
                //余额支付
                iv_s1.setChecked(true);
                iv_s2.setChecked(false);
                iv_s3.setChecked(false);
                payWay = YEPAY;
                break;
            case R.id.cl_2:
                //微信支付
                iv_s1.setChecked(false);
                iv_s3.setChecked(false);
                iv_s2.setChecked(true);
                payWay = WXPAY;
                break;
            case R.id.cl_3:
                //积分支付
                iv_s1.setChecked(false);
                iv_s2.setChecked(false);
                iv_s3.setChecked(true);
                payWay = AKPAY;
                break;
        }
    }


    private void commitData(String type) {
        // Set before the request so the later loadData reply knows whether to launch WeChat.
        wxPay = "WXPay".equals(type);
        Gson gson = new Gson();
        InsertshoporderEntity entity = new InsertshoporderEntity();
        // The address travels as JSON of a LocationListEntity.DataBean, the same shape whether it
        // came from loadData or onActivityResult.
        String takeAddress = gson.toJson(dataBean);
        entity.setTakeAddress(takeAddress);
        entity.setUserPhone(PublicData.phone);
        entity.setUserId(PublicData.getUserId());
        entity.setUserName(PublicData.getUserName());
        entity.setCommercialCode(PublicData.getCommercialCode());
        entity.setPayType(type);
        // List mode: each item supplies its own sku, quantity, remark and model name.
        if (helperEntity2 == null && helperEntitys != null) {
            List<InsertshoporderEntity.ShoppingListBean> shoppingList = new ArrayList<>();
            for (int i = 0; i < helperEntitys.size(); i++) {
                HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = helperEntitys.get(i);
                InsertshoporderEntity.ShoppingListBean shoppingListBean = new InsertshoporderEntity.ShoppingListBean();
                shoppingListBean.setRemark(dataArrayBean.getRemary());
                shoppingListBean.setShopId(dataArrayBean.getHomeshopId());
                shoppingListBean.setShopNumber(dataArrayBean.getOrderSum());
                shoppingListBean.setSku(dataArrayBean.getSku());
                shoppingListBean.setModelsName(dataArrayBean.getModelsName());
                shoppingList.add(shoppingListBean);
            }

            entity.setShoppingList(shoppingList);
        } else if (helperEntity2 != null && helperEntitys == null) {
            List<InsertshoporderEntity.ShoppingListBean> shoppingList = new ArrayList<>();
            InsertshoporderEntity.ShoppingListBean shoppingListBean = new InsertshoporderEntity.ShoppingListBean();
            shoppingListBean.setRemark(helperEntity2.getRemary());
            shoppingListBean.setShopId(helperEntity2.getHomeshopId());
            shoppingListBean.setShopNumber(helperEntity2.getOrderSum());
            shoppingListBean.setModelsName(helperEntity2.getModelsName());
            // Single mode: the sku comes from the "sku2" extra rather than from the entity.
            shoppingListBean.setSku(sku2);
            shoppingList.add(shoppingListBean);
            entity.setShoppingList(shoppingList);
        }

        // loadData's WxPayOrderEntity branch uses wxPay to decide what happens after the reply.
        mPresenter.insertshoporderWeb(this, entity);
    }

    /**
     * The address is checked before the products, so a missing address is reported first.
     */
    private boolean check() {
        if (dataBean == null) {
            ToastUtil.error("请添加收货信息");
            return false;
        }
        if (helperEntity2 == null && helperEntitys == null) {
            ToastUtil.error("未获取到商品信息");
            return false;
        }
        return true;
    }

    private BroadcastReceiver broadcastReceiver;

    private void listener() {
        // A dynamic receiver for "android.intent.action.PAY_STATE": type 0 means success, 1
        // failure and 2 cancel. A missing type extra reads as 0 and so counts as success.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PAY_STATE");
        broadcastReceiver = null;
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.i("MallPurchaseActivity", "BroadcastReceiver 监听支付");
                if (intent.getIntExtra("type", 0) == 0) {
                    LogUtil.i("MallPurchaseActivity", "BroadcastReceiver 支付成功");
                    //支付状态,0为成功，1为失败，2为取消支付
                    if (startBean != null) {
                        startBean.setIsSucceed("2");
                    }

                    Intent it = new Intent("android.GoodsShowWebActivity");
                    sendBroadcast(it);
                    Intent it2 = new Intent("android.WebActivity");
                    sendBroadcast(it2);
                    // The order list opens only when this screen is at the top of the task; the
                    // screen closes either way. Success passes 3 to
                    // OrderListActivity.startActivity.
                    if (isMallPurchaseActivityTop()) {
                        OrderListActivity.startActivity(context, 3);
                    }
                    finish();
                } else if (1 == intent.getIntExtra("type", 0)) {
                    // Failure only logs, leaving the screen open so the user can pay again.
                    LogUtil.i("MallPurchaseActivity", "BroadcastReceiver 支付失败");
                } else if (2 == intent.getIntExtra("type", 0)) {
                    LogUtil.i("MallPurchaseActivity", "BroadcastReceiver 支付取消");
                    Intent it = new Intent("android.GoodsShowWebActivity");
                    sendBroadcast(it);
                    Intent it2 = new Intent("android.WebActivity");
                    sendBroadcast(it2);
                    if (isMallPurchaseActivityTop()) {
                        // Cancel passes 1 to OrderListActivity.startActivity.
                        OrderListActivity.startActivity(context, 1);
                    }
                    finish();
                }
            }
        };
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the receiver exists only once initView has run listener().
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    private boolean isMallPurchaseActivityTop() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Takes the top activity of the most recent running task and compares its class name with
        // this class.
        ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
        String className = cn.getClassName();
        return className.equals(MallPurchaseWebActivity.class.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from the header tap. The result must carry a "takeAddress" extra, or
        // nothing changes.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.getSerializableExtra("takeAddress") != null) {
            updateaddress.TakeAddressBean entity = (updateaddress.TakeAddressBean) data.getSerializableExtra("takeAddress");
            tv_name.setText(CommonUtils.setEmptyStr(entity.getGonsignee()));
            tv_phone.setText(CommonUtils.setEmptyStr(entity.getPhone()));
            tv_addr.setText(CommonUtils.setEmptyStr(entity.getRegion()) + CommonUtils.setEmptyStr(entity.getDetaddress()));
            // The returned TakeAddressBean is copied field by field into a new
            // LocationListEntity.DataBean so commitData serializes the same shape as an address
            // from loadData.
            dataBean = new LocationListEntity.DataBean();
            dataBean.setAddressid(entity.getAddressid());
            dataBean.setDetaddress(entity.getDetaddress());
            dataBean.setGonsignee(entity.getGonsignee());
            dataBean.setPhone(entity.getPhone());
            dataBean.setRegion(entity.getRegion());
            dataBean.setState(entity.getState());
            dataBean.setUserId(entity.getUserId());

            ct_group1.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.INVISIBLE);
            iv_mall.setVisibility(View.INVISIBLE);
        }
    }

}
