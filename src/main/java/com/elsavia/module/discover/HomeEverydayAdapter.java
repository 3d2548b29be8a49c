/*
 * Shows daily goods rows with a name, description, currency sign, price, an image loaded through
 * Glide and an old price drawn with a strike-through. In home mode row n is bound from entry n + 1
 * of mData, so the first entry never gets a row here, and getItemCount caps the rows at 4 and at
 * size minus one. Outside home mode each row uses the item the base adapter passes in, and every
 * entry gets a row.
 */
package com.elsavia.module.discover;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeEverydayAdapter extends BaseQuickAdapter<HomeEverydayBean.DataBean.DataArrayBean, BaseViewHolder> {

    /**
     * Set from getData() in the constructor and from setNewData afterwards, which hands this same
     * list to the base adapter, so convert and getItemCount both index into it.
     */
    List<HomeEverydayBean.DataBean.DataArrayBean> mData = new ArrayList<>();
    private boolean mIsHome;

    public HomeEverydayAdapter(int layoutResId, @Nullable List<HomeEverydayBean.DataBean.DataArrayBean> data, boolean isHome) {
        super(layoutResId, data);
        mIsHome = isHome;
        mData = getData();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEverydayBean.DataBean.DataArrayBean item, int position) {
        helper.addOnClickListener(R.id.root);
        if (mIsHome) {
            // on the home page the first entry is skipped
            HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = mData.get(position + 1);
            helper.setText(R.id.tv_product_name, CommonUtils.setEmptyStr(dataArrayBean.getShopName()))
                    .setText(R.id.tv_product_descride, CommonUtils.setEmptyStr(dataArrayBean.getRemary()));
            helper.setText(R.id.tv_yuan, CommonUtils.setEmptyStr("¥"));
            helper.setText(R.id.tv_product_price, CommonUtils.setEmptyStr(dataArrayBean.getMoney()));
            ImageView ivProductpic = helper.getView(R.id.iv_product_pic);
            GlideUtil.loadImageViewLoding(ivProductpic.getContext(), CommonUtils.setEmptyStr(dataArrayBean.getUrl()), ivProductpic, R.drawable.default_image, R.drawable.default_image);
            TextView tvProductOldPrice = helper.getView(R.id.tv_product_old_price);
            // Strikes through the old price. The flag is added to the paint's existing flags.
            tvProductOldPrice.getPaint().setFlags(tvProductOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            helper.setText(R.id.tv_product_name, CommonUtils.setEmptyStr(item.getShopName()))
                    .setText(R.id.tv_product_descride, CommonUtils.setEmptyStr(item.getRemary()));
            helper.setText(R.id.tv_yuan, CommonUtils.setEmptyStr("¥"));
            helper.setText(R.id.tv_product_price, CommonUtils.setEmptyStr(item.getMoney()));
            ImageView ivProductpic = helper.getView(R.id.iv_product_pic);
            GlideUtil.loadImageViewLoding(ivProductpic.getContext(), CommonUtils.setEmptyStr(item.getUrl()), ivProductpic, R.drawable.default_image, R.drawable.default_image);
            TextView tvProductOldPrice = helper.getView(R.id.tv_product_old_price);
            tvProductOldPrice.getPaint().setFlags(tvProductOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }

    }

    @Override
    public void setNewData(@Nullable List<HomeEverydayBean.DataBean.DataArrayBean> data) {
        // A null list becomes an empty one before the base adapter sees it, so mData and the base
        // share one non-null list and getItemCount returns 0.
        mData = data != null ? data : new ArrayList<HomeEverydayBean.DataBean.DataArrayBean>();
        super.setNewData(mData);
    }

    @Override
    public int getItemCount() {
        // The home count is at most 4 and at most size - 1, because the first entry is skipped: 7
        // entries give 4 rows, 3 give 2. Elsewhere every entry gets a row.
        if (mIsHome) {
            // With 5 or more entries the cap of 4 applies; 5 entries give 4 rows reading indexes 1
            // to 4.
            if (mData.size() >= 5) {
                return 4;
            } else {
                // Math.max keeps an empty list at 0 rows instead of -1.
                return Math.max(mData.size() - 1, 0);
            }
        } else {
            return mData.size();
        }


    }
}
