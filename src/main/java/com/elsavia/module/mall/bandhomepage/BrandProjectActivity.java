/*
 * Shows a brand's products in a two-column grid below a header with the brand's icon, name and
 * count of items on sale. start passes a TrumpEntity.DataBean in the intent. initView reads it,
 * builds the grid and header, and asks the presenter for the products of the brand's company id;
 * loadData fills the grid when the result arrives. Tapping a product card opens its goods page,
 * and tapping its buy button opens the add-to-cart screen with the gobuy flag set.
 */
package com.elsavia.module.mall.bandhomepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.ShopTugEntity;
import com.elsavia.module.bean.TrumpEntity;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2_S;
import com.elsavia.module.model.mine.AddressModel;
import com.elsavia.module.presenter.mine.AddressPresenter;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;

/**
 * 文件描述：品牌项目
 */
public class BrandProjectActivity extends BaseOptimizeFrameActivity<AddressPresenter, AddressModel> implements AddressContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_view)
    FrameLayout empty_view;
    private BrandProjectAdapter adapter;
    private ImageView iv_top;
    private TextView tv_comm_name;
    private TextView tv_ku;
    private Context mContext;
    private TrumpEntity.DataBean bean;
    private ArrayList<ShopTugEntity.DataBean> list=new ArrayList<>();
    private String companyId;

    /**
     * The bean travels as a Serializable extra under "bean". initView reads it back with the same
     * key and dereferences it at once, so the extra must be present.
     */
    public static void start(Activity activity, TrumpEntity.DataBean bean) {
        Intent intent = new Intent(activity, BrandProjectActivity.class);
        intent.putExtra("bean",bean);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand_project_activity_layout);
        mContext=this;
    }
    @Override
    public void initView() {
        super.initView();
        tv_title.setText("品牌项目");
        bean= (TrumpEntity.DataBean) getIntent().getSerializableExtra("bean");
        companyId=bean.getCompanyId();
        stateView = StateView.inject(this);
        adapter=new BrandProjectAdapter(R.layout.mall_detail_layout2,list);
        // A two-column grid, with a 10dp gap converted to pixels for the item decoration.
        RecyclerViewHelper.initRecyclerViewG(this, rv,adapter,2);
        SpaceItemDecoration spaceItemDecoration=new SpaceItemDecoration(CommonUtils.dip2px(this,10));
        rv.addItemDecoration(spaceItemDecoration);
        View view = getLayoutInflater().inflate(R.layout.branprojecttop,null);
        // The header is added to the adapter, and its icon and text views are found on the
        // inflated header view itself.
        adapter.addHeaderView(view);
        iv_top= view.findViewById(R.id.iv_top);
        tv_comm_name= view.findViewById(R.id.tv_comm_name);
        tv_ku= view.findViewById(R.id.tv_ku);
        GlideUtil.loadImageViewLoding(this, CommonUtils.setEmptyStr(bean.getCompanyIcon()),iv_top,R.drawable.default_image,R.drawable.default_image);
        tv_comm_name.setText(CommonUtils.setEmptyStr(bean.getCompanyName()));
        // The on-sale count starts at zero and is replaced only when loadData gets a non-empty
        // result.
        tv_ku.setText("(在售商品 0 件)");
        mPresenter.shopTug(CommonUtils.setEmptyStr(companyId));
    }

    @Override
    public void initListener() {
        super.initListener();
        LogUtil.i("BrandProjectActivity","BrandProjectActivity initListener");
        // BrandProjectAdapter registers the root and tv_go_buy views on each card, and clicks on
        // them arrive here. The position indexes the list field, which loadData replaces with the
        // latest result.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.root) {
                    Intent intent=new Intent();
                    intent.putExtra("shopId",list.get(position).getHomeshopId());
                    intent.setClass(BrandProjectActivity.this, GoodsShowActivity2_S.class);
                    startActivity(intent);
                } else if (view.getId()==R.id.tv_go_buy) {
                    Intent intent = new Intent(mContext, AddGoodsToShoppingCarActivity2.class);
                    // Both targets receive the product's homeshopId under the key "shopId".
                    intent.putExtra("shopId", list.get(position).getHomeshopId());
                    intent.putExtra("gobuy", true);
                    startActivity(intent);
                }
            }
        });
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object data) {
        list= (ArrayList<ShopTugEntity.DataBean>) ((ShopTugEntity)data).getData();
        // On a null or empty result the grid, title and count keep their previous content.
        // Otherwise the on-sale count and the title come from the first product; for example, a
        // first item with soldCnt 12 shows "(在售商品 12 件)". setNewData then hands the list to the
        // adapter.
        if(list!=null&&list.size()>0) {
            String s=CommonUtils.setEmptyStr(""+list.get(0).getSoldCnt());
            tv_ku.setText("(在售商品 " + s + " 件)");
            tv_title.setText(list.get(0).getCommercialName());
            adapter.setNewData(list);
        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void del(int position) {

    }

    @Override
    public void up() {

    }
}
