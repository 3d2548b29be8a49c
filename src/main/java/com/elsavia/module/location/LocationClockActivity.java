/*
 * Shows a fixed point passed in by the caller with a circle around it, and reports as the device
 * moves whether its position lies inside that circle. initView parses the string coordinates,
 * places a non-draggable marker and the circle, and registers for location updates with an
 * interval of 5000. Each successful fix in onLocationChanged moves an own-position marker and
 * retitles it according to circle.contains. The locate button reads the same myLatLng that the fix
 * handler writes. Map lifecycle calls are forwarded, and onDestroy stops updates.
 */
package com.elsavia.module.location;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

public class LocationClockActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View, TencentLocationListener {
    @BindView(R.id.mapview)
    MapView mapview;
    TencentMap tencentMap;
    /**
     * Title shown in the fixed marker's info window; nothing in this class changes it.
     */
    private String name = "123";
    private LatLng latLng;
    private double lat;
    private double lng;
    private Marker marker;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private LatLng myLatLng;
    //自己的位置显示
    private Marker locationMarker;
    /**
     * Range circle around the passed-in point; its contains test decides the own-position title on
     * every fix.
     */
    private Circle circle;

    //跳转到该页面
    public static void start(Activity activity,String lat,String lng) {
        // Coordinates are passed as strings and parsed in initView.
        Intent intent = new Intent(activity, LocationClockActivity.class);
        intent.putExtra("lat",lat);
        intent.putExtra("lng",lng);
        activity.startActivityForResult(intent, 108);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        locationManager = TencentLocationManager.getInstance(this);
        locationRequest = TencentLocationRequest.create();
        // An empty or missing extra becomes 0. Other text goes through Double.parseDouble and
        // throws on non-numeric input.
        lat = CommonUtils.isEmpty(getIntent().getStringExtra("lat"))?0:Double.parseDouble(getIntent().getStringExtra("lat"));
        lng = CommonUtils.isEmpty(getIntent().getStringExtra("lng"))?0:Double.parseDouble(getIntent().getStringExtra("lng"));
        latLng = new LatLng(lat, lng);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.shops_preview_location);
        BitmapDescriptor markerIcon = new BitmapDescriptor(bmp);
        tencentMap = mapview.getMap();
        tencentMap.setZoom(12);
        tencentMap.setCenter(latLng);
        // Not draggable, so the center point stays where the caller placed it and the circle stays
        // centered on it.
        marker = tencentMap.addMarker(new com.tencent.mapsdk.raster.model.MarkerOptions()
                .position(latLng)
                .title(name)
                .anchor(0.5f, 0.5f)
                .icon(markerIcon)
                .draggable(false));
        marker.showInfoWindow();//默认显示title InfoWindow
        // The circle is centered on the same point as the marker with a radius of 5000.
        circle = tencentMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(5000)
                .fillColor(0x99E5EFF3)
                .strokeColor(0xFF5CAAF9)
                .strokeWidth(2f));
        // The interval is set before this request object is passed to requestLocationUpdates.
        locationRequest.setInterval(5000);
        locationManager.requestLocationUpdates(locationRequest, this);
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data, int what) {

    }

    @Override
    public void loadNoData() {

    }

    @OnClick({R.id.rc_location})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.rc_location:
                try {
                    // Does nothing until the first successful fix; any exception the map throws
                    // here is ignored.
                    if (myLatLng != null) {
                        tencentMap.setCenter(myLatLng);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // 定位结果回调，tencentLocation的详细说明可参照类文档
        if (error == TencentLocation.ERROR_OK) {
            myLatLng = new LatLng(tencentLocation.getLatitude(),
                    tencentLocation.getLongitude());
            // The marker is created on the first successful fix and only moved afterwards; this
            // screen draws no accuracy circle.
            if (locationMarker == null) {
                locationMarker = tencentMap.addMarker(new com.tencent.mapsdk.raster.model.MarkerOptions()
                        .position(myLatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.navigation))
                        .anchor(0.5f, 0.5f));
            }
            locationMarker.setPosition(myLatLng);
            // Recomputed on every fix. A fix farther from the circle's center than its radius gets
            // the outside text, and a fix within the radius gets the inside text.
            locationMarker.setTitle(circle.contains(myLatLng)?"已进入考勤范围内":"当前不在考勤范围内");
            locationMarker.setRotation(tencentLocation.getBearing());
        } else {
            LogUtil.i("location", "location failed:" + reason);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        String des = "";

        // Maps status codes 0 to 5 to readable descriptions for the log; any other code leaves des
        // empty.
        switch (status) {
            case 0:
                des = "模块关闭";
                break;

            case 1:
                des = "模块开启";
                break;

            case 2:
                des = "权限被禁止";
                break;

            case 3:
                des = "GPS可用，代表GPS开关打开，且搜星定位成功";
                break;

            case 4:
                des = "GPS不可用，可能 gps 权限被禁止或无法成功搜星";
                break;

            case 5:
                des = "位置信息开关关闭，在android M系统中，此时禁止进行wifi扫描";
                break;
        }

        LogUtil.i("location", "location status:" + name + ", " + desc + " " + des);
    }
    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before the superclass call, the reverse of the order used in
        // onResume.
        mapview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapview.onDestroy();
        super.onDestroy();
        // Stops the location callbacks registered in initView.
        locationManager.removeUpdates(this);
    }
}
