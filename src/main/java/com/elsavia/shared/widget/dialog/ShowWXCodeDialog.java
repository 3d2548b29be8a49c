/*
 * Centered dialog that renders the given code string as a QR image and offers two buttons.
 * initViews encodes the string into a bitmap sized from 160dp converted to pixels and shows it.
 * The Dlg_No button saves that bitmap to the photo album and closes on success, while the other
 * button goes to the caller's listener and then closes.
 */
package com.elsavia.shared.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.scan.encoding.EncodingHandler;
import com.elsavia.shared.callback.FileCallBack;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.google.zxing.WriterException;

public class ShowWXCodeDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private ImageView iv_code;
    private TextView Dlg_Yes;
    private TextView Dlg_No;
    private String code;
    CustomDialog.DialogListenter cdListener;
    /**
     * Stays null if encoding fails; this is the bitmap later handed to the album save.
     */
    private Bitmap qrCodeBitmap = null;

    public ShowWXCodeDialog(Activity context, String code, CustomDialog.DialogListenter cdListener) {
        super(context, R.style.Theme_Light_Dialog);
        this.code = code;
        this.context = context;
        this.cdListener = cdListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_showwx);
        CommonUtils.initDialogWindow1(getWindow(), Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        iv_code = (ImageView) findViewById(R.id.iv_code);
        Dlg_Yes = (TextView) findViewById(R.id.Dlg_Yes);
        Dlg_No = (TextView) findViewById(R.id.Dlg_No);
        Dlg_Yes.setOnClickListener(this);
        Dlg_No.setOnClickListener(this);
        try {
            // On WriterException only the stack trace is printed, so the image view stays empty
            // and the dialog still shows.
            qrCodeBitmap = EncodingHandler.createQRCode(code, CommonUtils.dip2px(context, 160.0F));
            iv_code.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.Dlg_No) {
            // Save the QR code to the photo album, then close
            GlideUtil.saveBitmapToPhotoAlbum(qrCodeBitmap, getContext(), "wx_follow_code", new FileCallBack() {
                @Override
                public void FileUrl(String url) {
                    ShowWXCodeDialog.this.dismiss();
                }

                @Override
                public void loadFailure() {

                }
            });
        } else {
            // Dlg_Yes is the only other view registered with this listener, so this branch runs
            // for it. The caller is told first, then the dialog closes.
            cdListener.OnClick(view);
            dismiss();
        }
    }
}
