/*
 * Shows one stored position on a Tencent map, can let the user drag it to a new spot and return
 * the coordinates, and tracks the device's own location alongside it. The caller opens it through
 * start with string coordinates and a change flag. initView parses them, centers the map, drops a
 * draggable marker and registers for location updates; onLocationChanged then keeps a separate
 * own-position marker and accuracy circle current. The drag callbacks and the right-hand button
 * share the lat and lng fields, which hold the parsed or last-dragged coordinates. The map view's
 * lifecycle is forwarded from onResume, onPause and onDestroy, and onDestroy also stops location
 * updates.
 */
package com.elsavia.module.location;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.elsavia.R;
import com.elsavia.module.bean.updateCommercialEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.rclayout.RCRelativeLayout;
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

public class LocationActivity extends BaseOptimizeFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View, TencentLocationListener {
    @BindView(R.id.mapview)
    MapView mapview;
    TencentMap tencentMap;
    private String name;
    /**
     * Position of the stored marker, used as the map center; it is rebuilt from lat and lng when a
     * drag ends.
     */
    private LatLng latLng;
    /**
     * Current coordinates: parsed from the intent (0 when the extra is missing or empty), then
     * overwritten on every drag step. These are the values the right-hand button returns.
     */
    private double lat;
    private double lng;
    private Marker marker;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    /**
     * Latest successful fix from the location service. It stays null until the first fix arrives,
     * so the locate button does nothing before then.
     */
    private LatLng myLatLng;
    /**
     * The own-position marker and the accuracy circle below are created lazily on the first
     * successful fix and only moved on later fixes.
     */
    private Marker locationMarker;
    private Circle accuracy;
    @BindView(R.id.iv_cent)
    ImageView iv_cent;
    /**
     * Read from the intent in initView. When true, the right-hand button and the help layout are
     * shown, and the button returns coordinates as the activity result.
     */
    private boolean change = false;//是否可以修改坐标
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.rc_que)
    RCRelativeLayout rc_que;

    //跳转到该页面
    public static void start(Activity activity, String name, String lat, String lng,boolean change) {
        // Coordinates travel as strings and are parsed in initView. The screen is started for a
        // result with request code 108, so the caller receives the chosen coordinates in
        // onActivityResult under that code.
        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("name", name);
        intent.putExtra("change", change);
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
        tv_title.setText("位置信息");
        change = getIntent().getBooleanExtra("change",false);
        // An empty or missing extra gives 0. Any other text goes through Double.parseDouble, so a
        // non-numeric value throws NumberFormatException here.
        lat = CommonUtils.isEmpty(getIntent().getStringExtra("lat"))?0:Double.parseDouble(getIntent().getStringExtra("lat"));
        lng = CommonUtils.isEmpty(getIntent().getStringExtra("lng"))?0:Double.parseDouble(getIntent().getStringExtra("lng"));
        if (change){
            tv_right_text.setText("重新定位");
            tv_right_text.setVisibility(View.VISIBLE);
        }
        locationManager = TencentLocationManager.getInstance(this);
        locationRequest = TencentLocationRequest.create();
        name = getIntent().getStringExtra("name");
        latLng = new LatLng(lat, lng);
        tencentMap = mapview.getMap();
        tencentMap.setZoom(12);
        tencentMap.setCenter(latLng);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.shops_preview_location);
        BitmapDescriptor markerIcon = new BitmapDescriptor(bmp);
        // The marker is created draggable whatever the change flag is, so any drag updates lat and
        // lng.
        marker = tencentMap.addMarker(new com.tencent.mapsdk.raster.model.MarkerOptions()
                .position(latLng)
                .title(name)
                .anchor(0.5f, 0.5f)
                .icon(markerIcon)
                .draggable(true));
        marker.showInfoWindow();//默认显示title InfoWindow

        // Registers this activity as the listener; fixes keep arriving until onDestroy removes it.
        locationManager.requestLocationUpdates(locationRequest, this);
        tencentMap.setOnMarkerDraggedListener(new TencentMap.OnMarkerDraggedListener() {

            @Override
            public void onMarkerDragStart(Marker marker) {

            }

            @Override
            public void onMarkerDrag(Marker marker) {
                // Each drag step copies the marker position into lat and lng, so they follow the
                // marker throughout the drag.
                LatLng latNter = marker.getPosition();
                lat = latNter.getLatitude();
                lng = latNter.getLongitude();
                LogUtil.d("setOnMarkerDraggedListener", marker.getTitle());
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                // latLng is rebuilt and the map recentered only when the drag ends, not on every
                // intermediate step.
                latLng = new LatLng(lat, lng);
                tencentMap.setCenter(latLng);
            }
        });
        if (change){
            rc_que.setVisibility(View.VISIBLE);
            // The guide runs automatically only while the stored guide flag is not "1". showGuide
            // sets that flag, so the guide appears on the first visit with change enabled and
            // afterwards only through the help button.
            if (!"1".equals(PublicData.getGuide())){
                showGuide();
            }
        }
    }

    /**
     * 新手引导
     */
    private void showGuide() {
        // The flag is stored before the guide is displayed, so even an interrupted guide is not
        // shown again automatically. alwaysShow(true) lets the library display the guide on every
        // call, which leaves the once-only control to this flag.
        PublicData.setGuide("1");
        NewbieGuide.with(this)
                .setLabel("guide1")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(iv_cent)
                        .addHighLight(tv_right_text)
                        .setLayoutRes(R.layout.view_guide_simple))
                .show();
    }

    public void back(View v) {
        finish();
    }

    private void commitData(String lat, String lng) {
        updateCommercialEntity.myCommercial my = new updateCommercialEntity.myCommercial();
        my.setCommercialCode(PublicData.getCommercialCode());
        my.setLat(lat);
        my.setLng(lng);
        mPresenter.updateCommDetail(my);
    }

    @OnClick({R.id.rc_location, R.id.tv_right_text,R.id.rc_que})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_text:
                // With change set, this returns RESULT_OK with lat and lng as double extras, not
                // the strings that start sent. They hold the last dragged position or the parsed
                // input. Otherwise the screen closes without setting a result.
                if (change) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.rc_location:
                // Recenters on the last own fix. The catch ignores any exception the map throws
                // here.
                try {
                    if (myLatLng != null) {
                        tencentMap.setCenter(myLatLng);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.rc_que:
                showGuide();
                break;
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // 定位结果回调，tencentLocation的详细说明可参照类文档
        if (error == TencentLocation.ERROR_OK) {
            myLatLng = new LatLng(tencentLocation.getLatitude(),
                    tencentLocation.getLongitude());
            // The marker and circle are added only on the first successful fix; later fixes just
            // move them below.
            if (locationMarker == null) {
                locationMarker = tencentMap.addMarker(new com.tencent.mapsdk.raster.model.MarkerOptions()
                        .position(myLatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.navigation))
                        .anchor(0.5f, 0.5f));
            }
            if (accuracy == null) {
                accuracy = tencentMap.addCircle(new CircleOptions()
                        .center(myLatLng)
                        .radius(tencentLocation.getAccuracy())
                        .fillColor(0x440000FF).strokeWidth(0f));
            }

            // Position, bearing rotation and accuracy radius are refreshed on every successful
            // fix, including the first.
            locationMarker.setPosition(myLatLng);
            locationMarker.setRotation(tencentLocation.getBearing());
            accuracy.setCenter(myLatLng);
            accuracy.setRadius(tencentLocation.getAccuracy());

        } else {
            // On failure only the reason is logged; myLatLng and the overlays keep their previous
            // state.
            LogUtil.i("location", "location failed:" + reason);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        // Maps the SDK status codes 0 to 5 to readable descriptions for the log; any other code
        // leaves des empty.
        String des = "";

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
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location callbacks registered in initView, so onLocationChanged no longer runs
        // against the destroyed map.
        locationManager.removeUpdates(this);
        mapview.onDestroy();
    }

    @Override
    public void loadData(Object data) {
        // Any load the presenter reports as successful closes the screen.
        finish();
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view receives pause and resume together with the activity.
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }
}
