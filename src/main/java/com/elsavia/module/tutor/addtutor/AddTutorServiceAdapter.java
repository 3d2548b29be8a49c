/*
 * Binds each AddTutorServiceEntity row with a two-digit index, a description field that takes
 * focus on the last row, and two nested grids built from the entity's add_pitcher1 and
 * add_pitcher2 lists. Taps in either grid go up through the addPitcher callback with the tapped
 * element. New nested adapters are created on every bind and hold the entity's own lists.
 */
package com.elsavia.module.tutor.addtutor;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.AddTutorServiceEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

public class AddTutorServiceAdapter extends BaseQuickAdapter<AddTutorServiceEntity, BaseViewHolder> {

public AddTutorServiceAdapter(int layoutResId, @Nullable List<AddTutorServiceEntity> data) {
    super(layoutResId, data);
}
/**
 * Callback pair for taps in the two nested grids; each method receives the element at the tapped
 * nested position.
 */
public interface addPitcher{
    void addPitcher1Back(AddTutorServiceEntity.addPitcher1 addPitcher1);
    void addPitcher2Back(AddTutorServiceEntity.addPitcher2 addPitcher2);
}
    /**
     * Called without a null check, so setAddpitcher must run before any grid cell can be tapped.
     */
    public addPitcher pitcherListener;

    public void setAddpitcher(addPitcher pitcherListener) {
        this.pitcherListener = pitcherListener;
    }

    @Override

    protected void convert(BaseViewHolder helper, AddTutorServiceEntity item, int position) {
    final AddTutorServiceEntity entity = item;
    String mPosition;
        // Pads the number to two digits: position 0 shows "01", 8 shows "09", and 9 shows "10".
        if (position < 9) {
        mPosition = "0" + (position + 1);
    } else {
        mPosition = position + 1 + "";
    }

    MaterialEditText ed = helper.getView(R.id.ed_desc);
        // Only the last row (where position + 1 equals the data size) is made focusable and
        // requests focus.
        if (position + 1 == mData.size()) {
        ed.setFocusable(true);
        ed.setFocusableInTouchMode(true);
        ed.requestFocus();
    }
        helper.setText(R.id.tv_index, mPosition);
    RecyclerView rv_1 = helper.getView(R.id.rv_1);
    TutorServiceadaadapter pitcher1Adapter=new TutorServiceadaadapter(R.layout.main_top_button_adapter_layout,entity.getAdd_pitcher1());
        RecyclerViewHelper.initRecyclerViewG(mContext,rv_1,pitcher1Adapter,2);
        pitcher1Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The inner position indexes the nested add_pitcher1 list, not the outer row,
                    // and shadows the outer parameter.
                    pitcherListener.addPitcher1Back(entity.getAdd_pitcher1().get(position));
                }
            });
    RecyclerView rv_2 = helper.getView(R.id.rv_2);
    TutorServiceadaadapter1 pitcher2Adapter=new TutorServiceadaadapter1(R.layout.main_top_button_adapter_layout,entity.getAdd_pitcher2());
        RecyclerViewHelper.initRecyclerViewG(mContext,rv_2,pitcher2Adapter,2);
        pitcher2Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same happens here, with the position indexing add_pitcher2.
                pitcherListener.addPitcher2Back(entity.getAdd_pitcher2().get(position));
            }
        });

}

}
