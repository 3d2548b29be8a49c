/*
 * Binds a caller-owned list of CategoryEntity to chips that show each type name. One selected
 * index gets the selected state and red text, and all others are gray. Clicks are only reported to
 * the listener; moving the selection is left to the caller, through setThisPosition followed by a
 * notify call.
 */
package com.elsavia.module.tutor.projectmanage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CategoryEntity;

import java.util.List;

/**
 * Level-two categories of one tab as a strip of chips. The chip at thisPosition shows as selected.
 */
public class ProjectManageCategoryAdapter extends RecyclerView.Adapter<ProjectManageCategoryAdapter.ItemViewHolder> {

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public ItemViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    /**
     * Selected index. It starts at 0, so the first chip shows as selected until the caller sets
     * another.
     */
    private int thisPosition;
    /**
     * Held by reference, so changes to the caller's list appear once the caller notifies the
     * adapter.
     */
    private List<CategoryEntity> list;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;

    public ProjectManageCategoryAdapter(Context context, List<CategoryEntity> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * This does not refresh the list; the caller notifies the adapter.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.project_manage_category_adapter_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getTypeName());
        boolean selected = position == thisPosition;
        holder.tv_name.setSelected(selected);
        // The selected state and text colour are set on every bind, because a recycled holder
        // keeps whatever a previous chip left.
        holder.tv_name.setTextColor(context.getResources().getColor(selected ? R.color.red : R.color.text_color_gray));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is read at click time rather than taken from the bind, so the
                    // reported index stays current if items move.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
