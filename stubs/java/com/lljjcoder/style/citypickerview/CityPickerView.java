// Stand-in for the CityPickerView library (com.lljjcoder), not served by any registry: only the members this app calls.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.List;

/**
 * Bottom dialog with a title bar and wheels for province, city and (optionally) district, starting
 * at the configured names. "确定" reports the picked beans; "取消", back or a tap outside report a
 * cancel.
 */
public class CityPickerView {

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private TextView barText(String text, String color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private static int indexOfName(List<?> beans, String name) {
        for (int i = 0; i < beans.size(); i++) {
            Object bean = beans.get(i);
            String beanName = bean instanceof ProvinceBean ? ((ProvinceBean) bean).getName()
                    : bean instanceof CityBean ? ((CityBean) bean).getName() : ((DistrictBean) bean).getName();
            if (beanName.equals(name)) {
                return i;
            }
        }
        return 0;
    }

    /** Fills the wheel with the names and selects the one at index. */
    private static void fill(NumberPicker picker, String[] names, int index, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, names.length - 1));
        picker.setDisplayedValues(names.length == 0 ? new String[]{""} : names);
        picker.setValue(Math.min(index, Math.max(0, names.length - 1)));
        picker.setWrapSelectorWheel(cyclic);
    }

    public void showCityPicker() {
        // This stub offers only the few provinces, cities and districts built into AreaData,
        // unlike the library, whose picker offers the full national list of areas.
        final List<ProvinceBean> provinces = AreaData.load(config.isShowGAT());
        final boolean withDistrict = config.getWheelType() == CityConfig.WheelType.PRO_CITY_DIS;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(config.getTitleBackgroundColor()));
        TextView cancel = barText("取消", config.getCancelTextColor(), config.getCancelTextSize());
        TextView title = barText(config.getTitle(), config.getTitleTextColor(), config.getTitleTextSize());
        TextView confirm = barText("确定", config.getConfirmTextColor(), config.getConfirmTextSize());
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(bar);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor(config.getLineColor()));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getLineHeigh()));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker provinceWheel = new NumberPicker(context);
        final NumberPicker cityWheel = new NumberPicker(context);
        final NumberPicker districtWheel = new NumberPicker(context);
        for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, districtWheel}) {
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            if (wheel != districtWheel || withDistrict) {
                wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        root.addView(wheels);

        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames[i] = provinces.get(i).getName();
        }
        fill(provinceWheel, provinceNames, indexOfName(provinces, config.getDefaultProvinceName()), config.isProvinceCyclic());
        final Runnable fillDistricts = new Runnable() {
            @Override
            public void run() {
                List<DistrictBean> districts = provinces.get(provinceWheel.getValue()).getCityList()
                        .get(cityWheel.getValue()).getCityList();
                String[] names = new String[districts.size()];
                for (int i = 0; i < districts.size(); i++) {
                    names[i] = districts.get(i).getName();
                }
                fill(districtWheel, names, indexOfName(districts, config.getDefaultDistrict()), config.isDistrictCyclic());
            }
        };
        final Runnable fillCities = new Runnable() {
            @Override
            public void run() {
                List<CityBean> cities = provinces.get(provinceWheel.getValue()).getCityList();
                String[] names = new String[cities.size()];
                for (int i = 0; i < cities.size(); i++) {
                    names[i] = cities.get(i).getName();
                }
                fill(cityWheel, names, indexOfName(cities, config.getDefaultCityName()), config.isCityCyclic());
                fillDistricts.run();
            }
        };
        fillCities.run();
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities.run();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts.run();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!config.isShowBackground()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ProvinceBean province = provinces.get(provinceWheel.getValue());
                CityBean city = province.getCityList().get(cityWheel.getValue());
                DistrictBean district = withDistrict ? city.getCityList().get(districtWheel.getValue()) : null;
                if (listener != null) {
                    listener.onSelected(province, city, district);
                }
            }
        });
        dialog.show();
    }
}
