/*
 * Binds top buttons: each row's root view gets a click listener, the image view shows the drawable
 * resource from getImg, and the text view shows getName.
 */
package com.elsavia.module.discover;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.DiscoverTopEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainTopButtonAdapter extends BaseQuickAdapter<DiscoverTopEntity, BaseViewHolder> {

    public MainTopButtonAdapter(int layoutResId, @Nullable List<DiscoverTopEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DiscoverTopEntity item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView iv = helper.getView(R.id.iv);
        // getImg is used directly as a resource id, so it has to name a drawable in the app.
        iv.setImageResource(item.getImg());
        helper.setText(R.id.tv,item.getName());
    }
}
