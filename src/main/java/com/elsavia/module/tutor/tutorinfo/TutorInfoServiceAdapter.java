/*
 * Binds each GetProjectListEntity.DataBean to a list row showing its name, duration, sale price,
 * struck-through original price, icon and an optional type tag. When built with select true, it
 * also checks whether the item's detail id appears in the selectId list of the hosting activity
 * and shows a checked or unchecked background. Taps and long presses on the row root are reported
 * through the adapter's child listeners.
 */
package com.elsavia.module.tutor.tutorinfo;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.tutor.addtutor.SelectServiceActivity;
import com.elsavia.module.tutor.projectmanage.ProjectManageListActivity;
import com.elsavia.module.view.activity.work.SelectProjectActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TutorInfoServiceAdapter extends BaseQuickAdapter<GetProjectListEntity.DataBean, BaseViewHolder> {
	/**
	 * Only the three-argument constructor sets this; while it is false the check indicator is
	 * never touched.
	 */
	private boolean select = false;

	public TutorInfoServiceAdapter(int layoutResId, @Nullable List<GetProjectListEntity.DataBean> data) {
		super(layoutResId, data);
	}
	public TutorInfoServiceAdapter(int layoutResId, @Nullable List<GetProjectListEntity.DataBean> data,boolean select) {
		super(layoutResId, data);
		this.select = select;
	}

	@Override
	protected void convert(BaseViewHolder helper, GetProjectListEntity.DataBean item,int position) {
		helper.addOnClickListener(R.id.root);
		helper.addOnLongClickListener(R.id.root);
		TextView tv_original = (TextView) helper.getView(R.id.tv_original);
		// ORs the strike-through bit into the existing paint flags so other flags stay set, and
		// repeating it on a recycled row changes nothing.
		tv_original.getPaint().setFlags(tv_original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		// An empty duration is shown as 0, so the row reads 服务时长: 0分钟 rather than a blank value.
		helper.setText(R.id.tv_desc, item.getProjectName())
				.setText(R.id.tv_comm, "服务时长: " + (CommonUtils.isEmpty(item.getProjectDuration())?"0":item.getProjectDuration()) + "分钟")
				.setText(R.id.tv_price, item.getProductMoney() + "元")
				.setText(R.id.tv_original, item.getProductOriginal() + "元")
		;

		ImageView iv = helper.getView(R.id.iv);
		GlideUtil.loadImageViewLoding(iv.getContext(), item.getProductIcon(), iv
				, R.mipmap.mentor_picture4, R.mipmap.mentor_picture4);

		// The tag is hidden with GONE rather than left blank, so a recycled row never shows the
		// previous item's text.
		if (!CommonUtils.isEmpty(item.getProjectTypename())) {
			helper.getView(R.id.tv_ProjectTypename).setVisibility(View.VISIBLE);
			helper.setText(R.id.tv_ProjectTypename, item.getProjectTypename());
		} else {
			helper.getView(R.id.tv_ProjectTypename).setVisibility(View.GONE);
		}

		if(select){
			// Falls back to an empty list when the context is another screen, so every row then
			// gets the unchecked background.
			ArrayList<String> selectId = new ArrayList<>();
			if(mContext instanceof SelectServiceActivity){
				selectId = ((SelectServiceActivity)mContext).selectId;
			}else if(mContext instanceof ProjectManageListActivity){
				selectId = ((ProjectManageListActivity)mContext).selectId;
			}else if(mContext instanceof SelectProjectActivity){
				selectId = ((SelectProjectActivity)mContext).selectId;
			}
			// The activity's list is read on every bind, so notifying the adapter after changing
			// selectId refreshes the marks.
			if(selectId.contains(item.getDetailId())){
				helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_check);
			}else{
				helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_nor);
			}

		}


	}
}
