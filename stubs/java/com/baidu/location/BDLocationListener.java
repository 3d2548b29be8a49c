// Stand-in for the Baidu location SDK (not served by any registry): a plain device stand-in, only the members this app calls.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
