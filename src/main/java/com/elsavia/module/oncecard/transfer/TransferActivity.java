/*
 * Shows the user's card transfer orders in a paged, searchable list and lets the user add, cancel
 * or share them. Two fields form the shared query state: page and keyword. They are read by
 * initData, newData, the load-more listener and the search controls. loadData appends each page it
 * receives and advances page. When loadData gets a String instead, it shows the message and
 * reloads from page 0. New orders are created in InputTransferActivity under request code 100, and
 * a RESULT_OK return reloads the list.
 */
package com.elsavia.module.oncecard.transfer;

import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.ShareCardEntity;
import com.elsavia.module.bean.responsebean.GetcardtransferEntity;
import com.elsavia.module.customer.CustomEmptyView;
import com.elsavia.module.oncecard.OnceCardContract;
import com.elsavia.module.oncecard.OnceCardModel;
import com.elsavia.module.oncecard.OnceCardPresenter;
import com.elsavia.module.scan.encoding.EncodingHandler;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.DESEncode;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ShareSelectorDialog;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;

public class TransferActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.View {
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Index of the next page to request. It starts at 0, rises by one for each page received, and
     * newData resets it.
     */
    private int page = 0;
    /**
     * The search text actually applied. It changes only on a search action, the search button or
     * the clear button, so typing alone does not affect load-more requests.
     */
    private String keyword = "";

    private StateView stateView;
    private InputMethodManager inputMethodManager;
    private TransfrerListAdapter adapter;
    /**
     * This list is the adapter's backing data. It is changed in place, and each change is followed
     * by notifyDataSetChanged.
     */
    private List<GetcardtransferEntity.DataBean> list = new ArrayList<>();
    private CustomEmptyView commonListView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("项目转移");
        stateView = StateView.inject(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        adapter = new TransfrerListAdapter(R.layout.transfrer_list_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        commonListView = new CustomEmptyView(this);
        emptyView = commonListView.getCustomEmptyView();
        commonListView.setEmpting_text("暂未发现卡项转移订单，请尝试添加");
        commonListView.setAdd_text("去添加");
        commonListView.setClick(new CustomEmptyView.Click() {
            @Override
            public void onClick() {
                // The empty view's add button opens the same form as the floating button, with the
                // same request code.
                startActivityForResult(new Intent(TransferActivity.this, InputTransferActivity.class), 100);
            }
        });
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more uses keyword, not the live text in searchEt.
                mPresenter.getcardtransfer(PublicData.getUserId(), keyword, "" + page);
            }
        });
        // Load-more stays off until the first response: loadData or loadNoData turns it on.
        adapter.setEnableLoadMore(false);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(TransferActivity.this, InputTransferActivity.class), 100);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Cancelling is offered only for rows whose orderState is "0". Cancel taps on rows
                // in any other state do nothing. position is final so the dialog callback can read
                // the same row.
                if (view.getId() == R.id.ll_cancle && "0".equals(list.get(position).getOrderState())) {
                    new MaterialDialog.Builder(TransferActivity.this).
                            content("确定取消本次转移？").
                            positiveText("确定").
                            negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            mPresenter.updatecarddata(list.get(position).getCardOrderId());
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).canceledOnTouchOutside(false).show();

                } else if (view.getId() == R.id.tv_share) {
                    try {
                        ShareCardEntity shareCardEntity = new ShareCardEntity();
                        shareCardEntity.setReceptionPhone(list.get(position).getReceptionPhone());
                        shareCardEntity.setOrC(list.get(position).getOrC());
                        shareCardEntity.setOrderNumber(list.get(position).getOrderNumber() + "");
                        shareCardEntity.setProjectName(list.get(position).getProjectName());
                        shareCardEntity.setSponsorPhone(PublicData.phone);
                        shareCardEntity.setReceptionName(PublicData.getUserName());
                        Gson gson = new Gson();
                        // The share entity is serialized to JSON and encoded with
                        // DESEncode.encode.
                        String temp = DESEncode.encode("YOUR_DES_KEY", gson.toJson(shareCardEntity).getBytes());
                        // The encoded text is wrapped between the "BB" and "END" markers before it
                        // becomes a QR code.
                        temp = "BB" + temp + "END";
                        // The QR code is 130 dp, converted to pixels. If encoding throws
                        // WriterException, no share dialog appears.
                        Bitmap bitmap = EncodingHandler.createQRCode(temp, CommonUtils.dip2px(TransferActivity.this, 130));
                        new ShareSelectorDialog(TransferActivity.this, bitmap, true).show();
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME search action and a hardware search key. event is checked
                // for null because IME actions can arrive without a key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    //搜索操作
                    keyword = searchEt.getText().toString();
                    newData();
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
                // The clear button is visible only while the search box has text.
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
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // Hides the keyboard only when the soft input mode is not already STATE_HIDDEN and a view
        // has focus, because the window token comes from that view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The first load reads the text box directly. At startup it is empty, which matches
        // keyword's initial "".
        mPresenter.getcardtransfer(PublicData.getUserId(), searchEt.getText().toString(), "" + page);
    }

    public void newData() {
        // Resetting page and clearing the list before the request makes page 0 append to an empty
        // list, so old rows do not stay next to new results.
        page = 0;
        list.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getcardtransfer(PublicData.getUserId(), keyword, "" + page);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object object) {
        if (object instanceof GetcardtransferEntity) {
            GetcardtransferEntity getcardtransferEntity = (GetcardtransferEntity) object;
            // page grows only when a page arrives. After two loads it is 2, so the next load-more
            // requests "2".
            page++;
            list.addAll(getcardtransferEntity.getData());
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            adapter.notifyDataSetChanged();
        } else if (object instanceof String) {
            ToastUtil.success((String) object);
            newData();
        }
    }

    @Override
    public void loadMoreData(Object object) {

    }

    @Override
    public void loadNoData() {
        // Marks the end of the list, so the adapter stops asking for more pages.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreEnd();
    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    newData();
                }
                break;
        }
    }

    @OnClick(
            {R.id.searchTv, R.id.tv_clean}
    )
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clean:
                // Clearing the text also fires the TextWatcher, which hides tv_clean.
                searchEt.setText("");
                keyword = "";
                newData();
                break;
            case R.id.searchTv:
                keyword = searchEt.getText().toString();
                newData();
                break;
        }
    }
}
