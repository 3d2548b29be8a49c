/*
 * Lets the user pick customers from a paged, searchable list, then hands the choice back or on to
 * another screen. The "type" extra chooses one of three modes. Label mode shows a done button and
 * hides customers passed in the "list" extra. Assignment mode shows a select-all bar and forwards
 * the picks to EmployeeManagementActivity. Single mode returns the tapped customer at once.
 * Requests go through mPresenter.getCustomer with keyword and page, and the answers come back
 * through loadData, loadNoData, onRequestStart and onRequestEnd.
 */
package com.elsavia.module.customer.selectcustom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.customer.CustomerAdapter;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述:选择客户
 */
public class SelectCustomActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;
    @BindView(R.id.tv_bottom_line)
    TextView tv_bottom_line;

    private CommonListView commonListView;
    private CustomerAdapter adapter;
    private View emptyView;
    private StateView mStateView;
    private InputMethodManager inputMethodManager;

    /**
     * Next page index to request; it starts at 0, loadData adds one after each successful
     * response, and a new search resets it to 0.
     */
    private int page = 0;
    private String keyword = "";
    /**
     * Rows shown by the adapter, built up page by page and reassigned by filtData after each load.
     */
    private ArrayList<CustomerFileListEntity.DataBean> list = new ArrayList<>();
    /**
     * Beans picked so far; it survives paging and searching, and it is what the done and commit
     * buttons send.
     */
    private ArrayList<CustomerFileListEntity.DataBean> selectList = new ArrayList<>();
    /**
     * Customers to hide in label mode; in the other modes it stays the empty list, so filtData
     * keeps every row.
     */
    private ArrayList<CustomerFileListEntity.DataBean> filterList = new ArrayList<>();
    /**
     * clientIds of the beans in selectList, used for membership checks when a row is tapped; each
     * add or remove on selectList is mirrored here.
     */
    public ArrayList<String> selectId = new ArrayList<>();

    private int type = TYPR_LABLE;//默认列表  客户标签下的选择客户
    public static final int TYPR_LABLE = 1;//客户标签下的选择客户
    public static final int TYPE_FENPEI = 2;//分配的选择客户
    public static final int TYPE_SINGLE = 3;//单选客户
    /**
     * Cleared whenever a new page arrives or a row is deselected, since the selection may then no
     * longer cover every loaded row.
     */
    private boolean allSelect = false;//是否全选

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectcustom_activity_layout);

    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(this);
        tv_title.setText("选择客户");
        // A missing extra falls back to label mode.
        type = getIntent().getIntExtra("type", TYPR_LABLE);
        if (type == TYPR_LABLE) {
            tv_right_text.setVisibility(View.VISIBLE);
            // The caller's list of customers to exclude, which filtData hides from every loaded
            // page.
            filterList = (ArrayList<CustomerFileListEntity.DataBean>) getIntent().getSerializableExtra("list");

        } else if (type == TYPE_FENPEI) {
            tv_bottom_line.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
        } else if (type == TYPE_SINGLE) {

        }
        commonListView = new CommonListView(this);
        adapter = new CustomerAdapter(R.layout.customer_adapter_layout, list, true);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        emptyView = commonListView.getCommonListView();
        adapter.setEmptyView(emptyView);
        //获取客户信息
        mPresenter.getCustomer(PublicData.getUserId(), "", page);
        // Shows 完成(0) until something is picked.
        tv_right_text.setText("完成(" + selectList.size() + ")");
    }

    @OnClick({R.id.searchTv, R.id.tv_right_text, R.id.tv_commit, R.id.ll_select})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                // With nothing picked no result is set, so the caller receives the default
                // RESULT_CANCELED.
                if (selectList.size() > 0) {//返回选择的数据列表
                    Intent intent = new Intent();
                    intent.putExtra("list", selectList);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.searchTv://搜索
                //搜索
                page = 0;
                // A new search starts again from page 0 with an empty list, so rows from the old
                // keyword are gone before the request is sent.
                list.clear();
                adapter.notifyDataSetChanged();
                keyword = searchEt.getText().toString();
                mPresenter.getCustomer(PublicData.getUserId(), keyword, page);
                hideKeyboard();
                break;
            case R.id.tv_commit://确定
                // Request code 100 is matched in onActivityResult, which clears the selection once
                // the assignment succeeds.
                if (selectList.size() > 0) {
                    Intent intent = new Intent(this, EmployeeManagementActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("list", selectList);
                    startActivityForResult(intent, 100);
                } else {
                    ToastUtil.error("请选择客户");
                }
                break;
            case R.id.ll_select://全选
                // When select-all is on, this clears both selections. When it is off, both are
                // rebuilt from the rows loaded so far, so customers on pages not yet loaded are
                // not picked. With 20 rows loaded, for example, the count reads 已选20.
                if (allSelect) {
                    //点击一下取消
                    allSelect = false;
                    selectList.clear();
                    selectId.clear();
                    tv_select_count.setText("已选" + selectList.size());
                    tv_all_select.setBackgroundResource(R.drawable.address_sel_nor);
                } else {
                    //点击一下全选
                    allSelect = true;
                    selectList.clear();
                    selectId.clear();
                    for (CustomerFileListEntity.DataBean entity : list) {
                        selectId.add(entity.getClientId());
                    }
                    //所有都选择
                    selectList.addAll(list);
                    tv_select_count.setText("已选" + selectList.size());
                    tv_all_select.setBackgroundResource(R.drawable.address_sel_check);
                }
                // Rebinds the adapter so the rows redraw for the new selection state.
                adapter.setNewData(list);
                break;

        }
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.i("labelId", "labelId setOnLoadMoreListener");
                // Asks for the current page with the last searched keyword, so paging continues
                // the active search.
                mPresenter.getCustomer(PublicData.getUserId(), keyword, page);
            }
        });
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint("姓名/手机号码");
        //搜索监听
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for soft-keyboard actions, hence the null check; a match runs the
                // same reset-and-search as the search button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_SEARCH == event.getKeyCode())) {
                    LogUtil.w("setOnEditorActionListener", "setOnEditorActionListener");
                    page = 0;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    keyword = v.getText().toString();
                    mPresenter.getCustomer(PublicData.getUserId(), keyword, page);
                    hideKeyboard();
                    // Returning true consumes the action.
                    return true;
                }
                return false;
            }
        });
        //点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single mode returns the tapped bean under "entity" and closes, leaving the
                // selection lists untouched.
                if (type == TYPE_SINGLE) {
                    Intent intent = new Intent();
                    intent.putExtra("entity", (Serializable) list.get(position));
                    setResult(RESULT_OK, intent);
                    finish();

                } else {

                    // Membership is checked by clientId rather than bean identity, so a pick still
                    // counts after a search reloads the rows.
                    if (selectId.contains(list.get(position).getClientId())) {
                        //表示已经选择
                        list.get(position).setSelect(false);

                        // Finds the bean in selectList with the same clientId (the last one if
                        // several match), then removes it and its id together so both lists stay
                        // in step.
                        boolean repeat = false;
                        CustomerFileListEntity.DataBean repeatEntity = new CustomerFileListEntity.DataBean();
                        for (CustomerFileListEntity.DataBean bean : selectList) {
                            if (bean.getClientId().equals(list.get(position).getClientId())) {
                                repeat = true;
                                repeatEntity = bean;
                            }
                        }
                        if (repeat) {
                            selectId.remove(repeatEntity.getClientId());
                            selectList.remove(repeatEntity);
                        }
                        // Once any row is deselected, not everything is picked, so select-all is
                        // switched off.
                        if (allSelect) {
                            allSelect = false;
                            tv_all_select.setBackgroundResource(R.drawable.address_sel_nor);
                        }
                    } else {
                        //表示还没选择
                        list.get(position).setSelect(true);

                        // The scan over selectList stops the same clientId from being added twice.
                        boolean repeat = false;
                        for (CustomerFileListEntity.DataBean bean : selectList) {
                            if (bean.getClientId().equals(list.get(position).getClientId())) {
                                repeat = true;
                            }
                        }

                        if (!repeat) {
                            selectId.add(list.get(position).getClientId());
                            selectList.add(list.get(position));
                        }
                    }
                    // Both counters show the size of selectList; after three picks they read 完成(3)
                    // and 已选3.
                    adapter.notifyDataSetChanged();
                    tv_right_text.setText("完成(" + selectList.size() + ")");
                    tv_select_count.setText("已选" + selectList.size());
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful assignment the selection is cleared, but the loaded rows stay on
        // screen.
        if (resultCode == RESULT_OK && requestCode == 100) {
            allSelect = false;
            selectList.clear();
            selectId.clear();
            tv_select_count.setText("已选" + selectList.size());
            tv_all_select.setBackgroundResource(R.drawable.address_sel_nor);
            adapter.setNewData(list);
        }
    }

    //过滤数据
    private void filtData() {
        // Keeps only rows whose clientId is absent from filterList. Each row is compared with
        // every filter item, so the cost grows as rows times filter items.
        list = ListUtils.filter(list, new ListUtilsHook<CustomerFileListEntity.DataBean>() {
            @Override
            public boolean test(CustomerFileListEntity.DataBean item) {
                boolean show = true;
                for (CustomerFileListEntity.DataBean filterItem : filterList) {
                    if (filterItem.getClientId().equals(item.getClientId())) {
                        show = false;
                    }
                }
                return show
                        ;
            }
        });

        // Gives the adapter the filtered list so that what it shows matches list.
        adapter.setNewData(list);

    }

    /**
     * 关闭键盘事件
     */
    private void hideKeyboard() {
        // Skips the call when the window's soft input mode is the hidden state. It needs a focused
        // view, because the window token comes from it. inputMethodManager is assigned in
        // initListener.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void loadData(Object object) {
        // page counts answered requests: after the first response for page 0 it becomes 1, which
        // the next load-more asks for.
        page++;
        adapter.setEnableLoadMore(true);
        // Closes the load-more footer so a later scroll can trigger another page.
        adapter.loadMoreComplete();
        CustomerFileListEntity entity = (CustomerFileListEntity) object;
        // The new rows are not picked, so select-all is turned off; earlier picks stay in
        // selectList.
        if (allSelect) {
            allSelect = false;
            tv_all_select.setBackgroundResource(R.drawable.address_sel_nor);
        }
        // Appends the new page, then filters the whole list again.
        list.addAll(entity.getData());
        filtData();
    }

    @Override
    public void loadMoreData(Object object) {

    }

    @Override
    public void loadNoData() {
        adapter.setEnableLoadMore(true);
        // Marks the end of data so the adapter stops asking for further pages.
        adapter.loadMoreEnd();
    }

    @Override
    public void onRequestStart(String url) {
        mStateView.showLoading();

    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    /**
     * Closes without setting a result.
     */
    public void back(View view) {
        finish();
    }
}
