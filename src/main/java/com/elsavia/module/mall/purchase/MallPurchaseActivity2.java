/*
 * A checkout screen that is opened with either one product (plus a sku and a model name) or a list
 * of products, and turns them into an order. initView reads the intent extras into helperEntity2
 * or helperEntitys, copies those same objects into list2, and shows list2 through adapter2 below
 * an address header. Quantity taps change list2 rows in place, send them to the presenter's
 * addShoppingCar and call setMoney to recompute totals. loadData handles presenter results by
 * type: the address list, the order and payment data, and the simple result that writes the new
 * quantity into the cart JSON in PublicData. Whichever of helperEntity2 or helperEntitys is
 * non-null selects single or list mode everywhere, and a PAY_STATE broadcast receiver lives from
 * initView until onDestroy.
 */
package com.elsavia.module.mall.purchase;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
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
import com.elsavia.module.order.OrderDetailActivity;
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

/**
 * 通用商品购买界面（结算中心）
 */
public class MallPurchaseActivity2 extends BaseFrameActivity<AddressPresenter, AddressModel> implements AddressContract.View {


    /**
     * Codes for the payment way. payWay holds one of them, and the buy button compares it against
     * these constants.
     */
    public static int   WXPAY =1;//微信支付
    public static int   YEPAY =2;//余额支付
    public static int   AKPAY =3;//虚拟币支付


    @BindView(R.id.tv_title)
    TextView tv_title;      // 标题


    @BindView(R.id.tv_freight)
    TextView tv_freight;    // 运费

    /**
     * Total price label. setMoney rewrites it several times, and its final text is also quoted in
     * the balance confirmation dialog.
     */
    @BindView(R.id.tv_money)
    TextView        tv_money;   // 金额
    /**
     * Virtual coin total label. It is visible only when the product's coin flag is "Y", and its
     * text is reused in the coin confirmation dialog.
     */
    @BindView(R.id.tv_akbi)
    TextView        tv_akbi;   // 虚拟币
    @BindView(R.id.rv)
    RecyclerView    rv;         // 商品列表

    private StateView stateView;// 正在加载

    private List<MallDetailHelperEntity>            list = new ArrayList<>();
    /**
     * Rows backing adapter2. They are the same object references as helperEntity2 or the elements
     * of helperEntitys, so a quantity changed on a row is also seen by commitData and the buy
     * checks that read the helper fields.
     */
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean>      list2 = new ArrayList<>();
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean>        list3= new ArrayList<>();


    private MallDetailHelperEntity              helperEntity1;
    /**
     * Product for single mode, read from the "entity2" extra. It is non-null only when the screen
     * was opened through StartActivity or StartActivity2.
     */
    private HomeEverydayBean.DataBean.DataArrayBean helperEntity2;
    /**
     * Product list for list mode, read from the "entitys" extra. It is non-null only when the
     * screen was opened through StartActivity3.
     */
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> helperEntitys;
    private String sku;
    /**
     * Sku passed by the single-mode starters. commitData copies it onto the one order line; in
     * list mode each item's own sku is used instead.
     */
    private String sku2;
    private MallPurchaseAdapter  adapter;
    private MallPurchaseAdapter2 adapter2;


    private TextView  tv_name;
    private TextView  tv_phone;
    private TextView  tv_addr;
    private TextView  tv_tips;
    private Group     ct_group1;
    private ImageView iv_mall;
    private String    modelsName;
    /**
     * Lower bound from the caller for decreasing the quantity. It is 0 when the extra is absent
     * (StartActivity), and 0 disables this check in the reduce handler.
     */
    private int       minOrdercnt;//最小购买数量
    @BindView(R.id.cl_1)
    ConstraintLayout mCl1;
    @BindView(R.id.cl_2)
    ConstraintLayout mCl2;
    @BindView(R.id.cl_3)
    ConstraintLayout mCl3;

    @BindView(R.id.iv_s1)
    RadioButton      iv_s1;
    @BindView(R.id.iv_s2)
    RadioButton      iv_s2;
    @BindView(R.id.iv_s3)
    RadioButton      iv_s3;
    @BindView(R.id.tv_supMoney)
    TextView         tv_supMoney; // 可用余额带出来
    @BindView(R.id.ll_pay)
    LinearLayout     ll_pay;


    /**
     * Opens the screen in single mode with no caller minimum, so initView reads minOrdercnt as 0.
     */
    public static void StartActivity(Context context, HomeEverydayBean.DataBean.DataArrayBean helperEntity2,String sku2 , String modelsName) {
        Intent it = new Intent(context, MallPurchaseActivity2.class);
        it.putExtra("entity2", helperEntity2);
        it.putExtra("sku2", sku2);
        it.putExtra("modelsName", modelsName);
        context.startActivity(it);
    }

