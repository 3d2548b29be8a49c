/*
 * Fills ListView rows from a list of Trade objects: each row shows the remark, the creation time,
 * the amount, and an icon and amount colour chosen by the trade's rembType. getView inflates the
 * row layout only when no recycled view is offered and caches its child views in a ViewHolder kept
 * in the view's tag. The list is held by reference, so rows added through addItem or by the caller
 * appear once the list view refreshes.
 */
package com.elsavia.module.wallet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.Trade;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TradeListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Replaced by the constructor's list; the adapter reads and appends to the caller's list
     * object itself.
     */
    private List<Trade> data = new ArrayList<Trade>();

    public TradeListAdapter(Context context, List<Trade> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the trades' own id values.
        return data.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Trade trade = data.get(position);
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder in its tag, so the findViewById lookups
        // run once per inflated view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_trade_history, null);
            holder.holder_tradeTypeImageView = (ImageView) convertView.findViewById(R.id.tradeType);
            holder.holder_dealMoneyTextView = (TextView) convertView.findViewById(R.id.dealMoneyTv);
            holder.holder_createDateTextView = (TextView) convertView.findViewById(R.id.createDate);
            holder.holder_dealRemarkTextView = (TextView) convertView.findViewById(R.id.dealRemarkTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.holder_dealRemarkTextView.setText(trade.dealRemark);
        // createDate is read as milliseconds since the epoch and shown to the minute.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date createDate = new Date(trade.createDate);
        holder.holder_createDateTextView.setText(format.format(createDate));
        Resources resource = context.getResources();
        // csl holds the tradein colour and cs2 the tradeout colour; only 平台退款, 返现 and 退款 use cs2.
        ColorStateList csl = resource.getColorStateList(R.color.tradein);
        ColorStateList cs2 = resource.getColorStateList(R.color.tradeout);
        holder.holder_dealMoneyTextView.setText(trade.dealMoney);
        Drawable d = null;
        // Only the types listed below set an icon. For any other type, the row shows no icon and
        // the tradein colour.
        if ("商品租用".equals(trade.rembType)) {
            d = context.getResources().getDrawable(R.mipmap.top_up_rent);
            holder.holder_dealMoneyTextView.setTextColor(csl);
        } else if ("商品线上支付城市合伙人".equals(trade.rembType)) {
            holder.holder_dealMoneyTextView.setTextColor(csl);
            d = context.getResources().getDrawable(R.mipmap.top_up_consumption);
        } else if ("在线充值".equals(trade.rembType)) {
            holder.holder_dealMoneyTextView.setTextColor(csl);
            d = context.getResources().getDrawable(R.mipmap.top_up_online);
        } else if ("平台退款".equals(trade.rembType)) {
            d = context.getResources().getDrawable(R.mipmap.top_up_refund);
            holder.holder_dealMoneyTextView.setTextColor(cs2);
        } else if ("最低消费".equals(trade.rembType)) {
            d = context.getResources().getDrawable(R.mipmap.top_up_consumption);
            holder.holder_dealMoneyTextView.setTextColor(csl);
        } else if ("消费".equals(trade.rembType)) {
            System.out.println("trade.dealRemark=" + trade.dealRemark);
            d = context.getResources().getDrawable(R.mipmap.top_up_consumption);
            holder.holder_dealMoneyTextView.setTextColor(csl);
        } else if ("系统结算".equals(trade.rembType)) {
            holder.holder_dealMoneyTextView.setTextColor(csl);
            d = context.getResources().getDrawable(R.mipmap.top_up_settlement);
        } else if ("返现".equals(trade.rembType)) {
            d = context.getResources().getDrawable(R.mipmap.top_up_cashback);
            holder.holder_dealMoneyTextView.setTextColor(cs2);
        } else if ("进账".equals(trade.rembType)) {
            holder.holder_dealMoneyTextView.setTextColor(csl);
            d = context.getResources().getDrawable(R.mipmap.top_up_thissession);
        } else if ("退款".equals(trade.rembType)) {
            holder.holder_dealMoneyTextView.setTextColor(cs2);
            d = context.getResources().getDrawable(R.mipmap.top_up_refund);
        } else {
            holder.holder_dealMoneyTextView.setTextColor(csl);
        }
        // Setting d even when it is null matters because rows are recycled: it clears the icon
        // left by the row's previous trade.
        holder.holder_tradeTypeImageView.setImageDrawable(d);
        return convertView;
    }

    /**
     * Holds the four child views of one row so getView can skip findViewById when a view is
     * reused.
     */
    class ViewHolder {
        ImageView holder_tradeTypeImageView;
        TextView holder_dealMoneyTextView;
        TextView holder_createDateTextView;
        TextView holder_dealRemarkTextView;
    }

    /**
     * Appends without notifying observers; the list view shows the new row on its next refresh.
     */
    public void addItem(Trade trade) {
        data.add(trade);
    }


}
