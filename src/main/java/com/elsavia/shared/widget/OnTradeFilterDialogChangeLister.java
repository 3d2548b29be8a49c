/*
 * Single-method callback receiving an int type ID and a user-state string.
 */
package com.elsavia.shared.widget;

public interface OnTradeFilterDialogChangeLister {
    void getTypeID(int TypeID, String UserState);
}
