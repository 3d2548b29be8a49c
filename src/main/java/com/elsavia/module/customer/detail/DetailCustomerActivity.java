/*
 * Shows one customer's file: a header above a list of that customer's follow-up records. initData
 * reads the record passed as the "item" extra and fills the header, then asks the presenter for
 * the records with getCommall. The presenter reports back through onRequestStart, loadData and
 * onRequestEnd, and loadData refills the shared list and the adapter. The records are fetched
 * again when the "getCommall" rx event fires or when the flow screen returns OK. Header taps open
 * other screens, and three of them return results: request 100 closes this screen with OK, 200
 * reloads, 300 replaces the consultant. The ll_top bar appears only after the header has scrolled
 * out of view.
 */
package com.elsavia.module.customer.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.ClientdayEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.bean.responsebean.GetCommallEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.customer.demand.DemandActivity;
import com.elsavia.module.customer.demand.calenderview.CalenderViewActivity;
import com.elsavia.module.customer.demand.had.HadProjectListActivity;
import com.elsavia.module.customer.demand.test.DemandTestActivity;
import com.elsavia.module.customer.flow.FlowActivity;
import com.elsavia.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.elsavia.module.newwork.birthday.BirthdaySendSmsActivity;
import com.elsavia.module.view.activity.mine.CustomerFeedBackActivity;
import com.elsavia.module.view.activity.work.AddCustomerActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

public class DetailCustomerActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View, View.OnClickListener {
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private ImageView iv_img;
    private TextView tv_lable, tv_phone, tv_name;
    private TextView tv_gw;
    private ImageView iv_icon;
    private LinearLayout ll_select_gw;
    @BindView(R.id.rv)
    RecyclerView rv;
    private TextView tv_age, tv_day;
    private LinearLayout ll_birth;
    private RelativeLayout rl_person;
    private TextView tv_had_project, tv_test, tv_calender, tv_demand, tv_feedback, tv_flow;
    private StateView mStateView;
    boolean edit = true;

