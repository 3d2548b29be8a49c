/*
 * Binds the image list of one follow-up record into grid cells. Each cell loads its picture from
 * the item's path and uses the same default drawable for both drawable arguments. The cell root is
 * registered as a child-click target, so the owning code handles taps through its item-child
 * listener.
 */
package com.elsavia.module.customer.detail;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetCommallEntity;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerFlowImgAdapter   extends BaseQuickAdapter<GetCommallEntity.DataBean.ImgArrayBean, BaseViewHolder> {
    public CustomerFlowImgAdapter(int layoutResId, @Nullable List<GetCommallEntity.DataBean.ImgArrayBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, GetCommallEntity.DataBean.ImgArrayBean item, int position) {
        // Taps on the root go to the adapter's OnItemChildClickListener, not to an item click
        // listener; DetailCustomerAdapter relies on this to open the photo viewer.
        helper.addOnClickListener(R.id.root);
        ImageView imageView = (ImageView) helper.getView(R.id.iv);
        GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), item.getPath(), imageView, R.drawable.default_image, R.drawable.default_image);



    }
}
