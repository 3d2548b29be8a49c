/*
 * Binds each feedback record to a list row: the type name (written to both tv_type_name and
 * tv_part), the creation time formatted as "yyyy-MM-dd HH:mm", and the fault description. Up to
 * three attached file paths become a nested image list. Tapping one of those images opens a photo
 * pager over the same paths. When all three paths are empty, the nested list is hidden. The type
 * given at construction decides whether the dispose section (handler, finish date, result) is
 * filled in.
 */
package com.elsavia.module.newwork.repair;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetCommallEntity;
import com.elsavia.module.bean.responsebean.GetFeedbackListEntity;
import com.elsavia.module.customer.detail.CustomerFlowImgAdapter;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class RepairListAdapter extends BaseQuickAdapter<GetFeedbackListEntity.DataBean, BaseViewHolder> {


    /**
     * Fixed per adapter instance: 0 makes convert stop before the dispose section, and any other
     * value shows and fills it.
     */
    private int mType;

    public RepairListAdapter(int layoutResId, @Nullable List<GetFeedbackListEntity.DataBean> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetFeedbackListEntity.DataBean item, int position) {
        // Registering root lets a tap anywhere on the row reach an OnItemChildClickListener set on
        // this adapter.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_type_name, item.getTypeName())
                .setText(R.id.tv_part, item.getTypeName())
                .setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateDate(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_describe, item.getFaultDescribe());
        RecyclerView rv = helper.getView(R.id.iv_rv_p);

        // The nested list is shown if at least one of the three file fields is non-empty.
        if (!CommonUtils.isEmpty(item.getFile1()) || !CommonUtils.isEmpty(item.getFile2()) || !CommonUtils.isEmpty(item.getFile3())) {
            rv.setVisibility(View.VISIBLE);
            rv.setFocusable(false);
            // data and stringList are filled in parallel in the order file1, file2, file3, so a
            // tapped grid position points at the same path in stringList. For example, with only
            // file2 and file3 set, position 0 is file2 and position 1 is file3.
            List<GetCommallEntity.DataBean.ImgArrayBean> data = new ArrayList<>();
            final ArrayList<String> stringList = new ArrayList<>();
            if (!CommonUtils.isEmpty(item.getFile1())) {
                setImages(data, item.getFile1());
                stringList.add(item.getFile1());
            }
            if (!CommonUtils.isEmpty(item.getFile2())) {
                setImages(data, item.getFile2());
                stringList.add(item.getFile2());
            }
            if (!CommonUtils.isEmpty(item.getFile3())) {
                setImages(data, item.getFile3());
                stringList.add(item.getFile3());
            }
            // A fresh image adapter is built on every bind, so a recycled row shows only this
            // record's images.
            CustomerFlowImgAdapter adapter = new CustomerFlowImgAdapter(R.layout.custom_flow_img_layout, data);
            RecyclerViewHelper.initRecyclerViewG(mContext, rv, adapter, 3);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The pager receives the tapped position and the full path list, so it can
                    // open on the chosen image and let the user move to the others.
                    mContext.startActivity(new Intent(mContext, ViewPagerPhotoViewActivity.class)
                            .putExtra("type", 0)
                            .putExtra("position", position)
                            .putStringArrayListExtra("imgList", stringList));
                }
            });

        } else {
            // Recycled rows that showed images before are hidden again here when this record has
            // none.
            rv.setVisibility(View.GONE);
        }

        // For type 0, rl_dispose is left with whatever visibility the layout gives it.
        if (mType == 0) return;
        helper.getView(R.id.rl_dispose).setVisibility(View.VISIBLE);
        // Empty values become "". The finish date is a string of epoch milliseconds read with
        // Long.parseLong, so a non-numeric value throws NumberFormatException.
        helper.setText(R.id.tv_disposeUsername, CommonUtils.isEmpty(item.getDisposeUsername()) ? "" : item.getDisposeUsername())
                .setText(R.id.tv_finishdate, CommonUtils.isEmpty(item.getFinishDate()) ? "" : TimeUtils.millis2String(Long.parseLong(item.getFinishDate()), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_disposeResult, CommonUtils.isEmpty(item.getDisposeResult()) ? "" : item.getDisposeResult());
    }

    /**
     * Wraps one path in an ImgArrayBean and appends it, keeping the order in which convert calls
     * it.
     */
    private void setImages(List<GetCommallEntity.DataBean.ImgArrayBean> data, String path) {
        GetCommallEntity.DataBean.ImgArrayBean bean = new GetCommallEntity.DataBean.ImgArrayBean();
        bean.setPath(path);
        data.add(bean);
    }
}
