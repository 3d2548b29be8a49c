/*
 * Feeds a RecyclerView grid of report photos. Each tile shows a photo, its creation date and a
 * delete icon, and one trailing placeholder tile shows an add image. setImages copies the caller's
 * list and appends an empty bean for that placeholder, so getItemCount is one more than the real
 * photo count, and getImages strips the placeholder off again. Each view holder forwards clicks to
 * a single listener, passing the photo position or -1 for the placeholder.
 */
package com.elsavia.module.customer.demand.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetPhotoEntity;
import com.elsavia.module.newwork.worktoday.GlideImageLoader;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.TimeUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

public class AddReportImgAdapter extends RecyclerView.Adapter<AddReportImgAdapter.SelectedPicViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<GetPhotoEntity.DataBean> mData;
    private int maxImgCount;
    /**
     * Set once setImages has appended the placeholder; bind and getImages rely on it to treat the
     * last entry as the add tile rather than a photo.
     */
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.listener = listener;
    }

    /**
     * The list is copied, so later changes to the caller's list show up only after another call;
     * with an empty list the grid holds just the add tile.
     */
    public void setImages(List<GetPhotoEntity.DataBean> data) {
        mData = new ArrayList<>(data);
        mData.add(new GetPhotoEntity.DataBean());
        isAdded = true;
        notifyDataSetChanged();
    }

    public List<GetPhotoEntity.DataBean> getImages() {
        if(isAdded) {
            // Returns a fresh copy without the trailing placeholder, e.g. four entries in mData
            // give the first three photos.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    /**
     * Configures the shared ImagePicker singleton: camera shown, a rectangular 800 by 800 pixel
     * crop frame, and output saved at 1000 by 1000 pixels.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    public AddReportImgAdapter(Context context, List<GetPhotoEntity.DataBean> data, int maxImgCount) {
        mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        initImagePicker();
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.addreport_img_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Position reported to the listener: the adapter position for a photo, -1 for the add
         * tile.
         */
        private int clickPosition;
        private ImageView iv_img, iv_delete;
        private TextView tv_time;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }

        public void bind(int position) {
            // The same listener serves the whole tile and the delete icon; onClick passes the
            // clicked view on, so the receiver tells delete from open by its id.
            itemView.setOnClickListener(this);
            GetPhotoEntity.DataBean item = mData.get(position);
            if(isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.selector_image_add);
                iv_delete.setVisibility(View.GONE);
                tv_time.setVisibility(View.INVISIBLE);
                clickPosition = -1;
            } else {
                tv_time.setVisibility(View.VISIBLE);
                GlideUtil.loadImageViewLodingDontAnimate(mContext,item.getPhotoPath(),
                        iv_img,R.drawable.default_image,R.drawable.default_image);
                tv_time.setText(TimeUtils.millis2String(item.getCreateDate(),"yyyy-MM-dd"));
                clickPosition = position ;
                iv_delete.setVisibility(View.VISIBLE);
                iv_delete.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if(listener != null){
                listener.onItemClick(v,clickPosition);
            }
        }

    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

    }
}
