/*
 * View contract receiving loaded data with a count, or a no-data notice.
 */
package com.elsavia.shared.mvpframe;

public interface BaseLoadAllView<T> extends BaseView {

    void loadData(T t, int cnt);
    void loadNoData();

}
