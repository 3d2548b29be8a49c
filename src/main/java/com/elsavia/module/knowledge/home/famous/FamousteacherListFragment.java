/*
 * Lazily loaded lecturer list with a local name search. lazyLoad asks the presenter for lecturers,
 * and loadData stores them in allData and copies them into data, which is the list the adapter
 * shows. Typing in the search box filters allData into data by name substring, and clearing the
 * box restores the full list. Tapping a row passes that lecturer's bean to
 * FamousTeacherHomepageActivity. StateView shows loading until the request ends, at which point
 * the empty view is attached.
 */
package com.elsavia.module.knowledge.home.famous;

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

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.LecturerEntity;
import com.elsavia.module.discover.DiscoverContract;
import com.elsavia.module.discover.DiscoverModel;
import com.elsavia.module.discover.DiscoverPresenter;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FamousteacherListFragment extends BaseLazyFrameFragment<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View{
    private View mRootView;
    private TextWatcher searchWatcher;
    private RecyclerView knowledgeListView;
    private FamousteacherListAdapter addapter;
    /**
     * Bundle key under which newInstance stores the type argument.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private CommonListView commonListView;
    private View emptyView;
    private EditText searchEt;
    private InputMethodManager inputMethodManager;
    private StateView stateView;
    @BindView(R.id.tv_view)
    TextView tv_view;
    public static FamousteacherListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        FamousteacherListFragment fragment = new FamousteacherListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cached, so later onCreateView calls reuse the same view tree
        // instead of inflating again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.activity_knowledge_home_list, null);
        }
        // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // bindView and initView run on every onCreateView, even for the cached root, so the
        // adapter and listeners are rebuilt each time.
        bindView(mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(getActivity());
        knowledgeListView = (RecyclerView)mRootView.findViewById(R.id.knowledgeListView);
        tv_view.setVisibility(View.GONE);
        searchEt = (EditText)mRootView.findViewById(R.id.searchEt);
        searchEt.setHint("关键词");
        // The adapter shows data, the filtered view, not allData.
        addapter = new FamousteacherListAdapter(R.layout.item_knowledge_famous_teacher , data);
        knowledgeListView.setAdapter(addapter);
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        RecyclerViewHelper.initRecyclerViewV(getActivity(), knowledgeListView, true, addapter);
        addapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent it = new Intent(getActivity() , FamousTeacherHomepageActivity.class);
                // data.get(position) reads the filtered list, so the position matches the row
                // actually shown even during a search.
                it.putExtra("item" , (Serializable) data.get(position));
                startActivity(it);
            }
        });
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt .setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Handles both the soft keyboard's search action and a hardware search key.
                // keyEvent can be null for keyboard actions. Returning true consumes the event.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        // initView can run more than once, so the old watcher is removed first. Otherwise each
        // pass would stack another filter on the same EditText.
        if (searchWatcher != null) {
            searchEt.removeTextChangedListener(searchWatcher);
        }
        searchEt.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text filters the list. Empty text copies allData back into data in
                // full.
                if(!CommonUtils.isEmpty(searchEt.getText().toString())){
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

    /**
     * allData holds the last server result unchanged, and data is what the adapter displays.
     */
    private List<LecturerEntity.DataBean> allData = new ArrayList<>();
    private List<LecturerEntity.DataBean> data = new ArrayList<>();
    /**
     * Keeps lecturers whose name contains key, case-sensitive, and drops any with a null name. For
     * example, key "b" keeps "ab" and drops "cd". data is then refilled in place so the adapter
     * keeps its reference.
     */
    private void filtData(String key){
        final List<LecturerEntity.DataBean> mData = ListUtils.filter(allData, new ListUtilsHook<LecturerEntity.DataBean>() {
            @Override
            public boolean test(LecturerEntity.DataBean b) {
                return b.getLecturerName() != null && b.getLecturerName().contains(key);
            }
        });
        data.clear();
        data.addAll(mData);
        addapter.notifyDataSetChanged();
    }

    private void hideKeyboard() {
        //隐藏软键盘
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getActivity().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void loadData(Object data) {
        // Replaces both lists with the new result. Search text already typed is not reapplied, so
        // the full list shows until the text changes.
        allData.clear();
        this.data.clear();
        LecturerEntity entity = (LecturerEntity)data ;
        allData.addAll(entity.getData());
        this.data.addAll(allData);
        addapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {

        // The empty view is attached only after a request ends, and it appears whenever data is
        // empty.
        addapter.setEmptyView(emptyView);
        stateView.showContent();
    }
    @Override
    public void lazyLoad() {
        // The lecturer list is requested here, not in initView.
        mPresenter.getlecturer();
    }
}
