/*
 * Mirrors TutorServiceadaadapter for addPitcher2 items. Each cell loads its image from its path
 * with a placeholder fallback, and its root view reports child clicks. The last cell shows the
 * placeholder directly when its path is "empty".
 */
package com.elsavia.module.tutor.addtutor;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.AddTutorServiceEntity;
import com.elsavia.shared.util.CropUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TutorServiceadaadapter1 extends BaseQuickAdapter<AddTutorServiceEntity.addPitcher2, BaseViewHolder> {

    public TutorServiceadaadapter1(int layoutResId, @Nullable List<AddTutorServiceEntity.addPitcher2> data) {
    super(layoutResId, data);
}

    @Override

    protected void convert(BaseViewHolder helper, AddTutorServiceEntity.addPitcher2 item, int position) {
    // Makes a tap anywhere on the cell reach the listener set with setOnItemChildClickListener.
    helper.addOnClickListener(R.id.root);
    ImageView imageView = helper.getView(R.id.iv);
        if(position!=mData.size()-1){
        CropUtils.showCompanyImg(item.getPath(), imageView, R.mipmap.set_up_add_images);
    }else{
        // With a single item, position 0 is also the last cell, so an "empty" path skips loading
        // and shows the add image.
        if ("empty".equals(item.getPath())) {
            imageView.setImageResource(R.mipmap.set_up_add_images);
        } else {
            CropUtils.showCompanyImg(item.getPath(), imageView, R.mipmap.set_up_add_images);
        }
    }
}

}
