/*
 * Shows one of four record lists, chosen by the intent extra "type" and loaded once through
 * listHasYuyue with the "activityId" extra, and filters it locally by name or phone. The full
 * result stays in `entity`; filtering builds a separate list for the adapter, so clearing the
 * search text restores every row through setNewData(entity). Filtering runs as the text changes,
 * on the keyboard search action, and when the search field is closed. There is no paging.
 */
package com.elsavia.module.work.record;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.RecordEntity;
import com.elsavia.module.work.WrokContract;
import com.elsavia.module.work.WrokModel;
import com.elsavia.module.work.WrokPresenter;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;

public class WrokRecordActivity extends BaseFrameActivity<WrokPresenter, WrokModel> implements WrokContract.View {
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
    @BindView(R.id.iv_top)
    ImageView iv_top;

    private InputMethodManager inputMethodManager;

    /**
     * Record type from the intent, also passed to the adapter.
     */
    private int type;
    private StateView mStateView;
    private WrokRecordAdapter adapter;
    private CommonListView commonListView;
    private View emptyView;
    private ArrayList<RecordEntity.DataBean> entity = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wrokrecord_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        type = getIntent().getIntExtra("type", 0); //0领取记录 1拼团记录 2砍价记录 3抢购记录
        mStateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();

        // A type outside 0 to 3 leaves the layout's default title and header image.
        if (type == 1) {
            tv_title.setText("拼团记录");
            iv_top.setBackgroundResource(R.mipmap.work_spell_group_img);
        } else if (type == 2) {
            tv_title.setText("砍价记录");
            iv_top.setBackgroundResource(R.mipmap.work_bargaining_img);
        } else if (type == 0) {
            tv_title.setText("领取记录");
            iv_top.setBackgroundResource(R.mipmap.work_red_envelope_img);
        } else if (type == 3) {
            tv_title.setText("抢购记录");
            iv_top.setBackgroundResource(R.mipmap.work_snap_up_img);
        }

        adapter = new WrokRecordAdapter(R.layout.wrokrecordadapter_layout, entity, type);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        adapter.setEmptyView(emptyView);

        // The only data request; results arrive in loadData.
        mPresenter.listHasYuyue(getIntent().getStringExtra("activityId"), type);

        ll_right_img.setVisibility(View.VISIBLE);
        tv_right.setBackgroundResource(R.mipmap.work_search);
    }

    @Override
    public void initListener() {
        super.initListener();

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        et_select.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_select.setHint("姓名/手机号码");
        et_select.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    LogUtil.w("setOnEditorActionListener", "setOnEditorActionListener");
                    // Empty text does nothing here, because the text watcher has already restored
                    // the full list.
                    if (!CommonUtils.isEmpty(v.getText().toString())) {
                        filtData(v.getText().toString());
                    }
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        et_select.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit: empty text restores the full list, otherwise the rows are
                // filtered, so typing "13" shows rows whose name or phone contains "13".
                if (CommonUtils.isEmpty(et_select.getText().toString())) {
                    adapter.setNewData(entity);
                } else {
                    filtData(et_select.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 隐藏软键盘
    private void hideKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick({R.id.ll_right_img})
    public void isClick(View v) {
        Animation dropIn = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
        Animation dropOut = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);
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
            // Closing the field re-applies the filter with its remaining text, and the field keeps
            // that text, so the list stays filtered while the field is hidden.
            if (!CommonUtils.isEmpty(et_select.getText().toString())) {
                filtData(et_select.getText().toString());
            }
            hideKeyboard();
        }
    }

    @Override
    public void loadData(Object data) {
        // Each result replaces the whole list rather than being appended.
        RecordEntity recordEntity = (RecordEntity) data;
        entity.clear();
        entity.addAll(recordEntity.getData());
        adapter.setNewData(entity);
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    /**
     * Filters from `entity` each time, so narrowing or widening the key always starts from the
     * full list. A row passes when its name or phone contains the key as a case-sensitive
     * substring.
     */
    private void filtData(String key) {
        ArrayList<RecordEntity.DataBean> filtered = ListUtils.filter(entity, new ListUtilsHook<RecordEntity.DataBean>() {
            @Override
            public boolean test(RecordEntity.DataBean dataBean) {
                return dataBean.getMakeName().contains(key) || dataBean.getMakePhone().contains(key);
            }
        });
        adapter.setNewData(filtered);
    }

    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    public void back(View view) {
        this.finish();
    }
}
