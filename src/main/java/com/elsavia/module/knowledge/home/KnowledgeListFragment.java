/*
 * A fragment that fetches the GetBarndEntity list through DiscoverPresenter from lazyLoad, renders
 * it in a RecyclerView and filters it locally as the search text changes. allData keeps the last
 * response, and data is the list the adapter renders; data is rewritten in place on each change.
 * The root view is inflated once and reused, and initView runs on every onCreateView. Each run
 * therefore rebuilds the adapter and listeners on the same cached views. Tapping a row opens
 * KnowledgeContentActivity with that row's id as the typeId extra.
 */
package com.elsavia.module.knowledge.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.elsavia.module.knowledge.content.KnowledgeContentActivity;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeListFragment extends BaseLazyFrameFragment<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View {
    /**
     * Bundle key under which newInstance stores the type argument.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private List<GetBarndEntity.DataBean> allData = new ArrayList<>();
    private List<GetBarndEntity.DataBean> data = new ArrayList<>();
    private RecyclerView knowledgeListView;
    private KnowledgeHomeListAdapter addapter;
    private EditText searchEt;
    private TextView searchTv;
    private StateView stateView;
    private CommonListView commonListView;
    private View emptyView;
    private InputMethodManager inputMethodManager;
    private View mRootView;
    private TextWatcher searchWatcher;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so any input
     * travels in the arguments Bundle instead of constructor parameters.
     */
    public KnowledgeListFragment() {
    }


    public static KnowledgeListFragment newInstance(int type) {
        Bundle args = new Bundle();
        // Stored in the arguments rather than in a field so the value survives re-creation through
        // the empty constructor.
        args.putInt(ARG_TIMELINE_TYPE, type);
        KnowledgeListFragment fragment = new KnowledgeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated only on the first call; later calls reuse the same views.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.activity_knowledge_home_list, null);
        }
        // A view can have only one parent. The cached root may still be attached to an earlier
        // container, and returning it without detaching would make the framework's addView throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        bindView(mRootView);
        // Because initView runs on every onCreateView, the adapter, the empty view and the
        // listeners are recreated against the cached views each time.
        initView();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        // The StateView is injected into the host activity, not into mRootView.
        stateView = StateView.inject(getActivity());
        knowledgeListView = mRootView.findViewById(R.id.knowledgeListView);
        searchEt = mRootView.findViewById(R.id.searchEt);
        // The hint is set here rather than in the layout, which KnowledgeListActivity also
        // inflates.
        searchEt.setHint("关键词");
        searchTv = mRootView.findViewById(R.id.searchTv);
        addapter = new KnowledgeHomeListAdapter(R.layout.item_knowledge_home, data);
        knowledgeListView.setAdapter(addapter);
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        addapter.setEmptyView(emptyView);
        RecyclerViewHelper.initRecyclerViewG(getActivity(), knowledgeListView, addapter, 2);
        addapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent it = new Intent(getActivity(), KnowledgeContentActivity.class);
                // position indexes data, the filtered list the adapter shows, so the extra comes
                // from the row that was actually tapped.
                it.putExtra("typeId", data.get(position).getBarndMargessId());
                startActivity(it);
            }
        });
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // An EditText holds a single editor action listener, so repeated initView calls replace it
        // without stacking, unlike the TextWatcher below.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        // TextWatchers accumulate on an EditText, and searchEt is the same cached view on every
        // initView call. The previous watcher is removed first; otherwise each recreation would
        // add another watcher and filter once per watcher on every keystroke.
        if (searchWatcher != null) {
            searchEt.removeTextChangedListener(searchWatcher);
        }
        // The new watcher is kept in searchWatcher so that the next initView can remove it.
        searchEt.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit re-filters from allData; when the box becomes empty, the full list is
                // restored.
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
                // "AB"; a null name never matches.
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
        // Reads the window, focus and token from the host activity. The keyboard is hidden only
        // when the window is not already in the hidden state and some view is focused.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void loadData(Object mData) {
        // Both lists are replaced by the response, so the full list is shown regardless of any
        // text in the search box.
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
        // StateView shows loading until onRequestEnd switches it back to content.
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {

        stateView.showContent();
    }

    @Override
    public void lazyLoad() {
        // The request starts here rather than in initView, which re-runs on every view recreation;
        // the response is handled in loadData.
        mPresenter.getbarnd("");
    }
}
