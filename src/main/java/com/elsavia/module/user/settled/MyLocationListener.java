/*
 * Forwards each location fix from the Baidu location client to one callback as four address
 * strings, so a screen can fill its address fields without handling BDLocation itself.
 */
package com.elsavia.module.user.settled;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * 百度定位回调: hands the province, city, district and street of each fix to the screen's callback.
 */
public class MyLocationListener extends BDAbstractLocationListener {

    public addrCallback callback;

    public interface addrCallback {
        void addrStr(String province, String city, String district, String street);
    }

    public void setCallback(addrCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A fix that arrives with no location, or before a callback is set, is dropped.
        if (location == null || callback == null) {
            return;
        }
        callback.addrStr(location.getProvince(), location.getCity(), location.getDistrict(), location.getStreet());
    }
}
