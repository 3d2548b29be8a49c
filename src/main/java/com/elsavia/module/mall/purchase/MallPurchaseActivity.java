/*
 * Runs a checkout screen for either one product (extra "entity2") or a list of products (extra
 * "entitys"). The products are shown in a RecyclerView under an address header. Quantity changes
 * go to the presenter's addShoppingCar and are copied into the stored cart JSON when the reply
 * arrives. The screen sums the price in cash or in coins, lets the user pick a payment way and
 * submits the order through insertshoporder. Presenter results return through loadData, which
 * branches on the reply's type. Most branches expect exactly one of helperEntity2 and
 * helperEntitys to be non-null, and the receiver registered in listener() is unregistered in
 * onDestroy.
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
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity;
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
 * Uses AddressPresenter and AddressModel as its MVP pair, so address lookup, cart updates and
 * order insertion all go through the same mPresenter, and the AddressContract.View callbacks below
 * receive their results.
 */
public class MallPurchaseActivity extends BaseFrameActivity <AddressPresenter, AddressModel> implements AddressContract.View {

    /**
     * Loading overlay injected in initView; onRequestStart and onRequestEnd switch it between the
     * loading and content states around each presenter request.
     */
    private StateView stateView;
    private MallPurchaseAdapter adapter ;
    /**
     * Row adapter over list2, with the address header added in initView; every row click and every
     * quantity refresh goes through it.
     */
    private MallPurchaseAdapter2 adapter2 ;
    /**
     * Radio button for WXPAY, checked by default in initView so it matches the starting value of
     * payWay.
     */
    @BindView(R.id.iv_s2)
    RadioButton iv_s2;
    /**
     * Shows the coin total that setMoney computes; the coin confirmation dialogs in isClick quote
     * this text.
     */
    @BindView(R.id.tv_akbi)
    TextView tv_akbi;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The header views from here down are looked up in initView from the inflated header layout,
     * not from the activity layout, so ButterKnife does not bind them; loadData and
     * onActivityResult fill them.
     */
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_addr;
    private TextView tv_tips;
    private ImageView iv_mall;

    /**
     * Launches checkout for a single product; initView reads it back with getSerializableExtra
     * under the same "entity2" key.
     */
    public static void StartActivity2(Context context,HomeEverydayBean.DataBean.DataArrayBean helperEntity2){
        Intent intent = new Intent(context,MallPurchaseActivity.class);
        intent.putExtra("entity2",helperEntity2);
        context.startActivity(intent);
    }
    /**
     * Launches checkout for several products under "entitys"; initView takes this path only when
     * "entity2" is absent.
     */
    public static void StartActivity3(Context context, ArrayList<HomeEverydayBean.DataBean.DataArrayBean> helperEntitys) {
        Intent intent = new Intent(context,MallPurchaseActivity.class);
        intent.putExtra("entitys", helperEntitys);
        context.startActivity(intent);
    }
    /**
     * Cash total; setMoney writes it more than once per call, and the last write includes freight
     * when there is any.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Label of the balance-payment row; onResume adds the current balance to it.
     */
    @BindView(R.id.tv_supMoney)
    TextView tv_supMoney;
    /**
     * Radio buttons for YEPAY (iv_s1) and AKPAY (iv_s3); isClick unchecks the other two whenever
     * one of these is picked.
     */
    @BindView(R.id.iv_s1)
    RadioButton iv_s1;
    @BindView(R.id.iv_s3)
    RadioButton iv_s3;
    /**
     * Shows the freight amount, or the product's expressage text when the single product has no
     * freight.
     */
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    /**
     * Rows cl_1, cl_2 and cl_3 map to YEPAY, WXPAY and AKPAY in isClick; onResume shows either the
     * first two or only the third.
     */
    @BindView(R.id.cl_1)
    ConstraintLayout mCl1;
    @BindView(R.id.cl_2)
    ConstraintLayout mCl2;
    @BindView(R.id.cl_3)
    ConstraintLayout mCl3;

