/*
 * Shows coupon brand categories under a banner header and lets the user narrow them by name or
 * open a scan screen. initView builds the adapter over the list field and asks the presenter for
 * categories. The reply arrives in loadData, which appends to that same list. Typing in the search
 * box or tapping searchTv runs filt, which gives the adapter either the full list or a filtered
 * copy. Tapping a row opens CouponVoucherActivity for that category.
 */
package com.elsavia.module.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.bean.responsebean.CouponTypeEntity;
import com.elsavia.module.setting.SettingContract;
import com.elsavia.module.setting.SettingModel;
import com.elsavia.module.setting.SettingPresenter;
import com.elsavia.module.view.adapter.CouponIndexAdapter;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.imageviewall.RatioImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Describe: 优惠券分类列表
 */
public class CouponIndexActivity extends BaseFrameActivity<SettingPresenter, SettingModel> implements SettingContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    private StateView stateView;
    private CouponIndexAdapter adapter;
    /**
     * The adapter is built over this same instance, so loadData can append and just notify. filt
     * hands it back to the adapter when the query is cleared.
     */
    private List<CouponTypeEntity.DataBean> list = new ArrayList<>();
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.searchEt)
    EditText editText;
    @BindView(R.id.searchTv)
    TextView searchTv;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_index_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        ll_right_img.setVisibility(View.VISIBLE);
        tv_right_img.setBackgroundResource(R.mipmap.my_instrument_sweep_yard);
        stateView = StateView.inject(this);
        tv_title.setText("优惠券");

        adapter = new CouponIndexAdapter(R.layout.coupon_index_adapter_layout, list);
        RatioImageView ratioImageView = new RatioImageView(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the banner fills the row width and its
        // height is left to the view itself.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        ratioImageView.setLayoutParams(lp);
        ratioImageView.setRatio(2);
        GlideUtil.loadImageViewGIF(this, R.mipmap.banner, ratioImageView);
        adapter.addHeaderView(ratioImageView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // the adapter may be showing a filtered list
                CouponTypeEntity.DataBean bean = (CouponTypeEntity.DataBean) adapter.getItem(position);
                // Brand type id and name go out as "id" and "title", which CouponVoucherActivity
                // reads in initView to query its coupons and set its title.
                startActivity(new Intent(CouponIndexActivity.this, CouponVoucherActivity.class)
                        .putExtra("id", bean.getBrandTypeid())
                        .putExtra("title", bean.getBrandTypename()));
            }
        });

        RecyclerViewHelper.initRecyclerViewG(this, rv, adapter, 2);


        mPresenter.selectcouponbrand();

        // Filtering runs on every text change, so the list narrows as the user types; searchTv
        // repeats the same filter on demand.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //开始搜索
                filt();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * With an empty query the adapter gets the full list back; otherwise it gets a new list from
     * filtData, so the backing list itself is never reduced.
     */
    private void filt() {
        if (CommonUtils.isEmpty(editText.getText().toString())) {
            adapter.setNewData(list);
        } else {
            filtData(editText.getText().toString());
        }
    }

    /**
     * Runs ListUtils.filter with a case-sensitive substring test on the name, so key "ab" passes
     * "xaby" but not "xAby". The result replaces the adapter's data and list stays as it was.
     */
    private void filtData(String key) {
        ArrayList<CouponTypeEntity.DataBean> entity = ListUtils.filter(list, new ListUtilsHook<CouponTypeEntity.DataBean>() {
            @Override
            public boolean test(CouponTypeEntity.DataBean b) {
                return b.getBrandTypename().contains(key);
            }
        });
        adapter.setNewData(entity);
    }

    public void back(View v) {
        finish();
    }


    @Override
    public void loadData(Object data, int type) {
        CouponTypeEntity entity = (CouponTypeEntity) data;
        list.addAll(entity.getData());
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.searchTv, R.id.ll_right_img})
    public void isClick(View view){
        switch (view.getId()){
            case R.id.searchTv:
                filt();
                break;
            case R.id.ll_right_img:
                // Started with request code 200, which onActivityResult matches before posting its
                // event.
                startActivityForResult(new Intent(this, CaptureActivity.class)
                        .putExtra("type", 4), 200);
                break;
        }
    }
    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request 200 posts "person_reflesh" with an empty payload on
        // the presenter's RxManager; any other result does nothing here.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            LogUtil.i("person_reflesh","person_reflesh post");
            mPresenter.mRxManager.post("person_reflesh","");
        }
    }
}
