/*
 * Shows a zone's basic information screen, a company's details under an organisation banner. Two
 * presenter requests start in initData, the banner list for the current organisation and the
 * details for the companyId taken from the launching intent. Results come back through loadData,
 * which branches on each result's type. Banner results fill the carousel and replace the list that
 * the banner click handler indexes. Company results fill the text fields and logo, or hide the
 * bottom block when the details are null. initData reads companyId, which initView stores, so
 * initView has to run first.
 */
package com.elsavia.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.FindPrefectureInformationEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.contract.home.PrefetureContract;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.model.home.PrefetureModel;
import com.elsavia.module.presenter.home.PrefeturePresenter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 专区信息界面
 */
public class FindPrefectureInformationActivity extends BaseOptimizeFrameActivity<PrefeturePresenter, PrefetureModel> implements PrefetureContract.View {

    private Context mContext;
    private StateView stateView;
    /**
     * Intent extra "companyId", sent as-is to the presenter's company request; it is null when the
     * extra is absent.
     */
    private String companyId;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_company_icon)
    ImageView iv_company_icon;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    private CommonListView commonListView;
    private View emptyView;
    private String brandsId;

    /**
     * Starts empty so a banner tap before any result finds no entry and fails inside the caught
     * block.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> mFindInstrumentFirstEntities = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_prefecture_information);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // layout set here.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        mContext = this;
        stateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();

        companyId = getIntent().getStringExtra("companyId");
        brandsId = getIntent().getStringExtra("brandsId");


    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("基础信息");
        // The two replies may arrive in either order; loadData tells them apart by type, not by
        // arrival.
        mPresenter.getbannerlistOrg(this, PublicData.getOrgId());
        mPresenter.gc(this, companyId);

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void loadData(Object entity) {
        // The two checks are independent ifs, so a result of any other type is ignored.
        if (entity instanceof FindInstumentFirstEntity) {
            // The field is replaced so the click handler reads the same list the banner shows.
            mFindInstrumentFirstEntities = ((FindInstumentFirstEntity) entity).getData();
            setBanner(mFindInstrumentFirstEntities);
        }
        if (entity instanceof FindPrefectureInformationEntity) {
            FindPrefectureInformationEntity.DataBean mDataBean = ((FindPrefectureInformationEntity) entity).getData();
            if (mDataBean != null) {
                tv_name.setText(CommonUtils.setEmptyStr(mDataBean.getCompanyName()));
                tv_phone.setText(CommonUtils.setEmptyStr(mDataBean.getPhone()));
                tv_address.setText(CommonUtils.setEmptyStr(mDataBean.getCompanyAdd()));

                tv_introduction.setVisibility(View.VISIBLE);
                tv_introduction.setText(CommonUtils.setEmptyStr(mDataBean.getBrandIntroduction()));
                // An empty or missing icon path skips loading, so the image view keeps what the
                // layout gives it.
                if (!CommonUtils.isEmpty(mDataBean.getCompanyIcon())) {
                    GlideUtil.loadIntoUseFitWidth(iv_company_icon.getContext(), mDataBean.getCompanyIcon(), R.drawable.default_image, iv_company_icon);
                }
            } else {
                // Null details hide the whole bottom block rather than showing blank fields.
                ll_bottom.setVisibility(View.GONE);
            }

        }
    }

    /**
     * A request that returns no data leaves the screen as it is.
     */
    @Override
    public void loadNoData(Object entity) {

    }


    @OnClick({ R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
        }
    }
    /**
     * Shared by every banner result, so each call reapplies the style, the 5000 ms interval and
     * the listeners to the new list.
     */
    private void setBanner(ArrayList<FindInstumentFirstEntity.DataBean> findInstrumentFirstEntities) {

        // 设置banner样式
        mBanner.setBannerStyle(4);
        // 设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        // 自动轮播
        mBanner.isAutoPlay(true);
        // 设置轮播间隔时
        mBanner.setDelayTime(5000);
        // This overrides the isAutoPlay(true) above, so a null or empty list shows a still banner.
        if (findInstrumentFirstEntities == null || findInstrumentFirstEntities.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        // 设置轮播图片
        mBanner.setImages(findInstrumentFirstEntities, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object databean) {
                System.out.println("加载中");
                // 设置图片充满控件
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Uses the application context and default_image both while loading and on
                // failure.
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(),
                        ((FindInstumentFirstEntity.DataBean) databean).getImgPath(),
                        view, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // Position is taken as one-based: position 1 reads index 0, position 3 reads
                    // index 2.
                    String linkPath = mFindInstrumentFirstEntities.get(position - 1).getLinkPath();
                    // linkPath must be a JSON object with an "android" key, or getString throws
                    // and the catch below swallows the tap.
                    JSONObject jsonObject = new JSONObject(linkPath);
                    final String android = jsonObject.getString("android");
                    if (android != null && android.contains("http://") || android.contains("https://")) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("linkPath", android);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, GoodsShowActivity2.class);
                        intent.putExtra("shopId", android);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


}
