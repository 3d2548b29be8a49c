/*
 * A bottom-anchored sheet with an optional title and up to four fixed option rows. initViews fills
 * the rows from the string list according to its size and hides the unused ones. isClick reports
 * the tapped row to the ClickPosition callback as a 1-based position, then dismisses. Views are
 * bound by ButterKnife in onCreate, so initViews must run after bind.
 */
package com.elsavia.shared.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.shared.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonDropDialog extends Dialog {

    @BindView(R.id.tv_dialog_title)
    TextView tv_dialog_title;
    @BindView(R.id.tv_dialog_info1)
    TextView tv_dialog_info1;
    @BindView(R.id.tv_dialog_info1_text)
    TextView tv_dialog_info1_text;
    @BindView(R.id.tv_dialog_info2_text)
    TextView tv_dialog_info2_text;
    @BindView(R.id.tv_dialog_info3_text)
    TextView tv_dialog_info3_text;

    @BindView(R.id.tv_dialog_info2)
    TextView tv_dialog_info2;
    @BindView(R.id.tv_dialog_info3)
    TextView tv_dialog_info3;
    @BindView(R.id.tv_dialog_info4)
    TextView tv_dialog_info4;
    private Context context;
    private List<String> strings = new ArrayList<>();
    private String title = "";
    /**
     * Set in the constructor and replaceable through the setter. It must be non-null whenever an
     * option row is tapped, because isClick calls it directly.
     */
    private ClickPosition clickPosition;

    public void setClickPosition(ClickPosition clickPosition) {
        this.clickPosition = clickPosition;
    }

    public interface ClickPosition {
        void position(int position);
    }

    public CommonDropDialog(@NonNull Context context, String title, List<String> strings, ClickPosition clickPosition) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.strings = strings;
        this.title = title;
        this.clickPosition = clickPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_layout);
        // Must come after setContentView, because binding looks up the annotated views in the
        // content just set. initViews below relies on these fields being filled.
        ButterKnife.bind(this);
        CommonUtils.initDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // When CommonUtils.isEmpty reports the title as empty, the title view is set to GONE
        // instead of being left blank.
        if (CommonUtils.isEmpty(title)) {
            tv_dialog_title.setVisibility(View.GONE);
        } else {
            tv_dialog_title.setText(title);
        }
        // strings must be non-null. Each branch hides the rows beyond the list size, and the
        // *_text views are hidden step by step as well: with three strings the first two stay
        // visible, and with four none are hidden. For a size of 0 or above 4 no branch runs, and
        // every view keeps its layout state with no text from the list.
        if (strings.size() == 1) {
            tv_dialog_info1.setText(strings.get(0));
            tv_dialog_info1_text.setVisibility(View.GONE);
            tv_dialog_info2_text.setVisibility(View.GONE);
            tv_dialog_info3_text.setVisibility(View.GONE);
            tv_dialog_info2.setVisibility(View.GONE);
            tv_dialog_info3.setVisibility(View.GONE);
            tv_dialog_info4.setVisibility(View.GONE);
        } else if (strings.size() == 2) {
            tv_dialog_info1.setText(strings.get(0));
            tv_dialog_info2.setText(strings.get(1));
            tv_dialog_info2_text.setVisibility(View.GONE);
            tv_dialog_info3_text.setVisibility(View.GONE);
            tv_dialog_info3.setVisibility(View.GONE);
            tv_dialog_info4.setVisibility(View.GONE);
        } else if (strings.size() == 3) {
            tv_dialog_info1.setText(strings.get(0));
            tv_dialog_info2.setText(strings.get(1));
            tv_dialog_info3.setText(strings.get(2));

            tv_dialog_info3_text.setVisibility(View.GONE);
            tv_dialog_info4.setVisibility(View.GONE);
        } else if (strings.size() == 4) {
            tv_dialog_info1.setText(strings.get(0));
            tv_dialog_info2.setText(strings.get(1));
            tv_dialog_info3.setText(strings.get(2));
            tv_dialog_info4.setText(strings.get(3));
        }
    }

    /**
     * tv_cancle only dismisses. The other ids map to positions 1 to 4 in row order, so position 1
     * corresponds to strings.get(0).
     */
    @OnClick({R.id.tv_dialog_info1, R.id.tv_dialog_info2, R.id.tv_dialog_info3, R.id.tv_dialog_info4, R.id.tv_cancle})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_dialog_info1:
                clickPosition.position(1);
                dismiss();
                break;
            case R.id.tv_dialog_info2:
                clickPosition.position(2);
                dismiss();
                break;
            case R.id.tv_dialog_info3:
                clickPosition.position(3);
                dismiss();
                break;
            case R.id.tv_dialog_info4:
                clickPosition.position(4);
                dismiss();
                break;
        }
    }


}
