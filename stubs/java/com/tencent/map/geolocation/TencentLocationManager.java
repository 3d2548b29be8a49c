// Stand-in for the Tencent location SDK (not served by any registry): a plain device stand-in, only the members this app calls.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each request delivers one fix, {@link #position}, to its listener on the main thread. No
 * positioning hardware or network is used.
 */
public class TencentLocationManager {

    /** The fix every request gets. Tests may replace it. Default: a point in central Guangzhou. */
    public static Fix position = new Fix(23.129163, 113.264435, "广东省", "广州市", "越秀区",
            "示例大道", "100号", "示例单位");

    private static TencentLocationManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TencentLocationListener> listeners = new ArrayList<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /**
     * Returns 0 (registered) and posts one fix to the listener, unless it is removed first.
     */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        listeners.add(listener);
        final Fix fix = position;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.remove(listener)) {
                    listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
                }
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        while (listeners.remove(listener)) {
            // drop every pending delivery to this listener
        }
    }

    /** A fixed position with its address parts. */
    public static class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String province;
        private final String city;
        private final String district;
        private final String street;
        private final String streetNo;
        private final String name;

        public Fix(double latitude, double longitude, String province, String city, String district,
                   String street, String streetNo, String name) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
            this.streetNo = streetNo;
            this.name = name;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public float getAccuracy() {
            return 30f;
        }

        @Override
        public float getBearing() {
            return 0f;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAddress() {
            return province + city + district + street + streetNo;
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String getDistrict() {
            return district;
        }

        @Override
        public String getStreet() {
            return street;
        }

        @Override
        public String getStreetNo() {
            return streetNo;
        }
    }
}
