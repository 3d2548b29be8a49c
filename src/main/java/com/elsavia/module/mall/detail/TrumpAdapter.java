/*
 * Binds each brand entry into a cell: the logo is loaded into R.id.iv with default_image passed
 * for both drawable arguments, and the name falls back from the short name to the company name to
 * blank. Section headers draw nothing.
 */
package com.elsavia.module.mall.detail;

import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.TrumpEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TrumpAdapter extends BaseSectionQuickAdapter<TrumpEntity.DataBean, BaseViewHolder> {
    private ArrayList<String> banners = new ArrayList<>();

    public TrumpAdapter(int layoutId, int headId, List<TrumpEntity.DataBean> data) {
        super(layoutId, headId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TrumpEntity.DataBean item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, TrumpEntity.DataBean item, int position) {
        // Registers the cell root for child clicks, which is what fires the fragments'
        // OnItemChildClickListener on a tap.
        helper.addOnClickListener(R.id.root);
        ImageView imageView = helper.getView(R.id.iv);
        //设置加载图片
        GlideUtil.loadImageViewLoding(mContext, item.getCompanyIcon(), imageView, R.drawable.default_image, R.drawable.default_image);
        // Stays blank when both names are empty.
        String shortName = "";
        if (!CommonUtils.isEmpty(item.getShortName())) {
            shortName = item.getShortName();
        } else {
            if (CommonUtils.isEmpty(item.getShortName()) && !CommonUtils.isEmpty(item.getCompanyName())) {
                shortName = item.getCompanyName();
            }
        }
        helper.setText(R.id.tv_name, shortName);

    }
}
