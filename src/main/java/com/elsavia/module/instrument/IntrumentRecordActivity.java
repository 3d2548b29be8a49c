/*
 * Lists the current user's device records, loaded page by page through gettransfer with the user
 * id, a keyword and a zero-based page number passed as a string. The page counter and the record
 * list are shared by every request path. initData asks for the first page, newData resets both and
 * searches with the search box text, and the adapter's load-more callback asks for the next page.
 * Each response that reaches loadData is appended and advances the page, and loadNoData marks the
 * end of paging. The search field submits on the keyboard search action or the search key, and it
 * shows a clear button while it holds text.
 */
package com.elsavia.module.instrument;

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
import com.elsavia.module.bean.IntrasnRecordEntity;
import com.elsavia.module.oncecard.OnceCardContract;
import com.elsavia.module.oncecard.OnceCardModel;
import com.elsavia.module.oncecard.OnceCardPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class IntrumentRecordActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.View {
    private IntrumentRecordAdapter adapter;
    /**
     * Index of the next page to request. It starts at 0, newData resets it, and only loadData
     * increments it.
     */
    private int page = 0;
    /**
     * The query of the last newData call. initData does not set it, so it stays empty until the
     * first search.
     */
    private String keyword = "";
    @BindView(R.id.rv)
    RecyclerView rv;
    private CommonListView commonListView;
    private View emptyView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private StateView stateView;
    /**
     * The same instance is handed to the adapter, so clearing or appending here changes what the
     * adapter shows once it is notified.
     */
    private List<IntrasnRecordEntity.DataBean> list = new ArrayList<>();
    @BindView(R.id.searchEt)
    EditText searchEt;
    private InputMethodManager inputMethodManager;
    @BindView(R.id.tv_clean)
    TextView tv_clean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intrument_record_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("转移记录");
        stateView = StateView.inject(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        adapter = new IntrumentRecordAdapter(R.layout.intrumentrecord_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Later pages use the query of the last search, not text edited since.
                mPresenter.gettransfer(PublicData.getUserId(), keyword,"" + page);
            }
        });
        // Load-more stays off until the first response arrives, so the adapter cannot request
        // another page before the first one is in; loadData and loadNoData turn it on.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {

            }
        });
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // For keyboard actions keyEvent can be null, hence the check; returning true
                // consumes the action.
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    newData();
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is visible exactly while the field has text.
                if (searchEt.getText().toString().length() > 0) {
                    tv_clean.setVisibility(View.VISIBLE);
                } else {
                    tv_clean.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void hideKeyboard() {
        // The keyboard is hidden only when the window's input mode is not exactly
        // SOFT_INPUT_STATE_HIDDEN and some view has focus, because the window token comes from the
        // focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The search box text is sent directly here and is not stored in keyword.
        mPresenter.gettransfer(PublicData.getUserId(), searchEt.getText().toString(),"" + page);
    }

    /**
     * Resetting the page, clearing the list and refreshing the adapter before the request makes
     * the new query's first page replace the old results instead of being appended. For example,
     * after three pages page is 3; newData sets it to 0 and requests "0", and loadData then sets
     * it to 1.
     */
    public void newData() {
        page = 0;
        list.clear();
        adapter.notifyDataSetChanged();
        keyword = searchEt.getText().toString();
        mPresenter.gettransfer(PublicData.getUserId(), keyword,"" + page);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object data) {
        // The first response moves page from 0 to 1, so the next load-more requests "1".
        page++;
        IntrasnRecordEntity entity = (IntrasnRecordEntity) data;
        list.addAll(entity.getData());
        adapter.setEnableLoadMore(true);
        // loadMoreComplete lets the adapter call onLoadMoreRequested again when the list is
        // scrolled to its end.
        adapter.loadMoreComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        adapter.setEnableLoadMore(true);
        // loadMoreEnd tells the adapter that no further pages exist, so it stops requesting more.
        adapter.loadMoreEnd();
    }

    @Override
    public void onRequestStart(String method) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @OnClick({R.id.searchTv, R.id.tv_clean})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.searchTv:
                newData();
                break;
            case R.id.tv_clean:
                // Clearing the text hides the clear button through the watcher; newData then
                // reloads with an empty keyword.
                searchEt.setText("");
                newData();
                break;
        }
    }
}
