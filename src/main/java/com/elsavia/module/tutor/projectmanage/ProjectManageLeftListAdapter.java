/*
 * Left-hand category list with two row levels: level-1 rows expand or collapse to show their
 * level-2 children, and one category id at a time is marked as selected. The selected id lives in
 * selectId, with "-1" meaning the first row is selected. Whenever a click changes that id, the
 * adapter reports the new id to the registered SelectIdListener and redraws all rows, so the
 * coloring in convert always matches selectId.
 */
package com.elsavia.module.tutor.projectmanage;

import android.view.View;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CategoryEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ProjectManageLeftListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * Row-type keys; each must match both the layout registered for it below and the value
     * returned by each item's getItemType.
     */
    public static final int TYPE_LEVEL_1 = 0;
    public static final int TYPE_LEVEL_2 = 1;

    public ProjectManageLeftListAdapter(List<MultiItemEntity> data) {
        super(data);
        // 第一个参数是条目类型  第二个是布局   这个第一个和第二个对上就行
        addItemType(TYPE_LEVEL_1, R.layout.category_left_adapter_layout);
        addItemType(TYPE_LEVEL_2, R.layout.category_right_adapter_layout);
    }

    /**
     * Currently selected category id. "-1" stands for the first row, which is also the initial
     * state.
     */
    private String selectId = "-1";
    public SelectIdListener listener;
    /**
     * A listener must be set before any row is clicked, because the click handlers call it without
     * a null check.
     */
    public void setListener(SelectIdListener listener){
        this.listener = listener;
    }

    public interface SelectIdListener{
        void selectId(String id);
    }
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, final int position) {
        // Every item is cast to CategoryEntity, so the data list may only hold that type.
        final CategoryEntity entity = (CategoryEntity) item;
        helper.setText(R.id.tv_name,entity.getTypeName());
        TextView textView = helper.getView(R.id.tv_name);
        switch (helper.getItemViewType()){
            case TYPE_LEVEL_1:
                if (entity.isExpanded()){
                    helper.getView(R.id.tv_select).setVisibility(View.VISIBLE);
                    helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    textView.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                }else {
                    helper.getView(R.id.tv_select).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.line));
                    textView.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
                }
                // This overrides the text color set above: row 0 is red while selectId is "-1",
                // and every other level-1 row gets black when expanded or gray when collapsed.
                if (position == 0 && "-1".equals(selectId)){
                    textView.setTextColor(mContext.getResources().getColor(R.color.red));
                }else {
                    textView.setTextColor(mContext.getResources().getColor(entity.isExpanded() ? R.color.text_color_black : R.color.text_color_gray));
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the index at bind time. Row 0 selects "-1" instead of
                        // expanding.
                        if (position != 0){
                            // The live adapter position is used for expand and collapse, because
                            // earlier expansions may have shifted this row since it was bound.
                            int pos = helper.getAdapterPosition();
                            if (entity.isExpanded()){
                                collapse(pos);
                            }else {
                                // Expanding selects the group's first child when getSubItem(0)
                                // returns one. Collapsing leaves selectId unchanged.
                                CategoryEntity entity0 = entity.getSubItem(0);
                                if (entity0 != null){
                                    selectId = entity0.getTypeId();
                                    listener.selectId(selectId);
                                }

                                expand(pos);
                                notifyDataSetChanged();
                            }
                        }else {
                            if (!"-1".equals(selectId)){
                                selectId = "-1";
                                listener.selectId(selectId);
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                break;
            case TYPE_LEVEL_2:
                helper.getView(R.id.iv_select).setVisibility(View.GONE);
                // The child's type id must not be null, because equals is called on it. A matching
                // id shows the row in red.
                if (entity.getTypeId().equals(selectId)){
                    textView.setTextColor(mContext.getResources().getColor(R.color.red));
                }else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking the child that is already selected does nothing, so the
                        // listener fires only on a real change.
                        if (!selectId.equals(entity.getTypeId())){
                            selectId = entity.getTypeId();
                            listener.selectId(selectId);
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The view type comes from each item, so it picks between the two layouts registered in
        // the constructor.
        return mData.get(position).getItemType();
    }
}
