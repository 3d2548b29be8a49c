/*
 * Keeps its own list of chosen photos, padded with one blank ImageItem as the add tile while there
 * is room, and binds each cell through its view holder. setImages rebuilds that padded list and
 * the isAdded flag. getItemCount, bind and getImages all rely on that flag to tell the tile from a
 * photo. Each holder remembers the position it was last bound to and reports it on a click.
 */
package com.elsavia.module.newwork.worktoday;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.shared.util.GlideUtil;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the chosen photos. While fewer than maxImgCount are chosen, the last cell is an "add"
 * tile, reported to the listener as position -1; a photo's delete button reports the photo's
 * position with the R.id.iv_delete view.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int maxImgCount;
    private List<ImageItem> mData;
    /**
     * True when the last entry of mData is the blank add tile rather than a photo.
     */
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows a copy of the list, with the add tile behind it while there is room. */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        // With maxImgCount 9, eight photos leave room and get the tile (9 cells); nine photos fill
        // the grid and get none.
        isAdded = mData.size() < maxImgCount;
        if (isAdded) {
            mData.add(new ImageItem());
        }
        notifyDataSetChanged();
    }

    /** The chosen photos, without the add tile. */
    public List<ImageItem> getImages() {
        // Drops the trailing tile. Either way the caller gets a new list, so changing it does not
        // change the grid until setImages is called again.
        return isAdded ? new ArrayList<>(mData.subList(0, mData.size() - 1)) : new ArrayList<>(mData);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.image_picker_adapter_layout, parent, false));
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
        private final ImageView iv_img;
        private final ImageView iv_delete;
        private int clickPosition;

        SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }

        void bind(int position) {
            // The tile and photos both listen on the whole cell, and photos also listen on their
            // delete button. The view passed to the listener tells a cell click from a delete
            // click.
            itemView.setOnClickListener(this);
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.selector_image_add);
                iv_delete.setVisibility(View.GONE);
                // -1 marks the add tile to the listener, since no photo sits at this position.
                clickPosition = -1;
            } else {
                GlideUtil.loadImageViewLodingDontAnimate(mContext, mData.get(position).path, iv_img,
                        R.drawable.default_image, R.drawable.default_image);
                iv_delete.setVisibility(View.VISIBLE);
                iv_delete.setOnClickListener(this);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
