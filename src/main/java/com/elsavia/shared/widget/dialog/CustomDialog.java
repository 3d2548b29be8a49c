/*
 * A prompt dialog with a title, content, a version line and Yes/No buttons. Both buttons go to one
 * listener, which tells them apart by view id and decides whether to dismiss, because the dialog
 * never dismisses itself. getInstance shares one instance per context through a static field. The
 * texts are applied in onCreate from the values captured at construction.
 */
package com.elsavia.shared.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elsavia.R;

public class CustomDialog extends AlertDialog implements View.OnClickListener {
    private TextView Dlg_title;
    private TextView Dlg_Content;
    private TextView Dlg_Yes;
    private TextView Dlg_No;
    private static final String TAG = CustomDialog.class.getSimpleName();

    private String title;
    private String content;
    private String yes;
    private TextView tv_verson;
    private boolean single = false;
    private String verson = "";

    DialogListenter cdListener;
    private Context hostContext;
    /**
     * The shared instance handed out by getInstance; it is replaced whenever a call arrives with a
     * different context.
     */
    public static CustomDialog alertDialog = null;

    private String no;

    public CustomDialog(Context context, int theme, String title, String content, boolean single, String verson
            , DialogListenter cdListener) {
        super(context, theme);
        this.hostContext = context;
        this.cdListener = cdListener;
        this.title = title;
        this.content = content;
        this.single = single;
        this.verson = verson;
    }

    /**
     * A new dialog is constructed when none exists or the context differs. Otherwise later calls
     * return the same instance and ignore their other arguments, including a different listener.
     */
    public static CustomDialog getInstance(Context context, int theme, String title, String content,
                                           boolean single, String verson, DialogListenter cdListener) {
        // Contexts are compared by identity, so passing the same Activity twice returns the first
        // dialog, still showing its first title and content.
        if (alertDialog == null || alertDialog.hostContext != context) {
            synchronized (CustomDialog.class) {
                if (alertDialog == null || alertDialog.hostContext != context) {
                    alertDialog = new CustomDialog(context, theme, title, content, single, verson, cdListener);
                }
            }
        }
        return alertDialog;
    }

    @Override
    public void onClick(View view) {
        // cdListener is called without a null check, so a listener must be supplied. It receives
        // either the Dlg_Yes view or the Dlg_No view.
        cdListener.OnClick(view);
    }

    public interface DialogListenter {
        void OnClick(View view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prompt_dialog);
        setCanceledOnTouchOutside(false);
        InitViews();
    }

    private void InitViews() {
        Dlg_title = (TextView) findViewById(R.id.Dlg_Title);
        Dlg_Content = (TextView) findViewById(R.id.Dlg_content);
        Dlg_title.setText(title);
        Dlg_Content.setText(content);

        Dlg_Yes = (TextView) findViewById(R.id.Dlg_Yes);
        Dlg_No = (TextView) findViewById(R.id.Dlg_No);
        Dlg_Yes.setOnClickListener(this);
        Dlg_No.setOnClickListener(this);
        // In single mode only Yes remains, and its background changes to the
        // dialog_button_red_single drawable.
        if (single) {
            Dlg_No.setVisibility(View.GONE);
            Dlg_Yes.setBackground(getContext().getResources().getDrawable(R.drawable.dialog_button_red_single));
        }
        tv_verson = (TextView) findViewById(R.id.tv_verson);
        tv_verson.setText(verson);
    }

}
