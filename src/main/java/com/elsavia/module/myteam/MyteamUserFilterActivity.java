/*
 * Lets the user pick a province, then a city, then an area from a list bundled in the app's
 * assets, and returns the choice to the calling activity together with the device's latest
 * coordinates. onCreate binds views, builds three lists backed by shared ArrayLists, starts
 * periodic location updates, parses the asset JSON into lookup maps and wires the click handlers.
 * Clicking a province fills the city list from mProvinceCity, and clicking a city fills the area
 * list from mCityArea. Each click records the name in mCurrentProvince, mCurrentCity or
 * mCurrentArea. Confirm puts those names and mCurrentLat/mCurrentLng into the result intent, and
 * location updates stop in onDestroy.
 */
package com.elsavia.module.myteam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.AreaBean;
import com.elsavia.module.bean.responsebean.FindStoreFilterEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyteamUserFilterActivity extends Activity implements TencentLocationListener {

    private static final String TAG = MyteamUserFilterActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rv_province)
    RecyclerView mRvProvince;
    @BindView(R.id.cl_province)
    ConstraintLayout mClProvince;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.cl_city)
    ConstraintLayout mClCity;
    @BindView(R.id.rv_area)
    RecyclerView mRvArea;
    @BindView(R.id.cl_area)
    ConstraintLayout mClArea;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    private TencentLocationManager locationManager;
    /**
     * Parsed asset data, one entry per province with its cities; initData replaces the initial
     * empty list with the Gson result.
     */
    private ArrayList<FindStoreFilterEntity> mDatas = new ArrayList<>();
    private ArrayList<FindStoreFilterEntity> mProvinces = new ArrayList<>();

    /**
     * Province name to its city list, read by province clicks. Entries are keyed by name only, so
     * a repeated province name keeps the last list put.
     */
    private HashMap<String, ArrayList<FindStoreFilterEntity.CityBean>> mProvinceCity = new HashMap<>();
    /**
     * initData adds the same mProvinceCity map once per province, so every entry is one shared map
     * and the province click loop repeats the same lookup.
     */
    private ArrayList<HashMap<String, ArrayList<FindStoreFilterEntity.CityBean>>> mProvinceCitys = new ArrayList<>();

    private ArrayList<FindStoreFilterEntity.CityBean> mCitys = new ArrayList<>();

    /**
     * City name to its area beans, filled for all provinces at once. A city name that appears in
     * two provinces keeps only the areas of the later one.
     */
    private HashMap<String, ArrayList<AreaBean>> mCityArea = new HashMap<>();
    private ArrayList<HashMap<String, ArrayList<AreaBean>>> mCityAreas = new ArrayList<>();

    private ArrayList<AreaBean> mAreas = new ArrayList<>();

    private FilterRecordAdapter mProvinceAdapter;
    private FilterRecordAdapter mCityAdapter;
    private FilterRecordAdapter mAreaAdapter;
    /**
     * Coordinates of the last successful fix. They stay 0.0 until onLocationChanged reports
     * success, and a failure keeps the old value.
     */
    private double mCurrentLat;
    private double mCurrentLng;

    /**
     * Selected names sent back on confirm. An empty string means that level was not chosen or was
     * reset by a click on a different parent.
     */
    private String mCurrentProvince="";
    private String mCurrentCity="";
    private String mCurrentArea="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_myteam_user);
        // Binding must come first because initView and initListener use the bound views. initData
        // calls setNewData on adapters that initView creates, so initView must run before it.
        ButterKnife.bind(this);
        initView();
        initLocation();
        initData();
        initListener();
    }

    /**
     * 初始化定位数据
     */
    public void initLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setAllowCache(true);
        request.setRequestLevel(4);
        // Updates are requested every 5 * 1000 = 5000 ms and arrive in onLocationChanged until
        // onDestroy removes them.
        request.setInterval(5 * 1000);
        locationManager = TencentLocationManager.getInstance(this);
        int error = locationManager.requestLocationUpdates(request, this);
        // Registration returns 0 on success. Any other code is only logged, and the screen still
        // works without coordinates.
        if (0 == error) {
            LogUtil.d(TAG, "注册成功");
        } else {
            LogUtil.d(TAG, "注册失败");
        }
    }

    /**
     * 初始化View
     */
    public void initView() {
        mProvinces.clear();
        mCitys.clear();
        mAreas.clear();
        // The adapters get the same list objects that initData and the click handlers refill, so
        // clearing or adding to mProvinces, mCitys or mAreas changes what the adapters hold.
        mProvinceAdapter = new FilterRecordAdapter<FindStoreFilterEntity>(R.layout.item_search_tab, mProvinces);
        mCityAdapter = new FilterRecordAdapter<FindStoreFilterEntity.CityBean>(R.layout.item_search_tab, mCitys);
        mAreaAdapter = new FilterRecordAdapter<AreaBean>(R.layout.item_search_tab, mAreas);
        RecyclerViewHelper.initRecyclerViewG(this, mRvProvince, false, mProvinceAdapter, 3);
        RecyclerViewHelper.initRecyclerViewG(this, mRvCity, false, mCityAdapter, 3);
        RecyclerViewHelper.initRecyclerViewG(this, mRvArea, false, mAreaAdapter, 3);
        // Only the province panel shows at start; the city and area panels are opened by the click
        // handlers.
        mClProvince.setVisibility(View.VISIBLE);
        mClCity.setVisibility(View.GONE);
        mClArea.setVisibility(View.GONE);

    }

    /**
     * 初始化省市区数据
     */
    public void initData() {
        try {
            String json = getJson("area_citys.json", this);
            Type type = new TypeToken<List<FindStoreFilterEntity>>() {
            }.getType();
            Gson gson = new Gson();
            // If the asset is empty or malformed, parsing or the loop below throws. The catch
            // block only prints the trace, leaving the lists filled as far as the loop got.
            mDatas = gson.fromJson(json, type);
            mProvinces.clear();

            for (int i = 0; i < mDatas.size(); i++) {

                //省
                FindStoreFilterEntity province = mDatas.get(i);
                // Both branches clear the flag, so every province starts unselected. A match with
                // mCurrentProvince, still empty at this point, only adds a log line.
                if (province.getName().equals(CommonUtils.setEmptyStr(mCurrentProvince))) {
                    province.setSelected(false);
                    LogUtil.d(TAG, "被选中的省份=" + province.getName());
                }else {
                    province.setSelected(false);
                }

                mProvinces.add(province);


                //城市
                ArrayList<FindStoreFilterEntity.CityBean> citys = (ArrayList<FindStoreFilterEntity.CityBean>) mDatas.get(i).getCity();
                mProvinceCity.put(province.getName(), citys);
                mProvinceCitys.add(mProvinceCity);

                // mCitys is cleared for every province, so after the loop it holds only the last
                // province's cities. The city panel stays hidden until a province click refills
                // it.
                mCitys.clear();

                for (int j = 0; j < citys.size(); j++) {
                    FindStoreFilterEntity.CityBean city = citys.get(j);
                    if (city.getName().equals(CommonUtils.setEmptyStr(mCurrentCity))) {
                        city.setSelected(false);
                        LogUtil.d(TAG, "被选中的城市=" + city.getName());

                    }else {
                        city.setSelected(false);
                    }
                    mCitys.add(city);

                    //地区
                    ArrayList<String> areas = (ArrayList<String>) citys.get(j).getArea();
                    // areaBeans is a new list per city and goes into mCityArea. mAreas gets the
                    // same bean objects but is cleared per city, so it ends with only the last
                    // city's areas.
                    ArrayList<AreaBean> areaBeans = new ArrayList<>();
                    mAreas.clear();
                    for (int k = 0; k < areas.size(); k++) {
                        if (areas.get(k).equals(CommonUtils.setEmptyStr(mCurrentArea))) {
                            AreaBean areaBean = new AreaBean(areas.get(k), false);
                            areaBeans.add(areaBean);
                            mAreas.add(areaBean);
                            LogUtil.d(TAG, "被选中的区域=" + areaBean.getName());

                        } else {
                            AreaBean areaBean = new AreaBean(areas.get(k), false);
                            areaBeans.add(areaBean);
                            mAreas.add(areaBean);
                        }
                    }
                    mCityArea.put(city.getName(), areaBeans);
                    mCityAreas.add(mCityArea);


                    mAreaAdapter.setNewData(mAreas);
                }

                mCityAdapter.setNewData(mCitys);
            }
            mProvinceAdapter.setNewData(mProvinces);
            LogUtil.d(TAG, "json=" + json);

            mProvinceAdapter.setClickItem();
            mCityAdapter.setClickItem();
            mAreaAdapter.setClickItem();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initListener() {
        mRvProvince.setNestedScrollingEnabled(false);
        mRvCity.setNestedScrollingEnabled(false);
        mRvArea.setNestedScrollingEnabled(false);

        //点击省份展开城市列表
        mProvinceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Hides and empties the city and area lists first, so nothing from the previous
                // province stays visible.
                mClCity.setVisibility(View.GONE);
                mClArea.setVisibility(View.GONE);

                mCitys.clear();
                mAreas.clear();
                mCityAdapter.setNewData(mCitys);
                mAreaAdapter.setNewData(mAreas);

                //省份选中逻辑
                for (int i = 0; i < mProvinces.size(); i++) {
                    if (i == position) {
                        mProvinces.get(position).setSelected(true);
                    } else {
                        mProvinces.get(i).setSelected(false);
                    }
                }
                mProvinceAdapter.setNewData(mProvinces);


                //获取点击item的title
                String province = mProvinces.get(position).getName();
                // Another province clears mCurrentCity and mCurrentArea. They stay empty until a
                // city or area of this province is clicked.
                if (!province.equals(mCurrentProvince)) {
                    mCurrentCity="";
                    mCurrentArea="";
                }
                mCurrentProvince=province;

                //展开城市列表
                for (int i = 0; i < mProvinceCitys.size(); i++) {
                    HashMap<String, ArrayList<FindStoreFilterEntity.CityBean>> provinceCityHashMap = mProvinceCitys.get(i);
                    ArrayList<FindStoreFilterEntity.CityBean> cityBeans = provinceCityHashMap.get(province);
                    if (cityBeans == null || cityBeans.size() == 0) {
                        mClProvince.setVisibility(View.VISIBLE);
                        mClCity.setVisibility(View.GONE);
                        mClArea.setVisibility(View.GONE);
                    } else {
                        mClProvince.setVisibility(View.VISIBLE);
                        mClCity.setVisibility(View.VISIBLE);
                        mClArea.setVisibility(View.VISIBLE);
                        mCitys.clear();
                        for (int j = 0; j < cityBeans.size(); j++) {
                            mCitys.add(cityBeans.get(j));
                        }
                        mCityAdapter.setNewData(mCitys);
                    }
                }
            }
        });


        //点击城市
        mCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the area list first, so a city without areas leaves the area panel hidden
                // and empty.
                mClArea.setVisibility(View.GONE);

                mAreas.clear();
                mAreaAdapter.setNewData(mAreas);

                //城市选中逻辑
                for (int i = 0; i < mCitys.size(); i++) {
                    if (position == i) {
                        mCitys.get(position).setSelected(true);
                    } else {
                        mCitys.get(i).setSelected(false);
                    }
                }
                mCityAdapter.setNewData(mCitys);


                //获取点击item的title
                String city = mCitys.get(position).getName();
                // Example: clicking city A, then area X, then A again keeps mCurrentArea as X.
                // Clicking city B instead resets it to empty.
                if (!city.equals(mCurrentCity)) {
                    mCurrentArea="";
                }
                mCurrentCity=city;

                //展开地区列表
                ArrayList<AreaBean> areaBeans = mCityArea.get(city);
                if (areaBeans != null && areaBeans.size() > 0) {
                    mAreas.addAll(areaBeans);
                    mAreaAdapter.setNewData(mAreas);
                    mClArea.setVisibility(View.VISIBLE);
                }
            }
        });

        //点击地区
        mAreaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the area name is recorded here; mCurrentProvince and mCurrentCity already
                // hold the parents from the earlier clicks.
                String area = mAreas.get(position).getName();
                mCurrentArea=area;
                //地区选中逻辑
                for (int i = 0; i < mAreas.size(); i++) {
                    if (position == i) {
                        mAreas.get(position).setSelected(true);
                    } else {
                        mAreas.get(i).setSelected(false);
                    }
                }
                mAreaAdapter.setNewData(mAreas);
            }
        });
    }


    /**
     * 获取省市区json
     */
    public static String getJson(String fileName, Context context) {
        // Reads the asset line by line and joins the lines without separators, which JSON parsing
        // tolerates. On an IOException it prints the trace and returns whatever was read so far.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 定位接口
     *
     * @param tencentLocation 位置信息
     * @param error           错误码 0：定位成功。1：网络问题引起的定位失败。2：GPS,Wi-Fi或基站错误引起的定位失败。<br>
     *                        4：无法将WGS84坐标转换成GCJ-02坐标时的定位失败 <br>
     *                        404：未知原因引起的定位失败
     * @param reason          定位失败的原因
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Only a success updates the coordinates. Every failure code just logs, so confirm sends
        // the previous fix, or 0.0 if there was none.
        if (0 == error) {
            LogUtil.d(TAG, "定位成功");
            //获取当前位置信息
            mCurrentLat = tencentLocation.getLatitude();
            mCurrentLng = tencentLocation.getLongitude();
        } else {
            //失败
            LogUtil.d(TAG, "定位失败");
            //根据错误码判断原因
            if (1 == error) {
                LogUtil.d(TAG, "网络问题引起的定位失败");
            } else if (2 == error) {
                LogUtil.d(TAG, "GPS, Wi-Fi 或基站错误引起的定位失败：\n1、用户的手机确实采集不到定位凭据，比如偏远地区比如地下车库电梯内等;\n2、开关跟权限问题，比如用户关闭了位置信息，关闭了Wi-Fi，未授予app定位权限等");
            } else if (4 == error) {
                LogUtil.d(TAG, "无法将WGS84坐标转换成GCJ-02坐标时的定位失败");
            } else if (404 == error) {
                LogUtil.d(TAG, "未知原因引起的定位失败");
            }
        }

    }

    /**
     * 定位状态更改
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }


    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Back finishes without calling setResult, so the caller gets the default canceled result.
        // Confirm returns RESULT_OK with the three names and both coordinates as doubles.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            //傳值回去
            case R.id.tv_confirm:
                Intent intent = new Intent();
                intent.putExtra("province",mCurrentProvince);
                intent.putExtra("city",mCurrentCity);
                intent.putExtra("area",mCurrentArea);
                intent.putExtra("lat",mCurrentLat);
                intent.putExtra("lng",mCurrentLng);
                setResult(RESULT_OK,intent);
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            // Stops the periodic updates so the manager no longer holds this listener or calls
            // into a finished activity.
            locationManager.removeUpdates(this);
        }
    }
}
