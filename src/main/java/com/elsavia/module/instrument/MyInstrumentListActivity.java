/*
 * Shows the user's bound instruments as a paged, searchable list and lets them activate, search by
 * scan, unbind, transfer or open the tutorial for an instrument. Every query goes through
 * mPresenter.selectbindingcode with the page counter and usually the search box text. Results come
 * back in loadData, which appends the page to list and advances page. Any new search, clear, scan
 * result, successful activity return or type-1 result first calls clearData, so paging restarts
 * from 0 with an empty list. Load-more stays disabled until the first response or error arrives.
 */
package com.elsavia.module.instrument;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.bean.InstrumentListEntity;
import com.elsavia.module.bean.requestbean.DeviceBinding;
import com.elsavia.module.customer.CustomEmptyView;
import com.elsavia.module.knowledge.KnowledgePPZYActivity;
import com.elsavia.module.setting.SettingContract;
import com.elsavia.module.setting.SettingModel;
import com.elsavia.module.setting.SettingPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.util.ToastUtils;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MyInstrumentListActivity extends BaseFrameActivity<SettingPresenter, SettingModel> implements SettingContract.View {
    private MyInstrumentListAdapter adapter;
    private StateView stateView;
    /**
     * Rows handed to the adapter as its data; this activity grows it by one page per successful
     * load and empties it only in clearData, calling notifyDataSetChanged after each change.
     */
    private List<InstrumentListEntity.DataBean> list = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    private InputMethodManager inputMethodManager;
    private CustomEmptyView commonListView;
    private View emptyView;
    /**
     * Count of pages loaded since the last clearData, sent as the page argument: after two
     * non-empty loads it is 2, so the next load-more asks for page 2.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.my_instrument_list_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("我的仪器");
        stateView = StateView.inject(this);
        ll_right_img.setVisibility(View.VISIBLE);
        tv_right_img.setBackgroundResource(R.mipmap.profile_deposit_record);
        adapter = new MyInstrumentListAdapter(R.layout.instrument_list_item, list);
        // 获取InputMethodManager，用于隐藏输入法
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        commonListView = new CustomEmptyView(this);
        emptyView = commonListView.getCustomEmptyView();
        commonListView.setEmpting_text("暂未发现更多仪器，请尝试激活仪器");
        commonListView.setAdd_text("去激活");
        // The empty view's button starts the same activation scan as the fab (type 2, request
        // 100), so a successful activation reloads the list in onActivityResult.
        commonListView.setClick(new CustomEmptyView.Click() {
            @Override
            public void onClick() {
                startActivityForResult(new Intent(MyInstrumentListActivity.this, CaptureActivity.class).putExtra("type", 2), 100);//激活
            }
        });
        adapter.setEmptyView(emptyView);
        // Fires when the list is scrolled to its end; it asks for the next page with the current
        // search text, and loadData appends the answer.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //网络请求
                mPresenter.selectbindingcode(page, searchEt.getText().toString());
            }
        });
        // Stays off until loadData or onRequestError turns it on, so no load-more request goes out
        // before the first page's answer.
        adapter.setEnableLoadMore(false);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action, or the hardware search key when a KeyEvent
                // is present; returning true consumes the event, any other action falls back to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    // Reset first: the request reads page, which must be back at 0, and the old
                    // rows must go before the filtered ones are appended.
                    clearData();
                    mPresenter.selectbindingcode(page, searchEt.getText().toString());
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the search box holds text; typing alone starts
                // no query.
                if (searchEt.getText().toString().length() > 0) {
                    tv_clean.setVisibility(View.VISIBLE);
                } else {
                    tv_clean.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Unbinding asks for confirmation first; the request is sent only from the
                    // positive button.
                    case R.id.tv_untie:
                        new MaterialDialog.Builder(MyInstrumentListActivity.this)
                                .content("确定解绑这台仪器吗？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        // The unbind request combines stored account data from
                                        // PublicData with the tapped row's equipment code.
                                        DeviceBinding deviceBinding = new DeviceBinding();
                                        deviceBinding.setCommercialCode(PublicData.getCommercialCode());
                                        deviceBinding.setCommName(PublicData.getCompanyName());
                                        // position indexes list as it stands when the button is
                                        // pressed, not when the row was drawn.
                                        deviceBinding.setDeviceCode(list.get(position).getEquipmentCode());
                                        deviceBinding.setUserPhone(PublicData.phone);
                                        deviceBinding.setUserId(PublicData.getUserId());
                                        mPresenter.cancelbindingcard(deviceBinding);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .canceledOnTouchOutside(false)
                                .show();
                        break;
                    case R.id.tv_transfer:
                        // Uses request code 100 like activation, so a transfer that returns
                        // RESULT_OK reloads the list.
                        startActivityForResult(new Intent(MyInstrumentListActivity.this, InputTransferInstrumentActivity.class)
                                .putExtra("name", list.get(position).getEquipmentName())
                                .putExtra("code", list.get(position).getEquipmentCode()), 100);
                        break;
                    case R.id.tv_tutorials:
                        startActivity(new Intent(MyInstrumentListActivity.this, KnowledgePPZYActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Hides the keyboard only when the window's soft input mode isn't the hidden state and
        // some view has focus, since the window token comes from that focused view.
        if (this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The first load sends only the page counter, which is 0 here, with no search text.
        mPresenter.selectbindingcode(page);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object bean, int type) {
        // Type 0 carries an InstrumentListEntity page. Its rows are appended, and page is counted
        // even when the page is empty.
        if (type == 0) {
            InstrumentListEntity entity = (InstrumentListEntity) bean;
            list.addAll(entity.getData());
            // Advance only after a successful load, so the next load-more asks for the following
            // page.
            page++;
            // Load-more is turned on here because it starts disabled in initView.
            adapter.setEnableLoadMore(true);
            // An empty page ends load-more. Otherwise marks this load finished so the next scroll
            // to the bottom can trigger onLoadMoreRequested again.
            if (entity.getData().isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            ToastUtil.success((String) bean);
            clearData();
            mPresenter.selectbindingcode(page, searchEt.getText().toString());
        }
    }

    @Override
    public void onRequestStart(String TAG) {
        // Each request shows the loading state, and onRequestEnd switches back to the content.
        stateView.showLoading();
    }

    @OnClick({R.id.fab, R.id.searchTv, R.id.iv_scan, R.id.tv_clean, R.id.ll_right_img})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                // Activation scan (type 2) under request code 100, which triggers a full reload
                // when it returns RESULT_OK.
                startActivityForResult(new Intent(this, CaptureActivity.class).putExtra("type", 2), 100);//激活
                ToastUtils.onInfoShowToast("请扫描仪器屏幕二维码");
                break;
            case R.id.iv_scan:
                // Search scan (type 3) under request code 200, whose result fills the search box
                // and runs a query.
                startActivityForResult(new Intent(this, CaptureActivity.class).putExtra("type", 3), 200);//搜索
                ToastUtils.onInfoShowToast("请扫描仪器屏幕二维码,搜索对应仪器");
                break;
            case R.id.ll_right_img:
                startActivity(IntrumentRecordActivity.class, null);
                break;
            case R.id.searchTv:
                clearData();
                mPresenter.selectbindingcode(page, searchEt.getText().toString());
                break;
            case R.id.tv_clean:
                // Empties the box before resetting, so the query goes out with an empty string and
                // lists the instruments without a filter.
                searchEt.setText("");
                clearData();
                mPresenter.selectbindingcode(page, searchEt.getText().toString());
                break;
        }
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @Override
    public void onRequestError(String msg) {
        super.onRequestError(msg);
        // Load-more is enabled and then ended at once, so a failed request stops further paging
        // until clearData and a new query start over.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreEnd();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK change nothing. Code 100 covers activation and transfer;
        // code 200 is the search scan.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                clearData();
                mPresenter.selectbindingcode(page, searchEt.getText().toString());
            } else if (requestCode == 200) {
                // A scan that returns no code is ignored. Otherwise the code becomes the search
                // text, the cursor moves to its end and the query uses that code.
                String code = data.getStringExtra("code");
                if (!CommonUtils.isEmpty(code)) {
                    searchEt.setText(code);
                    searchEt.setSelection(searchEt.getText().toString().length());
                    clearData();
                    mPresenter.selectbindingcode(page, code);
                }
            }
        }
    }

    private void clearData() {
        // Must run before every fresh query: the request reads page, and loadData appends to list
        // rather than replacing it.
        page = 0;
        list.clear();
        adapter.notifyDataSetChanged();
    }
}
