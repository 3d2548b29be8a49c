/*
 * Formats MPAndroidChart labels with one decimal place and a percent sign. A value label shows the
 * entry's Y amount with 元, then the percentage in parentheses; an axis label shows the raw value,
 * then the same value formatted.
 */
package com.elsavia.shared.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class VaulePercentFormatter implements IValueFormatter, IAxisValueFormatter   {

    protected DecimalFormat mFormat;

    public VaulePercentFormatter() {
        // The pattern groups thousands and keeps exactly one fraction digit, e.g. 1234.56 becomes
        // "1,234.6".
        mFormat = new DecimalFormat("###,###,##0.0");
    }

    /**
     * Allows to set custom decimal format. By default, the format "###,###,##0.0" is used.
     *
     * @param format the format to be set.
     */
    public VaulePercentFormatter(DecimalFormat format) {
        this.mFormat = format;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // 画值
        LogUtil.i("getFormattedValue","IValueFormatter" +
                " value:"+value+
                " getX:"+entry.getX()+
                " getY:"+entry.getY());
        // For example, an entry with Y = 200 and value 25 gives "200.0元(25.0 %)".
        return  entry.getY() +"元("+mFormat.format(value) + " %)";
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // 画左侧字
        return value+ "("+mFormat.format(value) + " %)";
    }

    /**
     * Returns 1 whatever mFormat is, including a custom format passed to the second constructor.
     */
    public int getDecimalDigits() {
        return 1;
    }
}
