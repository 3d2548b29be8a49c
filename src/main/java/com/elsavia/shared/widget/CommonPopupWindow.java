/*
 * Pops up a transparent, focusable window holding a vertical list of the given strings. Tapping a
 * clickable child in a row hands that row's string and index to the registered callback, then
 * closes the window. setmCallback must be called before any such tap, because the click handler
 * calls mCallback without checking it.
 */
package com.elsavia.shared.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elsavia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.List;

public class CommonPopupWindow extends PopupWindow{
    private static final String TAG = CommonPopupWindow.class.getSimpleName();
    private View mMenuView;
    public  callback mCallback ;


    public CommonPopupWindow(final Activity context, final List<String> list) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_layout, null);
        RecyclerView rv = mMenuView.findViewById(R.id.rv);
        // Each row uses spinner_layout and is filled from the same list the callback later reads.
        PopAdapter adapter = new PopAdapter(R.layout.spinner_layout, list);
        RecyclerViewHelper.initRecyclerViewV(context, rv, true, adapter);
        // Fires only for child views the adapter has registered as clickable, not for a tap on the
        // row as a whole.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the original list, so tapping the third row sends list.get(2)
                // and 2.
                mCallback.setText(list.get(position), position);
                dismiss();
            }
        });
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);


        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);


    }

    public void setmCallback(callback callback) {
        mCallback = callback;

    }

    /**
     * Receives the chosen string together with its 0-based index.
     */
    public interface  callback {
        void setText(String s, int pos);
    }
}
