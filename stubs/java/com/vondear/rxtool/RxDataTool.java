// Stand-in for the RxTool utility library (com.vondear.rxtool), not served by any registry: only the members this app calls.
package com.vondear.rxtool;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class RxDataTool {

    /** Money amount with thousands separators and two decimals, e.g. 1234.5 gives "1,234.50". */
    public static String getAmountValue(double value) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
