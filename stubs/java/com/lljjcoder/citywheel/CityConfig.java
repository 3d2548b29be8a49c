// Stand-in for the CityPickerView library (com.lljjcoder), not served by any registry: only the members this app calls.
package com.lljjcoder.citywheel;

/** Look and starting selection of the city picker. Colours are "#AARRGGBB" or "#RRGGBB" strings. */
public class CityConfig {

    /** Which wheels the picker shows. */
    public enum WheelType {
        PRO_CITY, PRO_CITY_DIS
    }

    String title = "选择地区";
    int titleTextSize = 18;
    String titleTextColor = "#585858";
    String titleBackgroundColor = "#E9E9E9";
    String confirmTextColor = "#0A4BF4";
    int confirmTextSize = 16;
    String cancelTextColor = "#000000";
    int cancelTextSize = 16;
    WheelType wheelType = WheelType.PRO_CITY_DIS;
    boolean showBackground = true;
    String province;
    String city;
    String district;
    boolean provinceCyclic = true;
    boolean cityCyclic = true;
    boolean districtCyclic = true;
    String lineColor = "#C7C7C7";
    int lineHeight = 3;
    boolean showGAT = false;

    public String getTitle() {
        return title;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public String getConfirmTextColor() {
        return confirmTextColor;
    }

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public String getCancelTextColor() {
        return cancelTextColor;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public String getDefaultProvinceName() {
        return province;
    }

    public String getDefaultCityName() {
        return city;
    }

    public String getDefaultDistrict() {
        return district;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    public String getLineColor() {
        return lineColor;
    }

    public int getLineHeigh() {
        return lineHeight;
    }

    public boolean isShowGAT() {
        return showGAT;
    }

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleTextSize(int size) {
            config.titleTextSize = size;
            return this;
        }

        public Builder titleTextColor(String color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            config.titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            config.confirmTextColor = color;
            return this;
        }

        public Builder confirmTextSize(int size) {
            config.confirmTextSize = size;
            return this;
        }

        public Builder cancelTextColor(String color) {
            config.cancelTextColor = color;
            return this;
        }

        public Builder cancelTextSize(int size) {
            config.cancelTextSize = size;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            config.wheelType = type;
            return this;
        }

        /** Whether the screen behind the picker is dimmed. */
        public Builder showBackground(boolean show) {
            config.showBackground = show;
            return this;
        }

        /** The platform wheels show a fixed number of rows, so this has no effect. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder province(String province) {
            config.province = province;
            return this;
        }

        public Builder city(String city) {
            config.city = city;
            return this;
        }

        public Builder district(String district) {
            config.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            config.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            config.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            config.districtCyclic = cyclic;
            return this;
        }

        /** The platform wheels draw no shadows, so this has no effect. */
        public Builder drawShadows(boolean drawShadows) {
            return this;
        }

        /** Colour of the line under the title bar. */
        public Builder setLineColor(String color) {
            config.lineColor = color;
            return this;
        }

        /** Height in pixels of the line under the title bar. */
        public Builder setLineHeigh(int height) {
            config.lineHeight = height;
            return this;
        }

        /** Whether Hong Kong, Macao and Taiwan are listed. */
        public Builder setShowGAT(boolean showGAT) {
            config.showGAT = showGAT;
            return this;
        }

        /**
         * Returns the same config object the builder has been filling, so any builder call made
         * after build() still changes a config that was already handed out, while the library
         * makes a new config from the builder on each build.
         */
        public CityConfig build() {
            return config;
        }
    }
}
