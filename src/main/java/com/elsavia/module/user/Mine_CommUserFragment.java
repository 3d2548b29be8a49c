/*
 * Shows the signed-in user's profile screen. The fragment asks its AssetsPresenter for the
 * profile, account totals, order list and WeChat follow data, and each reply comes back through
 * loadData, which branches on its runtime type. A profile reply is copied into the shared
 * PublicData store and drawn into the header. The first one also binds the push account, and every
 * one triggers the account-totals request, which needs the stored org and user ids. Order replies
 * become counts on three order badges. Requests are sent again on resume, unhide, pull-to-refresh,
 * a person_reflesh bus event and a successful return from the profile editor.
 */
package com.elsavia.module.user;

import android.app.Activity;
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
import com.elsavia.module.bean.responsebean.GetFollowEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.module.bean.responsebean.UserPropertyEntity;
import com.elsavia.module.instrument.MyInstrumentListActivity;
import com.elsavia.module.messages.MessagesActivity2;
import com.elsavia.module.myteam.MyTeamActivity1;
import com.elsavia.module.oncecard.my.MyOnceCardActivity;
import com.elsavia.module.oncecard.transfer.TransferActivity;
import com.elsavia.module.order.OrderListActivity;
import com.elsavia.module.setting.InviteFriendActivity;
import com.elsavia.module.setting.SettingActivity;
import com.elsavia.module.use.UseHistoryListActivity;
import com.elsavia.module.view.activity.BankCardActivity;
import com.elsavia.module.view.activity.home.CouponPageActivity;
import com.elsavia.module.view.activity.home.UpgradeActivity;
import com.elsavia.module.view.activity.mine.AddressListActivity;
import com.elsavia.module.view.activity.mine.ApplyCashActivity;
import com.elsavia.module.view.activity.mine.ProfitActivity1;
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
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rx.functions.Action1;

/**
 * @function: 个人主界面.
 */

