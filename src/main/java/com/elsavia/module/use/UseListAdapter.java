/*
 * A ListView adapter that renders Use records into item_use_history rows. It stores a ViewHolder
 * in each row's tag, so recycled rows skip the findViewById lookups. For each record it formats
 * the use date, count, minutes and cost, and picks a red or green dot from the record's open
 * state.
 */
package com.elsavia.module.use;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.Use;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UseListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Replaced in the constructor by the caller's list itself, so the adapter and the caller see
     * the same items and addItem changes that list.
     */
    private List<Use> data = new ArrayList<Use>();

    public UseListAdapter(Context c, List<Use> list) {
        context = c;
        data = list;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids come from each Use's own id rather than from its position.
        return data.get(i).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Use use = data.get(i);
        ViewHolder vh;
        // A null convertView means there is nothing to recycle, so a row is inflated and its child
        // views are cached in a new holder.
        if (null == view) {
            vh = new ViewHolder();
            view = View.inflate(context, R.layout.item_use_history, null);
            vh.holder_useTitleTextView = view.findViewById(R.id.useTitleTv);
            vh.holder_useDateTextView = view.findViewById(R.id.useDateTv);
            vh.holder_useNumTextView = view.findViewById(R.id.useNumTv);
            vh.holder_useLengthTextView = view.findViewById(R.id.useLengthTv);
            vh.holder_useCostTextView = view.findViewById(R.id.useCostTv);
            vh.holder_useStateImageView = view.findViewById(R.id.useStateIv);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.holder_useTitleTextView.setText(use.itemName);
        // The pattern shows year, month, day, hours and minutes, and a new formatter is built for
        // every row.
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        //将使用时间按照上面定义好的格式转换成字符串
        Date useDate = new Date(use.useDate);
        vh.holder_useDateTextView.setText(df.format(useDate));
        vh.holder_useNumTextView.setText(use.useCnt+"次");
        vh.holder_useLengthTextView.setText(use.useTime+"分钟");
        vh.holder_useCostTextView.setText(use.howMuch+"元");
        // Only the exact value close gives the red dot; any other value, null included, shows
        // green.
        if ("close".equals(use.isOpen)) {
            Drawable d = context.getResources().getDrawable(R.mipmap.use_cost_red_dot);
            vh.holder_useStateImageView.setImageDrawable(d);
        } else {
            Drawable d = context.getResources().getDrawable(R.mipmap.use_cost_green_dot);
            vh.holder_useStateImageView.setImageDrawable(d);
        }

        return view;
    }

    public void addItem(Use item) {
        // Does not notify the view, so the caller must call notifyDataSetChanged for the new row
        // to appear.
        data.add(item);
    }

    class ViewHolder {
        public TextView holder_useTitleTextView;
        public TextView holder_useDateTextView;
        public TextView holder_useNumTextView;
        public TextView holder_useLengthTextView;
        public TextView holder_useCostTextView;
        public ImageView holder_useStateImageView;
    }
}
