/*
 * Lets the user search for a place and returns the picked result to LocationSettingActivity.
 * initData runs a first search with the incoming "title" extra, and every text edit runs another
 * through mPresenter. Responses arrive in loadData or loadNoData, which replace the adapter's
 * list, while onRequestStart and onRequestEnd switch the StateView between loading and content.
 * Clicking a row packs its fields into the result intent and finishes.
 */
package com.elsavia.module.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.elsavia.R;
import com.elsavia.module.bean.SearchAddress;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;

public class SearchLocationActivity extends BaseFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View, TextWatcher, BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "SearchLocationActivity";
    private EditText mEtSearch;
    private StateView mStateView;
    private RecyclerView mRvSearchData;
    private SearchAddressAdapter mSearchAddressAdapter;
    /**
     * This list is handed to the adapter in initView, and loadData later replaces this reference
     * with the list from each response.
     */
    private ArrayList<SearchAddress.DataBean> mSearchAddresses = new ArrayList<>();
    private View emptyView;
    private CommonListView commonListView;
    private String mTitle, mAddress, mCity, mProvice;
    private double mLat, mLng;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
    }

    @Override
    public void initView() {
        super.initView();
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mRvSearchData = (RecyclerView) findViewById(R.id.rv);
        mStateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        // The empty view is built once here and reused by every loadNoData call.
        emptyView = commonListView.getCommonListView();


        mSearchAddressAdapter = new SearchAddressAdapter(R.layout.item_search_address, mSearchAddresses);
    }

    @Override
    public void initData() {
        super.initData();
        String title = getIntent().getStringExtra("title");

        // Searching with the title sent by LocationSettingActivity makes the list show matches for
        // the current place before anything is typed.
        mPresenter.getSearchAddress(title, "");
    }


    @Override
    public void initListener() {
        super.initListener();
        mEtSearch.addTextChangedListener(this);
        mSearchAddressAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadData(Object data, int type) {
        if (data != null) {
            SearchAddress searchAddress = (SearchAddress) data;
            // The cast requires getData() to return an ArrayList, and the field now refers to the
            // response's list instead of the initial one.
            mSearchAddresses = (ArrayList<SearchAddress.DataBean>) searchAddress.getData();
            // The RecyclerView is set up again on every non-null response, before the new list is
            // handed to the adapter.
            RecyclerViewHelper.initRecyclerViewV(this, mRvSearchData, true,
                    mSearchAddressAdapter);

            mSearchAddressAdapter.setNewData(mSearchAddresses);

        }
    }

    @Override
    public void loadNoData() {

        // Installs a fresh empty list before the empty view, so results from an earlier query do
        // not stay visible.
        mSearchAddressAdapter.setNewData(new ArrayList<SearchAddress.DataBean>());
        mSearchAddressAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onRequestStart(String url) {
        mStateView.showLoading();
    }


    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String inputSearch = s.toString();
        // Fires on every edit, including when the text is cleared to an empty string, so each
        // keystroke sends one request.
        mPresenter.getSearchAddress(inputSearch, "");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the adapter's current list rather than mSearchAddresses, so the position indexes
        // into the rows actually shown.
        ArrayList<SearchAddress.DataBean> data = (ArrayList) adapter.getData();
        SearchAddress.DataBean dataBean = data.get(position);
        mProvice = dataBean.getProvince();
        mCity = dataBean.getCity();
        mAddress = dataBean.getAddress();
        mTitle = dataBean.getTitle();

        SearchAddress.DataBean.LocationBean location = dataBean.getLocation();
        mLat = location.getLat();
        mLng = location.getLng();
        Intent intent = new Intent();
        // The keys and the use of doubles for latitude and longitude match what
        // LocationSettingActivity.onActivityResult reads with getStringExtra and getDoubleExtra.
        intent.putExtra("provice", mProvice);
        intent.putExtra("city", mCity);
        intent.putExtra("address", mAddress);
        intent.putExtra("title", mTitle);
        intent.putExtra("latitude", mLat);
        intent.putExtra("longitude", mLng);
        setResult(RESULT_OK, intent);
        finish();
    }
}
