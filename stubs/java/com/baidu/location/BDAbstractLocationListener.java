// Stand-in for the Baidu location SDK (not served by any registry): a plain device stand-in, only the members this app calls.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