    private List<MallDetailHelperEntity> list = new ArrayList<>();
    /**
     * Rows on screen. initView adds the same bean objects that helperEntity2 and helperEntitys
     * hold, so a quantity changed on a row is also what isClick and commitData later read from
     * helperEntitys or helperEntity2.
     */
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> list2 = new ArrayList<>();
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> list3 = new ArrayList<>();
    /**
     * Delivery address chosen for the order, from the default address in loadData or from the
     * picker in onActivityResult; check() blocks buying while it is null, and commitData sends it
     * as JSON.
     */
    private LocationListEntity.DataBean dataBean;
    private OrderEntity.DataBean startBean;
    /**
     * Set by commitData; the WxPayOrderEntity branch of loadData reads it to decide between
     * starting an in-app pay request and going to the order list.
     */
    private boolean wxPay = false; //是否微信支付
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> helperEntitys;
    private HomeEverydayBean.DataBean.DataArrayBean helperEntity2;
    private MallDetailHelperEntity helperEntity1;
    private Group ct_group1;
    private boolean isYPay;
    private boolean isNPay;
    /**
     * Payment-way codes stored in payWay and compared in the product_buyNow branch.
     */
    public static int WXPAY=1;
    public static int YEPAY=2;
    public static int AKPAY=3;
    private int payWay=WXPAY;
    /**
     * Last row's quantity as left by setMoney; in single-product checkout this is that product's
     * count, and product_buyNow raises 0 to 1 before using it.
     */
    private int buyCount=0;

    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before ButterKnife.bind, because bind looks up the @BindView
        // ids in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_purchase_activity_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Chooses which payment rows to show from the coinPay flag of the first item or of the
        // single item. "N" shows the balance and in-app rows; any other value, null included,
        // shows only the coin row and checks iv_s3. The balance label is rebuilt on every resume,
        // so it shows PublicData's value again after returning from another screen.
        if(helperEntity2 == null && helperEntitys!=null){
            String coinPay = helperEntitys.get(0).getCoinPay();
            if ("N".equals(coinPay)) {
                mCl1.setVisibility(View.VISIBLE);
                mCl2.setVisibility(View.VISIBLE);
                mCl3.setVisibility(View.GONE);
                tv_supMoney.setText("余额支付(" + PublicData.getSuplusMoney() + ")");
            } else {
                mCl3.setVisibility(View.VISIBLE);
                mCl1.setVisibility(View.GONE);
                mCl2.setVisibility(View.GONE);
                iv_s3.setChecked(true);
            }
        }else if(helperEntitys == null && helperEntity2 !=null){
            String coinPay = helperEntity2.getCoinPay();
            if ("N".equals(coinPay)) {
                mCl1.setVisibility(View.VISIBLE);
                mCl2.setVisibility(View.VISIBLE);
                mCl3.setVisibility(View.GONE);
                tv_supMoney.setText("余额支付(" + PublicData.getSuplusMoney() + ")");
            } else {
                mCl3.setVisibility(View.VISIBLE);
                mCl1.setVisibility(View.GONE);
                mCl2.setVisibility(View.GONE);
                iv_s3.setChecked(true);
            }
        }

    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("结算中心");
        stateView = StateView.inject(this);
        rv.setNestedScrollingEnabled(false);

        iv_s2.setChecked(true);
        helperEntity2 = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        helperEntitys = (ArrayList<HomeEverydayBean.DataBean.DataArrayBean>)getIntent().getSerializableExtra("entitys");
        // When "entitys" is absent, the screen is treated as single-product checkout and the one
        // entity becomes the only row.
        if(helperEntitys == null) {//单个商品
            list2.add(helperEntity2);
            adapter2 = new MallPurchaseAdapter2(R.layout.mall_purchase_adapter_layout, list2);
        }else if(helperEntity2 == null){//多个商品
            for (int i = 0; i<helperEntitys.size(); i++){
                list2.add(helperEntitys.get(i));
            }
            adapter2 = new MallPurchaseAdapter2(R.layout.mall_purchase_adapter_layout, list2);
        }

        // The header is inflated without a parent and added as an adapter header, so it scrolls
        // together with the product rows.
        View view = getLayoutInflater().inflate(R.layout.mall_purchase_adapter_headview_layout, null);
        ConstraintLayout head_root = view.findViewById(R.id.head_root);


