/*
 * A counter view that holds an integer between mMin and mMax, shown in a text view between a minus
 * button and a plus button. Each button click moves the value by one and goes through setValue.
 * setValue clamps the value to the range, updates the text, notifies any listener, and then
 * enables or disables the buttons. Because of that, the caller and the buttons always leave the
 * view in the same state.
 */
package com.elsavia.shared.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsavia.R;

public class PayNumberField extends LinearLayout implements View.OnClickListener{
    public PayNumberField(Context context) {
        super(context);
        initView();
    }

    public PayNumberField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Defaults are range 1..99999999 and value 1, so the minus button starts disabled.
     */
    private int mMin = 1;
    private int mMax = 99999999;
    private int mValue = 1;

    private OnValue_BuyRentChangeLister mListener;
    protected ImageView mMinusBtn; //减号按钮
    protected ImageView mPlusBtn; //加号按钮
    protected TextView mValueTv; //值显示

    private void initView() {
        View view = inflate(getContext(), R.layout.cmp_number_field_layout, this);

        mMinusBtn = (ImageView) view.findViewById(R.id.minusBtn);
        mPlusBtn = (ImageView) view.findViewById(R.id.plusBtn);
        mValueTv = (TextView) view.findViewById(R.id.valueTv);

        mMinusBtn.setOnClickListener(this);
        mPlusBtn.setOnClickListener(this);

        setButtonsEnabled();
    }

    /**
     * Clamps before storing, so the listener only ever sees in-range values. For example, with
     * range 1..10, setValue(0) stores 1 and setValue(15) stores 10. The listener fires on every
     * call, even when the value does not change.
     */
    public void setValue(int value) {
        if(value < mMin) {
            value = mMin;
        }
        if (value <= mMax) {
            mValue = value;
        } else {
            mValue = mMax;
        }
        mValueTv.setText(""+mValue);
        if(mListener!=null){
            mListener.changed(mValue);
        }

        setButtonsEnabled();
    }
    //数量判断
    private void setButtonsEnabled() {

        // A button is enabled only while a step in its direction stays inside the range. At value
        // == mMin the minus button is disabled, and at value == mMax the plus button is disabled.
        mMinusBtn.setEnabled((mMin < mValue));

        mPlusBtn.setEnabled((mMax > mValue));
    }

    public void setOnChangeListener(OnValue_BuyRentChangeLister listener){
        mListener = listener;
    }

    /**
     * The bounds are assigned before setValue so that the new value is clamped against the new
     * range and the buttons reflect it.
     */
    public void setValues(int value, int min, int max) {
        mMin = min;
        mMax = max;
        setValue(value);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == mMinusBtn.getId()) {
            // The pre-increment and pre-decrement change mValue before setValue clamps it. For
            // example, at value 1 with min 1, a minus click computes 0 and setValue restores 1.
            setValue(--mValue);
        } else if (view.getId() == mPlusBtn.getId()) {
            setValue(++mValue);
        }
    }
}
