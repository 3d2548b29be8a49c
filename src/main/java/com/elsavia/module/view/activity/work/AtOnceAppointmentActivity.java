/*
 * Collects the inputs for an immediate appointment and passes them to a confirmation screen. The
 * customer and the project list arrive through onActivityResult. The district comes from a city
 * wheel, the discount from a digit picker and the payment type from a dialog. The staff member and
 * time slot come from an OrderTimeDialog, which uses a staff list the presenter delivers to
 * loadData. Every change to the project list runs setmoney(), which refreshes the price and
 * duration labels and discards any chosen staff and time. Pressing next runs check() and, if every
 * rule passes, copies this state into an InsertAppointmentEntity for AppointmentSureActivity.
 */
package com.elsavia.module.view.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.InsertAppointmentEntity;
import com.elsavia.module.bean.SelgrovelistEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.customer.selectcustom.SelectCustomActivity;
import com.elsavia.module.view.activity.mine.AppointmentSureActivity;
import com.elsavia.module.view.adapter.AddAppointmentProjectAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.SelectDiscountPickerView;
import com.elsavia.shared.widget.dialog.CommonDropDialog;
import com.elsavia.shared.widget.dialog.OrderTimeDialog;
import com.elsavia.shared.widget.dialog.PayDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.vondear.rxtool.RxDataTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 立即预约
 */
