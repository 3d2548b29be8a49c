/*
 * Shows a Tencent map for choosing an attendance location. onCreate registers a location listener,
 * and a successful first callback centres the map and adds a titled marker, a circle sized from
 * the "area" intent extra, and a current-position marker. Tapping the search field opens
 * SearchLocationActivity with request code 16, and its result moves the titled marker and the
 * circle to the chosen place. The mMark* fields are the shared state: they start from defaults,
 * are overwritten by the location fix and the search result, and back() reads them to return city,
 * province and address to the caller.
 */
package com.elsavia.module.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.widget.rclayout.RCRelativeLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

/**
 * 描述：考勤地点设置，定位后在地图上显示位置标注和考勤范围
 */
public class LocationSettingActivity extends BaseFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View, TencentLocationListener, View.OnClickListener {


    private static final String TAG = "LocationActivity";


    /**
     * specifiedMarker is the titled marker that follows a search result; locationMarker marks the
     * device fix and is created at most once.
     */
    private Marker specifiedMarker, locationMarker;
    private MapView mapView;
    private TencentMap mTencentMap; // 地图总控制器
    private TencentLocationManager mLocationManager;
    /**
     * These defaults stay in use until a location fix or a search result replaces them, so back()
     * and the recentre click can return or use them unchanged.
     */
    private String mMarkerTitle = "示例省示例市示例大道100号示例单位";
    private String mMarkAddress = "示例省示例市示例大道100号示例单位";
    private double mMarkLatitude = 51.6725551484;
    private double mMarkLongitude = 133.41796875;
    /**
     * Radius of the attendance circle, parsed once in initData and reapplied after a search.
     */
    private double mArea;
    private EditText etSearch;
    /**
     * City and province change only through a search result, since onLocationChanged never sets
     * them, so back() returns these defaults unless a row was picked.
     */
    private String mMarkCity = "广州市";
    private String mMarkProvice = "广州省";
    private TextView mTvGetLoaction, mtvTitle;
    private Button mBtnSetLocation;
    private RCRelativeLayout mRclocation;
    private Circle mAreCircle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_setting);

        mapView = (MapView) findViewById(R.id.mapview);
        etSearch = (EditText) findViewById(R.id.et_search);
        mRclocation = (RCRelativeLayout) findViewById(R.id.rc_location);
        mtvTitle = (TextView) findViewById(R.id.tv_title);
        /**
         * intervals 定位周期（毫秒）
         * level 定位请求级别
         * allowCache 是否允许使用缓存的定位信息做为定位结果返回
         */
        TencentLocationRequest request = TencentLocationRequest.create();
        // Asks for a fix every 10 * 1000L = 10000 ms, but onLocationChanged unregisters after its
        // first callback, so in practice only one result is handled.
        request.setInterval(10 * 1000L);
        request.setRequestLevel(1);
        request.setAllowCache(true);
        mLocationManager = TencentLocationManager.getInstance(this);
        // Only 0 means the listener was registered; the other codes are just logged, and the
        // activity keeps its defaults and shows no markers.
        int error = mLocationManager.requestLocationUpdates(request, this);
        if (0 == error) {
            Log.d(TAG, "onCreate error=注册位置监听器成功");
        } else if (1 == error) {
            Log.d(TAG, "onCreate error=设备缺少使用腾讯定位SDK需要的基本条件");
        } else if (2 == error) {
            Log.d(TAG, "onCreate error=配置的 Key 不正确");
        } else if (3 == error) {
            Log.d(TAG, "onCreate error=自动加载libtencentloc.so失败，可能由以下原因造成：\n" +
                    "1、这往往是由工程中的so与设备不兼容造成的，应该添加相应版本so文件;\n" +
                    "2、如果您使用AndroidStudio,可能是gradle没有正确指向so文件加载位置，可以按照这里配置您的gradle;");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Depends on etSearch and mRclocation having been looked up in onCreate; both clicks are
        // handled in onClick.
        etSearch.setOnClickListener(this);
        mRclocation.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // mTencentMap is only assigned here, and onLocationChanged and onClick dereference it
        // without a null check.
        mTencentMap = mapView.getMap();
        mTencentMap.setSatelliteEnabled(false); // 关闭卫星地图
        mTencentMap.setTrafficEnabled(true); //设置显示实时路况图层
        mTencentMap.setZoom(15); // 设置地图缩放级别
        mtvTitle.setText("考勤地点");
    }

    @Override
    public void initData() {
        super.initData();
        // Strips the "米" suffix before parsing, so "300米" becomes "300" and then 300.0. The extra
        // must be present and numeric once the suffix is removed, or this line throws.
        mArea = Double.parseDouble(getIntent().getStringExtra("area").replace("米", ""));
    }


    @Override
    public void loadData(Object data, int type) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String url) {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    protected void onDestroy() {
        //取消注册 location 的监听器
        mLocationManager.removeUpdates(this);
        // The listener is removed before the MapView is destroyed, and overlays are cleared after
        // super.onDestroy() only if the map was obtained.
        mapView.onDestroy();
        super.onDestroy();
        if (mTencentMap != null) {
            mTencentMap.clearAllOverlays();

        }
    }


    @Override
    protected void onPause() {
        // Pause, resume and stop are forwarded to the MapView ahead of the activity's own handling
        // so the map follows the activity lifecycle.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Only a successful fix overwrites the mMark* fields and adds overlays; each failure code
        // is only logged and leaves the defaults in place.
        if (TencentLocation.ERROR_OK == i) {
            // 定位成功
            mMarkerTitle = tencentLocation.getName();
            mMarkAddress = tencentLocation.getAddress();
            mMarkLatitude = tencentLocation.getLatitude();
            mMarkLongitude = tencentLocation.getLongitude();
            Log.d(TAG, "定位成功" + ",地名：" + mMarkerTitle + "  地址：" + mMarkAddress + "  经纬度：" + mMarkLatitude + "," + mMarkLongitude);
            // Uses the fix's own coordinates for the centre, the titled marker, the circle and the
            // position marker, so all four start at the same point.
            mTencentMap.setCenter(new LatLng(mMarkLatitude, mMarkLongitude));

            //添加图标标注
            specifiedMarker = mTencentMap.addMarker(new MarkerOptions()
                    .position(new LatLng(mMarkLatitude, mMarkLongitude))//指定图标绘制几何图形的锚点经纬度坐标
                    .title(mMarkerTitle)//设置图标标注的标题，在图标气泡上呈现
                    .anchor(0.5f, 0.5f)//锚点位置，按图标宽高的比例计算
                    .icon(BitmapDescriptorFactory.defaultMarker())//设置图标自定义资源描述信息
                    .draggable(false));

            //显示标注的信息窗口
            specifiedMarker.showInfoWindow();


            /**
             * 添加圆
             * center 圆心经纬度坐标
             * radius 圆半径
             */
            mAreCircle = mTencentMap.addCircle(new CircleOptions().center(new LatLng(mMarkLatitude, mMarkLongitude))
                    .radius(mArea)
                    .fillColor(0x11fc4070)//设置圆内填充画笔颜色
                    .strokeColor(0x55fc4070)//设置画笔颜色
                    .strokeWidth(5));//设置画笔宽度

            //加入当前位置标注物
            if (locationMarker == null)
                locationMarker = mTencentMap.addMarker(new MarkerOptions()
                        .position(new LatLng(mMarkLatitude, mMarkLongitude))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.navigation))
                        .anchor(0.5f, 0.5f)//锚点位置，按图标宽高的比例计算
                );


        } else if (1 == i) {
            Log.d(TAG, "网络问题引起的定位失败");
        } else if (2 == i) {
            Log.d(TAG, "GPS, Wi-Fi 或基站错误引起的定位失败");
        } else if (4 == i) {
            Log.d(TAG, "无法将WGS84坐标转换成GCJ-02坐标时的定位失败");
        } else if (404 == i) {
            Log.d(TAG, "未知原因引起的定位失败");
        }

        // Runs after both success and failure, so the listener handles exactly one callback. A
        // failed first fix is not retried and leaves no markers or circle.
        mLocationManager.removeUpdates(this);
        //取消注册 location 的监听器
    }


    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void onClick(View v) {

        // The search field passes the current title as the initial query. rc_location recentres on
        // the mMark* coordinates, which point to the chosen place after a search rather than to
        // the device fix.
        switch (v.getId()) {
            case R.id.et_search:
                Intent searchIntent = new Intent(this, SearchLocationActivity.class);
                searchIntent.putExtra("title", mMarkerTitle);
                // Request code 16 must match the check in onActivityResult, or the picked place is
                // ignored.
                startActivityForResult(searchIntent, 16);
                break;
            case R.id.rc_location:
                mTencentMap.setCenter(new LatLng(mMarkLatitude, mMarkLongitude));
                break;
        }
    }


    private static final int REQ_LEVEL_NAME = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keys must match what SearchLocationActivity.onItemClick puts, including the
        // "provice" spelling. Coordinates fall back to 0 if they are absent.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            mMarkProvice = data.getStringExtra("provice");
            mMarkCity = data.getStringExtra("city");
            mMarkAddress = data.getStringExtra("address");
            mMarkerTitle = data.getStringExtra("title");
            mMarkLatitude = data.getDoubleExtra("latitude", 0);
            mMarkLongitude = data.getDoubleExtra("longitude", 0);

            // 定位未成功时标注和圆尚未创建
            if (specifiedMarker != null) {
                specifiedMarker.setPosition(new LatLng(mMarkLatitude, mMarkLongitude));
                specifiedMarker.setTitle(mMarkerTitle);
            }
            if (mAreCircle != null) {
                mAreCircle.setCenter(new LatLng(mMarkLatitude, mMarkLongitude));
                // The radius is reapplied with the unchanged mArea. locationMarker is not moved,
                // so it keeps marking the device fix.
                mAreCircle.setRadius(mArea);
            }

        }
    }


    /**
     * Returns city, province and address with RESULT_OK, but not the title or the coordinates,
     * then finishes. The View argument is not read.
     */
    public void back(View view) {
        Intent intent = new Intent();
        intent.putExtra("city", mMarkCity);
        intent.putExtra("provice", mMarkProvice);
        intent.putExtra("address", mMarkAddress);
        setResult(RESULT_OK, intent);
        finish();
    }
}
