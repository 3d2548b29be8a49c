// Stand-in for the vlayout library (com.alibaba.android.vlayout), not served by any registry: only what this app's one (unreferenced) user needs.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** Lays the items out as a plain vertical list. */
public class VirtualLayoutManager extends LinearLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context);
    }
}