public class Mine_CommUserFragment extends BaseFrameFragment<AssetsPresenter, AssetsModel> implements AssetsContract.View, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = Mine_CommUserFragment.class.getName();
    /**
     * Host activity, captured in onCreateView. Click handlers use it to build intents, so it is
     * null until the view is created.
     */
    private Context context;
    /**
     * Guards the one-time delayed WeChat follow check in onResume; it is cleared on the first
     * resume.
     */
    private boolean fistLoad = true;
    /**
     * Makes push-account binding in loadData run only for the first profile reply this fragment
     * instance receives.
     */
    private boolean firstRe = true;
    /**
     * Request code for the profile editor opened from the avatar, QR icon or name;
     * onActivityResult matches it to refetch the profile.
     */
    private static final int BACK_OF_SET_USER_IBFO = 9;
    private View view;
    /**
     * Most recent profile from loadData, passed to the profile editor and business-card screens.
     * It is null until the first profile reply arrives.
     */
    private UserInfo_SEntity.DataBean bean;
    @BindView(R.id.tv_advertise_for_num)
    TextView mTvAdvertiseForNum;
    @BindView(R.id.tv_bill_num)
    TextView mTvBillNum;
    @BindView(R.id.iv_waiting_payment)
    ImageView mIvWaitingPayment;
    @BindView(R.id.iv_take_delivery)
    ImageView mIvTakeDelivery;
    @BindView(R.id.iv_waiting_comment)
    ImageView mIvWaitingComment;
    @BindView(R.id.tv_teach_num)
    TextView mTvTeachNum;
    @BindView(R.id.tv_lession_num)
    TextView mTvLessionNum;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_card_num)
    TextView mTvCardNum;
    @BindView(R.id.cl_bind_wechat)
    ConstraintLayout mClBindWechat;
    @BindView(R.id.person_head)
    CircleImageView mPersonHead;
    @BindView(R.id.tv_wallet_money)
    TextView mTvWalletMoney;
    @BindView(R.id.cl_wallet)
    RelativeLayout mClWallet;
    @BindView(R.id.cl_all_order)
    ConstraintLayout mClAllOrder;
    @BindView(R.id.cl_waiting_payment)
    ConstraintLayout mClWaitingPayment;
    @BindView(R.id.cl_take_delivery)
    ConstraintLayout mClTakeDelivery;
    @BindView(R.id.cl_waiting_comment)
    ConstraintLayout mClWaitingComment;
    @BindView(R.id.cl_bill)
    ConstraintLayout mClBill;
    @BindView(R.id.cl_teach)
    ConstraintLayout mClTeach;
    @BindView(R.id.cl_card)
    RelativeLayout mClCard;
    @BindView(R.id.cl_lession)
    ConstraintLayout mClLession;
    @BindView(R.id.cl_use_record)
    ConstraintLayout mClUseRecord;
    @BindView(R.id.cl_address_manage)
    ConstraintLayout mClAddressManage;
    @BindView(R.id.cl_visiting_card)
    ConstraintLayout mClVisitingCard;
    @BindView(R.id.cl_my_team)
    ConstraintLayout mClMyTeam;
    @BindView(R.id.cl_project_transfer)
    ConstraintLayout mClProjectTransfer;
    @BindView(R.id.cl_instrument)
    ConstraintLayout mClInstrument;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.cl_invite_share)
    ConstraintLayout mClInviteShare;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_all_order)
    TextView mTvAllOrder;
    @BindView(R.id.tv_partner)
    TextView mTvPartner;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_income_money)
    TextView mTvIncomeMoney;
    @BindView(R.id.tv_coupon_num)
    TextView mTvCouponNum;
    @BindView(R.id.cl_coupon)
    RelativeLayout mClCoupon;
    @BindView(R.id.cl_income)
    RelativeLayout mClIncome;
    @BindView(R.id.sr_mine)
    VpSwipeRefreshLayout sr_mine;
    @BindView(R.id.tv_comm_user_1_num)
    TextView tv_comm_user_1_num;
    @BindView(R.id.tv_comm_user_2_num)
    TextView tv_comm_user_2_num;
    @BindView(R.id.tv_comm_user_3_num)
    TextView tv_comm_user_3_num;
    @BindView(R.id.tv_comm_user_4_num)
    TextView tv_comm_user_4_num;
    @BindView(R.id.cl_bank_card)
    ConstraintLayout mClBankCard;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    /**
     * Badge on the message icon, set by refurbishBadge. The three badges below sit on the order
     * tiles and are set from order replies.
     */
    private Badge mBadge;
    /**
     * Loading/content overlay injected into the host activity in initView and switched by
     * onRequestStart and onRequestEnd.
     */
    private StateView stateView;
    private Badge mWaitingPaymentBadge;
    private Badge mTakeDeliveryBadge;
    private Badge mWaitingCommentBadge;
    /**
     * Decides whether creation and pull-to-refresh also fetch profile and orders. It starts at 0
     * and is not reassigned in this class.
     */
    private int actionType = 0;
    Unbinder unbinder;
    /**
     * Stays true until the fragment is first reported visible; while it is true, onRequestStart
     * skips the loading overlay.
     */
    private boolean firstVisit = true;
    /**
     * Keeps the pull-to-refresh listener from registering its person_reflesh handler more than
     * once.
     */
    private boolean refreshSubscribed = false;

    /**
     * Inflates the layout without a parent, binds views, then runs initData and initView in that
     * order. initView must follow bindView because the badges and refresh settings attach to bound
     * views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = View.inflate(context, R.layout.fragment_mine_comm_user, null);
        bindView(view);
        initData();
        initView();
        return view;
    }

    /**
     * Starts the profile and order requests and subscribes to the person_reflesh bus event, which
     * requests the profile again each time the event is posted. Replies come back asynchronously
     * through loadData.
     */
    @Override
    public void initData() {
        super.initData();


        if (actionType == 0) {
            mPresenter.queryInfoByToken();

            //查询订单
            mPresenter.selectOrder();
        }

        mPresenter.mRxManager.on("person_reflesh", new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtil.i("person_reflesh", "person_reflesh on");
                mPresenter.queryInfoByToken();
            }
        });

    }

    /**
     * Creates the four badges over their target views, so it must run after bindView. The three
     * order badges share one offset so they line up across the tiles.
     */
    @Override
    public void initView() {
        mBadge = new QBadgeView(getContext()).bindTarget(mIvMessage);
        stateView = StateView.inject(getActivity());
        //角标
        mWaitingPaymentBadge = new QBadgeView(getContext()).bindTarget(mClWaitingPayment);
        mTakeDeliveryBadge = new QBadgeView(getContext()).bindTarget(mClTakeDelivery);
        mWaitingCommentBadge = new QBadgeView(getContext()).bindTarget(mClWaitingComment);

        mWaitingPaymentBadge.setGravityOffset(50, -5, false);
        mTakeDeliveryBadge.setGravityOffset(50, -5, false);
        mWaitingCommentBadge.setGravityOffset(50, -5, false);
        //下拉刷新
        sr_mine.setProgressBackgroundColorSchemeResource(android.R.color.white);
        sr_mine.setColorSchemeResources(R.color.red, R.color.blue, R.color.yellow);
        // Swipe gestures run this anonymous listener, which requests profile and orders again;
        // they do not go through the fragment's own onRefresh.
        sr_mine.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (actionType == 0) {
                    mPresenter.queryInfoByToken();

                    //查询订单
                    mPresenter.selectOrder();
                }

                // The flag limits this extra bus subscription to the first swipe. Its handler only
                // logs; the profile refetch on that event comes from the subscription made in
                // initData.
                if (!refreshSubscribed) {
                    refreshSubscribed = true;
                    mPresenter.mRxManager.on("person_reflesh", new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            LogUtil.i("person_reflesh", "person_reflesh on");

                        }
                    });
                }

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        LogUtil.d("MineFragment", "initListener");
    }

    /**
     * Only a RESULT_OK return from the profile editor refetches the profile; a cancelled edit
     * leaves the header as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BACK_OF_SET_USER_IBFO && resultCode == Activity.RESULT_OK) {
            //个人信息设置界面返回
            mPresenter.queryInfoByToken();
        }
    }

    /**
     * When the fragment becomes visible, it restyles the status bar to match the header drawable
     * and refetches the profile. Hiding does nothing beyond the base call.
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
        }
    }

    /**
     * Receives every successful presenter reply and branches on its runtime type; each branch
     * updates a different part of the screen. The spinner is stopped first, so it clears whatever
     * reply type arrives.
     */
    @Override
    public void loadData(Object data) {
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }
        stopRefresh();
        if (data instanceof UserInfo_SEntity) {
            UserInfo_SEntity userInfoEntity = (UserInfo_SEntity) data;
            bean = userInfoEntity.getData();

            // Copies the profile into the global PublicData store that other screens read; this
            // happens before any view update.
            PublicData.setUserPath(bean.getUserImgUrl());
            PublicData.setInvitCode(bean.getInvitationCode());
            // brandsIds is cleared before it is refilled, so ids from an earlier profile never
            // linger; a null or empty list leaves it empty.
            PublicData.brandsIds.clear();
            if (bean.getBrandsIds() != null && bean.getBrandsIds().size() > 0) {
                PublicData.brandsIds.addAll(bean.getBrandsIds());
            }
            PublicData.setUserId(bean.getUserId());

            LogUtil.d(TAG, "userId=" + bean.getUserId());
            PublicData.setGrade(bean.getGrade() + "");
            PublicData.setUnionid(bean.getUnionid());
            // Only the first entry of the use list is kept as the price type; with no entries, the
            // earlier value stays.
            if (bean.getUse() != null && bean.getUse().size() > 0) {
                PublicData.setUsePriceType(bean.getUse().get(0));
            }
            PublicData.setCommercialCode(bean.getCommercialCode());
            PublicData.setOrgId(bean.getOrgId());
            PublicData.setsuplusMoney(bean.getSurplusMoney() + "");

            PublicData.setUserName(bean.getName());
            PublicData.phone = bean.getMobile();

            MyApplication.imgpath = bean.getUserImgUrl();
            GlideUtil.loadImageViewLodingCropNoCache(context, bean.getUserImgUrl(), mPersonHead, R.drawable.personal_head_male, R.drawable.personal_head_male);
            Log.i("getUserImgUrl", "getUserImgUrl=" + bean.getUserImgUrl());
            // runOnUiThread runs the block at once when already on the UI thread and otherwise
            // posts it. The property request below may therefore be sent before or after the
            // header is filled.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvUserName.setText(bean.getName());

                    try {
                        mTvPartner.setText(bean.getGroveDuty());
                        // Grade id "0" or empty gives the ordinary-user label, "1" member and "2"
                        // gold member. Putting the constant first keeps a null id from throwing; a
                        // null or any other id leaves the previous label.
                        if ("0".equals(bean.getGradeId()) || "".equals(bean.getGradeId())) {
                            mTvLevel.setText("普通用户");
                        } else if ("1".equals(bean.getGradeId())) {
                            mTvLevel.setText("会员");
                        } else if ("2".equals(bean.getGradeId())) {
                            mTvLevel.setText("金牌会员");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The push tag comes from mTvPartner, which was just set to the grove duty, so
                    // an empty duty registers no tag. firstRe is cleared whatever the bind
                    // outcome, so later refreshes never bind again.
                    if (firstRe) {
                        //用户登陆成功，注册推送,绑定userId
                        XGPushManager.bindAccount(MyApplication.getInstance(), PublicData.getUserId(), new XGIOperateCallback() {
                            @Override
                            public void onSuccess(Object o, int i) {
                                LogUtil.w("appsysnrblogin_getUserInfo", "bindAccount:" + o.toString() + "   getUserId:" + PublicData.getUserId());
                            }

                            @Override
                            public void onFail(Object o, int i, String s) {

                            }
                        });
                        //注册推送tag
                        if (!CommonUtils.isEmpty(mTvPartner.getText().toString())) {
                            XGPushManager.setTag(MyApplication.getInstance(), mTvPartner.getText().toString());
                        }
                        firstRe = false;
                    }
                }
            });
            // Account totals need the org and user id, so this request is sent only after a
            // profile reply has stored them. Its reply comes back here as a UserPropertyEntity.
            mPresenter.getProperty(PublicData.orgId, bean.getUserId());
        } else if (data instanceof GetFollowEntity) {
            // Only the first follow record is read; the list must hold at least one item or get(0)
            // throws.
            PublicData.setWxcode(((GetFollowEntity) data).getData().get(0).getCxId());
            String nickName = ((GetFollowEntity) data).getData().get(0).getNickname();
            LogUtil.i("getFollow", "WX nickname:" + nickName);
            PublicData.seWxnikename(nickName);
        } else if (data instanceof String) {
            //二维码图片url
            PublicData.setWxZxingQ((String) data);

            // Any String reply is treated as the WeChat QR-code URL. It is stored, then shown in a
            // dialog whose button asks for follow data again.
            showDialoog((String) data);

        } else if (data instanceof UserPropertyEntity) {
            UserPropertyEntity u = (UserPropertyEntity) data;
            // This local bean shadows the profile field, so the stored profile is untouched.
            UserPropertyEntity.DataBean bean = u.getData();

            mTvCardNum.setText(bean.getCardProject());

            // The money string must parse as a number; parseDouble throws on null or non-numeric
            // text.
            Double aDouble = Double.parseDouble(bean.getMoney());
            mTvWalletMoney.setText(ApplyCashActivity.formatMoney(aDouble));
            mTvIncomeMoney.setText(bean.getEarnings());
            mTvCouponNum.setText(bean.getCoupon());

        } else if (data instanceof OrderEntity) {
            OrderEntity entity = (OrderEntity) data;
            List<OrderEntity.DataBean> beans = entity.getData();
            int ODERD_BE_PAID = 0;
            int ODERD_COLLECT = 0;
            int ODERD_EVALUATE = 0;
            // Counts orders by status code; these are the same codes the order tiles pass to the
            // list screen. Statuses 1,3,1,4,2 give 2 unpaid, 1 awaiting delivery and 1 awaiting
            // comment, and status 2 is ignored.
            for (OrderEntity.DataBean bean : beans) {
                if ("1".equals(bean.getIsSucceed())) {
                    ODERD_BE_PAID++;
                } else if ("3".equals(bean.getIsSucceed())) {
                    ODERD_COLLECT++;
                } else if ("4".equals(bean.getIsSucceed())) {
                    ODERD_EVALUATE++;
                }
            }
            // A badge is written only when its count is above zero. A count of zero clears
            // the badge.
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

    /**
     * Writes the grade and grade name from the stored profile into the level and partner labels,
     * passing each through setEmptyStr. It reads bean, so it needs a profile to have been loaded.
     */
    private void setLeve(int leveIndex) {

        mTvLevel.setText(CommonUtils.setEmptyStr(bean.getGrade()));
        mTvPartner.setVisibility(View.VISIBLE);
        mTvPartner.setText(CommonUtils.setEmptyStr(bean.getGradeName()));

    }

    @Override
    public void loadMoreData(Object data) {

    }


    /**
     * An empty reply only stops the pull-to-refresh spinner; the screen keeps its last data.
     */
    @Override
    public void loadNoData() {
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }
        int i = actionType;
    }

    /**
     * The loading overlay is suppressed until the fragment has been reported visible once.
     */
    @Override
    public void onRequestStart(String msg) {
        if (!firstVisit) {
            stateView.showLoading();
        }

    }

    /**
     * Every finished request restores the content view, whether or not the overlay was shown.
     */
    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    /**
     * The first resume waits one second, then asks for follow data only if no WeChat code is
     * stored. Every resume, the first included, refetches the profile, on top of the request made
     * by initData at creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (fistLoad) {
            fistLoad = false;
            mClBindWechat.postDelayed(new Runnable() {
                @Override
                public void run() {

                    //微信二维码
                    if (CommonUtils.isEmpty(PublicData.getWxcode())) {
                        mPresenter.getFollow(0);
                    }
                }
            }, 1000);

        }

        mPresenter.queryInfoByToken();
    }

    /**
     * Clears firstVisit on the first visible report only; later visibility changes have no effect
     * here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && firstVisit) {
            firstVisit = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Refreshes the profile only; orders are not fetched again, unlike in the swipe listener set
     * in initView.
     */
    @Override
    public void onRefresh() {
        mPresenter.queryInfoByToken();
    }


    private void stopRefresh() {
    }

    /**
     * One handler serves every tile, and several placeholder tiles only show a coming-soon toast.
     * The order tiles pass the same status codes that loadData counts for their badges.
     */
    @OnClick({R.id.tv_upgrade, R.id.person_head, R.id.cl_collect, R.id.iv_qr_code, R.id.cl_advertise_for, R.id.cl_bill, R.id.cl_teach,
            R.id.cl_lession, R.id.iv_setting, R.id.cl_wallet, R.id.cl_card, R.id.iv_message,
            R.id.tv_user_name, R.id.iv_scan, R.id.cl_use_record, R.id.cl_visiting_card, R.id.cl_address_manage,
            R.id.cl_invite_share, R.id.cl_waiting_payment, R.id.cl_take_delivery, R.id.cl_waiting_comment,
            R.id.cl_all_order, R.id.cl_income, R.id.cl_coupon, R.id.cl_bind_wechat, R.id.cl_comm_user_1,
            R.id.cl_comm_user_2, R.id.cl_comm_user_3, R.id.cl_comm_user_4, R.id.cl_bank_card,R.id.cl_my_team, R.id.cl_project_transfer,R.id.cl_instrument})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting://设置
                Intent goSettingActivity = new Intent(context, SettingActivity.class);
                startActivity(goSettingActivity);
                break;
            case R.id.person_head:
            case R.id.iv_qr_code:
            case R.id.tv_user_name:
                // The current profile is passed to the editor. The editor is started from this
                // fragment, so its result reaches onActivityResult with code 9.
                Intent goPersonSetActivity = new Intent(context, PersonSetActivity.class);
                goPersonSetActivity.putExtra("person", bean);
                startActivityForResult(goPersonSetActivity, BACK_OF_SET_USER_IBFO);
                break;
            case R.id.cl_all_order://全部订单
                OrderListActivity.startActivity(context, 0);
                break;
            case R.id.cl_waiting_payment://待付款
                OrderListActivity.startActivity(context, 1);
                break;
            case R.id.cl_take_delivery://待收货
                OrderListActivity.startActivity(context, 3);
                break;
            case R.id.cl_waiting_comment://待评价
                OrderListActivity.startActivity(context, 4);
                break;
            case R.id.iv_message://消息
                Intent goMessageActivity = new Intent(getContext(), MessagesActivity2.class);
                // Started from the host activity, so the 333 result goes to the activity's
                // onActivityResult rather than this fragment's.
                getActivity().startActivityForResult(goMessageActivity, 333);
                break;
            case R.id.cl_advertise_for://广告
                Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_bill://发票
                Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_teach://教学
                Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_coupon://优惠券
                startActivity(new Intent(context, CouponPageActivity.class));
                break;
            case R.id.cl_lession://课程
                Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_wallet://钱包
                Intent walletIntent = new Intent(context, WalletActivity.class);
                startActivity(walletIntent);
                break;

            case R.id.cl_my_team://我的团队
                Intent myTeamIntent = new Intent();
                myTeamIntent.setClass(getActivity(), MyTeamActivity1.class);
                LogUtil.i("AuthorizationTeamid", " AuthorizationTeamid："+PublicData.getAuthorizationTeamid());
                // The team and income screens get the org id that the last profile reply stored in
                // PublicData.
                myTeamIntent.putExtra("companyId", PublicData.orgId);
                startActivity(myTeamIntent);
                break;
            case R.id.cl_project_transfer://项目转让
                //一次卡
                startActivity(new Intent(context, TransferActivity.class));

                break;
            case R.id.cl_instrument://器械
                startActivity(new Intent(context,MyInstrumentListActivity.class));
                break;


            case R.id.cl_card://卡项
                Intent intent = new Intent(context, MyOnceCardActivity.class);
                intent.putExtra("isMine", true);
                startActivity(intent);
                break;
            case R.id.cl_bank_card://银行卡
                startActivity(new Intent(context, BankCardActivity.class));
                break;
            case R.id.tv_upgrade://升级
                Intent upgrade = new Intent();
                upgrade.setClass(getActivity(), UpgradeActivity.class);
                startActivity(upgrade);
                break;
            case R.id.cl_use_record://使用记录
                Intent goUseHistoryListActivity = new Intent(context, UseHistoryListActivity.class);
                startActivity(goUseHistoryListActivity);
                break;
            case R.id.iv_scan://扫一扫
                Intent goCaptureActivity = new Intent(getContext(), CaptureActivity.class);
                startActivity(goCaptureActivity);
                break;
            case R.id.cl_address_manage://地址管理
                Intent goAddressListActivity = new Intent(context, AddressListActivity.class);
                context.startActivity(goAddressListActivity);
                break;
            case R.id.cl_visiting_card://我的名片
                Intent personQrIntent = new Intent(context, MyPerson_QR_CodeActivity.class);
                personQrIntent.putExtra("item", bean);
                // The avatar's drawing cache supplies the bitmap, sent as bytes along with the
                // profile, so the card screen can show the current avatar.
                mPersonHead.setDrawingCacheEnabled(true);
                Bitmap bm = mPersonHead.getDrawingCache();
                personQrIntent.putExtra("bitmap", MyBitmapTool.Intent().Bitmap2Bytes(bm));
                startActivity(personQrIntent);
                break;
            case R.id.cl_income://收益
                Intent profitIntent = new Intent(getActivity(), ProfitActivity1.class);
                profitIntent.putExtra("team", true);
                profitIntent.putExtra("companyId", PublicData.orgId);
                startActivity(profitIntent);
                break;

            case R.id.cl_invite_share://注册邀请
                Intent inviteIntent = new Intent(context, InviteFriendActivity.class);
                startActivity(inviteIntent);
                break;
            case R.id.cl_collect:
                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;

            case R.id.cl_bind_wechat:
                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;

            case R.id.cl_comm_user_1:
                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_comm_user_2:
                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_comm_user_3:
                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_comm_user_4:
                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;


        }
    }

    /**
     * Shows the QR image at the given URL. The dialog's click asks the presenter for follow data
     * with argument 1, where onResume uses 0.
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
     * After the base class's handling, a network failure stops the pull-to-refresh spinner so it
     * does not keep spinning.
     */
    @Override
    public void onInternetError() {
        super.onInternetError();
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }
    }

    /**
     * A server-reported error also stops the spinner after the base class's handling.
     */
    @Override
    public void onRequestError(String msg) {
        super.onRequestError(msg);
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }
    }

    /**
     * Public hook for other code to refetch the profile; the reply comes back through loadData.
     */
    public void getUserInfo() {
        mPresenter.queryInfoByToken();
    }


    /**
     * 刷新角标
     */
    public void refurbishBadge() {
        // Adds the two unread counters from PublicData, so 3 and 2 show "5"; a total of zero or
        // below clears the badge. mBadge is created in initView, so this must not run before the
        // view exists.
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
