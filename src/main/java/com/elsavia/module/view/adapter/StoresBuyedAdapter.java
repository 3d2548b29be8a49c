/*
 * Lists cities by name in a RecyclerView: each row is inflated from item_stores_buyed, and its
 * tv_name is set to the city at that position. The city list is held by reference, so the caller
 * changes it and then notifies the adapter.
 */
package com.elsavia.module.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindStoreFilterEntity;

import java.util.ArrayList;

/**
 * The cities whose store lists were bought, by name.
 */
public class StoresBuyedAdapter extends RecyclerView.Adapter<StoresBuyedAdapter.Holder> {

    private Context mContext;
    private ArrayList<FindStoreFilterEntity.CityBean> mCitys;

    public StoresBuyedAdapter(Context context, ArrayList<FindStoreFilterEntity.CityBean> citys) {
        mContext = context;
        mCitys = citys;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView without adding it there yet.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_stores_buyed, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tvName.setText(mCitys.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mCitys.size();
    }

    /**
     * Caches the name view once per row, so binding skips findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        Holder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
