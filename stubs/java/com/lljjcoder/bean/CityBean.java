// Stand-in for the CityPickerView library (com.lljjcoder), not served by any registry: only the members this app calls.
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

/** A city and its districts, with its administrative division code as id. */
public class CityBean {
    private final String id;
    private final String name;
    private final List<DistrictBean> districts = new ArrayList<>();

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getCityList() {
        return districts;
    }
}
