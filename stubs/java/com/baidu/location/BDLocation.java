// Stand-in for the Baidu location SDK (not served by any registry): a plain device stand-in, only the members this app calls.
package com.baidu.location;

/** One position fix with its address parts. */
public class BDLocation {

    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final String streetNumber;

    public BDLocation(double latitude, double longitude, String province, String city, String district,
                      String street, String streetNumber) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
    }

    public int getLocType() {
        // This stub always reports a network fix; the real SDK reports the kind of fix it got or
        // an error code.
        return TypeNetWorkLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return province + city + district + street + streetNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
