package com.elsavia.module.view.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text of a chat message. Emoji arrive as plain characters, so the text is shown as it is.
 */
public class GifTextView extends TextView {
    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the message text; the handler and the animation flag serve no still text. */
    public void setSpanText(Handler handler, String text, boolean isAnim) {
        setText(text);
    }
}
