/*
 * Holds a two-level tree: a named entry with a selected flag owns a list of CityBean, and each
 * CityBean owns a list of area strings along with its own name and selected flag. The two selected
 * flags are separate fields, so setting one level never updates the other.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class FindStoreFilterEntity {

    private List<CityBean> city;
    private String name;
    private boolean selected;

    public List<CityBean> getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class CityBean {

        private List<String> area;
        private String name;
        private boolean selected;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
