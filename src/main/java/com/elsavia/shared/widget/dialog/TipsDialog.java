/*
 * Builds a dialog's layout entirely in code from the title and HTML text passed to the
 * constructor: a bold centred title, the HTML rendered by Html.fromHtml inside a scroll view, and
 * a tappable text that dismisses the dialog. All spacing derives from one 16dp padding converted
 * by CommonUtils.dip2px. After the content is set, CommonUtils.initDialogWindow1 is given the
 * window and Gravity.CENTER.
 */
package com.elsavia.shared.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elsavia.shared.util.CommonUtils;

/**
 * An explanation with a title, an HTML text and a "知道了" button that closes it.
 */
public class TipsDialog extends Dialog {
    private final String title;
    private final String html;

    public TipsDialog(Context context, String title, String html) {
        super(context);
        this.title = title;
        this.html = html;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which comes at the end of
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = CommonUtils.dip2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setTextColor(0xFF333333);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setGravity(Gravity.CENTER);
        root.addView(titleTv);

        ScrollView scroll = new ScrollView(context);
        TextView content = new TextView(context);
        // A null html becomes an empty string, so a dialog built without text shows just the title
        // and the button.
        content.setText(Html.fromHtml(html == null ? "" : html));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setTextColor(0xFF666666);
        content.setPadding(0, pad, 0, pad);
        scroll.addView(content);
        // Weight 1 with wrap height lets the scroll view take the space left after the title and
        // button, so long text scrolls instead of pushing the button out.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView ok = new TextView(context);
        ok.setText("知道了");
        ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ok.setTextColor(0xFFFC4070);
        ok.setGravity(Gravity.CENTER);
        // The button gets half the padding above it, 8dp at the 16dp base.
        ok.setPadding(0, pad / 2, 0, 0);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        CommonUtils.initDialogWindow1(getWindow(), Gravity.CENTER);
    }
}
