/*
 * Binds each label string to a tappable row and tracks which labels the user has picked, so getStr
 * can return them as one comma-joined string. A tap toggles the label in the selection list and
 * redraws every row. convert then sets the border colour and the right-hand icon from the
 * selection state and the good flag.
 */
package com.elsavia.module.order;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.shared.widget.rclayout.RCRelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

public class OrderLableAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Picked labels in the order they were tapped. Membership is by string equality, so rows with
     * equal text share one selected state.
     */
    private LinkedList<String> list = new LinkedList<>();
    /**
     * Picks the good_* or bad_* icon pair for every row. It is read on each bind, so a change
     * shows on the next redraw.
     */
    public boolean good;

    public OrderLableAdapter(int layoutResId, @Nullable List<String> data,boolean good) {
        super(layoutResId, data);
        this.good = good;
        list.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item, int position) {
        TextView textView = helper.getView(R.id.tv_name);
        helper.getView(R.id.rc_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.contains(item)){
                    list.remove(item);
                } else {
                    list.add(item);
                }
                // Rebinds every row so convert re-reads the selection; rows with the same text
                // change together.
                notifyDataSetChanged();
            }
        });
        helper.setText(R.id.tv_name,item);
        RCRelativeLayout relativeLayout = helper.getView(R.id.rc_layout);
        if (list.contains(item)){
            relativeLayout.setStrokeColor(mContext.getResources().getColor(R.color.work_1));
            Drawable rightDrawable;
            if (good){
                rightDrawable = mContext.getResources().getDrawable(R.drawable.good_yes);
            }else {
                rightDrawable = mContext.getResources().getDrawable(R.drawable.bad_no);
            }
            // 下面这一步一定要调用，不然压根不显示～
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            // setCompoundDrawables draws the drawable at the bounds it already has, which is why
            // they are set just above.
            textView.setCompoundDrawables(null,null,rightDrawable,null);
        } else {
            relativeLayout.setStrokeColor(mContext.getResources().getColor(R.color.gray));
            Drawable rightDrawable;
            if (good){
                rightDrawable = mContext.getResources().getDrawable(R.drawable.good_no);
            }else {
                rightDrawable = mContext.getResources().getDrawable(R.drawable.bad_yes);
            }
            // 下面这一步一定要调用，不然压根不显示～
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            textView.setCompoundDrawables(null,null,rightDrawable,null);
        }
    }

    /**
     * Joins picked labels with commas in tap order and drops the trailing comma, e.g. taps on A
     * then B give "A,B". With nothing picked it returns an empty string.
     */
    public String getStr(){
        String Str = "";
        for (String s : list) {
            Str += s+",";
        }
        if (Str.endsWith(",")){
            Str = Str.substring(0,Str.length()-1);
        }
        return Str;
    }

}
