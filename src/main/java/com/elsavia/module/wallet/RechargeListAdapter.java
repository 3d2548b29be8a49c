/*
 * A ListView adapter that draws one recharge row, amount and creation time, for each Recharge. It
 * holds the caller's list object rather than a copy, so the activity fills that list and calls
 * notifyDataSetChanged. Each row reuses its inflated view through a ViewHolder kept in the view
 * tag.
 */
package com.elsavia.module.wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.Recharge;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RechargeListAdapter extends BaseAdapter {
    private Context context;
    private List<Recharge> data = new ArrayList<>();

    public RechargeListAdapter(Context c, List<Recharge> list) {
        this.context = c;
        // Keeps the caller's reference, replacing the empty list made at the field, so both sides
        // see the same items.
        this.data = list;
    }


    public int getCount() {
        return data.size();
    }

    public Object getItem(int id) {
        return data.get(id);
    }

    public long getItemId(int id) {
        // Row ids come from each Recharge's own getId, not from its position.
        return data.get(id).getId();
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        Recharge recharge = data.get(position);

        ViewHolder viewHolder = null;
        // A fresh row inflates the layout and caches its two TextViews in the tag, so reused rows
        // skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_recharge_history, null);
            viewHolder.holder_rechargeAmountTextView = (TextView) convertView.findViewById(R.id.rechargeAmount);
            viewHolder.holder_rechargeDateTextView = (TextView) convertView.findViewById(R.id.rechargeDate);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The empty-string concatenation turns money into text without any number formatting.
        viewHolder.holder_rechargeAmountTextView.setText("" + recharge.money);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        Date createDate = new Date(recharge.create_date);
        // create_date goes to the Date constructor and is shown as month, day, hour and minute.
        viewHolder.holder_rechargeDateTextView.setText(format.format(createDate));

        return convertView;
    }

    public void addItem(Recharge recharge) {
        // Appends without notifying, so the caller must call notifyDataSetChanged for the row to
        // appear.
        data.add(recharge);
    }

    class ViewHolder {
        TextView holder_rechargeAmountTextView;
        TextView holder_rechargeDateTextView;

    }
}
