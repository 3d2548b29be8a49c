/*
 * Lets the user pick a province, then a city, then an area from a bundled JSON asset, and returns
 * that choice to the caller as an activity result. onCreate binds the views, starts periodic
 * location updates, parses the asset into province, city and area lists with the caller's earlier
 * choice marked selected, fills a purchase-record strip, and then wires the click handlers. The
 * three handlers share the mCurrent* strings and list fields: a province tap resets and shows its
 * cities, a city tap shows its areas, and an area tap records it. Confirming returns the three
 * names plus the latest coordinates, and onDestroy removes the location listener.
 */
package com.elsavia.module.view.activity.home;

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
import com.elsavia.module.myteam.FilterRecordAdapter;
import com.elsavia.module.view.adapter.StoresBuyedAdapter;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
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

/**
 * @brief 找门店筛选页面
 */
public class FindStoreFilterActivity extends Activity implements TencentLocationListener {
	private static final String TAG = FindStoreFilterActivity.class.getSimpleName();
	@BindView(R.id.iv_back)
	ImageView mIvBack;
	@BindView(R.id.tv_pay)
	TextView mTvPay;
	@BindView(R.id.cl_province)
	ConstraintLayout mClProvince;
	@BindView(R.id.rv_province)
	RecyclerView mRvProvince;
	@BindView(R.id.cl_city)
	ConstraintLayout mClCity;
	@BindView(R.id.rv_city)
	RecyclerView mRvCity;
	@BindView(R.id.cl_area)
	ConstraintLayout mClArea;
	@BindView(R.id.rv_area)
	RecyclerView mRvArea;
	@BindView(R.id.rv_buyed)
	RecyclerView mRvbuyed;

