// Stand-in for the CityPickerView library (com.lljjcoder), not served by any registry: only the members this app calls.
package com.lljjcoder.bean;

/** A district, with its administrative division code as id. */
public class DistrictBean {
    private final String id;
    private final String name;

    public DistrictBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