    /** 需要添加最小购买数量*/
    public static void StartActivity2(Context context, HomeEverydayBean.DataBean.DataArrayBean helperEntity2,String sku2 , String modelsName,int minOrdercnt) {
        // Same as StartActivity, but also passes the minimum quantity that the reduce handler
        // enforces.
        Intent it = new Intent(context, MallPurchaseActivity2.class);
        it.putExtra("entity2", helperEntity2);
        it.putExtra("sku2", sku2);
        it.putExtra("modelsName", modelsName);
        it.putExtra("minOrdercnt", minOrdercnt);
        context.startActivity(it);
    }

    /**
     * Opens the screen in list mode. The ArrayList goes in as a Serializable extra and initView
     * reads it back with getSerializableExtra; sku2 and modelsName stay null in this mode.
     */
    public static void StartActivity3(Context context, ArrayList<HomeEverydayBean.DataBean.DataArrayBean>helperEntitys) {
        Intent it = new Intent(context, MallPurchaseActivity2.class);
        it.putExtra("entitys", helperEntitys);
        context.startActivity(it);
    }

    /**
     * ButterKnife.bind has to run after setContentView, because the bound views are looked up in
     * the layout that was just set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_purchase_activity_layout);
        ButterKnife.bind(this);
    }

    /**
     * Both mode branches show the balance and WeChat rows, hide the coin row, and refresh the
     * balance label from PublicData on every resume. A balance that changed while another screen
     * was on top is therefore shown on return. If neither or both products are set, the rows are
     * left as they are.
     */
    @Override
    protected void onResume() {
        super.onResume();


        if(helperEntity2 ==null && helperEntitys!=null){
            mCl1.setVisibility(View.VISIBLE);
            mCl2.setVisibility(View.VISIBLE);
            mCl3.setVisibility(View.GONE);
            tv_supMoney.setText("余额支付("+PublicData.getSuplusMoney()+")");
        }else if(helperEntitys==null && helperEntity2 !=null){
            helperEntity2.getCoinPay();
            mCl1.setVisibility(View.VISIBLE);
            mCl2.setVisibility(View.VISIBLE);
            mCl3.setVisibility(View.GONE);
            tv_supMoney.setText("余额支付(" + PublicData.getSuplusMoney() + ")");
        }


    }

    /**
     * The steps run in this order: read extras, build list2 and adapter2, attach the address
     * header, set up the list, request addresses, wire quantity taps, compute totals, then
     * register the payment receiver. iv_s2 starts checked to match payWay's default of WXPAY.
     */
    @Override
    public void initView() {
        super.initView();
        tv_title.setText("结算中心");
        stateView = StateView.inject(this);
        rv.setNestedScrollingEnabled(false);
        iv_s2.setChecked(true);

        sku2 = getIntent().getStringExtra("sku2");
        modelsName = getIntent().getStringExtra("modelsName");
        minOrdercnt = getIntent().getIntExtra("minOrdercnt",0);

        //获取两种商品的list
        helperEntity2 = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        // Only one of the two extras is expected, and which one came in decides the mode used by
        // every later method.
        helperEntitys = ( ArrayList<HomeEverydayBean.DataBean.DataArrayBean>) getIntent().getSerializableExtra("entitys");


        // Single mode: a non-empty modelsName from the intent overrides the product's own model
        // name before it becomes the only row of list2.
        if (helperEntitys == null) {
            if (!CommonUtils.isEmpty(modelsName)) {
                helperEntity2.setModelsName(modelsName);
            }
            list2.add(helperEntity2);
            adapter2 = new MallPurchaseAdapter2(R.layout.mall_purchase_adapter_layout, list2);
            //初始化一个适配器

        } else if(helperEntity2==null){
            for (int i = 0; i <helperEntitys.size() ; i++) {
                list2.add(helperEntitys.get(i));
            }
            adapter2 = new MallPurchaseAdapter2(R.layout.mall_purchase_adapter_layout, list2);
            //初始化一个适配器

        }


        // The header is inflated without a parent and added to adapter2. Tapping it opens
        // AddressListActivity in select mode with request code 100, and onActivityResult handles
        // the chosen address.
        View view = getLayoutInflater().inflate(R.layout.mall_purchase_adapter_headview_layout, null);
        ConstraintLayout head_root = view.findViewById(R.id.head_root);
        head_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(MallPurchaseActivity2.this, AddressListActivity.class);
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
        // The address details stay hidden and the tip and image stay shown until an address is
        // known. loadData or onActivityResult then swaps them.
        ct_group1.setVisibility(View.INVISIBLE);
        tv_tips.setVisibility(View.VISIBLE);
        iv_mall.setVisibility(View.VISIBLE);
        // The header must be added before the adapter is attached below. The getLocation call that
        // follows requests the address list, which comes back to loadData as a LocationListEntity.
        adapter2.addHeaderView(view);

        //给RecyclerView设置适配器
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter2);
        //请求数据
        mPresenter.getLocation();

        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                // count is the tapped row's quantity before the change. Both the add and reduce
                // paths compare against it and then write count plus or minus 1.
                int count = list2 .get(position).getOrderSum();

