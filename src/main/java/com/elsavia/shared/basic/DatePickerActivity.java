/*
 * Lets the user pick a date and returns it to the calling activity. Both buttons share this
 * activity as click listener. Ok puts year and month into the result as string extras and finishes
 * with RESULT_OK. Cancel finishes without setting a result.
 */
package com.elsavia.shared.basic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.elsavia.R;

public class DatePickerActivity extends Activity implements View.OnClickListener {
    private DatePicker dp;
    private Button ok, cancle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_picker);
        dp = (DatePicker) findViewById(R.id.date_picker);
        cancle = (Button) findViewById(R.id.cancle);
        ok = (Button) findViewById(R.id.ok);
        cancle.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // View ids are compared because one listener serves both buttons.
        if (ok.getId() == v.getId()) {
            int year = dp.getYear();
            // DatePicker months start at 0, so March is read as 2 and sent as "3".
            int month = dp.getMonth() + 1;
            int day = dp.getDayOfMonth();

            Intent mIntent = new Intent();
            // The values are concatenated into strings, so the receiver must read them with
            // getStringExtra rather than getIntExtra.
            mIntent.putExtra("year", "" + year);
            mIntent.putExtra("month", "" + month);
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        } else if (cancle.getId() == v.getId()) {
            finish();
        }
    }
}
