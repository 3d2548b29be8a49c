/*
 * Brand home page: shows one company's details taken from a TrumpEntity.DataBean in the intent,
 * and a grid of seven section tiles. initView fills the header views from that bean, chooses the
 * title from the short name or else the company name, and maps each tile position to a
 * destination. Four of the tiles open BandHomeOtherActivity, each with a different key. Tapping
 * the phone number dials it through RxDeviceTool, after CALL_PHONE was requested at start. The
 * contract's data callbacks are empty, since everything shown comes from the bean.
 */
package com.elsavia.module.mall.bandhomepage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.TrumpEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.knowledge.KnowledgeIndexActivity;
import com.elsavia.module.tutor.TutorListActivity;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.widget.imageviewall.NiceImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.vondear.rxtool.RxDeviceTool;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;

public class BandHomePageActivity extends BaseOptimizeFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    private BandHomePageAdapter adapter;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_top)
    NiceImageView iv_top;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_ind)
    TextView tv_ind;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    private TrumpEntity.DataBean bean;
    /**
     * The order of these titles is shared with the icons array in BandHomePageAdapter and with the
     * position switch in initView, so a reorder must change all three together.
     */
    private String[] titles={"品牌项目","导师","宣传工具","能量库","销售工具","检测报告","案例分享"};

    public static void start(Activity activity, TrumpEntity.DataBean bean) {
        Intent intent = new Intent(activity, BandHomePageActivity.class);
        // initView reads this back with getSerializableExtra, so the bean travels as a
        // Serializable.
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.band_home_activity_layout);
    }


    @Override
    public void initView() {
        super.initView();
        bean = (TrumpEntity.DataBean) getIntent().getSerializableExtra("bean");
        reqStr = "拨打电话";
        // CALL_PHONE is asked for up front, with request code 0, so that a later tap on tv_phone
        // can dial.
        EasyPermissions.requestPermissions(this, "女人帮应用需要以下权限，请允许", 0, Manifest.permission.CALL_PHONE);

        // The number shown here is the text isClick later dials.
        tv_phone.setText(CommonUtils.setEmptyStr(bean.getPhone()));
        iv_top.setClick(false);
        GlideUtil.loadImageViewLoding(this, bean.getCompanyIcon(), iv_top, R.drawable.default_image, R.drawable.default_image);
        tv_name.setText(CommonUtils.setEmptyStr(bean.getCompanyName()));
        tv_addr.setText(CommonUtils.setEmptyStr(bean.getCompanyAdd()));
        tv_ind.setText(CommonUtils.setEmptyStr(bean.getBrandIntroduction()));
        // The title falls back in steps: a short name "X" gives "X"; an empty short name with
        // company name "Y" gives "Y"; if both are empty it stays "".
        String title="";
        if(!CommonUtils.isEmpty(bean.getShortName())){
            title=bean.getShortName();
        }else if( CommonUtils.isEmpty(bean.getShortName())&&!CommonUtils.isEmpty(bean.getCompanyName())){
            title=bean.getCompanyName();
        }
        tv_title.setText(title);
        // Arrays.asList gives a fixed-size list, so the adapter's rows are exactly these seven
        // titles.
        adapter=new BandHomePageAdapter(R.layout.band_homepage_adapter_layout, Arrays.asList(titles));
        RecyclerViewHelper.initRecyclerViewG(this, rv, adapter, 4);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the titles order: 0 is the brand projects, 1 the tutor list for
                // this company, 3 the knowledge index with no extras, and 2, 4, 5 and 6 the list
                // page with its own key.
                switch (position){
                    case 0:
                        BrandProjectActivity.start(BandHomePageActivity.this, bean);
                        break;
                    case 1:
                        TutorListActivity.start(BandHomePageActivity.this,bean.getCompanyId(),false);
                        break;
                    case 2:
                        // Each key, with the company id, is what BandHomeOtherActivity sends to
                        // the presenter to fetch that section; the tile's title becomes that
                        // page's title.
                        BandHomeOtherActivity.start(BandHomePageActivity.this, "XCKEY", bean.getCompanyId(), titles[position]);
                        break;
                    case 3:
                        Intent intent = new Intent(BandHomePageActivity.this, KnowledgeIndexActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        BandHomeOtherActivity.start(BandHomePageActivity.this, "SELLKEY", bean.getCompanyId(), titles[position]);
                        break;
                    case 5:
                        BandHomeOtherActivity.start(BandHomePageActivity.this, "JCKEY", bean.getCompanyId(), titles[position]);

                        break;
                    case 6:
                        BandHomeOtherActivity.start(BandHomePageActivity.this, "SHAREKEY", bean.getCompanyId(), titles[position]);
                        break;
                }
            }
        });

    }

    public void back(View v) {
        finish();
    }
    /**
     * The presenter's data callbacks are unused, because the page is drawn entirely from the
     * intent's bean.
     */
    @Override
    public void loadData(Object data) {

    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @OnClick({R.id.tv_phone})
    public void isClick(View view){
        switch (view.getId()){
            case R.id.tv_phone:
                // Empty text and the "暂无" text are both skipped, so only a shown number is dialed.
                if(!CommonUtils.isEmpty(tv_phone.getText().toString())&&!"暂无".equals(tv_phone.getText().toString())){
                    RxDeviceTool.callPhone (this,tv_phone.getText().toString());
                }
                break;
        }

    }


}
