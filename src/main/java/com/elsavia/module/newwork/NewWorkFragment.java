/*
 * Builds the work dashboard: a header card with the current shop's picture, name, contact and
 * address, above four icon grids whose taps open a screen or show a toast. Shop data runs in a
 * loop. A getFindShopByPk request answers in loadData, which saves the entity as JSON in a
 * per-user cache and fills the header, and showCommInfo and the attendance tile read that cache
 * back. Refetches come from the "getCommDetail" and "updataImg" events, the refresh label, and an
 * OK result for request code 100. onCreateView must run initData before initView, since the grid
 * adapters wrap the lists initData fills.
 */
package com.elsavia.module.newwork;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.bean.responsebean.FindShopByPkEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerFileActivity;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.managementcard.ManagementCardActivity;
import com.elsavia.module.messages.MessagesActivity2;
import com.elsavia.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.elsavia.module.newwork.birthday.BirthdayActivity;
import com.elsavia.module.newwork.comm.BusinessInformationSettingActivity;
import com.elsavia.module.newwork.repair.RepairActivity;
import com.elsavia.module.newwork.shoppreview.ShopPreviewActivity;
import com.elsavia.module.newwork.worktoday.WorkTodayActivity;
import com.elsavia.module.personnelmanagement.AttendanceActivity;
import com.elsavia.module.tutor.projectmanage.ProjectManageListActivity2;
import com.elsavia.module.view.activity.work.AppointmentListActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rx.functions.Action1;

/**
 * 类描述：新工作台
 */
