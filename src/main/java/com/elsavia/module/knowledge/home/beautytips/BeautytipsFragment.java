/*
 * Shows a paged, searchable list of beauty tips fetched through DiscoverPresenter, with a header
 * date and weekday that follow the first visible row. The first request is made in lazyLoad. Each
 * page arrives in loadData, which appends it to the list shared with BeautytipsAdapter and
 * advances the page counter. A search from the keyboard or the search button resets the counter
 * and the list and starts again at page 0, while load-more requests the next page with the stored
 * keyword. loadNoData ends paging and onRequestEnd closes each load-more round.
 */
package com.elsavia.module.knowledge.home.beautytips;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.BeautyListEntity;
import com.elsavia.module.discover.DiscoverContract;
import com.elsavia.module.discover.DiscoverModel;
import com.elsavia.module.discover.DiscoverPresenter;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.webview.TextWebviewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BeautytipsFragment extends BaseLazyFrameFragment<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.searchTv)
    TextView searchTv;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_week)
    TextView tv_week;

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private View mRootView;
    private CommonListView commonListView;
    private View emptyView;
    private BeautytipsAdapter adapter;
    /**
     * Backing list handed to the adapter by reference; it is never reassigned, only cleared and
     * appended to, so the adapter always sees the current rows.
     */
    private List<BeautyListEntity.DataBean> list = new ArrayList<>();
    /**
     * Index of the next page to request: 0 before any data of a query, then raised by one for each
     * page received.
     */
    private int page = 0;
    /**
     * Set only by filtData, so it stays empty until a search runs.
     */
    private String keyword = "";
    /**
     * First visible row at the last header update; each scroll-state change compares against it to
     * skip redundant header updates.
     */
    private int firstVisit = 0;


    public static BeautytipsFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);

        BeautytipsFragment fragment = new BeautytipsFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is created once and returned again on later calls, after being
        // detached from any old parent and rebound.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.beauty_tips_fragment_list, null);
        }
        //缓存的ContentView需要判断是否已经被加过parent，
        //如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        bindView(mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void initView() {


        super.initView();
        stateView = StateView.inject(getActivity());
        searchEt.setHint("关键词");
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        // The adapter shares the list field, so rows reach the screen by appending to that list
        // and notifying the adapter.
        adapter = new BeautytipsAdapter(R.layout.beautytipsadapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(getContext(), rv, adapter);
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    final LinearLayoutManager linearManager = ((LinearLayoutManager) layoutManager);
                    final int firstItemPosition = linearManager
                            .findFirstVisibleItemPosition();
                    // Only a change of the first visible row rewrites the header, using that row's
                    // creation time as a full date and as a weekday.
                    if (firstItemPosition != firstVisit) {
                        firstVisit = firstItemPosition;
                        tv_date.setText(TimeUtils.millis2String(list.get(firstVisit).getCreateDate(), "yyyy年MM月dd日"));
                        tv_week.setText(TimeUtils.getWeek(list.get(firstVisit).getCreateDate()));
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }


        });

        // Fires for the row root registered in BeautytipsAdapter and opens the tip's title and
        // content description in TextWebviewActivity.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextWebviewActivity.start(getActivity(), CommonUtils.setEmptyStr(list.get(position).getCourseTitle()),
                        CommonUtils.setEmptyStr(list.get(position).getContentDesc()));
            }
        });

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Showing a search action key lets the listener below treat that key, or a hardware search
        // key, as a search request.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    // The search is started before the keyboard is hidden, and returning true
                    // consumes the action.
                    filtData();
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
    }

    InputMethodManager inputMethodManager;

    private void hideKeyboard() {
        // Hiding is skipped when the window's soft input mode is already the hidden state, or when
        // no view has focus to supply a window token.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Registered only after the first page of a query arrives, so load-more can't fire on an empty
     * list. Later pages use the query of the last search.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getBeautyList(CommonUtils.setEmptyStr(keyword), page);
            }
        }, rv);
    }

    @Override
    public void loadData(Object data) {
        BeautyListEntity entity = (BeautyListEntity) data;
        // On the first page of a query, load-more is registered and the header is seeded from the
        // first item, because no scroll has updated it yet. Trace: page 0 arrives, the header is
        // set, page becomes 1, and the next load-more asks for page 1.
        if (page == 0) {
            loadMore();
            tv_date.setText(TimeUtils.millis2String(entity.getData().get(0).getCreateDate(), "yyyy年MM月dd日"));
            tv_week.setText(TimeUtils.getWeek(entity.getData().get(0).getCreateDate()));
        }
        page++;
        list.addAll(entity.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // Tells the adapter there are no more pages, so its load-more footer stops requesting.
        adapter.loadMoreEnd();
    }

    @Override
    public void lazyLoad() {
        // The initial request uses whatever is in the search box with the current page, which is 0
        // on a new fragment.
        mPresenter.getBeautyList(CommonUtils.setEmptyStr(searchEt.getText().toString()), page);
    }


    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
        // Runs after every request: the adapter shows the empty view while its data is empty, and
        // any pending load-more is marked finished.
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }

    @OnClick({R.id.searchTv})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.searchTv:
                filtData();
                break;
        }
    }

    private void filtData() {
        // Resetting page before the request makes loadData treat the reply as a first page again.
        // Clearing and notifying first removes the old results from the screen while the new ones
        // load.
        page = 0;
        list.clear();
        adapter.notifyDataSetChanged();
        keyword = searchEt.getText().toString();
        mPresenter.getBeautyList(CommonUtils.setEmptyStr(keyword), page);
    }
}
