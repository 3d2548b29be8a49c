// Stand-in for the Baidu location SDK (not served by any registry): a plain device stand-in, only the members this app calls.
package com.baidu.location;

/** Location options. The stand-in always supplies the address, so the choice is not kept. */
public class LocationClientOption {

    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
