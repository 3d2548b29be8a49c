/*
 * Shows clients whose birthday falls on today's day of the month or later, lets the user narrow
 * that list by client name, and opens a detail screen for a tapped client. initView builds the
 * adapter and asks the presenter for data. The presenter answers through loadData, which filters
 * by day and stores the result in list; list is the source for every name search. A name search
 * only hands a subset to the adapter and leaves list unchanged, so clearing the search box brings
 * back the full day-filtered list. The loading and content states follow onRequestStart and
 * onRequestEnd.
 */
package com.elsavia.module.newwork.birthday;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.ClientdayEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerFileActivity;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BirthdayActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel>
        implements CustomerContract.View {

    @BindView(R.id.tv_right_img) TextView tv_right_img;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.ll_right_img) LinearLayout ll_right_img;
    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.searchEt) EditText searchEt;
    @BindView(R.id.tv_clean) TextView tv_clean;
    private StateView mStateView;
    private CommonListView commonListView;
    private View emptyView;
    private ClientBarthdayAdapter adapter;
    /**
     * Day-filtered clients from the last load. loadData replaces this list, and name searches read
     * from it without changing it.
     */
    private List<ClientdayEntity.DataBean> list = new ArrayList<>();

    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.birthday_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(this);
        ll_right_img.setVisibility(View.VISIBLE);
        tv_title.setText("生日");
        tv_right_img.setBackgroundResource(R.mipmap.work_edit_file);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        // The adapter starts on the still-empty list, so the empty view set below is what shows
        // until data arrives.
        adapter = new ClientBarthdayAdapter(R.layout.client_barthday_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        adapter.setEmptyView(emptyView);
        // Starts the birthday request. Rows arrive through loadData, and the loading indicator is
        // driven by onRequestStart and onRequestEnd.
        mPresenter.getClientday();
    }

    @OnClick({ R.id.ll_right_img, R.id.tv_clean, R.id.searchTv })
    public void isClick(View view) {
        switch (view.getId()) {
            // The header icon opens the customer file screen.
            case R.id.ll_right_img:
                Intent editIntent = new Intent(this, CustomerFileActivity.class);
                startActivity(editIntent);
                break;
            case R.id.tv_clean:
                // Clearing the text fires onTextChanged, which puts the full day-filtered list
                // back in the adapter.
                searchEt.setText("");
                break;
            case R.id.searchTv:
                hideKeyboard();
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Shows a search key on the soft keyboard, so the editor listener below receives
        // IME_ACTION_SEARCH.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 当按了搜索之后关闭软键盘
                if (i == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    // Empty text skips filtering, but the keyboard is still hidden and the event
                    // is consumed by returning true. Non-empty text has usually been filtered
                    // already by onTextChanged, so this repeats the same result.
                    if (!CommonUtils.isEmpty(textView.getText().toString())) {
                        filtData(textView.getText().toString());
                    }
                    hideKeyboard();
                    return true;
                }
                // Any other action returns false, so the editor keeps its default handling.
                return false;
            }
        });
        // Child clicks come from the row root registered in ClientBarthdayAdapter.convert. The
        // tapped row's client is passed as the "item" extra, which ClientBirthdayActivity reads.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BirthdayActivity.this, ClientBirthdayActivity.class);
                intent.putExtra("item", (ClientdayEntity.DataBean) adapter.getItem(position));
                startActivity(intent);
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, so the list follows the box as the user types: empty text
                // shows list again, and anything else shows only the name matches.
                if (CommonUtils.isEmpty(searchEt.getText().toString())) {
                    adapter.setNewData(list);
                } else {
                    filtData(searchEt.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the box holds text.
                if (searchEt.getText().toString().length() > 0) {
                    tv_clean.setVisibility(View.VISIBLE);
                } else {
                    tv_clean.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Does nothing when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN or when no
        // view has focus, because the window token is taken from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void back(View view) {
        finish();
    }

    /**
     * Keeps the clients from list whose name contains key as an exact, case-sensitive substring;
     * for example, "Li" matches "Lin" but not "lin". The result goes only to the adapter, and list
     * stays as it was.
     */
    private void filtData(String key) {
        List<ClientdayEntity.DataBean> entity =
                ListUtils.filter(list, new ListUtilsHook<ClientdayEntity.DataBean>() {
                    @Override
                    public boolean test(ClientdayEntity.DataBean item) {
                        return item.getClientName().contains(key);
                    }
                });
        adapter.setNewData(entity);
    }

    /**
     * Keeps the clients whose birthday day of month, formatted as "dd" and parsed, is at least
     * today's. The month is not compared: with today the 10th, a birthday on the 25th is kept and
     * one on the 5th is dropped. The result becomes list and is shown.
     */
    private void filtData(List<ClientdayEntity.DataBean> data) {
        list = ListUtils.filter(data, new ListUtilsHook<ClientdayEntity.DataBean>() {
            @Override
            public boolean test(ClientdayEntity.DataBean item) {
                String clientDate = TimeUtils.millis2String(item.getClientDay(), "dd");
                String nowDate = TimeUtils.millis2String(System.currentTimeMillis(), "dd");
                LogUtil.i("filtData", "filtData clientDate:"
                        + Integer.parseInt(clientDate) + " nowDate:" + Integer.parseInt(nowDate));
                return Integer.parseInt(clientDate) >= Integer.parseInt(nowDate);
            }
        });
        adapter.setNewData(list);
    }

    @Override
    public void loadData(Object object) {
                // Empties the old list before filtData assigns a freshly filtered one.
                list.clear();
                ClientdayEntity entity = (ClientdayEntity) object;
                filtData(entity.getData());
    }

    @Override
    public void loadMoreData(Object object) {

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
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 100 and RESULT_OK fetches the birthday list again. That
        // reruns the day filter and replaces any name-filtered rows on screen.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mPresenter.getClientday();
        }
    }
}
