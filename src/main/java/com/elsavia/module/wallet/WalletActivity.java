/*
 * Shows a wallet screen with a cash balance, two coin counts read from PublicData, and a pie chart
 * of one month's deal amounts with their total. onCreate and initView ask the presenter for the
 * balance and for the month shown in tv_date_name. The presenter answers through loadData, whose
 * type code picks the balance (0), month data (1) or an empty month (21). Each month result
 * refills the shared entries list, which setData turns into chart data. The date picker, the
 * return from the recharge screen and the click handlers trigger the same presenter calls again.
 */
package com.elsavia.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetDealMonthEntity;
import com.elsavia.module.view.activity.mine.ApplyCashActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.VaulePercentFormatter;
import com.elsavia.shared.widget.CustomDatePicker;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.dialog.TipsDialog;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WalletActivity extends BaseFrameActivity<WalletPresenter, WalletModel>
        implements WalletContract.View, View.OnClickListener {


    /**
     * Found with findViewById in initViews rather than bound by annotation; onClick compares
     * against rechargeTv's id, so initViews has to have run before a click can be handled.
     */
    private TextView rechargeTv, balanceTv;

    /**
     * Set to this in onCreate and used as the Intent context for every screen this activity
     * starts.
     */
    private Context context;


    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.mPieChart)
    PieChart mPieChart;


    @BindView(R.id.tv_date_name)
    TextView tv_date_name;

    @BindView(R.id.tv_monthly_count)
    TextView tv_monthly_count;

    @BindView(R.id.tv_bangbi)
    TextView tv_bangbi;

    @BindView(R.id.tv_AKbi)
    TextView tv_AKbi;

    /**
     * Created in initDatePicker and shown from the ll_bottom_1 click, preselected at the month
     * currently displayed.
     */
    private CustomDatePicker customDatePicker1;

    /**
     * Injected in initView; onRequestStart and onRequestEnd switch it between the loading state
     * and the content.
     */
    private StateView stateView;

    /**
     * Slices shared across months: loadData clears and refills this list, and setData wraps it in
     * a new data set on every call.
     */
    private ArrayList<PieEntry> entries = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = this;
        // The layout has to be inflated before initViews, because its findViewById lookups search
        // this content.
        setContentView(R.layout.activity_wallet);

        initViews();

    }

    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(this);
        tv_title.setText("钱包");
        tv_right_text.setVisibility(View.VISIBLE);

        // An empty stored value falls back to the text 0.00 instead of a blank label.
        tv_bangbi.setText(CommonUtils.isEmpty(PublicData.getBangCoin()) ? "0.00" : PublicData.getBangCoin());

        tv_AKbi.setText(CommonUtils.isEmpty(PublicData.getMyCnt()) ? "0.00" : PublicData.getMyCnt());


        initPieChart();
        // initDatePicker has to run before the next line, because it writes the current month into
        // tv_date_name, which is then read and requested.
        initDatePicker();
        // Converts the displayed label from the 'yyyy年MM月' pattern into the 'yyyy-MM' form that
        // the month request takes.
        String month = TimeUtils.stringToDate("yyyy年MM月", "yyyy-MM", tv_date_name.getText().toString());
        mPresenter.getdealmonth(month);
    }

    private void initDatePicker() {

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        tv_date_name.setText(sdf1.format(new Date()));

        LogUtil.i("WalletActivity", "getFightGroup:" + TimeUtils.getNowMillis());

        // The picker returns a full 'yyyy-MM-dd HH:mm:ss' string, and the handler reformats it
        // twice: once into the label pattern and once into the 'yyyy-MM' request value, so the
        // label and the requested month always match.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_date_name.setText(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                mPresenter.getdealmonth(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time));
                LogUtil.i("WalletActivity", "getFightGroup: time:" + time);
            }
        }, "2000-01-01 00:00:00", "2100-01-01 00:00:00");

        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动

    }


    /**
     * All five ids reach this method through the binding's click listeners; the switch picks the
     * action by view id, and any other id falls through and does nothing.
     */
    @OnClick({R.id.ll_bottom_1, R.id.tv_cash, R.id.tv_right_text,R.id.ll_tips,R.id.ll_tips1})
    public void isClick(View view) {

        switch (view.getId()) {
            case R.id.tv_cash:
                startActivity(new Intent(context, ApplyCashActivity.class));
                return;
            case R.id.ll_bottom_1:
                // The label text is converted to 'yyyy-MM-dd' so that the picker opens on the
                // month already shown.
                customDatePicker1.show(TimeUtils.stringToDate("yyyy年MM月", "yyyy-MM-dd", tv_date_name.getText().toString()));
                return;
            case R.id.ll_tips:
                // The dialog body is HTML-styled text with numbered, coloured points separated by
                // line breaks.
                new TipsDialog(this, "帮币使用说明" ,"<font color='#fc4070' ont-style:italic>1.</font>用户在女人帮智能平台 APP端捆绑合作，即可获得帮币。<br><br>" +
                        "<font color='#fc4070' ont-style:italic>2.</font>女人帮智能平台 APP的帮币仅限于相应的项目仪器开机使用。<br><br>" +
                        "<font color='#fc4070' ont-style:italic>3.</font>女人帮平台 APP帮币能在平台内兑换学习资源") //init dialog
                        .show();
                return;
            case R.id.ll_tips1:
                new TipsDialog(this, "爱康币使用说明" ,"爱康币是女人帮APP推出的商品兑换币,当获得一定数量爱康币后在品牌库中点击福利专区可进行相对应的商品兑换.") //init dialog
                        .show();
                return;
            case R.id.tv_right_text:
                Intent it = new Intent(context, TradeHistoryListActivity.class);
                startActivity(it);
                return;
        }

    }


    /**
     * Configures the chart once: values shown as percentages, a white centre hole at 50% of the
     * radius with a translucent ring at 55%, rotation starting at 90 degrees, and a horizontal
     * legend centred below the chart. It then draws the current entries, which are still empty
     * here, through setData.
     */
    private void initPieChart() {

        // With percentage values, each slice shows its share of the total; for example, entries of
        // 30 and 10 display as 75 and 25.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);

        mPieChart.setEntryLabelColor(Color.BLACK);
        mPieChart.setEntryLabelTextSize(10f);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        mPieChart.setHoleRadius(50f);
        mPieChart.setTransparentCircleRadius(55f);
        mPieChart.setDrawCenterText(true);

        mPieChart.setRotationAngle(90);
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);

        Legend l = mPieChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(10f);
        l.setFormToTextSpace(10f);

        setData();
    }

    /**
     * Rebuilds the chart data from entries. It runs once at setup and again after every month
     * result, so all the data-set styling is reapplied each time.
     */
    private void setData() {


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // The two fixed colours come first, so the first two slices use them. The library picks
        // colours by slice index modulo the list size, so more slices than colours reuse the list
        // from the start.
        colors.add(Color.rgb(38, 214, 240));
        colors.add(Color.rgb(58, 110, 254));

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        //用来布置“value偏移到切片中心”的距离
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        //第一线条长度占总长度百分比
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        //布置value的位置,放在饼外
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueTextColor(Color.BLACK);  //设置绘制value值的颜色

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new VaulePercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        // After new data is set, the chart is redrawn, any highlight left from the previous data
        // is cleared, and the grow-in animation replays.
        mPieChart.setData(data);

        mPieChart.invalidate();

        // undo all highlights
        mPieChart.highlightValues(null);

        //设置每次更新的动画
        mPieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
    }


    public void back(View v) {



        finish();
    }


    /**
     * Looks up the balance and recharge views and requests the balance at once; the answer arrives
     * in loadData as type 0.
     */
    private void initViews() {
        balanceTv = (TextView) findViewById(R.id.balanceTv);
        rechargeTv = (TextView) findViewById(R.id.rechargeTv);
        rechargeTv.setOnClickListener(this);

        mPresenter.getReloadBalance();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == rechargeTv.getId()) {
            Intent it = new Intent(context, RechargeActivity.class);
            // Passes the balance label's current text, exactly as displayed, to the recharge
            // screen.
            it.putExtra("balance", balanceTv.getText());
            // Request code 100 is the value onActivityResult checks before reloading the balance.
            startActivityForResult(it, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.w("resultCode", "resultCode:" + resultCode);
        // Reloads for any result code, so the balance also refreshes when the recharge screen is
        // left without a result.
        if (requestCode == 100) {
            mPresenter.getReloadBalance();
        }
    }

    @Override
    public void loadData(Object datas, int type) {
        if (type == 0) {
            // Type 0 carries the surplus money as a Double, which is formatted with
            // ApplyCashActivity's money helper.
            Double aDouble = (Double) datas;
            balanceTv.setText(ApplyCashActivity.formatMoney(aDouble));
        }else if (type == 1) {

            GetDealMonthEntity getDealMonthEntity = (GetDealMonthEntity) datas;
            List<GetDealMonthEntity.DataBean> beans = getDealMonthEntity.getData();
            // Cleared before refilling so that slices from the previously shown month do not
            // remain.
            entries.clear();
            LogUtil.i("GetIncomeEntity", "GetIncomeEntity:" + beans.size());
            float count = 0f;
            for (GetDealMonthEntity.DataBean bean : beans) {
                float inCome = 0f;
                try {
                    // The absolute value turns negative amounts into positive slices. An
                    // unparsable or null amount leaves inCome at 0, and a zero-size slice is still
                    // added, with an empty label when the remark is empty.
                    inCome = Math.abs(Float.parseFloat(bean.getDealMoney()));
                } catch (Exception e) {

                }
                count += inCome;
                LogUtil.i("getFormattedValue", "inCome: " + inCome);
                entries.add(new PieEntry(inCome, CommonUtils.isEmpty(bean.getDealRemark()) ? "" : bean.getDealRemark()));
            }
            setData();
            // Rounds the sum to two decimals: 12.345 becomes 1234.5, rounds to 1235, then gives
            // 12.35. The float is printed as it is, so a total of 12.50 shows as 12.5.
            float roundedCount = Math.round(count*100)/100f;
            tv_monthly_count.setText("¥ " + roundedCount);

        } else if (type == 21) {
            // Type 21 is what the presenter sends when the month request returns a false flag: the
            // chart is emptied and the total reads zero.
            entries.clear();
            setData();
            tv_monthly_count.setText("¥ " + "0");
        }
    }

    @Override
    public void onRequestStart(String s) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

}
