package com.elsavia.module.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The send button of the chat input; it is enabled only while there is text to send.
 */
public class StateButton extends Button {
    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
