/*
 * Binds each row of the expertise list to a layout with a two-digit index label and an edit text;
 * the string item itself is not displayed. When the last row is bound, its edit text is made
 * focusable and requests focus, so a newly added row takes the cursor.
 */
package com.elsavia.module.tutor.addtutor;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

public class AddTutorFiledAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public AddTutorFiledAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        String mPosition = "";
        // Positions 0 to 8 are zero-padded into 01 to 09, while later ones are unpadded; for
        // example, position 4 gives "05" and position 9 gives "10".
        if (position < 9){
            mPosition = "0"+ (position+1);
        }else {
            mPosition = ""+(position+1);
        }
        MaterialEditText editText = helper.getView(R.id.ed_info);
        // Only the row whose position is the last index of mData takes focus.
        if (position+1 == mData.size()){
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        }
        helper.setText(R.id.tv_position,mPosition);
    }
}
