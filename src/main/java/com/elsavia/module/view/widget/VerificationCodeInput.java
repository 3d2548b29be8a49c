/*
 * Wraps a single EditText in a centred LinearLayout and caps it at BOX_COUNT characters. A
 * TextWatcher on that field hands its whole text to the registered Listener whenever an edit
 * leaves it exactly BOX_COUNT long. The watcher reads the listener field at each change, so the
 * listener may be set before or after the view is built.
 */
package com.elsavia.module.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Entry of a consume code of BOX_COUNT characters; when the last one is typed the listener gets
 * the whole code.
 */
public class VerificationCodeInput extends LinearLayout {
    private static final int BOX_COUNT = 8;

    private final EditText mInput;
    private Listener listener;

    public interface Listener {
        void onComplete(String content);
    }

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mInput = new EditText(context);
        mInput.setGravity(Gravity.CENTER);
        mInput.setSingleLine();
        mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // The length filter keeps only as many characters as fit in BOX_COUNT, so the length test
        // below can match only when the field is full.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        mInput.setHint("请输入" + BOX_COUNT + "位消费码");
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every edit that ends at full length, so deleting and retyping the
                // last character reports the code again; with no listener set, a complete code is
                // ignored.
                if (s.length() == BOX_COUNT && listener != null) {
                    listener.onComplete(s.toString());
                }
            }
        });
        addView(mInput, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }
}
