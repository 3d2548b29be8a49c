/*
 * View contract that separates first data, appended data and an empty result.
 */
package com.elsavia.shared.mvpframe;

public interface BaseLoadDataView<T> extends BaseView {

    void loadData(T t);

    void loadMoreData(T t);

    void loadNoData();

}
