/*
 * Shows the rent-payment screen and handles taps the same way as the buy screen: the return text
 * finishes the activity, and either address row opens AddressListActivity. The layout is set
 * before initView so the view lookups can succeed.
 */
package com.elsavia.module.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.view.activity.mine.AddressListActivity;

public class PayRentActivity extends Activity implements View.OnClickListener {


    private TextView returnTv;
    private RelativeLayout add_address_buyLayout;
    private RelativeLayout select_addressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_rent);

        initView();
    }


    /**
     * The ids are looked up in activity_pay_rent. If one is absent, findViewById returns null and
     * the listener call on it throws.
     */
    private void initView() {
        returnTv = (TextView) findViewById(R.id.returnTv);
        add_address_buyLayout = (RelativeLayout) findViewById(R.id.add_address_buy);
        returnTv.setOnClickListener(this);
        add_address_buyLayout.setOnClickListener(this);

        select_addressLayout = (RelativeLayout) findViewById(R.id.select_address);
        select_addressLayout.setOnClickListener(this);

    }


    /**
     * Matches by id rather than by reference, and a tap on any other view falls through with no
     * effect. Neither address intent carries extras.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == returnTv.getId()) {
            finish();
        } else if (v.getId() == add_address_buyLayout.getId()) {
            Intent it = new Intent(PayRentActivity.this, AddressListActivity.class);
            startActivity(it);
        } else if (v.getId() == select_addressLayout.getId()) {
            Intent it = new Intent(PayRentActivity.this, AddressListActivity.class);
            startActivity(it);
        }
    }
}
