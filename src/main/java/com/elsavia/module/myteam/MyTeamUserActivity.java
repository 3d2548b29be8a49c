/*
 * Shows one team member's records in a single RecyclerView that switches between two paged lists:
 * beauty-shop rows from getCommcompany and instrument-use rows from getdeviceuseranking. The radio
 * group picks the list, resets paging and swaps the adapter, and each adapter's load-more listener
 * bumps mCurrentPage and asks the presenter for the next page. The presenter's callbacks clear the
 * list on page 0, append otherwise, and toggle between the content block and the empty layout. A
 * filter screen started for result supplies province and city, which restart the beauty-shop list
 * from page 0. The page counter and the load mode are shared by both lists.
 */
package com.elsavia.module.myteam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.MyTeamDetailListEntity;
import com.elsavia.module.bean.responsebean.GetDeviceUseRanking;
import com.elsavia.module.myteam.Instrumentdetails.InstrumentDetailActivity;
import com.elsavia.module.myteam.Instrumentdetails.InstrumentListAdapter;
import com.elsavia.module.myteam.analysis.MyTeamAnalysisActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyTeamUserActivity extends BaseFrameActivity<MyTeamUserPresenter,MyTeamUserModel> implements MyTeamUserContract.View{

    @BindView(R.id.rb_beauty_shop)
    RadioButton mRbBeautyShop;
    @BindView(R.id.rb_instrument)
    RadioButton mRbInstrument;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_all_count)
    TextView mTvAllCount;
    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;
    /**
     * Holds the rl_empty layout; showEmpty and showContent each make exactly one of it and
     * ll_content visible.
     */
    @BindView(R.id.rl_empty)
    RelativeLayout mFrameLayout;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    private StateView mStateView;
    /**
     * Read from the launching Intent in initData and reused for every later page, tab switch and
     * filter request.
     */
    private String mCompanyId;
    private String mUserId;
    private String mUserRoleid;
    private String mUserRealName;
    /**
     * Both start empty and change only in onActivityResult; they are sent with every beauty-shop
     * request but not with instrument requests.
     */
    String mProvinceName = "";
    String mCityName = "";

    private MyTeamListChildAdapter mChildAdapter;
    /**
     * Backing list for mChildAdapter; pages are appended here and the adapter is handed this same
     * list after each page.
     */
    private ArrayList<MyTeamDetailListEntity.DataBean> mChildList = new ArrayList<>();
    private View mEmptyView;
    private CommonListView mCommonListView;
    /**
     * Backing list for the instrument adapter, filled by the same replace-or-append rule as
     * mChildList.
     */
    private List<GetDeviceUseRanking.DataBean> list = new ArrayList<>();
    private InstrumentListAdapter adapter;
    /**
     * 0 for beauty shops and 1 for instruments, matching SELECT_BEAUTY and SELECT_INSTRUMENT; only
     * the radio group changes it.
     */
    private int mSelectType = 0;//默认美容馆选择
    /**
     * Zero-based page index shared by both lists; page 0 means the next result replaces the list
     * instead of being appended.
     */
    private int mCurrentPage = 0;
    public static final int INIT_DATA = 0;      //第一次加载或刷新数据
    public static final int LOAD_MORE = 1;      //加载更多数据
    /**
     * Static, so the value is shared by every instance of this screen; onRequestStart shows the
     * full loading state only in INIT_DATA mode, so paging requests keep the list on screen.
     */
    public static int mLoadDataMode = INIT_DATA; //加载数据的类型
    public static final int SELECT_BEAUTY = 0; //美容馆
    public static final int SELECT_INSTRUMENT = 1; //仪器

    private void showEmpty(){
        ll_content.setVisibility(View.GONE);
        mFrameLayout.setVisibility(View.VISIBLE);
    }

    private void showContent(){
        ll_content.setVisibility(View.VISIBLE);
        mFrameLayout.setVisibility(View.GONE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_user);
    }

    @Override
    public void initView() {
        super.initView();
        // StateView supplies the loading overlay that onRequestStart and onRequestEnd drive.
        mStateView = StateView.inject(this);
        showContent();
        mCommonListView = new CommonListView(this);
        mEmptyView = mCommonListView.getCommonListView();
        // Both adapters are created up front over their backing lists, so the radio group can swap
        // between them without rebuilding either one.
        mChildAdapter = new MyTeamListChildAdapter(R.layout.team_child_item, mChildList);
        adapter = new InstrumentListAdapter(R.layout.instrument_list_adapter_layout,list);
        adapter.setEnableLoadMore(true);
        // The instrument adapter is attached first, but initData attaches the beauty-shop adapter
        // right after, so the screen opens on beauty shops.
        RecyclerViewHelper.initRecyclerViewV(this,mRv,true,adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The mode is static, so it is reset here in case an earlier page of this screen left it
        // at LOAD_MORE.
        mLoadDataMode = INIT_DATA;
        mUserRealName = getIntent().getStringExtra("realName");
        //加载美容馆
        if (mSelectType == 0){
            mCompanyId = getIntent().getStringExtra("companyId");
            mUserId    = getIntent().getStringExtra("userId");
            mUserRoleid = getIntent().getStringExtra("userRoleid");
            mChildAdapter.setEnableLoadMore(true);
            mPresenter.getCommcompany(mCompanyId,mUserId,mUserRoleid,mProvinceName,mCityName,mCurrentPage);
            RecyclerViewHelper.initRecyclerViewV(this, mRv, mChildAdapter);
        }
        mTvTitle.setText(CommonUtils.setEmptyStr(mUserRealName));
    }

    @Override
    public void initListener() {
        super.initListener();
        mChildAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                 // Next beauty-shop page: after page 0 this requests page 1, and LOAD_MORE keeps
                 // the loading overlay hidden.
                 mCurrentPage = mCurrentPage + 1;
                mLoadDataMode = LOAD_MORE;
                mPresenter.getCommcompany(mCompanyId,mUserId,mUserRoleid,mProvinceName,mCityName,mCurrentPage);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same paging for instruments, using the same shared page counter.
                mLoadDataMode = LOAD_MORE;
                mCurrentPage = mCurrentPage + 1;
                mPresenter.getdeviceuseranking(mCompanyId,mCurrentPage);
            }
        },mRv);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list, the instrument adapter's backing list.
                InstrumentDetailActivity.star(MyTeamUserActivity.this, list.get(position));
            }
        });
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs resets the shared page counter and mode, so each switch reloads
                // the chosen list from page 0 and replaces what it held.
                if (checkedId == R.id.rb_beauty_shop){//美容馆
                    mSelectType = 0;
                    mLoadDataMode = INIT_DATA;
                    mCurrentPage = 0;
                    mPresenter.getCommcompany(mCompanyId,mUserId,mUserRoleid,mProvinceName,mCityName,mCurrentPage);
                    RecyclerViewHelper.initRecyclerViewV(MyTeamUserActivity.this, mRv, mChildAdapter);
                }else if (checkedId == R.id.rb_instrument){//医疗仪器
                    mSelectType = 1;
                    mLoadDataMode = INIT_DATA;
                    mCurrentPage = 0;
                    mPresenter.getdeviceuseranking(mCompanyId,mCurrentPage);
                    RecyclerViewHelper.initRecyclerViewV(MyTeamUserActivity.this, mRv, adapter);
                }
            }
        });
        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyTeamUserActivity.this,MyTeamAnalysisActivity.class);
                // The row goes out as a Serializable extra, so the cast fails at runtime unless
                // DataBean implements Serializable.
                intent.putExtra("entity",(Serializable) mChildList.get(position));
                startActivity(intent);
            }
        });

        mRlFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyTeamUserActivity.this,MyteamUserFilterActivity.class);
                // Request code 22 is matched in onActivityResult to apply the chosen province and
                // city.
                startActivityForResult(intent,22);
            }
        });
    }

    @Override
    public void loadData(Object pData) {

    }

    @Override
    public void loadMoreData(Object object) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String pS) {
        if (mLoadDataMode == INIT_DATA) {
            mStateView.showLoading();
        }
    }

    @Override
    public void onRequestEnd() {
        // Clears the overlay after every request, including paging requests that never showed it.
        mStateView.showContent();
    }

    @Override
    public void loadBeautyData(MyTeamDetailListEntity pEntity) {
        showContent();
        // Reattaches the beauty-shop adapter to mRv on every page before filling it.
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mChildAdapter);
        // Page 0 replaces the list and later pages append: with 10 rows shown and page 1 returning
        // 10 more, mChildList ends with 20.
        if (mCurrentPage == 0){
            mChildList.clear();
        }
        mChildList.addAll(pEntity.getData());
        mChildAdapter.setNewData(mChildList);
        mChildAdapter.loadMoreComplete();
        // Load-more stays on after any non-empty page; only the no-data callback turns it off.
        mChildAdapter.setEnableLoadMore(true);
    }

    @Override
    public void loadBeautyNoData() {
        mChildAdapter.loadMoreComplete();
        mChildAdapter.setEnableLoadMore(false);
        // Marks the end of paging; rows already shown stay, and only an empty first page switches
        // to the empty layout.
        mChildAdapter.loadMoreEnd();
        if (mCurrentPage == 0){
            showEmpty();
        }
    }

    @Override
    public void loadInstrumentData(GetDeviceUseRanking pEntity) {
        showContent();
        // Same replace-or-append rule as loadBeautyData, but this method does not reattach its
        // adapter; the radio handler does that.
        if (mCurrentPage == 0){
            list.clear();
        }
        list.addAll(pEntity.getData());
        adapter.setNewData(list);
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void loadInstrumentNoData() {
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
        if (mCurrentPage == 0) {
            showEmpty();
        }
    }

    public void back(View pView) {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22 && resultCode == RESULT_OK){
            mProvinceName = CommonUtils.setEmptyStr(data.getStringExtra("province"));
            mCityName = CommonUtils.setEmptyStr(data.getStringExtra("city"));
            // Restarts the beauty-shop list from page 0 with the new filter, whichever tab is
            // selected.
            mCurrentPage = 0;
            mPresenter.getCommcompany(mCompanyId,mUserId,mUserRoleid,mProvinceName,mCityName,mCurrentPage);
        }
    }
}
