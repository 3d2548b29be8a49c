// Stand-in for the ShineButton library (com.sackcentury.shinebuttonlib), not served by any registry: only the members this app calls.
package com.sackcentury.shinebuttonlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Like-style toggle: once initialised, each tap flips it between grey (off) and red (on), and
 * turning it on plays a short pop.
 */
public class ShineButton extends ImageView {

    private static final int COLOR_OFF = 0xFFCCCCCC;
    private static final int COLOR_ON = 0xFFFF4D6A;

    private boolean checked;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColorFilter(COLOR_OFF, PorterDuff.Mode.SRC_IN);
    }

    public void init(Activity activity) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checked = !checked;
                setColorFilter(checked ? COLOR_ON : COLOR_OFF, PorterDuff.Mode.SRC_IN);
                if (checked) {
                    animate().cancel();
                    setScaleX(1.3f);
                    setScaleY(1.3f);
                    animate().scaleX(1f).scaleY(1f).setDuration(300).start();
                }
            }
        });
    }
}
