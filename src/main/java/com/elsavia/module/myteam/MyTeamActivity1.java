/*
 * Shows a team hierarchy screen: a header that sums up one company, and a single RecyclerView
 * whose adapter is swapped between a company list, a member list and a beauty-shop list. The
 * "companyId" and "requestMode" intent extras pick the list shown first. Taps on header or row
 * cells either reload this screen in place, by resetting the page and calling the presenter, or
 * start another screen, sometimes a new instance of this activity with a different mode. Presenter
 * callbacks clear a list when mCurrentPage is 0 and append to it otherwise. A region picker
 * narrows the company list by province and city.
 */
package com.elsavia.module.myteam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsavia.R;
import com.elsavia.module.bean.IbcompanyEntity;
import com.elsavia.module.bean.MyTeamDetailListEntity;
import com.elsavia.module.bean.MyTeamListEntity;
import com.elsavia.module.bean.MyTeamUserEntity;
import com.elsavia.module.myteam.Instrumentdetails.InstrumentListActivity;
import com.elsavia.module.myteam.analysis.MyTeamAnalysisActivity;
import com.elsavia.module.view.activity.mine.ProfitActivity1;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.tencent.map.geolocation.TencentLocationManager;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的团队界面
 */

public class MyTeamActivity1 extends BaseFrameActivity<MyTeamPresenter, MyTeamModel> implements MyTeamContract.View, View.OnClickListener {