	private Context mContext;
	/**
	 * Top-level list parsed from the asset; initData replaces it wholesale.
	 */
	private ArrayList<FindStoreFilterEntity> mDatas = new ArrayList<>();
	private ArrayList<FindStoreFilterEntity> mProvinces = new ArrayList<>(); // 省
	/**
	 * Province name to city list, filled once in initData; the CityBean objects here are the same
	 * ones shown in mCitys, so their selected flags persist between taps.
	 */
	private HashMap<String, ArrayList<FindStoreFilterEntity.CityBean>> mProvinceCity = new HashMap<>();
	/**
	 * Receives a reference to mProvinceCity once per province, so every entry is the same map.
	 */
	private ArrayList<HashMap<String, ArrayList<FindStoreFilterEntity.CityBean>>> mProvinceCitys = new ArrayList<>();
	/**
	 * List backing mCityAdapter; the province tap clears and refills it from mProvinceCity.
	 */
	private ArrayList<FindStoreFilterEntity.CityBean> mCitys = new ArrayList<>(); // 市
	private ArrayList<FindStoreFilterEntity.CityBean> mCitys2 = new ArrayList<>(); // 市2
	/**
	 * Holds the AreaBean lists that the city tap copies into mAreas.
	 */
	private HashMap<String, ArrayList<AreaBean>> mCityArea = new HashMap<>();
	private ArrayList<HashMap<String, ArrayList<AreaBean>>> mCityAreas = new ArrayList<>();
	private ArrayList<AreaBean> mAreas = new ArrayList<>(); // 区
	private ArrayList<FindStoreFilterEntity.CityBean> mBuyeds = new ArrayList<>(); // 购买记录
	private FilterRecordAdapter mProvinceAdapter; // 省适配
	private FilterRecordAdapter mCityAdapter; // 市适配
	private FilterRecordAdapter mAreaAdapter; // 区适配
	private StoresBuyedAdapter mStoresBuyedAdapter; // 购买记录适配
	/**
	 * initData overwrites these three with intent extras, which are null when the caller omits
	 * them.
	 */
	private String mCurrentProvince = ""; // 当前省
	private String mCurrentCity = ""; // 当前市
	private String mCurrentArea = ""; // 当前区
	private TencentLocationManager locationManager; // 定位
	/**
	 * Stays 0.0 until the first successful fix, and that 0.0 is what a confirm returns if no fix
	 * arrived.
	 */
	private double mCurrentLat;
	private double mCurrentLng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_filter_store);
		ButterKnife.bind(this);
		// initView must run before initData and initListener, because both call methods on the
		// adapters it creates.
		initView();
		initLocation();
		initData();
		initBuyedData();
		initListener();
	}

	/**
	 * @brief 定位
	 */
	public void initLocation() {
		TencentLocationRequest request = TencentLocationRequest.create();
		request.setAllowCache(true);
		request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);
		// With a 5000 ms interval, a fix is delivered about every five seconds until onDestroy
		// removes the listener.
		request.setInterval(5000);
		locationManager = TencentLocationManager.getInstance(this);
		// The result is 0 when registration succeeded; either way only a log line follows, and
		// fixes arrive in onLocationChanged.
		int error = locationManager.requestLocationUpdates(request, this);
		if (error == 0) { // 注册成功
			LogUtil.d(TAG, "注册成功");
		} else { // 注册失败
			LogUtil.d(TAG, "注册失败");
		}
	}

	public void initView() {
		mProvinces.clear();
		mCitys.clear();
		mAreas.clear();
		mProvinceAdapter = new FilterRecordAdapter(R.layout.item_search_tab, mProvinces);
		mCityAdapter = new FilterRecordAdapter(R.layout.item_search_tab, mCitys);
		mAreaAdapter = new FilterRecordAdapter(R.layout.item_search_tab, mAreas);
		RecyclerViewHelper.initRecyclerViewG(this, mRvProvince, false, mProvinceAdapter, 3);
		RecyclerViewHelper.initRecyclerViewG(this, mRvCity, false, mCityAdapter, 3);
		RecyclerViewHelper.initRecyclerViewG(this, mRvArea, false, mAreaAdapter, 3);
		// Only the province panel starts visible; the city and area panels appear after taps.
		mClProvince.setVisibility(View.VISIBLE);
		mClCity.setVisibility(View.GONE);
		mClArea.setVisibility(View.GONE);
	}

	public void initData() {
		mCurrentProvince = getIntent().getStringExtra("province");
		mCurrentCity = getIntent().getStringExtra("city");
		mCurrentArea = getIntent().getStringExtra("area");
		try {
			// getJson returns an empty string if the asset cannot be read, and parsing then fails
			// inside this try.
			String json = getJson("area_citys.json", this);
			Type listType = new TypeToken<List<FindStoreFilterEntity>>() {
			}.getType();
			Gson gson = new Gson();
			// The cast holds because Gson builds an ArrayList for a List type.
			mDatas = (ArrayList<FindStoreFilterEntity>) gson.fromJson(json, listType);
			mProvinces.clear();
			for (int i = 0; i < mDatas.size(); i++) {
				FindStoreFilterEntity province = mDatas.get(i);
				// Matching is by name against the caller's previous province; if nothing matches,
				// no province is selected.
				if (province.getName().equals(CommonUtils.setEmptyStr(mCurrentProvince))) {
					province.setSelected(true); // 被选中的省份
					LogUtil.d(TAG, "被选中的省份=" + province.getName());
				} else {
					province.setSelected(false);
				}
				mProvinces.add(province);

				ArrayList<FindStoreFilterEntity.CityBean> citys = (ArrayList<FindStoreFilterEntity.CityBean>) mDatas.get(i).getCity();
				mProvinceCity.put(province.getName(), citys);
				mProvinceCitys.add(mProvinceCity);
				// mCitys is cleared per province and mAreas per city, so after the loops they hold
				// only the last province's cities and the last city's areas.
				mCitys.clear();
				for (int j = 0; j < citys.size(); j++) {
					FindStoreFilterEntity.CityBean city = citys.get(j);
					if (city.getName().equals(CommonUtils.setEmptyStr(mCurrentCity))) {
						city.setSelected(true); // 被选中的城市
						LogUtil.d(TAG, "被选中的城市=" + city.getName());
					} else {
						city.setSelected(false);
					}
					mCitys.add(city);
					ArrayList<String> areas = (ArrayList<String>) citys.get(j).getArea();
					ArrayList<AreaBean> areaBeans = new ArrayList<>();
					mAreas.clear();
					for (int k = 0; k < areas.size(); k++) {
						// An area is matched by name alone, so the same area name under several
						// cities is selected in each of them.
						if (areas.get(k).equals(CommonUtils.setEmptyStr(mCurrentArea))) {
							AreaBean areaBean = new AreaBean(areas.get(k), true);
							areaBeans.add(areaBean);
							mAreas.add(areaBean);
							LogUtil.d(TAG, "被选中的区域=" + areaBean.getName());
						} else {
							AreaBean areaBean = new AreaBean(areas.get(k), false);
							areaBeans.add(areaBean);
							mAreas.add(areaBean);
						}
					}
					// The area map is keyed by province name and city name together, so cities
					// with the same name in different provinces keep their own areas.
					mCityArea.put(province.getName() + city.getName(), areaBeans);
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
		mProvinceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Clearing the city and area lists first means entries from the previously tapped
				// province never linger.
				mClCity.setVisibility(View.GONE);
				mClArea.setVisibility(View.GONE);
				mCitys.clear();
				mAreas.clear();
				mCityAdapter.setNewData(mCitys);
				mAreaAdapter.setNewData(mAreas);
				for (int i = 0; i < mProvinces.size(); i++) {
					if (i == position) {
						mProvinces.get(position).setSelected(true);
					} else {
						mProvinces.get(i).setSelected(false);
					}
				}
				mProvinceAdapter.setNewData(mProvinces);
				String province = mProvinces.get(position).getName();
				// Tapping the current province again keeps the city and area; switching, e.g. from
				// P1 to P2, blanks both so a confirm cannot return a city of P1 with province P2.
				if (!province.equals(mCurrentProvince)) {
					mCurrentCity = "";
					mCurrentArea = "";
				}
				mCurrentProvince = province;
				// Every entry is the same mProvinceCity map, so each pass finds the same list; a
				// province with no cities leaves only the province panel shown.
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
		mCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				mClArea.setVisibility(View.GONE);
				mAreas.clear();
				mAreaAdapter.setNewData(mAreas);
				for (int i = 0; i < mCitys.size(); i++) {
					if (position == i) {
						mCitys.get(position).setSelected(true);
					} else {
						mCitys.get(i).setSelected(false);
					}
				}
				mCityAdapter.setNewData(mCitys);
				String city = mCitys.get(position).getName();
				// Same rule one level down: a different city blanks the area, the same city keeps
				// it.
				if (!city.equals(mCurrentCity)) {
					mCurrentArea = "";
				}
				mCurrentCity = city;
				// The key uses mCurrentProvince, which the province tap set before the city panel
				// became visible.
				ArrayList<AreaBean> areas = mCityArea.get(mCurrentProvince + city);
				// copy so that clearing mAreas later does not wipe the stored areas of this city
				mAreas = new ArrayList<>();
				if (areas != null) {
					mAreas.addAll(areas);
				}
				// A city with no stored areas hides the area panel, so mCurrentArea stays blank.
				if (mAreas == null || mAreas.size() == 0) {
					mClArea.setVisibility(View.GONE);
				} else {
					mClArea.setVisibility(View.VISIBLE);
					mAreaAdapter.setNewData(mAreas);
				}
			}
		});
		mAreaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// mAreas holds the same AreaBean objects as the stored list in mCityArea, so the
				// selected flag set here is still shown when the user returns to this city.
				mCurrentArea = mAreas.get(position).getName();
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
	 * Reads an asset line by line and joins the lines without separators, which JSON tolerates.
	 * The reader is closed by try-with-resources, and a read failure is printed while the text
	 * read so far, often empty, is returned.
	 */
	public static String getJson(String fileName, Context context) {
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
	 * 实现定位回调
	 **/
	@Override
	public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
		// A success overwrites any earlier fix, while a failure keeps the previous coordinates and
		// only logs.
		if (error == TencentLocation.ERROR_OK) {
			// 定位成功
			LogUtil.d(TAG, "定位成功");
			mCurrentLat = tencentLocation.getLatitude();
			mCurrentLng = tencentLocation.getLongitude();
		} else {
			// 定位失败
			LogUtil.d(TAG, "定位失败");
			// These codes only select a log message; none changes state.
			if (1 == error) {
				LogUtil.d(TAG, "网络问题引起的定位失败");
			} else if (2 == error) {
				LogUtil.d(TAG, "GPS, Wi-Fi 或基站错误引起的定位失败：\n" +
						"1、用户的手机确实采集不到定位凭据，比如偏远地区比如地下车库电梯内等;\n" +
						"2、开关跟权限问题，比如用户关闭了位置信息，关闭了Wi-Fi，未授予app定位权限等");
			} else if (4 == error) {
				LogUtil.d(TAG, "无法将WGS84坐标转换成GCJ-02坐标时的定位失败");
			} else if (404 == error) {
				LogUtil.d(TAG, "未知原因引起的定位失败");
			}
		}
	}

	@Override
	public void onStatusUpdate(String s, int i, String s1) {

	}

	@OnClick({R.id.iv_back, R.id.tv_pay})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_pay:
				// The button turns black just before the result is sent and the activity finishes.
				mTvPay.setBackgroundColor(mContext.getResources().getColor(R.color.black));
				Intent intent = new Intent();
				// Province, city or area can be blank after a parent switch, or null if the caller
				// passed no extra and the user made no tap.
				intent.putExtra("province", mCurrentProvince);
				intent.putExtra("city", mCurrentCity);
				intent.putExtra("area", mCurrentArea);
				intent.putExtra("lat", mCurrentLat);
				intent.putExtra("lng", mCurrentLng);
				setResult(RESULT_OK, intent);
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing updates stops the five-second callbacks into this finished activity; the null
		// check covers a locationManager that was never assigned.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}

	/**
	 * @brief 获取购买记录
	 */
	private void initBuyedData() {
		// Row direction with wrap lays the records out left to right and moves them to a new line
		// when a row is full, starting at the left edge.
		FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
		manager.setFlexDirection(FlexDirection.ROW); // 设置主轴排列方式
		manager.setFlexWrap(FlexWrap.WRAP); // 设置是否换行
		manager.setJustifyContent(JustifyContent.FLEX_START);
		mRvbuyed.setLayoutManager(manager);
		FindStoreFilterEntity.CityBean cityBean = new FindStoreFilterEntity.CityBean();
		cityBean.setName("广州");
		mCitys2.add(cityBean);

		cityBean = new FindStoreFilterEntity.CityBean();
		cityBean.setName("广州");
		mCitys2.add(cityBean);

		cityBean = new FindStoreFilterEntity.CityBean();
		cityBean.setName("广州");
		mCitys2.add(cityBean);

		cityBean = new FindStoreFilterEntity.CityBean();
		cityBean.setName("广州");
		mCitys2.add(cityBean);

		cityBean = new FindStoreFilterEntity.CityBean();
		cityBean.setName("广州");
		mCitys2.add(cityBean);

		cityBean = new FindStoreFilterEntity.CityBean();
		cityBean.setName("广州");
		mCitys2.add(cityBean);

		cityBean = new FindStoreFilterEntity.CityBean();
		cityBean.setName("广州");
		mCitys2.add(cityBean);
		// The adapter is created only on the first call; a later call reuses it and adds seven
		// more entries to mCitys2.
		if (mStoresBuyedAdapter == null) {
			mStoresBuyedAdapter = new StoresBuyedAdapter(this, mCitys2);
			mRvbuyed.setAdapter(mStoresBuyedAdapter);
			mRvbuyed.setSelected(true);
		} else {
			mStoresBuyedAdapter.notifyDataSetChanged();
		}
	}
}
