/*
 * Shows a paged, searchable list of records fetched through the presenter, and lets the user add a
 * record's name and phone as a customer. initView builds the adapter over the shared `entity` list
 * and requests page 0. loadData is the one callback for presenter results and branches on the
 * result's type: a TalldetailEntity page is appended and advances `page`, a BaseSimpleEntity
 * triggers makeUpdate for the remembered record id, and a String marks the remembered row as
 * added. Both search paths reset `page` to 0 and clear the list before asking again.
 */
package com.elsavia.module.work.record;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.TalldetailEntity;
import com.elsavia.module.bean.requestbean.AddCustomerEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.work.WrokContract;
import com.elsavia.module.work.WrokModel;
import com.elsavia.module.work.WrokPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;

/**
 * 拓客记录
 */
public class TokerRecordActivity extends BaseFrameActivity<WrokPresenter, WrokModel> implements WrokContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_img)
    TextView tv_right;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.et_select)
    EditText et_select;

    private InputMethodManager inputMethodManager;

    /**
     * Zero-based index of the next page to request; loadData increments it once per received page,
     * and every new search resets it to 0.
     */
    private int page = 0;
    private StateView mStateView;
    private TokerRecordAdapter adapter;
    private CommonListView commonListView;
    private View emptyView;
    /**
     * Backing list handed to the adapter in its constructor and again in setNewData, so clearing
     * it and calling notifyDataSetChanged empties the visible list.
     */
    private ArrayList<TalldetailEntity.DataBean> entity = new ArrayList<>();

    /**
     * Set from the last add click and read later in loadData, which runs after the asynchronous
     * requests, to know which record to update and which row to mark.
     */
    private String acitvityMakeId = "";
    private int mPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tokerrecord_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();

        mStateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();

        tv_title.setText("拓客记录");

        adapter = new TokerRecordAdapter(R.layout.toker_recordadapter_layout, entity);
        // Load-more stays off until the first page arrives in loadData, so the empty list cannot
        // fire onLoadMoreRequested before page 0 is loaded.
        adapter.setEnableLoadMore(false);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        adapter.setEmptyView(emptyView);

        mPresenter.getalldetail("", page);

        ll_right_img.setVisibility(View.VISIBLE);
        tv_right.setBackgroundResource(R.mipmap.work_search);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reuses the current search text, so further pages continue the same filtered
                // query.
                mPresenter.getalldetail(et_select.getText().toString(), page);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter registers only tv_add as a clickable child, so this runs for the add
                // button; the id and position are stored before the request because its result
                // comes back later through loadData.
                acitvityMakeId = entity.get(position).getAcitvityMakeId();
                mPosition = position;
                AddCustomerEntity customerEntity = new AddCustomerEntity();
                customerEntity.setCommercialCode(PublicData.getCommercialCode());
                customerEntity.setAddUserid(PublicData.getUserId());
                customerEntity.setAddUsername(PublicData.getUserName());
                // A null or empty name or phone is sent as "" rather than null.
                customerEntity.setClientName(CommonUtils.isEmpty(entity.get(position).getMakeName()) ? "" : entity.get(position).getMakeName());
                customerEntity.setClientPhone(CommonUtils.isEmpty(entity.get(position).getMakePhone()) ? "" : entity.get(position).getMakePhone());
                mPresenter.insertCustomer(customerEntity);
            }
        });

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        et_select.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_select.setHint("姓名/手机号码");
        et_select.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or a hardware search key; the event can be
                // null for keyboard actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    LogUtil.w("setOnEditorActionListener", "setOnEditorActionListener");
                    // Paging and list are reset first so results for the new keyword replace the
                    // old rows instead of being appended to them.
                    page = 0;
                    entity.clear();
                    adapter.notifyDataSetChanged();
                    mPresenter.getalldetail(v.getText().toString(), page);
                    hideKeyboard();
                    // Returning true marks the action as handled.
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.ll_right_img})
    public void isClick(View v) {
        // Each tap reloads from page 0 with the current text, whether the tap opens or closes the
        // search field.
        page = 0;
        entity.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getalldetail(et_select.getText().toString(), page);

        Animation dropIn = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
        Animation dropOut = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);
        // The field and the title swap places; the text stays in the hidden field, so later
        // reloads and load-more still use it.
        if (et_select.getVisibility() == View.INVISIBLE) {
            et_select.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            et_select.startAnimation(dropIn);
            tv_title.startAnimation(dropOut);
        } else {
            et_select.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            et_select.startAnimation(dropOut);
            tv_title.startAnimation(dropIn);
            hideKeyboard();
        }
    }

    // 隐藏软键盘
    private void hideKeyboard() {
        // Skipped when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN or when no view has
        // focus, since the focused view supplies the window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void loadData(Object data) {
        if (data instanceof TalldetailEntity) {
            TalldetailEntity recordEntity = (TalldetailEntity) data;
            // For example, after the first page arrives page becomes 1, so the next load-more asks
            // for page 1.
            page++;
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            entity.addAll(recordEntity.getData());
            // The adapter is re-set to the same accumulated list, so it shows every page received
            // so far.
            adapter.setNewData(entity);
        } else if (data instanceof String) {
            // If mPosition is still in range, the row gets isAdd "1", which makes the adapter hide
            // its add button; if the list has since shrunk, it is reloaded from page 0 with the
            // current text.
            if (entity.size() > mPosition) {
                entity.get(mPosition).setIsAdd("1");
                adapter.notifyDataSetChanged();
            } else {
                page = 0;
                entity.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getalldetail(et_select.getText().toString(), page);
            }
        } else if (data instanceof BaseSimpleEntity) {
            // Follows up with makeUpdate for the id stored by the add click and shows the returned
            // message as a success toast.
            mPresenter.makeUpdate(acitvityMakeId);
            ToastUtil.success(((BaseSimpleEntity) data).getMsg());
        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // When there is no more data, load-more is re-enabled and marked as ended so the adapter
        // shows its end state.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreEnd();
    }

    @Override
    public void onRequestStart(String msg) {
        // Loading and content states bracket every presenter request.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    /**
     * Closes the screen.
     */
    public void back(View view) {
        this.finish();
    }
}
