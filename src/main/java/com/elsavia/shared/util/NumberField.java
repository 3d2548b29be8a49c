package com.elsavia.shared.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The quantity stepper of the buy/rent dialog; it is the same control as PayNumberField.
 */
public class NumberField extends PayNumberField {
    public NumberField(Context context) {
        super(context);
    }

    public NumberField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
