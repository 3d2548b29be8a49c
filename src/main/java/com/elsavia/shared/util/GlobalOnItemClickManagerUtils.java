package com.elsavia.shared.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * Links the emotion panel of the chat screen to its input: the screen attaches its EditText, and
 * the panel's grid uses getOnItemClickListener() so that a tapped emoji (the item's text) is
 * inserted at the cursor, and an empty item deletes the character before it.
 */
public class GlobalOnItemClickManagerUtils {
    private static GlobalOnItemClickManagerUtils instance;
    private EditText mEditText;

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalOnItemClickManagerUtils();
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        mEditText = editText;
        if (editText != null) {
            editText.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (mEditText == null) {
                        mEditText = (EditText) v;
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (mEditText == v) {
                        mEditText = null;
                    }
                }
            });
        }
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mEditText == null) {
                    return;
                }
                String item = String.valueOf(parent.getItemAtPosition(position));
                if (CommonUtils.isEmpty(item)) {
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    int start = Math.max(mEditText.getSelectionStart(), 0);
                    mEditText.getText().insert(start, item);
                }
            }
        };
    }
}
