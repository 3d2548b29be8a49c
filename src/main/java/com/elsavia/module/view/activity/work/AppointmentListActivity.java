/*
 * Shows appointment list pages in a ViewPager under fixed tabs, with a search box that replaces
 * the title when the toolbar icon is tapped. Every edit of the box is copied into the public
 * queryParam. A keyboard search action, or closing the box, posts the selected tab's type through
 * the presenter's RxManager under "AppointmentListActivityPost", and subscribers can read
 * queryParam from this activity. Switching tabs empties both the box and queryParam. tv_sure opens
 * AtOnceAppointmentActivity, and the presenter's data callbacks do nothing here.
 */
package com.elsavia.module.view.activity.work;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.view.activity.home.CouponPageActivity;
import com.elsavia.module.view.adapter.AppointmentListPageAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;

public class AppointmentListActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.et_select)
    EditText et_select;
    @BindView(R.id.tv_right_img)
    TextView tv_right;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;

    private AppointmentListPageAdapter adapter;
    /**
     * Kept in step with et_select by the text watcher and reset to "" on a tab switch. It is
     * public, so it can be read outside this class.
     */
    public String queryParam = "";
    /**
     * Index of the selected tab, changed only in onTabSelected; 0 matches the first tab shown
     * before any selection.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_list_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        ll_right_img.setVisibility(View.VISIBLE);
        tv_right.setBackgroundResource(R.mipmap.work_search);
        tv_title.setText("预约管理");
        // Unselected tab text is black and selected tab text is rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));

        adapter = new AppointmentListPageAdapter(getSupportFragmentManager());

        my_viewpager.setAdapter(adapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        my_viewpager.setOffscreenPageLimit(3); //设置ViewPager的最大缓存页面
        CouponPageActivity.reflex(my_sliding_tabs);
        // Assigned here because hideKeyboard dereferences it, and both of its callers run only
        // after initView.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Gives the soft keyboard a search key, whose action the listener below handles.
        et_select.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_select.setHint("姓名/手机号码");
        et_select.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Soft keyboard actions can arrive with a null event, so the action id is checked
                // first; a hardware search key arrives as a non-null event. Returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    //进行请求
                    queryParam = v.getText().toString();
                    setSerch();
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        et_select.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, including the setText("") in onTabSelected, so queryParam
                // also ends up "" through this path.
                queryParam = et_select.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        my_sliding_tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new tab starts with an empty query; clearing the box fires the text watcher as
                // well.
                position = tab.getPosition();
                queryParam = "";
                et_select.setText("");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Posts the current tab's type (its position: 0, 1 or 2), which the tab's fragment reloads on.
     * The event carries only the type, and the text stays in queryParam.
     */
    private void setSerch() {
        // Any position other than 1 or 2 maps to type 0, for example position 0 posts 0.
        int type = 0;
        if(position == 1){
            type=1;
        }else if (position == 2){
            type = 2;
        }
        mPresenter.mRxManager.post("AppointmentListActivityPost",type);
    }

    private InputMethodManager inputMethodManager;
    // 隐藏键盘
    private void hideKeyboard() {
        // Skipped when the window's soft input state is HIDDEN; otherwise the keyboard is hidden
        // using the focused view's window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            View view = getCurrentFocus();
            // With no focused view there is no window token to pass, so nothing is hidden.
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void back(View v) {
        finish();
    }

    @OnClick({R.id.tv_sure, R.id.ll_right_img})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                AtOnceAppointmentActivity.start(this, "");
                break;
            case R.id.ll_right_img:
                Animation dropIn = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
                Animation dropOut = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);
                // Only INVISIBLE counts as closed, and any other visibility takes the closing
                // branch. Opening swaps the title for the box, and closing swaps them back.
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
                    // Closing the box always posts a search with whatever queryParam holds, even
                    // if the text is unchanged.
                    setSerch();
                    hideKeyboard();
                }
                break;
        }
    }


    @Override
    public void loadData(Object bean, int request) {

    }

    @Override
    public void loadNoData() {

    }
}
