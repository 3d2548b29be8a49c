/*
 * Runs a contact form with name, phone and detail-address fields, each with a clear button that
 * shows only while its field has text. Tapping tv_getLoacation starts a new Baidu LocationClient,
 * and the shared listener's callback writes the located province, city, district and address into
 * tv_loacation as one string. The form values are not sent anywhere from this class. tv_loacation
 * is bound by AddressEditActivity_ViewBinding, which also routes the location tap to isClick. The
 * other views are looked up in initView.
 */
package com.elsavia.module.view.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.user.settled.MyLocationListener;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.CommonUtils;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class AddressEditActivity extends BaseActivity implements View.OnClickListener {
    private TextView contactsClearTv;
    private TextView phone_ClearTv;
    private TextView address_detail_clearTv;
    private EditText contactsEdit;
    private EditText phoneEdit;
    private EditText address_detailEdit;
    private TextView returnTv;
    @BindView(R.id.tv_loacation)
    TextView tv_loacation;
    //百度地图
    public LocationClient mLocationClient = null;
    /**
     * One listener is shared by every client created here. Its callback field is set once in
     * initView.
     */
    private MyLocationListener myListener = new MyLocationListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
    }
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            // Removes the shared listener and then stops the client, so no more fixes reach this
            // activity's views.
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }
    @Override
    public void initView() {
        contactsClearTv = (TextView) findViewById(R.id.contacts_clear);
        phone_ClearTv = (TextView) findViewById(R.id.phone_clear);
        address_detail_clearTv = (TextView) findViewById(R.id.address_detail_clear);
        contactsEdit = (EditText) findViewById(R.id.contacts_edit);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        address_detailEdit = (EditText) findViewById(R.id.detail_edit);
        returnTv= (TextView) findViewById(R.id.returnTv);

        // Each watcher toggles its field's clear button. onClick empties the field and hides the
        // button again.
        contactsEdit.addTextChangedListener(new ContactsChangedListener());
        phoneEdit.addTextChangedListener(new PhoneEditChangedListener());
        address_detailEdit.addTextChangedListener(new Address_detailChangedListener());
        contactsClearTv.setOnClickListener(this);
        phone_ClearTv.setOnClickListener(this);
        address_detail_clearTv.setOnClickListener(this);
        returnTv.setOnClickListener(this);

        // Each part goes through CommonUtils.setEmptyStr before the four are joined with no
        // separator and shown in tv_loacation.
        myListener.callback = new MyLocationListener.addrCallback() {
            @Override
            public void addrStr(String province,String city,String district,String address) {
                tv_loacation.setText(CommonUtils.setEmptyStr(province)+CommonUtils.setEmptyStr(city)+
                        CommonUtils.setEmptyStr(district)+CommonUtils.setEmptyStr(address));
            }
        };
    }
    @Override
    public void onClick(View v) {
        // Matches by id against the clear buttons and returnTv. returnTv just closes the screen.
        if (v.getId() == contactsClearTv.getId()){
            contactsEdit.setText("");
            contactsClearTv.setVisibility(View.GONE);
        }else if (v.getId() == phone_ClearTv.getId()){
            phoneEdit.setText("");
            phone_ClearTv.setVisibility(View.GONE);
        }else if (v.getId() == address_detail_clearTv.getId()){
            address_detailEdit.setText("");
            address_detail_clearTv.setVisibility(View.GONE);
        }else if (v.getId() == returnTv.getId()){
            finish();
        }
    }

    class PhoneEditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void afterTextChanged(Editable editable) {
            // An empty field hides its clear button and any other text shows it. The other two
            // watchers use the same rule.
            if ("".equals(editable.toString())){
                phone_ClearTv.setVisibility(View.GONE);
            }else {
                phone_ClearTv.setVisibility(View.VISIBLE);
            }
        }
    }
    class ContactsChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void afterTextChanged(Editable editable) {
            if ("".equals(editable.toString())){
                contactsClearTv.setVisibility(View.GONE);
            }else {
                contactsClearTv.setVisibility(View.VISIBLE);
            }
        }
    }
    class Address_detailChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if ("".equals(editable.toString())){
                address_detail_clearTv.setVisibility(View.GONE);
            }else {
                address_detail_clearTv.setVisibility(View.VISIBLE);
            }
        }
    }
    @OnClick({R.id.tv_getLoacation})
    public void isClick(View view){
        switch (view.getId()){
            case R.id.tv_getLoacation:
                //声明LocationClient类
                if (mLocationClient != null){
                    mLocationClient.stop();
                }
                // Built on the application context and given the shared listener. It starts with
                // address details requested, which the callback needs.
                mLocationClient = new LocationClient(getApplicationContext());
                //注册监听函数
                mLocationClient.registerLocationListener(myListener);
                LocationClientOption option = new LocationClientOption();
                option.setIsNeedAddress(true);
                mLocationClient.setLocOption(option);
                mLocationClient.start();
                break;
        }
    }
}