    private static final String TAG = MyTeamActivity1.class.getSimpleName();
    /**
     * Empty-state layout. showEmpty makes it visible in place of ll_content, and showContent hides
     * it again.
     */
    @BindView(R.id.rl_empty)
    RelativeLayout mFrameLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.manager_info)
    TextView mTvManagerInfo;
    @BindView(R.id.ll_agent_num)
    LinearLayout mLlAgentNum;
    @BindView(R.id.tv_agent_num)
    TextView mTvAgentNum;
    @BindView(R.id.ll_beauty_shop_num)
    LinearLayout mLlBeautyShopNum;
    @BindView(R.id.tv_beauty_shop_num)
    TextView mTvBeautyShopNum;
    @BindView(R.id.ll_member)
    LinearLayout mLlMember;
    @BindView(R.id.tv_member)
    TextView mTvMember;
    @BindView(R.id.ll_instrument_income)
    LinearLayout mLlInstrumentIncome;
    @BindView(R.id.tv_instrument_income)
    TextView mTvInstrumentIncome;
    @BindView(R.id.ll_instrument_use)
    LinearLayout mLlInstrumentUse;
    @BindView(R.id.tv_instrument_use)
    TextView mTvInstrumentUse;
    /**
     * Header block filled by loadHeadData and hidden by loadHeadNoData.
     */
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    // 数据加载模式-0初始化-1加载更多
    public static int LOAD_DATA_MODE = 0;
    /**
     * INIT_DATA serves as both the "fresh load" mode and page index 0, so each reset assigns it to
     * LOAD_DATA_MODE and mCurrentPage together.
     */
    public static final int INIT_DATA = 0;

    public static final int LOAD_MORE = 1;
    /**
     * One page counter shared by whichever list is active. Every fresh load resets it to 0, and
     * the father and child load-more listeners increment it.
     */
    private int mCurrentPage = 0;
    private TencentLocationManager locationManager;
    private View mEmptyView;
    private CommonListView mCommonListView;

    /**
     * Only one of these three adapters is attached to mRv at a time;
     * RecyclerViewHelper.initRecyclerViewV swaps them.
     */
    private MyTeamListFatherAdapter mFatherAdapter;
    private MyTeamListMiddleAdapter mMiddleAdapter;
    private MyTeamListChildAdapter mChildAdapter;

    /**
     * Each adapter is built over its own list, and the load callbacks clear or append to that list
     * before passing it back through setNewData.
     */
    private ArrayList<MyTeamListEntity.DataBean> mFatherList = new ArrayList<>();
    private ArrayList<MyTeamUserEntity.DataBean> mMiddleList = new ArrayList<>();
    private ArrayList<MyTeamDetailListEntity.DataBean> mChildList = new ArrayList<>();

    /**
     * Replaced by each header response in loadHeadData. The header income cell reads its company
     * id from it.
     */
    private IbcompanyEntity mEntity = new IbcompanyEntity();

    private View mHeadView;
    /**
     * Nothing in this class assigns these two fields, so getCommcompany receives them as
     * initialised.
     */
    private String mUserId = "";
    private String mUserRoleid = "";

    private StateView mStateView;
    private InputMethodManager inputMethodManager;
    /**
     * Company whose tree is shown. It comes from the intent in initData, is replaced when a member
     * cell is tapped in the company list, and is sent with every presenter request.
     */
    private String mCompanyId = "";

    // 0公司 1用户 2 美容
    public static final int REQUEST_COMPANY = 0;
    public static final int REQUEST_COMPANY_USER = 1;
    public static final int REQUEST_COMPANY_BEAUTY = 2;
    /**
     * Selects the active list (company, member or beauty shop). It is also sent as an extra when
     * this activity starts another instance of itself.
     */
    private int requestMode = 0;
    /**
     * Region filter, null until the picker reports a selection. Province and city go to
     * getCompany; mDistrict only pre-sets the picker wheel.
     */
    private String mCityName = null;
    private String mProvinceName = null;
    private String mDistrict = null;
    private CityPickerView mPicker = new CityPickerView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myteam_activity_layout);
        // Binding must follow setContentView so the @BindView fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // This overlay is what onRequestStart and onRequestEnd switch between loading and content.
        mStateView = StateView.inject(this);
        showContent();
        // The picker is initialised here, before any tap on tv_address can call showCityPicker.
        mPicker.init(this);
        mCommonListView = new CommonListView(this);
        mEmptyView = mCommonListView.getCommonListView();
        mTvTitle.setText("团队架构");
        // All three adapters exist from the start so their listeners can be set in initListener.
        // The company adapter is attached first, and initData swaps it for the other modes.
        mFatherAdapter = new MyTeamListFatherAdapter(R.layout.team_father_item, mFatherList);
        mMiddleAdapter = new MyTeamListMiddleAdapter(R.layout.team_middle_item, mMiddleList);
        mChildAdapter = new MyTeamListChildAdapter(R.layout.team_child_item, mChildList);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mFatherAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        tvAddress.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        // Each branch reads the tapped row from mFatherList by the adapter position.
        mFatherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Opens a new instance of this activity in company mode for the tapped
                    // company. Assigning requestMode also changes this screen's own field.
                    case R.id.ll_agent_num:
                        Intent intent3 = new Intent(MyTeamActivity1.this, MyTeamActivity1.class);
                        intent3.putExtra("companyId", mFatherList.get(position).getCompanyId());
                        requestMode = REQUEST_COMPANY;
                        intent3.putExtra("requestMode", requestMode);
                        startActivity(intent3);
                        LogUtil.d("MyTeamActivity1", mFatherList.get(position).getCompanyName() + "的代理");
                        break;
                    case R.id.ll_instrument_income:
                        // Profit details open only when PublicData holds a non-empty company id.
                        // The tapped row's company is passed, not the logged-in one.
                        if (!TextUtils.isEmpty(PublicData.getCompanyId())) {
                            Intent intent2 = new Intent(MyTeamActivity1.this, ProfitActivity1.class);
                            intent2.putExtra("team", true);
                            intent2.putExtra("companyId", mFatherList.get(position).getCompanyId());
                            startActivity(intent2);
                        }
                        break;
                    case R.id.ll_instrument_use:
                        // The row's share number is concatenated with "" so it can be passed as a
                        // string, together with the device number and the company id.
                        InstrumentListActivity.start(MyTeamActivity1.this, mFatherList.get(position).getBi().getDeviceNumber(), mFatherList.get(position).getBi().getShareNumber() + "", mFatherList.get(position).getCompanyId());
                        break;
                    case R.id.ll_beauty_shop_num:
                        Intent intent1 = new Intent(MyTeamActivity1.this, MyTeamActivity1.class);
                        intent1.putExtra("companyId", mFatherList.get(position).getCompanyId());
                        requestMode = REQUEST_COMPANY_BEAUTY;
                        intent1.putExtra("requestMode", requestMode);
                        startActivity(intent1);
                        LogUtil.d("MyTeamActivity1", mFatherList.get(position).getCompanyName() + "的美容店");
                        break;
                    // Switches this screen in place to the member list of the tapped company and
                    // reloads the header for it. mCompanyId is stored afterwards so later header
                    // taps and load-more requests use that company.
                    case R.id.ll_member_num:
                        LOAD_DATA_MODE = INIT_DATA;
                        mCurrentPage = INIT_DATA;
                        requestMode = REQUEST_COMPANY_USER;
                        RecyclerViewHelper.initRecyclerViewV(MyTeamActivity1.this, mRv, mMiddleAdapter);
                        mPresenter.getCompanyUser(mFatherList.get(position).getCompanyId());
                        mPresenter.getHeadCompany(mFatherList.get(position).getCompanyId(), MyTeamActivity1.this);
                        mCompanyId = mFatherList.get(position).getCompanyId();
                        break;
                }
            }
        });
        mMiddleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_instrument_income:
                        // Income is rounded to two decimals before the zero check, so 0.004
                        // formats to "0.00" and the tap is ignored, while 12.5 becomes "12.50" and
                        // opens profit details for that user.
                        if ("0.00".equals(String.format("%.2f", mMiddleList.get(position).getUserShareMoney()))) {
                            return;
                        }
                        Intent intent2 = new Intent(MyTeamActivity1.this, ProfitActivity1.class);
                        intent2.putExtra("team", false);
                        intent2.putExtra("userId", mMiddleList.get(position).getUserId());
                        startActivity(intent2);
                        break;
                    case R.id.ll_beauty_shop_num:
                        // A store count of "0" after CommonUtils.setEmptyStr means there is
                        // nothing to open, so the tap is dropped.
                        if ("0".equals(CommonUtils.setEmptyStr(mMiddleList.get(position).getUserStoreNumber()))) {
                            return;
                        }
                        // The tapped member's company, user id, role id and real name are handed
                        // to MyTeamUserActivity.
                        Intent intent = new Intent();
                        intent.putExtra("companyId", mMiddleList.get(position).getCompanyId());
                        intent.putExtra("userId", mMiddleList.get(position).getUserId());
                        intent.putExtra("userRoleid", mMiddleList.get(position).getUserRoleid());
                        intent.putExtra("realName", mMiddleList.get(position).getRealName());
                        intent.setClass(MyTeamActivity1.this, MyTeamUserActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click opens the analysis screen. The cast requires the row's DataBean
                // to implement Serializable, or a ClassCastException is thrown here.
                Intent intent = new Intent(MyTeamActivity1.this, MyTeamAnalysisActivity.class);
                intent.putExtra("entity", (Serializable) mChildList.get(position));
                startActivity(intent);
            }
        });
        // Load-more asks for the next page with the same region filter. Setting LOAD_MORE stops
        // onRequestStart from covering the list with the loading overlay.
        mFatherAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCurrentPage++;
                LOAD_DATA_MODE = LOAD_MORE;
                mPresenter.getCompany(mCompanyId, mCurrentPage, mProvinceName, mCityName);
            }
        });
        // The member adapter gets no such listener, because loadCompanyUserData disables load-more
        // after each response and the members arrive in one call.
        mChildAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCurrentPage++;
                LOAD_DATA_MODE = LOAD_MORE;
                mPresenter.getCommcompany(mCompanyId, mUserId, mUserRoleid, mCurrentPage);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra gives null when the extra is absent, and that null is then passed to
        // every presenter request.
        mCompanyId = getIntent().getStringExtra("companyId");
        // Without a "requestMode" extra the screen opens on the company list.
        requestMode = getIntent().getIntExtra("requestMode", REQUEST_COMPANY);

        LOAD_DATA_MODE = INIT_DATA;
        mCurrentPage = INIT_DATA;
        // Company mode keeps the company adapter that initView already attached; the other modes
        // attach their own adapter before requesting.
        if (requestMode == REQUEST_COMPANY) {
            mPresenter.getCompany(mCompanyId, mCurrentPage, mProvinceName, mCityName);
        } else if (requestMode == REQUEST_COMPANY_USER) {
            RecyclerViewHelper.initRecyclerViewV(this, mRv, mMiddleAdapter);
            mPresenter.getCompanyUser(mCompanyId);
        } else if (requestMode == REQUEST_COMPANY_BEAUTY) {
            RecyclerViewHelper.initRecyclerViewV(this, mRv, mChildAdapter);
            mPresenter.getCommcompany(mCompanyId, mUserId, mUserRoleid, mCurrentPage);
        }
        LogUtil.d("token", "token present=" + !TextUtils.isEmpty(PublicData.getToken()));
        // The header is requested in every mode, independently of which list loads.
        mPresenter.getHeadCompany(mCompanyId, this);
        mFatherAdapter.setEnableLoadMore(true);
        mMiddleAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // PRO_CITY shows only province and city wheels. The stored province, city and
                // district pre-select the wheels from the previous choice.
                CityConfig cityConfig = new CityConfig.Builder()
                        .title("选择地区")
                        .titleTextSize(16)
                        .titleTextColor("#535353")
                        .titleBackgroundColor("#99ffffff")
                        .confirTextColor("#fc4070")
                        .confirmTextSize(14)
                        .cancelTextColor("#fc4070")
                        .cancelTextSize(14)
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                        .showBackground(true)
                        .visibleItemsCount(5)
                        .province(mProvinceName)
                        .city(mCityName)
                        .district(mDistrict)
                        .provinceCyclic(false)
                        .cityCyclic(false)
                        .drawShadows(false)
                        .setLineColor("#f5f8fa")
                        .setLineHeigh(5)
                        .setShowGAT(true)
                        .build();

                //设置自定义的属性配置
                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // A null bean keeps the earlier province or city, so a partial result does
                        // not wipe the filter.
                        if (null != province) {
                            mProvinceName = province.getName();
                        }

                        if (null != city) {
                            mCityName = city.getName();
                        }
                        // A missing district is stored as "" rather than left at its earlier
                        // value.
                        if (null != district) {
                            mDistrict = district.getName();
                        } else {
                            mDistrict = "";
                        }

                        tvAddress.setText(mCityName);
                        // A new region starts from the first page, so its results replace the list.
                        LOAD_DATA_MODE = INIT_DATA;
                        mCurrentPage = INIT_DATA;
                        requestMode = REQUEST_COMPANY;
                        RecyclerViewHelper.initRecyclerViewV(MyTeamActivity1.this, mRv, mFatherAdapter);
                        mPresenter.getCompany(mCompanyId, mCurrentPage, mProvinceName, mCityName);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The picker is shown 150 ms later through a Runnable posted on tvAddress, so it
                // opens on the main thread after this click has been handled.
                tvAddress.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPicker.showCityPicker();
                    }
                }, 150);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Unlike the same cell in a company row, the header agent cell reloads this screen in
            // place on page 0 of the company list.
            case R.id.ll_agent_num:
                LOAD_DATA_MODE = INIT_DATA;
                mCurrentPage = INIT_DATA;
                requestMode = REQUEST_COMPANY;
                RecyclerViewHelper.initRecyclerViewV(this, mRv, mFatherAdapter);
                mPresenter.getCompany(mCompanyId, mCurrentPage, mProvinceName, mCityName);
                break;
            // Switches in place to the beauty-shop list for mCompanyId, starting from page 0.
            case R.id.ll_beauty_shop_num:
                LOAD_DATA_MODE = INIT_DATA;
                mCurrentPage = INIT_DATA;
                RecyclerViewHelper.initRecyclerViewV(this, mRv, mChildAdapter);
                requestMode = REQUEST_COMPANY_BEAUTY;
                mPresenter.getCommcompany(mCompanyId, mUserId, mUserRoleid, mCurrentPage);
                break;
            case R.id.ll_member:
                LOAD_DATA_MODE = INIT_DATA;
                mCurrentPage = INIT_DATA;
                requestMode = REQUEST_COMPANY_USER;
                RecyclerViewHelper.initRecyclerViewV(this, mRv, mMiddleAdapter);
                mPresenter.getCompanyUser(mCompanyId);
                break;
            // Header cell listeners are attached only in loadHeadData, so this case can run only
            // after mEntity holds a header response.
            case R.id.ll_instrument_income:
                if (!TextUtils.isEmpty(PublicData.getCompanyId())) {
                    Intent intent2 = new Intent(MyTeamActivity1.this, ProfitActivity1.class);
                    intent2.putExtra("team", true);
                    intent2.putExtra("companyId", mEntity.getData().getSyscompany().getCompanyId());
                    startActivity(intent2);
                }
                break;
            case R.id.ll_instrument_use:
                // The header's own texts are passed on: the device count and the income already
                // formatted to two decimals.
                InstrumentListActivity.start(this, mTvInstrumentUse.getText().toString(), mTvInstrumentIncome.getText().toString(), mCompanyId);
                break;
        }

    }


    @Override
    public void loadHeadData(IbcompanyEntity entity) {
        // The header is shown again here because loadHeadNoData may have hidden it for an earlier
        // company.
        ll_head.setVisibility(View.VISIBLE);
        mEntity = entity;
        String companyName = CommonUtils.setEmptyStr(entity.getData().getSyscompany().getCompanyName());
        String principal = CommonUtils.setEmptyStr(entity.getData().getSyscompany().getPrincipal());
        String phone = CommonUtils.setEmptyStr(entity.getData().getSyscompany().getPhone());
        String agentNumber = CommonUtils.setEmptyStr(entity.getData().getCompanyNumber());
        String beautyNumber = CommonUtils.setEmptyStr(entity.getData().getCommNumber());
        String teamNumber = CommonUtils.setEmptyStr(entity.getData().getTeamNumber());
        // Income is formatted to two decimals, for example 1234.5 becomes "1234.50", which is why
        // the zero test below also checks "0.00".
        String shareNumber = CommonUtils.setEmptyStr(String.format("%.2f", entity.getData().getShareNumber()));
        String deviceNumber = CommonUtils.setEmptyStr(entity.getData().getDeviceNumber());
        mTvCompanyName.setText(companyName);
        mTvManagerInfo.setText("负责人：" + principal + "  " + phone);
        mTvAgentNum.setText(agentNumber);
        mTvBeautyShopNum.setText(beautyNumber);
        mTvMember.setText(teamNumber);
        mTvInstrumentIncome.setText(shareNumber);
        mTvInstrumentUse.setText(deviceNumber);


        // A zero or empty count clears only the underline bit (flags & ~UNDERLINE) and a non-zero
        // count sets it (flags | UNDERLINE), leaving other paint flags intact. The click listener
        // is attached in both branches, so zero cells stay tappable and only the underline
        // differs.
        if ("0".equals(agentNumber) || "".equals(agentNumber)) {
            mTvAgentNum.getPaint().setFlags(mTvAgentNum.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            mLlAgentNum.setOnClickListener(this);
        } else {
            mTvAgentNum.getPaint().setFlags(mTvAgentNum.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mLlAgentNum.setOnClickListener(this);
        }
        if ("0".equals(beautyNumber) || "".equals(beautyNumber)) {
            mTvBeautyShopNum.getPaint().setFlags(mTvBeautyShopNum.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            mLlBeautyShopNum.setOnClickListener(this);
        } else {
            mTvBeautyShopNum.getPaint().setFlags(mTvBeautyShopNum.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mLlBeautyShopNum.setOnClickListener(this);
        }
        if ("0".equals(teamNumber) || "".equals(teamNumber)) {
            mTvMember.getPaint().setFlags(mTvMember.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            mLlMember.setOnClickListener(this);
        } else {
            mTvMember.getPaint().setFlags(mTvMember.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mLlMember.setOnClickListener(this);
        }
        // Besides "0" and "", this test also checks "0.00" because shareNumber went through the
        // two-decimal format.
        if ("0".equals(shareNumber) || "0.00".equals(shareNumber) || "".equals(shareNumber)) {
            mTvInstrumentIncome.getPaint().setFlags(mTvInstrumentIncome.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            mLlInstrumentIncome.setOnClickListener(this);
        } else {
            mTvInstrumentIncome.getPaint().setFlags(mTvInstrumentIncome.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mLlInstrumentIncome.setOnClickListener(this);
        }
        if ("0".equals(deviceNumber) || "".equals(deviceNumber)) {
            mTvInstrumentUse.getPaint().setFlags(mTvInstrumentUse.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            mLlInstrumentUse.setOnClickListener(this);
        } else {
            mTvInstrumentUse.getPaint().setFlags(mTvInstrumentUse.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mLlInstrumentUse.setOnClickListener(this);
        }

    }

    @Override
    public void loadHeadNoData() {
        // Hides only the header. The list below keeps whatever it was showing.
        ll_head.setVisibility(View.GONE);
    }

    @Override
    public void loadCompanyUserData(MyTeamUserEntity entity) {
        showContent();
        // Page 0 means a fresh load, so earlier members are dropped before the response is
        // appended.
        if (mCurrentPage == INIT_DATA) {
            mMiddleList.clear();
        }
        // The member adapter is re-attached here, so the member list is displayed even if another
        // adapter was showing when the response arrived.
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mMiddleAdapter);
        mMiddleList.addAll(entity.getData());
        mMiddleAdapter.setNewData(mMiddleList);
        mMiddleAdapter.loadMoreComplete();
        // Load-more is turned off after every member response, so the member list is a single
        // page.
        mMiddleAdapter.setEnableLoadMore(false);
    }

    @Override
    public void loadCompanyUserNoData() {
        // The empty state appears only for a fresh load. On a later page the rows already shown
        // stay visible.
        if (mCurrentPage == INIT_DATA) {
            showEmpty();
        }
        mMiddleAdapter.loadMoreComplete();
        mMiddleAdapter.setEnableLoadMore(false);
        mMiddleAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadData(Object data) {
        // Page 0 clears the company list and brings the content back. Data of any other type is
        // ignored, which after a page-0 clear leaves the list empty.
        if (mCurrentPage == INIT_DATA) {
            mFatherList.clear();
            showContent();
        }
        if (data instanceof MyTeamListEntity) {
            mFatherList.addAll(((MyTeamListEntity) data).getData());
            mFatherAdapter.setNewData(mFatherList);
            mFatherAdapter.loadMoreComplete();
            mFatherAdapter.setEnableLoadMore(true);
        }

    }

    /**
     * Ends load-more for the company list and resets the page counter to 0 afterwards. For
     * example, an empty page 3 keeps the rows shown, stops the footer and sets mCurrentPage back
     * to 0.
     */
    @Override
    public void loadNoData() {
        mFatherAdapter.loadMoreComplete();
        mFatherAdapter.setEnableLoadMore(false);
        mFatherAdapter.loadMoreEnd();
        if (mCurrentPage == INIT_DATA) {
            showEmpty();
        }
        mCurrentPage = INIT_DATA;
    }

    @Override
    public void loadBeautyData(MyTeamDetailListEntity entity) {
        // The content is shown on every response, not only on page 0, undoing any earlier
        // showEmpty.
        showContent();
        if (mCurrentPage == INIT_DATA) {
            mChildList.clear();
        }
        mChildList.addAll(entity.getData());
        mChildAdapter.setNewData(mChildList);
        mChildAdapter.loadMoreComplete();
        mChildAdapter.setEnableLoadMore(true);
    }

    @Override
    public void loadBeautyNoData() {
        // Unlike loadNoData, this leaves mCurrentPage at the page that came back empty.
        mChildAdapter.loadMoreComplete();
        mChildAdapter.setEnableLoadMore(false);
        mChildAdapter.loadMoreEnd();
        if (mCurrentPage == INIT_DATA) {
            showEmpty();
        }
    }

    /**
     * The full-screen loading overlay is used only for fresh loads; load-more relies on the
     * adapter footer instead.
     */
    @Override
    public void onRequestStart(String msg) {
        if (LOAD_DATA_MODE == INIT_DATA) {
            mStateView.showLoading();
        }
    }

    /**
     * The overlay returns to content after every request, whether or not data arrived.
     */
    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    /**
     * Swaps the list area for the empty layout; showContent below does the reverse.
     */
    private void showEmpty() {
        ll_content.setVisibility(View.GONE);
        mFrameLayout.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        ll_content.setVisibility(View.VISIBLE);
        mFrameLayout.setVisibility(View.GONE);
    }


    /**
     * Underlines the text only when it is neither "0" nor empty. Plain assignment replaces all
     * other paint flags with the underline flag, unlike the bitwise updates in loadHeadData.
     */
    private void changeView(TextView view, int id) {
        String str = view.getText().toString();
        if (!"0".equals(str) && !"".equals(str)) {
            view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

}
