/*
 * Contract of four setup hooks: views, data, listeners and loading.
 */
package com.elsavia.shared.mvpframe.base;

public interface BaseFuncIml {

    void initView();

    void initData();

    void initListener();

    void initLoad();

}
