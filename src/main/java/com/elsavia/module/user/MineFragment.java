/*
 * Shows the signed-in user's profile page: avatar, name, grade labels, asset figures and a set of
 * entries that open other screens. Requests go out through the AssetsPresenter (queryInfoByToken,
 * getProperty, getFollow), and their results come back through loadData, which tells them apart by
 * runtime type. A user info result fills the shared PublicData fields and the header, then chains
 * a getProperty request whose result fills the card, wallet, income and coupon figures. Profile
 * reloads come from onResume, from onHiddenChanged when the fragment is shown, from the pull
 * gesture, from the "person_reflesh" bus event, from an OK return of the person-settings screen
 * and from getUserInfo. Boolean flags keep the push binding, the delayed follow lookup and the
 * loading-indicator suppression to a single run.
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
import com.elsavia.module.view.activity.mine.AddressListActivity;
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

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rx.functions.Action1;

/**
 * Presenter results reach this view through loadData; loadMoreData does nothing, and loadNoData,
 * onInternetError and onRequestError only stop the pull spinner.
 */
public class MineFragment extends BaseFrameFragment<AssetsPresenter, AssetsModel> implements AssetsContract.View, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = MineFragment.class.getName();
    @BindView(R.id.person_head)
    CircleImageView mPersonHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_partner)
    TextView mTvPartner;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.cl_instrument)
    ConstraintLayout mClInstrument;
    @BindView(R.id.tv_card_num)
    TextView mTvCardNum;
    @BindView(R.id.tv_lession_num)
    TextView mTvLessionNum;
    @BindView(R.id.tv_coupon_num)
    TextView mTvCouponNum;
    @BindView(R.id.tv_teach_num)
    TextView mTvTeachNum;
    @BindView(R.id.cl_lession)
    ConstraintLayout mClLession;
    @BindView(R.id.cl_coupon)
    RelativeLayout mClCoupon;
    @BindView(R.id.cl_card)
    RelativeLayout mClCard;
    @BindView(R.id.cl_teach)
    ConstraintLayout mClTeach;
    @BindView(R.id.tv_wallet_money)
    TextView mTvWalletMoney;
    @BindView(R.id.tv_income_money)
    TextView mTvIncomeMoney;
    @BindView(R.id.tv_bill_num)
    TextView mTvBillNum;
    @BindView(R.id.tv_advertise_for_num)
    TextView mTvAdvertiseForNum;
    @BindView(R.id.cl_wallet)
    RelativeLayout mClWallet;
    @BindView(R.id.cl_income)
    RelativeLayout mClIncome;
    @BindView(R.id.cl_bill)
    ConstraintLayout mClBill;
    @BindView(R.id.cl_use_record)
    ConstraintLayout mClUseRecord;
    @BindView(R.id.tv_all_order)
    TextView mTvAllOrder;
    @BindView(R.id.cl_all_order)
    ConstraintLayout mClAllOrder;
    @BindView(R.id.iv_waiting_payment)
    ImageView mIvWaitingPayment;
    @BindView(R.id.cl_waiting_payment)
    ConstraintLayout mClWaitingPayment;
    @BindView(R.id.iv_take_delivery)
    ImageView mIvTakeDelivery;
    @BindView(R.id.cl_take_delivery)
    ConstraintLayout mClTakeDelivery;
    @BindView(R.id.iv_waiting_comment)
    ImageView mIvWaitingComment;
    @BindView(R.id.cl_waiting_comment)
    ConstraintLayout mClWaitingComment;
    @BindView(R.id.cl_visiting_card)
    ConstraintLayout mClVisitingCard;
    @BindView(R.id.cl_collect)
    ConstraintLayout mClCollect;
    @BindView(R.id.cl_invite_share)
    ConstraintLayout mClInviteShare;
    @BindView(R.id.cl_bind_wechat)
    ConstraintLayout mClBindWechat;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    @BindView(R.id.cl_address_manage)
    ConstraintLayout mClAddressManage;
    @BindView(R.id.sr_mine)
    VpSwipeRefreshLayout sr_mine;
    @BindView(R.id.cl_my_team)
    ConstraintLayout mClMyTeam;
    /**
     * Latest user info data. It is null until the first UserInfo_SEntity result arrives, and it is
     * passed as an extra to the person-settings and visiting-card screens, so a tap before loading
     * sends null.
     */
    private UserInfo_SEntity.DataBean bean;
    private Context context;
    private StateView stateView;
    Unbinder unbinder;
    private View view;

    /**
     * 角标
     */
    private Badge mBadge;
    /**
     * Created in initView, each bound to its order entry. Of the four badges, only mBadge on the
     * message icon gets text set in this class, through refurbishBadge.
     */
    private Badge mWaitingPaymentBadge;
    private Badge mTakeDeliveryBadge;
    private Badge mWaitingCommentBadge;
    /**
     * Cleared on the first onResume, so the delayed WeChat follow lookup is scheduled once per
     * fragment instance.
     */
    private boolean fistLoad = true;
    /**
     * Limits the push account binding and tag setting to the first user info result handled by
     * loadData.
     */
    private boolean firstRe = true;
    /**
     * Cleared the first time setUserVisibleHint reports the fragment as visible. While it is true,
     * onRequestStart skips the loading state.
     */
    private boolean firstVisit = true;
    /**
     * Lets the pull listener register its extra "person_reflesh" subscriber on the first pull
     * only, so later pulls do not stack more subscribers.
     */
    private boolean refreshSubscribed = false;

    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The host activity is stored here, before initData runs, because it is used for intents,
        // image loading and badge setup.
        context = getActivity();

        // The layout is inflated with a null parent, so the root's XML layout params are not
        // resolved against the container.
        view = View.inflate(context, R.layout.fragment_mine, null);
        // Binds the @BindView fields. initView reads those views, so this must run before it.
        bindView(view);

        initData();
        initView();
        return view;
    }

    /**
     * Stays 0 in this class, so every queryInfoByToken call guarded by it runs.
     */
    private int actionType = 0;

    /**
     * Requests user info once and subscribes to the "person_reflesh" event, so another screen can
     * reload this profile by posting that event through the RxManager.
     */
    @Override
    public void initData() {
        super.initData();
        if (actionType == 0) {
            mPresenter.queryInfoByToken();
        }
        // 刷新我的界面数据
        mPresenter.mRxManager.on("person_reflesh", new Action1<Object>() {
            @Override
            public void call(Object obj) {
                LogUtil.i("person_reflesh", "person_reflesh on");
                mPresenter.queryInfoByToken();
            }
        });


    }


    /**
     * Creates the badge views, injects a StateView into the host activity and styles the
     * pull-to-refresh spinner. On a pull, user info is queried again. The spinner is then stopped
     * by whichever callback ends the request: loadData, loadNoData, onInternetError or
     * onRequestError.
     */
    @Override
    public void initView() {
        mBadge = new QBadgeView(getContext()).bindTarget(mIvMessage);
        stateView = StateView.inject(getActivity());
        mWaitingPaymentBadge = new QBadgeView(getContext()).bindTarget(mClWaitingPayment);
        mTakeDeliveryBadge = new QBadgeView(getContext()).bindTarget(mClTakeDelivery);
        mWaitingCommentBadge = new QBadgeView(getContext()).bindTarget(mClWaitingComment);
        sr_mine.setProgressBackgroundColorSchemeResource(android.R.color.white);
        sr_mine.setColorSchemeResources(R.color.red, R.color.blue, R.color.yellow);
        // This anonymous listener is the one attached to sr_mine here, not the fragment's own
        // onRefresh.
        sr_mine.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (actionType == 0) {
                    mPresenter.queryInfoByToken();
                }
                // 刷新我的界面数据
                if (!refreshSubscribed) {
                    refreshSubscribed = true;
                    mPresenter.mRxManager.on("person_reflesh", new Action1<Object>() {
                        @Override
                        public void call(Object obj) {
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
     * BACK_OF_SET_USER_IBFO (9) is the code used when opening PersonSetActivity. An OK result
     * means the profile may have changed, so user info is reloaded. Any other code or result is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BACK_OF_SET_USER_IBFO && resultCode == Activity.RESULT_OK) {
            mPresenter.queryInfoByToken();
        }
    }

    /**
     * Runs when a fragment transaction shows or hides this fragment. On showing, the status bar is
     * restyled to match the profile header and user info is reloaded. Hiding changes nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 只修改状态栏字体颜色   true: 黑色；false: 灰色
            CommonUtils.setStatusBarTextColor(getActivity(), false);
            // 修改状态栏颜色 and 状态字体颜色
            CommonUtils.setStatusBarWithDrawable(getActivity(), R.drawable.shape_mine_head_bg);
            LogUtil.d(TAG, "手机品牌名：" + Build.BRAND);
        }
        if (!hidden) {
            mPresenter.queryInfoByToken();
        }


    }

    private static final int BACK_OF_SET_USER_IBFO = 9;

    /**
     * Dispatches presenter results by type. A UserInfo_SEntity fills PublicData and MyApplication,
     * loads the avatar, posts "getCommDetail", updates the labels and then requests property data.
     * A GetFollowEntity stores the WeChat id and nickname. A String is a follow QR code that is
     * stored and shown in a dialog. A UserPropertyEntity fills the asset figures.
     */
    @Override
    public void loadData(Object obj) {

        // Any result ends the pull gesture, so the spinner is stopped before the type is checked.
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }
        stopRefresh();
        if (obj instanceof UserInfo_SEntity) {
            UserInfo_SEntity userInfoEntity = (UserInfo_SEntity) obj;
            bean = userInfoEntity.getData();
            PublicData.setUserPath(bean.getUserImgUrl());
            // Cleared before refilling, so the list holds only this response's brands. A null or
            // empty list leaves it empty rather than keeping the old ids.
            PublicData.brandsIds.clear();
            if (bean.getBrandsIds() != null && bean.getBrandsIds().size() > 0) {
                PublicData.brandsIds.addAll( bean.getBrandsIds());
            }
            PublicData.setUserId(bean.getUserId());
            LogUtil.d(TAG, "userId=" + bean.getUserId());
            // The grade is stored as its string form. For example, a grade value of 3 is stored as
            // "3".
            PublicData.setGrade(bean.getGrade()+"");
            PublicData.setUnionid(bean.getUnionid());
            // Only the first entry of the use list is kept. A null or empty list leaves the
            // previously stored value in place.
            if (bean.getUse() != null && bean.getUse().size() > 0) {
                PublicData.setUsePriceType(bean.getUse().get(0));
            }
            PublicData.setCommercialCode("0000179818895");
            PublicData.setOrgId("nrb-100100010013");

            PublicData.setsuplusMoney(bean.getSurplusMoney() + "");
            PublicData.setUserName(bean.getName());
            PublicData.phone = bean.getMobile();
            MyApplication.imgpath = bean.getUserImgUrl();

            // Loads the avatar without caching so a changed photo shows up, with the default head
            // image used as both the placeholder and the error image.
            GlideUtil.loadImageViewLodingCropNoCache(context, bean.getUserImgUrl(), mPersonHead,
                    R.drawable.personal_head_male, R.drawable.personal_head_male);
            Log.i("getUserImgUrl", "getUserImgUrl=" + bean.getUserImgUrl());
            // Notifies any "getCommDetail" subscriber that fresh user info has arrived.
            mPresenter.mRxManager.post("getCommDetail", "getCommDetail");

            // Label updates and the push setup run on the activity's UI thread, so getActivity()
            // must still be attached when this result arrives.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvUserName.setText(bean.getName());
                    //渲染级别
                    try {
                        // On a non-numeric grade the labels are still rendered. setLeve reads the
                        // bean directly, not the parsed number.
                        setLeve(Integer.parseInt(bean.getGrade()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        setLeve(0);
                    }

                    if (firstRe)
                    {
                        // Binds the push account to the user id just stored in PublicData. A
                        // failure is silently ignored.
                        XGPushManager.bindAccount(MyApplication.getInstance(),PublicData.getUserId(), new XGIOperateCallback() {
                            @Override
                            public void onSuccess(Object data, int flag) {
                                LogUtil.w("appsysnrblogin_getUserInfo","bindAccount:"+data.toString()+"   getUserId:"+PublicData.getUserId());
                            }
                            @Override
                            public void onFail(Object data, int errCode, String msg) {
                            }
                        });

                        // The tag is read from the partner label just set by setLeve. If the
                        // grade name was empty, no tag is set, and firstRe is still
                        // cleared, so it is not retried.
                        if (!CommonUtils.isEmpty(mTvPartner.getText().toString())) XGPushManager.setTag(MyApplication.getInstance(),mTvPartner.getText().toString());

                        firstRe=false;
                    }
                }

            });
            // Chained after user info so the user id is known. PublicData.orgId was set a few
            // lines above, and the reply comes back here as a UserPropertyEntity.
            mPresenter.getProperty(PublicData.orgId, bean.getUserId());

        } else if (obj instanceof GetFollowEntity) {
            // Only the first follow record is read, so the data list must hold at least one entry.
            PublicData.setWxcode(((GetFollowEntity) obj).getData().get(0).getCxId());
            String nickName = ((GetFollowEntity) obj).getData().get(0).getNickname();
            LogUtil.i("getFollow", "WX nickname:" + nickName);
            PublicData.seWxnikename(nickName);

        } else if (obj instanceof String) {//关注微信后返回的二维码
            // Any String result is treated as the QR code returned after following on WeChat.
            PublicData.setWxZxingQ((String) obj);

            showDialoog((String) obj);
        } else if (obj instanceof UserPropertyEntity) {
            UserPropertyEntity u = (UserPropertyEntity) obj;
            // This local bean shadows the user info field, which stays unchanged.
            UserPropertyEntity.DataBean bean = u.getData();
            mTvCardNum.setText(bean.getCardProject());
            mTvWalletMoney.setText(bean.getMoney());
            mTvIncomeMoney.setText(bean.getEarnings());
            mTvCouponNum.setText(bean.getCoupon());
        }
    }


    //渲染级别
    private void setLeve(int leveIndex) {
        mTvLevel.setText(CommonUtils.setEmptyStr(bean.getGrade()));
        mTvPartner.setVisibility(View.VISIBLE);
        mTvPartner.setText(CommonUtils.setEmptyStr(bean.getGradeName()));
    }

    @Override
    public void loadMoreData(Object obj) {
    }


    /**
     * Only stops the pull spinner. No view or stored data is cleared.
     */
    @Override
    public void loadNoData() {
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }
        switch (actionType) {
            default:
                break;
        }
    }

    /**
     * The loading state appears only after the fragment has first been visible to the user. Until
     * then, requests load without it.
     */
    @Override
    public void onRequestStart(String msg) {
        if (!firstVisit) {
            stateView.showLoading();
        }
    }

    /**
     * Always switches back to content, whatever the request's outcome.
     */
    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    /**
     * Reloads user info on every resume. On the first resume it also posts a runnable on
     * mClBindWechat's queue, 1000 ms later, that runs getFollow(0) only when no WeChat code is
     * stored yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (fistLoad) {
            fistLoad = false;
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
     * Only clears firstVisit on the first visible call. Later visibility changes have no effect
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
     * Routes taps by view id. The avatar, QR icon and user name open the person-settings screen
     * for a result. The four order entries open OrderListActivity with tab codes 0, 1, 3 and 4.
     * Lessons, teaching plans, bill, collection, advertising and WeChat binding only show a
     * placeholder toast.
     */
    @OnClick({R.id.person_head, R.id.iv_qr_code, R.id.iv_scan, R.id.iv_message, R.id.iv_setting,
            R.id.cl_instrument, R.id.cl_coupon, R.id.cl_card, R.id.cl_teach, R.id.cl_lession,
            R.id.cl_wallet, R.id.cl_income, R.id.cl_bill, R.id.cl_advertise_for,
            R.id.cl_all_order, R.id.cl_waiting_payment, R.id.cl_take_delivery, R.id.cl_waiting_comment,
            R.id.cl_visiting_card, R.id.cl_use_record, R.id.cl_project_transfer,
            R.id.cl_bind_wechat, R.id.cl_invite_share, R.id.cl_collect,
            R.id.cl_address_manage, R.id.tv_user_name, R.id.cl_my_team,
            R.id.cl_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.person_head:
            case R.id.iv_qr_code://个人信息
            case R.id.tv_user_name:

                Intent goPersonSetActivity = new Intent(context, PersonSetActivity.class);
                goPersonSetActivity.putExtra("person", bean);
                // The result is handled in onActivityResult, which reloads user info on RESULT_OK.
                startActivityForResult(goPersonSetActivity, BACK_OF_SET_USER_IBFO);
                break;
            case R.id.iv_scan://二维码、扫一扫
                Intent goCaptureActivity = new Intent(getContext(), CaptureActivity.class);
                startActivity(goCaptureActivity);
                break;
            case R.id.iv_message://消息中心

                Intent goMessageActivity = new Intent(getContext(), MessagesActivity2.class);

                // Started from the activity with code 333, so the result goes to the host
                // activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(goMessageActivity, 333);

                break;
            case R.id.iv_setting://设置中心
                Intent goSettingActivity = new Intent(context, SettingActivity.class);
                startActivity(goSettingActivity);
                break;
            case R.id.cl_address_manage:
                Intent goAddressListActivity = new Intent(context, AddressListActivity.class);
                context.startActivity(goAddressListActivity);
                break;
            case R.id.cl_use_record://使用记录
                Intent goUseHistoryListActivity = new Intent(context, UseHistoryListActivity.class);
                startActivity(goUseHistoryListActivity);
                break;
            case R.id.cl_instrument:
                //我的器械
                startActivity(new Intent(context, MyInstrumentListActivity.class));
                break;
            case R.id.cl_lession:
                // 我的课程
                Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_coupon:
                // 我的优惠券
                startActivity(new Intent(context, CouponPageActivity.class));
                break;
            case R.id.cl_card:
                // 我的次卡
                Intent intent = new Intent(context, MyOnceCardActivity.class);
                intent.putExtra("isMine", true);
                startActivity(intent);
                break;
            case R.id.cl_teach:
                // 我的教案
                Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_wallet:
                // 我的钱包
                Intent walletIntent = new Intent(context, WalletActivity.class);
                startActivity(walletIntent);
                break;
            case R.id.cl_income:
                // 我的收益
                Intent profitIntent = new Intent(getActivity(), ProfitActivity1.class);
                profitIntent.putExtra("team", true);
                profitIntent.putExtra("companyId", PublicData.orgId);
                startActivity(profitIntent);
                break;
            case R.id.cl_bill:
                // 我的账单
                Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_all_order:
                // 全部订单
                OrderListActivity.startActivity(context, 0);
                break;
            case R.id.cl_waiting_payment:
                // 待付款
                OrderListActivity.startActivity(context, 1);
                break;
            case R.id.cl_take_delivery:
                // 待收货
                OrderListActivity.startActivity(context, 3);
                break;
            case R.id.cl_waiting_comment:
                // 待评价
                OrderListActivity.startActivity(context, 4);
                break;
            case R.id.cl_visiting_card:
                // 我的名片
                Intent personQrIntent = new Intent(context, MyPerson_QR_CodeActivity.class);
                personQrIntent.putExtra("item", bean);
                // Turning on the drawing cache makes getDrawingCache return the rendered avatar,
                // which is converted to bytes because the intent carries it as an extra.
                mPersonHead.setDrawingCacheEnabled(true);
                //将BitMap转成字节留作传递
                Bitmap bm = mPersonHead.getDrawingCache();
                personQrIntent.putExtra("bitmap", MyBitmapTool.Intent().Bitmap2Bytes(bm));
                startActivity(personQrIntent);
                break;
            case R.id.cl_collect:
                // 我的收藏
                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_bank_card:
                // 我的银行卡
                startActivity(new Intent(context, BankCardActivity.class));
                break;
            case R.id.cl_invite_share:
                Intent inviteIntent = new Intent(context, InviteFriendActivity.class);
                startActivity(inviteIntent);
                break;
            case R.id.cl_bind_wechat:
                // 绑定微信
                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_project_transfer:
                // 项目次卡转赠
                startActivity(new Intent(context, TransferActivity.class));
                break;
            case R.id.cl_advertise_for:
                // 我的广告
                Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_my_team:
                // 我的团队
                Intent myTeamIntent =new Intent();
                myTeamIntent.setClass(getActivity(), MyTeamActivity1.class);
                LogUtil.i( "AuthorizationTeamid"," AuthorizationTeamid："+PublicData.getAuthorizationTeamid());
                myTeamIntent.putExtra("companyId", PublicData.orgId);
                startActivity(myTeamIntent);
                break;
            default:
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
     * Shows the WeChat QR code. Tapping the dialog's button sends getFollow(1), whose
     * GetFollowEntity result lands in loadData.
     */
    private void showDialoog(String wxZxingQ) {
        new ShowWXCodeDialog(getActivity(), wxZxingQ, new CustomDialog.DialogListenter() {

            @Override
            public void OnClick(View v) {
                mPresenter.getFollow(1);
            }
        }).show();
    }

    /**
     * The message badge shows the sum of both counters. For example, 3 and 2 show "5". A sum of
     * zero or less clears the badge text. mBadge is created in initView, so this must not be
     * called before the view exists.
     */
    public void refurbishBadge() {
        int count = PublicData.messageCount + PublicData.MsgCount;
        if (count > 0) {
            Log.i("refurbishBadge", "refurbishBadge-2");
            mBadge.setBadgeText("" + count);
            mBadge.setBadgeTextSize(24, false);
        } else {
            mBadge.setBadgeText(null);
        }
    }

    /**
     * A network failure also ends the pull gesture, so the spinner does not keep spinning.
     */
    @Override
    public void onInternetError() {
        super.onInternetError();
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }

    }

    /**
     * A request error stops the spinner the same way. Error display is left to the base class.
     */
    @Override
    public void onRequestError(String msg) {
        super.onRequestError(msg);
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }

    }

    /**
     * Lets a caller that holds this fragment force a user info reload. The result arrives through
     * loadData like the other reloads.
     */
    public void getUserInfo() {
        mPresenter.queryInfoByToken();
    }
}