public class NewWorkFragment extends BaseFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * TYPE_FILE is sent as the "type" extra when the shop grid opens CustomerFileActivity.
     * TYPE_BIRTGDAY is reused as the guest grid's case label because it equals the index of 会员生日
     * in that grid.
     */
    public static final int TYPE_FILE = 0;//会员档案
    public static final int TYPE_FILOWW = 1;//客户回访
    public static final int TYPE_BIRTGDAY = 2;//会员生日

    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.gv_human_manager)
    GridView gvHumanManger;
    @BindView(R.id.gv_activ)
    GridView gvActiv;
    @BindView(R.id.gv_guest_manager)
    GridView gvGuestManager;
    @BindView(R.id.gv_shop_manager)
    GridView gvShopManager;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.tv_comm_name)
    TextView tv_comm_name;//品牌名字
    @BindView(R.id.tv_p_name)
    TextView tv_p_name;//联系人名字
    @BindView(R.id.tv_p_tel)
    TextView tv_p_tel;//联系人电话
    @BindView(R.id.tv_top_change)
    TextView tvTopChange;
    @BindView(R.id.tv_addr)
    TextView tv_addr;//地址

    @BindView(R.id.tv_refresh)
    TextView tvRefresh;//刷新
    @BindView(R.id.tv_preview)
    TextView tvPreview;//预览
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.title_back)
    LinearLayout title_back;//返回键
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;


    /**
     * Bound onto the message icon in initView and updated only by refurbishBadge.
     */
    private Badge mBadge;
    /**
     * Injected into the host activity in initView, then switched between loading and content by
     * onRequestStart and onRequestEnd.
     */
    private StateView mStateView;

    /**
     * Inflated once and kept across onCreateView calls, so returning to the fragment reuses the
     * same view tree instead of inflating a new one.
     */
    private View mRootView;

    private SimpleAdapter humanManagerAdapter;
    private SimpleAdapter activManagerAdapter;
    private SimpleAdapter guestManagerAdapter;
    private SimpleAdapter shopManagerAdapter;

    /**
     * These are the backing rows for the four grids, one map per tile with an "img" icon id and a
     * "text" label. Row order is the position each grid's click switch tests, so moving a row
     * means renumbering its case.
     */
    private ArrayList<Map<String, Object>> humanManagerList = new ArrayList<Map<String, Object>>();
    private ArrayList<Map<String, Object>> activManagerList = new ArrayList<Map<String, Object>>();
    private ArrayList<Map<String, Object>> guestManagerList = new ArrayList<Map<String, Object>>();
    private ArrayList<Map<String, Object>> shopManagerList = new ArrayList<Map<String, Object>>();

    /**
     * Set by onRefresh and read by showCommInfo, which then schedules the delayed end of the
     * refresh spinner and clears the flag again.
     */
    private boolean isRefreshMode = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_new_work, null);
        }
        // A View can have only one parent, so the kept root is detached from the container it
        // joined last time before it is returned; adding it while still attached would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }

        // Order matters here. initView and showCommInfo use the bound views, and initView wraps
        // the lists filled by initData in adapters, so each step needs the one before it.
        bindView(mRootView);
        initData();
        initView();
        showCommInfo();
        // The tv_top_change label, which opens BusinessInformationSettingActivity, is shown only
        // when CommonUtils.hasJurisdiction() holds; loadData repeats the same check after each
        // fetch.
        if (!CommonUtils.hasJurisdiction()) {
            tvTopChange.setVisibility(View.GONE);
        } else {
            tvTopChange.setVisibility(View.VISIBLE);
        }
        return mRootView;
    }

    @Override
    public void initData() {
        super.initData();
        // The lists are fields and initData runs on every onCreateView, so clearing them first
        // keeps a second call from doubling every tile.
        humanManagerList.clear();
        activManagerList.clear();
        guestManagerList.clear();
        shopManagerList.clear();

        // 数据
        String[] humanManager = {"考勤打卡", "签到","请假", "出差", "外出", "加班", "审批", "今日工作"};
        // Each label array is paired by index with its icon array, and the loops run over the
        // label length, so both arrays must have equal length and order. Here there are 8 labels
        // and 8 icons; a shorter icon array would throw ArrayIndexOutOfBoundsException.
        int[] humanManagerIcon = {R.mipmap.work_attendance_card, R.mipmap.work_sign_in, R.mipmap.work_leave,
                R.mipmap.work_away,
                R.mipmap.work_go_out,
                R.mipmap.work_overtime,
                R.mipmap.work_approval, R.mipmap.work_today};

        String[] activManager = {"拓展营销", "活动优惠"};
        int[] activManagerIcon = {R.mipmap.work_marketing, R.mipmap.work_preferential };

        String[] guestManager = {"会员管理", "外部联系人", "会员生日"};
        int[] guestManagerIcon = {R.mipmap.work_member_manage, R.mipmap.work_external, R.mipmap.work_birthday};

        String[] shopManager = {"预约管理", "会员档案", "员工管理", "卡项管理", "产品管理", "报修管理"};
        int[] shopManagerIcon = {R.mipmap.work_oppoinment_manage, R.mipmap.work_members_document,
                R.mipmap.work_employees_manage, R.mipmap.work_card_manage,
                R.mipmap.work_project_manage, R.mipmap.work_repair_manage};

        // 把数据放进列表里面
        for (int i = 0; i < humanManager.length; i++) {
            // The "img" and "text" keys must match the from array in initView, which maps them to
            // R.id.img and R.id.text in item_new_work.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("img", humanManagerIcon[i]);
            map.put("text", humanManager[i]);
            humanManagerList.add(map);
        }

        for (int i = 0; i < activManager.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("img", activManagerIcon[i]);
            map.put("text", activManager[i]);
            activManagerList.add(map);
        }

        for (int i = 0; i < guestManager.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("img", guestManagerIcon[i]);
            map.put("text", guestManager[i]);
            guestManagerList.add(map);
        }

        for (int i = 0; i < shopManager.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("img", shopManagerIcon[i]);
            map.put("text", shopManager[i]);
            shopManagerList.add(map);
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setVerticalScrollBarEnabled(false);

    }

    private void showCommInfo() {
        // The cache key appends the user id, so each signed-in user reads only the shop JSON that
        // loadData saved for them.
        String janStr = RxSPTool.readJSONCache(MyApplication.getInstance(), "NRBappCommInformation" + PublicData.getUserId());
        if (!CommonUtils.isEmpty(janStr)) {
            Gson gson = new Gson();
            // A parse failure is swallowed and leaves the header as it was. An empty cache skips
            // parsing entirely, and the header waits for loadData.
            try {
                FindShopByPkEntity entity = gson.fromJson(janStr, FindShopByPkEntity.class);
                SetCommInfoDetail(entity);
            } catch (Exception e) {

            }
        }
        // The "getCommDetail" event only asks the presenter to refetch the shop; the header is
        // redrawn when the response reaches loadData.
        mPresenter.mRxManager.on("getCommDetail", new Action1<Object>() {

            @Override
            public void call(Object result) {
                LogUtil.i("getFindShopByPk", result.toString());
                mPresenter.getFindShopByPk();
            }
        });
        // An "updataImg" event fetches the shop again, whose result arrives in loadData.
        mPresenter.mRxManager.on("updataImg", new Action1<Object>() {

            @Override
            public void call(Object result) {
                LogUtil.i("updataImg", result.toString());
                mPresenter.getFindShopByPk();

            }
        });
        // The spinner is stopped on a fixed 3000 ms timer, not when loadData arrives. So "刷新成功"
        // shows and the flag resets three seconds after onRefresh whether or not the request has
        // finished.
        if (isRefreshMode) {
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.success("刷新成功");
                    isRefreshMode = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }, 3000);

        }
    }

    private void SetCommInfoDetail(FindShopByPkEntity entity) {
        // Nothing is drawn unless both the entity and its data are present, so an empty response
        // leaves the previous header values in place.
        if (entity != null && entity.getData() != null) {
            FindShopByPkEntity.DataEntity dataBean = entity.getData();
            iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loads the shop picture with the default image as both placeholder and error image;
            // the last argument, 50, is passed on to GlideUtil as the corner value.
            GlideUtil.loadImageViewLodingCorners(getContext(), dataBean.getOrgPicUrl(), iv_img, R.drawable.default_image,
                    R.drawable.default_image, 50);
            tv_comm_name.setText(dataBean.getShopName());
            // The shop name is also written to the static MyApplication.commname each time the
            // header is filled.
            MyApplication.commname = dataBean.getShopName();
            tv_p_name.setText(CommonUtils.setEmptyStr(dataBean.getPersonInChrg()));
            tv_p_tel.setText(CommonUtils.setEmptyStr(dataBean.getMobile()));
            // The address is four parts joined with no separator, in the order province, city,
            // area, detail, each passed through CommonUtils.setEmptyStr first.
            tv_addr.setText(CommonUtils.setEmptyStr(dataBean.getProvinceName())
                    + CommonUtils.setEmptyStr(dataBean.getCityName())
                    + CommonUtils.setEmptyStr(dataBean.getAreaName())
                    + CommonUtils.setEmptyStr(dataBean.getAddrDetail()));
        }
    }


    @Override
    public void initView() {
        super.initView();
        mBadge = new QBadgeView(getContext()).bindTarget(mIvMessage);
        // The pull gesture is disabled, so a refresh only starts when the tv_refresh label calls
        // onRefresh.
        mSwipeRefreshLayout.setEnabled(false);
        mStateView = StateView.inject(getActivity());

        ll_right_img.setVisibility(View.VISIBLE);
        tv_right_img.setBackgroundResource(R.mipmap.knowledge_base_use_help);
        tv_title.setText("工作");
        title_back.setVisibility(View.GONE);
        // 数据适配器
        String[] from = {"img", "text"};
        // Binds each row's "img" value to R.id.img and its "text" value to R.id.text in
        // item_new_work; all four grids share this mapping.
        int[] to = {R.id.img, R.id.text};

        // 人事管理页面
        humanManagerAdapter = new SimpleAdapter(getContext(), humanManagerList, R.layout.item_new_work, from, to);
        gvHumanManger.setAdapter(humanManagerAdapter);
        // A transparent selector removes the grid's default pressed highlight.
        gvHumanManger.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // 添加点击
        gvHumanManger.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Positions follow the order of humanManager in initData. Position 0 is 考勤打卡 and 7
                // is 今日工作, while 1 to 6 only show the "敬请期待" toast.
                switch (position) {
                    case 0://考勤打卡 at the shop's own place, within the rule screen's first range (100米)
                        // Attendance reads the shop from the same per-user cache that loadData
                        // writes, and passes the commercial code, shop name and coordinates. With
                        // an empty cache the tap does nothing.
                        String shopJson = RxSPTool.readJSONCache(MyApplication.getInstance(), "NRBappCommInformation" + PublicData.getUserId());
                        if (!CommonUtils.isEmpty(shopJson)) {
                            FindShopByPkEntity.DataEntity shop = new Gson().fromJson(shopJson, FindShopByPkEntity.class).getData();
                            AttendanceActivity.start(getActivity(), PublicData.getCommercialCode(), shop.getShopName(), shop.getLat(), shop.getLng(), 100);
                        }
                        break;
                    case 1:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                        break;
                    case 6:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                        break;
                    case 7://今日工作
                        startActivity(new Intent(getActivity(), WorkTodayActivity.class));
                        break;
                    default:
                        break;
                }
            }

        });
        // 营销管理页面
        activManagerAdapter = new SimpleAdapter(getContext(), activManagerList, R.layout.item_new_work, from, to);
        gvActiv.setAdapter(activManagerAdapter);
        gvActiv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // 添加点击
        gvActiv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Position 0 is 拓展营销 and opens TokerActivity; position 1 is 活动优惠 and only shows a
                // toast.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), TokerActivity.class));
                        break;
                    case 1:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }

        });
        // 会员管理页面
        guestManagerAdapter = new SimpleAdapter(getContext(), guestManagerList, R.layout.item_new_work, from, to);
        gvGuestManager.setAdapter(guestManagerAdapter);
        gvGuestManager.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // 添加点击
        gvGuestManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Only 会员生日 at index 2 opens a screen; 会员管理 and 外部联系人 only show a toast.
                switch (position) {
                    case 0:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();

                        break;
                    case 1:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                        break;
                    case TYPE_BIRTGDAY://会员生日
                        startActivity(new Intent(getActivity(), BirthdayActivity.class));
                        break;
                    default:
                        break;
                }
            }

        });

        // 设置管理页面
        shopManagerAdapter = new SimpleAdapter(getContext(), shopManagerList, R.layout.item_new_work, from, to);
        gvShopManager.setAdapter(shopManagerAdapter);
        gvShopManager.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // 添加点击
        gvShopManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Each of the six shopManager tiles opens a screen, in the same order as its label
                // in initData.
                switch (position) {
                    case 0://预约管理
                        Intent intent0 = new Intent(getActivity(), AppointmentListActivity.class);
                        startActivity(intent0);
                        break;
                    case 1://会员档案
                        Intent intent = new Intent(getActivity(), CustomerFileActivity.class);
                        intent.putExtra("type", TYPE_FILE);
                        startActivity(intent);
                        break;
                    case 2://员工管理
                        startActivity(new Intent(getActivity(), EmployeeManagementActivity.class));
                        break;
                    case 3://卡项管理
                        startActivity(new Intent(getActivity(), ManagementCardActivity.class));
                        break;
                    case 4://产品管理
                        startActivity(new Intent(getActivity(), ProjectManageListActivity2.class));
                        break;
                    case 5://报修管理
                        startActivity(new Intent(getActivity(), RepairActivity.class));
                        break;
                    default:
                        break;
                }
            }

        });

    }

    @OnClick({R.id.iv_message, R.id.iv_scan, R.id.tv_top_change,R.id.tv_refresh,R.id.tv_preview})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                Intent goMessageActivity = new Intent(getContext(), MessagesActivity2.class);
                // Started through the activity rather than the fragment, so the result for request
                // code 333 goes to the host activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(goMessageActivity, 333);
                break;
            case R.id.iv_scan:
                Intent goCaptureActivity = new Intent(getContext(), CaptureActivity.class);
                startActivity(goCaptureActivity);
                break;
            case R.id.tv_top_change:
                Intent intent = new Intent(getActivity(), BusinessInformationSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_refresh:
                onRefresh();
                break;
            case R.id.tv_preview:

                // The commercial code is passed to the preview screen under the "id" extra.
                startActivity(new Intent(getActivity(), ShopPreviewActivity.class).putExtra("id", PublicData.getCommercialCode()));
                break;
        }
    }


    @Override
    public void loadData(Object info) {
        // The cast assumes the presenter delivers a FindShopByPkEntity; any other type throws
        // ClassCastException.
        FindShopByPkEntity entity = (FindShopByPkEntity) info;
        Gson gson = new Gson();
        // The response is cached before the header is filled. Later showCommInfo calls and the
        // attendance tile then see this data, even when the fragment's view is created again.
        RxSPTool.putJSONCache(MyApplication.getInstance(), "NRBappCommInformation" + PublicData.getUserId(), gson.toJson(entity));
        SetCommInfoDetail(entity);
        if (!CommonUtils.hasJurisdiction()) {
            tvTopChange.setVisibility(View.GONE);
        } else {
            tvTopChange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMoreData(Object info) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String tag) {
        // The loading view covers the screen while a request runs; onRequestEnd switches back to
        // content.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 100 triggers a refetch; other codes, including 333,
        // fall through.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    mPresenter.getFindShopByPk();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // The flag must be set before showCommInfo runs so that it schedules the delayed spinner
        // stop. showCommInfo then redraws from the cache, which still holds the previous response
        // until loadData overwrites it.
        isRefreshMode = true;
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getFindShopByPk();
        showCommInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by hide and show keep their views, so the status bar styling is
        // reapplied here each time this page becomes visible again.
        if (!hidden) {
            CommonUtils.setStatusBarTextColor(getActivity(), true);
            CommonUtils.setStatusBarWithDrawable(getActivity(), R.drawable.shape_comm_head_bg_white);

        }
    }

    public void refurbishBadge() {
        // The badge shows the sum of two message counters; for example, 3 and 2 give "5". A total
        // of 0 or less passes null instead of a number.
        int count = PublicData.messageCount + PublicData.MsgCount;
        if (count > 0) {
            Log.i("refurbishBadge", "refurbishBadge-2");
            mBadge.setBadgeText(count + "");
            mBadge.setBadgeTextSize(24, false);
        } else {
            mBadge.setBadgeText(null);
        }
    }
}
