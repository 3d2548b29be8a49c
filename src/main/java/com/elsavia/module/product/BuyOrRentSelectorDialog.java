/*
 * Shows a dialog where the user picks a quantity and then buys or rents. The action string given
 * at construction sets the button and label text in onCreate. The click handler later reads that
 * button text back to choose between the rent and buy payment screens, then dismisses the dialog.
 * A change listener on the number field keeps the chosen quantity in mAmount.
 */
package com.elsavia.module.product;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.pay.PayBuyActivity;
import com.elsavia.module.pay.PayRentActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.NumberField;
import com.elsavia.shared.util.OnValue_BuyRentChangeLister;

public class BuyOrRentSelectorDialog extends Dialog implements View.OnClickListener {

    private boolean mIsSale = true;
    /**
     * Starts empty so the one-argument constructor leaves the dialog in rent mode, since only
     * "buy" selects buy mode in onCreate.
     */
    private String mAction = "";
    private Context context;
    private int mAmount = 1;
    ImageView mCloseBtn;
    protected ImageView mThumbIv;
    protected TextView mSelectedTv;
    protected TextView mPriceTv;
    protected TextView mAddToCartBtn;
    protected NumberField mNumberField;
    protected TextView mBuyOrRentCountTv;
    protected TextView mBuyOrRentBtn;
    LinearLayout mLayoutBotttom;
    /**
     * Applies the dialog theme through the one-argument constructor, then records the action. Any
     * value other than "buy" (case ignored), such as "rent", yields the rent labels.
     */
    public BuyOrRentSelectorDialog(Context context, String product, String action) {
        this(context);
        mAction = action;
    }

   public BuyOrRentSelectorDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context; 
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_buyorrent_selector);
        CommonUtils.initDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // Must run before the label text below is set, because mBuyOrRentBtn and mBuyOrRentCountTv
        // stay null until initViews looks them up.
        initViews();

        if(mAction.equalsIgnoreCase("buy"))
        {
        	mBuyOrRentBtn.setText("立即购买");
        	mBuyOrRentCountTv.setText("购买数量");
        }
        else
        {
        	mBuyOrRentBtn.setText("租用");
        	mBuyOrRentCountTv.setText("租用数量");
        }
    }
    
    private void initViews() {

    	LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    	linearLayoutManager.setAutoMeasureEnabled(true);
    	
    	mCloseBtn = (ImageView) findViewById(R.id.closeBtn);
	 	mBuyOrRentBtn = (TextView) findViewById(R.id.buyNowOrRentBtn);
	 	mBuyOrRentCountTv = (TextView) findViewById(R.id.buyOrRentCount);
	 	mNumberField = (NumberField) findViewById(R.id.numberField);

        mCloseBtn.setOnClickListener(this);
        mBuyOrRentBtn.setOnClickListener(this);
		mNumberField.setOnChangeListener(new OnValue_BuyRentChangeLister()
		{
			@Override
			public void changed(int value) {
				// Updated on every change, so mAmount always holds the latest value the field
				// reported, starting from 1.
				mAmount = value;
			}
		});
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == mCloseBtn.getId()) {
			dismiss();
        } else if(view.getId() == mBuyOrRentBtn.getId()) {
			// The choice depends on the exact rent label set in onCreate; if that string changed
			// here but not there, rent requests would open the buy screen.
			if("租用".equals(mBuyOrRentBtn.getText())){
				Intent it = new Intent(context, PayRentActivity.class);
				context.startActivity(it);
				dismiss();
			}else{
				Intent it = new Intent(context, PayBuyActivity.class);
				context.startActivity(it);
				dismiss();
			}
        }
    }
}
