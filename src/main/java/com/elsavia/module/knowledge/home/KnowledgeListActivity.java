/*
 * Fetches the GetBarndEntity list through DiscoverPresenter, shows it in a RecyclerView and
 * filters it locally as the user types. Two lists are kept: allData holds the last response and
 * data is the list the adapter renders. Every update rewrites data from allData in place and then
 * notifies the adapter. The injected StateView shows a loading state when a request starts and the
 * content when it ends. Tapping a row opens KnowledgeContentActivity with that row's id as the
 * typeId extra.
 */
package com.elsavia.module.knowledge.home;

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

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetBarndEntity;
import com.elsavia.module.discover.DiscoverContract;
import com.elsavia.module.discover.DiscoverModel;
import com.elsavia.module.discover.DiscoverPresenter;
import com.elsavia.module.knowledge.KnowledgeHelpActivity;
import com.elsavia.module.knowledge.content.KnowledgeContentActivity;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeListActivity extends BaseFrameActivity<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View, View.OnClickListener {
    /**
     * Last full result from loadData; the filter reads from here, so clearing the search restores
     * every item without a new request.
     */
    private List<GetBarndEntity.DataBean> allData = new ArrayList<>();
    /**
     * This exact list instance is handed to the adapter, so it must be cleared and refilled, never
     * reassigned, or the adapter would keep rendering the old list.
     */
    private List<GetBarndEntity.DataBean> data = new ArrayList<>();
    private RecyclerView knowledgeListView;
    private KnowledgeHomeListAdapter addapter;
    private EditText searchEt;
    private TextView searchTv;
    private StateView stateView;
    private Context context;
    private CommonListView commonListView;
    private View emptyView;
    private InputMethodManager inputMethodManager;
    private TextView returnTv;
    private TextView helpTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_knowledge_home_list);
        // initViews must run after setContentView because every findViewById in it needs the
        // inflated layout.
        initViews();
    }

    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(this);
        // Starts the request whose response is handled in loadData.
        mPresenter.getbarnd("");
    }

    private void initViews() {
        returnTv = findViewById(R.id.returnTv);
        knowledgeListView = findViewById(R.id.knowledgeListView);
        searchEt = findViewById(R.id.searchEt);
        searchTv = findViewById(R.id.searchTv);
        searchTv.setOnClickListener(this);
        addapter = new KnowledgeHomeListAdapter(R.layout.item_knowledge_home, data);
        knowledgeListView.setAdapter(addapter);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        // The adapter shows this view whenever data is empty, for example before the first
        // response or when no name matches the search text.
        addapter.setEmptyView(emptyView);
        RecyclerViewHelper.initRecyclerViewG(this, knowledgeListView, addapter, 2);

        addapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent it = new Intent(context, KnowledgeContentActivity.class);
                // position counts rows of data, the filtered list on screen, so after filtering it
                // still picks the tapped item rather than the item at that index in allData.
                it.putExtra("typeId", data.get(position).getBarndMargessId());
                startActivity(it);
            }
        });
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Gives the keyboard a search action key; pressing it only hides the keyboard, because the
        // list is already filtered on each text change.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    hideKeyboard();
                    // Returning true consumes the action so the editor does no default handling;
                    // any other action returns false and keeps it.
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
                // Each edit re-filters from allData; when the box becomes empty, the full list is
                // restored instead of filtering.
                if (!CommonUtils.isEmpty(searchEt.getText().toString())) {
                    filtData(searchEt.getText().toString());
                } else {
                    data.clear();
                    data.addAll(allData);
                    addapter.notifyDataSetChanged();
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void filtData(String key) {
        List<GetBarndEntity.DataBean> mData = ListUtils.filter(allData, new ListUtilsHook<GetBarndEntity.DataBean>() {
            @Override
            public boolean test(GetBarndEntity.DataBean v) {
                // The match is a case-sensitive substring test, so key "ab" keeps "Xabc" but not
                // "AB"; items with a null name are always dropped.
                if (v.getBardName() != null && v.getBardName().contains(key)) {
                    return true;
                }
                return false;
            }
        });
        data.clear();
        data.addAll(mData);
        addapter.notifyDataSetChanged();

    }

    private void hideKeyboard() {
        // Hides the keyboard only when the window is not already in the hidden soft-input state
        // and some view holds focus, since the window token comes from the focused view;
        // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Its public single-View signature is the form Android needs for a layout android:onClick
     * handler; it closes the screen.
     */
    public void back(View View) {
        finish();
    }

    @Override
    public void loadData(Object mData) {
        // Both lists are rebuilt from the response, so the full list is shown even if the search
        // box already holds text.
        allData.clear();
        data.clear();
        GetBarndEntity entity = (GetBarndEntity) mData;
        allData.addAll(entity.getData());
        data.addAll(allData);
        addapter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadMoreData(Object mData) {

    }

    @Override
    public void onRequestStart(String msg) {
        // The loading state stays until onRequestEnd switches the StateView back to content.
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {

        stateView.showContent();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. The TextWatcher already filters on every edit, so the list is
        // current whatever happens here for searchTv.
        if (view.getId() == returnTv.getId()) {
            finish();
        } else if (helpTv != null && view.getId() == helpTv.getId()) {
            Intent it = new Intent(this, KnowledgeHelpActivity.class);
            startActivity(it);
        } else if (view.getId() == searchTv.getId()) {

        }
    }
}
