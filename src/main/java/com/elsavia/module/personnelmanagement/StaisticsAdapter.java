/*
 * Shows statistics as a two-level expandable list. Type-0 rows are StaisticsPEntity parents with a
 * title, a description and an arrow icon, and type-1 rows are StaisticsCEntity children with only
 * a title. Tapping a parent row that has sub items expands or collapses them through the adapter's
 * expand/collapse at its current position.
 */
package com.elsavia.module.personnelmanagement;

import android.view.View;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.StaisticsCEntity;
import com.elsavia.module.bean.StaisticsPEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StaisticsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public StaisticsAdapter(List<MultiItemEntity> data) {
        super(data);
        // The numbers 0 and 1 have to match the getItemType() values the entities return;
        // getDefItemViewType reads the type from the entity, and these calls map that type to a
        // layout.
        addItemType(0, R.layout.staistics_adapter_parent_layout);
        addItemType(1, R.layout.staistics_adapter_child_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // The cast in each case relies on the entity's item type matching its class; an entity of
        // another class that reports type 0 or 1 would fail the cast.
        switch (helper.getItemViewType()) {
            case 0:
                final StaisticsPEntity entity = (StaisticsPEntity) item;
                helper.setText(R.id.tv_title, entity.getTitle())
                      .setText(R.id.tv_desc, entity.getDesc());
                final ImageView imageView = helper.getView(R.id.iv_icon);
                if (entity.isExpanded()) {
                    imageView.setImageResource(R.mipmap.mall_pack_up2);
                } else {
                    imageView.setImageResource(R.mipmap.mall_an2);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the row is tapped, not when it is bound,
                        // because expanding or collapsing rows above this one shifts its position.
                        int pos = helper.getAdapterPosition();
                        // A parent with no sub items ignores taps, so its icon never changes on a
                        // tap.
                        if (entity.hasSubItem()) {
                            if (!entity.isExpanded()) {
                                expand(pos);
                                imageView.setImageResource(R.mipmap.mall_an2);
                            } else {
                                collapse(pos);
                                imageView.setImageResource(R.mipmap.mall_pack_up2);
                            }
                        }
                    }
                });
                break;
            case 1:
                final StaisticsCEntity advertisResultItemEntit = (StaisticsCEntity) item;
                helper.setText(R.id.tv_title, advertisResultItemEntit.getTitle());

                break;
        }

    }
    @Override
    protected int getDefItemViewType(int position) {
        // Uses the entity's own getItemType() as the view type, so convert's switch and the
        // layouts registered in the constructor follow the data.
        return mData.get(position).getItemType();
    }

}
