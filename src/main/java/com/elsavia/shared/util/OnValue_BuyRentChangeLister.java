/*
 * A single-method callback that is handed one int value through changed.
 */
package com.elsavia.shared.util;

public interface OnValue_BuyRentChangeLister {
    void changed(int value);
}
