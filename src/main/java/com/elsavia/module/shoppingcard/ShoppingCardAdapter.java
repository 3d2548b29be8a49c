/*
 * Supplies rows for a RecyclerView laid out by a VirtualLayoutManager. Each row's TextView shows
 * the string at its position in the given list, and its background colour is chosen from that
 * position. The row count comes from a separately passed count rather than from the list size, so
 * the list has to hold at least count entries or binding a later row throws.
 */
package com.elsavia.module.shoppingcard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.elsavia.R;

import java.util.List;

public class ShoppingCardAdapter extends VirtualLayoutAdapter<ShoppingCardAdapter.MainViewHolder> {

    private Context context;
    /**
     * Number of rows reported to the RecyclerView. It is kept apart from datas.size() and is not
     * checked against it.
     */
    private int count;
    private List<String> datas;

    public ShoppingCardAdapter(@NonNull VirtualLayoutManager layoutManager) {
        super(layoutManager);
    }

    /**
     * Stores the list and count that getItemCount and onBindViewHolder read. The one-argument
     * constructor leaves context and datas null and count at 0, so an adapter built that way
     * reports no rows.
     */
    public ShoppingCardAdapter(Context context, VirtualLayoutManager layoutManager, List<String> datas, int count) {
        super(layoutManager);
        this.context = context;
        this.datas = datas;
        this.count = count;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * 返回itemView的个数
     */
    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * 在该方法中绑定itemView并作适当的布局调整
     */
    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        holder.tv1.setText(datas.get(position));
        // Positions 25 and 27 share one colour and 26 gets another. Every other row alternates by
        // parity: for example, position 24 takes the even-row colour and position 29 the odd-row
        // colour.
        if (position == 25) {
            holder.itemView.setBackgroundColor(0xccff22ff);
        } else if (position == 26) {
            holder.itemView.setBackgroundColor(0xaa22ff22);
        } else if (position == 27) {
            holder.itemView.setBackgroundColor(0xccff22ff);
        } else {
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(0xffbf2bff);
            } else {
                holder.itemView.setBackgroundColor(0xffe8ff1e);
            }
        }

    }


    /**
     * Looks up the TextView with id text once per row view, so binding can set its text without
     * another search.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        public TextView tv1;
        public MainViewHolder(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
