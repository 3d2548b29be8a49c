// Stand-in for the BRVAH adapter library (com.chad.library), not served by any registry: only the members this app calls.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which of its registered layouts to use. */
public interface MultiItemEntity {
    int getItemType();
}
