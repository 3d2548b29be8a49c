/*
 * Lists the card purchase records for the id passed in the launching intent, lets the user filter
 * them by name or phone, and opens the use-record screen for a tapped row. initView builds the
 * adapter over the entity list and asks the presenter for data. The presenter answers through
 * loadData, and onRequestStart and onRequestEnd switch the loading view. Filtering hands the
 * adapter a new list and leaves entity whole, so closing the search or submitting an empty key can
 * point the adapter back at entity. initListener uses the adapter, so it depends on initView
 * having created it.
 */
package com.elsavia.module.managementcard.record;

import android.content.Context;
import android.content.Intent;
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
import com.elsavia.module.bean.responsebean.GetcrdeorderEntity;
import com.elsavia.module.oncecard.OnceCardContract;
import com.elsavia.module.oncecard.OnceCardModel;
import com.elsavia.module.oncecard.OnceCardPresenter;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class CardRecordActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.View {
    /**
     * Source of the empty view that the adapter shows when it has no rows.
     */
    private CommonListView commonListView;
    private View emptyView;
    private CardRecordAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_right_img)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_select)
    EditText et_select;
    private InputMethodManager inputMethodManager;
    private StateView mStateView;
    /**
     * Full, unfiltered result list. The adapter is built over this same list object, so rows added
     * here appear after a notify, unless a filtered list has replaced it in the adapter.
     */
    private List<GetcrdeorderEntity.DataBean> entity =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_record_activity_layout);
    }

    @Override
    public void initView(){
        super.initView();
        mStateView = StateView.inject(this);
        commonListView=new CommonListView(this);
        emptyView =commonListView.getCommonListView();
        tv_title.setText("购买记录");

        adapter = new CardRecordAdapter(R.layout.card_recordadapter_layout,entity);
        adapter.setEnableLoadMore(false);

        RecyclerViewHelper.initRecyclerViewV(CardRecordActivity.this,rv, adapter);
        adapter.setEmptyView(emptyView);
        // Sends the request for the records. The rows arrive later through loadData, not as a
        // return value.
        mPresenter.getcrdeorder(getIntent().getStringExtra("id"));
        ll_right_img.setVisibility(View.VISIBLE);
        tv_right.setBackgroundResource(R.mipmap.work_search);

        inputMethodManager =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        et_select.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_select.setHint("姓名/手机号码");
        // A view keeps only one editor-action listener, so only whichever of this one and the one
        // in initListener is set last takes effect.
        et_select.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {

                    LogUtil.w("setOnEditorActionListener","setOnEditorActionListener");
                    hideKeyboard();

                    return true;
                }
                return false;
            }
        });

    }
    @Override
    public void initListener() {
        super.initListener();
        // The keyboard service is fetched here as well, so hideKeyboard has it whichever setup
        // method installs the active listener.
        inputMethodManager =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        et_select.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_select.setHint("姓名/手机号码");
        et_select.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key can arrive as the IME action or, from hardware keyboards, as a
                // KEYCODE_SEARCH key event. The event may be null, so it is checked before use.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    // Empty input shows the full list again instead of filtering with an
                    // empty key.
                    if(!CommonUtils.isEmpty(v.getText().toString())){
                        filtData(v.getText().toString());
                    } else {
                        adapter.setNewData(entity);
                    }
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        // Child clicks fire for both views that the adapter registers in convert, the row root and
        // its use-record button.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // the adapter may show a filtered list, so read the clicked item from it
                GetcrdeorderEntity.DataBean item = CardRecordActivity.this.adapter.getItem(position);
                Intent intent = new Intent(CardRecordActivity.this,CardUseRecordActivity.class);
                intent.putExtra("userId",item.getUserId());
                intent.putExtra("cardCode",item.getCardCode());
                intent.putExtra("commercialCode",item.getCommercialCode());

                // Builds the header for the next screen, for example projectName "A", money 100
                // and count 10 give "A(100元10次)".
                String count = item.getOrderMoney()+"元";
                String times = item.getOrderCount()+"次";
                intent.putExtra("name",  item.getProjectName()+"("+count+times+")");
                CardRecordActivity.this.startActivity(intent);
            }
        });

    }
    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // Skips the call when the window's soft-input mode is set to SOFT_INPUT_STATE_HIDDEN.
        // Without a focused view there is no window token, so nothing is hidden.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Keeps the records whose user name or phone contains key as a case-sensitive substring, and
     * skips null fields. For example, key "138" keeps any record whose phone contains "138". The
     * result is a new list, so entity keeps every row.
     */
    private void filtData(String key) {
        ArrayList<GetcrdeorderEntity.DataBean> filtered =
                ListUtils.filter(entity, new ListUtilsHook<GetcrdeorderEntity.DataBean>() {
                    @Override
                    public boolean test(GetcrdeorderEntity.DataBean dataBean) {
                        return (dataBean.getUserName() != null && dataBean.getUserName().contains(key))
                                || (dataBean.getPhone() != null && dataBean.getPhone().contains(key));
                    }
                });
        adapter.setNewData(filtered);
    }

    @Override
    public void loadData(Object data) {
        // Appends rather than replaces, so a second response adds its rows after the first.
        GetcrdeorderEntity entity = (GetcrdeorderEntity) data;
        this.entity.addAll(entity.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    /**
     * Finishes the screen when the back view is clicked.
     */
    public void back(View v) {
        finish();
    }

    @OnClick({R.id.ll_right_img})
    public void isClick(View v) {
        if (v.getId() == R.id.ll_right_img) {
            Animation dropIn = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
            Animation dropOut = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);
            // The field counts as closed only when INVISIBLE. Any other state takes the closing
            // branch.
            if(et_select.getVisibility()==View.INVISIBLE){
                et_select.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
                et_select.startAnimation(dropIn);
                tv_title.startAnimation(dropOut);
            }else{
                et_select.setVisibility(View.INVISIBLE);
                tv_title.setVisibility(View.VISIBLE);
                et_select.startAnimation(dropOut);
                tv_title.startAnimation(dropIn);
                hideKeyboard();
                // Closing the search also drops any filter and shows the full list again.
                adapter.setNewData(entity);
            }
        }
    }
}