    /**
     * Built with showTop true, so the first record row shows its top section.
     */
    private DetailCustomerAdapter adapter;
    /**
     * The client id of the passed record; every getCommall call in this class sends it.
     */
    private String id;
    /**
     * One list instance is shared by the adapter, loadData and the flow screen launch, so it is
     * refilled in place rather than replaced.
     */
    private List<GetCommallEntity.DataBean> list = new ArrayList<>();
    /**
     * Replaced in initData by the intent record. Request 300 then edits it, and later screen
     * launches pass the edited object.
     */
    private CustomerFileListEntity.DataBean dataBean = new CustomerFileListEntity.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_customer_activity_layout);


    }

    @Override
    public void initView() {
        super.initView();
        // StateView shows the loading and content states that onRequestStart and onRequestEnd
        // switch between.
        mStateView = StateView.inject(this);


        adapter = new DetailCustomerAdapter(R.layout.detailcustomeradapter_layout, list,true);
        tv_title.setText("档案详情");

        // The header is inflated with no parent and added to the adapter, so it scrolls with the
        // records. Header views must be looked up on this view, because they are not part of the
        // activity layout.
        View view = getLayoutInflater().inflate(R.layout.include_detail_head_layout, null);
        adapter.addHeaderView(view);
        view.setFocusable(true);
        iv_img = (ImageView) view.findViewById(R.id.iv_img);
        tv_lable = (TextView) view.findViewById(R.id.tv_lable);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        rl_person = (RelativeLayout) view.findViewById(R.id.rl_person);

        iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        ll_select_gw = (LinearLayout) view.findViewById(R.id.ll_select_gw);
        tv_gw = (TextView) view.findViewById(R.id.tv_gw);
        tv_age = (TextView) view.findViewById(R.id.tv_age);
        tv_day = (TextView) view.findViewById(R.id.tv_day);
        ll_birth = (LinearLayout) view.findViewById(R.id.ll_birth);

        tv_flow = (TextView) view.findViewById(R.id.tv_flow);
        tv_feedback = (TextView) view.findViewById(R.id.tv_feedback);
        tv_demand = (TextView) view.findViewById(R.id.tv_demand);
        tv_calender = (TextView) view.findViewById(R.id.tv_calender);
        tv_test = (TextView) view.findViewById(R.id.tv_test);
        tv_had_project = (TextView) view.findViewById(R.id.tv_had_project);

        tv_had_project.setOnClickListener(this);
        tv_test.setOnClickListener(this);
        tv_calender.setOnClickListener(this);
        tv_demand.setOnClickListener(this);
        tv_feedback.setOnClickListener(this);
        ll_birth.setOnClickListener(this);
        rl_person.setOnClickListener(this);
        ll_select_gw.setOnClickListener(this);
        tv_flow.setOnClickListener(this);
        // Done after the header is attached and all its listeners are set, so the list starts with
        // the complete header.
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // Position 0 is the header. While any part of it is visible the top bar stays
                    // hidden; once the first visible row is a record, for example position 1, the
                    // bar is shown.
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    LogUtil.i("RecyclerViewHelper","firstItemPosition:"+firstItemPosition);
                    if (firstItemPosition==0){
                        LogUtil.i("RecyclerViewHelper","show");
                        ll_top.setVisibility(View.GONE);
                    }else{
                        LogUtil.i("RecyclerViewHelper"," show no");
                        ll_top.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // The "item" extra must be present; if it is missing, dataBean is null and the next line
        // throws.
        dataBean = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("item");
        id = dataBean.getClientId();
        String title = dataBean.getClientName();
        String url = dataBean.getClientIcon();
        String lable = dataBean.getLableName();
        String phone = dataBean.getClientPhone();
        dataBean.getClientAdd();
        String sex = dataBean.getSex();
        getIntent().getBooleanExtra("flow",false);
        // Only sex "2" selects the female icon and placeholder. Any other value, null included,
        // takes the male branch.
        if ("2".equals(sex)) {
            iv_icon.setImageResource(R.drawable.wuman_icon);
            GlideUtil.loadImageViewLoding(this, url, iv_img, R.drawable.work_head_portrait_girl, R.drawable.work_head_portrait_girl);
        } else {
            iv_icon.setImageResource(R.drawable.man_icon);
            GlideUtil.loadImageViewLoding(this, url, iv_img, R.drawable.personal_head_male, R.drawable.personal_head_male);
        }
        tv_gw.setText(dataBean.getAddUsername());
        // Empty label, phone and name are hidden rather than shown blank; the test is
        // CommonUtils.isEmpty in each case.
        if (!CommonUtils.isEmpty(lable)) {
            tv_lable.setText(lable);
        } else {
            tv_lable.setVisibility(View.GONE);
        }
        // Days from today to the next birthday (month and day of clientDay).
        int days = daysToBirthday(dataBean.getClientDay());
        // Three cases: 0 days shows a "today" line, 1 to 30 days shows a countdown, and anything
        // further hides the whole birthday row. In each case the age shown is getAge of the stored
        // birth time plus one, which is the age being reached.
        if (days == 0) {
            tv_day.setText("今天" + (TimeUtils.getAge(TimeUtils.millis2String(dataBean.getClientDay()), "yyyy-MM-dd HH:mm:ss") +1) + "岁生日");
        } else if (days <= 30){
            tv_age.setText("距" + (TimeUtils.getAge(TimeUtils.millis2String(dataBean.getClientDay()), "yyyy-MM-dd HH:mm:ss") +1) + "岁生日还有");
            // For example, a birthday 12 days away puts 12 followed by the day unit in tv_day, and
            // the age text goes in tv_age.
            tv_day.setText(days + "天");
        }else {
            ll_birth.setVisibility(View.GONE);
        }
        if (!CommonUtils.isEmpty(phone)) {
            tv_phone.setText(phone);
        } else {
            tv_phone.setVisibility(View.GONE);
        }
        if (!CommonUtils.isEmpty(title)) {
            tv_name.setText(title);
        } else {
            tv_name.setVisibility(View.GONE);
        }
        // Loads the records once now. The subscription below repeats the same request for this
        // client whenever another screen posts the "getCommall" event.
        mPresenter.getCommall(id, "");
        mPresenter.mRxManager.on("getCommall", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mPresenter.getCommall(id, "");
            }
        });
    }

    /**
     * Returns how many whole days lie between today and the next time the birth month and day come
     * around, counted from local midnight.
     */
    private static int daysToBirthday(long birthday) {
        Calendar today = Calendar.getInstance();
        // Setting today to midnight makes the difference a whole number of days, apart from
        // daylight-saving shifts.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        Calendar next = (Calendar) today.clone();
        // Only month and day come from the birth time; the year stays the current one. Calendar is
        // lenient by default, so a Feb 29 birthday in a non-leap year resolves to March 1.
        next.set(Calendar.MONTH, birth.get(Calendar.MONTH));
        next.set(Calendar.DAY_OF_MONTH, birth.get(Calendar.DAY_OF_MONTH));
        // A birthday already past this year moves to next year. A birthday two days ago therefore
        // gives about 363 or 364 days, while a birthday today is not before today and gives 0.
        if (next.before(today)) {
            next.add(Calendar.YEAR, 1);
        }
        // Rounding the millisecond difference over 86400000 absorbs 23- or 25-hour days. For
        // example, a span of 9 days that crosses a one-hour clock change gives 8.96 or 9.04, and
        // both round to 9.
        return Math.round((next.getTimeInMillis() - today.getTimeInMillis()) / 86400000f);
    }

    @Override
    public void loadData(Object data) {
        // Clears and refills the same list instance the adapter holds. The response's data list
        // must not be null, or addAll throws.
        list.clear();
        GetCommallEntity data1 = (GetCommallEntity) data;
        list.addAll(data1.getData());
        adapter.setNewData(list);

    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();

    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 100 comes from the edit screen. Its OK is passed up with setResult and this
        // screen closes, so the caller can show the edited record.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            mPresenter.getCommall(id, "");
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            tv_gw.setText(data.getStringExtra("item"));
            dataBean.setAddUsername(data.getStringExtra("item"));
            dataBean.setAddUserid(data.getStringExtra("id"));

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes without setting a result.
     */
    public void back(View v) {
        finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_person:
                // Editing is allowed unless the launching intent sets "edit" to false; if the
                // extra is missing, the default is true.
                if (getIntent().getBooleanExtra("edit", true)) {
                    Intent intent = new Intent(this, AddCustomerActivity.class);
                    intent.putExtra("edit", true);
                    intent.putExtra("item", dataBean);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.ll_select_gw:

                // Opens employee selection with type 1 and a one-element list holding this record.
                // The result comes back as request 300.
                Intent intent1 = new Intent(this, EmployeeManagementActivity.class);
                intent1.putExtra("type", 1);
                ArrayList<CustomerFileListEntity.DataBean> selectList = new ArrayList<>();
                selectList.add(dataBean);
                intent1.putExtra("list", selectList);
                startActivityForResult(intent1, 300);
                break;
            case R.id.ll_birth:
                // The birthday screen receives a new ClientdayEntity holding only this client's
                // id, name and phone, with type 0.
                ClientdayEntity.DataBean dataBean1 = new ClientdayEntity.DataBean();
                dataBean1.setClientId(dataBean.getClientId());
                dataBean1.setClientName(dataBean.getClientName());
                dataBean1.setClientPhone(dataBean.getClientPhone());
                startActivity(new Intent(this, BirthdaySendSmsActivity.class).putExtra("dataBean",dataBean1).putExtra("type",0));
                break;
            case R.id.tv_flow:
                Intent intent2 = new Intent(this, FlowActivity.class);
                // Passes the records currently loaded, cast to Serializable, along with the
                // client's id, name and phone. Request 200 then triggers a reload.
                intent2.putExtra("list", (Serializable) list).putExtra("id", dataBean.getClientId())
                        .putExtra("name", dataBean.getClientName())
                        .putExtra("phone", dataBean.getClientPhone());
                startActivityForResult(intent2, 200);
                break;
            case R.id.tv_feedback:
                Intent intent3 = new Intent(this, CustomerFeedBackActivity.class);
                intent3.putExtra("item", dataBean);
                startActivity(intent3);
                break;
            case R.id.tv_demand:
                Intent intent4 = new Intent(this, DemandActivity.class);
                intent4.putExtra("entity", dataBean);
                intent4.putExtra("inner", true);
                startActivity(intent4);
                break;
            case R.id.tv_calender:
                Intent intent5 = new Intent(this, CalenderViewActivity.class);
                intent5.putExtra("item", dataBean);
                startActivity(intent5);
                break;
            case R.id.tv_test:
                Intent intent6 = new Intent(this, DemandTestActivity.class);
                intent6.putExtra("entity", dataBean);
                intent6.putExtra("inner", true);
                startActivity(intent6);
                break;
            case R.id.tv_had_project:
                Intent intent7 = new Intent(this, HadProjectListActivity.class);
                intent7.putExtra("item", dataBean);
                startActivity(intent7);
                break;
        }
    }
}
