/*
 * Shows a preview page for one merchant: initView reads the "id" extra, sets up three lists and
 * asks the presenter for the shop data, and loadData later fills the header, banner, counters,
 * project list and teacher list from the returned ShopPreviewEntity. Projects are kept twice:
 * allList holds every item from the response and list holds what the project adapter shows, at
 * most ten entries, rebuilt whenever a type tab is tapped. The merchant id, code, phone and bean
 * saved in loadData are read later by the click handlers; the dial, map, teacher-list and material
 * handlers check their value before acting. Request and network errors reveal the empty
 * placeholder.
 */
package com.elsavia.module.newwork.shoppreview;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.ShopPreviewEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.location.LocationActivity;
import com.elsavia.module.newwork.comm.CommMaterialActivity;
import com.elsavia.module.tutor.TutorHomepageActivity;
import com.elsavia.module.tutor.TutorListActivity;
import com.elsavia.module.tutor.projectmanage.ProjectManageListActivity2;
import com.elsavia.module.tutor.tutorinfo.TutorInfoProjectDetailsActivity;
import com.elsavia.module.tutor.tutorinfo.TutorInfoServiceAdapter;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.dialog.CommonDropDialog;
import com.elsavia.shared.widget.expandableTextView.ExpandableTextView;
import com.elsavia.shared.widget.imageviewall.NiceTextview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.vondear.rxtool.RxDeviceTool;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 商家预览
 */
public class ShopPreviewActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {

