/*
 * Feeds a list widget with DiscoverNews items, inflating item_discover_news rows and reusing them
 * through a ViewHolder kept in each row's tag. Each bound row shows a title, a cover image, the
 * author's avatar and name, and a date. Tapping a row opens the item's frontSrc in
 * BrowserActivity. The constructor keeps the caller's list by reference, so addItem and the caller
 * work on one list.
 */
package com.elsavia.module.discover;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.DiscoverNews;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.webview.BrowserActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscoverNewsListAdapter extends BaseAdapter {
    private Activity context;
    /**
     * The constructor replaces this empty ArrayList with the caller's list, so a null argument
     * makes getCount throw.
     */
    private List<DiscoverNews> data = new ArrayList<>();
    private ImageView Iv;

    public DiscoverNewsListAdapter(Activity c, List<DiscoverNews> list) {
        this.context = c;
        this.data = list;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int id) {
        return data.get(id);
    }

    @Override
    public long getItemId(int id) {
        // The row id is the item's own id, not its position.
        return this.data.get(id).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // On first use the row is inflated and its child views cached in a holder; reused rows
        // skip the lookups and read the holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(this.context, R.layout.item_discover_news, null);
            holder.holder_titleTextView = convertView.findViewById(R.id.titleTv);
            holder.holder_facePicImageView = convertView.findViewById(R.id.facepicIv);
            holder.ll_root = convertView.findViewById(R.id.ll_root);
            holder.iv_add = convertView.findViewById(R.id.iv_add);
            holder.tv_add_name = convertView.findViewById(R.id.tv_add_name);
            holder.tv_add_time = convertView.findViewById(R.id.tv_add_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.holder_titleTextView.setText(data.get(position).frontTitle);
        LogUtil.i("testToken","frontImg:"+data.get(position).frontImg);
        GlideUtil.loadImageViewLodingDontAnimate(context, data.get(position).frontImg, holder.holder_facePicImageView,
                R.drawable.default_image, R.drawable.default_image);
        // The listener is set again on every bind, so a reused row opens the item at its current
        // position rather than the one it first showed.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("setWebViewClient", "title:" + data.get(position).frontTitle + " url:" + data.get(position).frontSrc);
                BrowserActivity.start(context, data.get(position).frontTitle, data.get(position).frontSrc, 1);
            }

        });

        GlideUtil.loadImageViewLodingCrop(context, data.get(position).addUsericon, holder.iv_add,
                R.mipmap.message_head_portrait,  R.mipmap.message_head_portrait);
        // A missing username falls back to a fixed display name.
        holder.tv_add_name.setText(CommonUtils.isEmpty(data.get(position).addUsername) ? "女人帮" : data.get(position).addUsername);
        // The date is formatted with the pattern yyyy/MM/dd by TimeUtils.millis2String.
        holder.tv_add_time.setText(TimeUtils.millis2String(data.get(position).frontDate,"yyyy/MM/dd"));
        return convertView;
    }

    class ViewHolder {
        TextView holder_titleTextView;
        ImageView holder_facePicImageView;
        LinearLayout ll_root;
        ImageView iv_add;
        TextView tv_add_name,tv_add_time;
    }

    /**
     * Appends to the same list the caller passed in, so the caller also sees the new item.
     */
    public void addItem(DiscoverNews k) {
        data.add(k);
    }
}
