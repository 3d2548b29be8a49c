/*
 * Inflates a placeholder layout once, in the constructor, and keeps references to its two text
 * views so callers can replace their text. Taps on the add text go through this object's onClick
 * to a Click callback that the caller registers with setClick.
 */
package com.elsavia.module.customer;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsavia.R;

public class CustomEmptyView implements View.OnClickListener {
    private static final String TAG = CustomEmptyView.class.getSimpleName();
    private LayoutInflater inflater;
    private RelativeLayout emptyView;
    private TextView tv_add;
    private TextView tv_t;
    public CustomEmptyView(@NonNull Activity activity) {
        inflater = LayoutInflater.from(activity);
        // With a null parent the layout's own root layout params are not applied, so the caller's
        // container decides the size when the view is added.
        emptyView = (RelativeLayout) inflater.inflate(R.layout.custom_empty_view, null);
        tv_add = (TextView) emptyView.findViewById(R.id.tv_add);
        tv_t = (TextView) emptyView.findViewById(R.id.tv_t);
        tv_add.setOnClickListener(this);
    }

    public View getCustomEmptyView() {
        if (emptyView == null) {
            Log.e(TAG, "you should init CustomEmptyView first");
        }
        return emptyView;
    }
    public void setEmpting_text(String message){
        // A null or empty message leaves the current text as it is rather than clearing it.
        if(!TextUtils.isEmpty(message)){
            tv_t.setText(message);
        }
    }
    public void setAdd_text(String message){
        if(!TextUtils.isEmpty(message)){
            tv_add.setText(message);
        }
    }

    @Override
    public void onClick(View view) {
        // setClick must be called before the view can be tapped, because with no callback set this
        // call throws a NullPointerException.
        click.onClick();
    }
    public Click click;
    public interface Click{
        void onClick();
    }
    public void setClick(Click click){
        this.click = click;
    }
}
