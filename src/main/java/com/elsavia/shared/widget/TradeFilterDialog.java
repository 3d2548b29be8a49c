/*
 * Shows a choice dialog of twelve option labels plus a close control, and reports the tapped
 * label's text to a caller-supplied listener. The constructor stores the listener. onCreate sets
 * the layout, passes the window and Gravity.BOTTOM to a helper, and calls initViews, which looks
 * up the views, makes the dialog their click handler and fills textViewList. onClick routes each
 * tap by view id: the close control only dismisses, while an option goes through setTextView,
 * which calls the listener and dismisses.
 */
package com.elsavia.shared.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.shared.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TradeFilterDialog extends Dialog implements View.OnClickListener {
    /**
     * Must be non-null, because setTextView calls it without a check on the first option tap.
     */
    private OnTradeFilterDialogChangeLister changeLister;
    private TextView a1Tv, a2Tv, a3Tv, b1Tv, b2Tv, b3Tv, c1Tv, c2Tv, c3Tv, d1Tv, d2Tv, d3Tv, mCloseTv;
    private String mAction = "";
    private Context context;
    /**
     * Holds the twelve option views in order from a1Tv through d3Tv so setTextView can find the
     * tapped one. It is filled only in initViews, so it stays empty until onCreate has run.
     */
    private List<TextView> textViewList = new ArrayList<>();

    public TradeFilterDialog(Context context, OnTradeFilterDialogChangeLister changeLister) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.changeLister = changeLister;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById returns null until the
        // dialog has content.
        setContentView(R.layout.dialog_trade_filter);
        CommonUtils.initDialogWindow(getWindow(), Gravity.BOTTOM);
        // A tap outside the dialog cancels it without calling the listener.
        setCanceledOnTouchOutside(true);
        initViews();
    }


    /**
     * Every id looked up here must exist in dialog_trade_filter, or the setOnClickListener call on
     * that view throws a NullPointerException.
     */
    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mCloseTv = (TextView) findViewById(R.id.closeBtn);
        mCloseTv.setOnClickListener(this);
        a1Tv = (TextView) findViewById(R.id.a1);
        a2Tv = (TextView) findViewById(R.id.a2);
        a3Tv = (TextView) findViewById(R.id.a3);
        b1Tv = (TextView) findViewById(R.id.b1);
        b2Tv = (TextView) findViewById(R.id.b2);
        b3Tv = (TextView) findViewById(R.id.b3);
        c1Tv = (TextView) findViewById(R.id.c1);
        c2Tv = (TextView) findViewById(R.id.c2);
        c3Tv = (TextView) findViewById(R.id.c3);
        d1Tv = (TextView) findViewById(R.id.d1);
        d2Tv = (TextView) findViewById(R.id.d2);
        d3Tv = (TextView) findViewById(R.id.d3);
        a1Tv.setOnClickListener(this);
        a2Tv.setOnClickListener(this);
        a3Tv.setOnClickListener(this);
        b1Tv.setOnClickListener(this);
        b2Tv.setOnClickListener(this);
        b3Tv.setOnClickListener(this);
        c1Tv.setOnClickListener(this);
        c2Tv.setOnClickListener(this);
        c3Tv.setOnClickListener(this);
        d1Tv.setOnClickListener(this);
        d2Tv.setOnClickListener(this);
        d3Tv.setOnClickListener(this);
        // Adding each option here is what lets setTextView match it; an option that gets a click
        // handler but is left out of this list would never reach the listener.
        textViewList.add(a1Tv);
        textViewList.add(a2Tv);
        textViewList.add(a3Tv);
        textViewList.add(b1Tv);
        textViewList.add(b2Tv);
        textViewList.add(b3Tv);
        textViewList.add(c1Tv);
        textViewList.add(c2Tv);
        textViewList.add(c3Tv);
        textViewList.add(d1Tv);
        textViewList.add(d2Tv);
        textViewList.add(d3Tv);
}

    /**
     * Compares ids rather than references, so if two views shared an id, the earlier branch would
     * win. The close control is checked first and never notifies the listener.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == mCloseTv.getId()) {
            this.dismiss();
        } else if (view.getId() == a1Tv.getId()) {
            setTextView(a1Tv);
        } else if (view.getId() == a2Tv.getId()) {
            setTextView(a2Tv);
        } else if (view.getId() == a3Tv.getId()) {
            setTextView(a3Tv);
        } else if (view.getId() == b1Tv.getId()) {
            setTextView(b1Tv);
        } else if (view.getId() == b2Tv.getId()) {
            setTextView(b2Tv);
        } else if (view.getId() == b3Tv.getId()) {
            setTextView(b3Tv);
        } else if (view.getId() == c1Tv.getId()) {
            setTextView(c1Tv);
        } else if (view.getId() == c2Tv.getId()) {
            setTextView(c2Tv);
        } else if (view.getId() == c3Tv.getId()) {
            setTextView(c3Tv);
        } else if (view.getId() == d1Tv.getId()) {
            setTextView(d1Tv);
        } else if (view.getId() == d2Tv.getId()) {
            setTextView(d2Tv);
        } else if (view.getId() == d3Tv.getId()) {
            setTextView(d3Tv);
        }
    }

    // Passes the chosen option's text to the listener and closes the dialog.
    private void setTextView(TextView textView) {
        // The tapped view is itself in the list, so at least one entry matches. For a tap on b2Tv,
        // the match comes at index 4.
        for (int i=0; i<textViewList.size(); i++) {
            TextView listed = textViewList.get(i);
            if (textView.getId() == listed.getId()) {
                textView.setClickable(true);
                // The first argument is always 1. The second is the option's current label text.
                changeLister.getTypeID(1,textView.getText().toString());
                // Dismissing here does not end the loop, so the remaining entries are still
                // visited.
                this.dismiss();
            } else {
                textView.setClickable(false);
            }
        }
    }
}
