/*
 * Binds a Use record to an item_use_history row in a RecyclerView. It adds the info remark and
 * chooses the cost unit from that remark.
 */
package com.elsavia.module.use;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.Use;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UseListRecyAdapter extends BaseQuickAdapter<Use, BaseViewHolder> {

	public UseListRecyAdapter(int layoutResId, @Nullable List<Use> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Use item, int position) {
		helper.setText(R.id.tv_info, CommonUtils.setEmptyStr(item.infoRemark));
		// Unlike UseListAdapter, this date pattern omits the year.
		SimpleDateFormat df = new SimpleDateFormat("MM月dd日 HH:mm");

		//将使用时间按照上面定义好的格式转换成字符串
		Date useDate = new Date(item.useDate);
		String useDateText = df.format(useDate);
		Drawable d;
		// close shows the red dot, and any other value, null included, shows the green one.
		if ("close".equals(item.isOpen)) {
			d = mContext.getResources().getDrawable(R.mipmap.use_cost_red_dot);
		} else {
			d = mContext.getResources().getDrawable(R.mipmap.use_cost_green_dot);
		}
		String yuan = "元";
		// A remark containing 帮币 switches the unit, so a howMuch of 30 reads 30帮币 instead of 30元;
		// a null remark keeps 元.
		if (item.infoRemark != null && item.infoRemark.contains("帮币")) {
			yuan = "帮币";
		}
		helper.setText(R.id.useTitleTv, item.itemName)
				.setText(R.id.useDateTv, useDateText)
				.setText(R.id.useNumTv, item.useCnt + "次")
				.setText(R.id.useLengthTv, item.useTime + "分钟")
				.setText(R.id.useCostTv, item.howMuch + yuan);

		ImageView iv = helper.getView(R.id.useStateIv);
		iv.setImageDrawable(d);

	}

}
