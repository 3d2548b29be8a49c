// Stand-in for the Tencent location SDK (not served by any registry): a plain device stand-in, only the members this app calls.
package com.tencent.map.geolocation;

/**
 * One position fix, as handed to {@link TencentLocationListener#onLocationChanged}.
 */
public interface TencentLocation {

    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    float getBearing();

    String getName();

    String getAddress();

    String getProvince();

    String getCity();

    String getDistrict();

    String getStreet();

    String getStreetNo();
}
