/*
 * Shows the user's orders as tabs backed by OrderFragmentPageAdapter and opens on the tab index
 * passed to startActivity. Orders are fetched through the presenter and kept in the public
 * dataBeans list. After each fetch an empty "OrderListActivity" event is posted on the presenter's
 * RxManager. Any of three things starts a new fetch: an "OrderListActivity_reflesh" event, a
 * result with request code 100 and RESULT_OK, or a PAY_STATE broadcast whose type extra is 0.
 * initView registers that broadcast receiver and onDestroy unregisters it.
 */
package com.elsavia.module.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.module.model.mine.AddressModel;
import com.elsavia.module.presenter.mine.AddressPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.StateView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 订单
 */
public class OrderListActivity extends BaseFrameActivity<AddressPresenter, AddressModel> implements AddressContract.View {
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    private OrderFragmentPageAdapter adapter;
    /**
     * Order list open to other classes; loadData replaces its whole content on each fetch.
     */
    public List<OrderEntity.DataBean> dataBeans = new ArrayList<>();
    private StateView stateView;
    /**
     * Index of the tab shown first, read from the "turnPosition" extra; 0 when the extra is
     * absent.
     */
    private int turnPosition = 0;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Stores the starting tab index under the same "turnPosition" key that initView reads.
     */
    public static void startActivity(Context context,int turnPosition){
        Intent intent = new Intent(context,OrderListActivity.class);
        intent.putExtra("turnPosition",turnPosition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("我的订单");
        turnPosition = getIntent().getIntExtra("turnPosition",0);
        stateView = StateView.inject(this);
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        adapter = new OrderFragmentPageAdapter(this,getSupportFragmentManager());
        // Set before setupWithViewPager, so the tabs are built from the adapter's pages straight
        // away.
        my_viewpager.setAdapter(adapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        my_viewpager.setOffscreenPageLimit(5);
        // Called once the tabs exist. reflex puts its work on the tab layout's message queue
        // instead of running it now.
        reflex(my_sliding_tabs);
        my_viewpager.setCurrentItem(turnPosition);
        mPresenter.selectOrder();
        // Any event on this key starts a new fetch. The payload is only logged, and toString needs
        // it to be non-null.
        mPresenter.mRxManager.on("OrderListActivity_reflesh", new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtil.i("OrderListActivity",o.toString());
                reflesh();
            }
        });
        listener();
    }

    /**
     * 利用反射设置 下划线大小宽度
     * @param tabs
     */
    public static void reflex(final TabLayout tabs){
        // Posted so the tab views exist and may already be measured when their widths are read.
        // The first child of the TabLayout is taken as the strip that holds one view per tab.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                //拿到tabLayout的mTabStrip属性
                try {
                    LinearLayout mTabStrip = (LinearLayout) tabs.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // The field is private, so access checks are turned off before reading it.
                        // If the field is missing, NoSuchFieldException ends the loop and later
                        // tabs keep their defaults.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Zero padding plus the width set below makes each tab exactly as wide as
                        // its text.
                        tabView.setPadding(0, 0, 0, 0);

                        //测量tabView的textView的实际宽度
                        int width = mTextView.getWidth();
                        LogUtil.i("mTextView","width:"+width);
                        if (width == 0) {
                            // A width of 0 means the text has not been laid out yet. Measuring
                            // with spec 0 (UNSPECIFIED) gives its natural width instead.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        // Margins are in pixels, so the 10 px gap is not scaled for screen
                        // density.
                        params.leftMargin = 10;
                        params.rightMargin = 10;
                        tabView.setLayoutParams(params);

                        //最后 不要忘记更新 布局
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    public void back(View v){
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
        dataBeans.clear();
        OrderEntity entity = (OrderEntity) data;
        dataBeans.addAll(entity.getData());
        // Tells subscribers of this key that dataBeans now holds the fresh orders; the empty
        // string carries no data.
        mPresenter.mRxManager.post("OrderListActivity","");
    }

    /**
     * The paging, no-data, delete and update callbacks of the shared contract do nothing on this
     * screen.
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

    public void reflesh(){
        mPresenter.selectOrder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK){
            reflesh();
        }
    }

    /**
     * 支付监听
     */
    private void listener() {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PAY_STATE");
        broadcastReceiver = null;
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.i("MallPurchaseActivity", "BroadcastReceiver 监听支付");
                // A missing type extra also reads as 0, so it triggers a refresh too.
                if (intent.getIntExtra("type",0) == 0){
                    reflesh();

                }
            }
        };
        registerReceiver(broadcastReceiver, intentFilter);

    }

    private BroadcastReceiver broadcastReceiver;
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null only if listener never ran, i.e. initView was not reached.
        if (null != broadcastReceiver) {
            unregisterReceiver(broadcastReceiver);
        }
    }

}
