/*
 * Shows the user's coupons in tabbed pages and switches the title bar between a title and a search
 * field. initView wires pager and tabs, narrows the tab indicators through reflex, and requests
 * the coupons of PublicData.getUserId(). loadData splits the first entry of the reply into unused,
 * cancelled and expired lists. It posts each non-empty list on the presenter's RxManager under its
 * own tag. The right-hand text opens WelfareCardActivity.
 */
package com.elsavia.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.MycouponEntity;
import com.elsavia.module.setting.SettingContract;
import com.elsavia.module.setting.SettingModel;
import com.elsavia.module.setting.SettingPresenter;
import com.elsavia.module.view.adapter.CouponPageAdapter;
import com.elsavia.module.welfarecard.WelfareCardActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;

import java.lang.reflect.Field;

/**
 *
 * Describe: 我的优惠券
 */
public class CouponPageActivity extends BaseFrameActivity<SettingPresenter, SettingModel> implements SettingContract.View {
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    private StateView stateView;
    private CouponPageAdapter couponPageAdapter;
    /**
     * Public and replaced by each non-type-3 result, so it holds the last coupon reply for other
     * code to read.
     */
    public MycouponEntity mycouponEntity;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_right_img)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.et_select)
    EditText et_select;
    private InputMethodManager inputMethodManager;
    private CommonListView commonListView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_page_activity_layout);
    }


    @Override
    public void initView() {
        super.initView();
        tv_title.setText("我的优惠券");
        tv_right_text.setText("我的福利卡");
        stateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        ll_right_img.setVisibility(View.GONE);
        tv_right.setBackgroundResource(R.mipmap.work_search);
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        couponPageAdapter = new CouponPageAdapter(CouponPageActivity.this, getSupportFragmentManager());
        my_viewpager.setAdapter(couponPageAdapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);

        // Up to three pages on each side of the current one stay alive instead of being destroyed
        // while swiping.
        my_viewpager.setOffscreenPageLimit(3);

        reflex(my_sliding_tabs);
        mPresenter.mycoupon(PublicData.getUserId());
    }

    /**
     * Posted to the TabLayout so it runs once layout has sized each tab. Child 0 is taken as the
     * strip of tab views. For each tab the private mTextView is read by reflection, its padding
     * cleared, and both side margins set to half the spare width minus 5. Example: a 200 px tab
     * with 80 px text gets (200 - 80) / 2 - 5 = 55 on each side.
     */
    public static void reflex(final TabLayout tabLayout) {

        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {

                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A text view not yet laid out reports width 0; measure(0, 0) passes
                        // UNSPECIFIED specs, so the text's natural width is used instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LogUtil.i("mTextView", "width:" + width + " tabView:" + tabView.getWidth());
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.leftMargin = (tabView.getWidth() - width) / 2 - 5;
                        params.rightMargin = (tabView.getWidth() - width) / 2 - 5;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();

                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @OnClick(R.id.tv_right_text)
    public void welfareCards(View view) {
        startActivity(new Intent(this, WelfareCardActivity.class));
    }

    @OnClick(R.id.ll_right_img)
    public void isClick(View view){
        Animation dropIn = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
        Animation dropOut = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);
        // Only an INVISIBLE field counts as hidden; VISIBLE or GONE takes the closing branch. The
        // two drop animations swap field and title in opposite directions.
        if (et_select.getVisibility() == View.INVISIBLE) {
            et_select.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            et_select.startAnimation(dropIn);
            tv_title.startAnimation(dropOut);
        } else {
            et_select.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            et_select.startAnimation(dropOut);
            tv_title.startAnimation(dropIn);

            hideKeyboard();
        }
    }

    private void hideKeyboard() {
        // Skipped when the soft input mode equals SOFT_INPUT_STATE_HIDDEN or nothing holds focus,
        // because the call needs a focused window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data, int type) {
        // Type 3 results are ignored; any other type is cast to MycouponEntity.
        switch (type) {
            case 3:

                break;
            default:
                MycouponEntity entity = (MycouponEntity) data;
                mycouponEntity = entity;
                LogUtil.i("mycoupon", "mycoupon loadData");
                // Only the first entry of getData() is read, so it must have at least one. A null
                // or empty category posts nothing, and unused, cancelled and expired take the tag
                // suffixes 0, 1 and 2.
                if (entity.getData().get(0).getUnused() != null && entity.getData().get(0).getUnused().size() > 0)
                    mPresenter.mRxManager.post("CouponPageFragment0", entity.getData().get(0).getUnused());
                if (entity.getData().get(0).getCancelled() != null && entity.getData().get(0).getCancelled().size() > 0)
                    mPresenter.mRxManager.post("CouponPageFragment1", entity.getData().get(0).getCancelled());
                if (entity.getData().get(0).getHaveExpired() != null && entity.getData().get(0).getHaveExpired().size() > 0)
                    mPresenter.mRxManager.post("CouponPageFragment2", entity.getData().get(0).getHaveExpired());
                break;
        }

    }

    @Override
    public void onRequestStart(String msg) {
        // stateView shows loading while each presenter request runs and content when it ends.
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }
}