                switch (view.getId()) {
                    case R.id.ll_add:
                        // Single mode checks the next quantity against the product's stock: with
                        // stock 5 and count 5, 6 > 5 shows the stock toast and the quantity stays
                        // 5. Otherwise the row is updated in place, mCurrentGood and isAdd are
                        // recorded for loadData's cart sync, and addShoppingCar sends the row.
                        if (helperEntitys == null && helperEntity2 != null) {


                            //超出库存量
                            if ((count + 1) > helperEntity2.getRepertoryCount()) {
                                ToastUtil.error("已经超出库存量");
                                return;
                            }

                            list2 .get(position).setOrderSum(count + 1);
                            list2 .get(position).setUserId(PublicData.getUserId());
                            list2 .get(position).setUserName(PublicData.getUserName());
                            //设置回去
                            mCurrentGood = list2 .get(position);
                            mPresenter.addShoppingCar(MallPurchaseActivity2.this,list2 .get(position));
                            isAdd = true;
                            LogUtil.i("MallPurchaseActivity", "MallPurchaseActivity ll_add count:" + (count + 1));

                        } else if (helperEntity2 == null && helperEntitys != null) {

                            // List mode checks count+1 against the stock of each entry of
                            // helperEntitys in turn, and returns at the first entry whose stock is
                            // lower, before setMoney runs.
                            for (int i = 0; i < helperEntitys.size(); i++) {
                                HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = helperEntitys.get(i);
                                //超出库存量
                                if ((count + 1) > dataArrayBean.getRepertoryCount()) {
                                    ToastUtil.error("已经超出库存量");
                                    return;
                                }

                                list2 .get(position).setOrderSum(count + 1);
                                list2 .get(position).setUserId(PublicData.getUserId());
                                list2 .get(position).setUserName(PublicData.getUserName());
                                //设置回去
                                mCurrentGood = list2 .get(position);
                                mPresenter.addShoppingCar(MallPurchaseActivity2.this,list2 .get(position));
                                isAdd = true;
                                LogUtil.i("MallPurchaseActivity", "MallPurchaseActivity ll_add count:" + (count + 1));
                            }


                        }
                        // Recomputes the totals after an add. The early returns above skip this
                        // because nothing changed.
                        setMoney();
                        break;

                    case R.id.ll_reduce:
                        // With the caller minimum 3 and count 3, 3 >= 3 blocks the decrease, so
                        // the quantity can't go below 3. With 0 there is no limit from the caller.
                        if(minOrdercnt>0){
                            //如果最小购买数量大于0
                            if(minOrdercnt>=count){
                                ToastUtil.error("购买数量不能低于"+minOrdercnt);
                                return;
                            }
                        }

                        // A second minimum is kept per product in PublicData, keyed by homeshopId,
                        // and uses the same rule: the value must be greater than 0, and it blocks
                        // when it is at least the current count.
                        int shopping_Min = PublicData.getMinOrdercnt(list2 .get(position).getHomeshopId());
                        if(shopping_Min>0){
                            //如果最小购买数量大于0
                            if(shopping_Min>=count){
                                ToastUtil.error("购买数量不能低于"+shopping_Min);
                                return;
                            }
                        }

                        // The quantity never drops below 1. Only a real decrease sets isReduce,
                        // sends the row and recomputes the totals.
                        if (count > 1) {

                            list2 .get(position).setOrderSum(count - 1);
                            isReduce = true;

                            list2 .get(position).setUserId(PublicData.getUserId());
                            list2 .get(position).setUserName(PublicData.getUserName());
                            //设置回去
                            mCurrentGood = list2 .get(position);

                            mPresenter.addShoppingCar(MallPurchaseActivity2.this,list2 .get(position));
                            LogUtil.i("MallPurchaseActivity", "MallPurchaseActivity ll_reduce count:" + (count - 1));

                            setMoney();
                        }
                        break;
                }
            }
        });

        setMoney();

        listener();
    }


    /**
     * Fills the total labels. Coin mode is chosen by the "Y" flag on the single product or on the
     * first list item, and then the coin label shows the sum of coin price times quantity: 10×2 +
     * 5×1 = 25. A parse error in that loop is caught and leaves the label unchanged.
     */
    private void setMoney() {

        if(helperEntitys == null && helperEntity2 != null){
            // 如果是虚拟币
            boolean coinPay = "Y".equals(helperEntity2.getCoinPay());
            if(coinPay){
                tv_money.setVisibility(View.INVISIBLE);
                tv_akbi.setVisibility(View.VISIBLE);
                int sumCoinPayCount =0;
                try {
                    for (HomeEverydayBean.DataBean.DataArrayBean dataArrayBean : list2) {
                        sumCoinPayCount = sumCoinPayCount + (Integer.parseInt(dataArrayBean.getCoinPaycount())*dataArrayBean.getOrderSum());
                    }
                    tv_akbi.setText(""+sumCoinPayCount);
                }catch (Exception e){

                }
            }else{
                // This per-branch money text is replaced by the freight-aware total computed
                // below, so only the visibility switch carries over.
                tv_money.setVisibility(View.VISIBLE);
                tv_akbi.setVisibility(View.INVISIBLE);
                double sumMoney=0;
                try {
                    for (HomeEverydayBean.DataBean.DataArrayBean dataArrayBean : list2) {
                        double itemMoney = dataArrayBean.getOrderSum()*Double.parseDouble(dataArrayBean.getMoney());
                        sumMoney = sumMoney+itemMoney;

                    }
                    tv_money.setText(""+String.format("%.2f", sumMoney));
                }catch (Exception e){

                }
            }

        }else if(helperEntity2 == null && helperEntitys!= null){
            // 如果是虚拟币
            boolean coinPay = "Y".equals(helperEntitys.get(0).getCoinPay());
            if(coinPay){
                tv_money.setVisibility(View.INVISIBLE);
                tv_akbi.setVisibility(View.VISIBLE);
                int sumCoinPayCount =0;
                try {
                    for (HomeEverydayBean.DataBean.DataArrayBean dataArrayBean : list2) {
                        sumCoinPayCount = sumCoinPayCount + (Integer.parseInt(dataArrayBean.getCoinPaycount())*dataArrayBean.getOrderSum());
                    }
                    tv_akbi.setText(""+sumCoinPayCount);
                }catch (Exception e){

                }
            }else{
                tv_money.setVisibility(View.VISIBLE);
                tv_akbi.setVisibility(View.INVISIBLE);
                double sumMoney=0;
                try {
                    for (HomeEverydayBean.DataBean.DataArrayBean dataArrayBean : list2) {
                        double itemMoney = dataArrayBean.getOrderSum()*Double.parseDouble(dataArrayBean.getMoney());
                        sumMoney = sumMoney+itemMoney;
                    }
                    DecimalFormat df = new DecimalFormat("#.00");

                    tv_money.setText(""+String.format("%.2f", sumMoney));
                }catch (Exception e){

                }
            }

        }

        // Second pass over the rows. An empty price counts as 0, freight is added once per row
        // regardless of quantity, and buyCount ends as the last row's quantity. Example: price
        // "12.5" ×2 with freight "6" gives money 25 and courtage 6.
        double money = 0; //商品金额
        double courtage = 0;  //运费

        for (HomeEverydayBean.DataBean.DataArrayBean dataArrayBean : list2) {


            double goodprice ;

            if (TextUtils.isEmpty(dataArrayBean.getMoney())) {
                goodprice = 0;
            } else {
                goodprice = Double.parseDouble(dataArrayBean.getMoney());
            }

            money += goodprice * dataArrayBean.getOrderSum();
            courtage += TextUtils.isEmpty(dataArrayBean.getExpressageMoney()) ? 0 : Double.parseDouble(dataArrayBean.getExpressageMoney());

            buyCount = dataArrayBean.getOrderSum();
        }
        // Base label without freight. When CommonUtils.isIntegerForDouble returns true for the
        // amount, the label is rewritten with no space after the currency sign.
        tv_money.setText("¥ " + String.format("%.2f", money));

        try {
            boolean is = CommonUtils.isIntegerForDouble(money);
            if(is){
                tv_money.setText("¥" + String.format("%.2f", money));
            }
        }catch (Exception e){

        }

        // With freight above 0, the label shows goods plus freight, and the freight text
        // concatenates a double, so 6 prints as "(运费  6.0)". Single mode with no freight shows the
        // product's expressage text, or blank when it is empty; list mode with no freight leaves
        // tv_freight untouched.
        if (helperEntity2 != null && helperEntitys == null) {
            if (courtage > 0) {
                tv_money.setText("¥ " + String.format("%.2f", money + courtage));
                tv_freight.setText("(运费  " + courtage + ")");
                try {
                    boolean is = CommonUtils.isIntegerForDouble(money+courtage);
                    if(is){
                        tv_money.setText("¥" + String.format("%.2f", money+courtage));
                    }

                    boolean isMoney = CommonUtils.isIntegerForDouble(courtage);
                    if(isMoney){
                        tv_freight.setText("(运费  ¥" + courtage + ")");
                    }
                }catch (Exception e){

                }
            } else {
                tv_freight.setText(CommonUtils.isEmpty(helperEntity2.getExpressage()) ? "" : helperEntity2.getExpressage());
            }

        } else if (helperEntitys != null && helperEntity2 == null) {
            if (courtage > 0) {
                tv_money.setText("¥ " + String.format("%.2f", money + courtage));
                tv_freight.setText("(运费  " + courtage + ")");
                try {
                    boolean is = CommonUtils.isIntegerForDouble(money+courtage);
                    if(is){
                        tv_money.setText("¥" + String.format("%.2f", money+courtage));
                    }

                    boolean isMoney = CommonUtils.isIntegerForDouble(courtage);
                    if(isMoney){
                        tv_freight.setText("(运费  ¥" + courtage + ")");
                    }
                }catch (Exception e){

                }
            }
        }

    }

    /**
     * Ends the screen with RESULT_OK, whatever happened on it.
     */
    public void back(View v) {
        setResult(RESULT_OK);
        this.finish();
    }

    /**
     * Dispatches presenter results by their runtime type: the address list, the order and payment
     * data after commitData, and the simple result of a cart quantity update.
     */
    @Override
    public void loadData(Object data) {
        if (data instanceof LocationListEntity) {
            LocationListEntity entity = (LocationListEntity) data;
            boolean noAddr = true;
            // Every address whose state is "1" fills the header and dataBean, so if several match,
            // the last one wins. If none matches, dataBean stays null and check() blocks buying
            // until an address is picked.
            for (LocationListEntity.DataBean listEntity : entity.getData()) {
                if ("1".equals(listEntity.getState())) {

                    tv_name.setText(listEntity.getGonsignee());
                    tv_phone.setText(listEntity.getPhone());
                    tv_addr.setText(listEntity.getRegion() + listEntity.getDetaddress());

                    //保存地址
                    dataBean = listEntity;

                    noAddr = false;
                }
            }
            if (!noAddr) {
                LogUtil.i("noAddr", "noAddr");
                // The visibility swap is posted to the main thread, so the views are changed there
                // even if this callback runs on another thread.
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
            //通知刷新
            mPresenter.mRxManager.post("person_reflesh","");

            // A "person_reflesh" event is posted before this point. For "WXPay", the returned pay
            // fields are copied one to one into a WeChat OpenSDK PayReq and sent through
            // MainActivity.iwxapi. For the other pay types, the order is treated as done: a badge
            // broadcast with key 1 goes out, the order list opens on tab 0, and this screen
            // finishes.
            WxPayOrderEntity entity = (WxPayOrderEntity) data;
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

                Intent it = new Intent("android.setBadgeData");
                it.putExtra("key", 1);
                sendBroadcast(it);

                Intent it3 = new Intent(this, OrderListActivity.class);
                it3.putExtra("turnPosition", 0);
                startActivity(it3);
                finish();

            }
        } else if (data instanceof BaseSimpleEntity) {

            // The cart is read back from the JSON stored in PublicData as ShoppingCarGoods2
            // groups. Only the isAdd or isReduce flag set by a quantity tap makes this branch
            // write the new quantity back.
            BaseSimpleEntity baseSimpleEntity = (BaseSimpleEntity) data;
            String  msg = baseSimpleEntity.getMsg();
            LogUtil.d("MallPurchaseActivity", msg);

            String shoppingCarGoodsJson = PublicData.getShoppingCarGoodsJson();
            Gson gson = new Gson();
            mShoppingCarGoods = gson.fromJson(shoppingCarGoodsJson, new TypeToken<ArrayList<ShoppingCarGoods2>>() {
            }.getType());

            if (isAdd) {
                // Redraws the rows with the changed quantity, then clears the flag so a later
                // simple result doesn't sync again. Each cart entry whose homeshopId matches
                // mCurrentGood takes its quantity, and the whole cart is written back to
                // PublicData after each group.
                adapter2.notifyDataSetChanged();
                isAdd = false;

                for (int i = 0; i < mShoppingCarGoods.size(); i++) {

                    ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();

                    for (int j = 0; j < dataBeans.size(); j++) {

                        ShoppingCarBuyGoodEntity3.DataBean dataBean = dataBeans.get(j);
                        String homeshopId = dataBean.getHomeshopId();

                        if (homeshopId.equals(mCurrentGood.getHomeshopId())) {
                            dataBean.setOrderSum(mCurrentGood.getOrderSum());

                        }

                        dataBeans.set(j, dataBean);

                    }

                    mShoppingCarGoods.get(i).setDataBeans(dataBeans);

                    PublicData.setShoppingCarGoodsJson(new Gson().toJson(mShoppingCarGoods));

                }

            }
            if (isReduce) {
                // Mirror of the add sync for a decrease: the same matching by homeshopId and the
                // same write-back of the whole cart JSON.
                adapter2.notifyDataSetChanged();
                isReduce = false;

                for (int i = 0; i < mShoppingCarGoods.size(); i++) {

                    ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();

                    for (int j = 0; j < dataBeans.size(); j++) {

                        ShoppingCarBuyGoodEntity3.DataBean dataBean = dataBeans.get(j);
                        String homeshopId = dataBean.getHomeshopId();

                        if (homeshopId.equals(mCurrentGood.getHomeshopId())) {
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

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    /**
     * Shows the loading state from StateView while a presenter request runs; onRequestEnd switches
     * it back to the content.
     */
    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @Override
    public void del(int position) {

    }

    @Override
    public void up() {

    }


    /**
     * Keeps exactly one payment way checked. A row container checks its own button and unchecks
     * the other two; a direct button tap relies on the button checking itself, so the code only
     * unchecks the other two. Each path sets payWay, which the buy branch reads.
     */
    @OnClick({R.id.product_buyNow, R.id.iv_s2,R.id.cl_1,R.id.cl_2,R.id.cl_3,   R.id.iv_s1, R.id.iv_s3})
    public void isClick(View v) {
        switch (v.getId()) {

            case R.id.cl_1:

                iv_s1.setChecked(true);
                iv_s2.setChecked(false);
                iv_s3.setChecked(false);
                payWay = YEPAY;

                break;

            case R.id.cl_2:
                iv_s1.setChecked(false);
                iv_s3.setChecked(false);
                iv_s2.setChecked(true);
                payWay = WXPAY;
                break;

            case R.id.cl_3:
                iv_s3.setChecked(true);
                iv_s2.setChecked(false);
                iv_s1.setChecked(false);
                payWay = AKPAY;
                break;

            case R.id.iv_s1:
                payWay = YEPAY;
                iv_s2.setChecked(false);
                iv_s3.setChecked(false);
                break;

            case R.id.iv_s2:
                payWay = WXPAY;
                iv_s1.setChecked(false);
                iv_s3.setChecked(false);
                break;

            case R.id.iv_s3:
                payWay = AKPAY;
                iv_s1.setChecked(false);
                iv_s2.setChecked(false);
                break;
            case R.id.product_buyNow:
                if (check()) {
                    // 买的数量小于等于0默认买1个
                    if (buyCount == 0) {
                        // check() has already required an address and a product. buyCount is 0
                        // only if the last row's quantity was 0, and it is treated as 1 for the
                        // single-mode affordability checks.
                        buyCount = 1;
                    }
                    //单独购买
                    if(helperEntity2 != null && helperEntitys == null){
                        //虚拟币支付
                        if("Y".equals(helperEntity2.getCoinPay())){
                            // Single-mode coin purchase: the coin balance must cover buyCount ×
                            // coin price, so 30 >= 2×15 passes. An empty or non-numeric value
                            // makes parseInt throw, and that shows the same not-enough-coins
                            // toast. Confirming the dialog submits "AKBPay".
                            try{
                                LogUtil.i("getCoinPay","getMyCnt:"+PublicData.getMyCnt()+" getCoinPay:"+helperEntity2.getCoinPaycount());
                                if(Integer.parseInt(PublicData.getMyCnt())>=buyCount*Integer.parseInt(helperEntity2.getCoinPaycount())){
                                    new MaterialDialog.Builder(MallPurchaseActivity2.this)
                                            .content("确认支付" + tv_akbi.getText().toString() + "星光币购买" + CommonUtils.setEmptyStr(helperEntity2.getShopName()) + "?")
                                            .positiveText("确定")
                                            .negativeText("取消")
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
                                            .canceledOnTouchOutside(false)
                                            .show();
                                }else{
                                    ToastUtil.error("星光币不足，购买失败！");
                                }
                            }catch (Exception e){
                                ToastUtil.error("星光币不足，购买失败！");
                            }

                        }else{
                            //金额支付

                            if(payWay==YEPAY){
                                //余额支付
                                String suMoney;
                                // An empty stored balance counts as "0". The amount needed is
                                // buyCount × price plus the freight once: balance 50 against 20×2
                                // + 6 = 46 opens the confirmation dialog, and confirming it
                                // submits "YEPay".
                                if (CommonUtils.isEmpty(PublicData.getSuplusMoney())) {
                                    suMoney= "0";
                                } else {
                                    suMoney=PublicData.getSuplusMoney();
                                }
                                double sup =Double.parseDouble(suMoney);
                                double buy = buyCount*Double.parseDouble(helperEntity2.getMoney());
                                buy += TextUtils.isEmpty(helperEntity2.getExpressageMoney()) ? 0 : Double.parseDouble(helperEntity2.getExpressageMoney());

                                if(sup>=buy){
                                    new MaterialDialog.Builder(MallPurchaseActivity2.this)
                                            .content("确认支付" + tv_money.getText().toString() + CommonUtils.setEmptyStr(helperEntity2.getShopName()) + "?")
                                            .positiveText("确定")
                                            .negativeText("取消")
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
                                            .canceledOnTouchOutside(false)
                                            .show();

                                }else{
                                    ToastUtil.error("余额不足！");
                                }

                            }else if(payWay==WXPAY){

                                // 微信支付
                                commitData("WXPay");
                            }else if(payWay==AKPAY){

                                // 虚拟币支付
                                commitData("AKBPay");
                            }




                        }

                    }else if(helperEntitys != null && helperEntity2 == null){

                        // List-mode coin purchase sums coin price times quantity over
                        // helperEntitys. These are the same objects as the rows, so quantities
                        // changed by taps are included.
                        if("Y".equals(helperEntitys.get(0).getCoinPay())){
                            int sumCoinPayCount =0;
                            try {
                                for (int i = 0; i <helperEntitys.size() ; i++) {

                                    int akb = Integer.parseInt(helperEntitys.get(i).getCoinPaycount())*helperEntitys.get(i).getOrderSum();
                                    sumCoinPayCount+=akb;
                                }

                                if(Integer.parseInt(PublicData.getMyCnt())>=sumCoinPayCount){
                                    new MaterialDialog.Builder(MallPurchaseActivity2.this)
                                            .content("确认支付" + tv_akbi.getText().toString() + "星光币购买?")
                                            .positiveText("确定")
                                            .negativeText("取消")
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
                                            .canceledOnTouchOutside(false)
                                            .show();
                                }else{
                                    ToastUtil.error("星光币不足，购买失败！");
                                }

                            }catch (Exception e){
                                ToastUtil.error("星光币不足，购买失败！");
                            }

                        }else{

                            // List-mode balance purchase needs the sum of price × quantity for
                            // each item plus each item's freight once. It is compared with the
                            // stored balance, where empty counts as 0.
                            if(payWay==YEPAY){

                                double money=0;

                                for (int i = 0; i <helperEntitys.size() ; i++) {
                                    double price = Double.parseDouble(helperEntitys.get(i).getMoney());
                                    double orderSum =  helperEntitys.get(i).getOrderSum();
                                    double buy = price * orderSum;
                                    money+=buy;
                                    money += TextUtils.isEmpty(helperEntitys.get(i).getExpressageMoney()) ? 0 : Double.parseDouble(helperEntitys.get(i).getExpressageMoney());
                                }

                                String suMoney;
                                if (CommonUtils.isEmpty(PublicData.getSuplusMoney())) {
                                    suMoney= "0";
                                } else {
                                    suMoney=PublicData.getSuplusMoney();
                                }

                                if(Double.parseDouble(suMoney)>=money){
                                    new MaterialDialog.Builder(MallPurchaseActivity2.this)
                                            .content("确认支付" + tv_money.getText().toString() + "?")
                                            .positiveText("确定")
                                            .negativeText("取消")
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
                                            .canceledOnTouchOutside(false)
                                            .show();
                                }else{
                                    ToastUtil.error("余额不足！");
                                }


                            }else if(payWay==WXPAY){
                                // 微信支付

                                commitData("WXPay");
                            }else if(payWay==AKPAY){

                                // 虚拟币支付
                                commitData("AKBPay");
                            }

                        }
                    }

                }
                break;
        }
    }

    /**
     * Quantity used by the single-mode affordability checks. setMoney sets it from the last row of
     * list2.
     */
    private int                    buyCount       = 0;
    /**
     * Set by commitData to whether the order uses WeChat pay, and read by loadData to choose
     * between launching the payment and going to the order list.
     */
    private boolean                wxPay          = false;
    /**
     * Starts as WXPAY, matching iv_s2 being checked in initView. isClick changes it.
     */
    private int payWay=1; // 1是微信支付 2是余额支付 3 虚拟币支付


    /**
     * Marks which quantity change is waiting for its server result. loadData checks these flags to
     * sync the cart JSON and then clears them.
     */
    private boolean isAdd      = false;
    private boolean isReduce   = false;
    private boolean isYPay;
    private boolean isNPay;
    /**
     * Cart groups parsed from PublicData. loadData replaces this list each time it handles a
     * simple result.
     */
    private ArrayList<ShoppingCarGoods2>        mShoppingCarGoods;
    /**
     * Last row changed by a quantity tap. loadData matches cart entries against its homeshopId and
     * copies its quantity.
     */
    private HomeEverydayBean.DataBean.DataArrayBean mCurrentGood;

    {
        // An instance initializer runs before the constructor body, so both fields are non-null
        // even before any tap or server result.
        mShoppingCarGoods = new ArrayList<>();
        mCurrentGood = new HomeEverydayBean.DataBean.DataArrayBean();
    }

    private OrderEntity.DataBean startBean;
    /**
     * Builds the order request. It contains the address as Gson JSON of dataBean, the user, token
     * and commercial code from PublicData, the pay type string, and one shopping line per product.
     * The presenter's insertshoporder sends it, and loadData receives the order result.
     */
    private void commitData(String type) {
        wxPay = "WXPay".equals(type);


        // Both address sources end up as a LocationListEntity.DataBean, so the JSON shape of the
        // address is the same whether it was the default address or a picked one.
        Gson gson = new Gson();
        InsertshoporderEntity entity = new InsertshoporderEntity();
        //收货地址以json传递
        entity.setTakeAddress(gson.toJson(dataBean));
        //电话号
        entity.setUserPhone(PublicData.phone);
        // 用户id号
        entity.setUserId(PublicData.getUserId());
        entity.setUserName(PublicData.getUserName());
        // token
        entity.setTokenCode(PublicData.getToken());
        // 商圈编号
        entity.setCommercialCode(PublicData.getCommercialCode());
        // 类型
        entity.setPayType(type);

        // List mode makes one line per item with that item's sku and model name. Single mode makes
        // one line with sku2 and the possibly overridden model name. If neither mode applies, no
        // shopping list is set.
        if (helperEntity2 == null && helperEntitys != null) {
            List<InsertshoporderEntity.ShoppingListBean> shoppingList = new ArrayList<>();
            // 这里循环list
            for (int i = 0; i <helperEntitys.size() ; i++) {
                HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = helperEntitys.get(i);
                InsertshoporderEntity.ShoppingListBean shoppingListBean = new InsertshoporderEntity.ShoppingListBean();
                //购买备注
                shoppingListBean.setRemark(dataArrayBean.getRemary());
                shoppingListBean.setShopId(dataArrayBean.getHomeshopId());
                // 购买数量
                shoppingListBean.setShopNumber(dataArrayBean.getOrderSum());
                shoppingListBean.setSku(dataArrayBean.getSku());
                shoppingListBean.setModelsName(dataArrayBean.getModelsName());
                shoppingList.add(shoppingListBean);

            }
            entity.setShoppingList(shoppingList);

        } else if (helperEntity2 != null && helperEntitys == null) {
            List<InsertshoporderEntity.ShoppingListBean> shoppingList = new ArrayList<>();
            InsertshoporderEntity.ShoppingListBean shoppingListBean = new InsertshoporderEntity.ShoppingListBean();
            //购买备注
            shoppingListBean.setRemark(helperEntity2.getRemary());
            shoppingListBean.setShopId(helperEntity2.getHomeshopId());
            // 购买数量
            shoppingListBean.setShopNumber(helperEntity2.getOrderSum());
            shoppingListBean.setModelsName(helperEntity2.getModelsName());
            shoppingListBean.setSku(sku2);
            shoppingList.add(shoppingListBean);

            entity.setShoppingList(shoppingList);
        }
        mPresenter.insertshoporder(this,entity);
    }

    /**
     * The address is checked before the product, so with both missing the user first sees the
     * address toast.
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
    /**
     * Listens for the PAY_STATE broadcast. A missing "type" extra defaults to 0 and so counts as
     * success. On success, startBean is marked "2", the order detail opens only while this screen
     * is on top, and the badge broadcast goes out. Types 1 (failure) and 2 (cancel) are only
     * logged.
     */
    private void listener() {

        IntentFilter intentFilter = new IntentFilter(
                "android.intent.action.PAY_STATE");

        broadcastReceiver = null;

        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                LogUtil.i("MallPurchaseActivity", "BroadcastReceiver 监听支付");

                if (intent.getIntExtra("type",0) == 0) {
                    LogUtil.i("MallPurchaseActivity", "BroadcastReceiver 支付成功");
                    startBean.setIsSucceed("2");
                    if (isMallPurchaseActivityTop())
                        OrderDetailActivity.startActivity(MallPurchaseActivity2.this, startBean);

                    Intent it = new Intent("android.setBadgeData");
                    it.putExtra("key", 1);
                    sendBroadcast(it);
                }

                else if (1 ==intent.getIntExtra("type",0) ) {
                    LogUtil.i("MallPurchaseActivity", "BroadcastReceiver 支付失败");
                }

                else if (2 == intent.getIntExtra("type",0)) {
                    LogUtil.i("MallPurchaseActivity", "BroadcastReceiver 支付取消");
                }
            }
        };

        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Unregisters the receiver that initView registered through listener. The null check covers a
     * screen destroyed before the receiver was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver!=null)
            unregisterReceiver(broadcastReceiver);
    }

    /**
     * Description :判断MallPurchaseActivity2是否是当前栈顶的Activity.
     *
     * @return boolean
     */
    private boolean isMallPurchaseActivityTop() {
        // Compares the class name of the top activity in the newest running task with this class.
        // Since API 21, getRunningTasks reports only the caller's own tasks, and that is enough
        // for asking about this activity.
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        String name = manager.getRunningTasks(1).get(0).topActivity
                .getClassName();
        return name.equals(MallPurchaseActivity2.class.getName());
    }

    //保存收货地址
    private LocationListEntity.DataBean dataBean;


    /**
     * Handles the address chosen from the header tap, which used request code 100. Without a
     * result intent or a "takeAddress" extra the header is left unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data == null) return;
            if (data.getSerializableExtra("takeAddress") != null) {
                updateaddress.TakeAddressBean entity = (updateaddress.TakeAddressBean) data.getSerializableExtra("takeAddress");
                tv_name.setText(CommonUtils.setEmptyStr(entity.getGonsignee()));
                tv_phone.setText(CommonUtils.setEmptyStr(entity.getPhone()));
                tv_addr.setText(CommonUtils.setEmptyStr(entity.getRegion()) + CommonUtils.setEmptyStr(entity.getDetaddress()));

                // The picked TakeAddressBean is copied field by field into a new dataBean, which
                // replaces any default address loaded earlier and is what commitData sends.
                dataBean = new LocationListEntity.DataBean();
                dataBean.setAddressid(entity.getAddressid());
                dataBean.setDetaddress(entity.getDetaddress());
                dataBean.setGonsignee(entity.getGonsignee());
                dataBean.setPhone(entity.getPhone());
                dataBean.setRegion(entity.getRegion());
                dataBean.setState(entity.getState());
                dataBean.setUserId(entity.getUserId());

                // Same visibility swap as after loading a default address: show the details and
                // hide the tip and image.
                ct_group1.setVisibility(View.VISIBLE);
                tv_tips.setVisibility(View.INVISIBLE);
                iv_mall.setVisibility(View.INVISIBLE);
            }
        }
    }
}
