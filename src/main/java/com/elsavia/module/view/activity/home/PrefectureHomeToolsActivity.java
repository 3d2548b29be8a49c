/*
 * Shows one category of an organization's material, chosen by the keyName extra, as a two-column
 * grid below an image banner. initView sets the title from keyName and asks the presenter for the
 * banner list and the category items, both for the org id from PublicData. loadData receives both
 * replies and tells them apart by class. Tapping an item opens BandpageDetailActivity with that
 * item's course id, description and cover. Tapping a banner slide parses the slide's link JSON and
 * opens either a web page or a goods page.
 */
package com.elsavia.module.view.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.bean.responsebean.PrefectureHomeToolsEntity;
import com.elsavia.module.contract.home.PrefetureContract;
import com.elsavia.module.mall.bandhomepage.BandpageDetailActivity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.model.home.PrefetureModel;
import com.elsavia.module.presenter.home.PrefeturePresenter;
import com.elsavia.module.view.adapter.PrefectureHomeToolsAdapter;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.json.JSONObject;

public class PrefectureHomeToolsActivity extends BaseOptimizeFrameActivity<PrefeturePresenter, PrefetureModel> implements PrefetureContract.View {

    private Context mContext;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.banner)
    Banner mBanner;
    private String typeId;

    private String companyId;
    private String keyName;

    private PrefectureHomeToolsAdapter adapter;
    private Activity mActivity;
    private CommonListView commonListView;
    private View emptyView;
    /**
     * Banner entries. The banner click listener reads this field at click time, so it has to match
     * what the banner is showing.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> mFindInstrumentFirstEntities = new ArrayList<>();

    /**
     * Items shown in the grid. loadData replaces it as a whole, and the item click listener reads
     * it by index.
     */
    private ArrayList<PrefectureHomeToolsEntity.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefecture_home_tools_layout);
        // Both fields point to this activity so that anonymous listeners can reach it without
        // qualifying this.
        mContext = this;
        mActivity = this;
    }

    @Override
    public void initView() {
        super.initView();
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        stateView = StateView.inject(this);

        // The adapter starts with the empty list field; loadData later gives it the received list.
        adapter = new PrefectureHomeToolsAdapter(R.layout.prefecture_home_tools_layout, list);//默认布局
        adapter.setEmptyView(emptyView);
        // Two-column grid; the decoration below adds 5dp of spacing, converted to pixels for the
        // screen density.
        RecyclerViewHelper.initRecyclerViewG(this, rv, adapter, 2);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(this, 5));
        rv.addItemDecoration(spaceItemDecoration);
        companyId = getIntent().getStringExtra("companyId");
        keyName = getIntent().getStringExtra("keyName");
        // A missing or unknown keyName leaves the title the layout already has. The same keys
        // decide what the item click listener does.
        if ("XCKEY".equals(keyName)) {
            tv_title.setText("海报宣传");
        } else if ("SELLKEY".equals(keyName)) {
            tv_title.setText("销售话术");
        } else if ("JCKEY".equals(keyName)) {
            tv_title.setText("检测报告");
        } else if ("SHAREKEY".equals(keyName)) {
            tv_title.setText("案例分析");
        } else if ("COMPANYVIDEO".equals(keyName)) {
            tv_title.setText("企业视频");
        }

        stateView = StateView.inject(this);
        // The banner request and the item request both use the org id from PublicData; only the
        // item request also carries keyName.
        mPresenter.getbannerlistOrg(this, PublicData.getOrgId());
        mPresenter.getGkOrgan(this, PublicData.getOrgId(),keyName);

    }

    @Override
    public void initListener() {
        super.initListener();
        LogUtil.i("BrandProjectActivity", "BrandProjectActivity initListener");
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every recognised keyName opens the same detail page with the same three values
                // from the tapped item. For any other keyName a tap does nothing. position indexes
                // list, which matches the adapter's data because loadData hands that same list to
                // setNewData.
                if("XCKEY".equals(keyName)){
                    BandpageDetailActivity.start(mActivity, list.get(position).getCourseId(), list.get(position).getCourseDescription(), list.get(position).getCoverIcon());
                }else if("SELLKEY".equals(keyName)){
                    BandpageDetailActivity.start(mActivity, list.get(position).getCourseId(), list.get(position).getCourseDescription(), list.get(position).getCoverIcon());
                }else if("JCKEY".equals(keyName)){
                    BandpageDetailActivity.start(mActivity, list.get(position).getCourseId(), list.get(position).getCourseDescription(), list.get(position).getCoverIcon());
                }else if("SHAREKEY".equals(keyName)){
                    BandpageDetailActivity.start(mActivity, list.get(position).getCourseId(), list.get(position).getCourseDescription(), list.get(position).getCoverIcon());
                }else if("COMPANYVIDEO".equals(keyName)){
                    BandpageDetailActivity.start(mActivity, list.get(position).getCourseId(), list.get(position).getCourseDescription(), list.get(position).getCoverIcon());
                }

            }
        });
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object entity) {
        // Replies are told apart by class, and any other entity is ignored.
        if (entity instanceof FindInstumentFirstEntity) {
            // The click listener reads this field, not the setBanner argument, so it must be
            // updated before setBanner.
            mFindInstrumentFirstEntities = ((FindInstumentFirstEntity) entity).getData();
            setBanner(mFindInstrumentFirstEntities);
        } else if (entity instanceof PrefectureHomeToolsEntity) {
            // The field is replaced rather than filled, so the click listener sees the new items.
            // The cast holds only if getData returns an ArrayList.
            list = (ArrayList<PrefectureHomeToolsEntity.DataBean>) ((PrefectureHomeToolsEntity) entity).getData();
            adapter.setNewData(list);
        }


    }

    /**
     * Left empty, so a no-data reply keeps whatever the banner and grid showed before.
     */
    @Override
    public void loadNoData(Object entity) {

    }

    private void setBanner(final ArrayList<FindInstumentFirstEntity.DataBean> findInstrumentFirstEntities) {
        mBanner.setBannerStyle(4);
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        // Autoplay is first turned on with a 5000 ms delay, then turned off again when there is
        // nothing to show, for example a null or empty list.
        if (findInstrumentFirstEntities == null || findInstrumentFirstEntities.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        //设置图片加载器
        mBanner.setImages(findInstrumentFirstEntities, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object databean) {
                System.out.println("加载中");
                // Each slide is cropped to fill its ImageView, and default_image is passed for
                // both of GlideUtil's fallback images.
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(),
                        ((FindInstumentFirstEntity.DataBean) databean).getImgPath(), view, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // The click position is treated as one more than the list index, so position 1
                    // reads the first entry. An index out of range ends in the catch below.
                    String mLinkPath = mFindInstrumentFirstEntities.get(position - 1).getLinkPath();
                    // linkPath must be a JSON object with an android key whose value is either a
                    // web address or a shop id. A missing key or malformed JSON makes this throw.
                    JSONObject jsonObject = new JSONObject(mLinkPath);
                    String android = jsonObject.getString("android");
                    if (android != null && android.contains("http://") || android.contains("https://")) {
                        //打开webview
                        Intent webIntent = new Intent(mContext, WebActivity.class);
                        webIntent.putExtra("linkPath", android);
                        webIntent.putExtra("title", "");
                        startActivity(webIntent);
                    } else {
                        Intent intent = new Intent(mContext, GoodsShowActivity2.class);
                        intent.putExtra("shopId", android);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    // Any failure in the click only prints the stack trace, and the tap then does
                    // nothing.
                    e.printStackTrace();
                }
            }
        });
    }
}
