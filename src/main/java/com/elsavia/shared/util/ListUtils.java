package com.elsavia.shared.util;

import com.elsavia.shared.callback.ListUtilsHook;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /** A new ArrayList of the items the hook accepts, in their order. */
    public static <T> ArrayList<T> filter(List<T> list, ListUtilsHook<T> hook) {
        ArrayList<T> r = new ArrayList<>();
        for (T t : list) {
            if (hook.test(t)) {
                r.add(t);
            }
        }
        return r;
    }
}
