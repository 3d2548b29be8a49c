/*
 * Inflates a reusable empty-state view, made of an image and a text, from an Activity. Callers can
 * change or hide either part before attaching the view to a list.
 */
package com.elsavia.shared.widget;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;

/**
 * recyclerView控件,添加通用空界面
 */

public class CommonListView {
    private static final String TAG = CommonListView.class.getSimpleName();

    private FrameLayout emptyView;

    private LayoutInflater inflater;

    private ImageView empting_image;
    private TextView empting_text;



    public CommonListView(@NonNull Activity activity) {
        inflater = LayoutInflater.from(activity);
        // It is inflated with no parent, so the caller must attach it somewhere before it is
        // shown.
        emptyView = (FrameLayout) inflater.inflate(R.layout.base_empty, null);
        empting_image = emptyView.findViewById(R.id.empting_image);
        empting_text = emptyView.findViewById(R.id.empting_text);
    }

    /**
     * Returns the same instance on every call, so the view can have only one parent at a time.
     */
    public View getCommonListView() {
        if (emptyView == null) {
            Log.e(TAG, "you should init CommonListView first");
        }
        return emptyView;
    }

    /**
     * A resource id of 0 is treated as none, and the layout's default image stays.
     */
    public void setEmpting_image(@DrawableRes int emptyResId) {
        if (empting_image != null && emptyResId != 0) {
            empting_image.setImageResource(emptyResId);
        }
    }

    /**
     * A null or empty message keeps whatever text is already shown.
     */
    public void setEmpting_text (String message){
        if (!TextUtils.isEmpty(message)) {
            empting_text.setText(message);
        }
    }

    /**
     * Passing false hides that part with GONE. Passing true never makes a hidden part visible
     * again, so hiding cannot be undone on this instance.
     */
    public void diasbleView(boolean disPlayImage, boolean isDisplayText) {
        if (!disPlayImage) {
            if (empting_image != null) {
                empting_image.setVisibility(View.GONE);
            } else {
                Log.e(TAG, "you should init emptyImageview");
            }

        }
        if (!isDisplayText) {
            if (empting_text != null) {
                empting_text.setVisibility(View.GONE);
            } else {
                Log.e(TAG, "you should init emptyTextview");
            }
        }
    }
}
