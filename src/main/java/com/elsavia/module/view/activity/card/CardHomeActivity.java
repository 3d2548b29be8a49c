/*
 * Shows an organisation's card products as a list under a banner header and opens
 * CardTypePayActivity for a tapped card. initView creates the adapter and sends two presenter
 * requests, one for card projects and one for banner images. Both results come back through
 * loadData, which tells them apart by type. Card projects are collapsed to one row per group key,
 * while the full response list is kept and handed to the detail screen so it can show every
 * variant. A bus subscription reloads the projects when the detail screen reports a claimed
 * welfare card.
 */
package com.elsavia.module.view.activity.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.OnceCardListEntity;
import com.elsavia.module.bean.responsebean.CrdeProjectEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.oncecard.OnceCardContract;
import com.elsavia.module.oncecard.OnceCardModel;
import com.elsavia.module.oncecard.OnceCardPresenter;
import com.elsavia.module.view.activity.home.WebActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

public class CardHomeActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel>
        implements OnceCardContract.View {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CardHomeAdapter adapter;
    /**
     * Rows shown by the adapter; the adapter holds this same list object, so loadData clears and
     * refills it in place instead of replacing it.
     */
    private List<OnceCardListEntity> list = new ArrayList<>();
    private String companyId;
    private StateView mStateView;
    private Banner mBanner;
    /**
     * Full card project response, including every variant that shares a group key; it is sent
     * whole to CardTypePayActivity.
     */
    private List<CrdeProjectEntity.DataBean> beanList = new ArrayList<>();
    private Context mContext;
    private ArrayList<FindInstumentFirstEntity.DataBean> mFindInstrumentFirstEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_home_layout);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
    }

    @Override
    public void initView() {
        super.initView();

        mContext = this;
        mStateView = StateView.inject(this);

        companyId = getIntent().getStringExtra("companyId");
        getIntent().getStringExtra("brandsId");


        // The adapter is given the list field itself, which is why later updates only need
        // notifyDataSetChanged.
        adapter = new CardHomeAdapter(R.layout.card_home_adapter_layout, list);

        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);

        mPresenter.getCrdeProjectOrgan(PublicData.getOrgId());
        mPresenter.getbannerlistOrgan(this,PublicData.getOrgId());
        // The event key matches the one CardTypePayActivity posts after a successful welfare card
        // claim, so a claim triggers getCrdeProject(false) and the list refreshes through
        // loadData.
        mPresenter.mRxManager.on("getWelfareCardSuccess_projectId", new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtil.d("OnceCardActivity", "领取成功");
                mPresenter.getCrdeProject(false);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // The header holding the banner is built here, which needs the adapter from initView to
        // exist already; mBanner is assigned only here and setBanner relies on it.
        View view = View.inflate(this, R.layout.card_home_top_layout, null);
        mBanner = (Banner) view.findViewById(R.id.banner);
        adapter.addHeaderView(view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CardHomeActivity.this, CardTypePayActivity.class);
                // The tapped row and the whole beanList travel as Serializable extras, which
                // CardTypePayActivity reads under the keys "item" and "list".
                intent.putExtra("item", (Serializable) list.get(position));
                intent.putExtra("list", (Serializable) beanList);
                startActivity(intent);
            }
        });
    }


    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object o) {
        // Card project results rebuild the rows, banner results go to setBanner, and any other
        // result type is ignored.
        if (o instanceof CrdeProjectEntity) {
            list.clear();
            CrdeProjectEntity crdeProjectEntity = (CrdeProjectEntity) o;
            // beanList is replaced by the response list rather than copied, so it keeps the
            // duplicates that the row list drops.
            beanList = crdeProjectEntity.getData();
            // Keyed by group key, a later bean overwrites an earlier one with the same key: beans
            // with keys A, A, B give two rows, the A row built from the second bean. Row order
            // follows HashMap iteration, not the response order.
            HashMap<String, CrdeProjectEntity.DataBean> map = new HashMap<>();
            for (CrdeProjectEntity.DataBean bean : beanList) {
                map.put(bean.getGroupByKey(), bean);
            }
            for (CrdeProjectEntity.DataBean entity : map.values()) {
                OnceCardListEntity item = new OnceCardListEntity();
                item.setProjectId(entity.getProjectId());
                item.setProjectName(entity.getProjectName());
                item.setCreateDate(entity.getCreateDate());
                item.setProjectCode(entity.getProjectCode());
                item.setProjectIocn(entity.getProjectIocn());
                item.setOnceTime(entity.getOnceTime());
                item.setOncePrice(entity.getOncePrice());
                item.setIncludeCnt(entity.getIncludeCnt());
                item.setCommercialCode(entity.getCommercialCode());
                item.setProjectDesc(entity.getProjectDesc());
                item.setOtherDesc(entity.getOtherDesc());
                item.setTypeId(entity.getTypeId());
                item.setTypeName(entity.getTypeName());
                item.setCardType(entity.getCardType());
                item.setIsPutaway(entity.getIsPutaway());
                item.setProjectMoney(entity.getProjectMoney());

                item.setCompanyId(entity.getCompanyId());
                item.setCompanyName(entity.getCompanyName());

                item.setSharePercent(entity.getSharePercent());
                list.add(item);
            }
            adapter.notifyDataSetChanged();
            LogUtil.i("CrdeProjectEntity", "CrdeProjectEntity map:" + map.size());
        } else if (o instanceof FindInstumentFirstEntity) {
            // Also kept in the field because the banner click listener reads entries from it by
            // position.
            mFindInstrumentFirstEntities = ((FindInstumentFirstEntity) o).getData();
            setBanner(mFindInstrumentFirstEntities);
        }

    }

    @Override
    public void loadMoreData(Object o) {

    }

    @Override
    public void loadNoData() {

    }

    /**
     * onRequestStart and onRequestEnd bracket each presenter request, switching the StateView
     * between its loading and content views.
     */
    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @Override
    public void onInternetError() {
    }

    @OnClick({R.id.iv_back})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /***
     * 设置Banner
     */
    private void setBanner(final ArrayList<FindInstumentFirstEntity.DataBean> findInstrumentFirstEntities) {
        mBanner.setBannerStyle(4);
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);// 设置轮播时间
        // With no images, autoplay is switched off again, overriding the setting above.
        if (findInstrumentFirstEntities == null || findInstrumentFirstEntities.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        // Each banner entry is a FindInstumentFirstEntity.DataBean; the loader casts the object
        // back and loads its imgPath, using default_image both as placeholder and as error image.
        mBanner.setImages(findInstrumentFirstEntities, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object object) {
                System.out.println("加载中");
                FindInstumentFirstEntity.DataBean dataBean = (FindInstumentFirstEntity.DataBean) object;
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), dataBean.getImgPath(), view,
                        R.drawable.default_image, R.drawable.default_image);

                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // Malformed JSON, a missing android field or an out-of-range position throws
                // inside this block; the exception is printed and the click does nothing.
                try {
                    // The click position is treated as one-based: position 1 reads entry 0 of
                    // mFindInstrumentFirstEntities.
                    String mLinkPath = mFindInstrumentFirstEntities.get(position - 1).getLinkPath();
                    // linkPath holds a JSON object whose "android" field is either a web address
                    // or a shop id.
                    JSONObject mJsonObject = new JSONObject(mLinkPath);
                    String android = mJsonObject.getString("android");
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
