/*
 * Shows a paged, searchable list of customers for the user id and commercial code taken from the
 * launching intent. Three actions start a fresh request: submitting a search, tapping searchTv and
 * a successful return from the detail screen. Each one sets page to 0, empties the shared list and
 * asks the presenter for page 0. loadData appends each returned page to that list and advances
 * page, and load-more asks for the next page using the stored keyword. Tapping a child view of a
 * row opens DetailCustomerActivity with that row's item. initListener uses the adapter built in
 * initView, so initView has to run first.
 */
package com.elsavia.module.customer;

import android.content.Context;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.customer.detail.DetailCustomerActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class EmployeeOfCustomerActivity extends
        BaseFrameActivity<CustomerPresenter, CustomerModel> implements
        CustomerContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right_text)
    TextView tv_right;

    @BindView(R.id.searchEt)
    EditText searchEt;

    @BindView(R.id.tv_clean)
    TextView tv_clean;

    private StateView mStateView;
    private CommonListView commonListView;
    private View emptyView;
    private CustomerAdapter adapter;
    /**
     * Number of pages loaded so far, which is also the next page to request. Only loadData raises
     * it. For example, after the first response arrives page is 1, so load-more asks for page 1.
     */
    private int page = 0;
    /**
     * Text of the last submitted search. Load-more and the reload after the detail screen reuse
     * it, not whatever is typed in the box now.
     */
    private String keyword = "";
    /**
     * Backing list shared with the adapter. Item-click positions index directly into it.
     */
    private ArrayList<CustomerFileListEntity.DataBean> list = new ArrayList<>();
    private String userId = "";
    private String commercialcode = "";

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.employee_of_customer_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(getIntent().getStringExtra("title"));
        // The defaults of "" are replaced only when the extra is present and non-empty.
        if(!CommonUtils.isEmpty(getIntent().getStringExtra("userId"))){
            userId = getIntent().getStringExtra("userId");
        }
        if(!CommonUtils.isEmpty(getIntent().getStringExtra("commercialcode"))){
            commercialcode = getIntent().getStringExtra("commercialcode");
        }
        LogUtil.i("getClient", "getClient userid:" + userId);
        mStateView = StateView.inject(this);
        commonListView = new CommonListView(this);

        adapter = new CustomerAdapter(R.layout.customer_adapter_layout, list, false);

        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);

        emptyView = commonListView.getCommonListView();

        // The empty view appears while the list has no rows, for example right after a reset
        // clears it.
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getCustomer(userId,commercialcode,"1","",page);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // Load-more repeats the last search's text with the page reached so far.
                        mPresenter.getCustomer(userId,commercialcode,"1", keyword, page);
                    }
                }
        );
        // hideKeyboard uses this manager, so it works only after initListener has run.
        inputMethodManager = (InputMethodManager) getSystemService
                (Context.INPUT_METHOD_SERVICE);

        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint("姓名/手机号码");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for plain IME actions, so the key-code check guards against null.
                // The search action and the hardware search key both start a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    LogUtil.w("setOnEditorActionListener", "setOnEditorActionListener");

                    // The list is cleared and the adapter notified before the request, so old rows
                    // disappear at once. Otherwise the new results would be appended after them.
                    page = 0;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    keyword = v.getText().toString();
                    mPresenter.getCustomer(userId,commercialcode,"1", keyword, page);
                    hideKeyboard();
                    // Returning true marks the action as handled, so the editor does not apply its
                    // default behaviour.
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                         int position) {
                Intent intent = new Intent(EmployeeOfCustomerActivity.this,
                        DetailCustomerActivity.class);
                // The cast fails at run time unless the list element is Serializable.
                intent.putExtra("item", (Serializable) list.get(position));
                intent.putExtra("flow", false);
                intent.putExtra("edit", false);
                // Request code 100 is the one onActivityResult checks for before reloading.
                startActivityForResult(intent, 100);
            }
        });
        searchEt.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box has text. This also fires when
                // tv_clean sets the text to "".
                if(searchEt.getText().toString().length()>0)
                    tv_clean.setVisibility(View.VISIBLE);
                else
                    tv_clean.setVisibility(View.GONE);
            }
        });
    }

    private InputMethodManager inputMethodManager;

    /**
     * Does nothing when the window's soft-input mode is SOFT_INPUT_STATE_HIDDEN or when no view
     * has focus. Otherwise it hides the keyboard using the focused view's window token.
     */
    private void hideKeyboard() {
        View view;
        if (getWindow().getAttributes().softInputMode != WindowManager
                .LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if ((view = getCurrentFocus()) != null) {
                inputMethodManager.hideSoftInputFromWindow
                        (view.getWindowToken(), InputMethodManager
                                .HIDE_NOT_ALWAYS);
            }
        }
    }

    @OnClick({ R.id.tv_right_text, R.id.searchTv, R.id.tv_clean})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.searchTv:
                page = 0;
                list.clear();
                adapter.notifyDataSetChanged();
                // Unlike the editor action, this path leaves the keyboard open.
                keyword = searchEt.getText().toString();
                mPresenter.getCustomer(userId,commercialcode,"1", keyword, page);
                break;
            case R.id.tv_clean:
                // Only empties the box, which also hides tv_clean. keyword and the loaded list
                // stay as they were.
                searchEt.setText("");
                break;
        }
    }

    @Override
    public void loadData(Object data) {
        // Each response adds to the rows already there. For example, two pages of 20 items leave
        // 40 rows in list and page at 2. setNewData receives the same list object that the adapter
        // already holds.
        page++;
        adapter.setEnableLoadMore(true);
        adapter.loadMoreComplete();
        CustomerFileListEntity entity = (CustomerFileListEntity) data;
        list.addAll(entity.getData());
        adapter.setNewData(list);
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // loadMoreEnd signals that there are no more pages. page is not changed.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreEnd();
    }

    @Override
    public void onRequestStart(String msg) {
        // onRequestStart and onRequestEnd switch the state view between loading and content for
        // each presenter request.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    public void back(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. After the detail screen reports success for request 100,
        // reload from page 0 with the last search's text.
        if (resultCode == -1) {
            if (requestCode == 100) {
                page = 0;
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getCustomer(userId,commercialcode,"1", keyword, page);
            }
        }
    }
}