    /**
     * The views below are assigned by ShopPreviewActivity_ViewBinding's constructor and set back
     * to null by its unbind, so they are only usable while the activity is bound.
     */
    @BindView(R.id.rv_project)
    RecyclerView rv_project;
    @BindView(R.id.rv_beautician)
    RecyclerView rv_beautician;
    @BindView(R.id.ll_project)
    RelativeLayout ll_project;
    @BindView(R.id.ll_beautician)
    LinearLayout ll_beautician;
    @BindView(R.id.include_empty)
    FrameLayout include_empty;
    @BindView(R.id.tv_comm_name)
    TextView tv_comm_name;
    @BindView(R.id.tv_fzr_count)
    TextView tv_fzr_count;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.expandableTextView)
    ExpandableTextView expandableTextView;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.tv_coun1)
    TextView tv_coun1;
    @BindView(R.id.tv_coun2)
    TextView tv_coun2;
    @BindView(R.id.tv_coun3)
    TextView tv_coun3;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    /**
     * Shows the contents of list, and its child-click handler indexes into list, so the two must
     * always hold the same items.
     */
    private TutorInfoServiceAdapter adapter;
    private TypeAdapter typeAdapter;
    private BeauticianHListAdapter hListAdapter;
    /**
     * id comes from the launching intent and is sent to getShopPreview; commercialId is filled in
     * loadData and gates goCommMaterial.
     */
    private String id, commercialId;
    /**
     * Comma-split image addresses from the merchant's icon field; the first one also becomes the
     * header image.
     */
    private List<String> mImages = new ArrayList<>();

    /**
     * Projects currently shown, never more than ten; filtering replaces this reference with a new
     * list, which is why the adapter is then handed it through setNewData.
     */
    private List<GetProjectListEntity.DataBean> list = new ArrayList<>();
    /**
     * Every project from the response, appended in loadData; the tab filter always starts from
     * this full set.
     */
    private List<GetProjectListEntity.DataBean> allList = new ArrayList<>();
    private List<ShopPreviewEntity.DataBean.HometeacherBean> hometeacherBeanList = new ArrayList<>();
    private ShopPreviewEntity.DataBean.CommercialBean commercialBean;
    /**
     * Tab labels in display order; "全部" means no filter, and each other label must equal a
     * project's getProjectTypename exactly to match it.
     */
    private String[] typeStrs = new String[]{"全部", "单次卡", "体验卡", "疗程卡", "月卡", "季度卡", "半年卡", "年卡", "储蓄卡"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_preview_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        setDoApplyKitKatTranslucency();
        // The id is normalised by CommonUtils.setEmptyStr before it is passed to getShopPreview.
        id = CommonUtils.setEmptyStr(getIntent().getStringExtra("id"));
        adapter = new TutorInfoServiceAdapter(R.layout.tutor_info_service_adapter_layout, list);
        // reqStr is a base-class field, set here to the call-phone label that goes with the
        // CALL_PHONE request below.
        reqStr = "拨打电话";
        // Asks for CALL_PHONE with request code 0 as the page opens, so the dial action in isClick
        // can place the call.
        EasyPermissions.requestPermissions(this, "女人帮应用需要以下权限，请允许", 0, "android.permission.CALL_PHONE");
        // A fixed-size view over typeStrs; the listener below uses it to turn a tapped position
        // into a label.
        List<String> stringList = Arrays.asList(typeStrs);
        typeAdapter = new TypeAdapter(R.layout.type_adapter_layout, stringList);
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                // Tapping the already selected tab does nothing; mType starts empty, so even a
                // first tap on "全部" passes and reloads the full list.
                if (!mType.equals(stringList.get(position))) {
                    mType = stringList.get(position);
                    typeAdapter.setSelectStr(mType);

                    if (!"全部".equals(mType)) {
                        list.clear();
                        // Example: with 15 projects of which 12 are typed "月卡", tapping "月卡" gives
                        // a 12-item list, then the cap below trims it to 10.
                        list = ListUtils.filter(allList, new ListUtilsHook<GetProjectListEntity.DataBean>() {
                            @Override
                            public boolean test(GetProjectListEntity.DataBean b) {
                                return mType.equals(b.getProjectTypename());
                            }
                        });
                    } else {
                        list.clear();
                        list.addAll(allList);
                    }
                    // Same ten-item cap as the first load in loadData; subList returns a view
                    // backed by the filtered list.
                    if (list.size() > 10) list = list.subList(0, 10);
                    LogUtil.i("onItemChildClick", "onItemChildClick：" + list.size());
                    adapter.setNewData(list);
                }
            }
        });
        hListAdapter = new BeauticianHListAdapter(R.layout.beautician_hlist_adapter_layout, hometeacherBeanList);
        // Projects scroll vertically, teachers horizontally, and the nine type tabs go to the grid
        // helper with 4 passed as its column argument.
        RecyclerViewHelper.initRecyclerViewV(this, rv_project, adapter);
        RecyclerViewHelper.initRecyclerViewH(this, rv_beautician, hListAdapter);
        RecyclerViewHelper.initRecyclerViewG(this, rv_type, typeAdapter, 4);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShopPreviewActivity.this, TutorInfoProjectDetailsActivity.class);
                // The item comes from list, which matches the adapter's data; the cast needs
                // DataBean to be Serializable or it throws ClassCastException.
                intent.putExtra("entity", (Serializable) list.get(position));
                intent.putExtra("change", false);
                startActivityForResult(intent, 100);
            }
        });

        hListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShopPreviewActivity.this, TutorHomepageActivity.class);
                intent.putExtra("entity", (Serializable) hometeacherBeanList.get(position));
                startActivity(intent);
            }
        });
        // Fired last, after every adapter is attached, so loadData can notify them as soon as the
        // response arrives.
        mPresenter.getShopPreview(id);
    }

    public void back(View view) {
        finish();
    }

    /**
     * Casts the result without checking type; each section is guarded separately, so missing
     * merchant, project or teacher data leaves that part of the page untouched.
     */
    @Override
    public void loadData(Object data, int type) {
        ShopPreviewEntity entity = (ShopPreviewEntity) data;
        if (entity.getData() != null) {
            tv_coun1.setText(entity.getData().getUserMake());
        }
        if (entity.getData() != null && entity.getData().getCommercial() != null) {
            commercialBean = entity.getData().getCommercial();
            commercialId = CommonUtils.setEmptyStr(entity.getData().getCommercial().getCommercialId());
            commercialCode = CommonUtils.setEmptyStr(entity.getData().getCommercial().getCommercialCode());
            tv_comm_name.setText(CommonUtils.setEmptyStr(entity.getData().getCommercial().getCommName()));
            tv_fzr_count.setText("负责人  " + CommonUtils.setEmptyStr(entity.getData().getCommercial().getPersonName()));
            tv_introduce.setText(" “ " + CommonUtils.setEmptyStr(entity.getData().getCommercial().getCommMb()) + " ” ");
            expandableTextView.setText(CommonUtils.setEmptyStr(entity.getData().getCommercial().getCommIntroduce()));
            tv_addr.setText(CommonUtils.setEmptyStr(entity.getData().getCommercial().getProvinceName()) + CommonUtils.setEmptyStr(entity.getData().getCommercial().getCityName()) + CommonUtils.setEmptyStr(entity.getData().getCommercial().getAreaName()) + CommonUtils.setEmptyStr(entity.getData().getCommercial().getCommAdd()));
            // Example: an icon field of "a.jpg,b.jpg" gives two banner pages and a.jpg as the
            // header image; the copy into Object[] is the form setBanner takes.
            mImages = CommonUtils.str2list(entity.getData().getCommercial().getCommIcon(), ",");
            Object[] images = new Object[mImages.size()];
            for (int i = 0; i < mImages.size(); i++) {
                images[i] = mImages.get(i);
            }
            // When no images come back, icon stays empty and setBanner gets a zero-length array,
            // which it handles itself.
            String icon = "";
            if (mImages.size() > 0) {
                icon = mImages.get(0);
            }

            // Kept raw, possibly null; isClick checks it before offering to dial.
            commPhone = entity.getData().getCommercial().getCommPhone();
            GlideUtil.loadImageViewLoding(this, icon, iv_img, R.drawable.default_image, R.drawable.default_image);
            setBanner(images, banner);
        }
        if (entity.getData() != null && entity.getData().getProductDetail() != null
                && entity.getData().getProductDetail().size() > 0) {
            ll_project.setVisibility(View.VISIBLE);
            // Example: 23 projects set tv_coun2 to "23" while only the first 10 are copied into
            // list.
            allList.addAll(entity.getData().getProductDetail());
            int maxShown = 10;
            tv_coun2.setText("" + allList.size());
            for (int i = 0; i < maxShown && i < allList.size(); i++) {
                // Reads from the response rather than allList, which holds the same items in the
                // same order on this first load.
                list.add(entity.getData().getProductDetail().get(i));
            }
            adapter.notifyDataSetChanged();
        }
        if (entity.getData() != null && entity.getData().getHometeacher() != null
                && entity.getData().getHometeacher().size() > 0) {
            ll_beautician.setVisibility(View.VISIBLE);
            // Every teacher is shown, with no cap, and tv_coun3 shows their number.
            hometeacherBeanList.addAll(entity.getData().getHometeacher());
            tv_coun3.setText("" + hometeacherBeanList.size());
            hListAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void loadNoData() {

    }

    /**
     * Static, so image loads use the application instance from MyApplication as the Glide context
     * rather than this activity.
     */
    public static void setBanner(Object[] image, Banner banner) {
        //设置banner样式
        banner.setBannerStyle(4);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播图片间隔时间
        banner.setDelayTime(5000);

        // An empty or null array becomes one empty entry so the banner still has a page, and
        // auto-play is turned off for that single page.
        if (image == null || image.length == 0) {
            image = new Object[]{""};
            //没有图片时不自动轮播
            banner.isAutoPlay(false);
        }
        //设置数据
        banner.setImages(image, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object path) {
                System.out.println("加载中");
                LogUtil.i("imgPath", "imgPath:" + path);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                //加载图片
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), (String) path, view, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
    }

    /**
     * One handler for all seven clickable views, dispatched on the view id.
     */
    @OnClick({R.id.tv_commit, R.id.tv_all_project, R.id.rc_addr, R.id.ll_teacher, R.id.ll_zz, R.id.ll_rz, R.id.ll_zs})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id
                    .tv_commit://拨打电话
                if (!CommonUtils.isEmpty(commPhone) && !"暂无".equals(commPhone)) {//判断电话是否为空
                    List<String> strings = new ArrayList<>();
                    strings.add("呼叫");
                    CommonDropDialog dialog = new CommonDropDialog(this, commPhone, strings, new CommonDropDialog.ClickPosition() {
                        @Override
                        public void position(int position) {
                            // The dialog is given a single option, and only position 1 places the
                            // call.
                            if (position == 1) {
                                RxDeviceTool.callPhone(ShopPreviewActivity.this, commPhone);
                            }
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_all_project://更多服务
                // Opens the project list with change set to false and without passing this
                // merchant's id.
                startActivity(new Intent(this, ProjectManageListActivity2.class).putExtra("change", false));
                break;
            case R.id.rc_addr://跳转到定位页
                if (commercialBean != null) {
                    LogUtil.i("LocationActivity001", "LocationActivity latlng:" + commercialBean.getLat() + commercialBean.getLng());
                    // Uses the name already shown in tv_comm_name together with the merchant's
                    // stored coordinates.
                    LocationActivity.start(this, tv_comm_name.getText().toString(), commercialBean.getLat(), commercialBean.getLng(), false);
                }
                break;
            case R.id.ll_teacher://更多美业配台老师
                if (!CommonUtils.isEmpty(commercialCode))
                    TutorListActivity.start(ShopPreviewActivity.this, commercialCode, false, true);
                break;

            case R.id.ll_zz:
                // ll_zz, ll_rz and ll_zs open the material page at positions 0, 2 and 4
                // respectively.
                goCommMaterial(0);
                break;

            case R.id.ll_rz:
                goCommMaterial(2);
                break;

            case R.id.ll_zs:
                goCommMaterial(4);
                break;
        }
    }

    /**
     * @param position 打开的资料页位置
     */
    private void goCommMaterial(int position) {

        // Does nothing until loadData has stored a merchant id; the page opens with request code
        // 200.
        if (!CommonUtils.isEmpty(commercialId)) {
            Intent intent = new Intent(this, CommMaterialActivity.class);
            intent.putExtra("commId", commercialId);
            intent.putExtra("change", false);
            intent.putExtra("po", position);
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public void onRequestError(String content) {
        super.onRequestError(content);
        // The base handler runs first, then the empty placeholder is shown over any data already
        // on screen.
        include_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInternetError() {
        super.onInternetError();
        include_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Current filter label, compared against stringList in the tab listener; it is separate from
     * TypeAdapter.selectStr, which only drives highlighting.
     */
    private String mType = "";

    /**
     * An inner class, so it can reach the activity's getResources for the tab colours.
     */
    public class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TypeAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        /**
         * Starts as "全部" so the first tab is highlighted before any tap, even though mType is
         * still empty.
         */
        private String selectStr = "全部";

        /**
         * A full refresh is needed because both the old and the new selected tab must be redrawn.
         */
        public void setSelectStr(String selected) {
            this.selectStr = selected;
            this.notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item, int position) {
            // The click is registered on tv_name as a child click, which is why the activity
            // listens with setOnItemChildClickListener.
            helper.addOnClickListener(R.id.tv_name);
            NiceTextview textview = helper.getView(R.id.tv_name);
            helper.setText(R.id.tv_name, item);

            // Highlighting compares label text, so a label that appeared twice would be
            // highlighted in both cells.
            if (item.equals(selectStr)) {
                textview.setBackgroungColor(getResources().getColor(R.color.text_bg_blue));
                textview.setTextColor(getResources().getColor(R.color.white));
            } else {
                textview.setBackgroungColor(getResources().getColor(R.color.text_bg_mid_blue));
                textview.setTextColor(getResources().getColor(R.color.text_color_mid_black));
            }


        }
    }

    /**
     * Set in loadData and checked before opening TutorListActivity.
     */
    private String commercialCode;
    private String commPhone = "";

}
