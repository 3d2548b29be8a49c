/*
 * Shows a titled dialog whose grid lists the given strings as checkboxes, with the items named in
 * the comma-separated selectStr shown checked. initViews splits selectStr into selectList, binds
 * the strings through GrideAdapter and sends both buttons to onClick, which passes the tapped view
 * to the caller's listener. The adapter records each checked item in map, keyed by row position.
 * getCheckData reads only that map, so it reflects just the rows that have been bound or toggled.
 */
package com.elsavia.shared.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AddServiceDialog  extends Dialog implements View.OnClickListener {

    CustomDialog.DialogListenter cdListener;
    private TextView Dlg_Yes;
    private TextView Dlg_No;
    private TextView Dlg_title;
    private RecyclerView rv;
    private GrideAdapter adapter;
    private String title;
    private String[] strings;
    private List<String> selectList=new ArrayList<>();
    private Context context;

    private FlexboxLayout fx;
    /**
     * Checked items keyed by adapter position; convert and the checkbox listeners fill it, and
     * getCheckData reads it.
     */
    private HashMap<Integer,String> map=new HashMap<>();
    private String selectStr;

    public AddServiceDialog(Context context,String title,String[] strings,String selectStr,
                              CustomDialog.DialogListenter cdListener) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.strings=strings;
        this.cdListener = cdListener;
        this.title=title;
        this.selectStr=selectStr;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_addservice);
        CommonUtils.initDialogWindow1(this.getWindow(), Gravity.CENTER);
        this.setCanceledOnTouchOutside(true);

        initViews();

    }



    private void initViews() {
        // Example: "A,B" gives selectList [A, B]. split does not trim, so "A, B" yields " B",
        // which matches no item "B". If selectStr is empty, selectList stays an empty list and no
        // item starts checked.
        if(!CommonUtils.isEmpty(selectStr)){
            String[] ss = selectStr.split(",");
           selectList= Arrays.asList(ss);
        }

        Dlg_title = findViewById(R.id.tv_title);
        Dlg_title.setText(title);
        rv=findViewById(R.id.rv);
        adapter=new GrideAdapter(R.layout.gride_adapter_layout, Arrays.asList(strings));
        RecyclerViewHelper.initRecyclerViewG(context,rv,adapter,3);

        Dlg_Yes = (TextView) findViewById(R.id.Dlg_Yes);
        Dlg_No = (TextView) findViewById(R.id.Dlg_No);
        Dlg_Yes.setOnClickListener((View.OnClickListener) this);
        Dlg_No.setOnClickListener((View.OnClickListener) this);

    }

    /** Returns the checked items joined with commas. */
    public String getCheckData(){
        // Example: map {0:A, 2:C} builds "A,C," and the last comma is then dropped to give "A,C".
        // Value order follows the HashMap's iteration, not the on-screen order. With nothing
        // checked no comma is added, and the guard skips the trim.
        String mValue="";
        for (String value:map.values() ) {
            mValue=mValue+value+",";
        }
        if(!CommonUtils.isEmpty(mValue))
            mValue = mValue.substring(0, mValue.length()-1);
        return mValue;
    }

    public class GrideAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public GrideAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item, int position) {
                  helper.setText(R.id.check,item);
                  CheckBox checkBox = helper.getView(R.id.check);
                  // The listener is cleared before setChecked, so restoring state on a recycled
                  // row does not fire the listener bound for that row's previous item and change
                  // map under the wrong position.
                  checkBox.setOnCheckedChangeListener(null);
                  // Preselected items are forced checked and put back into map every time their
                  // row is bound. Other rows take their checked state from map.
                  if(selectList.contains(item)){
                      checkBox.setChecked(true);

                      map.put(position,item);
                      checkBox.setTextColor(context.getResources().getColor(R.color.error_text_color));

                  }else{
                      boolean checked = map.containsKey(position);
                      checkBox.setChecked(checked);
                      checkBox.setTextColor(context.getResources().getColor(checked ? R.color.error_text_color : R.color.text_color_mid_black));
                  }

                    // Keeps map and the text colour in step with user toggles, using the position
                    // and item captured by this bind.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if(b){
                                map.put(position,item);
                                checkBox.setTextColor(context.getResources().getColor(R.color.error_text_color));
                            }else{
                                map.remove(position);
                                checkBox.setTextColor(context.getResources().getColor(R.color.text_color_mid_black));

                            }
                        }
                    });





        }
    }

    @Override
    public void onClick(View view) {
    // Both Dlg_Yes and Dlg_No arrive here, and the listener tells them apart by view. This dialog
    // does not dismiss itself.
    cdListener.OnClick(view);
    }




}
