/*
 * Lists employee records page by page through the customer presenter, and uses the "type" extra to
 * pick one of three jobs. Type 1 assigns the customers passed in to the tapped employee. Type 2
 * returns the tapped employee to the caller. Any other value browses, opens details and dials.
 * initView builds the adapter and empty view, initListener wires search, paging and row taps, and
 * initData sends the first request; results arrive in loadData, which appends rows and advances
 * page. The page, keyword and list fields are shared by every search path, so each fresh query
 * resets page and clears list before it requests. Screens opened with request code 100 cause a
 * reload when they return RESULT_OK.
 */
package com.elsavia.module.newwork.affairs.employee;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.UpdateadduserEntity;
import com.elsavia.module.bean.responsebean.AddGrovedEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.customer.CustomEmptyView;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Lets EmployeeManagementActivityPermissionsDispatcher run the CALL_PHONE check and then call
 * needCall or deniedCall on this activity.
 */
@RuntimePermissions
public class EmployeeManagementActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    @BindView(R.id.iv_banner)
    android.widget.ImageView iv_banner;
    @BindView(R.id.ll_birth)
    LinearLayout ll_birth;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right;//添加员工
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.tv_clean)
    TextView tv_clean;//清除

    private EmployeeManagementAdapter adapter;
    /**
     * The adapter is built on this same list object. The search and reload paths clear it in
     * place, and loadData appends to it before handing it back with setNewData.
     */
    private List<AddGrovedEntity.DataBean> list = new ArrayList<>();

    private StateView mStateView;//加载view
    /**
     * Holds the index of the next page to request. It is reset to 0 before each fresh query and
     * goes up by one for each page loadData receives, so after pages 0 and 1 arrive it holds 2.
     */
    private int page = 0;// 页码
    /**
     * Holds the text of the last submitted search, which load-more and initData reuse. It starts
     * empty and does not change while the user is only typing.
     */
    private String keyword = "";
    private InputMethodManager inputMethodManager;
    private CustomEmptyView commonListView;
    private View emptyView;//自定义空view

    /**
     * Read from the "is_add" extra. When it is true, the row's call button hands the employee back
     * to the caller instead of dialing.
     */
    private boolean mIsAddEmployee;//标识是点击添加员工跳转还是普通跳转
    /**
     * Set just before the permission check, so needCall, which may run only after the permission
     * dialog closes, knows which number to dial.
     */
    private String callPhone;//拨打电话的电话号码

    public static final int ADD_FENPEI = 1;
    public static final int SET_GW = 2;

    /**
     * Any other value, including the default 0 when the extra is missing, means plain browsing.
     */
    private int type;//传过来的type，=1时为客戶分配员工 ，=2时为设置岗位
    /**
     * Hold the name and user id of the employee tapped in assignment mode; loadData returns them
     * to the caller once the assignment reply arrives.
     */
    private String name = "";
    private String id = "";

    /**
     * Read from the "list" extra only when type is 1. Its size is shown in the confirm dialog, and
     * each entry becomes one assignment record.
     */
    private ArrayList<CustomerFileListEntity.DataBean> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthday_activity_layout);

    }

    @Override
    public void initView() {
        super.initView();

        mStateView = StateView.inject(this);

        mIsAddEmployee = getIntent().getBooleanExtra("is_add", false);
        type = getIntent().getIntExtra("type", 0);
        // The assignment and position-picking modes both hide the banner.
        if (type == 1 || type == 2) {
            iv_banner.setVisibility(View.GONE);
        }
        tv_title.setText("员工管理");
        ll_birth.setVisibility(View.GONE);
        iv_banner.setImageDrawable(getResources().getDrawable(R.mipmap.work_employee_files_banner));
        tv_right.setText("╋");
        tv_right.setTextSize(16);


        mStateView = StateView.inject(this);


        // The adapter gets the same mode flag, so each row's call button is labelled to match what
        // the tv_call branch below does.
        adapter = new EmployeeManagementAdapter(R.layout.employee_adapter_layout, list, mIsAddEmployee);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        //判断权限显示不同的缺省页
        if (!CommonUtils.hasJurisdiction()) {//没有权限 取消+ 显示没有员工缺省页
            tv_right.setVisibility(View.GONE);
            CommonListView commonListView = new CommonListView(this);
            emptyView = commonListView.getCommonListView();//员工管理缺省页
        } else {//有权限 显示+  显示没有员工缺省页
            tv_right.setVisibility(View.VISIBLE);
            commonListView = new CustomEmptyView(this);
            emptyView = commonListView.getCustomEmptyView();//员工管理缺省页
            commonListView.setEmpting_text("暂未发现更多员工档案，赶紧去添加吧~");
            commonListView.setClick(new CustomEmptyView.Click() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(EmployeeManagementActivity.this, ManageEmployeeActivity.class);
                    startActivityForResult(intent, 100);
                }
            });
        }
        adapter.setEmptyView(emptyView);

        // Assignment mode hides the add button even when hasJurisdiction showed it, because this
        // check runs after the branch above.
        if (type == 1) {
            selectList = (ArrayList<CustomerFileListEntity.DataBean>) getIntent().getSerializableExtra("list");
            tv_right.setVisibility(View.GONE);
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page after the last one loaded, using the last search's text.
                mPresenter.getgrovelist(PublicData.getCommercialCode(), keyword, page);
            }
        });
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Turns the keyboard's action key into a search key, which the listener below handles the
        // same way as the search button.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        searchEt.setHint("姓名/手机号码");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {//软键盘搜索键
                // The action id covers soft keyboards and the key code covers a hardware search
                // key. event is checked for null first because editor actions can arrive without a
                // key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
                    //重置页码，按关键词重新查询
                    page = 0;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    keyword = v.getText().toString();
                    mPresenter.getgrovelist(PublicData.getCommercialCode(), keyword, page);
                    hideKeyboard();
                    // Returning true consumes the search action; every other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override//点击事件
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.root://员工详情

                        // Row taps branch on type. Type 1 asks to confirm the assignment, type 2
                        // returns the row and closes, and any other value opens the detail screen.
                        if (type == 1) {

                            // Stored now so loadData can return them after the assignment reply.
                            // The dialog cannot be closed by touching outside it, so only its two
                            // buttons end it.
                            name = list.get(position).getClerkName();
                            id = list.get(position).getUserId();
                            new MaterialDialog.Builder(EmployeeManagementActivity.this)
                                    .title("温馨提示")
                                    .content("是否将以上选中的客户(" + selectList.size() + "位)分配给员工(" + list.get(position).getClerkName() + ")")
                                    .positiveText("确定")
                                    .negativeText("再看看")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            // Builds one record per selected customer, each
                                            // pointing at the tapped employee. With two customers
                                            // selected, for example, two records share addUserid
                                            // and addUsername and each carries its own clientId.
                                            UpdateadduserEntity updateadduserEntity = new UpdateadduserEntity();
                                            List<UpdateadduserEntity.DataBean> dataBeans = new ArrayList<>();
                                            String addUserid = list.get(position).getUserId();
                                            String addUsername = list.get(position).getClerkName();
                                            for (CustomerFileListEntity.DataBean dataBean : selectList) {
                                                UpdateadduserEntity.DataBean bean = new UpdateadduserEntity.DataBean();
                                                bean.setAddUserid(addUserid);
                                                bean.setAddUsername(addUsername);
                                                bean.setClientId(dataBean.getClientId());
                                                dataBeans.add(bean);
                                            }
                                            updateadduserEntity.setData(dataBeans);
                                            mPresenter.updateadduser(updateadduserEntity);
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    }).canceledOnTouchOutside(false).show();
                        } else if (type == 2) {

                            Intent intent = new Intent();
                            intent.putExtra("item", (Serializable) list.get(position));
                            // -1 is the value of RESULT_OK, so the caller gets a success result
                            // that holds the whole row under "item".
                            setResult(-1, intent);
                            finish();

                        } else {
                            Intent intent = new Intent(EmployeeManagementActivity.this, EmployeeDetailActivity.class);
                            intent.putExtra("item", (Serializable) list.get(position));
                            // Uses request code 100, so returning RESULT_OK from the detail screen
                            // reloads the list.
                            startActivityForResult(intent, 100);
                        }
                        break;

                    case R.id.tv_call://点击拨号
                        if (!mIsAddEmployee) {//普通跳转
                            callPhone = list.get(position).getClerkPhone();
                            // Dials at once if CALL_PHONE is already held; otherwise it asks for
                            // the permission and continues in onRequestPermissionsResult.
                            EmployeeManagementActivityPermissionsDispatcher.needCallWithCheck(EmployeeManagementActivity.this);
                        } else {//点击添加返回名字电话
                            String clerkName = list.get(position).getClerkName();
                            String groveDuty = list.get(position).getGroveDuty();
                            String userId = list.get(position).getUserId();
                            Intent intent = new Intent();
                            // Null fields are sent as empty strings, so the caller never reads
                            // null from these extras.
                            intent.putExtra("clerk_name", clerkName == null ? "" : clerkName);
                            intent.putExtra("grove_duty", groveDuty == null ? "" : groveDuty);
                            intent.putExtra("user_id", userId == null ? "" : userId);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                }
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the box holds text. Tapping tv_clean sets the
                // text to empty, which runs this again and hides the button.
                if (searchEt.getText().toString().length() > 0) {
                    tv_clean.setVisibility(View.VISIBLE);
                } else {
                    tv_clean.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Skipped when the window's soft input mode is the hidden state. Hiding needs the focused
     * view's window token, so nothing happens when no view has focus.
     */
    private void hideKeyboard() {
        // 隐藏软键盘
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Reloads from the first page with the last search's keyword, empty at start. This runs at
        // start and after a child screen returns RESULT_OK.
        page = 0;
        list.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getgrovelist(PublicData.getCommercialCode(), keyword, page);
    }

    @Override
    public void loadData(Object data) {

        // A page of employees. page advances only here, so a request that never reaches this
        // branch leaves it pointing at the same page. The rows are appended to the shared list,
        // which goes back to the adapter.
        if (data instanceof AddGrovedEntity) {
            page++;
            // Re-enabling and completing load-more lets the adapter ask for the next page when the
            // user scrolls to the end.
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            AddGrovedEntity entity = (AddGrovedEntity) data;
            list.addAll(entity.getData());
            adapter.setNewData(list);
        } else if (data instanceof String) {
            mPresenter.mRxManager.post("CustomerFileActivity", "");
            ToastUtil.success((String) data);
            Intent intent = new Intent();
            intent.putExtra("item", name);
            intent.putExtra("id", id);
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // Tells the adapter there are no more pages, which ends the load-more footer for the list
        // as it stands.
        adapter.notifyDataSetChanged();
        adapter.setEnableLoadMore(true);
        adapter.loadMoreEnd();
    }

    /**
     * The loading state covers the screen from onRequestStart until onRequestEnd.
     */
    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    public void back(View view) {
        finish();
    }

    @OnClick({R.id.tv_right_text, R.id.tv_clean, R.id.searchTv})
    public void isClick(View v) {
        switch (v.getId()) {
            // Opens the same add screen with the same request code as the empty view's action.
            case R.id.tv_right_text:
                Intent intent = new Intent(this, ManageEmployeeActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_clean:
                searchEt.setText("");
                break;
            // Does the same reset and query as the keyboard search action. Both paths must clear
            // page and list first, or the new results would be appended after the old ones and
            // fetched at a later page number.
            case R.id.searchTv:
                page = 0;
                list.clear();
                adapter.notifyDataSetChanged();
                keyword = searchEt.getText().toString();
                mPresenter.getgrovelist(PublicData.getCommercialCode(), keyword, page);
                hideKeyboard();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request-100 result that reports RESULT_OK reloads the list; a cancelled child
        // screen leaves it as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //参数重置
            initData();
        }
    }

    /**
     * 调起拨号界面
     */
    private void call(String callPhone) {

        try {
            // When CommonUtils.isEmpty reports the number empty, no dialer opens.
            if (!CommonUtils.isEmpty(callPhone)) {
                // ACTION_DIAL opens the dialer with the number filled in, and the user still
                // presses call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callPhone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        } catch (Exception e) {

        }
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void needCall() {
        call(callPhone);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        EmployeeManagementActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void deniedCall() {
        ToastUtil.error("拨打电话失败，请在设置中授予拨打电话权限");
    }
}
