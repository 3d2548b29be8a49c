/*
 * Drives the "mine" page for an organization account: it shows the profile header, wallet, income,
 * card and coupon figures, order-status badges and a message badge, plus a grid of entries that
 * open other screens. Data is requested through the AssetsPresenter, and every result comes back
 * through loadData, which branches on the runtime type of the result. The user-info branch copies
 * the response into the PublicData globals and only then asks for the property figures, so those
 * figures always follow a user-info response. Reloads are started from onResume, onHiddenChanged,
 * the swipe gesture and a "person_reflesh" event. The flags fistLoad, firstRe and firstVisit limit
 * some work to the first occurrence per fragment instance.
 */
package com.elsavia.module.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.longteng.utils.myzxing.zxing.utils.MyBitmapTool;
import com.elsavia.module.assets.AssetsContract;
import com.elsavia.module.assets.AssetsModel;
import com.elsavia.module.assets.AssetsPresenter;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.bean.responsebean.FindShopByPkEntity;
import com.elsavia.module.bean.responsebean.GetFollowEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.module.bean.responsebean.UserPropertyEntity;
import com.elsavia.module.customer.CustomerFileActivity;
import com.elsavia.module.instrument.MyInstrumentListActivity;
import com.elsavia.module.managementcard.ManagementCardActivity;
import com.elsavia.module.messages.MessagesActivity2;
import com.elsavia.module.myteam.MyTeamActivity1;
import com.elsavia.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.elsavia.module.newwork.repair.RepairActivity;
import com.elsavia.module.newwork.shoppreview.ShopPreviewActivity;
import com.elsavia.module.oncecard.my.MyOnceCardActivity;
import com.elsavia.module.oncecard.transfer.TransferActivity;
import com.elsavia.module.order.OrderListActivity;
import com.elsavia.module.setting.InviteFriendActivity;
import com.elsavia.module.setting.SettingActivity;
import com.elsavia.module.tutor.projectmanage.ProjectManageListActivity2;
import com.elsavia.module.use.UseHistoryListActivity;
import com.elsavia.module.view.activity.BankCardActivity;
import com.elsavia.module.view.activity.home.CouponPageActivity;
import com.elsavia.module.view.activity.home.MyFollowActivity;
import com.elsavia.module.view.activity.mine.AddressListActivity;
import com.elsavia.module.view.activity.mine.ApplyCashActivity;
import com.elsavia.module.view.activity.mine.ProfitActivity1;
import com.elsavia.module.view.activity.work.AppointmentListActivity;
import com.elsavia.module.wallet.WalletActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.VpSwipeRefreshLayout;
import com.elsavia.shared.widget.dialog.CustomDialog;
import com.elsavia.shared.widget.dialog.ShowWXCodeDialog;
import com.elsavia.shared.widget.imageviewall.CircleImageView;
import com.google.gson.Gson;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.vondear.rxtool.RxSPTool;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rx.functions.Action1;

/**
 * The type arguments fix mPresenter as an AssetsPresenter, and the AssetsContract.View callbacks
 * (loadData, loadNoData, onRequestStart/End and the error hooks) are the only way presenter
 * results reach this screen.
 */
