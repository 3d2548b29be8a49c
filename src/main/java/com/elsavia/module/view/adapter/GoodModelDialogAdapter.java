/*
 * Lists product models in a selection dialog, highlights the one at thisPosition, and reports taps
 * through OnItemClickLitener with the model's id, SKU and member price. A tap does not change
 * thisPosition. The host sets it with setThisPosition and then has to refresh, for example with
 * notifyDataSetChanged, so the backgrounds are redrawn. addItem, removeItem and setNewData all
 * edit the list the constructor received.
 */
package com.elsavia.module.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GoodsSelectSingleEntity;

import java.util.List;

public class GoodModelDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Looks up the root layout and text view once per inflated view, so binds reuse them.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout listItemLayout;
        TextView tv_text;

        public ItemViewHolder(View view) {
            super(view);
            listItemLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
            tv_text = (TextView) view.findViewById(R.id.tv_text);

        }
    }

    /**
     * Index of the highlighted model. It starts at 0, so the first row is highlighted until the
     * host sets another.
     */
    private int thisPosition;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    /**
     * Held by reference, not copied, so the caller's list and this adapter share every edit.
     */
    private List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> listitemList;
    private Context myContext;

    public GoodModelDialogAdapter(final Context context, final List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> itemlist) {
        myContext = context;
        listitemList = itemlist;
    }

    @Override
    public int getItemCount() {
        return listitemList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(myContext).inflate(R.layout.item_good_model_dialog, parent, false);
        final ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int index) {
        if (viewHolder instanceof ItemViewHolder) {
            final GoodsSelectSingleEntity.DataBean.ProductModelsBean mBean = listitemList.get(index);
            final ItemViewHolder itemViewHold = (GoodModelDialogAdapter.ItemViewHolder) viewHolder;
            itemViewHold.tv_text.setText(mBean.getModelsName());

            // Both backgrounds are set on every bind, so a recycled row drops its old highlight.
            if (index == getthisPosition()) {
                itemViewHold.listItemLayout.setBackground(
                        myContext.getResources().getDrawable(R.drawable.good_model_dialog_checked));
            } else {
                itemViewHold.listItemLayout.setBackground(
                        myContext.getResources().getDrawable(R.drawable.good_model_dialog_check));
            }

            // The listener is attached only if it was set before this row was bound; rows bound
            // earlier get no click handler until they are bound again.
            if (mOnItemClickLitener != null) {
                itemViewHold.listItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is read at tap time instead of the captured index, so
                        // after insertions or removals the reported position and bean match the
                        // row's current place.
                        int position = itemViewHold.getLayoutPosition();
                        // memberPrice is turned into a string by concatenation, so a null value
                        // arrives as "null".
                        mOnItemClickLitener.onItemClick(itemViewHold.listItemLayout, position,
                                listitemList.get(position).getModelsId(),
                                listitemList.get(position).getSku(),
                                listitemList.get(position).getMemberPrice()+"");
                    }
                });
            }

        }
    }

    /**
     * position must lie between 0 and the list size, or List.add throws; notifyItemInserted lets
     * RecyclerView animate just that row.
     */
    public void addItem(int position, GoodsSelectSingleEntity.DataBean.ProductModelsBean listitemBean) {
        listitemList.add(position, listitemBean);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        listitemList.remove(position);
        notifyItemRemoved(position);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position,String modelsId, String sku, String memberPrice);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;

    }

    public void setNewData(List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> data) {
        this.listitemList.clear();
        this.listitemList.addAll(data);
        this.notifyDataSetChanged();
    }

}
