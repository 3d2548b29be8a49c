/*
 * Shows a bottom-anchored menu dialog with three choices: two start separate activities and then
 * close the dialog, and the third only closes it. onCreate sets the layout before binding, so the
 * click handler can find its views in that content.
 */
package com.elsavia.shared.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.newwork.comm.ChangeCommNameActivity;
import com.elsavia.module.newwork.comm.ChangeCommPhotoActivity;
import com.elsavia.shared.util.CommonUtils;

public class CommChangeDialog extends Dialog {
    /**
     * Activities are started from this caller-supplied context rather than from the dialog's own
     * themed context.
     */
    private Context context;

    public CommChangeDialog(@NonNull Context context) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_change_dialog_layout);
        // Must come after setContentView, because binding looks up the three clickable ids in the
        // content just set.
        ButterKnife.bind(this);
        CommonUtils.initDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        //自适应高度
        layoutManager.setAutoMeasureEnabled(true);
    }

    /**
     * The two navigation branches start their activity before dismissing. Any id other than these
     * three falls through the switch and does nothing.
     */
    @OnClick({R.id.tv_change_name, R.id.tv_change_photo, R.id.tv_cancle})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_name:
                context.startActivity(new Intent(context, ChangeCommNameActivity.class));
                dismiss();
                break;
            case R.id.tv_change_photo:
                context.startActivity(new Intent(context, ChangeCommPhotoActivity.class));
                dismiss();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }
}