public class Mine_OrganUserFragment extends BaseFrameFragment<AssetsPresenter, AssetsModel> implements AssetsContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * actionType is private, starts at 0 and is never reassigned in this class, so every branch
     * guarded by TYPE_FILE runs.
     */
    public static final int TYPE_FILE = 0;
    /**
     * Request code used when the head, name or QR icon opens PersonSetActivity for a result.
     */
    private static final int BACK_OF_SET_USER_IBFO = 9;
    Unbinder unbinder;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_partner)
    TextView mTvPartner;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.person_head)
    CircleImageView mPersonHead;
    @BindView(R.id.cl_wallet)
    RelativeLayout mClWallet;
    @BindView(R.id.cl_income)
    RelativeLayout mClIncome;
    @BindView(R.id.cl_bill)
    ConstraintLayout mClBill;
    @BindView(R.id.cl_waiting_payment)
    ConstraintLayout mClWaitingPayment;
    @BindView(R.id.cl_take_delivery)
    ConstraintLayout mClTakeDelivery;
    @BindView(R.id.cl_waiting_comment)
    ConstraintLayout mClWaitingComment;
    @BindView(R.id.cl_all_order)
    ConstraintLayout mClAllOrder;
    @BindView(R.id.cl_bind_wechat)
    ConstraintLayout mClBindWechat;
    @BindView(R.id.cl_card)
    RelativeLayout mClCard;
    @BindView(R.id.cl_coupon)
    RelativeLayout mClCoupon;
    @BindView(R.id.cl_follow)
    ConstraintLayout mClFollow;
    @BindView(R.id.cl_instrument)
    ConstraintLayout mClInstrument;
    @BindView(R.id.cl_bank_card)
    ConstraintLayout mClBankCard;
    @BindView(R.id.cl_invite_share)
    ConstraintLayout mClInviteShare;
    @BindView(R.id.cl_address_manage)
    ConstraintLayout mClAddressManage;
    @BindView(R.id.cl_visiting_card)
    ConstraintLayout mClVisitingCard;
    @BindView(R.id.tv_wallet_money)
    TextView mTvWalletMoney;
    @BindView(R.id.tv_income_money)
    TextView mTvIncomeMoney;
    @BindView(R.id.tv_card_num)
    TextView mTvCardNum;
    @BindView(R.id.tv_coupon_num)
    TextView mTvCouponNum;
    @BindView(R.id.cl_lession)
    ConstraintLayout mClLession;
    @BindView(R.id.cl_teach)
    ConstraintLayout mClTeach;
    @BindView(R.id.iv_waiting_payment)
    ImageView mIvWaitingPayment;
    @BindView(R.id.iv_take_delivery)
    ImageView mIvTakeDelivery;
    @BindView(R.id.iv_waiting_comment)
    ImageView mIvWaitingComment;
    /**
     * Each result or error callback stops this layout's spinner, so a pull-to-refresh never stays
     * stuck on whichever request finishes first.
     */
    @BindView(R.id.sr_mine)
    VpSwipeRefreshLayout sr_mine;
    @BindView(R.id.tv_all_order)
    TextView mTvAllOrder;
    @BindView(R.id.cl_project_transfer)
    ConstraintLayout mClProjectTransfer;
    @BindView(R.id.cl_use_record)
    ConstraintLayout mClUseRecord;
    @BindView(R.id.tv_bill_num)
    TextView mTvBillNum;
    @BindView(R.id.tv_lession_num)
    TextView mTvLessionNum;
    @BindView(R.id.tv_teach_num)
    TextView mTvTeachNum;
    @BindView(R.id.tv_advertise_for_num)
    TextView mTvAdvertiseForNum;
    @BindView(R.id.cl_my_team)
    ConstraintLayout mClMyTeam;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    /**
     * Makes the delayed follow check in onResume run only on the first resume.
     */
    private boolean fistLoad = true;
    private Context context;
    private View view;
    /**
     * Badge on the message icon; refurbishBadge writes it, and it stays null until initView runs.
     */
    private Badge mBadge;

    /**
     * Keeps the push-account binding and tag setup to the first user-info response of this
     * instance.
     */
    private boolean firstRe = true;
    /**
     * Stays true until the fragment is first reported visible; while it is true, onRequestStart
     * shows no loading state.
     */
    private boolean firstVisit = true;
    private Badge mWaitingPaymentBadge;
    private Badge mTakeDeliveryBadge;
    private Badge mWaitingCommentBadge;

    private static final String TAG = Mine_OrganUserFragment.class.getName();

    private int actionType = 0;
    private StateView stateView;
    /**
     * Latest user info; it is null until the first UserInfo_SEntity arrives, so the profile and
     * visiting-card screens get a null extra if opened before that.
     */
    private UserInfo_SEntity.DataBean bean;
    @BindView(R.id.tv_organ_user_1_num)
    TextView tv_organ_user_1_num;
    @BindView(R.id.tv_organ_user_2_num)
    TextView tv_organ_user_2_num;
    @BindView(R.id.tv_organ_user_3_num)
    TextView tv_organ_user_3_num;
    @BindView(R.id.tv_organ_user_4_num)
    TextView tv_organ_user_4_num;

    /**
     * The layout is inflated with no parent, and the view is bound before initView because
     * initView reads the bound widgets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = View.inflate(context, R.layout.fragment_mine_organ_user, null);
        bindView(view);
        initData();
        initView();
        return view;
    }

    // 初始化商户数据
    @Override
    public void initData() {
        // Three requests go out at once, and their results can come back in any order, each
        // handled by its own branch of loadData.
        super.initData();

        if (actionType == TYPE_FILE) {
            mPresenter.queryInfoByToken();
            mPresenter.selectOrder();
            mPresenter.getFindShopByPk();
        }

        // Any "person_reflesh" event posted through the presenter's RxManager reloads only the
        // user info, not orders or shop data.
        mPresenter.mRxManager.on("person_reflesh", new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtil.i("person_reflesh", "person_reflesh on");
                mPresenter.queryInfoByToken();
            }
        });
    }

    @Override
    public void initView() {
        // Each badge is bound to its target view once here; later code only changes badge text and
        // size.
        mBadge = new QBadgeView(getContext()).bindTarget(mIvMessage);
        stateView = StateView.inject(getActivity());
        mWaitingPaymentBadge = new QBadgeView(getContext()).bindTarget(mClWaitingPayment);
        mTakeDeliveryBadge = new QBadgeView(getContext()).bindTarget(mClTakeDelivery);
        mWaitingCommentBadge = new QBadgeView(getContext()).bindTarget(mClWaitingComment);

        // The three order badges get the same offset so they line up across the order row.
        mWaitingPaymentBadge.setGravityOffset(50, -5, false);
        mTakeDeliveryBadge.setGravityOffset(50, -5, false);
        mWaitingCommentBadge.setGravityOffset(50, -5, false);

        sr_mine.setProgressBackgroundColorSchemeResource(android.R.color.white);
        sr_mine.setColorSchemeResources(R.color.red, R.color.blue, R.color.yellow);

        // A swipe reloads user info and orders but not shop info; the spinner is stopped later by
        // loadData or the error callbacks.
        sr_mine.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (actionType == TYPE_FILE) {
                    mPresenter.queryInfoByToken();
                    mPresenter.selectOrder();
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        LogUtil.d("MineFragment", "initListener");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs when a fragment transaction shows or hides this fragment; only showing it restyles the
     * status bar for this page's header and reloads all three data sets.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            CommonUtils.setStatusBarTextColor(getActivity(), false);
            CommonUtils.setStatusBarWithDrawable(getActivity(), R.drawable.shape_mine_head_bg);
            LogUtil.d(TAG, "手机品牌名：" + Build.BRAND);
        }
        if (!hidden) {
            mPresenter.queryInfoByToken();
            mPresenter.selectOrder();
            mPresenter.getFindShopByPk();

        }
    }

    /**
     * One callback serves every presenter request, so the branches below are chosen by instanceof;
     * a type not listed falls through with only the spinner stopped.
     */
    @Override
    public void loadData(Object data) {
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }
        stopRefresh();
        if (data instanceof FindShopByPkEntity) {
            FindShopByPkEntity entity = (FindShopByPkEntity) data;
            //将数据转为JSON后缓存到本地
            Gson gson = new Gson();
            // The shop data is stored as JSON under a key ending in the user id that PublicData
            // holds when this result arrives, which may still be the previous value if user info
            // has not come back yet.
            RxSPTool.putJSONCache(MyApplication.getInstance(), "NRBappCommInformation" + PublicData.getUserId(), gson.toJson(entity));

        } else if (data instanceof UserInfo_SEntity) {
            UserInfo_SEntity userInfoEntity = (UserInfo_SEntity) data;
            // The fields below are copied into process-wide PublicData state before any view is
            // touched.
            bean = userInfoEntity.getData();
            PublicData.setShopId(bean.getShopId());
            PublicData.setUserPath(bean.getUserImgUrl());
            PublicData.setInvitCode(bean.getInvitationCode());
            // The brand list is cleared first so ids from an earlier response do not linger; a
            // null or empty list leaves it empty.
            PublicData.brandsIds.clear();
            if (bean.getBrandsIds() != null && bean.getBrandsIds().size() > 0) {
                PublicData.brandsIds.addAll(bean.getBrandsIds());
            }
            PublicData.setUserId(bean.getUserId());
            LogUtil.d(TAG, "userId=" + bean.getUserId());
            // Appending an empty string turns the grade into its string form whatever its type.
            PublicData.setGrade(bean.getGrade() + "");
            PublicData.setUnionid(bean.getUnionid());

            // Only the first entry of the use list is stored, and nothing is stored when the list
            // is null or empty.
            if (bean.getUse() != null && bean.getUse().size() > 0) {
                PublicData.setUsePriceType(bean.getUse().get(0));
            }
            PublicData.setCommercialCode(bean.getCommercialCode());

            PublicData.setOrgId(bean.getOrgId());
            PublicData.setsuplusMoney(bean.getSurplusMoney() + "");

            PublicData.setUserName(bean.getName());
            PublicData.phone = bean.getMobile();
            MyApplication.imgpath = bean.getUserImgUrl();
            Log.i("MyApplication.random", "" + MyApplication.random);
            // The default male head drawable is passed for both image arguments of the loader.
            GlideUtil.loadImageViewLodingCropNoCache(context, bean.getUserImgUrl(), mPersonHead, R.drawable.personal_head_male, R.drawable.personal_head_male);
            Log.i("getUserImgUrl", "getUserImgUrl=" + bean.getUserImgUrl());
            // Posts a "getCommDetail" event through the presenter's RxManager right after user
            // info is stored, so listeners can read the new PublicData values.
            mPresenter.mRxManager.post("getCommDetail", "getCommDetail");
            // The header text and push setup are posted to the UI thread and read the bean field
            // when the runnable runs.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Falls back to the mobile number when the name is empty.
                    if (CommonUtils.isEmpty(bean.getName())) {
                        mTvUserName.setText(bean.getMobile());
                    } else {
                        mTvUserName.setText(bean.getName());
                    }
                    try {
                        // Grade id "0" or "" shows ordinary user, "1" ordinary organization and
                        // "2" gold organization; any other value, including null, leaves the label
                        // text as it was.
                        if ("0".equals(bean.getGradeId()) || "".equals(bean.getGradeId())) {
                            mTvPartner.setText("普通用户");
                        } else if ("1".equals(bean.getGradeId())) {
                            mTvPartner.setText("普通机构");
                        } else if ("2".equals(bean.getGradeId())) {
                            mTvPartner.setText("金牌机构");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The push binding and tag run only once per instance, and the flag is cleared
                    // inside this runnable after both calls.
                    if (firstRe) {
                        // Binds the Tencent XG push account to the user id just stored; success is
                        // only logged and failure is ignored.
                        XGPushManager.bindAccount(MyApplication.getInstance(), PublicData.getUserId(), new XGIOperateCallback() {
                            @Override
                            public void onSuccess(Object data, int flag) {
                                LogUtil.w("appsysnrblogin_getUserInfo", "bindAccount:" + data.toString() + "   getUserId:" + PublicData.getUserId());
                            }

                            @Override
                            public void onFail(Object data, int errCode, String msg) {

                            }
                        });
                        // The grade label text doubles as the push tag and is skipped when the
                        // label is empty.
                        if (!CommonUtils.isEmpty(mTvPartner.getText().toString())) {
                            XGPushManager.setTag(MyApplication.getInstance(), mTvPartner.getText().toString());
                        }
                        firstRe = false;
                    }
                }
            });
            // The property request needs the user id from this response, so it is chained here
            // instead of being sent from initData.
            mPresenter.getProperty(PublicData.orgId, bean.getUserId());
        } else if (data instanceof GetFollowEntity) {
            // Only the first entry of the follow list is read, for both the code and the nickname.
            PublicData.setWxcode(((GetFollowEntity) data).getData().get(0).getCxId());
            String nickName = ((GetFollowEntity) data).getData().get(0).getNickname();
            LogUtil.i("getFollow", "WX nickname:" + nickName);
            PublicData.seWxnikename(nickName);

        } else if (data instanceof String) {
            PublicData.setWxZxingQ((String) data);
            showDialoog((String) data);
        } else if (data instanceof UserPropertyEntity) {
            UserPropertyEntity propertyEntity = (UserPropertyEntity) data;
            // This local bean shadows the user-info field, so the stored user info is left
            // unchanged.
            UserPropertyEntity.DataBean bean = propertyEntity.getData();
            mTvCardNum.setText(bean.getCardProject());
            // Money is parsed to a Double so ApplyCashActivity.formatMoney can format it; the
            // card, income and coupon values are shown exactly as received.
            Double aDouble = Double.parseDouble(bean.getMoney());
            mTvWalletMoney.setText(ApplyCashActivity.formatMoney(aDouble));
            mTvIncomeMoney.setText(bean.getEarnings());
            mTvCouponNum.setText(bean.getCoupon());
        } else if (data instanceof OrderEntity) {
            // Orders are counted by their isSucceed status: "1" feeds the waiting-payment badge,
            // "3" the take-delivery badge and "4" the waiting-comment badge, and other statuses
            // are ignored. For statuses 1, 1, 3, 2 the badges read 2, 1 and none.
            OrderEntity entity = (OrderEntity) data;
            List<OrderEntity.DataBean> beans = entity.getData();
            // Counters restart at zero for each order response, so badges always reflect the
            // latest list rather than a running total.
            int ODERD_BE_PAID = 0, ODERD_COLLECT = 0, ODERD_EVALUATE = 0;
            for (OrderEntity.DataBean bean : beans) {
                if ("1".equals(bean.getIsSucceed())) {
                    ODERD_BE_PAID++;
                } else if ("3".equals(bean.getIsSucceed())) {
                    ODERD_COLLECT++;
                } else if ("4".equals(bean.getIsSucceed())) {
                    ODERD_EVALUATE++;
                }
            }
            // A badge is only written when its count is above zero. A zero count clears the badge
            // text.
            if (ODERD_BE_PAID > 0) {
                mWaitingPaymentBadge.setBadgeText(ODERD_BE_PAID + "");
                mWaitingPaymentBadge.setBadgeTextSize(25, false);
            } else {
                mWaitingPaymentBadge.setBadgeText(null);
            }
            if (ODERD_COLLECT > 0) {
                mTakeDeliveryBadge.setBadgeText(ODERD_COLLECT + "");
                mTakeDeliveryBadge.setBadgeTextSize(25, false);
            } else {
                mTakeDeliveryBadge.setBadgeText(null);
            }
            if (ODERD_EVALUATE > 0) {
                mWaitingCommentBadge.setBadgeText(ODERD_EVALUATE + "");
                mWaitingCommentBadge.setBadgeTextSize(25, false);
            } else {
                mWaitingCommentBadge.setBadgeText(null);
            }
        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    /**
     * Only the spinner is stopped; the switch has no action for TYPE_FILE, so views keep their
     * previous values.
     */
    @Override
    public void loadNoData() {
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }
        switch (actionType) {
            case TYPE_FILE:
                break;
        }
    }

    /**
     * The loading overlay is suppressed until the fragment has been visible once, so the first
     * load shows no overlay.
     */
    @Override
    public void onRequestStart(String msg) {

        if (!firstVisit) {
            stateView.showLoading();
        }
    }

    /**
     * StateView.inject in initView attaches stateView to the host activity, and it is switched
     * back to content after every request.
     */
    @Override
    public void onRequestEnd() {

        stateView.showContent();
    }

    /**
     * Every resume reloads user info; only the first resume also schedules the follow check.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (fistLoad) {
            fistLoad = false;
            // The check runs one second later on the UI thread through the view's handler, and
            // asks for follow data with argument 0 only when no WeChat code is stored yet.
            mClBindWechat.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (CommonUtils.isEmpty(PublicData.getWxcode())) {
                        mPresenter.getFollow(0);
                    }
                }
            }, 1000);
        }
        mPresenter.queryInfoByToken();
    }

    /**
     * Only clears firstVisit the first time the fragment is reported visible; hiding it never sets
     * the flag back.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisit) {
                firstVisit = false;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler covers every id listed here and branches on the clicked view's id; entries that
     * show the "stay tuned" toast open nothing.
     */
    @OnClick({R.id.person_head, R.id.tv_user_name, R.id.iv_qr_code, R.id.cl_wallet
            , R.id.cl_income, R.id.cl_bill, R.id.cl_waiting_payment, R.id.cl_waiting_comment
            , R.id.cl_take_delivery, R.id.cl_all_order, R.id.iv_setting, R.id.iv_message, R.id.iv_scan
            , R.id.cl_card, R.id.cl_coupon, R.id.cl_instrument, R.id.cl_bank_card, R.id.cl_address_manage
            , R.id.cl_follow, R.id.cl_bind_wechat, R.id.cl_invite_share, R.id.cl_visiting_card
            , R.id.cl_use_record, R.id.cl_project_transfer, R.id.cl_lession, R.id.cl_teach, R.id.cl_advertise_for
            , R.id.cl_my_team
            , R.id.cl_organ_user_1, R.id.cl_organ_user_2, R.id.cl_organ_user_3, R.id.cl_organ_user_4
            , R.id.cl_1_1, R.id.cl_1_2, R.id.cl_1_3, R.id.cl_2_1, R.id.cl_2_2, R.id.cl_2_3
            , R.id.tv_preview
    })
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The team screen receives the org id as "companyId"; the authorization team id is
            // only logged.
            case R.id.cl_my_team:
                Intent myTeamIntent = new Intent();
                myTeamIntent.setClass(getActivity(), MyTeamActivity1.class);
                LogUtil.i("AuthorizationTeamid", " AuthorizationTeamid：" + PublicData.getAuthorizationTeamid());
                myTeamIntent.putExtra("companyId", PublicData.orgId);
                startActivity(myTeamIntent);
                break;
            // The four organization-user tiles only show the "stay tuned" toast.
            case R.id.cl_organ_user_1:
                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_organ_user_2:
                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;

            case R.id.cl_organ_user_3:
                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_organ_user_4:
                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_1_1:
                intent = new Intent(getActivity(), AppointmentListActivity.class);
                startActivity(intent);
                break;
            case R.id.cl_1_2:
                intent = new Intent(getActivity(), CustomerFileActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.cl_1_3:
                startActivity(new Intent(getActivity(), EmployeeManagementActivity.class));
                break;
            case R.id.cl_2_1:
                startActivity(new Intent(getActivity(), ManagementCardActivity.class));
                break;
            case R.id.cl_2_2:
                startActivity(new Intent(getActivity(), ProjectManageListActivity2.class));
                break;
            case R.id.cl_2_3:
                startActivity(new Intent(getActivity(), RepairActivity.class));
                break;

            // The preview screen receives the commercial code from PublicData under the "id" key.
            case R.id.tv_preview:
                startActivity(new Intent(getActivity(), ShopPreviewActivity.class).putExtra("id", PublicData.getCommercialCode()));
                break;

            // Head, name and QR icon all open the profile editor with the current bean, using
            // BACK_OF_SET_USER_IBFO as request code.
            case R.id.person_head:
            case R.id.tv_user_name:
            case R.id.iv_qr_code:
                Intent goPersonSetActivity = new Intent(context, PersonSetActivity.class);
                goPersonSetActivity.putExtra("person", bean);
                startActivityForResult(goPersonSetActivity, BACK_OF_SET_USER_IBFO);
                break;
            case R.id.cl_wallet:
                Intent walletIntent = new Intent(context, WalletActivity.class);
                startActivity(walletIntent);
                break;
            case R.id.cl_income:
                Intent profitIntent = new Intent(getActivity(), ProfitActivity1.class);
                profitIntent.putExtra("team", true);
                profitIntent.putExtra("companyId", PublicData.orgId);
                startActivity(profitIntent);
                break;
            case R.id.cl_bill:
               Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            // Order-list tab indexes 1, 4 and 3 match the status codes counted in loadData for the
            // same badges, and 0 opens all orders.
            case R.id.cl_waiting_payment:
                OrderListActivity.startActivity(context, 1);
                break;
            case R.id.cl_waiting_comment:
                OrderListActivity.startActivity(context, 4);
                break;
            case R.id.cl_take_delivery:
                OrderListActivity.startActivity(context, 3);
                break;
            case R.id.cl_all_order:
                OrderListActivity.startActivity(context, 0);
                break;
            case R.id.cl_card:
                Intent myOnceCardIntent = new Intent(context, MyOnceCardActivity.class);
                myOnceCardIntent.putExtra("isMine", true);
                startActivity(myOnceCardIntent);
                break;
            case R.id.cl_coupon:
                startActivity(new Intent(context, CouponPageActivity.class));
                break;
            case R.id.cl_instrument:
                startActivity(new Intent(context, MyInstrumentListActivity.class));
                break;
            case R.id.iv_message:
                Intent goMessageActivity = new Intent(getContext(), MessagesActivity2.class);
                // Started through the host activity, so the result with code 333 is delivered to
                // the activity and not to this fragment's onActivityResult.
                getActivity().startActivityForResult(goMessageActivity, 333);
                break;
            case R.id.iv_scan:
                Intent goCaptureActivity = new Intent(getContext(), CaptureActivity.class);
                startActivity(goCaptureActivity);
                break;
            case R.id.cl_bind_wechat:
                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_follow:
                startActivity(new Intent(getActivity(), MyFollowActivity.class));
                break;
            case R.id.iv_setting:
                Intent goSettingActivity = new Intent(context, SettingActivity.class);
                startActivity(goSettingActivity);
                break;
            case R.id.cl_invite_share:
                Intent inviteIntent = new Intent(context, InviteFriendActivity.class);
                startActivity(inviteIntent);
                break;
            case R.id.cl_use_record:
                Intent goUseHistoryListActivity = new Intent(context, UseHistoryListActivity.class);
                startActivity(goUseHistoryListActivity);
                break;
            case R.id.cl_project_transfer:
                startActivity(new Intent(context, TransferActivity.class));
                break;
            case R.id.cl_teach:
            case R.id.cl_lession:
            case R.id.cl_advertise_for:
                Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_bank_card:
                startActivity(new Intent(context, BankCardActivity.class));
                break;
            case R.id.cl_address_manage:
                Intent goAddressListActivity = new Intent(context, AddressListActivity.class);
                context.startActivity(goAddressListActivity);
                break;
            case R.id.cl_visiting_card:
                Intent personQrIntent = new Intent(context, MyPerson_QR_CodeActivity.class);
                personQrIntent.putExtra("item", bean);
                // Enables the avatar's drawing cache so its current bitmap can be read and passed
                // as bytes along with the user bean.
                mPersonHead.setDrawingCacheEnabled(true);
                Bitmap bm = mPersonHead.getDrawingCache();
                personQrIntent.putExtra("bitmap", MyBitmapTool.Intent().Bitmap2Bytes(bm));
                startActivity(personQrIntent);
                break;
        }
    }

    @Override
    public void onRefresh() {

        mPresenter.queryInfoByToken();
    }

    private void stopRefresh() {

    }

    /**
     * Shows the WeChat QR string in a dialog whose button asks for follow data with argument 1;
     * that result comes back to loadData as a GetFollowEntity.
     */
    private void showDialoog(String wxZxingQ) {
        new ShowWXCodeDialog(getActivity(), wxZxingQ, new CustomDialog.DialogListenter() {
            @Override
            public void OnClick(View view) {
                mPresenter.getFollow(1);
            }
        }).show();
    }

    /**
     * Shows the sum of the two message counters on the message icon, for example 3 and 2 display
     * "5"; a sum of zero or less clears the badge. mBadge is created in initView, so this must run
     * after the view exists.
     */
    public void refurbishBadge() {
        int count = PublicData.messageCount + PublicData.MsgCount;
        if (count > 0) {
            Log.i("refurbishBadge", "refurbishBadge-2");
            mBadge.setBadgeText(count + "");
            mBadge.setBadgeTextSize(24, false);
        } else {
            mBadge.setBadgeText(null);
        }
    }

    /**
     * The base class handles the network error first; here only the spinner is stopped.
     */
    @Override
    public void onInternetError() {
        super.onInternetError();
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }
    }

    /**
     * Same as the network-error path: the base handles the message and this method only stops the
     * spinner.
     */
    @Override
    public void onRequestError(String msg) {
        super.onRequestError(msg);
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }
    }

    /**
     * Reloads only the user info, which in turn triggers the property request in loadData.
     */
    public void getUserInfo() {
        mPresenter.queryInfoByToken();
    }


}
