/*
 * View contract receiving loaded data of type T together with a count.
 */
package com.elsavia.shared.mvpframe;

public interface BaseLoadMultipleView<T> extends BaseView {

    void loadData(T t, int cnt);

}
