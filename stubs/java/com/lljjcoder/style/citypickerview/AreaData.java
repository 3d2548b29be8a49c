// Stand-in for the CityPickerView library (com.lljjcoder), not served by any registry: only the members this app calls.
package com.lljjcoder.style.citypickerview;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A small built-in set of areas with their administrative division codes: some provinces with a
 * few cities and districts each. Lines are "P" province (or "G" for Hong Kong, Macao and Taiwan),
 * "C" city and "D" district, each followed by the code and the name.
 */
final class AreaData {

    private static final String[] LINES = {
            "P 110000 北京市", "C 110100 北京市",
            "D 110101 东城区", "D 110102 西城区", "D 110105 朝阳区", "D 110106 丰台区", "D 110108 海淀区",
            "P 120000 天津市", "C 120100 天津市",
            "D 120101 和平区", "D 120103 河西区", "D 120104 南开区",
            "P 310000 上海市", "C 310100 上海市",
            "D 310101 黄浦区", "D 310104 徐汇区", "D 310105 长宁区", "D 310106 静安区", "D 310115 浦东新区",
            "P 500000 重庆市", "C 500100 重庆市",
            "D 500103 渝中区", "D 500105 江北区", "D 500106 沙坪坝区",
            "P 320000 江苏省",
            "C 320100 南京市", "D 320102 玄武区", "D 320104 秦淮区", "D 320106 鼓楼区",
            "C 320500 苏州市", "D 320506 吴中区", "D 320508 姑苏区",
            "P 330000 浙江省",
            "C 330100 杭州市", "D 330102 上城区", "D 330105 拱墅区", "D 330106 西湖区", "D 330108 滨江区",
            "C 330200 宁波市", "D 330203 海曙区", "D 330205 江北区",
            "P 420000 湖北省",
            "C 420100 武汉市", "D 420102 江岸区", "D 420106 武昌区", "D 420111 洪山区",
            "P 440000 广东省",
            "C 440100 广州市", "D 440104 越秀区", "D 440105 海珠区", "D 440106 天河区", "D 440111 白云区",
            "C 440300 深圳市", "D 440303 罗湖区", "D 440304 福田区", "D 440305 南山区", "D 440306 宝安区",
            "C 440400 珠海市", "D 440402 香洲区",
            "P 510000 四川省",
            "C 510100 成都市", "D 510104 锦江区", "D 510105 青羊区", "D 510106 金牛区", "D 510107 武侯区",
            "G 710000 台湾省", "C 710100 台北市", "D 710101 中正区",
            "G 810000 香港特别行政区", "C 810100 香港", "D 810101 中西区",
            "G 820000 澳门特别行政区", "C 820100 澳门", "D 820101 花地玛堂区",
    };

    private AreaData() {
    }

    static List<ProvinceBean> load(boolean showGAT) {
        List<ProvinceBean> provinces = new ArrayList<>();
        ProvinceBean province = null;
        CityBean city = null;
        for (String line : LINES) {
            String[] parts = line.split(" ");
            switch (parts[0]) {
                case "P":
                case "G":
                    province = new ProvinceBean(parts[1], parts[2]);
                    if (showGAT || "P".equals(parts[0])) {
                        provinces.add(province);
                    }
                    break;
                case "C":
                    city = new CityBean(parts[1], parts[2]);
                    province.getCityList().add(city);
                    break;
                default:
                    city.getCityList().add(new DistrictBean(parts[1], parts[2]));
                    break;
            }
        }
        return provinces;
    }
}
