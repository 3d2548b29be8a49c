/*
 * Exposes two lists of image paths, read through getters only.
 */
package com.elsavia.module.bean.normalbean;

import java.util.List;

public class AddTutorServiceEntity {

    private List<addPitcher1> add_pitcher1;
    private List<addPitcher2> add_pitcher2;

    public List<addPitcher1> getAdd_pitcher1() {
        return add_pitcher1;
    }

    public List<addPitcher2> getAdd_pitcher2() {
        return add_pitcher2;
    }

    public static class addPitcher1 {

        private String path;

        public String getPath() {
            return path;
        }
    }

    /**
     * Has the same shape as addPitcher1 but is a separate type, so a list of one cannot be
     * assigned where the other is expected.
     */
    public static class addPitcher2 {

        private String path;

        public String getPath() {
            return path;
        }
    }
}
