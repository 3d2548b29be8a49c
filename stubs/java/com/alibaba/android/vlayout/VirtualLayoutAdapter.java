// Stand-in for the vlayout library (com.alibaba.android.vlayout), not served by any registry: only what this app's one (unreferenced) user needs.
package com.alibaba.android.vlayout;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/** Adapter tied to the VirtualLayoutManager that lays its items out. */
public abstract class VirtualLayoutAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @NonNull
    protected VirtualLayoutManager mLayoutManager;

    public VirtualLayoutAdapter(@NonNull VirtualLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }
}