public class AtOnceAppointmentActivity
        extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {
    @BindView(R.id.tv_customer)
    TextView tv_customer;//客户名
    @BindView(R.id.tv_phone)
    TextView tv_phone;//客户电话
    /**
     * Checking rb_come hides the ll_3 and ll_4 rows; checking any other button in this group shows
     * them.
     */
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_come)
    RadioButton rb_come;
    @BindView(R.id.et_room)
    EditText et_room;//房间号
    /**
     * ll_3 opens the district picker; check() only requires the district and address when rb_come
     * is unchecked.
     */
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.tv_district)
    TextView tv_district;//地区
    @BindView(R.id.tv_addr)
    EditText tv_addr;//详细地址
    @BindView(R.id.rv)
    RecyclerView rv;//项目
    @BindView(R.id.tv_times)
    TextView tv_times;//时间
    @BindView(R.id.tv_OrderMoney)
    TextView tv_OrderMoney;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_discount_money)
    TextView tv_discount_money;
    @BindView(R.id.tv_payable)
    TextView tv_payable;//应付
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;//支付方式
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_c_name)
    LinearLayout ll_c_name;
    @BindView(R.id.ll_c_phone)
    LinearLayout ll_c_phone;
    @BindView(R.id.tv_tec_name)
    TextView tv_tec_name;
    @BindView(R.id.tv_tec_time)
    TextView tv_tec_time;
    /**
     * Both rows stay hidden until an OrderTimeDialog callback fills them, and setmoney() hides
     * them again.
     */
    @BindView(R.id.ll_c_tec)
    LinearLayout ll_c_tec;
    @BindView(R.id.ll_tec_time)
    LinearLayout ll_tec_time;
    /**
     * Initialised with the activity in onCreate, before the ll_3 branch calls showCityPicker().
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Starting wheel position; each confirmed selection overwrites these names, so the picker
     * reopens at the last choice.
     */
    private String mProvince = "广东省";
    private String mCity = "广州市";
    private String mDistrict = "市辖区";

    private AddAppointmentProjectAdapter adapter;
    private OrderTimeDialog orderTimeDialog;//选择服务人员和时间
    private CustomerFileListEntity.DataBean bean;//客户数据
    /**
     * Index of the chosen PayDialog option; -1 means none yet, and it is passed back in so the
     * dialog can mark the previous choice.
     */
    private int selectPosition = -1;
    /**
     * Also the adapter's backing list, so changes here followed by notifyDataSetChanged() appear
     * in rv.
     */
    private List<GetProjectListEntity.DataBean> dataBeans = new ArrayList<>();//添加项目返回数据
    /**
     * Filled only by loadData; while it is empty, the ll_7 branch asks the presenter for staff
     * instead of opening the dialog.
     */
    private List<SelgrovelistEntity.DataBean> selgroveList = new ArrayList<>();//服务人员
    /**
     * Written only by setPayType(), so it stays empty until a payment option is picked.
     */
    private String payState = "";//支付方式  1001.余额支付，1002.微信支付，1003.支付宝支付，1004.现金支付，1005.会员卡支付，1006.疗程卡支付

    /**
     * Staff id and slot bounds in milliseconds from the dialog callback; "" and -1 mean no choice,
     * and setmoney() restores those values.
     */
    private String tecId = "";
    private long startTime = -1;
    private long endTime = -1;
    private SelectDiscountPickerView discountPickerView;
    /**
     * The three discount digits, kept so the picker reopens on the last choice; the rate actually
     * applied lives in dis.
     */
    private String strP1="0",strP2="0",strP3="0";
    /**
     * Launches the screen with the given state stored as the "state" extra.
     */
    public static void start(Activity activity, String state) {
        Intent intent = new Intent(activity, AtOnceAppointmentActivity.class);
        intent.putExtra("state", state);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atonce_appointment_activity_layout);
        // The picker is prepared here once per activity, before any tap on ll_3 can show it.
        mPicker.init(this);
    }

    @Override
    public void initView() {
        super.initView();

        // The staff and time rows start hidden; the OrderTimeDialog callback reveals them.
        ll_c_tec.setVisibility(View.GONE);
        ll_tec_time.setVisibility(View.GONE);
        tv_title.setText("立即预约");
        // This is checked before the listener is attached, so it does not run the switch below;
        // the first visibility of ll_3 and ll_4 comes from the layout.
        rb_come.setChecked(true);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int check_id) {

                switch (check_id) {
                    case R.id.rb_come:
                        ll_3.setVisibility(View.GONE);
                        ll_4.setVisibility(View.GONE);

                        break;
                    default:
                        ll_3.setVisibility(View.VISIBLE);
                        ll_4.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // dataBeans is handed over as the adapter's list, so both always refer to the same items.
        adapter = new AddAppointmentProjectAdapter(R.layout.add_appointment_project_layout, dataBeans);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        // A click on any child view of a row removes that project. setmoney() then recomputes the
        // totals and clears the staff and time choice, because the duration has changed.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            dataBeans.remove(position);
            adapter.notifyDataSetChanged();
            setmoney();
        });

        // The dialog keeps the duration value it was built with. setmoney() drops it when the
        // projects change, so the ll_7 branch builds a new one with the new duration.
        orderTimeDialog = new OrderTimeDialog(this, selgroveList, duration, new OrderTimeDialog.DialogListenter() {
            @Override
            public void OnClick(String makeTeacherid, String makeTeacherName, Long makeStateDate, Long makeStopDate) {
                // Stores the picked staff id and slot and shows the slot as a "yyyy-MM-dd HH:mm"
                // start followed by an "HH:mm" end. check() later tests these two labels, not
                // tecId or the times.
                tv_tec_name.setText(makeTeacherName);
                tecId = makeTeacherid;
                startTime = makeStateDate;
                endTime = makeStopDate;
                tv_tec_time.setText(TimeUtils.millis2String(makeStateDate, "yyyy-MM-dd HH:mm") + "-" + TimeUtils.millis2String(makeStopDate, "HH:mm"));
                LogUtil.i("OrderTimeDialog", " makeTeacherName:" + makeTeacherName + " times:" + TimeUtils.millis2String(makeStateDate, "yyyy-MM-dd HH:mm") + "-" + TimeUtils.millis2String(makeStopDate, "HH:mm"));
                LogUtil.i("OrderTimeDialog", "ll_tec_time VISIBLE1:");
                ll_tec_time.setVisibility(View.VISIBLE);
                ll_c_tec.setVisibility(View.VISIBLE);
                LogUtil.i("OrderTimeDialog", "ll_tec_time VISIBLE2:");
            }
        });

        //选择优惠
        discountPickerView = new SelectDiscountPickerView(this, new SelectDiscountPickerView.ResultHandler() {
            @Override
            public void handle(String one, String two, String three) {

                strP1 = one;
                strP2 = two;
                strP3 = three;
                LogUtil.i("SelectDiscountPickerView", "SelectDiscountPickerView:" + one + " ." + two + three);
                tv_discount.setText(one + "." + two + three + " 折");
                // The digits form a rate in tenths. For example, "8", "5", "0" give 8.50, so an
                // ordermoney of 200 becomes a payable 170 with a shown reduction of 30. Only the
                // prices change here; the staff choice is kept, and setmoney() reapplies this rate
                // whenever the project total changes.
                dis = Double.parseDouble(one + "." + two + three);
                order = ordermoney * (dis / 10.0);
                tv_discount_money.setText("- ¥ " + RxDataTool.getAmountValue(ordermoney - order));
                tv_payable.setText("¥ " + RxDataTool.getAmountValue(order));
            }

        });

    }

    /**
     * Payable amount, always recomputed as ordermoney × dis / 10.
     */
    private double order;
    /**
     * Total minutes of the selected projects; the value is read when an OrderTimeDialog is built.
     */
    private int duration = 0;
    private double ordermoney = 0;//原价 ordermoney
    /**
     * Rate on a scale where 10 means full price; at 10, tv_discount shows the prompt text instead
     * of a number.
     */
    private double dis = 10.0;//默认折扣

    /**
     * Sums price and minutes over dataBeans. Two projects priced 100 and 50 with durations "60"
     * and "" give 150 and 60 minutes, because an empty duration counts as 0; a non-numeric
     * duration makes Integer.parseInt throw. It then clears the staff and time choice and
     * reapplies the current rate, so with dis 8.5 the payable becomes 127.5 and the reduction
     * 22.5. An empty list yields 0 for every amount.
     */
    private void setmoney() {
        ordermoney = 0;
        duration = 0;
        for (GetProjectListEntity.DataBean bean : dataBeans) {
            ordermoney += bean.getProductMoney();
            duration += Integer.parseInt(CommonUtils.isEmpty(bean.getProjectDuration()) ? "0" : bean.getProjectDuration());
        }
        tv_times.setText("共  " + duration + "分钟");
        orderTimeDialog = null;
        tecId = "";
        startTime = -1;
        endTime = -1;
        tv_tec_name.setText("");
        tv_tec_time.setText("");
        ll_tec_time.setVisibility(View.GONE);
        ll_c_tec.setVisibility(View.GONE);

        order = ordermoney * (dis / 10.0);

        tv_OrderMoney.setText("¥ " + RxDataTool.getAmountValue(ordermoney));
        // A discounted rate shows as a bare number such as 8.5, unlike the "8.50 折" form the
        // discount handler writes.
        tv_discount.setText(dis == 10 ? "点击选择折扣" : dis + "");
        tv_discount_money.setText("- ¥ " + RxDataTool.getAmountValue(ordermoney - order));
        tv_payable.setText("¥ " + RxDataTool.getAmountValue(order));
    }


    public void back(View view) {
        // Closes the screen without building an appointment.
        finish();
    }

    @Override
    public void loadData(Object data, int requestCode) {
        if (data instanceof SelgrovelistEntity) {
            SelgrovelistEntity entity = (SelgrovelistEntity) data;
            selgroveList.addAll(entity.getData());//得到服务人员
            orderTimeDialog = new OrderTimeDialog(this, selgroveList, duration, new OrderTimeDialog.DialogListenter() {
                @Override
                public void OnClick(String makeTeacherid, String makeTeacherName, Long makeStateDate, Long makeStopDate) {
                    tv_tec_name.setText(makeTeacherName);
                    tecId = makeTeacherid;
                    startTime = makeStateDate;
                    endTime = makeStopDate;
                    tv_tec_time.setText(TimeUtils.millis2String(makeStateDate, "yyyy-MM-dd HH:mm") + "-" + TimeUtils.millis2String(makeStopDate, "HH:mm"));
                    LogUtil.i("OrderTimeDialog", " makeTeacherName:" + makeTeacherName + " times:" + TimeUtils.millis2String(makeStateDate, "yyyy-MM-dd HH:mm") + "-" + TimeUtils.millis2String(makeStopDate, "HH:mm"));
                    LogUtil.i("OrderTimeDialog", "ll_tec_time VISIBLE1:");
                    ll_tec_time.setVisibility(View.VISIBLE);
                    ll_c_tec.setVisibility(View.VISIBLE);
                    LogUtil.i("OrderTimeDialog", "ll_tec_time VISIBLE2:");
                }
            });

            //检查服务项目是否有数据
            if (ordermoney == 0) {
                ToastUtil.error("请先选择服务项目");
            } else {
                orderTimeDialog.show();
            }
        }
    }

    @Override
    public void loadNoData() {
        // The staff list stays empty after this, so the next tap on ll_7 asks the presenter again.
        ToastUtil.success("暂无数据");
    }

    @OnClick({R.id.ll_2, R.id.ll_3, R.id.ll_5, R.id.ll_7, R.id.ll_8, R.id.tv_next
    ,R.id.ll_11, R.id.ll_13, R.id.ll_14})
    public void isClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_next:
               // The entity is built only after check() passes, so bean, at least one project, the
               // slot labels and the payment label are all set.
               if (check()){
                   InsertAppointmentEntity entity = new InsertAppointmentEntity();
                   entity.setAddUserid(PublicData.getUserId());
                   entity.setAddUsername(PublicData.getUserName());
                   entity.setCommercialCode(PublicData.getCommercialCode());
                   // District and address are joined without a separator, and they are sent even
                   // for a store visit, when their rows are hidden.
                   entity.setClientAdd(tv_district.getText().toString() + tv_addr.getText().toString());
                   entity.setClientId(bean.getClientId());
                   entity.setClientName(bean.getClientName());
                   entity.setClientPhone(bean.getClientPhone());
                   entity.setSex(bean.getSex());
                   // Checking rb_come sends type "1001"; any other choice sends "1002".
                   if (rb_come.isChecked()){//到店
                       entity.setMakeType("1001");
                   }else {
                       entity.setMakeType("1002");
                   }
                   entity.setMakestateDate(startTime);
                   entity.setMakestopDate(endTime);
                   entity.setMakeTeacherid(tecId);
                   entity.setMakeTeachername(CommonUtils.setEmptyStr(tv_tec_name.getText().toString()));

                   List<InsertAppointmentEntity.DateBean> list = new ArrayList<>();
                   for (GetProjectListEntity.DataBean dataBean : dataBeans) {
                       // Each project is reduced to id, name and type. The JSON is rewritten on
                       // every pass, so after the loop markProject holds the whole list.
                       InsertAppointmentEntity.DateBean bean = new InsertAppointmentEntity.DateBean();
                       bean.setDetailId(dataBean.getDetailId());
                       bean.setProjectName(dataBean.getProjectName());
                       bean.setType(dataBean.getType());
                       list.add(bean);
                       Gson gson = new Gson();
                       entity.setMarkProject(gson.toJson(list));
                       LogUtil.i("getProjectName","getProjectName:"+dataBean.getProjectName());
                   }
                   // These amounts are the ones last computed by setmoney() or the discount
                   // handler. dis is sent as its plain double text, such as "8.5" or "10.0".
                   entity.setDealMoney(RxDataTool.getAmountValue(order));//应付
                   entity.setDiscount(dis + "");//折扣dis
                   entity.setDiscountMoney(RxDataTool.getAmountValue(ordermoney - order));//优惠金额
                   entity.setOrderMoney(RxDataTool.getAmountValue(ordermoney));//原价
                   entity.setState("0");
                   entity.setPayType(payState);//"1001.余额支付,1002.微信支付,1003.支付宝支付,1004.现金支付,1005.会员卡支付,1006.疗程卡支付"
                   entity.setRoomNumber(et_room.getText().toString());
                   entity.setConsumeCode("");
                   // This screen stays open after handing the entity to the confirmation screen.
                   AppointmentSureActivity.start(AtOnceAppointmentActivity.this, "", entity);
               }
                break;
            case R.id.ll_2://客户
                Intent clientIntent = new Intent(AtOnceAppointmentActivity.this, SelectCustomActivity.class);
                // Opens customer selection with type 3; the chosen customer returns under request
                // code 100.
                clientIntent.putExtra("type", 3);
                startActivityForResult(clientIntent, 100);
                break;
            case R.id.ll_3://地区
                // A three-level wheel (province, city, district) that starts at the last picked
                // names.
                CityConfig cityConfig = new CityConfig.Builder()
                        .title("选择地区")//标题
                        .titleTextSize(16)//标题文字大小
                        .titleTextColor("#535353")//标题文字颜色
                        .titleBackgroundColor("#99ffffff")//标题栏背景色
                        .confirTextColor("#fc4070")//确认按钮文字颜色
                        .confirmTextSize(14)//确认按钮文字大小
                        .cancelTextColor("#fc4070")//取消按钮文字颜色
                        .cancelTextSize(14)//取消按钮文字大小
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示省市区三级
                        .showBackground(true)//是否显示半透明背景
                        .visibleItemsCount(5)//显示item的数量
                        .province(mProvince)//默认显示的省份
                        .city(mCity)//默认显示省份下面的城市
                        .district(mDistrict)//默认显示省市下面的区县数据
                        .provinceCyclic(true)//省份滚轮是否可以循环滚动
                        .cityCyclic(true)//城市滚轮是否可以循环滚动
                        .districtCyclic(true)//区县滚轮是否循环滚动
                        .drawShadows(false)//滚轮不显示模糊效果
                        .setLineColor("#f5f8fa")//中间横线的颜色
                        .setLineHeigh(5)//中间横线的高度
                        .setShowGAT(true)//显示港澳台数据
                        .build();
                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // A null level keeps its previous name, so the label can combine a newly
                        // picked level with older ones.
                        if (province != null) {
                            mProvince = province.getName();
                        }
                        if (city != null) {
                            mCity = city.getName();
                        }
                        if (district != null) {
                            mDistrict = district.getName();
                        }
                        tv_district.setText(mProvince + mCity + mDistrict);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                mPicker.showCityPicker();
                break;
            case R.id.ll_5://添加项目
                // Projects need a customer, because its clientId is passed on. The current list
                // goes as "entity", and the reply returns under request code 102.
                if (bean == null) {
                    ToastUtil.error("请先选择预约客户");
                } else {
                    intent = new Intent(this, SelectProjectActivity.class);
                    intent.putExtra("select", true);
                    intent.putExtra("clientId", bean.getClientId());
                    intent.putExtra("entity", (Serializable) dataBeans);
                    startActivityForResult(intent, 102);
                }
                break;
            case R.id.ll_7://选择服务人员
                //校验
                if (ordermoney == 0) {
                    ToastUtil.error("请先选择服务项目");
                } else {
                    // If staff are loaded, the dialog is reused unless setmoney() has dropped it.
                    // If none are loaded, the presenter is asked, and loadData opens the dialog
                    // when the list arrives.
                    if (selgroveList.size() > 0) {
                        if (orderTimeDialog == null) {
                            orderTimeDialog = new OrderTimeDialog(this, selgroveList, duration, new OrderTimeDialog.DialogListenter() {
                                @Override
                                public void OnClick(String makeTeacherid, String makeTeacherName, Long makeStateDate, Long makeStopDate) {
                                    tv_tec_name.setText(makeTeacherName);
                                    tecId = makeTeacherid;
                                    startTime = makeStateDate;
                                    endTime = makeStopDate;
                                    tv_tec_time.setText(TimeUtils.millis2String(makeStateDate, "yyyy-MM-dd HH:mm") + "-" + TimeUtils.millis2String(makeStopDate, "HH:mm"));
                                    LogUtil.i("OrderTimeDialog", " makeTeacherName:" + makeTeacherName + " times:" + TimeUtils.millis2String(makeStateDate, "yyyy-MM-dd HH:mm") + "-" + TimeUtils.millis2String(makeStopDate, "HH:mm"));

                                    LogUtil.i("OrderTimeDialog", "ll_tec_time VISIBLE1:");

                                    ll_tec_time.setVisibility(View.VISIBLE);
                                    ll_c_tec.setVisibility(View.VISIBLE);
                                    LogUtil.i("OrderTimeDialog", "ll_tec_time VISIBLE2:");


                                }
                            });

                        }
                        orderTimeDialog.show();
                    } else {
                        mPresenter.selgrovelist();
                    }
                }


                break;
            case R.id.ll_8://选择支付方式
                // The previous position is passed in to mark it. The callback turns the new
                // position into a label and a payState code through setPayType().
                PayDialog payDialog = new PayDialog(this, selectPosition, 0.0, new CommonDropDialog.ClickPosition() {
                    @Override
                    public void position(int position) {
                        selectPosition = position;
                        tv_pay_type.setText(setPayType(selectPosition));
                    }
                });
                payDialog.show();
                break;
            // ll_11, ll_13 and ll_14 all open the same discount picker, seeded with the last
            // chosen digits, and all need a nonzero project total.
            case R.id.ll_11://输入优惠
                if (ordermoney == 0) {
                    ToastUtil.error("请先选择服务项目");
                } else {
                    discountPickerView.show(strP1,strP2,strP3);
                }
                break;
            case R.id.ll_13://输入优惠
                if (ordermoney == 0) {
                    ToastUtil.error("请先选择服务项目");
                } else {
                    discountPickerView.show(strP1,strP2,strP3);
                }
                break;
            case R.id.ll_14://输入优惠
                if (ordermoney == 0) {
                    ToastUtil.error("请先选择服务项目");
                } else {
                    discountPickerView.show(strP1,strP2,strP3);
                }
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast. The order is:
     * customer; district and address, only when rb_come is unchecked; at least one project; staff
     * and time labels; payment label. Because setmoney() clears the slot labels, changing the
     * projects forces a new slot before next succeeds.
     */
    private boolean check() {
        if (bean == null) {
            ToastUtil.error("请选择客户");
            return false;
        }
        if (!rb_come.isChecked()) {
            if (CommonUtils.isEmpty(tv_district.getText().toString())) {
                ToastUtil.error("请选择所在地区");
                return false;
            } else if (CommonUtils.isEmpty(tv_addr.getText().toString())) {
                ToastUtil.error("请输入详细地址");
                return false;
            }
        }
        if (dataBeans.size() == 0) {
            ToastUtil.error("请选择项目");
            return false;
        } else if (CommonUtils.isEmpty(tv_tec_name.getText().toString())||CommonUtils.isEmpty(tv_tec_time.getText().toString())) {
            ToastUtil.error("请选择预约时间");
            return false;
        } else if (CommonUtils.isEmpty(tv_pay_type.getText().toString())) {
            ToastUtil.error("请选择支付方式");
            return false;
        }
        return true;
    }


    /**
     * Maps positions 0 to 5 to codes "1001" to "1006" and returns the matching label; for example,
     * position 2 gives "1003". Any other position returns "" and leaves payState unchanged, so
     * check() then rejects the empty label.
     */
    private String setPayType(int selectPosition) {
        String str = "";
        switch (selectPosition) {
            case 0:
                payState = "1001";
                str = "余额支付";
                break;
            case 1:
                payState = "1002";
                str = "微信支付";
                break;
            case 2:
                payState = "1003";
                str = "支付宝支付";
                break;
            case 3:
                payState = "1004";
                str = "现金支付";
                break;
            case 4:
                payState = "1005";
                str = "会员卡支付";
                break;
            case 5:
                payState = "1006";
                str = "疗程卡支付";
                break;
        }
        return str;
    }


    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored by the branches below.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // The returned list replaces the contents in place, so the adapter keeps the same list
            // object. setmoney() then recalculates the totals and resets staff and time.
            dataBeans.clear();
            dataBeans.addAll((List<GetProjectListEntity.DataBean>) data.getSerializableExtra("item"));
            adapter.notifyDataSetChanged();
            LogUtil.i("onActivityResult", "onActivityResult GetProjectListEntity:" + dataBeans.size());
            setmoney();
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The selected customer is stored and shown; a sex value of "2" picks the female icon,
            // and any other value picks the male one.
            bean = (CustomerFileListEntity.DataBean) data.getSerializableExtra("entity");
            ll_c_name.setVisibility(View.VISIBLE);
            ll_c_phone.setVisibility(View.VISIBLE);
            iv_sex.setImageResource("2".equals(bean.getSex()) ? R.drawable.wuman_icon : R.drawable.man_icon);
            tv_customer.setText(CommonUtils.setEmptyStr(bean.getClientName()));
            tv_phone.setText(CommonUtils.setEmptyStr(bean.getClientPhone()));
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Posts an empty message under the "AppointmentpageFragment" tag on the presenter's
            // RxManager, then closes this screen.
            mPresenter.mRxManager.post("AppointmentpageFragment", "");
            finish();
        }
    }
}
