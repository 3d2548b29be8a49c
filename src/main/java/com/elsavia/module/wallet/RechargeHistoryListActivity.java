/*
 * Lists the user's recharge records for one month, fetched with AsyncHttpClient and shown through
 * a RechargeListAdapter. The month starts at the current one and changes through a
 * CustomDatePicker. Both the label and the query are derived from the picked time string. Each
 * query rewrites the shared data list, which the adapter reads directly, and the ListView's empty
 * view shows whenever that list has no items.
 */
package com.elsavia.module.wallet;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.Recharge;
import com.elsavia.module.bean.RechargeData;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CustomDatePicker;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class RechargeHistoryListActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    private TextView returnTv;
    private TextView rechargeDateTv;
    private RelativeLayout selectDateLayout;
    private ListView rechargeListView;
    /**
     * The adapter holds this same list object, so changes here show after notifyDataSetChanged.
     */
    private List<Recharge> data = new ArrayList<>();
    private RechargeListAdapter addapter;
    private FrameLayout emptyView;

    private String YM;
    public final static int TO_SELECT_DATE = 4;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.activity_recharge_history_list);
        initViews();
        //打印日期
        Date date = new Date();
        // This label format has no locale argument, unlike initDatePicker, which writes the label
        // again right after.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        rechargeDateTv.setText(format.format(date));
        initDatePicker();
        // The first load asks for the current month in "yyyy-MM" form, the same form the picker
        // callback sends.
        getRechargeListData(TimeUtils.getNowTimeString("yyyy-MM"));
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("充值记录");
    }

    public void back(View v) {
        finish();
    }

    /**
     * 创造支持弹出框；
     */
    private CustomDatePicker customDatePicker1;

    private void initDatePicker() {

        // Only sdf1 reaches the screen; the sdf result is not stored.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        sdf.format(new Date());
        rechargeDateTv.setText(sdf1.format(new Date()));
        LogUtil.i("getFightGroup", "getFightGroup:" + TimeUtils.getNowMillis());

        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            // The picker returns "yyyy-MM-dd HH:mm:ss"; the same string becomes the "yyyy年MM月"
            // label and the "yyyy-MM" query month, so the label and the list always match.
            @Override
            public void handle(String time) { // 选择后的结果回调
                rechargeDateTv.setText(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                getRechargeListData(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time));
                LogUtil.i("getFightGroup", "getFightGroup: time:" + time);
            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }

    public void initViews() {
        selectDateLayout = (RelativeLayout) findViewById(R.id.selectDate);
        returnTv = (TextView) findViewById(R.id.returnTv);
        rechargeListView = (ListView) findViewById(R.id.rechargeListView);

        returnTv.setOnClickListener(this);
        selectDateLayout.setOnClickListener(this);

        rechargeDateTv = (TextView) findViewById(R.id.rechargeDate);
        emptyView = (FrameLayout) findViewById(R.id.include_empty);

        //创建Adapter
        addapter = new RechargeListAdapter(this, data);
        rechargeListView.setAdapter(addapter);
        // The ListView shows emptyView by itself when the adapter count is zero.
        rechargeListView.setEmptyView(emptyView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == returnTv.getId()) {
            finish();
        } else if (view.getId() == selectDateLayout.getId()) {
            // Turns the label back into "yyyy-MM-dd" so the picker opens at the month now shown.
            customDatePicker1.show(TimeUtils.stringToDate("yyyy年MM月", "yyyy-MM-dd", rechargeDateTv.getText().toString()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void getRechargeListData(String YM) {

        // The token is sent both in the query string and as a tokenCode header.
        String url = ServerConfig.BASE + "/apporder/getOrder?tokenCode=" + PublicData.getToken();
        // Only a non-empty month adds the createDate filter; an empty string asks for the list
        // with no date filter.
        if (!"".equals(YM)) {
            url = ServerConfig.BASE + "/apporder/getOrder?tokenCode=" + PublicData.getToken() + "&createDate=" + YM;
        }

        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.addHeader("tokenCode", PublicData.getToken());
        httpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The list is cleared before parsing, so if parsing throws, the catch shows an
                    // empty list rather than the old month.
                    data.clear();
                    String json = new String(responseBody, "utf-8");
                    System.out.println("json=" + json);
                    JSONObject mResponseObject = new JSONObject(json);
                    // getBoolean throws when "flag" is absent, which lands in the catch and shows
                    // the error toast.
                    Boolean flag = mResponseObject.getBoolean("flag");
                    mResponseObject.getString("msg");
                    if (flag) {
                        Gson gson = new Gson();
                        // Gson parses the whole body again into RechargeData; its data array gives
                        // the rows, copied in order.
                        RechargeData result = gson.fromJson(json, RechargeData.class);

                        for (Recharge recharge : result.data) {
                            data.add(recharge);
                            System.out.println("recharge=" + recharge.money);
                        }
                        addapter.notifyDataSetChanged();
                    } else {
                        //清空
                        data.clear();
                        // A false flag also leaves the list empty, so the empty view shows.
                        addapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    addapter.notifyDataSetChanged();
                    ToastUtil.error("获取失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed request only toasts; the list keeps the rows of the last successful
                // load.
                ToastUtil.error("获取失败");
            }
        });

    }
}
