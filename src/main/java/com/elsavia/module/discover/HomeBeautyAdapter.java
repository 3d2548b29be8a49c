/*
 * Binds beauty blog entries to rows: each row gets a click listener on its root view, the title,
 * share and view counts, and a cover image loaded through Glide with a default placeholder. A
 * separate mData reference follows the list given to the constructor or to setNewData, and
 * getItemCount counts from it, so the row count depends on both that list and the home flag.
 */
package com.elsavia.module.discover;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Beauty blog list. On the home page it shows at most two rows.
 */
public class HomeBeautyAdapter extends BaseQuickAdapter<HomeNewsBean.DataBean.NurseblogsBean, BaseViewHolder> {


    /**
     * Never null after construction, since both the constructor and setNewData swap a null list
     * for an empty one.
     */
    List<HomeNewsBean.DataBean.NurseblogsBean> mData = new ArrayList<>();
    private boolean mIsHome;

    public HomeBeautyAdapter(int layoutResId, @Nullable List<HomeNewsBean.DataBean.NurseblogsBean> data, boolean isHome) {
        super(layoutResId, data);
        mIsHome = isHome;
        mData = data == null ? new ArrayList<HomeNewsBean.DataBean.NurseblogsBean>() : data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewsBean.DataBean.NurseblogsBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_tittle, CommonUtils.setEmptyStr(item.getCourseTitle())).setText(R.id.tv_home_comment_count, CommonUtils.setEmptyStr(item.getShareNumber()))
                .setText(R.id.tv_home_see_count, CommonUtils.setEmptyStr(item.getFlowNumber()));
        ImageView imageView = helper.getView(R.id.iv_beauty_pic);
        GlideUtil.loadImageViewLoding(imageView.getContext(), CommonUtils.setEmptyStr(item.getCoverIcon()), imageView, R.drawable.default_image, R.drawable.default_image);
    }

    @Override
    public void setNewData(@Nullable List<HomeNewsBean.DataBean.NurseblogsBean> data) {
        // The base adapter receives data as given, even null, while mData gets an empty list in
        // that case, so getItemCount then returns 0.
        super.setNewData(data);
        mData = data == null ? new ArrayList<HomeNewsBean.DataBean.NurseblogsBean>() : data;
    }

    @Override
    public int getItemCount() {
        // The home page shows at most two rows, fewer when the list holds fewer entries.
        // Elsewhere every entry gets a row.
        if (mIsHome) {
            // For example, 5 entries give 2 rows, 1 entry gives 1 and an empty list gives 0.
            return Math.min(2, mData.size());
        } else {
            return mData.size();
        }
    }

}
