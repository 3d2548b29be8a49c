/*
 * Shows the user's usage history for one month in a paged RecyclerView. The month label
 * selectDateTv is the shared state: onCreate, the load-more callback and the date picker all read
 * or set it, and each load converts it to a yyyy-MM value for the request. getListData fetches one
 * page over HTTP, advances the page counter only when the response flag is true, and appends the
 * parsed Use items to data, which the adapter displays. Picking a month resets page to 0, so the
 * next response replaces the list instead of extending it.
 */
package com.elsavia.module.use;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.Use;
import com.elsavia.module.bean.UseData;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.CustomDatePicker;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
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

public class UseHistoryListActivity extends BaseActivity implements View.OnClickListener {
    public static final int TO_SELECT_DATE = 0x04;
    private RelativeLayout selectDateLayout;
    private TextView returnTv;
    private TextView selectDateTv;
    private RecyclerView useListView;
    private List<Use> data = new ArrayList<Use>();
    private Context context;
    private CommonListView commonListView;
    private StateView stateView;
    private View emptyView;
    private UseListRecyAdapter addapter;
    /**
     * Zero-based index of the next page to request; a value of zero also tells onSuccess to clear
     * the old rows first.
     */
    private int page = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_use_history_list);
        // Must exist before getListData runs, since each request calls showLoading on it.
        stateView = StateView.inject(this);
        initViews();

        Date date = new Date();
        //定义要获得的日期格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");

        //将当前时间按照上面定义好的格式转换成字符串

        selectDateTv.setText(df.format(date));
        // The label is parsed back from yyyy年MM月 into yyyy-MM, so the first request asks for the
        // current month at page 0.
        getListData(TimeUtils.stringToDate("yyyy年MM月", "yyyy-MM", selectDateTv.getText().toString()));
    }
    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    public void initView() {
        super.initView();
        tv_title.setText("使用记录");
    }
    /*
     * 点击事件
     * */
    public void back(View v) {
        finish();
    }
    public void initViews() {

        selectDateLayout = findViewById(R.id.selectDate);
        returnTv = findViewById(R.id.returnTv);
        selectDateTv = findViewById(R.id.selectDateTv);
        useListView = findViewById(R.id.useListView);
        returnTv.setOnClickListener(this);
        selectDateLayout.setOnClickListener(this);


        selectDateTv = (TextView) findViewById(R.id.selectDateTv);

        addapter = new UseListRecyAdapter(R.layout.item_use_history, data);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        addapter.setEmptyView(emptyView);
        RecyclerViewHelper.initRecyclerViewV(this, useListView, addapter);
        addapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reads the month from the label rather than from a stored value, so further pages
                // stay on whatever month is shown.
                getListData(TimeUtils.stringToDate("yyyy年MM月", "yyyy-MM", selectDateTv.getText().toString()));
            }
        });
        // Load-more stays off until a response arrives; both onSuccess and onFailure switch it on.
        addapter.setEnableLoadMore(false);
        initDatePicker();
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==returnTv.getId()){
            finish();
        }else if(view.getId()==selectDateLayout.getId()){
            // Opens the picker at the shown month, passing the label converted to the yyyy-MM-dd
            // pattern.
            customDatePicker1.show(TimeUtils.stringToDate("yyyy年MM月", "yyyy-MM-dd", selectDateTv.getText().toString()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private CustomDatePicker customDatePicker1;

    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        sdf.format(new Date());
        // Sets the label to the current month; onCreate sets the same value again after initViews
        // returns.
        selectDateTv.setText(sdf1.format(new Date()));
        LogUtil.i("getFightGroup", "getFightGroup:" + TimeUtils.getNowMillis());
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Reset before fetching so that onSuccess clears the previous month's rows.
                page=0;
                // The picker returns yyyy-MM-dd HH:mm:ss; the label keeps only the year and month,
                // and the request gets yyyy-MM.
                selectDateTv.setText(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                getListData(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time));
                LogUtil.i("getFightGroup", "getFightGroup: time:" + time);
            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm:ss，否则不能正常运行
        customDatePicker1.showSpecificTime(0);
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }
    private void getListData(String YM) {
        String url = ServerConfig.BASE + "/service-appapi/appmyuse/getusePage?tokenCode=" + PublicData.getToken() + "&page=" + page;
        // An empty month leaves out createDate, so the request is filtered only by token and page.
        if (!"".equals(YM)) {
            url = ServerConfig.BASE + "/service-appapi/appmyuse/getusePage?tokenCode=" + PublicData.getToken() + "&createDate=" + YM + "&page=" + page;
        }
        AsyncHttpClient httpClient = new AsyncHttpClient();
        // The token is sent both in the query string and as a header.
        httpClient.addHeader("tokenCode", PublicData.getToken());
        stateView.showLoading();
        httpClient.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // On page 0 the old rows are cleared before parsing, so a body that fails to parse
                // leaves the list empty.
                if (page == 0) {
                    data.clear();
                    addapter.notifyDataSetChanged();
                }
                // The pending load-more is marked finished on every successful HTTP response,
                // whatever the body says.
                addapter.setEnableLoadMore(true);
                addapter.loadMoreComplete();
                stateView.showContent();
                try {
                    String json = new String(bytes, "utf-8");

                    LogUtil.i("getListData", "json:" + json);
                    JSONObject mResponseObject = new JSONObject(json);
                    Boolean flag = mResponseObject.getBoolean("flag");
                    mResponseObject.getString("msg");
                    // Only a true flag advances page; for example, page 0 with flag true makes the
                    // next request ask for page 1.
                    if (flag) {
                        page++;
                        Gson gson = new Gson();
                        UseData result = gson.fromJson(json, UseData.class);
                        for (Use use : result.data) {
                            data.add(use);
                            System.out.println("use="+use.howMuch);
                        }
                        // Hands the accumulated data list to the adapter, so it shows every row
                        // loaded so far.
                        addapter.setNewData(data);
                    } else {
                        addapter.setNewData(data);
                        // A false flag is treated as the end of the list, so no further pages are
                        // requested.
                        addapter.loadMoreEnd();
                    }

                } catch (Exception e) {
                    // A decoding or parsing error also ends paging.
                    e.printStackTrace();
                    addapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // On a network failure, the rows already loaded stay in place and paging ends.
                stateView.showContent();
                LogUtil.i("getListData", "getListData:" + throwable.getMessage());
                addapter.setEnableLoadMore(true);
                addapter.loadMoreEnd();
            }
        });
    }
}
