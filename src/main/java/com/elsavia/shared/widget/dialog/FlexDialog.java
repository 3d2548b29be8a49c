/*
 * A centered dialog that renders each given string as a padded TextView with the
 * shape_select_white background inside a FlexboxLayout. There is one view per array element, in
 * array order, and the flexbox arranges them. A touch outside closes the dialog; the label views
 * get no click listener.
 */
package com.elsavia.shared.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.shared.util.CommonUtils;
import com.google.android.flexbox.FlexboxLayout;

public class FlexDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String[] strings;
    private FlexboxLayout fx;

    /**
     * strings must be non-null because initViews reads its length. An empty array leaves the
     * flexbox with no children.
     */
    public FlexDialog(Context context, String[] strings) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.strings = strings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_flexdialog);
        CommonUtils.initDialogWindow(getWindow(), Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    @Override
    public void onClick(View v) {

    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        fx = (FlexboxLayout) findViewById(R.id.fx);
        for (int i = 0; i < strings.length; i++) {
            TextView textView = new TextView(context);
            textView.setText(strings[i]);
            textView.setBackgroundResource(R.drawable.shape_select_white);
            // setTextSize(float) takes scaled pixels, so the size of 13 follows the user's font
            // scale.
            textView.setTextSize(13);
            textView.setTextColor(context.getResources().getColor(R.color.text_color_black));
            // Padding is 15 on the left and right and 5 on the top and bottom, each value passed
            // through CommonUtils.dip2px before use.
            textView.setPadding(CommonUtils.dip2px(context, 15.0f),
                    CommonUtils.dip2px(context, 5.0f),
                    CommonUtils.dip2px(context, 15.0f),
                    CommonUtils.dip2px(context, 5.0f)
            );
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(
                    CommonUtils.dip2px(context, 10.0f),
                    CommonUtils.dip2px(context, 10.0f),
                    CommonUtils.dip2px(context, 10.0f),
                    CommonUtils.dip2px(context, 10.0f)
            );
            fx.addView(textView);
            // Setting the params after addView replaces the defaults that addView assigned, so the
            // margin of 10 on every side takes effect at the next layout.
            textView.setLayoutParams(params);
        }
    }
}
