/*
 * Binds daily goods rows like the first daily goods adapter, but for HomeEverydayBean2 entries
 * whose shown price depends on the price type read from PublicData each time a row is bound. In
 * home mode row n reads entry n + 1 of mData, skipping the first entry, and getItemCount limits
 * home rows to 4 and to size minus one. Outside home mode each row uses the item passed in, and
 * all entries are counted. setNewData replaces a null list with an empty one and gives that list
 * to both mData and the base adapter.
 */
package com.elsavia.module.discover;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.HomeEverydayBean2;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.PublicData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeEverydayAdapter2 extends BaseQuickAdapter<HomeEverydayBean2.DataBean.DataArrayBean, BaseViewHolder> {

    List<HomeEverydayBean2.DataBean.DataArrayBean> mData = new ArrayList<>();
    private boolean mIsHome;

    public HomeEverydayAdapter2(int layoutResId, @Nullable List<HomeEverydayBean2.DataBean.DataArrayBean> data, boolean isHome) {
        super(layoutResId, data);
        mIsHome = isHome;
        // mData starts from getData() so that home rows can index the list directly.
        mData = getData();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEverydayBean2.DataBean.DataArrayBean item, int position) {
        helper.addOnClickListener(R.id.root);
        if (mIsHome) {
            // on the home page the first entry is skipped
            HomeEverydayBean2.DataBean.DataArrayBean dataArrayBean = mData.get(position + 1);
            helper.setText(R.id.tv_product_name, CommonUtils.setEmptyStr(dataArrayBean.getShopName()))
                    .setText(R.id.tv_product_descride, CommonUtils.setEmptyStr(dataArrayBean.getRemary()));
            helper.setText(R.id.tv_yuan, CommonUtils.setEmptyStr("¥"));
            // The constant sits on the left of equals, so a null price type falls through to the
            // exclusive price instead of throwing; member and gold types pick their own price, and
            // any other value uses the exclusive price.
            if("PriceMember".equals(PublicData.getUsePriceType())){
                // Concatenating with an empty string turns the price value into text before
                // setEmptyStr and setText.
                helper.setText(R.id.tv_product_price, CommonUtils.setEmptyStr(""+dataArrayBean.getMemberPrice()));
            }else if("PriceGold".equals(PublicData.getUsePriceType())){
                helper.setText(R.id.tv_product_price, CommonUtils.setEmptyStr(""+dataArrayBean.getGoldPrice()));
            }else {
                helper.setText(R.id.tv_product_price, CommonUtils.setEmptyStr(""+dataArrayBean.getExclusivePrice()));
            }
            ImageView ivProductpic = helper.getView(R.id.iv_product_pic);
            GlideUtil.loadImageViewLoding(ivProductpic.getContext(), CommonUtils.setEmptyStr(dataArrayBean.getUrl()), ivProductpic, R.drawable.default_image, R.drawable.default_image);
            TextView tvProductOldPrice = helper.getView(R.id.tv_product_old_price);
            // OR-ing the strike-through flag into the current flags keeps the other flags the
            // paint already has; applying it again on a later bind changes nothing, since the bit
            // is already set.
            tvProductOldPrice.getPaint().setFlags(tvProductOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            helper.setText(R.id.tv_product_name, CommonUtils.setEmptyStr(item.getShopName()))
                    .setText(R.id.tv_product_descride, CommonUtils.setEmptyStr(item.getRemary()));
            helper.setText(R.id.tv_yuan, CommonUtils.setEmptyStr("¥"));

            // Same price selection as the home branch, using the item the base adapter passes in.
            if("PriceMember".equals(PublicData.getUsePriceType())){
                helper.setText(R.id.tv_product_price, CommonUtils.setEmptyStr(""+item.getMemberPrice()));
            }else if("PriceGold".equals(PublicData.getUsePriceType())){
                helper.setText(R.id.tv_product_price, CommonUtils.setEmptyStr(""+item.getGoldPrice()));
            }else {
                helper.setText(R.id.tv_product_price, CommonUtils.setEmptyStr(""+item.getExclusivePrice()));
            }
            ImageView ivProductpic = helper.getView(R.id.iv_product_pic);
            GlideUtil.loadImageViewLoding(ivProductpic.getContext(), CommonUtils.setEmptyStr(item.getUrl()), ivProductpic, R.drawable.default_image, R.drawable.default_image);
            TextView tvProductOldPrice = helper.getView(R.id.tv_product_old_price);
            tvProductOldPrice.getPaint().setFlags(tvProductOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }

    }

    @Override
    public void setNewData(@Nullable List<HomeEverydayBean2.DataBean.DataArrayBean> data) {
        mData = data != null ? data : new ArrayList<HomeEverydayBean2.DataBean.DataArrayBean>();
        super.setNewData(mData);
    }

    @Override
    public int getItemCount() {
        // At most 4 home rows and at most size - 1, as the first entry is skipped: 6 entries give
        // 4 rows, 4 give 3. Outside home every entry is shown.
        if (mIsHome) {
            // 5 or more entries give the full 4 rows; 9 entries still show only indexes 1 to 4.
            if (mData.size() >= 5) {
                return 4;
            } else {
                // For an empty list size minus one is -1, so Math.max holds the count at 0; a
                // single entry also gives 0 rows.
                return Math.max(0, mData.size() - 1);
            }
        } else {
            return mData.size();
        }


    }
}