        // Opens the address list in select mode with request code 100; onActivityResult handles
        // only that code.
        head_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it=new Intent(MallPurchaseActivity.this,AddressListActivity.class);
                it.putExtra("select",true);
                startActivityForResult(it,100);
            }
        });

        tv_name = view.findViewById(R.id.tv_name);
        tv_phone = view.findViewById(R.id.tv_phone);
        tv_addr = view.findViewById(R.id.tv_addr);
        tv_tips = view.findViewById(R.id.tv_tips);
        iv_mall = view.findViewById(R.id.iv_mall);
        ct_group1 = view.findViewById(R.id.ct_group1);
        // Name, phone and address stay hidden, with the tip and image shown instead, until
        // loadData finds a default address or the user picks one.
        ct_group1.setVisibility(View.INVISIBLE);
        tv_tips.setVisibility(View.VISIBLE);
        iv_mall.setVisibility(View.VISIBLE);
        adapter2.addHeaderView(view);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter2);
        // The reply arrives in loadData as a LocationListEntity and may set dataBean.
        mPresenter.getLocation();

        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                // The quantity is read once, before any change, and each branch below works from
                // this value.
                int count = list2.get(position).getOrderSum();
                switch (view.getId()){
                    case R.id.ll_add:
                        if(helperEntitys == null && helperEntity2!=null){//单个商品
                            // When the new count would equal the stock count it is written as the
                            // stock value, which is the same number; for example count 4 with
                            // stock 5 stores 5, and count 2 with stock 5 stores 3.
                            if((count + 1) == helperEntity2.getRepertoryCount()){
                                list2.get(position).setOrderSum(helperEntity2.getRepertoryCount());
                            }else
                                list2.get(position).setOrderSum(count + 1);

                            // The current user's id and name are stamped on the row before it is
                            // sent to the cart request.
                            list2.get(position).setUserId(PublicData.getUserId());
                            list2.get(position).setUserName(PublicData.getUserName());
                            // Remembers the changed row so that the BaseSimpleEntity reply in
                            // loadData can match cart entries by homeshopId; isAdd tells that
                            // reply to copy the new count.
                            mCurrentGood = list2.get(position);
                            mPresenter.addShoppingCar(MallPurchaseActivity.this,list2.get(position));
                            isAdd = true;
                            LogUtil.i("MallPurchaseActivity","MallPurchaseActivity ll_add count:" + (count + 1));
                        }else if (helperEntity2 == null && helperEntitys!=null){//多个商品
                            // Because count was read before the loop, every pass writes the same
                            // count + 1 (or the stock value) to the clicked row and sends it
                            // again.
                            for (int i = 0 ; i < helperEntitys.size() ; i++){
                                HomeEverydayBean.DataBean.DataArrayBean arrayBean = helperEntitys.get(i);
                                if((count + 1) == arrayBean.getRepertoryCount()){
                                    list2.get(position).setOrderSum(arrayBean.getRepertoryCount());
                                }else
                                    list2.get(position).setOrderSum(count + 1);

                                list2.get(position).setUserId(PublicData.getUserId());
                                list2.get(position).setUserName(PublicData.getUserName());
                                mCurrentGood = list2.get(position);
                                mPresenter.addShoppingCar(MallPurchaseActivity.this,list2.get(position));
                                isAdd = true;
                                LogUtil.i("MallPurchaseActivity","MallPurchaseActivity ll_add count:" + (count + 1));
                            }
                        }
                        // Totals are refreshed at once from the local count, without waiting for
                        // the cart reply.
                        setMoney();
                        break;
                    case R.id.ll_reduce:
                        // The count never goes below 1: at 1 the tap does nothing and sends no
                        // request.
                        if (count > 1){
                            list2.get(position).setOrderSum(count - 1);
                            isReduce = true;
                            list2.get(position).setUserId(PublicData.getUserId());
                            list2.get(position).setUserName(PublicData.getUserName());
                            mCurrentGood = list2.get(position);
                            mPresenter.addShoppingCar(MallPurchaseActivity.this,list2.get(position));
                            LogUtil.i("MallPurchaseActivity","MallPurchaseActivity ll_reduce count:" + (count - 1));
                            setMoney();
                        }
                        break;
                }
            }
        });
        // First totals, computed before any quantity change; listener() then registers the
        // receiver that is unregistered in onDestroy.
        setMoney();
        listener();

    }

    /**
     * Works in two stages. The first stage picks coin or cash display from the coinPay flag and
     * writes a plain total. The second stage recomputes price times quantity plus freight over
     * list2, overwrites tv_money with it and sets buyCount.
     */
    private void setMoney() {
        if(helperEntitys == null && helperEntity2!=null){//单个商品
            // Coin mode sums quantity times coinPaycount per row; for example 2 × "30" gives 60. A
            // coin price that cannot be parsed is caught and leaves the old text.
            if("Y".equals(helperEntity2.getCoinPay())){
                tv_money.setVisibility(View.INVISIBLE);
                tv_akbi.setVisibility(View.VISIBLE);
               try {
                   int sumAKB = 0;
                   for (HomeEverydayBean.DataBean.DataArrayBean entity : list2){
                       int count = entity.getOrderSum();
                       int akb = Integer.parseInt((entity.getCoinPaycount()));
                       sumAKB += count * akb;
                   }
                   tv_akbi.setText("" + sumAKB);
               }catch (Exception e){

               }
            }else {
                // Cash mode sums quantity times money per row and prints it with two decimals; for
                // example 3 × "9.90" shows 29.70.
                tv_money.setVisibility(View.VISIBLE);
                tv_akbi.setVisibility(View.INVISIBLE);
                double sumMoney = 0;
                try {
                    for (HomeEverydayBean.DataBean.DataArrayBean entity : list2){
                        double count = entity.getOrderSum();
                        double money = Double.parseDouble(entity.getMoney());
                        sumMoney += count * money;
                    }
                    tv_money.setText("" + String.format("%.2f",sumMoney));
                }catch (Exception e){

                }
            }
        }else if (helperEntity2 == null && helperEntitys!=null){//多个商品
            // The first item's coinPay flag decides the display for the whole list.
            if("Y".equals(helperEntitys.get(0).getCoinPay())){
                tv_money.setVisibility(View.INVISIBLE);
                tv_akbi.setVisibility(View.VISIBLE);
                try {
                    int sumAKB = 0;
                    for (HomeEverydayBean.DataBean.DataArrayBean entity : list2){
                        int count = entity.getOrderSum();
                        int akb = Integer.parseInt((entity.getCoinPaycount()));
                        sumAKB += count * akb;
                    }
                    tv_akbi.setText("" + sumAKB);
                }catch (Exception e){

                }
            }else {
                tv_money.setVisibility(View.VISIBLE);
                tv_akbi.setVisibility(View.INVISIBLE);
                double sumMoney = 0;
                try {
                    for (HomeEverydayBean.DataBean.DataArrayBean entity : list2){
                        double count = entity.getOrderSum();
                        double money = Double.parseDouble(entity.getMoney());
                        sumMoney += count * money;
                    }
                    new DecimalFormat("#.00");
                    tv_money.setText("" + String.format("%.2f",sumMoney));
                }catch (Exception e){

                }
            }
        }

        // Rows with an empty money count as 0. A money or expressageMoney string that is not
        // numeric throws out of setMoney, since this loop has no try.
        double money = 0;
        double freight = 0;
        for (HomeEverydayBean.DataBean.DataArrayBean entity:list2) {
            double price = 0;
            if (TextUtils.isEmpty(entity.getMoney())) {
                price =0;
            }else
                price = Double.parseDouble(entity.getMoney());
            double count = entity.getOrderSum();
            money+= (price*count);
            // Freight is added once per row and is not multiplied by quantity. For example, rows
            // (2 × 10, freight 5) and (1 × 8, freight 0) give money 28 and freight 5.
            freight += TextUtils.isEmpty(entity.getExpressageMoney()) ? 0 : Double.parseDouble(entity.getExpressageMoney());
            // Overwritten on every pass, so buyCount ends as the quantity of the last row in
            // list2.
            this.buyCount = entity.getOrderSum();
        }
        // Rewrites tv_money with the cash sum even in coin mode, where tv_money has been made
        // invisible.
        tv_money.setText("¥ "+String.format("%.2f",money));
        try {
            // When CommonUtils.isIntegerForDouble accepts the amount, it is written again without
            // the space after the currency sign; for example 28.0 shows "¥28.00".
            if(CommonUtils.isIntegerForDouble(money)){
                tv_money.setText("¥"+String.format("%.2f",money));
            }
        }catch (Exception e){

        }
        // With freight, the shown total is money plus freight: 28 + 5 gives "¥ 33.00". The freight
        // label prints the double directly, so 5 shows as "5.0". With no freight, a single product
        // shows its expressage text instead.
        if (helperEntity2!=null && helperEntitys == null){
            if (freight> 0){
                tv_money.setText("¥ "+String.format("%.2f",money+freight));
                tv_freight.setText("(运费  "+freight+")");
                try {
                    if(CommonUtils.isIntegerForDouble(money+freight)){
                        tv_money.setText("¥"+String.format("%.2f",money+freight));
                    }
                    if(CommonUtils.isIntegerForDouble(freight)){
                        tv_freight.setText("(运费  ¥"+freight+")");
                    }
                }catch (Exception e){

                }
            }else{
                tv_freight.setText(CommonUtils.isEmpty(helperEntity2.getExpressage()) ? "" : helperEntity2.getExpressage());
            }
        }else if (helperEntitys!=null && helperEntity2==null){
            if (freight> 0){
                tv_money.setText("¥ "+String.format("%.2f",money+freight));
                tv_freight.setText("(运费  "+freight+")");
                try {
                    if(CommonUtils.isIntegerForDouble(money+freight)){
                        tv_money.setText("¥"+String.format("%.2f",money+freight));
                    }
                    if(CommonUtils.isIntegerForDouble(freight)){
                        tv_freight.setText("(运费  ¥"+freight+")");
                    }
                }catch (Exception e){

                }
            }
        }
    }

    /**
     * Reports RESULT_OK to the caller before closing.
     */
    public void back(View v) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @Override
    public void loadData(Object data) {
        if(data instanceof LocationListEntity){
            LocationListEntity entity = (LocationListEntity)data;
            boolean noAddr = true;
            // Each address with state "1" is copied into the header and into dataBean, so if
            // several have that state the last one in the list wins.
            for (LocationListEntity.DataBean listEntity:entity.getData()){
                if("1".equals(listEntity.getState())){
                    tv_name.setText(listEntity.getGonsignee());
                    tv_phone.setText(listEntity.getPhone());
                    tv_addr.setText(listEntity.getRegion() + listEntity.getDetaddress());
                    dataBean = listEntity;
                    noAddr = false;
                }
            }
            if(!noAddr){
                LogUtil.i("noAddr","noAddr");
                // Only the visibility change is posted to the UI thread; the header texts above
                // are set directly.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ct_group1.setVisibility(View.VISIBLE);
                        tv_tips.setVisibility(View.INVISIBLE);
                        iv_mall.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }else if (data instanceof WxPayOrderEntity){
            // The "person_reflesh" event is posted for every order reply, before the payment type
            // is examined.
            mPresenter.mRxManager.post("person_reflesh","");

            WxPayOrderEntity entity = (WxPayOrderEntity) data;
            // For in-app payment, the server's pay block is copied field by field into a PayReq
            // and sent through MainActivity.iwxapi. The receiver from listener() handles a later
            // "android.intent.action.PAY_STATE" broadcast.
            if(wxPay) {
                PayReq request = new PayReq();
                request.appId = entity.getData().getPay().getAppid();
                request.partnerId = entity.getData().getPay().getPartnerid();
                request.prepayId = entity.getData().getPay().getPrepayid();
                request.packageValue = entity.getData().getPay().getPackageX();
                request.nonceStr = entity.getData().getPay().getNoncestr();
                request.timeStamp = entity.getData().getPay().getTimestamp();
                request.sign = entity.getData().getPay().getSign();
                MainActivity.iwxapi.sendReq(request);
            }else{
                Intent intent = new Intent(this,OrderListActivity.class);
                intent.putExtra("turnPosition",0);
                startActivity(intent);
                finish();
            }
        }else if (data instanceof BaseSimpleEntity){
            String msg = ((BaseSimpleEntity) data).getMsg();
            LogUtil.d("MallPurchaseActivity", msg);
            String shoppingCarGoodsJson = PublicData.getShoppingCarGoodsJson();
            Gson gson = new Gson();
            mShoppingCarGoods = gson.fromJson(shoppingCarGoodsJson
                    , new TypeToken<ArrayList<ShoppingCarGoods>>() {
                    }.getType());
            // The flag set by the ll_add click is cleared here, so each click triggers one
            // write-back. Every cart entry whose homeshopId matches mCurrentGood takes its count,
            // and the whole list is saved to PublicData as JSON.
            if(isAdd){
                adapter2.notifyDataSetChanged();
                isAdd = false;
                for (int i = 0; i < mShoppingCarGoods.size(); i++) {
                    ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();
                    for (int j = 0; j < dataBeans.size(); j++){
                        ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);
                        if(dataBean.getHomeshopId().equals(mCurrentGood.getHomeshopId())){
                            dataBean.setOrderSum(mCurrentGood.getOrderSum());
                        }
                        dataBeans.set(j,dataBean);
                    }
                    mShoppingCarGoods.get(i).setDataBeans(dataBeans);
                    // Saved once per cart group inside the loop; each save holds the whole list,
                    // so the last save has every update.
                    PublicData.setShoppingCarGoodsJson(new Gson().toJson(mShoppingCarGoods));
                }
            }
            // Same write-back for an ll_reduce click, driven by isReduce.
            if(isReduce){
                adapter2.notifyDataSetChanged();
                isReduce = false;
                for (int i = 0; i < mShoppingCarGoods.size(); i++) {
                    ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = mShoppingCarGoods.get(i).getDataBeans();
                    for (int j = 0; j < dataBeans.size(); j++){
                        ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);
                        if(dataBean.getHomeshopId().equals(mCurrentGood.getHomeshopId())){
                            dataBean.setOrderSum(mCurrentGood.getOrderSum());
                        }
                        dataBeans.set(j,dataBean);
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
     * Keeps the three radio buttons and payWay in step. Tapping a row checks its button and
     * unchecks the others; tapping a button relies on the button's own checked state and unchecks
     * the other two.
     */
    @OnClick({ R.id.cl_1, R.id.cl_2, R.id.cl_3, R.id.product_buyNow, R.id.iv_s1, R.id.iv_s2, R.id.iv_s3})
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
                // check() requires an address and product data. Then buyCount, which is 0 only if
                // setMoney found no rows, is raised to 1.
                if (check()){
                    if(buyCount == 0)
                        buyCount = 1;
                    if (helperEntity2!=null && helperEntitys == null){
                        // Coin purchase of one product compares the parsed coin balance with
                        // buyCount × coinPaycount; for example balance "100", count 2 and price
                        // "30" needs 60 and opens the confirmation. A parse failure shows the same
                        // shortage toast.
                        if ("Y".equals(helperEntity2.getCoinPay())) {//AKB支付
                            try {
                                LogUtil.i("getCoinPay","getMyCnt:" + PublicData.getMyCnt() + " getCoinPay:" + helperEntity2.getCoinPaycount());
                                if (Integer.parseInt(PublicData.getMyCnt()) >= (buyCount * Integer.parseInt(helperEntity2.getCoinPaycount()))) {//AKB够不够
                                    new MaterialDialog.Builder(this)
                                            .content("确认支付" + tv_akbi.getText().toString() + "爱康币购买" + CommonUtils.setEmptyStr(helperEntity2.getShopName()) + "?")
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
                                } else {
                                    ToastUtil.error("爱康币不足，购买失败！");
                                }
                            }catch (Exception e){
                                ToastUtil.error("爱康币不足，购买失败！");
                            }
                        } else {
                            // Balance payment for one product needs count × price plus one freight
                            // amount; for example 2 × 10 + 5 needs 25. The confirmation dialog
                            // quotes tv_money as setMoney left it.
                            if (payWay == YEPAY) {//余额支付
                                double money2 = Double.parseDouble(CommonUtils.isEmpty(PublicData.getSuplusMoney()) ? "0" : PublicData.getSuplusMoney());//余额
                                double money1 = buyCount * (Double.parseDouble(helperEntity2.getMoney()));//需要的价格
                                money1 += TextUtils.isEmpty(helperEntity2.getExpressageMoney()) ? 0 : Double.parseDouble(helperEntity2.getExpressageMoney());
                                if(money2 >= money1) {
                                    new MaterialDialog.Builder(this)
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
                                } else {
                                    ToastUtil.error("余额不足！");
                                }
                            } else if (payWay==WXPAY) {
                                commitData("WXPay");
                            } else if (payWay==AKPAY) {
                                commitData("AKBPay");
                            }
                        }
                    }else if (helperEntitys!=null && helperEntity2 == null){
                        // Coin totals for a list use each item's orderSum. These are the same
                        // objects as the rows in list2, so quantity edits on screen are counted.
                        if ("Y".equals(helperEntitys.get(0).getCoinPay())) {//AKB支付
                            int sumAKB = 0;
                            try {
                                for (int i = 0; i < helperEntitys.size(); i++) {
                                    int akb = Integer.parseInt(helperEntitys.get(i).getCoinPaycount()) * (helperEntitys.get(i).getOrderSum());
                                    sumAKB += akb;
                                }
                                if (Integer.parseInt(PublicData.getMyCnt()) >= sumAKB) {//AKB够不够
                                    new MaterialDialog.Builder(this)
                                            .content("确认支付" + tv_akbi.getText().toString() + "爱康币购买?")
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
                                } else {
                                    ToastUtil.error("爱康币不足，购买失败！");
                                }
                            }catch (Exception e){
                                ToastUtil.error("爱康币不足，购买失败！");
                            }
                        } else {
                            // Each item adds price × quantity plus its freight once. For example
                            // (10 × 2, freight 5) and (8 × 1, freight 0) need 33 from the balance.
                            if (payWay == YEPAY) {//余额支付
                                double sumMoney = 0;
                                for (int i = 0; i < helperEntitys.size(); i++) {
                                    double money = Double.parseDouble(helperEntitys.get(i).getMoney()) * (helperEntitys.get(i).getOrderSum());
                                    sumMoney += money;
                                    sumMoney += TextUtils.isEmpty(helperEntitys.get(i).getExpressageMoney()) ? 0 : Double.parseDouble(helperEntitys.get(i).getExpressageMoney());
                                }
                                double money2 = Double.parseDouble(CommonUtils.isEmpty(PublicData.getSuplusMoney()) ? "0" : PublicData.getSuplusMoney());//余额
                                double money1 = sumMoney;//需要价格
                                if(money2 >= money1) {
                                    new MaterialDialog.Builder(this)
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
                                } else {
                                    ToastUtil.error("余额不足！");
                                }
                            } else if (payWay==WXPAY) {
                                commitData("WXPay");
                            } else if (payWay==AKPAY) {
                                commitData("AKBPay");
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Missing address is checked first, so with no address and no products only the address toast
     * appears.
     */
    private boolean check() {
        if (dataBean == null) {
            ToastUtil.error("请添加收货信息");
            return false;
        }
        if(helperEntity2 == null && helperEntitys == null){
            ToastUtil.error("未获取到商品信息");
            return false;
        }
        return true;
    }

    /**
     * The parameter carries the pay type string ("WXPay", "YEPay" or "AKBPay"); wxPay is derived
     * from it before the request, for the reply branch in loadData.
     */
    private void commitData(String WXPay) {
        wxPay = "WXPay".equals(WXPay);
        final Gson gson = new Gson();
        InsertshoporderEntity entity = new InsertshoporderEntity();
        // The address is sent as a JSON string of the LocationListEntity.DataBean, in the same
        // form whether it came from getLocation or from the picker.
        entity.setTakeAddress(gson.toJson(dataBean));
        entity.setUserPhone(PublicData.phone);
        entity.setUserId(PublicData.getUserId());
        entity.setUserName(PublicData.getUserName());
        entity.setCommercialCode(PublicData.getCommercialCode());
        entity.setPayType(WXPay);
        // One shopping-list entry per product, carrying its remark, shop id and the quantity
        // edited on screen.
        if(helperEntity2 == null && helperEntitys!=null){
            List<InsertshoporderEntity.ShoppingListBean> shoppingList = new ArrayList<>();
            for (int i = 0; i < helperEntitys.size(); i++) {
                HomeEverydayBean.DataBean.DataArrayBean arrayBean = helperEntitys.get(i);
                InsertshoporderEntity.ShoppingListBean shoppingListBean = new InsertshoporderEntity.ShoppingListBean();
                shoppingListBean.setRemark(arrayBean.getRemary());
                shoppingListBean.setShopId(arrayBean.getHomeshopId());
                shoppingListBean.setShopNumber(arrayBean.getOrderSum());
                shoppingList.add(shoppingListBean);
            }
            entity.setShoppingList(shoppingList);
        }else if (helperEntity2!=null && helperEntitys == null){
            List<InsertshoporderEntity.ShoppingListBean> shoppingList = new ArrayList<>();
            InsertshoporderEntity.ShoppingListBean shoppingListBean = new InsertshoporderEntity.ShoppingListBean();
            shoppingListBean.setRemark(helperEntity2.getRemary());
            shoppingListBean.setShopId(helperEntity2.getHomeshopId());
            shoppingListBean.setShopNumber(helperEntity2.getOrderSum());
            shoppingList.add(shoppingListBean);
            entity.setShoppingList(shoppingList);
        }

        // The reply reaches loadData, where the WxPayOrderEntity branch reads the wxPay flag set
        // above.
        mPresenter.insertshoporder(this, entity);
    }

    @Override
    public void del(int position) {

    }
    private BroadcastReceiver broadcastReceiver;

    /**
     * Registers a receiver for "android.intent.action.PAY_STATE". The "type" extra selects the
     * case: 0 is success, 1 failure, 2 cancel. A broadcast without the extra defaults to 0 and
     * goes down the success path.
     */
    private void listener() {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PAY_STATE");
        broadcastReceiver =null;
        broadcastReceiver =  new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.i("MallPurchaseActivity","BroadcastReceiver 监听支付");
                // On success, startBean is marked "2", and the order detail opens only while this
                // screen is the top activity.
                if(0==intent.getIntExtra("type",0)){
                    LogUtil.i("MallPurchaseActivity","BroadcastReceiver 支付成功");
                    startBean.setIsSucceed("2");
                    if (isMallPurchaseActivityTop())
                        OrderDetailActivity.startActivity(MallPurchaseActivity.this,startBean);
                }else if(1==intent.getIntExtra("type",0)){
                    LogUtil.i("MallPurchaseActivity","BroadcastReceiver 支付失败");
                }else if (2==intent.getIntExtra("type",0)){
                    LogUtil.i("MallPurchaseActivity","BroadcastReceiver 支付取消");
                }
            }


        };
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters only when listener() has created a receiver, so a screen closed before
        // initView does not call unregisterReceiver.
        if(broadcastReceiver!=null){unregisterReceiver(broadcastReceiver);}
    }

    @Override
    public void up() {

    }
    /**
     * Asks ActivityManager for the single most recent task and compares the class name of its top
     * activity with this class.
     */
    private boolean isMallPurchaseActivityTop(){
        String className = "";
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        className = runningTaskInfos.get(0).topActivity.getClassName();
        if(className.equals(MallPurchaseActivity.class.getName())) {
            return true;
        }
        return false;
    }

    /**
     * Set by the add and reduce clicks and cleared in loadData when the cart reply arrives; they
     * tell that reply which update to copy into the stored cart.
     */
    private boolean isAdd = false;
    private boolean isReduce = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the address picker's result (code 100) with a "takeAddress" extra; other
        // results leave the current address as it is.
        if (requestCode==100 && resultCode==RESULT_OK && data!=null && data.getSerializableExtra("takeAddress")!=null){
            updateaddress.TakeAddressBean takeAddressBean=(updateaddress.TakeAddressBean)data.getSerializableExtra("takeAddress");
            tv_name.setText(CommonUtils.setEmptyStr(takeAddressBean.getGonsignee()));
            tv_phone.setText(CommonUtils.setEmptyStr(takeAddressBean.getPhone()));
            tv_addr.setText(CommonUtils.setEmptyStr(takeAddressBean.getRegion())+CommonUtils.setEmptyStr(takeAddressBean.getDetaddress()));

            // A new LocationListEntity.DataBean is built from the picked address so that check()
            // and commitData see the same type as an address loaded by getLocation.
            dataBean=new LocationListEntity.DataBean();
            dataBean.setAddressid(takeAddressBean.getAddressid());
            dataBean.setDetaddress(takeAddressBean.getDetaddress());
            dataBean.setGonsignee(takeAddressBean.getGonsignee());
            dataBean.setPhone(takeAddressBean.getPhone());
            dataBean.setRegion(takeAddressBean.getRegion());
            dataBean.setState(takeAddressBean.getState());
            dataBean.setUserId(takeAddressBean.getUserId());

            ct_group1.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.INVISIBLE);
            iv_mall.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Cart contents parsed from PublicData on each cart reply and written back to it after the
     * quantity is updated.
     */
    private ArrayList<ShoppingCarGoods> mShoppingCarGoods = new ArrayList<>();

    /**
     * Row last changed by a quantity tap. It starts as an empty bean, and loadData matches its
     * homeshopId against cart entries.
     */
    private HomeEverydayBean.DataBean.DataArrayBean mCurrentGood = new HomeEverydayBean.DataBean.DataArrayBean();
}
