// Stand-in for the Tencent location SDK (not served by any registry): a plain device stand-in, only the members this app calls.
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
