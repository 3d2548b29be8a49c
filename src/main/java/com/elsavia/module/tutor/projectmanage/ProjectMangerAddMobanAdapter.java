/*
 * Binds each project entry of a list into its row: name, efficacy, the current price and the
 * crossed-out original price (both with a "元" suffix), the icon image and an optional type label.
 * Taps on the row root and on the add button are registered as child clicks, so the adapter's
 * child-click listener handles them.
 */
package com.elsavia.module.tutor.projectmanage;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//项目添加到项目管理
public class ProjectMangerAddMobanAdapter extends BaseQuickAdapter<GetProjectListEntity.DataBean, BaseViewHolder> {

    private boolean select = false;

    public ProjectMangerAddMobanAdapter(int layoutResId, @Nullable List<GetProjectListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetProjectListEntity.DataBean item, int position) {
        // Registering both ids lets one child-click listener tell a tap on the whole row from a
        // tap on the add button.
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.tv_add);
        //中划线
        TextView textView = helper.getView(R.id.tv_original);
        // The original price shows crossed out.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_project_name,item.getProjectName())
                .setText(R.id.tv_product_efficacy,item.getProductEfficacy())
                .setText(R.id.tv_price, CommonUtils.setEmptyStr(item.getProductMoney() + "元"))
                .setText(R.id.tv_original, CommonUtils.setEmptyStr(item.getProductOriginal() + "元"));

        //图片
        ImageView iv = helper.getView(R.id.iv);
        // The same mipmap serves as the loading image and the error image, so a row with a missing
        // or failed icon still shows a picture.
        GlideUtil.loadImageViewLodingDontAnimate(iv.getContext(), item.getProductIcon(), iv, R.mipmap.mentor_picture4, R.mipmap.mentor_picture4);

        // Both branches are needed because rows are recycled. Without the GONE branch, a row that
        // once showed a type would keep showing it for an entry that has none.
        if (!CommonUtils.isEmpty(item.getProjectTypename())) {
            helper.getView(R.id.tv_ProjectTypename).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ProjectTypename, item.getProjectTypename());
        } else {
            helper.getView(R.id.tv_ProjectTypename).setVisibility(View.GONE);
        }

    }

}
